/*
 * Computes where a node is drawn. computeOffset stacks a node below its earlier siblings and
 * aligns it horizontally within its parent. computePagePosition turns that into a position
 * relative to the parent for nodes placed directly on a page, and falls back to computeOffset
 * otherwise.
 */
package com.aspose.note;

class NodeLayout
{
    public static com.aspose.note.internal.drawing.Point computeOffset(Node node)
    {
        com.aspose.note.internal.drawing.Point result = new com.aspose.note.internal.drawing.Point(node.getMargins().getLeft(), node.getMargins().getTop());
        Node sibling = node;
        // Each earlier sibling's outer height pushes the node down; for example, a top margin of 2
        // with siblings of height 10 and 15 gives Y 27.
        while ((sibling = sibling.getInternalPreviousSibling()) != null)
        {
            result.setY(result.getY() + sibling.getOuterSize().getHeight());
        }

        // A zero-width parent skips alignment and leaves X at the left margin.
        if (node.getInternalParentNode() != null && !com.aspose.note.internal.core.FloatHelper.areEqual(node.getInternalParentNode().getInnerSize().getWidth(), 0))
        {
            switch (node.getAlignment())
            {
                // Centering: a parent width of 100, node width 40 and left margin 5 give X 5 + 30
                // = 35; the max with 0 means a node wider than its parent gets no shift.
                case 1:
                    result.setX(result.getX() + Math.max(0, (node.getInternalParentNode().getInnerSize().getWidth() - node.getInnerSize().getWidth()) / 2));
                    break;
                // Right alignment: with the same numbers, X becomes 5 + 60 = 65.
                case 2:
                    result.setX(result.getX() + Math.max(0, node.getInternalParentNode().getInnerSize().getWidth() - node.getInnerSize().getWidth()));
                    break;
                default:
                        break;
            }
        }

        return result;
    }

    public static <T extends Node & IPageChildNode> com.aspose.note.internal.drawing.Point computePagePosition(T node)
    {
        if (node.getParentNode() != null && com.aspose.note.internal.runtime.TypeHelper.isInstanceOf(node.getParentNode(), Page.class))
        {
            if (com.aspose.note.internal.runtime.TypeHelper.isInstanceOf(node, Title.class))
            {
                // The parent's position less its margins is subtracted; for example, offset (5,
                // 10) with the parent at (20, 30) and margins left 4, top 6 gives (-11, -14).
                com.aspose.note.internal.drawing.Point positionInfo = computeOffset(node).copy();

                if (node.getInternalParentNode() != null)
                {
                    com.aspose.note.internal.drawing.Point parentPositionInfo = node.getInternalParentNode().getPosition().copy();
                    Margins parentMargins = node.getInternalParentNode().getMargins().Clone();

                    positionInfo.setX(positionInfo.getX() - (parentPositionInfo.getX() - parentMargins.getLeft()));
                    positionInfo.setY(positionInfo.getY() - (parentPositionInfo.getY() - parentMargins.getTop()));
                }

                return positionInfo;
            }
            else
            {
                // Other page children use their own stored offsets minus the parent's position;
                // offsets (100, 50) with the parent at (20, 30) give (80, 20).
                com.aspose.note.internal.drawing.Point positionInfo = new com.aspose.note.internal.drawing.Point(((IPageChildNode)node).getHorizontalOffset(), ((IPageChildNode)node).getVerticalOffset());
                com.aspose.note.internal.drawing.Point parentPositionInfo = node.getInternalParentNode().getPosition().copy();

                positionInfo.setX(positionInfo.getX() - parentPositionInfo.getX());
                positionInfo.setY(positionInfo.getY() - parentPositionInfo.getY());

                return positionInfo;
            }
        }
        else
        {
            return computeOffset(node);
        }
    }
}
