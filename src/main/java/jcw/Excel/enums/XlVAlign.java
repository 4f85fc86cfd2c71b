/*
 * Five negative int constants for vertical alignment (bottom, center, distributed, justify and
 * top), each with a distinct value.
 */
package jcw.Excel.enums;

public interface XlVAlign {

    final static int xlVAlignBottom = -4107;

    final static int xlVAlignCenter = -4108;

    final static int xlVAlignDistributed = -4117;

    final static int xlVAlignJustify = -4130;

    final static int xlVAlignTop = -4160;

}
