/*
 * Implements border-top by handing the BorderSideShorthand base the top width, style and color
 * properties taken from the BorderSet4 passed in. The shorthand therefore reads and writes the
 * same property objects that the set holds.
 */
package com.belvovio.signature.internal.fields;

/**
 * Implements the 'border-top' shorthand.
 */
final class BorderTopShorthand extends BorderSideShorthand
{
    private BorderSet4 lengths;
    
    BorderTopShorthand(BorderSet4 lengths)
    {
        super("border-top");
        this.lengths = lengths;
    }
    
    @Override
    protected final PropertyBase getWidthProperty()
    {
        return lengths.getTopWidth();
    }
    
    @Override
    protected final PropertyBase getStyleProperty()
    {
        return lengths.getTopStyle();
    }
    
    @Override
    protected final PropertyBase getColorProperty()
    {
        return lengths.getTopColor();
    }
}
