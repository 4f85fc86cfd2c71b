/*
 * Format condition operators are coded 1 to 8 without gaps; xlBetween and xlEqual each sit just
 * before their negated form.
 */
package jcw.Excel.enums;

public interface XlFormatConditionOperator
{
    // operators of a format condition
    int xlBetween = 1;
    int xlNotBetween = 2;   
    int xlEqual = 3;
    int xlNotEqual = 4;
    int xlGreater = 5;
    int xlLess = 6;
    int xlGreaterEqual = 7;
    int xlLessEqual = 8;
}
