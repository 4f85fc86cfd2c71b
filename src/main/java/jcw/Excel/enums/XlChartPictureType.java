package jcw.Excel.enums;

/**
 * Values 1 to 3, one per display mode, with no zero value.
 */
public interface XlChartPictureType
{
    // const. int for how a picture is shown on a chart element
    
    // picture is stretched to fit the element
    int xlStretch = 1;
    
    // picture is stacked to fill the element
    int xlStack = 2;
    
    // picture is stacked and scaled
    int xlStackScale = 3;
    
}
