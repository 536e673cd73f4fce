/*
 * Stand-in for the device's OAID (anonymous device id) provider, a device service that can't be had here:
 * answers one random id per install, kept across runs.
 */
package stubs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OaidProvider {
    public static String getOaid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("oaid_provider", Context.MODE_PRIVATE);
        String oaid = sp.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            sp.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
