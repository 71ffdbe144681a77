/*
 * Template method that returns its string argument's length as a FreeMarker SimpleNumber.
 */
package com.bytedance.msdk.support;

import freemarker.core.Environment;
import freemarker.template.SimpleNumber;
import freemarker.template.TemplateException;

public class StringLengthMethod extends TemplateMethodBase {
	@Override
	public ModelValue length(String str, Environment env) throws TemplateException {
		// Counts UTF-16 units, so "a😀" gives 2 + 1 = 3.
		int len = str.length(); 
		return new SimpleNumber(len);
	}
}
