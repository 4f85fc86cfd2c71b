/*
 * Holds an author name and a ColorValue as a mutable pair; the field defaults (empty string,
 * ColorValue.DEFAULT) are always overwritten by the only constructor's arguments.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.ColorValue;

class AuthorInfo {
    private String author = "";
    private ColorValue color = ColorValue.DEFAULT;

    AuthorInfo(String author, ColorValue color) {
        this.author = author;
        this.color = color;
    }

    final String getAuthor() {
        return this.author;
    }

    final void setAuthor(String author) {
        this.author = author;
    }

    final ColorValue getColor() {
        return this.color;
    }

    final void setColor(ColorValue color) {
        this.color = color;
    }
}
