/*
 * Sends one form POST to the address in the string resource server_url plus the call name, and
 * parses the whole reply as one JSON object. Every caller runs it on CommonStatus's single-thread
 * executor and checks status against 1.
 */
package com.example.universalsdk.Common;

import android.content.Context;

import com.example.universalsdk.Resource.MResource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs form fields (name, value, name, value ...) to the account server's call and returns its
 * JSON answer. A failed call answers status 0 with the error as return_msg.
 */
public class HttpUtil {
    public static JSONObject post(String call, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            // Fields go in name, value pairs. Values are URL-encoded as UTF-8 and names are not,
            // so ("phone", "1 2", "code", "7") gives phone=1+2&code=7.
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            Context context = CommonStatus.getInstance().getContext();
            URL url = new URL(context.getString(MResource.getIdByName(context, "string", "server_url")) + call);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
            return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            JSONObject error = new JSONObject();
            try {
                error.put("status", 0).put("return_msg", e.toString());
            } catch (JSONException ignored) {
            }
            return error;
        }
    }
}
