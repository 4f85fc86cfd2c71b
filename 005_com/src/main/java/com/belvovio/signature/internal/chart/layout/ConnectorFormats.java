package com.belvovio.signature.internal.chart.layout;

/**
 * Represents connectors formats.
 */
public interface ConnectorFormats {
    /**
     * Gets the information about the connector's start shape and cell.
     */
    TagCollection getConnectorStart();

    /**
     * Gets the information about the connector's end shape and cell.
     */
    ParagraphCollection getConnectorEnd();
}
