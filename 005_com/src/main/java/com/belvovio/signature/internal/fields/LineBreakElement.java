/*
 * A leaf layout box built with fresh default run properties: it refuses children, has nothing to
 * lay out, and reports that no break is allowed at it.
 */
package com.belvovio.signature.internal.fields;

final class LineBreakElement extends MathBox
{
    LineBreakElement(MathLayoutContext layoutContext)
    {
         super(layoutContext, new RunProperties2());
    }

    @Override
    final void addChild(MathBox child)
    {
        throw new UnsupportedOperationException("Text element cannot have children.");
    }

    @Override
    protected final void layoutChildren()
    {
    }
    
    @Override
    final boolean allowsBreak()
    {
        return false;
    }
}
