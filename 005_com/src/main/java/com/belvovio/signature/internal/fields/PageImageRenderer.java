/*
 * Renders laid-out pages to an image and returns the MIME type of the chosen format. resolve first
 * copies the save options and the owner's layout, render settings, error handler and options into
 * fields. writePages, decodePage and renderPage read those fields, so they only work after resolve
 * has set them. resolve then checks the page range. For format 100 with more than one page it
 * decodes every page and appends it to one MultiPageImageWriter. Otherwise it renders a single
 * page and passes it to ImageSaver.save.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.MultiPageImageWriter;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.pdf.PageSource;

final class PageImageRenderer implements ResourceResolver
{
    private ImageSaveOptions saveOptions;
    private PageLayout pageLayout;
    private RenderSettings renderSettings;
    private ErrorHandler errorHandler;
    private Options2 options;

    @Override
    public final ContentTypeHolder resolve(ShapeLayoutContext context) throws Exception
    {
        saveOptions = (ImageSaveOptions) context.saveOptions;

        Document2 owner = context.owner;

        pageLayout = owner.getPageLayout();
        renderSettings = owner.getLayoutDocument();
        errorHandler = owner.getTemplate();

        options = owner.getMacroHandler();

        // Every format other than 100 handles exactly one page, whatever count the options give.
        int actualPageCount = 1;

        // Only format 100 can span several pages. A page count of Integer.MAX_VALUE means all
        // pages from the start index to the end.
        if (saveOptions.getSaveFormat() == 100)
        {
            // Example: with 10 pages, a page index of 3 and a count of Integer.MAX_VALUE, this
            // gives 10 - 3 = 7 pages, covering indexes 3 through 9.
            actualPageCount = saveOptions.getPageCount() == Integer.MAX_VALUE ? pageLayout.getCount() - saveOptions.getPageIndex() : saveOptions.getPageCount();
        }

        int pageIndex = saveOptions.getPageIndex();

        int availablePagesCount = pageLayout.getCount();

        // The start index must lie in 0..count-1, so an empty layout rejects every index.
        if (pageIndex < 0 || pageIndex > availablePagesCount - 1)
        {
            throw new IllegalArgumentException("Parameter name: pageIndex");
        }

        // The range must end within the layout; for example, index 3 with a count of 8 in a
        // 10-page layout gives 11 > 10 and throws.
        if (actualPageCount <= 0 || pageIndex + actualPageCount > availablePagesCount)
        {
            throw new IllegalArgumentException("Parameter name: pageCount");
        }

        // Several TIFF pages are written together; otherwise a single page is saved.
        if (saveOptions.getSaveFormat() == 100 && actualPageCount > 1)
        {
            writePages(actualPageCount, context.documentModel);
        }
        else
        {
            // The single-page path uses the start index from the options directly.
            Page3 page = renderPage(saveOptions.getPageIndex());

            ImageSaver.save(page, page.getSize(), context.documentModel, saveOptions, errorHandler, options);
        }

        String contentType;

        // The content type comes from the same format code that chose the path above; any code
        // outside 100..105 throws.
        switch (saveOptions.getSaveFormat())
        {
            case  100: contentType = "image/tiff"; break;
            case  101: contentType = "image/png"; break;
            case  102: contentType = "image/bmp"; break;
            case  103: contentType = "image/x-emf"; break;
            case  104: contentType = "image/jpeg"; break;
            case  105: contentType = "image/gif"; break;
            default: throw new IllegalStateException("Unknown save format requested.");
        }

        return new ContentTypeHolder(contentType);
    }

    private void writePages(int actualPageCount, PageSource source) throws Exception
    {
        // The first page opens the writer and the loop appends the rest, so this path needs at
        // least two pages.
        if (actualPageCount < 2)
            throw new IllegalArgumentException("Parameter name: actualPageCount");

        int startPageIndex = saveOptions.getPageIndex();
        int currentPageIndex = startPageIndex;
        int endPageIndex = currentPageIndex + actualPageCount;

        // The first page is decoded before the writer exists because its image is what opens the
        // writer; with a start of 2 and a count of 3, page 2 opens the writer, then pages 3 and 4
        // are added and the loop stops at 5.
        ImageDecoder firstSurface = decodePage(currentPageIndex++);

        try
        {
            MultiPageImageWriter surface = new MultiPageImageWriter();

            try
            {
                surface.open(firstSurface.getImage(),
                        source,
                        saveOptions.getCompressionType(),
                        saveOptions.getTextOutputModeCode(), true);

                // Each later surface is disposed right after it is added, and the nested finally
                // blocks close the writer and dispose the first surface even when a page fails.
                while (currentPageIndex < endPageIndex)
                {
                    ImageDecoder nextSurface = decodePage(currentPageIndex++);

                    try
                    {
                        surface.addPage(nextSurface);
                    }
                    finally
                    {
                        if (nextSurface != null)
                            nextSurface.dispose();
                    }
                }

                // finish runs only after every page has been added, while close runs in all cases.
                surface.finish();
            }
            finally
            {
                surface.close();
            }
        }
        finally
        {
            if (firstSurface != null)
                firstSurface.dispose();
        }
    }

    private ImageDecoder decodePage(int pageIndex) throws Exception
    {
        Page3 page = renderPage(pageIndex);

        return ImageSaver.createSurface(page, page.getSize(), saveOptions, errorHandler, options);
    }

    private Page3 renderPage(int pageIndex) throws Exception
    {
        RowLayout3 layoutPage = pageLayout.getPage(pageIndex);

        // Each page gets a new visitor, so no visitor state carries from one page to the next.
        RenderVisitor renderVisitor = new RenderVisitor();

        return renderVisitor.createPage(layoutPage, renderSettings);
    }
}
