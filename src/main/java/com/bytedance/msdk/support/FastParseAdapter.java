/*
 * Adapts FastParser to its wWwWwwWw callback by forwarding the parser and reader to FastParser.zab
 * and returning its result unchanged.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParseAdapter implements FastParser.wWwWwwWw {

    @Override
    public final Object wWwWwwWw(FastParser fastParser, BufferedReader bufferedReader) throws FastParser.ParseException, IOException {
        return FastParser.zab(fastParser, bufferedReader);
    }
}
