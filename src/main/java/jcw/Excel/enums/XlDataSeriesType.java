package jcw.Excel.enums;

// these values call auto generators for incrementing values
public interface XlDataSeriesType
{
    // autofill type
    int xlAutoFill = 4;
    
    // chronological type
    int xlChronological = 3;
    
    // growth type
    int xlGrowth = 2;
    
    // linear type
    int xlDataSeriesLinear = -4132;
}
