package jcw.Excel.enums;

// labels used in formulas
public interface XlFormulaLabel
{
    /**
     * -4142 is the same none value used in XlColorIndex and XlDataLabelsType.
     */
    int xlNoLabels = -4142;
    int xlRowLabels = 1;
    int xlColumnLabels = 2;
    int xlMixedLabels = 3;
    
}
