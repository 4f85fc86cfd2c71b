/*
 * Builds a SingleLookupSubtable matcher for each subtable of a lookup whose subtables must all be
 * AlternateSubtable, which the loader creates when the length field is 3. The first subtable of
 * any other class aborts preparation with FontTableException.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ms.System.StringUtils;
import com.belvovio.signature.internal.util.TypeHelper;

public class HeadingElement extends ContextualLookup {
    public HeadingElement(GsubLookupTable lookupTable, int lookupType) {
        super(lookupTable, lookupType);
    }

    @Override
    protected void prepare() {
        matchers = new SegmentMatcher[lookupTable.getSubtables().size()];

        for (int index = 0; index < lookupTable.getSubtables().size(); index++) {
            AlternateSubtable subtable = TypeHelper.tryCast(lookupTable.getSubtables().get_Item(index), AlternateSubtable.class);
            if (subtable == null) {
                throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", lookupTable.getLength()));
            }
            matchers[index] = new SingleLookupSubtable(subtable, lookupTable);
        }
    }
}
