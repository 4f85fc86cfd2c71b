package jcw.Excel.enums;

/**
 * None is -4142, shared with other none constants; minus is 3 and plus is 2.
 */
public interface XlErrorBarInclude 
{
    // both plus and minus error bars are included on the chart
    int xlErrorBarIncludeBoth = 1;
    
    // Only minus error bars
    int xlErrorBarIncludeMinusValues = 3;
    
    // No error bar
    int xlErrorBarIncludeNone = -4142;
    
    // Only plus error bars
    int xlErrorBarIncludePlusValues = 2;
}
