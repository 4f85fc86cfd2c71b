package com.teldatec.model.enums;

/**
 * The formats an EPUB can be converted to. DOC is written as a Word document in the
 * Office Open XML form (.docx).
 */
public enum OutputFormat {
    PDF("pdf"),
    DOC("docx"),
    EPUB("epub");

    private final String extension;

    OutputFormat(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
