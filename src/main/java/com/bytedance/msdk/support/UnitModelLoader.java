/*
 * Glide loader that treats each model as its own data. buildLoadData keys the load on an ObjectKey
 * of the model and pairs it with a fetcher that returns the same object. Factory.build returns the
 * shared loader from getInstance. Both singletons are cast to whatever type parameter the caller
 * asks for, which works because neither keeps type-specific state.
 */
package com.bytedance.msdk.support;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * A model loader that hands the given model back unchanged as its data.
 *
 * @param <Model> The model type, which is also the data type.
 */
public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final UnitModelLoader<?> instance = new UnitModelLoader<>();

    @SuppressWarnings("WeakerAccess")
    @Deprecated
    public UnitModelLoader() {
    }

    @SuppressWarnings("unchecked")
    public static <T> UnitModelLoader<T> getInstance() {
        return (UnitModelLoader<T>) instance;
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
                                         @NonNull Options options) {
        // ObjectKey bases cache identity on the model's equals and hashCode. Width, height and
        // options are ignored, so the same model requested at different sizes shares one key.
        return new LoadData<>(new ObjectKey(model), new ModelDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Claims every model, whatever its value.
        return true;
    }

    /**
     * Factory for {@link UnitModelLoader}.
     *
     * @param <Model> The model type, which is also the data type.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final Factory<?> instance = new Factory<>();

        @Deprecated
        public Factory() {
        }

        @SuppressWarnings("unchecked")
        public static <T> Factory<T> getInstance() {
            return (Factory<T>) instance;
        }

        @Override
        @NonNull
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            return UnitModelLoader.getInstance();
        }

        /**
         * The shared loader holds no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }


    /**
     * loadData hands the wrapped model to the callback at once on the calling thread. With no work
     * in flight, cleanup and cancel have nothing to undo.
     */
    public static class ModelDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public ModelDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Model> getDataClass() {
            // Uses the model's runtime class, so a subclass instance reports the subclass; the
            // model must be non-null here.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reports LOCAL since the data is the in-memory model and nothing is fetched.
            return DataSource.LOCAL;
        }
    }
}
