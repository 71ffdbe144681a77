package com.bytedance.msdk.support;

/**
 * Visits the directories of a tree.
 */
public interface DirectoryVisitor {
    void enterDirectory(DirectoryElement directory);

    void exitDirectory(DirectoryElement directory);
}
