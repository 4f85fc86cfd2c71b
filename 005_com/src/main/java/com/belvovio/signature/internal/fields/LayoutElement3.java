/*
 * Wraps a tree node as a positioned layout element. Its coordinates are the node's values in
 * thousandths divided by 1000, unless explicit X/Y overrides have been set. Two static helpers
 * create ParagraphBox or FieldRun elements according to node kind and have each render into a
 * RunVisitor: one walks sibling chains, the other walks property collections. For each visible
 * property, renderItems builds a rotation-plus-translation matrix from the source box. It calls
 * visitor.leaveBlock before rendering the property's node range and visitor.enterBlock after it,
 * and overrides each element's location with its node's packed coordinates.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;

class LayoutElement3 {
    TreeNode node;
    private Matrix matrix;
    /**
     * Starts as EmfPlusPoint.EMPTY and is replaced only in renderItems for object type 21537;
     * getClipBounds returns it.
     */
    private EmfPlusPoint bounds = EmfPlusPoint.EMPTY;
    /**
     * Boxed so that null means no override; getX and getY then fall back to the node coordinate
     * divided by 1000.
     */
    private Object offsetX;
    private Object offsetY;
    /**
     * renderSiblings continues from this node after render; while it is null the sibling walk
     * stops.
     */
    TreeNode next2;

    LayoutElement3(TreeNode p) {
        this.node = p;
    }

    /**
     * The base element emits nothing; subclasses that produce output override this.
     */
    void render(RunVisitor visitor) throws Exception {
    }

    long getPackedLocation() throws Exception {
        return Metrics.packLocation(this.getX(), this.getY());
    }

    /**
     * The low 32 bits are reinterpreted as the float bits of X and Y comes from Metrics.unpackY.
     * After this call both getters return these overrides instead of node-derived values.
     */
    void setPackedLocation(long location) {
        long packed = location;
        this.setOffsetX(Float.intBitsToFloat((int) packed));
        this.setOffsetY(Metrics.unpackY(location));
    }

    /**
     * Node coordinates are in thousandths, so a node X of 12500 yields 12.5.
     */
    float getX() throws Exception {
        if (offsetX != null)
            return (float) offsetX;
        return node.getX() / 1000.0f;
    }

    final void setOffsetX(float value) {
        this.offsetX = value;
    }

    float getY() throws Exception {
        if (offsetY != null)
            return (float) offsetY;
        return node.getY() / 1000.0f;
    }

    final void setOffsetY(float value) {
        this.offsetY = value;
    }

    float getWidth() throws Exception {
        return node.getWidth() / 1000.0f;
    }

    float getHeight() throws Exception {
        return node.getHeight() / 1000.0f;
    }

    /**
     * Combines the possibly overridden position with the size taken from the node.
     */
    final EmfPlusPoint getBounds() throws Exception {
        return new EmfPlusPoint(getX(), getY(), getWidth(), getHeight());
    }

    EmfPlusPoint getClipBounds() throws Exception {
        return this.bounds;
    }

    final Matrix getMatrix() {
        return matrix;
    }

    final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Shape nodes are resolved first; if resolution yields a different node the loop restarts with
     * it, so resolution repeats until a node resolves to itself. Kind 32 becomes a ParagraphBox
     * and every other kind a FieldRun.
     */
    static void renderSiblings(RunVisitor visitor, TreeNode node) throws Exception {
        while (node != null) {
            TreeNode sibling = node;
            sibling = ShapeUtils.isShapeNode(sibling) ? ((LayoutElement2) sibling.getElement()).resolve(sibling) : sibling;
            if (sibling != node) {
                node = sibling;
                continue;
            }

            LayoutElement3 layout;
            switch (node.getKind()) {
                case 32:
                    layout = new ParagraphBox(node);
                    break;
                default:
                    layout = new FieldRun(node);
                    break;
            }

            layout.render(visitor);
            node = layout.next2;
        }
    }

    /**
     * A null collection is a no-op; hidden items and items of object type 25604 are skipped.
     */
    static void renderItems(RunVisitor visitor, Iterable iterable) throws Exception {
        if (iterable == null)
            return;

        for (DocProperty it : (Iterable<DocProperty>) iterable) {
            DocProperty target = it;
            if (target.isHidden() || target.getObjectType() == 25604)
                continue;

            LayoutElement3 layoutTarget = new LayoutElement3(target.getNode());
            layoutTarget.setMatrix(new Matrix());

            EmfPlusPoint bounds = Adapters.toRect(target.getSourceBox().getRect());
            // Orientation 3 rotates by -90 and anything else by +90. The following translation by
            // the box width (positive angle) or height (negative angle) keeps the rotated content
            // inside the box before it is moved to the box origin.
            if (target.getTransform().isRotated()) {
                float angle = (float) (target.getTransform().getOrientation() == 3 ? -90 : 90);
                layoutTarget.getMatrix().rotate(angle, 1);

                if (angle > 0.0f)
                    layoutTarget.getMatrix().translate(bounds.getWidth(), 0, 1);
                else
                    layoutTarget.getMatrix().translate(0, bounds.getHeight(), 1);
            }

            layoutTarget.getMatrix().translate(bounds.getX(), bounds.getY(), 1);
            DocProperty property = target;
            // Type 21537 gets a clip rectangle located at the target box's offset from the source
            // box. For example, with no rotation, source X 10 and target X 25 give a clip X of 15,
            // and the result is then passed through EmfPlusPoint.scale with factors 0.4 and 0.6.
            if (target.getObjectType() == 21537) {
                Matrix matrix = layoutTarget.getMatrix();
                DocProperty dp = property;

                float xCorrection = 0;
                float yCorrection = 0;
                boolean isVertical = property.getTransform().isRotated();
                // Integer.MIN_VALUE marks an absent cached width, giving no vertical offset;
                // otherwise thousandths are converted to units.
                float dropOffset = dp.getCachedWidth() == Integer.MIN_VALUE ? 0 : dp.getCachedWidth() / 1000.0f;

                EmfPlusPoint source = Adapters.toRect(dp.getSourceBox().getRect());
                EmfPlusPoint target2 = Adapters.toRect(dp.getTargetBox().getRect());
                // For rotated items both boxes are mapped through the matrix so they are compared
                // in rotated space, and the frame's content size widens the clip; this branch
                // requires dp to be a FloatingFrame.
                if (isVertical) {
                    source = matrix.transform(source);
                    target2 = matrix.transform(target2);

                    xCorrection = ((FloatingFrame) dp).getContentWidth() / 1000.0f;
                    yCorrection = ((FloatingFrame) dp).getContentHeight() / 1000.0f;
                }

                EmfPlusPoint clip = new EmfPlusPoint(target2.getX() - source.getX() - xCorrection, target2.getY() - source.getY() + dropOffset, target2.getWidth() + xCorrection + yCorrection, target2.getHeight());
                layoutTarget.bounds = EmfPlusPoint.scale(clip, 0.4f, 0.6f);
            }

            visitor.leaveBlock(layoutTarget);

            target.getStartNode().isActive();
            target.getNode().isActive();

            // Nodes are visited from the item's node, stepping through findPrevBorderNode, until
            // the border node before the start node is reached.
            BlockLayoutNode finish = ((BlockLayoutNode) target.getStartNode()).findPrevBorderNode();
            BlockLayoutNode current = (BlockLayoutNode) target.getNode();
            while (current != finish) {
                LayoutElement3 layout;

                // The position is captured before current advances, so each element receives the
                // coordinates of the node it wraps.
                long position = Adapters.normalizePacked(Adapters.packCoords(current.getX(), current.getY()));

                switch (target.getObjectType()) {
                    // Type 21595 renders one FieldRun and ends the walk by jumping straight to
                    // finish.
                    case 21595:
                        layout = new FieldRun(current);
                        current = finish;
                        break;
                    // Type 25604 items were skipped at the top of the loop, so reaching this case
                    // signals inconsistent state.
                    case 25604:
                        throw new IllegalStateException();
                    default:
                        BlockLayoutNode next;
                        // A paragraph node continues from its listener's last child; any other
                        // node climbs two listener levels to the last part's block.
                        if (current.getKind() == 32) {
                            layout = new ParagraphBox(current);
                            next = (BlockLayoutNode) current.getListener().getLastChild();
                        } else {
                            layout = new FieldRun(current);
                            next = ((DocumentPart) ((ChildNode2) ((DocumentPart) ((ContainerNode) current).getListener()).getListener()).getLast()).getBlock();
                        }
                        current = next.findPrevBorderNode();
                        break;
                }
                // The override must be set before render so the element draws at the captured node
                // position.
                layout.setPackedLocation(position);
                layout.render(visitor);
            }
            visitor.enterBlock(layoutTarget);
        }
    }

    final int getStoryType() {
        StoryBase owner = node.getOwner();
        return owner.getStoryType();
    }

    /**
     * True only for ChartDataPoint, StoryBlock or StoryFrame nodes.
     */
    final boolean isInlineNode() {
        if (!(node instanceof ChartDataPoint) && !(node instanceof StoryBlock)) {
            if (!(node instanceof StoryFrame)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns -1 when the element is not a FrameBox with an anchor; otherwise returns 1 if the
     * frame contains the node and 0 if it does not.
     */
    static int getRevisionState(TreeNode node) {
        FrameBox fb = Adapters.castTo(node.getElement(), FrameBox.class);
        if (fb != null && fb.hasAnchor()) {
            if (fb.contains(node))
                return 1;
            return 0;
        }
        return -1;
    }
}
