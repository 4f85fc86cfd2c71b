package com.aspose.note;

import com.aspose.note.internal.Operation;
import com.aspose.note.internal.PageFlagWriter;
import com.aspose.note.internal.geometry.SizeF;

/**
 * Writes a page as generated outlines: one for the page content and, optionally, one for the page title.
 */
class OutlinePageWriter extends PageSerializer
{
    /**
     * Gets a title of outline for child items
     */
    private final String outlineTitle;

    /**
     * Gets a title of outline for page title
     */
    private final String titleOutlineText;

    /**
     * Gets whether an outline for the page title is written instead of the page children
     */
    public final boolean useTitleOutline;

    /**
     * Initializes a new instance of the {@link OutlinePageWriter}
     *
     * @param page A page that should be written
     * @param useTitleOutline Whether an outline for the page title is written instead of the page children
     */
    public OutlinePageWriter(Page page, NodeWriterFactory factory, String outlineTitle, String titleOutlineText, boolean useTitleOutline)
    {
        super(page, factory);
        this.outlineTitle = outlineTitle;
        this.titleOutlineText = titleOutlineText;
        this.useTitleOutline = useTitleOutline;
    }

    @Override
    protected void serializeChildren(PageFlagWriter writer)
    {
        SizeF size = getPage().calculateInnerSize(new SizeF(Float.MAX_VALUE, (float)0));
        Outline outline = OutlineFactory.createOutline(getPage().getDocument(), size, outlineTitle);
        Provider outlineProvider = getSerializerFactory().createOutlineWriter(outline);
        writer.getOperations().add((Operation)outlineProvider.getValue());

        if (!useTitleOutline)
        {
            super.serializeChildren(writer);
            return;
        }

        Outline titleOutline = OutlineFactory.createTitleOutline(getPage().getDocument(), size, titleOutlineText, outline, getPage().getTitle());
        Provider titleOutlineProvider = getSerializerFactory().createOutlineWriter(titleOutline);
        writer.getOperations().add((Operation)titleOutlineProvider.getValue()); 
    }
}
