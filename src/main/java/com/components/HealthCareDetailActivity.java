/*
 * The tip arrives as a Parcelable HealthInfoBean extra put in by startActivity; initViews reads it
 * back and fills the title, the text and the optional picture, and closes the page when the extra
 * is absent.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.HealthInfoBean;

import java.util.List;

/**
 * One health tip from the health tab: picture, title and full text, in large print.
 */
public class HealthCareDetailActivity extends BaseMvpActivity {

    public static final String EXTRA_HEALTH_INFO = "EXTRA_HEALTH_INFO";

    public static void startActivity(Activity activity, HealthInfoBean bean) {
        // A null activity or bean makes this do nothing rather than open an empty page.
        if (activity == null || bean == null) {
            return;
        }
        Intent intent = new Intent(activity, HealthCareDetailActivity.class);
        intent.putExtra(EXTRA_HEALTH_INFO, bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_care_detail;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_health_detail_back).setOnClickListener(v -> finish());
        HealthInfoBean bean = getIntent().getParcelableExtra(EXTRA_HEALTH_INFO);
        // Returning after finish keeps the views from being filled from a null bean.
        if (bean == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_health_detail_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_health_detail_content)).setText(bean.content);
        ImageView image = findViewById(R.id.iv_health_detail_image);
        // An image resource of 0 means there is no picture; the view is set to GONE so it takes no
        // space and the text moves up.
        if (bean.getImgRes() != 0) {
            image.setImageResource(bean.getImgRes());
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
