package com.bytedance.msdk.support;

import android.util.Log;

import com.google.gson.Gson;
import com.talnodex.base.framework.BaseResponse;
import com.talnodex.ksdzb.bean.request.KidFaceRequest;
import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;
import com.talnodex.ksdzb.bean.response.RingSearchHotWordBean;
import com.talnodex.ksdzb.bean.response.RingSearchListBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the app backend (ring catalogue, ring search, kid face). Every answer is a
 * BaseResponse envelope. JSON bodies go through JsonRequestBodyConverter, which adds the common
 * parameters (vcode, sys, channel, time, deviceCode, sign).
 * The backend address is not part of the app: it is the setting ring.baseUrl (a system property),
 * or set with setBaseUrl.
 */
public interface RingService {

    @GET("ring/hotwords")
    Observable<BaseResponse<RingHotWordResponse>> getHotWords();

    @GET("ring/columns")
    Observable<BaseResponse<RingColSubResponse>> getColSubs();

    @GET("ring/column/rings")
    Observable<BaseResponse<RingColResResponse>> getColRes(@Query("columnId") String columnId,
                                                          @Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize);

    @GET("ring/search/hotwords")
    Observable<BaseResponse<RingSearchHotWordBean>> getSearchHotWords();

    @GET("ring/search")
    Observable<BaseResponse<RingSearchListBean>> search(@Query("keyword") String keyword,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /** Answers the changed face as a base64 JPEG in data. */
    @POST("face/kidface")
    Observable<BaseResponse<String>> getKidFace(@Body KidFaceRequest request);

    /**
     * Sets the backend address (e.g. "http://host:port/api/"); the next getInstance builds a new
     * client for it.
     */
    static void setBaseUrl(String baseUrl) {
        synchronized (Client.class) {
            Client.baseUrl = Client.withSlash(baseUrl);
            Client.instance = null;
        }
    }

    static RingService getInstance() {
        synchronized (Client.class) {
            String setting = System.getProperty(Client.SETTING);
            if (setting != null && !Client.withSlash(setting).equals(Client.baseUrl)) {
                setBaseUrl(setting);
            }
            if (Client.instance == null) {
                Client.instance = Client.create(Client.baseUrl);
            }
            return Client.instance;
        }
    }

    static void log(String tag, Throwable e) {
        Log.w("RingService", tag + " request failed", e);
    }

    final class Client {
        /** The setting (system property) that holds the backend address. */
        static final String SETTING = "ring.baseUrl";
        /**
         * Without the setting or setBaseUrl requests go to this machine, where nothing answers unless
         * a replacement server runs; callers then get their error callback.
         */
        static String baseUrl = withSlash(System.getProperty(SETTING, "http://127.0.0.1/"));
        static RingService instance;

        private static String withSlash(String url) {
            return url.endsWith("/") ? url : url + "/";
        }

        private Client() {
        }

        static RingService create(String baseUrl) {
            Gson gson = new Gson();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new CommonParamsBodyFactory(gson))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RingService.class);
        }
    }

    /** Sends every @Body as JSON through JsonRequestBodyConverter (object fields + common params). */
    final class CommonParamsBodyFactory extends retrofit2.Converter.Factory {
        private final Gson gson;

        CommonParamsBodyFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                      Annotation[] methodAnnotations, Retrofit retrofit) {
            JsonRequestBodyConverter<Object> converter = new JsonRequestBodyConverter<>(gson, null);
            return (retrofit2.Converter<Object, RequestBody>) converter::convert;
        }
    }
}
