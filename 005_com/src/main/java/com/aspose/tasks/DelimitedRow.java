/*
 * Holds one text record split on a delimiter, where delimiters inside quotes do not split, and
 * reads its cells by position as typed values. The constructor splits the text and parses cell 0
 * into the record index. Every getter checks the position against the cell count and returns a
 * fixed fallback rather than failing when the row is too short; cells that are in range go to a
 * ValueParser2 conversion. Getters that take a ScanIterator hand it to the parser together with
 * the cell text.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.StringHelper;

class DelimitedRow
{
    private char delimiter;
    private String source;
    private ObjectList<String> cells;

    /**
     * Reads cell 0 straight after splitting, so it needs the split to yield at least one cell.
     */
    DelimitedRow(String text, char delimiter)
    {
        this.delimiter = delimiter;
        source = text;
        setCells(ValueParser2.splitOutsideQuotes(text, delimiter));
        // the first cell holds the record index
        setIndex(ValueParser2.parseIntOrZero((String) getCells().getAt(0)));
    }

    int cellCount()
    {
        return getCells().size();
    }

    ObjectList<String> getCells()
    {
        return cells;
    }

    void setCells(ObjectList<String> cells)
    {
        this.cells = cells;
    }

    private int index;

    int getIndex()
    {
        return index;
    }

    void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * The result is ValueParser2.isNoneValue applied to the cell; a position past the last cell
     * gives false.
     */
    boolean hasBoolean(int index)
    {
        if (index < getCells().size())
        {
            return ValueParser2.isNoneValue((String) getCells().getAt(index));
        }
        return false;
    }

    /**
     * Returns null, not a parsed value, when the position is past the last cell.
     */
    Object getObject(int index)
    {
        if (index < getCells().size())
        {
            return ValueParser2.parseCharValue((String) getCells().getAt(index));
        }
        return null;
    }

    /**
     * A position past the last cell gives DecimalNumber.MinValue, the same fallback used by
     * getDecimalValue.
     */
    DecimalNumber getDecimal(ScanIterator scanner, int i)
    {
        if (i < getCells().size())
        {
            return ValueParser2.toDecimal(scanner, (String) getCells().getAt(i));
        }
        return DecimalNumber.MinValue;
    }

    double getNumber(ScanIterator scanner, int i)
    {
        if (i < getCells().size())
        {
            return ValueParser2.toNumber(scanner, (String) getCells().getAt(i));
        }
        // -1.7976931348623157E308 is the negative of Double.MAX_VALUE, the lowest finite double;
        // getNumberValue returns the same value for a missing cell.
        return -1.7976931348623157E308d;
    }

    DateValue getDate(ScanIterator scanner, int i)
    {
        if (i < getCells().size())
        {
            return ValueParser2.toDate(scanner, (String) getCells().getAt(i));
        }
        // A missing cell gives a new default DateValue each call, so callers may change it freely.
        return new DateValue();
    }

    double getDouble(int index)
    {
        if (index < getCells().size())
        {
            return ValueParser2.parseDecimal((String) getCells().getAt(index));
        }
        return 0d;
    }

    DateTimeValue getDateTime(Project project, int index)
    {
        if (index < getCells().size())
        {
            return ValueParser2.toDateTime(project, (String) getCells().getAt(index));
        }
        return new DateTimeValue();
    }

    /**
     * Here cells is the position that is bounds-checked and read, while index is passed on
     * unchanged to ValueParser2.toIndexedDateTime.
     */
    DateTimeValue getIndexedDateTime(Project project, int index, int cells)
    {
        if (cells < getCells().size())
        {
            return ValueParser2.toIndexedDateTime(project, index, (String) getCells().getAt(cells));
        }
        return new DateTimeValue();
    }

    int getInt(int index)
    {
        if (index < getCells().size())
        {
            return ValueParser2.parseIntOrZero((String) getCells().getAt(index));
        }
        return 0;
    }

    /**
     * Returns an int taken from ValueParser2.parseIntBeforeDot, and 0 when the cell is missing.
     */
    int getLong(int index)
    {
        if (index < getCells().size())
        {
            return ValueParser2.parseIntBeforeDot((String) getCells().getAt(index));
        }
        return 0;
    }

    BoolFlag getToken(int cells)
    {
        if (cells < getCells().size())
        {
            return ValueParser2.toFlag((String) getCells().getAt(cells));
        }
        // A fresh BoolFlag(false) is made for every missing cell.
        return new BoolFlag(false);
    }

    DecimalNumber getDecimalValue(ScanIterator scanner, int i)
    {
        if (i < getCells().size())
        {
            return ValueParser2.toDecimalValue(scanner, (String) getCells().getAt(i));
        }
        return DecimalNumber.MinValue;
    }

    double getNumberValue(ScanIterator scanner, int i)
    {
        if (i < getCells().size())
        {
            return ValueParser2.toNumberValue(scanner, (String) getCells().getAt(i));
        }
        return -1.7976931348623157E308d;
    }

    int getShort(int index)
    {
        if (index < getCells().size())
        {
            return ValueParser2.parseShort((String) getCells().getAt(index));
        }
        return 0;
    }

    String getString(int index)
    {
        if (index < getCells().size())
        {
            return (String) getCells().getAt(index);
        }
        // A missing cell gives StringHelper.empty rather than null.
        return StringHelper.empty;
    }

    DateValue getDateValue(ScanIterator scanner, int i)
    {
        if (i < getCells().size())
        {
            return ValueParser2.toDateValue(scanner, cells.getAt(i));
        }
        return new DateValue();
    }

    // reads consecutive cells from i to cells inclusive, stopping at the first empty one
    ObjectList<DateValue> getDateList(ScanIterator scanner, int i, int cells)
    {
        // num counts the positions from i to cells inclusive: i=3 and cells=5 give 5-(3-1)=3 reads
        // at positions 3, 4 and 5. If cells is less than i, num is 0 or less and nothing is read.
        int num = cells - (i - 1);
        // The local source and the cells parameter hide the fields with the same names, so the
        // cell list is reached here only through getCells().
        ObjectList<String> source = new ObjectList<String>();
        ObjectList<DateValue> arrayList = new ObjectList<DateValue>();

        if (getCells() != null)
        {
            int index = i;
            for (int j = 0; j < num; j++)
            {
                String valueByIndex = getString(index);
                // Stops at the first null or empty value, so any later non-empty cells are never
                // read.
                if (StringHelper.isNullOrEmpty(valueByIndex))
                    break;
                source.append(valueByIndex);
                index++;
            }
        }

        if (source.size() > 0)
        {
            String dateString;
            Iterator iterator = source.getEnumerator();
            while (iterator.hasNext())
            {
                dateString = (String)iterator.next();
                DateValue v = ValueParser2.toDateValue(scanner, dateString);
                // Each parsed value is stored as a clone.
                arrayList.append(v.cloneValue());
            }
            return arrayList;
        }

        // Returns null, not an empty list, when no cell was collected, so callers must check for
        // null.
        return null;
    }
}
