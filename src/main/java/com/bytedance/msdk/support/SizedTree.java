package com.bytedance.msdk.support;

/**
 * @param <T> the type of the tree's items
 */
public interface SizedTree<T extends TreeItem<?>> {

    /**
     * Same contract as GenericTree, except insertSized returns no value.
     */
    void insertSized(int parentIndex, int childIndex, T value);

    void layoutSized(int measuredWidth, int measuredHeight,
                     int screenWidthCss, int screenHeightCss,
                     int dpWidth, int dpHeight);

    T buildSized();
}
