package com.bytedance.msdk.support;

import com.google.android.gms.internal.firebase_ml.zzcs;
import com.google.android.gms.internal.firebase_ml.zzda;
import com.google.android.gms.internal.firebase_ml.zzgf;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Exposes the fields of an object as a {@link Map} from field names to values. */
public final class FieldMap extends AbstractMap<String, Object> {

  public final Object target;
  public final zzcs classInfo;

  /**
   * Creates a {@link Map} from field names to values, for the given {@code object}.
   * Enum classes are rejected.
   *
   * @param object object to expose as a mutable {@link Map} of fields
   */
  public FieldMap(Object object, boolean ignoreCase) {
    this.target = object;
    this.classInfo = zzcs.zza(object.getClass(), ignoreCase);
    if (!this.classInfo.isEnum()) {
      return;
    }
    throw new IllegalArgumentException();
  }

  @Override
  public Set<Map.Entry<String, Object>> entrySet() {
    return new FieldEntrySet(this);
  }

  @Override
  public boolean containsKey(Object o) {
    return get(o) != null;
  }

  @Override
  public Object get(Object o) {
    if (!(o instanceof String)) {
      return null;
    }
    zzda classInfoField = classInfo.zzaj((String) o);
    if (classInfoField == null) {
      return null;
    }
    return classInfoField.zzh(target);
  }

  @Override
  public Object put(String key, Object value) {
    zzda classInfoField = classInfo.zzaj(key);
    String str = String.valueOf(key);
    String concat = str.length() != 0 ? "no field of key ".concat(str) : new String("no field of key ");
    if (classInfoField != null) {
      Object zzh = classInfoField.zzh(target);
      classInfoField.zzb(target, zzgf.checkNotNull(value));
      return zzh;
    }
    throw new NullPointerException(String.valueOf(concat));
  }
}
