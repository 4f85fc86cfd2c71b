package com.belvovio.signature.internal.fileformats.emf.objects;

public final class ColorVertex extends EmfObject {

    /**
     * Setters apply no range check. The colour channels are shorts, so values above 32767 are
     * stored as negative numbers.
     */
    private int x;
    private int y;
    private short red;
    private short green;
    private short blue;
    private short alpha;

    /**
     * Sets horizontal component of vertex
     */
    public void setX(int value) {
        this.x = value;
    }

    /**
     * Sets vertical component of vertex.
     */
    public void setY(int value) {
        this.y = value;
    }

    /**
     * Sets red color of vertex.
     */
    public void setRed(short value) {
        this.red = value;
    }

    /**
     * Sets green color of vertex.
     */
    public void setGreen(short value) {
        this.green = value;
    }

    /**
     * Sets blue color of vertex.
     */
    public void setBlue(short value) {
        this.blue = value;
    }

    /**
     * Sets alpha transparency color of vertex.
     */
    public void setAlpha(short value) {
        this.alpha = value;
    }
}
