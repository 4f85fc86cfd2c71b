/*
 * Holds the shared state for writing a presentation into a PowerPoint binary document: lookup
 * maps, shape lists, the current drawing record and several counters. allocateShapeId adds a
 * running counter to a base that advanceOffset raises in 0x400 steps. Each allocation updates the
 * drawing record set by setFill, the file drawing group and the matching id entry. setGeometry
 * matches a shape's geometry code and adjust values against a static byte table, which each
 * instance parses into geomTable. The header and footer queries read the slide source of the first
 * shape list entry.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.binary.records.DrawingContainer;
import com.belvovio.signature.internal.binary.records.DrawingGroupRecord;
import com.belvovio.signature.internal.binary.records.DrawingIdEntry;
import com.belvovio.signature.internal.binary.records.GradientFillAtom;
import com.belvovio.signature.internal.binary.records.OptionsContainer;
import com.belvovio.signature.internal.binary.records.PowerPointDocument;
import com.belvovio.signature.internal.binary.records.TextMasterStyleAtom;
import com.belvovio.signature.internal.binary.records.TextStringContainer;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IndexedName;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPackage;
import java.util.Iterator;

final class SlideRenderContext extends ShapeResources
{
	/**
	 * Public and static, so one value is shared by every instance and every caller.
	 */
	public static boolean sharedFlag = false;

	private SerializationContext2 pathBuilder;
	public final SerializationContext2 getPathBuilder()
	{
		return pathBuilder;
	}

	private final Dictionary2<BreakType, SlideWrapper> shapeMap = new Dictionary2<BreakType, SlideWrapper>();
	public final Dictionary2<BreakType, SlideWrapper> getShapeMap()
	{
		return shapeMap;
	}

	private final Dictionary2<SmartArtNode, Long> idMap = new Dictionary2<SmartArtNode, Long>();
	public final Dictionary2<SmartArtNode, Long> getIdMap()
	{
		return idMap;
	}

	private ThemeInfo theme;
	public final ThemeInfo getTheme()
	{
		return theme;
	}
	public final void setTheme(ThemeInfo value)
	{
		theme = value;
	}

	private TextMasterStyleAtom[] effects;
	public final TextMasterStyleAtom[] getEffects()
	{
		return effects;
	}
	public final void setEffects(TextMasterStyleAtom[] value)
	{
		effects = value;
	}

	private DrawingGroupRecord fill;
	public final DrawingGroupRecord getFill()
	{
		return fill;
	}
	public final void setFill(DrawingGroupRecord value)
	{
		fill = value;
	}

	public final DrawingContainer getDrawingGroup()
	{
		return getDocument().getDocumentContainer().getDrawingContainer();
	}

	private Dictionary2<OptionsContainer, Slide2> styleMap;
	public final Dictionary2<OptionsContainer, Slide2> getStyleMap()
	{
		return styleMap;
	}

	private boolean isBlocked;
	public final boolean isBlocked()
	{
		return isBlocked;
	}
	public final void setBlocked(boolean value)
	{
		isBlocked = value;
	}

	private int finalCount;

	/**
	 * Pre-incremented, so the first id is 1; nextByteId and nextSuperIndex count the same way.
	 */
	public final int nextFinalId()
	{
		return ++finalCount;
	}

	private int byteCount;

	public final int nextByteId()
	{
		return ++byteCount;
	}

	private final Dictionary2<Long, Long> rbMap = new Dictionary2<Long, Long>();
	public final Dictionary2<Long, Long> getRbMap()
	{
		return rbMap;
	}

	private TextStringContainer textBody;
	public final TextStringContainer getTextBody()
	{
		return textBody;
	}
	public final void setTextBody(TextStringContainer value)
	{
		textBody = value;
	}

	private GenericList<SlideWrapper> shapeList;
	final GenericList<SlideWrapper> getShapeList()
	{
		return shapeList;
	}
	private GenericList<SlideWrapper> pendingList;
	final GenericList<SlideWrapper> getPendingList()
	{
		return pendingList;
	}
	private GenericList<SlideWrapper> deferredList;
	final GenericList<SlideWrapper> getDeferredList()
	{
		return deferredList;
	}

	private long offset = 0;
	/**
	 * Each shape id is baseId + nextShapeId, masked to 32 bits. nextShapeId starts at 1 and is
	 * never reset, so ids keep rising when advanceOffset moves baseId.
	 */
	private long nextShapeId = 1;
	private long baseId = 0;
	private ColorFormat2 fontContext;
	private int superCount;

	SlideRenderContext(PowerPointDocument document, Presentation2 presentation)
	{
		super(document, presentation);

        styleMap = new Dictionary2<OptionsContainer, Slide2>();
        shapeList = new GenericList<SlideWrapper>();
        pendingList = new GenericList<SlideWrapper>();
        deferredList = new GenericList<SlideWrapper>();
        effects = null;
        isBlocked = false;
        finalCount = 0;
        byteCount = 0;

        // Checks the source stored by the base constructor before the serialization context is
        // built from it.
        if (this.getSource() == null)
		{
            throw new ArgumentNullException2();
		}
		PresentationPackage pkg = new PresentationPackage();
		pathBuilder = new SerializationContext2(pkg, this.getSource(), new ClonablePortion());
		geomTable = buildGeomTable();
	}

	private long[] geomTable;

	/**
	 * Entries vary in length: a code byte, then a header byte whose low four bits count the
	 * parameter bytes and whose 0x10 bit is a flag, then the parameters. buildGeomTable and
	 * applyGeom parse it this way.
	 */
	private static byte[] geomData =
	{
		(byte)0x0, (byte)0x02, (byte)0x0F, (byte)0x10, (byte)0x00, (byte)0x02, (byte)0x0D, (byte)0x0E, (byte)0x01, (byte)0x15, (byte)0x01, (byte)0x02,
		(byte)0x07, (byte)0x09, (byte)0x08, (byte)0x01, (byte)0x02, (byte)0x0D, (byte)0x13, (byte)0x01, (byte)0x02, (byte)0x0D, (byte)0x0E, (byte)0x01,
		(byte)0x02, (byte)0x0D, (byte)0x15, (byte)0x01, (byte)0x02, (byte)0x0D, (byte)0x17, (byte)0x01, (byte)0x02, (byte)0x0D, (byte)0x14, (byte)0x01,
		(byte)0x02, (byte)0x0D, (byte)0x12, (byte)0x02, (byte)0x15, (byte)0x03, (byte)0x04, (byte)0x07, (byte)0x09, (byte)0x08, (byte)0x02, (byte)0x12,
		(byte)0x03, (byte)0x04, (byte)0x07, (byte)0x01, (byte)0x0D, (byte)0x08, (byte)0x03, (byte)0x0D, (byte)0x0E, (byte)0x0E, (byte)0x08, (byte)0x03,
		(byte)0x0D, (byte)0x0E, (byte)0x14, (byte)0x08, (byte)0x03, (byte)0x0D, (byte)0x14, (byte)0x0E, (byte)0x08, (byte)0x03, (byte)0x0D, (byte)0x0E,
		(byte)0x16, (byte)0x08, (byte)0x03, (byte)0x0D, (byte)0x16, (byte)0x0E, (byte)0x08, (byte)0x03, (byte)0x0D, (byte)0x0E, (byte)0x13, (byte)0x08,
		(byte)0x03, (byte)0x0D, (byte)0x13, (byte)0x0E, (byte)0x08, (byte)0x03, (byte)0x0D, (byte)0x0E, (byte)0x18, (byte)0x08, (byte)0x03, (byte)0x0D,
		(byte)0x18, (byte)0x0E, (byte)0x08, (byte)0x03, (byte)0x0D, (byte)0x16, (byte)0x12, (byte)0x08, (byte)0x03, (byte)0x0D, (byte)0x13, (byte)0x13,
		(byte)0x09, (byte)0x03, (byte)0x0D, (byte)0x0E, (byte)0x13, (byte)0x09, (byte)0x03, (byte)0x0D, (byte)0x13, (byte)0x0E, (byte)0x0A, (byte)0x04,
		(byte)0x0D, (byte)0x0E, (byte)0x13, (byte)0x13, (byte)0x0A, (byte)0x04, (byte)0x0D, (byte)0x13, (byte)0x13, (byte)0x13, (byte)0x0B, (byte)0x04,
		(byte)0x0D, (byte)0x13, (byte)0x13, (byte)0x13, (byte)0x0B, (byte)0x04, (byte)0x0D, (byte)0x13, (byte)0x13, (byte)0x0E, (byte)0x0D, (byte)0x04,
		(byte)0x0D, (byte)0x13, (byte)0x13, (byte)0x0E, (byte)0x0E, (byte)0x05, (byte)0x0D, (byte)0x13, (byte)0x13, (byte)0x13, (byte)0x13, (byte)0x0F,
		(byte)0x01, (byte)0x13, (byte)0x10, (byte)0x02, (byte)0x0D, (byte)0x0E, (byte)0x10, (byte)0x05, (byte)0x0D, (byte)0x0E, (byte)0x13, (byte)0x0E,
		(byte)0x13, (byte)0x10, (byte)0x03, (byte)0x0D, (byte)0x13, (byte)0x0E, (byte)0x11, (byte)0x02, (byte)0x11, (byte)0x12, (byte)0x12, (byte)0x03,
		(byte)0x11, (byte)0x12, (byte)0x14
	};

	/**
	 * Maps the low byte n of the value to bit n-1, and 0 to no bit. Example: 1 gives 1, 2 gives 2,
	 * 3 gives 1 << 2 = 4. Because the shift is on an int, n above 32 shifts by (n-1) modulo 32.
	 */
	private static long toBitMask(int value)
	{
		if (value == 0)
		{
			return 0;
		}
		int tmp = ((byte)value & 0xFF) - 1;
		if (tmp > 0)
		{
            return (1 << tmp) & 0xFFFFFFFFL;
		}
		else
		{
			return 1;
		}
	}

	private static long[] buildGeomTable()
	{
		GenericList<Long> geoms = new GenericList<Long>();
		long mask, index = 0;
		int hdr, len;

		len = geomData.length;
		// The step skips the code byte, the header byte and the parameter count held in the
		// header's low four bits.
		for (int i = 0; i < len; i += 2 + (geomData[i + 1] & 0xFF & 0xF))
		{
			// Shifting the header's 0x10 bit left by 27 puts it on bit 31 (0x80000000), the same
			// bit setGeometry sets for flag.
			mask = (long)(geomData[i + 1] & 0xFF & 0x10) << 27; // Type bit and param length
            hdr = geomData[i + 1] & 0xFF & 0xF;
			for (int j = 0; j < hdr; j++)
			{
				mask |= toBitMask(geomData[i + 2 + j] & 0xFF);
			}
			geoms.addItem(mask);
			// Each entry adds two longs: its mask, then its code plus its ordinal in bits 16 and
			// up. Example: code 5 at ordinal 3 gives 0x30005. setGeometry gets the ordinal back
			// with >> 16 and the code with & 0xFFFF.
			geoms.addItem((geomData[i] & 0xFF) + (index << 16));
			index++;
		}

		return ArrayHelper.listToLongArray(geoms);
	}

    private long computeMask(GradientFillAtom adjust)
	{
		long mask = 0;

		// All eight adjust slots are read, so the adjust array must hold at least eight values.
		for (int i = 0; i < 8; i++)
		{
			mask |= toBitMask(adjust.getAdjustValues()[i]);
		}
		return mask;
	}

	/**
	 * wrapper is an entry's byte offset in geomData, not its ordinal. Only the first hdr adjust
	 * slots are overwritten; the rest keep their values.
	 */
	private void applyGeom(GradientFillAtom adjust, int wrapper)
	{
		int hdr = geomData[wrapper + 1] & 0xFF & 0xF;
		for (int i = 0; i < hdr; i++)
		{
			adjust.getAdjustValues()[i] = (int)(geomData[wrapper + 2 + i] & 0xFF);
		}
	}

	final boolean hasAdjust(GradientFillAtom adjust)
	{
		for (int i = 0; i < 8; i++)
		{
			if (adjust.getAdjustValues()[i] != (char)0)
			{
				return true;
			}
		}
		return false;
	}

    final void setGeometry(GradientFillAtom adjust, boolean flag)
	{
        boolean hasAdj = hasAdjust(adjust);
        // With no adjust values, geometry code 0x10 is left as it is.
        if (hasAdj == false && adjust.getGeom() == 0x10)
		{
			return;
		}
		if (hasAdj == false)
		{
			// Without adjust values, the first entry whose code equals the current geometry and
			// whose 0x10 header bit matches flag supplies the adjust values.
			long recType = 0;
			int length = geomData.length;
			long index = 0;
			for (index = 0; index < length; index += (2 + (geomData[(int)index + 1] & 0xFF)) & 0xF)
			{
				//Native types conversion.
				recType = geomData[(int)index];
				recType = recType & 0xFF;
				if (recType == adjust.getGeom() && flag == ((geomData[(int)index + 1] & 0xFF & 0x10) != 0))
				{
					applyGeom(adjust, (int)index);
					break;
				}
			}
			// index stays below length only when the loop ends at the break, so reaching the end
			// means no entry matched.
			if (index >= length)
			{
				throw new NotImplementedException("Have no matched Geom type for SlideAtom!");
			}
		}
		else
		{
			// With adjust values, an entry qualifies when its mask holds every bit of this mask,
			// and the entries with the fewest extra bits are kept. Example: mask 0b0110 is covered
			// by 0b0111 and by 0b1110, each at distance 1, but not by 0b0101.
			long mask = (flag ? 0x80000000L : 0x0) | computeMask(adjust);
			int len = geomTable.length >> 1;
			GenericList<Long> matches = new GenericList<Long>();
			long dist, minDist = 0x20;

			for (int i = 0; i < len; i++)
			{
				long geom = geomTable[(i << 1) + 0];
				if ((~geom & mask) == 0)
				{
					dist = ArrayHelper.bitCount(geom ^ mask);
					// A strictly smaller distance drops the earlier candidates. The start value
					// 0x20 is at least any bit count of these 32-bit masks, so the first entry
					// that qualifies is always kept.
					if (minDist > dist)
					{
						matches = new GenericList<Long>();
						minDist = dist;
					}
					if (dist <= minDist)
					{
						matches.addItem(geomTable[(i << 1) + 1]);
					}
				}
			}

			// 0xFFFF means no entry is chosen; when nothing qualified it stays that way and the
			// atom is left unchanged.
			long match = 0xFFFFL;
			// a single match is taken as is
			if (matches.size() == 1)
			{
				match = (matches.get_Item(0) >> 16) & 0xFFFFL;
				adjust.setGeom((int)(matches.get_Item(0) & 0xFFFF));
			}
			// Among ties, the entry whose code equals the current geometry is used. If none does,
			// the geometry is reset to 0x10 and all eight adjust values are cleared.
			if (matches.size() > 1)
			{
				for (int i = 0; i < matches.size(); i++)
				{
					if ((matches.get_Item(i) & 0xFFFF) == (adjust.getGeom() & 0xFFFFFFFFL))
					{
						match = (matches.get_Item(i) >> 16) & 0xFFFF;
						break;
					}
				}
				if (match == 0xFFFF)
				{
					adjust.setGeom(0x10);
					for (int i = 0; i < 8; i++)
					{
						adjust.getAdjustValues()[i] = 0;
					}
					return;
				}
			}

			if (match < 0xFFFF)
			{
				int wrapper = 0;
				// Turns the entry ordinal back into a byte offset by stepping over that many
				// entries from the start.
				for (long i = match; i > 0; i--)
				{
					wrapper += (int)(2 + (geomData[wrapper + 1] & 0xFF)) & 0xF;
				}
				applyGeom(adjust, wrapper);
			}
		}
	}

	/**
	 * Searches the file drawing group's id entries in order and throws ArgumentException2 when
	 * none has the given drawing id. The finally block disposes the iterator if it implements
	 * Disposable, also when an exception is thrown.
	 */
	public final DrawingIdEntry findRecordById(long drawingId)
	{
		DrawingIdEntry result = null;
		Iterator iterator = getDrawingGroup().getFileDrawingGroup().getLevels().getIterator();
		try
		{
			while (iterator.hasNext())
			{
				DrawingIdEntry entry = (DrawingIdEntry)iterator.next();
				if (entry.getDrawingId() == drawingId)
				{
					result = entry;
					break;
				}
			}
		}
		finally
		{
			if (TypeHelper.implementsInterface(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		if (result == null)
		{
			throw new ArgumentException2("There is no OfficeArtIDCL record for specified drawing ID.");
		}
		return result;
	}

	public final long createDrawingRecord()
	{
		// The new id is the entry count plus one, for example 4 when three entries exist, and the
		// drawing count is raised by one for the appended entry.
		long entryId = (getDocument().getDocumentContainer().getDrawingContainer().getFileDrawingGroup().getLevels().size()) + 1;
		getDocument().getDocumentContainer().getDrawingContainer().getFileDrawingGroup().setDrawingCount(getDocument().getDocumentContainer().getDrawingContainer().getFileDrawingGroup().getDrawingCount() + 1);
		DrawingIdEntry entry = new DrawingIdEntry(entryId, 0);
		getDocument().getDocumentContainer().getDrawingContainer().getFileDrawingGroup().getLevels().addItem(entry);
		return entryId;
	}

	/**
	 * Requires setFill to have been called and an id entry to exist for fill's drawing id, since
	 * findRecordById throws otherwise. Example: baseId 0x400 and nextShapeId 1 give id 0x401,
	 * spidMax 0x402 and cspidCur 2.
	 */
	final long allocateShapeId(boolean inDesign)
	{
		long shapeId = (nextShapeId + baseId) & 0xFFFFFFFFL;
		nextShapeId++;

		// Only design-time allocations raise the shape and saved shape counts; the last id and
		// spidMax are updated on every call.
		if (inDesign)
		{
			fill.setShapeCount(fill.getShapeCount() + 1);
			getDocument().getDocumentContainer().getDrawingContainer().getFileDrawingGroup().setSavedShapeCount(getDocument().getDocumentContainer().getDrawingContainer().getFileDrawingGroup().getSavedShapeCount() + 1);
		}

		fill.setLastShapeId(shapeId);
		getDocument().getDocumentContainer().getDrawingContainer().getFileDrawingGroup().setSpidMax((shapeId + 1) & 0xFFFFFFFFL);
		// The lookup uses only the low 16 bits of the drawing id.
		findRecordById(fill.getDrawingId() & 0xFFFF).setCspidCur(nextShapeId);

		return shapeId;
	}

	/**
	 * Raises baseId in 0x400 steps until it exceeds the current next id. Example: baseId 0x400
	 * with nextShapeId 0x401 gives current 0x801, so baseId becomes 0xC00.
	 */
	final void advanceOffset()
	{
		long current = baseId + nextShapeId;

		do
		{
			baseId += 0x400;
		} while (baseId <= current);
	}

	final void addTextRun(String text, int handlerKind)
	{
		// Does nothing when no theme or theme name index is set.
		if (getTheme() == null || getTheme().getNameIndex() == null)
		{
			return;
		}

		new IndexedName(text, handlerKind).accept(getTheme().getNameIndex());
	}

	/**
	 * resolveFontName resolves nothing until this has stored a color format.
	 */
	final void setFontContext(BreakType breakType) {
		fontContext = breakType.getColorFormat();
	}

	/**
	 * With no font context the input is returned unchanged, even when it is null. When fontName is
	 * not empty, names starting with +mn or +mj are looked up in the minor or major font of the
	 * context's scheme. Otherwise the font resolves against the context, and if that also yields
	 * null the input is returned.
	 */
	final FontSettings2 resolveFontName(FontSettings2 fontData, String fontName)
	{
		FontDescriptor font;

		if (fontContext == null)
		{
			return fontData;
		}

		if (fontData == null)
		{
			return null;
		}

		font = null;

		if (!StringUtils.isNullOrEmpty(fontName) && StringUtils.startsWith(fontData.getFontName(), "+"))
		{
			String tmpFontName = null;
			if (StringUtils.startsWith(fontData.getFontName(), "+mn"))
			{
				tmpFontName = ((StyleSet)fontContext.getSchemeColor().getMinorFont()).resolveProperty(fontName);
			}
			if (StringUtils.startsWith(fontData.getFontName(), "+mj"))
			{
				tmpFontName = ((StyleSet)fontContext.getSchemeColor().getMajorFont()).resolveProperty(fontName);
			}
			if (tmpFontName != null)
			{
				font = new FontDescriptor(tmpFontName);
			}
		}

		if (font == null)
		{
			// The cast requires fontData to be a FontDescriptor.
			font = ((FontDescriptor)fontData).resolveFont(fontContext);
		}

		if (font == null)
		{
			return fontData;
		}

		return (FontSettings2)font;
	}

	final int nextSuperIndex()
	{
		superCount++;
		return superCount;
	}

	final boolean isSupported()
	{
		return true;
	}

	final boolean isUnsupported()
	{
		return false;
	}

	final boolean hasDateTimeVisible()
	{
		if (getHeaderFooter() != null)
		{
            // Shown only when the atom records a date and the manager also marks it visible; the
            // footer and slide number checks use the same rule.
            return getHeaderFooter().getHeadersFootersContainer().getAtom().hasDate() && getHeaderFooter().getHeaderFooterManager().isDateTimeVisible();
        }
		return false;
	}

	final boolean hasHeaderFooter()
	{
		if (getHeaderFooter() != null)
		{
			return getHeaderFooter().getTextSettings().hasHeader();
		}
		return false;
	}

	final String getHeaderText()
	{
		if (getHeaderFooter() != null)
		{
			return getHeaderFooter().getTextSettings().getHeaderText();
		}
		return StringUtils.Empty;
	}

	final boolean hasFooterVisible()
	{
		if (getHeaderFooter() != null)
		{
            return getHeaderFooter().getHeadersFootersContainer().getAtom().hasFooter() && getHeaderFooter().getHeaderFooterManager().isFooterVisible();
        }
		return false;
	}

	final String getFooterText()
	{
		if (getHeaderFooter() != null)
		{
			return getHeaderFooter().getTextSettings().getFooterText();
		}
		return StringUtils.Empty;
	}

	final boolean hasSlideNumber()
	{
		if (getHeaderFooter() != null)
		{
            return getHeaderFooter().getHeadersFootersContainer().getAtom().hasSlideNumber() && getHeaderFooter().getHeaderFooterManager().isSlideNumberVisible();
        }
		return false;
	}

	/**
	 * Checks only the first shape list entry. Returns null when the list is empty or the entry's
	 * slide source is not a LayoutCollection, so each header and footer query answers false or an
	 * empty string.
	 */
	private LayoutCollection getHeaderFooter()
	{
		if (getShapeList().size() > 0 && TypeHelper.isInstance(getShapeList().get_Item(0).getSlideSource(), LayoutCollection.class))
		{
			return (LayoutCollection)getShapeList().get_Item(0).getSlideSource();
		}
		return null;
	}
}
