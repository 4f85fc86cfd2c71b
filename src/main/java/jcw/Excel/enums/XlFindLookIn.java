package jcw.Excel.enums;

public interface XlFindLookIn 
{
    // where a search looks
    int xlFormulas = -4123;
    /**
     * Formulas and comments equal XlCellType.xlCellTypeFormulas and xlCellTypeComments.
     */
    int xlComments = -4144;
    int xlValues = -4163;
}
