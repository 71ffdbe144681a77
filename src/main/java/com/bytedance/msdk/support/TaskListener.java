package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Callbacks for a {@link Task}.
 *
 * @param <TResult> The type of the value returned from the {@link Task}.
 */

public  interface TaskListener<TResult> {

    /**
     * Called when the {@link Task} is complete.
     */
    void onComplete(@NonNull Task<TResult> task);

    /**
     * Called when the {@link Task} is canceled.
     */
    void cancel();
}
