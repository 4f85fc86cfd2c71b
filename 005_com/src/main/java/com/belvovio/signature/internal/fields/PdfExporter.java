/*
 * Saves pages as PDF. createOptions picks the content writer, populateProperties builds and
 * configures a PdfDocument, writeStream passes that document to each stream, and createResult
 * stores the collected content and ends the document. Both createOptions and populateProperties
 * must have run before createResult, which reads contentWriter and pdfDocument.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BookmarkIndexRefElement;
import com.belvovio.signature.internal.pdf.PdfDocument;
import com.belvovio.signature.internal.pdf.RenderTarget;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class PdfExporter extends DocumentSaver
{
    private PdfDocument pdfDocument;
    private ContentCollector contentWriter;

    @Override
    protected final RenderVisitor createOptions(ShapeLayoutContext context) {

        // When DML effects are enabled, content goes through a StoryRouter; otherwise a
        // NoOpListener is used.
        contentWriter = (((PdfSaveOptions2) context.saveOptions).usesDmlEffects()) ? new StoryRouter() : new NoOpListener();
        return new RenderVisitor(contentWriter);
    }

    @Override
    protected final void populateProperties(ShapeLayoutContext context, RenderTarget target) throws Exception {

        BookmarkIndexRefElement buildSaveOptions = ((PdfSaveOptions2) context.saveOptions).buildSaveOptions(context.owner);
        pdfDocument = new PdfDocument(context.documentModel, buildSaveOptions);
        pdfDocument.getSettings().setTarget(target);
        // The language comes from the default font's locale; a null or empty culture name falls
        // back to "en-US" below.
        pdfDocument.getSettings().setLanguage(LocaleHelper.toCultureName(context.owner.getStyles().getDefaultFont().getLocaleId(), true));
        if (!StringHelper2.isNotNullOrEmpty(pdfDocument.getSettings().getLanguage()))
        {
            pdfDocument.getSettings().setLanguage("en-US");
        }


    }

    @Override
    protected final boolean usesCustomOptions(SaveOptionsBase options) {
        // Any nonzero custom-properties export setting counts as custom options.
        return ((PdfSaveOptions2) options).getCustomPropertiesExport() != 0;
    }

    @Override
    protected final void writeStream(PageBreakAfterProperty stream) throws Exception {

        stream.isAllowed(pdfDocument);
    }

    @Override
    protected final ContentTypeHolder createResult() throws Exception {

        pdfDocument.getSettings().setContent(contentWriter.getBuffer());
        pdfDocument.endDocument();

        return new ContentTypeHolder("application/pdf");
    }
}
