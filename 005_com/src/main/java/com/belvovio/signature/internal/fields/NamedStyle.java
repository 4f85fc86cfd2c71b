/*
 * Base style record with a name and a display name. Every StyleRegistry lookup compares the name
 * through StringHelper.equals.
 */
package com.belvovio.signature.internal.fields;

class NamedStyle {
    private String name;
    private String displayName;

    final String getName() {
        return name;
    }

    final void setName(String name) {
        this.name = name;
    }

    final String getDisplayName() {
        return displayName;
    }

    final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
