/*
 * A format carrying one text string that is never null: both constructors store it through
 * setText, which throws ArgumentNullException on null. copyFormat and cloneT return a new instance
 * made by the protected copy constructor.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;

public class TextProperty extends FormatBase {
    private String text;

    public final String getText() {
        return this.text;
    }

    public final void setText(String value) {
        if (null == value) {
            throw new ArgumentNullException("value");
        }

        this.text = value;
    }

    public TextProperty(String text) {
        this.setText(text);
    }

    @Override
    public FormatBase copyFormat() {
        return new TextProperty(this);
    }

    protected TextProperty(TextProperty format) {
        super(format);
        this.setText(format.text);
    }

    @Override
    public Object cloneT() {
        return copyFormat();
    }
}
