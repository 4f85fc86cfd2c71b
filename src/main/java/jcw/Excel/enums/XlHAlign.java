/*
 * Horizontal alignment codes; the center, left and right values equal XlDataLabelPosition's
 * xlLabelPositionCenter, xlLabelPositionLeft and xlLabelPositionRight.
 */
package jcw.Excel.enums;

public interface XlHAlign
{
    // const. int for Range[1,1].HorizontalAlignment enumeration
    int xlHAlignCenter = -4108;
    int xlHAlignCenterAcrossSelection = 7;
    int xlHAlignDistributed = -4117;
    int xlHAlignFill = 5;
    int xlHAlignGeneral = 1;
    int xlHAlignJustify = -4130;
    int xlHAlignLeft = -4131;
    int xlHAlignRight = -4152;

}
