/*
 * Relation key made of a primary number and an optional secondary number, where -1 marks a missing
 * secondary. matches compares it with another HierarchicalKey under an operator code, and toString
 * prints "primary" or "primary.secondary".
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

class HierarchicalKey extends Relation {
    private int primary;
    /**
     * Any negative value counts as absent, according to hasSecondary.
     */
    private int secondary;

    HierarchicalKey(int value) {
        this.primary = value;
        this.secondary = -1;
    }

    HierarchicalKey(int value, int valueInt2) {
        this.primary = value;
        this.secondary = valueInt2;
    }

    private boolean hasSecondary() {
        return this.secondary >= 0;
    }

    /**
     * A relation that is not a HierarchicalKey never matches. The secondary numbers break ties
     * only when both keys have one, so 3.1 and 3 compare equal. Codes 0 to 4 mean equal, greater,
     * greater or equal, less, and less or equal, with this key on the left; any other code throws.
     */
    @Override boolean matches(Relation otherRelation, int valueInt) {
        HierarchicalKey hierarchicalKey = Adapters.tryCast(otherRelation, HierarchicalKey.class);
        if (hierarchicalKey == null)
            return false;
        int val = Adapters.compare(this.primary, hierarchicalKey.primary);
        if (val == 0 && hasSecondary() && hierarchicalKey.hasSecondary())
            val = Adapters.compare(this.secondary, hierarchicalKey.secondary);
        switch (valueInt) {
            case 0:
                return val == 0;
            case 1:
                return val > 0;
            case 2:
                return val >= 0;
            case 3:
                return val < 0;
            case 4:
                return val <= 0;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public String toString() {
        String str = NumberFormatter.formatInt(this.primary);
        if (hasSecondary())
            str = StringHelper.concat(str, "." + NumberFormatter.formatInt(this.secondary));
        return str;
    }
}
