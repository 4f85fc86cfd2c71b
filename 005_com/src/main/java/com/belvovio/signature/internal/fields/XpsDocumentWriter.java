/*
 * Saves pages as an XPS package. populateProperties must run first: it keeps the layout context
 * and creates an XpsPackageWriter over the output, using a fold writer from the save options. Each
 * page then renders itself into that writer. createResult ends the document, saves the package
 * against the context's document model and reports the XPS content type.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.OutputTarget;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.pdf.XpsPackageWriter;

final class XpsDocumentWriter extends DocumentSaver
{
    private XpsPackageWriter xmlWriter;
    private ShapeLayoutContext context;
    
    @Override
    protected final void populateProperties(final ShapeLayoutContext context, final OutputTarget output) throws Exception {
        this.context = context;
        // Casts the save options to BookFoldSaveOptions, so any other options type fails here
        // before a writer exists.
        final XpsPackageWriter xmlWriter = new XpsPackageWriter(output, ((BookFoldSaveOptions)context.saveOptions).createFoldWriter(context.owner));
        this.xmlWriter = xmlWriter;
    }
    
    @Override
    protected final void writeStream(final Page3 page3) throws Exception {
        page3.renderTo(this.xmlWriter);
    }
    
    @Override
    protected final ContentTypeHolder createResult() throws Exception {
        this.xmlWriter.endDocument();
        this.xmlWriter.getPackage().save(this.context.documentModel);
        return new ContentTypeHolder("application/vnd.ms-xpsdocument");
    }
}
