/*
 * Two int constants for visual text layout: left-to-right is 1 and right-to-left is 2.
 */
package jcw.Excel.enums;

public interface XlTextVisualLayoutType {

    final static int xlTextVisualLTR = 1;

    final static int xlTextVisualRTL = 2;

}
