/*
 * Stores five text fields, three numeric dimensions and a visibility flag, each written by its own
 * setter; this class has no getters, so it only records values.
 */
package com.belvovio.signature.internal.font2;

class SettingsHolder {
    public final void setTitle(String value) {
        this.title = value;
    }

    public final void setAuthor(String value) {
        this.author = value;
    }

    public final void setSubject(String value) {
        this.subject = value;
    }

    public final void setKeywords(String value) {
        this.keywords = value;
    }

    public final void setCreator(String value) {
        this.creator = value;
    }

    /**
     * Each setter overwrites its field without checks: null strings are stored as given, and so is
     * any double, including negative or NaN values.
     */
    public final void setWidth(double value) {
        this.width = value;
    }

    public final void setVisible(boolean value) {
        this.visible = value;
    }

    public final void setHeight(double value) {
        this.height = value;
    }

    public final void setDepth(double value) {
        this.depth = value;
    }

    private String title;
    private String author;
    private String subject;
    private String keywords;
    private String creator;
    private double width;
    private boolean visible;
    private double height;
    private double depth;
}
