/*
 * Decodes CCITT bilevel (fax) compressed TIFF strips into an int pixel array for a requested
 * region, then hands pixels to a PixelRowFilter. decodeImage wraps the region in a TileDecoder and
 * lets RectangleProcessor call its finish method. The constructor picks one row decoder from the
 * compression value and T4 options. finish decodes the whole region at once and feeds subareas out
 * through ReferenceTileCopier. All row decoders share one Decoder bit stream and one RunModel that
 * tracks row, column and current color. Two-dimensional rows read the previous row's run list as
 * their reference, and decode failures go through handleError.
 */
package com.belvovio.signature.internal.c.a.s.i.decoding;

import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.c.a.s.i.bilevel.CodeEntry;
import com.belvovio.signature.internal.c.a.s.i.bilevel.Decoder;
import com.belvovio.signature.internal.c.a.s.i.bilevel.RunModel;
import com.belvovio.signature.internal.c.a.s.i.bilevel.StateSnapshot;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.NamedFlag;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleProcessor;
import com.belvovio.signature.internal.core.api.imaging.impl.constants.CompressionType;
import com.belvovio.signature.internal.tiff.image.StripImageDecoder;
import com.belvovio.signature.internal.c.a.s.i.errors.ConversionException;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.core.api.imaging.impl.tables.CcittCodeTables;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.core.api.imaging.ms.System.Enum;
import com.belvovio.signature.internal.core.api.imaging.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.api.imaging.ms.System.StringUtils;

public class CcittFaxDecoder extends StripImageDecoder
{
	/**
	 * Read by finish as an upper bound on region pixel count; a value of zero or less, the default
	 * for an unassigned static, turns the check off.
	 */
	private static int maxPixels;

	public static int getMaxPixels()
	{
		return maxPixels;
	}

	/**
	 * Passed to every row decoder: its index selects how decode errors are handled and its
	 * background ARGB fills rows skipped after an error.
	 */
	private final BackgroundInfo stripOptions;

	public CcittFaxDecoder(TiffOptions options, int width, int height, BackgroundInfo stripOptions)
	{
		super(options, width, height);
		this.stripOptions = stripOptions;
	}

	@Override
	public void decodeImage(LittleEndianReader reader, Rectangle2 region, PixelRowFilter output)
	{
		// The TileDecoder keeps the region it was built for, which ReferenceTileCopier later uses
		// as the reference tile for slicing.
		TileDecoder tileDecoder = new TileDecoder(this, reader, output, region.copy());
		RectangleProcessor.processAreaWhole(region.copy(), tileDecoder);
	}

	private static class TileDecoder implements ImageFinisher
	{
		private final PixelRowFilter output;
		private final RunLengthDecoder decoder;

		public TileDecoder(CcittFaxDecoder owner, LittleEndianReader reader, PixelRowFilter output, Rectangle2 region)
		{
			this.output = output;

			final long[] stripOffsets = owner.getOptions().getStripOffsets();
			final int stride = owner.getStride();

			// One Decoder reads bits for all strips; it gets the strip count from the offsets
			// array and the stride so it can move between strips by row.
			Decoder codeStream = new Decoder(reader.getBaseStream(), owner.getOptions(), owner.getHeight(), stripOffsets.length, stride);

			int symbol = codeStream.selectSymbol(region.getTop());
			// The last argument is true when Photometric is 0, which TIFF defines as WhiteIsZero.
			final RunModel runModel = new RunModel(region.copy(), owner.getWidth(), symbol, owner.getOptions().getPhotometric() == 0);
			final BackgroundInfo background = owner.stripOptions;
			// TIFF compression 2 is Modified Huffman (byte-aligned rows, no EOL), 3 is T.4 and 4
			// is T.6; any other value is rejected with its enum name.
			switch (owner.getCompression())
			{
				case 2:
					decoder = new Group3OneDimDecoder(owner.getWidth(), codeStream, runModel, background, region.copy());
					break;
				case 3:
					{
						long t4Options = owner.getOptions().getT4Options();
						// T4Options bit value 2 marks uncompressed mode, which is refused; bit
						// value 1 allows two-dimensional rows, so each row carries a mode bit;
						// with neither bit, every row is one-dimensional after an EOL.
						if ((t4Options & 0x2) == 0x2)
							throw new ConversionException("Uncompressed mode is not supported for CcittFax3.");
						else if ((t4Options & 0x1) == 0x1)
							decoder = new MixedModeDecoder(owner.getWidth(), codeStream, runModel, background, region.copy());
						else
							decoder = new Group3Decoder(owner.getWidth(), codeStream, runModel, background, region.copy());
						break;
					}
				case 4:
					decoder = new Group4Decoder(owner.getWidth(), codeStream, runModel, background, region.copy());
					break;
				default:
					throw new ConversionException(StringUtils.concatAll("The compression ", Enum.getName(CompressionType.class, owner.getCompression()), " is not supported"));
			}
		}

		@Override
		public void finish(Rectangle2 region)
		{
			// For example a 2000 by 3000 region gives 6,000,000 pixels, which throws only if the
			// limit is positive and smaller.
			int pixelCount = region.getWidth() * region.getHeight();
			if (getMaxPixels() > 0 && pixelCount > getMaxPixels())
				throw new InsufficientMemoryException();

			// The whole region is decoded once, and the copier then serves every subarea that
			// processAreaWhole reports from that one array.
			int[] pixels = decoder.decodeRegion(region.copy());
			ReferenceTileCopier copier = new ReferenceTileCopier(pixels, this.output, region.copy());

			RectangleProcessor.processAreaWhole(region.copy(), copier);
		}

		/**
		 * Decodes one row with T.4/T.6 mode codes against a reference row given as alternating run
		 * lengths, consumed two at a time; {width, 0} stands for a row that is one run of width
		 * pixels.
		 */
		private static class TwoDimRowDecoder extends AbstractCcittDecoder
		{
			private final int width;
			private int[] changes;
			/**
			 * Index of the next unread reference run; refPosition is the column reached by summing
			 * the runs already consumed, and codingPosition is the column reached in the row being
			 * decoded.
			 */
			private int changeIndex;
			private int refPosition;
			private int codingPosition;

			public TwoDimRowDecoder(RunModel rowState, int width, Decoder codeStream, BackgroundInfo background)
			{
				super(codeStream, rowState, background);
				this.width = width;
			}

			/**
			 * Resets all three cursors, so it must be called before decodeRow each time a new row
			 * begins.
			 */
			public void setChanges(int[] changes)
			{
				this.changes = changes;
				changeIndex = 0;
				refPosition = 0;
				codingPosition = 0;
			}

			public void decodeRow()
			{
				CodeEntry[] entries = new CodeEntry[width * 2];
				int entryIndex = 0;
				if (changes != null)
				{
					for (; codingPosition < width; )
					{
						// A 7-bit lookahead window is matched in the mode table, and only
						// entry.getLevel() bits, the code's real length, are discarded afterwards.
						StateSnapshot snapshot = codeStream.readBits(7, true).copy();
						if (snapshot.status != 0)
						{
							handleError(snapshot.message);
							// Setting codingPosition to width makes any caller treat the row as
							// finished after the error was handled.
							codingPosition = width;
							return;
						}

						final int index = snapshot.code;
						CodeEntry entry = CodeEntry.decode(CcittCodeTables.getModeCodes(), index);
						codeStream.discardBits(entry.getLevel() & 0xff);
						entries[entryIndex++] = entry;

						switch (entry.getMode())
						{
							case 1: // pass mode
								{
									// Pass mode consumes two reference runs, so at least two
									// entries must remain from changeIndex.
									if (changeIndex + 1 >= changes.length)
									{
										handleError("Cannot do pass. There is no more changes exist.");
										codingPosition = width;
										continue;
									}
									// Moves the reference cursor over one pair and advances the
									// current row to that column without changing color; e.g.
									// refPosition 10, codingPosition 12 and runs 5 and 3 give
									// refPosition 18 and a run of 6.
									refPosition += changes[changeIndex++];
									refPosition += changes[changeIndex++];
									int run = refPosition - codingPosition;
									rowState.advanceBy(run);
									codingPosition += run;
									continue;
								}
							// Vertical modes: mode 3 lands exactly on the reference change, mode 4
							// lands entry.getCount() columns to its right and mode 5 the same
							// count to its left.
							case 3:
								decodeVertical(0);
								continue;
							case 4:
								decodeVertical(entry.getCount());
								continue;
							case 5:
								decodeVertical(-entry.getCount());
								continue;
							case 2: // horizontal mode: two runs follow
								{
									// Run codes are looked up with a 12-bit window for white and
									// 13 bits for black; consumeEol toggles color after each run,
									// so the second call reads the other color's codes.
									int firstCode = 13;
									int secondCode = 12;
									if (rowState.getColor() == 0)
									{
										firstCode = 12;
										secondCode = 13;
									}
									if (consumeEol(firstCode) && consumeEol(secondCode))
									{
										// After both runs, whole reference pairs that end at or
										// before the new codingPosition are skipped so the next
										// vertical or pass code measures from a change ahead of
										// it.
										while (changeIndex < changes.length - 1 && refPosition + changes[changeIndex] <= codingPosition)
										{
											refPosition += changes[changeIndex++];
											refPosition += changes[changeIndex++];
										}
									}
								}
								continue;
							case 12:
								{
									// Mode 12 ends the row by advancing over any columns still
									// uncoded.
									int run = width - codingPosition;
									if (run > 0)
									{
										rowState.advanceBy(run);
										codingPosition += run;
									}
								}
								continue;
							default:
								continue;
						}
					}
				}
				else
				{
					// This happens for a two-dimensional row that has no reference, such as the
					// first row after a strip restart in mixed mode.
					handleError("Cannot perform 2d decoding. Missing changes from previous row.");
					codingPosition = width;
				}
			}

			/**
			 * Despite its name, decodes one complete run of the current color and returns false
			 * when an EOL or read error interrupts it; makeup codes (modes 9 to 11) add up until a
			 * terminating code (7 or 8) ends the run, e.g. makeup 64 plus terminating 5 gives a
			 * run of 69.
			 */
			private boolean consumeEol(int bitCount)
			{
				boolean result = true;
				int run = 0;
				boolean done = false;

				int[] table = CcittCodeTables.getWhiteCodes();
				if (rowState.getColor() == 1)
					table = CcittCodeTables.getBlackCodes();

				do
				{
					StateSnapshot snapshot = codeStream.readBits(bitCount, true).copy();

					final int index = snapshot.code;
					final int status = snapshot.status;
					// A zero lookup index is treated like a failed read: the row is abandoned
					// through handleError.
					if (index > 0 && status == 0)
					{
						CodeEntry entry = CodeEntry.decode(table, index);
						codeStream.discardBits(entry.getLevel() & 0xff);
						switch (entry.getMode())
						{
							case 0:
							case 12:
								handleError("EOL has been found");
								codingPosition = width;
								done = true;
								result = false;
								break;
							case 9:
							case 10:
							case 11:
								run += entry.getCount();
								break;
							case 7:
							case 8:
								run += entry.getCount();
								rowState.advanceBy(run);
								rowState.toggleColor();
								codingPosition += run;
								done = true;
								break;
						}
					}
					else
					{
						handleError(snapshot.message);
						codingPosition = width;
						result = false;
						break;
					}
				} while (!done);
				return result;
			}

			/**
			 * Computes the reference change b1 as refPosition plus the next run, and except at row
			 * start, walks forward in pairs until b1 lies past codingPosition; the new change is
			 * b1 plus delta.
			 */
			private void decodeVertical(int delta)
			{
				int refPos = refPosition;
				if (changeIndex < changes.length)
					refPos += changes[changeIndex];

				int step = 1;
				if (codingPosition > 0 || refPos + delta < 0)
					for (; changeIndex + step + 1 < changes.length && (refPos <= codingPosition || refPos + delta <= codingPosition); )
						refPos = refPos + changes[changeIndex + step++] + changes[changeIndex + step++];

				final int target = refPos + delta;

				int run = target - codingPosition;
				// A zero or backward run is only accepted before any reference run has been
				// consumed, which covers a change at column 0.
				if (run <= 0 && changeIndex > 0)
				{
					handleError("Vertical code is incorrect.");
					codingPosition = width;
				}
				else
				{
					// Example: refPosition 0, runs {5, 3, ...}, codingPosition 0 and delta 1 give
					// target 6, a run of 6, then refPosition 5 with changeIndex 1, and the loop
					// stops because 5+3 is beyond 6 only when compared as 8 <= 6 fails.
					rowState.advanceBy(run);
					rowState.toggleColor();

					codingPosition = target;
					if (refPosition > codingPosition)
					{
						// Stepping back needs an already consumed run; with none left the row is
						// abandoned.
						if (changeIndex == 0)
						{
							handleError("Cannot adjust reference position backwards. No more changes exist.");
							codingPosition = width;
						}
						else
							refPosition -= changes[--changeIndex];
					}
					else if (changeIndex < changes.length)
					{
						refPosition += changes[changeIndex++];
						for (; refPosition < width && changeIndex < changes.length - 1 && refPosition + changes[changeIndex] <= codingPosition; )
						{
							refPosition += changes[changeIndex++];
							refPosition += changes[changeIndex++];
						}
					}
				}
			}
		}

		/**
		 * Decodes white and black runs for the current row until columns are coded; runLength
		 * carries makeup totals between codes and codedCount counts columns coded so far, reset
		 * only at row start so a row can be resumed.
		 */
		private abstract static class OneDimRowDecoder extends RunLengthDecoder
		{
			private final int columns;
			private int runLength;
			private int codedCount;

			protected OneDimRowDecoder(int columns, Decoder codeStream, RunModel rowState, BackgroundInfo background, Rectangle2 region)
			{
				super(codeStream, rowState, background, region.copy());
				this.columns = columns;
			}

			protected void decodeRuns()
			{
				if (rowState.atRowStart())
					codedCount = 0;

				boolean looping = true;
				boolean valid = true;

				int color = rowState.getColor();
				while (codedCount < columns && looping)
				{
					int code = 13;
					int[] table = CcittCodeTables.getBlackCodes();

					if (color == 0)
					{
						table = CcittCodeTables.getWhiteCodes();
						code = 12;
					}

					StateSnapshot snapshot = codeStream.readBits(code, true).copy();
					// Status 2 is a hard read failure; any other nonzero status decodes as
					// CodeEntry.createDefault() and the loop carries on.
					if (snapshot.status != 2)
					{
						CodeEntry entry;
						if (snapshot.status == 0)
							entry = CodeEntry.decode(table, snapshot.code);
						else
							entry = CodeEntry.createDefault();

						codeStream.discardBits(entry.getLevel() & 0xff);
						switch (entry.getMode())
						{
							// Mode 12 stops reading codes for this row, and the remaining columns
							// are then padded below.
							case 12:
								looping = false;
								break;
							case 7:
							case 8:
								int run = runLength + entry.getCount();
								codedCount += run;
								runLength = 0;
								rowState.advanceBy(run);
								rowState.toggleColor();
								color = rowState.getColor();
								break;
							case 9:
							case 10:
							case 11:
								runLength += entry.getCount();
								break;
						}
					}
					else
					{
						handleError(snapshot.message);
						codedCount = columns;
						valid = false;
						break;
					}
				}
				if (valid)
				{
					// Pads the rest of the row in the current color, e.g. 1728 columns with 1700
					// coded advances 28; after a hard failure no padding is done.
					int remaining = columns - codedCount;
					if (remaining > 0)
						rowState.advanceBy(remaining);
				}
			}
		}

		/**
		 * Rows in Modified Huffman data have no EOL and begin on a byte boundary, so the stream is
		 * realigned at every new row.
		 */
		private static class Group3OneDimDecoder extends OneDimRowDecoder
		{
			public Group3OneDimDecoder(int columns, Decoder codeStream, RunModel rowState, BackgroundInfo background, Rectangle2 region)
			{
				super(columns, codeStream, rowState, background, region.copy());
			}

			@Override
			protected void decodeRows()
			{
				while (rowState.hasOutputRoom())
				{
					if (rowState.isRowFull())
					{
						rowState.startRow();
						startNewStripIfNeeded();
						codeStream.alignToByte();
					}
					decodeRuns();
				}
			}
		}

		private static class Group3Decoder extends OneDimRowDecoder
		{
			public Group3Decoder(int columns, Decoder codeStream, RunModel rowState, BackgroundInfo background, Rectangle2 region)
			{
				super(columns, codeStream, rowState, background, region.copy());
			}

			@Override
			protected void decodeRows()
			{
				while (rowState.hasOutputRoom())
				{
					if (rowState.isRowFull())
					{
						rowState.startRow();
						startNewStripIfNeeded();
					}
					// Every T.4 row begins with an EOL; when it cannot be found the error handler
					// moves rowState on and the loop re-checks the room left.
					if (rowState.atRowStart())
					{
						NamedFlag flag = readEol(codeStream).copy();
						if (!flag.flag)
						{
							handleError(flag.name);
							continue;
						}
					}
					decodeRuns();
				}
			}
		}

		private static class MixedModeDecoder extends OneDimRowDecoder
		{
			/**
			 * Used for rows whose tag bit selects two-dimensional coding; refChanges holds the
			 * previous row's runs as its reference.
			 */
			private final TwoDimRowDecoder twoDimDecoder;
			private boolean inOneDimMode;
			private int[] refChanges;

			public MixedModeDecoder(int columns, Decoder codeStream, RunModel rowState, BackgroundInfo background, Rectangle2 region)
			{
				super(columns, codeStream, rowState, background, region.copy());
				twoDimDecoder = new TwoDimRowDecoder(rowState, columns, codeStream, background);
			}

			@Override
			protected final void decodeRows()
			{
				while (rowState.hasOutputRoom())
				{
					if (rowState.isRowFull())
					{
						// The previous row's changes are read before startRow, since the reference
						// must come from the row just finished.
						refChanges = rowState.getChanges();
						rowState.startRow();
						if (startNewStripIfNeeded())
							refChanges = null;
					}
					if (rowState.atRowStart())
					{
						NamedFlag flag = readEol(codeStream).copy();
						if (!flag.flag)
						{
							handleError(flag.name);
							continue;
						}

						// The bit after the EOL selects one-dimensional (1) or two-dimensional (0) coding.
						StateSnapshot snapshot = codeStream.readBits(1, true).copy();
						if (snapshot.status != 0)
						{
							handleError(snapshot.message);
							continue;
						}
						inOneDimMode = snapshot.code != 0;
						codeStream.discardBits(1);
						if (!inOneDimMode)
							twoDimDecoder.setChanges(refChanges);
					}

					if (inOneDimMode)
						decodeRuns();
					else
						twoDimDecoder.decodeRow();
				}
			}
		}

		/**
		 * T.6 rows carry no EOL or mode bit; every row is two-dimensional, and the first row of
		 * each strip uses an imaginary all-white reference of width pixels.
		 */
		private static class Group4Decoder extends RunLengthDecoder
		{
			private final TwoDimRowDecoder twoDimDecoder;
			private final int width;

			public Group4Decoder(int width, Decoder codeStream, RunModel rowState, BackgroundInfo background, Rectangle2 region)
			{
				super(codeStream, rowState, background, region.copy());
				twoDimDecoder = new TwoDimRowDecoder(rowState, width, codeStream, background);
				twoDimDecoder.setChanges(new int[] {width, 0});
				this.width = width;
			}

			@Override
			protected void decodeRows()
			{
				while (rowState.hasOutputRoom())
				{
					if (rowState.isRowFull())
					{
						// Read before startRow so the just-completed row becomes the reference.
						int[] changes = rowState.getChanges();
						rowState.startRow();
						if (startNewStripIfNeeded())
							changes = new int[] {width, 0};
						twoDimDecoder.setChanges(changes);
					}
					twoDimDecoder.decodeRow();
				}
			}
		}

		/**
		 * Holds the strip-restart logic and the EOL search shared by all decoders that fill a
		 * whole region.
		 */
		private abstract static class RunLengthDecoder extends AbstractCcittDecoder
		{
			private final int stripStart;
			private boolean startAligned;

			protected RunLengthDecoder(Decoder codeStream, RunModel rowState, BackgroundInfo background, Rectangle2 region)
			{
				super(codeStream, rowState, background);
				// The x of the region at construction; only a later decodeRegion call starting at
				// the same x may restart strips.
				this.stripStart = region.getX();
			}

			public int[] decodeRegion(Rectangle2 region)
			{
				int[] pixels = new int[region.getWidth() * region.getHeight()];
				this.startAligned = this.stripStart == region.getX();
				// rowState.fill receives the array and region before decoding; decodeRows works
				// only through rowState, and the same array is returned.
				rowState.fill(pixels, region.copy());
				decodeRows();
				return pixels;
			}

			// Skips fill bits up to and including the next EOL code.
			protected static NamedFlag readEol(Decoder codeStream)
			{
				NamedFlag result = new NamedFlag();
				result.flag = true;

				boolean searching = true;
				while (true)
				{
					StateSnapshot snapshot = codeStream.readBits(11, false).copy();
					if (snapshot.status == 2)
					{
						searching = false;
						result.name = snapshot.message;
						result.flag = false;
						break;
					}
					// Other nonzero statuses end the search but still report success, leaving the
					// stream where it stopped.
					if (snapshot.status != 0)
					{
						searching = false;
						break;
					}
					if (codeStream.peekBits(11) == 0)
						break;
					codeStream.discardBits(1);
				}

				if (searching)
				{
					while (true)
					{
						StateSnapshot snapshot = codeStream.readBits(8, false).copy();
						if (snapshot.status == 2)
						{
							searching = false;
							result.name = snapshot.message;
							result.flag = false;
							break;
						}
						if (snapshot.status != 0)
						{
							searching = false;
							break;
						}
						if (codeStream.peekBits(8) != 0)
							break;
						codeStream.discardBits(8);
					}

					if (searching)
					{
						while (codeStream.peekBits(1) == 0)
							codeStream.discardBits(1);
						codeStream.discardBits(1);
					}
				}
				return result;
			}

			protected abstract void decodeRows();

			/**
			 * When decoding started at the strip's x and the code stream's decodeNext value equals
			 * the current row, the stream reselects the symbol for that row; callers use a true
			 * result to reset their reference row.
			 */
			protected boolean startNewStripIfNeeded()
			{
				boolean skipped = false;
				if (startAligned && codeStream.decodeNext() == rowState.getRow())
				{
					final int row = rowState.getRow();
					codeStream.selectSymbol(row);
					skipped = true;
				}
				return skipped;
			}
		}

		private abstract static class AbstractCcittDecoder
		{
			protected final Decoder codeStream;
			protected final RunModel rowState;

			private int errorMode;
			private int errorFill;

			protected AbstractCcittDecoder(Decoder codeStream, RunModel rowState, BackgroundInfo background)
			{
				this.codeStream = codeStream;
				this.rowState = rowState;
				// Without background options errorMode stays 0, so every decode error throws.
				if (background != null)
				{
					errorMode = background.getIndex();
					errorFill = background.getBackgroundArgb();
				}
			}

			/**
			 * Mode 2 fills the current row with errorFill and moves to the next row, mode 1 jumps
			 * to the row returned by decodeAfter, and any other mode throws naming the current
			 * symbol index.
			 */
			protected void handleError(String message)
			{
				if (errorMode == 2)
					rowState.advanceTo(rowState.getRow() + 1, errorFill);
				else if (errorMode == 1)
				{
					int next = codeStream.decodeAfter(rowState.getRow());
					rowState.advanceTo(next, errorFill);
				}
				else
					throw new ConversionException(StringUtils.concatAll("Cannot decode strip ", Int32Helper.intToString(codeStream.getSymbolIndex()), ". Details: ", message));
			}
		}

		/**
		 * Serves subareas of the decoded reference tile: an equal area receives the whole array,
		 * and any other area receives a copied slice.
		 */
		private static class ReferenceTileCopier implements ImageFinisher
		{
			private final PixelRowFilter output;
			private final int[] pixels;
			private final Rectangle2 refTile = new Rectangle2();

			public ReferenceTileCopier(int[] pixels, PixelRowFilter output, Rectangle2 region)
			{
				this.output = output;
				this.pixels = pixels;
				region.copyTo(refTile);
			}

			@Override
			public void finish(Rectangle2 region)
			{
				if (Rectangle2.areEqual(region, refTile))
					output.filterRow(region.copy(), pixels, region.getLocation().copy(), new Point2(region.getRight(), region.getBottom()));
				else
				{
					final int width = region.getWidth();
					final int pixelCount = width * region.getHeight();

					int[] regionPixels = new int[pixelCount];
					int rowOffset = region.getY() - refTile.getY();
					final int refWidth = refTile.getWidth();
					// With the same left and right edges the wanted rows are contiguous in the
					// source, so one copy starting at rowOffset*refWidth is enough.
					if (region.getX() == refTile.getX() && region.getRight() == refTile.getRight())
						System.arraycopy(pixels, rowOffset * refWidth, regionPixels, 0, pixelCount);
					else
					{
						final int colOffset = region.getX() - refTile.getX();
						for (int row = 0, height = region.getHeight(); row < height; row++)
						{
							// E.g. refTile at (0,0) with width 100 and region at (10,20) with
							// width 30: row 0 copies 30 pixels from index 2010, row 1 from 2110.
							final int src = rowOffset++ * refWidth + colOffset;
							System.arraycopy(pixels, src, regionPixels, row * width, width);
						}
					}
					// The filter gets the area, its pixels, its top-left corner and its
					// right-bottom corner as the point (getRight(), getBottom()).
					output.filterRow(region.copy(), regionPixels, region.getLocation().copy(), new Point2(region.getRight(), region.getBottom()));
				}
			}
		}
	}
}
