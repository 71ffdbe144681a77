/*
 * Implements zzmq typed on zzhe and declares nothing beyond an empty constructor.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.firebase_ml.zzhe;
import com.google.android.gms.internal.firebase_ml.zzmq;

public final class MlEntityType implements zzmq<zzhe> {
    
    public MlEntityType() {
        
    }

}
