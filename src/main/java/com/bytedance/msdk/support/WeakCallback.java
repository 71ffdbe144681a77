/*
 * Callback that keeps its owner only through a weak reference, so it does not keep the owner
 * alive; a response that arrives after the owner is collected is dropped.
 */
package com.bytedance.msdk.support;

import android.support.annotation.BinderThread;

import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zaj;

import java.lang.ref.WeakReference;

public final class WeakCallback extends zac {
    public final WeakReference<zaak> reference;

    public WeakCallback(zaak owner) {
        this.reference = new WeakReference<>(owner);
    }

    @Override
    @BinderThread
    public final void zab(zaj response) {
        zaak owner = this.reference.get();
        if (owner != null) {
            zaak.zad(owner).zaa(new ResultTask(this, owner, owner, response));
        }

    }
}
