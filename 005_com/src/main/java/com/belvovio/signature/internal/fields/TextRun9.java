/*
 * Text element holding optional paragraph properties, a colour starting as Color.EMPTY, a type
 * string and text. Body, type and text are created lazily, so their getters never return null,
 * even after a null was set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.platform.Color;

class TextRun9 extends TextElement {
    private ParagraphProperties body;
    private Color color;
    private String type;
    private String text;

    TextRun9() {
        this.color = Color.EMPTY;
    }

    @Override
    public final TextElement deepCopy() {
        // Only body is copied here; the other fields stay as super.deepCopy left them.
        final TextRun9 ret = (TextRun9) super.deepCopy();
        if (this.body != null) {
            ret.body = this.body.copy();
        }
        return ret;
    }

    final ParagraphProperties getBody() {
        // The first call creates and keeps empty properties, so merely reading the body changes
        // what a later deepCopy copies.
        if (this.body == null) {
            this.body = new ParagraphProperties();
        }
        return this.body;
    }

    final Color getColor() {
        return this.color;
    }

    final void setColor(final Color value) {
        this.color = value;
    }

    final String getType() {
        // Null, whether unset or set, becomes an empty string that is stored back.
        if (this.type == null) {
            this.type = "";
        }
        return this.type;
    }

    final void setType(final String value) {
        this.type = value;
    }

    final String getText() {
        if (this.text == null) {
            this.text = "";
        }
        return this.text;
    }

    final void setText(final String value) {
        this.text = value;
    }
}
