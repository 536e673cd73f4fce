// Stand-in for the phone-number sign-in SDK's auth request record.
package com.mobile.auth.gatewayauth;

public class AuthRequestInfo {
}
