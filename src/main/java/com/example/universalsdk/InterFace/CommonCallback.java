/*
 * Receives two strings; NoticeDialog passes two empty ones.
 */
package com.example.universalsdk.InterFace;

public interface CommonCallback {
    void callback(String s1, String s2);
}
