package com.belvovio.signature.internal.font2;

/**
 * Bundles the font header and graphics parameters as public mutable fields that other readers fill
 * and read directly. Several fields start at Long.MIN_VALUE rather than zero. FontParser seeks to
 * clipMinX and opacityMin and reads writingMode, and EncodingReader reads minY, so those values
 * must be set before those reads run.
 */
class GraphicsParams {
    public boolean antialiased;
    public long lineCap;
    public long lineJoin;
    public long miterLimit;
    public long strokeWidth;
    public long dashOffset;
    public long flatness;
    public boolean fillRule;
    public long textRise;

    public long underlinePosition = -100;
	public long fontSize = 50;
    public int renderMode;
    /**
     * Defaults to 2; FontParser.subrBias returns a zero bias only when this is 1.
     */
    public int writingMode = 2;
    /**
     * Stays null until assigned, unlike the static defaultMatrix.
     */
    public AffineMatrix fontMatrix = null;
    /**
     * One static instance is shared by every GraphicsParams, with a scale of 0.001 on both axes.
     */
    public static AffineMatrix defaultMatrix = new AffineMatrix(new double[]{0.001, 0, 0, 0.001, 0, 0});
    public long minX = Long.MIN_VALUE;
    public BoundingBox boundingBox = new BoundingBox(0,0,0,0);
    public long maxX;
    public double[] dashArray = new double[0];
    /**
     * EncodingReader treats values above 2 as a stream offset and 0 to 2 as a selector for a
     * predefined table.
     */
    public long minY;
    public long maxY;
    public long clipMinX = Long.MIN_VALUE;
    public long clipMinY = Long.MIN_VALUE;
    public long clipMaxX = Long.MIN_VALUE;
    public long clipMaxY = Long.MIN_VALUE;
    public long spaceWidth;
    public long charSpacing;
    public long wordSpacing;
    public long horizontalScale;
    public long leading = Long.MIN_VALUE;
    public long rise;
    public long knockout;
    public long overprint;
    public long stateId = 8720;
    public long extendStart = Long.MIN_VALUE;
    public long opacityMin = Long.MIN_VALUE;
    public long hintLimit = Long.MIN_VALUE;
    public long privateIndex;
}
