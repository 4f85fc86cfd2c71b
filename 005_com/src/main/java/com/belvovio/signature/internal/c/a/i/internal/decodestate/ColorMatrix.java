/*
 * Groups the mutable tables and matrices of one decode pass in a single object. Each array field
 * gets a fixed size when the object is created, and most getters hand out the live array, so
 * callers fill it in place. Some fields also have setters that swap in a whole new array or value.
 * The constructor's only work is to put a fresh FormatException2 in each slot of entries.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class ColorMatrix {

    
    /**
     * Field initializers run before the constructor body, so entries is already a two-slot array
     * here even though it is declared further down. Filling both slots means getEntries starts
     * with no null elements.
     */
    public ColorMatrix() {
        for (int i=0; i < entries.length; i++) {
            entries[i] = new FormatException2();
            
        }
    }
    
    /**
     * 0x10000 is 65536 slots, enough to index by any unsigned 16-bit value. setLookup replaces the
     * reference, so an array fetched earlier through getLookup no longer belongs to this object.
     */
    private int[] lookup = new int[0x10000];

    /**
     * Returns the field itself, so writes through the result change this object's table.
     */
    public int[] getLookup() {
        return lookup;
    }

    public void setLookup(int[] lookup) {
        this.lookup = lookup;
    }
    
    
    /**
     * 0x1006 is 4102 slots. There is no setter, so this array instance stays with the object for
     * its whole life and callers update it in place.
     */
    private long[] counts = new long[0x1006];
    
    public long[] getCounts() {        
        return counts;
    }
    
    private long startOffset;

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long value) {
        startOffset = value;
    }
    
    private long endOffset;

    public long getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(long value) {
        endOffset = value;
    }
    
    private long stride;

    public long getStride() {
        return stride;
    }

    public void setStride(long value) {
        stride = value;
    }
    
    /**
     * An 8 by 8 grid with no setter; callers write into it through getBlockMatrix.
     */
    private int[][] blockMatrix = new int[0x08][0x08];

    public int[][] getBlockMatrix() {
        return blockMatrix;
    }
    
    private float[] gainsA = new float[0x04];

    public float[] getGainsA() {
        return gainsA;
    }
    
    private float[] gainsB = new float[0x04];

    public float[] getGainsB() {
        return gainsB;
    }
        
    /**
     * Created as 3 rows of 4 columns, but setForwardMatrix accepts any shape, so code reading it
     * after a set cannot rely on 3 by 4.
     */
    private float[][] forwardMatrix = new float[0x03][0x04];

    public float[][] getForwardMatrix() {
        return forwardMatrix;
    }

    public void setForwardMatrix(float[][] value) {
        forwardMatrix = value;
    }
    
    /**
     * Same starting shape and same replace-on-set rule as forwardMatrix.
     */
    private float[][] reverseMatrix = new float[0x03][0x04];

    public float[][] getReverseMatrix() {
        return reverseMatrix;
    }

    public void setReverseMatrix(float[][] value) {
        reverseMatrix = value;
    }
    
    /**
     * Created as 4 rows of 3 columns, the transposed shape of forwardMatrix and reverseMatrix, and
     * it has no setter.
     */
    private float[][] matrix = new float[0x04][0x03];

    public float[][] getMatrix() {
        return matrix;
    }

    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry value) {
        geometry = value;
    }
    
    private float ratioA;

    public void setRatioA(float value) {
        ratioA = value;
    }
    
    private float ratioB;

    public void setRatioB(float value) {
        ratioB = value;
    }
    
    /**
     * 64 chars to begin with; setSymbols can replace the array with one of any length.
     */
    private char[] symbols = new char[0x40];

    public char[] getSymbols() {
        return symbols;
    }

    public void setSymbols(char[] value) {
        symbols = value;
    }
    
    private long lastPosition;
    
    public long getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(long value) {
        lastPosition = value;
    }

    private long[] bitCounts = new long[0x08];
    
    public long[] getBitCounts() {
        return bitCounts;
    } 
            
    /**
     * Two slots, each filled by the constructor.
     */
    private FormatException2[] entries = new FormatException2[0x02];
    
    public FormatException2[] getEntries() {
        return entries;
    }

    private float scale;

    public void setScale(float value) {
        scale = value;
    }
            
    private int[] indices = new int[0x02];

    public void setMode(int value) {
        mode = value;
    }

    private int mode;
}
