package com.components;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bytedance.msdk.support.MagnifyPictureEvent;
import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.mvp.view.fragment.CameraFragment;
import com.talnodex.ksdzb.mvp.view.fragment.MagnifyFragment;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Magnifier host: starts on the camera page (CameraFragment); a captured or picked picture opens
 * the zoomable preview (MagnifyFragment, destination preview_fragment_dest), and going up from
 * there returns to the camera. The pages navigate through Navigation.findNavController(view);
 * the controller registered on the container does these moves as fragment transactions. A gallery
 * pick started by the camera page (request 4099) comes back here and is handed to it as the
 * picture event.
 */
public class MagnifyActivity extends BaseMvpActivity {

    public static final int REQUEST_PICK_PICTURE = 4099;

    @Override
    public int getLayoutId() {
        return R.layout.activity_magnify;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        setContainerId(R.id.magnify_container);
        Navigation.setViewNavController(findViewById(R.id.magnify_container), new NavController(this) {
            @Override
            public void navigate(int resId, Bundle args) {
                MagnifyActivity.this.navigate(resId, args);
            }

            @Override
            public boolean navigateUp() {
                return MagnifyActivity.this.navigateUp();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.magnify_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.magnify_container, new CameraFragment())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Opens a destination of the magnifier graph; the only one is the picture preview.
     */
    public void navigate(int destinationId, Bundle args) {
        if (destinationId != R.id.preview_fragment_dest) {
            return;
        }
        Fragment preview = new MagnifyFragment();
        preview.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.magnify_container, preview)
                .addToBackStack("preview_fragment_dest")
                .commitAllowingStateLoss();
    }

    /**
     * Back to the camera from the preview; from the camera the magnifier closes.
     */
    public boolean navigateUp() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        finish();
        return false;
    }

    @Override
    public void onBackPressed() {
        navigateUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PICTURE) {
            MagnifyPictureEvent event = new MagnifyPictureEvent();
            event.picked = resultCode == RESULT_OK && data != null && data.getData() != null;
            event.picture = event.picked ? data.getData().toString() : null;
            EventBus.getDefault().post(event);
        }
    }
}
