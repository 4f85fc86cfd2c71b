/*
 * Static helpers for layout and rendering: two passes that reconcile table column widths with
 * cells spanning several columns, tiling of a shape's rendered fill across a row area, index-pair
 * generation for fixed-width blocks, page-size aggregation, binary reading and writing of borders,
 * and construction of zigzag path shapes. Sizes and points travel packed in a long, with the width
 * or x stored as float bits in the low 32 bits. Borders come in a four-byte palette layout and an
 * eight-byte colour layout, and each reader consumes exactly the bytes its matching writer emits,
 * nil borders included. The methods are static and share no state.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PathCurve;
import java.util.ArrayList;
import java.util.Iterator;

class ShapeUtils implements ContentWriter2
{
	// raises the fixed widths of the columns so that the cells spanning several columns
	// and ending at a column fit into the columns they cover
	private static void adjustRowWidths(BoolOperand[] tableTDs, ArrayList[] cellTDs)
	{
		// widthAdd[k] is the sum of the fixed widths of columns 0 to k-1, and spanAdd[k] counts
		// how many of those have a fixed width of zero; both arrays are one longer than the
		// columns so slot i+1 can be filled after column i.
		int[] widthAdd = new int[tableTDs.length + 1];
		int[] spanAdd = new int[tableTDs.length + 1];

		for (int i = 0; i < tableTDs.length; i++)
		{
			int x = widthAdd[i];
			int span = spanAdd[i];

			BoolOperand cell = tableTDs[i];

			Iterable<BoolOperand> list;
			if ((list = cellTDs[i]) != null)
			{
				for (BoolOperand child : list)
				{
					BoolOperand childTD;
					// Each cell in cellTDs[i] is treated as ending at column i, so first is its
					// first column; a span of 3 at i = 2 gives first = 0.
					int first = i + 1 - (childTD = child).getSpan();
					int firstSpan;
					// spanAdd never decreases, so spanAdd[first] < span means a zero-width column
					// lies between first and i-1, and such a cell leaves column i unchanged.
					if ((firstSpan = spanAdd[first]) < span)
						continue;

					// delta is what the cell still needs beyond the fixed widths of columns first
					// to i-1; fixed widths 30 and 40 before a 100-wide cell give 100 - 70 = 30, so
					// column i is raised to at least 30.
					int delta = childTD.getFixedWidth() - (x - widthAdd[first]);
					cell.setFixedWidth(Math.max(cell.getFixedWidth(), delta));
				}
			}

			// Uses the possibly raised width of column i, so cells ending at later columns see it
			// in the prefix sums.
			spanAdd[i + 1] = span + (cell.getFixedWidth() == 0 ? 1 : 0);
			widthAdd[i + 1] = x + cell.getFixedWidth();
		}
	}

	// distributes the widths of the cells spanning several columns between the columns they cover
	private static void distributeRowWidths(TableNode ltoBuilder, BoolOperand[] tableTDs) throws Exception
	{
		boolean rtl = ltoBuilder.getTable().isBidi();

		for (DocumentPart ltoRow = (DocumentPart)ltoBuilder.getFirstChild(); ltoRow != null;
			ltoRow = (DocumentPart)ltoRow.getNextSibling())
		{
			ltoRow.getLayout().resetLayout();

			int tdIndex = 0;

			// The cell for which isLast is true ends the walk; tdIndex holds the first column of
			// the current cell.
			for (TableColumn ltoCell = (TableColumn)ltoRow.getFirstChild(); ltoCell != null && !ltoCell.isLast();
				ltoCell = (TableColumn)ltoCell.getNextSibling())
			{
				int span = ((TableData)ltoCell.getTableData()).getColumnSpan();
				if (span > 1)
				{
					BoolOperand td = new BoolOperand(ltoCell);
					int sum = 0;
					int sumAutoWidth = 0;
					boolean noneManual = true;
					int sumMinWidth = 0;
					int sumMaxWidth = 0;
					int idx = 0;
					BoolOperand mtd;
					// Walks the columns under the spanning cell, stepping by each column entry's
					// own span; a column with a positive fixed width counts as manual and
					// contributes its max width, any other its current width.
					while (true)
					{
						if (idx >= td.getSpan())
							break;

						mtd = tableTDs[tdIndex + idx];

						boolean isManual = mtd.getFixedWidth() > 0;
						noneManual = noneManual && !isManual;
						int width = isManual ? mtd.getMaxWidth() : mtd.getWidth();
						sum += width;
						// Adds the midpoint of min and counted width when min is smaller, else the
						// min; min 20 with width 40 adds 30.
						sumAutoWidth += mtd.getMinWidth() < width ? (mtd.getMinWidth() + width) / 2 : mtd.getMinWidth();
						sumMinWidth += mtd.getMinWidth();
						sumMaxWidth += mtd.getMaxWidth();

						idx += mtd.getSpan();
					}

					// highl is the width the spanning cell asks for: the larger of its min and
					// fixed width.
					int highl = Math.max(td.getMinWidth(), td.getFixedWidth());
					// This case applies only when at least one covered column is manual, and it
					// compares against the cell's min width rather than highl.
					if (!noneManual && sum < td.getMinWidth())
					{
						// In right-to-left tables each covered column's min width is raised to the
						// share ColumnMath.computeWidthAdjust gives it from the min and max sums;
						// widths are left as they are.
						if (rtl)
						{
							for (int i = 0; i < td.getSpan();)
							{
								BoolOperand mtd1 = tableTDs[tdIndex + i];
								int widthAdjust = ColumnMath
									.computeWidthAdjust(td.getMinWidth(), sumMinWidth, sumMaxWidth, mtd1.getMinWidth(), mtd1.getMaxWidth());
								mtd1.setMinWidth(Math.max(mtd1.getMinWidth(), widthAdjust));
								i += mtd1.getSpan();
							}
						}
						else
						{
							BoolOperand[] tableTDs2 = tableTDs;
							int index = tdIndex;
							int span1 = td.getSpan();
							int tdWidth = td.getMinWidth();

							// Only manual columns grow here: each averaged width is scaled by cell
							// min over sumAutoWidth, rounded up and kept at least its fixed width,
							// and becomes both its width and fixed width; automatic columns keep
							// their width.
							for (int i = 0; i < span1;)
							{
								BoolOperand mtd2;
								boolean isManual1 = (mtd2 = tableTDs2[index + i]).getFixedWidth() > 0;
								if (isManual1)
								{
									int avgWidth = mtd2.getMinWidth() < mtd2.getFixedWidth()
										? (mtd2.getMinWidth() + mtd2.getFixedWidth()) / 2
										: mtd2.getMinWidth();
									int width = MathHelper.ceilDiv(avgWidth * tdWidth, sumAutoWidth);
									if (width < mtd2.getFixedWidth())
										width = mtd2.getFixedWidth();
									mtd2.setWidth(width);
									mtd2.setFixedWidth(width);
								}

								i += mtd2.getSpan();
							}
						}
					}
					else if (sum < highl)
					{
						BoolOperand[] tableTDs2 = tableTDs;
						int index = tdIndex;
						int span1 = td.getSpan();

						for (int i = 0; i < span1;)
						{
							BoolOperand mtd2;
							boolean isManual1 = (mtd2 = tableTDs2[index + i]).getFixedWidth() > 0;
							int oldWidth = isManual1 ? Math.max(mtd2.getFixedWidth(), mtd2.getMinWidth())
								: mtd2.getWidth();
							int width = MathHelper.ceilDiv(oldWidth * highl, sum);
							// A column never drops below its fixed width, and only manual columns
							// get the new width written back as fixed.
							if (width < mtd2.getFixedWidth())
								width = mtd2.getFixedWidth();
							mtd2.setWidth(width);
							if (isManual1)
								mtd2.setFixedWidth(width);

							i += mtd2.getSpan();
						}
					}
				}

				// Advanced by the cell's column span, so cells with span 1 still move the index.
				tdIndex += span;
			}
		}
	}

	/**
	 * Renders the owner's shape once and adds copies of it to targetProg in a grid covering the
	 * row layout's width and height; nothing is added when the owner has no shape.
	 */
	static void paintTiledPattern(RowLayout3 rowLayout, GraphicsContextStack targetProg)
		throws Exception
	{
		ShapeNode shape;
		if ((shape = rowLayout.owner.getShape()) == null)
			return;

		ShapeRenderer gen = new ShapeRenderer(null, rowLayout.owner.getLayoutInfo(), rowLayout.owner.getRenderContext());
		gen.markRefreshPending(true);

		long oSize;
		// Images and fill type 2 use one tile the size of the whole row; other types use an 800 by
		// 600 pixel tile converted to points, halved in both directions for types 5 and 7, and a
		// type outside 0 to 9 throws.
		if (shape.isImage() || shape.getFillFormat().getFillType() == 2)
			oSize = PageSizeUtil.packSize(rowLayout.getWidth(), rowLayout.getHeight());
		else
		{
			int type = shape.getFillFormat().getFillType();
			float factor;
			switch (type)
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 6:
				case 8:
				case 9:
					factor = 1;
					break;
				case 5:
				case 7:
					factor = 0.5f;
					break;
				default:
					throw new IllegalArgumentException("Parameter name: fillType");
			}

			oSize = PageSizeUtil.packSize((float) Adapters.pixelToPoint(800.0) * factor,
				(float) Adapters.pixelToPoint(600.0) * factor);
		}

		long segSize = oSize;
		// The width's float bits sit in the low 32 bits of the packed long and are read back
		// directly.
		float segWidth = Float.intBitsToFloat((int) oSize);
		float segHeight = PageSizeUtil.getHeight(segSize);
		float halfX = segWidth * 0.5f;
		float halfY = segHeight * 0.5f;

		com.belvovio.signature.internal.pdf.ClipGroup clipGroup = gen.renderWithParents(
			new ShapeWrapper2(shape, segSize), false);
		// The master copy's transform is cleared; each tile below is a deep clone given its own
		// new matrix, so tiles share no transform.
		clipGroup.setTransform((com.belvovio.signature.internal.pdf.Matrix) null);

		// For types 4 to 8 the scale sign flips after each tile along a row and after each row, so
		// neighbouring tiles are mirror images; other types repeat the tile unchanged.
		final boolean swap;
		switch (shape.getFillFormat().getFillType())
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 9:
				swap = false;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				swap = true;
				break;
			default:
				throw new IllegalArgumentException();
		}

		float curHeight = 1;
		for (float y = 0; y < rowLayout.getHeight(); y += segHeight, curHeight = swap ? -curHeight : curHeight)
		{
			// Reset per row, so each row's first tile is never flipped horizontally.
			float curWidth = 1;

			for (float x = 0; x < rowLayout.getWidth(); x += segWidth, curWidth = swap ? -curWidth : curWidth)
			{
				com.belvovio.signature.internal.pdf.ClipGroup cloneClipGroup = clipGroup.deepClone();
				cloneClipGroup.setTransform(new com.belvovio.signature.internal.pdf.Matrix());
				// The plus-or-minus one scale is wrapped between opposite translations by half the
				// tile size, so the flip is not taken about the origin; the last translation moves
				// the tile to its grid cell.
				cloneClipGroup.getTransform().translate(-halfX, -halfY, 1);
				cloneClipGroup.getTransform().scale(curWidth, curHeight, 1);
				cloneClipGroup.getTransform().translate(halfX, halfY, 1);
				cloneClipGroup.getTransform().translate(x, y, 1);

				targetProg.addElement(cloneClipGroup);
			}
		}
	}

	// builds (start, end) index pairs, two per word of four, for all blocks of the given width;
	// the order of each pair depends on the direction
	static PageRange[] buildBlockCoords(int width, int blockWidth, int direction)
	{
		// Zero or over-large widths become 2147483644, the largest multiple of 4 an int holds,
		// which gives a single block.
		if (blockWidth == 0 || blockWidth > 2147483644)
			blockWidth = 2147483644;
		else if (blockWidth < 0)
		{
			// A negative width picks a preset: the first that divides width exactly, else the one
			// leaving the largest remainder; for width 100 the remainders are 4, 16, 4, 28 and 20,
			// so 36 is chosen.
			int[] preDefinedBlockSizes = {24, 28, 32, 36, 40};
			int smallestRemains = 0;
			blockWidth = preDefinedBlockSizes[0];
			for (int i = 0; i < preDefinedBlockSizes.length; i++)
			{
				int preDefinedBlockSize = preDefinedBlockSizes[i];
				int remains;
				if ((remains = width % preDefinedBlockSize) == 0)
				{
					blockWidth = preDefinedBlockSize;
					break;
				}
				else if (remains > smallestRemains)
				{
					smallestRemains = remains;
					blockWidth = preDefinedBlockSize;
				}
			}
		}
		else if (blockWidth % 4 != 0)
			blockWidth += 4 - blockWidth % 4;

		int xblockSize = blockWidth;
		int xblockCount = width / xblockSize;
		if (width % xblockSize > 0)
			xblockCount++;

		// Both counts round up; the array holds two ranges for each word of the whole width, so
		// width 0 gives an empty array.
		int xwordCount = width / 4 + (width % 4 > 0 ? 1 : 0);
		int wordsPerBlock = xblockSize / 4;

		PageRange[] ranges = new PageRange[2 * xwordCount];
		int sign = direction != 4 ? 1 : -1;
		int wordCount = 0;
		int rangeIndex = 0;
		for (int i = 0; i < xblockCount; i++)
		{
			int partCount = wordsPerBlock;
			// The last block may hold fewer words than wordsPerBlock.
			if (wordCount + partCount > xwordCount)
				partCount = xwordCount - wordCount;
			wordCount += partCount;

			int startBlock = i * xblockSize;
			int endBlock = startBlock + (partCount << 2) - 1;

			// Pairs nest inwards from both ends of the block, two indices at a time; width 8 with
			// block 8 gives (7,0), (1,6), (5,2), (3,4), and direction 4 swaps each pair to (0,7),
			// (6,1), (2,5), (4,3).
			for (int j = 0; j < partCount; j++)
			{
				int start1 = startBlock + (j << 1);
				int end1 = endBlock - (j << 1);
				int start2 = start1 + 1;
				int end2 = end1 - 1;

				ranges[rangeIndex++] = sign > 0 ? new PageRange(end1, start1) : new PageRange(start1, end1);
				ranges[rangeIndex++] = sign > 0 ? new PageRange(start2, end2) : new PageRange(end2, start2);
			}
		}

		return ranges;
	}

	static long computeMaxPageSize(Document2 doc)
	{
		// largest page width and height over all sections, doubled along the shorter side
		float maxWidth = 0;
		float maxHeight = 0;

		Iterator iterator = doc.getSections().iterator();
		while (iterator.hasNext())
		{
			HeadersFooters setup = ((SectionNode2) iterator.next()).getHeadersFooters();
			// Each size is packed and read back, so both comparisons use the float values the
			// packed form holds.
			long size = PageSizeUtil.packSize((float) setup.getPageWidth(), (float) setup.getPageHeight());

			if (maxWidth < Float.intBitsToFloat((int) size))
				maxWidth = Float.intBitsToFloat((int) size);

			if (maxHeight < PageSizeUtil.getHeight(size))
				maxHeight = PageSizeUtil.getHeight(size);
		}

		// A tie doubles the width; a widest page of 595 and a tallest of 842 give 1190 by 842.
		if (maxWidth <= maxHeight)
			return PageSizeUtil.packSize(2 * maxWidth, maxHeight);

		return PageSizeUtil.packSize(maxWidth, 2 * maxHeight);
	}

	// reads a border packed into 16 bits and stores it into BorderAttribute object
	static BorderAttribute readBorderStyle(com.belvovio.signature.internal.pdf.BinaryReader reader,
	                                              BorderAttribute marka) throws Exception
	{
		// A new object is made when marka is null or the shared default instance, so that instance
		// is not written to.
		if (marka == null || Adapters.isSame(marka, BorderAttribute.defaultInstance))
			marka = new BorderAttribute();

		int data;
		// An all-ones short means no border.
		if ((data = reader.readUnsignedShort() & 0xFFFF) == 0xffff)
			return BorderAttribute.makeNil(marka);

		// Bits 0-2 hold the line value, bits 3-4 the style and bits 11-15 the distance; bits 5-10
		// are not read.
		int line = data & 7,
			space = (data & 24) >> 3,
			distance = (data & 63488) >> 11;

		if (line < 6)
		{
			if (space == 0)
				marka.setLineStyleValue(0);
			else if (space == 1)
				marka.setLineStyleValue(1);
			else if (space == 2)
				marka.setLineStyleValue(2);
			else if (space == 3)
				marka.setLineStyleValue(3);

			marka.setLineWidth(0.75 * line);
		}
		else if (line == 6)
		{
			marka.setLineStyleValue(6);
			marka.setLineWidth(0.75);
		}
		else if (line == 7)
		{
			marka.setLineStyleValue(22);
			marka.setLineWidth(0.75);
		}

		// Distance, 0 to 31, is stored for every line value.
		marka.setDistanceFromText(distance);

		return marka;
	}

	// reads a border with a palette color and stores it into BorderAttribute object
	static BorderAttribute readBorderStyleWithShadow(
		com.belvovio.signature.internal.pdf.BinaryReader reader,
		BorderAttribute marka) throws Exception
	{
		int width = reader.readByte() & 255,
			style = reader.readByte() & 255;
		// Style byte 255 marks a nil border; the remaining two bytes are still read so exactly
		// four bytes are consumed either way.
		if (style != 255)
		{
			if (marka == null || Adapters.isSame(marka, BorderAttribute.defaultInstance))
				marka = new BorderAttribute();

			marka.setLineStyleValue(style);

			marka.setLineWidthRaw(width);
			marka.setColorValue(ColorUtil.paletteColor(reader.readByte() & 255));

			// Flag byte: bits 0-4 distance, bit 5 shadow, bit 6 art flag; bit 7 is ignored.
			int data = reader.readByte() & 255;

			marka.setDistanceRaw((byte) (data & 31) & 255);
			marka.setShadow((data & 32) != 0);
			marka.setArtFlag((data & 64) != 0);
		}
		else
		{
			reader.readByte();
			reader.readByte();
			marka = BorderAttribute.createNilInstance();
		}

		return marka;
	}

	// reads a border with a 32-bit color and stores it into BorderAttribute object
	static BorderAttribute readBorderStyleWithSpacing(
		com.belvovio.signature.internal.pdf.BinaryReader reader,
		BorderAttribute marka) throws Exception
	{
		// Eight bytes in all: a 32-bit colour, width, style, flag byte and one byte that is read
		// and discarded.
		int color = reader.readInt(),
			width = reader.readByte() & 255,
			style = reader.readByte() & 255;
		if (style != 255)
		{
			if (marka == null || Adapters.isSame(marka, BorderAttribute.defaultInstance))
				marka = new BorderAttribute();

			marka.setColorValue(ColorUtil.fromArgb(color));
			marka.setLineWidthRaw(width);
			marka.setLineStyleValue(style);

			int data = reader.readByte() & 255;
			marka.setDistanceRaw((byte) (data & 31) & 255);
			marka.setShadow((data & 32) != 0);
			marka.setArtFlag((data & 64) != 0);

			reader.readByte();
		}
		else
		{
			// The nil case reads the last two bytes so the reader still advances eight bytes.
			reader.readByte();
			reader.readByte();
			marka = BorderAttribute.createNilInstance();
		}

		return marka;
	}

	// writes marka to byte array with a palette color
	static void writeBorderStyle(BorderAttribute marka, com.belvovio.signature.internal.pdf.BinaryWriter writer,
	                             boolean horizontalBorder) throws Exception
	{
		// Nil writes four 0xFF bytes, whose style byte 255 reads back as nil in
		// readBorderStyleWithShadow.
		if (marka.isNil())
			writer.writeInt(0xffffffff);
		else
		{
			writer.writeByte((byte) marka.getLineWidthRaw()); // Size
			writer.writeByte((byte) mapLineStyle(marka.getLineStyle(), false)); // Style
			// The colour is reduced to the nearest palette index, so a colour outside the palette
			// does not read back exactly.
			writer.writeByte(
				(byte) ColorUtil.findNearestPaletteIndex(marka.getColorValue())); // Color
			// Distance is written only for horizontal borders; vertical borders get 0 in bits 0-4.
			writer.writeByte((byte) ((horizontalBorder ? marka.getDistanceRaw() : 0) // Distance
				| (marka.getShadow() ? 0x20 : 0x00) // Shadow
				| (marka.getArtFlag() ? 0x40 : 0x00))); // Art flag
		}
	}

	// writes marka to byte array with a 32-bit color
	static void writeBorderStyleReversed(BorderAttribute marka, com.belvovio.signature.internal.pdf.BinaryWriter writer,
	                                     boolean horizontalBorder) throws Exception
	{
		if (marka.isNil())
		{
			// Two all-ones ints put 255 in the style byte, which readBorderStyleWithSpacing treats
			// as nil, and keep the record at eight bytes.
			writer.writeInt(0xffffffff);
			writer.writeInt(0xffffffff);
		}
		else
		{
			writer.writeUInt32(ColorUtil.packArgb(marka.getColorValue()));
			writer.writeByte((byte) marka.getLineWidthRaw()); // Size
			writer.writeByte((byte) mapLineStyle(marka.getLineStyle(), true)); // Style
			writer.writeByte((byte) ((horizontalBorder ? marka.getDistanceRaw() : 0) // Distance
				| (marka.getShadow() ? 0x20 : 0x00) // Shadow
				| (marka.getArtFlag() ? 0x40 : 0x00))); // Art flag
			// Padding byte matching the one readBorderStyleWithSpacing discards.
			writer.writeByte((byte) 0);
		}
	}

	/**
	 * Styles 26 and 27 pass through only when keepExtendedStyles is set and otherwise become 1, as
	 * style 2 always does; every other value is unchanged.
	 */
	private static int mapLineStyle(int lineStyle, boolean keepExtendedStyles)
	{
		if (lineStyle == 27 || lineStyle == 26)
			if (keepExtendedStyles)
				return lineStyle;
			else
				return 1;
		else if (lineStyle == 2)
			return 1;

		return lineStyle;
	}

	// writes marka to byte array in either of the two layouts above
	static void writeBorderStyleOrSwapped(BorderAttribute marka, com.belvovio.signature.internal.pdf.BinaryWriter writer,
	                                      boolean horizontalBorder, boolean useShadingSettings) throws Exception
	{
		// A null border is written as nil; useShadingSettings picks the eight-byte colour layout
		// over the four-byte palette one.
		if (marka == null)
			marka = BorderAttribute.createNilInstance();

		if (useShadingSettings)
			writeBorderStyleReversed(marka, writer, horizontalBorder);
		else
			writeBorderStyle(marka, writer, horizontalBorder);
	}

	static int cellPaddingFor(boolean isMarginWiderThan14Point)
	{
		return isMarginWiderThan14Point ? 8 : 4;
	}

	static com.belvovio.signature.internal.pdf.EmfPlusPathData createCurveShape(long oSize, long spane, com.belvovio.signature.internal.pdf.EmfPlusImageInfo emfPlusHandle)
	{
		com.belvovio.signature.internal.pdf.EmfPlusPathData rc =
			com.belvovio.signature.internal.pdf.EmfPlusPathData.create(oSize, spane);
		rc.setImageInfo(emfPlusHandle);
		return rc;
	}

	static com.belvovio.signature.internal.pdf.EmfPlusPathData createLineShape(long o1, long o2, float thickness,
	                                                                            com.belvovio.signature.internal.pdf.Brush2 brush, boolean drawVertically)
	{
		com.belvovio.signature.internal.pdf.EmfPlusPathData rc =
			new com.belvovio.signature.internal.pdf.EmfPlusPathData(new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(brush));

		float spane = measureSpan(o1, o2, drawVertically);

		// One wave whose step equals the thickness starts at o1; the bounding box adds 1.5 to the
		// thickness.
		rc.addFigure(buildWavePath(o1, spane, thickness, drawVertically));
		addBoundingBox(rc, o1, spane, thickness + 1.5f, drawVertically);
		return rc;
	}

	static com.belvovio.signature.internal.pdf.EmfPlusPathData createDoubleLineShape(long o1, long o2, float thickness,
	                                                                                  com.belvovio.signature.internal.pdf.Brush2 brush, boolean drawVertically)
	{
		com.belvovio.signature.internal.pdf.EmfPlusPathData rc =
			new com.belvovio.signature.internal.pdf.EmfPlusPathData(new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(brush));

		float spane = measureSpan(o1, o2, drawVertically);

		long o3,
			o4;
		// The two waves start a quarter thickness either side of o1, offset in y when
		// drawVertically and in x otherwise; thickness 4 gives offsets of -1 and +1 and waves of
		// step 2.
		if (drawVertically)
		{
			o3 = Metrics.packPoint(Float.intBitsToFloat((int) o1), Metrics.yOf(o1) - thickness * 0.25f);
			o4 = Metrics.packPoint(Float.intBitsToFloat((int) o1), Metrics.yOf(o1) + thickness * 0.25f);
		}
		else
		{
			o3 = Metrics.packPoint(Float.intBitsToFloat((int) o1) - thickness * 0.25f, Metrics.yOf(o1));
			o4 = Metrics.packPoint(Float.intBitsToFloat((int) o1) + thickness * 0.25f, Metrics.yOf(o1));
		}

		rc.addFigure(buildWavePath(o3, spane, thickness * 0.5f, drawVertically));
		rc.addFigure(buildWavePath(o4, spane, thickness * 0.5f, drawVertically));
		// The bounding box is taken around o1 with the full thickness, as for a single line.
		addBoundingBox(rc, o1, spane, thickness + 1.5f, drawVertically);
		return rc;
	}

	// zigzag polyline starting at the point o, with segments of length k along the span
	private static com.belvovio.signature.internal.pdf.EmfPlusFigure buildWavePath(long o, float spane, float k, boolean drawVertically)
	{
		com.belvovio.signature.internal.pdf.EmfPlusFigure rc = new com.belvovio.signature.internal.pdf.EmfPlusFigure();
		// Holds the start point plus segmentCount - 1 zigzag points; span 10 and k 4 give 4
		// points.
		int segmentCount = (int) (spane / k) + 2;
		float[] points = new float[segmentCount << 1];
		points[0] = Float.intBitsToFloat((int) o);
		points[1] = Metrics.yOf(o);

		if (drawVertically)
		{
			// With drawVertically set, x advances by k from an offset of k/2 while y alternates
			// k/2 below and above o, starting below for even i; span 10 and k 4 give x offsets 2,
			// 6 and 10. Otherwise x and y swap roles.
			for (int i = 0; i < segmentCount - 1; i++)
			{
				points[(i << 1) + 2] = Float.intBitsToFloat((int) o) + i * k + k / 2f;
				if (MathHelper.isOdd(i))
					points[(i << 1) + 3] = Metrics.yOf(o) + k / 2f;
				else
					points[(i << 1) + 3] = Metrics.yOf(o) - k / 2f;
			}
		}
		else
		{
			for (int i = 0; i < segmentCount - 1; i++)
			{
				if (MathHelper.isOdd(i))
					points[(i << 1) + 2] = Float.intBitsToFloat((int) o) + k / 2f;
				else
					points[(i << 1) + 2] = Float.intBitsToFloat((int) o) - k / 2f;
				points[(i << 1) + 3] = Metrics.yOf(o) + i * k + k / 2f;
			}
		}

		rc.addPath(new PathCurve(points));
		return rc;
	}
}
