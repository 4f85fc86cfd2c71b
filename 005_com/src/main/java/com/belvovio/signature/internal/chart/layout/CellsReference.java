/*
 * Indexed, growable source of CellItem entries tied to an address string: cells are read by index,
 * appended with addCell and counted with getCount.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;

public interface CellsReference extends GenericSource<CellItem>
{
    String getCellsAddress();

    CellItem getCellAt(int index);

    void addCell(CellItem item);

    int getCount();

}
