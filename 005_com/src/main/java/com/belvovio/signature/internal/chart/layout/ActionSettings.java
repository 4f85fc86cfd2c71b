package com.belvovio.signature.internal.chart.layout;

/**
 * Data object describing an action: a byte type, a command string for command actions, and a
 * hyperlink.
 */
public interface ActionSettings extends ChartDataBase {
    /**
     * Gets action type.
     */
    byte getType();

    /**
     * Sets action type.
     */
    void setType(byte value);

    /**
     * Gets command string for command action.
     */
    String getCommandString();

    /**
     * Sets command string for command action.
     */
    void setCommandString(String value);

    /**
     * Sets hyperlink click.
     */
    void setHyperlink(Shape3 value);
}
