/*
 * A plain link record: each anchor knows the widget that owns it and, optionally, the anchor it is
 * joined to.
 */
package unnamed;

/**
 * One end of a widget, connected to an anchor of another widget.
 */
public class ConstraintAnchor {

    public final ConstraintWidget mOwner;
    /**
     * Null means unconnected; a link runs one way only, and the target need not point back.
     */
    public ConstraintAnchor mTarget;

    public ConstraintAnchor(ConstraintWidget owner) {
        mOwner = owner;
    }
}
