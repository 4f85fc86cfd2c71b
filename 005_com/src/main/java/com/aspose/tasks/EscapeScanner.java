package com.aspose.tasks;

/**
 * Recognizes quoted chars as well as escapes
 */
class EscapeScanner extends QuoteScanner {

    EscapeScanner(CharHandler handler) {
        super(handler);
    }

    @Override
    protected boolean handle(char c, boolean escaped) {
        if (!escaped && (c == '"' || c == '\\')) return true;
        return super.handle(c, escaped);
    }
}
