/*
 * Serializes objects to JSON with one shared Gson instance, which is thread-safe.
 */
package com.calretro.utils;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson gson = new Gson();

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
