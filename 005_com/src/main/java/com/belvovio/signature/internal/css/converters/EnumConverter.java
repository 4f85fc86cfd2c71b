/*
 * Keyword converter contract: format renders a value, parseValue returns one, and parse fills a
 * caller-supplied array.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.keywords.CssKeyword;

public interface EnumConverter<T extends CssKeyword> {
    String format(T value);

    T parseValue(String value);

    boolean parse(String value, T[] result);
}
