/*
 * A mutable holder for document metadata: six free-text fields that start null, plus modified and
 * printed timestamps that start from DateTime.EMPTY. The string fields have plain getters and
 * setters. The timestamps have no setters; callers change them through the objects the getters
 * return, or read the modified time through copyModifiedTimeTo.
 */
package com.belvovio.signature.internal.support.foundation;

import com.belvovio.signature.internal.core.common.drawing.internal.environment.DateTime;

public class DocumentProperties {
    private String title;
    private String subject;
    private String author;
    private String company;
    private String manager;
    private String category;
    /**
     * Each timestamp is built from DateTime.EMPTY.copy() rather than referencing EMPTY itself, so
     * mutating one instance's time through a getter does not go through the shared EMPTY constant.
     */
    private DateTime createdTime = DateTime.EMPTY.copy();
    private DateTime modifiedTime = DateTime.EMPTY.copy();
    private DateTime printedTime = DateTime.EMPTY.copy();

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String value) {
        this.title = value;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(final String value) {
        this.subject = value;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(final String value) {
        this.company = value;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(final String value) {
        this.author = value;
    }

    public String getManager() {
        return this.manager;
    }

    public void setManager(final String value) {
        this.manager = value;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(final String value) {
        this.category = value;
    }

    public DateTime getModifiedTime() {
        // Returns the field itself, so a caller that mutates the result changes this object's
        // modified time.
        return this.modifiedTime;
    }

    public void copyModifiedTimeTo(final DateTime dateTime) {
        // Writes into the caller's object instead of handing out the internal one. A null argument
        // throws NullPointerException.
        dateTime.copyFrom(this.modifiedTime);
    }

    public DateTime getPrintedTime() {
        return this.printedTime;
    }
}
