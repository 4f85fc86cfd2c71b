/*
 * Applies an affine transform to an image using either the AWT AffineTransformOp or
 * InterpolatingImageOp, both built from the same transform and interpolation type. Images that
 * pass BufferedImageFactory.isBgra8Layout go straight to InterpolatingImageOp, while other images
 * try the AWT op first.
 */
package com.belvovio.signature.internal.chart.layout.render.imaging.transform;

import com.belvovio.signature.internal.imageio.colormodel.BufferedImageFactory;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

public class ImageFilter {
    
    private AffineTransformOp affineOp;
    private InterpolatingImageOp interpolatingOp;
    
    public ImageFilter(AffineTransform at, int interpolationType) {
        this.affineOp = new AffineTransformOp(at, interpolationType);
        // InterpolatingImageOp throws ImagingOpException here if the transform's determinant is
        // zero.
        this.interpolatingOp = new InterpolatingImageOp(at, interpolationType);
    }
    
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        if (isBgra8Image(src)) {
            return interpolatingOp.filter(src, dst);
        } else {
            // fall back to the own implementation when the AWT op fails
            try {
                return affineOp.filter(src, dst);
            } catch (Throwable th) {
                return interpolatingOp.filter(src, dst);
            }
        }        
    }
    
    private boolean isBgra8Image(BufferedImage image) {
        boolean result = BufferedImageFactory.isBgra8Layout(image);
        return result;
    }    
}
