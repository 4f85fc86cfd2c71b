/*
 * Base for generators that build text from repeated tokens. Subclasses supply nextToken and
 * transform, and callers configure text, count, start index and the optional flag through the
 * setters.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

abstract class TokenGenerator {
    protected String text;
    protected int count;
    protected boolean optional;
    protected int startIndex = 0;

    public final void setStartIndex(int value) {
        startIndex = value;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final void setText(String value) {
        text = value;
    }

    public final void setOptional(boolean value) {
        optional = value;
    }

    public abstract String transform(String value);

    protected abstract String nextToken();

    /**
     * Appends count tokens, plus one more when optional is set. Example: count 3 with optional
     * gives 4 calls to nextToken.
     */
    protected final void emitTokens(TextBuilder sb) {
        int x = optional ? count + 1 : count;
        for (int i = 0; i < x; i++) {
            sb.append(nextToken());
        }
    }
}
