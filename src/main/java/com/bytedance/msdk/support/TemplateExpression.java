/*
 * Base FreeMarker expression whose evaluateInner evaluates the inherited inner node. When inner is
 * a ParentheticalExpression, an InvalidReferenceException becomes a null result instead of
 * propagating.
 */
package com.bytedance.msdk.support;

import freemarker.core.Environment;
import freemarker.core.InvalidReferenceException;
import freemarker.template.TemplateException;

public abstract class TemplateExpression extends TemplateNode {

    public TemplateExpression() {
    }

    public TemplateModel evaluateInner(Environment environment) throws TemplateException {
        if (inner instanceof ParentheticalExpression) {
            TemplateModel result = null;
            // Passes true and keeps the returned flag; the finally block passes that flag back, so
            // the environment gets its earlier value back even when evaluate throws.
            boolean errorsWereSuppressed = environment.WWwWWWww(true);
            
            try {
                result = inner.evaluate(environment);
            } 
            catch (InvalidReferenceException e){
            	// Expected
            }
            finally {
                environment.WWwWWWww(errorsWereSuppressed);
            }
            
            return result;
        }

        return inner.evaluate(environment);
    }

    public TemplateExpression(AccessMarker marker) {
        this();
    }

}
