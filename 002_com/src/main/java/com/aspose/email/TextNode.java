/*
 * Holds a run of literal template text, with a line and column passed to RangeBase, all fixed at
 * construction.
 */
package com.aspose.email;

class TextNode extends RangeBase

{

    private final String text;  
  
    public TextNode(int line, int column, String text)
    {  
        super(line, column);  
        this.text = text;  
    }

    public final String getText() {  
        return this.text;  
    }  


}
