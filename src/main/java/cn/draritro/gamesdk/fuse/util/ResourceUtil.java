package cn.draritro.gamesdk.fuse.util;

import android.content.Context;

/**
 * Finds the SDK's resources by name, so its code needs no generated R class.
 */
public class ResourceUtil {

    /** The id of the resource name of the given type in the app's package, or 0 when it is missing. */
    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
