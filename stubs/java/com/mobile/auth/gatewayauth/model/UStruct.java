// Stand-in for the phone-number sign-in SDK's monitoring record.
package com.mobile.auth.gatewayauth.model;

public class UStruct {
}
