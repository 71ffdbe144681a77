/*
 * Region contract over a commons-math Space: emptiness checks, splitting by a Divider into a
 * RegionBoundary pair, copying and union. RegionBoundary keeps the two parts of a split and
 * reports which sides are occupied.
 */
package com.bytedance.msdk.support;

import org.apache.commons.math3.geometry.Space;
import org.apache.commons.math3.geometry.partitioning.Side;

public interface Region<S extends Space> {
    Divider<S> getDivider();

    boolean isEmpty();

    Region.RegionBoundary<S> split(Divider<S> divider);

    Region<S> copySelf();

    Region<S> union(Region<S> other);

    class RegionBoundary<U extends Space> {
        public final Region<U> first;
        public final Region<U> second;

        public RegionBoundary(Region<U> a, Region<U> b) {
            this.first = a;
            this.second = b;
        }

        public Region<U> getFirst() {
            return this.first;
        }

        public Region<U> getSecond() {
            return this.second;
        }

        /**
         * A null part counts as empty. Both parts present gives BOTH, only first gives PLUS, only
         * second gives MINUS, and neither gives HYPER; for example, an empty first and a non-empty
         * second yield MINUS.
         */
        public Side getSide() {
            if (this.first == null || this.first.isEmpty()) {
                return this.second != null && !this.second.isEmpty() ? Side.MINUS : Side.HYPER;
            } else {
                return this.second != null && !this.second.isEmpty() ? Side.BOTH : Side.PLUS;
            }
        }
    }
}
