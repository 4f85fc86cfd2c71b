/*
 * A TransitionRule with an integer index that only package code can set; toString formats the
 * parent's text together with the index.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/**
 Rule index.
*/
class RuleIndex extends TransitionRule
{
    /**
     Gets the index.
     
     @return The index.
    */
    private int index;
    public final int getIndex()
    {
        return index;
    }

    final void setIndex(int value)
    {
        index = value;
    }

    @Override
    public String toString()
    {

        return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { super.toString(), getIndex() });
    }
}
