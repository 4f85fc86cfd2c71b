/*
 * Builds an SvgRenderOptions exporter for one document by copying this object's own fields and the
 * settings inherited from RenderOptionsBase onto a new exporter. The macro handler, the warning
 * callback and the output settings come from the document passed in.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.SvgRenderOptions;

public class ExportOptions extends RenderOptionsBase {

    private EventHandler layout2;
    /**
     * Page borders are shown and the text output mode is 1 unless these are changed.
     */
    private boolean showPageBorder = true;
    private int textOutputMode = 1;
    private String resourcesFolder;
    private String resourcesFolderAlias;
    private boolean exportEmbeddedImages;
    private boolean fitToViewPort;

    /**
     * Each call returns a new exporter. Warnings go through a WarningLogger that wraps the
     * document's warning callback, and resource requests go through an adapter that pairs the
     * document with the layout handler.
     */
    final SvgRenderOptions createExporter(Document2 doc) {
        final SvgRenderOptions exporter = new SvgRenderOptions(doc.getMacroHandler());
        exporter.setPrettyFormat(super.getPrettyFormat());
        exporter.setExportEmbeddedImages(exportEmbeddedImages);
        exporter.setJpegQuality(getJpegQuality());
        exporter.setShowPageBorder(showPageBorder);
        OutputSettings outSettings = getOutputOptions();
        exporter.setOutputSettings(outSettings.createSettings(doc, getOptimizeOutput()));
        exporter.setOutputFolder(resourcesFolder);
        exporter.setResourcesFolderAlias(resourcesFolderAlias);
        exporter.setWarningLogger(new WarningLogger(doc.getWarningCallback()));
        exporter.setResourceCallback(new ResourceCallbackAdapter(doc, getLayout()));

        // Unknown modes fall back to mode 1.
        int textOutputMode = 0;
        // This reads the field, not the local variable of the same name, so a stored 2 is passed
        // on unchanged and a stored 9 is sent as 1.
        switch (this.textOutputMode) {
            case 0:
                textOutputMode = 0;
                break;

            case 1:
                textOutputMode = 1;
                break;

            case 2:
                textOutputMode = 2;
                break;
            default:
                textOutputMode = 1;
        }
        exporter.setTextOutputMode(textOutputMode);
        exporter.setFitToViewPort(fitToViewPort);

        return exporter;
    }

    @Override
    public int getSaveFormat() {
        return 44;
    }

    public EventHandler getLayout() {
        return layout2;
    }
}
