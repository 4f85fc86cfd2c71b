package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentException;

/**
 * Header fields are write-only here. The signature and version setters accept exactly one value
 * each, and the other fields are unchecked.
 */
public class IccProfileHeader extends EmfRecordBase {
    private int signature;

    /// <summary>
    /// Sets the magic number of the profile header.
    /// </summary>
    /// <param name="value">The signature.</param>
    /// <exception cref="ArgumentException">If out of predefined values.</exception>
    public void setSignature(int value) {
        // Any other value throws before assignment, so a rejected call leaves the previous
        // signature in place.
        if (value != 0x50534F43)
            throw new ArgumentException("value");
        this.signature = value;
    }

    private int version;

    /// <summary>
    /// Sets the profile version.
    /// </summary>
    /// <param name="value">The version.</param>
    /// <exception cref="ArgumentException">If out of predefined values.</exception>
    public void setVersion(int value) {
        // Only this one version value is accepted. A rejected call leaves the field unchanged.
        if (value != 0x00000400)
            throw new ArgumentException("value");
        this.version = value;
    }

    private int colorSpaceType;

    /// <summary>
    /// Sets the color space type.
    /// </summary>
    /// <param name="value">The color space type.</param>
    public void setColorSpaceType(int value) {
        this.colorSpaceType = value;
    }

    private int intent;

    /// <summary>
    /// Sets the intent.
    /// </summary>
    /// <param name="value">The intent.</param>
    public void setIntent(int value) {
        this.intent = value;
    }

    private CiexyzTriple colorEndpoints;

    /// <summary>
    /// Sets the color endpoints.
    /// </summary>
    /// <param name="value">A {@link CiexyzTriple}  instance.</param>
    public void setColorEndpoints(CiexyzTriple value) {
        // The endpoints object is kept by reference, so later changes by the caller show through.
        this.colorEndpoints = value;
    }

    private int gammaRed;

    /// <summary>
    /// Sets the red gamma.
    /// </summary>
    /// <param name="value">The gamma red.</param>
    public void setGammaRed(int value) {
        this.gammaRed = value;
    }

    private int gammaGreen;

    /// <summary>
    /// Sets the green gamma.
    /// </summary>
    /// <param name="value">The gamma green.</param>
    public void setGammaGreen(int value) {
        this.gammaGreen = value;
    }

    private int gammaBlue;

    /// <summary>
    /// Sets the blue gamma.
    /// </summary>
    /// <param name="value">The gamma blue.</param>
    public void setGammaBlue(int value) {
        this.gammaBlue = value;
    }

    private String filename;

    /// <summary>
    /// Sets the filename.
    /// </summary>
    /// <param name="value">The filename.</param>
    public void setFilename(String value) {
        // The name is stored as given. Null and empty strings are not rejected.
        this.filename = value;
    }
}
