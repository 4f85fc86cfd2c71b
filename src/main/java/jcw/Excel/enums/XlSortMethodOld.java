/*
 * Two int constants for a sort method choice: xlSyllabary is 1 and xlCodePage is 2.
 */
package jcw.Excel.enums;

public interface XlSortMethodOld {

    final static int xlCodePage = 2;

    final static int xlSyllabary = 1;

}
