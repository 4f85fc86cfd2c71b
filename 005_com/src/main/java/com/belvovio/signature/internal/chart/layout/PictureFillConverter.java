/*
 * Carries picture fill settings between fill-style data and picture fill format objects, in both
 * directions. applyPictureFill fills a PictureFillFormat4 from an OdpFillFormatData: it resolves
 * the image through the style registry and the presentation's parts, then picks mode 1 or a tiled
 * mode 0. For mode 0 it sets the reference point, scale and offset from the image's pixel size and
 * DPI. applyFillFormat goes the other way for a PictureFillOptions: it writes an opacity code per
 * mode, the tile size and offset percentages for mode 0, and then hands any image to the
 * OdpContentContext.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.office.slides.impl.imaging.RasterImage;
import com.belvovio.signature.internal.core.office.slides.impl.parts.DocumentPart;
import com.belvovio.signature.internal.core.office.slides.impl.runtime.Operators;
import com.belvovio.signature.internal.core.office.slides.impl.styles.FillImageStyle;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;

class PictureFillConverter
{

    public static void applyPictureFill(PictureFillFormat4 pictureFillFormat, OdpFillFormatData pictureFillFormatDeserializationContext, PresentationContext presentationContext)
    {
        if (pictureFillFormat == null)
        {
            throw new ArgumentNullException2("pictureFillFormat");
        }

        if (pictureFillFormatDeserializationContext == null)
        {
            throw new ArgumentNullException2("pictureFillFormatDeserializationContext");
        }

        // The context's color value is used as the key of a FillImageStyle in the master pages;
        // the image is set only when that style's href matches a part, otherwise the holder keeps
        // whatever image it had.
        if (presentationContext.getStyleRegistry().getMasterPages().containsKey(pictureFillFormatDeserializationContext.getColor()))
        {
            int imgIndex = DataUtils.indexOfName(((FillImageStyle)presentationContext.getStyleRegistry().getMasterPages().get_Item(pictureFillFormatDeserializationContext.getColor())).getHref(), presentationContext.getPresentation().getParts());
            if (imgIndex != -1)
            {
                pictureFillFormat.getImageHolder().setImage(new ImageSource(((DocumentPart)presentationContext.getPresentation().getParts().get_Item(imgIndex)).getData()));
            }
        }

        // Transparency 3 selects fill mode 1 and skips all tile settings; any other value gives
        // mode 0 with a reference point, and with scale and offset only when an image is present.
        if (pictureFillFormatDeserializationContext.getTransparency() == 3)
        {
            pictureFillFormat.setPictureFillMode(1);
        }
        else
        {
            pictureFillFormat.setPictureFillMode(0);
            pictureFillFormat.getTileFill().setRefPoint(toRefPoint(pictureFillFormatDeserializationContext.getAngle()));

            if (pictureFillFormat.getImageHolder().getImage() != null)
            {
                double gradientStart = DataUtils.parseLength(pictureFillFormatDeserializationContext.getGradientStart());
                double gradientEnd = DataUtils.parseLength(pictureFillFormatDeserializationContext.getGradientEnd());

                // The copy is read only for its pixel size and DPI.
                RasterImage img = ((ImageSource)pictureFillFormat.getImageHolder().getImage()).getImageCopy();

                float dpiX = img.getDpiX();
                float dpiY = img.getDpiY();

                // NaN or zero falls back to a scale of 1; for example gradientStart 192 with dpiX
                // 96 and width 96 gives 192 * 96 / 96 / 96 = 2.
                if (!DoubleUtil.isNaN(gradientStart) && gradientStart != 0)
                {
                    pictureFillFormat.getTileFill().setScaleX((float)(gradientStart * dpiX / 96d / img.getWidth()));
                }
                else
                {
                    pictureFillFormat.getTileFill().setScaleX(1);
                }

                if (!DoubleUtil.isNaN(gradientEnd) && gradientEnd != 0)
                {
                    pictureFillFormat.getTileFill().setScaleY((float)(gradientEnd * dpiY / 96d / img.getHeight()));
                }
                else
                {
                    pictureFillFormat.getTileFill().setScaleY(1);
                }

                double offsetx = DataUtils.parseIntPercent(pictureFillFormatDeserializationContext.getPattern());
                double offsety = DataUtils.parseIntPercent(pictureFillFormatDeserializationContext.getBitmapUrl());

                // When both percentages are exactly 100 the tile offsets are left untouched.
                if (offsetx != 100f || offsety != 100f)
                {
                    // Tile width in 96-dpi units times the scale, so a 100 px image at 96 dpi with
                    // scale 1 and offsetx 50 gives an offset of 0.5 * 100 = 50.
                    float shiftx = ((img.getWidth() * 96 / dpiX) * pictureFillFormat.getTileFill().getScaleX());
                    float shifty = ((img.getHeight() * 96 / dpiY) * pictureFillFormat.getTileFill().getScaleY());
                    pictureFillFormat.getTileFill().setOffsetX((offsetx / 100d) * shiftx);
                    pictureFillFormat.getTileFill().setOffsetY((offsety / 100d) * shifty);
                }
            }
        }
    }

    /**
     * Maps inputs 0 to 9 onto -1 to 8 (input minus one); any other value throws
     * ArgumentOutOfRangeException2.
     */
    private static byte toRefPoint(int fillImageRefPoint)
    {
        switch (fillImageRefPoint)
        {
            case 0:
            {
                return (byte)-1;
            }
            case 1:
            {
                return 0;
            }
            case 2:
            {
                return (byte)1;
            }
            case 3:
            {
                return (byte)2;
            }
            case 4:
            {
                return (byte)3;
            }
            case 5:
            {
                return (byte)4;
            }
            case 6:
            {
                return (byte)5;
            }
            case 7:
            {
                return (byte)6;
            }
            case 8:
            {
                return (byte)7;
            }
            case 9:
            {
                return (byte) 8;
            }
            default:
            {
                throw new ArgumentOutOfRangeException2("fillImageRefPoint");
            }
        }
    }

    public static void applyFillFormat(PictureFillOptions pictureFillFormat, OdpFillFormatContext pictureFillFormatSerializationContext, OdpContentContext presentationContext)
    {
        if (pictureFillFormat == null)
        {
            throw new ArgumentNullException2("pictureFillFormat");
        }

        if (pictureFillFormatSerializationContext == null)
        {
            throw new ArgumentNullException2("fillFormatContext");
        }

        // Mode 0 writes the full tile description, mode 1 writes opacity code 3, and any other
        // mode writes code 1.
        switch (pictureFillFormat.getPictureFillMode())
        {
            case 0:
            {
                applyPictureFillMode(pictureFillFormat, pictureFillFormatSerializationContext);
                break;
            }
            case 1:
            {
                pictureFillFormatSerializationContext.setFillOpacity(3);
                break;
            }
            default:
            {
                pictureFillFormatSerializationContext.setFillOpacity(1);
                break;
            }
        }

        // The image is passed on whatever the mode, but only if one is present.
        if (pictureFillFormat.getImageHolder().getImage() != null)
        {
            presentationContext.fillImage(pictureFillFormatSerializationContext, pictureFillFormat.getImageHolder().getImage());
        }
    }

    private static void applyPictureFillMode(PictureFillOptions pictureFillOptions, OdpFillFormatContext fillFormatContext)
    {
        // Mode 0 options must be a PictureFillFormat here, or the cast throws ClassCastException.
        PictureFillFormat pictureFillFormat = (PictureFillFormat)pictureFillOptions;
        fillFormatContext.setFillOpacity(2);
        // The flags byte is the key into the lookup table, and the looked-up value becomes the
        // transparency.
        fillFormatContext.setTransparency(NumberMappingTables.byteToIntTableA.get_Item(pictureFillFormat.getFlags()).intValue());

        // Without an image, only the opacity and transparency are written.
        if (pictureFillOptions.getImageHolder().getImage() == null)
        {
            return;
        }

        RasterImage img = ((ImageSource)pictureFillOptions.getImageHolder().getImage()).getImageCopy();

        float dpiX = img.getDpiX();
        float dpiY = img.getDpiY();

        double shiftx = ((img.getWidth() * 96 / dpiX) * pictureFillFormat.getScaleX());
        double shifty = ((img.getHeight() * 96 / dpiY) * pictureFillFormat.getScaleY());
        // The reverse of the read path: the offset as a percentage of the scaled tile size,
        // rounded half to even; an offset of 50 on a 100-unit tile gives 50.
        int offsetx = Operators.limitDigits(MathUtils.roundToEven((pictureFillFormat.getOffsetX() / shiftx) * 100d), 14);
        int offsety = Operators.limitDigits(MathUtils.roundToEven((pictureFillFormat.getOffsetY() / shifty) * 100d), 14);

        // Size and offset are written only when either percentage differs from 100, mirroring the
        // read side.
        if (offsetx != 100 || offsety != 100)
        {
            fillFormatContext.setLineColor(DataUtils.formatCentimeters(shiftx));
            fillFormatContext.setLineStyle(DataUtils.formatCentimeters(shifty));
            fillFormatContext.setLineDash(DataUtils.formatPercentInt(offsetx));
            fillFormatContext.setTextureUrl(DataUtils.formatPercentInt(offsety));
        }
    }
}
