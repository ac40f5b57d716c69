/*
 * Loads the billing configuration from the app's assets and turns it into a table of MTPayData
 * keyed by id.
 */
package com.calretro.config;

import android.content.Context;

import com.beldevia.natives.MTPayData;
import com.calretro.log.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * 读取assets下的计费配置
 */
public class AssetReader {
    public static String getJson(Context context, String fileName) {
        try (Scanner scanner = new Scanner(context.getAssets().open(fileName), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            LogUtils.e("getJson error:" + e);
            // A read failure is logged, and the caller gets an empty string.
            return "";
        }
    }

    // JSON数组转为以id为键的计费点表
    public static Map<Integer, MTPayData> jsonToMap(String json) {
        Map<Integer, MTPayData> map = new HashMap<>();
        for (MTPayData data : new Gson().fromJson(json, MTPayData[].class)) {
            // An entry whose id repeats replaces the earlier one.
            map.put(data.getId(), data);
        }
        return map;
    }
}
