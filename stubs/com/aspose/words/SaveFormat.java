// Stand-in for the outside word-processing library's save formats: the one the PDF tool uses.
package com.aspose.words;

public final class SaveFormat {

    public static final int RTF = 30;

    private SaveFormat() {
    }
}
