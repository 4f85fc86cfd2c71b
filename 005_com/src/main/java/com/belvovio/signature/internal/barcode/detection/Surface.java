package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.arrays.Releasable;

/** 
 Interface for objects that have the width and height of a region.
 
 
*/
public interface Surface extends Releasable {
    /** 
 Gets the surface width.
 
 @return The width.
 
 */
    int getWidth();

    /** 
 Gets the surface height.
 
 @return The height.
 
 */
    int getHeight();

    /** 
 Set the pixel bit-depth.
 
 @param bits Bits per pixel.
 
 */
    void setBitDepth(int bits);
}
