package com.bytedance.msdk.support;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 具有泛型转换功能的转换器
 *
 * @param <F> input 输入值
 * @param <T> output 输出值
 */
public interface Converter<F, T> {
    T convert(F value) throws IOException;

    /**
     * 用于创建 {@link Converter} 的工厂
     */
    abstract class Factory {
        /**
         * 返回一个转换 {@link ResponseBody} 值的 {@link Converter}
         */
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                RestClient retrofit) {
            return null;
        }

        /**
         * 返回一个转换为 {@link RequestBody} 值的 {@link Converter}
         */
        public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient retrofit) {
            return null;
        }

        /**
         * 返回一个转换为 String 值的 {@link Converter}
         */
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                    RestClient retrofit) {
            return null;
        }

    }
}
