/*
 * Models one message attachment as a container of numeric-tagged properties. Each package-private
 * constructor calls initDefaults or initProperties, then records names and one kind of payload:
 * bytes, a stream, a serialized embedded message, or nothing for a reference or embedded-item
 * attachment. The payload goes out through writeContent, which the file, stream, memory and
 * toMessage paths all share, while TnefDocument handles TNEF reading and writing. The shared state
 * is parentItem and namedPropertyMappingStorage. parentItem supplies the code page, fallback
 * property lookups and the named-property mapping, and a non-null namedPropertyMappingStorage
 * takes precedence over the parent's mapping.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ArrayCopy;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamActions;
import com.aspose.email.internal.files.FileOpener;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Represents Outlook Attachment.
 * 
 * <p>MapiAttachment can save attachment in Microsoft Outlook's "rtf-compressed" format (TNEF) and
 * save attachment&#39;s content to stream. It can also save message content (MSG file) in a
 * stream, if attachment is .msg file.</p>
 */
public class MapiAttachment extends MapiPropertyContainer {
    /**
     * Cached long name. setFileNames and setProperty (for tag 923205662L or 923205663L) update it,
     * and getLongFileName returns it when getNameLength gives 0.
     */
    private String longFileName;
    /**
     * Owning item, or null for a standalone attachment. When null, isInline returns false,
     * getProperty has no fallback, getNameLength returns 0 and getNamedProperties returns an empty
     * collection.
     */
    private MapiMessageItemBase parentItem;
    /**
     * When non-null, getNamedProperties, resolveNamedProperty and writeOutlookMessage use this
     * mapping ahead of parentItem's.
     */
    protected MapiNamedPropertyMappingStorage namedPropertyMappingStorage;

    /**
     * Leaves the property collection empty; copy uses it directly and every other constructor
     * calls it first.
     */
    MapiAttachment() {

    }

    /**
     * Same as the media-type overload with no media type, so no MIME property is added.
     */
    MapiAttachment(String itemId, String attachName, byte[] attachData, int count) {
        this(itemId, attachName, attachData, null, count);
    }

    /**
     * Builds a byte attachment with format 1, dates stamped and code page 0, then adds the item id
     * and, for a non-empty mediaType, a string property.
     */
    MapiAttachment(String itemId, String attachName, byte[] attachData,
            String mediaType, int count) {
        this(attachName, attachData, count, 1,
                false, 0);
        setItemId(itemId);
        if (!StringHelper.isNullOrEmpty(mediaType)) {
            // 923664414L + 1 is 923664415, one above the tag that getMimeTag reads.
            MapiProperty mp = MapiProperty.createMapiPropertyFromBytes(
                    923664414L + 1, TextEncoding.getPropertyEncoding().getBytes(
                    mediaType));
            setProperty(mp);
        }

        // The size property is rewritten after the extra properties are added. initFromBytes has
        // already set 236978179L, so containsKey is true and the value becomes the current total
        // size, with no extra 4.
        setPropertyLong(236978179L, 
                getProperties().containsKey(236978179L)
                    ? getPropertiesSize() : getPropertiesSize() + 4);
    }

    MapiAttachment(String attachName, byte[] attachData, int count, int format,
            boolean preserveDates, int codePage) {
        this();
        // The code page is stored before any property is set. count, format and preserveDates are
        // passed on as initFromBytes' attachMethod, subjectEncoding and hasPathSeparator.
        this.cachedCodePage = codePage;
        initFromBytes(attachName, attachData, count, format, preserveDates);
    }

    MapiAttachment(String attachName, Stream attachData, int count, int format,
            boolean preserveDates, int codePage) {
        this();
        this.cachedCodePage = codePage;
        // Same as the byte overload, but initFromStream keeps the content as a stream property.
        initFromStream(attachName, attachData, count, format, preserveDates);
    }

    MapiAttachment(String attachName, MapiMessageItemBase attachMsg, int count,
            int format, boolean preserveDates, int codePage) {
        this();
        // The field is assigned directly instead of through setParentItem, so cachedCodePage comes
        // from the codePage argument and not from the item. No content property is stored.
        this.parentItem = attachMsg;
        this.cachedCodePage = codePage;
        initFromName(attachName, count, format, preserveDates);
    }

    MapiAttachment(String attachName, String attachContentId, byte[] attachData,
            int count, int format, boolean preserveDates) {
        this();
        // Uses initProperties rather than initDefaults, so the content id becomes the 923926558L
        // string that getSafeName reads. cachedCodePage is not set here.
        initFromContentId(attachName, attachContentId, attachData, count, format,
                preserveDates);
    }

    MapiAttachment(String attachName, MapiMessage attachMsg, int count, int format,
            boolean preserveDates) {
        this();
        // The message must be non-null. Its code page is inherited, and longFileName is set before
        // initFromMessage runs.
        Preconditions.requireNonNull(attachMsg, StringDecoder.decode(new byte[]{}));

        this.longFileName = attachName;
        this.cachedCodePage = attachMsg.cachedCodePage;

        initFromMessage(attachName, attachMsg, count, format, preserveDates);
    }

    MapiAttachment(ReferenceAttachment refAttach, int codePage, int count, int format,
            boolean preserveDates) {
        this();
        // Only the reference's name is used. No content is stored, and 923074563L is set to 7,
        // where the byte and stream paths set 1 and the message path sets 5.
        Preconditions.requireNonNull(refAttach, StringDecoder.decode(new byte[]{}));
        this.cachedCodePage = codePage;
        initDefaults(count, format, preserveDates);
        setNames(refAttach.getName(), count, format);

        setPropertyLong(268304387L, 7L);
        setPropertyLong(923074563L, 7L);
    }

    /**
     * Gets the item id (object URI) of the attachment.
     * 
     * @return String
     */
    public String getItemId() {
        MapiProperty prop = getProperty(KnownPropertyList.OBJECT_URI);
        // Returns null when the property is absent.
        return prop != null ? prop.getString() : null;
    }

    final void setItemId(String value) {
        setProperty(KnownPropertyList.OBJECT_URI, value);
    }

    /**
     * Indicates if attached file is inline.
     * 
     * @return boolean
     */
    public boolean isInline() {
        // A standalone attachment is never inline; otherwise the test is delegated to
        // AttachmentUtils with the parent.
        if (parentItem == null) {
            return false;
        } else {
            return AttachmentUtils.isInlineAttachment(this, parentItem);
        }
    }

    /**
     * Determines whether the attachment is reference .
     * 
     * @return boolean
     */
    public final boolean isReference() {
        MapiProperty methodBag = getProperty(KnownPropertyList.ATTACH_METHOD);
        // True only when the method property is present and its value is 2, 4 or 7; any other
        // value, or no property, gives false.
        if (methodBag != null) {
            long method = methodBag.getLong();
            return method == 2L ||
                    method == 4L ||
                    method == 7L;
        }
        return false;
    }

    /**
     * Gets the extension.
     * 
     * @return String
     */
    public final String getExtension() {
        // setFileNames fills this with a dot plus the last name segment, and initFromMessage may
        // also set it.
        return tryGetPropertyString(922943518L);
    }

    /**
     * Gets the property stream.
     * 
     * @return MapiPropertyStream
     */
    public final MapiPropertyStream getPropertyStream() {
        // Builds a new wrapper over the live property collection on each call.
        return new MapiAttachmentPropertyStream(getProperties());
    }

    /**
     * Gets the sub storages.
     * 
     * @return MapiPropertyCollection
     */
    public final MapiPropertyCollection getSubStorages() {
        return getFilteredProperties();
    }

    /**
     * Gets the name of the file.
     * 
     * @return String
     */
    public final String getFileName() {
        // getNameLength returns a positive value (from AttachmentUtils.getCodePage on the parent)
        // only when the parent cannot store Unicode and has property 1072758787L. That value is
        // then passed to tryGetPropertyString as its second argument.
        int i = getNameLength();
        if (i > 0) {
            return tryGetPropertyString(923009054L, i);
        }
        return tryGetPropertyString(923009054L);
    }

    /**
     * Gets the long file name of the attachment.
     */
    public final String getLongFileName() {
        // Reads the property only in the non-Unicode parent case; otherwise returns the cached
        // field, not the stored property.
        int i = getNameLength();
        if (i > 0) {
            return tryGetPropertyString(923205662L, i);
        }

        return longFileName;
    }

    final String getSafeName() {
        // Prefers the 923926558L string. If that is empty, it returns the long name with spaces
        // replaced by underscores, e.g. "my file.txt" becomes "my_file.txt". If both are empty,
        // res is returned as read.
        String res = tryGetPropertyString(923926558L);

        if (StringHelper.isNullOrEmpty(res) && !StringHelper.isNullOrEmpty(getLongFileName())) {
            res = StringHelper.replace(getLongFileName(), " ", "_");
        }

        return res;
    }

    /**
     * Gets the display name of an attachment.
     * 
     * <p>To set Display name use <see cref="Aspose.MapiAttachment.setDisplayName"/></p>
     */
    public final String getDisplayName() {
        int i = getNameLength();
        if (i > 0) {
            return tryGetPropertyString(805371934L, i);
        }

        return tryGetPropertyString(805371934L);
    }

    /**
     * Sets the display name of an attachment.
     * 
     * @param value String
     */
    public final void setDisplayName(String value) {

        // Stored as Unicode only when isStoreUnicodeOk allows it.
        setStringAsUnicode(805371934L, value, isStoreUnicodeOk());
    }

    /**
     * Gets Mime Tag.
     * 
     * @return String
     */
    public final String getMimeTag() {
        return tryGetPropertyString(923664414L);
    }

    /**
     * Gets attachment data as byte array.
     * 
     * @return byte[]
     */
    public final byte[] getBinaryData() {
        // Byte content lives under 922812674L; writeContent treats a null result as having no byte
        // content.
        return getPropertyBytes(922812674L);
    }

    /**
     * Sets attachment data as byte array.
     * 
     * @param value byte[]
     */
    public final void setBinaryData(byte[] value) {
        // Null is rejected; an empty array is accepted and stored.
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        setPropertyBytes(922812674L, value);
    }

    /**
     * Gets the attachment properties as a storage of named streams.
     * 
     * @return Object
     */
    public final Object getContent() {
        // Builds one stream per property that has a value, named from its tag. Multi-valued binary
        // properties get an index stream plus one stream per value. The attachment's own property
        // stream is added as the final item.
        PropertyStorage result = new PropertyStorage();

        for (MapiProperty prop : (IGenericCollection<MapiProperty>) getProperties()
                .getValues()) {
            if (!prop.hasValue()) {
                continue;
            }

            String streamName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ Long.valueOf(prop.getTag()) });

            // The low 16 bits of the tag select the case; 4354 is 0x1102, the type the inline
            // comment below describes.
            switch ((int)(prop.getTag() & 0x0000FFFFL)) {
                case 4354:
                    // multi-valued binary: an 8-byte length entry per value plus one stream per value
                    MemoryStream memoryStream = new MemoryStream();
                    try {
                        int index = 0;
                        for (Object value : prop.getMVEntries()) {
                            // Values that do not convert to byte[] are skipped without an index
                            // entry. index counts only stored values, so the suffixed stream names
                            // stay contiguous from 0.
                            byte[] data = ObjectConverter.convert(value, byte[].class);
                            if (data != null) {
                                byte[] header = new byte[8];
                                ArrayCopy.copy(Array.boxing(BitConverter.getBytesInt32(data.length)), 0, Array.boxing(header), 0, 4);
                                // One 8-byte entry per stored value goes to memoryStream; three
                                // stored values make a 24-byte index stream.
                                memoryStream.write(header, 0, 8);
                                result.addStream(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ streamName, Integer.valueOf(index) }), new MemoryStream(data));
                                index++;
                            }
                        }

                        // The index stream is added after the per-value streams, and is built from
                        // toArray rather than from memoryStream itself, which the finally block
                        // disposes.
                        result.addStream(streamName, new MemoryStream(memoryStream.toArray()));
                    }
                    finally {
                        if (memoryStream != null)
                            memoryStream.dispose();
                    }
                    break;
                default:
                    // A StreamProperty contributes its own stream; any other property is wrapped
                    // in a new MemoryStream over getData.
                    if (prop instanceof StreamProperty) {
                        result.addStream(streamName, ((StreamProperty)prop).getStream());
                    } else {
                        result.addStream(streamName, new MemoryStream(prop.getData()));
                    }
                    break;
            }
        }

        MapiPropertyStream pstream = new MapiAttachmentPropertyStream(getProperties());

        result.addItem(pstream.getName(), pstream.getContent());

        return result;
    }

    /**
     * Gets MapiObjectProperty that contains MapiMessage.
     * 
     * @return MapiObjectProperty
     */
    public final MapiObjectProperty getObjectData() {
        // Null when 922812429L is absent or does not convert to MapiObjectProperty.
        MapiObjectProperty message_data = ObjectConverter.convert(properties.get_Item(922812429L), MapiObjectProperty.class);
        if (message_data == null) {
            return null;
        } else {
            return message_data;
        }
    }

    final MapiObjectProperty getRequiredObjectData() {
        // Unlike getObjectData, this fails through Preconditions when the object property is
        // missing. writeContent calls it only after getObjectData returned non-null.
        MapiObjectProperty message_data = ObjectConverter.convert(properties.get_Item(922812429L), MapiObjectProperty.class);
        Preconditions.requireNonNull(message_data, StringDecoder.decode(new byte[]{}));

        return message_data;
    }

    final void setNamedPropertyMappingStorage(MapiNamedPropertyMappingStorage storage) {
        namedPropertyMappingStorage = storage;
    }

    /**
     * Get named properties of attachment.
     * 
     * @return MapiPropertyCollection
     */
    public final MapiPropertyCollection getNamedProperties() {
        if (namedPropertyMappingStorage != null) {
            // The precedence is the explicit storage, then the parent's mapping, then an empty
            // collection.
            return properties.mapNamedProperties(namedPropertyMappingStorage);
        }

        return parentItem != null ? properties.mapNamedProperties(parentItem.getNamedPropertyMapping()) : new MapiPropertyCollection();
    }

    final boolean hasFlag() {
        // False when the property is absent; otherwise its boolean value.
        MapiProperty prop = properties.get_Item(2147352587L);
        if (prop == null) {
            return false;
        }

        return prop.getBoolean();
    }

    /**
     * Loads attachment from rtf-compressed stream (tnef).
     * 
     * @param fileName String
     * @return MapiAttachment
     */
    public static MapiAttachment loadFromTnef(String fileName) {
        // Null and empty names are both rejected. The file is disposed in finally, even when
        // parsing throws.
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        FileStream fs = FileOpener.openRead(fileName);
        try

        {
            MapiAttachment result = loadFromStream(fs);

            if (LicenseManager.isActivated()) {
                // Stream usage is reported after a successful load. loadFromStream has already
                // reported a single use.
                Metered.reportStreamUsage(fs);
            }

            return result;
        }
        finally {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     * Loads attachment from rtf-compressed stream (tnef).
     * 
     * @param stream InputStream
     * @return MapiAttachment
     */
    public static MapiAttachment loadFromTnef(InputStream stream) {
        // Adapts the Java stream and goes through the same metered loadFromStream path.
        return loadFromStream(Stream.fromJava(stream));
    }

    static MapiAttachment loadFromStream(Stream rtfStream) {
        // A single use is reported before parsing, so it is counted even if TnefDocument fails.
        if (LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }

        TnefDocument document = new TnefDocument(rtfStream);
        return document.toMapiAttachment();
    }

    /**
     * Writes attachment to rtf-compressed stream (tnef).
     * 
     * @return void
     * @param filename String
     */
    public final void saveToTnef(String filename) {
        // Only null is rejected here; an empty name goes on to FileOpener.create.
        if (filename == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        FileStream fs = FileOpener.create(filename);
        try

        {
            writeTnef(fs);

            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(fs);
            }
        }
        finally {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     * Writes attachment to rtf-compressed stream (tnef).
     * 
     * @return void
     * @param stream OutputStream
     */
    public final void saveToTnef(OutputStream stream) {
        // StreamActions adapts the OutputStream to a Stream and calls accept with it.
        StreamActions.execute(new StreamAction(stream) {
            @Override
            public void accept(Stream stream) {
                writeTnefMetered(stream);
            }
        });
    }

    /**
     * Used by the OutputStream path. The file path calls writeTnef directly and reports stream
     * usage instead.
     */
    void writeTnefMetered(Stream rtfStream) {
        if (LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }

        writeTnef(rtfStream);
    }

    final void writeTnef(Stream rtfStream) {

        // TnefDocument is built from this attachment's state at the time of the call.
        TnefDocument document = new TnefDocument(this);
        document.writeTo(rtfStream);
    }

    /**
     * Writes attachment to file.
     * 
     * @return void
     * @param filename String
     */
    public final void save(String filename) {
        // Only null is rejected. The payload is written by writeContent, and the file is disposed
        // even on failure.
        if (filename == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        FileStream fs = FileOpener.create(filename);
        try

        {
            writeContent(fs);

            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(fs);
            }
        }
        finally {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     * Writes attachment to stream.
     * 
     * @return void
     * @param stream OutputStream
     */
    public final void save(OutputStream stream) {
        // Same adapter pattern as saveToTnef(OutputStream), with writeContentMetered as the
        // callback.
        StreamActions.execute(new StreamAction(stream) {
            @Override
            public void accept(Stream stream) {
                writeContentMetered(stream);
            }
        });
    }

    void writeContentMetered(Stream outStream) {
        if (LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }

        writeContent(outStream);
    }

    /**
     * Tries payload kinds in a fixed order: a ParentHolder under 922812674L, then plain bytes,
     * then the embedded object property. It throws InvalidOperationException when none of them is
     * present.
     */
    final void writeContent(Stream stream) {
        int firstKey = 3;
        int secondKey = 5;
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        MapiProperty propertyBinary = properties.get_Item(922812674L);

        // This check must come before getBinaryData, because both read tag 922812674L.
        if (propertyBinary instanceof ParentHolder) {
            ((ParentHolder)propertyBinary).getParent().copyTo(stream);
        } else if (getBinaryData() != null) {
            // data with a recognized header: skip its first 128 bytes
            if (TextCodec.isValidHeader(getBinaryData())) {
                // When TextCodec accepts the header, the first 128 bytes are skipped; 1000 bytes
                // of data write 872 bytes starting at offset 128.
                stream.write(getBinaryData(), 128, getBinaryData().length - 128);
            } else {
                stream.write(getBinaryData(), 0, getBinaryData().length);
            }
        } else if (getObjectData() != null && getRequiredObjectData().getData() != null) {
            // Sub-property 3 is checked before 5. Each is written only when present and its name
            // matches the decoded string; otherwise the method falls through to the message or
            // raw-data branches.
            if (getRequiredObjectData().getProperties().containsKey(3L) &&
                    StringDecoder.decode(new byte[]{}).equals(getRequiredObjectData().getProperties().get_Item(3L).getName())) {
                stream.write(getRequiredObjectData().getProperties().get_Item(3L).getData(), 0, getRequiredObjectData().getProperties().get_Item(3L).getData().length);
            } else if (getRequiredObjectData().getProperties().containsKey(5L) &&
                    StringDecoder.decode(new byte[]{}).equals(getRequiredObjectData().getProperties().get_Item(5L).getName())) {
                stream.write(getRequiredObjectData().getProperties().get_Item(5L).getData(), 0, getRequiredObjectData().getProperties().get_Item(5L).getData().length);
            } else if (getRequiredObjectData().isOutlookMessage()) {
                // parentItem supplies the named-property mapping when namedPropertyMappingStorage
                // is null.
                writeOutlookMessage(parentItem, stream);
            } else {
                stream.write(getRequiredObjectData().getData(), 0, getRequiredObjectData().getData().length);
            }
        } else {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Sets the specified MapiProperty to the Attachment.
     * 
     * @param value MapiProperty
     * @return void
     */
    @Override
    public void setProperty(MapiProperty value) {
        // After storing, either long-name tag refreshes the cache, and the refresh always reads
        // 923205662L.
        super.setProperty(value);

        if (value.getTag() == 923205662L ||
                value.getTag() == 923205663L) {
            longFileName = tryGetPropertyString(923205662L);
        }
    }

    /**
     * Removes the property with the specified MessagePropertyTag tag from the attachment.
     * 
     * @return void
     * @param tag long
     */
    public final void removeProperty(long tag) {
        // Removes from the collection only; the cached longFileName is left as it is.
        getProperties().remove(tag);
    }

    @Override
    public MapiPropertyWriter createMapiNode(String key) {
        return SingletonNodeFactory.getInstance().createNode(key);
    }

    final void setParentItem(MapiMessageItemBase parentItem) {
        // A non-null parent also replaces cachedCodePage with its code page; null leaves
        // cachedCodePage unchanged.
        this.parentItem = parentItem;
        if (this.parentItem != null) {
            cachedCodePage = this.parentItem.getCodePage();
        }
    }

    private void writeOutlookMessage(MapiMessageItemBase attachedItem, Stream outStream) {
        // Rebuilds a MapiMessage from the object property and gives it a named-property mapping
        // before writing. With no storage and no attachedItem, or with no message, an exception is
        // built, and it is thrown unless shouldIgnore says to skip it.
        MapiMessage message = MapiMessage.fromObjectProperty(getObjectData(), (Object) null);

        if (message != null) {
            boolean isValueInvalid = false;

            if (namedPropertyMappingStorage != null) {
                message.setNamedPropertyMapping(namedPropertyMappingStorage);
            } else {
                if (attachedItem == null) {
                    AsposeException ex = new AsposeArgumentNullException("Parameter '{0}' can not be null", StringDecoder.decode(new byte[]{}));
                    ex.setContext(StringDecoder.decode(new byte[]{}));
                    if (!ex.shouldIgnore(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}))) {
                        throw ex;
                    }
                    // In the ignored case nothing at all is written to outStream.
                    isValueInvalid = true;
                } else {
                    message.setNamedPropertyMapping(attachedItem.getNamedPropertyMapping());
                }
            }

            if (!isValueInvalid) {
                message.writeDefaultMsg(outStream);
            }
        }
        else {
            AsposeException ex = new AsposeArgumentNullException("Parameter '{0}' can not be null", StringDecoder.decode(new byte[]{}));
            ex.setContext(StringDecoder.decode(new byte[]{}));
            if (!ex.shouldIgnore(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}))) {
                throw ex;
            }
        }
    }

    /**
     * Defaults come first, then names, then the method-type longs and the content. The size is
     * computed last so that it counts all of them; with 236978179L absent and a total of T, it
     * stores T + 4.
     */
    private void initFromBytes(String fileName, byte[] content, int attachMethod, int subjectEncoding, boolean hasPathSeparator) {
        initDefaults(attachMethod, subjectEncoding, hasPathSeparator);
        setNames(fileName, attachMethod, subjectEncoding);

        setPropertyLong(268304387L, 7L);
        setPropertyLong(923074563L, 1L);
        setPropertyBytes(922812674L, content);
        setPropertyLong(236978179L, 
                getProperties().containsKey(236978179L)
                    ? getPropertiesSize() : getPropertiesSize() + 4);
    }

    /**
     * Same sequence as initFromBytes, except the content is stored as a stream property.
     */
    private void initFromStream(String fileName, Stream content, int attachMethod, int subjectEncoding, boolean hasPathSeparator) {
        initDefaults(attachMethod, subjectEncoding, hasPathSeparator);
        setNames(fileName, attachMethod, subjectEncoding);

        setPropertyLong(268304387L, 7L);
        setPropertyLong(923074563L, 1L);
        setPropertyStream(922812674L, content);
        setPropertyLong(236978179L, 
                getProperties().containsKey(236978179L)
                    ? getPropertiesSize() : getPropertiesSize() + 4);
    }

    /**
     * Same sequence without any content property. Embedded-item attachments get their data from
     * parentItem instead.
     */
    private void initFromName(String attachMethodExtension, int recipEncoding, int subjectEncoding, boolean hasPathSeparator) {
        initDefaults(recipEncoding, subjectEncoding, hasPathSeparator);
        setNames(attachMethodExtension, recipEncoding, subjectEncoding);

        setPropertyLong(268304387L, 7L);
        setPropertyLong(923074563L, 1L);
        setPropertyLong(236978179L, 
                getProperties().containsKey(236978179L)
                    ? getPropertiesSize() : getPropertiesSize() + 4);
    }

    private void initFromContentId(String fileName, String attachMethodExtension, byte[] content, int attachMethod, int subjectEncoding, boolean hasPathSeparator) {
        // initProperties already writes the display name, the 923926558L string and the long name,
        // so setNames is not called.
        initProperties(fileName, attachMethodExtension, attachMethod, subjectEncoding, hasPathSeparator);

        setPropertyLong(268304387L, 7L);
        setPropertyLong(923074563L, 1L);
        setPropertyBytes(922812674L, content);
        setPropertyLong(236978179L, 
                getProperties().containsKey(236978179L)
                    ? getPropertiesSize() : getPropertiesSize() + 4);
    }

    /**
     * Total byte size as reported by the property collection; the init methods use it for
     * 236978179L.
     */
    final int getPropertiesSize() {
        return getProperties().getTotalSize();
    }

    private void initFromMessage(String name, MapiMessage message, int recipEncoding, int subjectEncoding, boolean hasPathSeparator) {
        initDefaults(recipEncoding, subjectEncoding, hasPathSeparator);

        setPropertyLong(268304387L, 7L);
        // The message path sets 5 here, where the byte and stream paths set 1.
        setPropertyLong(923074563L, 5L);

        if (name != null) {
            Object marker = null;
            // When the name ends with the decoded suffix, its last 4 characters are removed before
            // it is used as both the display name and the file name.
            if (StringHelper.endsWith(name, StringDecoder.decode(new byte[]{}))) {
                name = StringHelper.substring(name, 0, name.length() - 4);
                setStringWithFlag(922943518L, StringDecoder.decode(new byte[]{}), subjectEncoding);
            }

            setStringWithFlag(805371934L, name, subjectEncoding);
            setStringWithFlag(923009054L, name, subjectEncoding);
        }

        MemoryStream stream = new MemoryStream();
        message.writeDefaultMsg(stream);
        // Here the size property is the serialized message length, not getPropertiesSize.
        setProperty(MapiProperty.createMapiPropertyFromLong(236978179L, stream.getLength()));
        MapiObjectProperty objectProperty = new MapiObjectProperty(922812429L);
        objectProperty.setData(stream.toArray());

        // Named properties are copied only when the message's named-property collection contains
        // their tag; unnamed ones are always copied.
        for (MapiProperty prop : (IGenericCollection<MapiProperty>) message.getProperties().getValues()) {
            if (prop.isNamed() && !message.getNamedProperties().containsKey(prop.getTag())) {
                continue;
            }
            objectProperty.getProperties().add(prop.getTag(), prop);
        }
        objectProperty.setOleDocumentFormat(OleDocumentFormat.getMicrosoftOutlookMessage());

        setProperty(objectProperty);
    }

    /**
     * Differs from initDefaults in that it has no 924057603L property. It also sets the display
     * name, empty bytes under 922878210L, the optional 923926558L string and the long name.
     */
    private void initProperties(String fileName, String attachMethodExtension, int attachMethod, int subjectEncoding, boolean hasPathSeparator) {
        long PidTagAttachmentFlags = 2147090435L;
        long PidTagAttachmentHidden = 2147156032L;
        long PidTagAttachmentLinkId = 2147221568L;
        long PR_ATTACHMENT_CONTACTPHOTO = 2147287043L;
        // attachMethod is stored both as a long under 237043715L and as 4 little-endian bytes
        // under 267976962L.
        setPropertyLong(237043715L, attachMethod);
        setPropertyLong(267649027L, 2L);
        setPropertyLong(267845635L, 0L);
        setPropertyLong(923467779L, 4294967295L);

        setProperty(MapiProperty.createMapiPropertyFromLong(2147090435L, 0L, 0L));
        setProperty(MapiProperty.createMapiPropertyFromLong(2147287043L, 0L, 0L));
        setPropertyBytes(267976962L, AttachmentUtils.toLittleEndian4(attachMethod));
        setStringWithFlag(805371934L, fileName, subjectEncoding);
        setPropertyBytes(922878210L, new byte[0]);

        // The constructors pass preserveDates as hasPathSeparator, so true skips stamping these
        // four date properties with the current time.
        if (!hasPathSeparator) {
            setPropertyDateTime(805765184L, DateTime.getNow().Clone());
            setPropertyDateTime(805830720L, DateTime.getNow().Clone());
            setPropertyDateTime(2147156032L, DateTime.getNow().Clone());
            setPropertyDateTime(2147221568L, DateTime.getNow().Clone());
        }

        // 873267203L gets 265849 when subjectEncoding is 1 and 134777 for any other value.
        setPropertyLong(873267203L, subjectEncoding == 1 ? 265849 : 134777);
        if (!StringHelper.isNullOrEmpty(attachMethodExtension)) {
            setStringWithFlag(923926558L, attachMethodExtension, subjectEncoding);
        }

        if (!StringHelper.isNullOrEmpty(fileName)) {
            setStringWithFlag(923205662L, fileName, subjectEncoding);
        }
    }

    /**
     * Writes the common defaults shared by the bytes, stream, name, message and reference paths.
     * The date rule and the 873267203L rule are the same as in initProperties.
     */
    private void initDefaults(int attachMethod, int subjectEncoding, boolean hasPathSeparator) {
        long PR_DEFAULT_STORE = 924057603L;
        long PidTagAttachmentFlags = 2147090435L;
        long PidTagAttachmentHidden = 2147156032L;
        long PidTagAttachmentLinkId = 2147221568L;
        long PR_ATTACHMENT_CONTACTPHOTO = 2147287043L;
        setPropertyLong(237043715L, attachMethod);
        setPropertyLong(267649027L, 2L);
        setPropertyLong(267845635L, 0L);
        setPropertyLong(923467779L, 4294967295L);

        setProperty(MapiProperty.createMapiPropertyFromLong(924057603L, 0L, 6L));
        setProperty(MapiProperty.createMapiPropertyFromLong(2147090435L, 0L, 0L));
        setProperty(MapiProperty.createMapiPropertyFromLong(2147287043L, 0L, 0L));
        setPropertyBytes(267976962L, AttachmentUtils.toLittleEndian4(attachMethod));

        if (!hasPathSeparator) {
            setPropertyDateTime(805765184L, DateTime.getNow().Clone());
            setPropertyDateTime(805830720L, DateTime.getNow().Clone());
            setPropertyDateTime(2147156032L, DateTime.getNow().Clone());
            setPropertyDateTime(2147221568L, DateTime.getNow().Clone());
        }

        setPropertyLong(873267203L, subjectEncoding == 1 ? 265849 : 134777);
    }

    private void setNames(String fileName, int attachMethod, int subjectEncoding) {
        // The display name is set only for a non-null name that differs from the decoded string.
        if (fileName != null && !(StringDecoder.decode(new byte[]{})).equals(fileName)) {
            setStringWithFlag(805371934L, fileName, subjectEncoding);
        }

        if (fileName == null) {
            // A null name is replaced by a formatted default built from attachMethod + 1, so a
            // count of 0 is formatted with 1.
            fileName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ Integer.valueOf(attachMethod + 1) });
        }

        // A name equal to the decoded string sets both the short and long names to it and skips
        // setFileNames, so no extension is stored.
        if ((StringDecoder.decode(new byte[]{})).equals(fileName)) {
            setStringWithFlag(923009054L, StringDecoder.decode(new byte[]{}), subjectEncoding);
            setStringWithFlag(923205662L, StringDecoder.decode(new byte[]{}), subjectEncoding);
        } else {
            setFileNames(fileName, subjectEncoding);
        }
    }

    private void setFileNames(String fileName, int subjectEncoding) {
        String[] splitted = StringHelper.split(fileName, new char[]{});
        // The last segment is treated as the extension; a single segment means no separator was
        // found.
        String extension = splitted[splitted.length - 1];
        // short name is limited to 12 characters, keeping the extension where possible
        String shortName = fileName.length() > 12 ?
            (extension.length() > 0 && extension.length() < 12) ?
                StringHelper.concat(new String[]{StringHelper.substring(fileName, 0, 12 - extension.length() - 1), ".", extension})
                : StringHelper.substring(fileName, 0, 12) : fileName;
        longFileName = fileName;
        setStringWithFlag(923009054L, shortName, subjectEncoding);
        setStringWithFlag(923205662L, longFileName, subjectEncoding);

        // The extension property is written only when there are at least two segments and the last
        // one is non-empty.
        if (splitted.length > 1 && extension.length() > 0) {
            setStringWithFlag(922943518L, StringHelper.concat(new String[]{".", extension}), subjectEncoding);
        }
    }

    final MapiAttachment copy() {
        // The copy shares parentItem and takes longFileName and the properties.
        // namedPropertyMappingStorage and cachedCodePage are not carried over.
        MapiAttachment attach = new MapiAttachment();
        attach.parentItem = parentItem;
        attach.longFileName = longFileName;
        getProperties().copyPropertiesTo(attach.getProperties());
        return attach;
    }

    final MemoryStream toMemoryStream() {
        // Returns the written stream undisposed; the caller owns it.
        MemoryStream memStream = new MemoryStream();
        writeContent(memStream);
        return memStream;
    }

    final MapiMessage toMessage() {
        // The content is written to memory and parsed as a message, and the stream is disposed
        // once loading returns or throws.
        MemoryStream outStream = new MemoryStream();
        try
        {
            writeContent(outStream);
            return MapiMessage.loadFromStreamDefault(outStream);
        }
        finally
        {
            if(outStream != null)
                outStream.dispose();
        }

    }

    @Override
    public MapiProperty getProperty(PropertyDescriptor pd) {
        // Own properties win. Otherwise the lookup falls back to the parent, and returns null when
        // there is none.
        MapiProperty prop = getProperties().getProperty(pd);
        if (prop != null) {
            return prop;
        }

        if (parentItem == null) {
            return null;
        }

        return parentItem.getProperty(pd);
    }

    @Override
    boolean resolveNamedProperty(MapiProperty prop, MapiNamedProperty[] namedProperty) {
        // Resolution order is the explicit storage, then parentItem, then the base container.
        if (namedPropertyMappingStorage != null) {
            return namedPropertyMappingStorage.resolveNamedProperty(prop, namedProperty);
        }
        else if (parentItem != null) {
            return parentItem.resolveNamedProperty(prop, namedProperty);
        }

        return super.resolveNamedProperty(prop, namedProperty);
    }

    @Override
    public void setProperty(PropertyDescriptor pd, Object value) {

        // Encodes first, then routes by descriptor kind. Id-based and name-based named descriptors
        // are stored through parentItem, so they need a non-null parent. Tag descriptors replace
        // any existing entry and go through setProperty, which keeps the longFileName refresh. Any
        // other kind stores nothing.
        byte[] bytes = PropertyDescriptor.encode(pd, value);

        PidLidPropertyDescriptor namedDescriptor = ObjectConverter.convert(pd, PidLidPropertyDescriptor.class);

        if (namedDescriptor != null) {
            parentItem.setAttachmentNamedPropertyBytes(this, namedDescriptor.getDataType(), bytes, namedDescriptor.getLongId(), namedDescriptor.getPropertySetHolder().getPropertySetId());
        } else if (ObjectConverter.isAssignable(pd, PidNamePropertyDescriptor.class)) {
            PidNamePropertyDescriptor nameDescriptor = (PidNamePropertyDescriptor)pd;

            parentItem.setAttachmentNamedPropertyBytesByName(this, nameDescriptor.getDataType(), bytes, nameDescriptor.getName(), nameDescriptor.getPropertySetHolder().getPropertySetId());
        } else if (ObjectConverter.isAssignable(pd, PidTagPropertyDescriptor.class)) {
            PidTagPropertyDescriptor tagDescriptor = (PidTagPropertyDescriptor)pd;

            if (getProperties().containsKey(tagDescriptor.getTag())) {
                getProperties().remove(tagDescriptor.getTag());
            }

            setProperty(MapiProperty.createMapiPropertyFromBytes(tagDescriptor.getTag(), bytes));
        }
    }

    private int getNameLength() {
        // Nonzero only for a parent that cannot store Unicode and has 1072758787L. The returned
        // value is a code page from AttachmentUtils, which the name getters pass on to
        // tryGetPropertyString.
        if (parentItem == null) {
            return 0;
        } else if (!parentItem.isStoreUnicodeOk() &&
                parentItem.getProperties().containsKey(1072758787L)) {
            return AttachmentUtils.getCodePage(parentItem);
        }
        else {
            return 0; 
        }
    }
}
