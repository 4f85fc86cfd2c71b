package com.belvovio.signature.internal.fields;

/**
 * Represents the group of objects.
 */
final class DrawingGroup2 extends LayoutElement3 {
    /**
     * Integer.MIN_VALUE in both halves marks the offset as not yet computed.
     */
    private long packedOffset = com.belvovio.signature.internal.pdf.Adapters.packPoint(Integer.MIN_VALUE, Integer.MIN_VALUE);

    private boolean nested;

    DrawingGroup2(TreeNode node) {
        super(node);
    }

    DrawingGroup2(TreeNode node, boolean nested) {
        this(node);
        // A group built through this constructor takes its nesting from the argument.
        this.nested = nested;
    }

    /// <summary>
    /// Draws the object using the specified renderer
    /// </summary>
    @Override
    final void render(RunVisitor renderer) throws Exception {
        boolean hasContent = (((ContainerNode) this.node).getHeight() > 0);

        // Enter and leave are always emitted as a pair, even when a zero-height group skips its
        // children.
        renderer.enterSpan(this);
        if (hasContent) {
            // draw objects
            TreeWalker walker = TreeWalker.create((ContainerNode) this.node);
            while (walker.moveNext()) {
                MergedCellLayout grp = new MergedCellLayout((ElementBox) walker.getCurrent(), this.nested);
                grp.render(renderer);
            }
        }
        renderer.leaveSpan(this);
    }

    /// <summary>
    /// Gets the X coordinate in points.
    /// </summary>
    @Override
    final float getX3() throws Exception {
        // The low 32 bits hold the reference shape's X and the high 32 bits its Y. Coordinates are
        // made relative to that shape.
        return (((ContainerNode) this.node).getX() - (int) getPackedOffset()) / 1000.0F;
    }

    /// <summary>
    /// Gets the Y coordinate in points.
    /// </summary>
    @Override
    final float getY3() throws Exception {
        return (((ContainerNode) this.node).getY() - (int) (getPackedOffset() >> 32) + ((ContainerNode) this.node).getVerticalShift()) / 1000.0F;
    }

    private long getPackedOffset() throws Exception {
        // Only the X half is checked, so a reference shape whose X equals Integer.MIN_VALUE is
        // looked up again on every call.
        if ((int) this.packedOffset == Integer.MIN_VALUE) {
            ContainerNode shape = ((ContainerNode) this.node).getReferenceNode();
            this.packedOffset = com.belvovio.signature.internal.pdf.Adapters.packPoint(shape.getX(), shape.getY());
        }
        return this.packedOffset;
    }
}
