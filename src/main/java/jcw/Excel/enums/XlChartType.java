/*
 * Lists chart type codes as compile-time int constants, so each caller keeps its own copy of every
 * value and must be recompiled if one changes. Most types run from 51 to 112, but several use
 * small positive or large negative codes, so no single numeric range covers them all.
 */
package jcw.Excel.enums;

public interface XlChartType
{
    // const. int for type of chart
    int xlColumnClustered = 51;
    int xlColumnStacked = 52;
    int xlColumnStacked100 = 53;
    int xl3DColumnClustered = 54;
    int xl3DColumnStacked = 55;
    int xl3DColumnStacked100 = 56;
    int xlBarClustered = 57;
    int xlBarStacked = 58;
    int xlBarStacked100 = 59;
    int xl3DBarClustered = 60;
    int xl3DBarStacked = 61;
    int xl3DBarStacked100 = 62;
    int xlLineStacked = 63;
    int xlLineStacked100 = 64;
    int xlLineMarkers = 65;
    int xlLineMarkersStacked = 66;
    int xlLineMarkersStacked100 = 67;
    int xlPieOfPie = 68;
    int xlPieExploded = 69;
    int xl3DPieExploded = 70;
    int xlBarOfPie = 71;
    int xlXYScatterSmooth = 72;
    int xlXYScatterSmoothNoMarkers = 73;
    int xlXYScatterLines = 74;
    int xlXYScatterLinesNoMarkers = 75;
    int xlAreaStacked = 76;
    int xlAreaStacked100 = 77;
    int xl3DAreaStacked = 78;
    int xl3DAreaStacked100 = 79;
    int xlDoughnutExploded = 80;
    int xlRadarMarkers = 81;
    int xlRadarFilled = 82;
    int xlSurface = 83;
    int xlSurfaceWireframe = 84;
    int xlSurfaceTopView = 85;
    int xlSurfaceTopViewWireframe = 86;
    /**
     * xlBubble is 15, so a range test such as 51 <= t && t <= 112 would reject it.
     */
    int xlBubble = 15;
    int xlBubble3DEffect = 87;
    int xlStockHLC = 88;
    int xlStockOHLC = 89;
    int xlStockVHLC = 90;
    int xlStockVOHLC = 91;
    int xlCylinderColClustered = 92;
    int xlCylinderColStacked = 93;
    int xlCylinderColStacked100 = 94;
    int xlCylinderBarClustered = 95;
    int xlCylinderBarStacked = 96;
    int xlCylinderBarStacked100 = 97;
    int xlCylinderCol = 98;
    int xlConeColClustered = 99;
    int xlConeColStacked = 100;
    int xlConeColStacked100 = 101;
    int xlConeBarClustered = 102;
    int xlConeBarStacked = 103;
    int xlConeBarStacked100 = 104;
    int xlConeCol = 105;
    int xlPyramidColClustered = 106;
    int xlPyramidColStacked = 107;
    int xlPyramidColStacked100 = 108;
    int xlPyramidBarClustered = 109;
    int xlPyramidBarStacked = 110;
    int xlPyramidBarStacked100 = 111;
    int xlPyramidCol = 112;
    /**
     * This last group mixes negative codes near -4100 with small positive ones (xlArea 1, xlLine
     * 4, xlPie 5), so a check must compare against the named constants rather than a bound.
     */
    int xl3DColumn = -4100;
    int xlLine = 4;
    int xl3DLine = -4101;
    int xl3DPie = -4102;
    int xlPie = 5;
    int xlXYScatter = -4169;
    int xl3DArea = -4098;
    int xlArea = 1;
    int xlDoughnut = -4120;
    int xlRadar = -4151;

}
