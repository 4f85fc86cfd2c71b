/*
 * Typeface style collection whose path node is labelled fontStyles.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * The collection of typeface styles.
 */
class FontStylesList extends FontStylesHolder {
    FontStylesList(PathNode parent) {
        super(parent);
    }


    @Override
    String getLabel() {
        return "fontStyles";
    }
}
