/*
 * Records, for one open element during margin layout, its four EdgeInfo edges along with the flags
 * that BoxLayoutCalculator reads. The edges and flags are fixed when the frame is built. The top
 * and bottom states start at 1 and are changed later only through their setters.
 */
package com.belvovio.signature.internal.fields;

final class BoxFrame
{
    /**
     * A zero-length edge of type 1 with auto set, shared by every frame. The no-argument
     * constructor and the fallback of getEdge both use it.
     */
    private static EdgeInfo defaultEdge = new EdgeInfo(CssLength2.ZERO, 1/*Partial*/, true);
    private int topState;
    private int bottomState;
    
    private boolean borderTop;
    private boolean borderBottom;
    private boolean block;
    
    private EdgeInfo top;
    private EdgeInfo bottom;
    private EdgeInfo left;
    private EdgeInfo right;
    
    private boolean inline;
    private boolean collapsible;
    
    BoxFrame()
    {
		// Root frame: default edges on all four sides, no top or bottom border, block and
		// collapsible, and not inline.
		this(defaultEdge, defaultEdge, defaultEdge, defaultEdge, false, false, true, false, true);
    }
    
    BoxFrame(EdgeInfo top, EdgeInfo bottom, EdgeInfo left, EdgeInfo right, boolean borderTop, boolean borderBottom, boolean block, boolean inline, boolean collapsible)
    {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        
        // Both states start at 1 whatever edges were passed; the calculator adjusts them
        // afterwards.
        this.topState = 1/*Partial*/;
        this.bottomState = 1/*Partial*/;
        
        this.borderTop = borderTop;
        this.borderBottom = borderBottom;
        this.block = block;
        
        this.inline = inline;
        this.collapsible = collapsible;
    }
    
    final int getTopState()
    {
        return topState;
    }
    
    final void setTopState(int value)
    {
        topState = value;
    }
    
    final int getBottomState()
    {
        return bottomState;
    }
    
    final void setBottomState(int value)
    {
        bottomState = value;
    }
    
    final boolean isBlock()
    {
        return block;
    }
    
    final boolean hasBorderTop()
    {
        return borderTop;
    }
    
    final boolean hasBorderBottom()
    {
        return borderBottom;
    }
    
    final boolean isInline()
    {
        return inline;
    }
    
    final boolean isCollapsible()
    {
        return collapsible;
    }
    
    /**
     * Side codes are 0 top, 1 bottom, 2 left and 3 right, which is not the coding used by
     * BorderSet. Any other code returns the shared default edge.
     */
    final EdgeInfo getEdge(int side)
    {
    	switch (side)
    	{
    		case 0: return top;
    		case 1: return bottom;
    		case 2: return left;
    		case 3: return right;
    	}
    	return defaultEdge;
    }
}
