/*
 * Wraps one string with value semantics. Equality compares content through StringUtil.equals,
 * hashCode comes from String.hashCode, and copies share the same String.
 */
package com.aspose.email.internal.reader;

import com.aspose.email.array.ValueType;
import com.aspose.email.internal.text2.StringUtil;

class TextHolder extends ValueType {
    private String text;

    public TextHolder() {
    }

    public TextHolder(String name) {
        text = name;
    }

    public String getText() {
        return text;
    }

    public static boolean textEqual(TextHolder t1, TextHolder t2) {
        // Content comparison; how two null texts compare rests on StringUtil.equals.
        return StringUtil.equals(t1.getText(), t2.getText());
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof TextHolder) {
            TextHolder t = (TextHolder) obj;

            result = textEqual(t, this);
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Throws NullPointerException for a holder made with the no-argument constructor, whose
        // text is null.
        result = text.hashCode();
        return result;
    }

    public void copyTo(TextHolder copyTarget) {
        // Sharing the reference is enough since Java strings are immutable.
        copyTarget.text = text;
    }

    public TextHolder copy() {
        TextHolder dest = new TextHolder();

        this.copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
