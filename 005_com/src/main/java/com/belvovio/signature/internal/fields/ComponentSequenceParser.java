/*
 * Parses a value list for a shorthand whose components may appear in any order. Each position is
 * offered to the remaining components in list order. The first component that builds an entry
 * takes its values and drops out, so each component is used at most once. Components left over
 * after all values are consumed must be optional, and each contributes its existing value, if it
 * has one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.components.document.fields.holders.IntHolder;
import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

abstract class ComponentSequenceParser extends SelectorCombinatorBase {
    protected ComponentSequenceParser(String name, boolean isShorthand) {
        super(name, isShorthand);
    }

    @Override
    protected CssStyleDeclaration matchSingle(CssValueList decl, boolean isImportant) {
        if (decl.getCount() == 0) {
            return null;
        } else {
            StyleSink set = new StyleSink();
            ArrayList props = Adapters.toList(this.getComponents());

            // every run of values has to be taken by one of the components not used yet
            int pos = 0;
            while (pos < decl.getCount()) {
                boolean found = false;

                for (int i = 0; i < props.size() && !found; ++i) {
                    PropertyBinding p = (PropertyBinding) props.get(i);
                    IntHolder consumed = new IntHolder(0);
                    CssStyleDeclaration result = p.createEntry(decl, pos, isImportant, consumed);
                    int numConsumed = consumed.get();
                    if (result != null) {
                        found = true;
                        set.setAll(result);
                        // Removing the winner is what stops one component from matching twice. The
                        // loop stops right after because found is set, so the shifted indexes are
                        // never read.
                        props.remove(i);
                        pos += numConsumed;
                    }
                }

                // If no remaining component accepts the values at this position, the whole
                // declaration fails. For example, three values against two single-value components
                // return null once both components are used.
                if (!found) {
                    return null;
                }
            }

            if (set.getCount() == 0) {
                return null;
            } else {
                Iterator iterator = props.iterator();

                while (iterator.hasNext()) {
                    PropertyBinding prop2 = (PropertyBinding) iterator.next();
                    // A single unused required component rejects the whole declaration.
                    if (prop2.getRequired()) {
                        return null;
                    }

                    CssStyleDeclaration result = prop2.createExistingValue(isImportant);
                    if (result != null) {
                        set.setAll(result);
                    }
                }

                return set.toImmutable();
            }
        }
    }
}
