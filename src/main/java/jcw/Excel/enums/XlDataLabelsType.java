package jcw.Excel.enums;

/**
 * No constant takes 1; ShowNone is -4142 and the rest run 2 to 6, so ShowValue 2 is the lowest
 * positive.
 */
public interface XlDataLabelsType
{
    // xlDataLabelsShowNone
    // show no data labels
    int xlDataLabelsShowNone = -4142;

    // xlDataLabelsShowValue
    // value of the point
    int xlDataLabelsShowValue = 2;

    // xlDataLabelsShowPercent
    // percentage of the whole, e.g. in a pie chart
    int xlDataLabelsShowPercent = 3;

    // xlDataLabelsShowLabel
    // category of the point
    int xlDataLabelsShowLabel = 4;

    // xlDataLabelsShowLabelAndPercent
    // combination of the two above
    int xlDataLabelsShowLabelAndPercent = 5;

    // xlDataLabelsShowBubbleSizes
    // bubble sizes
    int xlDataLabelsShowBubbleSizes = 6;
}
