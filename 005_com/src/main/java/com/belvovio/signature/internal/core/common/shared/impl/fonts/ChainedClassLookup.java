/*
 * Builds one ChainedClassMatcher per subtable of the lookup table, so matcher i always pairs with
 * subtable i. Every subtable must report index 2 and be a ChainedClassSubtable, or the build
 * throws and the later matcher slots stay unfilled.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.core.common.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class ChainedClassLookup extends SkippingLookupSubtable {

    public ChainedClassLookup(LookupTable2 table, int lookupFlags) {
        super(table, lookupFlags);
    }

    @Override
    protected void buildMatchers() {
        this.matchers = new SegmentMatcher[this.table.getSubtables().size()];
        for (int i = 0; i < this.table.getSubtables().size(); i++) {
            // The reported index is checked before the cast; any value other than 2 throws
            // FontException5, with the table's length as {0} and that index as {1}.
            if (((IndexedTable) this.table.getSubtables().get_Item(i)).getIndex() != 2) {
                throw new FontException5(StringUtils.format("Unsupported format {1} for lookup type: {0}", this.table.getLength(),
                    ((IndexedTable) this.table.getSubtables().get_Item(i)).getIndex()));
            }

            // A null from castTo, for a subtable of another type, becomes a FontTableException
            // below.
            ChainedClassSubtable subtable = TypeHelper.castTo(this.table.getSubtables().get_Item(i), ChainedClassSubtable.class);
            if (subtable == null) {
                throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", this.table.getLength()));
            }

            this.matchers[i] = new ChainedClassMatcher(subtable, this.table);
        }
    }
}
