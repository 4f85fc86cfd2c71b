/*
 * Builds a LigatureMatcher for each subtable of a lookup whose subtables must all be
 * LigatureSubstitutionSubtable, which the loader creates when the length field is 4. The first
 * subtable of any other class aborts preparation with FontTableException.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ms.System.StringUtils;
import com.belvovio.signature.internal.util.TypeHelper;

public class IndexBody extends ContextualLookup {
    public IndexBody(GsubLookupTable lookupTable, int lookupType) {
        super(lookupTable, lookupType);
    }

    @Override
    protected void prepare() {
        matchers = new SegmentMatcher[lookupTable.getSubtables().size()];

        for (int index = 0; index < lookupTable.getSubtables().size(); index++) {
            LigatureSubstitutionSubtable subtable = TypeHelper.tryCast(lookupTable.getSubtables().get_Item(index), LigatureSubstitutionSubtable.class);
            if (subtable == null) {
                throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", lookupTable.getLength()));
            }
            matchers[index] = new LigatureMatcher(subtable, lookupTable);
        }
    }
}
