// Stand-in for the Baidu content-union (CPU) SDK's NativeCPUManager: a content service whose items come from
// baidu-cpu.json in stubs/ (a few items per channel). loadAd(page, channel, showAd) answers one page of the
// channel on the main thread: onAdLoaded with the items (an endless feed), onAdError for an unknown channel.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener dataPostBackListener);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    /** Error code for a request the service has no content for. */
    static final int ERROR_NO_CONTENT = 1040001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void loadAd(final int pageIndex, final int channelId, boolean isShowAd) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<IBasicCPUData> items = CpuContent.page(channelId, pageIndex, CpuContent.pageSize());
                if (items == null) {
                    listener.onAdError("no content for channel " + channelId, ERROR_NO_CONTENT);
                } else {
                    listener.onAdLoaded(items);
                }
            }
        });
    }
}
