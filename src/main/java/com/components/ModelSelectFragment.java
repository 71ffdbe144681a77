/*
 * Shows a two-column grid of model icons and passes the tapped one to the hosting activity. The
 * presenter made in createPresenters supplies the list that initViews binds to the grid, so
 * createPresenters must run before initViews or modelProvider is still null. Each tap turns the
 * icon's resource id into an android.resource URI and hands it, with the id and the position, to
 * PhotoSelectActivity. Under any other host activity a tap does nothing, and onThumbnailsLoaded
 * ignores its results.
 */
package com.components;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bytedance.msdk.support.ThumbnailView;
import com.bytedance.msdk.support.ModelFacePresenter;
import com.bytedance.msdk.support.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.money.xy.R;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.bean.ModelBean;
import com.talnodex.ksdzb.image.model.ThumbnailBean;

import java.util.List;

public class ModelSelectFragment extends BaseMvpFragment implements ThumbnailView {

    public static BaseMvpFragment newInstance() {
        ModelSelectFragment fragment = new ModelSelectFragment();
        return fragment;
    }

    @BindView(R.id.rv_model_select)
    public RecyclerView mRecyclerView;

    /**
     * The same list the adapter displays, so a position from a click callback indexes it directly.
     */
    public List<ModelBean> models;
    public ModelFacePresenter modelProvider;

    @Override
    public void initViews(View convertView) {

        models = modelProvider.getModels();

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // convert only sets the icon, so the item layout rv_item_model must contain iv_icon.
        final BaseQuickAdapter adapter = new BaseQuickAdapter<ModelBean, BaseViewHolder>(R.layout.rv_item_model, models) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ModelBean model) {
                helper.setImageResource(R.id.iv_icon, model.getIconResId());
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FragmentActivity activity = getActivity();
                // The type check guards the cast below; when another activity hosts the fragment,
                // the click is dropped.
                if (activity instanceof PhotoSelectActivity) {
                    ModelBean modelBean = models.get(position);
                    Resources resources = ModelSelectFragment.this.getResources();
                    Uri uri = Uri.parse("android.resource://" + resources.getResourcePackageName(modelBean.getIconResId())
                            + '/' + resources.getResourceTypeName(modelBean.getIconResId())
                            + '/' + resources.getResourceEntryName(modelBean.getIconResId()));
                    ((PhotoSelectActivity) activity).wWwWwwWw(uri, modelBean.getIconResId(),position);
                }
            }
        });

        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initListeners(View convertView) {

    }

    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // The field keeps a direct reference for initViews, while adding it to presenters hands it
        // to the base fragment's list.
        modelProvider = new ModelFacePresenter(getContext());
        presenters.add(modelProvider);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_select;
    }

    @Override
    public void onThumbnailsLoaded(List<ThumbnailBean> resultBeanList) {
    }
}
