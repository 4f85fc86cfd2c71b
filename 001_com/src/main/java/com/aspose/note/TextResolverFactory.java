/*
 * Singleton that picks a TextResolver for a format code and returns a new resolver on each call.
 */
package com.aspose.note;

class TextResolverFactory {

    private static final TextResolverFactory instance = new TextResolverFactory();

    private TextResolverFactory() {
    }

    public static TextResolverFactory getInstance() {
        return instance;
    }

    /**
     * Codes 0 to 4 each have their own resolver, 33, 35, 37 and 39 share NumberToWords, and every
     * other code goes to getDefaultHandler.
     */
    TextResolver getHandler(byte formatCode) {
        switch (formatCode) {
            case 0:
                return new LocaleFormatter();
            case 1:
                return new RomanFormatter();
            case 2:
                return new LocalizedNumberName();
            case 3:
                return new AlphabeticFormatter();
            case 4:
                return new UnescapedTitle();
            case 33:
            case 35:
            case 37:
            case 39:
                return new NumberToWords();
            default:
                return getDefaultHandler(formatCode);
        }
    }

    /**
     * Returns a LocaleFormatter, the same type as code 0.
     */
    protected TextResolver getDefaultHandler(byte formatCode) {
        return new LocaleFormatter();
    }
}
