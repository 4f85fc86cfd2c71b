/*
 * Three int constants for save-as access modes: no change 1, shared 2, exclusive 3.
 */
package jcw.Excel.enums;

public interface XlSaveAsAccessMode {

    final static int xlExclusive = 3;

    final static int xlNoChange = 1;

    final static int xlShared = 2;

}
