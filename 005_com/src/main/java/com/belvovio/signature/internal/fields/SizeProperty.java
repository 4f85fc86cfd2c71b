/*
 * Defines the "size" property with auto as its initial value and maps one or two parsed values to
 * a PageSize.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.refs.IntHolder;

final class SizeProperty extends PropertyBase {
    SizeProperty() {
        super("size", false, PageSize.auto());
    }

    @Override
    final CssProperty createDeclaration(CssValueList list, int index, boolean important, IntHolder length) {
        length.set(0);
        return null;
    }

    /**
     * As the casts show, kind 0 is an Identifier and kind 4 a CssLength. The accepted shapes are
     * auto, one word, one length, two lengths or two words. Any other count, or a mix such as a
     * word and a length, returns null, and so does an unknown word through PageSize's factories.
     */
    @Override
    protected final CssDeclaration deriveValue(CssValueList values) {
        switch (values.getCount()) {
            case 1:
                if (values.get(0).matchesValue(CssKeyword.auto)) {
                    return PageSize.auto();
                }
                else if (values.get(0).getKind() == 0) {
                    return PageSize.ofKeyword((Identifier) values.get(0));
                }
                else if (values.get(0).getKind() == 4) {
                    return PageSize.ofSquare((CssLength) values.get(0));
                }
                break;
            case 2:
                if (values.get(0).getKind() == 4 && values.get(1).getKind() == 4) {
                    return PageSize.ofDimensions((CssLength) values.get(0), (CssLength) values.get(1));
                }
                else if (values.get(0).getKind() == 0 && values.get(1).getKind() == 0) {
                    return PageSize.ofKeywords((Identifier) values.get(0), (Identifier) values.get(1));
                }
        }

        return null;
    }
}
