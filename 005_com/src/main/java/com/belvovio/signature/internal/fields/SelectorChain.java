/*
 * A complex selector made of a base selector followed by links, each holding the next compound
 * selector to its right. Specificity is the sum over the base and every link, worked out once at
 * construction. Matching uses a SelectorChainMatcher built over getPartsWithBase. The key joins
 * the base key with each link's key, so a base with key K and a child link to a selector with key
 * P gives "K > P".
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class SelectorChain extends MatchedDeclaration {
    private Selector2 base;
    private ArrayList combinators;
    private InlineVersion specificity;

    SelectorChain(Selector2 base, ArrayList combinators) {
        combinators.size();

        this.base = base;
        this.combinators = combinators;
        this.specificity = base.getSpecificity();
        Iterator iterator = combinators.iterator();

        while(iterator.hasNext()) {
            Combinator cp = (Combinator)iterator.next();
            this.specificity = this.specificity.add(cp.getSelector().getSpecificity());
        }

    }

    @Override
    final int getIndex() {
        // The index comes from the last, rightmost selector; with an empty link list, get throws.
        return ((Combinator)this.combinators.get(this.combinators.size() - 1)).getSelector().getIndex();
    }

    @Override
    final InlineVersion getSpecificity() {
        return this.specificity;
    }

    @Override
    final String toCssString(boolean color) {
        StringBuilder sb = new StringBuilder();
        Adapters.append(sb, this.base.toCssString(color));

        Combinator part;
        for(Iterator iterator = this.combinators.iterator(); iterator.hasNext(); Adapters.append(sb, part.toCssString(color))) {
            part = (Combinator)iterator.next();
        }

        return sb.toString();
    }

    @Override
    final SelectorFrame createMatcher(int documentDepth) {
        return new SelectorChainMatcher(this, documentDepth);
    }

    final Combinator[] getPartsWithBase() {
        Combinator[] parts = new Combinator[this.combinators.size() + 1];
        // The base is wrapped as a CssPrefixedValue at position 0, and the matcher treats reaching
        // that kind of part as the successful end of a segment.
        parts[0] = new CssPrefixedValue(this.base);

        for(int i = 0; i < this.combinators.size(); ++i) {
            parts[i + 1] = (Combinator)this.combinators.get(i);
        }

        return parts;
    }

    @Override
    protected final String buildKey() {
        StringBuilder key = new StringBuilder();
        Adapters.append(key, this.base.getKey());
        Iterator iterator = this.combinators.iterator();

        while(iterator.hasNext()) {
            Combinator combinator = (Combinator)iterator.next();
            Adapters.append(key, combinator.buildKey());
        }

        return key.toString();
    }
}
