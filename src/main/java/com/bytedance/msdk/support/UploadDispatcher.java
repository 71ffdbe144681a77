/*
 * Routes upload beans of each kind to their own UploadTask, through a single shared instance
 * reached with getInstance. Each task is created, with a name from StringDecoder, the first time
 * its add method needs it, and each bean is then added to that task. stopAll cancels every task
 * that has been created. Tasks are never set back to null, so later adds go to the same task
 * object even after it has been cancelled.
 */
package com.bytedance.msdk.support;

import com.money.common.service.bean.BehaviorUploadBean;
import com.money.common.service.bean.ClickUploadBean;
import com.money.common.service.bean.DownloadUploadBean;
import com.money.common.service.bean.FillUploadBean;
import com.money.common.service.bean.InstallUploadBean;
import com.money.common.service.bean.LogicRequestUploadBean;
import com.money.common.service.bean.LtvUploadBean;
import com.money.common.service.bean.PageEventUploadBean;
import com.money.common.service.bean.RequestUploadBean;
import com.money.common.service.bean.ShowUploadBean;

public class UploadDispatcher {
    /**
     * Every task field stays null until its add method first creates it, and stopAll checks each
     * field for null for this reason.
     */
    public UploadTask<LogicRequestUploadBean> logicRequestUploads;
    public UploadTask<RequestUploadBean> requestUploads;
    public UploadTask<FillUploadBean> fillUploads;
    public UploadTask<ShowUploadBean> showUploads;
    public UploadTask<ClickUploadBean> clickUploads;
    public UploadTask<DownloadUploadBean> downloadUploads;
    public UploadTask<InstallUploadBean> installUploads;
    public UploadTask<PageEventUploadBean> pageEventUploads;
    public UploadTask<PageEventUploadBean> pageEventUploadsB;
    public UploadTask<BehaviorUploadBean> behaviorUploadsA;
    public UploadTask<BehaviorUploadBean> behaviorUploadsB;
    public UploadTask<BehaviorUploadBean> behaviorUploadsC;
    public UploadTask<BehaviorUploadBean> behaviorUploadsD;
    public UploadTask<LtvUploadBean> ltvUploads;

    /**
     * Returns the holder's instance, which the JVM creates once, when InstanceHolder is first
     * initialised.
     */
    public static UploadDispatcher getInstance() {
        return UploadDispatcher.InstanceHolder.INSTANCE;
    }

    //逻辑服请求上报
    public void addLogicRequestUpload(com.money.common.service.bean.LogicRequestUploadBean logicRequestUploadBean) {
        // The task is created only on the first call. Every later call adds to that same task.
        if (logicRequestUploads == null) {
            logicRequestUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        logicRequestUploads.add(logicRequestUploadBean);
    }

    //A行为上报
    public void addBehaviorUpload(com.money.common.service.bean.BehaviorUploadBean behaviorUploadBean) {
        if (behaviorUploadsA != null) {
            return;
        }
        behaviorUploadsA = new UploadTask<>(StringDecoder.decode(""));
        behaviorUploadsA.add(behaviorUploadBean);
    }

    //B行为上报
    public void addBehaviorUploadB(com.money.common.service.bean.BehaviorUploadBean behaviorUploadBean) {
        if (behaviorUploadsB != null) {
            return;
        }
        behaviorUploadsB = new UploadTask<>(StringDecoder.decode(""));
        behaviorUploadsB.add(behaviorUploadBean);
    }

    //C行为上报
    public void addBehaviorUploadC(com.money.common.service.bean.BehaviorUploadBean behaviorUploadBean) {
        if (behaviorUploadsC != null) {
            return;
        }
        behaviorUploadsC = new UploadTask<>(StringDecoder.decode(""));
        behaviorUploadsC.add(behaviorUploadBean);
    }

    //填充上报
    public void addFillUpload(com.money.common.service.bean.FillUploadBean fillUploadBean) {
        if (fillUploads == null) {
            fillUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        fillUploads.add(fillUploadBean);
    }

    //展示上报
    public void addShowUpload(ShowUploadBean showUploadBean) {
        if (showUploads == null) {
            showUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        showUploads.add(showUploadBean);
    }

    //点击上报
    public void addClickUpload(ClickUploadBean clickUploadBean) {
        if (clickUploads == null) {
            clickUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        clickUploads.add(clickUploadBean);
    }

    //下载上报
    public void addDownloadUpload(DownloadUploadBean downloadUploadBean) {
        if (downloadUploads == null) {
            downloadUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        downloadUploads.add(downloadUploadBean);
    }

    //安装上报
    public void addInstallUpload(InstallUploadBean installUploadBean) {
        if (installUploads == null) {
            installUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        installUploads.add(installUploadBean);
    }

    //A页面事件上报
    public void addPageEventUpload(PageEventUploadBean pageEventUploadBean) {
        if (pageEventUploads == null) {
            pageEventUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        pageEventUploads.add(pageEventUploadBean);
    }

    //B页面事件上报
    public void addPageEventUploadWithCapacity(PageEventUploadBean pageEventUploadBean, int size) {
        if (pageEventUploadsB == null) {
            // size reaches the constructor only on the first call. For example, a first call with
            // 10 and a later call with 50 both go to the task built with 10.
            pageEventUploadsB = new UploadTask<>(StringDecoder.decode(""), size);
        }
        pageEventUploadsB.add(pageEventUploadBean);
    }

    //请求上报
    public void addRequestUpload(com.money.common.service.bean.RequestUploadBean requestUploadBean) {
        // Same lazy pattern as the other request-type uploads. Only the first call pays for
        // building the task.
        if (requestUploads == null) {
            requestUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        requestUploads.add(requestUploadBean);
    }

    public void addLtvUpload(com.money.common.service.bean.LtvUploadBean ltvUploadBean) {
        // The LTV task follows the same rule. It is created once and then reused for every LTV
        // bean.
        if (ltvUploads == null) {
            ltvUploads = new UploadTask<>(StringDecoder.decode(""));
        }
        ltvUploads.add(ltvUploadBean);
    }

    //中断所有请求
    public void stopAll() {
        if (logicRequestUploads != null) {
            logicRequestUploads.cancel(true);
        }
        if (requestUploads != null) {
            requestUploads.cancel(true);
        }
        if (fillUploads != null) {
            fillUploads.cancel(true);
        }
        if (showUploads != null) {
            showUploads.cancel(true);
        }
        if (clickUploads != null) {
            clickUploads.cancel(true);
        }
        if (downloadUploads != null) {
            downloadUploads.cancel(true);
        }
        if (installUploads != null) {
            installUploads.cancel(true);
        }
        if (pageEventUploads != null) {
            pageEventUploads.cancel(true);
        }
        if (pageEventUploadsB != null) {
            pageEventUploadsB.cancel(true);
        }
        if (behaviorUploadsC != null) {
            behaviorUploadsC.cancel(true);
        }
        // behaviorUploadsD is cancelled here even though its add method sits after stopAll in the
        // class.
        if (behaviorUploadsD != null) {
            behaviorUploadsD.cancel(true);
        }
        if (behaviorUploadsA != null) {
            behaviorUploadsA.cancel(true);
        }
        if (behaviorUploadsB != null) {
            behaviorUploadsB.cancel(true);
        }
        if (ltvUploads != null) {
            ltvUploads.cancel(true);
        }
    }

    //D行为上报
    public void addBehaviorUploadD(com.money.common.service.bean.BehaviorUploadBean behaviorUploadBean) {
        if (behaviorUploadsD != null) {
            return;
        }
        behaviorUploadsD = new UploadTask<>(StringDecoder.decode(""));
        behaviorUploadsD.add(behaviorUploadBean);
    }

    /**
     * The constructor is public, but getInstance always returns the one holder instance. Objects
     * built directly keep their own separate tasks, and stopAll on the shared instance does not
     * reach them.
     */
    public UploadDispatcher() {
    }

    /**
     * The holder class is loaded only when it is first used, so the dispatcher is built lazily
     * without explicit locking.
     */
    public static class InstanceHolder {
        public static UploadDispatcher INSTANCE = new UploadDispatcher();
    }
}
