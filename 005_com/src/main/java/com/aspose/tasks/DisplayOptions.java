/*
 * Holds eleven display settings, five booleans and six ints, written only through setters. flagA,
 * flagH and flagI start true, while the other flags start false and the ints start at zero.
 * Project keeps one instance and hands it out through getDisplayOptions.
 */
package com.aspose.tasks;

public class DisplayOptions {
    private boolean flagA = true;
    private int valueB;
    private int valueC;
    private int valueD;
    private int valueE;
    private boolean flagF;

    private boolean flagG;

    private boolean flagH = true;

    private boolean flagI = true;

    private int valueJ;

    private int valueK;

    /**
     * Each setter stores its value exactly as given, with no range check, so any int, including a
     * negative one, is kept.
     */
    public void setFlagA(boolean value) {
        flagA = value;
    }

    public void setValueB(int value) {
        valueB = value;
    }

    public void setValueC(int value) {
        valueC = value;
    }

    public void setValueD(int value) {
        valueD = value;
    }

    public void setValueE(int value) {
        valueE = value;
    }

    public void setFlagF(boolean value) {
        flagF = value;
    }

    public void setFlagG(boolean value) {
        flagG = value;
    }

    public void setFlagH(boolean value) {
        flagH = value;
    }

    public void setFlagI(boolean value) {
        flagI = value;
    }

    public void setValueJ(int value) {
        valueJ = value;
    }

    public void setValueK(int value) {
        valueK = value;
    }
}
