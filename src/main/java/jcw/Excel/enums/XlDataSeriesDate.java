package jcw.Excel.enums;

// specifies unit increment for auto generated datetime values in Range.DataSeries()
public interface XlDataSeriesDate
{
    int xlDay = 1;
    /**
     * Declared out of value order: month is 3 and weekday is 2.
     */
    int xlMonth = 3;
    int xlWeekday = 2;
    int xlYear = 4;
}
