/*
 * Base type for save settings. It holds the chosen save format, a fonts subsystem, and an internal
 * page index and count. fromFormat maps a SaveFormat constant to the matching concrete options
 * type.
 */
package com.aspose.note;

import com.aspose.note.fonts.FontsSubsystem;
import com.aspose.note.internal.ExceptionHelper;
import com.aspose.note.internal.core.StringHelper;

/**
        Provides options for saving OneNote document to disk.
*/
public abstract class SaveOptions {
    private int saveFormat;
    private FontsSubsystem fontsSubsystem;
    private int internalPageIndex;
    private int internalPageCount;

    public int getSaveFormat() {
        return saveFormat;
    }

    /**
     * Protected, so outside the package only subclasses can set the format.
     */
    protected void setSaveFormat(int value) {
        saveFormat = value;
    }

    public final FontsSubsystem getFontsSubsystem() {
        return fontsSubsystem;
    }

    public final void setFontsSubsystem(FontsSubsystem value) {
        fontsSubsystem = value;
    }

    int getInternalPageIndex() {
        return internalPageIndex;
    }

    void setInternalPageIndex(int value) {
        internalPageIndex = value;
    }

    int getInternalPageCount() {
        return internalPageCount;
    }

    void setInternalPageCount(int value) {
        internalPageCount = value;
    }

    static SaveOptions fromFormat(int format) {
        // All five image formats share ImageSaveOptions, which receives the format to tell them
        // apart; PDF, HTML and One each have their own options type.
        switch (format) {
            case SaveFormat.Png:
            case SaveFormat.Bmp:
            case SaveFormat.Jpeg:
            case SaveFormat.Gif:
            case SaveFormat.Tiff:
                return new ImageSaveOptions(format);
            case SaveFormat.Pdf:
                return new PdfSaveOptions();
            case SaveFormat.Html:
                return new HtmlSaveOptions();
            case SaveFormat.One:
                return new OneSaveOptions();
            default:
                // Any other value, such as 0 or 9, is rejected with an invalid-argument exception
                // whose message is formatted with the current culture and includes the value.
                throw ExceptionHelper.invalidArgument(StringHelper.format(com.aspose.note.internal.globalization.CultureInfo.getCurrent(), ResourceStrings.decode(new byte[]{}), new Object[]{com.aspose.note.internal.conversion.TypeHelper.wrap(Integer.valueOf(format))}));
        }
    }
}
