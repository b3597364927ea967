/*
 * Plain per-orientation chain state with no logic of its own: the tests fill in the anchors,
 * sizing mode and weights, and WidgetChain.resolve writes the next-widget links back into the two
 * widget arrays.
 */
package unnamed;

/**
 * A widget of a chain. The arrays hold one entry per orientation (0 horizontal, 1 vertical);
 * mListAnchors holds the begin and end anchors of orientation 0, then those of orientation 1.
 */
public class ConstraintWidget {

    public enum DimensionBehaviour { FIXED, MATCH_CONSTRAINT }

    /**
     * Anchor orientation*2 is the begin and orientation*2+1 the end, so a vertical chain uses
     * entries 2 and 3; all four anchors are owned by this widget.
     */
    public ConstraintAnchor[] mListAnchors = { new ConstraintAnchor(this),
            new ConstraintAnchor(this), new ConstraintAnchor(this), new ConstraintAnchor(this) };
    public DimensionBehaviour[] mListDimensionBehaviors =
            { DimensionBehaviour.FIXED, DimensionBehaviour.FIXED };
    public int[] mResolvedMatchConstraintDefault = new int[2];
    public float[] mWeight = new float[2];
    /**
     * Null until a chain resolve fills it in, and null again wherever the walk stopped.
     */
    public ConstraintWidget[] mNextChainWidget = new ConstraintWidget[2];
    public ConstraintWidget[] mListNextMatchConstraintsWidget = new ConstraintWidget[2];
    // 0 is visible, 8 is gone
    private int visibility;

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
