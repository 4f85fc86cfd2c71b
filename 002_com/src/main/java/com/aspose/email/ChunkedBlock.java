package com.aspose.email;

import com.aspose.email.internal.helpers.ArrayCopy;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/// <summary>Represents a chunked XBlock block that contains XBlock blocks child.</summary>
class ChunkedBlock extends NodeBase
{
	/// <summary>The byte code for leaf types.</summary>
	private final byte leafType = 0x01;

	/// <summary>The byte code for node types.</summary>
	private final byte nodeType = 0x02;

	/// <summary>Gets the children of this block. The children are XBlock blocks.</summary>
	private List<BlockId> children;
	public final List<BlockId> getChildren()
	{
		return children;
	}

	/// <summary>Gets the byte code for leaf types.</summary>
	public final byte getLeafType()
	{
		return leafType;
	}

	/// <summary>Gets the byte code for node types.</summary>
	public final byte getNodeType()
	{
		return nodeType;
	}

/// <summary>Gets or sets the number of children in this block.</summary>
	private int itemCount;
	public final int getItemCount()
	{
		return itemCount;
	}
	public final void setItemCount(int value)
	{
		itemCount = value;
	}

/// <summary>Gets or sets the total size of the children in this block and their own children.</summary>
	private long totalSize;
	public final long getTotalSize()
	{
		return totalSize;
	}
	public final void setTotalSize(long value)
	{
		totalSize = value;
	}

	/// <summary>Gets the size of this block when serialized.</summary>
	@Override
	public int getSize()
	{
		return (8 * (1 + getChildren().size()));
	}

	/// <summary>Gets the offset in the NDB file where this block is written.</summary>
	@Override
	public int getOffset()
	{
		return (2);
	}

	/// <summary>
	/// Create a new instance of <see cref="T:Aspose.Email.ChunkedBlock"/>.
	/// </summary>
	public ChunkedBlock()
	{
		children = new List<BlockId>();
	}
	
	@Override
	BlockRef createNodeWithData(PackedIndex parentNum, BlockId bid, byte[] data, NdbDoer doer)
	{
		if (data == null || data.length == 0)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		// First check if there enough space to place the given block
		if (data.length > 8176)
		{
			throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
		}

		for (int i = 0 ; i < children.size() ; i++)
		{
			BlockIndex block = (BlockIndex)doer.getBlock((BlockId)children.get_Item(i));
			long oldSize = block.getDataSize();
			for (BlockId subId : block.getEntries())
			{
				if (subId.getValue() == bid.getValue())
				{
					// Found item in children; update that block
					BlockRef br = block.createNodeWithData(null, bid, data, doer);
					totalSize = (totalSize & 0xffffffffL) - (oldSize & 0xffffffffL) + (block.getDataSize() & 0xffffffffL);
					children.set_Item(i, br.getBid());

					// update data size with of the totalsize
					RecordHeader2 oldHdr = doer.getDataBid(getHeaders().getBid());
					br = doer.writeBlockRef(this);
					RecordHeader2 hdr = new RecordHeader2(br, (getSize() & 0xffff), oldHdr.getIndex2());
					if (parentNum != null)
					{
						doer.replaceNodeBlock(parentNum, hdr);
					}
					else
					{ // only for the root chunk itself needed to swap
						doer.swapBlocks(oldHdr, hdr);
					}

					return br;
				}
			}
		}

		return null;
	}

	@Override
	BlockRef createNodeFromBytes(PackedIndex parentNum, byte[] data,
			NdbDoer doer)
	{
		// First check if there enough space to place the given block
		if (data == null || data.length == 0)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		if (data.length > 8176)
		{
			throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
		}

		BlockRef newChildRef = doer.writeNewBlock(data, true);
		doer.addBlockEntry(new RecordHeader2(newChildRef, Array.boxing(data).getLength(), getNodeType()));

		BlockIndex block = findChildWithSpace(doer);
		if (block != null)
		{
			block.getEntries().addItem(newChildRef.getBid());
			block.setEntryCount(block.getEntryCount() + 1);
			block.setDataSize(block.getDataSize() + Array.boxing(data).getLength());
			RecordHeader2 hdr = doer.getDataBid(block.getHeaders().getBid());
			BlockRef br = doer.writeBlockRef(block);
			// update only the block itself
			doer.swapBlocks(hdr, new RecordHeader2(br, block.getSize(), getNodeType()));
			for (int i = 0 ; i < children.size() ; i++)
			{
				if (children.get_Item(i).getValue() == hdr.getOrigin().getBid().getValue())
				{
					children.set_Item(i, br.getBid());
				}
			}				
			
			setTotalSize(getTotalSize() + Array.boxing(data).getLength());
			// update data size with of the totalsize
			RecordHeader2 oldHdr = doer.getDataBid(getHeaders().getBid());
			br = doer.writeBlockRef(this);
			hdr = new RecordHeader2(br, (getSize() & 0xffff), oldHdr.getIndex2());
			if (parentNum != null)
			{
				doer.replaceNodeBlock(parentNum, hdr);
			}
			else
			{ // only for the root chunk itself needed to swap
				doer.swapBlocks(oldHdr, hdr);
			}

			return br;
		}
		else
		{
			if (getChildren().size() == 64)
			{
				throw new InvalidOperationException(TextDecoder.decode(new byte[] {}));
			}

			// If we reach this code then we must create one Index BlockIndex
			BlockIndex blockIndex2 = new BlockIndex();
			blockIndex2.setEntryCount(1);
			blockIndex2.setDataSize(Array.boxing(data).getLength());
			// add entry of child
			blockIndex2.getEntries().addItem(newChildRef.getBid());

			BlockRef blockIndexRef = doer.writeBlockRef(blockIndex2);
			doer.addBlockEntry(new RecordHeader2(blockIndexRef, blockIndex2.getSize(), getNodeType()));

			// set the item count and total size
			setItemCount(getItemCount() + 1);
			setTotalSize((getTotalSize() & 0xffffffffL) + Array.boxing(data).getLength());
			// finally add child's entry to its parent
			getChildren().addItem(blockIndexRef.getBid());

			// update this block (ChunkedBlock)
			RecordHeader2 oldHdr = doer.getDataBid(getHeaders().getBid());
			BlockRef br = doer.writeBlockRef(this);
			RecordHeader2 hdr = new RecordHeader2(br, (getSize() & 0xffff), oldHdr.getIndex2());
			if (parentNum != null)
			{
				doer.replaceNodeBlock(parentNum, hdr);
			}
			else
			{ // only for the root chunk itself needed to swap
				doer.swapBlocks(oldHdr, hdr);
			}
			return br;
		}
	}

	@Override
	public void setDoer(NdbDoer doer)
	{
		ArgumentGuard.notNull(doer, TextDecoder.decode(new byte[] {}));

		boolean result = doer.rewriteBlock(doer.getDataBid(getHeaders().getBid()), getHeaders().getByteCount(), getCount());
		if (result)
		{
			for (BlockId bid : getChildren())
			{
				doer.getBlock(bid).setDoer(doer);
			}
		}
	}
	
	static BlockRef createFromBytes(byte[] data, NdbDoer doer)
	{
		byte[] block = new byte[8176];
		int start = 0;
		int blockIndexSize = 0;

		ChunkedBlock chunkedBlock = new ChunkedBlock();
		chunkedBlock.setTotalSize((long) Array.boxing(data).getLength());
		BlockIndex blockIndex = new BlockIndex();
		// first calculate the item count, datasize and total size for this chunked block

		while (start < data.length)
		{
			if (data.length - start < block.length)
			{
				block = new byte[data.length - start];
			}

			ArrayCopy.copy(Array.boxing(data), start, Array.boxing(block), 0, block.length);
			start += block.length;
			blockIndexSize += block.length;
			BlockRef ba = doer.writeNewBlock(block, true);
			// add entry of block
			doer.addBlockEntry(new RecordHeader2(ba, Array.boxing(block).getLength(), 2));
			blockIndex.getEntries().addItem(ba.getBid());

			// a BlockIndex holds at most 1021 entries
			if (blockIndex.getEntries().size() == 1021 || start == data.length)
			{
				blockIndex.setEntryCount(blockIndex.getEntries().size());
				blockIndex.setDataSize(blockIndexSize);
				ba = doer.writeBlockRef(blockIndex);
				doer.addBlockEntry(new RecordHeader2(ba, blockIndex.getSize(), 2));
				chunkedBlock.getChildren().addItem(ba.getBid());
				blockIndexSize = 0;
				if (start != data.length)
				{
					blockIndex = new BlockIndex();
				}
			}
		}

		// Set the ItemCount
		chunkedBlock.setItemCount(chunkedBlock.getChildren().size());
		BlockRef chunkedBlockRef = doer.writeBlockRef(chunkedBlock);
		doer.addBlockEntry(new RecordHeader2(chunkedBlockRef, chunkedBlock.getSize(), 2));

		return chunkedBlockRef;
	}

	/// <summary>
	/// Gets the total entry count of the children of this block.
	/// </summary>		
	/// <returns>The sum of the children's entry counts.</returns>
	@Override
	int getSize(NdbDoer doer)
	{
		int size = 0;
		//Get from children first BlockIndex to calculate size.
		for (BlockId bid : getChildren())
		{
			BlockIndex child = (BlockIndex)doer.getBlock(bid);
			size = (size & 0xFFFF) + (child.getEntryCount() & 0xFFFF);
		}

		return size;
	}

	/// <summary>
	/// Reads bytes of the block and all its children.
	/// </summary>		
	/// <param name="doer">The NDBDoer instance.</param>
	/// <returns>An array containing the bytes information.</returns>
	@Override
	public byte[] readBytes(NdbDoer doer)
	{
		IGenericList<byte[]> allData = new List<byte[]>();

		for (BlockId bid : getChildren())
		{
			allData.addItem(doer.getBlock(bid).readBytes(doer));
		}

		return ByteArrayUtils.concat(allData);
	}

	/// <summary>
	/// Search for all descendants with Blocks in this node.
	/// </summary>		
	/// <param name="indexNum">The packed index of the block.</param>
	/// <param name="doer">The NdbDoer instance.</param>
	/// <param name="blocks">A list to store found blocks.</param>
	@Override
	public void fetch(PackedIndex indexNum, NdbDoer doer, IGenericList<BlockId> blocks)
	{
		for (BlockId bid : getChildren())
		{
			doer.getBlock(bid).fetch(indexNum, doer, blocks);
		}
	}

	/// <summary>
	/// Gets the block by index.
	/// </summary>		
	/// <param name="offset">The index of block item.</param>
	/// <param name="doer">The NDBDoer instance.</param>
	/// <returns>The <see cref="BlockId"/> that is child of this block.</returns>
	@Override
	BlockId getBlock(int offset, NdbDoer doer)
	{
		int itemCount = offset;
		for (BlockId bid : getChildren())
		{
			if (itemCount < 1021)
			{
				BlockIndex blockIndex = com.aspose.email.internal.conversion.ObjectConverter.tryCast(doer.getBlock(bid.normalize()), BlockIndex.class);
				if (blockIndex != null)
				{
					return blockIndex.getEntries().get_Item(itemCount);
				}
			}
			itemCount -= 1021;
		}
		return BlockId.empty();
	}

	private BlockIndex findChildWithSpace(NdbDoer doer)
	{
		BlockIndex child;
		child = (BlockIndex) doer.getBlock(this.getChildren().get_Item(this.getChildren().size() - 1));
		if (child.getEntries().size() < 1021)
		{
			return child;
		}

		for (BlockId bid : getChildren())
		{
			BlockIndex block = (BlockIndex) doer.getBlock(bid);
			if (block.getEntries().size() < 1021)
			{
				return block;
			}
		}
		return null;
	}
}
