/*
 * Two-way date conversion contract: subclasses render a DateValue as text, parse text back into a
 * Date, and expose their pattern and whether it includes time.
 */
package com.bytedance.msdk.support;

import freemarker.core.UnformattableDateException;
import freemarker.template.TemplateModelException;

import java.text.ParseException;
import java.util.Date;

public abstract class DateFormatter {

    public abstract String format(DateValue date) throws UnformattableDateException, TemplateModelException;

    public abstract Date parse(String value) throws ParseException;

    public abstract boolean supportsTime();

    public abstract String getPattern();
}
