/*
 * Hosts a banner view pager inflated from a layout into this frame. Neighbouring pages are kept
 * alive and drawn past the frame's edges, with a scaling page transformer applied.
 */
package com.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talnodex.ksdzb.utils.ScalePageTransformer;

public class AutoViewPager extends FrameLayout {
    public Context context;
    public int pageCount;
    public MyBannerViewPager viewPager;

    public AutoViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Rounds Integer.MAX_VALUE / 2 (1073741823) up to a multiple of pageCount, letting a very long
     * pager begin far from either end on page index 0. With pageCount 3 it returns 1073741823
     * unchanged; with 4 it returns 1073741824. A pageCount of 0 throws ArithmeticException.
     */
    private int getStartItem() {
        int startItem = Integer.MAX_VALUE / 2;
        if (startItem % pageCount != 0) {
            while (startItem % pageCount != 0) {
                startItem++;
            }
            return startItem;
        } else {
            return startItem;
        }
    }

    public AutoViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    public final void initView() {
        // With clipping off, side pages shrunk or shifted by the transformer can draw outside this
        // frame's bounds.
        setClipChildren(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        LayoutInflater.from(context).inflate(R.layout.layout_banner, this, true);
        viewPager = findViewById(R.id.myBannerVp);
        // Keeps two pages on each side of the current one alive, so scaled neighbours are already
        // laid out when they scroll in.
        viewPager.setOffscreenPageLimit(2);
        // The true argument asks for reverse drawing order while the transformer is applied.
        viewPager.setPageTransformer(true, new ScalePageTransformer());
    }

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
    }

    public interface OnPageSelectListener {
    }

    public void setOnPagerClickListener(OnPagerClickListener onPagerClickListener) {
    }

    public interface OnBannerClickListener {
    }

    public interface OnPagerClickListener {
    }
}
