/*
 * Base for frames that pair a parsed selector with an integer depth, both set only at
 * construction; subclasses supply the matches test for an XmlNode and the pop step.
 */
package com.belvovio.signature.internal.fields;

abstract class SelectorFrame
{
    private MatchedDeclaration selector;
    private int depth;

    protected SelectorFrame(MatchedDeclaration selector, int depth)
    {
        this.selector = selector;
        this.depth = depth;
    }

    abstract boolean matches(XmlNode element);
    abstract void pop();

    final MatchedDeclaration getSelector() 
    { 
        return selector; 
    }

    final int getDepth() 
    { 
        return depth; 
    }
}
