/*
 * Describes one item in a list of feature cards, holding resource ids for title, description and
 * icons, plus a layout and item type. Identity rests on mItemId alone: equals and hashCode ignore
 * every other field, so two cards with the same id collapse in sets and match in list lookups. The
 * constructors choose the item type: the (title, itemId, showMore) form sets 2, and all others
 * leave the default 1.
 */
package com.talnodex.ksdzb.bean;

import com.bytedance.msdk.support.ItemTyped;
import com.talnodex.base.framework.BaseEntity;

public class FaceScanBean extends BaseEntity implements ItemTyped {
    public int mTitle;
    public int mDescription;
    public int mIconResId;
    public int mItemId;
    public int mLayoutType;
    public int mIconOriginal;
    public int mIconEffect;
    //卡片背景
    public int mIconBackground;
    /**
     * Defaults to 1; only the three-argument constructor changes it to 2, and no setter is
     * provided, so getItemType reflects which constructor built the item.
     */
    public int mItemType = 1;
    public boolean fromRecommend;
    public boolean mShowMore;
    public int mTitleResId;


    @Override
    public boolean equals(Object obj) {
        // Compares only mItemId; an instance of a subclass with the same id also counts as equal,
        // since instanceof accepts subclasses.
        if (obj != null && obj instanceof FaceScanBean) {
            return ((FaceScanBean) obj).mItemId == mItemId;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Returns the id itself so equal items hash alike; changing mItemId through setItemId
        // while the item sits in a HashSet or HashMap key leaves it in the wrong bucket.
        return mItemId;
    }

    /**
     * Leaves every resource field 0 and the item type 1, which is enough for equals-based lookups
     * since identity needs only the id.
     */
    public FaceScanBean(int itemId) {
        mItemId = itemId;
    }

    /**
     * The only constructor that sets mItemType to 2; description and icon fields stay 0.
     */
    public FaceScanBean(int title, int itemId, boolean showMore) {
        mTitle = title;
        mItemId = itemId;
        mShowMore = showMore;
        mItemType = 2;
    }

    public FaceScanBean(int title, int description, int itemId, int iconResId) {
        mTitle = title;
        mDescription = description;
        mItemId = itemId;
        mIconResId = iconResId;
    }

    /**
     * Takes mTitleResId separately from mTitle; both are plain ints and neither is checked against
     * the other.
     */
    public FaceScanBean(int title, int description, int itemId, int iconResId, int layoutType, int titleResId) {
        mTitle = title;
        mDescription = description;
        mItemId = itemId;
        mIconResId = iconResId;
        mLayoutType = layoutType;
        mTitleResId = titleResId;
    }

    /**
     * Argument order differs: layoutType comes last here, but before titleResId in the
     * six-argument form; mTitleResId stays 0.
     */
    public FaceScanBean(int title, int description, int itemId, int iconResId, int iconOriginal, int iconEffect, int background,int layoutType) {
        mTitle = title;
        mDescription = description;
        mItemId = itemId;
        mIconResId = iconResId;
        mLayoutType = layoutType;
        mIconOriginal = iconOriginal;
        mIconEffect = iconEffect;
        mIconBackground = background;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getDescription() {
        return mDescription;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getItemId() {
        return mItemId;
    }

    public int getLayoutType() {
        return mLayoutType;
    }

    public boolean isShowMore() {
        return mShowMore;
    }

    public int getIconOriginal() {
        return mIconOriginal;
    }

    public int getIconEffect() {
        return mIconEffect;
    }

    public void setTitle(int title) {
        mTitle = title;
    }

    public void setDescription(int description) {
        mDescription = description;
    }

    public void setIconResId(int iconResId) {
        mIconResId = iconResId;
    }

    public void setItemId(int itemId) {
        mItemId = itemId;
    }

    public void setLayoutType(int layoutType) {
        mLayoutType = layoutType;
    }

    public void setShowMore(boolean showMore) {
        mShowMore = showMore;
    }

    public void setIconOriginal(int iconOriginal) {
        mIconOriginal = iconOriginal;
    }

    public void setIconEffect(int iconEffect) {
        mIconEffect = iconEffect;
    }

    public boolean isFromRecommend() {
        return fromRecommend;
    }

    public void setFromRecommend(boolean fromRecommend) {
        this.fromRecommend = fromRecommend;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public void setTitleResId(int titleResId) {
        mTitleResId = titleResId;
    }

    public int getIconBackground() {
        return mIconBackground;
    }

    public void setIconBackground(int iconBackground) {
        mIconBackground = iconBackground;
    }
}
