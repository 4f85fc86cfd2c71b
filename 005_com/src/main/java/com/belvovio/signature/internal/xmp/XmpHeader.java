/*
 * Represents the XMP packet header processing instruction, identified by a single guid string. It
 * renders the header as XML and compares headers by that guid, treating null and empty as the
 * same.
 */
package com.belvovio.signature.internal.xmp;

import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.tryCast;
import static com.belvovio.signature.internal.core.lib.shared.internal.runtime.ObjectHelper.referenceEquals;
import static com.belvovio.signature.internal.environment.StringHelper.equalsWith;
import static com.belvovio.signature.internal.environment.StringHelper.format;
import static com.belvovio.signature.internal.environment.StringHelper.isNullOrEmpty;
import static com.belvovio.signature.internal.environment.StringHelper.normalize;

public final class XmpHeader implements XmpValue {

    private String guid;

    public XmpHeader() {
    }

    public XmpHeader(String guid) {
        setGuid(guid);
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String value) {
        guid = value;
    }

    @Override
    public String getXmlValue() {
        return format("<?{0} begin=\"{1}\" id=\"{2}\" ?>", new Object[] {"xpacket", "\uFEFF", getGuid()});
    }

    public boolean equalsHeader(final XmpHeader other) {
        if (other == null) return false;
        // This also covers the case where both guids are null.
        if (referenceEquals(getGuid(), other.getGuid())) return true;
        // A null guid and an empty guid are treated as equal.
        if (isNullOrEmpty(getGuid()) && isNullOrEmpty(other.getGuid()))
            return true;
        // Exactly one side blank means the headers differ.
        if (isNullOrEmpty(getGuid()) || isNullOrEmpty(other.getGuid()))
            return false;
        return equalsWith(getGuid(), other.getGuid(), (short)5);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        return equalsHeader(tryCast(obj, XmpHeader.class));
    }

    @Override
    public int hashCode() {
        int hashCode = 13;
        // Starts from the class name's hash; a null guid adds nothing further.
        hashCode += XmpHeader.class.getSimpleName().hashCode();
        if (getGuid() != null) {
            hashCode += normalize(getGuid()).hashCode();
        }
        return hashCode;
    }
}
