/*
 * Subclass the loader creates for format 2 under length 6; ClassChainMatcher reads it.
 */
package com.belvovio.signature.internal.font2;

public class ReverseChainFormat2Subtable extends ReverseChainSubtable {
    public ReverseChainFormat2Subtable(long offset, int index)
    {
        super(offset, index);
    }
}
