package com.belvovio.signature.internal.vendor.imaging.core.internal.rasterio;

import com.belvovio.signature.internal.vendor.imaging.core.Rectangle;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.system.io.ByteStream;

/// <summary>
/// Raster region writer.
/// </summary>
public interface RegionWriter
{
   /// <summary>Writes a raster region.</summary>
   /// <param name="data">The source raster data to write.</param>
   /// <param name="regionRect">The region rectangle description.</param>
   /// <param name="byteStream">The byte stream to write to.</param>
   /// <param name="renderState">The state of render to write to.</param>
   void write(int[] data, Rectangle regionRect, ByteStream byteStream,
         RenderState renderState);
}
