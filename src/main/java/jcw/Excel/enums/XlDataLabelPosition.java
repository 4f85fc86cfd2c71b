package jcw.Excel.enums;

// specifies whether datalabels are shown within/outside of a series
public interface XlDataLabelPosition
{
    /**
     * Center, left and right share -4108, -4131 and -4152 with the matching XlHAlign constants.
     */
    int xlLabelPositionCenter = -4108;
    /**
     * Above and below take 0 and 1; the other positions continue at 2 to 7.
     */
    int xlLabelPositionAbove = 0;
    int xlLabelPositionBelow = 1;
    int xlLabelPositionLeft = -4131;
    int xlLabelPositionRight = -4152;
    
    // outside, at the end
    int xlLabelPositionOutsideEnd = 2;
    
    // inside, as close to the end as possible
    int xlLabelPositionInsideEnd = 3;
    
    // inside, at the base
    int xlLabelPositionInsideBase = 4;
    
    // Excel picks the position
    int xlLabelPositionBestFit = 5;    
    
    // positions vary by point
    int xlLabelPositionMixed = 6;    
    
    // custom position
    int xlLabelPositionCustom = 7;      
}
