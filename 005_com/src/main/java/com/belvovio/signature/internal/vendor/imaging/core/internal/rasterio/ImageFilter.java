package com.belvovio.signature.internal.vendor.imaging.core.internal.rasterio;

/// <summary>
/// Image filter.
/// </summary>
public interface ImageFilter
{
   /// <summary>
   /// Processes the specified data.
   /// </summary>
   /// <param name="data">The data.</param>
   /// <param name="ystarts">The ystarts.</param>
   /// <returns>The result bytes.</returns>
   byte[] process(byte[] data, int[] ystarts);


   /// <summary>
   /// Processes the provided data row.
   /// </summary>
   /// <param name="data">The input data.</param>
   /// <param name="offset">The input data offset.</param>
   /// <param name="length">The input data size.</param>
   /// <param name="pitch">The input pitch.</param>
   void processRange(byte[] data, int offset, int length, int pitch);

   /// <summary>
   /// Resets this instance.
   /// </summary>
   void reset();

   /// <summary>
   /// Gets the values.
   /// </summary>
   int[] getValues();
}
