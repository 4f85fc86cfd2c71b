/*
 * Layout that never splits an element: createPage places nothing in the section and returns the
 * element as given.
 */
package com.aspose.note;

class FixedLayout extends AbstractPlacedContainer
{
    public FixedLayout(com.aspose.note.internal.geometry.SizeF pageSize, com.aspose.note.internal.paging.Margins pageMargins, float itemSpacing)
    {
        // Content height is page height minus the top and bottom margins, e.g. 800 - 50 - 30 =
        // 720.
        this(pageSize.copy(), pageMargins.copy(), itemSpacing, pageSize.getHeight() - pageMargins.top - pageMargins.bottom);
    }

    public FixedLayout(com.aspose.note.internal.geometry.SizeF pageSize, com.aspose.note.internal.paging.Margins pageMargins, float itemSpacing, float contentHeight)
    {
        super(pageSize.copy(), pageMargins.copy(), itemSpacing, contentHeight);
    }

    @Override
    protected LayoutElement createPage(float allowedHeight, PaddedContainer section, LayoutElement element)
    {
        return element;
    }
}
