/*
 * Combines ProgressControl and AuxiliaryMarker into one interface that declares no members of its
 * own.
 */
package com.bytedance.msdk.support;

    public interface CombinedMarker  extends ProgressControl, AuxiliaryMarker {}
