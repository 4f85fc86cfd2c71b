/*
 * Defines the inherited text-align keyword property, defaulting to awStart and accepting left,
 * right, center or justify.
 */
package com.belvovio.signature.internal.fields;

final class TextAlignProperty extends KeywordProperty
{
    TextAlignProperty()
    {
        super("text-align", true, CssKeyword.awStart);
    }

    @Override
    final CssDeclaration resolveValue(CssDeclaration value, ResolveContext context)
    {
        CssDeclaration v = value;
        CssProperty prop;
        // awMatchParent takes the parent's text-align unless that is missing or awStart. In that
        // case the value is derived from the parent style's direction. The chosen value then goes
        // through the base resolution.
        if (value.matchesValue(CssKeyword.awMatchParent))
        {
            if ((prop = context.getParentStyle().get("text-align")) != null && !prop.getValue().matchesValue(CssKeyword.awStart))
                v = prop.getValue();
            else {
                int direction = CssLayoutHelper.getDirection(context.getParentStyle());
                v = CssLayoutHelper.directionValue(direction);
            }
        }

        return super.resolveValue(v, context);
    }

    @Override
    protected final boolean isAllowed(CssKeyword keyword)
    {
        return !keyword.matchesValue(CssKeyword.left) && !keyword.matchesValue(CssKeyword.right) && !keyword.matchesValue(CssKeyword.center) && !keyword.matchesValue(CssKeyword.justify) ? false : true;
    }
}
