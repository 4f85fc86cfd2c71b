/*
 * Names the three chart gallery choices as consecutive ints from 21 to 23.
 */
package jcw.Excel.enums;

public interface XlChartGallery
{
    // chart galleries
    int xlBuiltIn = 21;
    int xlUserDefined = 22;
    int xlAnyGallery = 23;
    
    
}
