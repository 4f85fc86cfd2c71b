/*
 * Builds one MarkToBaseMatcher per subtable of the lookup table, at the same index. No format
 * index is checked here. A subtable that is not a MarkToBaseSubtable makes castTo give null, and
 * the build throws FontTableException naming the table's length.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.core.common.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class MarkToBaseLookup extends SkippingLookupSubtable {

    public MarkToBaseLookup(LookupTable2 table, int lookupFlags) {
        super(table, lookupFlags);
    }

    @Override
    protected void buildMatchers() {

        this.matchers = new SegmentMatcher[this.table.getSubtables().size()];

        for (int i = 0; i < this.table.getSubtables().size(); i++) {
            MarkToBaseSubtable subtable = TypeHelper.castTo(this.table.getSubtables().get_Item(i), MarkToBaseSubtable.class);

            if (subtable == null) {
                throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", this.table.getLength()));
            }

            this.matchers[i] = new MarkToBaseMatcher(subtable, table);
        }
    }
}
