/*
 * Splits one sheet's text into a name, a header row and data rows of string cells. The constructor
 * runs every parse step once. It reads the name from the whole text, cuts the text into lines,
 * makes the first line the column names and turns each later line into a row. Loaders then match a
 * row's cell to a header by the same position.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import java.util.Iterator;

class SheetTable
{
    private ObjectList<String> columnNames;
    private ObjectList<String> row;
    private ObjectList<String> lines;
    private ObjectList<ObjectList<String>> rows;

    private String text;
    private String sheetName;

    SheetTable(String sheetContents)
    {
        text = sheetContents;
        setRows(new ObjectList<ObjectList<String>>());
        setColumnNames(new ObjectList<String>());
        // splitLines must precede parseHeader and parseRows, which both read the lines it sets;
        // parseHeader replaces the empty column list set above, while parseRows appends to the row
        // list.
        parseSheetName();
        splitLines();
        parseHeader();
        parseRows();
    }

    ObjectList<String> getColumnNames()
    {
        return columnNames;
    }

    void setColumnNames(ObjectList<String> value)
    {
        columnNames = value;
    }

    String getSheetName()
    {
        return sheetName;
    }

    void setSheetName(String value)
    {
        sheetName = value;
    }

    ObjectList<ObjectList<String>> getRows()
    {
        return rows;
    }

    void setRows(ObjectList<ObjectList<String>> value)
    {
        rows = value;
    }

    /**
     * Exact ordinal match returning the first position: for example, "B" in headers A, B, B gives
     * 1, and a name matching no header gives -1.
     */
    int indexOfColumn(String text)
    {
        int i = 0;
        String column = null;
        Iterator<String> iterator = getColumnNames().getEnumerator();
        while (iterator.hasNext()) {
            column = iterator.next();
            if (StringHelper.equalsOrdinal(text, column))
            {
                return i;
            }
            i += 1;
        }
        return -1;
    }

    // The first line holds the column headers
    private void parseHeader()
    {
        setColumnNames(
            ValueParser2.extractTagContents(
                lines.getAt(0),
                ByteUtil.decode(new byte[] {}),
                ByteUtil.decode(new byte[] {}),
                false));
    }

    private void splitLines()
    {
        lines =
            ValueParser2.extractTagContents(
                text, ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), true);
    }

    private void parseSheetName()
    {
        setSheetName(
            ValueParser2.extractAttributeValue(text, ByteUtil.decode(new byte[] {})));
    }

    private void parseRows()
    {
        int i = 1;
        for (; i < lines.size(); i++)
        {
            row =
                ValueParser2.extractTagContents(
                    lines.getAt(i),
                    ByteUtil.decode(new byte[] {}),
                    ByteUtil.decode(new byte[] {}),
                    false);
            getRows().append(row);
        }
    }
}
