/*
 * Saves a document as PostScript: populateProperties builds the PsWriter from the save options,
 * writeStream sends each page to it, and createResult finishes the document and reports the
 * application/postscript content type. writer stays null until populateProperties runs, so that
 * call has to come first.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.OutputTarget;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.core.PsWriter;
import com.belvovio.signature.internal.core.PsWriterOptions;

final class PostScriptExporter extends DocumentSaver
{
    private PsWriter writer;
    
    @Override
    protected final void populateProperties(final ShapeLayoutContext shapeLayoutContext, final OutputTarget target) throws Exception {
        // saveOptions must be a FormatSaveOptions; any other type fails this cast.
        final FormatSaveOptions formatSaveOptions = (FormatSaveOptions)shapeLayoutContext.saveOptions;
        final Document2 owner = shapeLayoutContext.owner;
        final FormatSaveOptions formatSaveOptions2 = formatSaveOptions;
        final PsWriterOptions options = new PsWriterOptions(owner.getMacroHandler());
        options.setRenderSettings(formatSaveOptions2.getRenderSettings().createFor(owner, formatSaveOptions2.getOptimizeOutput()));
        options.setJpegQuality(formatSaveOptions2.getJpegQuality());
        final PsWriterOptions options2 = options;
        // Warnings raised through these options go to a WarningLogger wrapping the owner's own
        // callback.
        options.setWarningCallback(new WarningLogger(shapeLayoutContext.owner.getWarningCallback()));
        this.writer = new PsWriter(shapeLayoutContext.documentModel, target, options2);
    }
    
    @Override
    protected final void writeStream(final Page3 page3) throws Exception {
        page3.writeTo(this.writer);
    }
    
    @Override
    protected final ContentTypeHolder createResult() throws Exception {
        // endDocument runs before the result is built, so every page must already have gone
        // through writeStream.
        this.writer.endDocument();
        return new ContentTypeHolder("application/postscript");
    }
}
