package com.belvovio.signature.internal.codes;

import com.belvovio.signature.internal.core.engine.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.barcode.recognition.geometry.Size;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Resampler;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellValue;
import com.belvovio.signature.internal.c.a.b.i.segmentation.GridRow;
import com.belvovio.signature.internal.core.engine.barcode.recognition.raster.Bitmap;

/**
 * Matches grid cells against the code tables.
 */
public class Adjuster extends FeatureExtractor
{
	/**
	 * Resets the content of cells.
	 * @param cells Matrix.
	 */
	public static void resetCells(CellGrid cells)
	{
		for(int i=0; i<cells.rows.size(); i++)
		{
			GridRow row=cells.rows.get_Item(i);
			for(int k=0; k<row.cells.size(); k++)
			{
				CellValue cell=row.cells.get_Item(k);
				// -1 marks code, offset and group as unset, and confidence is cleared, so a cell
				// that never matches stays recognisable.
				cell.code=-1;
				cell.offset=-1;
				cell.group=-1;
				cell.confidence=0.0F;
			}
		}
	}

	/**
	 * Matches each cell separately.
	 * @param cells Values.
	 */
	public static void matchEachCell(CellGrid cells)
	{
		for(int i=0; i<cells.rows.size(); i++)
		{
			GridRow row=cells.rows.get_Item(i);
			for(int k=0; k<row.cells.size(); k++)
			{
				CellValue cell=row.cells.get_Item(k);
				// The block offset depends only on the column index k, so every row uses the same
				// offset for a given column.
				int blockOffset=blockOffset(k);
				matchCell(cell, blockOffset);
			}
		}
	}

	/**
	 * Matches the specified cell, using the image and two gap-filled versions of it.
	 * @param cell Cell.
	 * @param blockOffset Block offset.
	 */
	protected static void matchCell(CellValue cell, int blockOffset)
	{
		// The three images are derived in sequence: normalized, then gap-filled once, then the
		// gap-filled image filled again. So the third image has had two passes in total.
		CompactSettings s=new CompactSettings();
		Bitmap image = cell.image;

		image=normalizeImage(image);
		Bitmap cleaned=fillGaps(image, 1, s);
		Bitmap cleanedTwice=fillGaps(cleaned, 1, s);


		// Scores from all three images go into one list, and the best match across every image
		// wins. Null score vectors are skipped.
		ObjectList<float[]> scores=extractFeaturesInverted(image, s, true);
		scores.addAll(extractFeaturesInverted(cleaned, s, true));
		scores.addAll(extractFeaturesInverted(cleanedTwice, s, true));

		MatchCandidate best=null;
		for(int i=0; i<scores.size(); i++)
		{
			float[] linear=scores.get_Item(i);
			if(null != linear)
			{
				best=selectBetter(best, findMatch(linear, blockOffset, s));
			}
		}

		// When no image produces a match, the cell keeps its previous code, offset, group and
		// confidence, for example the -1 values set by resetCells.
		if(null != best)
		{
			fillMatchResult(best, cell);
		}
	}

	/**
	 * Matches each cell separately, with a fallback when the direct scores give no match.
	 * @param cells Values.
	 */
	public static void matchEachCellFallback(CellGrid cells)
	{
		for(int i=0; i<cells.rows.size(); i++)
		{
			GridRow row=cells.rows.get_Item(i);
			for(int k=0; k<row.cells.size(); k++)
			{
				CellValue value=row.cells.get_Item(k);
				int blockOffset=blockOffset(k);
				matchCellFallback(value, blockOffset);
			}
		}
	}

	/**
	 * Matches the specified cell.
	 * @param cell Cell.
	 * @param blockOffset Block offset.
	 */
	protected static void matchCellFallback(CellValue cell, int blockOffset)
	{
		Settings s=new Settings();
		MatchCandidate best=null;
		float[] linear=null;

		Bitmap image = cell.image;

		image=normalizeImage(image);
		linear=extractScores(image, s, false);
		if(null != linear)
		{
			best=selectBetter(best, findMatch(linear, blockOffset, s));
		}

		linear=extractScoresAlt(image, s, false);
		if(null != linear)
		{
			best=selectBetter(best, findMatch(linear, blockOffset, s));
		}

		// The inverted features are only tried when neither direct score vector gave a match.
		if(null == best)
		{
			ObjectList<float[]> scores=extractFeaturesInverted(image, s, false);
			for(int i=0; i<scores.size(); i++)
			{
				linear=scores.get_Item(i);
				if(null != linear)
				{
					best=selectBetter(best, findMatch(linear, blockOffset, s));
				}
			}
		}

		if(null != best)
		{
			fillMatchResult(best, cell);
		}
	}

	/**
	 * Matches each cell separately, after rescaling and smoothing its image.
	 * @param cells Values.
	 */
	public static void matchEachCellScaled(CellGrid cells)
	{
		// The threshold is computed once for the whole grid and shared by every cell.
		byte scaleNested=computeNestedThreshold(cells);
		for(int i=0; i<cells.rows.size(); i++)
		{
			GridRow row=cells.rows.get_Item(i);
			for(int k=0; k<row.cells.size(); k++)
			{
				CellValue value=row.cells.get_Item(k);
				int blockOffset=blockOffset(k);
				matchCellScaled(value, scaleNested, blockOffset);
			}
		}
	}

	/**
	 * Matches the specified cell.
	 * @param cell Cell.
	 * @param scaleNested Scale.
	 * @param blockOffset Block offset.
	 */
	protected static void matchCellScaled(CellValue cell, byte scaleNested, int blockOffset)
	{
		Settings s=new Settings();
		MatchCandidate best=null;

		Bitmap image = cell.image;

		// wide images are trimmed, narrow ones are resampled so that a module is about 6 pixels wide
		float magnifyFactor=(float)(image.getWidth() / 17.0F);
		// For example, a width of 85 gives a factor of 5, so one border pixel is trimmed. A width
		// of 51 gives a factor of 3, a scale of 2, and a 102-pixel-wide image with its height
		// doubled as well.
		if(4.5<= magnifyFactor)
		{
			image=ImageCropper.trimBorder(image, 1);
		}
		else
		{
			float scale=6.0F / magnifyFactor;
			image=Resampler.resampleBilinear(image, new Size((int)(image.getWidth() * scale + 0.5F), (int)(image.getHeight() * scale + 0.5F)));
		}

		image=ImageSmoother.smooth(image, scaleNested);

		ObjectList<float[]> scores=extractFeaturesInverted(image, s, false);
		for(int i=0; i<scores.size(); i++)
		{
			float[] linear=scores.get_Item(i);
			if(null != linear)
			{
				best=selectBetter(best, findMatch(linear, blockOffset, s));
			}
		}
		if(null != best)
		{
			fillMatchResult(best, cell);
		}
	}
}
