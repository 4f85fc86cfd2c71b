package jcw.Excel.enums;

public interface XlColorIndex
{
    // constants for ColorIndex
    int xlColorIndexAutomatic = -4105;  // An Automatic color is selected
    /**
     * -4142 also means none in XlDataLabelsType, XlErrorBarInclude, XlFormulaLabel and
     * XlEnableSelection.
     */
    int xlColorIndexNone = -4142;  // No color
}
