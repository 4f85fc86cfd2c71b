/*
 * Turns four planar inverted YCCK channels into three output bytes per pixel. Each pixel is first
 * rebuilt as CMYK from YCbCr equations and then passed through an ICC transform set up from an
 * input profile and an output profile.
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

public class ProfiledYcckWriter extends PixelWriter {
   protected ColorTransform transform;

   public ProfiledYcckWriter(int width, int height, SubStream inputProfile, SubStream outputProfile, BufferedImage image) {
      super(width, height, image);
      this.transform = new ColorTransformImpl();

      // Profiles are read input first, then output. A ProfileTagException falls back to the
      // createSwopProfile profile for the input and to createDefaultProfile for the output.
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
      double[] input = new double[inputChannels];
      double[] output = new double[outputChannels];
      Raster raster = this.image.getRaster();
      byte[] data = ((DataBufferByte)raster.getDataBuffer()).getData();

      for(int row = 0; row < this.height; ++row) {
         for(int column = 0; column < this.width; ++column) {
            // Inverted YCCK is converted to CMYK before the profile transform.
            short luma = (short)(255 - (planes[0][source] & 255));
            short blueDiff = (short)(255 - (planes[1][source] & 255));
            short redDiff = (short)(255 - (planes[2][source] & 255));
            short key = (short)(255 - (planes[3][source] & 255));
            // Cyan, magenta and yellow are each 255 minus a red, green or blue value from the
            // YCbCr equations, with the 128 chroma offset folded into the constants (1.402 × 128 =
            // 179.456). Neutral chroma cancels: planes of 127 give luma, Cb and Cr of 128, cyan
            // and magenta of 127, and yellow of about 127.03.
            double cyan = 255.0D - ((double)luma + (double)redDiff * 1.402D - 179.456D);
            double magenta = 255.0D - ((double)luma - 0.34414D * (double)blueDiff - 0.71414D * (double)redDiff + 135.45984D);
            double yellow = 255.0D - ((double)luma + 1.7718D * (double)blueDiff - 226.816D);
            double black = (double)key;
            // No clamping happens before normalizing, so strong chroma can produce inputs outside
            // 0.0–1.0.
            input[0] = cyan / 255.0D;
            input[1] = magenta / 255.0D;
            input[2] = yellow / 255.0D;
            input[3] = black / 255.0D;
            this.transform.transform(input, output);

            for(int channel = 0; channel < outputChannels; ++channel) {
               // Output is scaled by 255 and truncated to a byte.
               data[target++] = (byte)((int)(output[channel] * 255.0D));
            }

            ++source;
         }

         // Skips row padding in the planes.
         source += stride - this.width;
      }

   }
}
