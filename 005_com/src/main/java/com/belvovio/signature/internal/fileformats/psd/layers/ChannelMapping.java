/*
 * Pairs a source int with a destination int; LayerChannelMappings writes each pair as two 4-byte
 * big-endian values.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

public final class ChannelMapping {
    private int source;

    public int getSource() {
        return source;
    }

    public void setSource(int value) {
        source = value;
    }

    private int destination;

    public int getDestination() {
        return destination;
    }

    public void setDestination(int value) {
        destination = value;
    }

}
