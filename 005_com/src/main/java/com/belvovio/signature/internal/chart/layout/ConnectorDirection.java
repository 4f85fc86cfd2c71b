package com.belvovio.signature.internal.chart.layout;

/**
 * Connector direction.
 */
public interface ConnectorDirection extends Unit {
    /**
     * Get direction.
     */
    int getDirection();

    /**
     * Set direction.
     */
    void setDirection(int value);
}
