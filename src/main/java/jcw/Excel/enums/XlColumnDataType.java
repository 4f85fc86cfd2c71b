package jcw.Excel.enums;

// Specifies how Microsoft Excel parses the column when opening a text file
public interface XlColumnDataType
{
    // General format
    int xlGeneralFormat = 1;
    
    // Text format
    int xlTextFormat = 2;
    
    // date format (M/D/Y)
    int xlMDYFormat = 3;
    
    // date format (D/M/Y)
    int xlDMYFormat = 4;
    
    // date format (Y/M/D)
    int xlYMDFormat = 5;
    
    // date format (M/Y/D)
    int xlMYDFormat = 6;
    
    // date format (D/Y/M)
    int xlDYMFormat = 7;
    
    // date format (Y/D/M)
    int xlYDMFormat = 8;
    
    // skip column
    int xlSkipColumn = 9;
    
    // date format (E/M/D)
    int xlEMDFormat = 10;
}
