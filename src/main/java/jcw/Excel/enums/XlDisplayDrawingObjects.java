package jcw.Excel.enums;

/**
 * xlDisplayShapes shares -4104 with XlFillWith.xlFillWithAll; hide and placeholders are small
 * positives.
 */
public interface XlDisplayDrawingObjects
{
    // const. int for how drawing objects are displayed
    int xlDisplayShapes = -4104;
    
    int xlHide = 3;
    
    int xlPlaceholders = 2;

}
