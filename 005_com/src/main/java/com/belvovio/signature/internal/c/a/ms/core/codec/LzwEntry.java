/*
 * Holds one LZW decoding table entry as a small mutable value with copying, field-wise equality
 * and hashing. LzwDecoderBase reads entries through copy or copyTo, so changes to its working
 * object do not reach the table slots.
 */
package com.belvovio.signature.internal.c.a.ms.core.codec;

import com.belvovio.signature.internal.vendor.common.ms.runtime.ValueType;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;

/*
* Запись словаря LZW.
*/
public class LzwEntry extends ValueType {
    /// <summary>
    /// Первое значение строки.
    /// </summary>
    public byte FirstValue;

    /// <summary>
    /// Последнее значение. 
    /// </summary>
    public byte Value;

    /// <summary>
    /// Смещение назад к записи предыдущей строки.
    /// </summary>
    public int PreviousShift;

    /// <summary>
    /// Кол-во символов строки после первого.
    /// </summary>
    public int MoreSymbolsCount;

    public LzwEntry() {
    }

    /**
     * Overwrites all four fields of target in place, which lets a caller reuse one object while
     * walking a chain.
     */
    public void copyTo(LzwEntry target) {
        target.FirstValue = this.FirstValue;
        target.Value = this.Value;
        target.PreviousShift = this.PreviousShift;
        target.MoreSymbolsCount = this.MoreSymbolsCount;
    }

    public LzwEntry copy() {
        LzwEntry copy = new LzwEntry();
        this.copyTo(copy);
        return copy;
    }

    /**
     * Both clone overrides return a fresh object built by copy.
     */
    @Override
    public Object clone() {
        return this.copy();
    }


    @Override
    public java.lang.Object Clone() {
        return this.copy();
    }

    private boolean sameAs(LzwEntry other) {
        return (other.FirstValue == this.FirstValue) &&
                (other.Value == this.Value) &&
                (other.PreviousShift == this.PreviousShift) &&
                (other.MoreSymbolsCount == this.MoreSymbolsCount);
    }

    /**
     * An entry is equal only to another LzwEntry whose four fields all hold the same values.
     */
    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof LzwEntry)) {
            return false;
        }
        return sameAs((LzwEntry) obj);
    }

    @Override
    public int hashCode() {
        // The byte fields widen with their sign, so a FirstValue of (byte) 0xFF contributes -1.
        int result = this.FirstValue;
        result = 31 * result + this.Value;
        result = 31 * result + this.PreviousShift;
        result = 31 * result + this.MoreSymbolsCount;
        return result;
    }
}
