/*
 * Four int constants for XML load options, numbered 0 to 3 in the order declared.
 */
package jcw.Excel.enums;

public interface XlXmlLoadOption {

    final static int xlXmlLoadPromptUser = 0;

    final static int xlXmlLoadOpenXml = 1;

    final static int xlXmlLoadImportToList = 2;

    final static int xlXmlLoadMapXml = 3;

}
