/*
 * Axis display unit codes run consecutively from -2 down to -10, each larger unit one lower, so
 * ascending order lists the largest unit first.
 */
package jcw.Excel.enums;

public interface XlDisplayUnit
{
    // const. int for setting AxisProperty.DisplayUnits
    int xlHundreds = -2;
    int xlThousands = -3;
    int xlTenThousands = -4;
    int xlHundredThousands = -5;
    int xlMillions = -6;
    int xlTenMillions = -7;
    int xlHundredMillions = -8;
    int xlThousandMillions = -9;
    int xlMillionMillions = -10;
}
