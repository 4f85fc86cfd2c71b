/*
 * Builds one SingleAdjustmentMatcher for each subtable of its lookup table when prepared, so
 * segmentMatchers lines up index for index with getSubtables().
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class LookupSubtableLoader extends SkippingLookupSubtable {
    public LookupSubtableLoader(LookupTable2 lookupTable, int subtableIndex) {
        super(lookupTable, subtableIndex);
    }

    @Override
    protected void prepare() {
        segmentMatchers = new SegmentMatcher[lookupTable.getSubtables().size()];

        for (int i = 0; i < lookupTable.getSubtables().size(); i++) {
            // A subtable whose getIndex() is not 1 stops preparation with a FontException; the
            // message names that index and the lookup's length value.
            if (lookupTable.getSubtables().get_Item(i).getIndex() != 1)
                throw new FontException(
                        StringUtils.format("Unsupported format {1} for lookup type: {0}", lookupTable.getLength(), lookupTable.getSubtables().get_Item(i).getIndex()));

            // A null from tryCast stops preparation with a FontTableException rather than a cast
            // error.
            SingleAdjustmentSubtable singleAdjustment = TypeHelper.tryCast(lookupTable.getSubtables().get_Item(i), SingleAdjustmentSubtable.class);
            if (singleAdjustment == null)
                throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", lookupTable.getLength()));
            segmentMatchers[i] = new SingleAdjustmentMatcher(singleAdjustment, lookupTable);
        }
    }
}
