package com.belvovio.signature.internal.fields;

public class BookFoldSaveOptions
        extends RenderOptionsBase {

    private int saveFormat;
    private OutlineOptionsBuilder foldingSettings;
    private boolean useBookFoldPrintingSettings;

    /**
     Initializes a new instance of the BookFoldSaveOptions class
     with the default save format.
     */
    public BookFoldSaveOptions() {
        // The default format is 41.
        this(41);
    }

    /**
     Initializes a new instance of the BookFoldSaveOptions class
     with the specified save format.
     */
    public BookFoldSaveOptions(int saveFormat) {
        this.foldingSettings = new OutlineOptionsBuilder();
        setSaveFormat(saveFormat);
    }

    /**
     Gets a value indicating the saving format for the document.
     */
    @Override
    public int getSaveFormat() {
        return this.saveFormat;
    }

    /**
     * Only 41 and 46 are accepted. The setter is private, so the format is fixed once construction
     * succeeds.
     */
    private void setSaveFormat(int value) {
        switch (value) {
            case 41:
            case 46:
                this.saveFormat = value;
                break;
            default:
                throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
        }
    }

    /**
     Gets a value indicating whether the changed printing options will be used
     or the original ones will be retained.
     */
    public boolean getUseBookFoldPrintingSettings() {
        return this.useBookFoldPrintingSettings;
    }

    final com.belvovio.signature.internal.pdf.ImageExportOptions createFoldWriter(Document2 document) {
        com.belvovio.signature.internal.pdf.ImageExportOptions result = new com.belvovio.signature.internal.pdf.ImageExportOptions(document.getMacroHandler());
        // Outline metadata is rebuilt from the folding settings on each call.
        result.setMetadata(this.foldingSettings.buildOutlineOptions());
        result.setCanvas(getOutputOptions().createCanvas(document, getOptimizeOutput()));
        // Compression is turned on only for format 46.
        result.setCompressed(getSaveFormat() == 46);
        result.setWarningLogger(new WarningLogger(document.getWarningOutput()));
        result.setJpegQuality(getJpegQuality());

        return result;
    }
}
