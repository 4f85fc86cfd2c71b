package jcw.Excel.enums;

// constants used in Range.SpecialCells()
// they define the type of cells to handle
public interface XlCellType
{
    // finds blank cells
    int xlCellTypeBlanks = 4;
    
    // Finds cells that contain constants.  Use the Type argument to further refine these results
    int xlCellTypeConstants = 2;
    
    // Finds cells that contain formulas.  Use the Type argument to further refine these results
    int xlCellTypeFormulas = -4123;
    
    // Finds the last cell in the used range
    int xlCellTypeLastCell = 11;
    
    // Finds all cells containing comments
    int xlCellTypeComments = -4144;
    
    // Finds all visible cells
    int xlCellTypeVisible = 12;
    
    // Finds all cells having conditional formats.  If this argument is used, the Type argument cannot be specified
    int xlCellTypeAllFormatConditions = -4172;
    
    // Finds all cells of the same conditional format.  Set the Type argument to define the conditional format
    int xlCellTypeSameFormatConditions = -4173;
    
    // Finds all cells having data validation.  If this argument is used, the Type argument cannot be specified
    int xlCellTypeAllValidation = -4174;
    
    // Finds all cells of the same data validation criteria.  Use the Type argument to define the data validation criteria
    int xlCellTypeSameValidation = -4175;

}
