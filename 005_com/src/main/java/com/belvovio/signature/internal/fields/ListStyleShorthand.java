/*
 * Parses the list-style shorthand as a sequence of the type, image and position sub-properties
 * taken from a shared BorderSet4. It rebuilds a combined ListStyleValue from whichever of those
 * three are present in a declaration.
 */
package com.belvovio.signature.internal.fields;

final class ListStyleShorthand extends ComponentSequenceParser {
    private BorderSet4 properties;
    private PropertyBinding[] subProperties;

    ListStyleShorthand(BorderSet4 properties) {
        super("list-style", true);
        this.properties = properties;
    }

    @Override
    protected final CssDeclaration createCombinator(CssStyleDeclaration value) {
        ListStyleTypeProperty typeProperty;
        // Each sub-property is looked up by its own name; a missing entry becomes null and is left
        // out of the combined value.
        StyleEntry listStyleType = value.get((typeProperty = properties.getListStyleType()).getName());

        ListStyleImageProperty imageProperty;
        StyleEntry listStyleImage = value.get((imageProperty = properties.getListStyleImage()).getName());

        ListStylePositionProperty positionProperty;
        StyleEntry listStylePosition = value.get((positionProperty = properties.getListStylePosition()).getName());

        return new ListStyleValue(
                listStyleType != null ? listStyleType.getValue().getFirstValue() : null,
                listStyleImage != null ? listStyleImage.getValue().getFirstValue() : null,
                listStylePosition != null ? listStylePosition.getValue().getFirstValue() : null);
    }

    @Override
    protected final PropertyBinding[] getComponents() {
        // The bindings array is built on the first call and cached, so later calls return the same
        // array instance.
        if (subProperties != null)
            return subProperties;

        // The bindings are ordered type, image, position, and each one passes false as its flag.
        subProperties = new PropertyBinding[]
                {
                        new PropertyBinding(properties.getListStyleType(), false),
                        new PropertyBinding(properties.getListStyleImage(), false),
                        new PropertyBinding(properties.getListStylePosition(), false)
                };
        return subProperties;
    }
}
