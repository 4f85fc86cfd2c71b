package com.belvovio.signature.internal.font2;

//	Outline and hole paths, built from pairs of coordinates.
class PathSet implements Navigable {
    private GlyphList[] outlines;
    private GlyphList[] holes;

    /**
     * Each inner array must have an even length. With an odd length, the ++b read goes past the
     * end and throws.
     */
    public PathSet(double[][] o, double[][] h) {
        outlines = new GlyphList[o.length];
        holes = new GlyphList[h.length];
        for (int a = 0; a < o.length; a++) {
            outlines[a] = new GlyphList();
            // Each two consecutive values form one entry.
            for (int b = 0; b < o[a].length; b++) {
                outlines[a].addGlyph(new CoordinatePair(o[a][b], o[a][++b]));
            }
        }
        // Holes are built from LineSegment entries and outlines from CoordinatePair entries. The
        // pairing rule is the same for both.
        for (int a = 0; a < h.length; a++) {
            holes[a] = new GlyphList();
            for (int b = 0; b < h[a].length; b++) {
                holes[a].addGlyph(new LineSegment(h[a][b], h[a][++b]));
            }
        }
    }
}
