/*
 * Holds three underline settings; -4105 here equals XlColorIndex.xlColorIndexAutomatic and
 * XlCategoryType.xlAutomaticScale.
 */
package jcw.Excel.enums;

public interface XlCommandUnderlines
{
    // command underline settings
    int xlCommandUnderlinesAutomatic = -4105;
    int xlCommandUnderlinesOff = -4146;
    int xlCommandUnderlinesOn = 1;
}
