package jcw.Excel.enums;

/**
 * xlAutomaticScale shares -4105 with xlColorIndexAutomatic and xlCommandUnderlinesAutomatic, and
 * plain ints cannot tell them apart.
 */
public interface XlCategoryType
{
    // const. int for setting/creating axis type
    int xlCategoryScale = 2;

    // any dates not at regular intervals, dates placed at equal intervals on the axis
    int xlTimeScale = 3;

    // Excel will scale the axis depending on content
    int xlAutomaticScale = -4105;
}
