/*
 * Save options with the fixed save format 42 that build a PdfWriter for a document.
 */
package com.belvovio.signature.internal.fields;

public class RenderingSaveOptions
        extends RenderOptionsBase {

    private String resourcesFolderAlias;
    private String resourcesFolder;
    private EventHandler renderingOptions;

    /**
     Gets a value indicating the saving format for the document.
     */
    @Override
    public int getSaveFormat() {
        return 42;
    }

    public EventHandler getRenderingOptions() {
        return renderingOptions;
    }

    /**
     * Each call builds a new writer. Its canvas comes from the output options with the optimize
     * flag, and it gets the resource folder and alias, the JPEG quality, a warning logger over the
     * document's warning output, and a resource callback wrapping the rendering options.
     */
    final com.belvovio.signature.internal.pdf.PdfWriter createWriter(Document2 doc) {
        com.belvovio.signature.internal.pdf.PdfWriter result = new com.belvovio.signature.internal.pdf.PdfWriter(doc.getMacroHandler());
        result.setCanvas(getOutputOptions().createCanvas(doc, getOptimizeOutput()));
        result.setResourcesFolder(this.resourcesFolder);
        result.setResourcesFolderAlias(this.resourcesFolderAlias);
        result.setJpegQuality(getJpegQuality());
        result.setWarningLogger(new WarningLogger(doc.getWarningOutput()));
        result.setResourceCallback(new ResourceCallbackAdapter(doc, getRenderingOptions()));

        return result;
    }
}
