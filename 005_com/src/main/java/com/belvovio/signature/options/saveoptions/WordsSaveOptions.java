/*
 * Chooses the save format and the file extension for word-processing output. resolveFormat first
 * derives an internal format code from the source type that LoadOptions.getLength() reports. Only
 * when the save options are WordsSaveOptions does overrideFormat then replace that code with the
 * user's fileFormat. getExtension feeds the final code to getFileExtension. Every constructor runs
 * initDefaults after the superclass constructor, so each instance starts with fileFormat 0, which
 * overrideFormat treats as keeping the derived format.
 */
package com.belvovio.signature.options.saveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.am;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.utils.common.Public;

import java.util.logging.Level;
import java.util.logging.Logger;

public class WordsSaveOptions extends SaveOptions {
    /**
     * User-facing format selector read by overrideFormat. Values 1 to 6 map to the internal codes
     * that getFileExtension turns into doc, dot, docx, docm, dotx and dotm. The listed values from
     * 30 up pass through unchanged.
     */
    private int fileFormat;

    @Public
    public int getFileFormat() {
        return this.fileFormat;
    }

    @Public
    public void setFileFormat(int value) {
        this.fileFormat = value;
    }

    @Public
    public WordsSaveOptions() {
        super();
        this.initDefaults();
    }

    @Public
    public WordsSaveOptions(int removeMetadata) {
        super(removeMetadata);
        this.initDefaults();
    }

    @Public
    public WordsSaveOptions(int removeMetadata, boolean convertToImages) {
        super(removeMetadata, convertToImages);
        this.initDefaults();
    }

    /**
     * Called after super(...) in every constructor. Its fileFormat 0 makes overrideFormat fall
     * through to its default, so resolveFormat keeps the format derived from the load options.
     */
    void initDefaults() {
        this.setPassword(ay.Empty);
        this.setFileFormat(0);
    }

    /**
     * Returns the file extension of the given internal save format, falling back to "doc".
     */
    static String getFileExtension(int format) {
        // Codes 25 to 27 share "flat", and 42, 71 and 72 share "xaml". A code that is not listed,
        // for example 41, which overrideFormat can return, yields "doc".
        String res = "";
        switch (format) {
            case 10:
                res = "doc";
                break;
            case 11:
                res = "dot";
                break;
            case 20:
                res = "docx";
                break;
            case 21:
                res = "docm";
                break;
            case 22:
                res = "dotx";
                break;
            case 23:
                res = "dotm";
                break;
            case 25:
            case 26:
            case 27:
                res = "flat";
                break;
            case 30:
                res = "rtf";
                break;
            case 31:
                res = "xml";
                break;
            case 40:
                res = "pdf";
                break;
            case 42:
            case 71:
            case 72:
                res = "xaml";
                break;
            case 44:
                res = "swg";
                break;
            case 45:
                res = "html";
                break;
            case 46:
                res = "xps";
                break;
            case 47:
                res = "ps";
                break;
            case 51:
                res = "mhtml";
                break;
            case 52:
                res = "epub";
                break;
            case 60:
                res = "odt";
                break;
            case 61:
                res = "ott";
                break;
            case 70:
                res = "txt";
                break;
            case 100:
                res = "tiff";
                break;
            case 101:
                res = "png";
                break;
            case 102:
                res = "bmp";
                break;
            case 103:
                res = "emf";
                break;
            case 104:
                res = "jpeg";
                break;
            case 105:
                res = "gif";
                break;
            // Unknown codes do not throw: they log a warning through the anonymous logger and use
            // "doc".
            default:
                res = "doc";
                Logger.getAnonymousLogger().log(Level.WARNING, "Unknown save format! Will be used DOC.");
        }
        return ay.toLower(res);
    }

    /**
     * Picks the internal save format from the type of the source document.
     */
    static int getFormatFromLoadOptions(LoadOptions options, boolean preferOoxml) {
        // getLength() is used here as a source-type identifier, not as a size. The long is
        // narrowed to int, so only its low 32 bits choose the case.
        int length = (int) options.getLength();
        switch (length) {
            // preferOoxml matters only for identifiers 0 and 6. With it, both give 20 ("docx");
            // without it, 0 gives 10 ("doc") and 6 gives 30 ("rtf").
            case 0:
                return preferOoxml ? 20 : 10;

            case 1:
                return 21;

            case 4:
                return 23;

            case 5:
                return 22;

            case 6:
                return preferOoxml ? 20 : 30;

            case 8:
                return 60;

            case 10:
                return 61;

            // Unlisted identifiers get 20, so their extension becomes "docx" rather than the "doc"
            // fallback of getFileExtension.
            default:
                return 20;
        }
    }

    public static int resolveFormat(LoadOptions options, SaveOptions saveOptions, boolean preferOoxml) {
        // Example: identifier 6 with preferOoxml false gives 30. If the save options are
        // WordsSaveOptions with fileFormat 3, the override turns this into 20 and getExtension
        // returns "docx".
        int format = getFormatFromLoadOptions(options, preferOoxml);
        WordsSaveOptions wordsOptions = c.as(saveOptions, WordsSaveOptions.class);
        // When c.as yields null, the load-derived format is returned unchanged.
        if (wordsOptions != ((WordsSaveOptions) null)) {
            format = wordsOptions.overrideFormat(format);
        }
        return format;
    }

    /**
     * Maps the format chosen in these options to the internal save format, or returns the given default.
     */
    int overrideFormat(int defaultFormat) {
        int format;
        // Values 1 to 6 are translated to internal codes 10, 11 and 20 to 23. The values from 30
        // to 104 listed below already equal internal codes and are returned as they are.
        switch (this.getFileFormat()) {
            case 1:
                format = 10;
                break;
            case 2:
                format = 11;
                break;
            case 3:
                format = 20;
                break;
            case 4:
                format = 21;
                break;
            case 5:
                format = 22;
                break;
            case 6:
                format = 23;
                break;
            case 30:
                format = 30;
                break;
            case 31:
                format = 31;
                break;
            case 40:
                format = 40;
                break;
            case 41:
                format = 41;
                break;
            case 47:
                format = 47;
                break;
            case 51:
                format = 51;
                break;
            case 52:
                format = 52;
                break;
            case 60:
                format = 60;
                break;
            case 61:
                format = 61;
                break;
            case 70:
                format = 70;
                break;
            case 100:
                format = 100;
                break;
            case 101:
                format = 101;
                break;
            case 102:
                format = 102;
                break;
            case 103:
                format = 103;
                break;
            case 104:
                format = 104;
                break;
            // Any other value, including the 0 set by initDefaults, keeps defaultFormat. For
            // example, fileFormat 7 returns whatever getFormatFromLoadOptions chose.
            default:
                format = defaultFormat;
        }
        return format;
    }

    public static String getExtension(LoadOptions options, SaveOptions saveOptions, boolean preferOoxml) {
        // Example: identifier 0 with preferOoxml true and no WordsSaveOptions gives code 20 and
        // then the extension "docx".
        return getFileExtension(resolveFormat(options, saveOptions, preferOoxml));
    }

    @Public
    @Override
    public String toString() {
        return ay.format("{0}:Format={1}", am.dL(this), c.boxing(this.getFileFormat()));
    }
}
