package com.sjjh.models;

import android.content.Context;

/**
 * Stand-in for the JuHe channel SDK's resource lookup: the app's resources by name.
 */
public class JuHeResModel {
    private static final JuHeResModel instance = new JuHeResModel();

    public static JuHeResModel instance() {
        return instance;
    }

    public String getString(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
