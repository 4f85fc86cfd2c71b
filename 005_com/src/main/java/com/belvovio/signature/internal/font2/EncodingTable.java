/*
 * Maps each index from 0 to 127 to an EncodingEntry that is computed arithmetically, not looked
 * up, so each getEntry call builds a new entry. The index band picks the entry shape. Indexes 0–19
 * give length-2 entries with 8 suffix or prefix bits, and 20–83 give length-2 entries split 4/4.
 * Indexes 84–119 give length-3 entries split 8/8, and 120–127 give length-4 and length-5 entries
 * with 12 and 16 bits. EncodingEntry carries the result and supports copying and field-by-field
 * equality.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.core.vendor.shared.impl.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.vendor.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.vendor.shared.ms.System.ObjectHelper;

/// <summary>
/// Encoding table with 128 entries
/// </summary>
class EncodingTable {
    /// <summary>
    /// Returns entry for table
    /// </summary>
    /// <param name="index">Index of table entry in range 0-127</param>
    public static EncodingEntry getEntry(int index) {
        // Negative indexes and indexes above 127 throw before any entry is built, so callers never
        // get a partly filled entry.
        if (index > 127 || index < 0) {
            throw new IndexOutOfRangeException("Index must be in range beetween zero and 127");
        }
        EncodingEntry result = new EncodingEntry();
        // Indexes 0–9 come in pairs: index / 2 picks the code step and parity sets flag. So 4 and
        // 5 both pass 256 * 2 = 512 to castToSigned, with flag true for 4 and false for 5.
        // prefixBits, value and evenIndex stay 0 and false here.
        if (index < 10) {
            result.length = 2;
            result.suffixBits = 8;
            result.code = TypeHelper.castToSigned(256 * (index / 2), 9);
            result.flag = ((index % 2) == 0);
        }
        else if (index < 20) {
            // Indexes 10–19 mirror the first band on the prefix side. Index 13 gives value 256 *
            // ((13 - 10) / 2) = 256 before the cast, and suffixBits, code and flag stay 0 and
            // false.
            result.length = 2;
            result.prefixBits = 8;
            result.value = TypeHelper.castToSigned(256 * ((index - 10) / 2), 9);
            result.evenIndex = ((index % 2) == 0);
        }
        else if (index < 84) {
            result.length = 2;
            result.prefixBits = 4;

            // value rises by 16 every 16 indexes, starting from 1: index 37 gives 1 + 16 * ((37 -
            // 20) / 16) = 17 before the cast.
            int value = TypeHelper.castToSigned(1 + (16 * ((index - 20) / 16)), 9);
            result.suffixBits = 4;
            result.value = value;
            // code is derived from the local value above through castToUnsigned, so changing the
            // value formula also changes code.
            result.code = TypeHelper.castToSigned(1 + (16 * ((index - 20 - TypeHelper.castToUnsigned(value, 8) + 1) / 4)), 9);

            result.evenIndex = ((index % 2) == 0);
            // flag is true for the first pair of each group of four counted from 20. Index 37
            // gives ((37 - 20) / 2) % 2 = 0, so flag is true, while evenIndex is false because 37
            // is odd.
            result.flag = (0 == (((index - 20) / 2) % 2));
        }
        else if (index < 120) {
            // value rises by 256 every 12 indexes, starting from 1: index 100 gives 1 + 256 * (16
            // / 12) = 257 before the cast.
            int value = TypeHelper.castToSigned(1 + (256 * ((index - 84) / 12)), 9);
            result.length = 3;
            result.prefixBits = 8;
            result.suffixBits = 8;
            result.value = value;
            result.code = TypeHelper.castToSigned(1 + (256 * ((index - 84 - (((TypeHelper.castToUnsigned(value, 8) - 1)) / 256) * 12) / 4)), 9);

            result.evenIndex = ((index % 2) == 0);
            // Index 100 gives ((100 - 84) / 2) % 2 = 0, so flag is true, and evenIndex is true as
            // well.
            result.flag = (0 == (((index - 84) / 2) % 2));
        }
        else if (index < 124) {
            // The two top bands set only the bit sizes and the two booleans, so value and code
            // stay 0. Index 121 gives flag true, since (121 - 120) / 2 = 0, and evenIndex false.
            result.length = 4;
            result.prefixBits = 12;
            result.suffixBits = 12;
            result.evenIndex = ((index % 2) == 0);
            result.flag = (0 == (((index - 120) / 2) % 2));
        } else {
            result.length = 5;
            result.prefixBits = 16;
            result.suffixBits = 16;
            result.evenIndex = ((index % 2) == 0);
            result.flag = (0 == (((index - 124) / 2) % 2));
        }

        return result;
    }

    /// <summary>
    /// Describes entry of the encoding table
    /// </summary>
    public static class EncodingEntry extends ArrayEnumeratorBase {
        /**
         * length is 2 below index 84, 3 up to 119, 4 up to 123 and 5 for the rest. Fields a band
         * does not set keep 0 or false, and equals compares those defaults too.
         */
        public byte length;
        public byte prefixBits;
        public byte suffixBits;
        public int value;
        public int code;
        // Flag that the index is even
        public boolean evenIndex;
        /**
         * For 0–9 this is the index parity. For 10–19 it stays false, and from 20 on it marks the
         * first pair of each four-index group counted from the band start.
         */
        public boolean flag;

        /**
         * Copies the contents of current instance to target instance.
         */
        public void copyTo(EncodingEntry target) {
            // Overwrites all seven fields of target, which must not be null.
            target.length = length;
            target.prefixBits = prefixBits;
            target.suffixBits = suffixBits;
            target.value = value;
            target.code = code;
            target.evenIndex = evenIndex;
            target.flag = flag;
        }

        /**
         * Creates the copy of current instance.
         *
         * @return Deeply copied instance.
         */
        public EncodingEntry copy() {
            EncodingEntry target = new EncodingEntry();
            this.copyTo(target);
            return target;
        }

        /**
         * See {@link #copy()}.
         */
        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Covers the same seven fields that copyTo transfers, so a copy always equals its source.
         */
        private boolean matchesFields(EncodingEntry other) {
            return other.length == length
                   && other.prefixBits == prefixBits
                   && other.suffixBits == suffixBits
                   && other.value == value
                   && other.code == code
                   && other.evenIndex == evenIndex
                   && other.flag == flag;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            // instanceof also accepts subclasses; only the seven fields declared here are
            // compared.
            if (!(obj instanceof EncodingEntry)) {
                return false;
            }

            return matchesFields((EncodingEntry) obj);
        }

        @Override
        public Object Clone() {
            // This capitalized override from the base type returns an independent copy, the same
            // as clone.
            return this.copy();
        }
    }
}
