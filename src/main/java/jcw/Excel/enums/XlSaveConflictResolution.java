/*
 * Three int constants for resolving a save conflict: user 1, local session 2, other session 3.
 */
package jcw.Excel.enums;

public interface XlSaveConflictResolution {

    final static int xlLocalSessionChanges = 2;

    final static int xlOtherSessionChanges = 3;

    final static int xlUserResolution = 1;

}
