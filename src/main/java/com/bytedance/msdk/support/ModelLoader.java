package com.bytedance.msdk.support;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * 将数据模型（例如文件路径或URI）转换为 {@link DataFetcher} 以从该模型检索数据的接口。
 *
 * @param <Model> 此加载器处理的数据模型类型
 * @param <Data>  此模型转换成的数据类型
 */
public interface ModelLoader<Model, Data> {

    /**
     * 包含用于标识数据的键以及实际获取数据的 {@link DataFetcher}。
     *
     * @param <Data> 此类的类型参数，用于确保 {@link #fetcher}的类型安全。
     */
    class LoadData<Data> {
        // 数据的主键
        public final Key key;

        /**
         * Extra keys for the same data. Never null: the two-argument constructor stores an empty
         * list here.
         */
        public final List<Key> alternateKeys;

        // 用于获取与 {@link #key} 对应数据的 DataFetcher
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            // The empty list keeps alternateKeys non-null when no alternate keys are given.
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys, @NonNull DataFetcher<Data> fetcher) {
            // Each argument goes through Preconditions.checkNotNull before it is stored, so a
            // LoadData is only built from the three checked values.
            this.key = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * 为给定的模型生成 {@link LoadData}，
     *
     * @param model   模型参数
     * @param width 所需图像的宽度
     * @param height 所需图像的高度
     * @param options   附加的请求参数
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                 @NonNull Options options);

    /**
     * 此{@link ModelLoader}能处理给定的model时返回 true， 否则返回 {@code false}。
     *
     * @param model   model
     */
    boolean handles(@NonNull Model model);
}
