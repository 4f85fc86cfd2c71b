/*
 * Implements border-width as a four-value combinator. Its components are, in order, the top,
 * right, bottom and left widths of the BorderSet4 given to the constructor. Each getter creates a
 * new PropertyBinding with the flag set to true.
 */
package com.belvovio.signature.internal.fields;

/**
 * Implements the 'border-width' shorthand.
 */
final class BorderWidthShorthand extends FourComponentCombinator
{
    private BorderSet4 lengths;
    
    BorderWidthShorthand(BorderSet4 lengths)
    {
        super("border-width");
        this.lengths = lengths;
    }
    
    @Override
    protected final PropertyBinding getFirstComponent()
    {
        return new PropertyBinding(lengths.getTopWidth(), true);
    }
    
    @Override
    protected final PropertyBinding getSecondComponent()
    {
        return new PropertyBinding(lengths.getRightWidth(), true);
    }
    
    @Override
    protected final PropertyBinding getThirdComponent()
    {
        return new PropertyBinding(lengths.getBottomWidth(), true);
    }
    
    @Override
    protected final PropertyBinding getFourthComponent()
    {
        return new PropertyBinding(lengths.getLeftWidth(), true);
    }
}
