/*
 * Draws an account and its password as text on a white 600 by 200 picture and stores it as a PNG
 * named after the account. has() then tells whether that picture was saved before.
 */
package com.example.universalsdk.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picture of an account and its password, kept under the app's external pictures folder.
 */
public class LocalMap {
    private static File file(Context context, String account) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), account + ".png");
    }

    public static boolean has(Context context, String account) {
        return file(context, account).exists();
    }

    public static void save(Context context, String account, String password) {
        Bitmap bitmap = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(40);
        // Text of size 40 sits on baselines 80 and 150, one line for the account and one for the
        // password.
        canvas.drawText("账号: " + account, 20, 80, paint);
        canvas.drawText("密码: " + password, 20, 150, paint);
        try {
            // Saving the same account again overwrites its file.
            FileOutputStream out = new FileOutputStream(file(context, account));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
