package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.codecs.graphics.imaging.internal.Exceptions.ArgumentException;

/**
 * type PIXELFORMATDESCRIPTOR
 */
public final class PixelFormatDescriptor extends EmfObject {

    /**
     * Plain holder filled field by field; only setNVersion checks its input, every other setter
     * stores the value as given. The byte fields are signed Java bytes, so a count of 200 is held
     * as -56 and needs masking with 0xFF to read back as 200.
     */
    private short nSize;
    private short nVersion;
    /**
     * dwFlags holds a combination of one or more PFD_ flags in one int; no setter checks which
     * bits are set.
     */
    private int dwFlags;
    private byte iPixelType;
    private byte cColorBits;
    private byte cRedBits;
    private byte cRedShift;
    private byte cGreenBits;
    private byte cGreenShift;
    private byte cBlueBits;
    private byte cBlueShift;
    private byte cAlphaBits;
    private byte cAlphaShift;
    private byte cAccumBits;
    private byte cAccumRedBits;
    private byte cAccumGreenBits;
    private byte cAccumBlueBits;
    private byte cAccumAlphaBits;
    private byte cDepthBits;
    private byte cStencilBits;
    private byte cAuxBuffers;
    private byte iLayerType;
    private byte bReserved;
    /**
     * The three masks are kept as raw 32-bit ints; a mask with the top bit set, such as
     * 0x80000000, is negative as an int.
     */
    private int dwLayerMask;
    private int dwVisibleMask;
    private int dwDamageMask;

    /**
     * Sets SIZE of the class.
     */
    public void setNSize(short nSize) {
        this.nSize = nSize;
    }

    /**
     * Sets version number.
     */
    public void setNVersion(short nVersion) {
        // Only version 1 is accepted. Any other value throws ArgumentException before assignment,
        // so the previous value stays, and nVersion is 0 until a call succeeds.
        if (nVersion != (short) 1) {
            throw new ArgumentException("value");
        }
        this.nVersion = nVersion;
    }

    /**
     * Sets 1 or more PFD_ flags enumeration.
     */
    public void setDwFlags(int dwFlags) {
        this.dwFlags = dwFlags;
    }

    /**
     * Sets PFD_TYPE_RGBA or PFD_TYPE_COLORINDEX enumeration.
     */
    public void setIPixelType(byte iPixelType) {
        this.iPixelType = iPixelType;
    }

    /**
     * Sets number of color bitplanes or palette index.
     */
    public void setCColorBits(byte cColorBits) {
        this.cColorBits = cColorBits;
    }

    /**
     * Sets number of red bitplanes.
     */
    public void setCRedBits(byte cRedBits) {
        this.cRedBits = cRedBits;
    }

    /**
     * Sets shift count for red bitplanes.
     */
    public void setCRedShift(byte cRedShift) {
        this.cRedShift = cRedShift;
    }

    /**
     * Sets number of green bitplanes.
     */
    public void setCGreenBits(byte cGreenBits) {
        this.cGreenBits = cGreenBits;
    }

    /**
     * Sets shift count for green bitplanes.
     */
    public void setCGreenShift(byte cGreenShift) {
        this.cGreenShift = cGreenShift;
    }

    /**
     * Sets number of blue bitplanes.
     */
    public void setCBlueBits(byte cBlueBits) {
        this.cBlueBits = cBlueBits;
    }

    /**
     * Sets shift count for blue bitplanes.
     */
    public void setCBlueShift(byte cBlueShift) {
        this.cBlueShift = cBlueShift;
    }

    /**
     * Sets number of alpha bitplanes.
     */
    public void setCAlphaBits(byte cAlphaBits) {
        this.cAlphaBits = cAlphaBits;
    }

    /**
     * Sets shift count for alpha bitplanes.
     */
    public void setCAlphaShift(byte cAlphaShift) {
        this.cAlphaShift = cAlphaShift;
    }

    /**
     * Sets total number of accumulation bitplanes.
     */
    public void setCAccumBits(byte cAccumBits) {
        this.cAccumBits = cAccumBits;
    }

    /**
     * Sets number of red accumulation bitplanes.
     */
    public void setCAccumRedBits(byte cAccumRedBits) {
        this.cAccumRedBits = cAccumRedBits;
    }

    /**
     * Sets number of green accumulation bitplanes.
     */
    public void setCAccumGreenBits(byte cAccumGreenBits) {
        this.cAccumGreenBits = cAccumGreenBits;
    }

    /**
     * Sets number of blue accumulation bitplanes.
     */
    public void setCAccumBlueBits(byte cAccumBlueBits) {
        this.cAccumBlueBits = cAccumBlueBits;
    }

    /**
     * Sets number of alpha accumulation bitplanes.
     */
    public void setCAccumAlphaBits(byte cAccumAlphaBits) {
        this.cAccumAlphaBits = cAccumAlphaBits;
    }

    /**
     * Sets number of depth bitplanes.
     */
    public void setCDepthBits(byte cDepthBits) {
        this.cDepthBits = cDepthBits;
    }

    /**
     * Sets number of stencil bitplanes.
     */
    public void setCStencilBits(byte cStencilBits) {
        this.cStencilBits = cStencilBits;
    }

    /**
     * Sets Number of auxiliary buffers.
     */
    public void setCAuxBuffers(byte cAuxBuffers) {
        this.cAuxBuffers = cAuxBuffers;
    }

    /**
     * Sets PFD_MAIN_PLANE or PFD_OVERLAY_PLANE.
     */
    public void setILayerType(byte iLayerType) {
        this.iLayerType = iLayerType;
    }

    /**
     * Sets number of Layer Planes on the pixel format.
     */
    public void setBReserved(byte bReserved) {
        // Stored without any range check, like the other byte counts.
        this.bReserved = bReserved;
    }

    /**
     * Sets transparent square color (RGB format).
     */
    public void setDwLayerMask(int dwLayerMask) {
        this.dwLayerMask = dwLayerMask;
    }

    /**
     * Sets transparent square color value (pixel format).
     */
    public void setDwVisibleMask(int dwVisibleMask) {
        this.dwVisibleMask = dwVisibleMask;
    }

    /**
     * Sets the damage mask.
     */
    public void setDwDamageMask(int dwDamageMask) {
        this.dwDamageMask = dwDamageMask;
    }
}
