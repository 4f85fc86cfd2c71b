// Stand-in for the outside PDF library's word-processing save options. Format 0 is .doc, 1 is .docx.
package com.aspose.pdf;

public class DocSaveOptions {

    private int format = 1;

    public void setFormat(int format) {
        this.format = format;
    }

    int getFormat() {
        return format;
    }

    /** The layout mode; the stand-in writes flowing text in every mode. */
    public void setMode(int mode) {
    }
}
