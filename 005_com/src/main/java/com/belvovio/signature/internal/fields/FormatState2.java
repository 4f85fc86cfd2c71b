/*
 * A CSS statement of kind 5 that owns a MediaQueryListCollection and a DeclarationList, both
 * created empty in the constructor and exposed through getters.
 */
package com.belvovio.signature.internal.fields;

final class FormatState2 extends CssStatement {
    final MediaQueryListCollection getBox() {
        return box;
    }

    private MediaQueryListCollection box;

    final DeclarationList getLayout() {
        return layout;
    }

    private DeclarationList layout;

    FormatState2() {
        super(5);
        this.box = new MediaQueryListCollection();
        this.layout = new DeclarationList();
    }
}
