/*
 * Eagerly created singleton whose constructor passes null for both LocaleFontMap constructor
 * arguments, so every getInstance caller shares one object.
 */
package com.belvovio.signature.internal.font;

public class BuiltInFontSource extends LocaleFontMap {
    private final Object lock = new Object();
    private static final BuiltInFontSource INSTANCE = new BuiltInFontSource();

    public static BuiltInFontSource getInstance() {
        return INSTANCE;
    }

    private BuiltInFontSource() {
        super(null, (byte[][]) null);
    }
}
