/*
 * Two negative int constants choosing to subscribe as a picture or as text.
 */
package jcw.Excel.enums;

public interface XlSubscribeToFormat {

    final static int xlSubscribeToPicture = -4147;

    final static int xlSubscribeToText = -4158;

}
