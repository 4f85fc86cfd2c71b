package jcw.Excel.enums;

public interface XlChartPicturePlacement
{
    // const. int for where a picture is placed on a 3-D chart element
    int xlSides = 1;
    int xlEnd = 2;
    /**
     * Combined placements equal the sum of their parts, e.g. xlEndSides 3 = xlEnd 2 + xlSides 1.
     */
    int xlEndSides = 3;
    int xlFront = 4;
    int xlFrontSides = 5;
    int xlFrontEnd = 6; 
    int xlAllFaces = 7; 
}
