/*
 * Template expression for a quoted string literal: parse decides whether the text holds ${...} or
 * #{...} interpolations and, if so, parses it into a child element tree; otherwise the literal
 * stays constant. Evaluation, source rendering and isLiteral all branch on whether that tree
 * exists, so parse must run before they reflect any interpolation.
 */
package com.bytedance.msdk.support;

import freemarker.core.Environment;
import freemarker.core.FMParser;
import freemarker.core.ParseException;
import freemarker.core._MiscTemplateException;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;

/**
 * template string literal
 */
public final class TemplateStringLiteral extends TemplateExpression implements ScalarValue {
    
    public final String source;
    public TemplateElement expression;
    
    public TemplateStringLiteral(String source) {
        this.source = source;
    }
    
    /**
     * Without a parsed tree the source is quoted whole; with one, interpolation children are
     * written in their literal form and plain text children are escaped for the double quote.
     */
    @Override
    public String toSourceForm() {
        if (expression == null) {
            return StringEscaping.quote(source);
        }
        StringBuffer sb = new StringBuffer();
        sb.append('"');
        Enumeration en = this.expression.children();
        while (en.hasMoreElements()) {
            Object element = en.nextElement();
            if (element instanceof EmbeddedInterpolation) {
                sb.append(((EmbeddedInterpolation) element).getSourceInLiteral());
            } else {
                sb.append(StringEscaping.escape(((TemplateElement) element).getSourceText(), '"'));
            }
        }
        sb.append('"');
        return sb.toString();
    }
    
    @Override
    public TemplateExpression copyWithReplacement(String name, TemplateExpression subst, TemplateExpression.ReplacementState replacements) {
        // The copy keeps the same source and shares the parsed expression object; name and subst
        // are not used.
        TemplateStringLiteral result = new TemplateStringLiteral(source);
        result.expression = this.expression;
        return result;
    }
    
    public String getAsString() {
        return source;
    }
    
    @Override
    public boolean isLiteral() {
        return this.expression == null;
    }
    
    /**
     * True only for a parsed literal whose sole child is a ValueInterpolation, as with the text
     * ${x} alone.
     */
    public boolean isSingleInterpolation() {
        return (expression != null &&
                expression.getChildCount() == 1 &&
                expression.getChild(0) instanceof ValueInterpolation);
    }
    
    public String getDescription() {
        return (expression == null ? this.toSourceForm() : "dynamic \"...\"");
    }
    
    public void parse(final TemplateTokenizer pCtx) throws ParseException {
        // The length test skips texts under four characters, since the shortest interpolation such
        // as ${x} needs four; for example ${} has length 3 and stays constant.
        if (this.source.length() > 3 &&
                (this.source.indexOf("${") >= 0
                        || this.source.indexOf("#{") >= 0)) {
            // A child tokenizer reads only this text, starting one column after beginColumn, and
            // inherits the caller's configuration, lexical state and nesting level.
            final TemplateCharStream ps = new TemplateCharStream(new StringReader(this.source), this.beginLine,
                    this.beginColumn + 1,
                    this.source.length());
            final TemplateTokenizer ctx = new TemplateTokenizer(ps);
            ctx.textOnly = true;
            ctx.configuration = pCtx.configuration;
            ctx.lexicalState = pCtx.lexicalState;
            ctx.nestingLevel = pCtx.nestingLevel;
            final FMParser parser = new FMParser(ctx);
            parser.wWwWwwWw(this.getTemplate());
            try {
                expression = parser.wwWwwwWW();
            } catch (ParseException pe) {
                // Provide the template name:
                pe.setTemplateName(getTemplate().WWwWWwWW());
                throw pe;
            }
            // constantValue is cleared because the literal now has a parsed expression and
            // isLiteral becomes false; the child's lexical state and nesting level are copied back
            // so the caller's tokenizer continues from where the inner parse ended.
            this.constantValue = null;
            pCtx.lexicalState = ctx.lexicalState;
            pCtx.nestingLevel = ctx.nestingLevel;
        }
    }
    
    public String evaluate(final Environment env) throws TemplateException {
        if (expression == null) {
            return source;
        } else {
            // The mode read from env is set again in finally, so LITERAL_EVALUATION lasts only for
            // this evaluation, even when it throws; an IOException is wrapped in a template
            // exception.
            final ErrorHandlingMode previousMode = env.wWWwwwWw();
            env.wWwWwwWw(ErrorHandlingMode.LITERAL_EVALUATION);
            try {
                return env.WWwWwWWw(expression);
            } catch (IOException ioe) {
                throw new _MiscTemplateException(ioe, env);
            } finally {
                env.wWwWwwWw(previousMode);
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public Object getParameterValue(int i) {
        // Only index 0 exists, matching getParameterCount; it returns the parsed tree, which is
        // null unless parse found an interpolation.
        if (i != 0) {
            throw new IndexOutOfBoundsException();
        }
        return expression;
    }
    
    /**
     * {@inheritDoc}
     */
    public int getParameterCount() {
        return 1;
    }
    
    public TemplateValue evaluateToModel(Environment env) throws TemplateException {
        return new SimpleScalar(evaluate(env));
    }
    
    public ParameterRole getParameterRole(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException();
        }
        return ParameterRole.VALUE;
    }
    
}
