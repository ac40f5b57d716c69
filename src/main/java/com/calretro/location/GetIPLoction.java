/*
 * Looks up a location by IP on a new background thread. The configured base URL has the ip
 * appended, the response JSON is parsed into LocationIPResult, and the result is handed to the
 * listener on that same worker thread.
 */
package com.calretro.location;

import com.beldevia.scs3d.nearme.gamecenter.R;
import com.calretro.agent.AgentBase;
import com.calretro.log.LogUtils;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 通过IP定位服务查询省份和城市
 */
public class GetIPLoction {
    /**
     * @param ip 要查询的IP，空串表示调用者本机地址
     */
    public static void getResult(final String ip, final IpResultListener listener) {
        // 服务地址取自设置 location_url
        final String url = AgentBase.mActivity.getString(R.string.location_url) + ip;
        // Network I/O has to stay off Android's main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                    listener.onResult(new Gson().fromJson(reader, LocationIPResult.class));
                } catch (Exception e) {
                    // Any failure, whether in the connection or in parsing, is only logged, and
                    // the listener is then not called.
                    LogUtils.e("getResult error:" + e);
                }
            }
        }).start();
    }
}
