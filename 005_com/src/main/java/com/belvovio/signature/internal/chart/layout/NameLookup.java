/*
 * Finds a CellsReference by name, with a boolean searchParents argument.
 */
package com.belvovio.signature.internal.chart.layout;

public interface NameLookup
{
    CellsReference findByName(String name, boolean searchParents);
}
