/*
 * Base for one CSS property: it fixes the name and whether the property is inherited, requires
 * subclasses to expand a value list into declarations, and offers apply hooks for several target
 * kinds that do nothing unless overridden.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;

abstract class PropertyDefinition {
    private String name;
    private boolean inheritable;

    abstract CssStyleDeclaration toDeclarations(CssValueList values, boolean setImportant);

    protected PropertyDefinition(String name, boolean inheritable) {
        StringHelper.equals(name, StringHelper.intern(name));
        this.name = name;
        this.inheritable = inheritable;
    }

    CssDeclaration resolveValue(CssDeclaration value, ResolveContext context) {
        CssDeclaration analyzed = value;
        // Only a declaration of exactly one value of kind 4 that is a relative length is resolved,
        // using the context's style and font size; everything else is returned unchanged.
        if (value.getCount() == 1 && value.getFirst().getKind() == 4) {
            CssLength valueAsLength = (CssLength) value.getFirst();
            if (valueAsLength.isRelative()) {
                double actualValue = CssLayoutHelper.resolveLength(valueAsLength, context.getStyle(), context.getFontSize());
                // A result equal to negative Double.MAX_VALUE means the length could not be
                // resolved, so the original declaration is kept.
                if (!MathHelper.equals(actualValue, -1.7976931348623157E308)) {
                    analyzed = new CssDeclaration(CssValueParser.dimensionValue(actualValue, 4));
                }
            }
        }

        return analyzed;
    }

    void applyTable(CssDeclaration value, Table target) throws Exception {
    }

    void apply(CssDeclaration value, TableRow target) throws Exception {
    }

    void applyStyle(CssDeclaration value, CellFormat2 target) throws Exception {
    }

    void applyDocument(CssDeclaration value, Document2 target) {
    }

    void applyLayout(CssDeclaration value, ShapeDefinition target) throws Exception {
    }

    void applyShape(CssDeclaration value, ShapeDefinition target) throws Exception {
    }

    void apply(CssDeclaration value, FontCharMetrics target) {
    }

    final String getName() {
        return this.name;
    }

    final boolean isInheritable() {
        return this.inheritable;
    }

    /**
     * Null unless a subclass supplies an initial value.
     */
    CssDeclaration getInitialValue() {
        return null;
    }
}
