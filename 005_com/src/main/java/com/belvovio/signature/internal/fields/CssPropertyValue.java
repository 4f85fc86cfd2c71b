/*
 * Declaration value holding either a value list or, for the shared INITIAL instance, the single
 * value none.
 */
package com.belvovio.signature.internal.fields;

final class CssPropertyValue extends CssDeclaration {
    static CssPropertyValue INITIAL = new CssPropertyValue(CssValue.none);

    private CssPropertyValue(CssValue value) {
        super(value);
    }

    CssPropertyValue(CssValueList values) {
        super(values);
    }
}
