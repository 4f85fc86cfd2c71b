/*
 * Saves a rendered document as HTML through the DocumentSaver callbacks. populateProperties builds
 * HTML options from the save options, copying author and title, then creates and starts the
 * HtmlContentWriter, so it must run before writeStream and createResult. writeStream writes each
 * page, and createResult ends the document and reports the text/html content type. createOptions
 * gives the same listener to the RenderVisitor, so the output that listener builds during
 * rendering is what writeStream attaches.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DocumentOptions;
import com.belvovio.signature.internal.pdf.DocumentProperties;
import com.belvovio.signature.internal.pdf.HtmlContentWriter;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.Page3;

final class HtmlDocumentWriter extends DocumentSaver
{
    private HtmlRenderingListener listener;

    private HtmlContentWriter htmlWriter;

    HtmlDocumentWriter()
    {
        this.listener = new HtmlRenderingListener();
    }

    @Override
    protected final void populateProperties(final Documents request, final DocumentProperties attributes) throws Exception
    {
        final HtmlExportOptions saveOptions = (HtmlExportOptions) request.saveOptions;
        final DocumentOptions options;
        (options = saveOptions.createHtmlSaver(request.owner)).setAuthor(attributes.getAuthor());
        options.setTitle(attributes.getTitle());
        this.prepareOptions(options, request.outputPath);
        this.htmlWriter = new HtmlContentWriter(request.documentModel, options);
        this.htmlWriter.startDocument();
    }

    @Override
    protected final void writeStream(final Page3 stream) throws Exception
    {
        // The listener's current output node is set before the page is written, so each page uses
        // the node from the most recent addTimedEntry.
        this.htmlWriter.setListener((this.listener != null) ? this.listener.getOutput() : null);
        this.htmlWriter.writeElement((Page) stream);
    }

    @Override
    protected final ContentTypeHolder createResult() throws Exception
    {
        this.htmlWriter.endDocument();
        return new ContentTypeHolder("text/html");
    }

    @Override
    protected final RenderVisitor createOptions(final Documents documents)
    {
        return new RenderVisitor(this.listener, true);
    }
}
