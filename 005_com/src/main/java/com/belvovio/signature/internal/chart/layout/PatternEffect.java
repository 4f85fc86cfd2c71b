package com.belvovio.signature.internal.chart.layout;

public interface PatternEffect extends Unit {
    /**
     * Gets or sets the direction type.
     */
    int getDirection();

    void setDirection(int value);

    /**
     * Pattern is an int code kept apart from the direction.
     */
    int getPattern();

    void setPattern(int value);
}
