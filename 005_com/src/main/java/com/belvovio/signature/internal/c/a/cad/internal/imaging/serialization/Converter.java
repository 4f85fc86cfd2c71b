package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

/**
 * Value conversions used during serialization. The DefaultConverter implementation rejects null in
 * toInt and toFloat.
 */
public interface Converter {

    /**
     * Converts the specified value into an object of the specified type.
     *
     * @param  value The object to convert.
     * @param  type The type of the object to return.
     *
     * @return An object of the given type whose value is equivalent to the given value.
     */
    Object convertTo(Object value, SystemType type);

    int toInt(Object value);

    float toFloat(Object value);
}
