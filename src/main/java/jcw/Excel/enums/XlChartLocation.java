package jcw.Excel.enums;

/**
 * Three constants on one line, valued 1 to 3 in order.
 */
public interface XlChartLocation
{
    // const. int for setting the chart location
    int xlLocationAsNewSheet = 1, xlLocationAsObject = 2, xlLocationAutomatic = 3;
}
