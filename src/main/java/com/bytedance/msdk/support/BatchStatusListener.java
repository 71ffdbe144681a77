/*
 * Listens for one pending result of a Batch and, under the lock object returned by Batch.zaa,
 * folds that result's status into the batch's flags; once Batch.zac reports zero, it either calls
 * Batch.zae or sets a BatchResult on the batch.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.common.api.Batch;
import com.google.android.gms.common.api.BatchResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class BatchStatusListener implements PendingResult.StatusListener {
    public final Batch batch;

    public BatchStatusListener(Batch batch) {
        this.batch = batch;
    }

    @Override
    public final void onComplete(Status status) {
        synchronized (Batch.zaa(batch)) {
            // A batch that is already cancelled ignores any further completions.
            if (batch.isCanceled()) {
                return;
            }
            if (status.isCanceled()) {
                Batch.zaa(batch, true);
            } else if (!status.isSuccess()) {
                Batch.zab(batch, true);
            }
            Batch.zab(batch);
            // The result is set only when Batch.zac reads zero after Batch.zab(batch) has run;
            // earlier completions only update flags.
            if (Batch.zac(batch) == 0) {
                if (Batch.zad(batch)) {
                    Batch.zae(batch);
                } else {
                    Status status2;
                    if (Batch.zaf(batch)) {
                        status2 = new Status(13);
                    } else {
                        status2 = Status.RESULT_SUCCESS;
                    }
                    batch.setResult(new BatchResult(status2, Batch.zag(batch)));
                }
            }
        }
    }
}
