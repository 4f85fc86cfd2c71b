/*
 * Defines the background-color property, which defaults to transparent and accepts transparent or
 * kind-2 values, which are cast to ColorValue. Each apply method reads the declaration's first
 * value and writes it to one target: table rows and cells, a cell format's shading, a shape fill
 * or the document page color. The table and cell-format paths share applyBackgroundColor, while
 * the shape and document paths set the color directly. Values other than kind 2, such as
 * transparent, change nothing.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

final class BackgroundColorProperty
        extends KeywordProperty
{
    BackgroundColorProperty()
    {
        super("background-color", false, CssKeyword.transparent);
    }

    @Override
    final void applyToTable(CssDeclaration declaration, Table table)
    {
        declaration.getCount();
        CssKeyword value = declaration.getFirstValue();
        RunAttributes shading = new RunAttributes();
        applyBackgroundColor(value, shading);
        // Rows and cells are touched only when the shading built above reports visible. A separate
        // cloneOwn result is merged into each row and into each eligible cell.
        if (shading.isVisible())
        {
            Iterator rows = table.getRows().iterator();
            while (rows.hasNext())
            {
                TableRow row = (TableRow)rows.next();
                row.getRowAttributes().merge(shading.cloneOwn());
                Iterator cells = row.getShading().iterator();
                while (cells.hasNext())
                {
                    TableCell2 cell = (TableCell2)cells.next();
                    // Cells that already carry attribute 3170 keep their own value.
                    if (!cell.getCellAttrs().contains(3170)) {
                        cell.getCellAttrs().merge(shading.cloneOwn());
                    }
                }
            }
        }
    }

    @Override
    final void applyToCellFormat(CssDeclaration declaration, CellFormat2 cellFormat)
    {
        declaration.getCount();
        CssKeyword value = declaration.getFirstValue();
        applyBackgroundColor(value, cellFormat.getShading());
    }

    @Override
    final void applyToShape(CssDeclaration declaration, DrawingShape shape)
    {
        declaration.getCount();
        CssKeyword value = declaration.getFirstValue();
        if (value.getKind() == 2) {
            shape.getFillFormat().setColor(((ColorValue)value).getColor());
        }
    }

    @Override
    final void applyToDocument(CssDeclaration declaration, Document2 document)
    {
        declaration.getCount();
        CssKeyword value = declaration.getFirstValue();
        if (value.getKind() == 2) {
            document.setPageColor(((ColorValue)value).getColor().toColor());
        }
    }

    @Override
    protected final boolean isAllowed(CssKeyword value)
    {
        return (value.getKind() == 2) || (value.matchesValue(CssKeyword.transparent));
    }

    /**
     * Sets texture 0 before the foreground color. Values of any other kind leave the shading as it
     * was.
     */
    private static void applyBackgroundColor(CssKeyword value, RunAttributes shading)
    {
        if (value.getKind() == 2)
        {
            shading.setTexture(0);
            shading.setForegroundColor(((ColorValue)value).getColor());
        }
    }
}
