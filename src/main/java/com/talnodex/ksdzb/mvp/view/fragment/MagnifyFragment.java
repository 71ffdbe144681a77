/*
 * Shows the image named by the argument_key argument in a zoomable view with two vertical bars,
 * one for screen brightness and one for zoom. The brightness bar maps its progress to a value from
 * 0 to 1 and passes it to the presenter. The zoom bar and the image's own pinch scaling update
 * each other through zoomProgress. Each side sets that value before notifying the other, so the
 * echoed callback sees no change. onResume resets brightness to 0.2 and zoom to bar position 1
 * with zoomMax 10.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.MagnifierPresenter;
import androidx.navigation.Navigation;
import com.talnodex.ksdzb.imageloader.GlideApp;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.MagnifyView;
import com.components.TransformableImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.widget.VerticalSeekBar;

import java.util.List;

public class MagnifyFragment extends BaseMvpFragment implements MagnifyView {

    @BindView(R.id.mAdjustView)
    public TransformableImageView mAdjustView;
    @BindView(R.id.mBarLight)
    public VerticalSeekBar mBarLight;
    @BindView(R.id.mBarZoom)
    public VerticalSeekBar mBarZoom;

    public MagnifierPresenter presenter;
    public int zoomProgress = 20;
    /**
     * Zero until onResume sets it to 10; the zoom mappings divide and multiply by it.
     */
    public int zoomMax;

    @Override
    public int getLayoutId() {
        return R.layout.frag_magnify;
    }

    @Override
    public void initData() {
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new MagnifierPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initListeners(View mRootView) {
        mAdjustView.setScaleChangedListener(new TransformableImageView.ScaleChangedListener() {
            @Override
            public void onScaleChanged(float current) {
                Log.e("TAGS-SCALE", "progress:" + current);
                // Scale to bar position: with zoomMax 10, scale 1.5 gives 15. Results below 8 show
                // the bar at 1, and 1 is stored.
                int newPro = (int) (current * zoomMax);
                if (newPro < 8) {
                    newPro = 1;
                }
                if (zoomProgress != newPro) {
                    // Stored before setProgress so the zoom bar's listener finds the same value
                    // and does not push a scale back to the image.
                    zoomProgress = newPro;
                    mBarZoom.setProgress(newPro);
                }
            }
        });

        mBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int brightness, boolean auto) {
                Log.e("TAGS", "progress:" + brightness);
                // Progress is read as a percentage: 20 gives brightness 0.2.
                presenter.setBrightness((float) (brightness / 100.));
            }
        });

        mBarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (zoomProgress != progress) {
                    zoomProgress = progress;

                    double percent = progress;
                    // With zoomMax 10 the threshold is 8. Progress 1 gives percent 8.1 and scale
                    // 0.81, while progress 15 stays 15 and gives scale 1.5.
                    if ((int) (zoomMax * 0.8) > progress) {
                        percent = percent / zoomMax + (int) (zoomMax * 0.8);
                    }
                    mAdjustView.setScale((float) (percent / zoomMax));
                }
            }
        });
    }

    @Override
    public void initViews(View mRootView) {
        // Throws if the fragment was created without arguments.
        String uri = getArguments().getString("argument_key");
        Log.e("TAGS", "image uri:" + uri);
        GlideApp.with(getActivity()).load(uri).into(mAdjustView);
        mAdjustView.setCanTouch(true);

        mBarZoom.getMax();
        Log.e("TAG", "isEnable:" + mBarZoom.isEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBarLight != null) {
            // setProgress notifies the listener only when the value changes, so the brightness is
            // also set directly below for the case where the bar already shows 20.
            mBarLight.setProgress(20);
        }

        presenter.setBrightness(0.2f);

        if (mBarZoom != null) {
            // zoomProgress is set first so the bar listener skips its own scale update for this
            // move made in code.
            zoomProgress = 1;
            zoomMax = 10;
            mBarZoom.setProgress(zoomProgress);
        }
    }

    @OnClick(R.id.mClose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mClose:
                Navigation.findNavController(getView()).navigateUp();
                break;
        }
    }
}
