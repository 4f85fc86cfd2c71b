/*
 * Reads a tree of fixed 128-byte directory blocks out of a SheetSource's raw data and builds
 * NamedEntryList and ByteRowBuffer nodes from it. load sizes a ByteRowBuffer over the source's
 * rows and parses block 0 as the root header. parseNode then walks each entry's chain of blocks
 * through the child and sibling offsets, recursing into blocks whose type byte is 1 and turning
 * type-2 blocks into data buffers. The reader field set by load is read again by parseChild, so
 * load must run before any parsing. getNodes flattens the root into one list, relinking each
 * level's entries into a comparison-ordered tree as it goes.
 */
package com.aspose.tasks;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import com.aspose.tasks.private_.collections.ItemList;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections.generic.ObjectList;

class BlockTreeReader
{
	private SheetSource reader;
	private NamedEntryList rootNode;

	public NamedEntryList getRootNode()
	{
		return rootNode;
	}

	public void setRootNode(NamedEntryList value)
	{
		rootNode = value;
	}

	/**
	 * Parses only block 0 into a header and returns its recorded data size; it walks no child
	 * blocks and stores nothing in this reader.
	 */
	public int readLength(SheetSource reader)
	{
		HeaderInfo fileHeader = reader.getFormats();

		OffsetListLoader offsetsList = reader.getRows();

		HeaderInfo fileHeader2 = reader.getFormats();

		// The buffer length is the header's raw size passed through mask with 11, the same sizing
		// load uses; block 0 is the first 128 bytes of that buffer.
		byte[] strBuf = readBlock(0,
				new ByteRowBuffer(
						com.aspose.tasks.private_.NumericConverter.ArrayConverter.mask(Long.valueOf(fileHeader2.getRawSize()), 11),
						offsetsList, reader));

		NamedEntryList entry = parseHeader(strBuf);

		return entry.getLength();
	}

	/**
	 * Needs a root set by load or setRootNode; every call rewrites the root, parent and child
	 * links of all entries before listing them.
	 */
	public IObjectCollection<TreeNode> getNodes()
	{
		return collectNodes(rootNode);
	}

	public void load(SheetSource reader)
	{
		// Kept for parseChild, which reads formats from it while the tree is parsed.
		this.reader = reader;

		HeaderInfo fileHeader = reader.getFormats();

		OffsetListLoader offsetsList = reader.getRows();

		ByteRowBuffer strBuf = new ByteRowBuffer(
				com.aspose.tasks.private_.NumericConverter.ArrayConverter.mask(Long.valueOf(fileHeader.getRawSize()), 11),
				offsetsList, reader);

		// Block 0 is the root entry; the entry offset it holds at byte 76 leads to the first block
		// of its children.
		rootNode = (NamedEntryList) parseNode(readBlock(0, strBuf), strBuf);
	}

	/**
	 * Places nodeToMerge at the first empty link: when node compares greater the walk follows
	 * parent, otherwise child. Example: with root B, A lands as B's parent and C as B's child; a
	 * node that compares equal goes to the child side.
	 */
	private void mergeInto(TreeNode node, TreeNode nodeToMerge)
	{
		if (node.compareTo(nodeToMerge) > 0)
		{
			if (node.getParent() != null)
			{
				mergeInto(node.getParent(), nodeToMerge);
			}
			else
			{
				node.setParent(nodeToMerge);
			}
		}
		else
		{
			if (node.getChild() != null)
			{
				mergeInto(node.getChild(), nodeToMerge);
			}
			else
			{
				node.setChild(nodeToMerge);
			}
		}
	}

	private IObjectCollection<TreeNode> collectNodes(NamedEntryList root)
	{
		ObjectList nodeList = new ObjectList();
		ItemList entries = root.getEntries();

		// Linking runs before the loop, so each level gets its root; the list comes out in
		// pre-order, this entry first and then each child, with nested lists expanded in place.
		root.setRoot(linkSiblings(entries));

		nodeList.add(root);

		for (int i = 0; i < entries.size(); i++)
		{
			TreeNode node = (TreeNode) entries.getByIndex(i);

			// tryCast yields null for nodes that are not NamedEntryList, and those are added as
			// leaves.
			NamedEntryList entry2 = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(node, NamedEntryList.class);
			if (entry2 != null)
			{
				nodeList.addRange(collectNodes(entry2));
			}
			else
			{
				nodeList.add(node);
			}
		}

		return nodeList;
	}

	/**
	 * Builds an entry from one 128-byte block: the name comes from the leading bytes, the data
	 * offset from byte 116 and the data size from byte 120.
	 */
	private NamedEntryList parseHeader(byte[] bytes)
	{
		NamedEntryList info = new NamedEntryList();

		info.setName(readName(bytes));

		info.setOffset(readDataOffset(bytes));

		info.setLength(readDataSize(bytes));

		return info;
	}

	private ByteRowBuffer parseChild(byte[] bytes)
	{
		HeaderInfo fileHeader = reader.getFormats();

		// A data block becomes a ByteRowBuffer sized by the block's data size field and carrying
		// the same offset, name and length fields as a header.
		ByteRowBuffer strBuf = new ByteRowBuffer(readDataSize(bytes));

		strBuf.setOffset(readDataOffset(bytes));

		strBuf.setName(readName(bytes));

		strBuf.setLength(readDataSize(bytes));

		return strBuf;
	}

	// Clears the links of all entries and arranges them into a tree rooted at the first one
	private TreeNode linkSiblings(ItemList entries)
	{
		// An empty level has no root, so collectNodes stores null as that entry's root.
		if (entries.size() == 0)
		{
			return null;
		}

		// Links are cleared first because mergeInto only fills empty links and would otherwise
		// follow ones left by an earlier call.
		for (int i = 0; i < entries.size(); i++)
		{
			TreeNode node = (TreeNode) entries.getByIndex(i);

			node.setRoot(null);
			node.setParent((TreeNode) null);
			node.setChild(null);
		}

		TreeNode root = (TreeNode) entries.getByIndex(0);

		for (int i = 1; i < entries.size(); i++)
		{
			mergeInto(root, (TreeNode) entries.getByIndex(i));
		}

		return root;
	}

	// Copies the 128-byte directory block with the given number
	private byte[] readBlock(int blockNumber, ByteRowBuffer strBuf)
	{
		byte[] block = new byte[128];

		com.aspose.tasks.private_.decimal.ArrayHelper.blockCopy(
				com.aspose.tasks.private_.decimal.ArrayHelper.wrap(strBuf.getData()), blockNumber * 128,
				com.aspose.tasks.private_.decimal.ArrayHelper.wrap(block), 0, 128);

		return block;
	}

	private byte readType(byte[] bytes)
	{
		return bytes[66];
	}

	private ItemList readBlocks(int blockNumber, ByteRowBuffer strBuf)
	{
		return readBlocks(blockNumber, strBuf, new HashSet<Integer>());
	}

	private ItemList readBlocks(int blockNumber, ByteRowBuffer strBuf, Set<Integer> visited)
	{
		// Offsets of -1 or lower mean no link; block 0 is a valid target.
		final int MIN_CHILD_BLOCK_OFFSET = -1;

		ItemList returnBlocks = new ItemList(1);

		// An explicit stack walks the chain without recursion, so long sibling runs do not deepen
		// the call stack.
		Deque<Integer> pending = new ArrayDeque<Integer>();
		pending.push(blockNumber);

		while (!pending.isEmpty())
		{
			int current = pending.pop();

			// Skips negative block numbers, blocks whose 128 bytes would run past the data (the
			// long cast keeps the product from overflowing), and blocks already visited, which
			// breaks cycles. Example: with 512 bytes of data, block 3 ends at byte 512 and is
			// read, while block 4 is skipped.
			if (current < 0
					|| (long) current * 128 + 128 > strBuf.getData().length
					|| !visited.add(current))
			{
				continue;
			}

			byte[] block = readBlock(current, strBuf);

			returnBlocks.add(block);

			int childOffset = readChildOffset(block);
			int siblingOffset = readSiblingOffset(block);

			// The sibling is pushed before the child so the child pops first: from block 0 with
			// child 1 and sibling 2, the order is 0, then 1 and everything linked from it, then 2.
			if (siblingOffset > MIN_CHILD_BLOCK_OFFSET)
			{
				pending.push(siblingOffset);
			}

			if (childOffset > MIN_CHILD_BLOCK_OFFSET)
			{
				pending.push(childOffset);
			}
		}

		return returnBlocks;
	}

	/**
	 * Link fields are little-endian ints: child at byte 68, sibling at 72 and first entry at 76.
	 */
	private int readChildOffset(byte[] bytes)
	{
		return LittleEndianReader.readInt(bytes, 68);
	}

	private TreeNode parseNode(byte[] bytes, ByteRowBuffer strBuf)
	{
		return parseNode(bytes, strBuf, new HashSet<Integer>());
	}

	private TreeNode parseNode(byte[] bytes, ByteRowBuffer strBuf, Set<Integer> visited)
	{
		NamedEntryList entry = parseHeader(bytes);

		// The visited set is shared by the whole recursion, so a block reachable from two parents
		// is parsed only once.
		ItemList blockList = readBlocks(readEntryOffset(bytes), strBuf, visited);

		for (int i = 0; i < blockList.size(); i++)
		{
			byte[] block = (byte[]) blockList.getByIndex(i);

			byte blockType = readType(block);

			// Type 1 holds nested entries, type 2 holds data
			if (com.aspose.tasks.private_.NumericConverter.ArrayConverter.mask(Byte.valueOf(blockType), 6)
					== com.aspose.tasks.private_.NumericConverter.ArrayConverter.mask(
							Byte.valueOf((byte) 1),
							6))
			{
				entry.add(parseNode(block, strBuf, visited));
			}
			else if (com.aspose.tasks.private_.NumericConverter.ArrayConverter.mask(Byte.valueOf(blockType), 6)
					== com.aspose.tasks.private_.NumericConverter.ArrayConverter.mask(
							Byte.valueOf((byte) 2),
							6))
			{
				entry.add(parseChild(block));
			}
		}

		return entry;
	}

	private String readName(byte[] bytes)
	{
		// Byte 64 holds the name length in bytes; the name is decoded as UTF-16 from byte 0, with
		// the last two of those bytes left out.
		int nameLength = com.aspose.tasks.private_.NumericConverter.ArrayConverter.mask(Byte.valueOf(bytes[64]), 6);

		return new com.aspose.tasks.private_.encoding.Utf16Encoding().decodeRange(
				bytes, 0, nameLength - 2);
	}

	private int readDataOffset(byte[] bytes)
	{
		return LittleEndianReader.readInt(bytes, 116);
	}

	private int readDataSize(byte[] bytes)
	{
		return LittleEndianReader.readInt(bytes, 120);
	}

	private int readSiblingOffset(byte[] bytes)
	{
		return LittleEndianReader.readInt(bytes, 72);
	}

	private int readEntryOffset(byte[] bytes)
	{
		return LittleEndianReader.readInt(bytes, 76);
	}
}
