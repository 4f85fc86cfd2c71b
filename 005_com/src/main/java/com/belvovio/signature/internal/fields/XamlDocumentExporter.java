/*
 * Saves a document as XAML through three overridden steps that must run in order.
 * populateProperties creates the XML writer from the save options and configures it for the output
 * path. writeStream hands that writer to the export source. createResult ends the document and
 * reports the "application/xml" content type.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ExportSource;
import com.belvovio.signature.internal.pdf.SaveContext;
import com.belvovio.signature.internal.pdf.WriterTarget;
import com.belvovio.signature.internal.pdf.XmlOutput;

final class XamlDocumentExporter extends DocumentSaver {
    /**
     * Set only in populateProperties; the two later steps depend on it.
     */
    private WriterTarget xmlWriter;

    @Override
    protected final void populateProperties(ShapeLayoutContext context, SaveContext saveContext) throws Exception {
        RenderingSaveOptions options;
        XmlOutput output;
        configureWriter(output = (options = (RenderingSaveOptions) context.saveOptions).createWriter(context.owner), context.outputPath);
        this.xmlWriter = new WriterTarget(context.documentModel, output);
    }

    @Override
    protected final void writeStream(ExportSource source) throws Exception {
        source.writeTo(this.xmlWriter);
    }

    @Override
    protected final ContentTypeHolder createResult() throws Exception {
        this.xmlWriter.endDocument();
        return new ContentTypeHolder("application/xml");
    }
}
