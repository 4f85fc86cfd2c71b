/*
 * Builds a pixel converter that sits between a decoder and a BaseGraphics sink. The static factory
 * picks a concrete subclass from the color type in ColorSettings. Each instance turns int pixels
 * into bytes through the subclass's convert, then hands them to the sink. Raw byte data takes a
 * shorter path and goes to the sink unchanged. Subclasses share the sink and pixelFormat fields,
 * and pixelFormat has to be set before processPixels runs because it sizes the output buffer.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.converters.CmykConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.converters.GrayscaleConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.converters.NodeContainer;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.converters.RgbConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.converters.YccConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.Border;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.DefaultProfiles;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.PixelFormat;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.Rectangle;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.errors.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.loading.AssignmentList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.loading.BaseGraphics;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.options.ColorSettings;

public abstract class ColorConverter implements AssignmentList, BaseGraphics {

    protected BaseGraphics sink;
    protected PixelFormat pixelFormat;

    /**
     * Returns a new converter for color types 0 to 4 and throws ArgumentOutOfRangeException for
     * any other value, so it never returns null. For type 3 it also writes default profiles back
     * into colorModel, so a second call with the same settings takes the rewind branch instead.
     */
    public static ColorConverter create(BaseGraphics sink, ColorSettings colorModel) {
        ColorConverter converter = null;

        switch (colorModel.getColorType()) {
            case 0:
                converter = new YccConverter(sink);
                break;
            case 1:
                converter = new NodeContainer(sink);
                break;
            case 2:
                converter = new GrayscaleConverter(sink);
                break;
            case 3:
                // fall back to the default profiles, otherwise rewind the given ones
                if (colorModel.getRgbColorProfile() == null) {
                    colorModel.setRgbColorProfile(DefaultProfiles.getDefaultRgbProfile());
                } else {
                    colorModel.getRgbColorProfile().getStream().seek(0, 0);
                }

                if (colorModel.getCmykColorProfile() == null) {
                    colorModel.setCmykColorProfile(DefaultProfiles.getDefaultCmykProfile());
                } else {
                    colorModel.getCmykColorProfile().getStream().seek(0, 0);
                }

                // Both streams are handed over at offset 0, whether they come from the defaults or
                // were read before.
                converter = new RgbConverter(sink,
                        colorModel.getRgbColorProfile().getStream(),
                        colorModel.getCmykColorProfile().getStream());
                break;
            case 4:
                converter = new CmykConverter(sink);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
        return converter;
    }

    @Override
    public void processPixels(Rectangle r, int[] pixels, Border sourceBorder, Border targetBorder) {
        // Bytes per pixel come from the subclass's pixelFormat. For example, an 8 by 4 rectangle
        // at 3 bytes per pixel gives a 96-byte buffer that convert must fill.
        byte[] buffer = new byte[r.getWidth() * r.getHeight() * this.pixelFormat.getBytesPerPixel()];
        this.convert(pixels, buffer);
        this.sink.processData(r.copy(), buffer, sourceBorder.copy(), targetBorder.copy());
    }

    @Override
    public void processData(Rectangle r, byte[] data, Border sourceBorder, Border targetBorder) {
        this.sink.processData(r.copy(), data, sourceBorder.copy(), targetBorder.copy());
    }

    protected abstract void convert(int[] pixels, byte[] bytes);
}
