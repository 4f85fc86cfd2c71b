/*
 * Validates stroke-dasharray values. A lone none maps to CssPropertyValue.INITIAL, and a non-empty
 * list is accepted only when every item reports kind 3. Anything else, including an empty list,
 * yields null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.html.css.fields.util.IntHolder;

import java.util.Iterator;

final class StrokeDashArrayProperty extends PropertyBase
{
    StrokeDashArrayProperty() {
        super("stroke-dasharray", true, CssPropertyValue.INITIAL);
    }
    
    @Override
    protected final CssDeclaration deriveValue(final CssValueList list) {
        CssPropertyValue result;
        if (list.getCount() == 1 && list.get(0).matchesValue(CssValue.none)) {
            result = CssPropertyValue.INITIAL;
        }
        else if (list.getCount() > 0) {
            boolean b = true;
            final Iterator<CssValue> iterator = list.iterator();
            while (iterator.hasNext()) {
                final CssValue cssValue = iterator.next();
                if (cssValue.getKind() != 3 || cssValue.getKind() == 5) {
                    b = false;
                    break;
                }
            }
            result = (b ? new CssPropertyValue(list) : null);
        }
        else {
            result = null;
        }
        return result;
    }
    
    @Override
    final CssProperty createDeclaration(final CssValueList list, final int n, final boolean b, final IntHolder intHolder) {
        intHolder.set(0);
        return null;
    }
}
