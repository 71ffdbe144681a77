/*
 * A Gson TypeToken capturing List<String>; the fragment passed to the constructor is ignored.
 */
package com.bytedance.msdk.support;

import com.google.gson.reflect.TypeToken;
import com.talnodex.ksdzb.mvp.view.fragment.RingSearchListFragment;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken(RingSearchListFragment requireContext) {
    }
}
