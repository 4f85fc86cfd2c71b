/*
 * Extends the information header with colour masks, a colour space type, CIE XYZ endpoints and
 * per-channel gamma, all read from the bytes after the first 40. Each group is read only when the
 * array is long enough: the red, green and blue masks from 52 bytes, alpha from 56, and the
 * remaining fields from 108. Shorter arrays leave later fields zero, or null for the colour space.
 * copyV4Fields transfers only these added fields between instances and does not touch the
 * inherited ones.
 */
package com.belvovio.signature.internal.imaging.fileformats.bmp;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.bmp.structures.CieXyzTriple;
import com.belvovio.signature.internal.environment.ByteConverter;

public class BitmapV4Header extends BitmapInfoHeader {
    private int redMask;
    private int greenMask;
    private int blueMask;
    private int alphaMask;
    private int csType;
    /**
     * Null unless the header was parsed from at least 108 bytes or a value was set.
     */
    private CieXyzTriple colorSpace;
    private int gammaRed;
    private int gammaGreen;
    private int gammaBlue;

    /**
     * The implicit superclass call still applies the information-header defaults of size 40, 32
     * bits per pixel and one plane, while every V4 field stays zero.
     */
    BitmapV4Header(){}

    BitmapV4Header(byte[] rawHeader)
    {
        super(rawHeader);

        if (rawHeader.length >= 52)
        {
            // The red, green and blue masks sit at offsets 40, 44 and 48, right after the 40-byte
            // information header.
            setRedMask(ByteConverter.toInt32(rawHeader, 40));
            setGreenMask(ByteConverter.toInt32(rawHeader, 44));
            setBlueMask(ByteConverter.toInt32(rawHeader, 48));
            if (rawHeader.length >= 56)
            {
                setAlphaMask(ByteConverter.toInt32(rawHeader, 52));
                if (rawHeader.length >= 108)
                {
                    // CieXyzTriple receives the whole array, and the three gamma values are then
                    // read from offsets 96, 100 and 104.
                    csType = ByteConverter.toInt32(rawHeader, 56);
                    colorSpace = new CieXyzTriple(rawHeader);
                    gammaRed = ByteConverter.toInt32(rawHeader, 96);
                    gammaGreen = ByteConverter.toInt32(rawHeader, 100);
                    gammaBlue = ByteConverter.toInt32(rawHeader, 104);
                }
            }
        }
    }

    public static BitmapV4Header createDefault2() {
        return new BitmapV4Header();
    }
    public static BitmapV4Header parse2(byte[] rawHeaderBytes) { return new BitmapV4Header(rawHeaderBytes); }

    public int getRedMask() {
        return redMask;
    }
    public void setRedMask(int value) {
        redMask = value;
    }
    public int getGreenMask() {
        return greenMask;
    }
    public void setGreenMask(int value) {
        greenMask = value;
    }
    public int getBlueMask() {
        return blueMask;
    }
    public void setBlueMask(int value) {
        blueMask = value;
    }
    public int getAlphaMask() {
        return alphaMask;
    }
    public void setAlphaMask(int value) {
        alphaMask = value;
    }
    public int getCSType() {
        return csType;
    }
    public void setCSType(int value) {
        csType = value;
    }
    public CieXyzTriple getColorSpace() {
        return colorSpace;
    }
    public void setColorSpace(CieXyzTriple value) {
        colorSpace = value;
    }
    public int getGammaRed() {
        return gammaRed;
    }
    public void setGammaRed(int value) {
        gammaRed = value;
    }
    public int getGammaGreen() {
        return gammaGreen;
    }
    public void setGammaGreen(int value) {
        gammaGreen = value;
    }
    public int getGammaBlue() {
        return gammaBlue;
    }
    public void setGammaBlue(int value) {
        gammaBlue = value;
    }

    /**
     * The colour space is assigned by reference, so both headers end up sharing one CieXyzTriple
     * object, and a change made through either one is seen by both.
     */
    static void copyV4Fields(BitmapV4Header source, BitmapV4Header destination)
    {
        destination.setRedMask(source.getRedMask());
        destination.setGreenMask(source.getGreenMask());
        destination.setBlueMask(source.getBlueMask());
        destination.setAlphaMask(source.getAlphaMask());
        destination.setCSType(source.getCSType());
        destination.setColorSpace(source.getColorSpace());
        destination.setGammaRed(source.getGammaRed());
        destination.setGammaGreen(source.getGammaGreen());
        destination.setGammaBlue(source.getGammaBlue());
    }
}
