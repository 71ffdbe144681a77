/*
 * Chooses which overloaded method to call for a list of template arguments: it narrows candidates
 * by argument count, unwraps each argument toward the parameter type shared for that count, asks
 * the base class for the best matching member, then converts the arguments for that member.
 * Failures come back as ResolutionFailures values rather than as exceptions.
 */
package com.bytedance.msdk.support;

import freemarker.template.TemplateModelException;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * overloaded method model
 */
public class OverloadedMethodModel extends OverloadedMembersBase {
    
    public OverloadedMethodModel(boolean useGenerics) {
        super(useGenerics);
    }
    
    @Override
    public Class[] getSignature(CallableMember m) {
        return m.getParameterTypes();
    }
    
    public MemberAndArguments resolve(List args, final ArgumentUnwrapper unwrapper)
            throws TemplateModelException {
        if (args == null) {
            args = Collections.EMPTY_LIST;
        }
        // argTypes is indexed by argument count; for example, with length 3 only 0 to 2 arguments
        // can match, so 3 arguments give NO_MATCH, as does a count whose slot is null.
        final int argCount = args.size();
        final Class[][] argTypes = this.getParameterTypesByCount();
        if (argTypes.length <= argCount) {
            return ResolutionFailures.NO_MATCH;
        }
        final Class[] compatibleParameterTypes = argTypes[argCount];
        if (compatibleParameterTypes == null) {
            return ResolutionFailures.NO_MATCH;
        }
        final Object[] unwrappedArgs = new Object[argCount];
        int[] hints = getHints(argCount);
        if (hints == OverloadedMembersBase.NO_HINTS) {
            hints = null;
        }
        final Iterator it = args.iterator();
        for (int i = 0; i < argCount; ++i) {
            final Object aarg = unwrapper.unwrap((TemplateValue) it.next(), compatibleParameterTypes[i], (hints != null) ? hints[i] : 0);
            if (aarg == UnwrapMarkers.FAILED) {
                // Positions are reported 1-based, so a failure on the first argument reports 1.
                return ResolutionFailures.unconvertibleArgument(i + 1);
            }
            unwrappedArgs[i] = aarg;
        }
        final ResolvedCandidate ffm = this.findMember(unwrappedArgs, false);
        if (ffm instanceof CallableMember) {
            final CallableMember fconstr = (CallableMember) ffm;
            // In strict mode arguments are converted only when hints exist; otherwise they are
            // coerced to the chosen member's parameter types.
            if (this.strictConversion) {
                if (hints != null) {
                    convertArguments(unwrappedArgs, fconstr.getParameterTypes(), hints);
                }
            } else {
                ArgumentUnwrapper.coerceArguments(fconstr.getParameterTypes(), unwrappedArgs);
            }
            return new MemberWithArguments(fconstr, unwrappedArgs);
        }
        return ResolutionFailures.from((ResolutionError) ffm,
                unwrappedArgs);
    }
    
    public void applyDefaults(final Class[] compatibleParameterTypes, final int[] hints) {
    }
}
