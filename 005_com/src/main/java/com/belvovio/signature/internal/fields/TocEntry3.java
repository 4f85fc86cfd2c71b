/*
 * Takes a one-time snapshot of an IndexEntry's text, formatting flags, entry type and optional
 * strings, plus two runs read from its state, and exposes them read-only. The has methods report
 * whether the optional strings were non-null.
 */
package com.belvovio.signature.internal.fields;

final class TocEntry3 {
    private BarcodeResult firstRun;
    private String text;
    private boolean bold;
    private boolean italic;
    private String entryType;
    private int entryTypeCore;
    private String pageRangeBookmarkName;
    private BarcodeResult tabRun;
    private String pageNumberReplacement;
    private String yomi;

    TocEntry3(IndexEntry entry) {
        this.firstRun = entry.getState().getRunAt(0);
        this.text = entry.getText();
        this.bold = entry.isBold();
        this.italic = entry.isItalic();
        this.entryType = entry.getEntryType();
        // Derived once from entryType by TabLayout2.getFirstCharCode, so it reflects the type at
        // construction.
        this.entryTypeCore = TabLayout2.getFirstCharCode(entryType);
        this.pageRangeBookmarkName = entry.getPageRangeBookmarkName();
        // The Java literal "\\t" is the two characters backslash and t, not a tab character.
        this.tabRun = entry.getState().getRunFor("\\t");
        this.pageNumberReplacement = entry.getPageNumberReplacement();
        this.yomi = entry.getYomi();
    }

    final BarcodeResult getFirstRun() {
        return firstRun;
    }

    final String getText() {
        return text;
    }

    final boolean isBold() {
        return bold;
    }

    final boolean isItalic() {
        return italic;
    }

    final String getEntryType() {
        return entryType;
    }

    final int getEntryTypeCore() {
        return entryTypeCore;
    }

    final String getPageRangeBookmarkName() {
        return pageRangeBookmarkName;
    }

    final boolean hasPageRangeBookmarkName() {
        return pageRangeBookmarkName != null;
    }

    final BarcodeResult getTabRun() {
        return tabRun;
    }

    final String getPageNumberReplacement() {
        return pageNumberReplacement;
    }

    final boolean hasPageNumberReplacement() {
        return pageNumberReplacement != null;
    }

    final String getYomi() {
        return yomi;
    }
}
