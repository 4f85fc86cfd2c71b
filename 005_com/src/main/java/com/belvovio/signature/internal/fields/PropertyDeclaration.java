/*
 * A resolved property declaration that passes its name and each apply step to the handler it was
 * created with, handing the resolved value to the target. It also keeps the unresolved raw value.
 * DeclarationResolver sets that raw value to the original category value or, for border colours it
 * fills in, to the color value itself.
 */
package com.belvovio.signature.internal.fields;

class PropertyDeclaration extends CssProperty {
    private FunctionHandler2 handler;
    private CssDeclaration rawValue;

    PropertyDeclaration(FunctionHandler2 handler, CssDeclaration value, boolean important, CssDeclaration rawValue) {
        super(value, important);
        this.handler = handler;
        this.rawValue = rawValue;
    }

    final void applyFontValue(Table target) throws Exception {
        this.handler.applyFontValue(this.getValue(), target);
    }

    final void applyBorder(TableRow target) throws Exception {
        this.handler.applyBorder(this.getValue(), target);
    }

    final void applyTextAttribute(CellFormat2 target) throws Exception {
        this.handler.applyTextAttribute(this.getValue(), target);
    }

    final void applyLayout(Document2 target) {
        this.handler.applyLayout(this.getValue(), target);
    }

    final void applyPosition(DrawingShape target) throws Exception {
        this.handler.applyPosition(this.getValue(), target);
    }

    final void applyOffset(DrawingShape target) throws Exception {
        this.handler.applyOffset(this.getValue(), target);
    }

    final void applyBackground(SectionFormat target) {
        this.handler.applyBackground(this.getValue(), target);
    }

    final CssDeclaration getRawValue() {
        return this.rawValue;
    }

    /**
     * The name comes from the handler, not from the value.
     */
    @Override
    final String getName() {
        return this.handler.getName();
    }
}
