/*
 * Builds and runs colour conversions between a profile's device colour space and its connection
 * space (pcs). create looks up a LUT tag for the rendering intent, picks a transform through
 * TransformFactory by space signature, and binds it to the profile, direction and intent through
 * initialize. Callers must call prepare before the protected applyForward and applyInverse hooks
 * do anything, since only prepare can set adapted, scale and offset. sourceSpace and targetSpace
 * report the direction: inverse runs from colorSpace to pcs, otherwise from pcs to colorSpace.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

abstract class ColorTransform
{
	private ProfileParser header;
	private boolean inverse;
	private int transformType;
	/**
	 * adapted, scale and offset are only set by prepare; each channel becomes value*scale+offset
	 * when adaptation runs.
	 */
	private boolean adapted = false;
	private float[] scale = new float[3];
	private float[] offset = new float[3];

	public static ColorTransform create(ProfileParser header, boolean inverse, int intent)
	{
		ColorTransform result = null;
		TagBase a2b = null;

		int searchIntent = intent;
		if (searchIntent == 3)
		{
			// Intent 3 is looked up under the tag of intent 1
			searchIntent = 1;
		}

		// The inverse direction reads the A2B tag and chooses by device colour space; the forward
		// direction reads the B2A tag and chooses by pcs. An unlisted space throws
		// NotSupportedException even though a tag was found.
		if (inverse)
		{
			// 'A2B0' plus the intent
			a2b = header.getTag(TypeHelper.toInt(TypeHelper.toLong(1093812784L, 10) + TypeHelper.toLong((long) searchIntent, 10), 10));
			// Falls back to the intent-0 tag when the profile has none for this intent, e.g.
			// intent 2 tries base+2 and then base.
			if (a2b == null)
			{
				a2b = header.getTag(1093812784);
			}
			if (a2b != null)
			{
				switch (header.getHeader().colorSpace)
				{
					case 860048466:  // '3CLR'
					case 1129142560: // 'CMY '
					case 1212961568: // 'HLS '
					case 1213421088: // 'HSV '
					case 1281450528: // 'Lab '
					case 1282766368: // 'Luv '
					case 1380401696: // 'RGB '
					case 1482250784: // 'XYZ '
					case 1497588338: // 'YCbr'
					case 1501067552: // 'Yxy '
						result = TransformFactory.create(1, a2b);
						break;

					case 876825682:  // '4CLR'
					case 1129142603: // 'CMYK'
						result = TransformFactory.create(2, a2b);
						break;

					default:
						throw new NotSupportedException(StringUtils.format("Not supported ColorSpace: {0}", TypeHelper.toHexString(header.getHeader().colorSpace)));
				}
			}
		}
		else
		{
			// 'B2A0' plus the intent
			a2b = header.getTag(TypeHelper.toInt(TypeHelper.toLong(1110589744L, 10) + TypeHelper.toLong((long) searchIntent, 10), 10));
			if (a2b == null)
			{
				a2b = header.getTag(1110589744);
			}
			if (a2b != null)
			{
				switch (header.getHeader().pcs)
				{
					case 1281450528: // 'Lab '
					case 1482250784: // 'XYZ '
						result = TransformFactory.create(1, a2b);
						break;

					default:
						throw new NotSupportedException(StringUtils.format("Wrong ColorSpace: {0}", TypeHelper.toHexString(header.getHeader().pcs)));
				}
			}
		}

		// With no tag in either direction, only GRAY and RGB profiles get a tag-less transform;
		// any other space throws ClutTransformException.
		if (a2b == null)
		{
			switch (header.getHeader().colorSpace)
			{
				case 1196573017: // 'GRAY'
					result = TransformFactory.create(6, null);
					break;

				case 1380401696: // 'RGB '
					result = TransformFactory.create(0, null);
					break;

				default:
					throw new ClutTransformException();
			}
		}

		// Guards against TransformFactory returning null.
		if (result == null) throw new ProfileTagCollection();

		// The intent is stored as transformType, which prepare switches on.
		result.initialize(header, inverse, intent);

		return result;
	}

	public abstract void apply(float[] color);

	/**
	 * Only intents 0 and 3 set up adaptation; other intents leave adapted false, so both apply
	 * hooks do nothing. Each call recomputes from the constants or the tag, so calling it twice
	 * doesn't compound the scaling.
	 */
	public void prepare()
	{
		switch (this.transformType)
		{
			case 0:
				// Profiles older than version 4.0
				if (TypeHelper.toLong(this.header.getHeader().version, 10) < 67108864L)
				{
					this.adapted = true;
					this.scale[0] = 0.9965153f;
					this.scale[1] = 0.9965269f;
					this.scale[2] = 0.9965208f;
					this.offset[0] = 0.0016800256f;
					this.offset[1] = 0.0017365766f;
					this.offset[2] = 0.0014350219f;

					// Change direction if needed
					if (!this.inverse)
					{
						this.scale[0] = 1.0f / this.scale[0];
						this.scale[1] = 1.0f / this.scale[1];
						this.scale[2] = 1.0f / this.scale[2];

						this.offset[0] = -this.offset[0] * this.scale[0];
						this.offset[1] = -this.offset[1] * this.scale[1];
						this.offset[2] = -this.offset[2] * this.scale[2];
					}
				}
				break;

			case 3:

				// Apply white point from profile ('wtpt')
				TagBase tag = this.header.getTag(2004119668);
				// Case 3 needs a white-point XyzTag and throws InvalidTagException otherwise;
				// adaptation turns on only when the white point differs from the header
				// illuminant.
				if (tag != null && TypeHelper.isInstanceOf(tag, XyzTag.class))
				{
					XyzTag white = (XyzTag) tag;
					if (XyzNumber.notEqual(white.getXyz(), this.header.getHeader().illuminant))
					{
						this.adapted = true;
						// Per-channel ratio of white point to illuminant, with zero offset. E.g.
						// 0.9642 over 0.9505 gives about 1.0144, and the forward direction uses
						// its reciprocal.
						this.scale[0] = white.getXyz().x / this.header.getHeader().illuminant.x;
						this.scale[1] = white.getXyz().y / this.header.getHeader().illuminant.y;
						this.scale[2] = white.getXyz().z / this.header.getHeader().illuminant.z;
						if (!this.inverse)
						{
							this.scale[0] = 1.0f / this.scale[0];
							this.scale[1] = 1.0f / this.scale[1];
							this.scale[2] = 1.0f / this.scale[2];
						}
						this.offset[0] = 0;
						this.offset[1] = 0;
						this.offset[2] = 0;
					}
				}
				else
				{
					throw new InvalidTagException();
				}
				break;
		}
	}

	private void initialize(ProfileParser header, boolean inverse, int transformType)
	{
		this.header = header;
		this.inverse = inverse;
		this.transformType = transformType;
	}

	protected void applyForward(float[] color)
	{
		if (this.adapted && !this.inverse)
		{
			this.applyAdaptation(color);
		}
	}

	protected void applyInverse(float[] color)
	{
		if (this.adapted && this.inverse)
		{
			this.applyAdaptation(color);
		}
	}

	/**
	 * With a Lab pcs, the colour is converted out of Lab, scaled and offset, then converted back,
	 * so the linear step never runs on Lab values. isSkipped picks between the two converter
	 * pairs, and fix is always false here.
	 */
	private void applyAdaptation(float[] color)
	{
		boolean fix = false;

		// 'Lab '
		if (this.header.getHeader().pcs == 1281450528)
		{

			if (this.isSkipped())
			{
				ColorConverter.applyLabPipeline(color, fix);
			}
			else
			{
				ColorConverter.labToRgbPipeline(color, fix);
			}
		}

		// Results below zero become 0, with no upper bound. E.g. 0.5 with scale 0.9965153 and
		// offset 0.0016800256 gives about 0.4999377.
		color[0] = ColorUtils.clampNonNegative(color[0] * this.scale[0] + this.offset[0]);
		color[1] = ColorUtils.clampNonNegative(color[1] * this.scale[1] + this.offset[1]);
		color[2] = ColorUtils.clampNonNegative(color[2] * this.scale[2] + this.offset[2]);

		if (this.header.getHeader().pcs == 1281450528)
		{
			if (this.isSkipped())
			{
				ColorConverter.applyRgbPipeline(color, fix);
			}
			else
			{
				ColorConverter.rgbToLabPipeline(color, fix);
			}
		}
	}

	public int sourceSpace()
	{
		return this.inverse ? this.header.getHeader().colorSpace : this.header.getHeader().pcs;
	}

	public int targetSpace()
	{
		return this.inverse ? this.header.getHeader().pcs : this.header.getHeader().colorSpace;
	}

	/**
	 * Throws InvalidTagException when the tag is missing or isn't a ToneCurve, so it never returns
	 * null.
	 */
	public ToneCurve getCurve(int tag)
	{
		TagBase tagBase = this.header.getTag(tag);
		if (tagBase != null && TypeHelper.isInstanceOf(tagBase, ToneCurve.class))
		{
			return (ToneCurve) tagBase;
		}

		throw new InvalidTagException();
	}

	/**
	 * Builds a 2048-entry sampled inverse: entry i holds invert(i/2047), so entry 0 is invert(0)
	 * and entry 2047 is invert(1). The source curve is prepared before invert is called on it.
	 */
	public ToneCurve getLookupTable(int tag)
	{
		ToneCurve tmp = this.getCurve(tag);
		tmp.prepare();

		CurveTag newTag = new CurveTag();
		newTag.setTable(new float[2048]);

		for (int i = 0; i < 2048; i++)
		{
			newTag.getTable()[i] = tmp.invert(i / 2047.0f);
		}

		return newTag;
	}

	public ProfileParser getProfile()
	{
		return this.header;
	}

	public boolean isInverse()
	{
		return this.inverse;
	}

	/**
	 * Always false here, so applyAdaptation uses labToRgbPipeline and rgbToLabPipeline unless a
	 * subclass overrides this.
	 */
	public boolean isSkipped()
	{
		return false;
	}
}
