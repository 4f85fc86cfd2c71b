/*
 * Two int constants for search direction: next is 1 and previous is 2.
 */
package jcw.Excel.enums;

public interface XlSearchDirection {

    final static int xlNext = 1;

    final static int xlPrevious = 2;

}
