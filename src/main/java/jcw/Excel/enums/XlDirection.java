package jcw.Excel.enums;

/**
 * xlToLeft and xlUp equal the two XlDeleteShiftDirection values; down and right have no
 * counterpart there.
 */
public interface XlDirection
{
    // Down from active cell in range
    int xlDown = -4121;

    // to left from active cell within range
    int xlToLeft = -4159;

    // to right(of) the active cell within a range
    int xlToRight = -4161;

    // up from active cell within a range
    int xlUp = -4162;
}
