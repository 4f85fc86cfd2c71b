package jcw.Excel.enums;

public interface XlDisplayBlanksAs
{
    // empty cells are interpolated
    int xlInterpolated = 3;
    
    /**
     * Value 1, the third option beside interpolated 3 and zero 2.
     */
    int xlNotPlotted = 1;
    
    // empty cells are plotted as 0
    int xlZero = 2;
}
