/*
 * Holds one BorderLine2 per side. The sides are built either from a CssStyleDeclaration or from
 * defaults, and apply later copies them into a BorderCollection. Side codes 0 to 3 stand for left,
 * bottom, right and top, in both fromStyle and getSide.
 */
package com.belvovio.signature.internal.fields;

/**
 * Represents a group of borders for each side.
 */
final class BorderSet
{
    private BorderLine2 bottomSide;
    private BorderLine2 rightSide;
    private BorderLine2 topSide;
    private BorderLine2 leftSide;
    
    /**
     * Parameters come in the order top, right, left, bottom, which differs from the order of the
     * fields.
     */
    private BorderSet(BorderLine2 top, BorderLine2 right, BorderLine2 left, BorderLine2 bottom)
    {
        topSide = top;
        rightSide = right;
        leftSide = left;
        bottomSide = bottom;
    }
    
    static BorderSet fromStyle(CssStyleDeclaration css)
    {
        BorderLine2 top = BorderLine2.forSide(css, 3/*Top*/);
        BorderLine2 right = BorderLine2.forSide(css, 2/*Right*/);
        BorderLine2 left = BorderLine2.forSide(css, 0/*Left*/);
        BorderLine2 bottom = BorderLine2.forSide(css, 1/*Bottom*/);
        return new BorderSet(top, right, left, bottom);
    }
    
    static BorderSet empty()
    {
        return new BorderSet(BorderLine2.createDefault(), BorderLine2.createDefault(), BorderLine2.createDefault(), BorderLine2.createDefault());
    }
    
    /**
     * Each side goes into the collection slot of the opposite side: top into getBottom, right into
     * getLeft, left into getRight and bottom into getTop. Exception is declared because writeTo
     * may throw.
     */
    final void apply(BorderCollection collection) throws Exception
    {
        topSide.writeTo(collection.getBottom());
        rightSide.writeTo(collection.getLeft());
        leftSide.writeTo(collection.getRight());
        bottomSide.writeTo(collection.getTop());
    }
    
    /**
     * Any code other than 0 to 3 throws IllegalStateException instead of returning null.
     */
    final BorderLine2 getSide(int type)
    {
    	switch (type)
    	{
    		case 3/*Top*/: return topSide;
    		case 2/*Right*/: return rightSide;
    		case 0/*Left*/: return leftSide;
    		case 1/*Bottom*/: return bottomSide;
    	}
    	throw new IllegalStateException("Unknown border type.");
    }
    
    final BorderLine2 getBottom()
    {
        return bottomSide;
    }
    
    final BorderLine2 getRight()
    {
        return rightSide;
    }
    
    final BorderLine2 getTop()
    {
        return topSide;
    }
    
    final BorderLine2 getLeft()
    {
        return leftSide;
    }
}
