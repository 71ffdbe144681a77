/*
 * Builds one Path from the path contents that come before it in a content list. absorbContent must
 * run first: it walks the iterator back past this object, removes each PathProvider it finds and
 * keeps it in pathContents, nearest one first. setContents passes its lists on to those providers.
 * getPath then either appends all their paths or combines them with Path.op, as chosen by the mode
 * from mergePaths.wWwWwwWw(). The three Path fields are reused on every call, so each getPath
 * overwrites the Path returned last time.
 */
package com.bytedance.msdk.support;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Combines the paths of the contents before it using the path operations available since KitKat.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathMerger implements PathProvider, ContentAbsorber {

    public final Path tempPath = new Path();
    public final Path otherPaths = new Path();
    public final Path resultPath = new Path();
    public final List<PathProvider> pathContents = new ArrayList<>();
    public final MergePaths mergePaths;

    /**
     * Path.op needs API 19, so construction throws IllegalStateException below it, before
     * WWwWwWWw() is called on the argument and the argument is stored.
     */
    public PathMerger(MergePaths mergePaths) {
        if (Build.VERSION.SDK_INT < 19) {
            throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
        }
        mergePaths.WWwWwWWw();
        this.mergePaths = mergePaths;
    }

    @Override
    public Path getPath() {
        // resultPath is cleared first because it is reused, and a mode that matches no case leaves
        // it empty.
        resultPath.reset();
        switch (mergePaths.wWwWwwWw()) {
            case Merge:
                mergeChildren();
                break;
            case Add:
                combine(Path.Op.UNION);
                break;
            case Subtract:
                combine(Path.Op.REVERSE_DIFFERENCE);
                break;
            case Intersect:
                combine(Path.Op.INTERSECT);
                break;
            case ExcludeIntersections:
                combine(Path.Op.XOR);
                break;
        }
        return resultPath;
    }

    /**
     * For a list of A, B and then this, the first loop stops with the cursor just before this, and
     * the second collects B and then A. If this is not in the list, the first loop runs to the
     * start and nothing is collected.
     */
    @Override
    public void absorbContent(ListIterator<Content> contentsIterator) {
        // Move the iterator back to this content.
        while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {}

        // Remove and collect the path contents before this content.
        while (contentsIterator.hasPrevious()) {
            Content content = contentsIterator.previous();
            if (content instanceof PathProvider) {
                pathContents.add((PathProvider) content);
                // The remove call is allowed here because it comes straight after previous().
                contentsIterator.remove();
            }
        }
    }

    /**
     * Only the absorbed providers get these lists; this object itself keeps neither of them.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < pathContents.size(); i++) {
            pathContents.get(i).setContents(contentsBefore, contentsAfter);
        }
    }

    /**
     * Appends each child path with no boolean operation, so overlaps stay as they are, and an
     * empty list gives an empty path.
     */
    public final void mergeChildren() {
        for (int i = 0; i < pathContents.size(); i++) {
            resultPath.addPath(pathContents.get(i).getPath());
        }
    }

    /**
     * Needs at least one absorbed provider, since get(0) throws on an empty list. The nearest
     * provider becomes the first operand, and all the others are added into otherPaths.
     */
    @TargetApi(19)
    public final void combine(Path.Op op) {
        otherPaths.reset();
        tempPath.reset();
        for (int i = pathContents.size() - 1; i >= 1; i--) {
            PathProvider content = pathContents.get(i);
            // The Path from each child of a group has the group's transform applied to it before
            // it is added.
            if (content instanceof PathGroup) {
                PathGroup group = (PathGroup) content;
                List<PathProvider> paths = group.getContents();
                for (int j = paths.size() - 1; j >= 0; j--) {
                    Path path = paths.get(j).getPath();
                    path.transform(group.getTransform());
                    otherPaths.addPath(path);
                }
            } else {
                otherPaths.addPath(content.getPath());
            }
        }

        PathProvider pathContent = pathContents.get(0);
        if (pathContent instanceof PathGroup) {
            PathGroup group = (PathGroup) pathContent;
            List<PathProvider> paths = group.getContents();
            for (int j = 0; j < paths.size(); j++) {
                Path path = paths.get(j).getPath();
                path.transform(group.getTransform());
                tempPath.addPath(path);
            }
        } else {
            // The set call replaces tempPath rather than adding to it, because tempPath holds only
            // this one provider's path.
            tempPath.set(pathContent.getPath());
        }

        // The result is tempPath op otherPaths. For A, B and then this, tempPath is B and
        // otherPaths is A, so Subtract, which uses REVERSE_DIFFERENCE, gives A minus B.
        resultPath.op(tempPath, otherPaths, op);
    }
}
