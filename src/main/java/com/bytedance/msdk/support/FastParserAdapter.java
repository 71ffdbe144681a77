/*
 * Fills the FastParser.wWwWwwWw callback by handing the parser and reader straight to
 * FastParser.zae.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParserAdapter
    implements FastParser.wWwWwwWw {
    @Override
    public final Object wWwWwwWw(FastParser parser, BufferedReader reader) throws FastParser.ParseException, IOException {
        return FastParser.zae(parser, reader);
    }
}
