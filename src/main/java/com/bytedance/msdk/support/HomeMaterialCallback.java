package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.HomeMaterialBean;

import java.util.List;

/**
 * Receives the home materials grid (emoticons and cut-out materials) and the cut-out material
 * list their ids are looked up in.
 */
public interface HomeMaterialCallback {

    void showHomeMaterials(List<HomeMaterialBean> homeMaterialBeans);

    void setMaterialItems(List<MaterialItem> materialItems);
}
