/*
 * Converts four component planes to three-byte pixels through an ICC profile transform, feeding
 * each sample in unchanged as a fraction. The constructor loads two profile streams and
 * substitutes bundled profiles when one fails with ClutTransformException. writeRows then walks
 * the padded planes and the packed output together.
 */
package com.belvovio.signature.internal.pixelwriter;

import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.colortransform.CachingTransform;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ClutTransformException;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * The Class ProfiledCmykWriter.
 */
public class ProfiledCmykWriter extends PixelWriter
{
    /** The transform. */
    protected com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform transform = new CachingTransform();

    public ProfiledCmykWriter(int width, int height, OffsetStream adobeProfile, OffsetStream embeddedProfile, BufferedImage image)
    {
        super(width, height, image);
        
        // The Adobe profile, or the SWOP fallback, always goes in before the embedded or system
        // profile; a null stream, or an error while adding a fallback, is not caught here.
        try
        {
            this.transform.addProfileStream(adobeProfile.getBaseStream());
        }
        catch (ClutTransformException e)
        {
            this.transform.addProfileStream(IccProfiles.getSwopProfile().getStream());
        }

        try
        {
            this.transform.addProfileStream(embeddedProfile.getBaseStream());
        }
        catch (ClutTransformException e)
        {
            this.transform.addProfileStream(IccProfiles.getSystemProfile().getStream());
        }
    }

    @Override
    protected void writeRows(byte[][] componentData, int alignedW)
    {
        int nSource = 4;
        int nTarget = 3;
        int p = 0;
        int q = 0;
        double[] cmyk = new double[nSource];
        double[] rgb = new double[nTarget];
        byte[] targetBytes = ((DataBufferByte)image.getRaster().getDataBuffer()).getData();

        for (int y = 0; y < this.height; y++)
        {
            for (int x = 0; x < this.width; x++)
            {
                for (int i = 0; i < nSource; i++)
                {
                    // Sample 128 becomes 128 / 255, about 0.502.
                    cmyk[i] = (componentData[i][p] & 0xFF) / 255.0D;
                }

                this.transform.transformDoubles(cmyk, rgb);

                for (int i = 0; i < nTarget; i++)
                {
                    // Truncated to an int before the byte cast, so 1.0 stores 255 and 0.999 stores
                    // 254.
                    targetBytes[q++] = ((byte)(int)(rgb[i] * 255.0D));
                }

                p++;
            }

            // p skips the padding; q has none.
            p += alignedW - this.width;
        }
    }
}
