/*
 * Implements the FastParser.wWwWwwWw callback by passing the parser and reader to FastParser.zac
 * and returning its result, with exceptions propagating unchanged.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class ParserAdapter implements FastParser.wWwWwwWw {
    @Override
    public final Object wWwWwwWw(FastParser parser, BufferedReader reader) throws FastParser.ParseException, IOException {
        return FastParser.zac(parser, reader);
    }
}
