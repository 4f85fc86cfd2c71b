/*
 * Converts four-component CMYK colors to and from RGB by chaining ICC profile streams in two
 * cached transforms, one for each direction. The constructor loads a device profile and a working
 * profile from the two wrappers, adding them in opposite orders to the two transforms. When a
 * stream cannot be added, it falls back to a profile from IccProfiles. The CIEXYZ conversions pass
 * through sRGB, so they depend on toRGB and fromRGB.
 */
package com.belvovio.signature.internal.colorspace;

import com.belvovio.signature.internal.c.a.s.i.colortransform.CachingTransform;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ClutTransformException;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.wrappers.ObjectWrapper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.awt.color.ColorSpace;

public class ProfileColorSpace extends java.awt.color.ColorSpace {

    private ProfileTransform toRgbTransform;
    private ProfileTransform fromRgbTransform;

    /**
     * The order of the addProfileStream calls sets the direction: device then working turns CMYK
     * into RGB, and working then device turns RGB back into CMYK. In each transform, a failed
     * device stream is replaced by the SWOP profile and a failed working stream by the system
     * profile, each independently of the other.
     */
    public ProfileColorSpace(ObjectWrapper deviceProfile, ObjectWrapper workingProfile) {
        super(TYPE_CMYK, 4);

        RandomAccessStream deviceProfileSource = deviceProfile.getSource();
        RandomAccessStream workingProfileSource = workingProfile.getSource();

        toRgbTransform = new CachingTransform();
        try {
            toRgbTransform.addProfileStream(deviceProfileSource);
        } catch (ClutTransformException e) {
            toRgbTransform.addProfileStream(IccProfiles.getSwopProfile().getSource());
        }
        try {
            toRgbTransform.addProfileStream(workingProfileSource);
        } catch (ClutTransformException e) {
            toRgbTransform.addProfileStream(IccProfiles.getSystemProfile().getSource());
        }

        fromRgbTransform = new CachingTransform();
        try {
            fromRgbTransform.addProfileStream(workingProfileSource);
        } catch (ClutTransformException e) {
            fromRgbTransform.addProfileStream(IccProfiles.getSystemProfile().getSource());
        }
        try {
            fromRgbTransform.addProfileStream(deviceProfileSource);
        } catch (ClutTransformException e) {
            fromRgbTransform.addProfileStream(IccProfiles.getSwopProfile().getSource());
        }
    }

    @Override
    public float[] toRGB(float[] floats) {
        // A new output array is made on every call, so a caller can keep the result without it
        // being overwritten later.
        float[] rgb = new float[3];
        toRgbTransform.transformPixels(floats, rgb);
        return rgb;
    }

    @Override
    public float[] fromRGB(float[] floats) {
        float[] cmyk = new float[4];
        fromRgbTransform.transformPixels(floats, cmyk);
        return cmyk;
    }

    @Override
    public float[] toCIEXYZ(float[] floats) {
        ColorSpace srgb = ColorSpace.getInstance(ColorSpace.CS_sRGB);
        return srgb.toCIEXYZ(toRGB(floats));
    }

    @Override
    public float[] fromCIEXYZ(float[] floats) {
        ColorSpace srgb = ColorSpace.getInstance(ColorSpace.CS_sRGB);
        return fromRGB(srgb.fromCIEXYZ(floats));
    }
}
