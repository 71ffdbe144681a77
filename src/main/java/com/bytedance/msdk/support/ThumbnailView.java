/*
 * Callback through which a list of loaded thumbnail beans is handed to a view.
 */
package com.bytedance.msdk.support;

import com.talnodex.ksdzb.image.model.ThumbnailBean;

import java.util.List;

/**
 * View receiving loaded thumbnails.
 */
public interface ThumbnailView {

    void onThumbnailsLoaded(List<ThumbnailBean> thumbnails);
}
