/*
 * Holds a major and a minor version number split from one 32-bit value, with copying and value
 * equality. fromLong fills both parts, and copyTo writes them into an existing instance. copy,
 * clone and Clone each return a new instance with the same numbers.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.api.shared.impl.lang.ArrayEnumeratorBase;
import com.belvovio.signature.internal.common.api.shared.impl.lang.TypeHelper;
import com.belvovio.signature.internal.common.api.shared.ms.System.ObjectHelper;

/**
 * Version of font
 */
class FontVersion extends ArrayEnumeratorBase {
    /**
     * Gets major version of file.
     */
    public int majorVersion;

    /**
     * Gets minor version of file.
     */
    public int minorVersion;

    /**
     * Initializes a new instance of the {@link FontVersion} class.
     */
    public FontVersion() {
    }

    /**
     * Creates object from combined value
     */
    public static FontVersion fromLong(long value) {
        FontVersion fontVersion = new FontVersion();
        // minorVersion is converted from the whole value, not just its low half, and readers such
        // as EotHeader mask it with 0xFFFF before comparing.
        fontVersion.minorVersion = TypeHelper.castToInt(value, 10);
        // The upper half becomes the major part: 0x00020002 shifted right by 16 gives 2.
        fontVersion.majorVersion = TypeHelper.castToInt(TypeHelper.castToLong(TypeHelper.castToLong(value, 10) >> 16, 10), 10);
        return fontVersion;
    }

    public void copyTo(FontVersion version) {
        version.majorVersion = this.majorVersion;
        version.minorVersion = this.minorVersion;
    }

    public FontVersion copy() {
        FontVersion copy = new FontVersion();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isSameVersion(FontVersion other) {
        return other.majorVersion == this.majorVersion &&
                other.minorVersion == this.minorVersion;
    }


    @Override
    public boolean equals(Object obj) {
        // Equality compares both numbers, so two separate instances for 2.2 are equal. Null or
        // another type gives false.
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof FontVersion))
            return false;

        return this.isSameVersion((FontVersion) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
