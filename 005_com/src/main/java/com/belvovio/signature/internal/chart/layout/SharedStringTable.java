package com.belvovio.signature.internal.chart.layout;

/**
 * Provides access to shared string table in the workbook
 */
final class SharedStringTable {
    /**
     * The actual table content.
     */
    private com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.RichTextElement> items =
            new com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.RichTextElement>();
    /**
     * Containing workbook
     */
    private WorkbookPackage context;
    /**
     * Written out as the sst count attributes. The add methods never change these counters, so
     * whoever fills the table must keep them in step.
     */
    long totalCount;
    long totalReferences;
    private com.belvovio.signature.internal.odf.text.ExtensionList3 theme;

    SharedStringTable(WorkbookPackage context) {
        this.context = context;
    }

    /**
     * Clears the shared string table.
     */
    public void clear() {
        // Resets both counters and the entries but keeps the theme.
        totalCount = 0;
        totalReferences = 0;
        items.clear();
    }

    /**
     * Gets the number of strings.
     */
    public int getCount() {
        return items.size();
    }

    /**
     * Gets plain text of a string by index.
     *
     * @param index The string index (must be within \[0, Count) range).
     * @return The string
     */
    public String getText(int index) {
        // Plain text takes precedence over runs when both are present.
        com.belvovio.signature.internal.odf.text.RichTextElement richText = items.get_Item(index);
        String text = richText.getText();
        if (text != null) {
            return text;
        }

        // With no plain text, the run texts are joined in order. Null text with zero runs falls
        // through to the exception.
        if (richText.getRuns().length > 0) {
            for (com.belvovio.signature.internal.odf.text.RunElement run :
                    richText.getRuns()) {
                text = com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils.concat(text, run.getText());
            }
            return text;
        }

        throw new com.belvovio.signature.internal.animation.exceptions.NotImplementedException(com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils.concatAll(
                "SharedString with index ",
                com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper.intToString(index), " has unknown type"));
    }

    com.belvovio.signature.internal.odf.text.ExtensionList3 getTheme() {
        return theme;
    }

    void setTheme(com.belvovio.signature.internal.odf.text.ExtensionList3 value) {
        theme = value;
    }

    /**
     * Adds a string to the table.
     */
    int addString(String value) {
        com.belvovio.signature.internal.odf.text.RichTextElement richValue =
                new com.belvovio.signature.internal.odf.text.RichTextElement();
        richValue.setText(value);
        items.addItem(richValue);
        // There is no lookup for an equal string, so a duplicate gets its own entry. The returned
        // index is the new position, e.g. 0 for the first string added.
        return items.size() - 1;
    }

    /**
     * Adds a string to the table.
     */
    int addItem(com.belvovio.signature.internal.odf.text.RichTextElement value) {
        // Appends without deduplication and returns the position, just like addString.
        items.addItem(value);
        return items.size() - 1;
    }

    com.belvovio.signature.internal.odf.text.RichTextElement getItem(int index) {
        return items.get_Item(index);
    }
}
