/*
 * Fetches account change events over a binder for one account name and event index, both fixed at
 * construction. getEvents2 builds an AccountChangeEventsRequest from the two fields and hands it
 * to the interface that zzf.zza returns for the given binder. It passes the reply through zzd.zzb,
 * casts it to AccountChangeEventsResponse and returns its events.
 */
package com.bytedance.msdk.support;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.zzd;
import com.google.android.gms.internal.auth.zzf;

import java.io.IOException;

public final class AccountEventsCall implements AuthBinderCall {
    public final String accountName;
    public final int eventIndex;

    public AccountEventsCall(String accountName, int eventIndex) {
        this.accountName = accountName;
        this.eventIndex = eventIndex;
    }

    @Override
    public final Object getEvents2(IBinder hb) throws RemoteException, IOException, GoogleAuthException {
        return ((AccountChangeEventsResponse)zzd.zzb(zzf.zza(hb).zza(new AccountChangeEventsRequest().setAccountName(this.accountName).setEventIndex(this.eventIndex)))).getEvents();
    }
}
