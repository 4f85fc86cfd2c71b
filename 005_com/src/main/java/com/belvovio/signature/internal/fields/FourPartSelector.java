/*
 * Holds the four component values of a shorthand, in top, right, bottom and left order, and writes
 * them back in the shortest form that expands to the same four values. The list passed to the base
 * constructor and the four fields hold the same values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

final class FourPartSelector extends CssDeclaration
{
    private CssValue first, second, third, fourth;

    FourPartSelector(CssDeclaration top, CssDeclaration right, CssDeclaration bottom, CssDeclaration left)
    {
        super(new CssValueList(top.getCssValue(), right.getCssValue(), bottom.getCssValue(), left.getCssValue()));
        @SuppressWarnings("unused") int topCount = top.getCount();
        @SuppressWarnings("unused") int rightCount = right.getCount();
        @SuppressWarnings("unused") int bottomCount = bottom.getCount();
        @SuppressWarnings("unused") int leftCount = left.getCount();

        first = top.getCssValue();
        second = right.getCssValue();
        third = bottom.getCssValue();
        fourth = left.getCssValue();
    }

    @Override
    protected final void appendValue(StringBuilder result) 
    {
        ArrayList<CssValue> values = new ArrayList<CssValue>();

        // Checks run from shortest to longest and mirror the expansion in
        // FourComponentCombinator.matchSingle: 1 1 1 1 prints 1, 1 2 1 2 prints 1 2, 1 2 3 2
        // prints 1 2 3, and 1 2 3 4 prints all four.
        if (first.matchesValue(second) && first.matchesValue(third) && first.matchesValue(fourth))
        {
            Adapters.add(values, first);
        }
        else if (first.matchesValue(third) && second.matchesValue(fourth))
        {
            Adapters.add(values, first);
            Adapters.add(values, second);
        }
        else if (second.matchesValue(fourth))
        {
            Adapters.add(values, first);
            Adapters.add(values, second);
            Adapters.add(values, third);
        }
        else
        {
            Adapters.add(values, first);
            Adapters.add(values, second);
            Adapters.add(values, third);
            Adapters.add(values, fourth);
        }

        // Values are separated by single spaces, with none before the first.
        boolean isFirst = true;

        for (CssValue value : values)
        {
            if (!isFirst)
            {
                Adapters.append(result, " ");
            }

            value.appendTo(result);
            isFirst = false;
        }
    }    
}
