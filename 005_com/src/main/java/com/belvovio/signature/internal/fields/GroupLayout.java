/*
 * Renders a table row as one line. Between startLine and finishLine it creates a CellLayout for
 * each child cell, passing the row's packed location as the origin and a base offset computed once
 * for each GroupLayout.
 */
package com.belvovio.signature.internal.fields;

final class GroupLayout extends LayoutElement3
{

    /**
     * Integer.MIN_VALUE marks the base offset as not yet computed. If computeBaseOffset itself
     * returns that value, it is computed again for the next cell.
     */
    private int baseOffset = Integer.MIN_VALUE;

    GroupLayout(LayoutContext layoutContext)
    {
        super(layoutContext);
    }

    @Override
    final void render(RunVisitor visitor) throws Exception
    {
        ChildNode row = (ChildNode)node;
        visitor.startLine(this);
        for (ChildNode cell : row.getChildren())
        {
            long rowOffset = node.getLocation();
            // The base offset is computed once, on first use.
            if (this.baseOffset==Integer.MIN_VALUE)
            {
                this.baseOffset = ChildNode.computeBaseOffset((ChildNode)this.node);
            }
            CellLayout cellRenderer = new CellLayout(cell, rowOffset, this.baseOffset);
            cellRenderer.render(visitor);
        }
        visitor.finishLine();
    }
}
