package org.garrivo.sdk;

public class Configs {
    /** The garrivo server, from the manifest's meta-data mgServerUrl (set by MGSDK.init). */
    public static String ServerUrl = "";
}
