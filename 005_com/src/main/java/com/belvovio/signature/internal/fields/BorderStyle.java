/*
 * Holds string-valued border and color settings for a named style as plain get/set pairs with no
 * checks, so any string, null included, is stored as given. The background and highlight colors
 * are the only fields that start with a value; everything else starts as null.
 */
package com.belvovio.signature.internal.fields;

class BorderStyle extends NamedStyle {
    private String fontColor;
    private String borderLeft;
    private String borderRight;
    private String borderTop;
    /**
     * The overall border is a separate value from the left, right and top borders; nothing here
     * derives one from another, so each must be set on its own.
     */
    private String border;
    private String backgroundColor;
    private String highlightColor;
    private String underlineColor;
    private String strikeColor;

    final String getFontColor() {
        return fontColor;
    }

    final void setFontColor(String value) {
        fontColor = value;
    }

    final String getLeftBorder() {
        return borderLeft;
    }

    final void setLeftBorder(String value) {
        borderLeft = value;
    }

    final String getRightBorder() {
        return borderRight;
    }

    final void setRightBorder(String value) {
        borderRight = value;
    }

    final String getTopBorder() {
        return borderTop;
    }

    final void setTopBorder(String value) {
        borderTop = value;
    }

    final String getBorder() {
        return border;
    }

    final void setBorder(String value) {
        border = value;
    }

    final String getBackgroundColor() {
        return backgroundColor;
    }

    final void setBackgroundColor(String value) {
        backgroundColor = value;
    }

    final String getHighlightColor() {
        return highlightColor;
    }

    final void setHighlightColor(String value) {
        highlightColor = value;
    }

    final String getUnderlineColor() {
        return underlineColor;
    }

    final void setUnderlineColor(String value) {
        underlineColor = value;
    }

    final String getStrikeColor() {
        return strikeColor;
    }

    final void setStrikeColor(String value) {
        strikeColor = value;
    }

    /**
     * The font, border, underline and strike values stay null until a setter is called.
     */
    BorderStyle() {
        backgroundColor = "#ffffff";
        highlightColor = "#ffffff";
    }
}
