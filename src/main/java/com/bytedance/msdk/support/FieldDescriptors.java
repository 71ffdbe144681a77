/*
 * Holds a fixed two-element array of one primary and one secondary descriptor, each built with
 * FieldDescriptor.fromString.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class FieldDescriptors {
    public static final FieldDescriptor[] descriptors = {new PrimaryFieldDescriptor(FieldDescriptor.fromString("")),
            new SecondaryFieldDescriptor(FieldDescriptor.fromString(""))};

    }
