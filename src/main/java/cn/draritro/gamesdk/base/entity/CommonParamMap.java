package cn.draritro.gamesdk.base.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters the SDK shares between its parts, such as the device mark "utma".
 */
public class CommonParamMap {

    private static final Map<String, Object> PARAMS = new HashMap<>();

    public static Object get(String key) {
        return PARAMS.get(key);
    }

    public static void put(String key, Object value) {
        PARAMS.put(key, value);
    }
}
