/*
 * Reads the carrier name from the telephony service, answering an empty string when the service is
 * unavailable.
 */
package com.garrivo.mobysdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SystemInfoUtil {
    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }
}
