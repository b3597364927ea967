/*
 * Builds short chains of ConstraintWidget by hand and checks what WidgetChain.resolve records: the
 * first and last visible widgets, the last widget walked, the head, the match-constraint count and
 * weight total, and the next-widget links it writes into each widget. link sets anchor targets
 * directly, so a test can join widgets in one direction or both and see where the walk stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class WidgetChainTest {

    /**
     * A widget that stretches horizontally with the given weight and resolved default; its
     * vertical behaviour stays FIXED.
     */
    private static ConstraintWidget match(float weight, int matchDefault) {
        ConstraintWidget widget = new ConstraintWidget();
        widget.mListDimensionBehaviors[0] = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        widget.mWeight[0] = weight;
        widget.mResolvedMatchConstraintDefault[0] = matchDefault;
        return widget;
    }

    /** Links each widget's end anchor to the next one's begin anchor, and back when bothWays. */
    private static void link(int orientation, boolean bothWays, ConstraintWidget... chain) {
        for (int i = 0; i + 1 < chain.length; i++) {
            // For orientation 0, widget i's anchor 1 (end) targets widget i+1's anchor 0 (begin);
            // orientation 1 uses anchors 3 and 2.
            chain[i].mListAnchors[orientation * 2 + 1].mTarget = chain[i + 1].mListAnchors[orientation * 2];
            if (bothWays) {
                chain[i + 1].mListAnchors[orientation * 2].mTarget = chain[i].mListAnchors[orientation * 2 + 1];
            }
        }
    }

    @Test
    public void resolvesAChainLinkedBothWays() {
        ConstraintWidget first = match(2, 0);
        ConstraintWidget gone = new ConstraintWidget();
        gone.setVisibility(8);
        ConstraintWidget negative = match(-1, 3);
        ConstraintWidget last = match(3, 2);
        // Chain: first (weight 2), gone, negative (weight -1), last (weight 3).
        link(0, true, first, gone, negative, last);
        // The third argument is false here; the next test shows that true makes the last widget
        // the head of a horizontal chain.
        WidgetChain chain = new WidgetChain(first, 0, false);
        chain.resolve();

        assertSame(first, chain.firstVisible);
        assertSame(last, chain.lastVisible);
        assertSame(last, chain.lastVisited);
        assertSame(first, chain.head);
        // Three widgets stretch; the gone widget is not counted.
        assertEquals(3, chain.matchCount);
        // 2 + 3 = 5: the weight of -1 adds nothing.
        assertEquals(5f, chain.totalWeight, 0f);
        // The gone widget is left out.
        assertEquals(Arrays.asList(first, negative), chain.widgets);
        // The match-constraint links skip the gone widget: first, then negative, then last.
        assertSame(negative, first.mListNextMatchConstraintsWidget[0]);
        assertSame(last, negative.mListNextMatchConstraintsWidget[0]);
        // The plain next-widget link still includes the gone widget.
        assertSame(gone, first.mNextChainWidget[0]);
        assertSame(last, negative.mNextChainWidget[0]);
        // Set weights next to the unset -1 count as mixed.
        assertTrue(chain.hasMixedWeights);

        // A second resolve gives the same count, and iterations is 4, one per widget walked, so
        // the counters start over on each resolve.
        chain.resolve();
        assertEquals(3, chain.matchCount);
        assertEquals(4, chain.iterations);
    }

    @Test
    public void headIsTheLastWidgetOnlyForAnRtlHorizontalChain() {
        ConstraintWidget first = new ConstraintWidget();
        ConstraintWidget last = new ConstraintWidget();
        link(0, true, first, last);
        // Linked in both orientations so each chain has two widgets.
        link(1, true, first, last);
        WidgetChain horizontal = new WidgetChain(first, 0, true);
        horizontal.resolve();
        assertSame(last, horizontal.head);
        WidgetChain vertical = new WidgetChain(first, 1, true);
        vertical.resolve();
        assertSame(last, vertical.lastVisited);
        // RTL changes the head only for a horizontal chain.
        assertSame(first, vertical.head);
    }

    @Test
    public void aOneWayLinkEndsTheChain() {
        ConstraintWidget first = match(1, 0);
        ConstraintWidget second = match(1, 0);
        // One-way link: second's begin anchor does not point back, so the walk ends at first.
        link(0, false, first, second);
        WidgetChain chain = new WidgetChain(first, 0, false);
        chain.resolve();
        assertSame(first, chain.lastVisited);
        assertEquals(1, chain.matchCount);
        assertNull(first.mNextChainWidget[0]);
        // With only one widget counted there is nothing to mix.
        assertFalse(chain.hasMixedWeights);
    }
}
