/*
 * Inline break, keep-lines, level, fill-character and tag settings. A plain instance is unset with
 * level -1, while createActive() returns one marked set with level 0.
 */
package com.belvovio.signature.internal.fields;

final class InlineState
{
    boolean isSet;
    
    boolean isBreakBefore;
    
    boolean isBreakAfter;
    
    boolean isKeepLines;
    
    int level;
    
    char fillChar;
    
    String tag;
    
    InlineState()
    {
        this.isSet = false;
        this.isBreakBefore = false;
        this.isBreakAfter = false;
        this.isKeepLines = false;
        this.level = -1;
        this.fillChar = 0;
        this.tag = null;
    }

    static InlineState createActive()
    {
        InlineState result = new InlineState();
        result.isSet = true;
        result.level = 0;
        return result;
    }
}
