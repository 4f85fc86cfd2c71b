package com.belvovio.signature.internal.fields;

/**
 * Fixes a LETTER-style prefix scheme to the '.' character and the argument 4.
 */
final class DotToken extends LetterPrefixScheme {
    DotToken() {
        super(NumberingStyles.LETTER, '.', 4);
    }
}
