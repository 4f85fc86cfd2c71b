/*
 * Turns a TimeZone's offset at the moment held by dateValue into an EnumValue of that many
 * milliseconds.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NullReferenceException;

import java.util.TimeZone;

public final class TimeZoneUtils {
    public static EnumValue fromTimeZone(final TimeZone value, final BoxedValue dateValue) {
        if (value == null) {
            throw new NullReferenceException();
        }

        // Kind 1 skips the zone and uses offset 0; otherwise getOffset includes any daylight
        // saving shift.
        return EnumValue.fromMilliseconds(dateValue.getKind() == 1 ? 0 : value.getOffset(dateValue.getMillis()));
    }
}
