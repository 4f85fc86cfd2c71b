/*
 * Converts four component planes to three-byte pixels through a profile-based color transform. The
 * constructor loads two ICC profile streams into the transform and falls back to bundled profiles
 * when a stream fails with ClutTransformException. writeRows inverts the first three samples and
 * remixes them with fixed linear coefficients, scales all four to fractions of 255, runs the
 * transform, and writes its three outputs as bytes.
 */
package com.belvovio.signature.internal.pixelwriter;

import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.colortransform.CachingTransform;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ClutTransformException;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * The Class CmykToRgbWriter.
 */
public class CmykToRgbWriter extends PixelWriter
{
    /** The transform. */
    protected com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform transform = new CachingTransform();
  
    public CmykToRgbWriter(int width, int height, OffsetStream adobeProfile, OffsetStream embeddedProfile, BufferedImage image) 
    {
        super(width, height, image);
        
        // The Adobe profile, or the SWOP fallback, is always added before the embedded one. Only
        // ClutTransformException triggers a fallback, and an error from the fallback itself leaves
        // the constructor.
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
        int cSource = 4;
        int cTarget = 3;
        int p = 0;
        int q = 0;
        
        double[] cmyk = new double[cSource];
        double[] rgb = new double[cTarget];
        byte[] target = ((DataBufferByte)this.image.getRaster().getDataBuffer()).getData();
        
        for (int y = 0; y < this.height; y++)
        {
            for (int x = 0; x < this.width; x++)
            {
                double r, g, b, k;
                
                // Each sample is inverted first, so a stored 255 becomes 0; a k sample of 0
                // therefore gives cmyk[3] of 1.0.
                r = 255 - (componentData[0][p] & 0xFF);
                g = 255 - (componentData[1][p] & 0xFF);
                b = 255 - (componentData[2][p] & 0xFF);
                k = 255 - (componentData[3][p] & 0xFF);

                double Y = 255 - (r + 1.402D * b - 179.456D);
                double Cb = 255 - (r - 0.34414D * g - 0.71414D * b + 135.45984D);
                double Cr = 255 - (r + 1.7718D * g - 226.816D);

                r = Y;
                g = Cb;
                b = Cr;

                cmyk[0] = (r / 255.0D);
                cmyk[1] = (g / 255.0D);
                cmyk[2] = (b / 255.0D);
                cmyk[3] = (k / 255.0D);

                this.transform.transformDoubles(cmyk, rgb);

                for (int i = 0; i < cTarget; i++) 
                {
                    // The value is scaled and truncated, not rounded, so 0.999 gives 254.
                    target[q++] = ((byte)(int)(rgb[i] * 255.0D));
                }

                p++;
            }
            
            // Skips the padding at the end of each plane row.
            p += alignedW - this.width;
        }
    }
}
