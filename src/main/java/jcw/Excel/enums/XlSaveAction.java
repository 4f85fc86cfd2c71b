/*
 * Two int constants choosing whether to save changes: save is 1, do not save is 2.
 */
package jcw.Excel.enums;

public interface XlSaveAction {

    final static int xlDoNotSaveChanges = 2;

    final static int xlSaveChanges = 1;

}
