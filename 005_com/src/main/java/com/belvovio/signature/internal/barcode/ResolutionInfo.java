/*
 * Immutable value holding horizontal and vertical DPI plus a render mode number whose name comes
 * from the RenderMode registration.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.core.lang.FloatHelper;
import com.belvovio.signature.internal.barcode.core.lang.IFormattable;
import com.belvovio.signature.internal.arrays.StringUtils;

public final class ResolutionInfo
{
    private float dpiX;
    private float dpiY;
    private int mode;
    
    public float getDpiX() {
        return this.dpiX;
    }
    
    public float getDpiY() {
        return this.dpiY;
    }
    
    public int getMode() {
        return this.mode;
    }
    
    /**
     * Leaves both DPI values and the mode at zero.
     */
    public ResolutionInfo() {
    }
    
    public ResolutionInfo(final float dpiX, final float dpiY, final int mode) {
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        this.mode = mode;
    }
    
    @Override
    public String toString() {
        return StringUtils.format("DpiX={0}, DpiY={1}, Mode={2}", (Object[])new String[] { FloatHelper.format(this.dpiX), FloatHelper.format(this.dpiY), IFormattable.getName(RenderMode.class, this.mode) });
    }
    
    /**
     * Returns false when either argument is null, even when both are. DPI values are compared with
     * ==, so NaN never matches.
     */
    public static boolean areEqual(final ResolutionInfo resolutionInfo, final ResolutionInfo resolutionInfo2) {
        return null != resolutionInfo && null != resolutionInfo2 && (resolutionInfo.getMode() == resolutionInfo2.getMode() && resolutionInfo.getDpiX() == resolutionInfo2.getDpiX() && resolutionInfo.getDpiY() == resolutionInfo2.getDpiY());
    }
    
    @Override
    public boolean equals(final Object o) {
        return o instanceof ResolutionInfo && areEqual(this, (ResolutionInfo)o);
    }
    
    @Override
    public int hashCode() {
        // Adding 0.0f folds -0.0f into 0.0f, matching the == comparison in areEqual.
        int result = Float.floatToIntBits(this.dpiX + 0.0f);
        result = 31 * result + Float.floatToIntBits(this.dpiY + 0.0f);
        return 31 * result + this.mode;
    }
}
