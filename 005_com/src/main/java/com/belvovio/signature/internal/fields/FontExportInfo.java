/*
 * Carries the settings for exporting one font: source document, names, embedding flags, index,
 * subsetting and file name. The constructor fills every field except outputStream and exportFlag.
 * hasStream tells whether an output stream is present, and createStream wraps that stream with
 * exportFlag in a new OutputTarget on each call.
 */
package com.belvovio.signature.internal.fields;

import java.io.OutputStream;

public class FontExportInfo
{
    private OutputStream outputStream;
    private Document2 fontSource;
    private String fontName;
    private boolean embedTrueType;
    private boolean embedSystem;
    private String familyName;
    private int fontIndex;
    private boolean exportNeeded;
    private boolean subsettingNeeded;
    private String fontFileName;
    private boolean exportFlag;

    FontExportInfo(Document2 source, String name, boolean embedTrueType,
                   boolean embedSystem, String familyName, int fontIndex, boolean subset, String fileName)
    {
        this.fontSource = source;
        this.fontName = name;
        this.embedTrueType = embedTrueType;
        this.embedSystem = embedSystem;
        this.familyName = familyName;
        this.fontIndex = fontIndex;
        // exportNeeded starts true whatever arguments are passed.
        this.exportNeeded = true;
        this.subsettingNeeded = subset;
        this.fontFileName = fileName;
    }

    public boolean isExportNeeded()
    {
        return this.exportNeeded;
    }

    public boolean isSubsettingNeeded()
    {
        return this.subsettingNeeded;
    }

    public String getFontFileName()
    {
        return this.fontFileName;
    }

    final boolean hasStream()
    {
        // True exactly when outputStream is non-null.
        if (this.outputStream != null)
            return true;
        return false;
    }

    final OutputTarget createStream()
    {
        return new OutputTarget(this.outputStream, this.exportFlag);
    }
}
