/*
 * Notes position is writable; comments position and comments area width are read-only.
 */
package com.belvovio.signature.internal.chart.layout;

public interface HandoutSettings {
    int getNotesPosition();

    void setNotesPosition(int value);

    int getCommentsPosition();

    int getCommentsAreaWidth();
}
