/*
 * Copies number formats between a NumberFormatList and a NumFmts model, entry by entry in list
 * order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.NumFmt;
import com.belvovio.signature.internal.odf.text.NumFmts;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;

class NumberFormatMapper
{
    public static void readList(NumberFormatList list, NumFmts value)
    {
        // A null value leaves the list unchanged. Otherwise entries are appended, not replaced.
        if (value == null)
            return;

        for (NumFmt item : value.getNumFmts())
        {
            NumberFormatEntry targetNumberFormat = new NumberFormatEntry();

            targetNumberFormat.setFormatCode(item.getFormatCode());
            targetNumberFormat.setNumFmtId(item.getNumFmtId());

            list.add(targetNumberFormat);
        }
    }


    public static void writeList(NumberFormatList list, NumFmts value)
    {
        if (list == null)
            return;

        // value must be non-null whenever list is. The count is set before any item is created.
        value.setCount(TypeHelper.ofSize(list.getCount(), 9));

        for (NumberFormatEntry entry : list)
        {
            // Each entry gets a fresh NumFmt from the add factory of value, then its code and id.
            NumFmt item = value.getAddFactory().createNumFmt();

            item.setFormatCode(entry.getFormatCode());
            item.setNumFmtId(entry.getNumFmtId());
        }
    }
}
