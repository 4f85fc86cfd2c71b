/*
 * Adds typed accessors over the inherited hasFlag and setFlag bits, where each optional value has
 * its own bit: 0x0001 spell info, 0x0002 language, 0x0004 alternate language and 0x0040
 * bidirectional. A getter reports a value only while its bit is set. The spell info and language
 * setters store the value and then set or clear the bit, so an empty value leaves the old number
 * in the field but hides it. Copies go through Object.clone, which is shallow.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.api.shared.Copyable;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.api.shared.ms.System.Nullable;

public class ExtraData extends SpellingFlags implements Copyable, Cloneable {
    public final void setSpellInfo(SpellInfo value) {
        spellInfo = value;
        setFlag(0x0001, value != null);
    }

    public final Nullable<Integer> getLanguage() {
        if (hasFlag(0x0002)) {
            return new Nullable<Integer>(Integer.valueOf(language));
        }
        return new Nullable<Integer>();
    }

    public final void setLanguage(Nullable<Integer> value) {
        if (value.hasValue()) {
            language = value.getValue();
        }
        setFlag(0x0002, value.hasValue());
    }

    public final Nullable<Integer> getAltLanguage() {
        if (hasFlag(0x0004)) {
            return new Nullable<Integer>(Integer.valueOf(altLanguage));
        }
        return new Nullable<Integer>();
    }

    public final void setAltLanguage(Nullable<Integer> value) {
        if (value.hasValue()) {
            altLanguage = value.getValue();
        }
        setFlag(0x0004, value.hasValue());
    }

    /**
     * Encodes the stored boolean as 1 or 0 while bit 0x0040 is set, and returns -1 when that bit
     * is clear.
     */
    public final byte getBidirectional() {
        if (hasFlag(0x0040)) {
            return (byte) (bidirectional ? 0x01 : 0x00);
        } else {
            return -1;
        }
    }

    public final void setBidirectional(byte value) {
        if (value != -1) {
            bidirectional = (value == 0x01);
        }
        setFlag(0x0040, bidirectional);
    }

    @Override
    public String toString() {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        builder.appendLineString("TextSIException");
        builder.appendString(super.toString());
        return builder.toString();
    }

    /**
     * The copy shares reference fields such as spellInfo with this object, because Object.clone
     * does not copy what they point to.
     */
    public final ExtraData copyRecord() {
        return (ExtraData) cloneObject();
    }

    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object cloneT() {
        return copyRecord();
    }
}
