/*
 * Two int constants for speak direction: by rows is 0 and by columns is 1.
 */
package jcw.Excel.enums;

public interface XlSpeakDirection {

    final static int xlSpeakByRows = 0;

    final static int xlSpeakByColumns = 1;

}
