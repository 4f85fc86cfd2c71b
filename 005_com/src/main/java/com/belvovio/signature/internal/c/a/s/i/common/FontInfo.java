/*
 * Holds font metadata as a set of settable strings plus three DateTime values. The strings start
 * null and are stored exactly as given, with no validation. The DateTime fields start from
 * DateTime.minValue. They are read through getters or passed to cloneTo on a caller's DateTime by
 * the copy methods.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;

public class FontInfo {
    private String name;
    private String alternateName;
    private String subject;
    private String keywords;
    private String creator;
    private String producer;
    /**
     * Creation and modification dates are kept as plain strings, separate from the three DateTime
     * fields, and nothing here parses or checks them.
     */
    private String creationDate;
    private String modDate;
    private String trapped;
    private String language;
    private DateTime primary = DateTime.minValue.copy();
    private DateTime secondary = DateTime.minValue.copy();
    private DateTime tertiary = DateTime.minValue.copy();

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final String getAlternateName() {
        return this.alternateName;
    }

    public final void setAlternateName(String value) {
        this.alternateName = value;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String value) {
        this.subject = value;
    }

    public final String getKeywords() {
        return this.keywords;
    }

    public final void setKeywords(String value) {
        this.keywords = value;
    }

    public final String getCreator() {
        return this.creator;
    }

    public final void setCreator(String value) {
        this.creator = value;
    }

    public final String getProducer() {
        return this.producer;
    }

    public final void setProducer(String value) {
        this.producer = value;
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    public final void setCreationDate(String value) {
        this.creationDate = value;
    }

    public final String getModDate() {
        return this.modDate;
    }

    public final void setModDate(String value) {
        this.modDate = value;
    }

    public final String getTrapped() {
        return this.trapped;
    }

    public final void setTrapped(String value) {
        this.trapped = value;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Returns the field reference, not a copy, so the caller shares this object with the instance.
     */
    public final DateTime getPrimary() {
        return this.primary;
    }

    /**
     * Calls cloneTo on dst with this.primary as the argument; copySecondaryTo and copyTertiaryTo
     * do the same with their own fields.
     */
    public final void copyPrimaryTo(DateTime dst) {
        dst.cloneTo(this.primary);
    }

    public final DateTime getSecondary() {
        return this.secondary;
    }

    public final void copySecondaryTo(DateTime dst) {
        dst.cloneTo(this.secondary);
    }

    public final DateTime getTertiary() {
        return this.tertiary;
    }

    public final void copyTertiaryTo(DateTime dst) {
        dst.cloneTo(this.tertiary);
    }
}
