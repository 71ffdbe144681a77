/*
 * Base for one-variable root solvers: a public solve call runs setup, which stores the function,
 * the bracket [min, max], the start value and a fresh evaluation limit, then hands off to the
 * subclass's doSolve. Subclasses read those shared fields and call computeValue for each function
 * evaluation, so every evaluation is counted and fails with TooManyEvaluationsException once the
 * limit set from maxEval is passed. The three accuracy thresholds are fixed at construction;
 * function, bounds and counter are rewritten on each solve without locking, so one instance cannot
 * run two solves at once.
 */
package com.bytedance.msdk.support;

import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.exception.NoBracketingException;
import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.exception.TooManyEvaluationsException;

/**
 * 求解器抽象类
 */
public abstract class AbstractSolver<FUNC extends ContentMarker>  implements  UnivariateSolver<FUNC>{
    public FUNC function;

    public final double functionValueAccuracy;

    public final double absoluteAccuracy;

    public final double relativeAccuracy;

    public double lowerBound;

    public double upperBound;

    public double initialValue;

    /**
     * Created in the constructor and reassigned in every setup from its own withMaxCount/withStart
     * results, so the limit and the count of zero apply per solve call.
     */
    public EvaluationCounter evaluationCounter;

    @Override
    public double solve(final int maxEval, final FUNC f, final double min, final double max) {
        // With no start value the midpoint is used: min 2 and max 10 give 2 + 0.5 * 8 = 6.
        return solve(maxEval, f, min, max, min + 0.5 * (max - min));
    }

    /**
     * Pairs the given absolute accuracy with relative accuracy 1e-14 and function value accuracy
     * 1e-15.
     */
    public AbstractSolver(final double absoluteAccuracy) {
        this(DEFAULT_RELATIVE_ACCURACY,
                absoluteAccuracy,
                DEFAULT_FUNCTION_VALUE_ACCURACY);
    }

    private static final double DEFAULT_FUNCTION_VALUE_ACCURACY = 1e-15;
    private static final double DEFAULT_RELATIVE_ACCURACY = 1e-14;


    public double computeValue(final double point)
            throws TooManyEvaluationsException {
        // Counts before evaluating, so the call that would pass the limit throws without calling
        // the function; function is only set by setup, so this needs a prior setup.
        increment();
        return function.value(point);
    }

    public void increment()
            throws TooManyEvaluationsException {
        try {
            evaluationCounter.increment();
        } catch (final MaxCountExceededException e) {
            // Rethrown with the counter's maximum so callers see the solver-level exception that
            // solve declares.
            throw new TooManyEvaluationsException(e.getMax());
        }
    }

    public void setup(final int maxEval,
                      final FUNC f,
                      final double min,
                      final double max,
                      final double startValue)
            throws NullArgumentException {

        // Checked before any field is written, so a null function leaves the previous solve's
        // state untouched.
        NullChecker.check(f);

        this.lowerBound  = min;
        this.upperBound  = max;
        this.initialValue = startValue;
        this.function = f;

        this.evaluationCounter = evaluationCounter.withMaxCount(maxEval).withStart(0);
    }

    public abstract double doSolve()
            throws TooManyEvaluationsException,
            NoBracketingException;

    public AbstractSolver(final double relativeAccuracy,
                          final double absoluteAccuracy,
                          final double functionValueAccuracy) {
        this.absoluteAccuracy      = absoluteAccuracy;
        this.relativeAccuracy      = relativeAccuracy;
        this.functionValueAccuracy = functionValueAccuracy;
        this.evaluationCounter = EvaluationCounter.create();
    }

    public double getAbsoluteAccuracy() {
        return absoluteAccuracy;
    }

    public double getRelativeAccuracy() {
        return relativeAccuracy;
    }

    public double getFunctionValueAccuracy() {
        return functionValueAccuracy;
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public double getInitialValue() {
        return initialValue;
    }

    public double solve(final int maxEval,
                        final FUNC f,
                        final double min,
                        final double max,
                        final double startValue)
            throws TooManyEvaluationsException,
            NoBracketingException {

        // Must run first, because doSolve reads the function, bounds, start value and counter that
        // setup stores.
        setup(maxEval, f, min, max, startValue);

        return doSolve();
    }

    public void checkInterval(final double lower,
                              final double upper,
                              final double initial)
            throws NumberIsTooLargeException {
        IntervalChecker.check(lower, upper, initial);
    }
}
