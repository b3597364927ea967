/*
 * Walks a chain of constraint-layout widgets along one axis, starting from an owner widget. It
 * records what later layout steps read: first and last visible widgets, match-constraint widgets
 * with their weights, and the head to start from. The constructor only stores owner, axis and
 * direction, and resolve runs the walk once. The walk rewrites each visited widget's
 * mNextChainWidget and mListNextMatchConstraintsWidget entries for this axis, threading two linked
 * lists through the widgets themselves. A widget joins only if the previous widget's end anchor
 * targets it and its own start anchor targets back, so a one-sided connection ends the walk.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Represents a Chain.
 */
public class WidgetChain {

    /**
     * Match-constraint widgets whose resolved default is 0 or 3, in chain order; stays null when
     * none qualify.
     */
    protected ArrayList<ConstraintWidget> widgets;
    protected ConstraintWidget firstVisible;
    /**
     * Counts visible match-constraint widgets with default 0, 2 or 3, so it can be larger than the
     * size of widgets.
     */
    protected int matchCount;
    /**
     * Sums positive weights only, e.g. weights 2, -1 and 3 give 5.
     */
    protected float totalWeight;
    /**
     * Counts every visited widget, gone ones included.
     */
    protected int iterations;
    /**
     * First and last entries of the match-constraint list linked through
     * mListNextMatchConstraintsWidget.
     */
    protected ConstraintWidget firstMatch;
    protected ConstraintWidget tail;
    protected ConstraintWidget lastVisible;
    /**
     * The widget where the walk stopped, whether gone or not, unlike lastVisible.
     */
    protected ConstraintWidget lastVisited;
    protected ConstraintWidget owner;
    private int orientation;
    protected boolean hasPositiveWeight;
    protected boolean hasNegativeWeight;
    /**
     * Set to lastVisited for a horizontal RTL chain and to the owner otherwise.
     */
    protected ConstraintWidget head;
    /**
     * True only when one qualifying widget has a negative weight and another a non-negative one; a
     * weight of zero counts as positive.
     */
    protected boolean hasMixedWeights;
    private boolean isRtl = false;

    /*
    * Builds the chain on the first call only; later calls do nothing.
    * */
    public void resolve() {
        if (!resolved) {
            buildChain();
        }
        resolved = true;
    }

    private boolean resolved;

    public WidgetChain(ConstraintWidget owner, int orientation, boolean isRtl) {
        totalWeight = 0.0f;
        this.owner = owner;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }

    /**
     * Gone widgets (visibility 8) never qualify, and default 2 is left out here even though
     * buildChain counts it in matchCount.
     */
    private static boolean isMatchConstrained(ConstraintWidget widget, int orientation) {
        return (widget.getVisibility() != 8
                && widget.mListDimensionBehaviors[orientation]
                == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && (widget.mResolvedMatchConstraintDefault[orientation] == 0
                || widget.mResolvedMatchConstraintDefault[orientation] == 3));
    }

    private void buildChain() {
        // Anchors come in start/end pairs per axis, so orientation 0 uses indexes 0 and 1 and
        // orientation 1 uses 2 and 3.
        int offset = orientation * 2;

        ConstraintWidget last = this.owner;
        ConstraintWidget current = this.owner;
        boolean done = false;

        // Walk the chain along the end anchors until a widget has no connected successor
        while (!done) {
            iterations++;
            ConstraintWidget next = null;

            // Cleared before relinking, so the last widget of the chain ends both lists with null.
            current.mNextChainWidget[orientation] = null;
            current.mListNextMatchConstraintsWidget[orientation] = null;

            // 8 marks a gone widget
            if (current.getVisibility() != 8) {
                if (firstVisible == null) {
                    firstVisible = current;
                }

                lastVisible = current;

                if (current.mListDimensionBehaviors[orientation]
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                        && (current.mResolvedMatchConstraintDefault[orientation] == 0
                        || current.mResolvedMatchConstraintDefault[orientation] == 3
                        || current.mResolvedMatchConstraintDefault[orientation] == 2)) {
                    matchCount++;
                    float weight = current.mWeight[orientation];
                    if (weight > 0) {
                        totalWeight += current.mWeight[orientation];
                    }
                    if (isMatchConstrained(current, orientation)) {
                        if (weight < 0) {
                            hasNegativeWeight = true;
                        } else {
                            hasPositiveWeight = true;
                        }
                        if (widgets == null) {
                            widgets = new ArrayList<>();
                        }
                        widgets.add(current);
                    }
                    if (firstMatch == null) {
                        firstMatch = current;
                    }
                    if (tail != null) {
                        tail.mListNextMatchConstraintsWidget[orientation] = current;
                    }
                    tail = current;
                }
            }
            // Skipped on the first pass, where last and current are both the owner, so the owner
            // never links to itself.
            if (last != current) {
                last.mNextChainWidget[orientation] = current;
            }

            ConstraintAnchor nextAnchor = current.mListAnchors[offset + 1].mTarget;
            if (nextAnchor != null) {
                ConstraintWidget nextWidget = nextAnchor.mOwner;
                // Both directions must agree: B follows A only if A's end targets B and B's start
                // targets A.
                if (nextWidget.mListAnchors[offset].mTarget != null) {
                    if (nextWidget.mListAnchors[offset].mTarget.mOwner == current) {
                        next = nextWidget;
                    }
                }
            }
            // With no successor the loop stops with current still on the final widget, which then
            // becomes lastVisited.
            if (next == null) {
                next = current;
                done = true;
            }
            last = current;
            current = next;
        }
        lastVisited = current;
        // In a horizontal RTL chain the walk order is the reverse of the layout direction, so the
        // head is the far end.
        if (this.orientation == 0
                && this.isRtl) {
            head = lastVisited;
        } else {
            head = this.owner;
        }
        hasMixedWeights = hasPositiveWeight && hasNegativeWeight;
    }
}
