/*
 * Serializes a MessageObject into a compound file. write checks its arguments, builds a tree of
 * PropertyStorage nodes and hands the root to CompoundFileWriter. writeMessage fills one storage
 * with the message's property stream and adds one sub-storage per recipient and per attachment,
 * recursing for embedded messages. Named properties met anywhere in the tree go into one shared
 * tags list, deduplicated by id. Only the root call turns that list into the named-property map
 * storage, after all other writing is done.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.common.Guid2;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.util.Iterator;

final class MsgWriter extends WriterBase
{
	/**
	 * Rejects null arguments and may rewrite two properties. It then writes the whole tree from a
	 * fresh tags list with rootLevel true and saves it to outputStream.
	 */
	public void write(Stream outputStream, MessageObject messageObject)
	{
		if (outputStream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (messageObject == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		// When checkLicense returns 0, the values of properties 3604511 and 3604510, where
		// present, are replaced by the format string applied to their current value.
		if (LicenseVerifier.checkLicense() == 0)
		{
			MessageObjectProperty prop = messageObject.getProperties().tryGetValue(3604511L);

			final String valueFormat =
				StringDecoder
					.decode(new byte[]{});
				if(prop != null)
				{
					prop.setValue(StringHelper.format(valueFormat, new Object[] {prop.getValue()}));
				}
				prop = messageObject.getProperties().tryGetValue(3604510L);
				if(prop != null)
				{
					prop.setValue(StringHelper.format(valueFormat, new Object[] {prop.getValue()}));
				}
		}

		// The root storage is created with a fixed GUID, while child storages use the
		// parameterless constructor.
		PropertyStorage rootStorage = new PropertyStorage(new Guid2(StringDecoder.decode(new byte[]{})));

		writeMessage(rootStorage, messageObject, new List<MessageObjectProperty>(), true);

		CompoundFileWriter compoundFileWriter = new CompoundFileWriter(rootStorage);
		compoundFileWriter.save(outputStream);

	}

	/**
	 * The order matters. Properties, recipients and attachments all add to tags, attachments
	 * through recursion into embedded messages, so the name map is written last and only at the
	 * root, covering named properties from the whole tree.
	 */
	private void writeMessage(PropertyStorage rootStorage, MessageObject messageObject,
			List<MessageObjectProperty> tags, boolean rootLevel)
	{
		PropertyCodec encoder = new PropertyCodec();
		// String properties of this message, its recipients and its attachments are encoded with
		// the message's own code page.
		encoder.setCodec(EncodingHelper.getCodePageInfo(messageObject.getCodepage()));

		writeMessageProperties(rootStorage, tags, encoder, messageObject, rootLevel);
		writeRecipients(rootStorage, tags, encoder, messageObject.getRecipients());
		writeAttachments(rootStorage, tags, encoder, messageObject.getAttachments());

		if (rootLevel)
		{
			PropertyStorage nameIdMap = new PropertyStorage();
			writeNamedPropertyIndex(nameIdMap, tags);
			rootStorage.addStorage(ImapTokens.getMarker(), nameIdMap);
		}
	}

	private void writeNamedPropertyIndex(PropertyStorage rootStorage, List<MessageObjectProperty> tags)
	{
		byte[] buffer;
		final MemoryStream nameIdMapPrefix = new MemoryStream();
		MemoryStream nameBuffer = new MemoryStream();
		final MemoryStream guids = new MemoryStream();

		// The three streams are registered before the empty check, so a message without named
		// properties still gets empty entry, GUID and string streams.
		rootStorage.addStream(ImapTokens.getPrefix(), nameIdMapPrefix);
		rootStorage.addStream(ImapTokens.getHeader(), guids);
		rootStorage.addStream(ImapTokens.getSuffix(), nameBuffer);

		// Nothing to do here
		if (tags.size() == 0)
			return;

		tags.sort(new PropertyIdComparator());

		int maxId = tags.size() - 1;
		// After sorting, the ids must run 0x8000, 0x8001, ... with no gap. With three tags the
		// last id must be 0x8002, since 0x8002 - 0x8000 == 2. Ids 0x8000 and 0x8002 give 2 != 1
		// and throw.
		if (tags.get_Item(maxId).getId() - 0x8000 != maxId)
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

		Dictionary guidIndex = new Dictionary<>();
		// PS_MAPI and PS_PUBLIC_STRINGS take fixed indexes 1 and 2 and are never written to the
		// GUID stream. Any other GUID gets the next index (3, 4, ...) and its 16 bytes are
		// appended in that order.
		guidIndex.addItem(MapiGuidConstants.PS_MAPI.getGuidValue(), Integer.valueOf(1));
		guidIndex.addItem(MapiGuidConstants.PS_PUBLIC_STRINGS.getGuidValue(), Integer.valueOf(2));

		for (int i = 0; i < tags.size(); i++)
		{
			MessageObjectProperty tag = tags.get_Item(i);

			int guidIdx = 0;
			Integer[] outGuidIdx = new Integer[] {guidIdx};
			boolean tempVar = guidIndex.tryGetValue(tag.getGuidHolder().getGuidValue(), outGuidIdx);
			guidIdx = outGuidIdx[0];
			if (!tempVar)
			{
				guidIdx = guidIndex.size() + 1;
				guidIndex.addItem(tag.getGuidHolder().getGuidValue(), Integer.valueOf(guidIdx));
				guids.write(tag.getGuidHolder().getBytes(), 0, 16);
			}

			long propertyNameId = tag.getNameId();
			// Bucket number for a numeric name is 4096 + ((id XOR guidIdx*2) mod 31). For id
			// 0x8530 and guidIdx 3: 0x8530 ^ 6 = 34102, and 34102 mod 31 = 2, giving 4098.
			long nameIdHashCode = 4096L + (((long) tag.getNameId() & 0xFFFFFFFFL ^ guidIdx << 1) % 31L);
			long nameId = 0L;

			// Kind 1: the property is named by a string, stored in the string stream
			if (tag.getPropertyKind() == 1)
			{
				// For string names the id written to the entry stream is the offset of this name's
				// record in the string stream, not the numeric name id.
				propertyNameId = nameBuffer.getPosition();

				String propertyNameString = tag.getName();
				if (propertyNameString == null)
					propertyNameString = StringHelper.EMPTY;

				buffer = TextEncoding.getDefault().getBytes(propertyNameString);
				// Each record is a 4-byte length, the name bytes in the default encoding, then
				// zero padding; a 6-byte name gets 2 padding bytes.
				nameBuffer.write(BitConverter.getBytesInt32(buffer.length), 0, 4);
				nameBuffer.write(buffer, 0, buffer.length);
				for (int b = 0; b < 4 - (buffer.length % 4); b++)
					nameBuffer.writeByte((byte)0);

				// The checksum of the name bytes replaces the numeric id both in the bucket
				// calculation and in the bucket entry written below.
				nameId = ByteArrays.computeChecksum(buffer);
				nameIdHashCode = 4096L + ((nameId & 0xFFFFFFFFL ^ guidIdx << 1) % 31L);
			}

			// Flags pack the GUID index above the kind bit, so guidIdx 3 with kind 1 gives 7. The
			// stream index is the position in the sorted list, which the gap check makes equal to
			// id - 0x8000.
			byte[] streamFlags = BitConverter.getBytesUInt16((guidIdx << 1) | tag.getPropertyKind());
			byte[] streamId = BitConverter.getBytesUInt16(i);

			// Each entry-stream record is 8 bytes: name id or string offset, then flags, then
			// stream index.
			nameIdMapPrefix.write(BitConverter.getBytesUInt32(propertyNameId), 0, 4);
			nameIdMapPrefix.write(streamFlags, 0, 2);
			nameIdMapPrefix.write(streamId, 0, 2);

			// Tags with the same bucket number share one stream, keyed by (bucket << 16) | 0x0102;
			// bucket 4098 gives 0x10020102. An existing stream is sought to its end (origin 2) so
			// that new entries append rather than overwrite.
			String tempVar2 = ImapTokens.formatLong(nameIdHashCode << 16 | 0x0102);
			MemoryStream nameIdTempStream = rootStorage.getStream(tempVar2);
			if (nameIdTempStream != null)
			{
				nameIdTempStream.seek(0L, 2);
			}
			else
			{
				nameIdTempStream = new MemoryStream();
				rootStorage.addStream(tempVar2, nameIdTempStream);
			}

			// Kind 0 stores the numeric name id; otherwise the checksum of the name is stored.
			nameIdTempStream.write(BitConverter.getBytesUInt32(tag.getPropertyKind() == 0 ? (long) tag.getNameId() & 0xFFFFFFFFL : nameId & 0xFFFFFFFFL), 0, 4);
			nameIdTempStream.write(streamFlags, 0, 2);
			nameIdTempStream.write(streamId, 0, 2);
		}
	}

	/**
	 * Each attachment gets its own sub-storage named from its index, holding a property stream
	 * that starts with 8 zero bytes.
	 */
	private void writeAttachments(PropertyStorage rootStorage, List<MessageObjectProperty> tags, PropertyCodec encoder,
			MessageObjectAttachmentsCollection messageObjectAttachmentsCollection)
	{
		for (int i = 0; i < messageObjectAttachmentsCollection.size(); i++)
		{
			PropertyStorage storage = new PropertyStorage();
			rootStorage.addStorage(ImapTokens.formatIntAlt(i), storage);

			MemoryStream attachmentProperties = new MemoryStream();
			storage.addStream(ImapTokens.getTerminator(), attachmentProperties);

			attachmentProperties.write(new byte[8], 0, 8);
			writeProperties(storage, attachmentProperties, tags, encoder, messageObjectAttachmentsCollection.get_Item(i));
			attachmentProperties.setPosition(0);

			// An embedded message is written recursively into a child storage with rootLevel
			// false, sharing tags so that its named properties land in the root's name map.
			// Otherwise, any custom storage data becomes one stream per key holding that key's
			// byte array.
			if (messageObjectAttachmentsCollection.get_Item(i).getEmbeddedMessage() != null)
			{
				PropertyStorage embeddedMessageStorage = new PropertyStorage();
				storage.addStorage(ImapTokens.getFooter(), embeddedMessageStorage);
				writeMessage(embeddedMessageStorage, messageObjectAttachmentsCollection.get_Item(i)
						.getEmbeddedMessage(), tags, false);
			}
			else if (messageObjectAttachmentsCollection.get_Item(i).getCustomAttachmentStorageData() != null)
			{
				PropertyStorage customAttachmentStorageData = new PropertyStorage();
				storage.addStorage(ImapTokens.getFooter(), customAttachmentStorageData);

				for (String key : messageObjectAttachmentsCollection.get_Item(i)
						.getCustomAttachmentStorageData().getDataSet().getKeys())
					customAttachmentStorageData.addStream(key, new MemoryStream((byte[]) messageObjectAttachmentsCollection.get_Item(i)
							.getCustomAttachmentStorageData().getDataSet().get_Item(key)));
			}
		}
	}

	/**
	 * Mirrors writeAttachments for recipients, but names each storage with formatInt and creates
	 * no nested storages.
	 */
	private void writeRecipients(PropertyStorage rootStorage, List<MessageObjectProperty> tags,
			PropertyCodec encoder, MessageObjectRecipientsCollection messageObjectRecipientsCollection)
	{
		for (int i = 0; i < messageObjectRecipientsCollection.size(); i++)
		{
			PropertyStorage storage = new PropertyStorage();
			MemoryStream recipientProperties = new MemoryStream();
			storage.addStream(ImapTokens.getTerminator(), recipientProperties);

			recipientProperties.write(new byte[8], 0, 8);
			writeProperties(storage, recipientProperties, tags, encoder, messageObjectRecipientsCollection.get_Item(i));
			recipientProperties.setPosition(0);

			rootStorage.addStorage(ImapTokens.formatInt(i), storage);
		}
	}

	/**
	 * The header is 8 zero bytes, then the recipient and attachment counts each written twice as
	 * 32-bit values, then 8 more zero bytes only at the root. Properties therefore begin at offset
	 * 32 for the top message and at offset 24 for an embedded one.
	 */
	private void writeMessageProperties(PropertyStorage rootStorage, List<MessageObjectProperty> tags,
			PropertyCodec encoder, MessageObject messageObject, boolean addAdditionalHeader)
	{
		MemoryStream messageProperties = new MemoryStream();
		rootStorage.addStream(ImapTokens.getTerminator(), messageProperties);

		messageProperties.write(new byte[8], 0, 8);
		messageProperties.write(BitConverter.getBytesInt32(messageObject.getRecipients().size()), 0, 4);
		messageProperties.write(BitConverter.getBytesInt32(messageObject.getAttachments().size()), 0, 4);
		messageProperties.write(BitConverter.getBytesInt32(messageObject.getRecipients().size()), 0, 4);
		messageProperties.write(BitConverter.getBytesInt32(messageObject.getAttachments().size()), 0, 4);

		if (addAdditionalHeader)
			messageProperties.write(new byte[8], 0, 8);

		writeProperties(rootStorage, messageProperties, tags, encoder, messageObject);
		messageProperties.setPosition(0);
	}

	/**
	 * Each property is written by the writer chosen for its type. A type with no writer is left
	 * out of the stream but, if named, is still added to tags. Named properties are recorded once
	 * per id, and the first one seen wins.
	 */
	private void writeProperties(PropertyStorage rootStorage, Stream documentStream,
			final List<MessageObjectProperty> tags, final PropertyCodec encoder,
			final IMessageObjectPropertyContainer container)
	{
		Iterator<MessageObjectProperty> iterator = container.getProperties().iterator();
		while (iterator.hasNext())
		{

			final MessageObjectProperty property = iterator.next();
			PropertyWriter writer = PropertyWriterFactory.getWriter(property.getPropertyType());

			if (writer != null)
				writer.write(rootStorage, documentStream, property, encoder);

			if (property.getNamed() && !tags.exists(new Predicate()
			{
				@Override
				public boolean invoke(Object n)
				{
					return property.getId() == ((MessageObjectProperty) n).getId();
				}
			}))
				tags.addItem(property);
		}
	}
}
