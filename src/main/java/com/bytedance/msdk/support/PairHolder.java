package com.bytedance.msdk.support;

/**
 * Holds a pair.
 */
public abstract class PairHolder<PAIR> {
}
