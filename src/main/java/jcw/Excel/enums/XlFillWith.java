/*
 * Fill-with choices; -4104 here equals XlDisplayDrawingObjects.xlDisplayShapes in value.
 */
package jcw.Excel.enums;

public interface XlFillWith 
{
    int xlFillWithAll = -4104;
    
    // contents only
    int xlFillWithContents = 2;
    
    int xlFillWithFormats = -4122; 
    
}
