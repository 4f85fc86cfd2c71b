/*
 * Three int constants for a yes, no or guess choice: guess is 0, yes is 1, no is 2.
 */
package jcw.Excel.enums;

public interface XlYesNoGuess {

    final static int xlGuess = 0;

    final static int xlNo = 2;

    final static int xlYes = 1;

}
