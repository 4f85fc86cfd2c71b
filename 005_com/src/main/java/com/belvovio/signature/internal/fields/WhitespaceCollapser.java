/*
 * Filters node text, turning each whitespace character into a single space as it is appended.
 * Shapes and ExcludedNode candidates are rejected. All accepted nodes must share the parent of the
 * first accepted node; any other parent throws the exception from
 * IndexEntry.createUnsupportedException.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Metrics;

class WhitespaceCollapser extends NodeTextFilter
{
    private CompositeNode commonParent;

    WhitespaceCollapser(BarcodeResult result)
    {
        super(result, true);
    }

    @Override
    protected boolean accept(Node4 node, Node4 candidate)
    {
        if (!ShapeUtils.isShape(candidate) && !(candidate instanceof ExcludedNode))
        {
            if (this.commonParent == null)
            {
                // The parent checked is that of node, not of candidate, and the first accepted
                // node sets it for the rest.
                this.commonParent = node.getParentNode();
            }
            else if (this.commonParent != node.getParentNode())
            {
                throw IndexEntry.createUnsupportedException();
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    protected StringBuilder appendChar(StringBuilder builder, char c, int length)
    {
        return super.appendChar(builder, Metrics.isWhiteSpace(c) ? ' ' : c, length);
    }
}
