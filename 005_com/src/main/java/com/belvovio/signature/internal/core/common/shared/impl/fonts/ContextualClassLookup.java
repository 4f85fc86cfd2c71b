/*
 * Builds one ContextualClassMatcher per subtable of the lookup table, at the same index. Each
 * subtable must report index 2 and be a ClassContextSubtable, or the build throws. Each matcher
 * also receives the lookup flags and the MatcherFactory held here.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.core.common.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class ContextualClassLookup extends SkippingLookupSubtable {

    /**
     * Passed unchanged to every matcher this lookup builds.
     */
    private MatcherFactory matcherFactory;

    public ContextualClassLookup(LookupTable2 table, int lookupFlags, MatcherFactory matcherFactory) {
        super(table, lookupFlags);
        this.matcherFactory = matcherFactory;
    }

    @Override
    protected void buildMatchers() {
        matchers = new SegmentMatcher[table.getSubtables().size()];
        for (int i = 0; i < table.getSubtables().size(); i++) {
            // Any index other than 2 throws FontException5 before the cast is tried.
            if (((IndexedTable) table.getSubtables().get_Item(i)).getIndex() != 2) {
                throw new FontException5(StringUtils.format("Unsupported format {1} for lookup type: {0}", table.getLength(),
                    ((IndexedTable) table.getSubtables().get_Item(i)).getIndex()));
            }

            ClassContextSubtable subtable = TypeHelper.castTo(table.getSubtables().get_Item(i), ClassContextSubtable.class);
            if (subtable == null) {
                throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", table.getLength()));
            }

            matchers[i] = new ContextualClassMatcher(subtable, table, lookupFlags, matcherFactory);
        }
    }
}
