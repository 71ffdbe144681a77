/*
 * Abstract base for parsers that keep a name and a locale; subclasses implement parse on a file,
 * with a locale passed on each call that may differ from the stored one.
 */
package com.bytedance.msdk.support;

import java.io.IOException;
import java.util.Locale;

public abstract class LocalizedParser {
    public final Locale locale;
    public final String name;
    public LocalizedParser(String name,Locale locale,Object def) {
        this.name = name;
        this.locale = locale;

    }
    public Locale getLocale() {
        return locale;
    }
    /**
     * Returns ParseResult.empty() unless a subclass overrides it.
     */
    public ParseResult createDefaultResult() {
        return ParseResult.empty();
    }

    public String getName() {
        return name;
    }

    public abstract ParseResult parse(String file, Locale
            locale) throws IOException;
}
