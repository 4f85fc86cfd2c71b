/*
 * Declares a slide transition's sound, advance, speed and type settings as getter and setter
 * pairs. Sound covers data, mode, loop, a built-in flag and a name. The advance time is a long,
 * and getAdvanceTrigger is read-only.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Represents a transition of a slide.
/// </summary>
public abstract interface SlideTransition {
    BinaryContent getSoundData();

    void setSoundData(BinaryContent value);

    int getSoundMode();

    void setSoundMode(int value);

    boolean getSoundLoop();

    void setSoundLoop(boolean value);

    boolean getAdvanceOnClick();

    void setAdvanceOnClick(boolean value);

    long getAdvanceAfterTime();

    void setAdvanceAfterTime(long value);

    int getSpeed();

    void setSpeed(int value);

    Unit getAdvanceTrigger();

    int getType();

    void setType(int value);

    boolean getSoundIsBuiltIn();

    void setSoundIsBuiltIn(boolean value);

    String getSoundName();

    void setSoundName(String value);
}
