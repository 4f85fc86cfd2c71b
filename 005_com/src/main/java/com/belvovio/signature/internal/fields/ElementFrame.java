/*
 * Tracks the parser's state for one open element: the tree node that receives its content, the
 * element name, a link to the enclosing frame, a count of the children taken so far, where
 * prescripts begin, and a skip flag. Frames form a chain through their parent links. The ancestor
 * searches walk that chain upward and test the current frame first. Cell counting for tables is
 * stored on the nearest mtable frame rather than on the frame that makes the call, so every row
 * and cell under one table shares a single counter.
 */
package com.belvovio.signature.internal.fields;

final class ElementFrame
{
    private ElementFrame parent;
    private OfficeMathNode node;
    private String elementName;
    private int position;
    private int scriptStart;
    private int cellIndex;
    private boolean skipped;

    ElementFrame(OfficeMathNode node, String elementName, ElementFrame parent)
    {
        this.node = node;
        this.elementName = elementName;
        this.parent = parent;
        // Position starts at -1 so the first counted child gets 0, and a scriptStart of -1 means
        // no prescripts have been seen.
        this.position = -1;
        this.scriptStart = -1;
    }

    final void resetCellIndex()
    {
    	ElementFrame self;
        // Outside any mtable the call has no effect.
        if ((self = this.findTableAncestor()) != null)
        {
        	self.cellIndex = 0;
        }
    }
    
    final void nextCell()
    {
    	ElementFrame self;
        if ((self = this.findTableAncestor()) != null)
        {
            self.cellIndex++;
            MathMatrixNode matrix = (MathMatrixNode)self.node.getMathObject();
            // The count is 1-based after the increment. For example, with 2 columns the third cell
            // makes cellIndex 3, which is greater than 2, so a column is added. The mtable frame's
            // object is assumed to be a MathMatrixNode.
            if (self.cellIndex > matrix.getSettings().getCount())
            {
                matrix.getSettings().add(new MathMatrixColumn());
            }
        }
    }
    
    final void markScriptStart()
    {
        this.scriptStart = this.position + 1;
    }
    
    final ElementFrame findMoverAncestor()
    {
    	ElementFrame self;
        for (self = this; self != null; self = self.parent)
        {
            if ("mover".equals(self.elementName))
            {
                break;
            }
        }
        // Null when no frame on the chain is named mover.
        return self;
    }
    
    final ElementFrame findMunderAncestor()
    {
    	ElementFrame self;
        for (self = this; self != null; self = self.parent)
        {
            if ("munder".equals(self.elementName))
            {
                break;
            }
        }
        return self;
    }
    
    private ElementFrame findTableAncestor()
    {
        ElementFrame current;
        for (current = this; current != null; current = current.parent)
        {
            if ("mtable".equals(current.elementName))
            {
                break;
            }
        }
        return current;
    }
    
    final OfficeMathNode getNode()
    {
        return this.node;
    }
    
    final String getElementName()
    {
        return this.elementName;
    }
    
    final int getPosition()
    {
        return this.position;
    }
    
    final void setPosition(int value)
    {
        this.position = value;
    }
    
    final boolean hasScripts()
    {
        return this.scriptStart != -1;
    }
    
    final int getScriptCount()
    {
        if (this.scriptStart != -1)
        {
            // For example, prescripts marked at position 1 give a scriptStart of 2, and at
            // position 3 the count is 1.
            return this.position - this.scriptStart;
        }
        return -1;
    }
    
    final boolean isEvenScriptIndex()
    {
        // False when no prescripts were marked.
        return this.scriptStart != -1 && (this.position - this.scriptStart) % 2 == 0;
    }
    
    final boolean isSkipped()
    {
        return this.skipped;
    }
    
    final void markSkipped(boolean value)
    {
        this.skipped = true;
    }
}
