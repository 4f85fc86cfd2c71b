/*
 * Resolves how a layout block breaks at a given vertical position and keeps the outcome for
 * getItem and getResultCode, which report the most recent resolve call. Boxes of element type 32
 * are first laid out into lines, using one LineLayoutEngine created on first use and then reused;
 * other blocks are treated as container nodes.
 */
package com.belvovio.signature.internal.fields;

final class FrameLayoutResolver {
    private BlockLayoutNode item;
    private int resultCode;
    private LineLayoutEngine factory;

    final BlockLayoutNode getItem() {
        return this.item;
    }

    final int getResultCode() {
        return this.resultCode;
    }

    final void resolve(BlockLayoutNode node, int position, boolean allowSplit) throws Exception {
        if (node.getElementType() == 32) {
            ContainerBox box = (ContainerBox)node;
            if (this.factory == null) {
                this.factory = new LineLayoutEngine();
            }

            this.item = this.factory.layoutLines(box, position);
            if (box.isActive()) {
                // The position passed on is relative to the laid-out item's top, so position 300
                // with an item Y of 120 gives 180; an inactive box yields code 0.
                this.resultCode = ShapeUtils.resolveBoxBreak((ContainerBox)this.item, position - this.item.getY(), allowSplit);
            } else {
                this.resultCode = 0;
            }
        } else {
            ContainerNode containerNode = (ContainerNode)node;
            this.item = containerNode;
            if (ShapeUtils.isForcedBreak(containerNode)) {
                // A forced break skips the break computation and reports code 9.
                this.resultCode = 9;
            } else {
                this.resultCode = ShapeUtils.resolveNodeBreak(containerNode, position - this.item.getY(), allowSplit);
                // Code 5 also invalidates the node's layout with flags 5 before returning.
                if (this.resultCode == 5) {
                    containerNode.invalidateLayout(5);
                }
            }
        }

    }
}
