package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

/**
 * Exposes a raw list of rows and a SizeProvider as their row format.
 */
public interface RowContainer
{
    ArrayList getRows();
    
    SizeProvider getRowFormat();
}
