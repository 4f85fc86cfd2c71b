/*
 * Decodes a tiled, marker-segmented image code stream into per-component sample data, with a time
 * limit on the whole decode. decodeToImage runs readStart, which parses the main header through
 * decodeChunks, then copies default settings to every tile and sets up the tile table. decodeInto
 * then drives decodeAll, which repeats readScanData (tile headers and packet headers),
 * readMarkerSegment (tile body) and the tile decoder's loadCodeBlocks until the stream or the tile
 * count runs out. All steps share one DecodeState, and its ComponentEntry flags act as a state
 * machine that each step checks before it runs and sets when it finishes.
 */
package com.belvovio.signature.internal.c.a.i.internal.jpeg2000;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageDataException;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtil;
import com.belvovio.signature.internal.core.api.imaging.internal.codec.BorderSource2;
import com.belvovio.signature.internal.core.api.imaging.internal.codec.DecodingException;
import com.belvovio.signature.internal.core.api.imaging.internal.codec.IntClamp;
import com.belvovio.signature.internal.core.api.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.environment.Stopwatch;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.Collection2;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.ObjectList;

import java.util.Arrays;

public abstract class ImageDecoderBase
{
	/**
	 * Started by decodeInto and read by checkTimeout, so elapsed time is measured from the start
	 * of decodeInto.
	 */
	protected Stopwatch timer = new Stopwatch();
	/**
	 * Created on first use by getImage and never replaced by this class after that.
	 */
	protected DecodeState image = null;
	/**
	 * Limit in seconds on elapsed decode time; checkTimeout throws once it is passed.
	 */
	private final int decodingTimeout = 130;

	public DecodeState getImage()
	{
		// Lazy creation, so repeated calls return the same state object until image is reassigned.
		return (image == null) ? (image = createImage()) : image;
	}

	public void checkTimeout()
	{
		// Only whole elapsed time counts, so a decode is stopped only at the next checkTimeout
		// call, not at the exact moment the limit passes.
		final double duration = Stopwatch.getInstance().getElapsed(timer).getSeconds();
		if (duration > decodingTimeout)
			throw new ImageDataException("Decoding timeout has expired.");
	}

	public DecodeState createImage()
	{
		// The new state gets its entry, settings, buffer and tile table from initialize, so
		// callers can pass it straight to decodeToImage.
		DecodeState state = new DecodeState();
		initialize(state);
		return state;
	}

	/**
	 * Needs images[0] to be filled (as decodeToImage does) and the state to be past header
	 * parsing. Returns false when any tile step fails, and true when every tile is decoded or no
	 * tile with data is left.
	 */
	public boolean decodeInto(DecodeState state, DataStream stream, CodingParams[] images)
	{
		Stopwatch.getInstance().start(timer);
		CodingParams params = new CodingParams();
		// One-element array used as an out parameter for copyImage, which needs a non-null
		// destination in slot 0.
		final CodingParams[] out = new CodingParams[]{params};
		copyImage(images[0], out);

		state.setImageParams(out[0]);
		// The per-tile loop writes into state.getImageParams(), so the copy made above is the
		// target of decoding, and images[0] stays the caller's view.
		if (!decodeAll(state, stream))
			return false;

		final ObjectList list1 = images[0].getItems();
		final ObjectList list2 = state.getImageParams().getItems();
		checkTimeout();
		// The mask reads the component count as unsigned, so a negative int never gives a negative
		// loop bound.
		final long count = (long) images[0].getComponentCount() & 0xFFFFFFFFL;
		// The decoded samples and data of each component are moved back onto the caller's items,
		// index by index, so both lists must hold at least count items.
		for (int i = 0; i < count; i++)
		{
			CodeBlock b1 = (CodeBlock) (list1.get_Item(i));
			CodeBlock b2 = (CodeBlock) (list2.get_Item(i));
			b1.setSamples(b2.getSamples());
			b1.setData(b2.getData());
		}
		return true;
	}

	/**
	 * Decodes the body of the tile named by marker into data[0], then reads the next two bytes to
	 * see whether another tile follows. Works only when readScanData has set flag 0x80 and the
	 * same tile index, so the two calls must alternate.
	 */
	public boolean readMarkerSegment(DecodeState state, long marker, byte[][] data, long length, DataStream stream)
	{
		long value = 0L;
		byte[] header = new byte[2];

		StreamHelper.initStream(state, stream);
		ComponentEntry entry = state.getComponentEntry();

		// Flag 0x80 is set at the end of readScanData, and marker must equal the tile index that
		// readScanData reported; otherwise nothing is read and false is returned.
		if ((entry.getFlags() & 0x80) != 0 && (marker & 0xFFFFFFFFL) == state.getTileIndex())
		{
			DecodingSettings tile = state.getDecodeParams().getTileSettings()[(int) marker];
			if (tile.getTileInfo() == null)
			{
				return false;
			}

			if (!TileReader.readCodeBlock(state.getTileDecoder(), tile.getTileInfo().getIndex(), tile.getBlockIndex(),
				marker, state.getTileTable(), this))
			{
				// Marks the entry as failed by adding bit 0x8000 while keeping the other flags.
				entry.setFlags(entry.getFlags() | 0x8000);
				return false;
			}

			if (!state.getTileDecoder().writeSamples(data[0], length))
				return false;

			entry.setInitialized(false);
			// Clears bit 0x80 so the next readScanData is not mistaken for an unread tile; for
			// example flags 0x88 become 0x08. The mask also drops any bits above 32.
			entry.setFlags(entry.getFlags() & 0xFFFFFF7FL);
			tile.reset();

			// With the stream empty and flags exactly 64 (set by readTileHeader at end of data),
			// the tile counts as the last one.
			if (StreamHelper.available(stream) == 0L)
			{
				if ((entry.getFlags() & 0xFFFFFFFFL) == 64L)
					return true;
			}

			// Flags 0x100 means the end marker was already seen, so no following marker is read.
			if (entry.getFlags() != 0x100)
			{
				long index = 0L;
				byte[][] local = new byte[][]{header};
				long[] local1 = new long[]{index};
				// Reads the next two bytes into the local header array, which holds only those two
				// bytes.
				long num = StreamHelper.readBytes(stream, local, local1, 2L);
				header = local[0];
				index = local1[0];
				if (num != 2L)
					return false;
				long[] local2 = new long[]{value};
				StreamHelper.readShort(header, index, local2, 2L);
				long nextMarker = local2[0];
				index = (index + 2L) & 0xFFFFFFFFL;
				// The 0xFFD9 value ends the stream: tile index goes back to 0 and flags become
				// 256, which readScanData turns into its end case. Only 0xFF90 lets decoding go on
				// normally; any other value is accepted only when the stream has no bytes left.
				if (nextMarker == 0xFFD9L)
				{
					state.setTileIndex(0);
					entry.setFlags(256L);
				}
				else if (nextMarker != 0xFF90L)
				{
					if (StreamHelper.available(stream) == 0L)
					{
						entry.setFlags(64L);
						return true;
					}
					return false;
				}
			}
			return true;
		}
		return false;
	}


	public abstract boolean readHeaders(DecodeState state, DataStream stream);

	public abstract boolean decodeBlocks(DataStream stream, DecodeState state, CodingParams[] images);


	/**
	 * Reads tile-part headers and packet headers until a tile's data is ready, then returns that
	 * tile's index, length, bounds and data length through the one-element arrays. successful[0]
	 * becomes false with a true result when no tile with data remains; a false result means a read
	 * or parse failure.
	 */
	public boolean readScanData(DecodeState state, long[] marker, long[] length, int[] x0, int[] x1, int[] y0,
								int[] y1, long[] dataLength, boolean[] successful, DataStream stream)
	{
		// The first pass expects the 0xFF90 value unless flags are 256, in which case the loop is
		// skipped and only the end steps run.
		long mark = 0xFF90L;
		long index = 0L;
		long segHeader = 0L;

		StreamHelper.initStream(state, stream);
		// Only flags 8 (set by readStart or by this method) or 256 (end seen) are accepted; any
		// other state returns false.
		if (TypeHelper.toLong(state.getComponentEntry().getFlags(), 10) == TypeHelper.toLong(256L, 10))
		{
			mark = 0xFFD9L;
		}
		else if (TypeHelper.toLong(state.getComponentEntry().getFlags(), 10) != TypeHelper.toLong(8L, 10))
		{
			return false;
		}

		// Each turn reads one tile-part header, then either handles packet headers or, when the
		// segment ended, resets the entry and reads the next marker.
		while (!state.getComponentEntry().isDone() && mark != 0xFFD9L)
		{
			long[] local = new long[]{index};
			// readTileHeader writes each segment length into the local array; it also may set
			// flags 64 when the stream runs dry.
			boolean local1 = !readTileHeader(state, stream, mark, segHeader, local);
			index = local[0];
			if ((local1))
				return false;
			else if (StreamHelper.available(stream) == 0L && TypeHelper.toLong(state.getComponentEntry()
				.getFlags(), 10) == TypeHelper.toLong(64L, 10))
				break;

			// isSegmentEnd is decided inside readTileHeader; when it is not set, packet headers
			// follow directly in the stream.
			if (!state.getComponentEntry().isSegmentEnd())
			{
				if (!Jpeg2000PacketDecoder.getInstance().readPacketHeader(state, stream))
					return false;

				if (!state.getComponentEntry().isDone())
				{
					byte[] tmpPointer = state.getComponentEntry().getBuffer();
					long pos = state.getComponentEntry().getPosition();
					byte[][] local7 = new byte[][]{tmpPointer};
					long[] local8 = new long[]{pos};
					// Appends two bytes to the entry buffer at its current position; the buffer
					// and position are written back because readBytes may replace both.
					long amount = StreamHelper.readBytes(stream, local7, local8, 2L);
					tmpPointer = local7[0];
					pos = local8[0];
					state.getComponentEntry().setBuffer(tmpPointer);
					state.getComponentEntry().setPosition(pos);
					if (TypeHelper.toLong(amount, 10) != 2L)
						return false;

					long[] local9 = new long[]{segHeader};
					StreamHelper.readShort(tmpPointer, state.getComponentEntry().getPosition(), local9, 2L);
					segHeader = local9[0];
					state.getComponentEntry().setPosition(TypeHelper.toLong((TypeHelper.toLong(state
						.getComponentEntry().getPosition(), 10) + 2L), 10));
					// The two bytes just read become the marker for the next loop test, so a
					// 0xFFD9 value here ends the loop.
					mark = TypeHelper.castLong(segHeader, 10);
				}
				continue;
			}

			// Resets the entry to the header-reading state (flags 8) before the next marker is
			// read, so the gate at the top passes on the next call.
			state.getComponentEntry().setSkipped(false);
			state.getComponentEntry().setInitialized(false);
			state.getComponentEntry().setFlags(8L);

			byte[] tmp1 = state.getComponentEntry().getBuffer();
			long pos = state.getComponentEntry().getPosition();
			byte[][] local2 = new byte[][]{tmp1};
			long[] local3 = new long[]{pos};
			long value = StreamHelper.readBytes(stream, local2, local3, 2L);
			tmp1 = local2[0];
			pos = local3[0];
			state.getComponentEntry().setBuffer(tmp1);
			state.getComponentEntry().setPosition(pos);
			if (TypeHelper.toLong(value, 10) != 2L)
				return false;

			long[] local4 = new long[]{segHeader};
			StreamHelper.readShort(tmp1, state.getComponentEntry().getPosition(), local4, 2L);
			segHeader = local4[0];
			state.getComponentEntry().setPosition(TypeHelper.toLong((TypeHelper.toLong(state.getComponentEntry()
				.getPosition(), 10) + 2L), 10));
			mark = TypeHelper.castLong(segHeader, 10);
		}

		// Reaching 0xFFD9 inside the loop is recorded the same way readMarkerSegment does: tile
		// index 0 and flags 256.
		if (mark == 0xFFD9L && TypeHelper.toLong(state.getComponentEntry().getFlags(), 10) !=
			TypeHelper.toLong(256L, 10))
		{
			state.setTileIndex(0);
			state.getComponentEntry().setFlags(256L);
		}
		if (!state.getComponentEntry().isDone())
		{
			DecodingSettings[] tileSettings = state.getDecodeParams().getTileSettings();
			// Total tiles on the grid; tile indices run from 0 to tiles - 1.
			int tiles = state.getDecodeParams().getTilesY() * state.getDecodeParams().getTilesX();
			// Skip tiles that carry no data.
			for (long _i = TypeHelper.toLong(state.getTileIndex(), 9); state.getTileIndex() < tiles
				&& (tileSettings[TypeHelper.toInt(_i, 10)].getTileInfo() == null
				|| tileSettings[TypeHelper.toInt(_i, 10)].getTileInfo().getCount() == 0); _i++)
				state.setTileIndex(state.getTileIndex() + 1);
			// Every remaining tile was empty, which is reported as no more data rather than as an
			// error.
			if (state.getTileIndex() == tiles)
			{
				successful[0] = false;
				return true;
			}
		}

		// Fails if the tile decoder cannot prepare the tile at the current index.
		if (!TileReader.readTileAt(state.getTileDecoder(), TypeHelper.toLong(state.getTileIndex(), 9)))
		{
			return false;
		}

		// Outputs come from the first tile item of the tile decoder, so the bounds describe that
		// item after readTileAt.
		marker[0] = TypeHelper.toLong(state.getTileIndex(), 9);
		successful[0] = true;
		length[0] = TileReader.getLength(state.getTileDecoder());
		x0[0] = state.getTileDecoder().getTiles().getTileItems()[0].getX0();
		x1[0] = state.getTileDecoder().getTiles().getTileItems()[0].getX1();
		y0[0] = state.getTileDecoder().getTiles().getTileItems()[0].getY0();
		y1[0] = state.getTileDecoder().getTiles().getTileItems()[0].getY1();
		dataLength[0] = state.getTileDecoder().getTiles().getTileItems()[0].getLength();
		// Bit 0x80 marks a tile as ready, and readMarkerSegment requires it before reading the
		// body.
		state.getComponentEntry().setFlags(TypeHelper.toLong((TypeHelper.toLong(state.getComponentEntry().getFlags
			(), 10) | 0x80L), 10));
		return true;
	}

	/**
	 * Limits decoding to the pixel rectangle from (x0, y0) to (x1, y1) by storing the tile range
	 * on the entry and the clipped rectangle on tileParams, then sets each component's width and
	 * height. Needs flags 8, that is, a call after the main header and before tile data.
	 */
	public boolean setDecodeArea(DecodeState state, CodingParams tileParams, int x0, int y0, int x1, int y1)
	{
		DecodeParams decodeParams = state.getDecodeParams();
		CodingParams imageParams = state.getCodingParams();

		if (((state.getComponentEntry().getFlags()) & 0xFFFFFFFFL) != 8L)
			return false;

		// An all-zero rectangle selects the whole tile grid and leaves tileParams and the
		// components unchanged.
		if (x0 == 0 && y0 == 0 && x1 == 0 && y1 == 0)
		{
			state.getComponentEntry().setStartX(0L);
			state.getComponentEntry().setStartY(0L);
			state.getComponentEntry().setEndX((decodeParams.getTilesX()) & 0xFFFFFFFFL);
			state.getComponentEntry().setEndY(((long) decodeParams.getTilesY()) & 0xFFFFFFFFL);
			return true;
		}

		if (x0 < 0 || y0 < 0)
			throw new DecodingException("x and y start coordinates must be non negative");

		// A start past the image's right edge returns false; the unsigned compare treats both
		// values as unsigned 32-bit.
		if (((long) x0 & 0xFFFFFFFFL) > ((long) imageParams.getX1() & 0xFFFFFFFFL))
			return false;

		if (((long) x0 & 0xFFFFFFFFL) < ((long) imageParams.getX0() & 0xFFFFFFFFL))
		{
			state.getComponentEntry().setStartX(0L);
			tileParams.setX0((imageParams.getX0()));
		}
		else
		{
			// The start tile column is the offset-adjusted start divided by the tile width,
			// rounded down. Example: x0 = 300, offset 0, width 256 gives column 1.
			long tmp1 = ((long) x0 & 0xFFFFFFFFL) - (decodeParams.getOffsetX() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
			long tmp2 = (tmp1) / ((long) decodeParams.getTileWidth() & 0xFFFFFFFFL);
			state.getComponentEntry().setStartX(tmp2 & 0xFFFFFFFFL);
			tileParams.setX0(((long) x0 & 0xFFFFFFFFL));
		}
		if (((long) y0 & 0xFFFFFFFFL) > ((long) imageParams.getY1() & 0xFFFFFFFFL))
			return false;

		if (((long) y0 & 0xFFFFFFFFL) < ((long) imageParams.getY0() & 0xFFFFFFFFL))
		{
			state.getComponentEntry().setStartY(0L);
			tileParams.setY0((imageParams.getY0()));
		}
		else
		{
			long tmp1 = ((long) y0 & 0xFFFFFFFFL) - (decodeParams.getOffsetY() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
			long tmp2 = (((long) tmp1) / ((long) decodeParams.getTileHeight() & 0xFFFFFFFFL));
			state.getComponentEntry().setStartY(tmp2 & 0xFFFFFFFFL);
			tileParams.setY0(((long) y0 & 0xFFFFFFFFL));
		}

		// Negative end coordinates throw, while an end before the image's origin only returns
		// false.
		if (x1 < 0 || y1 < 0)
			throw new DecodingException("x and y end coordinates must be non negative");
		else if (((long) x1 & 0xFFFFFFFFL) < ((long) imageParams.getX0() & 0xFFFFFFFFL))
			return false;
		else if (((long) x1 & 0xFFFFFFFFL) > ((long) imageParams.getX1() & 0xFFFFFFFFL))
		{
			state.getComponentEntry().setEndX(decodeParams.getTilesX() & 0xFFFFFFFFL);
			tileParams.setX1(imageParams.getX1());
		}
		else
		{
			// The end tile column is rounded up, so it is exclusive. Example: x1 = 600, offset 0,
			// width 256 gives ceil(600/256) = 3, covering columns 0 to 2.
			long tmp1 = (int) (IntClamp.ceilDiv((int) (x1 - (int) (decodeParams.getOffsetX() & 0xFFFFFFFFL)),
				(int) (((long) decodeParams.getTileWidth() & 0xFFFFFFFFL))) & 0xFFFFFFFFL);
			state.getComponentEntry().setEndX((tmp1) & 0xFFFFFFFFL);
			tileParams.setX1(((long) x1 & 0xFFFFFFFFL));
		}
		if (((long) y1 & 0xFFFFFFFFL) < ((long) imageParams.getY0() & 0xFFFFFFFFL))
			return false;
		else if (((long) y1 & 0xFFFFFFFFL) > ((long) imageParams.getY1() & 0xFFFFFFFFL))
		{
			state.getComponentEntry().setEndY((int) ((long) decodeParams.getTilesY()) & 0xFFFFFFFFL);
			tileParams.setY1(imageParams.getY1());
		}
		else
		{
			long tmp1 = (int) (IntClamp.ceilDiv((int) (y1 - (int) (decodeParams.getOffsetY() & 0xFFFFFFFFL)),
				(int) ((decodeParams.getTileHeight() & 0xFFFFFFFFL))) & 0xFFFFFFFFL);
			state.getComponentEntry().setEndY((tmp1) & 0xFFFFFFFFL);
			tileParams.setY1(((long) y1 & 0xFFFFFFFFL));
		}
		state.getComponentEntry().setEnabled(true);

		ObjectList items = tileParams.getItems();

		// For each component, the code overwrites X and Y with the start coordinate divided by
		// them, rounded up, then sets width (and likewise height) to the rounded-up end divided by
		// 2 to the power of the divisor, minus the component's own X1 (or Y1) treated the same
		// way. A negative result returns false and leaves earlier components already changed.
		for (int i = 0; i < tileParams.getComponentCount(); i++)
		{
			((CodeBlock) items.get_Item(i)).setX(IntClamp.ceilDiv((int) (tileParams.getX0() & 0xFFFFFFFFL),
				(int) (((CodeBlock) items.get_Item(i)).getX() & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
			((CodeBlock) items.get_Item(i)).setY(IntClamp.ceilDiv((int) (tileParams.getY0() & 0xFFFFFFFFL),
				(int) (((CodeBlock) items.get_Item(i)).getY() & 0xFFFFFFFFL)) & 0xFFFFFFFFL);

			int x = IntClamp.ceilDiv((int) (tileParams.getX1() & 0xFFFFFFFFL),
				(int) (((CodeBlock) items.get_Item(i)).getX() & 0xFFFFFFFFL));
			int y = IntClamp.ceilDiv((int) (tileParams.getY1() & 0xFFFFFFFFL),
				(int) (((CodeBlock) items.get_Item(i)).getY() & 0xFFFFFFFFL));
			x = IntClamp.ceilDivPow2(x, (int) (((CodeBlock) items.get_Item(i)).getDivisor() & 0xFFFFFFFFL));
			x -= IntClamp.ceilDivPow2((int) ((((CodeBlock) items.get_Item(i)).getX1() & 0xFFFFFFFFL)), (int) (((CodeBlock) items
				.get_Item(i)).getDivisor() & 0xFFFFFFFFL));
			if (x < 0)
			{
				return false;
			}
			((CodeBlock) items.get_Item(i)).setWidth(x & 0xFFFFFFFFL);

			y = IntClamp.ceilDivPow2(y, (int) (((CodeBlock) items.get_Item(i)).getDivisor() & 0xFFFFFFFFL));
			y -= IntClamp.ceilDivPow2((int) (((CodeBlock) items.get_Item(i)).getY1() & 0xFFFFFFFFL), (int) (((CodeBlock) items
				.get_Item(i)).getDivisor() & 0xFFFFFFFFL));
			if (y < 0)
			{
				return false;
			}
			((CodeBlock) items.get_Item(i)).setHeight(y & 0xFFFFFFFFL);
		}

		return true;
	}

	protected boolean allocateFrames(DecodeState state)
	{
		// One table entry per grid tile; tilesX * tilesY is an int product.
		state.getTileTable().setCount(state.getDecodeParams().getTilesX() * state.getDecodeParams().getTilesY());
		state.getTileTable().setEntries(new ObjectList(ArrayFactory.createArray(new ArrayInfo[state.getTileTable().getCount()])));
		ObjectList entries = state.getTileTable().getEntries();

		for (int i = 0; i < state.getTileTable().getCount(); i++)
		{
			// The array is freshly made, so the null check fills each slot with a new ArrayInfo.
			if (entries.get_Item(i) == null)
				entries.set_Item(i, new ArrayInfo());

			((ArrayInfo) entries.get_Item(i)).setLimit(100L);
			((ArrayInfo) entries.get_Item(i)).setIndex(0);
			((ArrayInfo) entries.get_Item(i)).setTiles(new Tile[(int) ((ArrayInfo) entries.get_Item(i)).getTileCount()]);
		}
		return true;
	}

	/**
	 * Gives every tile its own copy of the default decoding settings collected while the main
	 * header was read, then makes the tile decoder. Must run after readStart and before
	 * allocateFrames, since the tile decoder is built from the header values.
	 */
	protected boolean cloneFrames(DecodeState state, DataStream stream2)
	{
		StreamHelper.initStream(state, stream2);

		CodingParams imageParams = state.getCodingParams();
		long count = state.getDecodeParams().getTilesY() * state.getDecodeParams().getTilesX();
		DecodingSettings[] tileSettings = state.getDecodeParams().getTileSettings();
		long componentCount = imageParams.getComponentCount();

		// Template settings filled by the main-header readers; every tile starts as a copy of
		// these.
		DecodingSettings dstack = state.getComponentEntry().getDecodingSettings();
		long vsiz = componentCount * componentCount;
		// Every tile gets its own copy of the default decoding settings.
		for (long i = 0; i < count; i++)
		{
			// The tile's existing component array is kept across the copy, and its slots are later
			// filled with copies of the template's components, so it must hold at least
			// componentCount slots.
			ComponentSettings[] comps = tileSettings[(int) i].getComponents();
			tileSettings[(int) i] = (DecodingSettings) dstack.copy();

			tileSettings[(int) i].setIndex(0L);
			tileSettings[(int) i].setComponents(comps);

			if (dstack.getDataFloats() != null)
			{
				// The float table holds componentCount squared values; for example 3 components
				// give 9 floats.
				tileSettings[(int) i].setDataFloats(new float[(int) TypeHelper.toLong(vsiz, 10)]);
				System.arraycopy((Object) dstack.getDataFloats(), 0, (Object) tileSettings[(int) i].getDataFloats(), 0,
					TypeHelper.toInt(vsiz, 10));
			}

			// The code block list is built from the template's list, and the loop below gives each
			// block with data a new array holding the template bytes.
			tileSettings[(int) i].setCodeBlocks(new ObjectList<BorderSource2>((Collection2) dstack.getCodeBlocks()));

			ObjectList sourceBlocks = dstack.getCodeBlocks();
			ObjectList destBlocks = tileSettings[(int) i].getCodeBlocks();
			long j = 0L;

			for (; TypeHelper.toLong(j, 10) < TypeHelper.toLong(dstack.getCodeBlockCount(), 10); j++)
			{
				if (((BorderSource2) sourceBlocks.get_Item(TypeHelper.toInt(j, 10))).getData() != null)
				{
					((BorderSource2) destBlocks.get_Item(TypeHelper.toInt(j, 10))).setData(new byte[(int) ((BorderSource2)
						sourceBlocks.get_Item(TypeHelper.toInt(j, 10))).getLength()]);
					System.arraycopy(
						((BorderSource2) sourceBlocks.get_Item(TypeHelper.toInt(j, 10))).getData(), 0,
						((BorderSource2) destBlocks.get_Item(TypeHelper.toInt(j, 10))).getData(), 0,
						TypeHelper.toInt(((BorderSource2) sourceBlocks.get_Item(TypeHelper.toInt(j, 10))).getLength(), 10));
				}
			}

			// The child list is built from the template's children in the same way, without the
			// per-item data copy.
			tileSettings[(int) i].setChildren(new ObjectList<ComponentGroup>((Collection2) dstack.getChildren()));

			ComponentSettings[] source = dstack.getComponents();
			for (j = 0L; j < TypeHelper.toLong(componentCount, 10); j++)
				comps[(int) j] = (ComponentSettings) source[(int) j].copy();
		}

		state.setTileDecoder(new TileDecoder());
		// False here means the tile decoder rejected the header values, and no tile decoding can
		// follow.
		if (!state.getTileDecoder().initialize(imageParams, state.getDecodeParams()))
			return false;

		return true;
	}

	/**
	 * Copies the bounds, component items and data of params into the existing object out[0]. The
	 * destination's items are cleared first, and every destination item ends with null data.
	 */
	protected void copyImage(CodingParams params, CodingParams[] out)
	{
		if (params == null)
			throw new ArgumentNullException2("sourceImage");
		// out[0] must already exist; a null slot throws instead of creating a new object.
		if (out[0] == null)
			throw new ArgumentNullException2("destinationImage");

		out[0].setX0((params.getX0()));
		out[0].setY0((params.getY0()));
		out[0].setX1((params.getX1()));
		out[0].setY1((params.getY1()));

		// Before the list is cleared, the data of each old item is set to null, up to the old
		// component count.
		for (long i = 0L; TypeHelper.toLong(i, 10) < TypeHelper.toLong(out[0].getComponentCount(), 10); i++)
			((CodeBlock) out[0].getItems().get_Item(TypeHelper.toInt(i, 10))).setData(null);

		out[0].getItems().clear();
		out[0].setComponentCount(params.getComponentCount());
		ObjectList source = params.getItems();
		ObjectList destination = out[0].getItems();
		long i = 0L;

		for (i = 0L; TypeHelper.toLong(i, 10) < TypeHelper.toLong(out[0].getComponentCount(), 10); i++)
		{
			destination.addItem(source.get_Item(TypeHelper.toInt(i, 10)));
			((CodeBlock) destination.get_Item(TypeHelper.toInt(i, 10))).setData(null);
		}
		out[0].setX0((params.getFlags()));
		out[0].setDataLength(params.getDataLength());

		// Data is copied only for a positive length; zero or negative leaves out[0] with null
		// data.
		if (TypeHelper.toLong(out[0].getDataLength(), 10) > 0L)
		{
			out[0].setData(new byte[(int) out[0].getDataLength()]);
			System.arraycopy((Object) params.getData(), 0, (Object) out[0].getData(), 0,
				(int) out[0].getDataLength());
		}
		else
		{
			out[0].setData(null);
		}
	}

	/**
	 * New table with capacity 100, start 0 and one new Tile per slot of its size; entries stay
	 * null until allocateFrames sets them.
	 */
	protected TileTable createTables()
	{
		TileTable table = new TileTable();
		table.setCapacity(100);
		table.setStart(0);
		int count = table.getSize();
		table.setTiles(new Tile[count]);
		Tile[] tileArr = table.getTileArray();
		for (int i = 0; i < count; i++)
			tileArr[i] = new Tile();

		table.setEntries(null);
		return table;
	}

	/**
	 * Loops over tiles: readScanData finds the next tile, readMarkerSegment decodes its body into
	 * buf, and loadCodeBlocks turns that into image code blocks. The timeout is checked after each
	 * step.
	 */
	protected boolean decodeAll(DecodeState state, DataStream stream)
	{
		boolean success = true;
		long marker = 0L;
		long length = 0L;
		int x0 = 0;
		int x1 = 0;
		int y0 = 0;
		int y1 = 0;
		long dataLength = 0L;
		long count = 0L;
		// Working buffer for one tile body, grown as needed; capacity mirrors its length.
		byte[] buf = new byte[1000];
		long capacity = 1000L;
		do
		{
			long[] markerPointer = new long[]{marker};
			long[] lengthPointer = new long[]{length};
			int[] x0Pointer = new int[]{x0};
			int[] x1Pointer = new int[]{x1};
			int[] y0Pointer = new int[]{y0};
			int[] y1Pointer = new int[]{y1};
			long[] dataLengthPointer = new long[]{dataLength};
			boolean[] successPointer = new boolean[]{success};
			boolean local1 = !readScanData(state, markerPointer, lengthPointer, x0Pointer, x1Pointer, y0Pointer,
				y1Pointer, dataLengthPointer, successPointer, stream);
			marker = markerPointer[0];
			length = lengthPointer[0];
			x0 = x0Pointer[0];
			x1 = x1Pointer[0];
			y0 = y0Pointer[0];
			y1 = y1Pointer[0];
			dataLength = dataLengthPointer[0];
			success = successPointer[0];
			if (local1)
			{
				return false;
			}

			checkTimeout();

			// readScanData found no more tiles with data, which ends decoding with success.
			if (!success)
				return true;

			if (TypeHelper.toLong(length, 10) > TypeHelper.toLong(capacity, 10))
			{
				// Grows the buffer to exactly the tile length and keeps the old contents; for
				// example a 1500-byte tile grows the 1000-byte buffer to 1500.
				buf = Arrays.copyOf(buf, (int) length);
				capacity = length;
			}

			byte[][] bufPointer = new byte[][]{buf};
			boolean local2 = !readMarkerSegment(state, marker, bufPointer, length, stream);

			if (local2)
			{
				return false;
			}

			checkTimeout();
			// The tile decoder may replace the buffer through the array, so buf is taken back from
			// it.
			boolean local3 = !state.getTileDecoder().loadCodeBlocks(bufPointer, state.getImageParams());
			buf = bufPointer[0];

			if (local3)
			{
				return false;
			}

			checkTimeout();
		}
		// Continues while bytes remain or flags are not 64, and stops after tilesX * tilesY rounds
		// in any case. Example: a 2 by 2 grid runs at most 4 rounds.
		while ((StreamHelper.available(stream) != 0L
			|| TypeHelper.toLong(state.getComponentEntry().getFlags(), 10) != TypeHelper.toLong(64L, 10))
			&& TypeHelper.toLong(++count, 10) != state.getDecodeParams().getTilesY() *
			state.getDecodeParams().getTilesX());

		return true;
	}

	protected void initialize(DecodeState state)
	{
		// Sets up a fresh state. Flags are never set here, so they keep their initial value, which
		// decodeToImage checks for 0.
		ComponentEntry entry = new ComponentEntry();
		state.setComponentEntry(entry);

		entry.setDecodingSettings(new DecodingSettings());
		entry.getDecodingSettings().initialize();

		// The shared 1000-byte read buffer; bufferLength must track its size, since the readers
		// grow it only when a segment is longer.
		entry.setBuffer(new byte[1000]);

		entry.setBufferLength(1000L);

		// Index -1 marks that no item has been chosen yet.
		entry.setIndex(-1);

		entry.setRemaining(0L);

		state.setDecodeParams(new DecodeParams());
		state.getDecodeParams().setCurrentTile(0L);
		state.setTileTable(this.createTables());
	}


	/**
	 * Parses the main header and prepares per-tile settings and tables, then copies the image
	 * description into images[0]. Must be the first decode call on a state, since it requires
	 * flags 0.
	 */
	protected boolean decodeToImage(DataStream stream, DecodeState state, CodingParams[] images)
	{
		StreamHelper.initStream(state, stream);
		state.setCodingParams(new CodingParams());

		if (state.getComponentEntry().getFlags() != 0L)
			throw new DecodingException("Decoder state is invalid");

		// The results of readStart and cloneFrames are not checked here; only allocateFrames can
		// make this method return false.
		readStart(state, stream);
		cloneFrames(state, stream);

		images[0] = new CodingParams();
		// images[0] is new, so copyImage's destination check passes.
		copyImage(state.getCodingParams(), images);

		if (!allocateFrames(state))
			return false;

		return true;
	}


	/**
	 * Reads the start of the code stream, then every main-header marker segment through
	 * decodeChunks. Flags move from 1 during the header to 8 on success, which the tile readers
	 * require.
	 */
	protected boolean readStart(DecodeState state, DataStream stream)
	{
		long marker = 0L;
		long length = 0L;

		StreamHelper.initStream(state, stream);
		// Flags 1 lets decodeChunks accept only the marker segments whose mask includes bit 1.
		state.getComponentEntry().setFlags(1L);

		Jpeg2000PacketDecoder.getInstance().readStartOfPacket(state, stream);

		byte[] temp = state.getComponentEntry().getBuffer();
		long pointer = 0L;
		byte[][] local1 = new byte[][]{temp};
		long[] local2 = new long[]{pointer};
		// The first two bytes after the start are read into the entry buffer; the marker below is
		// read from offset 0 of that buffer.
		boolean local3 = TypeHelper.toLong(StreamHelper.readBytes(stream, local1, local2, 2L), 10) != 2L;
		temp = local1[0];
		pointer = local2[0];

		long[] markerPointer = new long[]{marker};
		StreamHelper.readShort(state.getComponentEntry().getBuffer(), 0L, markerPointer, 2L);

		boolean local4 = !decodeChunks(state, stream, markerPointer[0], length);
		if (local4)
			return false;

		// The tile table limit is the stream's remaining count minus 2.
		state.getTileTable().setLimit(stream.getRemaining() - 2L);
		state.getComponentEntry().setFlags(8L);

		return true;
	}

	// Reads header marker segments until marker 0xFF90 is reached.
	private static boolean decodeChunks(DecodeState image, DataStream stream, long marker, long length)
	{
		long[] markerPointer;
		// Each turn handles one header segment: a two-byte length, a payload of length - 2 bytes
		// passed to the segment's reader, and two more bytes that give the next marker. Only the
		// 0xFF90 value ends the loop with success.
		for ( ; (marker & 0xFFFFFFFFL) != 0xFF90L; marker = markerPointer[0])
		{

			// Values below 0xFF00 cannot be markers, so the header is rejected.
			if ((marker & 0xFFFFFFFFL) < 0xFF00L)
				return false;

			MarkerSegment segment = Jpeg2000PacketDecoder.getInstance().getMarkerHandler(marker & 0xFFFFFFFFL);

			// A handler whose marker is 0 means the value has no known handler; readPacketMarker
			// then reads it and supplies a new marker, which may end the header at once.
			if (segment.getMarker() == 0L)
			{
				long[] local0 = new long[]{marker};
				boolean local1 = !Jpeg2000PacketDecoder.getInstance().readPacketMarker(image, stream, local0);
				marker = local0[0];

				if (local1)
				{
					return false;
				}
				else if ((marker & 0xFFFFFFFFL) == 0xFF90L)
				{
					return true;
				}

				segment = Jpeg2000PacketDecoder.getInstance().getMarkerHandler(marker & 0xFFFFFFFFL);
			}
			// Each handler's mask lists the states it is valid in; a segment whose mask shares no
			// bit with the current flags is rejected.
			if (((image.getComponentEntry().getFlags() & 0xFFFFFFFFL) & (segment.getMask() & 0xFFFFFFFFL) & 0xFFFFFFFFL) == 0)
			{
				return false;
			}

			byte[] tempByteBuffer = image.getComponentEntry().getBuffer();
			long position = 0L;
			byte[][] local2 = new byte[][]{tempByteBuffer};
			long[] local3 = new long[]{position};
			boolean local4 = (StreamHelper.readBytes(stream, local2, local3, 2L) & 0xFFFFFFFFL) != 2L;
			tempByteBuffer = local2[0];
			position = local3[0];

			if (local4)
				return false;

			long[] local5 = new long[]{length};
			StreamHelper.readShort(tempByteBuffer, 0L, local5, 2L);
			length = local5[0];
			// The length field counts its own two bytes, so less than 2 is invalid. Example: a
			// field of 10 gives 8 payload bytes.
			if ((length & 0xFFFFFFFFL) < 2L)
				return false;
			length = (length & 0xFFFFFFFFL) - 2L;
			length &= 0xFFFFFFFFL;


			// Grows the shared entry buffer to the payload length; the payload itself is read into
			// a separate new array below.
			if ((length & 0xFFFFFFFFL) > (image.getComponentEntry().getBufferLength() & 0xFFFFFFFFL))
			{
				image.getComponentEntry().setBuffer(ArrayUtil.resizeByteArray(image.getComponentEntry().getBuffer(),
					(int) (length & 0xFFFFFFFFL)));
				image.getComponentEntry().setBufferLength(length);
			}
			byte[] newTmp1 = ArrayAllocator.allocateBytes(length & 0xFFFFFFFFL);
			long local9 = 0L;
			local2[0] = newTmp1;
			local3[0] = local9;
			local4 = (StreamHelper.readBytes(stream, local2, local3, length) & 0xFFFFFFFFL) !=
				(length & 0xFFFFFFFFL);
			tempByteBuffer = local2[0];
			position = local3[0];
			if ((local4))
			{
				return false;
			}
			else if (!segment.getReader().read(image, tempByteBuffer, 0, (int) (length & 0xFFFFFFFFL)))
			{
				return false;
			}
			// Records the segment in the tile table with a position of remaining minus length
			// minus 4 and a size of length plus 4. Example: remaining 500 and length 8 give 488
			// and 12.
			if (!Jpeg2000PacketDecoder.getInstance().readCodeBlockLengths(image.getTileTable(), segment.getMarker(),
				(((stream.getRemaining() & 0xFFFFFFFFL) - (length & 0xFFFFFFFFL)) & 0xFFFFFFFFL) - 4L &
					0xFFFFFFFFL, (length & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL))
			{
				return false;
			}
			byte[] newTmp = new byte[2];
			long local6 = 0L;
			local2[0] = newTmp;
			local3[0] = local6;
			// The two bytes after the payload give the marker for the next turn.
			local4 = (StreamHelper.readBytes(stream, local2, local3, 2L) & 0xFFFFFFFFL) != 2L;
			tempByteBuffer = local2[0];
			position = local3[0];

			if (local4)
			{
				return false;
			}
			else
			{
				markerPointer = new long[]{marker};
				StreamHelper.readShort(tempByteBuffer, 0L, markerPointer, 2L);
			}
		}

		return true;
	}


	/**
	 * Reads the marker segments of one tile-part header until the 0xFF93 value is reached, the
	 * stream ends (flags 64) or the entry reports a segment end. The last segment length is left
	 * in user_param[0]; the length parameter holds each next marker as it is read.
	 */
	private static boolean readTileHeader(DecodeState image, DataStream stream, long marker, long length,
										  long[] user_param)
	{
		while (marker != 0xFF93L)
		{
			ComponentEntry entry = image.getComponentEntry();
			// Running out of data is not an error here: flags become 64 and the caller decides.
			if (StreamHelper.available(stream) == 0L)
			{
				entry.setFlags(64L);
				break;
			}

			byte[] temp1 = entry.getBuffer();
			long position = 0L;

			// The position is reset to 0 so the two length bytes go to the start of the entry
			// buffer.
			entry.setPosition(0L);
			byte[][] local1 = new byte[][]{temp1};
			long[] local2 = new long[]{position};
			long value = StreamHelper.readBytes(stream, local1, local2, 2L);
			temp1 = local1[0];
			position = local2[0];

			entry.setBuffer(temp1);
			entry.setPosition(position);
			if ((value & 0xFFFFFFFFL) != 2L)
			{
				return false;
			}

			StreamHelper.readShort(temp1, entry.getPosition(), user_param, 2L);

			entry.setPosition((entry.getPosition() & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);
			// The loop also stops with flags 64 when marker equals 32896 and no data is left.
			if ((marker & 0xFFFFFFFFL) == 32896L && StreamHelper.available(stream) == 0L)
			{
				entry.setFlags(64L);
				break;
			}
			else
			{
				// With flag 0x10 set, the skip length is EndX minus the segment's full length
				// field plus 2.
				if ((entry.getFlags() & 0xFFFFFFFFL & 0x10 & 0xFFFFFFFFL) > 0)
					entry.setSkipLength((entry.getEndX() & 0xFFFFFFFFL) - (((user_param[0] & 0xFFFFFFFFL) + 2L) &
						0xFFFFFFFFL) & 0xFFFFFFFFL);

				if ((user_param[0] & 0xFFFFFFFFL) < 2L)
					return false;
				// Removes the two bytes of the length field itself, so user_param[0] becomes the
				// payload size.
				user_param[0] = (user_param[0] & 0xFFFFFFFFL) - 2L & 0xFFFFFFFFL;
				MarkerSegment segment = Jpeg2000PacketDecoder.getInstance().getMarkerHandler(marker);

				if (((entry.getFlags() & 0xFFFFFFFFL) & (segment.getMask() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
					== 0)
					return false;
				// A longer payload gets a new buffer holding the old contents, with position reset
				// to 0 so the payload is read from the start.
				if ((user_param[0] & 0xFFFFFFFFL) > (entry.getBufferLength() & 0xFFFFFFFFL))
				{
					byte[] recreatedByteBuffer = ArrayAllocator.allocateBytes(user_param[0] & 0xFFFFFFFFL);
					System.arraycopy((Object) entry.getBuffer(), 0, (Object) recreatedByteBuffer, 0,
						(int) (entry.getBufferLength() & 0xFFFFFFFFL));
					entry.setBuffer(recreatedByteBuffer);

					entry.setBufferLength(user_param[0]);
					entry.setPosition(0L);
				}
				byte[] tmp1 = entry.getBuffer();
				long localPosition = entry.getPosition();
				byte[][] local3 = new byte[][]{tmp1};
				long[] local4 = new long[]{localPosition};
				long read = StreamHelper.readBytes(stream, local3, local4, user_param[0]);
				tmp1 = local3[0];
				localPosition = local4[0];

				entry.setBuffer(tmp1);

				entry.setPosition(localPosition);
				if ((read & 0xFFFFFFFFL) != (user_param[0] & 0xFFFFFFFFL))
					return false;
				else
				{
					// A marker with no reader cannot be parsed in a tile header, so it fails.
					if (segment.getReader() == null)
					{
						return false;
					}

					if (!segment.getReader().read(image, entry.getBuffer(),
						(int) (entry.getPosition() & 0xFFFFFFFFL), (int) (user_param[0] & 0xFFFFFFFFL)))
					{
						return false;
					}
				}
				// Records the segment in the tile table under the current tile index, with the
				// same position and size formula as decodeChunks.
				if (!StreamHelper.addCodeBlock(image.getTileIndex() & 0xFFFFFFFFL, image.getTileTable(),
					segment.getMarker(), (((stream.getRemaining() & 0xFFFFFFFFL) - (user_param[0] & 0xFFFFFFFFL))
					& 0xFFFFFFFFL) - 4L & 0xFFFFFFFFL, (user_param[0] & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL))
					return false;

				// For the 0xFF90 segment, the entry keeps the largest remaining count seen so far.
				if (segment.getMarker() == 0xFF90L)
				{
					long remaining = (((stream.getRemaining() & 0xFFFFFFFFL) - (user_param[0] & 0xFFFFFFFFL)) &
						0xFFFFFFFFL) - 4L & 0xFFFFFFFFL;
					if ((remaining & 0xFFFFFFFFL) > entry.getRemaining())
						entry.setRemaining(remaining & 0xFFFFFFFFL);
				}
				// At a segment end, EndX bytes are skipped and the loop ends by setting marker to
				// 0xFF93; a short skip fails.
				if (entry.isSegmentEnd())
				{
					if (stream.skip(stream, entry.getEndX() & 0xFFFFFFFFL) != (entry.getEndX() & 0xFFFFFFFFL))
						return false;

					marker = 0xFF93L;
				}
				else
				{
					byte[] tmp2 = entry.getBuffer();
					long pos1 = entry.getPosition();
					byte[][] local5 = new byte[][]{tmp2};
					long[] local6 = new long[]{pos1};
					long count = StreamHelper.readBytes(stream, local5, local6, 2L);
					tmp2 = local5[0];
					pos1 = local6[0];

					entry.setBuffer(tmp2);
					entry.setPosition(pos1);
					if ((count & 0xFFFFFFFFL) != 2L)
						return false;

					long[] local7 = new long[]{length};
					StreamHelper.readShort(tmp2, entry.getPosition(), local7, 2L);
					length = local7[0];
					entry.setPosition((entry.getPosition() & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);

					// The next two bytes become the marker for the next turn, so another segment
					// header follows.
					marker = length & 0xFFFFFFFFL;
				}
			}
		}

		return true;
	}
}
