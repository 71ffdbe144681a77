/*
 * Shows an "animal prediction" report that cross-fades a generated effect image into an animal
 * image under a seek bar. It also gates the result behind an ad mask when a preview ad is pending.
 * Control runs from initViews, which either shows the mask or calls loadImage, through the
 * presenter registered in addReportItems, to face callbacks (onFacesDetected, onResult,
 * onCommonFaceResult). Each of these callbacks funnels into showResult. startAnimation then sweeps
 * the seek bar from 0 to its maximum, and the bar's listener drives the fade and scale. The
 * isFinished flag, set by showLoading, blocks saving while the loading view is up.
 */
package com.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.WWWWWWwWWWWww;
import com.bytedance.msdk.support.AnimalPredictView;
import com.bytedance.msdk.support.NetworkUtils;
import com.bytedance.msdk.support.FaceBeanConverter;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.AnimalPredictPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.ksdzb.bean.face.AgeCameraFaceBean;
import com.talnodex.ksdzb.bean.face.AgeCameraResultBean;
import com.talnodex.ksdzb.bean.face.BaseFaceScanBean;
import com.talnodex.ksdzb.bean.face.CommonFaceBean;
import com.talnodex.ksdzb.bean.face.FaceTemplateBean;
import com.talnodex.ksdzb.bean.face.ScanInfo;

import java.util.List;

public class AnimalPredictReportActivity extends BaseReportActivity<AgeCameraResultBean> implements AnimalPredictView {

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.mIvEffect)
    public ImageView mIvEffect;
    @BindView(R.id.animalImg)
    public ImageView animalImg;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.mLoadingView)
    public View mLoadingView;
    @BindView(R.id.mShareBtn)
    public TextView mShareBtn;
    @BindView(R.id.mSaveBtn)
    public TextView mSaveBtn;
    @BindView(R.id.mReportMaskLayout)
    public ReportMaskLayout mReportMaskLayout;
    @BindView(R.id.rootView)
    public View mRootView;
    @BindView(R.id.tvTitle)
    public FontTextView tvTitle;
    @BindView(R.id.ivHuman)
    public ImageView ivHuman;
    @BindView(R.id.ivAnimal)
    public ImageView ivAnimal;
    /**
     * Created and registered in addReportItems; loadImage and showResult dereference it, so they
     * need that registration to have happened first.
     */
    public AnimalPredictPresenter reportCard;
    public ValueAnimator progressAnimator;

    /**
     * Set once both a face result and a measured container size exist, whichever arrives last.
     */
    public boolean animationStarted;
    public boolean faceReceived;

    public String imagePath;
    /**
     * Width and height of container, filled after the first layout pass; both stay 0 until then,
     * and the presenter reads them via getContainerSize.
     */
    public int[] containerSize;
    public float imgScale;
    public CommonFaceBean faceBean;

    /**
     * Packs all six values as extras; of these, parseIntentExtras in this class reads only
     * EXTRA_KEY_COMMON and EXTRA_KEY_SCALE.
     */
    public static void startActivity(Context context, CommonFaceBean faceBean, ScanInfo scanInfo, float imgScale, String pageId,
                                     String fromSource, boolean alreadyLock) {
        Intent starter = new Intent(context, AnimalPredictReportActivity.class);
        starter.putExtra("EXTRA_KEY_COMMON", faceBean);
        starter.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        starter.putExtra("EXTRA_KEY_SCALE", imgScale);
        starter.putExtra("EXTRA_FROM", pageId);
        starter.putExtra("EXTRA_STATISTIC_PREFIX", fromSource);
        starter.putExtra("EXTRA_LOCK_FUN", alreadyLock);
        context.startActivity(starter);
    }

    /**
     * Also writes show into isFinished, so onSaveClick ignores taps while the loading view is
     * visible and accepts them again after showLoading(false).
     */
    public final void showLoading(boolean show) {
        isFinished = show;
        if (show && null != mLoadingView) {
            mLoadingView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLoadingView, View.VISIBLE);
        } else if (null != mLoadingView) {
            mLoadingView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLoadingView, View.GONE);
        }
    }

    /**
     * Needs scanInfo with at least one image, since get(0) throws on an empty list; the presenter
     * must already exist from addReportItems.
     */
    public void loadImage() {
        imagePath = scanInfo.getImgList().get(0);
        reportCard.loadAnimalTemplates();
    }

    @Override
    public void initViews() {
        // The base setup runs first, so scanInfo and fromSource are read below after it has
        // finished.
        super.initViews();
        //统一透明的状态栏
        ImmersionBar.with(this).statusBarView(R.id.statusBarView).init();
        tvTitle.setText("动物预测");
        containerSize = new int[2];
        mReportMaskLayout.setFixedDesc(true);
        // The watch-ad button logs an event, then stops with a message when offline; only with a
        // network does it request the ad.
        mReportMaskLayout.setWatchAdBtnOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AnalyticsEvents.onEvent("AnimalPredictWatched", new String[]{"FunctionEntrance", fromSource});
            if (!NetworkUtils.isNetworkAvailable()) {
                showMessage(getString(R.string.no_network_connection));
                return;
            }
            showAdWithCallback(new WWWWWWwWWWWww(this, 1));
        });
        if (scanInfo != null) {
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(scanInfo.getImgList().get(0)));
        }
        // With a preview ad pending, the blurred mask hides the result and the share and save
        // buttons stay hidden until startAnimation reveals them; otherwise loading starts at once.
        if (tryPreviewAd(-1)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        } else {
            loadImage();
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Cross-fade: with max 100 and progress 50, shrinkRate is 0.5, so both images get
                // alpha 0.5 and scale 1.05. At progress 100 the effect image is invisible and the
                // animal image is opaque at scale 1.1.
                float shrinkRate = (float) progress / seekBar.getMax();
                //效果图渐隐
                mIvEffect.setAlpha(1 - shrinkRate);
                //动物图渐现
                animalImg.setAlpha(shrinkRate);
                //渐进缩放
                float scale = 1 + 0.1f * shrinkRate;
                mIvEffect.setScaleX(scale);
                mIvEffect.setScaleY(scale);
                animalImg.setScaleX(scale);
                animalImg.setScaleY(scale);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });
        // Posting defers the read until after layout, when container has real dimensions; read
        // directly in initViews, both would be 0.
        mIvEffect.post(new Runnable() {
            @Override
            public void run() {
                containerSize[0] = container.getWidth();
                containerSize[1] = container.getHeight();
                if (!animationStarted && faceReceived) {
                    animationStarted = true;
                }
            }
        });
    }

    @Override
    public void addReportItems(List<BasePresenter> switchers) {
        super.addReportItems(switchers);
        reportCard = new AnimalPredictPresenter(this);
        switchers.add(reportCard);
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onFacesDetected(List<FaceTemplateBean> faces) {
        faceReceived = true;
        // Mirrors the check in the posted runnable, so whichever of layout and face detection
        // finishes second sets the flag.
        if (!animationStarted && containerSize[0] > 0) {
            animationStarted = true;
        }
        showResult();
    }

    @Override
    public void parseIntentExtras() {
        super.parseIntentExtras();
        // May be null when the caller passed no face; showResult then falls back to detecting one
        // from the image.
        faceBean = getIntent().getParcelableExtra("EXTRA_KEY_COMMON");
        imgScale = getIntent().getFloatExtra("EXTRA_KEY_SCALE", 1.0f);
    }

    @Override
    public String getPageName2() {
        return "动物预测";
    }

    @Override
    public String getResultTag() {
        return "AnimalPredict";
    }

    @Override
    public String getResultCategory() {
        return "CommonResultShare";
    }

    @Override
    public String getActionKey() {
        return "ACTION_ANIMAL_PREDICT";
    }

    @Override
    public String getFunctionTag() {
        return "AnimalPredict";
    }

    @Override
    public String getPageId() {
        // Reports the current slider position, for example "37", rather than a fixed id.
        return String.valueOf(seekBar.getProgress());
    }

    /**
     * With a face already known, prediction runs at once. Otherwise loading is shown and detection
     * starts; onResult and onCommonFaceResult both set faceBean and call back here, so the second
     * pass takes the first branch.
     */
    public final void showResult() {
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = scanInfo.getImgList().get(0);
        }
        if (null != faceBean) {
            reportCard.showPrediction(imagePath, faceBean, imgScale);
        } else {
            showLoading();
            processImagePath(imagePath);
        }
    }

    @Override
    public int[] getContainerSize() {
        return containerSize;
    }

    @Override
    public ImageView getAnimalImageView() {
        return animalImg;
    }

    @Override
    public void reportResultShow() {
        if (mSaveBtn != null) {
            mSaveBtn.setText("已保存");
        }
    }

    @Override
    public void onShareSuccess(String pkgName) {
    }

    @Override
    public void onShareFailed(String pkgName) {
    }

    @Override
    public void onSaveSuccess(String pkgName) {
    }

    @Override
    public ImageView getEffectImageView() {
        return mIvEffect;
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops update callbacks from touching seekBar during and after teardown.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_age_predict;
    }

    @Override
    public void onFullScreenAdClosed() {
        super.onFullScreenAdClosed();

    }

    @Override
    public String getShowEventName() {
        return "CommonResultShow";
    }

    @Override
    public String getPageKey() {
        return "CommonResultSave";
    }

    @Override
    public int getFeatureTag() {
        return 2;
    }

    @OnClick(R.id.mSaveBtn)
    public void onSaveClick() {
        if (isFinished) {
            return;
        }
        saveResult();
    }

    @OnClick(R.id.mShareBtn)
    public void onShareClick() {
        shareResult();
    }

    /**
     * Snapshots the whole container from its drawing cache. Any exception, such as createBitmap
     * rejecting a zero width before layout, leaves the result null. The cache is destroyed and
     * disabled afterwards either way.
     */
    @Override
    public Bitmap getBitmapFromLoader() {
        container.setDrawingCacheEnabled(true);
        container.buildDrawingCache();
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(container.getDrawingCache(), 0, 0, container.getWidth(), container
                    .getHeight());
        } catch (Exception e) {
        }
        container.destroyDrawingCache();
        container.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void startAnimation(boolean isCreating) {
        // Drives the seek bar from 0 to its maximum over three seconds; each update goes through
        // the seek bar listener, so the user sees the full cross-fade play once.
        progressAnimator = ValueAnimator.ofInt(0, seekBar.getMax());
        progressAnimator.setDuration(3000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                seekBar.setProgress(progress);
            }
        });
        progressAnimator.start();
        // Unmasking and showing the buttons here means the result becomes visible only when the
        // animation starts.
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
        seekBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(seekBar, View.VISIBLE);
        ivHuman.setVisibility(View.VISIBLE);
        ivAnimal.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void onResult(BaseFaceScanBean faceScanBean) {
        // Assumes the scan produced an AgeCameraFaceBean; any other BaseFaceScanBean subtype
        // throws ClassCastException here.
        AgeCameraFaceBean ageCameraFaceBean = (AgeCameraFaceBean) faceScanBean;
        imgScale = ageCameraFaceBean.getImgScale();
        faceBean = FaceBeanConverter.fromContour(ageCameraFaceBean.getFaceContour(), ageCameraFaceBean.getRoll_angle(), ageCameraFaceBean
                .getImgScale(), ageCameraFaceBean.getImgScale());
        showResult();
    }

    @Override
    public void onCommonFaceResult(CommonFaceBean faceBean) {
        super.onCommonFaceResult(faceBean);
        this.faceBean = faceBean;
        // Faces from this callback are taken at full scale, unlike onResult, which copies the
        // bean's own image scale.
        imgScale = 1.0f;
        showResult();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Clearing the loading view also resets isFinished, re-enabling the save button.
        showLoading(false);
    }
}
