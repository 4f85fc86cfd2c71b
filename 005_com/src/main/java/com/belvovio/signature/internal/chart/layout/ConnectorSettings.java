package com.belvovio.signature.internal.chart.layout;

/**
 * Represents a line shape.
 */
public interface ConnectorSettings extends ShapeDescriptor2 {
    /**
     * Gets the start shape connection.
     */
    ShapeLocks3 getStartConnection();

    /**
     * Gets the end shape connection.
     */
    ShapeLocks3 getEndConnection();

    /**
     * Gets the start connector hyper link.
     */
    Shape3 getStartHyperlink();

    /**
     * Gets the end connector hyper link.
     */
    Shape3 getEndHyperlink();

    /**
     * Gets the connected shape start connection site index.
     */
    long getStartShapeConnectionSiteIndex();

    /**
     * Gets the connected shape end connection site index.
     */
    long getEndShapeConnectionSiteIndex();
}
