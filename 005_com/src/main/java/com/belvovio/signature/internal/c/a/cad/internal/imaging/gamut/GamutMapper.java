package com.belvovio.signature.internal.c.a.cad.internal.imaging.gamut;

/**
 * Color gamut mapper.
 */
public interface GamutMapper {
    /**
     * Maps the specified color to gamut.
     *
     * @param color      the color.
     * @param checker    the gamut checker.
     * @param gamutMappingContext the gamut mapping context.
     */
    void mapColor(float[] color, GamutChecker checker, GamutMappingContext gamutMappingContext);
}
