// Stand-in for the phone-number sign-in SDK's pre-login result callback.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
}
