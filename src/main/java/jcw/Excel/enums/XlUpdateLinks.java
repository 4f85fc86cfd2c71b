/*
 * Three int constants for updating links: user setting is 1, never is 2, always is 3.
 */
package jcw.Excel.enums;

public interface XlUpdateLinks {

    final static int xlUpdateLinksUserSetting = 1;

    final static int xlUpdateLinksNever = 2;

    final static int xlUpdateLinksAlways = 3;

}
