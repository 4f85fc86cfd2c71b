/*
 * Holds a fixed table of deflate tuning parameters, one entry per compression level from 0 to 9,
 * looked up with forLevel.
 */
package com.belvovio.signature.internal.core.imaging.drawing.internal.deflate;

// Compression parameters per compression level
public class DeflateConfig
{
    /**
     * The fields are public and mutable, and forLevel hands out the shared table entries, so
     * changing one alters it for every later caller.
     */
    public int goodLength;
    public int maxLazy;
    public int niceLength;
    public int maxChain;
    public int function;

    private DeflateConfig(int goodLength, int maxLazy, int niceLength, int maxChain, int function)
    {
        this.goodLength = goodLength;
        this.maxLazy = maxLazy;
        this.niceLength = niceLength;
        this.maxChain = maxChain;
        this.function = function;
    }

    /**
     * Indexed by level: level 0 is all zeros, levels 1 to 3 use function 1 and levels 4 to 9 use
     * function 2, and the search limits grow with the level.
     */
    public static final DeflateConfig[] CONFIGS =
            {
                    new DeflateConfig(0, 0, 0, 0, 0),
                    new DeflateConfig(4, 4, 8, 4, 1),
                    new DeflateConfig(4, 5, 16, 8, 1),
                    new DeflateConfig(4, 6, 32, 32, 1),
                    new DeflateConfig(4, 4, 16, 16, 2),
                    new DeflateConfig(8, 16, 32, 32, 2),
                    new DeflateConfig(8, 16, 128, 128, 2),
                    new DeflateConfig(8, 32, 128, 256, 2),
                    new DeflateConfig(32, 128, 258, 1024, 2),
                    new DeflateConfig(32, 258, 258, 4096, 2)
            };

    public static DeflateConfig forLevel(int level)
    {
        // A level outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        return CONFIGS[level];
    }
}
