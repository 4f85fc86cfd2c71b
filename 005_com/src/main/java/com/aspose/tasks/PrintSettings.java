/*
 * Groups the parts of a print setup: header and footer LabelSettings, header and footer text,
 * margins, paper settings and flags. Each part is created once with the object and returned by its
 * getter, so callers change settings by changing the returned instance. Only the name has a
 * setter, and that setter is package-private.
 */
package com.aspose.tasks;

public class PrintSettings {
    /**
     * No method replaces these parts, so a reference taken from a getter stays the one this object
     * uses for its whole life.
     */
    private LabelSettings headerOptions = new LabelSettings();
    private LabelSettings footerOptions = new LabelSettings();
    private HeaderFooterContent headerFooter = new HeaderFooterContent();
    private PageMargins margins = new PageMargins();
    private String name;
    private PaperSettings paper = new PaperSettings();
    private HeaderFooterFlags flags = new HeaderFooterFlags();

    public LabelSettings getHeaderOptions() {
        return headerOptions;
    }

    public LabelSettings getFooterOptions() {
        return footerOptions;
    }

    public HeaderFooterContent getHeaderFooter() {
        return headerFooter;
    }

    public PageMargins getMargins() {
        return margins;
    }

    void setName(String name) {
        this.name = name;
    }

    public PaperSettings getPaper() {
        return paper;
    }

    public HeaderFooterFlags getFlags() {
        return flags;
    }
}
