package jcw.Excel.enums;

/**
 * Only the default separator has a constant, and its value is 1.
 */
public interface XlDataLabelSeparator
{
    // default separator of the data label parts
    int xlDataLabelSeparatorDefault = 1;
}
