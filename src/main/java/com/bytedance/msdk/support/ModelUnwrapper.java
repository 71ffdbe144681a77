/*
 * Declares invoke, which turns a ModelValue into an Object or throws TemplateModelException.
 */
package com.bytedance.msdk.support;

import freemarker.template.TemplateModelException;

public interface ModelUnwrapper extends ModelConverter {
	
	Object invoke(ModelValue model) throws TemplateModelException;
	final Object NO_LOCK=new Object();

}
