/*
 * An immutable key and integer pair, in which a null or empty key maps to one shared empty
 * instance with a null key and value 0.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;

class BorderStyle {
    private static final BorderStyle EMPTY = new BorderStyle((String)null, 0);
    private final int value;
    private final String key;

    protected BorderStyle(String customField, int value) {
        this.key = customField;
        this.value = value;
    }

    /**
     * For a null or empty key the value is dropped, so create("", 5).getValue() returns 0.
     */
    public static BorderStyle create(String key, int value) {
        if (StringUtils.isNullOrEmpty(key)) {
            return getEmpty();
        } else {
            return new BorderStyle(key, value);
        }
    }

    public final String getKey() {
        return this.key;
    }

    public static BorderStyle getEmpty() {
        return EMPTY;
    }

    public final int getValue() {
        return this.value;
    }
}
