// Stand-in for the operator gateway library's client, used by the phone-number sign-in SDK.
package cn.com.chinatelecom.gateway.lib;

public class g {
}
