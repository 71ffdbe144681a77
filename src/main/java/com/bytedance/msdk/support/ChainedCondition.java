/*
 * Conditions link to a parent, and check passes only when every ancestor and then this condition
 * report expired. Progress and check results are forwarded up the chain so each ancestor sees
 * them.
 */
package com.bytedance.msdk.support;

public abstract class ChainedCondition {
    public ChainedCondition parent;

    public ChainedCondition() {
    }

    public ChainedCondition(ChainedCondition parent) {
        this.parent = parent;
    }

    /**
     * Math.min against Integer.MAX_VALUE leaves the parent's value unchanged, so this yields the
     * parent's interval, or Integer.MAX_VALUE when there is no parent.
     */
    public int getIntervalMillis() {
        return Math.min(Integer.MAX_VALUE, parent == null ? Integer.MAX_VALUE : parent.getIntervalMillis());
    }

    public abstract boolean isExpired();

    /**
     * check does not call this; callers report the outcome here so subclasses can record it, and
     * the base forwards it to the parent.
     */
    public void onChecked(boolean result) {
        if (parent != null) {
            parent.onChecked(result);
        }
    }

    // the parent chain must pass before this condition is evaluated
    public final boolean check() {
        return (parent == null || parent.check())
                && isExpired();
    }

    public void setProgress(int progress) {
        if (parent != null) {
            parent.setProgress(progress);
        }
    }
}
