/*
 * Holds a paragraph's bullet settings, where -1 (or NaN for the height) marks a value as unset, so
 * one instance can act as a partial override layered over others. Each setter writes only on a
 * real change, then notifies the owning ParagraphFormat6 and bumps a local version that getVersion
 * sums with the nested color and fill versions. The bullet font is kept as an index into a font
 * cache resolved from the nearest DocumentHolder ancestor of the context. copyFrom, applyTo,
 * fillMissingFrom, fillFrom and mergeFrom move values between formats; the apply method pushes
 * only set values, and the fill and merge methods fill only unset ones.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

final class BulletFormat2 implements Versioned, BulletSettings
{
	private byte type;
	private byte bulletHardFont;
	private byte bulletHardColor;
	/**
	 * Empty means no bullet font; otherwise the index returned by fontTable.cacheFont.
	 */
	private Nullable<Integer> fontIndex = new Nullable<Integer>();
	private float height;
	private short numberedBulletStartWith;
	private byte numberedBulletStyle;
	/**
	 * Returned by getBulletTextFormat and getFill; its linked source is what the copy, apply, fill
	 * and merge methods carry over.
	 */
	private PictureFrame2 bulletFill;
	/**
	 * Returned by getBulletFill; a color type of -1 marks it unset.
	 */
	private final SolidColorFormat colorFormat;
	private final ByteSettingsHolder charFormat;
	/**
	 * Holds the bullet character as a short, with -1 meaning unset.
	 */
	private final ShortPropertyHolder charCodeHolder;
	private FontCache2 fontTable;
	private DocumentHolder fontSource;
	
	private IChartElement context;
	/**
	 * Result of casting the context to ParagraphFormat6; every setter notifies it after a change.
	 */
	private ParagraphFormat6 owner;
	private long version;
	
	// Instance whose values are all unset (-1 or NaN); new formats start from it.
	static final BulletFormat2 DEFAULTS = new BulletFormat2();
	
	/**
	 * Context is assigned first because getFontSource, called on the last line, searches upward
	 * from it for the font cache's document.
	 */
	BulletFormat2(IChartElement context, SolidColorFormat colorFormat, PictureFrame2 bulletFill, ByteSettingsHolder charFormat, ShortPropertyHolder charCodeHolder)
	{
		this.context = context;
		this.colorFormat = colorFormat;
		this.owner = TypeHelper.asType(context, ParagraphFormat6.class);
		this.bulletFill = bulletFill;
		this.charFormat = charFormat;
		this.charCodeHolder = charCodeHolder;
		
		this.bulletHardFont = DEFAULTS.isBulletHardFont();
		this.bulletHardColor = DEFAULTS.isBulletHardColor();
		this.height = DEFAULTS.getHeight();
		this.type = DEFAULTS.getType();
		this.numberedBulletStartWith = DEFAULTS.getNumberedBulletStartWith();
		this.numberedBulletStyle = DEFAULTS.getNumberedBulletStyle();
		this.fontTable = CacheResolver.resolveCache(this.getFontSource());
	}
	
	/**
	 * Called only to build DEFAULTS; it has no context or owner, and its nested objects take this
	 * instance as parent.
	 */
	private BulletFormat2()
	{
		bulletHardFont = -1;
		bulletHardColor = -1;
		height = Float.NaN;
		type = -1;
		numberedBulletStartWith = -1;
		numberedBulletStyle = -1;
		colorFormat = new SolidColorFormat(this);
		bulletFill = new PictureFrame2(this);
		charCodeHolder = new ShortPropertyHolder(this);
		charFormat = new ByteSettingsHolder(this);
	}
	
	@Override
	public final byte getType()
	{
		return type;
	}
	
	@Override
	public final void setType(byte value)
	{
		// The equality guard keeps an unchanged value from notifying the owner or bumping the
		// version; the same pattern repeats in the other byte, short and float setters.
		if (this.type != value)
		{
			this.type = value;
			owner.notifyChanged();
			incrementVersion();
		}
	}
	
	@Override
	public final char getChar()
	{
		// A stored -1 comes back as the char 0xFFFF.
		return (char)this.getCharCodeHolder().getValue();
	}
	
	@Override
	public final void setChar(char value)
	{
		if (this.getCharCodeHolder().getValue() != (short)value)
		{
			this.getCharCodeHolder().setValue((short)value);
			owner.notifyChanged();
			incrementVersion();
		}
	}
	
	@Override
	public final FontSettings2 getBulletFont()
	{
		if (!fontIndex.hasValue())
			return null;
		
		// The index is read as an unsigned 16-bit value, so a stored -1 would look up entry 65535.
		return fontTable.getEntry(fontIndex.getValue() & 0xffff).getFont();
	}
	
	@Override
	public final void setBulletFont(FontSettings2 value)
	{
		if (value != null)
		{
			// The font is cached under the script index derived from its font name, and the
			// returned position becomes the new index.
			fontIndex = new Nullable<Integer>(fontTable.cacheFont(FontCache2.getScriptIndex(value.getFontName()), value));
		}
		else
		{
			fontIndex = new Nullable<Integer>();
		}
		
		// Unlike the other setters there is no change check, so even an unchanged or null font
		// notifies the owner and bumps the version.
		owner.notifyChanged();
		incrementVersion();
	}
	
	@Override
	public final float getHeight()
	{
		return height;
	}
	
	@Override
	public final void setHeight(float value)
	{
		// Since NaN never equals itself, setting NaN over NaN still notifies and bumps the
		// version.
		if (this.height != value)
		{
			this.height = value;
			owner.notifyChanged();
			incrementVersion();
		}
	}
	
	@Override
	public final ColorFormat getBulletFill()
	{
		return colorFormat;
	}
	
	@Override
	public final short getNumberedBulletStartWith()
	{
		return numberedBulletStartWith;
	}
	
	@Override
	public final void setNumberedBulletStartWith(short value)
	{
		if (this.numberedBulletStartWith != value)
		{
			this.numberedBulletStartWith = value;
			owner.notifyChanged();
			incrementVersion();
		}
	}
	
	@Override
	public final byte getNumberedBulletStyle()
	{
		return numberedBulletStyle;
	}
	
	@Override
	public final void setNumberedBulletStyle(byte value)
	{
		if (this.numberedBulletStyle != value)
		{
			this.numberedBulletStyle = value;
			owner.notifyChanged();
			incrementVersion();
		}
	}
	
	@Override
	public final byte isBulletHardColor()
	{
		return bulletHardColor;
	}
	
	@Override
	public final void setBulletHardColor(byte value)
	{
		if (this.bulletHardColor != value)
		{
			this.bulletHardColor = value;
			owner.notifyChanged();
			incrementVersion();
		}
	}
	
	@Override
	public final byte isBulletHardFont()
	{
		return bulletHardFont;
	}
	
	@Override
	public final void setBulletHardFont(byte value)
	{
		if (this.bulletHardFont != value)
		{
			this.bulletHardFont = value;
			owner.notifyChanged();
			incrementVersion();
		}
	}
	
	@Override
	public final LinkedObject getBulletTextFormat()
	{
		return bulletFill;
	}
	
	final ByteSettingsHolder getCharFormat()
	{
		return charFormat;
	}
	
	final ShortPropertyHolder getCharCodeHolder()
	{
		return charCodeHolder;
	}
	
	final PictureFrame2 getFill()
	{
		return bulletFill;
	}
	
	final boolean hasBulletType()
	{
		// Both 0 and -1 count as no bullet.
		return getType() != 0 && getType() != -1;
	}
	
	final boolean hasChar()
	{
		return getCharCodeHolder().getValue() != -1;
	}
	
	final DocumentHolder getFontSource()
	{
		if (fontSource == null)
		{
			// The one-element array passes the current value in and receives the found ancestor
			// back.
			DocumentHolder[] tempVar = new DocumentHolder[] { fontSource };
			OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, context, tempVar);
			fontSource = tempVar[0];
		}
		
		return fontSource;
	}
	
	/**
	 * Overwrites every field, set or not; source must also be a BulletProperties for the casts to
	 * succeed. Only setBulletFont notifies the owner; the version is bumped once more at the end.
	 */
	final void copyFrom(BulletSettings source)
	{
		this.bulletHardColor = source.isBulletHardColor();
		this.bulletHardFont = source.isBulletHardFont();
		this.getCharCodeHolder().setValue(((BulletProperties)source).getAlignInfo().getValue());
		colorFormat.copyFrom2(source.getBulletFill());
		this.setBulletFont((FontDescriptor)source.getBulletFont());
		this.height = source.getHeight();
		bulletFill.setLinkedSource(((BulletProperties)source).getBulletTextFormat());
		this.type = source.getType();
		numberedBulletStartWith = source.getNumberedBulletStartWith();
		this.numberedBulletStyle = source.getNumberedBulletStyle();
		incrementVersion();
	}
	
	final boolean isEqualTo(BulletSettings source)
	{
		// Fonts and fills match when both are null or equal; heights go through
		// ArrayHelper.floatEquals rather than ==.
		return this.type == source.getType() && this.bulletHardFont == source.isBulletHardFont() && this.bulletHardColor == source.isBulletHardColor() && this.getCharCodeHolder().getValue() == ((BulletProperties)source).getAlignInfo().getValue() && ((this.getBulletFont() != null && this.getBulletFont().equals(source.getBulletFont())) || (this.getBulletFont() == null && source.getBulletFont() == null)) && ArrayHelper.floatEquals(this.height, source.getHeight()) && ((colorFormat != null && colorFormat.equals(source.getBulletFill())) || (colorFormat == null && source.getBulletFill() == null)) && this.numberedBulletStartWith == source.getNumberedBulletStartWith() && this.numberedBulletStyle == source.getNumberedBulletStyle();
	}
	
	/**
	 * Pushes only the values set here through the destination's own setters, so unset fields leave
	 * the destination's values alone. The character goes into the destination's align info, and
	 * the linked fill is attached to its indent info.
	 */
	final void applyTo(BulletSettings destination)
	{
		if (this.type != -1)
		{
			destination.setType(this.type);
		}
		if (this.bulletHardFont != -1)
		{
			destination.setBulletHardFont(this.bulletHardFont);
		}
		if (this.bulletHardColor != -1)
		{
			destination.setBulletHardColor(this.bulletHardColor);
		}
		if (this.getCharCodeHolder().getValue() != -1)
		{
			((BulletProperties)destination).getAlignInfo().setValue(this.getCharCodeHolder().getValue());
		}
		
		if (this.getBulletFont() != null)
		{
			destination.setBulletFont(this.getBulletFont());
		}
		if (!DoubleUtils.isNaN(this.height))
		{
			destination.setHeight(this.height);
		}
		if (this.colorFormat.getColorType() != -1)
		{
			((SolidColorFormat)destination.getBulletFill()).copyFrom2((ColorFormat)this.colorFormat);
		}
		if (this.numberedBulletStartWith != -1)
		{
			destination.setNumberedBulletStartWith(this.numberedBulletStartWith);
		}
		if (this.numberedBulletStyle != -1)
		{
			destination.setNumberedBulletStyle(this.numberedBulletStyle);
		}
		if (this.bulletFill.getLinkedSource() != null)
		{
			((BulletProperties)destination).getIndentInfo().setLinkedSource(this.bulletFill);
		}
	}
	
	/**
	 * Fills only unset fields from source, writing fields directly so nothing notifies or bumps
	 * the version except a font set through setBulletFont.
	 */
	final void fillMissingFrom(BulletSettings source)
	{
		if (type == -1)
		{
			type = source.getType();
		}
		if (bulletHardFont == -1)
		{
			bulletHardFont = source.isBulletHardFont();
		}
		if (bulletHardColor == -1)
		{
			bulletHardColor = source.isBulletHardColor();
		}
		if (this.getCharCodeHolder().getValue() == -1)
		{
			this.getCharCodeHolder().setValue(((BulletProperties)source).getAlignInfo().getValue());
		}
		
		if (this.getBulletFont() == null)
		{
			this.setBulletFont((FontDescriptor)source.getBulletFont());
		}
		if (DoubleUtils.isNaN(height))
		{
			height = source.getHeight();
		}
		if (colorFormat.getColorType() == -1)
		{
			colorFormat.copyFrom2(source.getBulletFill());
		}
		if (numberedBulletStartWith == -1)
		{
			numberedBulletStartWith = source.getNumberedBulletStartWith();
		}
		if (numberedBulletStyle == -1)
		{
			numberedBulletStyle = source.getNumberedBulletStyle();
		}
		if (this.getBulletTextFormat().getLinkedSource() == null)
		{
			this.getFill().setLinkedSource(((BulletProperties)source).getBulletTextFormat());
		}
	}
	
	/**
	 * Like fillMissingFrom but from a ListDocument: the hard-font and hard-color flags and the
	 * linked fill are left alone, and the list's color is converted with ArgbColor.fromColor.
	 */
	final void fillFrom(ListDocument list)
	{
		if (type == -1)
		{
			type = list.getType();
		}
		if (this.getCharCodeHolder().getValue() == -1)
		{
			this.getCharCodeHolder().setValue((short)list.getChar());
		}
		if (this.getBulletFont() == null)
		{
			this.setBulletFont((FontDescriptor)list.getBulletFont());
		}
		if (DoubleUtils.isNaN(height))
		{
			height = list.getHeight();
		}
		if (colorFormat.getColorType() == -1)
		{
			colorFormat.copyFrom2(ArgbColor.fromColor(list.getColor()));
		}
		if (numberedBulletStartWith == -1)
		{
			this.numberedBulletStartWith = list.getNumberedBulletStartWith();
		}
		if (numberedBulletStyle == -1)
		{
			numberedBulletStyle = list.getNumberedBulletStyle();
		}
	}
	
	/**
	 * For each unset field, first's value wins when set; when only second has one, a fixed value
	 * is used instead of second's. Example: first type -1 and second type 3 gives type 0, while
	 * both -1 leave it -1. numberedBulletStyle has no such fallback.
	 */
	final void mergeFrom(BulletSettings first, BulletSettings second)
	{
		if (type == -1)
		{
			if (first.getType() != -1)
			{
				type = first.getType();
			}
			else if (second.getType() != -1)
			{
				type = 0;
			}
		}
		if (bulletHardFont == -1)
		{
			if (first.isBulletHardFont() != -1)
			{
				bulletHardFont = first.isBulletHardFont();
			}
			else if (second.isBulletHardFont() != -1)
			{
				bulletHardFont = 0;
			}
		}
		if (bulletHardColor == -1)
		{
			if (first.isBulletHardColor() != -1)
			{
				bulletHardColor = first.isBulletHardColor();
			}
			else if (second.isBulletHardColor() != -1)
			{
				bulletHardColor = 0;
			}
		}
		if (this.getCharCodeHolder().getValue() == -1)
		{
			if (((BulletProperties)first).getAlignInfo().getValue() != -1)
			{
				this.getCharCodeHolder().setValue(((BulletProperties)first).getAlignInfo().getValue());
			}
			else if (((BulletProperties)second).getAlignInfo().getValue() != -1)
			{
				// Char fallback when only second has a character.
				this.getCharCodeHolder().setValue((short)8224);
			}
		}
		
		if (this.getBulletFont() == null)
		{
			if (first.getBulletFont() != null)
			{
				this.setBulletFont((FontDescriptor)first.getBulletFont());
			}
			else if (second.getBulletFont() != null)
			{
				// Font fallback when only second has a font.
				this.setBulletFont(FontDescriptor.DEFAULT);
			}
		}
		if (DoubleUtils.isNaN(height))
		{
			if (!DoubleUtils.isNaN(first.getHeight()))
			{
				height = first.getHeight();
			}
			else if (!DoubleUtils.isNaN(second.getHeight()))
			{
				// Height fallback when only second has a height.
				height = 100;
			}
		}
		if (colorFormat.getColorType() == -1)
		{
			if (first.getBulletFill().getColorType() != -1)
			{
				colorFormat.copyFrom2(first.getBulletFill());
			}
			else if (second.getBulletFill().getColorType() != -1)
			{
				// Color fallback when only second has a fill color.
				colorFormat.setPresetColor(7);
			}
		}
		if (numberedBulletStartWith == -1)
		{
			if (first.getNumberedBulletStartWith() != -1)
			{
				numberedBulletStartWith = first.getNumberedBulletStartWith();
			}
			else if (second.getNumberedBulletStartWith() != -1)
			{
				numberedBulletStartWith = 1;
			}
		}
		if (numberedBulletStyle == -1)
		{
			if (first.getNumberedBulletStyle() != -1)
			{
				numberedBulletStyle = first.getNumberedBulletStyle();
			}
		}
		if (this.getBulletTextFormat().getLinkedSource() == null)
		{
			if (((BulletProperties)first).getBulletTextFormat().getLinkedSource() != null)
			{
				this.getFill().setLinkedSource(((BulletProperties)first).getBulletTextFormat());
			}
			else if (((BulletProperties)second).getBulletTextFormat().getLinkedSource() != null)
			{
				// When only second has a linked fill, the link stays null.
				this.getFill().setLinkedSource(null);
			}
		}
	}
	
	// Own version plus the nested formats' versions, each step wrapped to 32 bits.
	@Override
	public final long getVersion()
	{
		// Example: version 0xFFFFFFFF plus color version 1 wraps to 0, then plus fill version 2
		// gives 2.
		return ((version & 0xffffffffL) + (colorFormat.getVersion() & 0xffffffffL) & 0xffffffffL) + (bulletFill.getVersion() & 0xffffffffL) & 0xffffffffL;
	}
	
	private void incrementVersion()
	{
		version += 1;
	}
	
	@Override
	public final IChartElement getContext()
	{
		return context;
	}
	
	@Override
	public String toString()
	{
		return StringUtils.concatAll("BulletFormat: ", EnumUtils.formatEnum(BulletType.class, type));
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Anything that is not a BulletSettings is unequal.
		BulletSettings other = TypeHelper.asType(obj, BulletSettings.class);
		if (other == null)
		{
			return false;
		}
		
		if (TypeHelper.isType(other, BulletFormat2.class))
		{
			// Char-format bytes are compared unsigned and only when both sides hold one; the
			// character codes must always match.
			if ((getCharFormat().getByteValues().hasValue() && ((BulletFormat2)other).getCharFormat().getByteValues().hasValue() && (((Byte)getCharFormat().getByteValues().getValueOrDefault(byte.class)).byteValue() & 0xff) != (((Byte)((BulletFormat2)other).getCharFormat().getByteValues().getValueOrDefault(byte.class)).byteValue() & 0xff)) || getCharCodeHolder().getValue() != ((BulletFormat2)other).getCharCodeHolder().getValue())
			{
				return false;
			}
		}
		else if (TypeHelper.isType(other, BulletProperties.class))
		{
			// For a BulletProperties, the char format is compared with its spacing info and the
			// character with its align info.
			if ((getCharFormat().getByteValues().hasValue() && ((BulletProperties)other).getSpacingInfo().getByteValues().hasValue() && (((Byte)getCharFormat().getByteValues().getValueOrDefault(byte.class)).byteValue() & 0xff) != (((Byte)((BulletProperties)other).getSpacingInfo().getByteValues().getValueOrDefault(byte.class)).byteValue() & 0xff)) || getCharCodeHolder().getValue() != ((BulletProperties)other).getAlignInfo().getValue())
			{
				return false;
			}
		}
		
		// The remaining fields are compared the same way whatever the other's concrete type.
		return ArrayHelper.valuesEqual(this.getType(), other.getType()) && ArrayHelper.valuesEqual(this.isBulletHardColor(), other.isBulletHardColor()) && ArrayHelper.valuesEqual(this.isBulletHardFont(), other.isBulletHardFont()) && ArrayHelper.floatEquals(this.getHeight(), other.getHeight()) && ArrayHelper.valuesEqual(this.getNumberedBulletStartWith(), other.getNumberedBulletStartWith()) && ArrayHelper.valuesEqual(this.getNumberedBulletStyle(), other.getNumberedBulletStyle()) && ArrayHelper.objectEquals(this.getBulletFont(), other.getBulletFont()) && ArrayHelper.objectEquals(this.getBulletFill(), other.getBulletFill());
	}
	
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
}
