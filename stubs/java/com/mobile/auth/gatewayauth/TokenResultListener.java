// Stand-in for the phone-number sign-in SDK's token result callback.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
}
