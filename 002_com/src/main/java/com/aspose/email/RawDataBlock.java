/*
 * A node whose whole content sits in one data block. Writing new content first stores it as a new
 * block through the NdbDoer, then either puts that block in the place of the old one, or appends
 * it after the old one under a new two-entry block index. getSize and getBlock treat the node as
 * one block at offset 0.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.IntFormatter;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;

class RawDataBlock extends NodeBase {
	private byte[] data;

	public RawDataBlock(byte[] value, int count, BlockTrailer headers) {
		data = value;
		setIndex(count);
		setHeaders(headers);
	}

	public final byte[] getData() {
		return data;
	}

	@Override
	public int getDataLength() {
		return getData().length;
	}

	@Override
	public int getOffset() {
		return 0;
	}


	@Override
	BlockRef createNodeWithData(BlockIndexNode node, BlockId block,
			byte[] value, NdbDoer ndbDoer) {
		// Null or empty data and data longer than 8176 bytes are rejected before anything is
		// written.
		if ((value == null) || (value.length == 0)) {
			throw new ArgumentNullException(
					StringDecoder.decode(new byte[]{}),
					StringDecoder.decode(new byte[]{}));
		}

		BlockRef dataBid;
		BlockRef bid;
		RecordHeader2 header2;
		if (value.length > 8176) {
			throw new InvalidOperationException(
					"The data of block cannot be exceeds 8176 bytes in size");
		}


		dataBid = ndbDoer.writeNewBlock(value, true);
		RecordHeader2 dataHeader2 = ndbDoer
				.getDataBid(getHeaders().getBlockId());
		// The new header keeps the second index of the header it replaces, and the 16-bit mask is
		// lossless because the length is at most 8176.
		header2 = new RecordHeader2(dataBid, value.length & 0xFFFF,
				dataHeader2.getIndex2());

		// Both branches return the new data block; a node given by the caller gets the header in
		// place of its old block, otherwise the block table entries are swapped.
		if (node != null) {
			ndbDoer.replaceNodeBlock(node, header2);
			bid = dataBid;
		} else {
			ndbDoer.swapBlocks(dataHeader2, header2);
			bid = dataBid;
		}

		data = value;
		// The trailer records the new length, the packed size and index of the new block and a
		// checksum of its bytes, so later writes refer to the new block.
		BlockTrailer trailer = new BlockTrailer(value.length & 0xFFFF,
				ByteArrays.pack(dataBid.getSize(), dataBid.getIndex()),
				ByteArrays.checksum(value), dataBid.getIndex());
		setHeaders(trailer);
		return bid;
	}


	/**
	 * Appends bytes after this block and returns a block index that lists both the old and the new
	 * block, leaving this node's data unchanged.
	 */
	@Override
	BlockRef createNodeFromBytes(BlockIndexNode node, byte[] bytes,
			NdbDoer ndbDoer) {
		if ((bytes == null) || (bytes.length == 0)) {
			throw new ArgumentNullException(
					StringDecoder.decode(new byte[]{}),
					StringDecoder.decode(new byte[]{}));
		}

		if (bytes.length > 8176) {
			throw new InvalidOperationException(
					"The data of block cannot be exceeds 8176 bytes in size");
		}

		BlockRef dataBid = ndbDoer.writeNewBlock(bytes, true);
		RecordHeader2 dataHeader2 = new RecordHeader2(dataBid,
				bytes.length & 0xFFFF, 2);
		ndbDoer.addBlockEntry(dataHeader2);

		BlockIndex dataBlock = new BlockIndex();
		dataBlock.setEntryCount(2);
		// The index's data size is the old block's size plus the new bytes, so 100 existing bytes
		// and 50 new ones give 150.
		dataBlock.setDataSize((long) ((getHeaders().getSize() & 0xFFFF)
				+ Array.boxing(bytes).getLength()));


		dataBlock.getEntries().addItem(getHeaders().getBlockId());
		dataBlock.getEntries().addItem(dataBid.getIndex());

		RecordHeader2 header2 = ndbDoer.getDataBid(getHeaders().getBlockId());
		// The index block is written after both entries are added, and its header goes into the
		// node when one is given, otherwise into the block table.
		BlockRef bid = ndbDoer.writeBlock(dataBlock);
		RecordHeader2 header = new RecordHeader2(bid, dataBlock.getSize()
				& 0xFFFF, header2.getIndex2());

		if (node != null) {
			ndbDoer.addNodeBlock(node, header);
		} else {
			ndbDoer.addBlockEntry(header);
		}

		return bid;
	}


	@Override
	public void write(NdbDoer ndbDoer) {
		RecordHeader2 header2 = ndbDoer.getDataBid(getHeaders().getBlockId());
		ndbDoer.rewriteBlock(header2, getHeaders().getSize(), getCount());
	}

	@Override
	int getSize(NdbDoer ndbDoer) {
		return 1;
	}


	@Override
	public byte[] readBytes(NdbDoer ndbDoer) {
		return getData();
	}


	@Override
	public void fetch(BlockIndexNode node, NdbDoer ndbDoer,
			IGenericList<BlockId> bids) {
		bids.addItem(getHeaders().getBlockId());
	}


	@Override
	BlockId getBlock(int offset, NdbDoer ndbDoer) {
		if (offset != 0) {
			throw new ArgumentOutOfRangeException(IntFormatter.format(offset,
					InvariantCulture.getCulture()),
					StringDecoder.decode(new byte[]{}));
		}

		return getHeaders().getBlockId();
	}

	/**
	 * Copies the data bytes into a new array, so the copy's data can change without touching this
	 * node; the headers object is passed as getHeaders returns it.
	 */
	final RawDataBlock copy() {
		byte[] bytes = new byte[data.length];
		Array.copy(Array.boxing(data), Array.boxing(bytes), data.length);
		return new RawDataBlock(bytes, getCount(), getHeaders());
	}
}
