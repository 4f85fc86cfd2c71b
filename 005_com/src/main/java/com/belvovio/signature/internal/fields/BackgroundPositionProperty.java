/*
 * Parses background-position into a BackgroundPositionValue made of a first value checked by
 * isPositionKeyword and a second value checked by isPositionOffset. createDeclaration consumes one
 * or two values from a shared list. deriveValue turns one or two values into the pair, filling a
 * lone value's second half with center. The default is two zero lengths, and an inherit
 * declaration sets both halves to inherit.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.engine.html.css.util.IntHolder;

final class BackgroundPositionProperty
        extends PropertyBase
{
    BackgroundPositionProperty()
    {
        super("background-position", false, new BackgroundPositionValue(CssKeyword.zeroLength, CssKeyword.zeroLength));
    }

    // Tries to take two values starting at index, then one; consumed receives the number taken.
    @Override
    final CssProperty createDeclaration(CssValueList values, int index, boolean important, IntHolder consumed)
    {
        CssProperty declaration = null;
        consumed.set(0);
        // Past the end of the list nothing is taken: null is returned and consumed stays at 0.
        if (index >= values.getCount()) {
            return declaration;
        }
        if ((isPositionKeyword(values.get(index))) && (index + 1 < values.getCount()) && (isPositionOffset(values.get(index + 1))))
        {
            declaration = makeDeclaration(new CssValueList(values.get(index), values.get(index + 1)), important);
            if (declaration != null) {
                consumed.set(2);
            }
        }
        // Falls back to a single value when the pair check fails or makeDeclaration rejects the
        // pair. For left top, consumed becomes 2. For left followed by a value that fails
        // isPositionOffset, it becomes 1. If the first value fails isPositionKeyword, the result
        // is null with consumed 0.
        if ((declaration == null) && (isPositionKeyword(values.get(index))))
        {
            declaration = makeDeclaration(new CssValueList(values.get(index)), important);
            if (declaration != null) {
                consumed.set(1);
            }
        }
        return declaration;
    }

    @Override
    final CssProperty declarationWithKeyword(boolean important)
    {
        return new NamedPart(getName(), new BackgroundPositionValue(CssKeyword.inherit, CssKeyword.inherit), important);
    }

    @Override
    protected final CssDeclaration deriveValue(CssValueList values)
    {
        BackgroundPositionValue position = null;
        switch (values.getCount())
        {
            // For example, a single left yields the pair left, center. Counts other than 1 or 2
            // give null.
            case 1:
                if (isPositionKeyword(values.get(0))) {
                    position = new BackgroundPositionValue(values.get(0), CssKeyword.center);
                }
                break;
            case 2:
                if ((isPositionKeyword(values.get(0))) && (isPositionOffset(values.get(1)))) {
                    position = new BackgroundPositionValue(values.get(0), values.get(1));
                }
                break;
            default:
                break;
        }
        return position;
    }

    private static boolean isPositionKeyword(CssKeyword value)
    {
        // The two checks share the kind tests 3, 4 and 5 and the center keyword. They differ only
        // in accepting left and right here versus top and bottom below.
        return (value.getKind() == 4) || (value.getKind() == 5) || (value.matchesValue(CssKeyword.left)) || (value.matchesValue(CssKeyword.center)) || (value.matchesValue(CssKeyword.right)) || (value.getKind() == 3);
    }

    private static boolean isPositionOffset(CssKeyword value)
    {
        return (value.getKind() == 4) || (value.getKind() == 5) || (value.matchesValue(CssKeyword.top)) || (value.matchesValue(CssKeyword.center)) || (value.matchesValue(CssKeyword.bottom)) || (value.getKind() == 3);
    }
}
