/*
 * Reads a message held in a compound file into property, recipient and attachment collections.
 * Each storage level has a property stream made of a fixed-length header followed by 16-byte
 * property records. The header is 32 bytes at the top level, 24 for an embedded message and 8 for
 * recipients and attachments. readPropertyList walks these records and passes each one to a
 * type-specific value reader, together with the name-map storage and the shared codec settings.
 * initStores reads the recipient count, the attachment count and the code page once, and
 * getAttachments recurses into embedded messages through a nested reader. The three public getters
 * throw once dispose has run.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class MessageObjectReader extends DisposableBase {
    private PropertyStorage store;
    private PropertyStorage nameMap;
    private boolean disposed;
    private int recipientCount;
    private int attachmentCount;
    /**
     * Header length before the first property record at this level. The public constructor keeps
     * 32; the nested constructor takes the caller's value.
     */
    private int dataOffset = 32;
    private final int attachmentOffset = 8;
    private final int recipientOffset = 8;
    private final int attachmentRecordSize = 24;
    /**
     * Length of every property record, and of every record findRecord scans.
     */
    private final int recordSize = 16;
    /**
     * Holds the text codec chosen from the code-page record. It is handed to every value reader so
     * that string properties decode with that code page.
     */
    private final CodecSettings namedProperties = new CodecSettings();

    public MessageObjectReader(Stream msgStream) {
        if (msgStream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // The stream is opened as a compound file, and its root serves as both the property
        // storage and the name map.
        CompoundFileWriter cfw = new CompoundFileWriter(msgStream);
        initStores(cfw.getRoot(), cfw.getRoot());
    }

    /**
     * Used for embedded messages. store is the attachment's sub-storage, nameMap is the outer
     * reader's storage, and dataOffset sets the header length.
     */
    private MessageObjectReader(PropertyStorage store, PropertyStorage nameMap, int dataOffset) {
        this.dataOffset = dataOffset;
        initStores(store, nameMap);
    }

    private void initStores(PropertyStorage store, PropertyStorage nameMap) {
        if (store == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (nameMap == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        this.store = store;
        this.nameMap = nameMap;
        // The property stream must exist, because its header supplies the counts read below.
        MemoryStream terminator = store.getStream(ImapTokens.getTerminator());
        if (terminator == null) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        MemoryStreamHelper.readInt32At(terminator, 8L);

        MemoryStreamHelper.readInt32At(terminator, 12L);
        // The recipient count is read from header byte 16 and the attachment count from byte 20.
        recipientCount = MemoryStreamHelper.readInt32At(terminator, 16L);
        this.attachmentCount = MemoryStreamHelper.readInt32At(terminator, 20L);

        // Looks for the record tagged with this code after the header. When found, bytes 8 to 11
        // of the record are read as the code page.
        byte[] stringStreamData = findRecord(1071513603L, terminator, this.dataOffset);
        if (stringStreamData != null) {
            int code_page = BitConverter.toInt32(stringStreamData, 8);
            try {
                TextEncoding encodingInfo = EncodingHelper.getEncodingInfoByCodePage(code_page);
                this.namedProperties.setCodec(encodingInfo);
            } catch (RuntimeException e) {
                Diagnostics.log(StringHelper.concatStrings(new String[]{}));
            }
        }

        terminator.setPosition(0L);
    }

    public MessageObjectPropertiesCollection getProperties() {
        checkNotDisposed();

        return readPropertyList(this.store, this.dataOffset);
    }

    public MessageObjectAttachmentsCollection getAttachments() {
        checkNotDisposed();

        MessageObjectAttachmentsCollection attachments = new MessageObjectAttachmentsCollection();
        // When checkLicense returns 0, the count is cut to 1 in the field itself, so later calls
        // also see at most one attachment.
        if (this.attachmentCount > 0 && LicenseVerifier.checkLicense() == 0) {
            this.attachmentCount = 1;
        }

        for (int a = 0; a < this.attachmentCount; ++a) {
            // Each attachment sub-storage is looked up by the name formatIntAlt gives for its
            // index. A missing sub-storage is skipped and the loop goes on.
            PropertyStorage attachmentEntry = this.store.getStorage(ImapTokens.formatIntAlt(a));
            if (attachmentEntry == null) {
                continue;
            }

            MessageObjectAttachmentEntity attachment = new MessageObjectAttachmentEntity(readPropertyList(attachmentEntry, this.attachmentOffset));
            attachments.addItem(attachment);

            // A footer entry that exists but is not a storage throws FileCorruptedException. No
            // footer entry at all means a plain attachment with no sub-storage to read.
            boolean embeddedEntryExists = attachmentEntry.containsKey(ImapTokens.getFooter());

            PropertyStorage embeddedEntry = (embeddedEntryExists ? ObjectConverter.castTo(attachmentEntry.getEntry(ImapTokens.getFooter()), PropertyStorage.class) : null);
            if (embeddedEntryExists && embeddedEntry == null) {
                throw new FileCorruptedException(StringDecoder.decode(new byte[]{}));
            }

            if (embeddedEntry != null) {
                // The attachment-method property decides how the sub-storage is read. Value 5
                // builds an embedded MessageObject, and 6 copies every stream into a
                // CustomAttachmentStorage keyed by stream name. Any other value, or a missing
                // property, leaves the sub-storage unread.
                MessageObjectProperty property = attachment.getProperties().tryGetValue(0x37050003L);
                if (property != null) {
                    int attachmentMethod = property.toInt();
                    switch (attachmentMethod) {
                        case 5:
                            // The nested reader uses a 24-byte header and this reader's storage as
                            // its name map. It is disposed in the finally block even if building
                            // the MessageObject throws.
                            MessageObjectReader reader = new MessageObjectReader(embeddedEntry, this.store, this.attachmentRecordSize);
                            MessageObject embeddedMsg;
                            try {
                                embeddedMsg = new MessageObject(reader.getProperties(), reader.getRecipients(), reader.getAttachments());
                            } finally {
                                if (reader != null) {
                                    reader.dispose();
                                }
                            }

                            attachment.setEmbeddedMessage(embeddedMsg);
                            break;
                        case 6: {
                            CustomAttachmentStorage customAttachmentStorage = new CustomAttachmentStorage();
                            for (String key : embeddedEntry.getKeys()) {
                                MemoryStream attachmentStream = embeddedEntry.getStream(key);
                                customAttachmentStorage.getDataSet().addItem(key, attachmentStream.toArray());
                            }

                            attachment.setCustomAttachmentStorageData(customAttachmentStorage);
                            break;
                        }
                    }
                }
            }
        }

        return attachments;
    }

    public MessageObjectRecipientsCollection getRecipients() {
        checkNotDisposed();

        MessageObjectRecipientsCollection recipients = new MessageObjectRecipientsCollection();
        if (this.recipientCount > 0 && LicenseVerifier.checkLicense() == 0) {
            this.recipientCount = 1;
        }

        for (int r = 0; r < this.recipientCount; ++r) {
            PropertyStorage recipientEntry = this.store.getStorage(ImapTokens.formatInt(r));
            if (recipientEntry != null) {
                recipients.addItem(new MessageObjectRecipientEntity(readPropertyList(recipientEntry, this.recipientOffset)));
            }
        }

        return recipients;
    }

    /**
     * Scans whole 16-byte records after startOffset and compares each record's first 4 bytes, read
     * as an unsigned 32-bit value, with code. An 80-byte stream with startOffset 32 gives (80 -
     * 32) / 16 = 3 records. Returns the first match or null, and rewinds the stream to 0 in both
     * cases.
     */
    private byte[] findRecord(long code, MemoryStream mstream, int startOffset) {
        mstream.setPosition(startOffset);
        byte[] nstream;
        for (int i = 0, bufLength = this.recordSize; i < (mstream.getLength() - startOffset) / bufLength; ++i) {
            nstream = new byte[bufLength];
            mstream.read(nstream, 0, nstream.length);
            if ((BitConverter.toUInt32(nstream, 0) & 0xffffffffL) == code) {
                mstream.setPosition(0L);
                return nstream;
            }
        }

        mstream.setPosition(0L);
        return null;
    }

    private MessageObjectPropertiesCollection readPropertyList(PropertyStorage store, int startOffset) {
        MessageObjectPropertiesCollection properties = new MessageObjectPropertiesCollection();
        MemoryStream propertyStream = store.getStream(ImapTokens.getTerminator());
        if (propertyStream != null) {
            propertyStream.setPosition(startOffset);
            byte[] rec;
            // Integer division drops a trailing partial record, so 50 bytes after the header yield
            // 3 records.
            for (int r = 0, recLength = this.recordSize; r < (propertyStream.getLength() - startOffset) / recLength; ++r) {
                rec = new byte[recLength];
                propertyStream.read(rec, 0, rec.length);
                // The property type is the record's first 2 bytes, read unsigned. It is checked
                // against MapiType through Logger2.assertCondition and then selects the value
                // reader.
                int propertyType = BitConverter.toUInt16(rec, 0) & 0xffff;
                Logger2.assertCondition(com.aspose.email.system.Enum.isDefined(ObjectConverter.getUnderlyingType(MapiType.class), propertyType), StringDecoder.decode(new byte[]{}));
                properties.addItem(ValueReaderFactory.getReader(propertyType).readValue(store, this.nameMap, this.namedProperties, rec));
            }

            // Rewinding lets later calls read the same stream again from the start.
            propertyStream.setPosition(0L);
        }

        return properties;
    }

    private void checkNotDisposed() {
        if (this.disposed) {
            throw new ObjectDisposedException(StringDecoder.decode(new byte[]{}));
        }
    }

    @Override
    public void dispose() {
        release(true);
    }

    /**
     * Only the first call has any effect: it drops store and sets disposed. After that,
     * checkNotDisposed makes each public getter throw ObjectDisposedException.
     */
    private void release(boolean isDisposing) {
        if (!this.disposed) {
            this.store = null;
            this.disposed = true;
        }
    }
}
