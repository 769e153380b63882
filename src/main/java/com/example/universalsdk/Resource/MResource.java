package com.example.universalsdk.Resource;

import android.content.Context;

/**
 * Looks resources up by type and name in the app's own package.
 */
public class MResource {
    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
