/*
 * Owns a PointList whose scale maps font units onto 1024 units per em; e.g. 2048 units per em
 * gives a scale of 0.5.
 */
package com.belvovio.signature.internal.pdf;

public final class PathSource {
    private PointList outline;

    public PathSource(int unitsPerEm) {
        this.outline = new PointList(1024.0F / (float) unitsPerEm);
    }

    public final PointList getOutline() {
        return this.outline;
    }
}
