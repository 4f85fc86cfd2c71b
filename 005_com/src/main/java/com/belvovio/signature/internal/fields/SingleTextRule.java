/*
 * Rule that accepts exactly one token of kind 0 and wraps its text in a LiteralValue; any other
 * input returns null.
 */
package com.belvovio.signature.internal.fields;

final class SingleTextRule extends ValueRule {
    @Override
    final ValueItem parse(MediaQueryList selectors) {
        if (selectors.getCount() == 1 && selectors.getToken(0).getKind() == 0) {
            return new LiteralValue(selectors.getToken(0).getText());
        }

        return null;
    }
}
