package com.belvovio.signature.internal.c.a.b.i.composite;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.HashMap;
import java.util.Map;

/// <summary>
/// Wraps a composite so that pixels which are not fully opaque are blended in linear (gamma 2.2) space
/// and converted back to sRGB afterwards.
/// 
/// We are currently using a 8 bits per channel 'linear' implementation.
/// </summary>
public class GammaComposite implements Composite
{
	private Composite baseComposite; 
	
	public GammaComposite(Composite baseComposite)
	{
		this.baseComposite = baseComposite;
	}
	
	@Override
	public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
	{
		return new GammaCompositeContext(baseComposite.createContext(srcColorModel, dstColorModel, hints), srcColorModel, dstColorModel, hints);
	}
	
	/**
	 * Precomputed 256-entry table mapping an 8-bit channel v to round(255 * (v / 255)^gamma). With
	 * gamma 2.2, 128 maps to 56. 0 and 255 always map to themselves.
	 */
	public static class GammaLut
	{
		private int[] lookup; 
		
		private static final GammaLut TO_LINEAR = new GammaLut(2.2);
		private static final GammaLut TO_SRGB = new GammaLut(1 / 2.2);
		
		private GammaLut(double gamma)
		{
			lookup = buildTable(gamma);
		}
		
		private int[] buildTable(double gamma) 
		{
			int[] table = new int[256]; 
			
			for (int i = 0; i < table.length; i++) 
			{
				table[i] = (int)Math.round(255 * Math.pow(i / 255.0, gamma)); 
			}
			
			return table;
		}
		
		/// <summary>
		/// Apply gamma correction to the provided color.
		/// </summary>
		/// <param name="pixel">ARGB32 color.</param>
		/// <returns>a pixel color in ARGB32 with gamma correction applied to every channel but the alpha channel.</returns>
		public int applyTable(int pixel)
		{
			// The 0xff masks keep every table index within 0..255. Alpha is copied through
			// unchanged.
			return ((pixel >> 24) & 0xff) << 24
				| lookup[(pixel >> 16) & 0xff] << 16
				| lookup[(pixel >> 8) & 0xff] << 8
				| lookup[(pixel >> 0) & 0xff];
		}
	}
	
	private static class GammaCompositeContext implements CompositeContext
	{
		private CompositeContext delegate;
		private ColorModel srcModel;
		private ColorModel dstModel;
		@SuppressWarnings("unused" )
		private RenderingHints hints;
		
		public GammaCompositeContext(CompositeContext delegate, ColorModel srcModel, ColorModel dstModel, RenderingHints hints)
		{
			this.delegate = delegate;
			this.srcModel = srcModel;
			this.dstModel = dstModel;
			this.hints = hints;
		}
		
		@Override
		public void dispose()
		{
		}
		
		@Override
		public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
		{
			WritableRaster linearSrc = src.createCompatibleWritableRaster(); 
			WritableRaster linearDst = dstIn.createCompatibleWritableRaster(); 
			
			// Both compatible rasters have their parent's size, so bounds covers only the pixels
			// the two share.
			Rectangle bounds = linearSrc.getBounds().intersection(linearDst.getBounds()); 
			
			// One data-element buffer per model, reused for every pixel read and write below.
			Object srcPixel = srcModel.getDataElements(0, null); 
			Object dstPixel = dstModel.getDataElements(0, null); 
			
			int ex = bounds.x + bounds.width; 
			int ey = bounds.y + bounds.height; 
			int w = ex - bounds.x; 
			int h = ey - bounds.y; 
			
			// Key x + y * w marks a pixel whose source alpha was 255. Those pixels skip both the
			// linear conversion and the sRGB pass.
			Map<Integer, Boolean> opaqueMap = new HashMap<Integer, Boolean>(); 
			
			int x = bounds.x; 
			int y;
			
			while (x < ex)
			{
				y = bounds.y;
				
				while (y < ey)
				{
					int in = srcModel.getRGB(src.getDataElements(x, y, srcPixel)); 
					int dst = dstModel.getRGB(dstIn.getDataElements(x, y, dstPixel)); 
					
					int srcAlpha = (in >> 24) & 0xFF; 
					// For an opaque source pixel neither source nor destination is converted, so
					// the delegate composes it in sRGB as it is.
					if (srcAlpha == 0xFF)
					{ 
						// keep track of opaque pixels
						opaqueMap.put(x + y * w, true); 
					}
					else 
					{
						// Convert from sRGB to Linear.
						in = GammaLut.TO_LINEAR.applyTable(in); 
						dst = GammaLut.TO_LINEAR.applyTable(dst); 
					}
					
					// Remember the linear results in the write rasters.
					linearSrc.setDataElements(x, y, srcModel.getDataElements(in, srcPixel)); 
					linearDst.setDataElements(x, y, dstModel.getDataElements(dst, dstPixel)); 
					
					y++;
				}
				
				x++;
			}
			
			// The linear composite context does the rest of the work
			delegate.compose(linearSrc, linearDst, dstOut); 
			
			// If every pixel was opaque then no gamma correction is needed.
			if (opaqueMap.size() == w * h)
				return; 			
			
			x = bounds.x;
			
			while (x < ex)
			{
				y = bounds.y;
				
				while (y < ey)
				{
					// Only pixels that went through TO_LINEAR are converted back. Applying TO_SRGB
					// to an opaque pixel would brighten values that were never linearised.
					if (!opaqueMap.containsKey(x + y * w))
					{
						// We need gamma correction for this pixel
						int argb = dstModel.getRGB(dstOut.getDataElements(x, y, dstPixel)); 
						
						argb = GammaLut.TO_SRGB.applyTable(argb); 
						
						dstOut.setDataElements(x, y, dstModel.getDataElements(argb, dstPixel)); 
					}
					
					y++;
				}
				
				x++;
			}
		}
		
	} 

}
