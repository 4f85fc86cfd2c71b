/*
 * Handles a four-part shorthand whose components come from four abstract getters, always in
 * first-to-fourth order. matchSingle expands one to four values into exactly four, gives value i
 * to component i and merges each result into one declaration set. createCombinator reads the four
 * component properties back by name and packs them, first to fourth, as top, right, bottom and
 * left of a FourPartSelector. getComponents caches the bindings on first use, so the base class
 * and matchSingle share one array.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.refs.IntHolder;

abstract class FourComponentCombinator extends SelectorCombinatorBase
{
    private PropertyBinding[] components;

    protected FourComponentCombinator(String name)
    {
        super(name, false);
    }

    @Override protected final CssDeclaration createCombinator(CssStyleDeclaration style)
    {
        @SuppressWarnings("unused") int count = style.getCount();

        return new FourPartSelector(
            style.get(getFirstComponent().getPropertyName()).getValue(),
            style.get(getSecondComponent().getPropertyName()).getValue(),
            style.get(getThirdComponent().getPropertyName()).getValue(),
            style.get(getFourthComponent().getPropertyName()).getValue());
    }

    @Override protected final CssStyleDeclaration matchSingle(CssValueList valueList, boolean isImportant)
    {
        // Neither an empty list nor more than four values can fill the four components, so the
        // match fails.
        if (valueList.getCount() == 0 || valueList.getCount() > 4) { return null; }

        CssStyleBuilder2 builder = new CssStyleBuilder2();
        PropertyBinding[] bindings = getComponents();
        valueList = new CssValueList(valueList);

        // Missing values are filled from earlier ones: one value a becomes a a a a, two values a b
        // become a b a b, and three values a b c become a b c b. The checks run in sequence, so a
        // single value passes through all three.
        if (valueList.getCount() == 1)
        {
            valueList.add(valueList.get(0));
        }

        if (valueList.getCount() == 2)
        {
            valueList.add(valueList.get(0));
        }

        if (valueList.getCount() == 3)
        {
            valueList.add(valueList.get(1));
        }

        for (int i = 0; i < 4; i++)
        {
            IntHolder consumed = new IntHolder(0);
            // Component i reads position i of the expanded list. If any component rejects its
            // value, the whole shorthand is rejected and no partial result is returned.
            CssStyleDeclaration value = bindings[i].createEntry(valueList, i, isImportant, consumed);
            consumed.get();

            if (value == null) { return null; }
            builder.setAll(value);
        }

        return builder.toImmutable();
    }

    protected abstract PropertyBinding getFirstComponent();
    protected abstract PropertyBinding getSecondComponent();
    protected abstract PropertyBinding getThirdComponent();
    protected abstract PropertyBinding getFourthComponent();

    @Override protected final PropertyBinding[] getComponents()
    {
        // The array is built once, so later changes in what the getters return are not seen.
        if (components != null) { return components; }

        components = new PropertyBinding[] 
        {
            getFirstComponent(),
            getSecondComponent(),
            getThirdComponent(),
            getFourthComponent(),
        };

        return components;
    }
}
