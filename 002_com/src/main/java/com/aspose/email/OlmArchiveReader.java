/*
 * Walks a ZIP-layout archive and turns its entries into a folder tree, item counts, categories and
 * single entry contents. open reads the trailing end records to find where the central directory
 * starts and ends; when those records fail their signature checks, the reader instead walks local
 * headers from offset 0. moveNext is the shared cursor: each call reads one header, classifies its
 * name into a record kind and stores it in currentRecord, while ZipTraversalState, rootPath,
 * mailboxPath and matchCount carry state between calls. listFolders, countItems,
 * readCategoryEntries and advanceToFolderItem drive that cursor, and the other readers seek
 * elsewhere and put the stream position back when they finish. With a traversal callback, read
 * errors are reported through it and the walk tries to resynchronise instead of throwing.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.IntFormatter;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.internal.xml.XmlAttribute;
import com.aspose.email.internal.xml.XmlNode;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class OlmArchiveReader implements IDisposable
{	
	/**
	 * Maps entry names to entries, recording repeat sightings of the same entry through its level
	 * rather than storing duplicates.
	 */
	static class EntryIndex
	{
		private Dictionary<String, ArchiveEntry> entriesByName = new Dictionary<String, ArchiveEntry>();
		
		public final ArchiveEntry getEntry(String name)
		{				
			// Returns null for a name that was never added.
			return  entriesByName.containsKey(name) ? entriesByName.get_Item(name) : null;
		}	
		
		/**
		 * The offset check below also runs right after a first insert, when the stored entry is
		 * elem itself, so a new name gets its level raised at once. Example: adding A (offset 100,
		 * level 0) gives level 1; adding another entry at offset 100 under that name raises A to
		 * 2; adding one at offset 200 replaces A with the new entry, whose level stays as passed.
		 */
		public final void addEntry(String name, ArchiveEntry elem)
		{
			if (!entriesByName.containsKey(name))
			{
				entriesByName.addItem(name, elem);
			}
			if (elem.getOffset() == entriesByName.get_Item(name).getOffset())
			{
				entriesByName.get_Item(name).setLevel(entriesByName.get_Item(name).getLevel() + 1);
			}
			else
			{
				entriesByName.set_Item(name, elem);
			}
		}
		
		public final int count()
		{
			return entriesByName.size();
		}

		public final void clear()
		{
			entriesByName.clear();
		}
	}        	
	
	/**
	 * Set by classify when a name ends with folderMarker; later names starting with it classify as
	 * kind 0. Cleared whenever moveNext starts a new walk.
	 */
	private String rootPath = null;
	/**
	 * Set by classify when a name ends with messageMarker; used to recognise kind-1 names under
	 * it. Cleared with rootPath.
	 */
	private String mailboxPath = null;
	/**
	 * Filled by advanceToFolderItem, read by findEntry, and cleared when moveNext reaches the end
	 * of a walk.
	 */
	private final EntryIndex entryIndex = new EntryIndex();
	/**
	 * Null until a kind-4 entry is parsed; if none exists it stays null and each getCategories
	 * call scans again.
	 */
	private List<OlmItemCategory> categories;	
	private com.aspose.email.internal.io.BinaryReader reader;
	private int entryCount;
    /**
     * Record produced by the last successful moveNext; it keeps that value after a walk ends.
     */
    private ArchiveRecord currentRecord;
    /**
     * Scratch bytes overwritten by every header read, including scanForSignature chunks, so no
     * method can rely on its content after calling another.
     */
    private byte[] buffer;
    /**
     * -1 after open and at the start and end of each walk; advanceToFolderItem counts folder
     * matches in it.
     */
    private int matchCount;
    private TraversalCallbackQueue callback;
    private final ZipTraversalState state = new ZipTraversalState();
    private VerifiedBlob rootNode;    

	/**
	 * Name suffixes that classify maps to kind 3; a match also stores the name as rootPath or
	 * mailboxPath.
	 */
	private static final String folderMarker = StringDecoder.decode(new byte[]{});
	private static final String messageMarker = StringDecoder.decode(new byte[]{});
	
	public OlmArchiveReader(String fileName, TraversalExceptionsCallback traversalCallback)
	{						
		open(new FileStream(fileName, 3, 1), traversalCallback);		
	}
	
	public OlmArchiveReader(Stream oStream, TraversalExceptionsCallback callback)
	{					
		open(oStream, callback);
	}

	final VerifiedBlob getRootNode()
	{
		return rootNode;
	}
	
	final ArchiveRecord getCurrentRecord()
	{
		return currentRecord;
	}
	
	final TraversalCallbackQueue getCallback()
	{
		return callback;
	}
	
	/**
	 * readCategoryEntries advances the shared cursor, so a first call here during another walk
	 * moves that walk forward.
	 */
	final List<OlmItemCategory> getCategories()
	{   
		if (categories == null)
		{
			readCategoryEntries();
		}
		return categories;
	}
	
	/**
	 * Reads the local header and full content at the entry's offset, even for a zero-size entry,
	 * then restores the position. With a callback any failure returns a result carrying a level-0
	 * error; without one it propagates and the position stays where the failure happened.
	 */
	final BinaryResultException readEntryRecord(ArchiveEntry entry)
	{
		long origPos = reader.getBaseStream().getPosition();
		try
		{            
			// Checked inside the try so that, with a callback, a null entry also becomes an error
			// result.
			if (entry == null)
			{
				throw new InvalidOperationException();
			}

			// Go to the Local File Header
			reader.getBaseStream().seek(entry.getOffset(), 0);

			// Read the Local File Header into the buffer with fixed 30 byte fields
			buffer = reader.readBytes(30);

			// quickRead true makes a zero-size entry return empty content instead of null.
			com.aspose.email.BinaryResultException binres = readLocalEntry(true, 0);
			if (binres == null)
			{
				throw new InvalidOperationException();
			}

			reader.getBaseStream().seek(origPos, 0);
			return binres;
		}
		catch (RuntimeException ex)
		{
			if (callback == null)
			{
				throw ex;
			}

			reader.getBaseStream().seek(origPos, 0);
			return new com.aspose.email.BinaryResultException(0,
					buildError(0, ex));
		}
	}
		
	final ArchiveEntry findEntry(String entryName)
	{
		return entryIndex.getEntry(entryName);
	}

	/**
	 * Same as readEntryRecord but from a raw offset; a zero-size entry yields null, which becomes
	 * an InvalidOperationException and, with a callback, an error result tagged with level.
	 */
	final BinaryResultException readEntryAt(long offset, int level)
	{
		long origPos = reader.getBaseStream().getPosition();
		try
		{
			reader.getBaseStream().seek(offset, 0);
			buffer = reader.readBytes(30);
			com.aspose.email.BinaryResultException result = readLocalEntry(false, level);
			if (result == null)
			{
				throw new InvalidOperationException();
			}

			reader.getBaseStream().seek(origPos, 0);
			return result;
		}
		catch (RuntimeException ex)
		{
			if (callback == null)
			{
				throw ex;
			}

			reader.getBaseStream().seek(origPos, 0);
			return new com.aspose.email.BinaryResultException(level,
					buildError(level, ex));
		}
	}

	/**
	 * Parses the entry's content as XML and keeps a category for each child of one selected node
	 * that carries both a name attribute and a colour attribute; the position is restored by a
	 * relative seek at the end.
	 */
	private void loadCategories(ArchiveEntry experencedEntry)
	{
        long origPos = reader.getBaseStream().getPosition();
        // Relative seek landing at the entry's header offset plus 26, the name-length field of a
        // local header.
        reader.getBaseStream().seek(experencedEntry.getOffset() - origPos + 26, 1);
        short length = reader.readInt16();
        // Seek to next block
        reader.getBaseStream().seek(length + 22, 1);
        byte[] buffer = readBlock(experencedEntry.getSize());
        com.aspose.email.internal.xml.XmlDocument document = new com.aspose.email.internal.xml.XmlDocument();
        document.load(new MemoryStream(buffer));
        // Created even when the selected node is missing, so getCategories will not scan again.
        categories = new List<OlmItemCategory>();
        XmlNode master = document.selectSingleNode(StringDecoder.decode(new byte[]{}));        
        if (master != null && master.hasChildNodes())
        {
            for (XmlNode node : (Iterable<XmlNode>) master.getChildNodes())
            {                                   
            	if (node.getAttributes() != null)
                {
	            	String categoryName = null;
	            	String categoryColor = null;
	            	for (XmlAttribute value : (Iterable<XmlAttribute>) node.getAttributes())
	                {
	            		if (StringDecoder.decode(new byte[]{}).equals(value.getName()) )
	                    {
	                        categoryName = value.getValue();
	                    }
	                    if (StringDecoder.decode(new byte[]{}).equals(value.getName()) )
	               	    {
	                        categoryColor = value.getValue();
	                    }
	                }                    

	                if (categoryName != null && categoryColor != null)
	                {
	                    OlmItemCategory item = new OlmItemCategory();
	                    item.setName(categoryName);
	                    item.setColor(categoryColor);
	                    categories.addItem(item);
	                }
            	}                    
            }                
        }        
        reader.getBaseStream().seek(origPos - reader.getBaseStream().getPosition(), 1);			
	}

	/**
	 * Reads 100 bytes of the entry's content and returns the integer between the first pair of
	 * double quotes found from 13 characters past a marker. Example: if the text there is ="12" x,
	 * the first quote starts capture, 1 and 2 are appended, and the second quote returns 12.
	 * Returns 0 when the marker or closing quote is missing, parsing fails or any read throws;
	 * every path restores the position.
	 */
	private int readQuotedInt(long offset)
	{
		long origPos = reader.getBaseStream().getPosition();
		java.lang.StringBuilder value = new java.lang.StringBuilder();
		try
		{
			reader.getBaseStream().seek(offset - origPos + 26, 1);			            
            short nameLength = reader.readInt16();            
            // Seek to next block
            reader.getBaseStream().seek(nameLength + 22, 1);
            String blob =
				com.aspose.email.internal.encoding.TextEncoding.getUTF8().getString(
						reader.readBytes(100));
            int startIndex = StringHelper.indexOf(blob,
					StringDecoder.decode(new byte[]{}),
					(short) 4);            
			if (startIndex != -1)
			{
				int startQuote = 0;

				for (int i = startIndex + 13; i < blob.length(); i++)
				{
	                if (blob.charAt(i) == '\"')
	                {
	                    if (startQuote != 0)
	                    {
							reader.getBaseStream().seek(origPos - reader.getBaseStream().getPosition(), 1);
	                        return IntFormatter.parse(value.toString());
	                    }
	                    startQuote = 1;
	                }
	                else if (startQuote != 0)
	                {
						value.append(blob.charAt(i));
	                }
	            }
	        }
		}
		catch (RuntimeException ex)
		{
			// Errors are ignored and 0 is returned
		}

		reader.getBaseStream().seek(origPos - reader.getBaseStream().getPosition(), 1);
		return 0;
	}	
	
	/**
	 * Builds a folder tree in one walk: each kind-2 record starts a new folder and the previous
	 * one goes into the tree, while kind-1 records under the current folder's path add to its
	 * message count. The first kind-4 record loads categories if they are not yet loaded. Ends
	 * when moveNext returns false, or, with a callback, at the first traversal error after
	 * reporting it.
	 */
	final List<OlmFolder> listFolders()
    {
        List<OlmFolder> folders = new List<OlmFolder>();
        OlmFolder currentFolder = null;
        while (true)
        {
            try
            {
                boolean moved = moveNext();
                if (!moved)
                {
                    break;
                }
            }
            catch (RuntimeException ex)
            {
                if (callback == null)
                {
                    throw ex;
                }

                callback.dispatch(buildError(2, ex), null);
                break;
            }

            if (currentRecord == null)
            {
                continue;
            }

            if (!(currentRecord.getIndex() == 2))
            {
                if (currentRecord.getIndex() == 1 && currentFolder != null
                        && StringHelper.startsWith(currentRecord.getName(), currentFolder.getFullPath()))
                {
                    // An item counts as one message unless its name begins with one of six
                    // prefixes; then the count stored inside it is read with readQuotedInt.
                    boolean isPlainItem = !StringHelper.startsWithComparison(currentRecord.getName(),
                            StringDecoder.decode(new byte[]{}),
                            (short) 5)
                            && !StringHelper.startsWithComparison(currentRecord.getName(),
                                    StringDecoder.decode(new byte[]{}),
                                    (short) 5)
                            && !StringHelper.startsWithComparison(currentRecord.getName(),
                                    StringDecoder.decode(new byte[]{}),
                                    (short) 5)
                            && !StringHelper.startsWithComparison(currentRecord.getName(),
                                    StringDecoder.decode(new byte[]{}),
                                    (short) 5)
                            && !StringHelper.startsWithComparison(currentRecord.getName(),
                                    StringDecoder.decode(new byte[]{}),
                                    (short) 5)
                            && !StringHelper.startsWithComparison(currentRecord.getName(),
                                    StringDecoder.decode(new byte[]{}),
                                    (short) 5);
                    currentFolder.addMessageCount(isPlainItem ? 1
                            : readQuotedInt(((ArchiveEntry) currentRecord).getOffset()));
                    continue;
                }
            }

            if (currentRecord.getIndex() == 2)
            {
                if (currentFolder != null)
                {
                    addFolder(folders, currentFolder, 0);
                }

                // A folder enters the tree only when the next folder record or the end arrives, so
                // its count includes every item that follows it.
                currentFolder = new OlmFolder(currentRecord.getName(), this);
            }

            if (currentRecord.getIndex() == 4 && categories == null)
            {
                loadCategories(((ArchiveEntry) currentRecord));
            }
        }

        // Places the last folder, which no later folder record flushed.
        if (currentFolder != null)
        {
            addFolder(folders, currentFolder, 0);
        }

        return folders;
    }

	/**
	 * Advances to the first kind-4 record, loads categories and stops with the cursor just past
	 * it; with no such record the walk runs to the end and categories stays null.
	 */
	final void readCategoryEntries()
    {
        while (true)
        {
            try
            {
                boolean moved = moveNext();
                if (!moved)
                {
                    break;
                }
            }
            catch (RuntimeException ex)
            {
                if (callback == null)
                {
                    throw ex;
                }

                callback.dispatch(buildError(2, ex), null);
                break;
            }

            if (currentRecord == null)
            {
                continue;
            }

            if (currentRecord.getIndex() == 4)
            {
                loadCategories((ArchiveEntry) currentRecord);
                break;
            }
        }
    }	
	
	/**
	 * Totals items the way listFolders counts per folder, counting only kind-1 records whose names
	 * start with the most recent kind-2 folder name.
	 */
	final int countItems()
    {
        int itemCount = 0;
        String lastFolder = null;
        while (true)
        {
            try
            {
                boolean moved = moveNext();
                if (!moved)
                {
                    break;
                }
            }
            catch (RuntimeException ex)
            {
                if (callback == null)
                {
                    throw ex;
                }

                callback.dispatch(buildError(2, ex), null);
                break;
            }

            if (currentRecord == null)
            {
                continue;
            }

            if (currentRecord.getIndex() == 2)
            {
                lastFolder = currentRecord.getName();
            }

            if (currentRecord.getIndex() == 1 && lastFolder != null
                    && StringHelper.startsWith(currentRecord.getName(), lastFolder))
            {
                boolean isPlainItem = !StringHelper.startsWithComparison(currentRecord.getName(),
                        StringDecoder.decode(new byte[]{}),
                        (short) 5)
                        && !StringHelper.startsWithComparison(currentRecord.getName(),
                                StringDecoder.decode(new byte[]{}),
                                (short) 5)
                        && !StringHelper.startsWithComparison(currentRecord.getName(),
                                StringDecoder.decode(new byte[]{}),
                                (short) 5)
                        && !StringHelper.startsWithComparison(currentRecord.getName(),
                                StringDecoder.decode(new byte[]{}),
                                (short) 5)
                        && !StringHelper.startsWithComparison(currentRecord.getName(),
                                StringDecoder.decode(new byte[]{}),
                                (short) 5)
                        && !StringHelper.startsWithComparison(currentRecord.getName(),
                                StringDecoder.decode(new byte[]{}),
                                (short) 5);
                itemCount += isPlainItem ? 1 : readQuotedInt(((ArchiveEntry) currentRecord).getOffset());
            }
        }

        return itemCount;
    }	

	/**
	 * Moves the cursor to the next item whose last path segment equals the folder's path, indexing
	 * kind-0 entries under that path on the way. With offset -1 the first match returns; otherwise
	 * matches are counted in matchCount, which starts at -1. Example: offset 2 skips matches
	 * counted 0 and 1 and returns at 2; since matchCount persists, later calls in the same walk
	 * return at the next match.
	 */
	final boolean advanceToFolderItem(OlmFolder folder, int offset)
    {
        // move to the next email item
        while (true)
        {
            try
            {
                boolean moved = moveNext();
                if (!moved)
                {
                    return false;
                }
            }
            catch (RuntimeException ex)
            {
                if (callback == null)
                {
                    throw ex;
                }

                callback.dispatch(buildError(1, ex), null);
                return false;
            }

            if (currentRecord.getIndex() == 0 && folder != null
                    && StringHelper.contains(currentRecord.getName(), folder.getFullPath()))
            {
                entryIndex.addEntry(currentRecord.getName(), (ArchiveEntry) currentRecord);
            }

            if (currentRecord.getIndex() == 1)
            {
                // With no slash, pos is -1 and the whole name is compared.
                int pos = StringHelper.lastIndexOf(currentRecord.getName(), "/", (short) 3);

                if (folder != null && StringHelper.areEqual(StringHelper.substring(currentRecord.getName(), pos + 1),
                        folder.getFullPath()))
                {
                    if (offset != -1)
                    {
                        matchCount++;
                        if (matchCount < offset)
                        {
                            continue;
                        }
                    }

                    return true;
                }
            }
        }
	}

	/**
	 * Makes the next moveNext seek back to the first header and clear the path and match state.
	 */
	final void resetStream()
	{
		state.setStarted(false);
	}        

	/**
	 * Without a callback, a FormatException from readEndRecord switches to the local-header walk
	 * and any other exception escapes the constructor. With a callback, failures are reported, and
	 * readEndRecord may already have switched modes itself.
	 */
	private void open(Stream oStream, TraversalExceptionsCallback callback)
	{				
		reader = new com.aspose.email.internal.io.BinaryReader(oStream);
		if (callback != null)
		{
			this.callback = new TraversalCallbackQueue(callback);
			try
			{
				readEndRecord();
			}
			catch (RuntimeException ex)
			{
				this.callback.report(new TraversalAsposeException(
						StringDecoder.decode(new byte[]{}),
						0,
						2, ex));
			}
		}
		else
		{
			try
			{
				readEndRecord();
			}
			catch (FormatException ex)
			{
				state.setZip64(true);
			}
		}

		resetStream();
		matchCount = -1;
	}
	
	/**
	 * Returns a record kind, testing in order so the first match wins: 3 for the two marker
	 * suffixes, 0 for names under rootPath, 1 for item names under mailboxPath or with one of four
	 * suffixes, 4 for one more suffix, 2 for names ending in a slash, 5 otherwise. Since rootPath
	 * is tested first, a directory under rootPath is kind 0, not 2.
	 */
	private int classify(String name)
	{

        if (StringHelper.endsWith(name, messageMarker))
        {
        	mailboxPath = name;
        	return 3;
        }
        else if (StringHelper.endsWith(name, folderMarker))
        {
            rootPath = name;
            return 3;
        }
        else if (rootPath != null && StringHelper.startsWith(name, rootPath))
        {
            return 0;
        }
        else if (mailboxPath != null && StringHelper.startsWith(name, mailboxPath)
                && StringHelper.endsWith(name, StringDecoder.decode(new byte[]{})))
        {
            return 1;
        }
        else if (StringHelper.endsWith(name, StringDecoder.decode(new byte[]{}))
                || StringHelper.endsWith(name, StringDecoder.decode(new byte[]{}))
                || StringHelper.endsWith(name, StringDecoder.decode(new byte[]{}))
                || StringHelper.endsWith(name, StringDecoder.decode(new byte[]{})))
        {
            return 1;
        }
        else if (StringHelper.endsWith(name, StringDecoder.decode(new byte[]{})))
        {
            return 4;
        }
        else if (StringHelper.endsWith(name, "/"))
        {
            return 2;
        }

        return 5;
	}        	
	
	/**
	 * Places current at the tree level equal to its depth, recursing into every folder whose path
	 * prefixes current's. There, a folder with the same path absorbs current's count only when
	 * counts differ: 3 and 5 gives 8, while 3 and 3 stays 3. If no folder at a shallower level is
	 * a prefix, current is added nowhere.
	 */
	private void addFolder(List<OlmFolder> folders, OlmFolder current, int level)
    {
        if (current.getDepth() == level)
        {
            boolean exists = false;

            for (OlmFolder folder : folders)
            {
                if (!StringHelper.areEqual(current.getFullPath(), folder.getFullPath()))
                {
                    continue;
                }

                if (current.getMessageCount() != folder.getMessageCount())
                {
                    folder.addMessageCount(current.getMessageCount());
                }

                exists = true;
                break;
            }

            if (!exists)
            {
                folders.addItem(current);
            }

            return;
        }

        for (OlmFolder folder : folders)
        {
            if (StringHelper.startsWith(current.getFullPath(), folder.getFullPath()))
            {
                addFolder(folder.getSubFolderList(), current, level + 1);
            }
        }
    }

	/**
	 * Scans headers from the first offset and collects the entries whose names appear in
	 * entryNames, stopping once all are found or at the end, then restores the position. The
	 * traversal cursor is untouched, but classify still updates rootPath and mailboxPath. A name
	 * repeated in entryNames keeps the count below the list size, so the scan runs to the end.
	 */
	final EntryIndex readEntriesByName(IGenericList<String> entryNames)
    {
        long origPos = reader.getBaseStream().getPosition();
        EntryIndex index = new EntryIndex();
        reader.getBaseStream().seek(state.getFirstOffset(), 0);

        while (index.count() < entryNames.size() && reader.getBaseStream().getPosition() != reader.getBaseStream().getLength()
                && (state.getLastOffset() == 0 || reader.getBaseStream().getPosition() != state.getLastOffset()))
        {
            try
            {
                buffer = reader.readBytes(state.getHeaderLength());
                int signature = BitConverter.toInt32(buffer, 0);

                // Without a callback a mismatch goes to reportInvalidData; with one the header is
                // parsed anyway.
                if (signature != state.getSignature())
                {
                    if (callback == null)
                    {
                        reportInvalidData(StringDecoder.decode(new byte[]{}),
                                signature, StringDecoder.decode(new byte[]{}));
                    }
                }

                // In the local-header walk the entry offset is the header start; in the
                // central-directory walk it is read from the bytes after the name.
                long offset = state.isZip64() ? reader.getBaseStream().getPosition() - 30 : 0;
                short nameLength = BitConverter.toInt16(buffer, state.getNameLengthOffset());
                byte[] nameBytes = reader.readBytes(nameLength);
                String name = com.aspose.email.internal.encoding.TextEncoding.getUTF8().getString(nameBytes);
                // Central-directory walk: 28 bytes follow the name, with size at byte 12 and
                // offset at byte 20. Local-header walk: 20 bytes with size at byte 4, then
                // readBlock skips the content so the next header follows.
                buffer = reader.readBytes(state.getSizeOffset());
                long size = 0;

                if (state.isZip64())
                {
                    size = BitConverter.toInt64(buffer, 4);
                    readBlock(size);
                }
                else
                {
                    size = BitConverter.toInt64(buffer, 12);
                    offset = BitConverter.toInt64(buffer, 20);
                }

                if (entryNames.containsItem(name))
                {
                    ArchiveRecord item = new ArchiveEntry(name, classify(name), offset, size);
                    index.addEntry(name, (ArchiveEntry) item);
                }
            }
            catch (RuntimeException ex)
            {
                // A failure is recoverable only with a callback and only if scanForSignature finds
                // the next signature, which also moves the stream there.
                if (callback == null || !scanForSignature(reader.getBaseStream().getPosition(), state.getSignature()))
                {
                    throw ex;
                }

                callback.dispatch(buildError(0, ex), null);
            }
        }

        reader.getBaseStream().seek(origPos, 0);
        return index;
    }
	
	/**
	 * Reads the next header into currentRecord and returns true, or returns false once the stream
	 * end or last offset is reached. A walk begins whenever started is false: the stream seeks to
	 * the first offset and path and match state reset. With a callback, unreadable headers are
	 * reported and skipped by resynchronising on the next signature.
	 */
	private boolean moveNext()
    {
        while (true)
        {
            if (!state.isStarted())
            {
                reader.getBaseStream().seek(state.getFirstOffset(), 0);
                rootPath = null;
                mailboxPath = null;
                matchCount = -1;
            }

            // A last offset of 0 is treated as no bound, leaving only the stream end to stop the
            // walk.
            if (reader.getBaseStream().getPosition() == reader.getBaseStream().getLength()
                    || state.getLastOffset() != 0 && reader.getBaseStream().getPosition() == state.getLastOffset())
            {
                // Leaving started false makes the next call begin a new walk from the first
                // header.
                state.setStarted(false);
                entryIndex.clear();
                matchCount = -1;
                break;
            }

            try
            {
                buffer = reader.readBytes(state.getHeaderLength());
                int signature = BitConverter.toInt32(buffer, 0);

                if (signature != state.getSignature())
                {
                    if (callback == null)
                    {
                        reportInvalidData(StringDecoder.decode(new byte[]{}),
                                signature, StringDecoder.decode(new byte[]{}));
                    }
                }

                long offset = state.isZip64() ? reader.getBaseStream().getPosition() - 30 : 0;

                short nameLength = BitConverter.toInt16(buffer, state.getNameLengthOffset());
                byte[] nameBytes = reader.readBytes(nameLength);
                String name = com.aspose.email.internal.encoding.TextEncoding.getUTF8().getString(nameBytes);

                buffer = reader.readBytes(state.getSizeOffset());
                long size = 0;

                if (state.isZip64())
                {
                    size = BitConverter.toInt64(buffer, 4);
                    readBlock(size);
                }
                else
                {
                    size = BitConverter.toInt64(buffer, 12);
                    offset = BitConverter.toInt64(buffer, 20);
                }

                currentRecord = new ArchiveEntry(name, classify(name), offset, size);
            }
            catch (RuntimeException ex)
            {
                if (callback == null || !scanForSignature(reader.getBaseStream().getPosition(), state.getSignature()))
                {
                    throw ex;
                }

                callback.dispatch(buildError(1, ex), null);
                continue;
            }

            state.setStarted(true);
            break;
        }

        return state.isStarted();
    }
	
	/**
	 * Parses a local header whose fixed 30 bytes are already in buffer, reads the name and
	 * content, and classifies the name; returns null only for a zero-size entry when quickRead is
	 * false.
	 */
	private BinaryResultException readLocalEntry(boolean quickRead, int level)
    {
		int signature = BitConverter.toInt32(buffer, 0);
		if (signature != 0x04034b50)
		{
			if (callback == null)
			{
				reportInvalidData(
						StringDecoder.decode(new byte[]{}),
						signature,
						StringDecoder.decode(new byte[]{}));
			}
		}

		long offset = reader.getBaseStream().getPosition() - 30;
		short nameLength = BitConverter.toInt16(buffer, 26);
		byte[] nameBytes = reader.readBytes(nameLength);
		String name = com.aspose.email.internal.encoding.TextEncoding.getUTF8().getString(nameBytes);
		// Treats the 20 bytes after the name as the extra field and takes the 8-byte size at its
		// byte 4.
		buffer = reader.readBytes(20);
		long size = BitConverter.toInt64(buffer, 4);

		if (!quickRead && size == 0)
		{
			return null;
		}

		byte[] content = readBlock(size);
		return new com.aspose.email.BinaryResultException(name, content, classify(name));
    }

	/**
	 * Throws only when tryAddData returns false; otherwise it returns and the caller keeps
	 * parsing.
	 */
	private void reportInvalidData(String headerType, int actualSignature,
			String expectedSignature)
	{
		AsposeInvalidDataException exception = new AsposeInvalidDataException(headerType);

        exception.setDetails(expectedSignature);
        if (!exception.tryAddData(StringDecoder.decode(new byte[]{}), StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { actualSignature })))
        {
        	throw exception;
        }
	}

	/**
	 * Example: with 10 bytes left, size 11 throws FormatException and size 10 reads all ten; the
	 * int bound keeps the cast below lossless.
	 */
	private byte[] readBlock(long size)
	{
		long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
		if (size < 0 || size > remaining || size > Integer.MAX_VALUE)
		{
			throw new FormatException();
		}
		return reader.readBytes((int) size);
	}

	// Scans forward for the signature bytes; on success the stream is left at the match
	private boolean scanForSignature(long currentOffset, int expectedSignature)
	{
		// A byte equal to the signature's first byte resets the count before being tested, so a
		// match can start anywhere in the chunk.
		int signatureMatchCount = 0;
		// Absolute position of the byte being examined; chunks are read one after another from
		// currentOffset, so it stays in step.
		long bytePosition = currentOffset;
		int headerSize = 100000;
		byte[] headerBytes = BitConverter.getBytesInt32(expectedSignature);
		while (true)
		{
			if (reader.getBaseStream().getPosition() == reader.getBaseStream().getLength())
			{
				reader.getBaseStream().seek(currentOffset, 0);
				return false;
			}

			buffer = reader.readBytes(headerSize);

			for (byte b : buffer)
			{
				if (b == headerBytes[0])
				{
					signatureMatchCount = 0;
				}

				if (b == headerBytes[signatureMatchCount])
				{
					signatureMatchCount++;
					if (signatureMatchCount == headerBytes.length)
					{
						// bytePosition has not yet advanced past the completing byte, so the
						// stream is left on the signature's last byte.
						reader.getBaseStream().seek(bytePosition, 0);
						return true;
					}
				}

				// Stops at the header area's end, restoring the starting position.
				if (++bytePosition == state.getLastOffset())
				{
					reader.getBaseStream().seek(currentOffset, 0);
					return false;
				}
			}
		}
	}
	
	/**
	 * Reads the ZIP64 end-of-central-directory locator and record to set the end offset, entry
	 * count and central directory start. With a callback each failed signature is reported and
	 * switches to the local-header walk, but parsing continues with the bytes read.
	 */
	private void readEndRecord()
    {
		skipTrailingNewlines();

		// The last 42 bytes before trailing newlines hold the 20-byte locator followed by the
		// 22-byte end-of-central-directory record.
		reader.getBaseStream().seek(-42, 1);
		buffer = reader.readBytes(42);
		int signature = BitConverter.toInt32(buffer, 0);
		if (signature != 0x07064b50)
		{
			if (callback == null)
			{
				throw new FormatException();
			}

			callback.dispatch(createInvalidFormatError(), null);
			state.setZip64(true);
		}

		signature = BitConverter.toInt32(buffer, 20);
		if (signature != 0x06054b50)
		{
			if (callback == null)
			{
				throw new FormatException();
			}

			callback.dispatch(createInvalidFormatError(), null);
			state.setZip64(true);
		}

		// Byte 8 of the locator holds the offset of the 56-byte ZIP64 end record read next.
		state.setEndOffset(BitConverter.toInt64(buffer, 8));

		reader.getBaseStream().seek(state.getEndOffset(), 0);
		buffer = reader.readBytes(56);

		signature = BitConverter.toInt32(buffer, 0);
		if (signature != 0x06064b50)
		{
			if (callback == null)
			{
				throw new FormatException();
			}

			callback.dispatch(createInvalidFormatError(), null);
			state.setZip64(true);
		}

		// In that record byte 24 holds the entry count, read as 32 bits, and byte 48 the central
		// directory's start offset.
		entryCount = BitConverter.toInt32(buffer, 24);
		state.setStartOffset(BitConverter.toInt64(buffer, 48));
    }

	/**
	 * error is the kind callers pass: 0 for single entry reads, 1 for item search and moveNext
	 * retries, 2 when a folder, category or count walk stops.
	 */
	final TraversalAsposeException buildError(int error, Exception exception)
	{
		String message = StringDecoder.decode(new byte[]{});
		message = StringHelper.format(message, new Object[] { describeError(error) });

		return new TraversalAsposeException(message, mapSeverity(error), 1, exception);
	}

	private TraversalAsposeException createInvalidFormatError()
	{
		String message = StringDecoder.decode(new byte[]{});

		return new TraversalAsposeException(message, 0, 3);
	}
	
	/**
	 * Leaves the stream just past the last byte that is not CR or LF. Example: for a file ending
	 * in X, CR, LF the reads see LF, CR, then X, and the position ends at length minus 2.
	 */
	private void skipTrailingNewlines()
	{
		long offset = 0;
		byte nextByte;
		do
		{
			// Back up the reader by one byte and check it for a newline character
			reader.getBaseStream().seek(--offset, 2);
			nextByte = reader.readByte();
		} while (nextByte == ((byte) 0x0A) || nextByte == ((byte) 0x0D));
	}

	/**
	 * Kinds 2 and 3 both give 1; kind 5 and any unlisted value give 0.
	 */
	private int mapSeverity(int severity)
	{
        switch (severity)
        {
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 1;
            case 5:
                return 0;
            default:
                return 0;
        }
	}
	
	private String describeError(int severity)
	{
        switch (severity)
        {
            case 0:
                return StringDecoder.decode(new byte[]{});
            case 1:
                return StringDecoder.decode(new byte[]{});
            case 2:
                return StringDecoder.decode(new byte[]{});
            case 3:
                return StringDecoder.decode(new byte[]{});
            case 5:
                return StringDecoder.decode(new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{});
        }
	}	

	@Override
	public final void dispose()
	{
		releaseStream(true);
	}
	
	/**
	 * reader is set to null even when not disposing, so no reading method may run afterwards.
	 */
	private void releaseStream(boolean disposing)
	{
		if ((reader != null) && disposing)
		{
			reader.close();
		}
		reader = null;
	}
}
