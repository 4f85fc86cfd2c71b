/*
 * Builds a SingleSubstitutionMatcher for each subtable of the lookup, accepting only format-2
 * subtables of class SingleSubstitutionFormat2.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ms.System.StringUtils;
import com.belvovio.signature.internal.util.TypeHelper;

public class SingleSubstitutionLookup extends ContextualLookup {
    public SingleSubstitutionLookup(GsubLookupTable lookupTable, int lookupType) {
        super(lookupTable, lookupType);
    }

    @Override
    protected void prepare() {
        matchers = new SegmentMatcher[lookupTable.getSubtables().size()];

        for (int index = 0; index < lookupTable.getSubtables().size(); index++) {
            // The format check runs before the cast, so a format-1 subtable raises FontException5;
            // {0} is the length value and {1} the format.
            if (((ShapeContext) lookupTable.getSubtables().get_Item(index)).getIndex() != 2) {
                throw new FontException5(StringUtils.format("Unsupported format {1} for lookup type: {0}", lookupTable.getLength(), ((ShapeContext) lookupTable.getSubtables().get_Item(index)).getIndex()));
            }

            // A subtable whose format is 2 but which is not a SingleSubstitutionFormat2 fails here
            // with FontTableException.
            SingleSubstitutionFormat2 subtable = TypeHelper.tryCast(lookupTable.getSubtables().get_Item(index), SingleSubstitutionFormat2.class);
            if (subtable == null) {
                throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", lookupTable.getLength()));
            }

            matchers[index] = new SingleSubstitutionMatcher(subtable, lookupTable);
        }
    }
}
