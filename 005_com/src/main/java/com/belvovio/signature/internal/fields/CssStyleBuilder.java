/*
 * Collects CSS declarations in a mutable CssStyleBuilder2 and freezes them into a
 * CssStyleDeclaration with build(). Each typed setter wraps its input in a CssValue subtype
 * (identifier, quoted string, number, length, color, function, list), pairs it with a property
 * name in a NamedPart and hands it to set. The margin and padding helpers expand into four
 * longhand entries. The border helpers pass their values through a FunctionHandler2 and merge
 * every declaration it yields with setAll. Callers fill the builder, may read, remove or merge
 * entries, and finally call build.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

final class CssStyleBuilder implements Iterable
{
    /**
     * Declaration store written by every setter. appendDeclarations copies another builder's store
     * into this one, and build snapshots it.
     */
    private CssStyleBuilder2 declarations;
    
    CssStyleBuilder() {
        this.declarations = new CssStyleBuilder2();
    }
    
    /**
     * Stores value as a bare Identifier, so it is written unquoted.
     */
    final void setKeyword(final String name, final String value) {
        com.belvovio.signature.internal.pdf.StringHelper2.checkValue(value);
        this.declarations.set(new NamedPart(name, new Identifier(value)));
    }
    
    final void setString(final String s, final String s2) {
        this.setQuotedString(s, s2, false);
    }
    
    /**
     * Stores value as a QuotedStringValue, which is serialized in single quotes with its
     * characters escaped.
     */
    final void setQuotedString(final String name, final String value, final boolean b) {
        com.belvovio.signature.internal.pdf.StringHelper2.checkValue(value);
        this.declarations.set(new NamedPart(name, new QuotedStringValue(value)));
    }
    
    final void setNumber(final String name, final double number) {
        this.declarations.set(new NamedPart(name, new DoubleValue2(number)));
    }
    
    final void setScalar(final String name, final double number) {
        this.declarations.set(new NamedPart(name, new CssNumericValue(number)));
    }
    
    /**
     * n is passed through as CssLength's second argument. The margin, padding and size helpers
     * below always pass 4.
     */
    final void setNumberWithPrecision(final String name, final double value, final int n) {
        this.declarations.set(new NamedPart(name, new CssLength(value, n)));
    }
    
    /**
     * The color comes from the Brush2 and is wrapped in a ColorValue.
     */
    final void setColor(final String name, final com.belvovio.signature.internal.pdf.Brush2 brush2) {
        this.declarations.set(new NamedPart(name, new ColorValue(brush2)));
    }
    
    /**
     * The value is stored as a UrlValue under the given property name.
     */
    final void setIdentifier(final String name, final String value) {
        com.belvovio.signature.internal.pdf.StringHelper2.checkValue(value);
        this.declarations.set(new NamedPart(name, new UrlValue(value)));
    }
    
    /**
     * Builds a PseudoFunction named by value, with list as its arguments.
     */
    final void setFunction(final String name, final String value, final CssValueList list) {
        com.belvovio.signature.internal.pdf.StringHelper2.checkValue(value);
        list.getCount();
        this.declarations.set(new NamedPart(name, new PseudoFunction(value, list)));
    }
    
    final void setValueList(final String s, final CssValueList list) {
        list.getCount();
        this.declarations.set(new NamedPart(s, new CssDeclaration(list)));
    }
    
    /**
     * Each family name becomes one list item through CssValueParser.textValue. With no arguments
     * the method returns before touching font-family, so any earlier font-family entry is left as
     * it was.
     */
    final void setFontFamily(final String... array) {
        if (array.length == 0) {
            return;
        }
        final CssValueList list = new CssValueList();
        for (final String s : array) {
            list.add(CssValueParser.textValue(s));
        }
        this.declarations.set(new NamedPart("font-family", new FontFamilyValue(list)));
    }
    
    /**
     * The four values and the position are bundled into a single GradientValue under the
     * background shorthand name.
     */
    final void setBackground(final CssValue value, final CssValue cssValue, final CssValue cssValue2, final CssValue cssValue3, final BackgroundPositionValue backgroundPositionValue) {
        this.declarations.set(new NamedPart("background", new GradientValue(value, cssValue, cssValue2, cssValue3, backgroundPositionValue)));
    }
    
    /**
     * Writes four separate longhand entries in top, right, bottom, left order rather than one
     * margin shorthand.
     */
    final void setMargin(final CssValue value, final CssValue value2, final CssValue value3, final CssValue value4) {
        this.declarations.set(new NamedPart("margin-top", value));
        this.declarations.set(new NamedPart("margin-right", value2));
        this.declarations.set(new NamedPart("margin-bottom", value3));
        this.declarations.set(new NamedPart("margin-left", value4));
    }
    
    /**
     * Example: setMarginValues(1, 2, 3, 4) stores margin-top CssLength(1, 4), margin-right
     * CssLength(2, 4), margin-bottom CssLength(3, 4) and margin-left CssLength(4, 4).
     */
    final void setMarginValues(final double value, final double value2, final double value3, final double value4) {
        this.setMargin(new CssLength(value, 4), new CssLength(value2, 4), new CssLength(value3, 4), new CssLength(value4, 4));
    }
    
    /**
     * Same expansion as setMarginValues, applied to the four padding longhands.
     */
    final void setPadding(final double value, final double value2, final double value3, final double value4) {
        this.declarations.set(new NamedPart("padding-top", new CssLength(value, 4)));
        this.declarations.set(new NamedPart("padding-right", new CssLength(value2, 4)));
        this.declarations.set(new NamedPart("padding-bottom", new CssLength(value3, 4)));
        this.declarations.set(new NamedPart("padding-left", new CssLength(value4, 4)));
    }
    
    /**
     * Combines the two lengths into one size value through PageSize.ofDimensions.
     */
    final void setSize(final double value, final double value2, final int n) {
        this.declarations.set(new NamedPart("size", PageSize.ofDimensions(new CssLength(value, 4), new CssLength(value2, 4))));
    }
    
    /**
     * Hands up to three values to BorderShorthand and merges every declaration it produces.
     */
    final void setBorder(final CssValue value, final CssValue value2, final CssValue value3) {
        this.applyFunction(new BorderShorthand(SelectorFactory.getInstance().getNameTable()), value, value2, value3);
    }
    
    /**
     * Forwards value and cssValue to BorderRightProperty and merges the declarations it yields.
     */
    final void setBorderEdge(final CssValue value, final CssValue cssValue, final CssValue value2) {
        this.applyFunction(new BorderRightProperty(SelectorFactory.getInstance().getNameTable()), value, cssValue, null);
    }
    
    final void setBorderSide(final CssValue value, final CssValue cssValue, final CssValue value2) {
        this.applyFunction(new BorderBottomProperty(SelectorFactory.getInstance().getNameTable()), value, cssValue, null);
    }
    
    final void setTextDecorations(final CssValueList list) {
        this.declarations.set(new NamedPart("text-decoration", new TextDecorationValue(list)));
    }
    
    final void setFont(final CssValue cssValue, final CssValue cssValue2) {
        this.declarations.set(new NamedPart("font", new FontValue(cssValue, cssValue2)));
    }
    
    /**
     * Sets text-decoration to the identifier s only when StringHelper2.checkValue(s) returns true.
     * Otherwise the builder is unchanged.
     */
    final void setTextDecoration(final String s) {
        if (com.belvovio.signature.internal.pdf.StringHelper2.checkValue(s)) {
            this.declarations.set(new NamedPart("text-decoration", new TextDecorationValue(new Identifier(s))));
        }
    }
    
    /**
     * Copies list with a CommaSeparator before every item except the first, so A, B, C becomes A ,
     * B , C. The result is stored as one background GradientValue. An empty list stores an empty
     * GradientValue.
     */
    final void setBackgroundList(final CssValueList list) {
        final CssValueList list2 = new CssValueList();
        for (final CssValue cssValue : list) {
            if (list2.getCount() > 0) {
                list2.add(new CommaSeparator());
            }
            list2.add(cssValue);
        }
        this.declarations.set(new NamedPart("background", new GradientValue(list2)));
    }
    
    /**
     * Merges all declarations of another builder into this one.
     */
    final void appendDeclarations(final CssStyleBuilder cssStyleBuilder) {
        this.declarations.setAll(cssStyleBuilder.declarations);
    }
    
    /**
     * Stores a ready-made property as it is, without wrapping it in a NamedPart.
     */
    final void addProperty(final CssProperty property) {
        this.declarations.set(property);
    }
    
    @Override
    public final Iterator iterator() {
        return this.declarations.iterator();
    }
    
    final void remove(final String s) {
        this.declarations.remove(s);
    }
    
    /**
     * Produces the CssStyleDeclaration through the store's toImmutable.
     */
    final CssStyleDeclaration build() {
        return this.declarations.toImmutable();
    }
    
    /**
     * Builds a list from the first value plus any non-null second and third values, in that order,
     * and applies the handler with false. The declarations it returns are merged. Example: (solid,
     * null, red) gives the two-item list solid, red.
     */
    private void applyFunction(final FunctionHandler2 functionHandler2, final CssValue cssValue, final CssValue cssValue2, final CssValue cssValue3) {
        final CssValueList list = new CssValueList(cssValue);
        if (cssValue2 != null) {
            list.add(cssValue2);
        }
        if (cssValue3 != null) {
            list.add(cssValue3);
        }
        this.declarations.setAll(functionHandler2.apply(list, false));
    }
    
    /**
     * Looks the property up by name and returns its value, or null when that name has no entry.
     */
    final CssDeclaration getPropertyValue(final String s) {
        final CssProperty item;
        if ((item = this.declarations.get(s)) == null) {
            return null;
        }
        return item.getValue();
    }
    
    /**
     * Stores an already built CssDeclaration under name without further conversion.
     */
    final void setValue(final String name, final CssDeclaration value) {
        this.declarations.set(new NamedPart(name, value));
    }
    
    final int getCount() {
        return this.declarations.getCount();
    }
}
