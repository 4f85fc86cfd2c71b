/*
 * Counts the FormatEntry items that are non-null, are not ExcludedEntry instances and return true
 * from isValid, and gives zero for a null or empty array. For example, an array holding a valid
 * entry, a null, an excluded entry and an invalid entry gives 1.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.jpeg;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.util.MathUtil;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.fileformats.entries.FormatEntry;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.fileformats.entries.special.ExcludedEntry;

public class ValidEntryCounter {
    /**
     * Counts the non-null, valid entries, skipping excluded ones.
     */
    public static int countValid(FormatEntry[] entries) {
        int count = 0;
        if (entries != null) {
            for (FormatEntry t : entries) {
                // The null check comes first, so isInstance and isValid are never called on a null
                // slot; excluded entries are skipped before isValid is asked.
                if (t != null && !MathUtil.isInstance(t, ExcludedEntry.class)) {
                    if (t.isValid())
                        count++;
                }
            }
        }
        return count;
    }
}
