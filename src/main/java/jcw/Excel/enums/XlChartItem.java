/*
 * Lists chart elements as int codes for choosing which part of a chart to format; xlDataLabel is 0
 * and the rest run without gaps from 2 to 32.
 */
package jcw.Excel.enums;

public interface XlChartItem
{
    // const. int for formating chart element
    int xlDataLabel = 0;          
    /**
     * No constant here holds 1, so an array indexed by these codes would have an empty slot
     * between xlDataLabel and xlChartArea.
     */
    int xlChartArea = 2;
    int xlSeries = 3;
    int xlChartTitle = 4; 
    int xlWalls = 5;
    int xlCorners = 6;
    int xlDataTable = 7;
    int xlTrendline = 8;
    int xlErrorBars = 9;
    int xlXErrorBars = 10;
    int xlYErrorBars = 11;
    int xlLegendEntry = 12;
    int xlLegendKey = 13;
    int xlShape = 14;
    int xlMajorGridlines = 15;
    int xlMinorGridlines = 16;
    int xlAxisTitle = 17;
    int xlUpBars = 18;
    int xlPlotArea = 19;
    int xlDownBars = 20;
    int xlAxis = 21;
    int xlSeriesLines = 22;
    int xlFloor = 23;
    int xlLegend = 24;
    int xlHiLoLines = 25;
    int xlDropLines = 26;
    int xlRadarAxisLabels = 27;
    int xlNothing = 28;
    int xlLeaderLines = 29;
    int xlDisplayUnitLabel = 30;
    int xlPivotChartFieldButton = 31;
    int xlPivotChartDropZone = 32;           
}
