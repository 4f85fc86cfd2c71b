/*
 * Holds an opening parenthesis and a backspace as one-character strings, built once when the class
 * loads.
 */
package com.belvovio.signature.internal.fields;

final class SymbolStrings
{
    static String openParenthesis;
    static String backspaceChar;
    
    static {
        SymbolStrings.openParenthesis = Character.toString('(');
        SymbolStrings.backspaceChar = Character.toString('\b');
    }
}
