/*
 * Three int constants for text qualifiers; xlTextQualifierNone shares the value -4142 with the
 * None constants of other interfaces.
 */
package jcw.Excel.enums;

public interface XlTextQualifier {

    final static int xlTextQualifierDoubleQuote = 1;

    final static int xlTextQualifierNone = -4142;

    final static int xlTextQualifierSingleQuote = 2;

}
