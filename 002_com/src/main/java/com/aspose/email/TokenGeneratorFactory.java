/*
 * Maps a command code to a token generator. Code 1 gives SimpleTokenGenerator, code 2 gives
 * ContentRenumberer, and any other value, including 0 and negatives, gives AffixedTextFormatter.
 */
package com.aspose.email;

class TokenGeneratorFactory {
    public static TokenGenerator create(int command) {
        switch (command) {
            case 1:
                return new SimpleTokenGenerator();
            case 2:
                return new ContentRenumberer();
            default:
                return new AffixedTextFormatter();
        }
    }
}
