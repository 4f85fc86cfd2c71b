/*
 * Implements the converter contract by handing each conversion to the shared value converter. The
 * int and float conversions reject a null value with an argument-null exception before delegating.
 * The general conversion adds no null check of its own.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ValueConverter;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;

public class DefaultConverter implements Converter {

    @Override
    public Object convertTo(Object value, final SystemType type) {
        return ValueConverter.convert(value, type);
    }

    @Override
    public int toInt(Object value) {
        if (value == null)
            throw new ArgumentNullException2("value is null.");

        return ValueConverter.toInt32(value);
    }

    @Override
    public float toFloat(Object value) {
        if (value == null)
            throw new ArgumentNullException2("value is null.");

        return ValueConverter.toSingle(value);
    }
}
