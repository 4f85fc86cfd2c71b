/*
 * Three negative int constants for window state: maximized, minimized and normal.
 */
package jcw.Excel.enums;

public interface XlWindowState {

    final static int xlMaximized = -4137;

    final static int xlMinimized = -4140;

    final static int xlNormal = -4143;

}
