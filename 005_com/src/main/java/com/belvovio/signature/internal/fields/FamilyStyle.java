/*
 * Adds a family, a master page name and a parent style name to NamedStyle. StyleRegistry matches
 * on name plus family when a lookup gives a family. StyleElementImporter fills all three fields
 * from style attributes.
 */
package com.belvovio.signature.internal.fields;

class FamilyStyle extends NamedStyle {
    private String family;
    private String masterPageName;
    private String parentStyleName;

    final String getFamily() {
        return family;
    }

    final void setFamily(String family) {
        this.family = family;
    }

    final String getMasterPageName() {
        return masterPageName;
    }

    final void setMasterPageName(String masterPageName) {
        this.masterPageName = masterPageName;
    }

    final String getParentStyleName() {
        return parentStyleName;
    }

    final void setParentStyleName(String parentStyleName) {
        this.parentStyleName = parentStyleName;
    }
}
