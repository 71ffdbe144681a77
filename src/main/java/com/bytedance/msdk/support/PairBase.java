/*
 * Abstract, empty subclass of PairHolder that only passes its type parameter through.
 */
package com.bytedance.msdk.support;

public abstract class PairBase<PAIR> extends PairHolder<PAIR> {
}
