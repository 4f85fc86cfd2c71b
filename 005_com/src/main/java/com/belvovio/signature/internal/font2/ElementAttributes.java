/*
 * Builds one segment matcher per subtable of a chained-context lookup, choosing the matcher by the
 * subtable's format. Format 2 gets a ClassChainMatcher and format 3 an AdjustableShapeBase. Both
 * share this lookup table, lookup type and MatcherFactory. The resulting array is indexed like the
 * lookup's subtable list.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ms.System.StringUtils;
import com.belvovio.signature.internal.util.TypeHelper;

public class ElementAttributes extends ContextualLookup {
    private MatcherFactory matcherFactory;

    public ElementAttributes(GsubLookupTable lookupTable, int lookupType, MatcherFactory matcherFactory) {
        super(lookupTable, lookupType);
        this.matcherFactory = matcherFactory;
    }

    @Override
    protected void prepare() {
        matchers = new SegmentMatcher[lookupTable.getSubtables().size()];

        for (int index = 0; index < lookupTable.getSubtables().size(); index++) {
            // getIndex holds the format value the loader passed when it created the subtable.
            switch (((ShapeContext) lookupTable.getSubtables().get_Item(index)).getIndex()) {
                case 2: {
                    ReverseChainFormat2Subtable subtable = TypeHelper.tryCast(lookupTable.getSubtables().get_Item(index), ReverseChainFormat2Subtable.class);
                    if (subtable == null) {
                        // Thrown when the subtable's format matches but it is not of the expected
                        // class; the message carries the lookup's length value.
                        throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", lookupTable.getLength()));
                    }
                    matchers[index] = new ClassChainMatcher(subtable, lookupTable, lookupType, matcherFactory);
                    break;
                }
                case 3: {
                    ComplexPolygon subtable = TypeHelper.tryCast(lookupTable.getSubtables().get_Item(index), ComplexPolygon.class);
                    if (subtable == null) {
                        throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", lookupTable.getLength()));
                    }
                    matchers[index] = new AdjustableShapeBase(subtable, lookupTable, lookupType, matcherFactory);
                    break;
                }
                default:
                    // Any other format, including 1, is rejected; {0} is filled with the length
                    // value and {1} with the format.
                    throw new FontException5(StringUtils.format("Unsupported format {1} for lookup type: {0}", lookupTable.getLength(), ((ShapeContext) lookupTable.getSubtables().get_Item(index)).getIndex()));
            }
        }
    }
}
