package com.aspose.note;

import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.layout.ElementContainer;

/**
 * Adds children elements to the source element.
 */
class UnsplitPageWriter implements PageApplier {

    /**
     * Applies to add some elements to the target element layout models.
     *
     * @param page     target container.
     * @param parent   page descriptor.
     * @param elements elements that can be added
     */
    @Override
    public void apply(ChildElementList page, Page parent, ElementContainer elements) {
        SizeF size = parent.getSizeType() == 0
                ? parent.getOuterSize()
                : parent.getInnerSize();
        elements.layout(size);
        page.addElement(elements);
    }
}
