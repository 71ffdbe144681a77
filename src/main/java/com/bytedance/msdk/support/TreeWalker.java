package com.bytedance.msdk.support;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Forwards enter and exit events to the visitor registered for the exact current path, or to root
 * when no registered visitor is open. Enter and exit calls must be balanced, since exit pops
 * pathStack.
 */
public class TreeWalker implements DirectoryVisitor {

    public boolean atRoot;
    public DirectoryVisitor root;
    public String currentPath;
    public ArrayList<String> pathStack;
    public ArrayList<DirectoryVisitor> nodeStack;
    public HashMap<String, DirectoryVisitor> nodesByPath;

    public TreeWalker() {
        this.atRoot = true;
        this.currentPath = "/";
        this.pathStack = new ArrayList<String>();
        this.nodeStack = new ArrayList<DirectoryVisitor>();
        this.nodesByPath = new HashMap<String, DirectoryVisitor>();
    }

    @Override
    public void exitDirectory(DirectoryElement directory) {
        // This check runs before the path is popped, while currentPath still names the directory
        // being exited. Its node is popped from nodeStack before it is notified.
        if (nodesByPath != null && nodesByPath.containsKey(currentPath)) {
            // Tell the node registered for this path that we are exiting it
            DirectoryVisitor node = nodesByPath.get(currentPath);
            nodeStack.remove(nodeStack.size() - 1);
            node.exitDirectory(directory);
        } else if (nodeStack.isEmpty() && root != null) {
            // Tell the root node that we are exiting a directory
            root.exitDirectory(directory);
        }

        // Pop the path stack
        currentPath = pathStack.remove(pathStack.size() - 1);

        if (pathStack.size() == 0) {
            // We are at the root again
            atRoot = true;
        }
    }

    @Override
    public void enterDirectory(DirectoryElement directory) {
        ElementDescriptor descriptor = directory.getDescriptor();

        // Push the current name on the path stack
        pathStack.add(currentPath);

        // Create the next current name
        if (atRoot) {
            // Append the directory name directly after the root
            currentPath += descriptor.getName();
            atRoot = false;
        } else {
            // Add the directory to the current path
            currentPath += ("/" + descriptor.getName());
        }

        if (nodesByPath != null && nodesByPath.containsKey(currentPath)) {
            // Tell the node registered for this path that we are entering it
            DirectoryVisitor node = nodesByPath.get(currentPath);
            nodeStack.add(node);
            node.enterDirectory(directory);
        } else if (nodeStack.isEmpty() && root != null) {
            // Tell the root node that we are entering a directory
            root.enterDirectory(directory);
        }
    }

}
