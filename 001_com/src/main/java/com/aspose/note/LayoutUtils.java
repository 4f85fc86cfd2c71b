/*
 * Static layout helpers that convert a node's indent position to points, grow or shrink a size by
 * margins, and find the table column holding a cell.
 */
package com.aspose.note;

import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.internal.util.TypeHelper;

import java.util.List;

class LayoutUtils
{


        public static float getIndentPoints(Node node)
        {
            // Node types other than the three handled below leave the indent at 0; each sum is
            // cast to byte, so results outside -128..127 wrap around.
            byte indent = 0;
            // node types: 6 outline element, 5 outline, 9 outline group
            if (node.getNodeType() == 6)
            {
                indent = (byte) (TypeHelper.convert(indent, 6)
                        + TypeHelper.convert(((OutlineElement) node).getIndentPosition(), 6));
            }
            else if (node.getNodeType() == 5)
            {
                // An outline's position is lowered by one before conversion, so an outline with
                // indent position 3 yields 2.
                indent = (byte) (TypeHelper.convert((byte) (TypeHelper.convert(indent, 6)
                        + TypeHelper.convert(((com.aspose.note.Outline) node).getIndentPosition(), 6)), 6) - 1);
            }
            else if (node.getNodeType() == 9)
            {
                indent = (byte) (TypeHelper.convert(indent, 6)
                        + TypeHelper.convert(((OutlineGroup) node).getIndentPosition(), 6));
            }
            return DisplayUnitsConverter.indentPositionToPoint(indent);
        }

        public static com.aspose.note.internal.drawing.SizeF addMargins(com.aspose.note.internal.drawing.SizeF size, Margins margins)
        {
            // Width gains left and right, height gains top and bottom: 100x50 with 10 on every
            // side gives 120x70.
            return new com.aspose.note.internal.drawing.SizeF(size.getWidth() + margins.getLeft() + margins.getRight(),
            size.getHeight() + margins.getTop() + margins.getBottom());
        }

        public static com.aspose.note.internal.drawing.SizeF subtractMargins(com.aspose.note.internal.drawing.SizeF size, Margins margins)
        {
            // Nothing is clamped, so 100x50 with 60 on every side gives -20x-70.
            return new com.aspose.note.internal.drawing.SizeF(size.getWidth() - margins.getLeft() - margins.getRight(),
            size.getHeight() - margins.getTop() - margins.getBottom());
        }

        public static TableColumn getColumnOf(TableCell cell)
        {
            // The cell's parent must be a TableRow whose parent is a Table; any other parent makes
            // these casts fail.
            TableRow row = (TableRow) cell.getParentNode();
            Table table = (Table) row.getParentNode();
            List cells = row.getChildren();
            for (int i = 0; i < cells.size(); ++i)
            {
                // Matching is by reference, and the cell's index among the row's children selects
                // the column, so the third child maps to column item 2.
                if (cells.get(i) == cell)
                {
                    return table.getColumns().get_Item(i);
                }
            }

            // Reached only when the cell is not among its parent row's children.
            throw ExceptionFactory.create(ResourceStrings.decode(new byte[] {  }));
        }


}
