package com.belvovio.signature.internal.chart.layout;

/**
 * Presets for schemas of namespaces.
 */
public interface NamespaceSchemas {
    /**
     * Returns schemas of namespaces as array
     */
    String[] getNamespaceSchemas();
}
