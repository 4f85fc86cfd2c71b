/*
 * Parses, builds, edits and writes a binary message container: a signature found by TnefHeader, a
 * header and a trailer record, then a run of ChecksumRecord entries that addElement splits into
 * message-level records (elements) and one list per attachment (attachments). A document comes
 * either from a stream through load, or from a MapiMessage or MapiAttachment, whose properties the
 * serialize and write helpers turn into records. Records of type 430083 and 430085 hold property
 * blocks that readAttributes parses again on every call, so getRtfBody, getBody and getBodyFormat
 * cache nothing. fillAttachments and updateAttachments form a round trip: the first tags each
 * produced Attachment and its list with the same index, and the second uses that index to match
 * edited attachments back to their lists before writeTo emits the header, the message records and
 * then each attachment's records.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.core.StringFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.helpers.LookupTable;
import com.aspose.email.internal.helpers.ObjectConverter;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.io.MessageStreamWriter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

final class TnefDocument {
    /**
     * Display name of the document. The Attachment constructor takes it from the source
     * attachment, and only after parsing succeeds. The MapiMessage and MapiAttachment constructors
     * set a fixed string, and the Stream constructor leaves it null.
     */
    public String name;

    /**
     * Message-level records, the ones loaded with encoding 1. writeTo emits them before any
     * attachment record, and the body and class getters scan them for records of type 430083.
     */
    private List<ChecksumRecord> elements;

    /**
     * One TnefAttributeList per attachment, in stream order. Each list starts with a 430082
     * record, which is how addElement knows where a new attachment begins.
     */
    private List<TnefAttributeList> attachments;

    private TnefDocument() {
    }

    /**
     * Copies the attachment's content into a memory stream and parses it with load; the stream is
     * disposed on every path. A RuntimeException from copying or parsing is logged, not thrown, so
     * the document can end up with empty or partly filled lists and a null name; isEmpty is the
     * check for that. A null attachment is rejected before the try block, so that failure does
     * propagate.
     */
    public TnefDocument(Attachment attachment) {
        Preconditions.requireNonNull(attachment,
                StringDecoder.decode(new byte[]{}));
        try {
            MemoryStream stream = new MemoryStream();
            try {
                attachment.copyStreamContent(stream);
                load(stream, true);
                name = attachment.getName();
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } catch (RuntimeException ex) {
            Diagnostics.log(ex.getMessage());
        }
    }

    /**
     * Parses the stream with load, which seeks it back to the start before scanning for the
     * signature. A RuntimeException is logged rather than thrown, and whatever the lists held at
     * that point stays in place.
     */
    public TnefDocument(Stream inputStream) {
        try {
            load(inputStream, true);
        } catch (RuntimeException ex) {
            Diagnostics.log(ex.getMessage());
        }
    }

    /**
     * Builds the document from a message: readMessageProperties fills the message-level records
     * and readAttachments makes one list per attachment. The header field stays the empty
     * TnefHeader from its initializer and codec stays null. writeTo therefore writes only the
     * signature and reserved value before the records, and updateAttachments has to fall back to
     * other encodings.
     */
    public TnefDocument(MapiMessage message) {
        if (message == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        readMessageProperties(message);
        readAttachments(message);
        name = StringDecoder.decode(new byte[]{});
    }

    /**
     * Wraps a single attachment. The default header supplies a header and a trailer record, there
     * are no message-level records, and toAttachmentElement gets no parent message, so named
     * properties are serialized without one.
     */
    public TnefDocument(MapiAttachment attachment) {
        header = TnefHeader.createDefault();
        elements = new List<ChecksumRecord>();
        attachments = new List<TnefAttributeList>();
        attachments.addItem(toAttachmentElement(attachment, null));
        name = StringDecoder.decode(new byte[]{});
    }

    /**
     * Modification flag. No method of this class apart from the accessor pair reads or writes it.
     */
    private boolean privateModified;

    public final boolean getModified() {
        return privateModified;
    }

    public final void setModified(boolean modified) {
        privateModified = modified;
    }

    /**
     * True only when the entity has a content type with a non-empty media type that equals EMPTY,
     * ignoring case. Any null on the way yields false instead of throwing.
     */
    public static boolean isTnef(MimeEntity entity) {
        return ((entity != null) && (entity.getContentType() != null) && !(
                StringHelper.isNullOrEmpty(entity.getContentType()
                        .getMediaType())))
                ? StringHelper.equalsIgnoreCase(entity.getContentType()
                .getMediaType(), EMPTY, (short) 5) : false;
    }

    /**
     * Turns each attachment list into an Attachment and adds it to collection in list order. A
     * 98320 record gives the name, a 425999 record the raw content, and a 430085 record a property
     * block that can override the name and content and may hold an embedded message or a
     * compound-file object. When saveAsMsg is true an embedded message is kept as MSG bytes;
     * otherwise it becomes an EML attachment.
     */
    public final void fillAttachments(AttachmentCollection collection,
            boolean saveAsMsg) {
        for (int index = 0; index < attachments.size(); index++) {
            TnefAttributeList attributeList = attachments.get_Item(index);
            // Starts with an empty stream and an empty name. The content records below write into
            // this stream and rewind it to position 0 afterwards, so readers start at the
            // beginning.
            Attachment attachment = new Attachment(new MemoryStream(), "");
            for (ChecksumRecord element : attributeList) {
                switch (element.getType()) {
                case 98320: {
                    // The name bytes end in the terminator byte that stringToBytes appends, so the
                    // last byte is dropped before decoding with the codec read from the header
                    // trailer. Example: a 9-byte record decodes its first 8 bytes.
                    int length = element.getData().length;
                    attachment.setName(
                            codec.decodeString(element.getData(), 0,
                                    length - 1));
                    continue;
                }
                case 425999:
                    attachment.getStream().write(element.getData(), 0,
                            element.getData().length);
                    attachment.getStream().setPosition(0L);
                    continue;
                // The property block is parsed once. The inner switch collects the file name, the
                // object data, the content id and the type value that picks the embedded-object
                // branch below. It sets the name, content id and content-empty flag on the
                // attachment directly. Entries without values are skipped.
                case 430085: {
                    int objectType = 5;
                    int oleDoc = 6;
                    List<MapiPropertyEntry> attributes = readAttributes(
                            element.getData());
                    byte[] binData = null;
                    int type = 0;
                    String contentId = StringHelper.EMPTY;
                    String fileName = StringHelper.EMPTY;
                    for (MapiPropertyEntry attr : attributes) {
                        if (attr.getValues().size() > 0) {
                            switch ((int) attr.getTag()) {
                            // Both tags of each pair are handled alike. Each pair differs by one,
                            // as do the two string tags from which updateAttachments picks when it
                            // creates a file-name property.
                            case 805371934:
                            case 805371935:
                                fileName = (String) attr.getValues()
                                        .get_Item(0);
                                continue;
                            case 922812429:
                                binData = (byte[]) attr.getValues()
                                        .get_Item(0);
                                continue;
                            // This entry's data goes into the attachment stream the same way as a
                            // 425999 record's.
                            case 922812674: {
                                byte[] data = (byte[]) attr.getValues()
                                        .get_Item(0);
                                attachment.getStream()
                                        .write(data, 0, data.length);
                                attachment.getStream().setPosition(0L);
                                continue;
                            }
                            case 923009054:
                            case 923009055:
                                contentId = (String) attr.getValues()
                                        .get_Item(0);
                                continue;
                            // Selects the branch below: 5 is handled as an embedded message and 6
                            // as a compound-file object. addAttachment writes 6 for the object
                            // case.
                            case 923074563:
                                type = (Integer) attr.getValues()
                                        .get_Item(0);
                                continue;
                            case 923205662:
                            case 923205663:
                                attachment.setName(
                                        (String) attr.getValues().get_Item(
                                                0));
                                continue;
                            case 923926559:
                                attachment.setContentId(
                                        (String) attr.getValues()
                                                .get_Item(0));
                                continue;
                            case 2147352587:
                                attachment.setContentEmpty(
                                        ObjectConverter.unbox(
                                                attr.getValues().get_Item(0),
                                                boolean.class).booleanValue());
                                continue;
                            default:
                                continue;
                            }
                        }
                    }
                    // A file name from the property block is used only when no name was set yet,
                    // or when the name equals a fixed string. Otherwise a name from a 98320 record
                    // or from the other name tags wins.
                    if ((StringHelper.isNullOrEmpty(attachment.getName())
                            || StringDecoder.decode(new byte[]{})
                            .equals(attachment.getName()))
                            && !StringHelper.isNullOrEmpty(fileName)) {
                        attachment.setName(fileName);
                    }
                    if ((binData != null) && (binData.length > 16)) {
                        // the payload follows a 16-byte class id
                        switch (type) {
                        // The bytes after the class id are parsed as a nested document.
                        // buildMessage turns it into a message with writeBody false, so
                        // createMessage leaves out the plain body, subject and RTF body. The
                        // result is written in the default MSG form into msgStream.
                        case 5: {
                            MapiMessage msg = buildMessage(new TnefDocument(
                                    new MemoryStream(binData, 16,
                                            binData.length - 16)), false);
                            MemoryStream msgStream = new MemoryStream();
                            try {
                                msg.writeDefaultMsg(msgStream);
                                MemoryStream temp = new MemoryStream();
                                // With saveAsMsg, the MSG bytes are appended to the attachment
                                // stream and a fixed suffix is added to the name unless the name
                                // already ends with it. Otherwise the MSG is reloaded as a
                                // MailMessage and written as EML, and a new Attachment built from
                                // that EML replaces the current one, keeping only its name.
                                if (saveAsMsg) {
                                    attachment.getStream()
                                            .write(msgStream.toArray(), 0,
                                                    (int) msgStream
                                                            .getLength());
                                    if (!StringHelper.endsWith(
                                            attachment.getName(),
                                            StringDecoder.decode(
                                                    new byte[]{}))) {
                                        attachment.setName(
                                                attachment.getName()
                                                        + StringDecoder
                                                        .decode(new byte[]{}));
                                    }
                                } else {
                                    MailMessage.loadUnmetered(msgStream)
                                            .writeEml(temp);
                                    attachment = new Attachment(temp,
                                            attachment.getName(),
                                            StringDecoder.decode(
                                                    new byte[]{}));
                                }
                            } finally {
                                if (msgStream != null) {
                                    msgStream.dispose();
                                }
                            }
                            continue;
                        }
                        // The bytes after the class id are opened as a compound file. If that
                        // throws InvalidOperationException, this record is skipped and the
                        // attachment keeps what earlier records gave it.
                        case 6: {
                            CompoundFileWriter oleFileWriter;
                            try {
                                oleFileWriter = new CompoundFileWriter(
                                        new MemoryStream(binData, 16,
                                                binData.length - 16));
                            } catch (InvalidOperationException e) {
                                continue;
                            }
                            // only the first recognised entry is applied
                            for (String key : oleFileWriter.getRoot()
                                    .getKeys()) {
                                // Unnamed entries are skipped, and so are entries that are not
                                // memory streams (the tryCast yields null) or that are empty.
                                if (StringHelper.isNullOrEmpty(key)) {
                                    continue;
                                }
                                MemoryStream entryStream = ObjectConverter
                                        .tryCast(oleFileWriter.getRoot()
                                                .getEntry(key),
                                                MemoryStream.class);
                                if (entryStream == null
                                        || entryStream.getLength() == 0L) {
                                    continue;
                                }
                                // The lowercased entry name is looked up in charsetMap. Indices 0
                                // to 4 are the recognised names; any other index moves on to the
                                // next entry.
                                switch (charsetMap.getIndex(
                                        StringHelper.toLower(key))) {
                                // Takes this entry as the attachment content. If no content id was
                                // found, the attachment name stands in for it. resolveContentType
                                // reads the content id through the one-element array and may
                                // extend it, and the result becomes the new name.
                                case 0: {
                                    if (StringHelper
                                            .isNullOrEmpty(contentId)) {
                                        contentId = attachment.getName();
                                    }
                                    String[] contentIdRef = {contentId};
                                    ContentType contentType =
                                            resolveContentType(fileName,
                                                    entryStream,
                                                    contentIdRef);
                                    String resolvedName = contentIdRef[0];
                                    attachment.setStream(entryStream);
                                    attachment.setContentType(contentType);
                                    attachment.setName(resolvedName);
                                    break;
                                }
                                case 1:
                                    attachment.getContentType()
                                            .setMediaType(StringDecoder
                                                    .decode(new byte[]{}));
                                    break;
                                case 2:
                                    attachment.getContentType()
                                            .setMediaType(StringDecoder
                                                    .decode(new byte[]{}));
                                    break;
                                case 3:
                                    AttachmentUtil.parseAttachmentHeader(
                                            entryStream, attachment);
                                    break;
                                // When the root also holds a non-empty entry under the empty key,
                                // this entry is passed over and the key loop moves on. Otherwise
                                // readTnefBlock extracts a block from the entry and returns its
                                // length, offset and name through one-element arrays.
                                case 4: {
                                    if (oleFileWriter.getRoot()
                                            .containsKey("")) {
                                        MemoryStream result = ObjectConverter
                                                .tryCast(oleFileWriter
                                                        .getRoot()
                                                        .getEntry(""),
                                                        MemoryStream.class);
                                        if (result != null
                                                && result.getLength() != 0L) {
                                            continue;
                                        }
                                    }
                                    if (!StringHelper.isNullOrEmpty(fileName)
                                            && StringHelper.isNullOrEmpty(
                                            attachment.getName())) {
                                        attachment.setName(fileName);
                                    }
                                    int[] lengthRef = {0};
                                    int[] streamOffsetRef = {0};
                                    String[] nameRef = {StringHelper.EMPTY};
                                    byte[] tnefBlock = AttachmentUtil
                                            .readTnefBlock(entryStream,
                                                    lengthRef,
                                                    streamOffsetRef,
                                                    nameRef);
                                    int length1 = lengthRef[0];
                                    int streamOffset = streamOffsetRef[0];
                                    String entryName = nameRef[0];
                                    // Only a found block changes the attachment: the media type is
                                    // set, and the block is appended to the stream, which is then
                                    // rewound. When both an entry name and an attachment name
                                    // exist, the entry name is added to the attachment name
                                    // through a fixed format.
                                    if (tnefBlock != null) {
                                        attachment.getContentType()
                                                .setMediaType(StringDecoder
                                                        .decode(new byte[]{}));
                                        attachment.getStream()
                                                .write(tnefBlock, 0,
                                                        tnefBlock.length);
                                        attachment.getStream().seek(0L, 0);
                                        if (!StringHelper
                                                .isNullOrEmpty(entryName)
                                                && !StringHelper
                                                .isNullOrEmpty(attachment
                                                        .getName())) {
                                            attachment.setName(
                                                    StringHelper.concat(
                                                            new String[]{
                                                                    attachment.getName(),
                                                                    StringHelper.format(
                                                                            StringDecoder.decode(new byte[]{}),
                                                                            new Object[]{entryName})}));
                                        }
                                    }
                                    break;
                                }
                                default:
                                    continue;
                                }
                                break;
                            }
                            // If no entry supplied content, the whole compound-file tree is saved
                            // into the attachment stream so the object is still carried. A stream
                            // that already has bytes from earlier records is left as it is.
                            if (attachment.getStream().getLength() < 1L) {
                                new CompoundFileWriter(
                                        oleFileWriter.getRoot())
                                        .save(attachment.getStream());
                                attachment.getStream().seek(0L, 0);
                            }
                            continue;
                        }
                        default:
                            continue;
                        }
                    }
                    continue;
                }
                default:
                    continue;
                }
            }
            // The index ties this attachment to its list. updateAttachments removes lists whose
            // index no item carries and rewrites the lists that an item does match.
            attachment.transferEncodingCache = index;
            attributeList.setIndex(index);
            collection.addItem(attachment);
        }
    }

    /**
     * True when both lists are null or empty. This also covers constructors whose load failed
     * before the lists were created.
     */
    public final boolean isEmpty() {
        return (((attachments == null) || (attachments.size() == 0)) && (
                (elements == null) || (elements.size() == 0)));
    }

    /**
     * Returns the decompressed bytes of the first identifier-4105 entry that has a value in a
     * 430083 record. It returns null when no such entry exists or when decompression throws.
     */
    public final byte[] getRtfBody() {
        for (ChecksumRecord element : elements) {
            if (element.getType() == 430083) {
                List<MapiPropertyEntry> messageAttributes = readAttributes(
                        element.getData());
                if (!(messageAttributes == null) && (messageAttributes.size()
                        > 0)) {
                    for (MapiPropertyEntry attributeEntry : messageAttributes) {
                        if (((attributeEntry.getIdentifier() & 0xFFFFFFFFL)
                                == 4105L)
                                && (attributeEntry.getValues().size() > 0)) {
                            try {
                                return new RtfCompressor()
                                        .decompress((byte[]) attributeEntry
                                                .getValues().get_Item(0));
                            } catch (RuntimeException e) {
                                return null;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Writes the code page from the identifier-16350 entry into codePage[0], which stays unchanged
     * when that entry is missing. The body comes from the identifier-4115 entry: string types 30
     * and 31 are encoded with the default encoding, and type 258 is taken as bytes. Later matching
     * entries overwrite earlier ones. Only the first 430083 record is examined, and a document
     * without one returns null.
     */
    public final byte[] getBody(int[] codePage) {
        for (ChecksumRecord element : elements) {
            if (element.getType() == 430083) {
                List<MapiPropertyEntry> messageAttributes = readAttributes(
                        element.getData());
                byte[] body = null;
                for (MapiPropertyEntry attributeEntry : messageAttributes) {
                    if (((attributeEntry.getIdentifier() & 0xFFFFFFFFL)
                            == 16350L) && (attributeEntry.getValues()
                            .size() > 0)) {
                        codePage[0] = (Integer) attributeEntry.getValues()
                                .get_Item(0);
                    }
                    if (((attributeEntry.getIdentifier() & 0xFFFFFFFFL)
                            == 4115L) &&
                            (attributeEntry.getValues().size() > 0)) {
                        switch (attributeEntry.getDataType()) {
                        case 30:
                        case 31: {
                            String s = ObjectConverter.tryCast(
                                    attributeEntry.getValues().get_Item(0),
                                    String.class);
                            if (s != null) {
                                body = TextEncoding.getDefault().encode(s);
                            }
                            continue;
                        }
                        case 258:
                            body = ObjectConverter.tryCast(
                                    attributeEntry.getValues().get_Item(0),
                                    byte[].class);
                            continue;
                        default:
                            continue;
                        }
                    }
                }
                return body;
            }
        }
        return null;
    }

    /**
     * Writes the signature and any header and trailer, then every message-level record, then each
     * attachment's records in list order. addElement depends on this order when the output is
     * loaded again, since attachment records must follow their 430082 record. The writer is
     * flushed and sought back to 0 so the caller can read the stream from the start.
     */
    public final void writeTo(Stream stream) {
        MessageStreamWriter writer = new MessageStreamWriter(stream,
                TextEncoding.getDefault());
        header.write2(writer);
        for (ChecksumRecord element : elements) {
            element.writeTo(writer);
        }
        for (TnefAttributeList attachment : attachments) {
            for (ChecksumRecord element : attachment) {
                element.writeTo(writer);
            }
        }
        writer.flush();
        writer.seek(0, 0);
    }

    /**
     * Brings the attachment lists in line with items. An empty items list clears every attachment.
     * Otherwise, lists whose index matches no item's transferEncodingCache are removed, and items
     * that carry an index rewrite the name, content and property block of their list. Items with
     * index -1 are converted into new lists appended at the end.
     */
    public final void updateAttachments(List<AttachmentBase> items) {
        if (items == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        if (items.size() == 0) {
            attachments.clear();
            return;
        }
        // Removal happens in a second pass so that attachments is not changed while it is being
        // iterated.
        List<TnefAttributeList> temp = new List<TnefAttributeList>();
        for (final TnefAttributeList attribute : attachments) {
            if (!items.exists(new Predicate() {
                public boolean matches(AttachmentBase candidate) {
                    return candidate.transferEncodingCache == attribute
                            .getIndex();
                }

                @Override
                public boolean invoke(Object o) {
                    return matches((AttachmentBase) o);
                }
            })) {
                temp.addItem(attribute);
            }
        }
        for (int idx = 0; idx < temp.size(); idx++) {
            attachments.removeItem(temp.get_Item(idx));
        }
        for (final AttachmentBase item : items) {
            if (item.transferEncodingCache != -1) {
                // find returns the list whose index equals the item's, and its records are
                // rewritten in place.
                for (ChecksumRecord checksumRecord : attachments.find(
                        new Predicate() {
                            public boolean matches(TnefAttributeList attrList) {
                                return attrList.getIndex()
                                        == item.transferEncodingCache;
                            }

                            @Override
                            public boolean invoke(Object o) {
                                return matches((TnefAttributeList) o);
                            }
                        })) {
                    switch (checksumRecord.getType()) {
                    case 98320: {
                        Attachment attachmentForFileName = ObjectConverter
                                .tryCast(item, Attachment.class);
                        if (!(attachmentForFileName == null) && !(
                                StringHelper
                                        .isNullOrEmpty(
                                                attachmentForFileName
                                                        .getName()))) {
                            // The name is encoded with the attachment's own encoding when
                            // buildUniqueSource gives one, then with the codec from load, then
                            // with the default encoding. One extra zero byte is left at the end as
                            // the terminator that fillAttachments strips. Example: a 5-byte
                            // encoded name gives a 6-byte record.
                            TextEncoding currentEncoding = attachmentForFileName
                                    .buildUniqueSource();
                            if (currentEncoding == null) {
                                currentEncoding = codec;
                            }
                            if (currentEncoding == null) {
                                currentEncoding = EncodingHelper
                                        .getDefaultEncodingInfo();
                            }
                            final byte[] result = currentEncoding
                                    .encode(attachmentForFileName.getName());
                            byte[] temp1 = new byte[result.length + 1];

                            ArrayCopy
                                    .copy(Array.boxing(result), 0,
                                            Array.boxing(temp1), 0,
                                            result.length);
                            checksumRecord.setData(temp1);
                        }
                        continue;
                    }
                    case 425999: {
                        // The buffer is sized to the full stream length and filled from the
                        // stream's current position.
                        int size = (int) item.getStream()
                                .getLength();
                        byte[] buffer = new byte[size];
                        item.getStream().read(buffer, 0, size);
                        checksumRecord.setData(buffer);
                        continue;
                    }
                    case 430085: {
                        Attachment attachment = ObjectConverter
                                .tryCast(item, Attachment.class);
                        if (!(attachment == null)) {
                            List<MapiPropertyEntry> mapi = readAttributes(
                                    checksumRecord.getData());
                            // modifyDisplay records whether the block already has an
                            // identifier-12289 entry. If it does not, and the name is non-empty
                            // and differs from a fixed string, an empty string property is added
                            // for the loop below to fill with the name. Its tag is 805371934, or
                            // one higher when getBodyFormat returns 1.
                            boolean modifyDisplay = false;
                            for (MapiPropertyEntry attributeEntry : mapi) {
                                if (((attributeEntry.getIdentifier()
                                        & 0xFFFFFFFFL) == 12289L)) {
                                    modifyDisplay = true;
                                }
                            }
                            if ((modifyDisplay == false) && !(
                                    StringHelper.isNullOrEmpty(
                                            attachment.getName()))
                                    && !(StringHelper.equalsIgnoreCase(
                                    attachment.getName(),
                                    StringDecoder.decode(new byte[]{}),
                                    (short) 5))) {
                                mapi.addItem(
                                        new MapiPropertyEntry(
                                                MapiProperty
                                                        .createMapiPropertyFromBytes(
                                                                805371934L
                                                                        + ((getBodyFormat()
                                                                        == 1) ? 1 : 0),
                                                                new byte[0]),
                                                null));
                            }
                            MemoryStream newStream = new MemoryStream();
                            try {
                                MessageStreamWriter writer = new MessageStreamWriter(
                                        newStream);
                                try {
                                    // The count written first is the size after any added entry,
                                    // so it matches the number of entries written below.
                                    writer.writeInt32(mapi.size());
                                    for (MapiPropertyEntry attribute : mapi) {
                                        // Entries with identifier 14084, 14087 or 12289 take the
                                        // attachment's current name.
                                        if (((attribute.getIdentifier()
                                                & 0xFFFFFFFFL) == 14084L)
                                                || ((attribute
                                                .getIdentifier()
                                                & 0xFFFFFFFFL) == 14087L)
                                                || ((attribute
                                                .getIdentifier()
                                                & 0xFFFFFFFFL) == 12289L)) {
                                            attribute.getValues()
                                                    .set_Item(0,
                                                            attachment
                                                                    .getName());
                                        }
                                        // For the object-data tag, the attachment stream is
                                        // rewound and its format detected. Format type 1 gets
                                        // MsgLoadOptions and type 2 gets EmlLoadOptions. Either is
                                        // loaded as a MapiMessage and rewritten as TNEF bytes that
                                        // replace the entry's value; other formats leave the value
                                        // unchanged.
                                        if ((attribute.getTag() & 0xFFFFFFFFL)
                                                == 922812429L) {
                                            FileFormatInfo fileFormat;
                                            LoadOptions currentLoadOptions = null;
                                            attachment.getStream()
                                                    .setPosition(0L);
                                            fileFormat = FileFormatUtil
                                                    .detectFormatFromStream(
                                                            attachment
                                                                    .getStream());
                                            if (fileFormat
                                                    .getFileFormatType()
                                                    == 1) {
                                                currentLoadOptions = new MsgLoadOptions();
                                            } else if (fileFormat
                                                    .getFileFormatType()
                                                    == 2) {
                                                currentLoadOptions = new EmlLoadOptions();
                                            }
                                            if (!(
                                                    currentLoadOptions
                                                            == null)) {
                                                MapiMessage nestedMessage = MapiMessage
                                                        .loadByFormat(
                                                                attachment
                                                                        .getStream(),
                                                                currentLoadOptions);
                                                MemoryStream nestedMessageTnefStream =
                                                        new MemoryStream();
                                                try {
                                                    nestedMessage
                                                            .writeTnef(
                                                                    nestedMessageTnefStream);
                                                    byte[] tmpAttachData = {};
                                                    attribute.getValues()
                                                            .set_Item(0,
                                                                    ByteArrays
                                                                            .concat(
                                                                                    tmpAttachData,
                                                                                    nestedMessageTnefStream
                                                                                            .toArray()));
                                                } finally {
                                                    if (nestedMessageTnefStream != null) {
                                                        nestedMessageTnefStream
                                                                .dispose();
                                                    }
                                                }
                                            }
                                        }
                                        attribute.writeTo(writer);
                                    }
                                    writer.flush();
                                    checksumRecord.setData(newStream.toArray());
                                } finally {
                                    if (writer != null) {
                                        writer.dispose();
                                    }
                                }
                            } finally {
                                if (newStream != null) {
                                    newStream.dispose();
                                }
                            }
                        }
                        continue;
                    }
                    default:
                        continue;
                    }
                }
            } else {
                // For a new item, the code page passed on is the attachment count for a
                // LinkedResource. Otherwise it is the first four trailer bytes read as an Int32,
                // or the ANSI code page when there is no trailer data.
                int codePage = (item instanceof LinkedResource)
                        ? attachments.size()
                        : (header.getTrailer() != null) &&
                        (header.getTrailer().getData() != null)
                                ? BitConverter.toInt32(header.getTrailer()
                                .getData(), 0)
                                : TextEncoding.getAnsi().getCodePage();
                MapiAttachment attachment = item.createMapiAttachment(
                        getBodyFormat(), codePage, attachments.size(),
                        true);
                attachments.addItem(toAttachmentElement(attachment, null));
                // The new item's index is the list count after appending, which is the new list's
                // zero-based position plus one.
                item.transferEncodingCache = attachments.size();
            }
        }
    }

    /**
     * Replaces the compressed RTF entry in every 430083 record. The new value is the recompressed
     * bytes of the last alternate view whose media type equals a fixed string. When no view
     * matches, nothing changes. Each view stream is read from its current position into a buffer
     * sized to its full length.
     */
    public final void updateBodyFromAlternateViews(
            AlternateViewCollection alternateViews) {
        if (alternateViews == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        byte[] rtfBodyBytes = null;
        final String rtfTypeMedia =
                StringDecoder.decode(new byte[]{});
        for (AlternateView altView : alternateViews) {
            if (rtfTypeMedia.equals(altView.getContentType().getMediaType())) {
                rtfBodyBytes = new byte[(int) altView.getStream()
                        .getLength()];
                altView.getStream().read(rtfBodyBytes, 0,
                        rtfBodyBytes.length);
            }
        }
        if (rtfBodyBytes == null) {
            return;
        }
        for (ChecksumRecord element : elements) {
            switch (element.getType()) {
            case 430083: {
                List<MapiPropertyEntry> mapi = readAttributes(
                        element.getData());
                MemoryStream MapiPropertyStreamTemp = new MemoryStream();
                try {
                    MessageStreamWriter writer = new MessageStreamWriter(
                            MapiPropertyStreamTemp);
                    try {
                        // Only entries with tag 269025538 that have a value are replaced. Every
                        // entry, changed or not, is written again after the count, so the block
                        // keeps its other entries.
                        writer.writeInt32(mapi.size());
                        for (MapiPropertyEntry entry : mapi) {
                            if ((entry.getTag() == 269025538L) && (
                                    entry.getValues()
                                            .size()
                                            > 0)) {
                                entry.getValues()
                                        .set_Item(0,
                                                new RtfCompressor(
                                                )
                                                        .compress(
                                                                rtfBodyBytes));
                            }
                            entry.writeTo(writer);
                        }
                        writer.flush();
                        element.setData(
                                MapiPropertyStreamTemp.toArray());
                    } finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }
                } finally {
                    if (MapiPropertyStreamTemp != null) {
                        MapiPropertyStreamTemp.dispose();
                    }
                }
                continue;
            }
            default:
                continue;
            }
        }
    }

    /**
     * Converts the first attachment list through a throwaway MapiMessage, so addAttachment has a
     * parent for named properties. A null list returns null.
     */
    public final MapiAttachment toMapiAttachment() {
        if (attachments == null) {
            return null;
        }
        MapiMessage message = new MapiMessage(false);
        addAttachment(attachments.get_Item(0), message, 0);
        return message.getAttachments().get_Item(0);
    }

    /**
     * Builds a full message whose body, subject and RTF body are also filled from the plain
     * records.
     */
    final MapiMessage toMapiMessage() {
        return buildMessage(this, true);
    }

    /**
     * Returns 1 at once when the tag-873267203 entry has bit 0x40000 set. Otherwise it counts
     * type-31 and type-30 entries and the larger count wins: 31 gives 1 and 30 gives 0. Counts
     * carry over from one 430083 record to the next, equal counts (including none) fall through,
     * and 1 is the default. Example: 3 type-31 and 5 type-30 entries return 0.
     */
    final int getBodyFormat() {
        long PR_MESSAGE_FLAGS = 0x40000L;
        int unicodeBodyCount = 0;
        int bodyCount = 0;
        for (ChecksumRecord element : elements) {
            if (element.getType() == 430083) {
                List<MapiPropertyEntry> messageAttributes = readAttributes(
                        element.getData());
                if (!(messageAttributes == null) && (messageAttributes.size()
                        > 0)) {
                    for (MapiPropertyEntry attributeEntry : messageAttributes) {
                        if ((attributeEntry.getTag() == 873267203L)
                                && ((attributeEntry.toMapiProperty().getLong()
                                & 0x40000L) == PR_MESSAGE_FLAGS)) {
                            return 1;
                        } else if (attributeEntry.getDataType() == 31) {
                            unicodeBodyCount++;
                        } else if (attributeEntry.getDataType() == 30) {
                            bodyCount++;
                        }
                    }

                    if (unicodeBodyCount > 0 && bodyCount == 0 ||
                            unicodeBodyCount > bodyCount) {
                        return 1;
                    } else if (unicodeBodyCount == 0 && bodyCount > 0 ||
                            unicodeBodyCount < bodyCount) {
                        return 0;
                    }

                }
            }
        }
        return 1;
    }

    /**
     * Returns the first value of tag 1703966 or 1703967 from the first 430083 record that holds
     * either, or an empty string when none does.
     */
    final String getMessageClass() {
        for (ChecksumRecord element : elements) {
            if (element.getType() == 430083) {
                List<MapiPropertyEntry> messageAttributes = readAttributes(
                        element.getData());
                if (!(messageAttributes == null) && (messageAttributes.size()
                        > 0)) {
                    for (MapiPropertyEntry attributeEntry : messageAttributes) {
                        if ((attributeEntry.getTag() == 1703966L) ||
                                (attributeEntry.getTag() == 1703967L)) {
                            return (String) attributeEntry.getValues()
                                    .get_Item(0);
                        }
                    }
                }
            }
        }
        return StringHelper.EMPTY;
    }

    /**
     * Parses a property block: an entry count from readCount, then that many MapiPropertyEntry
     * values decoded with codec. The outer loop repeats until the stream ends, so several blocks
     * written back to back are read too. An entry is dropped when an earlier one has the same
     * non-zero numeric id, while entries with id 0 are always kept. On a RuntimeException, the
     * entries read so far are returned.
     */
    private List<MapiPropertyEntry> readAttributes(byte[] data) {
        List<MapiPropertyEntry> entries = new List<MapiPropertyEntry>();
        BinaryReader reader = new BinaryReader(new MemoryStream(data));
        try {
            while (reader.getStream().getPosition()
                    < reader.getStream().getLength()) {
                for (long count = reader.readCount();
                        (count & 0xFFFFFFFFL) > 0L; count -= 1L) {
                    MapiPropertyEntry mapiPropertyEntry = new MapiPropertyEntry(
                            reader, codec, true);
                    if (((mapiPropertyEntry.getNumericId() & 0xFFFFFFFFL) == 0L)
                            || !containsAttribute(entries,
                            mapiPropertyEntry)) {
                        entries.addItem(mapiPropertyEntry);
                    }
                }
            }
        } catch (RuntimeException ex) {
            Diagnostics.log(ex.getMessage());
            return entries;
        } finally {
            reader.close();
        }
        return entries;
    }

    /**
     * Turns one attachment list into a MapiAttachment added to parentMessage. A 425999 record
     * becomes the content property, and the entries of a 430085 block become properties. Entries
     * of data type 13 are handled as embedded objects and never set directly. The position passed
     * in is stored under tag 237043715 before the attachment is added.
     */
    private void addAttachment(IGenericEnumerable<ChecksumRecord> attributes,
            MapiMessage parentMessage, int index) {
        Preconditions.requireNonNull(parentMessage,
                StringDecoder.decode(new byte[]{}));
        if (attributes == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        MapiAttachment tmpAttachment = new MapiAttachment();
        tmpAttachment.setParentMessage(parentMessage);
        for (ChecksumRecord element : attributes) {
            switch (element.getType()) {
            case 425999:
                tmpAttachment.setProperty(
                        new MapiProperty(922812674L, 6L, element.getData()));
                continue;
            case 430085:
                for (MapiPropertyEntry attribute : readAttributes(
                        element.getData())) {
                    MapiProperty tmpProperty = attribute.toMapiProperty();
                    // A named entry gets a fresh identifier from the parent's mapping. It is
                    // registered by string name when it has one, else by a non-zero numeric id;
                    // with neither, it keeps only the new identifier.
                    if (parentMessage != null
                            && parentMessage.getNamedPropertyMapping() != null
                            && tmpProperty.isNamed()) {
                        tmpProperty.setIdentifier(parentMessage
                                .getNamedPropertyMapping()
                                .getNextAvailablePropertyId(
                                        tmpProperty.getDataType()));
                        if (!(StringHelper
                                .isNullOrEmpty(attribute.getStringName()))) {
                            parentMessage.getNamedPropertyMapping()
                                    .mapNamedProperty(tmpProperty,
                                            attribute.getStringName(),
                                            attribute.getGuid()
                                                    .toWireFormat());
                        } else if (attribute.getNumericId() != 0L) {
                            parentMessage.getNamedPropertyMapping()
                                    .mapNamedPropertyId(tmpProperty,
                                            attribute.getNumericId(),
                                            attribute.getGuid()
                                                    .toWireFormat());
                        }
                    }
                    switch (attribute.getDataType()) {
                    // Type-13 data longer than 16 bytes starts with a class id, which is compared
                    // with two fixed GUIDs. Shorter data, or any other class id, drops the entry.
                    case 13:
                        if (tmpProperty.getData().length > 16) {
                            byte[] clsid = new byte[16];
                            ArrayCopy.copy(Array.boxing(
                                    tmpProperty.getData()), 0,
                                    Array.boxing(clsid), 0, clsid.length);
                            if (Guid.areEqual(new Guid(clsid),
                                    new Guid(StringDecoder.decode(
                                            new byte[]{})))) {
                                // The rest after the class id is loaded as a nested message, and
                                // the attachment being built is replaced by the one
                                // createFromMessage returns. Later entries and the index property
                                // go onto that returned attachment.
                                MapiMessage embeddedMessage =
                                        MapiMessage
                                                .loadFromTnefStream(
                                                        new MemoryStream(
                                                                tmpProperty
                                                                        .getData(),
                                                                16,
                                                                tmpProperty
                                                                        .getData()
                                                                        .length
                                                                        - 16));
                                if (!(parentMessage == null)) {
                                    tmpAttachment = parentMessage
                                            .getAttachments()
                                            .createFromMessage(
                                                    StringHelper.EMPTY,
                                                    embeddedMessage, index);
                                }
                                continue;
                            }
                            if (Guid.areEqual(
                                    new Guid(clsid),
                                    new Guid(StringDecoder.decode(
                                            new byte[]{})))) {
                                // Object case: the bytes after the class id become the object's
                                // data. Each memory-stream entry of the compound file is added as
                                // a property numbered from 0 in key order, and other entries use
                                // no number. Example: keys a (stream), b (other) and c (stream)
                                // give properties 0 and 1.
                                MapiObjectProperty embeddedOLEProperty =
                                        new MapiObjectProperty(
                                                attribute.getTag() & 0xFFFFFFFFL);
                                byte[] streamData = new byte[
                                        tmpProperty.getData().length - 16];
                                ArrayCopy.copy(Array.boxing(
                                        tmpProperty.getData()), 16,
                                        Array.boxing(streamData), 0,
                                        streamData.length);
                                embeddedOLEProperty.setData(streamData);
                                long index1 = 0L;
                                CompoundFileWriter oleFileWriter =
                                        new CompoundFileWriter(
                                                new MemoryStream(streamData));
                                for (String key : oleFileWriter.getRoot()
                                        .getKeys()) {
                                    MemoryStream entryStream = ObjectConverter
                                            .tryCast(oleFileWriter.getRoot()
                                                    .getEntry(key),
                                                    MemoryStream.class);
                                    if (!(entryStream == null)) {
                                        byte[] dataByte = entryStream
                                                .toArray();
                                        MapiProperty embeddedProperty
                                                = new MapiProperty(
                                                key,
                                                index1,
                                                6L,
                                                dataByte);
                                        embeddedOLEProperty.getProperties()
                                                .add(index1,
                                                        embeddedProperty);
                                        index1 = index1 + 1L;
                                    }
                                }
                                embeddedOLEProperty.setOleDocumentFormat(
                                        new OleDocumentFormat(oleFileWriter
                                                .getRoot()
                                                .getRootStorage()
                                                .getClassId()));
                                tmpAttachment
                                        .setProperty(embeddedOLEProperty);
                                // The object type 6 is added only when the block did not already
                                // supply that tag. It is the value fillAttachments uses to pick
                                // its compound-file branch.
                                if (!(tmpAttachment.getProperties()
                                        .containsKey(923074563L))) {
                                    tmpAttachment.setProperty(
                                            MapiProperty
                                                    .createMapiPropertyFromLong(
                                                            923074563L,
                                                            6L));
                                }
                            }
                        }
                        continue;
                    default:
                        tmpAttachment.setProperty(tmpProperty);
                        continue;
                    }
                }
                continue;
            default:
                continue;
            }
        }
        tmpAttachment.getProperties().add(
                237043715L,
                MapiProperty.createMapiPropertyFromLong(237043715L, index));
        parentMessage.getAttachments().addMapiAttachment(tmpAttachment);
    }

    /**
     * Creates the message from document's own records, then adds each of document's attachment
     * lists with positions 0, 1, 2 and so on. The attachments flag is updated last so that it sees
     * every attachment.
     */
    private MapiMessage buildMessage(TnefDocument document,
            boolean writeBody) {
        if (document == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        MapiMessage message = document.createMessage(writeBody);
        int idx = 0;
        for (TnefAttributeList attachment : document.attachments) {
            addAttachment(attachment, message, idx);
            idx++;
        }
        message.updateHasAttachmentFlag();
        return message;
    }

    /**
     * Picks a MIME type from the start of the lowercased file name; for one prefix it instead
     * detects the type from the content with detectFileType. An extension derived from a detected
     * type is appended to contentId[0] unless already contained there, ignoring case. contentId is
     * both input and output, and when it is non-empty the returned content type carries it through
     * a fixed format.
     */
    private static ContentType resolveContentType(String extension,
            MemoryStream attachmentStream, String[] contentId) {
        String mime;
        String guessedExt;
        if (StringHelper.matchesPrefix(StringHelper.toLower(extension),
                StringDecoder.decode(new byte[]{}))) {
            mime = StringDecoder.decode(new byte[]{});
            guessedExt = StringDecoder.decode(new byte[]{});
        } else if (StringHelper.matchesPrefix(StringHelper.toLower(extension),
                StringDecoder.decode(new byte[]{}))) {
            mime = AttachmentUtil.detectFileType(attachmentStream.toArray());
            if (StringHelper.isNullOrEmpty(mime)) {
                mime = StringDecoder.decode(new byte[]{});
                guessedExt = StringHelper.EMPTY;
            } else if (StringHelper.startsWith(mime,
                    StringDecoder.decode(new byte[]{}))) {
                // The extension is built from the part of the detected type after a fixed prefix,
                // placed into a fixed format.
                guessedExt = StringHelper
                        .format(StringDecoder.decode(new byte[]{}),
                                new Object[]{
                                        StringHelper.substring(mime,
                                                StringDecoder
                                                        .decode(new byte[]{}).length())});
            } else {
                guessedExt = StringHelper.EMPTY;
            }
        } else {
            mime = StringDecoder.decode(new byte[]{});
            guessedExt = StringHelper.EMPTY;
        }
        if (!(StringHelper.isNullOrEmpty(guessedExt)) && !(
                StringHelper.isNullOrEmpty(contentId[0]))) {
            if (!(StringHelper.containsIgnoreCase(contentId[0], guessedExt, (short) 5))) {
                contentId[0] = StringHelper.concat(contentId[0], guessedExt);
            }
        }
        return new ContentType(StringHelper.isNullOrEmpty(contentId[0])
                ? mime :
                StringHelper.format(
                        StringDecoder.decode(new byte[]{}),
                        new Object[]{mime, contentId[0]}));
    }

    /**
     * Builds a MapiMessage from the message-level records. Property-block entries are split into
     * named properties, applied later through the message's name mapping, and basic ones keyed by
     * tag. isUnicode decides which string tags are used. When the flag argument is true, the body,
     * subject and RTF body are also filled from the plain records, decoded with the trailer's code
     * page. Null elements give an empty message.
     */
    private MapiMessage createMessage(boolean initializePropertiesFromTnef) {
        if (elements == null) {
            return new MapiMessage(false);
        }
        Dictionary<MapiPropertyEntry, MapiProperty> namedProperties =
                new Dictionary<MapiPropertyEntry, MapiProperty>();
        MapiPropertyCollection basicProperties = new MapiPropertyCollection();
        Iterable recipients = null;
        byte[] subjectByte = null, rtfBodyTempByte = null, bodyByte = null;
        String messageClass = null;
        Boolean isUnicode = null;
        for (ChecksumRecord element : elements) {
            switch (element.getType()) {
            case 98308:
                subjectByte = element.getData();
                continue;
            case 163852:
                bodyByte = element.getData();
                continue;
            case 430083:
                for (MapiPropertyEntry attribute : readAttributes(
                        element.getData())) {
                    // The first entry of type 31 or 4127 makes the message Unicode, and the first
                    // of type 30 or 4126 makes it non-Unicode. Once set, it does not change for
                    // the rest of the call.
                    if (isUnicode == null) {
                        if ((attribute.getDataType() == 31) ||
                                (attribute.getDataType() == 4127)) {
                            isUnicode = true;
                        }
                        if ((attribute.getDataType() == 30) ||
                                (attribute.getDataType() == 4126)) {
                            isUnicode = false;
                        }
                    }
                    // In a non-Unicode message, type-31 entries are left out.
                    if (isUnicode != null && !isUnicode
                            && attribute.getDataType() == 31) {
                        continue;
                    }
                    MapiProperty tmpProperty = attribute.toMapiProperty();
                    if (tmpProperty != null) {
                        if (tmpProperty.isNamed()) {
                            namedProperties.addItem(attribute, tmpProperty);
                        } else {
                            basicProperties.add(attribute.getTag() & 0xFFFFFFFFL,
                                    tmpProperty);
                        }
                    }
                    // The compressed RTF entry is decompressed here and decoded into the RTF body
                    // at the end, once the encoding is known.
                    if (attribute.getTag() == 269025538L
                            && attribute.getValues().size() > 0) {
                        rtfBodyTempByte = new RtfCompressor()
                                .decompress((byte[]) attribute.getValues()
                                        .get_Item(0));
                    }
                }
                // Adds the flags property after each 430083 record, with one of two fixed values
                // chosen by isUnicode; a null isUnicode picks the non-Unicode value.
                basicProperties.add(
                        873267203L,
                        MapiProperty.createMapiPropertyFromLong(
                                873267203L,
                                isUnicode != null && isUnicode.booleanValue()
                                        ? 265849 : 134777,
                                0L));
                continue;
            case 430084:
                recipients = MapiRecipientParser.parseRecipients(
                        element.getData());
                continue;
            case 491528:
                // The class bytes are decoded as ANSI, the trailing zero from stringToBytes is
                // trimmed, and the result is mapped by toCharsetName. That can return null, and a
                // null or empty class adds no property below.
                messageClass = toCharsetName(
                        StringHelper.trim(TextEncoding.getAnsi().decode(
                                element.getData()), new char[]{'\0'}));
                continue;
            default:
                continue;
            }
        }
        // The plain-body record is stored under the Unicode or the ANSI body tag according to
        // isUnicode; a null isUnicode picks ANSI.
        if (initializePropertiesFromTnef && bodyByte != null
                && bodyByte.length > 0) {
            if (isUnicode != null && isUnicode) {
                basicProperties.add(268435487L,
                        new MapiProperty(268435487L, bodyByte));
            } else {
                basicProperties.add(268435486L,
                        new MapiProperty(268435486L, bodyByte));
            }
        }
        // The class from the plain record is used only when the property block did not already
        // supply that tag.
        if (!(StringHelper.isNullOrEmpty(messageClass))) {
            if (isUnicode != null && isUnicode) {
                if (!(basicProperties.containsKey(1703967L))) {
                    basicProperties.add(
                            1703967L,
                            new MapiProperty(
                                    StringDecoder.decode(
                                            new byte[]{}),
                                    1703967L,
                                    6L,
                                    TextEncoding.getUnicode().encode(messageClass)));
                }
            } else if (!(basicProperties.containsKey(1703966L))) {
                basicProperties.add(
                        1703966L,
                        new MapiProperty(
                                StringDecoder.decode(
                                        new byte[]{}),
                                1703966L,
                                6L,
                                TextEncoding.getAnsi().encode(messageClass)));
            }
        }

        // The message is built from the basic properties only; named properties and recipients are
        // added afterwards.
        MapiMessage message = MapiMessage.fromPropertyCollection(
                basicProperties, true);

        // If the built message still lacks a class property of its own string kind, a fixed class
        // is set, encoded to match that kind.
        if (message.isStoreUnicodeOk() && !(message.getProperties()
                .containsKey(1703967L))) {
            message.setProperty(
                    new MapiProperty(1703967L,
                            TextEncoding.getUnicode()
                                    .encode(StringDecoder
                                            .decode(
                                                    new byte[]{}))));
        } else if (!(message.isStoreUnicodeOk()) && !(
                message.getProperties()
                        .containsKey(1703966L))) {
            message.setProperty(
                    new MapiProperty(1703966L,
                            TextEncoding.getAnsi()
                                    .encode(StringDecoder
                                            .decode(
                                                    new byte[]{}))));
        }

        // Named properties with data are applied by string name when one exists, else by a
        // non-zero numeric id. Ones with neither are skipped, and so are all of them when the
        // message has no name mapping.
        if (!(message.getNamedPropertyMapping() == null)) {
            for (MapiPropertyEntry attribute : namedProperties.getKeys()) {
                MapiProperty property = namedProperties.get_Item(attribute);
                if (property.getData() != null
                        && property.getData().length > 0) {
                    if (!(StringHelper.isNullOrEmpty(attribute.getStringName()))) {
                        message.setNamedPropertyListByName(attribute.getDataType(), property.getData(), attribute.getStringName(), attribute.getGuid().toWireFormat(), property.getKindValue());
                        continue;
                    }
                    if (attribute.getNumericId() != 0L) {
                        message.setNamedPropertyList(attribute.getDataType(), property.getData(), attribute.getNumericId(), attribute.getGuid().toWireFormat(), property.getKindValue());
                    }
                }
            }
        }

        if (!(recipients == null)) {
            for (MapiRecipient recipient : (Iterable<MapiRecipient>) recipients) {
                message.getRecipients().addMapiRecipient(recipient);
            }
        }

        if (initializePropertiesFromTnef) {
            TextEncoding encoding = TextEncoding.getAnsi();
            // The trailer needs at least 4 bytes for the Int32 code page. If looking up the code
            // page throws one of the three caught exceptions, ANSI is used instead.
            if (!(header.getTrailer() == null) && !(
                    header.getTrailer().getData() == null) && (
                    header.getTrailer().getData().length > 3)) {
                int codePage = BitConverter.toInt32(header.getTrailer()
                        .getData(), 0);
                try {
                    encoding = EncodingHelper
                            .getEncodingByCodePage(codePage);
                } catch (ArgumentOutOfRangeException couldNotSetEncodingEx) {
                    encoding = TextEncoding.getAnsi();
                } catch (ArgumentException couldNotSetEncodingEx) {
                    encoding = TextEncoding.getAnsi();
                } catch (UnsupportedOperationException e) {
                    encoding = TextEncoding.getAnsi();
                }
            }
            // The subject record fills the subject only when the property block gave none.
            if ((StringHelper.isNullOrEmpty(message.getSubject()))
                    && !(subjectByte == null) &&
                    (subjectByte.length > 0)) {
                message.setSubject(encoding.decode(subjectByte));
            }
            if (!(rtfBodyTempByte == null) && (rtfBodyTempByte.length > 0)) {
                message.setBodyRtf(encoding.decode(rtfBodyTempByte));
            }
        }

        return message;
    }

    /**
     * Linear search by numeric id, so readAttributes does work that grows with the square of the
     * entry count.
     */
    private static boolean containsAttribute(
            List<MapiPropertyEntry> options,
            MapiPropertyEntry mapiAttribute) {
        for (MapiPropertyEntry option : options) {
            if (option.getNumericId() == mapiAttribute.getNumericId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the trimmed class string through charsetMap: indices 5 to 12 give fixed replacements.
     * Any other string is returned as it is when it starts with a fixed prefix, and null
     * otherwise.
     */
    private String toCharsetName(String name) {
        switch (charsetMap.getIndex(name)) {
        case 5:
            return StringDecoder.decode(new byte[]{});
        case 6:
            return StringDecoder.decode(new byte[]{});
        case 7:
            return StringDecoder.decode(new byte[]{});
        case 8:
            return StringDecoder.decode(new byte[]{});
        case 9:
            return StringDecoder.decode(new byte[]{});
        case 10:
            return StringDecoder.decode(new byte[]{});
        case 11:
            return StringDecoder.decode(new byte[]{});
        case 12:
            return StringDecoder.decode(new byte[]{});
        default:
            if (!(StringHelper.isNullOrEmpty(name)) && StringHelper
                    .startsWith(name, StringDecoder.decode(new byte[]{}))) {
                return name;
            }
            return null;
        }
    }

    /**
     * Encoding 1 puts a record in the message list and encoding 2 in an attachment list; other
     * encodings are dropped. A 430082 record opens a new list, and every encoding-2 record joins
     * the last list opened, so a 430082 record has to come before the others.
     */
    private void addElement(ChecksumRecord element) {
        switch (element.getEncoding()) {
        case 1:
            elements.addItem(element);
            break;
        case 2:
            if (element.getType() == 430082) {
                attachments.addItem(new TnefAttributeList());
            }
            attachments
                    .get_Item(attachments.size() - 1)
                    .addItem(element);
            break;
        default:
            break;
        }
    }

    /**
     * Builds the message-level records in a fixed order, and writeTo emits them in that order. The
     * first two records therefore land right after the signature and reserved value, where read2
     * reads its header and trailer records.
     */
    private void readMessageProperties(MapiMessage message) {
        if (message == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        elements = new List<ChecksumRecord>();
        // Same type and value as the header record from TnefHeader.createDefault.
        elements.addItem(new ChecksumRecord(561158, 1,
                BitConverter.getBytesInt32(65536)));
        elements.addItem(new ChecksumRecord(430087, 1,
                BitConverter.getBytesInt64(message.submitTime)));
        // The class record holds a fixed replacement when the message class equals a fixed string,
        // and the class itself otherwise; both carry the trailing zero from stringToBytes.
        if (StringDecoder.decode(new byte[]{})
                .equals(message.getMessageClass())) {
            elements.addItem(new ChecksumRecord(491528, 1,
                    stringToBytes(StringDecoder.decode(new byte[]{}))));
        } else {
            elements.addItem(new ChecksumRecord(491528, 1,
                    stringToBytes(message.getMessageClass())));
        }
        // The record is 3 minus the stored value, written as an Int16: 0 gives 3, 1 gives 2 and 2
        // gives 1. A missing property, or one that reads as null, gives 2.
        byte[] importance = message.getProperties().containsKey(1507331L)
                ? BitConverter.getBytesInt16((short) (3
                - (message.getPropertyInt32(1507331L) == null
                ? 1
                : message.getPropertyInt32(1507331L).intValue())))
                : BitConverter.getBytesInt16((short) 2);
        elements.addItem(new ChecksumRecord(294925, 1, importance));
        if (!(StringHelper.isNullOrEmpty(message.getSubject()))) {
            elements.addItem(new ChecksumRecord(98308, 1,
                    stringToBytes(message.getSubject())));
        }
        // The date from hasCompressedRtf is written only when it differs from DateTime.MinValue,
        // in the component layout of toFileTimeBytes.
        if (DateTime.op_Inequality(message.hasCompressedRtf(),
                DateTime.MinValue)) {
            elements.addItem(new ChecksumRecord(229381, 1,
                    toFileTimeBytes(message.hasCompressedRtf().Clone())));
        }
        if (message.getProperties().containsKey(805830720L)) {
            DateTime date = message.getDateTimeValue(805830720L);
            if (date == null) {
                DateTime.MinValue.CloneTo(date);
            }
            elements.addItem(new ChecksumRecord(229408, 1,
                    toFileTimeBytes(date.Clone())));
        }
        if (message.getProperties().containsKey(806027522L)) {
            // The sender entry id bytes are turned into text by bytesToString and stored as a
            // zero-terminated ANSI string.
            String senderEntryId = bytesToString(
                    message.getPropertyBytes(806027522L));
            elements.addItem(new ChecksumRecord(98313, 1,
                    stringToBytes(senderEntryId)));
        }
        // The property block and the recipient block come last.
        elements.addItem(new ChecksumRecord(430083, 1,
                serializeMessageProperties(message)));
        elements.addItem(new ChecksumRecord(430084, 1,
                serializeRecipients(message)));
    }

    private void readAttachments(MapiMessage message) {
        if (message == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        attachments = new List<TnefAttributeList>();
        for (MapiAttachment attachment : message.getAttachments()) {
            attachments.addItem(toAttachmentElement(attachment, message));
        }
    }

    /**
     * Builds one attachment's records. The 430082 record must come first because addElement starts
     * a new list on it. Its 14-byte value holds Int16 1 at offset 0, Int32 -1 at offsets 2 to 5,
     * and zeros after that. Content, name, optional records taken from four properties and finally
     * the property block follow.
     */
    private TnefAttributeList toAttachmentElement(MapiAttachment attachment,
            MapiMessageItemBase parentMessage) {
        if (attachment == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        TnefAttributeList attributes = new TnefAttributeList();
        byte[] value = new byte[14];
        Array.boxing(BitConverter.getBytesInt16((short) 1))
                .copyTo(Array.boxing(value), 0);
        Array.boxing(BitConverter.getBytesInt32(-1))
                .copyTo(Array.boxing(value), 2);
        attributes.addItem(new ChecksumRecord(430082, 2, value));
        if (!(attachment.getBinaryData() == null)) {
            attributes.addItem(new ChecksumRecord(425999, 2,
                    attachment.getBinaryData()));
        }
        // The long file name is preferred, and the short one is used only when the long one is
        // empty. With neither, the list has no name record.
        if (!(StringHelper.isNullOrEmpty(attachment.getLongFileName()))) {
            attributes.addItem(new ChecksumRecord(98320, 2,
                    stringToBytes(attachment.getLongFileName())));
        } else if (!(StringHelper.isNullOrEmpty(attachment.getFileName()))) {
            attributes.addItem(new ChecksumRecord(98320, 2,
                    stringToBytes(attachment.getFileName())));
        }
        if (attachment.getProperties().containsKey(923336962L)) {
            attributes.addItem(new ChecksumRecord(426001, 2,
                    attachment.getPropertyBytes(923336962L)));
        }
        // Both date records use the component layout of toFileTimeBytes.
        if (attachment.getProperties().containsKey(805765184L)) {
            DateTime date = attachment.getDateTimeValue(805765184L);
            if (date == null) {
                DateTime.MinValue.CloneTo(date);
            }

            attributes.addItem(
                    new ChecksumRecord(229394, 2,
                            toFileTimeBytes(date.Clone())));
        }
        if (attachment.getProperties().containsKey(805830720L)) {
            DateTime date = attachment.getDateTimeValue(805830720L);
            if (date == null) {
                DateTime.MinValue.CloneTo(date);
            }

            attributes.addItem(
                    new ChecksumRecord(229395, 2,
                            toFileTimeBytes(date.Clone())));
        }
        if (attachment.getProperties().containsKey(923533342L)) {
            attributes.addItem(
                    new ChecksumRecord(430081, 2,
                            stringToBytes(attachment.getPropertyString(
                                    923533342L))));
        }
        // The property block is always the last record of the list.
        attributes.addItem(
                new ChecksumRecord(430085, 2,
                        serializeAttachments(attachment, parentMessage)));
        return attributes;
    }

    /**
     * Wraps the property in a MapiPropertyEntry bound to the parent and returns its serialized
     * bytes. A null property is rejected.
     */
    private byte[] serializeAttribute(MapiProperty attribute,
            MapiMessageItemBase parentMessage) {
        if (attribute == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        MapiPropertyEntry entry = new MapiPropertyEntry(attribute, parentMessage);
        MemoryStream stream = new MemoryStream();
        try {
            MessageStreamWriter writer = new MessageStreamWriter(stream);
            entry.writeTo(writer);
            writer.flush();
            return stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Writes an Int32 count, then each qualifying property: identifier below 32768, non-empty
     * data, and not tag 922812674. That tag travels in the 425999 record, and addAttachment
     * rebuilds it from there. Example: with two such properties the block is the Int32 2 followed
     * by both entries.
     */
    private byte[] serializeAttachments(MapiAttachment attachment,
            MapiMessageItemBase parentMessage) {
        byte[] attachmentBytes = null;
        int count = 0;
        for (MapiProperty property : (IGenericCollection<MapiProperty>) attachment
                .getProperties().getValues()) {
            if (property.getIdentifier() < 32768L
                    && property.getData() != null
                    && property.getData().length != 0
                    && property.getTag() != 922812674L) {
                attachmentBytes = ByteArrays
                        .concat(attachmentBytes,
                                serializeAttribute(property, parentMessage));
                count++;
            }
        }
        return ByteArrays.concat(BitConverter.getBytesInt32(count), attachmentBytes);
    }

    /**
     * Writes the recipient block into a new memory stream and returns its bytes.
     */
    private byte[] serializeRecipients(MapiMessage message) {
        MemoryStream stream = new MemoryStream();
        writeRecipients(stream, message);
        return stream.toArray();
    }

    /**
     * A UInt32 recipient count comes first, then each recipient as a property list.
     */
    private void writeRecipients(Stream stream, MapiMessage message) {
        byte[] bytes = BitConverter.getBytesUInt32(
                message.getRecipients().size() & 0xFFFFFFFFL);
        stream.write(bytes, 0, bytes.length);
        Iterator iterator = message.getRecipients().iterator();
        while (iterator.hasNext()) {
            writeProperties(stream, (MapiRecipient) iterator.next());
        }
    }

    /**
     * A UInt32 property count comes first, then each property as header and value, in the
     * container's iteration order.
     */
    private void writeProperties(Stream stream, MapiPropertyContainer container) {
        byte[] bytes = BitConverter.getBytesUInt32(
                container.getProperties().size() & 0xFFFFFFFFL);
        stream.write(bytes, 0, bytes.length);
        Iterator iterator = container.getProperties().iterator();
        while (iterator.hasNext()) {
            writeProperty(stream,
                    (MapiProperty) ((KeyValuePair) iterator.next()).getValue());
        }
    }

    private void writeProperty(Stream stream, MapiProperty property) {
        writePropertyHeader(stream, property);
        writePropertyValue(stream, property);
    }

    /**
     * The header is the data type and the identifier as two UInt16 values. Identifiers above
     * 0x8000 get a named descriptor and must belong to a MapiNamedProperty for the cast to
     * succeed.
     */
    private void writePropertyHeader(Stream stream, MapiProperty property) {
        byte[] bytes = BitConverter
                .getBytesUInt16(property.getDataType() & 0xFFFF);
        stream.write(bytes, 0, bytes.length);
        bytes = BitConverter.getBytesUInt16(((int) property.getIdentifier()));
        stream.write(bytes, 0, bytes.length);
        if ((property.getIdentifier() > 0x8000)) {
            writeNamedPropertyDescriptor(stream, (MapiNamedProperty) property);
        }
    }

    /**
     * Writes the GUID bytes, the kind as a UInt32, then the id in the form the kind selects.
     */
    private void writeNamedPropertyDescriptor(Stream stream,
            MapiNamedProperty namedProperty) {
        byte[] bytes = namedProperty.getGuidWrapper().toBytes();
        stream.write(bytes, 0, bytes.length);
        bytes = BitConverter
                .getBytesUInt32(namedProperty.getKind() & 0xFFFFFFFFL);
        stream.write(bytes, 0, bytes.length);
        writeNamedPropertyId(stream, namedProperty);
    }

    private void writeNamedPropertyId(Stream stream,
            MapiNamedProperty namedProperty) {
        // Kind 0 writes a four-byte number; any other kind writes a string.
        if (namedProperty.getKind() == 0) {
            writeNumericNameId(stream, namedProperty);
        } else {
            writeStringNameId(stream, namedProperty);
        }
    }

    /**
     * The number written is StringFormatter.computeHash of the name id with 0x0203, as a UInt32.
     */
    private void writeNumericNameId(Stream stream,
            MapiNamedProperty namedProperty) {
        byte[] bytes = BitConverter.getBytesUInt32(
                StringFormatter.computeHash(namedProperty.getNameId(), 0x0203));
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes a UInt32 byte length, the encoded bytes, then two zero bytes when the length is not a
     * multiple of 4. For an even length the remainder is 0 or 2, so two bytes realign it: 6 bytes
     * become 8.
     */
    private void writeStringNameId(Stream stream,
            MapiNamedProperty namedProperty) {
        byte[] bytes = TextEncoding.getUnicode().encode(
                namedProperty.getNameId());
        byte[] buff = BitConverter.getBytesUInt32(bytes.length & 0xFFFFFFFFL);
        stream.write(buff, 0, buff.length);
        stream.write(bytes, 0, bytes.length);
        if (bytes.length % 4 != 0) {
            bytes = new byte[]{0, 0};
            stream.write(bytes, 0, bytes.length);
        }
    }

    /**
     * Writes the value according to its data type. Type 10 writes no value at all. Any type not
     * listed throws ArgumentOutOfRangeException, which stops the whole recipient block.
     */
    private void writePropertyValue(Stream stream, MapiProperty property) {
        switch (property.getDataType()) {
        case 2:
            writeInt16(stream, property.getShort());
            break;
        case 3:
            writeInt32(stream, property.getInt32());
            break;
        case 4:
            writeSingle(stream, property.getFloat());
            break;
        case 5:
            writeDouble(stream, property.getDouble());
            break;
        case 10:
            break;
        case 11:
            writeBoolean(stream, property.getBoolean());
            break;
        case 20:
            writeInt64(stream, property.getLong());
            break;
        case 30: {
            // A single string is written as a one-element list, so a count of 1 precedes it.
            List<String> stringRecords = new List<String>(Array.toGenericList(
                    new String[]{property.getString()}));
            writeStringList(stream, TextEncoding.getAnsi(), stringRecords);
            break;
        }
        case 31: {
            List<String> unicodeRecords = new List<String>(Array.toGenericList(
                    new String[]{property.getString()}));
            writeStringList(stream, TextEncoding.getUnicode(), unicodeRecords);
            break;
        }
        case 64:
            // Dates are written as an Int64 file time.
            writeInt64(stream, property.toDateTime().toFileTime());
            break;
        case 72:
            // The GUID is rebuilt from the raw data, converted with toWireFormat, and written
            // through writeBytes.
            writeBytes(stream,
                    new Guid(property.getData()).toWireFormat());
            break;
        case 258: {
            List<byte[]> binaryContainers = new List<byte[]>();
            binaryContainers.addItem(property.getData());
            writeBinaryList(stream, binaryContainers);
            break;
        }
        // The data is read as consecutive Int16 values; an odd trailing byte is ignored, so 5
        // bytes give 2 values. Null data gives an empty list, which still writes a count of 0.
        case 4098: {
            List<Short> int16Values = new List<Short>();
            if (property.getData() != null) {
                int count = property.getData().length / 2;
                for (int index = 0; index < count; index++) {
                    int16Values.addItem(BitConverter.toInt16(
                            property.getData(), index * 2));
                }
            }
            writeInt16List(stream, int16Values);
            break;
        }
        // Multi-value strings and binaries are copied from the property's entries into a list and
        // written in the same layout as the single-value cases.
        case 4126: {
            List<String> strings = new List<String>();
            Iterator iterator = property.getMVEntries().iterator();
            while (iterator.hasNext()) {
                strings.addItem((String) iterator.next());
            }
            writeStringList(stream, TextEncoding.getAnsi(), strings);
            break;
        }
        case 4127: {
            List<String> unicodeStrings = new List<String>();
            Iterator iterator = property.getMVEntries().iterator();
            while (iterator.hasNext()) {
                unicodeStrings.addItem((String) iterator.next());
            }
            writeStringList(stream, TextEncoding.getUnicode(), unicodeStrings);
            break;
        }
        case 4354: {
            List<byte[]> binaryContainers = new List<byte[]>();
            Iterator iterator = property.getMVEntries().iterator();
            while (iterator.hasNext()) {
                binaryContainers.addItem((byte[]) iterator.next());
            }
            writeBinaryList(stream, binaryContainers);
            break;
        }
        default:
            throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Writes an Int32 entry count. Each entry is an Int32 length, the bytes, then zero bytes up to
     * the next multiple of 4. Padding starts at the length mod 4 and counts up to 4, so 5 bytes
     * get 3 zeros and 6 bytes get 2.
     */
    private void writeBinaryList(Stream stream,
            List<byte[]> binaryContainers) {
        byte[] buff = BitConverter
                .getBytesInt32(binaryContainers.size());
        stream.write(buff, 0, buff.length);
        for (byte[] binvalues : binaryContainers) {
            buff = BitConverter.getBytesInt32(binvalues.length);
            stream.write(buff, 0, buff.length);
            stream.write(binvalues, 0, binvalues.length);
            int padding = binvalues.length % 4;
            while ((padding != 0) && (padding < 4)) {
                stream.writeByte((byte) 0);
                padding = padding + 1;
            }
        }
    }

    /**
     * Same layout as writeBinaryList, with each string encoded first. A null string is encoded as
     * an empty one, and no terminator is added.
     */
    private void writeStringList(Stream stream,
            TextEncoding currentEncoding, List<String> strings) {
        byte[] buff = BitConverter.getBytesInt32(strings.size());
        stream.write(buff, 0, buff.length);
        for (String strValues : strings) {
            byte[] encodedBytes = null;
            String tmpStr = StringHelper.EMPTY;
            encodedBytes = currentEncoding.encode(
                    (strValues == null) ? tmpStr : strValues);
            buff = BitConverter.getBytesInt32(encodedBytes.length);
            stream.write(buff, 0, buff.length);
            stream.write(encodedBytes, 0, encodedBytes.length);
            int padding = encodedBytes.length % 4;

            while ((padding != 0) && (padding < 4)) {
                stream.writeByte((byte) 0);
                padding = padding + 1;
            }
        }
    }

    /**
     * Writes the GUID in its toBytes form.
     */
    private void writeBytes(Stream stream, Guid guid) {
        byte[] guidBytes = guid.toBytes();
        stream.write(guidBytes, 0, guidBytes.length);
    }

    /**
     * An Int16 followed by two zero bytes, filling 4 bytes.
     */
    private void writeInt16(Stream stream, short value) {
        byte[] bytes = BitConverter.getBytesInt16(value);
        stream.write(bytes, 0, bytes.length);
        bytes = new byte[]{0, 0};
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * Four bytes with no padding, since the value already fills a 4-byte slot.
     */
    private void writeInt32(Stream stream, int value) {
        byte[] bytes = BitConverter.getBytesInt32(value);
        stream.write(bytes, 0, bytes.length);

    }

    private void writeInt64(Stream stream, long value) {
        byte[] bytes = BitConverter.getBytesInt64(value);
        stream.write(bytes, 0, bytes.length);
    }

    private void writeDouble(Stream stream, double value) {
        byte[] bytes = BitConverter.getBytesDouble(value);
        stream.write(bytes, 0, bytes.length);
    }

    private void writeSingle(Stream stream, float value) {
        byte[] bytes = BitConverter.getBytesSingle(value);
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * The boolean bytes followed by three zero bytes.
     */
    private void writeBoolean(Stream stream, boolean value) {
        byte[] bytes = BitConverter.getBytesBoolean(value);
        stream.write(bytes, 0, bytes.length);
        bytes = new byte[]{0, 0, 0};
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * An Int32 count, then each value in 4 bytes through writeInt16.
     */
    private void writeInt16List(Stream stream, List<Short> values) {
        byte[] buff = BitConverter.getBytesInt32(values.size());
        stream.write(buff, 0, buff.length);
        for (Short value : values) {
            writeInt16(stream, value.shortValue());
        }
    }

    /**
     * Serializes the message properties as an Int32 count followed by the entries. Unnamed
     * properties with identifier below 32768 and non-empty data come first, then every named
     * property with non-empty data.
     */
    private byte[] serializeMessageProperties(MapiMessage message) {
        byte[] messageBytes = null;
        int count = 0;
        for (MapiProperty property : (IGenericCollection<MapiProperty>) message
                .getProperties().getValues()) {
            // HTML and plain bodies are left out when a compressed RTF body exists
            if (property.getIdentifier() < 32768L
                    && property.getData() != null
                    && property.getData().length != 0
                    && (property.getTag() != 269680898L
                    && property.getTag() != 268435487L
                    && property.getTag() != 268435486L
                    || !message.getProperties().containsKey(269025538L))) {
                // The compressed RTF is decompressed and compressed again before writing. When the
                // property carries raw data, the decompressed form of that data replaces any
                // BinaryValue content.
                if (property.getTag() == 269025538L) {
                    byte[] tmpRtfCompBinData = null;
                    MapiProperty rtfProperty = message.getProperties()
                            .get_Item(269025538L);
                    BinaryValue binValue =
                            ObjectConverter.tryCast(rtfProperty, BinaryValue.class);
                    if (!(binValue == null) && !(binValue.getValue() == null)) {
                        tmpRtfCompBinData = binValue.getValue();
                    }
                    if (!(rtfProperty == null) &&
                            !(rtfProperty.getData() == null)) {
                        tmpRtfCompBinData =
                                new RtfCompressor().decompress(
                                        rtfProperty.getData());
                    }
                    if (!(tmpRtfCompBinData == null)) {
                        byte[] compressed = new RtfCompressor()
                                .compress(
                                        tmpRtfCompBinData);
                        MapiProperty tmp = new MapiProperty(
                                property.getTag());
                        tmp.setData(compressed);
                        messageBytes = ByteArrays
                                .concat(messageBytes,
                                        serializeAttribute(tmp, message));
                    }
                } else {
                    messageBytes = ByteArrays.concat(messageBytes,
                            serializeAttribute(property, message));
                }
                count++;
            }
        }
        Iterator iterator = message.getNamedProperties().getValues().iterator();
        while (iterator.hasNext()) {
            MapiNamedProperty namedProperty =
                    (MapiNamedProperty) (MapiProperty) iterator.next();
            if (!(
                    (namedProperty.getData() == null) ||
                            (namedProperty.getData().length == 0))) {
                messageBytes = ByteArrays.concat(messageBytes,
                        serializeAttribute(namedProperty, message));
                count++;
            }
        }

        return ByteArrays.concat(BitConverter.getBytesInt32(count),
                messageBytes);
    }

    /**
     * Converts the bytes to text with BitConverter.toString and then applies a replace to the
     * result.
     */
    private String bytesToString(byte[] bytes) {
        return StringHelper.replace(BitConverter.toString(bytes), "",
                StringHelper.EMPTY);
    }

    /**
     * ANSI bytes of the string plus one terminating zero character. fillAttachments and
     * createMessage strip that terminator when reading.
     */
    private byte[] stringToBytes(String str) {
        return TextEncoding.getAnsi().encode(
                StringHelper.concatObjects(
                        new Object[]{str, Character.valueOf('\0')}));
    }

    /**
     * Fourteen bytes holding seven Int16 fields: year, month, day, hour, minute, second and day of
     * week, at offsets 0, 2, 4, 6, 8, 10 and 12. A date on the tenth of a month puts 10 in bytes 4
     * and 5.
     */
    private byte[] toFileTimeBytes(DateTime date) {
        byte[] componentArray = new byte[14];
        Array.boxing(BitConverter.getBytesInt16((short) date.getYear()))
                .copyTo(Array.boxing(componentArray), 0);
        Array.boxing(BitConverter.getBytesInt16((short) date.getMonth()))
                .copyTo(Array.boxing(componentArray), 2);
        Array.boxing(BitConverter.getBytesInt16((short) date.getDay()))
                .copyTo(Array.boxing(componentArray), 4);
        Array.boxing(BitConverter.getBytesInt16((short) date.getHour()))
                .copyTo(Array.boxing(componentArray), 6);
        Array.boxing(BitConverter.getBytesInt16((short) date.getMinute()))
                .copyTo(Array.boxing(componentArray), 8);
        Array.boxing(BitConverter.getBytesInt16((short) date.getSecond()))
                .copyTo(Array.boxing(componentArray), 10);
        Array.boxing(BitConverter.getBytesInt16((short) date.getDayOfWeek()))
                .copyTo(Array.boxing(componentArray), 12);
        return componentArray;
    }

    /**
     * Resets both lists and lets the header find the signature and read the header and trailer
     * records. It then sets codec from the trailer's first four bytes, read as an Int32 code page,
     * and reads records until readByte returns -1. With no signature in the first 100 bytes it
     * throws InvalidOperationException, and a null stream throws ArgumentNullException.
     */
    private void load(Stream stream, boolean resetPosition) {
        if (stream == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        elements = new List<ChecksumRecord>();
        attachments = new List<TnefAttributeList>();
        BinaryReader reader = new BinaryReader(stream);
        stream.getPosition();
        if (header.read2(reader, resetPosition)) {
            // the header trailer holds the code page of the string attributes
            codec = EncodingHelper.getEncodingByCodePage(BitConverter.toInt32(
                    header.getTrailer().getData(), 0));
            while (reader.readByte() != -1) {
                addElement(new ChecksumRecord(reader));
            }
            return;
        }
        throw new InvalidOperationException(
                StringDecoder.decode(new byte[]{}));
    }

    /**
     * Holds the header and trailer records that follow the signature. load, createMessage and
     * updateAttachments read the trailer's first four bytes as a code page.
     */
    private static class TnefHeader {
        private ChecksumRecord header;

        private ChecksumRecord trailer;

        final ChecksumRecord getTrailer() {
            return trailer;
        }

        /**
         * With wrap set, scanning starts from the stream start. After the signature is found, the
         * reader is aligned and the two records are read in order, header then trailer.
         */
        public final boolean read2(BinaryReader reader, boolean wrap) {
            if (wrap) {
                reader.getStream().seek(0L, 0);
            }
            if (!(hasSignature(reader))) {
                return false;
            }
            reader.align();
            header = new ChecksumRecord(reader);
            trailer = new ChecksumRecord(reader);
            return true;
        }

        /**
         * Tries each byte offset from 0 to 99 for the Int32 0x223E9F78; a match leaves the stream
         * just after it. Reaching the end of the stream, or offset 100, without a match returns
         * false.
         */
        private static boolean hasSignature(BinaryReader reader) {
            for (int i = 0; i < 100; i++) {
                reader.getStream().setPosition(i);
                if (reader.getStream().getPosition()
                        == reader.getStream().getLength()) {
                    return false;
                }
                if (reader.readInt32() == 0x223E9F78) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Always starts at offset 0 with the signature and a reserved value. The two records are
         * written only when both exist, so a header made by the default constructor adds nothing
         * more.
         */
        public final void write2(MessageStreamWriter writer) {
            writer.seek(0, 0);
            writer.writeInt32(0x223E9F78);
            writer.writeReserved(0);
            if (!(header == null) && !(trailer == null)) {
                header.writeTo(writer);
                trailer.writeTo(writer);
            }
        }

        /**
         * Header record 561158 holding Int32 65536, and trailer 430087 holding Int32 65001, which
         * load reads back as the code page.
         */
        public static TnefHeader createDefault() {
            TnefHeader header = new TnefHeader();
            header.header = new ChecksumRecord(561158, 1,
                    BitConverter.getBytesInt32(65536));
            header.trailer = new ChecksumRecord(430087, 1,
                    BitConverter.getBytesInt32(65001));
            return header;
        }
    }

    /**
     * Starts with no records; load and createDefault fill it.
     */
    private TnefHeader header = new TnefHeader();

    /**
     * Encoding for string data, set only by load from the trailer. It is null for documents built
     * from a MapiMessage or MapiAttachment, and updateAttachments then falls back to other
     * encodings.
     */
    private TextEncoding codec;

    /**
     * The media type isTnef compares against.
     */
    public static final String EMPTY = StringDecoder.decode(new byte[]{});

    /**
     * Fixed strings looked up by index. fillAttachments matches lowercased compound-file entry
     * names against indices 0 to 4, and toCharsetName matches message classes against indices 5 to
     * 12.
     */
    private static final LookupTable charsetMap = new LookupTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "",
            "",
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
