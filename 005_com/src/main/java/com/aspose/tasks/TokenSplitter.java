package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ValueHolder;
import com.aspose.tasks.private_.decimal.HandlerBase;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Splits a string by token occurrences
 */
class TokenSplitter {
    abstract static class TokenHandler extends HandlerBase {
        public abstract boolean onToken(TokenDescriptor tok);
    }

    abstract static class TextHandler extends HandlerBase {
        public abstract void onText(String text);
    }

    private final int mode;
    private final TextHandler textSink;

    private final TokenHandler tokenSink;

    TokenSplitter(TextHandler textSink, TokenHandler tokenSink) {
        this(0, textSink, tokenSink);
    }

    /**
     * Initializes a splitter with separated interests
     *
     * @param mode      Token category to report; tokens of other categories go to the text sink, 0 reports all
     * @param textSink  A function to receive plain text
     * @param tokenSink A function to receive meta-entries
     */
    TokenSplitter(int mode, TextHandler textSink, TokenHandler tokenSink) {
        this.mode = mode;
        this.textSink = textSink;
        this.tokenSink = tokenSink;
    }

    /**
     * Splits a string using both sinks as a delegates
     *
     * @param entry A string of mixed content
     */
    void tokenize(String entry) {
        final TextBuilder current = new TextBuilder();
        final ValueHolder<Boolean> quoted = new ValueHolder<Boolean>(false);
        EscapeScanner scanner = new EscapeScanner(new QuoteScanner.CharHandler() {
            @Override
            public boolean handle(char c, boolean escaped) {
                if (escaped != quoted.value) {
                    if (current.getLength() > 0) {
                        if (quoted.value) {
                            textSink.onText(current.toString());
                        } else {
                            if (!emitTokens(current.toString())) return false;
                        }
                        current.setLength(0);
                    }
                    quoted.value = escaped;
                }
                current.appendChar(c);
                return true;
            }
        });

        scanner.scan(entry);

        if (current.getLength() > 0) {
            if (quoted.value) {
                textSink.onText(current.toString());
            } else emitTokens(current.toString());
        }
    }

    /**
     * Checks for tokens inside a not quoted string
     */
    private boolean emitTokens(String tok) {
        int prevpos = 0;

        while (true) {
            int[] position = {prevpos};

            TokenDescriptor token = TokenTable.getInstance().find(tok, position);
            int curpos = position[0];

            int literal = curpos - prevpos;
            if (literal > 0) {
                textSink.onText(StringHelper.substring(tok, prevpos, literal));
            }

            if (token == null) return true;

            if (mode != 0 && token.getWeight() != mode) {
                textSink.onText(StringHelper.substring(tok, curpos, token.getReplacement().length()));
            } else {
                if (!tokenSink.onToken(token)) return false;
            }

            prevpos = curpos + token.getReplacement().length();
        }
    }
}
