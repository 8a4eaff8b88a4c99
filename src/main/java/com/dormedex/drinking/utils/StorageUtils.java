/*
 * Reads an Android raw resource into a String, using a buffer sized by available() and the
 * platform default charset; any exception prints its stack trace and returns null.
 */
package com.dormedex.drinking.utils;

import android.content.Context;

import java.io.InputStream;

public class StorageUtils {

    public static String openRawResource(Context context, int resIDFromGames) {
        String result = "";
        try (InputStream stream = context.getResources().openRawResource(resIDFromGames)) {

            //Read text from the raw resource
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            result = new String(buffer);

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
