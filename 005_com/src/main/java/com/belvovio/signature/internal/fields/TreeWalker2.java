/*
 * Drives a range walk through advance and calls one of four hooks, empty here, each time the
 * current node changes. Subclasses override the hooks and can call stop() to end traverse early.
 * Whether the walk descends into a composite depends on whether it contains the range's end node.
 */
package com.belvovio.signature.internal.fields;

/**
 * Walks a node range and calls hooks for composite and leaf nodes.
 */
class TreeWalker2 extends TreeWalker {
    private boolean stopped;

    protected TreeWalker2(BarcodeResult range) {
        super(range, true);
    }

    protected final void traverse() throws Exception {
        // Reset on entry, so traverse can be run again after an earlier stop().
        this.stopped = false;

        boolean descend = true;
        Node4 lastNode = null;
        while (!this.stopped && advance(descend, false)) {
            // Hooks fire only when the current node differs from the one last handled, so a node
            // seen again on the next advance is not handled twice.
            if (lastNode != this.getCurrentNode()) {
                // At an end position, only a composite for which containsNode(range start node,
                // current) holds triggers onNodeSkipped.
                if (this.getPosition().isEnd()) {
                    if (this.getCurrentNode().isComposite()
                            && ShapeUtils.containsNode(this.getRange().getStartPosition().getNode(), this.getCurrentNode())) {
                        this.onNodeSkipped();
                    }
                } else if (this.getCurrentNode().isComposite()) {
                    // If containsNode(range end node, current) is false, onLeaveComposite runs and
                    // the next advance does not descend; otherwise onEnterComposite runs and
                    // descent continues.
                    if (!ShapeUtils.containsNode(this.getRange().getEndPosition().getNode(), this.getCurrentNode())) {
                        this.onLeaveComposite();
                        descend = false;
                    } else {
                        this.onEnterComposite();
                        descend = true;
                    }
                } else {
                    // Leaves get onLeaf, and the next advance does not descend.
                    this.onLeaf();
                    descend = false;
                }

                lastNode = this.getCurrentNode();
            }
        }
    }

    protected void onNodeSkipped() {
    }

    protected void onLeaveComposite() throws Exception {
    }

    protected void onEnterComposite() throws Exception {
    }

    protected void onLeaf() throws Exception {
    }

    protected final void stop() {
        this.stopped = true;
    }
}
