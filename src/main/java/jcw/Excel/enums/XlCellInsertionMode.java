package jcw.Excel.enums;

// cell insertion modes
public interface XlCellInsertionMode
{
    // overwrite existing cells
    int xlOverwriteCells = 0;
    
    // insert or delete cells
    int xlInsertDeleteCells = 1;
    
    // insert entire rows
    int xlInsertEntireRows = 2;
}
