/*
 * Parses the border shorthand into per-side style, width and color declarations, and collapses
 * four equal side shorthands back into one. matchSingle copies the tokens and runs resolveSides
 * three times, once for styles, once for widths and once for colors. Each pass removes the tokens
 * it used, and any token left over rejects the whole declaration. In each pass, a value parsed for
 * the top side is copied to the other three sides. mergeProperties runs on output that already
 * holds the side shorthands and replaces them with one border entry.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.IntHolder;

/**
 * The Border specification turns into 12 long hands.
 */
final class BorderShorthand extends ComponentSequenceParser {
    /**
     * Shared set that supplies every longhand this shorthand expands to, and the four side
     * shorthands that mergeProperties checks.
     */
    private BorderSet4 properties;
    /**
     * Built on the first getComponents call and returned unchanged afterwards.
     */
    private PropertyBinding[] longhandCache;


    /**
     * Initializes this object.
     */
    BorderShorthand(BorderSet4 properties) {
        super("border", false);
        this.properties = properties;
    }

    /**
     * Aggregates properties into the minimal possible set of ones.
     *
     * @param output A css style sink.
     */
    @Override
    final void mergeProperties(StyleSink output) {
        CssProperty leftParams = output.get(this.properties.getLeftBorder().getName());
        CssProperty rightParams = output.get(this.properties.getRightBorder().getName());
        CssProperty topParams = output.get(this.properties.getTopBorder().getName());
        CssProperty bottomParams = output.get(this.properties.getBottomBorder().getName());
        // Collapses only when all four side shorthands are present, their values are equal by
        // isEqualTo, and their importance flags agree; otherwise output is left as it is.
        if ((leftParams != null) && (rightParams != null) && (topParams != null) && (bottomParams != null) && leftParams.getValue().isEqualTo(rightParams.getValue()) && leftParams.getValue().isEqualTo(topParams.getValue()) && leftParams.getValue().isEqualTo(bottomParams.getValue()) && (leftParams.isImportant() == rightParams.isImportant()) && (leftParams.isImportant() == topParams.isImportant()) && (leftParams.isImportant() == bottomParams.isImportant())) {
            output.remove(leftParams.getName());
            output.remove(rightParams.getName());
            output.remove(topParams.getName());
            output.remove(bottomParams.getName());
            // Casts the left value to GradientValue and stores a copy under this shorthand's name
            // with the shared importance flag.
            GradientValue value = (GradientValue) leftParams.getValue();
            output.set(new CategoryItem(this.getName(), new GradientValue(value), leftParams.isImportant()));
        }
    }

    @Override
    protected final CssStyleDeclaration matchSingle(CssValueList source, boolean includeImportant) {
        // An empty token list is not a valid border, so it returns null.
        if (source.getCount() == 0) {
            return null;
        }

        // Copy the source values, so the parameter list is not modified.
        StyleSink result = new StyleSink();
        CssValueList temp = new CssValueList(source);
        // Extract the border styles
        CssStyleDeclaration logicalLocalResult;
        // Order matters: styles are taken first, then widths, then colors, and each pass removes
        // its tokens from temp. Example: if "solid" parses at index 1 of [2px, solid, red], the
        // width pass sees only [2px, red].
        if ((logicalLocalResult = BorderShorthand.resolveSides(this.properties.getTopStyle(), this.properties.getRightStyle(), this.properties.getBottomStyle(), this.properties.getLeftStyle(), temp, includeImportant)).getCount() != 0) {
            result.setAll(logicalLocalResult);
        }

        // Extract the border widths
        CssStyleDeclaration physicalLocalResult;
        if ((physicalLocalResult = BorderShorthand.resolveSides(this.properties.getTopWidth(), this.properties.getRightWidth(), this.properties.getBottomWidth(), this.properties.getLeftWidth(), temp, includeImportant)).getCount() != 0) {
            result.setAll(physicalLocalResult);
        }

        // Extract the border colors
        CssStyleDeclaration dualLocalResult;
        if ((dualLocalResult = BorderShorthand.resolveSides(this.properties.getTopColor(), this.properties.getRightColor(), this.properties.getBottomColor(), this.properties.getLeftColor(), temp, includeImportant)).getCount() != 0) {
            result.setAll(dualLocalResult);
        }

        // If there are any remaining parameters, this is an invalid declaration.
        if (temp.getCount() != 0) {
            // Example: "solid solid" leaves the second "solid" in temp after the style pass,
            // unless the width or color pass consumes it, and the result is null.
            return null;
        }

        return result.toImmutable();
    }

    private static CssStyleDeclaration resolveSides(PropertyBase topSide, PropertyBase rightSide, PropertyBase bottomSide, PropertyBase leftSide, CssValueList source, boolean includeImportant) {
        StyleSink tempResult = new StyleSink();

        // Read expand properties
        for (int i = 0; i < source.getCount(); i++) {
            // Receives the number of tokens the top-side parse consumed, starting at position i.
            IntHolder used = new IntHolder(0);
            CssProperty left = topSide.createDeclaration(source, i, includeImportant, used);
            int count = used.get();
            if (left == null) {
                continue;
            }

            // We have found the top side tokens, now extract the remaining tokens.
            CssValueList expandTokens = new CssValueList();
            // Repeated removeAt(i) takes consecutive tokens, because each removal shifts the next
            // token down to index i.
            while (count != 0) {
                expandTokens.add(source.get(i));
                source.removeAt(i);

                count--;
            }

            tempResult.set(left);
            // Right, bottom and left are built from the same consumed tokens as top, so one value
            // applies to all four sides.
            PropertyBase[] propertyList = new PropertyBase[]{rightSide, bottomSide, leftSide};
            for (int j = 0; j < 3; j++) {
                tempResult.setAll(propertyList[j].toDeclarations(expandTokens, includeImportant));
            }

            // Returns at the first position where the top side parses; later matching tokens stay
            // in source for later passes or the leftover check.
            return tempResult.toImmutable();
        }

        // Since no parameters could be parsed, assign the default values
        PropertyBase[] dualProperties = new PropertyBase[]{topSide, rightSide, bottomSide, leftSide};
        for (int i = 0; i < 4; i++) {
            PropertyBase property = dualProperties[i];

            CssProperty defaultValue;
            if ((defaultValue = property.declarationWithInitial(includeImportant)) != null) {
                tempResult.set(defaultValue);
            }
        }

        return tempResult.toImmutable();
    }

    @Override
    protected final CssDeclaration createCombinator(CssStyleDeclaration specifiedValues) {
        // Returns no combined value; turning side shorthands back into a border entry is done in
        // mergeProperties.
        return null;
    }

    @Override
    protected final PropertyBinding[] getComponents() {
        if (this.longhandCache != null) {
            return this.longhandCache;
        }

        // Order is top, right, bottom, left within each group; the four style bindings pass true
        // and the width and color bindings pass false.
        this.longhandCache = new PropertyBinding[]{
                new PropertyBinding(this.properties.getTopStyle(), true),
                new PropertyBinding(this.properties.getRightStyle(), true),
                new PropertyBinding(this.properties.getBottomStyle(), true),
                new PropertyBinding(this.properties.getLeftStyle(), true),
                new PropertyBinding(this.properties.getTopWidth(), false),
                new PropertyBinding(this.properties.getRightWidth(), false),
                new PropertyBinding(this.properties.getBottomWidth(), false),
                new PropertyBinding(this.properties.getLeftWidth(), false),
                new PropertyBinding(this.properties.getTopColor(), false),
                new PropertyBinding(this.properties.getRightColor(), false),
                new PropertyBinding(this.properties.getBottomColor(), false),
                new PropertyBinding(this.properties.getLeftColor(), false),
        };

        return this.longhandCache;
    }

}
