/*
 * Walks a string one character at a time and tells a handler whether each character is escaped by
 * a preceding backslash or lies inside double quotes. The handler ends the scan early by returning
 * false.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.HandlerBase;

class QuoteScanner {
    abstract static class CharHandler extends HandlerBase {
        public abstract boolean handle(char c, boolean quoted);
    }

    private final CharHandler handler;

    QuoteScanner(CharHandler handler) {
        this.handler = handler;
    }

    void scan(String subject) {

        boolean quoted = false;
        boolean escaping = false;

        for (int i = 0; i < subject.length(); i++) {
            char c = subject.charAt(i);
            // Quote characters are reported as not escaped, so both the opening and the closing
            // quote arrive with false.
            if (!handle(c, escaping || quoted && c != '"')) break;
            // A backslash outside quotes escapes only the next character; in a double backslash
            // the second is escaped and the flag is then cleared.
            escaping = !escaping && !quoted && c == '\\';
            if (c == '"') quoted = !quoted;
        }
    }

    protected boolean handle(char c, boolean escaped) {
        return handler.handle(c, escaped);
    }
}
