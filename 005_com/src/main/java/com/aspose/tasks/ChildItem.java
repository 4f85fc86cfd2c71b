/*
 * Reads a block-structured stream into a tree of named entries whose root getDocument returns.
 * load gets a header and an offset list from a SheetSource over the stream and reads the directory
 * position. Unless the header's first sector is -2, it then builds a small-block index and a list
 * of fixed-size DataBlocks. Finally it loads the node tree and fills each ByteRowBuffer node
 * either from the main offset list or from those small blocks. The reader and block list are
 * cleared at the end, so they exist only while load runs.
 */
package com.aspose.tasks;

class ChildItem
{
	// FIELDS
	private BlockTreeReader document;
	private HeaderInfo header;
	private SheetSource reader;
	private OffsetListLoader cipherKey;
	private IndexSelectionBuffer decryptor;
	private com.aspose.tasks.private_.collections2.ObjectList<DataBlock> sectorChain;

	// CONSTRUCTOR
	public ChildItem()
	{
		// Without a stream the tree gets just an empty NamedEntryList root, so getDocument still
		// has a root to return.
		document = new BlockTreeReader();
		document.setRootNode(new NamedEntryList(StringDecoder.decode(new byte[]{})));
	}

	public ChildItem(com.aspose.tasks.private_.io.Stream input)
	{
		load(input);
	}

	public NamedEntryList getDocument()
	{
		return document.getRootNode();
	}

	private void load(com.aspose.tasks.private_.io.Stream input)
	{
		this.reader = new StreamSheetSource(input);
		header = reader.getFormats();
		cipherKey = reader.getRows();
		this.document = new BlockTreeReader();
		// loadSectorChain below needs this index while the reader is still open.
		int directoryIndex = document.readLength(reader);
		// When the first sector is -2, no small-block index or list is built, and decryptor and
		// sectorChain stay null.
		if (header.getFirstSector() != -2)
		{
			decryptor = new IndexSelectionBuffer(header.getSectorCapacity());
			decryptor.loadIndexed(header.getFirstSector(), cipherKey, reader);
			loadSectorChain(directoryIndex);
		}

		document.load(reader);
		com.aspose.tasks.private_.collections2.IObjectCollection nodes = document.getNodes();
		for (int i = 0; i < nodes.size(); i++)
		{
			ByteRowBuffer ms = com.aspose.tasks.private_.NumericConverter.ArrayConverter
					.castTo((TreeNode) nodes.getAt(i), ByteRowBuffer.class);
			if (ms != null)
			{
				// Nodes whose row index is at or above the header threshold load from the main
				// offset list; smaller ones read from the small-block index and the DataBlock list
				// built above.
				if (ms.getRowIndex() >= header.getThreshold())
				{
					ms.loadRows(ms.getOffset(), cipherKey, reader);
				}
				else
				{
					ms.loadRowsFromList(ms.getOffset(), decryptor, sectorChain);
				}
			}
		}

		// Dropping the reader and block list here means nothing after load can reuse them.
		this.reader = null;
		this.sectorChain = null;
	}

	private void loadSectorChain(int directoryIndex)
	{
		ByteRowBuffer msSectorChain = new ByteRowBuffer(directoryIndex, cipherKey, reader);
		this.sectorChain = new com.aspose.tasks.private_.collections2.ObjectList<DataBlock>();
		int sectorCapacity = header.getSectorCapacity();

		// Slices the buffer into sectorCapacity-byte DataBlocks in order; e.g. 2048 bytes with
		// capacity 64 give 32 blocks. Each copy takes a full sectorCapacity bytes from pos, so the
		// data length is expected to be a multiple of it.
		for (int pos = 0; pos < msSectorChain.getData().length; pos += sectorCapacity)
		{
			byte[] sector = new byte[sectorCapacity];
			com.aspose.tasks.private_.decimal.SystemArray.copyRange(
					com.aspose.tasks.private_.decimal.SystemArray.wrap(msSectorChain.getData()),
					pos,
					com.aspose.tasks.private_.decimal.SystemArray.wrap(sector),
					0,
					sectorCapacity);
			DataBlock sc = new DataBlock(sector);
			this.sectorChain.append(sc);
		}
	}
}
