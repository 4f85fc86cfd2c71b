/*
 * Immutable record of one side: its length, a type code and an auto flag. In sumSide, type 1
 * continues a run, 2 stops the walk, and any other type closes the run. The auto flag takes effect
 * only on an edge of type 2.
 */
package com.belvovio.signature.internal.fields;

/**
 * Represents layout info for a single side.
 */
final class EdgeInfo
{
    private CssLength2 value;
    private int type;
    private boolean auto;
    
    EdgeInfo(CssLength2 value, int type, boolean auto)
    {
        this.value = value;
        this.type = type;
        this.auto = auto;
    }
    
    final CssLength2 getValue()
    {
        return value;
    }
    
    final int getType()
    {
        return type;
    }
    
    final boolean isAuto()
    {
        return auto;
    }
}
