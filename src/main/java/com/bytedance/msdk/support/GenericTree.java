package com.bytedance.msdk.support;

/**
 * @param <T> the type of the item
 */
public interface GenericTree<T extends TreeItem<?>> {

    T insert(int parentIndex, int childIndex, T value);

    /**
     * Takes three width and height pairs: measured size, CSS screen size and dp size.
     */
    void layout(int measuredWidth, int measuredHeight,
                int screenWidthCss, int screenHeightCss,
                int dpWidth, int dpHeight);

    T build();
}
