/*
 * Fixes a LETTER-style prefix scheme to the ')' character and the argument 4.
 */
package com.belvovio.signature.internal.fields;

final class CloseParenToken extends LetterPrefixScheme {
    CloseParenToken() {
        super(NumberingStyles.LETTER, ')', 4);
    }
}
