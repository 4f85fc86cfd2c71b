/*
 * FormatError that also records a line and column, which the constructor stores through private
 * setters after passing only the message upward.
 */
package com.aspose.tasks.private_.errors;

public class PositionError extends FormatError {
    public PositionError(String message, int line, int column) {
        super(message);
        setLine(line);
        setColumn(column);
    }

    private void setLine(int value) {
        line = value;
    }

    private void setColumn(int value) {
        column = value;
    }

    private int line;
    private int column;
}
