// Stand-in for the in-house ad layer's static call that resets an ad position's state
// (key, shown count, limit; -1 = no limit), made for the "news" position when the home page opens.
package com.bytedance.msdk.support;

import java.util.HashMap;
import java.util.Map;

public class WwWwwwWwWwwWW {
    public static final Map<String, long[]> POSITIONS = new HashMap<>();

    public static void wWwWwwWw(String key, long count, long limit) {
        POSITIONS.put(key, new long[]{count, limit});
    }
}
