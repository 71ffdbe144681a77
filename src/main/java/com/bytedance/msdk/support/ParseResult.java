package com.bytedance.msdk.support;

/**
 * The result of a parse.
 */
public class ParseResult {
    public static ParseResult empty() {
        return new ParseResult();
    }
}
