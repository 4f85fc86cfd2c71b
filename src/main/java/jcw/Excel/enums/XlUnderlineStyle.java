/*
 * Five int constants for underline styles; single is 2, the accounting variants are 4 and 5, and
 * none is -4142.
 */
package jcw.Excel.enums;

public interface XlUnderlineStyle {

    final static int xlUnderlineStyleDouble = -4119;

    final static int xlUnderlineStyleDoubleAccounting = 5;

    final static int xlUnderlineStyleNone = -4142;

    final static int xlUnderlineStyleSingle = 2;

    final static int xlUnderlineStyleSingleAccounting = 4;

}
