/*
 * Saves pages as PCL. populateProperties builds a PclDocument from the rasterization save context,
 * writeStream hands each page to it, and createResult ends the document and reports the PCL
 * content type. populateProperties must run before the other two, since it alone assigns
 * pclDocument.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PclDocument;
import com.belvovio.signature.internal.pdf.PclSaveContext;
import com.belvovio.signature.internal.pdf.RenderTarget;

final class PclExporter extends DocumentSaver
{
    private PclDocument pclDocument;

    @Override
    protected final void populateProperties(ShapeLayoutContext context, RenderTarget target) throws Exception {

        PclSaveContext saveContext = ((RasterizationOptions) context.saveOptions).createSaveContext(context.owner);
        pclDocument = new PclDocument(context.documentModel, saveContext);


    }

    @Override
    protected final void writeStream(PageBreakAfterProperty stream) throws Exception {

        // The stream is cast to Page, so any other kind of stream fails here.
        pclDocument.writePage((Page) stream);
    }

    @Override
    protected final ContentTypeHolder createResult() throws Exception {

        pclDocument.endDocument();
        return new ContentTypeHolder("application/vnd.hp-pcl");
    }
}
