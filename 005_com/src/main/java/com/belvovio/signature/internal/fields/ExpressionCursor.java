package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Character-level cursor over an expression string.
 * Maintains a position and provides operations for advancing, matching operators,
 * skipping whitespace, and seeking delimiter characters.
 */
final class ExpressionCursor {
    private String expression;
    /**
     * Starts at 0 and may equal the expression length; getCurrentChar is valid only while isAtEnd
     * is false.
     */
    private int position;

    ExpressionCursor(String expression) {
        this.expression = expression;
    }

    /**
     * Advances the read position by one character.
     */
    final void advance() {
        position++;
    }

    /**
     * Attempts to match the given operator text at the current position.
     *
     * @param op operator string to match
     * @return true if matched and position advanced past the operator
     */
    final boolean matchOperator(String op) {
        // The position moves only on a match.
        if (StringHelper2.regionEquals(expression, position, op, 0, op.length())) {
            position += op.length();
            return true;
        }
        return false;
    }

    /**
     * Skips forward past any whitespace characters.
     */
    final void skipWhitespace() {
        while (!isAtEnd() && Metrics.isWhiteSpace(getCurrentChar())) {
            advance();
        }
    }

    /**
     * Seeks forward to the next occurrence of any of the specified characters.
     *
     * @param needles characters to search for
     * @return true if a match was found before end of string
     */
    final boolean seekAny(char[] needles) {
        // On a hit the cursor stops on the found character, not past it. On a miss it moves to the
        // end, so isAtEnd becomes true.
        position = StringHelper.indexOfAny(expression, needles, position);
        if (position < 0) {
            position = expression.length();
            return false;
        }
        return true;
    }

    /**
     * Gets the raw expression string.
     */
    final String getExpression() {
        return expression;
    }

    /**
     * Gets the current read position (index into the expression).
     */
    final int getPosition() {
        return position;
    }

    /**
     * Gets the character at the current read position.
     */
    final char getCurrentChar() {
        return expression.charAt(position);
    }

    /**
     * Returns true if the cursor has reached the end of the expression.
     */
    final boolean isAtEnd() {
        // A null expression counts as already at the end.
        return expression == null || position >= expression.length();
    }
}
