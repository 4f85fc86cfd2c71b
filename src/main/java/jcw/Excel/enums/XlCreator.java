/*
 * Holds one int constant, inlined into each class that reads it.
 */
package jcw.Excel.enums;

public interface XlCreator
{
    int xlCreatorCode = 1480803660; // 0x5843454C ("XCEL")
}
