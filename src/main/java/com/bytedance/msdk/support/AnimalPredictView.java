package com.bytedance.msdk.support;

import android.widget.ImageView;

import com.talnodex.ksdzb.bean.face.FaceTemplateBean;

import java.util.List;

/**
 * View contract of the animal-prediction report presenter AnimalPredictPresenter.
 */
public interface AnimalPredictView {

    /** Width and height of the image container, {0, 0} before layout. */
    int[] getContainerSize();

    /** Image view that shows the matched animal. */
    ImageView getAnimalImageView();

    /** Image view that shows the user's photo (effect image). */
    ImageView getEffectImageView();

    /** The animal templates were loaded. */
    void onFacesDetected(List<FaceTemplateBean> templates);

    /** Plays the human-to-animal crossfade. */
    void startAnimation(boolean isCreating);

    void showLoading();

    void hideLoading();

    /** The report page became visible. */
    default void onPageShown() {
    }

    /** Sharing the result to that package succeeded. */
    default void onShareSuccess(String pkgName) {
    }

    /** Sharing the result to that package failed. */
    default void onShareFailed(String pkgName) {
    }

    /** The result was saved. */
    default void onSaveSuccess(String pkgName) {
    }
}
