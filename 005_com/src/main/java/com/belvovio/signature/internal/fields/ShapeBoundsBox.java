/*
 * Exposes a frame box node's position and size as floats scaled down by 1000, using 0 when the
 * node is missing. It renders the box's children between visitor enter and leave calls. The
 * wrapped frame supplies the width used for clipping.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

/// <summary>
/// Layout element wrapping a frame box.
/// </summary>
final class ShapeBoundsBox extends LayoutElement3
{
    private FrameBase frame;

    ShapeBoundsBox(TreeNode node, FrameBase frame)
    {
        super(node);
        this.frame = frame;
    }

    @Override
    final float getX3()
    {
        if (this.node == null)
        {
            return 0.0f;
        }

        // Integer coordinates are divided by 1000, so X 72000 becomes 72.0.
        return (float)this.node.getX() / 1000.0f;
    }

    @Override
    final float getWidth()
        throws Exception
    {
        if (this.node == null)
        {
            return 0.0f;
        }

        return (float)this.node.getWidth() / 1000.0f;
    }

    @Override
    final float getY3()
        throws Exception
    {
        if (this.node == null)
        {
            return 0.0f;
        }

        return (float)this.node.getY() / 1000.0f;
    }

    @Override
    final float getHeight()
        throws Exception
    {
        if (this.node == null)
        {
            return 0.0f;
        }

        return (float)this.node.getHeight() / 1000.0f;
    }

    @Override
    final EmfPlusPoint getClipBounds()
        throws Exception
    {
        // The clip starts at -X, so it spans the full frame width from the frame's left edge
        // rather than from the box's own, and it uses the box's height.
        return new EmfPlusPoint(-this.getX3(), 0.0f, this.frame.getWidth()
            / 1000.0f,
            this.getHeight());
    }

    @Override
    final void render(RunVisitor visitor)
        throws Exception
    {
        if (this.node == null)
        {
            return;
        }

        // The node must be a FrameBox here and in isHeader.
        FrameBox frameBox = (FrameBox) this.node;

        visitor.enter(this);
        this.renderItems(visitor, frameBox.getFirstChild());
        visitor.leave(this);
    }

    final boolean isHeader()
    { return ((FrameBox)this.node).isHeader(); }
}
