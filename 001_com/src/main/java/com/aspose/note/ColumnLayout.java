/*
 * Splits layout content into page-height pieces. getPages runs layoutNode on each top-level
 * element of getContent() in order and returns getSections(). createPage is the hook that cuts one
 * element at allowedHeight: it places the top part into the section and hands back the rest.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.List;

import java.util.Iterator;

class ColumnLayout extends PageSplitter
{
    public ColumnLayout(com.aspose.note.internal.geometry.SizeF pageSize, com.aspose.note.internal.paging.Margins pageMargins, float itemSpacing)
    {
        super(pageSize.copy(), pageMargins.copy(), itemSpacing);
    }

    public ColumnLayout(List<PaddedContainer> pages, com.aspose.note.internal.geometry.SizeF pageSize, com.aspose.note.internal.paging.Margins pageMargins)
    {
        super(pages, pageSize.copy(), pageMargins.copy());
    }

    @Override
    public Iterable<PaddedContainer> getPages()
    {
        for (Iterator iterator = getContent().getElements().iterator(); iterator.hasNext();)
        {
            LayoutElement child = (LayoutElement) iterator.next();
            layoutNode(child);
        }

        return getSections();
    }

    @Override
    protected LayoutElement createPage(float allowedHeight, PaddedContainer section, LayoutElement child)
    {
        // Example: a child at Y 100 with height 500 and allowedHeight 300 gives a placed piece
        // from 100 to 400. The remainder built below starts at 400 with height 200.
        com.aspose.note.internal.geometry.Bounds pageBounds = new com.aspose.note.internal.geometry.Bounds(child.getPosition().getX(), child.getY(), child.getSize().getWidth(), allowedHeight);
        placeNode(section, new TransformedLayoutElement(child.copy(), pageBounds.copy()));
        com.aspose.note.internal.geometry.Bounds nodeBounds = new com.aspose.note.internal.geometry.Bounds(child.getPosition().getX(), child.getY() + allowedHeight, pageBounds.getWidth(), child.getSize().getHeight() - allowedHeight);
        return new TransformedLayoutElement(child.copy(), nodeBounds.copy());
    }
}
