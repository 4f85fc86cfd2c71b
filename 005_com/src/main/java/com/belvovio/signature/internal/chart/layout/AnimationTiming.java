/*
 * Declares animation timing as getter and setter pairs. Accelerate, decelerate, duration, repeat
 * count, speed and trigger delay are floats, while restart and trigger type are int codes. Repeat
 * duration has only a setter here.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Specifies animation timing
/// </summary>
public abstract interface AnimationTiming {
    float getAccelerate();

    void setAccelerate(float value);

    float getDecelerate();

    void setDecelerate(float value);

    boolean getAutoReverse();

    void setAutoReverse(boolean value);

    float getDuration();

    void setDuration(float value);

    float getRepeatCount();

    void setRepeatCount(float value);

    void setRepeatDuration(float value);

    int getRestart();

    void setRestart(int value);

    float getSpeed();

    void setSpeed(float value);

    float getTriggerDelayTime();

    void setTriggerDelayTime(float value);

    int getTriggerType();

    void setTriggerType(int value);
}
