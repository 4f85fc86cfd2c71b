/*
 * Converts four planar channels into three output bytes per pixel through an ICC color transform
 * built from an input profile and an output profile.
 */
package com.aspose.tasks.private_.imaging3;

import com.aspose.tasks.private_.icc.ColorTransform;
import com.aspose.tasks.private_.icc.ColorTransformImpl;
import com.aspose.tasks.private_.icc.ProfileTagException;
import com.aspose.tasks.private_.imaging2.IccProfiles;
import com.aspose.tasks.private_.imaging2.SubStream;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;

public class ProfiledCmykWriter extends PixelWriter {
   protected ColorTransform transform;

   public ProfiledCmykWriter(int width, int height, SubStream inputProfile, SubStream outputProfile, BufferedImage image) {
      super(width, height, image);
      this.transform = new ColorTransformImpl();

      // The input profile is read before the output profile. A ProfileTagException on the input
      // falls back to the createSwopProfile profile, and one on the output falls back to
      // createDefaultProfile, so construction still completes.
      try {
         this.transform.readProfile(inputProfile.getBaseStream());
      } catch (ProfileTagException e) {
         this.transform.readProfile(IccProfiles.createSwopProfile().getStream());
      }

      try {
         this.transform.readProfile(outputProfile.getBaseStream());
      } catch (ProfileTagException e) {
         this.transform.readProfile(IccProfiles.createDefaultProfile().getStream());
      }

   }

   @Override
   protected void fillBuffer(byte[][] planes, int stride) {
      byte inputChannels = 4;
      byte outputChannels = 3;
      int source = 0;
      int target = 0;
      // The same input and output arrays are reused for every pixel.
      double[] input = new double[inputChannels];
      double[] output = new double[outputChannels];
      Raster raster = this.image.getRaster();
      byte[] data = ((DataBufferByte)raster.getDataBuffer()).getData();

      for(int row = 0; row < this.height; ++row) {
         for(int column = 0; column < this.width; ++column) {
            for(int channel = 0; channel < inputChannels; ++channel) {
               // Each byte is masked to 0–255 and normalized to 0.0–1.0, so 204 becomes 0.8.
               input[channel] = (double)(planes[channel][source] & 255) / 255.0D;
            }

            this.transform.transform(input, output);

            for(int channel = 0; channel < outputChannels; ++channel) {
               // Results are scaled by 255 and truncated, not rounded, so 0.999 gives 254.
               data[target++] = (byte)((int)(output[channel] * 255.0D));
            }

            ++source;
         }

         // Skips the plane padding so the next row starts a full stride after the previous one.
         source += stride - this.width;
      }

   }
}
