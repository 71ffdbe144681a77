/*
 * Fetches a JSON reply from requestUrl on a worker thread and reports either the reply's data
 * object or an error message to a ResultListener. start records whether the caller was on the main
 * thread, then queues run. run is serialized across all instances by the class lock. Unless
 * forceRequest is set, it replays a cached reply younger than cacheTime or refuses during a
 * failure cooldown; otherwise it posts device and network fields. The HTTP callbacks feed
 * handleResponse and notifyResult, which deliver on the UI thread when start was called there.
 */
package com.bytedance.msdk.support;

import com.money.common.utils.thread.ThreadPool;

import network.http.client.core.HttpRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络上报任务
 */
public class NetworkReportTask extends BaseTask implements HttpRequest.ResponseCallback {

    /**
     * The String overload receives error messages from notifyResult, and the JSONObject overload
     * receives the data object of a successful reply.
     */
    public interface ResultListener {
        void onResult(String obj);

        void onResult(JSONObject callback);
    }

    /**
     * 30 minutes, or 1,800,000 ms, after the last onFailure during which non-forced runs are
     * refused with CODE_2002.
     */
    private static final long FAILURE_COOLDOWN = 30 * 60 * 1000;
    public Context context;

    /**
     * Shared by all instances. Weak keys mean an entry may disappear once its key string is no
     * longer referenced; run then reloads it from ReportCacheStore.
     */
    public static Map<String, String> cache = new WeakHashMap<>();

    /**
     * 4 hours, or 14,400,000 ms. A cached reply younger than this is replayed instead of sending a
     * request.
     */
    public static long cacheTime = 4 * 60 * 60 * 1000;


    private static final int ERROR_CODE_OK = 200;
    public String requestId = StringDecoder.decode("");
    public ResultListener listener;
    /**
     * Static, so a single failure throttles every instance.
     */
    public static long lastFailureTime;
    public boolean forceRequest;
    /**
     * Set only in start; if run is invoked directly, it stays false and results are delivered on
     * the calling thread.
     */
    public boolean onMainThread;
    public String requestUrl;


    public NetworkReportTask(Context context, ResultListener l, Boolean forceRequest, String requestUrl) {
        this.context = context;
        this.listener = l;
        this.forceRequest = forceRequest;
        this.requestUrl = requestUrl;
    }

    /**
     * 开始网络上报
     */
    public void start() {
        //这句话的意思是，如果当前线程是主线程，返回的值是true。否则是false
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
        ThreadPool.runOnNonUIThread(this);
    }

    @Override
    public void onFailure(int code, Throwable e) {
        // Only this callback stamps lastFailureTime; onError reports without starting a cooldown.
        lastFailureTime = System.currentTimeMillis();
        notifyResult(ResultCode.copyWithDetail(ResultCode.CODE_2000, StringDecoder.decode("") + e.getMessage()));
    }

    @Override
    public void onSuccess(int code, String content) {
        if (TextUtils.isEmpty(content)) {
            notifyResult(ResultCode.copyWithDetail(ResultCode.CODE_2001, StringDecoder.decode("")));
        } else if (handleResponse(content)) {
            // Stores the reply with its receipt time, so run can later judge its age. The
            // in-memory copy and the Base64-encoded persisted copy carry the same text.
            String value = new CachedResponse(System.currentTimeMillis(), content).toString();
            cache.put(requestId, value);
            ReportCacheStore.save(context, requestId, Base64.encodeToString(value.getBytes(), Base64.DEFAULT));
        }

    }

    /**
     * Returns whether the reply carried the success code; only such a reply is cached.
     */
    public final boolean handleResponse(String content) {
        try {
            JSONObject rsp = new JSONObject(content);

            // A missing code yields -1, which fails the check and is reported as CODE_2001 with
            // that number.
            int errCode = rsp.optInt(StringDecoder.decode(""), -1);
            if (errCode == ERROR_CODE_OK) {
                final JSONObject data = rsp.optJSONObject(StringDecoder.decode(""));
                if (listener != null) {
                    // Delivers on the UI thread only when start was called from the main thread,
                    // mirroring notifyResult.
                    if (onMainThread) {
                        ThreadPool.runUITask(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(data);
                            }
                        });
                    } else {
                        listener.onResult(data);
                    }
                }
                return true;
            } else {
                notifyResult(ResultCode.copyWithDetail(ResultCode.CODE_2001, StringDecoder.decode("") + errCode));
            }
        } catch (Exception ex) {
            notifyResult(ResultCode.copyWithDetail(ResultCode.CODE_2001,
                    StringDecoder.decode("") + ex.getMessage()));
        }
        return false;
    }

    @Override
    public void onError(Throwable e) {
        notifyResult(ResultCode.copyWithDetail(ResultCode.CODE_2001, StringDecoder.decode("") + e.getMessage()));
    }

    @Override
    public void onFinish() {
    }

    public void notifyResult(final ResultCode result) {
        if (listener != null) {
            if (onMainThread) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result.getMessage());
                    }
                });
            } else {
                listener.onResult(result.getMessage());
            }
        }
    }

    /**
     * All work runs under the class lock, so two tasks cannot read or refill the static cache at
     * the same time.
     */
    @Override
    public void run() {
        //防止在多线程中有访问冲突
        synchronized (NetworkReportTask.class) {
            if (!forceRequest) {
                // Checks the in-memory cache first and falls back to the persisted Base64 copy,
                // putting whatever was loaded back into memory.
                String value = cache.get(requestId);
                if (TextUtils.isEmpty(value)) {
                    SharedPreferences pref = ReportCacheStore.getPreferences(context);
                    String saved = pref.getString(requestId, "");
                    value = new String(Base64.decode(saved, Base64.DEFAULT));
                    cache.put(requestId, value);
                }

                if (!TextUtils.isEmpty(value)) {
                    CachedResponse cachedResponse = CachedResponse.parse(value);
                    if (cachedResponse != null) {
                        // Example: a reply saved 3 hours ago (10,800,000 ms) is under cacheTime,
                        // so it is replayed. At 5 hours it falls through to the cooldown check and
                        // then a network request.
                        if ((System.currentTimeMillis() - cachedResponse.getTimestamp()) <
                                cacheTime) {
                            // Replaying goes through handleResponse, which notifies the listener
                            // but does not re-save, so the entry's original timestamp is kept.
                            handleResponse(cachedResponse.getBody());
                            return;
                        }
                    }
                }

                // Example: a failure 10 minutes (600,000 ms) ago is inside the 30-minute window,
                // so the run ends with CODE_2002. Forced runs skip this whole block.
                if ((System.currentTimeMillis() - lastFailureTime) < FAILURE_COOLDOWN) {
                    notifyResult(ResultCode.copyWithDetail(ResultCode.CODE_2002, StringDecoder.decode("")));
                    return;
                }
            }
            // With no network, CODE_1000 is reported and no request or failure timestamp is made.
            if (!NetUtils.isNetworkAvailable(context)) {
                notifyResult(ResultCode.copyWithDetail(ResultCode.CODE_1000, StringDecoder.decode("")));
            } else {
                //组装网络上报的形式
                JSONObject requestJson = new JSONObject();
                try {
                    int networkType = NetUtils.getNetworkType(context);
                    requestJson.put(StringDecoder.decode(""), NetUtils.getNetworkOperator(context));
                    requestJson.put(StringDecoder.decode(""), networkType);
                    DeviceInfo deviceInfo = DeviceInfo.getInstance();
                    requestJson.put(StringDecoder.decode(""), deviceInfo.getVersion());
                    String idfa = deviceInfo.getCarrier();
                    if (!TextUtils.isEmpty(idfa)) {
                        requestJson.put(StringDecoder.decode(""), idfa);
                    }
                    requestJson.put(StringDecoder.decode(""), Build.BRAND.toLowerCase());
                    IdentityInfo identityInfo = IdentityInfo.getInstance();
                    String deviceId = identityInfo.getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        requestJson.put(StringDecoder.decode(""), deviceId);
                    }
                } catch (JSONException e) {
                    // A JSON error is only printed. The request still goes out with the fields
                    // added before it.
                    e.printStackTrace();
                }

                HttpRequest request = new HttpRequest(requestUrl, HttpRequest.Method.POST);
                request.setEnabled(true);
                request.setBody(requestJson.toString());
                // Registers this task, so onSuccess, onFailure and onError come back to it.
                request.setCallback(this);
                request.send(onMainThread);
            }
        }
    }
}
