/*
 * Reads and writes a compound file made of a header, a FAT of big sectors, a mini FAT of 64-byte
 * blocks stored in a mini stream, and a directory that mirrors a tree of PropertyStorage objects.
 * Loading reads the header, FAT, mini FAT, directory and mini stream in that order, then rebuilds
 * the storage tree from the directory using two parallel stacks. Saving flattens the tree into
 * directory entries while writing stream data, then writes the mini stream, mini FAT, directory
 * and FAT, and writes the header last at offset 0.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.d.ValueStack;
import com.aspose.email.internal.n.FileOpener;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class CompoundFileWriter
{
	private Stream stream;
	private MailboxHeader header;
	private BlockStreamAccess fat;
	private FatTable miniFat;
	private MemoryStream miniStream;
	private DirectoryEntryList directory;
	private PropertyStorage root;

	/**
     * Constructs an empty compound file.
     */
    public CompoundFileWriter(Guid2 clsid) {
		this(new PropertyStorage(clsid.getBytes()));
    }

	/// <summary>
	/// Constructs a compound file with the specified root storage.
	/// </summary>
	public CompoundFileWriter(PropertyStorage root)
	{
		this.root = root;
	}

	/**
     * Loads a compound file from the specified file.
     * @param fileName File to load.
     */
    public CompoundFileWriter(String fileName) {
		loadFile(fileName);
    }

    /// <summary>
	/// Loads a compound file from the specified <see cref="Stream">stream</see>.
	/// </summary>
	/// <param name="stream">The stream from which to load the compound file.</param>
	public CompoundFileWriter(Stream stream)
	{
		load(stream);
	}

	/**
     * Loads a compound file from the specified file.
     * @param fileName File to load.

     */
    public final void loadFile(String fileName) {
        FileStream s = FileOpener.openFile(fileName);
        try {
            if (LicenseManager.isActivated())
                Metered.reportStreamUsage(s);
            load(s);
        } finally {
            // The file stream is disposed in finally, so it is released even when load throws.
            if (s != null)
                s.dispose();
        }
    }

	
	/// <summary>
	/// Loads a compound file from the specified <see cref="Stream">stream</see>.
	/// </summary>
	/// <param name="stream">The stream from which to load the compound file.</param>
	public final void load(Stream stream)
	{
		Logger2.require(stream != null);
		this.stream = stream;
		this.stream.setPosition(0);
		this.header = new MailboxHeader(new com.aspose.email.internal.n.BinaryReader(this.stream, TextEncoding.getDefault()));
		this.fat = new BlockStreamAccess(this.stream, this.header);
		this.fat.readBlocks();
		// The mini FAT always lives in big sectors, hence the forced flag. Its size passes through
		// streamSizeOf, so a negative size throws and an oversized one is cut to the file length.
		this.miniFat = new FatTable(this.readStream(this.header.miniFatStart, this.streamSizeOf(this.header.getMiniFatSize()), true));
		this.readDirectory();
		DirectoryEntry rootEntry = this.directory.get_Item(0);
		// When the root's start sector is all ones, no mini stream is read and miniStream keeps
		// its previous value. Otherwise the mini stream is loaded before the tree walk, because
		// small streams are read from it.
		if (rootEntry.startSector != 4294967295L)
			this.miniStream = this.readStream(rootEntry.startSector, this.streamSizeOf(rootEntry.streamSize), true);
		// The root is pushed with no parent storage; processQueue replaces this.root when it pops
		// an entry of type 5.
		this.enqueue(rootEntry, null);
		this.processQueue();
	}
	
	/// <summary>
	/// Saves the compound file to the specified <see cref="Stream">stream</see>.
	/// </summary>
	/// <param name="stream">The stream to which to save the compound file.</param>
	public final void save(Stream stream)
	{
		Logger2.require(stream != null);
		this.stream = stream;
		this.header = new MailboxHeader();
		// Writing starts one sector in, which reserves sector-sized space at offset 0 for the
		// header that is written last.
		this.stream.setPosition(this.header.getLayout().getSectorSize());
		this.fat = new BlockStreamAccess(this.stream, this.header);
		this.miniFat = new FatTable();
		this.miniStream = new MemoryStream();
		this.directory = new DirectoryEntryList();
		// The recursion writes each stream's data as it goes: big streams go to the file and small
		// ones into miniStream. The mini stream is therefore complete only after this call.
		this.addEntries(this.root, null);
		if (miniStream.getLength() > 0)
		{
			((DirectoryEntry)this.directory.get_Item(0)).startSector = this.writeStream(miniStream, true);
			((DirectoryEntry)this.directory.get_Item(0)).streamSize = miniStream.getLength();
			int[] miniFatCount_ref = new int[] {this.header.miniFatCount};
			this.header.miniFatStart = this.writeStream(miniFat.toStream(), true, miniFatCount_ref);
			this.header.miniFatCount = miniFatCount_ref[0];
		}
		else
			this.header.miniFatStart = 4294967294L;
		// The directory is serialized only after every entry's start sector and size are set. The
		// FAT is written after the directory so that it covers every sector written so far,
		// including the directory's.
		this.header.directoryStart = this.writeStream(this.directory.toStream(this.header.getLayout()), true);
		this.fat.writeBlocks();
		// The header goes last because it records start sectors and counts that are known only
		// now. Afterwards the stream is left positioned at its end.
		this.stream.setPosition(0);
		this.header.write(new com.aspose.email.internal.n.MessageStreamWriter(this.stream, TextEncoding.getDefault()));
		this.stream.setPosition(this.stream.getLength());
	}

	/// <summary>
	/// Gets the root property storage.
	/// </summary>
	public final PropertyStorage getRoot()
	{
		return this.root;
	}

	/**
	 * Flattens a storage tree depth-first into the directory. A storage's childId is the index its
	 * first key will get. Each key except the last gets a rightSiblingId equal to the directory
	 * size after its own subtree is added. Example: a root holding storage A (with stream x) and
	 * then stream B gives root 0 with childId 1, A at 1 with childId 2, x at 2, A's right sibling
	 * 3, and B at 3.
	 */
	private void addEntries(PropertyStorage storage, DirectoryEntry dirEntry)
	{
		if (dirEntry == null)
		{
			// root
			dirEntry = new DirectoryEntry(TextDecoder.decode(new byte[]{}), true, storage.getSettings().duplicate());
			this.directory.addItem(dirEntry);
		}
		if (storage.size() > 0)
			dirEntry.childId = this.directory.size();
		int i = 0;
		for (String key : storage.getKeys())
		{
			Object entry = storage.getEntry(key);
			DirectoryEntry subDirEntry;
			if (entry instanceof PropertyStorage)
			{
				PropertyStorage subStorage = (PropertyStorage)com.aspose.email.internal.kz.ObjectConverter.cast(entry, PropertyStorage.class);
				subDirEntry = new DirectoryEntry(key, false, subStorage.getSettings().duplicate());
				this.directory.addItem(subDirEntry);
				addEntries(subStorage, subDirEntry);
			}
			else
			{
				Stream subStream = entry instanceof Stream ? (Stream)com.aspose.email.internal.kz.ObjectConverter.cast(entry, Stream.class) : null;
				if (subStream != null)
				{
					subDirEntry = new DirectoryEntry(key, 2, subStream.getLength());
					this.directory.addItem(subDirEntry);
					subDirEntry.startSector = writeStream(subStream, false);
				}
				else
					throw new InvalidOperationException(TextDecoder.decode(new byte[]{}));
			}
			if (i < storage.size() - 1)
				subDirEntry.rightSiblingId = this.directory.size();
			i++;
		}
	}

	/**
	 * Appends the stream's bytes to the mini stream or the file, pads them to whole blocks, and
	 * chains the blocks in the matching table, adding one entry per block. Example: 150
	 * small-block bytes starting at block 5 take ceil(150/64)=3 blocks and add entries 6, 7 and
	 * then the terminator. An empty stream writes nothing and returns the terminator with a count
	 * of 0.
	 */
	private long writeStream(Stream stream, boolean forceBigBlock, int[] blockCount)
	{
		blockCount[0] = 0;
		if (stream.getLength() == 0)
			return 4294967294L;
		boolean smallBlock = !header.isLargeStream(stream.getLength()) && !forceBigBlock;
		FatTable blockTable = smallBlock ? miniFat : fat;
		Stream blockStream = smallBlock ? miniStream : this.stream;
		int blockSize = smallBlock ? 64 : header.getLayout().getSectorSize();
		long firstBlock = header.getLayout().getSectorIndex(blockStream.getPosition(), !smallBlock);
		stream.setPosition(0);
		StreamCopyUtils.copyStream(stream, blockStream);

		AlignmentHelper.alignStream(blockStream, blockSize);
		blockCount[0] = AlignmentHelper.ceilDiv(stream.getLength(), blockSize);
		for (long i = 1; (i & 0xFFFFFFFFL) < blockCount[0]; i++)
			blockTable.addItem((firstBlock & 0xFFFFFFFFL) + (i & 0xFFFFFFFFL));
		blockTable.addItem(4294967294L);
		return (firstBlock);
	}

	private long writeStream(Stream stream, boolean forceBigBlock)
	{
		return writeStream(stream, forceBigBlock, new int[] {0});
	}

	/**
	 * Follows the FAT chain from directoryStart and reads sectorSize/128 entries per sector, so a
	 * 512-byte sector yields 4 entries. The walk stops at the terminator or at a sector chained to
	 * itself. It throws FileCorruptedException if the chain comes back to its start after entries
	 * were read.
	 */
	private void readDirectory()
	{
		Logger2.require(this.header != null, TextDecoder.decode(new byte[]{}));
		Logger2.require(this.fat != null, TextDecoder.decode(new byte[]{}));
		this.directory = new DirectoryEntryList();
		com.aspose.email.internal.n.BinaryReader reader = new com.aspose.email.internal.n.BinaryReader(this.stream, TextEncoding.getDefault());
		int entriesPerBlock = (int)(this.header.getLayout().getSectorSize() / 128);
		long blockIdx = this.header.directoryStart;
		while (blockIdx != 4294967294L)
		{
			this.stream.setPosition(this.header.getLayout().getOffset(blockIdx, true));
			if (this.directory.size() > 0 && blockIdx == this.header.directoryStart)
				throw new FileCorruptedException(TextDecoder.decode(new byte[]{}));

			for (int i = 0; i < entriesPerBlock; i++)
				this.directory.addItem(new DirectoryEntry(reader));
			if (this.fat.getNextSector(blockIdx) == blockIdx)
				break;
			blockIdx = this.fat.getNextSector(blockIdx);
		}
	}
	
	/**
	 * Example: a declared size of 10,000 in a 4,096-byte file yields 4,096. Sizes above
	 * Integer.MAX_VALUE are capped there, and negative sizes throw.
	 */
	private int streamSizeOf(long size)
	{
		if (size < 0)
			throw new FileCorruptedException(TextDecoder.decode(new byte[]{}));
		return (int)Math.min(size, Math.min(this.stream.getLength(), (long)Integer.MAX_VALUE));
	}

	private MemoryStream readStream(long firstSectorIdx, int byteSize, boolean force4KSectors)
	{
		MemoryStream stream = new MemoryStream(byteSize);
		this.readStreamInto(stream, firstSectorIdx, byteSize, force4KSectors);
		return stream;
	}


	void readStreamInto(Stream stream, long firstSectorIdx, int byteSize, boolean force4KSectors)
	{
		// firstSectorIdx specifies either a block idx in the FAT or miniFAT

		boolean useBigBlocks = this.header.isLargeStream(byteSize) || force4KSectors;
		FatTable blockTable = useBigBlocks ? this.fat : this.miniFat;
		Stream blockStream = useBigBlocks ? this.stream : this.miniStream;

		if (!blockStream.canRead())
			throw new AsposeInvalidOperationException(TextDecoder.decode(new byte[]{}));

		int blockSize = useBigBlocks ? this.header.getLayout().getSectorSize() : 64;

		byte[] buffer = null;
		// A MemoryStream target is sized up front and filled in place through its backing buffer.
		// Any other target is written through one block-sized scratch buffer.
		if (stream instanceof MemoryStream)
		{
			stream.setLength(byteSize);
			buffer = ((MemoryStream)stream).getBuffer();
		}
		else
			buffer = new byte[blockSize];
		int count = 0;
		long blockPos = blockStream.getPosition();
		long nextBlock = firstSectorIdx;
		// Either value ends the chain. The loop also stops once byteSize bytes are counted, even
		// if the chain continues.
		while (nextBlock != 4294967294L && nextBlock != 4294967293L)
		{
			long sectorPos = this.header.getLayout().getOffset(nextBlock, useBigBlocks);
			if (blockPos != sectorPos && sectorPos < blockStream.getLength())
				blockStream.setPosition(blockPos = sectorPos);
			int diff = byteSize - count;
			if (diff == 0)
				break;
			int readBytes = com.aspose.email.internal.b.MathUtil.min(blockSize, diff);
			int read;
			if (stream instanceof MemoryStream)
				read = blockStream.read(buffer, count, readBytes);
			else
			{
				read = blockStream.read(buffer, 0, readBytes);
				stream.write(buffer, 0, read);
			}
			if (read != readBytes)
			{
				com.aspose.email.internal.g.Diagnostics.reportError(TextDecoder.decode(new byte[]{}));
			}
			count += readBytes;
			blockPos += readBytes;
			// An index past the table's end means corruption: the exception is thrown unless
			// shouldIgnore accepts it, and in that case reading stops with what was read so far.
			if (nextBlock < blockTable.size())
				nextBlock = blockTable.getEntry(nextBlock);
			else
			{
				AsposeException exception = new FileCorruptedException(TextDecoder.decode(new byte[]{}));
				exception.setContext(TextDecoder.decode(new byte[]{}));
				if (!exception.shouldIgnore(TextDecoder.decode(new byte[]{}), ""))
					throw exception;
				break;
			}
		}
	}

	/**
	 * The two stacks must always be pushed and popped together, so that each entry stays paired
	 * with its parent storage.
	 */
	private void enqueue(DirectoryEntry entry, PropertyStorage storage)
	{
		this.entryQueue.push(entry);
		this.folderQueue.push(storage);
	}

	private void processQueue()
	{
		while (this.entryQueue.size() != 0)
		{
			// load current entry and storage
			DirectoryEntry entry = this.entryQueue.pop();
			PropertyStorage storage = this.folderQueue.pop();
			// process current entry
			if (entry.dirty)
			{
				com.aspose.email.internal.g.Diagnostics.reportError(TextDecoder.decode(new byte[]{}));
				break;
			}
			entry.dirty = true;
			// process right sibling tree
			DirectoryEntry siblingEntry = this.directory.tryGetEntry(entry.rightSiblingId);
			if (null != siblingEntry)
				this.enqueue(siblingEntry, storage);
			// process left sibling tree
			siblingEntry = this.directory.tryGetEntry(entry.leftSiblingId);
			if (null != siblingEntry)
				this.enqueue(siblingEntry, storage);
			// create new storage for sub storages and process its child tree
			switch (entry.entryType)
			{
				case 1:
				case 5:
				{
					PropertyStorage ns = new PropertyStorage(entry.clsid.duplicate());
					if (entry.entryType == 5)
						this.root = ns;
					else
						storage.addStorage(entry.name, ns);
					DirectoryEntry child = this.directory.tryGetEntry(entry.childId);
					if (null != child)
						this.enqueue(child, ns);
					continue;
				}
				case 2:
					// A stream whose name already exists in the parent is skipped. When
					// MsgConverter.defaultIndex is positive and the size exceeds it, the stream is
					// wrapped in a LazyStream; otherwise it is read now.
					if (null == storage.getEntry(entry.name))
					{
						if (MsgConverter.defaultIndex > 0 && entry.streamSize > MsgConverter.defaultIndex)
							storage.addStream(entry.name, new LazyStream(this, entry.startSector, entry.streamSize, false));
						else
							storage.addStream(entry.name, this.readStream(entry.startSector, this.streamSizeOf(entry.streamSize), false));
					}
					continue;
				// Entries of type 255 are skipped; any other unknown type throws.
				case 255:
					continue;
				default:
					throw new InvalidOperationException(TextDecoder.decode(new byte[]{}));
			}
		}
	}

	/**
	 * These stacks are declared last, but as field initializers they exist before any constructor
	 * body runs, so the constructors that call load find them ready.
	 */
	private final ValueStack<DirectoryEntry> entryQueue = new ValueStack<DirectoryEntry>();
	private final ValueStack<PropertyStorage> folderQueue = new ValueStack<PropertyStorage>();
}
