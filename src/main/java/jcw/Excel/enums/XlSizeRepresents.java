/*
 * Two int constants saying whether a size is an area (1) or a width (2).
 */
package jcw.Excel.enums;

public interface XlSizeRepresents {

    final static int xlSizeIsWidth = 2;

    final static int xlSizeIsArea = 1;

}
