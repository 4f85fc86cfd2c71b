/*
 * Converts a picture fill between the blip-fill element model and a PictureFormat in both
 * directions. readPictureFill sets crop, dpi and the fill mode, then either the tile settings or
 * the stretch rectangle on the format's PictureFillFormat3, and writePictureFill does the reverse.
 * Both cast the format to PictureFillFormat4 to reach that tile state, and both map mode 0 to a
 * tile element and mode 1 to a stretch element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.BlipFillProperties;
import com.belvovio.signature.internal.odf.text.StretchInfoProperties;
import com.belvovio.signature.internal.odf.text.TileElement;

class PictureFillSerializer {
	/**
	 * Index 0 is tile and index 1 is stretch; these indexes are the case labels in
	 * readPictureFill.
	 */
	private final static NameTable fillModeNames = new NameTable ("tile", "stretch");

    public static void readPictureFill (PictureFormat pictureFormat, BlipFillProperties blipFill, ResourceCache resourceCache)
	{
		// A null blip fill leaves the format untouched.
		if (blipFill == null) return;

		PictureFillFormat3 tileFormat = ((PictureFillFormat4)pictureFormat).getTileFill ();
		
		HyperlinkPropsWriter.readHyperlinks (pictureFormat.getFillFormat (), blipFill.getBlip (), resourceCache);
		// Crop values are set only when a source rectangle is present; otherwise the existing crop
		// stays.
		if (blipFill.getSrcRect () != null) {
			pictureFormat.setCropLeft (blipFill.getSrcRect ().getLeftValue ());
			pictureFormat.setCropTop (blipFill.getSrcRect ().getTopValue ());
			pictureFormat.setCropRight (blipFill.getSrcRect ().getRightValue ());
			pictureFormat.setCropBottom (blipFill.getSrcRect ().getBottomValue ());
		}
		// 4294967295 (0xFFFFFFFF) marks an unset dpi
		pictureFormat.setDpi (blipFill.getDpi () == 4294967295L ? -1 : (int)(blipFill.getDpi () & 0xffffffffL));
		// Defaults are set before the fill mode is read, so with no fill-mode element the result
		// is stretch mode with an identity fill rectangle.
		pictureFormat.setPictureFillMode (1);
		tileFormat.getFillFormat ().setIdentity ();
		
		if (blipFill.getFillMode () != null) {
			switch (fillModeNames.indexOf (blipFill.getFillMode ().getName ()))
			{
				case 0: {
					// Tile mode
					TileElement tile = (TileElement)blipFill.getFillMode ().getElement ();
					pictureFormat.setPictureFillMode (0);
					// NaN offsets fall back to 0. Scales arrive in percent and are divided by 100,
					// so 50 becomes 0.5, while NaN becomes 1.
					tileFormat.setTileOffsetX (DoubleUtil.isNaN (tile.getOffsetX ()) ? TypeHelper.toDouble (Integer.valueOf (0), 9) : tile.getOffsetX ());
					tileFormat.setTileOffsetY (DoubleUtil.isNaN (tile.getOffsetY ()) ? TypeHelper.toDouble (Integer.valueOf (0), 9) : tile.getOffsetY ());
					tileFormat.setTileScaleX (DoubleUtils.isNaN (tile.getScaleX ()) ? TypeHelper.toFloat (Integer.valueOf (1), 9) : tile.getScaleX () / 100f);
					tileFormat.setTileScaleY (DoubleUtils.isNaN (tile.getScaleY ()) ? TypeHelper.toFloat (Integer.valueOf (1), 9) : tile.getScaleY () / 100f);
					// An alignment or flip of -1 is stored as 0.
					tileFormat.setTileAlignment (tile.getAlignment () == -1 ? 0 : tile.getAlignment ());
					tileFormat.setTileFlip (tile.getFlip () == -1 ? (byte) 0 : tile.getFlip ());
					break; }
				case 1: {
					// Stretch mode
					StretchInfoProperties stretch = (StretchInfoProperties)blipFill.getFillMode ().getElement ();
					pictureFormat.setPictureFillMode (1);
					TransformConverter.readFromLayout (tileFormat.getFillFormat (), stretch.getFillRect ());
					break; }
				default:
					// Any fill-mode name other than tile or stretch throws.
					throw new BaseException (StringUtils.concatAll("Unknown element \"", blipFill.getFillMode ().getName (), "\""));
			}
		}
	}

    public static void writePictureFill (PictureFormat pictureFormat, BlipFillProperties blipFill, SerializationContext2 context)
	{
		PictureFillFormat3 tileFormat = ((PictureFillFormat4)pictureFormat).getTileFill ();

		// A dpi equal to the default dpi is written as the 4294967295 sentinel, which
		// readPictureFill reads back as -1.
		blipFill.setDpi (pictureFormat.getDpi () == PictureFillFormat2.DEFAULT.getDpi () ? 4294967295L : TypeHelper.toLong (Integer.valueOf (pictureFormat.getDpi ()), 9));
		HyperlinkPropsWriter.writeHyperlinks (pictureFormat.getFillFormat (), blipFill.getBlipAdder (), context);
		// A source rectangle is written only when the crop format reports a transform.
		if (tileFormat.getCropFormat ().hasTransform ()) {
			blipFill.getSrcRectAdder ().create ();
			blipFill.getSrcRect ().setLeftValue (pictureFormat.getCropLeft ());
			blipFill.getSrcRect ().setTopValue (pictureFormat.getCropTop ());
			blipFill.getSrcRect ().setRightValue (pictureFormat.getCropRight ());
			blipFill.getSrcRect ().setBottomValue (pictureFormat.getCropBottom ());
		}
		
		// Modes other than 0 and 1 write no fill-mode element.
		if (pictureFormat.getPictureFillMode () == 0) {
			TileElement tile = (TileElement)blipFill.getFillModeAdder ().addFillMode ("tile").getElement ();
			tile.setOffsetX (tileFormat.getTileOffsetX ());
			tile.setOffsetY (tileFormat.getTileOffsetY ());
			// Scales go back to percent, e.g. 0.5 is written as 50.
			tile.setScaleX (tileFormat.getTileScaleX () * 100);
			tile.setScaleY (tileFormat.getTileScaleY () * 100);
			tile.setAlignment (tileFormat.getTileAlignment ());
			tile.setFlip (tileFormat.getTileFlip ());
		} else if (pictureFormat.getPictureFillMode () == 1) {
			StretchInfoProperties stretch = (StretchInfoProperties)blipFill.getFillModeAdder ().addFillMode ("stretch").getElement ();
			TransformConverter.writeToLayout (tileFormat.getFillFormat (), stretch.getFillRectDelegate ());
		}
	}
}
