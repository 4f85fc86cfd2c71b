/*
 * Equality comparer for ShapeEffects, exposed as the shared INSTANCE. Two styles are equal when
 * their no-effects flags match and each of the eight effects matches under its own comparer.
 * Hashing folds the same flag and the same eight per-effect hashes into one int, using the same
 * comparers, so styles that compare equal also hash equal.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.BooleanConvert;

class EffectStyleComparer extends AbstractEqualityComparer {
    public static final EffectStyleComparer INSTANCE = new EffectStyleComparer();
    
    /**
     * The isNoEffects check rejects early. The && chain then stops at the first mismatch, so later
     * comparers are not called. Both arguments are dereferenced, so neither may be null here.
     */
    protected boolean equalStyles(ShapeEffects first, ShapeEffects second) {
        if (first.isNoEffects() != second.isNoEffects()) {
            return false;
        }
        
        boolean _etmp = true;
        _etmp = _etmp
            && BlurEffectComparer.INSTANCE.equals(first.getGlowEffect(), second.getGlowEffect());
        _etmp = _etmp
            && EffectEqualityComparer.INSTANCE.equals(first.getInnerShadow(), second.getInnerShadow());
        _etmp = _etmp
            && ShadowEffectComparer.instance.equals(first.getOuterShadow(), second.getOuterShadow());
        _etmp = _etmp
            && ShadowEffectComparer2.INSTANCE.equals(first.getPresetShadow(), second.getPresetShadow());
        _etmp = _etmp
            && ShadowComparer.INSTANCE.equals(first.getFillOverlay(), second.getFillOverlay());
        _etmp = _etmp
            && ShadowEffectComparer3.INSTANCE.equals(first.getReflection(), second.getReflection());
        _etmp = _etmp
            && ShadowEffectComparer4.INSTANCE.equals(first.getSoftEdge(), second.getSoftEdge());
        _etmp = _etmp
            && SoftEdgeComparer.INSTANCE.equals(first.getBlur(), second.getBlur());
        return _etmp;
    }
    
    /**
     * Starts from a fixed seed and adds the flag as an int. Each effect hash is then added after
     * multiplying the running value by 486187739. Int overflow wraps silently in Java, which is
     * harmless for a hash.
     */
    protected int hashStyle(ShapeEffects style) {
        int _etmp = -324743029;
        _etmp = _etmp + BooleanConvert.toInt32(style.isNoEffects());
        _etmp =
            486187739 * _etmp + BlurEffectComparer.INSTANCE.hashCodeOf(style.getGlowEffect());
        _etmp =
            486187739 * _etmp + EffectEqualityComparer.INSTANCE.hashCodeOf(style.getInnerShadow());
        _etmp =
            486187739 * _etmp + ShadowEffectComparer.instance.hashCodeOf(style.getOuterShadow());
        _etmp =
            486187739 * _etmp + ShadowEffectComparer2.INSTANCE.hashCodeOf(style.getPresetShadow());
        _etmp =
            486187739 * _etmp + ShadowComparer.INSTANCE.hashCodeOf(style.getFillOverlay());
        _etmp =
            486187739 * _etmp + ShadowEffectComparer3.INSTANCE.hashCodeOf(style.getReflection());
        _etmp =
            486187739 * _etmp + ShadowEffectComparer4.INSTANCE.hashCodeOf(style.getSoftEdge());
        _etmp =
            486187739 * _etmp + SoftEdgeComparer.INSTANCE.hashCodeOf(style.getBlur());
        return _etmp;
    }
    
    /**
     * Non-ShapeEffects arguments cause a ClassCastException in both core methods.
     */
    @Override
    protected int hashCodeCore(Object obj) {
        return hashStyle((ShapeEffects) obj);
    }
    
    @Override
    protected boolean equalsCore(Object x, Object y) {
        return equalStyles((ShapeEffects) x, (ShapeEffects) y);
    }
}
