/*
 * Abstract SolverItem base that hands its weight to AbstractSolver over SolverInput.
 */
package com.bytedance.msdk.support;

public abstract class AbstractWeightedItem extends AbstractSolver<SolverInput> implements SolverItem {
    public AbstractWeightedItem(double weight) {
        super(weight);
    }
}
