/*
 * Places a node at an origin taken from its computed values and stacks all of its children on that
 * same origin. It grows the node's offset when a child's padding is larger than the node's. Both
 * flag methods report true, and layoutChildren returns true whenever it completes.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

class ConnectorBoundsCalculator extends LayoutAlgorithm {
    @Override
    public boolean isFixed() {
        return true;
    }

    @Override
    public boolean isUnset() {
        return true;
    }

    @Override
    public boolean layoutChildren(LayoutNode2 node) {
        // X starts from value 61 and adds value 63 only when both are set; Y does the same with
        // values 15 and 17.
        node.getMetrics().setX(node.getComputed(61));

        if (node.hasValue(61) && node.hasValue(63)) {
            node.getMetrics().setX(node.getMetrics().getX() + node.getComputed(63));
        }

        node.getMetrics().setY(node.getComputed(15));

        if (node.hasValue(15) && node.hasValue(17)) {
            node.getMetrics().setY(node.getMetrics().getY() + node.getComputed(17));
        }

        Iterator<LayoutNode2> iterator = node.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode2 child = (LayoutNode2) iterator.next();

                ConnectionSite bounds = child.getMetrics();
                // Every child gets the parent's final X and Y, so all children overlap at one
                // point.
                bounds.setX(node.getMetrics().getX());
                bounds.setY(node.getMetrics().getY());

                //expand parent as necessary to encompass child node borders
                if (child.getPadding().getHorizontal() > node.getPadding().getHorizontal()) {
                    node.addOffset(new Vector2D(child.getPadding().getHorizontal(), node.getPadding().getVertical()));
                }

                // Example: parent padding 2×3 and child padding 5×1 give addOffset(5, 3) above;
                // this vertical test then fails because 1 is not greater than 3.
                if (child.getPadding().getVertical() > node.getPadding().getVertical()) {
                    node.addOffset(new Vector2D(node.getPadding().getHorizontal(), child.getPadding().getVertical()));
                }
            }
        } finally {
            if (com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.isAssignable(iterator,
                    com.belvovio.signature.internal.core.api.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.core.api.slides.ms.System.Disposable) iterator).dispose();
            }
        }
        return true;
    }
}
