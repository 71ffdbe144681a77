// Part of the stand-in for the Baidu content-union (CPU) service: reads baidu-cpu.json (a class-path resource,
// or a file in the stubs directory: system property stubs.dir, default "stubs") and pages its channels.
package com.baidu.mobads.sdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

final class CpuContent {
    static final String FILE = "baidu-cpu.json";
    private static JSONObject data;

    private CpuContent() {
    }

    static synchronized JSONObject data() {
        if (data == null) {
            try {
                data = new JSONObject(read(FILE));
            } catch (Exception e) {
                return null;
            }
        }
        return data;
    }

    /** Items per page, from the file. */
    static int pageSize() {
        JSONObject root = data();
        return root == null ? 10 : Math.max(1, root.optInt("pageSize", 10));
    }

    /**
     * Items of page (1-based) of a channel, or null when the file has no such channel. The feed is endless, as
     * the service's is: past the channel's last item it starts again from its first.
     */
    static List<IBasicCPUData> page(int channelId, int page, int pageSize) {
        JSONObject root = data();
        JSONObject channel = root == null ? null : root.optJSONObject("channels") == null ? null
                : root.optJSONObject("channels").optJSONObject(String.valueOf(channelId));
        if (channel == null) {
            return null;
        }
        JSONArray items = channel.optJSONArray("items");
        List<IBasicCPUData> result = new ArrayList<>();
        int count = items == null ? 0 : items.length();
        int from = Math.max(0, page - 1) * pageSize;
        for (int i = from; count > 0 && i < from + pageSize; i++) {
            JSONObject item = items.optJSONObject(i % count);
            if (item != null) {
                result.add(new CpuData(item, String.valueOf(channelId), channel.optString("name")));
            }
        }
        return result;
    }

    static String read(String name) throws Exception {
        InputStream in = CpuContent.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            in = new FileInputStream(new File(System.getProperty("stubs.dir", "stubs"), name));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
