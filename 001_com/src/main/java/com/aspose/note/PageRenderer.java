package com.aspose.note;

import com.aspose.note.internal.geometry.SizeF;
import com.aspose.note.system.collections.Generic.IGenericList;

// Renders the selected pages of a document.
class PageRenderer {
    // The options for saving into raster graphics file formats.
    protected final SaveOptions saveOptions;
    // The entry point for page drawing.
    private final PageApplier pageSink;

    // Creates new instance of pages renderer.
    public PageRenderer(SaveOptions saveOptions, PageApplier pageSink)
    {
        this.saveOptions = saveOptions;
        this.pageSink = pageSink;
    }

    // Runs page conversion procedure for the pages selected by the save options.
    //
    // @return List of elements built for the rendered pages.
    public ChildElementList renderPages(IGenericList<Page> pages)
    {
        // Every call returns a new list.
        ChildElementList gsgPageList = new ChildElementList();

        // Rendering starts at InternalPageIndex, covers up to InternalPageCount pages and stops at
        // the end of the list. For example, index 3 and count 5 with 6 pages render pages 3, 4 and
        // 5. A start past the end, or a count of 0 or less, yields an empty list.
        for (int i = saveOptions.getInternalPageIndex(); i < saveOptions.getInternalPageIndex() + saveOptions.getInternalPageCount() && i < pages.size(); i++)
        {
            Page page = pages.get_Item(i);
            drawPage(gsgPageList, page);
        }

        return gsgPageList;
    }

    // Measures the page and passes it to the page sink.
    private void drawPage(ChildElementList gsgList, Page page)
    {
        // The page is measured before the sink draws it, so the sink receives the measured size.
        SizeF size = measurePage(page);

        pageSink.apply(gsgList, page, size);
    }

    // Defines page size to provide proper appearance on exported image.
    //
    // Returns the page size.
    protected SizeF measurePage(Page page)
    {
        // This same SizeF instance goes to the recorder and is returned. This method itself never
        // changes it from 0 by 0.
        SizeF clientSize = new SizeF(0.0F, 0.0F);

        // create recorder-based graphics context.
        DrawingRecorder drawHelper =
            new DrawingRecorder(clientSize, page.getDocument().getDocumentContext());

        // measure page content after processing.
        page.actualizeSize();

        // visit by the page layout elements
        // and draw them all to the recorder.
        PageDrawingVisitor visitor = new PageDrawingVisitor(drawHelper);
        // This runs after actualizeSize, so the visitor walks the updated layout.
        page.accept(visitor);

        return clientSize;
    }
}
