/*
 * Defines the content property, whose initial value is a list holding normal. It does not parse
 * values itself, wraps derived components as they are, and rewrites the value during resolution
 * depending on the context.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.IntHolder;

final class ContentProperty extends PropertyBase {


    /**
     * Initializes this object.
     */
    ContentProperty() {
        super("content", false, new CssDeclaration(new CssValueList(CssKeyword.normal)));
    }

    @Override
    final CssProperty createDeclaration(CssValueList source, int position, boolean includeImportant, IntHolder parsedCount) {
        // Always reports zero tokens consumed and returns null, so parsing a value list at any
        // position yields no declaration.
        parsedCount.set(0);
        return null;
    }

    @Override
    protected final CssDeclaration deriveValue(CssValueList components) {
        return new CssDeclaration(components);
    }

    @Override
    final CssDeclaration resolveValue(CssDeclaration resolvedValues, ResolveContext context) {
        // A single normal value resolves to none.
        if (context.isInherit()) {
            // Applies only when context.isInherit() is true: exactly one normal value becomes
            // none, and any other list is returned unchanged.
            if (resolvedValues.getCount() == 1 && resolvedValues.get(0).matchesValue(CssKeyword.normal)) {
                return new CssDeclaration(new CssValueList(CssKeyword.none));
            }

            return resolvedValues;
        } else {
            // When context.isInherit() is false, the result is always normal, whatever the
            // resolved values were.
            return new CssDeclaration(new CssValueList(CssKeyword.normal));
        }
    }
}
