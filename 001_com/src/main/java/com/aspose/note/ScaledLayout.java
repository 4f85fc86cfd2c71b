/*
 * Layout whose createPage places a piece allowedHeight tall into the section but returns a full
 * copy of the element, so nothing is cut away. Content height defaults to page height minus both
 * vertical margins.
 */
package com.aspose.note;

class ScaledLayout extends AbstractPlacedContainer
{
    public ScaledLayout(com.aspose.note.internal.geometry.SizeF pageSize, com.aspose.note.internal.paging.Margins pageMargins, float itemSpacing)
    {
        this(pageSize.copy(), pageMargins.copy(), itemSpacing, pageSize.getHeight() - pageMargins.top - pageMargins.bottom);
    }

    public ScaledLayout(com.aspose.note.internal.geometry.SizeF pageSize, com.aspose.note.internal.paging.Margins pageMargins, float itemSpacing, float contentHeight)
    {
        super(pageSize.copy(), pageMargins.copy(), itemSpacing, contentHeight);
    }

    @Override
    protected LayoutElement createPage(float allowedHeight, PaddedContainer section, LayoutElement element)
    {
        // Example: an element at Y 100 with allowedHeight 300 places a piece from 100 to 400.
        com.aspose.note.internal.geometry.Bounds pageBounds = new com.aspose.note.internal.geometry.Bounds(element.getPosition().getX(), element.getY(), element.getSize().getWidth(), allowedHeight);
        placeNode(section, new TransformedLayoutElement(element.copy(), pageBounds.copy()));
        return element.copy();
    }
}
