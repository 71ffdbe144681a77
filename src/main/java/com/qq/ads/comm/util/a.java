/*
 * Reports whether a class itself declares a method with a given name and parameter types. Each
 * answer is cached in a shared static map, keyed by class name, method name and parameter type
 * names. The two object helpers run this check on an object's runtime class, looking for a
 * parameterless onRenderFail or onRenderSuccess.
 */
package com.qq.ads.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {
    /**
     * A plain HashMap with no removal, so it gains one entry for each distinct key that is
     * checked.
     */
    public static final Map<String, Boolean> wWwWwwWw = new HashMap<>();

    /**
     * 检测是否存在方法
     * @param targetClass Class
     * @param methodName 方法名
     * @param parameterTypes 参数类型
     * @return true:存在,反之不存在
     */
    public static boolean wWwWwwWw(Class targetClass, String methodName, Class... parameterTypes) {
        String key = "";
        if (targetClass != null) {
            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append(targetClass.getName());
            keyBuilder.append("#");
            keyBuilder.append(methodName);
            // For class com.x.Foo, name onRenderFail and one String parameter, the key is
            // com.x.Foo#onRenderFail_java.lang.String.
            for (Class parameterType : parameterTypes) {
                keyBuilder.append("_");
                keyBuilder.append(parameterType.getName());
            }
            key = keyBuilder.toString();

        }
        Boolean isExist = wWwWwwWw.get(key);
        if (isExist == null) {
            try {
                // getDeclaredMethod sees only methods declared on this exact class, so a subclass
                // that merely inherits the method gets false.
                targetClass.getDeclaredMethod(methodName, parameterTypes);
                isExist = true;
                wWwWwwWw.put(key, true);
            } catch (NoSuchMethodException e) {
                isExist = false;
                wWwWwwWw.put(key, false);
            }
        }
        return Boolean.TRUE.equals(isExist);
    }


    /**
     * 检测是否有onRenderFail方法
     * @param o 对象
     * @return true:有
     */
    public static boolean a(Object o) {
        if (o == null) {
            return false;
        }
        return wWwWwwWw(o.getClass(), "onRenderFail");
    }

    /**
     * 检测是否有onRenderSuccess方法
     * @param o 对象
     * @return true:有
     */
    public static boolean b(Object o) {
        if (o == null) {
            return false;
        }
        return wWwWwwWw(o.getClass(), "onRenderSuccess");
    }
}
