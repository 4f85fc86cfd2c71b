/*
 * Form control codes run from 0 to 9 without gaps, so they can index an array of ten.
 */
package jcw.Excel.enums;

public interface XlFormControl 
{
    // form control types
    int xlButtonControl = 0;
    int xlCheckBox = 1;
    int xlDropDown = 2;
    int xlEditBox = 3;
    int xlGroupBox = 4;
    int xlLabel = 5;
    int xlListBox = 6;
    int xlOptionButton = 7;
    int xlScrollBar = 8;
    int xlSpinner = 9;
}
