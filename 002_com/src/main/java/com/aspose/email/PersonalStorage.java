package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.ai.XmlTextReader;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.CharClassifier;
import com.aspose.email.internal.b.DisposeHelper;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.hs.InputStreamConverter;
import com.aspose.email.internal.ky.OutputStreamCallback;
import com.aspose.email.internal.ky.OutputStreamCallbackRunner;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.internal.n.FileOpener;
import com.aspose.email.internal.n.MemoryUnbufferedStream;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.Event;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.KeyNotFoundException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.SeekableByteChannel;
import java.util.Iterator;
import java.util.List;

/**
    Represents an Outlook Personal Folders (.pst) file or mailbox.
*/
public class PersonalStorage implements IDisposable, Closeable
{
	/**
	 The root folder.	
	*/	
	private FolderInfo rootFolder;
	public final FolderInfo getRootFolder() {
		return rootFolder;
	}
	/**
	 Returns the record of message store which holds client-defined configuration data and possibly unique properties associated with a user's message store.	
	*/	
	private MessageStore store;
	public final MessageStore getStore() {
		return store;
	}
	/**
	 Gets the format of the Personal Storage file.	
	*/	
         public final int getFormat() {

             return context.getFormat();
                 
        }
	/**
	 Gets a flag indicating whether the current storage was opened in read-write mode.	
	*/	
	public final boolean canWrite() {
		return context.isLoaded();
	}
	
	/**
	 Gets a flag indicating whether a storage is in unicode format.	
	*/	
	public final boolean isUnicode() {
            return context.getStoreType() == 0;
	}
	private TraversalExceptionsCallback exceptionsCallback;

	private PersonalStorage(MapiStore doer) {
		context = doer;
		this.store = new MessageStore(context);
		this.context.addObject(this.store.getRecordKey());
		// default root folder node id
		long rootFolderId = 290L;
		if (this.store.getSecondaryBytes() != null) {
			rootFolderId = SharedUtils.toNodeId(this.store.getSecondaryBytes());
		}
		this.rootFolder = new FolderInfo(new PackedIndex(rootFolderId), this.context);
	}

	
	
	/**
	 Creates the storage.

	 @param traversalCallback the callback to process errors raised during file parsing.	
	*/	
	public PersonalStorage(TraversalExceptionsCallback traversalCallback) {
		this.exceptionsCallback = traversalCallback;
	}
	/**
	 Notifies about messages/folders relocated during storage traversal operation.	
	*/	
	public final Event<ItemMovedEventHandler> ItemMoved = new PersonalStorageItemMovedEvent(this);

	StorageProcessedEventHandler storageProcessedHandler;
	/**
	 Notifies about results of storage processing.	
	*/	
	public final Event<StorageProcessedEventHandler> StorageProcessed = new PersonalStorageProcessedEvent(this);

	StorageProcessingEventHandler storageProcessingHandler;
	/**
	 Notifies about storage processing.	
	*/	
	public final Event<StorageProcessingEventHandler> StorageProcessing = new PersonalStorageProcessingEvent(this);

	/**
	 Creates a new instance of PersonalStorage class and opens a Personal Folders file with write access.
	 
	 @param fileName A full name of the Personal Folders (.pst) file to load.	
	 @return Returns a new instance of <see cref="PersonalStorage"/> object.	
	*/	
	public static PersonalStorage fromFile(String fileName)
	{
		 return PersonalStorage.fromFile(fileName, true);
	}
	/**
	 Creates a new instance of PersonalStorage class and opens a Personal Folders  file with the specified access.
	 
	 @param fileName A full name of the Personal Folders (.pst) file to load.
	 @param writable <b>true</b> if writable access required; otherwise, <b>false</b>.
	 @return Returns a new instance of <see cref="PersonalStorage"/> object.	
	*/
	public static PersonalStorage fromFile(String fileName, boolean writable)
	{
		if (StringExtensions.isNullOrEmpty(fileName)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		FileStream stream = null;
		try {
			if(writable) {
				stream = new FileStream(fileName, 3, 3); 
			}
			else {
				stream = new FileStream(fileName, 3, 1);
			}
			return PersonalStorage.openStream(stream, writable);
		}

		catch(RuntimeException exception) {
			if(stream != null) {
				stream.dispose();
			}
			throw exception;
		}

	}

	public static PersonalStorage fromFile(String fileName, PersonalStorageLoadOptions loadOptions) {		
		if (loadOptions.getLeaveStreamOpen())
		{
			throw new ArgumentException(zbnx.a(new byte[]{}));
		}

		PersonalStorage personalStorage = fromFile(fileName, loadOptions.getWritable());
		personalStorage.attachContext(loadOptions.getSettings());
		return personalStorage;

	}

	public static PersonalStorage fromStream(InputStream incomingStream, boolean writable) {

		if (writable) {
			Stream inputStream = InputStreamConverter.toStream(incomingStream);
			return PersonalStorage.openStream(inputStream, true);
		} else {
			return PersonalStorage.openStream(Stream.fromJava(incomingStream), false);
		}

	}

	
	
	public static PersonalStorage fromStream(Stream stream, boolean writable) {
		return PersonalStorage.openStream(stream, writable);
	}

	static PersonalStorage openStream(Stream stream, boolean writable) {		
		PersonalStorageLoadOptions loadopt = new PersonalStorageLoadOptions();
		loadopt.setWritable(writable);

		return PersonalStorage.openStorage(stream, loadopt);
	}

	/**
	 * Loads a Personal Folders file into the current instance.
	 * @param fileName A full name of the Personal Folders (.pst) file to load.
	 * @return <b>true</b> if the storage was loaded; otherwise, <b>false</b>.
	 */
	public final  boolean load(String fileName) {
		if (StringExtensions.isNullOrEmpty(fileName)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		FileStream stream = null;
		try {
			stream = new FileStream(fileName, 3, 1);
			return this.loadStream(stream);
		} catch(RuntimeException exception) {
			if(stream != null) {
				stream.dispose();
			}
			throw exception;
		}

	}

	/**
	 * Loads a Personal Folders data from the stream into the current instance.
	 * @param inputStream A stream which contains Personal Folders data.
	 */
	public final  boolean load(InputStream inputStream) {

		return this.loadStream(InputStreamConverter.toStream(inputStream));
	}

	public final  boolean load(Stream readStream) {
		return this.loadStream(readStream);
	}

	boolean loadStream(Stream readStream) {
		if (readStream == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (LicenseManager.isActivated()) {
			Metered.trackUsage();
		}

		this.context = new MapiStore(readStream, false, false, this.exceptionsCallback);

		// check context
		TraversalAsposeException headerContextException = this.context.getCallback().checkElement(0, 3);
		if (headerContextException != null) {
			this.context.getCallback().report(headerContextException, null);
		}

		if (this.context.getCallback().isAborted()) {
			this.context.getCallback().setCurrentNode((PackedIndex)null);
			return false;
		} 

		// execute action
		int pointOfFailure = 3;
		try {
			this.store = new MessageStore(this.context);
			this.context.addObject(this.store.getRecordKey());
			this.context.getCallback().setRecordKey(this.store.getRecordKey());

			long rootFolderId = 290L;
			if (this.store.getSecondaryBytes() != null) {
				rootFolderId = SharedUtils.toNodeId(this.store.getSecondaryBytes());
			}
			pointOfFailure = 4;
			this.rootFolder = new FolderInfo(new PackedIndex(rootFolderId), this.context, false);


		} catch (RuntimeException e) {

			TraversalFailureKind failKind = new TraversalFailureKind(0, 2, pointOfFailure);

			TraversalAsposeException asposeStorageException = new TraversalAsposeException(
					zbnx.a(new byte[]{}), failKind, e);

			this.context.getCallback().report(asposeStorageException, null);
			return false;
		}
		return true;
	}

	/**
	 Creates a new instance of PersonalStorage class using an existing stream with a Personal Folders file.
	 
	 @param inputStream A stream which contains Personal Folders data.	
	 @param loadOptions PersonalStorage specific load options.	
	 @return Returns a new instance of <see cref="PersonalStorage"/> object.	
	*/	
	public static PersonalStorage fromStream(InputStream inputStream, PersonalStorageLoadOptions loadOptions)
	{		
		PersonalStorage personalStorage;

		Stream readStream;
		if (loadOptions.getWritable()) {
			readStream = InputStreamConverter.toStream(inputStream);
			personalStorage = PersonalStorage.openStorage(readStream, loadOptions);
		} else {
			readStream = Stream.fromJava(inputStream);

			personalStorage = PersonalStorage.openStorage(readStream, loadOptions);
		}

		return personalStorage;

	}

	/**
	 Creates a new instance of PersonalStorage class using an existing stream with the Outlook Personal Folders file.
	 
	 @param inputStream A stream which contains Personal Folders data.
	 @param loadOptions PersonalStorage specific load options.
	 @return Returns a new instance of <see cref="PersonalStorage"/> object.
	*/
	public static PersonalStorage fromStream(Stream inputStream, PersonalStorageLoadOptions loadOptions)
	{		
		PersonalStorage personalStorage = PersonalStorage.openStorage(inputStream, loadOptions);		
		return personalStorage;
	}

	static PersonalStorage openStorage(Stream inputStream, PersonalStorageLoadOptions loadOptions) {
		if (inputStream == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}
		if (LicenseManager.isActivated())
		{
			Metered.trackUsage();
		}

		PersonalStorage personalStorage = new PersonalStorage(new MapiStore(inputStream , loadOptions.getWritable(), loadOptions.getLeaveStreamOpen(), null));
		personalStorage.attachContext(loadOptions.getSettings());
		return personalStorage;

	}

	private void attachContext(Object settings) {
		this.context.addObject(settings);
	}

	final int getState() {
		return this.context.getCancelState();
	}

	/**
	 Creates a new instance of PersonalStorage class using an existing stream with the Outlook Personal Folders file, opened with write access.
	      	 
	 @param stream A stream which contains Outlook Personal Folders data.	
	 @return Returns a new instance of <see cref="PersonalStorage"/> object.	
	*/	
         public static PersonalStorage fromStream(InputStream stream)
        {
        Stream inputStream = InputStreamConverter.toStream(stream);
        return PersonalStorage.openWritable(inputStream);
	}
        
        public static  PersonalStorage fromStream(Stream stream)
        {
            return PersonalStorage.openWritable(stream);
        }

        static  PersonalStorage openWritable(Stream stream) {
            return PersonalStorage.openStream(stream, true);
        }

        /**
	 * Creates a new instance of PersonalStorage class which represents the Personal Folders file of a desired <paramref name="format"/>.
	 * @param fileName A full name of the Personal Folders (.pst) file to save to.
	 * @param format A value to be set to the <see cref="PersonalStorage#getFormat"/> property.
	 * @return Returns a new instance of <see cref="PersonalStorage"/> class.
	*/
	public static PersonalStorage create(String fileName, int format)
	{
		if (format == 1) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}
		if (StringExtensions.isNullOrEmpty(fileName)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		FileStream fs = new FileStream(fileName, 1, 3);
		try {
			return PersonalStorage.create(fs, format);
		}
		catch(RuntimeException exception) {
			if(FileOpener.exists(fileName)) {
				FileOpener.delete(fileName);
			}
			throw exception;
		}

	}

	/**
	 Creates a new instance of PersonalStorage class which represents the Personal Folders file of a desired <paramref name="format"/>.
	      	 
	 @param stream A <see cref="System.io.Stream"/> object to save to.
	 @param format A value to be set to the <see cref="PersonalStorage#getFormat"/> property.	
	 @return Returns a new instance of <see cref="PersonalStorage"/> class.	
	*/	
	public static PersonalStorage create(Stream stream, int format) {		
		return PersonalStorage.createStorageVersion(stream, format);
	}
	/**
	 Creates a new instance of PersonalStorage class which represents the Personal Folders file of a desired <paramref name="format"/>.
	 
	 @param stream A <see cref="System.io.Stream"/> object to save to.
	 @param format A value to be set to the <see cref="PersonalStorage#getFormat"/> property.
	 @param leaveStreamOpen If set to <b>false</b> will close the <paramref name="stream"/>.
	 Otherwise, the <paramref name="stream"/> will not be closed.	
	 @return Returns a new instance of <see cref="PersonalStorage"/> class.	
	*/	
	public static PersonalStorage create(Stream stream, int format, boolean leaveStreamOpen) {		
		return PersonalStorage.createStorage(stream, format, leaveStreamOpen);
	}

	static PersonalStorage createStorageVersion(Stream stream, int format) {		
		return PersonalStorage.createStorage(stream, format, false);
	}

	static PersonalStorage createStorage(Stream stream, int format, boolean leaveStreamOpen) {

		if (format == 1) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}

		if (stream == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		PersonalStorage personalStorage;
		try {
			personalStorage = new PersonalStorage(new MapiStore(stream, format, leaveStreamOpen));
			if (LicenseManager.isActivated())
			{
				Metered.trackUsage();
			}
		} catch (RuntimeException exception) {
			if(!leaveStreamOpen) {
				stream.close();
			}
			throw exception;
		}

		return personalStorage;
	}

	/**
	 Creates a new instance of PersonalStorage class which represents the Personal Folders  file of a desired <paramref name="format"/>.
	 
	 @param stream A <see cref="java.io.OutputStream"/> object to save to.
	 @param format A value to be set to the <see cref="PersonalStorage#getFormat"/> property.	
	 @return Returns a new instance of <see cref="PersonalStorage"/> class.	
	*/	
	public static PersonalStorage create(OutputStream stream, int format) {

		MemoryStream readStream = new MemoryStream();
		PersonalStorage personalStorage = create(readStream, format);
		personalStorage.context.reader.getTarget().outputStream = stream;
		return personalStorage;
	}

	public static PersonalStorage create(SeekableByteChannel channel, int version) {
		return create(new SeekableChannelStream(channel), version);
	}

	/**
	 Creates a new instance of PersonalStorage class which represents the Personal Folders file of a desired <paramref name="format"/>.

	 @param stream A <see cref="java.io.OutputStream"/> object to save to.
	 @param format A value to be set to the <see cref="PersonalStorage#getFormat"/> property.
	 @param leaveStreamOpen If set to <b>false</b> will close the <paramref name="stream"/>.
	 Otherwise, the <paramref name="stream"/> will not be closed.
	 @return Returns a new instance of <see cref="PersonalStorage"/> class.
	 */

	public static PersonalStorage create(OutputStream stream, int format, boolean leaveStreamOpen) {

		MemoryStream readStream = new MemoryStream();
		PersonalStorage personalStorage = create(readStream, format, leaveStreamOpen);
		personalStorage.context.reader.getTarget().outputStream = stream;
		return personalStorage;
	}


	/**
	 Creates a new instance of PersonalStorage class which represents the Personal Folders  file of a desired <paramref name="format"/>.
	 
	 @param stream A <see cref="java.io.OutputStream"/> object to save to.
	 @param format A value to be set to the <see cref="PersonalStorage#getFormat"/> property.
	 @param blockSize A block size of the intermediate memory stream.
	 @return Returns a new instance of <see cref="PersonalStorage"/> class.	
	*/	
	public static  PersonalStorage create(OutputStream stream, int blockSize, int format)
	{
		MemoryUnbufferedStream readStream = new MemoryUnbufferedStream(blockSize);
		PersonalStorage personalStorage = create(readStream, format);
		personalStorage.context.reader.getTarget().outputStream = stream;
		return personalStorage;
	}

	/**
	 Saves the current Personal Folders to another file of a particular <see cref="PersonalFoldersFormats">format</see>.
	 
	 @param fileName A full name of the Personal Folders 
	 @param format New format of the Personal Folders.	
	*/	
	public final void saveAs(String fileName, int format) {
		FileStream stream = FileOpener.open(fileName, 2);
		try 
		{
			convertStreamTo(stream, format);
		} finally {
			if (stream!= null)
			{stream.dispose();}
		}

	}

	/**
	 Saves the current Personal Folders to the <see cref="OutputStream">stream</see>.
	 
	 @param stream A <see cref="java.io.OutputStream">stream</see> to save to.	
	 @param format New format of the Personal Folders.	
	*/	
	public final void saveAs(OutputStream stream, int format)
	{			
		ArgumentGuard.requireNonNull(stream, zbnx.a(new byte[]{}));

		MemoryUnbufferedStream streamBlock = new MemoryUnbufferedStream(102400);
		
		this.context.addObject(streamBlock);
		streamBlock.seek(0L, 0);

		PersonalStorage personalStorage = openStream(streamBlock, true);

		try
		{
			personalStorage.context.reader.getTarget().outputStream = stream;
			personalStorage.convertTo(format);	
		} 
		finally 
		{
			if (personalStorage!= null)
			{personalStorage.dispose();}
		}
	}

	/**
	 Saves the current Personal Folders to the <see cref="OutputStream">stream</see>.

	 @param stream A <see cref="System.io.Stream">stream</see> to save to.
	 @param format New format of the Personal Folders.
	 */	
	void convertStreamTo(Stream stream, int format) {
		ArgumentGuard.requireNonNull(stream, zbnx.a(new byte[]{}));

		context.addObject(stream);
		stream.seek(0L, 0);

		// read content
		PersonalStorage personalStorage = openStream(stream, true);

		// convert stream	
		try
		{
			personalStorage.convertTo(format);
		}
		finally
		{
			if (personalStorage!= null)
			{
				personalStorage.dispose();
			}
		}		
	}

	/**
	 Saves the current Personal Folders to another format.
	      	 
	 @param format New format of the Personal Folders.	
	*/	
	public final void convertTo(int format) {
		if (!this.isUnicode()) {
			throw new NotImplementedException();
		} else if (this.getFormat() == 0 && format == 1) {
			throw new NotImplementedException();
		} 		
		else if (this.getFormat() == 1 && format == 0) {			
			byte[] categoriesFolderId = this.getCategoriesFolderEntryId();
			byte[] stdFolders = null;
			byte[] roamingFolders = null;
			FolderInfo specialFolder = this.getPredefinedFolder(1);
			if (specialFolder != null) {
				stdFolders = specialFolder.getEntryId();
			}
			specialFolder = this.getPredefinedFolder(2);
			if (specialFolder != null) {
				roamingFolders = specialFolder.getEntryId();
			}
			if (categoriesFolderId != null && stdFolders != null) {
				MapiPropertyCollection props = new MapiPropertyCollection();
				if(this.store.getDisplayName().length() == 0) {
					this.store.getProperties().add(805371935L, new MapiProperty(805371935L, TextEncoding.getUnicode().getBytes(zbnx.a(new byte[]{}))));
				} else {
					this.store.getProperties().get_Item(805371935L).setRawData(TextEncoding.getUnicode().getBytes(zbnx.a(new byte[]{})));
				}

				props.add(805371935L, this.store.getProperties().get_Item(805371935L));

				this.store.getProperties().add(903872770L, new MapiProperty(903872770L, categoriesFolderId));
				props.add(903872770L, this.store.getProperties().get_Item(903872770L));

				this.store.getProperties().add(904069378L, new MapiProperty(904069378L, stdFolders));
				props.add(904069378L, this.store.getProperties().get_Item(904069378L));

				this.store.getProperties().add(904003842L, new MapiProperty(904003842L, roamingFolders));
				props.add(904003842L, this.store.getProperties().get_Item(904003842L));

				// reset a non-zero value to zeros
				if (this.store.getProperties().containsKey(1744764931L) && this.store.getProperties().get_Item(1744764931L).getLong() != 0L) {
					byte[] data = new byte[8];
					this.store.getProperties().get_Item(1744764931L).setRawData(data);
				}
				props.add(1744764931L, this.store.getProperties().get_Item(1744764931L));
				this.context.writeRootProperties(props);

			}
		}
	}

	private byte[] getCategoriesFolderEntryId() {
		byte[] foldersEntryId = SharedUtils.toEntryId(new PackedIndex(8354L), this.store.getRecordKey());
		FolderInfo foldersFolder = this.getFolderById(foldersEntryId);
		if (foldersFolder == null) {
			return null;
		}
		FolderInfo categoriesRoot = foldersFolder.getSubFolder(zbnx.a(new byte[]{}));
		if (categoriesRoot != null) {
			byte[] categoriesEntryId = categoriesRoot.getEntryId();			
			return categoriesEntryId;
		}
		return null;
	}

	/**
	 Extracts a specified property from a message or attachment in a Personal Folders file or mailbox.
	 
	 @param entryId Unique entry identifier of a message or attachment record.
	 @param propertyId Property code to extract.	
	 @return Extracted <see cref="MapiProperty"/> object.	
	*/	
	public final MapiProperty extractProperty(byte[] entryId, long propertyId)
	{
		if (entryId == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}
		long longId = SharedUtils.toNodeId(entryId);

		return this.context.getProperty(longId, propertyId);
	}

	/**
	 Extracts a message from the Personal Folders file or mailbox.
	 
	 @param messageInfo A <see cref="MessageInfo"/> object which identifies a message to extract.	
	 @return Extracted <see cref="MapiMessage"/> object.	
	*/	
	public final MapiMessage extractMessage(MessageInfo messageInfo) {
		ArgumentGuard.requireNonNull(messageInfo, zbnx.a(new byte[]{}));

		if (messageInfo.getMsgNodeId() == null) {
			throw new AsposeArgumentException(zbnx.a(new byte[]{}));
		}
		MapiMessage result = this.context.loadMessage(messageInfo.getMsgNodeId().getValue());
		if (LicenseManager.isActivated())
		{
			Metered.trackUsage();
		}

		return result;
	}

	/**
	 Extracts a message by unique identider from the Personal Folders file or mailbox.
	 
	 @param entryId Unique entry identifier of a message or attachment.	
	 @return Extracted <see cref="MapiMessage"/> object.	
	*/	
	public final MapiMessage extractMessage(byte[] entryId)
	{			
		MapiMessage result = this.context.loadMessage(SharedUtils.toNodeId(entryId));
		if (LicenseManager.isActivated())
		{
			Metered.trackUsage();
		}

		return result;
	}

	/**
	 Extracts a message by unique entry identifier from the Personal Folders file or mailbox.
	 
	 @param entryId Unique entry identifier of a message or attachment.	
	 @return Extracted <see cref="MapiMessage"/> object.	
	*/	
	public final MapiMessage extractMessage(String entryId)
	{			
		byte[] b = BinaryEncoder.decode(entryId);
		return extractMessage(b);	
	}

	/**
	 Deletes an item with the specified <paramref name="entryId"/> from the Personal Folders file or mailbox.
	 
	 @param entryId Unique string identifier of a message or folder.	
	*/	
	public final void deleteItem(String entryId)
	{
		if (entryId == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (this.context.getStoreType() == 1) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}

		if (SharedUtils.parseNodeId(entryId) == this.rootFolder.getNodeId().getValue()) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		FolderInfo folder = this.getParentFolder(entryId);
		byte[] entryIdToDelete = BinaryEncoder.decode(entryId);
		folder.deleteChildItem(entryIdToDelete);
	}

	/**
	 Extracts and saves to stream a MSG file that represents a message or an attachment within the Personal Folders file or mailbox.
	      	 
	 @param entryId Unique entry identifier of a message or attachment.
	 @param outputStream The <see cref="java.io.OutputStream">stream</see> to write extracted message.	
	*/	
	public final void saveMessageToStream(String entryId, OutputStream outputStream) {		

		OutputStreamCallbackRunner.run(new OutputStreamCallback(outputStream)
		{				
			@Override
			public void process(Stream pstStoreStream)
			{
				writeMessage(entryId, pstStoreStream);
			}
		});

	}

	/**
	 Extracts a MSG file that represents a message or an attachment within the Personal Folders file or mailbox.
	 
	 @param entryId Unique entry identifier of a message or attachment to extract.
	 @param outputStream The <see cref="System.io.Stream"/> to write extracted message.
	*/
	void writeMessage(String entryId, Stream outputStream) {

		if (StringExtensions.isNullOrEmpty(entryId)) {
			throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (outputStream == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}
		long pid = SharedUtils.parseNodeId(entryId);
		this.context.writeMessage(pid, outputStream);
	}

	/**
	 Enumerates the messages inside a specified folder.
      	 
	 @param folderId Unique identifier of the folder to return contents for.
	 @return An <see cref="IGenericEnumerable<MessageInfo>"/> object which returns <see cref="MessageInfo"/> objects that represent messages in a folder.	
	*/	
	public final IGenericEnumerable<MessageInfo> enumerateMessages(String folderId)
	{
		long id = SharedUtils.parseNodeId(folderId);

		return this.context.enumerateMessages(new PackedIndex(id));
	}

	public final IGenericEnumerable<MessageInfo> enumerateMessages(String folderId, int startIndex, int count) {
		long id = SharedUtils.parseNodeId(folderId);
		return this.context.enumerateFilteredMessages(new PackedIndex(id), startIndex, count, null, 1);
	}

	/**
	 Tries to extract and write MSG file that represents a message or an attachment within the Personal Folders file or mailbox.	

	 @param entryId Unique entry identifier of a message or attachment to extract.
	 @param outputStream The <see cref="OutputStream">stream</see> to write extracted message.
	 @return An <see cref="SaveResult"/> enumeration value representing a result of an attempt to save a message.
	 */
	public final SaveResult tryToSaveMessage(String entryId, OutputStream outputStream) {

		final SaveResult[] result = { null };

		OutputStreamCallbackRunner.run(new OutputStreamCallback(outputStream) {
			@Override
			public void process(Stream pstStoreStream) {
				result[0] = trySaveMessage(entryId, pstStoreStream);
			}
		});

		return result[0];
	}

	/**
	 Tries to extract and write MSG file that represents a message or an attachment within the Personal Folders file or mailbox.	

	 @param entryId Unique entry identifier of a message or attachment to extract.
	 @param outputStream The <see cref="System.io.Stream"/> to write extracted message.
	 @return An <see cref="SaveResult"/> enumeration value representing a result of an attempt to save a message.
	 */
	SaveResult trySaveMessage(String entryId, com.aspose.email.system.io.Stream outputStream) {

		if (StringExtensions.isNullOrEmpty(entryId)) {
			throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (outputStream == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		long pid = SharedUtils.parseNodeId(entryId);
		if ((pid & 0xFFFFFFFFL) == 0L) {
			throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		return this.context.saveMessage(pid, outputStream);
	}

	/**
	 Adds an attachment to the specified message in the Personal Folders file or mailbox.
	 
	 @param messageInfo A <see cref="MessageInfo"/> object which identifies a message to add an attachment to.
	 @param attachmentName An attachment name ('file.doc', 'page.html', 'module.msg', etc) to use in new message.
	 @param attachmentData An attachment stream.	
	*/	
	public final void addAttachmentToMessage(MessageInfo messageInfo, String attachmentName, InputStream attachmentData) {
		if (messageInfo == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (StringExtensions.isNullOrEmpty(attachmentName)) {			
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (attachmentData == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}
		byte[] content = SharedUtils.readAllBytes(attachmentData);
		this.addAttachment(messageInfo.getEntryIdString(), attachmentName, content);

	}

	/**
	 Adds an attachment to the specified message in the Personal Folders file or mailbox.
	 
	 @param messageInfo A <see cref="MessageInfo"/> object which identifies a message to add an attachment to.
	 @param attachmentFilePath An attachment file full path.	
	*/	
	public final void addAttachmentToMessage(MessageInfo messageInfo, String attachmentFilePath)
	{
		if (messageInfo == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (StringExtensions.isNullOrEmpty(attachmentFilePath)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}


		if (!FileOpener.exists(attachmentFilePath)) {
			throw new FileNotFoundException(zbnx.a(new byte[]{}), attachmentFilePath);
		}

		String filename = FileNameHelper.getFileName(attachmentFilePath);

		byte[] content = FileOpener.readAllBytes(attachmentFilePath);

		this.addAttachment(messageInfo.getEntryIdString(), filename, content);

	}

	/**
	 Adds an attachment to the specified message in the Personal Folders file or mailbox.
	 
	 @param messageInfoEntryId A message entry Id specifies a message to add an attachment to.
	 @param attachmentName An attachment name ('file.doc', 'page.html', 'module.msg', etc) to use in new message.
	 @param attachmentData An attachment stream.	
	*/	
	public final void addAttachmentToMessage(String messageInfoEntryId, String attachmentName, InputStream attachmentData)
	{
		if (StringExtensions.isNullOrEmpty(messageInfoEntryId)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (StringExtensions.isNullOrEmpty(attachmentName)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}
		if (attachmentData == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		byte[] content = SharedUtils.readAllBytes(attachmentData);
		this.addAttachment(messageInfoEntryId, attachmentName, content);

	}

	/**
	 Adds an attachment to the specified message in the Personal Folders file or mailbox.
	 
	 @param messageInfoEntryId A message entry Id specifies a message to add an attachment to.
	 @param attachmentFilePath An attachment file full path.	
	*/	
	public final void addAttachmentToMessage(String messageInfoEntryId, String attachmentFilePath) {
		if (StringExtensions.isNullOrEmpty(messageInfoEntryId)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (StringExtensions.isNullOrEmpty(attachmentFilePath)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}


		if (!FileOpener.exists(attachmentFilePath)) {
			throw new FileNotFoundException(zbnx.a(new byte[]{}), attachmentFilePath);
		}

		String filename = FileNameHelper.getFileName(attachmentFilePath);

		byte[] content = FileOpener.readAllBytes(attachmentFilePath);

		this.addAttachment(messageInfoEntryId, filename, content);

	}

	private void addAttachment(String messageInfoEntryId, String attachmentName, byte[] content){
		if(!this.context.isLoaded()){
			throw new InvalidOperationException(zbnx.a(new byte[]{}));

		}

		if(this.context.getStoreType() == 1) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}

		try{
			FolderInfo folderInfo = this.getParentFolder(messageInfoEntryId);
			MapiMessage msg = this.context.loadMessage(SharedUtils.parseNodeId(messageInfoEntryId));
			MapiMessage newMsg = msg.deepClone();
			
			newMsg.getAttachments().add(attachmentName, content);			
			MapiPropertyCollection changed = SharedUtils.getChangedProperties(msg, newMsg);
			
			this.context.copyMessage(folderInfo.getNodeId(),  new PackedIndex(SharedUtils.parseNodeId(messageInfoEntryId)), newMsg, changed);
			this.context.commitChanges();
		}catch (NotImplementedException ex) {			
			throw new NotImplementedException(zbnx.a(new byte[]{}));	  
		}
	}


	/**
	 Gets the <see cref="MapiRecipientCollection"/> object which contains recipients of a message in the Personal Folders file or mailbox.
	 
	 @param messageInfo A <see cref="MessageInfo"/> object which identifies a message.	
	 @return Message's container for <see cref="MapiRecipient"/> objects.	
	*/	
	public final MapiRecipientCollection extractRecipients(MessageInfo messageInfo)
	{
		if (messageInfo == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (messageInfo.getEntryId() == null) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}
		return this.context.getRecipients(messageInfo.getMsgNodeId());
	}

	/**
	 Gets the <see cref="MapiRecipientCollection"/> object which contains recipients of a message specified by an Entry ID string, in the Personal Folders file or mailbox.
	 
	 @param messageInfoEntryId Encoded entry identifier of a message.	
	 @return Message's container for <see cref="MapiRecipient"/> objects.	
	*/	
	public final MapiRecipientCollection extractRecipients(String messageInfoEntryId)
	{
		if (StringExtensions.isNullOrEmpty(messageInfoEntryId)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		long longId = SharedUtils.toNodeId(BinaryEncoder.decode(messageInfoEntryId));

		PackedIndex messageId = new PackedIndex(longId);
		if (messageId.getSlot() != 4) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		return this.context.getRecipients(messageId);
	}

	/**
	 Gets the <see cref="MapiAttachmentCollection"/> object which contains attachments of a message in the Personal Folders file or mailbox.
	 
	 @param messageInfo A <see cref="MessageInfo"/> object which identifies a message.	
	 @return Message's container for <see cref="MapiAttachment"/> objects.	
	*/	
	public final MapiAttachmentCollection extractAttachments(MessageInfo messageInfo) {
		if (messageInfo == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (messageInfo.getEntryId() == null) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}
		return this.context.getAttachments(messageInfo.getMsgNodeId());
	}

	/**
	 Gets the <see cref="MapiAttachmentCollection"/> object which contains attachments of a message specified by an Entry ID string, in the Personal Folders file or mailbox.
	 
	 @param messageInfoEntryId Encoded entry identifier of a message.	
	 @return Message's container for <see cref="MapiAttachment"/> objects.	
	*/	
	public final MapiAttachmentCollection extractAttachments(String messageInfoEntryId)
	{
		if (StringExtensions.isNullOrEmpty(messageInfoEntryId)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		long longId = SharedUtils.toNodeId(BinaryEncoder.decode(messageInfoEntryId));
		PackedIndex messageId = new PackedIndex(longId);

		if (messageId.getSlot() != 4) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		return this.context.getAttachments(messageId);
	}

	/**
	 Returns a folder from the Personal Folders file or mailbox by its <paramref name="entryId"/> unique identifier.
	 
	 @param entryId An unique folder identifier.	
	 @return A <see cref="FolderInfo"/> object which represent extracted folder's data.	
	*/	
	public final FolderInfo getFolderById(byte[] entryId)
	{
		if (entryId == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}
		long longId = SharedUtils.toNodeId(entryId);
		FolderInfo result = new FolderInfo(new PackedIndex(longId), this.context);
		return result;
	}

	/**
	 Tries to get a folder from the Personal Folders file or mailbox by its unique entry id idenitifier.
	 
	 @param entryId Unique entry identifier of a folder.
	 @param result A <see cref="FolderInfo"/> object which represent extracted folder's data.
	 @return <b>true</b> if the folder was found, <b>false</b> otherwise.	
	*/	
	public final boolean tryToGetFolderById(String entryId, FolderInfo[] result)
	{
		byte[] id = BinaryEncoder.decode(entryId);
		result[0] = this.context.getFolder(SharedUtils.toNodeId(id));
		return result[0] != null ? true : false;
	}

	/**
	 Returns a folder from the Personal  Folders file or mailbox by its <paramref name="entryId"/> identifier.
	 
	 @param entryId An unique folder identifier as string.	
	 @return A <see cref="FolderInfo"/> object which represents extracted folder's data.	
	*/	
	public final FolderInfo getFolderById(String entryId)
	{
		if (StringExtensions.isNullOrEmpty(entryId)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		FolderInfo result = this.getFolderById(BinaryEncoder.decode(entryId));

		return result;
	}

	/**
	 Returns a list of unique subfolder identifiers of a particular folder in the Personal Folders file or mailbox.
	 
	 @param parentEntryId Unique entry identifier of the folder to enumerate subfolders for.
	 @return The generic list of strings that contains unique subfolder identifiers.	
	*/	
	final public IGenericList<String> findSubfolders(String parentEntryId) {
		if (StringExtensions.isNullOrEmpty(parentEntryId)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		byte []id = BinaryEncoder.decode(parentEntryId);
		long longId = SharedUtils.toNodeId(id);

		return this.context.getSubfolderIds(new PackedIndex(longId));
	}

	/**
	 Returns a list of unique message identifiers of a particular folder in the Personal Folders file or mailbox.
	 
	 @param parentEntryId Unique entry identifier of the folder to return messages identifiers for.
	 @return The generic list of strings that contains unique message identifiers.	
	*/	
	final public IGenericList<String> findMessages(String parentEntryId)
	{
		if (StringExtensions.isNullOrEmpty(parentEntryId)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		byte []id = BinaryEncoder.decode(parentEntryId);		
		long longId = SharedUtils.toNodeId(id);

		return this.context.getItemIds(new PackedIndex(longId));
	}

	/**
	 Returns a list of soft-deleted folders or messages in the Personal Folders file or mailbox.
	 
	 @return The generic list of restored soft-deleted entries in the Personal Folders file or mailbox.	
	*/	
	final public IGenericList<RestoredItemEntry> findAndExtractSoftDeletedItems()
	{
		return this.context.getRestoredItems();
	}

	/**
	 Returns an enumerable of soft-deleted folders or messages in the Personal Folders file or mailbox.
	 
	 @return Returns an enumerable of restored soft-deleted entries in the Personal Folders file or mailbox.
	*/	
	final public IGenericEnumerable<RestoredItemEntry> findAndEnumerateSoftDeletedItems()
	{
		return this.context.enumerateRestoredItems();
	}

	/**
	 Returns a parent folder for a specified entry in the Personal Folders file or mailbox.
	 
	 @param entryId Unique entry identifier of a folder or message.	
	 @return A <see cref="FolderInfo"/> object which represent parent folder's data.	
	*/	
	public final FolderInfo getParentFolder(String entryId)
	{
		if (StringExtensions.isNullOrEmpty(entryId)) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		return this.getParentFolder(BinaryEncoder.decode(entryId));
	}

	/**
	 Returns a parent folder for a specified entry in the Personal Folders file or mailbox.
	 
	 @param entryId Unique entry identifier of a folder or message.	
	 @return A <see cref="FolderInfo"/> object which represent parent folder's data.	
	*/	
	public final FolderInfo getParentFolder(byte[] entryId)
	{			
		if (entryId == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		long longId = SharedUtils.toNodeId(entryId);

		if (longId == this.rootFolder.getNodeId().getValue()) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		PackedIndex parentFolderId = this.context.getParentId(longId);
		return new FolderInfo(parentFolderId, this.context);
	}

	/**
	 Returns a <see cref="FolderInfo"/> object which represents a requested predefined folder.
	 
	 @param folderType A predefined folder's type to get.	
	 @return Returns a <see cref="FolderInfo"/> object which represents a requested predefined folder.	
	*/	
	public final FolderInfo getPredefinedFolder(int folderType)
	{
		return this.context.getSpecialFolder(folderType, this.store.getProperties());
	}

	/**
	 Returns list of <see cref="PstItemCategory"/> branded categories used for the store.
	 
	*/	
	public final List<PstItemCategory> getCategories() {
		return com.aspose.email.system.collections.generic.List.toJava(this.readCategories());
	}

	com.aspose.email.system.collections.generic.List<PstItemCategory> readCategories()
	{
		Stream stream = this.getRoamingXmlStream();
		com.aspose.email.system.collections.generic.List<PstItemCategory> categories = new com.aspose.email.system.collections.generic.List<PstItemCategory>();
		if (stream == null) {
			return categories;
		} 

		try {
			XmlTextReader xml = XmlTextReader.create(stream);
			try
			{
				while (xml.read())
				{
					if (xml.isStartElement() && zbnx.a(new byte[]{}).equals(xml.getLocalName())) {
						String name = null;
						int color = -1;
						if (xml.hasAttributes()) {
							while (xml.moveToNextAttribute()) {
								if (zbnx.a(new byte[]{}).equals(xml.getLocalName())) {
									name = xml.getValue();
								} else if (zbnx.a(new byte[]{}).equals(xml.getLocalName())) {
									try {
										int nColor = Integer.parseInt(xml.getValue());
										color = com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(OutlookCategoryColor.class), nColor) ? nColor : -1;
									} catch (NumberFormatException ex) {
										// we will skip the color attribute						
									}
								}
							}
						}
						if (!StringExtensions.isNullOrEmpty(name)) {
							categories.addItem(new PstItemCategory(name, color));
						}

					}
				}
			}
			finally
			{
				if (xml!= null)
				{xml.dispose();}
			}
		} catch (RuntimeException e) {
			// we will simply return whatever is found before exception;
		}


		return categories;
	}

	/**
	 Creates a new predefined folder in the Personal Folders file or mailbox.
	 
	 @param path Folder path for a new predefined folder.
	 @param folderType Predefined folder's type.
	 @param createHierarchy if <b>false</b> then only final subfolder will be added.
	 If <b>true</b> then subfolders/directories in <paramref name="path"/> are added.	
	 @return Returns a <see cref="FolderInfo"/> object which represents created folder's structure.	
	*/	
	public final FolderInfo createPredefinedFolder(String path, int folderType, boolean createHierarchy)
	{
		return createHierarchy ? this.getOrCreatePredefinedFolder(path, folderType) : this.createPredefinedFolder(path, folderType);
	}

	/**
	 Exports a message or attachment from the PST or OST file to a file.
	 
	 @param entryId Unique entry identifier of a message or attachment to extract.
	 @param fileName The name of the file to write extracted message.
	*/	
	public void saveMessageToFile(String entryId, String fileName)
	{			
		FileStream stream = new FileStream(fileName, 4);
		try
		{
			this.writeMessage(entryId, stream);
		}
		finally
		{
			if (stream!= null)
			{stream.dispose();}
		}
	}

	/**
	 Creates a new predefined folder in the Personal Folders file or mailbox.
	 
	 @param name Name for a new predefined folder.	
	 @param folderType Predefined folder's type.	
	 @return Returns a <see cref="FolderInfo"/> object which represents created folder's structure.	
	*/	
	public final FolderInfo createPredefinedFolder(String name, int folderType) {
		if (!this.canWrite()) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		if (this.context.getStoreType() == 1) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}

		if (this.getFormat() != 0) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}

		// check if the folder already exists
		FolderInfo folder = this.getPredefinedFolder(folderType);

		if (folder != null) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		// add a predefined folder
		long predefFolderId = 0L;
		MapiPropertyCollection folderProperties;
		switch(folderType) {			
		case 0 :
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			this.setPredefinedFolderIds(folderProperties);
			break;	
		case 2 :
			predefFolderId = 904003842L;
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		case 3 : 
			predefFolderId = 904134914L;
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		case 4 : 
			predefFolderId = 919601410L;
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		case 5 :
			predefFolderId = 919666946L;
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		case 6 :
			predefFolderId = 920060162L;
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		case 7 :
			predefFolderId = 919732482L;
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		case 8 :
			predefFolderId = 919798018L;
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		case 9 :
			predefFolderId = 919863554L;
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		case 10 : 
		case 11 : 
			return this.rootFolder.addSubFolder(name, zbnx.a(new byte[]{}));			
		case 13 : 
			predefFolderId = KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS_EX.getTag();
			folderProperties = SharedUtils.createFolderProperties(name, false, zbnx.a(new byte[]{}));
			break;
		default: 
			throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}));
		}

		// attach to the root folder
		PackedIndex folderId = this.context.createFolderWithProperty(this.getRootFolder().getNodeId(), folderProperties, predefFolderId, this.store);
		this.context.commitChanges();
		folder = new FolderInfo(folderId, this.context);

		return folder;
	}

	private void setPredefinedFolderIds(MapiPropertyCollection collection) {
		FolderInfo folder;

		folder = this.getPredefinedFolder(4);
		if (folder != null) {
			MapiProperty prop = new MapiProperty(919601410L, folder.getEntryId());
			collection.add(prop.getTag(), prop);
		}

		folder = this.getPredefinedFolder(5);
		if (folder != null) {
			MapiProperty prop = new MapiProperty(919666946L, folder.getEntryId());
			collection.add(prop.getTag(), prop);
		}

		folder = this.getPredefinedFolder(6);
		if (folder != null) {
			MapiProperty prop = new MapiProperty(920060162L, folder.getEntryId());
			collection.add(prop.getTag(), prop);
		}

		folder = this.getPredefinedFolder(7);
		if (folder != null) {
			MapiProperty prop = new MapiProperty(919732482L, folder.getEntryId());
			collection.add(prop.getTag(), prop);
		}

		folder = this.getPredefinedFolder(8);
		if (folder != null) {
			MapiProperty prop = new MapiProperty(919798018L, folder.getEntryId());
			collection.add(prop.getTag(), prop);
		}

		folder = this.getPredefinedFolder(9);
		if (folder != null) {
			MapiProperty prop = new MapiProperty(919863554L, folder.getEntryId());
			collection.add(prop.getTag(), prop);
		}
	}

	/**
	 Relocates an item between the folders.
	 
	 @param item Item to relocate.
	 @param targetFolder Target folder.
	*/
	public final void moveItem(MessageInfo item, FolderInfo targetFolder) {

		if (this.context.getStoreType() == 1) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}

		if (item == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (targetFolder == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}
		MapiPropertyCollection props = item.getProperties();

		this.context.writeTemporaryProperties(targetFolder.getNodeId(), props);

		int unreadCount = (item.getProperties().get_Item(235339779L).getLong() & 1L) != 1L ? 1 : 0;
		// add to the target folder
		targetFolder.updateCounts(1, unreadCount != 0 ? 1 : 0, false);

		// and remove from the old one
		this.context.addFolder(item.getParentNodeId(), item.getMsgNodeId());
		FolderInfo oldFolder = new FolderInfo(item.getParentNodeId(), this.context);
		oldFolder.updateCounts(1, unreadCount != 0 ? 1 : 0, true);
		this.context.commitChanges();
	}

	/**
	 Relocates a folder between the folders.
	 
	 @param folder Folder to relocate.
	 @param targetFolder Target folder to move in.
	*/
	public final void moveItem(FolderInfo folder, FolderInfo targetFolder) {
		if (this.context.getStoreType() == 1) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}

		if (folder == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (targetFolder == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		// check corner cases
		if (folder.getNodeId().getValue() == this.rootFolder.getNodeId().getValue()) {

			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		if (folder.getNodeId().getValue() == targetFolder.getNodeId().getValue()) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		// check ancestor
		if (this.context.isInFolder(folder.getNodeId(), targetFolder.getNodeId())) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		// keep old parent folder
		PackedIndex oldParentIndex = this.context.getParentId(folder.getNodeId().getValue());

		// attach the folder to the target folder
		this.context.addFolderIdProperty(targetFolder.getNodeId(), folder.getProperties(), folder.getNodeId());

		if (targetFolder.getSubFolders().size() == 0) {
			// set subfolder flag in the target folder
			targetFolder.updateSubFoldersFlag((byte)1);
		}

		// remove from old parent folder
		this.context.removeFolder(oldParentIndex, folder.getNodeId());
		FolderInfo oldFolder = new FolderInfo(oldParentIndex, this.context);
		if (oldFolder.getSubFolders().size() == 0) {
			oldFolder.updateSubFoldersFlag((byte)0);

		}
		this.context.commitChanges();
	}

	// merge methods
	/**
	 Merges the specified source Personal Folders file with opened PersonalFolders.
	 
	 @param sourceFileNames An array of full paths to source PersonalFolders files.
	*/
	public final void mergeWith(String[] sourceFileNames) {
		if (sourceFileNames == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		// merge files one by one
		for (String file : sourceFileNames) {
			if(StringExtensions.isNullOrEmpty(file)) {
				throw new ArgumentException(zbnx.a(new byte[]{}));
			} 

			this.mergeFile(file);
		}
	}
	/**
	 Merges the specified source Personal Folders file with opened PersonalFolders.
	 
	 @param sourceStreams An array of streams to Personal Folders file.
	*/
	public final void mergeWith(InputStream[] sourceStreams) {		
		Stream[] netStreams = new Stream[sourceStreams.length];
		for (int i=0; i<sourceStreams.length; i++){
			netStreams[i] = Stream.fromJava(sourceStreams[i]);
		}
		mergeStreams(netStreams);
	}

	void mergeStreams(Stream[] sourceStreams) {
		if (sourceStreams == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		// merge streams one by one
		for (Stream stream : sourceStreams) {
			if (stream == null) {
				throw new ArgumentException(zbnx.a(new byte[]{}));
			} 

			this.mergeStream(stream);
		}
	}

	private void mergeFile(String sourceFileName) {
		// create a personal folders storage
		PersonalStorage storage = PersonalStorage.fromFile(sourceFileName, false);

		try
		{
			this.raiseStorageProcessing(new StorageProcessingEventArgs(sourceFileName));
			// merge storage
			this.mergeStorage(storage);

			// notify
			this.raiseStorageProcessed(new StorageProcessedEventArgs(storage, sourceFileName));
		}
		finally
		{
			if (storage != null)
			{ 
				storage.dispose();
			}
		}
	}

	private void mergeStream(Stream sourceStream) {
		// create a personal folders storage
		PersonalStorage storage = PersonalStorage.openWritable(sourceStream);

		try
		{
			this.raiseStorageProcessing(new StorageProcessingEventArgs(storage.getStore().getDisplayName()));
			// merge storage
			this.mergeStorage(storage);

			// notify
			this.raiseStorageProcessed(new StorageProcessedEventArgs(storage, storage.getStore().getDisplayName()));
		}
		finally
		{
			if (storage != null)
			{ 
				storage.dispose();
			}
		}
	}

	private void mergeStorage(PersonalStorage sourceStorage) {				
		if (sourceStorage.getRootFolder().getContentCount() != 0) {
			this.mergeFolder(sourceStorage.getRootFolder(), this.getRootFolder());
		}

		// match special folders
		Dictionary<Integer, Long> specialFolders = sourceStorage.getPredefinedFolderMap();
		Dictionary<Integer, Long> specialTargetFolders = this.getPredefinedFolderMap();

		// compare subfolders and process them
		Iterable<FolderInfo> srcSubFolders = sourceStorage.rootFolder.getSubFolders();
		Iterable<FolderInfo> desSubFolders = this.rootFolder.getSubFolders();

		for (FolderInfo srcSubFolder : srcSubFolders) {
			boolean isProcessed = false;

			int srcSubFolderType = this.getFolderType(specialFolders, srcSubFolder.getNodeId());

			for (FolderInfo desSubFolder : desSubFolders) {
				int desSubFolderType = this.getFolderType(specialTargetFolders, desSubFolder.getNodeId());

				if ((desSubFolderType != 12 && desSubFolderType == srcSubFolderType)
						|| (desSubFolderType == 12 && srcSubFolderType == 12 && StringExtensions.areEqual(desSubFolder.getDisplayName(), srcSubFolder.getDisplayName()))) {					

					isProcessed = true;
					this.mergeFolder(srcSubFolder, desSubFolder);
					break;
				}
			}

			if (!isProcessed) {

				if (sourceStorage.context.getStoreType() == 1) {					
					SharedUtils.prepareForCopy(srcSubFolder.getProperties());
				}
				if(srcSubFolder.getProperties().containsKey(906100739L)) {
					srcSubFolder.getProperties().get_Item(906100739L).setLongValue(0L);
				}

				FolderInfo newSubFolder = (srcSubFolderType == 12) ? this.copyFolder(this.rootFolder, srcSubFolder) : this.createPredefinedFolder(srcSubFolder.getDisplayName(), srcSubFolderType);

				this.mergeFolder(srcSubFolder, newSubFolder);
			}
		}		
	}

	// split methods
	/**
	 Splits the current storage by part size.

	 @param chunkSize Max. part size in bytes.
	 @param outputDirectory Output directory for parts.
	 */
	public final void splitInto(long chunkSize, String outputDirectory) {	
		splitInto(chunkSize, 
				StringExtensions.isNullOrEmpty(this.store.getDisplayName()) ? zbnx.a(new byte[]{}) : StringExtensions.concatAll(new String[]{this.store.getDisplayName(), "_"}), outputDirectory);
	}

	/**
	 Splits the current storage based on <see cref="MailQuery"/>.

	 @param mailQueries Collection of MailQuery.
	 @param outputDirectory Output directory for parts.
	 */	
	public final void splitInto(IGenericList<MailQuery> mailQueries, String outputDirectory) {
		splitInto(mailQueries, 
				StringExtensions.isNullOrEmpty(this.store.getDisplayName()) ? zbnx.a(new byte[]{}) : StringExtensions.concatAll(new String[]{this.store.getDisplayName(), "_"}), outputDirectory);
	}

	/**
	 Splits the current storage by part size.

	 @param chunkSize Max. part size in bytes.
	 @param partFileNamePrefix A prefix for a Personal Folders file part name.
	 @param outputDirectory Output directory for parts.
	 */
	public final void splitInto(long chunkSize, String partFileNamePrefix, String outputDirectory) {
		// large parts are rejected depending on the license state
		int state = this.context.getCancelState();
		if (chunkSize > 100000000L && (state == 1 || (state == 0 && LicenseVerifier.checkLicense() == 0))) {

			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		if (StringExtensions.isNullOrEmpty(outputDirectory)) {
			throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (chunkSize <= 0x42400) {
			throw new ArgumentException(zbnx.a(new byte[]{}));
		}


		if (!StringExtensions.endsWith(outputDirectory, CharClassifier.charToString(FileNameHelper.DIRECTORY_SEPARATOR_CHAR))) {
			outputDirectory = StringExtensions.concat(outputDirectory, FileNameHelper.DIRECTORY_SEPARATOR_CHAR);
		}
		StorageRotator rotator = new StorageRotator(chunkSize, FileNameHelper.combine(outputDirectory, StringExtensions.isNullOrEmpty(partFileNamePrefix) ? StringExtensions.EMPTY : partFileNamePrefix), this);

		// rotate storage
		rotator.advance();		
		// set new part and make it current
		long newId  = rotator.getFormatMap().get_Item(this.getRootFolder().getNodeId().getValue());

		rotator.setListener(new PackedIndex(newId));


		StorageRotator[] rotators = new StorageRotator[] {rotator};			

		this.copyMessagesToParts(this.getRootFolder(), rotators, rotators[0].getFormatMap());
		rotators[0].releaseCurrent();
	}

	/**
	 Splits the current storage based on <see cref="MailQuery"/>.

	 @param mailQueries Collection of MailQuery.
	 @param partFileNamePrefix A prefix for a Personal Folders file part name.
	 @param outputDirectory Output directory for parts.
	 */	
	public final void splitInto(IGenericList<MailQuery> mailQueries, String partFileNamePrefix, String outputDirectory) {

		if (StringExtensions.isNullOrEmpty(outputDirectory)) {
			throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}


		if (!StringExtensions.endsWith(outputDirectory, CharClassifier.charToString(FileNameHelper.DIRECTORY_SEPARATOR_CHAR))) {
			outputDirectory = StringExtensions.concat(outputDirectory, FileNameHelper.DIRECTORY_SEPARATOR_CHAR);
		}

		StorageRotator rotator = new StorageRotator(-1L, FileNameHelper.combine(outputDirectory, StringExtensions.isNullOrEmpty(partFileNamePrefix) ? StringExtensions.EMPTY : partFileNamePrefix), this);

		// rotate storage
		for (MailQuery mailQuery : mailQueries) {

			rotator.advance();		
			// set new part and make it current
			long newId  = rotator.getFormatMap().get_Item(this.getRootFolder().getNodeId().getValue());

			rotator.setListener(new PackedIndex(newId));

			if (rotator.shouldRotate()) {
				break;
			}			

			this.copyMatchingMessages(this.getRootFolder(), rotator, rotator.getFormatMap(), mailQuery);
		}
		
	}

	public final void changeMessage(String entryId, MapiPropertyCollection propertyCollection)
	{		
		if(this.context.getStoreType() == 1) {
			throw new NotImplementedException(zbnx.a(new byte[]{}));
		}

		if(!this.context.isLoaded())
		{
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		if(StringExtensions.isNullOrEmpty(entryId))
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));

		if(propertyCollection == null)
			throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));

		this.context.updateMessageProperties(propertyCollection);

		byte[] id = BinaryEncoder.decode(entryId);
		long longId = SharedUtils.toNodeId(id);
		PackedIndex messageId = new PackedIndex(longId);

		if (messageId.getSlot() != 4) {
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}			
		this.context.writeFolderProperties(messageId, propertyCollection);	
		FolderInfo parentFolder = this.getParentFolder(entryId);
		IGenericList<Long> itemIds = new com.aspose.email.system.collections.generic.List<Long>();
		itemIds.addItem(messageId.getValue());
		this.context.addItems(parentFolder.getNodeId(), itemIds, propertyCollection);
		boolean isRead  =true;
		if (propertyCollection.containsKey(235339779L)==true){
			MapiProperty property = propertyCollection.get_Item(235339779L);
			if (property!=null && property.getData()!=null && (property.getLong() & 1L) != 1L){
				isRead = false;
			}
			parentFolder.updateCounts(0, 1, isRead);
		}
		this.context.commitChanges();
	}



	// helpers    

	private void mergeFolder(FolderInfo srcFolder, FolderInfo desFolder) {
		final PersonalStorage parent  = this;

		// forward item notifications while merging
		ItemMovedEventHandler handler = new ItemMovedEventHandler()
		{
			@Override
			public void invoke(Object sender, ItemMovedEventArgs e)
			{
				parent.onItemMoved(sender, e);
			}

		};
		desFolder.ItemMoved.add(handler);
		desFolder.mergeWith(srcFolder, true);
		desFolder.ItemMoved.remove(handler);		            	

	}

	private void onItemMoved(Object sender, ItemMovedEventArgs e) {
		this.raiseItemMoved(e);
	}		

	private void copyMessagesToParts(FolderInfo srcFolder, StorageRotator[] rotator, Dictionary<Long, Long> folderMap) {

		// fields
		FolderInfo targetChild = null;
		int messageCount = 0;
		int unreadMessageCount = 0;
		PersonalStorage storage;

		// iterate through folders and copy each message
		for (String itemId : srcFolder.enumerateMessagesEntryId())
		{
			// get current target folder
			storage = rotator[0].getCurrentStorage();		
			// initialize target child (if needed)
			if (targetChild == null)
			{			
				targetChild = storage.getFolderById(SharedUtils.toEntryId(rotator[0].getListener(), storage.getStore().getRecordKey()));
			}			            

			// create a new item
			long tmpHandle = SharedUtils.toNodeId(BinaryEncoder.decode(itemId));	
			MapiPropertyCollection folderProperties = storage.context.copyFolderProperties(this.context,  tmpHandle, targetChild.getNodeId());

			// update counters			               
			if (folderProperties.get_Item(235339779L) != null && (folderProperties.get_Item(235339779L).getInt32() & 1L) != 1L)
			{					
				unreadMessageCount += 1;
			}
			byte [] entryId = SharedUtils.toEntryId(new PackedIndex(folderProperties.get_Item(1743912963L).getInt32()), storage.getStore().getRecordKey());
			String entryIdString = (entryId == null) ? StringExtensions.EMPTY : BinaryEncoder.encode(entryId);
			this.raiseItemMoved(new ItemMovedEventArgs(entryIdString, folderProperties, targetChild));
			messageCount += 1;

			// update flags in case of rotation
			if (storage.context.getRootId() >= rotator[0].getRotationId())
			{				
				// update counters				             
				targetChild.updateCounts(messageCount, unreadMessageCount, false);
				// save changes
				storage.context.commitChanges();

				// check if we need to create more messages
				if (rotator[0].shouldRotate())
				{
					return;
				}

				rotator[0].advance();

				// reset and target child
				targetChild = null;
				messageCount = unreadMessageCount = 0;

			}
		}

		// write content for current part
		if (targetChild != null)
		{			
			targetChild.updateCounts(messageCount, unreadMessageCount, false);
			storage = rotator[0].getCurrentStorage();
			storage.context.commitChanges();
		}

		// process subfolders
		if (srcFolder.hasSubFolders())
		{	            		
			this.copySubFolders(srcFolder, rotator, folderMap);
		}
	}

	private void copyMatchingMessages(FolderInfo srcFolder, StorageRotator rotator, Dictionary<Long, Long> folderMap, MailQuery mailQuery) {


		// fields
		FolderInfo targetChild;
		int messageCount = 0;
		int unreadMessageCount = 0;

		// iterate through folders and copy each message
		targetChild = rotator.getCurrentStorage().getFolderById(SharedUtils.toEntryId(rotator.getListener(), rotator.getCurrentStorage().getStore().getRecordKey()));
		for (MessageInfo item : srcFolder.enumerateMessages(mailQuery))
		{
			// create a new item
			MapiPropertyCollection folderProperties = rotator.getCurrentStorage().context.copyFolderProperties(this.context,  item.getMsgNodeId().getValue(), targetChild.getNodeId());	               
			if ((folderProperties.get_Item(235339779L).getInt32() & 1L) != 1L)
			{
				// update counters
				unreadMessageCount += 1;
			}	                          
			byte [] entryId = SharedUtils.toEntryId(new PackedIndex(folderProperties.get_Item(1743912963L).getInt32()), rotator.getCurrentStorage().getStore().getRecordKey());
			String entryIdString = (entryId == null) ? StringExtensions.EMPTY : BinaryEncoder.encode(entryId);
			this.raiseItemMoved(new ItemMovedEventArgs(entryIdString, folderProperties, targetChild));
			messageCount += 1;
		}

		// write content for current part
		targetChild.updateCounts(messageCount, unreadMessageCount, false);
		rotator.getCurrentStorage().context.commitChanges();

		// process subfolders
		if (srcFolder.hasSubFolders())
		{	            		
			this.copySubFoldersMatching(srcFolder, rotator, folderMap, mailQuery);
		}
	}	

	private void copySubFolders(FolderInfo fParent, StorageRotator[] rotator, Dictionary<Long, Long> folderMap) {
		for (FolderInfo folder : fParent.getSubFolders())
		{			
			try {
				rotator[0].setListener(new PackedIndex(folderMap.get_Item(Long.valueOf(folder.getNodeId().getValue())).longValue()));	
			}catch(KeyNotFoundException e) {
				System.out.println(folder.getDisplayName());
			}	            
			this.copyMessagesToParts(folder, rotator, folderMap);
		}
	}

	private void copySubFoldersMatching(FolderInfo fParent, StorageRotator rotator, Dictionary<Long, Long> folderMap, MailQuery mailQuery) {
		for (FolderInfo folder : fParent.getSubFolders())
		{	            	
			rotator.setListener(new PackedIndex(folderMap.get_Item(Long.valueOf(folder.getNodeId().getValue())).longValue()));
			this.copyMatchingMessages(folder, rotator, folderMap, mailQuery);
		}
	}

	final PersonalStorage cloneStorage(Dictionary<Long, Long> folderMap) {
		// create a memory stream for new storage
		MemoryStream rs = new MemoryStream();

		// create an empty PersonalStorage locally 
		PersonalStorage newStorage;
		try
		{
			newStorage = PersonalStorage.createStorageVersion(rs, 0);

			// enumerate predefined folders

			Dictionary<Integer, Long> specialFolders = this.getPredefinedFolderMap();
			Iterable<FolderInfo> folders = this.getRootFolder().enumerateFolders(1);

			for (FolderInfo folder : folders)
			{
				int folderType = this.getFolderType(specialFolders, folder.getNodeId());

				// the IPM subtree is reused, other folders are recreated
				FolderInfo newFolder;

				if (folderType == 1)
				{
					newFolder = newStorage.getPredefinedFolder(1);
				} 
				else
				{
					// update properties
					if (folder.getProperties().containsKey(906100739L))
					{
						folder.getProperties().get_Item(906100739L).setRawData(BitConverter.getBytesInt64(0L));
					}
					if (folder.getProperties().containsKey(906166275L))
					{
						folder.getProperties().get_Item(906166275L).setRawData(BitConverter.getBytesInt64(0L));
					}
					if (this.context.getStoreType() == 1)
					{				    	 
						SharedUtils.prepareForCopy(folder.getProperties());
					}

					newFolder = (folderType == 12) ? newStorage.copyFolder(newStorage.rootFolder, folder) : newStorage.createPredefinedFolder(folder.getDisplayName(), folderType);

					if (folderMap != null)
					{
						folderMap.addItem(Long.valueOf(folder.getNodeId().getValue()), Long.valueOf(newFolder.getNodeId().getValue()));
					}
				}

				// copy folder's contents
				if (folder.hasSubFolders())
				{
					newStorage.copyFolders(newFolder, folder, folderMap);
				}
			}
		}
		finally
		{
			if (rs != null)
			{
				rs.dispose();
			}
		}

		// return storage
		return newStorage;
	}

	final PersonalStorage cloneStorageToFile(String clonedPersonalStorage, Dictionary<Long, Long> folderMap) {

		// notify
		this.raiseStorageProcessing(new StorageProcessingEventArgs(clonedPersonalStorage));

		// create an empty PersonalStorage file locally
		PersonalStorage newStorage = PersonalStorage.create(clonedPersonalStorage, 0);

		// enumerate predefined folders
		Dictionary<Integer, Long> specialFolders = this.getPredefinedFolderMap();
		Iterable<FolderInfo> folders = this.getRootFolder().enumerateFolders(1);
		for (FolderInfo folder : folders)
		{
			int folderType = this.getFolderType(specialFolders, folder.getNodeId());

			// the IPM subtree is reused, other folders are recreated
			FolderInfo newFolder;

			if (folderType == 1)
			{
				newFolder = newStorage.getPredefinedFolder(1);
			} 
			else
			{
				// update properties
				if (folder.getProperties().containsKey(906100739L))
				{
					folder.getProperties().get_Item(906100739L).setRawData(BitConverter.getBytesInt64(0L));
				}
				if (folder.getProperties().containsKey(906166275L))
				{
					folder.getProperties().get_Item(906166275L).setRawData(BitConverter.getBytesInt64(0L));
				}
				if (this.context.getStoreType() == 1)
				{
					SharedUtils.prepareForCopy(folder.getProperties());
				}

				newFolder = (folderType == 12) ? newStorage.copyFolder(newStorage.rootFolder, folder) : newStorage.createPredefinedFolder(folder.getDisplayName(), folderType);

				if (folderMap != null)
				{
					folderMap.addItem(Long.valueOf(folder.getNodeId().getValue()), Long.valueOf(newFolder.getNodeId().getValue()));
				}
			}

			// copy folder's contents
			if (folder.hasSubFolders())
			{
				newStorage.copyFolders(newFolder, folder, folderMap);
			}
		}

		// return storage
		return newStorage;
	}

	private void raiseItemMoved(ItemMovedEventArgs e) {
		if (this.itemMovedHandler != null) {
			this.itemMovedHandler.invoke(this, e);
		}
	}

	private int getFolderType(Dictionary<Integer, Long> specialFolders, PackedIndex nodeId) {
		Iterator iterator = specialFolders.getKeys().iterator();
		while (iterator.hasNext()) {
			int type = (Integer) iterator.next();
			if (nodeId.getValue() == specialFolders.get_Item(Integer.valueOf(type)).longValue()) {
				// types 10 and 11 are treated as ordinary folders
				return type != 11 && type != 10 ? type : 12;
			}
		}
		// ordinary (non-predefined) folder
		return 12;
	}

	private void copyFolders(FolderInfo destFolder, FolderInfo srcFolder, Dictionary<Long, Long> folderMap) {
		// enumerate subfolders
		for (FolderInfo folder : srcFolder.enumerateFolders(1))
		{
			// reset properties
			if (folder.getProperties().containsKey(906100739L))
			{
				folder.getProperties().get_Item(906100739L).setRawData(BitConverter.getBytesInt64(0L));
			}
			if (!folder.isEditable())
			{
				SharedUtils.prepareForCopy(folder.getProperties());
			}

			// add folder
			FolderInfo newFolder = this.copyFolder(destFolder, folder);

			// update folder's map
			if (folderMap != null)
			{
				folderMap.addItem(Long.valueOf(folder.getNodeId().getValue()), Long.valueOf(newFolder.getNodeId().getValue()));
			}

			// copy folder's contents
			if (folder.hasSubFolders())
			{
				this.copyFolders(newFolder, folder, folderMap);
			}
		}
	}

	private Dictionary<Integer, Long> getPredefinedFolderMap() {
		Dictionary<Integer, Long> specialFoldersMap = new Dictionary<Integer, Long>();

		Iterator specialFolderTypes = com.aspose.email.system.Enum.getValues(ObjectConverter.typeOf(StandardIpmFolder.class)).iterator();

		while (specialFolderTypes.hasNext()) {
			long type = (Long) specialFolderTypes.next();
			FolderInfo folderById = this.getPredefinedFolder((int)type);
			if (folderById != null) {
				specialFoldersMap.addItem(Integer.valueOf((int)type), Long.valueOf(folderById.getNodeId().getValue()));
			}
		}

		return specialFoldersMap;
	}

	final void raiseStorageProcessed(StorageProcessedEventArgs e) {
		if (this.storageProcessedHandler != null) {
			this.storageProcessedHandler.invoke(this, e);
		}
	}

	private void raiseStorageProcessing(StorageProcessingEventArgs e) {
		if (this.storageProcessingHandler != null) {
			this.storageProcessingHandler.invoke(this, e);
		}
	}

	private FolderInfo copyFolder(FolderInfo fParent, FolderInfo folderSrcNew) {
		PackedIndex newFolderIndex = this.context.createFolder(fParent.getNodeId(), folderSrcNew.getProperties());

		FolderInfo newTargetChild = new FolderInfo(newFolderIndex, this.context);

		return newTargetChild;
	}

	private FolderInfo getOrCreatePredefinedFolder(String folderPath, int folderType) {
		// split folders
		String[] folders = StringExtensions.split(folderPath, new char[]{}, (short)1);
		FolderInfo folderInfo = this.getPredefinedFolder(folderType);

		if (folderInfo != null)
		{
			// update the name and do nothing
			if(!StringExtensions.areEqual(folderInfo.getDisplayName(), folders[0])) {
				folderInfo.changeDisplayName(folders[0]);
			}

		} else 
			// create the folder
		{
			folderInfo = this.createPredefinedFolder(folders[0], folderType);
		}

		// create subfolders
		for (int i=1; i < folders.length; i++)
		{
			FolderInfo subFolderInfo = folderInfo.getSubFolder(folders[i]);

			if (subFolderInfo == null)
			{
				subFolderInfo = folderInfo.addSubFolder(folders[i]);
			}

			folderInfo = subFolderInfo;
		}

		return folderInfo;
	}

	private void collectMessages(FolderInfo startFolder, IGenericList<MapiMessage> messages) {
		// enumerate current folder and extract messages of the matching class
		for (MessageInfo message : startFolder.getContents(2))
		{						
			if (StringExtensions.areEqual(message.getMessageClass(), zbnx.a(new byte[]{})))
			{											
				messages.addItem(this.extractMessage(message));
			}
		}

		// enumerate subfolders recursively
		for (FolderInfo sf : startFolder.enumerateFolders())
		{
			this.collectMessages(sf, messages);
		}
	}	
	private Stream getRoamingXmlStream() {
		com.aspose.email.system.collections.generic.List<MapiMessage> messages = new com.aspose.email.system.collections.generic.List<MapiMessage>();

		this.collectMessages(this.getRootFolder(), messages);

		if (messages.size() != 0)
		{								
			return new MemoryStream(messages.get_Item(0).getProperties().get_Item(KnownPropertyList.ROAMING_XML_STREAM).getData());
		} 
		return null;
	}

	/**
	 Releases all resources used by the PersonalStorage object.
	*/
	@Override
	public final void dispose()
	{
		this.dispose(true);
		DisposeHelper.suppressFinalize(this);
	}

	@Override 
	public void close() {
		this.dispose();
	}

	/**
	 Releases all resources used by the PersonalStorage object.
	 
	 @param disposing True if invoked from Dispose method.	
	*/	
	protected void dispose(boolean disposing)
	{
		if(disposing) {
			if(this.context != null) {
				this.context.dispose();
			}
		}
		this.context = null;
		this.rootFolder = null;
		this.store = null;
	}
	MapiStore context;

	ItemMovedEventHandler itemMovedHandler;
}
