/*
 * ArrayList whose get delegates to getRow, which casts each element to GridRow.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class RowList extends ArrayList
{

    public final GridRow getRow(int index)
    {
        return (GridRow)super.get(index);
    }

    @Override
    public final Object get(int index)
    {
        return getRow(index);
    }
}
