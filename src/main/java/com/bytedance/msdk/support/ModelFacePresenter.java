package com.bytedance.msdk.support;

import android.content.Context;
import android.content.res.Resources;

import com.talnodex.ksdzb.bean.ModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the built-in model faces (drawables model_1, model_2, ... in order) for the model
 * picker.
 */
public class ModelFacePresenter extends BasePresenter<ThumbnailView> {

    public ModelFacePresenter(Context context) {
        super(context);
    }

    /**
     * The model list, one entry per model drawable, stopping at the first missing number.
     */
    public List<ModelBean> getModels() {
        List<ModelBean> models = new ArrayList<>();
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        for (int i = 1; ; i++) {
            int resId = resources.getIdentifier("model_" + i, "drawable", packageName);
            if (resId == 0) {
                break;
            }
            models.add(new ModelBean(resId, 0, i, i, 0, 0));
        }
        return models;
    }
}
