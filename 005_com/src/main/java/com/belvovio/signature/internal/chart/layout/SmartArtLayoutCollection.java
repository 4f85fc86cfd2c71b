/*
 * Node collection that also applies a layout definition to a node.
 */
package com.belvovio.signature.internal.chart.layout;

public interface SmartArtLayoutCollection extends SmartArtNodeCollection {
    SmartArtNode applyLayout(SmartArtNode children, LayoutDefinition collection);
}
