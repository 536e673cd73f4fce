// Stand-in for the operator gateway library's pre-code callback, used by the phone-number sign-in SDK.
package cn.com.chinatelecom.gateway.lib;

public interface PreCodeListener {
}
