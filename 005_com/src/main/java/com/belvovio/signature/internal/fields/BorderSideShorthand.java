package com.belvovio.signature.internal.fields;

/**
 * Base class for the border side shorthand properties.
 */
abstract class BorderSideShorthand extends ComponentSequenceParser {
    private PropertyBinding[] longhandCache;

    /**
     * Initializes a new instance of the {@code BorderSideShorthand} class.
     */
    protected BorderSideShorthand(String name) {
        super(name, false);
    }

    /**
     * Only the first value of each component is used. A missing component is passed as null, in
     * the order width, style, color. BorderShorthand.mergeProperties compares these values across
     * the four sides.
     */
    @Override
    protected final CssDeclaration createCombinator(CssStyleDeclaration sourceValues) {
        CssProperty widthDeclaration = sourceValues.get(this.getFirstComponent().getName());
        CssProperty styleDeclaration = sourceValues.get(this.getSecondComponent().getName());
        CssProperty colorDeclaration = sourceValues.get(this.getThirdComponent().getName());

        CssKeyword width = (widthDeclaration != null) ? widthDeclaration.getValue().getFirstValue() : null;
        CssKeyword style = (styleDeclaration != null) ? styleDeclaration.getValue().getFirstValue() : null;
        CssKeyword color = (colorDeclaration != null) ? colorDeclaration.getValue().getFirstValue() : null;

        return new GradientValue(width, style, color);
    }

    /**
     * Gets the list of components this shorthand combines.
     */
    @Override
    protected final PropertyBinding[] getComponents() {
        // Built on the first call and reused, so subclasses must return the same components every
        // time. All three are bound with false.
        if (this.longhandCache != null) {
            return this.longhandCache;
        }

        this.longhandCache = new PropertyBinding[]{
                new PropertyBinding(this.getFirstComponent(), false),
                new PropertyBinding(this.getSecondComponent(), false),
                new PropertyBinding(this.getThirdComponent(), false)};

        return this.longhandCache;
    }

    /**
     * Gets the first component of this border.
     */
    protected abstract PropertyBase getFirstComponent();

    /**
     * Gets the second component of this border.
     */
    protected abstract PropertyBase getSecondComponent();

    /**
     * Gets the third component of this border.
     */
    protected abstract PropertyBase getThirdComponent();
}
