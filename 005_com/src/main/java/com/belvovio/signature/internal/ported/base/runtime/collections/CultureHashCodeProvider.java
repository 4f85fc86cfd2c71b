/*
 * Computes hash codes for strings according to a culture's collation, and falls back to
 * Object.hashCode for every other non-null value. A collator is kept only when the chosen
 * culture's LCID differs from the invariant culture's, so invariant hashing uses per-character
 * case mapping instead of sort keys.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.ported.base.runtime.impl.globalization.Collator;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.ported.base.runtime.ms.System.CharClass;

@Deprecated
public class CultureHashCodeProvider implements IHashCodeProvider {
    /**
     * Shared instance returned by getInvariant; because it is built for the invariant culture, it
     * holds no collator.
     */
    static CultureHashCodeProvider invariantInstance = new CultureHashCodeProvider(Culture.getInvariantCulture());
    static final Object syncLock = new Object();
    private Collator collator;

    public CultureHashCodeProvider() {
        if (!sameCulture(Culture.getCurrentCulture(), Culture.getInvariantCulture()))
            this.collator = Culture.getCurrentCulture().getCollator();
    }

    public CultureHashCodeProvider(Culture culture) {
        if (culture == null) {
            throw new ArgumentNullException2("culture");
        } else {
            if (!sameCulture(culture, Culture.getInvariantCulture()))
                this.collator = culture.getCollator();

        }
    }

    static boolean sameCulture(Culture culture, Culture culture2) {
        return culture.getLcid() == culture2.getLcid();
    }

    static boolean sameCollator(Collator collatir, Culture culture) {
        return collatir.getLcid() == culture.getLcid();
    }

    public static CultureHashCodeProvider getInvariant() {
        return invariantInstance;
    }

    @Override
    public int hashCode(Object obj) {
        if (obj == null) {
            throw new ArgumentNullException2("obj");
        }
        String s = (obj instanceof String) ? (String) obj : null;
        if (s == null) {
            return obj.hashCode();
        } else {
            int hc = 0;
            // Strings hash over the collator's sort key when one applies, so strings with the same
            // key get the same hash; for key chars c0 and c1 the loop gives c0 * 31 + c1, wrapping
            // on int overflow.
            if (this.collator != null && !sameCollator(collator, Culture.getInvariantCulture())) {
                String key = collator.getSortKey(s);
                for (int i = 0; i < key.length(); i++) {
                    hc = hc * 31 + key.charAt(i);
                }
            } else {
                // Without a collator, each char is first mapped by CharClass.toLowerCulture under
                // the invariant culture.
                for (int i = 0; i < s.length(); i++) {
                    hc = hc * 31 + CharClass.toLowerCulture(s.charAt(i), Culture.getInvariantCulture());
                }
            }
            return hc;
        }
    }
}
