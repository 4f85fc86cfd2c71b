/*
 * Splits a content's layout elements into page sections. Each element taller than the spacing
 * value, or taller than the printable page height, goes to a column placer. Every other element
 * goes through the inherited layoutNode. The section collection from getSections() is both given
 * to the placer and returned as the pages.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.layout.Margins;

abstract class AbstractPlacedContainer extends PageSplitter {
    private final float spacing;
    private final ColumnLayout itemPlacer;
    
    protected AbstractPlacedContainer(SizeF pageSize, Margins margins, float columnWidth, float spacing) {
        super(pageSize.copy(), margins.copy(), columnWidth );
        this.spacing = spacing;
        // The placer is built over the section collection from getSections(), so elements it
        // places end up in what getPages returns.
        this.itemPlacer = new ColumnLayout(getSections(), pageSize.copy(), margins.copy());
    }

    @Override
    public Iterable<PaddedContainer> getPages() {
        // Printable height is the page height minus the top and bottom margins; for example 792 -
        // 72 - 72 = 648.
        float height = getPageSize().getHeight() - getMargins().top - getMargins().bottom;

        for (LayoutElement element : getContent().getElements()) {
            // elements taller than the threshold or the printable height are handed to the item placer
            if (this.spacing < (element.getSize().getHeight()) || element.getSize().getHeight() > (height) ) {
                itemPlacer.place(element);
                continue;
            }
            layoutNode(element);
        }

        return getSections();
    }
}
