package org.garrivo.sdk.utils;

/** The device's OAID, as the OAID provider answered it to MiitEntryInit. */
public class OIADHelper {
    static String oaid = "";

    public static String getOaid() {
        return oaid;
    }
}
