/*
 * Holds six optional text settings on top of NamedStyle's name and display name: list, data, next
 * and percentage-data style names, a default outline level and a class value. Each setter stores
 * its argument as given, null included, with no checks. Because the class extends NamedStyle and
 * not FamilyStyle, StyleRegistry lookups that pass a family never match it.
 */
package com.belvovio.signature.internal.fields;

class ExtendedStyle extends NamedStyle {
    private String listStyleName;
    private String dataStyleName;
    private String nextStyleName;
    private String percentageDataStyleName;
    /**
     * Kept as raw text here, whereas StyleElementImporter turns the default-outline-level
     * attribute into an int list id on WriterState.
     */
    private String defaultOutlineLevel;
    private String classAttribute;

    final String getListStyleName() {
        return listStyleName;
    }

    final void setListStyleName(String listStyleName) {
        this.listStyleName = listStyleName;
    }

    final String getDataStyleName() {
        return dataStyleName;
    }

    final void setDataStyleName(String dataStyleName) {
        this.dataStyleName = dataStyleName;
    }

    final String getNextStyleName() {
        return nextStyleName;
    }

    final void setNextStyleName(String nextStyleName) {
        this.nextStyleName = nextStyleName;
    }

    final String getPercentageDataStyleName() {
        return percentageDataStyleName;
    }

    final void setPercentageDataStyleName(String percentageDataStyleName) {
        this.percentageDataStyleName = percentageDataStyleName;
    }

    final String getDefaultOutlineLevel() {
        return defaultOutlineLevel;
    }

    final void setDefaultOutlineLevel(String defaultOutlineLevel) {
        this.defaultOutlineLevel = defaultOutlineLevel;
    }

    final String getClassAttribute() {
        return classAttribute;
    }

    final void setClassAttribute(String classAttribute) {
        this.classAttribute = classAttribute;
    }
}
