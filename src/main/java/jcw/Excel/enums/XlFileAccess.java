package jcw.Excel.enums;

/* Workbook.ChangeFileAccess()
access file option */
public interface XlFileAccess 
{

    // read-only access
    int xlReadOnly = 3;
    
    // read/write access
    int xlReadWrite = 2;
}
