package jcw.Excel.enums;

public interface XlErrorChecks
{
    // error checking options
    int xlEvaluateToError = 1;  // Formula cells containing values that return errors
    int xlTextDate = 2;         // a date entered as text or inconsistently entered
    int xlNumberAsText = 3;     // numeric values entered as text
    int xlInconsistentFormula = 4; // cells in a region containing formulas that do not result in the same value
    int xlOmittedCells = 5;     // formulas that exclude adjacent cells
    int xlUnlockedFormulaCells = 6; // formula cells not locked
    int xlEmptyCellReferences = 7; // reference to empty cells 
    /**
     * Values run 1 to 8 without gaps or repeats, and this is the last one; each check has its own
     * value.
     */
    int xlListDataValidation = 8;
}
