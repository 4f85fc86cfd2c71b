/*
 * Five int constants for toolbar protection levels; xlToolbarProtectionNone is -4143, the same
 * value as xlNormal in XlWindowState.
 */
package jcw.Excel.enums;

public interface XlToolbarProtection {

    final static int xlNoButtonChanges = 1;

    final static int xlNoChanges = 4;

    final static int xlNoDockingChanges = 3;

    final static int xlToolbarProtectionNone = -4143;

    final static int xlNoShapeChanges = 2;

}
