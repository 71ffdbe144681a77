package com.bytedance.msdk.support;

/**
 * A directory of a tree.
 */
public interface DirectoryElement {
    ElementDescriptor getDescriptor();
}
