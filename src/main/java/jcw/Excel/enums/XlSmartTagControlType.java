/*
 * Fourteen int constants naming smart tag control kinds, numbered 1 through 14 in the order
 * declared, so each value equals its position in the list. Interface fields are implicitly public,
 * static and final, so any implementing class can use these names unqualified.
 */
package jcw.Excel.enums;

public interface XlSmartTagControlType {

    final static int xlSmartTagControlSmartTag = 1;

    final static int xlSmartTagControlLink = 2;

    final static int xlSmartTagControlHelp = 3;

    final static int xlSmartTagControlHelpURL = 4;

    final static int xlSmartTagControlSeparator = 5;

    final static int xlSmartTagControlButton = 6;

    final static int xlSmartTagControlLabel = 7;

    final static int xlSmartTagControlImage = 8;

    final static int xlSmartTagControlCheckbox = 9;

    final static int xlSmartTagControlTextbox = 10;

    final static int xlSmartTagControlListbox = 11;

    final static int xlSmartTagControlCombo = 12;

    final static int xlSmartTagControlActiveX = 13;

    final static int xlSmartTagControlRadioGroup = 14;

}
