/*
 * Orders objects with culture-aware string comparison: when both arguments are strings they go to
 * the CompareInfo captured at construction, and every other pair is passed to
 * ObjectComparer.currentComparer.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.text.collation.CompareInfo;
import com.belvovio.signature.internal.text.collation.Culture;

import java.util.Comparator;

public class CultureComparer implements Comparator {
    private CompareInfo compareInfo;

    /**
     * Takes the culture that is current at construction time, and later culture changes do not
     * affect this instance.
     */
    public CultureComparer() {
        this.compareInfo = Culture.getCurrentCulture().getCompareInfo();
    }

    public CultureComparer(Culture culture) {
        if (culture == null) {
            throw new ArgumentNullException2("culture");
        } else {
            this.compareInfo = culture.getCompareInfo();
        }
    }

    public static CultureComparer createInvariant() {
        return new CultureComparer(Culture.getInvariantCulture());
    }

    @Override
    public int compare(Object a, Object b) {
        return a instanceof String && b instanceof String ? this.compareInfo.compareWithOptions((String) a, (String) b, 1L) : ObjectComparer.currentComparer.compare(a, b);
    }
}
