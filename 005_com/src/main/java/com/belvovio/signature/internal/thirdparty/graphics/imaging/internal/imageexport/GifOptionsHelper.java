/*
 * Builds a GifState from a raster image, copying the interlaced flag of the active frame when the
 * image's file format code is 4 and leaving it false for any other code. GifState is a one-field
 * value holder with copy, clone and equality helpers.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifImage;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.BaseObject;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.TypeHelper;

public final class GifOptionsHelper
{
	public static GifState fromImage(RasterImage image)
	{
		final GifState result = new GifState();
		// The format code is narrowed to int for the switch; codes other than 4 fall through and
		// keep the default state.
		switch ((int)image.getFileFormat())
		{
			case 4:
				// The cast is reached only for format code 4, and the flag comes from the active
				// frame alone.
				GifImage gifImage = TypeHelper.cast(image, GifImage.class);
				result.setInterlaced(gifImage.getActiveFrame().getInterlaced());
				break;
		}

		return result;
	}

	static class GifState extends BaseObject
	{
		private boolean interlaced;

		public boolean isInterlaced()
		{
			return interlaced;
		}

		public void setInterlaced(boolean value)
		{
			interlaced = value;
		}

		public void copyTo(GifState target)
		{
			target.interlaced = interlaced;
		}

		public GifState deepCopy()
		{
			GifState result = new GifState();
			copyTo(result);
			return result;
		}

		@Override
		public Object clone()
		{
			try
			{
				// If the base clone throws CloneNotSupportedException, a fresh copy from deepCopy
				// is returned instead.
				return (GifState)super.clone();
			}
			catch (CloneNotSupportedException ex)
			{
				return this.deepCopy();
			}
		}

		private boolean isEqualTo(GifState obj)
		{
			// Equality looks only at the interlaced flag.
			return obj.interlaced == interlaced;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (ArrayHelper.refEquals(null, obj))
			{
				return false;
			}
			if (ArrayHelper.refEquals(this, obj))
			{
				return true;
			}
			if (!(obj instanceof GifState))
			{
				return false;
			}
			return isEqualTo((GifState)obj);
		}

		@Override
		public int hashCode()
		{
			return super.hashCode();
		}

		@Override
		public Object Clone()
		{
			return this.deepCopy();
		}

		@Override
		public void CloneTo(Object other)
		{
			copyTo((GifState)other);
		}
	}
}
