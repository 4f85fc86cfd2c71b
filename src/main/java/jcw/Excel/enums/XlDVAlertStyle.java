package jcw.Excel.enums;

// style of the alert shown for invalid data
public interface XlDVAlertStyle
{
    // wont accept invalid entries
    int xlValidAlertStop = 1;
    
    // warning
    int xlValidAlertWarning = 2;

    // information
    int xlValidAlertInformation = 3;
}
