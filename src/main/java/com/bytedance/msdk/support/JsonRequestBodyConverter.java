/*
 * Turns a request object into a JSON body for Retrofit. convert reflects the object's declared
 * fields into a map and drops two field names. It then adds fixed request metadata and serializes
 * the map with the given Gson under MEDIA_TYPE.
 */
package com.bytedance.msdk.support;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import vendor.sdk.common.util.ChannelProvider;

public final class JsonRequestBodyConverter<T> implements retrofit2.Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    static {
        Charset.forName("UTF-8");
    }

    public final Gson gson;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(MEDIA_TYPE, getParameters(value));
    }

    public static Map<String, Object> toMap(Object object) {
        if (object == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // getDeclaredFields returns only the class's own fields, static ones included, so
        // inherited fields are not sent; a field that cannot be read is logged and left out of the
        // map.
        Field[] declaredFields = object.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            try {
                map.put(field.getName(), field.get(object));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public final String getParameters(T t) {
        long time = System.currentTimeMillis();
        Map<String, Object> map = toMap(t);
        if (map.containsKey("$change")) {
            map.remove("$change");
        }
        // serialVersionUID is static but toMap still picks it up, so it has to be removed here,
        // just as $change is above.
        if (map.containsKey("serialVersionUID")) {
            map.remove("serialVersionUID");
        }
        // The metadata is put after the reflected fields, so any field with one of these names is
        // overwritten.
        map.put("vcode", NetworkChecker.getVersionCode());
        map.put("sys", Build.VERSION.SDK_INT);
        map.put("channel", ChannelProvider.getChannel());
        map.put("time", time);
        String oaid = PrefsStore.getInstance().getString("oaid");
        // Without a stored oaid the built-in device code is sent.
        map.put("deviceCode", TextUtils.isEmpty(oaid) ? "e3n8w0ow692uya" : oaid);
        map.put("sign", "test");
        return this.gson.toJson(map);
    }

}
