/*
 * Validates width values, with auto as the default, and applies a parsed width either to a cell
 * format or to a drawing shape. The allowAuto flag passed at construction decides whether kind-3
 * values count as numeric.
 */
package com.belvovio.signature.internal.fields;

final class WidthProperty extends KeywordProperty
{
    private boolean allowAuto;
    
    WidthProperty(final boolean allowAuto) {
        super("width", false, CssValue.auto);
        this.allowAuto = allowAuto;
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        if (cssValue.matchesValue(CssValue.auto)) {
            return true;
        }
        boolean numeric;
        // A value is numeric if it is kind 5 or passes allowsAuto. For example, a kind-3 value of
        // 12 passes only when allowAuto is true. A numeric value must then also have getNumber()
        // of at least zero, so negative widths are rejected.
        if (cssValue.getKind() != 5 && !cssValue.allowsAuto(this.allowAuto)) {
            numeric = false;
        }
        else {
            numeric = true;
        }
        return numeric && cssValue.getNumber() >= 0.0;
    }
    
    @Override
    final void applyStyle(final CssDeclaration cssDeclaration, final CellFormat2 cellFormat2) {
        cssDeclaration.getCount();
        final PreferredWidth width;
        if ((width = ShapeUtils.parseWidth(cssDeclaration)) == null) {
            return;
        }
        // A null result from parseWidth leaves the cell untouched; otherwise the parsed width is
        // handed to setBackground.
        cellFormat2.setBackground(width);
    }
    
    @Override
    final void applyLayout(final CssDeclaration cssDeclaration, final DrawingShape drawingShape) {
        cssDeclaration.getCount();
        final PreferredWidth width;
        if ((width = ShapeUtils.parseWidth(cssDeclaration)) == null) {
            return;
        }
        // Type 2 is relative: the shape's width becomes the section's header/footer width times
        // the percent over 100, so 500 with 40 gives 200. A negative value falls into case 3,
        // fails that check too, and ends in case 1's return. Type 3 sets an absolute width and
        // resets the relative width to 0. Type 1 and other types change nothing.
        switch (width.getType()) {
            case 2: {
                // The ancestor is looked up before the sign check and is used only on the relative
                // path.
                final SectionNode2 ancestorByType = (SectionNode2)drawingShape.getAncestorByType(2);
                if (width.getValue() >= 0.0) {
                    drawingShape.getShapeData().getRelativeSize().setWidthPercent(width.getValue());
                    drawingShape.setWidthValue(ancestorByType.getHeadersFooters().getWidth() * drawingShape.getShapeData().getRelativeSize().getWidthPercent() / 100.0);
                    return;
                }
            }
            case 3: {
                if (width.getValue() >= 0.0) {
                    drawingShape.setWidthValue(width.getValue());
                    drawingShape.getShapeData().getRelativeSize().setWidthRelative(0.0);
                    return;
                }
            }
            case 1: {
                return;
            }
        }
    }
}
