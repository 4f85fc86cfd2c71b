package jcw.Excel.enums;

// the format condition type to be added
public interface XlFormatConditionType
{
    // compares the cell value using an operator
    int xlCellValue = 1;
    
    // condition given by a formula
    int xlExpression = 2;
}
