/*
 * Shift directions for Range.Delete; both values equal XlDirection's xlToLeft and xlUp.
 */
package jcw.Excel.enums;

// Range.Delete(Shift:= [here])
public interface XlDeleteShiftDirection 
{
    int xlShiftToLeft = -4159;
    int xlShiftUp = -4162;
}
