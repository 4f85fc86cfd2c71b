package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.office.presentation.slides.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.SignedPresentationException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.WrappedException;
import com.belvovio.signature.internal.office.presentation.slides.impl.cfb.CompoundFile;
import com.belvovio.signature.internal.cfb.CompoundStorage;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.cfb.DirectoryEntry;
import com.belvovio.signature.internal.chart.layout.DocumentException;
import com.belvovio.signature.internal.chart.layout.DocumentFormatException;
import com.belvovio.signature.internal.chart.layout.DocumentOperationException;
import com.belvovio.signature.internal.chart.layout.DocumentStateException;
import com.belvovio.signature.internal.chart.layout.License2;
import com.belvovio.signature.internal.office.presentation.slides.LicenseContext;
import com.belvovio.signature.internal.chart.layout.LoadOptions2;
import com.belvovio.signature.internal.chart.layout.OperationException;
import com.belvovio.signature.internal.office.presentation.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.office.presentation.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.office.presentation.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.office.presentation.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.office.presentation.slides.ms.System.Disposable;
import com.belvovio.signature.internal.office.presentation.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.util.Iterator;

public final class PowerPointDocument
{
	private byte[] summaryInformation;

	public final byte[] getSummaryInformation()
	{
		return this.summaryInformation;
	}

	public final void setSummaryInformation(byte[] value)
	{
		this.summaryInformation = value;
	}

	private byte[] documentSummaryInformation;

	public final byte[] getDocumentSummaryInformation()
	{
		return this.documentSummaryInformation;
	}

	public final void setDocumentSummaryInformation(byte[] value)
	{
		this.documentSummaryInformation = value;
	}

	private PictureCollection pictures;

	public final PictureCollection getPictures()
	{
		return this.pictures;
	}

	private ShapeCollection currentUser;

	public final ShapeCollection getCurrentUser()
	{
		return this.currentUser;
	}

	private Presentation document;

	public final Presentation getDocument()
	{
		return this.document;
	}

	public static boolean isRmDocument(CompoundFile compoundFile)
	{
		CurrentUserAtom2 currentUser = CurrentUserAtom2.readFrom(compoundFile);

		byte[] bytes = ((CompoundStream) compoundFile.getRootStorage().findChild("PowerPoint Document")).getData();
		MemoryStream ms = new MemoryStream(bytes);
		Presentation presentation = new Presentation();

		UserEditAtom editInfo = (UserEditAtom) readRecord(ms, currentUser.getLastEditOffset() & 4294967295L, presentation);

		EntryIndexRecord index = (EntryIndexRecord) readRecord(ms, editInfo.getPersistDirectoryRef(), presentation);
		Iterator iterator = index.getEntries().iterator();
		try
		{
			// the record type of each persisted record is read at its offset + 2
			do
			{
				if (!iterator.hasNext())
				{
					return false;
				}
			} 
			while (!hasRecordTypeAt(bytes, ((IndexEntry) iterator.next()).getValue() & 4294967295L, 12052));
			return true;
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator,Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

	}

	private static boolean hasRecordTypeAt(byte[] bytes, long recordOffset, int recordType)
	{
		long position = recordOffset + 2L;
		if (position < 0L || position + 2L > bytes.length)
		{
			return false;
		}
		return (LittleEndianConverter.readUnsignedShort(bytes, (int) position) & 65535) == recordType;
	}


	public final void write(CompoundFile compoundFile)
	{
		this.updateOffsets();
		this.writePictures(compoundFile);
		this.writeDocumentStream(compoundFile);
		this.writeSummaryStreams(compoundFile);
		this.writeCurrentUser(compoundFile);

	}

	private void updateOffsets()
	{
		long offset = this.getDocument().getPersistOffset();
		this.getDocument().getEndDocument().setOffset(0L);
		this.getDocument().getEndDocument().setPersistDirectorySize(this.getDocument().getPersistDirectorySize());
		this.getDocument().getEndDocument().setSize(((offset & 4294967295L) + 2L) & 4294967295L);
		this.getCurrentUser().getFirstRecord().setLastEditOffset(this.getDocument().getDocumentContainerSize() & 4294967295L);
	}

	private void writePictures(CompoundFile compoundFile)
	{
		if (this.pictures.getChildren().size() > 0)
		{
			byte[] pictures = new byte[this.pictures.getBodySize()];
			MemoryStream ms = new MemoryStream(pictures);
			BinaryWriter writer = new BinaryWriter(ms);
			for (int i = 0; i < this.pictures.getChildren().size(); i++)
			{
				this.pictures.getChildAt(i).writeRecord(writer);
			}
			CompoundStream stream = new CompoundStream("Pictures");
			stream.setData(pictures);
			compoundFile.getRootStorage().addChild(stream);
		}
	}

	private void writeDocumentStream(CompoundFile compoundFile)
	{
		int size = this.getDocument().getBodySize();
		byte[] documentBytes = new byte[size];
		MemoryStream ms = new MemoryStream(documentBytes);
		BinaryWriter writer = new BinaryWriter(ms);
		this.getDocument().writeBody(writer);
		for (int i = (int) writer.getBaseStream().getPosition(); i < size; i++)
		{
			documentBytes[i] = 0;
		}
		CompoundStream documentStream = new CompoundStream("PowerPoint Document");
		documentStream.setData(documentBytes);
		compoundFile.getRootStorage().addChild(documentStream);
	}

	private void writeSummaryStreams(CompoundFile compoundFile)
	{
		if (summaryInformation != null)
		{
			CompoundStream infoStream = new CompoundStream("\u0005SummaryInformation");
			infoStream.setData(this.summaryInformation);
			compoundFile.getRootStorage().addChild(infoStream);
		}

		if (documentSummaryInformation != null)
		{
			CompoundStream infoStream = new CompoundStream("\u0005DocumentSummaryInformation");
			infoStream.setData(this.documentSummaryInformation);
			compoundFile.getRootStorage().addChild(infoStream);
		}

	}

	private void writeCurrentUser(CompoundFile compoundFile)
	{

		byte[] userInfoBytes = new byte[
		8+getCurrentUser().getFirstRecord().getBodySize() + getCurrentUser().getFirstRecord().getUserName().length() * 2 ];

		MemoryStream ms = new MemoryStream(userInfoBytes);
		BinaryWriter writer = new BinaryWriter(ms);
		this.getCurrentUser().getFirstRecord().writeRecord(writer);
		writer.write(new UnicodeEncoding().getBytes(StringUtils.toCharArray(this.getCurrentUser().getFirstRecord().getUserName())));
		CompoundStream userInfo = new CompoundStream("Current User");
		userInfo.setData(userInfoBytes);
		compoundFile.getRootStorage().addChild(userInfo);
	}

	public PowerPointDocument()
	{
		this.document = new Presentation();
		this.document.setWritable(true);
		this.pictures = new PictureCollection();
		this.currentUser = new ShapeCollection();
		this.encrypted = false;
	}

	public PowerPointDocument(CompoundFile compoundFile, LoadOptions2 loadOptions)
	{
		boolean[] encryptedFlag = {this.encrypted};
		validateFormat(compoundFile, loadOptions, encryptedFlag);
		this.encrypted = encryptedFlag[0];

		if (this.encrypted)
		{
		}

		CompoundStream stream = (CompoundStream) compoundFile.getRootStorage().findChild("\u0005SummaryInformation");
		if (stream != null)
		{
			summaryInformation = stream.getData();
		}

		CompoundStream stream2 = (CompoundStream) compoundFile.getRootStorage().findChild("\u0005DocumentSummaryInformation");
		if (stream2 != null)
		{
			documentSummaryInformation = stream2.getData();
		}

		if (this.encrypted)
		{
			return;
		}

		this.pictures = new PictureCollection(compoundFile);
		removeSignatures(compoundFile, loadOptions);
		this.readDocument(compoundFile);
		linkSlideLayouts();
	}

	private static void validateFormat(CompoundFile compoundFile, LoadOptions2 options, boolean[] encrypted)
	{
		boolean hasRecord = false;
		boolean hasDualStorage = false;
		boolean[] iHasRecord = {hasRecord};
		boolean[] iHasDualStorage = {hasDualStorage};

		scanStorages(compoundFile, iHasRecord, iHasDualStorage, encrypted);
		hasRecord = iHasRecord[0];
		hasDualStorage = iHasDualStorage[0];

		if (hasRecord)
		{
			if (hasDualStorage)
			{
				throw new DocumentFormatException("Dual Microsoft PowerPoint 97-2002 and 95 presentation format is not supported.");
			}
			else
			{
				throw new DocumentFormatException("Microsoft PowerPoint 95 presentation format is not supported.");
			}
		}

		if (encrypted[0] && (options != null && !options.getOnlyLoadDocumentProperties()))

		{
			throw new OperationException("The password could not be null or empty");
		}
	}

	public static boolean hasEncryptedSummary(CompoundFile compoundFile)
	{
		if (compoundFile == null)
		{
			throw new ArgumentNullException2("fileSystem");
		}

		boolean hasEncryptedSummary = false;
		Iterator iterator = compoundFile.getRootStorage().getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				DirectoryEntry entry = (DirectoryEntry) iterator.next();
				if ("EncryptedSummary".equals(entry.getName()))
				{
					hasEncryptedSummary = true;
					break;
				}
			}

			return hasEncryptedSummary;
		}

		finally
		{
			if (TypeHelper.isInstanceOf(iterator,Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

	}

	public static boolean isEncryptedPresentation(CompoundFile compoundFile)
	{
		DirectoryEntry entry = compoundFile.getRootStorage().findChild("PowerPoint Document");
		if (entry == null)
		{
			return false;
		}

		boolean encrypted = false;
		boolean[] iEncrypted = {encrypted};

		validateFormat(compoundFile, null, iEncrypted);
		encrypted = iEncrypted[0];

		MemoryStream ms = new MemoryStream(((CompoundStream) entry).getData());
		try
		{
			CurrentUserAtom2 currentUserAtom = CurrentUserAtom2.readFrom(compoundFile);
			long persistPtrOffset = ((UserEditAtom) readRecord(ms, (currentUserAtom.getLastEditOffset() & 4294967295L), null)).getPersistPtrOffset();
			return (persistPtrOffset & 4294967295L) != 0L;
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	public static void scanStorages(CompoundFile compoundFile, boolean[] hasRecords, boolean[] hasDualStorage, boolean[] encrypted)
	{
		hasRecords[0] = false;
		hasDualStorage[0] = false;
		encrypted[0] = hasEncryptedSummary(compoundFile);

		Iterator iterator = compoundFile.getRootStorage().getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				DirectoryEntry entry = (DirectoryEntry) iterator.next();
				if (TypeHelper.isInstance(entry,CompoundStream.class) && "PersistentStorage Directory".equals(entry.getName()))
				{
					hasRecords[0] = true;
				}
				if (TypeHelper.isInstance(entry,CompoundStorage.class) && "PP97_DUALSTORAGE".equals(entry.getName()))
				{
					hasDualStorage[0] = true;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator,Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	private void removeSignatures(CompoundFile compoundFile, LoadOptions2 options)
	{
		if (compoundFile.getRootStorage().findChild("_xmlsignatures") != null || compoundFile.getRootStorage().findChild("_signatures") != null)
		{
			if (options.getLicense() != null)
			{
				checkPermission(options.getLicense(), new SignedPresentationException());
			}

			DirectoryEntry xmlSignatures = compoundFile.getRootStorage().findChild("_xmlsignatures");
			if (xmlSignatures != null)
			{
				compoundFile.getRootStorage().removeChild(xmlSignatures);
			}

			DirectoryEntry signatures = compoundFile.getRootStorage().findChild("_signatures");
			if (signatures != null)
			{
				compoundFile.getRootStorage().removeChild(signatures);
			}
		}
	}

	public static RecordBase readRecord(MemoryStream ms, long offset, RecordBase container)
	{
		BinaryReader rdr = new BinaryReader(ms);
		rdr.getBaseStream().setPosition(offset);
		return RecordFactory.create(rdr, container);
	}

	private RecordBase readPersistedRecord(RandomAccessStream stream, long offset, boolean isInEntryIndex, RecordBase container)
	{
		// peek at the record type, then rewind to the start of the header
		stream.setPosition(offset);
		LittleEndianConverter.readShort(stream);
		short recordType = LittleEndianConverter.readShort(stream);
		stream.setPosition(stream.getPosition() - 4L);

		boolean isPlainRecord = recordType == 1000 || recordType == 1006 || recordType == 1016;

		// records of these types are only read when their id is still referenced
		if (isPlainRecord && (!isPlainRecord || !isInEntryIndex))
		{
			return null;
		}
		return RecordFactory.create(new BinaryReader(stream), null, container);

	}

	private void readDocument(CompoundFile compoundFile)
	{
		CurrentUserAtom2 currentUserAtom = CurrentUserAtom2.readFrom(compoundFile);
		this.currentUser = new ShapeCollection(currentUserAtom);

		this.document = new Presentation();

		GenericList documentRecords = this.document.getChildren();

		try
		{
			CompoundStream stream = (CompoundStream) compoundFile.getRootStorage().findChild("PowerPoint Document");
			MemoryStream ms = new MemoryStream(stream.getData());

			UserEditAtom userEditAtom = (UserEditAtom) readRecord(ms, currentUserAtom.getLastEditOffset() & 4294967295L, this.document);

			EntryIndexRecord entryIndexRecord = (EntryIndexRecord) readRecord(ms, userEditAtom.getPersistDirectoryRef(), this.document);

			OrderedDictionary persistedRecords = new OrderedDictionary<>();
			GenericList indices = entryIndexRecord.getEntries();

			Iterator iterator2 = indices.iterator();
			try
			{
				while (iterator2.hasNext())
				{
					IndexEntry entry = (IndexEntry) iterator2.next();
					if (entry.getValue() != 4294967295L)
					{
						RecordBase record = readRecord(ms, entry.getValue() & 4294967295L, this.document);
						if (TypeHelper.isInstance(record, Graphics.class))
						{
							((Graphics) record).setRecordId(entry.getKey());
							entry.setReferencedRecord((Graphics) record);
						}

						if (persistedRecords.containsKey(entry.getKey()))
						{
							persistedRecords.removeItemByKey(entry.getKey());
						}
						persistedRecords.addItem(Long.valueOf(entry.getKey()), record);
					}
				}
			}

			finally
			{
				if (TypeHelper.isInstanceOf(iterator2,Disposable.class))
				{
					((Disposable) iterator2).dispose();
				}
			}

			SlideDocument slideDocument = (SlideDocument) persistedRecords.get_Item(userEditAtom.getMaxPersistId());

			Dictionary2 slideRecords = new Dictionary2<>();
			slideRecords.set_Item(userEditAtom.getMaxPersistId(), 0L);

			Iterator iterator3 = slideDocument.getChildren().iterator();
			try
			{
				while (iterator3.hasNext())
				{
					RecordBase container2 = (RecordBase) iterator3.next();
					if (TypeHelper.isInstance(container2, DocumentRecordContainer.class))
					{
						GenericList shapeList = TypeHelper.cast(container2, DocumentRecordContainer.class).getRecordList().getRecords();
						if (shapeList != null)
						{
							Iterator shapeIterator = shapeList.iterator();
							try
							{
								while (shapeIterator.hasNext())
								{
									ShapeFlagsAtom spgr = (ShapeFlagsAtom) shapeIterator.next();
									slideRecords.set_Item(spgr.getShapeId(), 0L);
								}
							}
							finally
							{
								if (TypeHelper.isInstanceOf(shapeIterator,Disposable.class))
								{
									((Disposable) shapeIterator).dispose();
								}
							}

						}

					}

				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator3,Disposable.class))
				{
					((Disposable) iterator3).dispose();
				}
			}

			// walk the older user edits and add the records they persisted that are not indexed yet
			UserEditAtom nextUserEdit = userEditAtom;
			while ((nextUserEdit.getDocumentRef() & 4294967295L) > 0L)
			{
				UserEditAtom olderUserEdit = (UserEditAtom) readRecord(ms, nextUserEdit.getDocumentRef() & 4294967295L, this.document);

				EntryIndexRecord nextIndices = (EntryIndexRecord) readRecord(ms, olderUserEdit.getPersistDirectoryRef(), this.document);

				Iterator iterator4 = nextIndices.getEntries().iterator();
				try
				{
					while (iterator4.hasNext())
					{
						IndexEntry olderEntry = (IndexEntry) iterator4.next();
						if (entryIndexRecord.findEntry(olderEntry.getKey()) == null)
						{
							RecordBase record = readPersistedRecord(ms, olderEntry.getValue() & 4294967295L, slideRecords.containsKey(Long.valueOf(olderEntry.getKey())), this.document);

							if (record != null && !TypeHelper.isInstance(record, BinaryRecord.class))
							{
								IndexEntry addedEntry = new IndexEntry(olderEntry.getKey(), olderEntry.getValue());
								indices.addItem(addedEntry);
								addedEntry.setReferencedRecord((Graphics) record);
								((Graphics) record).setRecordId(olderEntry.getKey());
								persistedRecords.addItem(Long.valueOf(olderEntry.getKey()), record);
							}
						}
					}
				}
				finally
				{
					if (TypeHelper.isInstanceOf(iterator4,Disposable.class))
					{
						((Disposable) iterator4).dispose();
					}
				}

				if (nextUserEdit.getDocumentRef() == olderUserEdit.getDocumentRef())
				{
					throw new DocumentStateException();
				}
				nextUserEdit = olderUserEdit;
			}

			Iterator iterator5 = persistedRecords.getEntries();
			try
			{
				while (iterator5.hasNext())
				{
					DictionaryEntry pair = (DictionaryEntry) iterator5.next();
					if (!TypeHelper.isInstance(pair.getValue(), SlideDocument.class) && !TypeHelper.isInstance(pair.getValue(), PowerPointDocumentInfo.class) && !TypeHelper.isInstance(pair.getValue(), SlideContainer.class))
					{
						slideRecords.set_Item(pair.getKey(), 0L);
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator5,Disposable.class))
				{
					((Disposable) iterator5).dispose();
				}
			}

			Iterator iterator6 = persistedRecords.getEntries();
			try
			{
				while (iterator6.hasNext())
				{
					DictionaryEntry pair = (DictionaryEntry) iterator6.next();
					if (slideRecords.containsKey(pair.getKey()))
					{
						documentRecords.addItem(pair.getValue());
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator6,Disposable.class))
				{
					((Disposable) iterator6).dispose();
				}
			}

			documentRecords.addItem(entryIndexRecord);
			documentRecords.addItem(userEditAtom);
		}
		catch (DocumentException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw new DocumentOperationException("Couldn't read \"PowerPoint Document\" record.", e);
		}
	}

	private void linkSlideLayouts()
	{
		SlideDocument document = this.document.getMainMaster();
		if (document != null)
		{
			Iterator iterator = this.document.getChildren().iterator();
			try
			{
				while (iterator.hasNext())
				{
					RecordBase record = (RecordBase) iterator.next();
					PersistentSlideBase slideBase = TypeHelper.cast(record,PersistentSlideBase.class);
					if (slideBase != null)
					{
						slideBase.setTimeStamp(((RecordTree) document.findEntryByKey(slideBase.getSlideId()).get_Item(0)).getUserEdit().getMaxPersistId());
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator,Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
		}
	}

	private boolean encrypted;

	public final boolean isEncrypted()
	{
		return this.encrypted;
	}

	private static void checkPermission(License2 license, LicenseContext permission)
	{
		boolean corrupted = false;

		if (license == null)
		{
			corrupted = false;
		}
		else
		{
			try
			{
				corrupted = license.validate(permission) == 1;
			}
			catch (RuntimeException e)
			{
				ArrayHelper.ignoreException(e);
			}
		}

		if (corrupted)
		{
			throw new WrappedException(permission);
		}
	}
}
