/*
 * Represents a set of points on the real line as a binary space partition whose leaves carry
 * Boolean inside attributes, and lists its intervals as {lower, upper} double pairs. Cuts are
 * DirectedPoint hyperplanes, and whether a cut is direct decides which child lies below the cut
 * point and which lies above. The child, leaf, predecessor and successor helpers all build on that
 * choice. The iterator starts at the highest boundary found by getLastNode and steps downward with
 * predecessor, so intervals come out from highest to lowest, with unbounded ends given as
 * infinities.
 */
package com.bytedance.msdk.support;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.commons.math3.geometry.euclidean.oned.Euclidean1D;

public class IntervalBspTree extends BspRegion<Euclidean1D, Euclidean1D> implements Iterable<double[]> {
  public class IntervalIterator implements Iterator<double[]> {
    /**
     * This is set before the constructor body runs, and it is null when the root has no cut or
     * when no node starts or ends an interval.
     */
    public BspNode<Euclidean1D> current = getLastNode();
    public double[] next;

    public IntervalIterator() {
      if (this.current == null) {
        // With no boundary the region is all or nothing, so the attribute of the leaf that
        // normalize reaches tells whether the whole line is inside.
        if (((Boolean) normalize(IntervalBspTree.this.getTree(false)).getAttribute()).booleanValue()) {
          this.next = new double[]{Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY};
        } else {
          this.next = null;
        }
      } else if (isStartBoundary(this.current)) {
        this.next = new double[]{getUpperBoundary(this.current), Double.POSITIVE_INFINITY};
      } else {
        advance();
      }
    }

    // Walks backwards from the current node to the next end boundary and its matching start boundary.
    public final void advance() {
      BspNode<Euclidean1D> node;
      for (node = this.current; node != null && !isEndBoundary(node); node = predecessor(node)) {
      }
      if (node == null) {
        this.current = null;
        this.next = null;
        return;
      }
      // The nearest start below the end gives the lower bound. For [1, 3] and [5, +inf), stepping
      // down from 5 reaches end 3 and then start 1, which yields {1, 3}.
      BspNode<Euclidean1D> other = node;
      while (other != null && !isStartBoundary(other)) {
        other = predecessor(other);
      }
      if (other != null) {
        this.next = new double[]{getUpperBoundary(other), getUpperBoundary(node)};
        this.current = other;
      } else {
        // Without a start below, the interval reaches down to negative infinity, and a null
        // current makes the next advance end the iteration.
        this.next = new double[]{Double.NEGATIVE_INFINITY, getUpperBoundary(node)};
        this.current = null;
      }
    }

    @Override
    public boolean hasNext() {
      return this.next != null;
    }

    @Override
    public double[] next() {
      if (this.next == null) {
        throw new NoSuchElementException();
      }
      // next is always found one step ahead, so hasNext only checks it; the pair returned here is
      // the one found before this call advances.
      double[] interval = this.next;
      advance();
      return interval;
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  public IntervalBspTree(double tolerance) {
    super(tolerance);
  }

  public IntervalBspTree(BspNode<Euclidean1D> root, double tolerance) {
    super(root, tolerance);
  }

  // Leaf reached by stepping to the lower child once, then following upper children.
  public final BspNode<Euclidean1D> findLowest(BspNode<Euclidean1D> node) {
    BspNode<Euclidean1D> lower = getLowerBoundary(node);
    while (lower.getCut() != null) {
      lower = getUpperNode(lower);
    }
    return lower;
  }

  // Leaf reached by stepping to the upper child once, then following lower children.
  public final BspNode<Euclidean1D> findHighest(BspNode<Euclidean1D> node) {
    BspNode<Euclidean1D> upper = getUpperNode(node);
    while (upper.getCut() != null) {
      upper = getLowerBoundary(upper);
    }
    return upper;
  }

  public final BspNode<Euclidean1D> getLastNode() {
    // This begins at the parent of the highest leaf and walks predecessors until it reaches a node
    // that starts or ends an interval, skipping cuts that have the same attribute on both sides.
    BspNode<Euclidean1D> lastNode = getTree(false);
    if (lastNode.getCut() == null) {
      return null;
    }
    lastNode = normalize(lastNode).getParent();
    while (lastNode != null && !isEndBoundary(lastNode) && !isStartBoundary(lastNode)) {
      lastNode = predecessor(lastNode);
    }
    return lastNode;
  }

  public final BspNode<Euclidean1D> normalize(BspNode<Euclidean1D> node) {
    if (node.getCut() == null) {
      return node;
    }
    // This follows successors to the last internal node in order and then takes the leaf above it,
    // which is the highest leaf.
    BspNode<Euclidean1D> previous = null;
    BspNode<Euclidean1D> current = node;
    while (current != null) {
      previous = current;
      current = successor(current);
    }
    return findHighest(previous);
  }

  public final BspNode<Euclidean1D> getLowerBoundary(BspNode<Euclidean1D> node) {
    if (isInside(node)) {
      return node.getMinus();
    }
    return node.getPlus();
  }

  public final BspNode<Euclidean1D> getUpperNode(BspNode<Euclidean1D> node) {
    if (isInside(node)) {
      return node.getPlus();
    }
    return node.getMinus();
  }

  public final double getUpperBoundary(BspNode<Euclidean1D> node) {
    // A cut is required, so only internal nodes may be passed here.
    return ((DirectedPoint) node.getCut().getHyperplane()).getLocation().getX();
  }

  // Whether the hyperplane cutting this node is direct.
  public final boolean isInside(BspNode<Euclidean1D> node) {
    return ((DirectedPoint) node.getCut().getHyperplane()).isDirect();
  }

  /**
   * The root gives false, which stops the upward loops in successor and predecessor.
   */
  public final boolean isLeftChild(BspNode<Euclidean1D> node) {
    BspNode<Euclidean1D> parent = node.getParent();
    if (parent == null) {
      return false;
    }
    return node == getUpperNode(parent);
  }

  public final boolean isRightChild(BspNode<Euclidean1D> node) {
    BspNode<Euclidean1D> parent = node.getParent();
    if (parent == null) {
      return false;
    }
    return node == getLowerBoundary(parent);
  }

  public final boolean isStartBoundary(BspNode<Euclidean1D> node) {
    // A start has an inside leaf just above its cut and an outside leaf just below, and an end is
    // the reverse. Leaf attributes are cast to Boolean, so every leaf must carry one.
    if (((Boolean) findHighest(node).getAttribute()).booleanValue()) {
      return !((Boolean) findLowest(node).getAttribute()).booleanValue();
    }
    return false;
  }

  public final boolean isEndBoundary(BspNode<Euclidean1D> node) {
    if (((Boolean) findHighest(node).getAttribute()).booleanValue()) {
      return false;
    }
    if (((Boolean) findLowest(node).getAttribute()).booleanValue()) {
      return true;
    }
    return false;
  }

  public final BspNode<Euclidean1D> successor(BspNode<Euclidean1D> node) {
    BspNode<Euclidean1D> current;
    // If the side above is a subtree, the next cut is the parent of its lowest leaf. Otherwise
    // this climbs while the node is an above child, and the parent at the top is the next cut, or
    // null past the root.
    if (getUpperNode(node).getCut() != null) {
      return findHighest(node).getParent();
    }
    for (current = node; isLeftChild(current); current = current.getParent()) {
    }
    return current.getParent();
  }

  public final BspNode<Euclidean1D> predecessor(BspNode<Euclidean1D> node) {
    BspNode<Euclidean1D> current;
    // This mirrors successor, taking the parent of the highest leaf below, or climbing while the
    // node is a below child.
    if (getLowerBoundary(node).getCut() != null) {
      return findLowest(node).getParent();
    }
    for (current = node; isRightChild(current); current = current.getParent()) {
    }
    return current.getParent();
  }

  @Override
  public IntervalBspTree buildNew(BspNode<Euclidean1D> root) {
    return new IntervalBspTree(root, getTolerance());
  }

  @Override
  public Iterator<double[]> iterator() {
    return new IntervalIterator();
  }
}
