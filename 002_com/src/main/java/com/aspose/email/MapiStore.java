/*
 * Reads, writes and creates folder and message nodes of a personal storage file through a
 * StoreReader. It turns stored messages into MapiMessage objects, or into compound message files
 * written by MsgStorageWriter. One constructor wraps an existing stream; the other builds a new
 * store by running a fixed sequence of init steps and then committing. Exporting or loading a
 * message uses shared mapping state (propertyIndex, properties, namedProperties and the two name
 * streams): clearState resets it, readNamedProperties extends it for the message and each
 * attachment, and createNamedPropertyMapping packages it, so these calls must run in that order
 * and for one message at a time. Folder, message and item-id walks are served by nested
 * enumerators that pull one table row or node id from the reader on each hasNext call. Failures
 * are either reported to the traversal callback when one is set, or wrapped and rethrown, in
 * several places after disposing the reader.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MessageStreamWriter;
import com.aspose.email.internal.lang.ObjectConverter;
import com.aspose.email.internal.parsing.Base64Encoder;
import com.aspose.email.internal.parsing.RegexMatch;
import com.aspose.email.internal.runtime.ArrayCopy;
import com.aspose.email.internal.runtime.BinaryEncoder;
import com.aspose.email.internal.runtime.CharClassifier;
import com.aspose.email.internal.runtime.DisposeHelper;
import com.aspose.email.internal.runtime.Guid2;
import com.aspose.email.internal.runtime.IntFormatter;
import com.aspose.email.internal.runtime.StringFormatter;
import com.aspose.email.internal.runtime.StringHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.xml.XPathDocument;
import com.aspose.email.internal.xml.XPathExpression;
import com.aspose.email.internal.xml.XmlTextWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

/// Low-level access to the folders and messages of a personal storage file.
class MapiStore implements IDisposable {
    /**
     * List of property-set GUIDs met while remapping named properties for the current message; a
     * GUID's position in this list plus 3 becomes the slot index written into the rebuilt name-id
     * records. clearState empties it.
     */
    private final IGenericList<Guid2> namedProperties = new List<>();
    /**
     * Every named property remapped for the current message, keyed by its new tag;
     * createNamedPropertyMapping hands it on together with the GUID list and both name streams.
     */
    private final MapiPropertyCollection properties = new MapiPropertyCollection();
    /**
     * Given by the caller when an existing stream is wrapped; the store-creating constructor sets
     * it to true.
     */
    private final boolean loaded;
    /**
     * Next free index for remapped named properties: each mapped property gets the id 32768 plus
     * this value, so after clearState the first one gets 32768, the next 32769, and so on.
     */
    private int propertyIndex;
    /**
     * Accumulated name-id records of the remapped properties; each readNamedProperties call
     * rebuilds it from its previous content followed by the records added in that call.
     */
    private byte[] namesStreamA;
    /**
     * Accumulated name strings, each a 4-byte length followed by the name padded to 4 bytes; its
     * length is the offset at which the next name will be placed.
     */
    private byte[] namesStreamB;
    /**
     * Key passed to ByteArrays.toEntryId whenever a node id is turned into an entry id; it is only
     * assigned through setKey.
     */
    private byte[] key;
    IGenericDictionary<String, Integer> specialFolderIds = null;
    /**
     * Every read and write is delegated to this reader; disposeReader sets it to null, after which
     * any method that reaches the reader fails.
     */
    StoreReader reader;

    //// Constructs a new MAPI store container.
    MapiStore(Stream mapiStream, boolean isLoaded, boolean isPst, TraversalExceptionsCallback callback) {
        // Unlike the other constructor, nothing is written to the stream here; only the reader is
        // created over it.
        this.reader = new StoreReader(mapiStream, isPst, callback);
        this.loaded = isLoaded;
    }

    final void addObject(Object obj) {
        this.getReader().addObject(obj);
    }

    final int getCancelState() {
        return this.reader.getCancelState();
    }

    /**
     * Builds a new store in the stream: each init step writes its nodes and ends with reader.save,
     * the reader's own folder and table initialization runs between the special folders and the
     * folder-id node, and a single commit follows all steps before loaded is set.
     */
    MapiStore(Stream mapiStream, int format, boolean isCompound) {
        this.reader = new StoreReader(mapiStream, format, isCompound);
        // The steps share fixed ids: initStoreProperties stores entry ids for 32802, 32866 and
        // 32834, and initSpecialFolders lists 32802, 32834 and 8739 in hierarchy rows. The later
        // steps then pass those same ids to the reader.
        initTables();
        initContainers();
        initStoreProperties();
        initNamedProperties();
        initSpecialFolders();
        this.reader.initializeFolders();
        this.reader.initializeTables();
        initFolderIds();
        initSentItems();
        initMailboxIds();
        initFolderLists();
        this.reader.commit();
        this.loaded = true;
    }

    final int getFormat() {
        return this.reader.getFormat();
    }

    //// Unicode or ASCII store.
    final int getStoreType() {
        // Type 0 pairs with the Unicode encoding and with the tags one above the base subject tags
        // in writeSubject and the blob methods; type 1 uses the default encoding and the base
        // tags.
        return this.reader.getStoreType();
    }

    final boolean isLoaded() {
        return this.loaded;
    }

    final byte[] getKey() {
        return this.key;
    }

    /**
     * Every entry id built in this class reads this key, so it must be set before ids are
     * produced; ItemIdEnumerable copies the reference when it is created.
     */
    final void setKey(byte[] value) {
        this.key = value;
    }

    final long getRootId() {
        return this.reader.getRootId();
    }

    final StoreReader getReader() {
        return this.reader;
    }

    final TraversalHandler getCallback() {
        return this.reader.getCallback();
    }

    final int getVersion() {
        return this.getReader().getVersion();
    }

    final MapiAttachmentCollection getAttachments(PackedIndex nodeId) {
        // The message's subnode block holds its attachments; readAttachments reads them in full,
        // including embedded messages and object data.
        BlockId blockId = this.reader.getMessageSubnodes(nodeId);
        return readAttachments(blockId);
    }

    final MapiRecipientCollection getRecipients(PackedIndex nodeId) {
        // Reads recipient rows from the message's subnode block, the same block getAttachments
        // uses, and numbers them through readRecipients.
        return readRecipients(this.reader.getMessageSubnodes(nodeId).copy().copy());
    }

    /**
     * Node 33 is the node initStoreProperties fills with store-level properties. Without a
     * callback, an InvalidOperationException or ArgumentException disposes the store and is
     * wrapped; with a callback the original exception propagates and the store stays open.
     */
    final IGenericEnumerator<MapiPropertyValue> enumerateProperties() {
        try {
            return this.reader.enumerateProperties(33L, true);
        } catch (InvalidOperationException ioex) {
            if (this.getCallback() == null) {
                this.closeSafely();
                throw new InvalidOperationException(zbnx.a(new byte[]{}), ioex);
            }
            throw ioex;
        } catch (ArgumentException aex) {
            if (this.getCallback() == null) {
                this.closeSafely();
                throw new InvalidOperationException(zbnx.a(new byte[]{}), aex);
            }
            throw aex;
        }
    }

    /**
     * Resets the mapping state so the next message starts again at index 32768 with an empty GUID
     * table and no name streams; createMessage, saveMessage and writeMessage call it before
     * reading any property.
     */
    private void clearState() {
        this.propertyIndex = 0;
        this.properties.clear();
        this.namedProperties.clear();
        this.namesStreamA = null;
        this.namesStreamB = null;
    }

    /**
     * Loads a complete message: createMessage clears the mapping state and reads the message's
     * properties, then recipients and attachments are added, and attachments can add further named
     * properties to the shared state. The mapping is attached only after all of them, and only
     * when at least one named property was mapped.
     */
    final MapiMessage loadMessage(long node) {
        MapiMessage message = createMessage(node);
        message.readStringList(this.getReader().getStringList());

        try {
            addMessageRecipients(node, message);
            addMessageAttachments(node, message);

            if (properties.size() != 0) {
                message.setNamedPropertyMapping(createNamedPropertyMapping());
            }
            return message;
        } catch (ArgumentException ex) {
            throw new InvalidOperationException(zbnx.a(new byte[]{}), ex);
        } catch (InvalidOperationException ex) {
            throw new InvalidOperationException(zbnx.a(new byte[]{}), ex);
        }
    }

    final MapiMessage createMessage(long node) {
        // Rejects node ids whose low 32 bits are zero; for example 0x100000000 fails here although
        // the whole long is non-zero.
        if ((node & 0xFFFFFFFFL) == 0) {
            throw new ArgumentException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        clearState();

        try {
            // buildMessage adjusts the property set before the MapiMessage is created, so the
            // message always carries the properties it adds.
            return buildMessage(this.reader.enumerateProperties(node, true));
        } catch (ArgumentException ex2) {
            throw new InvalidOperationException(zbnx.a(new byte[]{}), ex2);
        } catch (InvalidOperationException ex) {
            throw new InvalidOperationException(zbnx.a(new byte[]{}), ex);
        }
    }

    final FolderInfo getFolder(long node) {
        // One-element array used as an out parameter by tryEnumerateProperties.
        PropertyNodeReader.PropertyEnumerator[] store = new PropertyNodeReader.PropertyEnumerator[] { null };
        // Returns null rather than throwing when the reader cannot open the node's properties; on
        // success the opened enumerator is handed to FolderInfo.
        if (!this.reader.tryEnumerateProperties(node, true, store)) {
            return null;
        }

        return new FolderInfo(new PackedIndex(node), this, store[0]);
    }

    /**
     * Exports one message into a compound message file without throwing for an unreadable node:
     * status 2 marks a node whose properties could not be opened, status 1 marks properties read
     * with errors, and attachment results are added to the same SaveResult. Recipients,
     * attachments and the property stream are still written when the node's own properties fail.
     */
    final SaveResult saveMessage(long node, Stream output) {
        MapiPropertyCollection standardProperties = new MapiPropertyCollection();
        MapiPropertyCollection namedProperties = new MapiPropertyCollection();
        MsgStorageWriter messagePageNode = new MsgStorageWriter(output);

        clearState();

        SaveResult pstResult = new SaveResult();
        PropertyNodeReader.PropertyEnumerator[] store = new PropertyNodeReader.PropertyEnumerator[] { null };
        if (!this.reader.tryEnumerateProperties(node, true, store)) {
            pstResult.setStatus(2);
        } else {
            // splitProperties writes standard properties straight into the root storage and keeps
            // user-defined ones aside for remapping.
            splitProperties(store[0], namedProperties, standardProperties, messagePageNode,
                    messagePageNode.getRoot());
            if (store[0].getErrors() != null && store[0].getErrors().size() > 0) {
                pstResult.setErrors(store[0].getErrors());
                pstResult.setStatus(1);
            }

            // Runs after splitProperties because it tests standardProperties for properties that
            // were already written.
            writeMessageFlags(messagePageNode, standardProperties);
            // Named properties with data types 4354, 4127 or 4126 go through writeNamedProperty;
            // any other type is written as a plain property, and skipped when its data is null.
            for (MapiNamedProperty property : (IGenericCollection<MapiNamedProperty>) (IGenericCollection) readNamedProperties(
                    (IGenericDictionary) namedProperties).get_Values()) {
                if (property.getDataType() != 4354 && property.getDataType() != 4127
                        && property.getDataType() != 4126) {
                    if (property.getData() != null) {
                        messagePageNode.writeProperty(property.getTag(), property.getData(), messagePageNode.getRoot(),
                                standardProperties);
                    }
                    continue;
                }
                messagePageNode.writeNamedProperty(property, messagePageNode.getRoot(), standardProperties);
            }
        }
        // Recipients are written before attachments, and both counts are needed for the header of
        // the property stream written afterwards.
        int recipientsCount = writeMessageRecipients(node, messagePageNode);
        // An abort raised while writing recipients is recorded for this node, but the export goes
        // on to the attachments.
        if (this.getCallback() != null && this.getCallback().isAborted()) {
            this.getCallback().markAborted(new PackedIndex(node));
        }

        int attachmentsCount = writeAttachments(node, messagePageNode, messagePageNode.getRoot(), pstResult);
        if (this.getCallback() != null && this.getCallback().isAborted()) {
            this.getCallback().markAborted(new PackedIndex(node));
        }

        // The property stream is written only now because it needs both counts and every property
        // collected in standardProperties.
        messagePageNode.writePropertyStream(new MapiMessagePropertyStream(standardProperties)
                .toStream(recipientsCount, attachmentsCount).toArray(), messagePageNode.getRoot());
        // The name-to-id mapping comes last: writing attachments and embedded messages remaps
        // further named properties through readNamedProperties, and those must appear in the
        // mapping too.
        messagePageNode.beginNamedPropertyMapping();

        Iterator iterator = createNamedPropertyMapping().getProperties().getValues().iterator();
        try {
            while (iterator.hasNext()) {
                MapiProperty messageProperty = (MapiProperty) iterator.next();
                if (messageProperty.getData() != null) {
                    messagePageNode.writeMappingProperty(messageProperty, MsgStorageWriter.NAME_ID_STORAGE);
                }
            }
        } finally {
            // The iterator is disposed when it supports IDisposable, even when writing a mapping
            // property throws.
            if (ObjectConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        messagePageNode.close();

        return pstResult;
    }

    /**
     * Throwing counterpart of saveMessage with the same write order: an unreadable node raises an
     * exception, attachments go through writeAttachmentList without per-attachment results, and
     * one use is reported to Metered after a successful write when the license manager is
     * activated.
     */
    final void writeMessage(long node, Stream output) {
        try {
            if ((node & 0xFFFFFFFFL) == 0) {
                throw new ArgumentException(zbnx.a(new byte[]{}),
                        zbnx.a(new byte[]{}));
            }

            MapiPropertyCollection standardProperties = new MapiPropertyCollection();
            MapiPropertyCollection namedProperties = new MapiPropertyCollection();
            MsgStorageWriter messagePageNode = new MsgStorageWriter(output);

            clearState();

            splitProperties(this.reader.enumerateProperties(node, true), namedProperties, standardProperties,
                    messagePageNode, messagePageNode.getRoot());
            writeMessageFlags(messagePageNode, standardProperties);

            Iterator iterator = readNamedProperties((IGenericDictionary) namedProperties).getValues().iterator();
            while (iterator.hasNext()) {
                MapiNamedProperty property = (MapiNamedProperty) (MapiProperty) iterator.next();
                if (property.getDataType() != 4354 && property.getDataType() != 4127
                        && property.getDataType() != 4126) {
                    if (property.getData() != null) {
                        messagePageNode.writeProperty(property.getTag(), property.getData(), messagePageNode.getRoot(),
                                standardProperties);
                    }
                    continue;
                }
                messagePageNode.writeNamedProperty(property, messagePageNode.getRoot(), standardProperties);
            }

            int recipientsCount = writeMessageRecipients(node, messagePageNode);

            int attachmentsCount = writeMessageAttachments(node, messagePageNode);
            messagePageNode.writePropertyStream(new MapiMessagePropertyStream(standardProperties)
                    .toStream(recipientsCount, attachmentsCount).toArray(), messagePageNode.getRoot());

            messagePageNode.beginNamedPropertyMapping();

            for (MapiProperty messageProperty : (IGenericCollection<MapiProperty>) createNamedPropertyMapping()
                    .getProperties().getValues()) {
                if (messageProperty.getData() != null)
                    messagePageNode.writeMappingProperty(messageProperty, MsgStorageWriter.NAME_ID_STORAGE);
            }

            messagePageNode.close();
        } catch (InvalidOperationException ex) {
            throw ex;
        } catch (ArgumentException ex) {
            throw new InvalidOperationException(zbnx.a(new byte[]{}), ex);
        }

        if (LicenseManager.isActivated())
            Metered.reportSingleUse();
    }

    /**
     * Adds 873267203 with 265849 for store type 0 and 134777 otherwise, the same pair buildMessage
     * and the enumerators use. When 269025538 was already written, 236912651 is set to 1;
     * otherwise normalizeSubject may add 269025538 from the other body properties, and if it does,
     * that value is written as its own stream.
     */
    private void writeMessageFlags(MsgStorageWriter messagePageNode, MapiPropertyCollection standardProperties) {
        messagePageNode.addProperty(873267203L,
                BitConverter.getBytesInt64(this.getStoreType() == 0 ? 265849L : 134777L),
                messagePageNode.getRoot(), standardProperties);
        if (standardProperties.get_Item(269025538L) != null)
            messagePageNode.addProperty(236912651L, BitConverter.getBytesInt64(1L), messagePageNode.getRoot(),
                    standardProperties);
        else {
            normalizeSubject(standardProperties);

            MapiProperty compressedRtf = standardProperties.get_Item(269025538L);
            if (compressedRtf != null) {
                messagePageNode.writeStream(269025538L, compressedRtf.getData(), messagePageNode.getRoot());
            }
        }
    }

    /**
     * Reads the folder node's own properties; an InvalidOperationException is replaced by a new
     * one that does not carry the original as cause.
     */
    final IGenericEnumerator<MapiPropertyValue> enumerateContents(PackedIndex folderId) {
        try {
            return this.reader.enumerateProperties(folderId.getValue(), true);
        } catch (InvalidOperationException exception) {
            throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
    }

    /**
     * Resolves a special folder by number. Format 0 reads an entry id from the store properties or
     * from node 290; format 1 maps 0 to 3 onto fixed node ids and searches the rest by key; any
     * other format gives null.
     */
    final FolderInfo getSpecialFolder(int value, MapiPropertyCollection properties) {
        if (this.getFormat() == 0) {
            PackedIndex id = getSpecialFolderId(value, properties);
            try {
                // An id of null, for instance when the entry-id property is absent from the store,
                // yields null instead of a folder.
                return (id == null) ? null : new FolderInfo(id, this, false);
            } catch (RuntimeException exception) {
                // Only an ArgumentNullExceptionEx whose data entry holds one specific parameter
                // name is turned into null; any other failure while building the FolderInfo
                // propagates.
                if (exception instanceof ArgumentNullExceptionEx) {
                    Object parameterName = ((ArgumentNullExceptionEx) exception).getData().get_Item(zbnx.a(new byte[]{}));

                    if (parameterName != null && zbnx.a(new byte[]{}).equals(parameterName.toString())) {
                        return null;
                    }
                }
                throw exception;
            }
        }
        if (this.getFormat() == 1) {
            // Format 1 uses fixed node ids: value 0 is node 8578, 1 is 8546, 2 is 8610 and 3 is
            // 8642.
            final long sentFolderId = 8546L;
            final long deletedFolderId = 8610L;
            final long draftsFolderId = 8642L;
            switch (value) {
                case 0:
                    return new FolderInfo(new PackedIndex(8578L), this);
                case 1:
                    return new FolderInfo(new PackedIndex(sentFolderId), this);
                case 2:
                    return new FolderInfo(new PackedIndex(deletedFolderId), this);
                case 3:
                    return new FolderInfo(new PackedIndex(draftsFolderId), this);

                default:
                    // Other values take an entry id stored on node 8578 and search for the folder
                    // that carries it; a missing entry id gives null.
                    byte[] specialFolderData = getSpecialFolderData(value);
                    return (specialFolderData != null) ? findFolderByKey(specialFolderData) : null;
            }
        }
        return null;
    }

    /**
     * Collects enumerateFolders2 into a collection. An InvalidOperationException or
     * ArgumentException during the walk disposes the store, so the store cannot be used
     * afterwards.
     */
    final FolderInfoCollection getSubfolders(PackedIndex folderId, MailQuery filter, int retrieveFlags) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        FolderInfoCollection result = new FolderInfoCollection();

        try {
            Iterator iterator = enumerateFolders2(folderId, filter, retrieveFlags).iterator();
            while (iterator.hasNext()) {
                result.addItem((FolderInfo) iterator.next());
            }
            return result;
        } catch (InvalidOperationException e) {
            this.dispose();
            throw e;
        } catch (ArgumentException a) {
            this.dispose();
            throw new InvalidOperationException(zbnx.a(new byte[]{}), a);
        }
    }

    final MessageInfoCollection getMessages(PackedIndex folderId, int retrieveFlags) {
        // Offset 0 and batch size -1 mean no paging: -1 never equals a collection size, so nothing
        // is cut off.
        return getFilteredMessages(folderId, 0, -1, null, retrieveFlags);
    }

    /**
     * Bit 1 of retrieveFlags selects regular messages and bit 2 the second message kind, which is
     * read only for folders whose slot is 2; both kinds land in one collection, regular ones
     * first.
     */
    final MessageInfoCollection getFilteredMessages(PackedIndex folderId, int offset, int batchSize, MailQuery mapiQueryNode, int retrieveFlags) {
        MessageInfoCollection messages = new MessageInfoCollection();

        try {
            if ((retrieveFlags & 1) == 1) {
                // With a query, paging must follow the filter, so the reader is asked for every
                // row and offset and batch size are applied to the matches here. Example: offset
                // 10 and batch size 5 skip matches 0 to 9, keep 10 to 14, then stop.
                if (mapiQueryNode != null && !StringHelper.isNullOrEmpty(mapiQueryNode.getQuery())) {
                    int i = -1;
                    Iterator iterator = ((Iterable) this.enumerateFilteredMessages(folderId, 0, -1, mapiQueryNode, 1))
                            .iterator();
                    while (iterator.hasNext()) {
                        MessageInfo messageInfo = (MessageInfo) iterator.next();
                        if (++i < offset) {
                            continue;
                        }
                        messages.addItem(messageInfo);
                        if (messages.size() == batchSize)
                            break;
                    }
                } else {
                    // Without a query every row matches, so paging is left to the reader.
                    for (MessageInfo messageInfo : this.enumerateFilteredMessages(folderId, offset, batchSize, mapiQueryNode, 1)) {
                        messages.addItem(messageInfo);
                    }
                }
            }

            // The second kind receives offset and batch size again, so with both bits set each
            // kind can add up to batchSize items.
            if ((retrieveFlags & 2) == 2 && folderId.getSlot() == 2) {
                for (MessageInfo messageInfo : this.enumerateFilteredMessages(folderId, offset, batchSize, mapiQueryNode, 2)) {
                    messages.addItem(messageInfo);
                }
            }

            return messages;
        } catch (FileCorruptedException ex) {
            throw ex;
        } catch (InvalidOperationException ex) {
            this.closeSafely();
            throw ex;
        } catch (ArgumentException ex) {
            this.dispose();
            throw new InvalidOperationException(zbnx.a(new byte[]{}),
                    ex);
        }
    }

    /**
     * Reads each message node's own properties rather than contents table rows; a message whose
     * properties fail to read is skipped without notice.
     */
    final MessageInfoCollection getMessageInfos(PackedIndex folderId) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        MessageInfoCollection messages = new MessageInfoCollection();

        for (PackedIndex nodeId : this.reader.getMessageIds(folderId)) {
            MessageInfo messageInfo;
            try {
                IGenericEnumerator records = this.reader.enumerateProperties(nodeId.getValue(), true);
                messageInfo = new MessageInfo(records, nodeId, folderId, this.key, this.reader.getFormat());
            } catch (RuntimeException ex) {
                continue;
            }

            messages.addItem(messageInfo);

            // Cancellation point
            if (messages.size() == 50) {
                // The check runs once, when the 50th item is added: the loop stops there if the
                // cancel state is 1, or if it is 0 and LicenseVerifier.checkLicense returns 0;
                // otherwise the remaining items are read with no further check.
                int cancelState = this.getCancelState();
                if (cancelState == 1 || cancelState == 0 && LicenseVerifier.checkLicense() == 0)
                    break;
            }
        }

        return messages;
    }

    /**
     * Turns each message node id into an entry id with the store key and encodes it as a string
     * with BinaryEncoder; the same single check at 50 items as in getMessageInfos applies.
     */
    final IGenericList<String> getItemIds(PackedIndex folderId) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        IGenericList messages = new List<>();

        Iterator iterator = this.reader.getMessageIds(folderId).iterator();
        while (iterator.hasNext()) {
            messages.addItem(BinaryEncoder.encode(ByteArrays.toEntryId((PackedIndex) iterator.next(), this.getKey())));

            // Cancellation point
            if (messages.size() == 50) {
                int cancelState = this.getCancelState();
                if (cancelState == 1 || cancelState == 0 && LicenseVerifier.checkLicense() == 0)
                    break;
            }
        }

        return messages;
    }

    /**
     * Loads every restored node as a full message, once per node id. An id is marked processed
     * only after its message loaded, so a later entry with an id that failed is tried again;
     * failures are skipped. endRestore runs once the loop has finished.
     */
    final IGenericList<RestoredItemEntry> getRestoredItems() {
        List result = new List<>();
        Iterable enumerable = this.reader.enumerateRestoredNodes();
        IGenericList processedMessages = new List<>();
        for (RestoredNode entry : (Iterable<RestoredNode>) enumerable) {
            if (processedMessages.containsItem(entry.getNodeId().getValue()))
                continue;
            MapiMessage message;
            try {
                message = this.loadMessage(entry.getNodeId().getValue());
                processedMessages.addItem(entry.getNodeId().getValue());
            } catch (RuntimeException ex) {
                continue;
            }

            // Each item is paired with the entry id string of the folder it was found in, built
            // with the store key.
            result.addItem(new RestoredItemEntry(message, ByteArrays.toEntryIdString(entry.getFolderId(), this.key)));
        }

        this.reader.endRestore();

        return result;
    }

    /**
     * Same logic as getRestoredItems; the whole list is built before it is returned, so nothing is
     * read lazily.
     */
    final IGenericEnumerable<RestoredItemEntry> enumerateRestoredItems() {
        List result = new List<>();
        Iterable enumerable = this.reader.enumerateRestoredNodes();
        IGenericList processedMessages = new List<>();
        for (RestoredNode entry : (Iterable<RestoredNode>) enumerable) {
            if (processedMessages.containsItem(entry.getNodeId().getValue()))
                continue;
            MapiMessage message;
            try {
                message = this.loadMessage(entry.getNodeId().getValue());
                processedMessages.addItem(entry.getNodeId().getValue());
            } catch (RuntimeException ex) {
                continue;
            }

            result.add(new RestoredItemEntry(message, ByteArrays.toEntryIdString(entry.getFolderId(), this.key)));
        }

        this.reader.endRestore();

        return result;
    }

    /**
     * Same pattern as getItemIds, applied to the folder's subfolder node ids, including the single
     * check at 50 items.
     */
    final IGenericList<String> getSubfolderIds(PackedIndex folderId) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        IGenericList folders = new List<>();

        Iterator iterator = this.reader.getSubfolderIds(folderId).iterator();
        while (iterator.hasNext()) {
            folders.addItem(BinaryEncoder.encode(ByteArrays.toEntryId((PackedIndex) iterator.next(), this.getKey())));

            // Cancellation point
            if (folders.size() == 50) {
                int cancelState = this.getCancelState();
                if (cancelState == 1 || cancelState == 0 && LicenseVerifier.checkLicense() == 0)
                    break;
            }
        }

        return folders;
    }

    /**
     * Scans the node's properties in order and returns the first one whose tag equals id, wrapping
     * its raw bytes; null when absent. false is passed to enumerateProperties here, unlike most
     * readers in this class.
     */
    final MapiProperty getProperty(long nodeId, long id) {
        IGenericEnumerator e = getReader().enumerateProperties(nodeId, false);
        while (e.hasNext()) {
            MapiPropertyValue property = (MapiPropertyValue) e.next();
            if (property != null && id == property.getTag()) {
                return new MapiProperty(id, property.getBytes());
            }
        }

        return null;
    }

    /**
     * Builds a path by walking up the parent chain and putting each parent folder's name in front
     * through a format string. It stops when the given node is 32802 by its low 32 bits in format
     * 0, the node whose entry id initStoreProperties stores first, or at a node that is its own
     * parent; a missing parent, or one whose slot is not 2, raises InvalidOperationException.
     */
    final String buildFolderPath(PackedIndex parentId, String nodeName) {
        if (reader.getFormat() == 0 && (parentId.getValue() & 0xFFFFFFFFL) == 32802L) {
            return nodeName;
        }

        PackedIndex parentNodeId = reader.getParentId(parentId.getValue());

        if (parentNodeId != null) {
            if (parentId.getValue() == parentNodeId.getValue()) {
                return nodeName;
            }

            if (parentNodeId.getSlot() == 2) {
                // Tag 805371935 is used for store type 0 and 805371934 otherwise; 805371935 is
                // also the tag initStoreProperties uses for the store name.
                long folderNamePstPropertyTag = this.getStoreType() == 0 ? 805371935L : 805371934L;
                MapiProperty folderNameProperty = this.getProperty(parentNodeId.getValue(), folderNamePstPropertyTag);

                // A parent without a name still adds a level, using a property built from the tag
                // alone.
                if (folderNameProperty == null) {
                    folderNameProperty = new MapiProperty(folderNamePstPropertyTag);
                }

                // Recursion carries the parent and the combined name, so for a chain A, B, C the
                // name of C first gets B's name and then A's name in front of it.
                return buildFolderPath(parentNodeId,
                        StringHelper.format(zbnx.a(new byte[]{}), new Object[] { folderNameProperty.getString(), nodeName }));
            }
        }

        throw new InvalidOperationException(zbnx.a(new byte[]{}));
    }

    /**
     * Walks up from nodeId one parent at a time until it reaches folderId (true) or a node that is
     * its own parent (false). Each step builds a FolderInfo only to obtain the parent's node id.
     */
    final boolean isInFolder(PackedIndex folderId, PackedIndex nodeId) {
        PackedIndex parentId = this.reader.getParentId(nodeId.getValue());
        if (parentId.getValue() == nodeId.getValue()) {
            return false;
        }

        if (folderId.getValue() == parentId.getValue()) {
            return true;
        }

        return isInFolder(folderId, new FolderInfo(parentId, this).getNodeId());
    }

    final PackedIndex getParentId(long nodeId) {
        return this.reader.getParentId(nodeId);
    }

    //// Enumerates the folder informations matching the filter in the sub-folder.
    final IGenericEnumerable<FolderInfo> enumerateFolders2(PackedIndex folderId, MailQuery filter,
            int retrieveFlags) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        IGenericEnumerator nodeEnumerator = this.reader.enumerateSubfolders(folderId, retrieveFlags);

        // The abort flag is checked once, right after the reader creates the subfolder enumerator;
        // rows are read later, one per hasNext, by FolderInfoEnumerable.
        if (this.getCallback() != null && this.getCallback().isAborted()) {
            this.getCallback().markAborted(folderId);
        }

        return new MapiStore.FolderInfoEnumerable(nodeEnumerator, this, filter, folderId);
    }

    /**
     * Regular messages only (flag 1), with no paging and no filter.
     */
    final IGenericEnumerable<MessageInfo> enumerateMessages(PackedIndex folderId) {
        return this.enumerateFilteredMessages(folderId, 0, -1, null, 1);
    }

    //// Enumerates the message informations matching the filter in the folder.
    final IGenericEnumerable<MessageInfo> enumerateFilteredMessages(PackedIndex folderId, int offset, int batchSize,
            MailQuery filter, int retrieveFlags) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        // The reader applies offset and batch size to the rows before any filter; the filter is
        // applied afterwards, row by row, in MessageInfoEnumerable.
        IGenericEnumerator messageEnumerator = this.reader.enumerateMessages(folderId, offset, batchSize,
                retrieveFlags);

        if (this.getCallback() != null && this.getCallback().isAborted()) {
            this.getCallback().markAborted(folderId);
        }

        return new MapiStore.MessageInfoEnumerable(folderId, messageEnumerator, this.key, filter, this);
    }

    final IGenericEnumerable<MessageObject> enumerateMessageObjects(PackedIndex folderId) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        // Each id becomes a MessageObject only when hasNext is called on the returned enumerable.
        IGenericEnumerator e = this.reader.enumerateMessageIds(folderId, -1);
        return new MessageObjectEnumerable(e, this);
    }

    final IGenericEnumerable<MapiMessage> enumerateMapiMessages(PackedIndex folderId) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        // Each hasNext loads a full message through loadMessage, so a broken message ends the walk
        // with its exception.
        IGenericEnumerator e = this.reader.enumerateMessageIds(folderId, -1);
        return new MapiMessageEnumerable(e, this);
    }

    final IGenericEnumerable<String> enumerateItemIdStrings(PackedIndex folderId) {
        if (folderId == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        IGenericEnumerator e = this.reader.enumerateMessageIds(folderId, -1);
        return new ItemIdEnumerable(e, this);
    }

    final void openFolder(PackedIndex folderId) {
        this.reader.openFolder(folderId);
    }

    final void closeFolder(PackedIndex folderId) {
        this.reader.closeFolder(folderId);
    }

    final void writeFolderProperties(PackedIndex folderId, MapiPropertyCollection properties) {
        this.reader.writeFolderProperties(folderId, properties);
    }

    /**
     * Writes the folder's properties, then refreshes this folder's row in the parent's hierarchy
     * table with the same properties; the parent comes from the reader's parent lookup.
     */
    final void writeFolderWithParent(PackedIndex folderId, MapiPropertyCollection properties) {
        writeFolderProperties(folderId, properties);
        PackedIndex parentId = getParentId(folderId.getValue());
        IGenericList childrenIds = new List<>();
        childrenIds.addItem(folderId.getValue());
        this.reader.updateHierarchyTable(parentId, childrenIds, properties);
    }

    /**
     * Copies the properties of oldFolderNodeId in source onto newFolder, then updates newFolder's
     * counters from the copied set, which is also returned.
     */
    final MapiPropertyCollection copyFolderProperties(MapiStore source, long oldFolderNodeId, PackedIndex newFolder) {
        MapiPropertyCollection properties = this.reader.copyFolderProperties(source, oldFolderNodeId, newFolder);

        this.reader.updateFolderCounters(newFolder, properties);
        return properties;
    }

    /**
     * Adds a message to the folder: a message whose isStoreUnicodeOk is false is converted with
     * toUnicode first, then its properties, attachments and recipients become a new node, the
     * folder counters are updated, and the new node's entry id, built with the store key, is
     * returned.
     */
    final byte[] packMessage(PackedIndex folderId, MapiMessage message) {
        MapiMessage singleStoreMessage = message;

        if (!message.isStoreUnicodeOk()) {
            singleStoreMessage = message.toUnicode();
        }

        MapiPropertyCollection properties = ByteArrays.toPropertyCollection(singleStoreMessage);
        MapiAttachmentCollection attachments = singleStoreMessage.getAttachments();
        MapiRecipientCollection recipients = singleStoreMessage.getRecipients();
        PackedIndex nodeId = reader.addMessage(folderId, properties, attachments, recipients);

        this.reader.updateFolderCounters(folderId, properties);
        return ByteArrays.toEntryId(nodeId, this.key);
    }

    /**
     * Overwrites an existing message node with the message's content, then updates that message's
     * row in the folder's contents table with targetProperties; unlike packMessage, folder
     * counters are not touched.
     */
    final void copyMessage(PackedIndex folderId, PackedIndex messageId, MapiMessage message, MapiPropertyCollection targetProperties) {
        MapiMessage singleStoreMessage = message;

        if (!message.isStoreUnicodeOk()) {
            singleStoreMessage = message.toUnicode();
        }

        MapiPropertyCollection properties = ByteArrays.toPropertyCollection(singleStoreMessage);
        MapiAttachmentCollection attachments = singleStoreMessage.getAttachments();
        MapiRecipientCollection recipients = singleStoreMessage.getRecipients();

        this.reader.updateMessage(messageId, properties, attachments, recipients);

        List childrenIds = new List<>();
        childrenIds.addItem(messageId.getValue());
        this.reader.updateContentsTable(folderId, childrenIds, targetProperties);
    }

    /**
     * Creates the folder node, adds its row to the parent's hierarchy and commits at once, so the
     * returned id is already flushed and committed.
     */
    final PackedIndex createFolder(PackedIndex folderId, MapiPropertyCollection properties) {
        PackedIndex result = this.reader.createFolder(folderId, properties);
        this.reader.addToHierarchy(folderId, properties);
        this.commitChanges();
        return result;
    }

    /**
     * Creates a folder and records where to find it: propertyId 0 registers it as a special
     * folder; 904003842 or 904134914, the tags getSpecialFolderId reads for values 2 and 3, store
     * its entry id on the message store; any other tag stores it on node 290 and, for tags other
     * than the extended one, also on the folder that value 0 resolves to.
     */
    final PackedIndex createFolderWithProperty(PackedIndex folderId, MapiPropertyCollection properties, long propertyId, MessageStore messageStore) {
        PackedIndex result = createFolder(folderId, properties);
        if (propertyId == 0L) {
            this.reader.registerSpecialFolder(result, true);
        } else if (propertyId == 904003842L || propertyId == 904134914L) {
            messageStore.setProperty(new MapiProperty(propertyId, ByteArrays.toEntryId(result, this.key)));
        } else {
            FolderInfo rootFolderInfo = new FolderInfo(new PackedIndex(290L), this);

            MapiPropertyCollection newProperties = new MapiPropertyCollection();
            byte[] idData = ByteArrays.toEntryId(result, this.key);
            // The extended tag holds a block of typed records, so the entry id is merged into the
            // existing block as record 32769 instead of replacing the whole value.
            if (propertyId == KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS_EX.getTag()) {
                newProperties.add(propertyId, createExtendedProperty(rootFolderInfo, idData, propertyId));
            } else {
                MapiProperty property = new MapiProperty(propertyId, idData);
                rootFolderInfo.getProperties().add(propertyId, property);
                newProperties.add(propertyId, property);
                // The IPM subtree folder receives the same property, written with the same
                // newProperties collection, when its id can be resolved.
                PackedIndex id = getSpecialFolderId(0, messageStore.getProperties());
                if (id != null) {
                    FolderInfo folderInfo = new FolderInfo(id, this);
                    folderInfo.getProperties().add(propertyId, property);
                    writeFolderProperties(folderInfo.getNodeId(), newProperties);
                }
            }

            // If node 290 has no 805371935 yet, an empty value is added and written with the rest.
            if (!rootFolderInfo.getProperties().containsKey(805371935L)) {
                MapiProperty property = new MapiProperty(805371935L, new byte[0]);
                rootFolderInfo.getProperties().add(property.getTag(), property);
                newProperties.add(property.getTag(), property);
            }

            writeFolderProperties(rootFolderInfo.getNodeId(), newProperties);
        }

        return result;
    }

    final void writeTemporaryProperties(PackedIndex folderId, MapiPropertyCollection properties) {
        this.reader.writeTemporaryProperties(folderId, properties);
    }

    /**
     * Adds 1743912963, the tag the create*Properties methods fill with node ids, holding the low
     * 32 bits of mappedFolderId unless the caller already set it; an existing value is kept.
     * Example: 0x100008062 is stored as 0x8062.
     */
    final void addFolderIdProperty(PackedIndex folderId, MapiPropertyCollection properties, PackedIndex mappedFolderId) {
        if (!properties.containsKey(1743912963L)) {
            properties.add(1743912963L,
                    MapiProperty.createMapiPropertyFromLong(1743912963L, mappedFolderId.getValue() & 0xFFFFFFFFL));
        }
        this.reader.writeFolderIdProperties(folderId, properties);
    }

    final void addFolders(PackedIndex parentId, IGenericList<PackedIndex> children) {
        this.reader.addFolders(parentId, children);
    }

    /**
     * Wraps the single child in a list for the reader.
     */
    final void addFolder(PackedIndex parentId, PackedIndex child) {
        IGenericList children = new List<>();
        children.addItem(child);
        this.reader.addFolders(parentId, children);
    }

    final boolean removeFolders(PackedIndex folderId, IGenericList<PackedIndex> children) {
        return this.reader.removeFolders(folderId, children);
    }

    /**
     * Wraps the single child in a list; the boolean result of removeFolders is not passed on.
     */
    final void removeFolder(PackedIndex parentId, PackedIndex child) {
        IGenericList children = new List<>();
        children.addItem(child);
        this.reader.removeFolders(parentId, children);
    }

    final void addItems(PackedIndex folderId, IGenericList<Long> folderIds, MapiPropertyCollection properties) {
        this.reader.updateContentsTable(folderId, folderIds, properties);
    }

    final void mapFolderIds(PackedIndex parentId, IGenericDictionary<Long, Long> folderIds) {
        this.reader.mapFolderIds(parentId, folderIds);
    }

    final void moveFolder(PackedIndex folderId, PackedIndex newFolderId) {
        this.reader.moveFolder(folderId, newFolderId);
    }

    final void copyFolder(PackedIndex folderId, PackedIndex newFolderId) {
        this.reader.copyFolder(folderId, newFolderId);
    }

    final void deleteFolder(PackedIndex folderId) {
        this.reader.deleteFolder(folderId);
    }

    final void deleteItem(PackedIndex messageId) {
        this.reader.deleteItem(messageId);
    }

    final void writeStoreProperties(MapiPropertyCollection properties) {
        this.reader.writeStoreProperties(properties);
    }

    /**
     * Writes to node 33, the node initStoreProperties filled with store-level properties, then
     * lets the reader refresh the root folder and commits.
     */
    final void writeRootProperties(MapiPropertyCollection properties) {
        this.writeFolderProperties(new PackedIndex(33L), properties);
        this.reader.updateRootFolder();
        this.commitChanges();
    }

    final void readStream(Stream stream) {
        this.reader.readStream(stream);
    }

    /**
     * Pending writes are flushed before the commit; createFolder and writeRootProperties rely on
     * this call to make their changes permanent.
     */
    final void commitChanges() {
        this.reader.flush();
        this.reader.commit();
    }

    final void closeSafely() {
        this.dispose();
    }

    /**
     * Disposes the reader, drops the reference and suppresses finalization; a second call only
     * finds a null reader.
     */
    @Override
    public final void dispose() {
        disposeReader(true);
        DisposeHelper.suppressFinalize(this);
    }

    /**
     * With disposing false the reader is not disposed, but the reference is still cleared.
     */
    protected final void disposeReader(boolean disposing) {
        if (disposing) {
            if (this.reader != null) {
                this.reader.dispose();
            }
        }
        this.reader = null;
    }

    /**
     * Maps a special-folder number to a node id for format 0 stores. Value 0 asks the reader; 1 to
     * 3 read entry ids from the given store properties; 4 to 9 read entry ids from node 290; 11
     * takes entry 4 of ADDITIONAL_REN_ENTRY_IDS when it holds at least 5 entries; 13 takes record
     * 32769 from the extended block; 10 and 12 have no folder; other values throw
     * ArgumentOutOfRangeException.
     */
    private PackedIndex getSpecialFolderId(int value, MapiPropertyCollection properties) {
        PackedIndex id = null;
        MapiProperty prop1;

        switch (value) {
            case 0:
                return reader.getIpmSubtreeId();
            case 1:
                // In a store built by the creating constructor, 904069378 holds the entry id of
                // node 32866.
                prop1 = properties.get_Item(904069378L);
                break;
            case 2:
                prop1 = properties.get_Item(904003842L);
                break;
            case 3:
                prop1 = properties.get_Item(904134914L);
                break;
            case 4:
                // Each of these cases builds a fresh FolderInfo for node 290 and reads one tag
                // from it.
                prop1 = new FolderInfo(new PackedIndex(290L), this).getProperties().get_Item(919601410L);
                break;
            case 5:
                prop1 = new FolderInfo(new PackedIndex(290L), this).getProperties().get_Item(919666946L);
                break;
            case 6:
                prop1 = new FolderInfo(new PackedIndex(290L), this).getProperties().get_Item(920060162L);
                break;
            case 7:
                prop1 = new FolderInfo(new PackedIndex(290L), this).getProperties().get_Item(919732482L);
                break;
            case 8:
                prop1 = new FolderInfo(new PackedIndex(290L), this).getProperties().get_Item(919798018L);
                break;
            case 9:
                prop1 = new FolderInfo(new PackedIndex(290L), this).getProperties().get_Item(919863554L);
                break;
            case 10:
            case 12:
                return null;
            case 11: {
                MapiProperty renEntryIds = new FolderInfo(new PackedIndex(290L), this).getProperties()
                        .get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS.getTag());
                // With fewer than 5 entries the fifth one does not exist, so null is returned
                // rather than an index failure.
                return renEntryIds != null && renEntryIds.getMVEntries().size() >= 5
                        ? new PackedIndex(ByteArrays.toNodeId(ObjectConverter.cast(renEntryIds.getMVEntries().get_Item(4),
                        byte[].class))) : null;
            }
            case 13: {
                MapiProperty addPropsEx = new FolderInfo(new PackedIndex(290L), this).getProperties()
                        .get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS_EX.getTag());
                if (addPropsEx != null && addPropsEx.getData() != null) {
                    byte[] entry = findRecordData(addPropsEx.getData(), 32769);
                    return entry != null ? new PackedIndex(ByteArrays.toNodeId(entry)) : null;
                }
                return null;
            }
            default:
                throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}));
        }

        // A found entry id is turned into a node id with ByteArrays.toNodeId; an absent property
        // gives null.
        if (prop1 != null) {
            id = new PackedIndex(ByteArrays.toNodeId(prop1.getData()));
        }

        return id;
    }

    // Records are laid out as: type (2 bytes), size (2 bytes), then "size" bytes holding
    // a marker (2 bytes), the value length (2 bytes) and the value.
    private byte[] findRecordData(byte[] mem, int type) {
        // Worked example: searching type 32769 in a block whose first record has type 32769, size
        // 8, marker 1 and value length 4 returns the 4 bytes that follow. A record of another type
        // is skipped by adding its size; a zero type, or a matching record whose marker is not 1,
        // ends the search with null.
        for (int i = 0; i < mem.length;) {
            int recordType = BitConverter.toUInt16(mem, i);
            if ((recordType & 0xFFFF) == 0) {
                return null;
            }

            i += 2;
            int recordSize = BitConverter.toUInt16(mem, i);
            i += 2;
            if ((recordType & 0xFFFF) != (type & 0xFFFF)) {
                i += (recordSize & 0xFFFF);
            } else {
                if ((BitConverter.toUInt16(mem, i) & 0xFFFF) != 1) {
                    return null;
                }

                i += 2;
                int valueSize = BitConverter.toUInt16(mem, i);

                i += 2;

                byte[] result = new byte[valueSize & 0xFFFF];
                ArrayCopy.blockCopy(Array.boxing(mem), i, Array.boxing(result), 0, valueSize & 0xFFFF);
                return result;
            }
        }

        return null;
    }

    /**
     * Builds the record findRecordData reads: type, size, marker 1, value length, value. The size
     * counts the marker and length fields, so a 20-byte value gives size 24 and a 28-byte record;
     * lengths above 65535 wrap because only 16 bits are kept.
     */
    private byte[] buildPropertyRecord(/*ushort*/ int type, byte[] data) {
        int valueSize = (data.length & 0xFFFF);
        int recordSize = (valueSize & 0xFFFF) + 4;

        recordSize &= 0xFFFF;

        data = ByteArrays.concat(BitConverter.getBytesUInt16(1),
                BitConverter.getBytesUInt16(valueSize),
                data);

        data = ByteArrays.concat(BitConverter.getBytesUInt16(type),
                BitConverter.getBytesUInt16(recordSize), data);

        return data;
    }

    /**
     * Returns a copy of a record block with the record of the given type replaced by newProperty.
     * Records of other types are copied as they are, each record of the matching type is replaced
     * by the new one, and if none matched before the zero type that ends the block, the new record
     * is inserted just before it.
     */
    private byte[] rebuildPropertyBlock(byte[] mem, /*ushort*/ int type, byte[] newProperty) {
        byte[] newData = buildPropertyRecord(type, newProperty);

        MemoryStream result = new MemoryStream();
        try {
            MessageStreamWriter writer = new MessageStreamWriter(result);
            try {
                // An empty or missing block becomes the new record followed by a 4-byte zero.
                if (mem == null || mem.length == 0) {
                    writer.write(newData);
                    writer.write(BitConverter.getBytesInt32(0));
                    writer.flush();

                    return result.toArray();
                }

                boolean recordWritten = false;
                int i = 0;
                while (i < mem.length) {
                    /*ushort*/ int currentType = BitConverter.toUInt16(mem, i);
                    if ((currentType & 0xFFFF) == 0) {
                        if (!recordWritten) {
                            writer.write(newData);
                        }

                        // Only the 2-byte zero type is written back and reading stops, so any
                        // bytes after it in mem are dropped.
                        writer.write(BitConverter.getBytesUInt16(currentType));

                        writer.flush();

                        return result.toArray();
                    } else if (currentType == type) {
                        writer.write(newData);

                        i += 2;
                        int recordSize = BitConverter.toUInt16(mem, i);

                        i += 2;
                        i += recordSize & 0xFFFF;
                        recordWritten = true;
                    } else {
                        writer.write(BitConverter.getBytesUInt16(currentType));

                        i += 2;
                        int recordSize = BitConverter.toUInt16(mem, i);

                        writer.write(BitConverter.getBytesUInt16(recordSize));

                        i += 2;

                        byte[] data = new byte[recordSize & 0xFFFF];
                        ArrayCopy.blockCopy(Array.boxing(mem), i, Array.boxing(data), 0, recordSize & 0xFFFF);

                        writer.write(data);

                        i += (recordSize & 0xFFFF);
                    }
                }

                writer.flush();

                return result.toArray();
            } finally {
                if (writer != null) {
                    writer.dispose();
                }
            }
        } finally {
            if (result != null) {
                result.dispose();
            }
        }
    }

    /**
     * Merges data as record 32769 into the folder's current ADDITIONAL_REN_ENTRY_IDS_EX value and
     * stores the result under propertyTag in the folder's property collection; the caller writes
     * it to the file.
     */
    private MapiProperty createExtendedProperty(FolderInfo folderInfo, byte[] data, long propertyTag) {
        int type = 32769;
        MapiProperty val = folderInfo.getProperties().get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS_EX.getTag());
        // rebuild properties.
        byte[] adPropsexData = val == null ? null : val.getData();

        byte[] result = rebuildPropertyBlock(adPropsexData, type, data);
        MapiProperty newProperty = new MapiProperty(propertyTag, result);

        // write the result
        folderInfo.getProperties().storeProperty(newProperty);

        return newProperty;
    }

    /**
     * Format 1 counterpart of getSpecialFolderId: the same tags are read from node 8578 and the
     * raw entry id is returned instead of a node id. Value 10 takes entry 1 and 11 entry 4 of
     * ADDITIONAL_REN_ENTRY_IDS, 12 has none, 13 takes record 32769; getSpecialFolder handles 0 to
     * 3 before calling here, and other values throw ArgumentOutOfRangeException.
     */
    private byte[] getSpecialFolderData(int value) {
        byte[] result = null;

        FolderInfo rootFolderInfo = new FolderInfo(new PackedIndex(8578L), this);

        MapiProperty prop;
        switch (value) {
            case 4:
                prop = rootFolderInfo.getProperties().get_Item(919601410L);
                break;
            case 5:
                prop = rootFolderInfo.getProperties().get_Item(919666946L);
                break;
            case 6:
                prop = rootFolderInfo.getProperties().get_Item(920060162L);
                break;
            case 7:
                prop = rootFolderInfo.getProperties().get_Item(919732482L);
                break;
            case 8:
                prop = rootFolderInfo.getProperties().get_Item(919798018L);
                break;
            case 9:
                prop = rootFolderInfo.getProperties().get_Item(919863554L);
                break;
            case 10: {
                MapiProperty renEntryIds = rootFolderInfo.getProperties()
                        .get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS.getTag());
                return (renEntryIds != null && renEntryIds.getMVEntries().size() >= 5)
                        ? ObjectConverter.cast(renEntryIds.getMVEntries().get_Item(1), byte[].class) : null;
            }
            case 11: {
                MapiProperty renEntryIds = rootFolderInfo.getProperties()
                        .get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS.getTag());
                return (renEntryIds != null && renEntryIds.getMVEntries().size() >= 5)
                        ? ObjectConverter.cast(renEntryIds.getMVEntries().get_Item(4), byte[].class) : null;
            }
            case 12:
                return null;
            case 13: {
                MapiProperty addPropsEx = rootFolderInfo.getProperties()
                        .get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS_EX.getTag());
                return (addPropsEx != null && addPropsEx.getData() != null) ? findRecordData(addPropsEx.getData(), 32769) : null;
            }
            default:
                throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}));
        }

        if (prop != null) {
            result = prop.getData();
        }
        return result;
    }

    /**
     * Reads a 64-bit node id at offset 38 of the entry id, so the key must hold at least 46 bytes,
     * then scans the folders that node 8514 enumerates for one whose 1744044052 value, shifted
     * right by 16 and cut to 48 bits, equals it. Example: a stored value 0x0000123456780001 gives
     * 0x12345678. The first match wins, and no match gives null.
     */
    private FolderInfo findFolderByKey(byte[] key) {
        final long folderIdTag = 1744044052L;
        final long searchRootFolderId = 8514L;
        long nid = BitConverter.toInt64(key, 38);

        for (FolderInfo info : new FolderInfo(new PackedIndex(searchRootFolderId), this).enumerateFolders()) {
            FolderInfo currentFolderInfo = new FolderInfo(info.getNodeId(), this);
            if (currentFolderInfo.getProperties().containsKey(folderIdTag)
                    && nid == ((currentFolderInfo.getProperties().get_Item(folderIdTag).getLong() >> 16)
                    & 0xFFFFFFFFFFFFL)) {
                return currentFolderInfo;
            }
        }

        return null;
    }

    /**
     * Sorts one node's properties into paths: user-defined ids are kept in namedProperties for
     * remapping, the six subject tags are gathered for writeSubject, SENT_MAIL_SVR_EID is dropped,
     * and every other property is written at once into messageNode and recorded in
     * standardProperties. Values with null bytes are skipped entirely.
     */
    private void splitProperties(IGenericEnumerator<MapiPropertyValue> node, MapiPropertyCollection namedProperties,
            MapiPropertyCollection standardProperties, MsgStorageWriter messagePageNode, StorageNode messageNode) {
        IGenericDictionary subjectProperties = new Dictionary<>();
        while (node.hasNext()) {
            MapiPropertyValue propertyValue = node.next();

            if (propertyValue != null && propertyValue.getBytes() != null) {
                if (PropertyTagHelper.isUserPropertyId(propertyValue.getTag())) {
                    namedProperties.add(propertyValue.getTag(), propertyValue.toMapiProperty());
                    continue;
                }
                // Subject, subject prefix and normalized subject are written together afterwards.
                if (propertyValue.getTag() != 3604510L && propertyValue.getTag() != 3604511L
                        && propertyValue.getTag() != 3997726L && propertyValue.getTag() != 3997727L
                        && propertyValue.getTag() != 236781598L && propertyValue.getTag() != 236781599L) {
                    if (propertyValue.getTag() != KnownPropertyList.SENT_MAIL_SVR_EID.getTag()) {
                        messagePageNode.writePropertyValue(propertyValue, messageNode, standardProperties);
                    }
                    continue;
                }
                subjectProperties.addItem(Long.valueOf(propertyValue.getTag()), propertyValue);
            }
        }

        // Runs once after every property has been seen, because prefix and canonical subject
        // depend on each other and may arrive in any order.
        writeSubject(subjectProperties, messageNode, standardProperties, messagePageNode);
    }

    /**
     * Writes the subject, prefix and canonical subject in the store's encoding. Only the tags for
     * the store type are read, the base tag for type 1 and the base tag plus 1 for type 0, with
     * the matching encoding. The written prefix and canonical subject are recomputed from the
     * subject rather than copied.
     */
    private void writeSubject(IGenericDictionary<Long, MapiPropertyValue> subjectProperties,
            StorageNode messageNode, MapiPropertyCollection standardProperties, MsgStorageWriter messagePageNode) {
        String subjectPrefix = null;
        String rawSubject = null; // Subject with prefix.
        int unicodePropertyShift = (this.getStoreType() == 0) ? 1 : 0;
        TextEncoding encoding = (unicodePropertyShift == 1) ? TextEncoding.getUnicode() : TextEncoding.getDefault();

        // subject
        MapiPropertyValue[] out = new MapiPropertyValue[] { null };
        boolean found = subjectProperties.tryGetValue(3604510L + unicodePropertyShift, out);
        MapiPropertyValue subjectProperty = out[0];
        if (found) {
            byte[] blob = ByteArrays.convertString(subjectProperty.getBytes(), this.getStoreType());

            // If the subject bytes cannot be converted, nothing of the subject group is written,
            // not even the prefix.
            if (blob == null) {
                return;
            }

            rawSubject = encoding.getString(blob);
            messagePageNode.addProperty(3604510L + unicodePropertyShift, blob, messageNode, standardProperties);
        }

        // Subject prefix.
        byte[] prefixData = null;
        if (subjectProperties.containsKey(3997726L + unicodePropertyShift)
                && subjectProperties.get_Item(3997726L + unicodePropertyShift) != null) {
            prefixData = subjectProperties.get_Item(3997726L + unicodePropertyShift).getBytes();
            if (prefixData != null) {
                subjectPrefix = encoding.getString(prefixData);
            }
        }

        // canonical subject, i.e. the subject without prefix
        String canonicalSubject;
        if (subjectPrefix != null) {
            // An empty or all-zero stored prefix counts as no prefix, and the subject is kept
            // whole.
            if (!StringHelper.areEqual(subjectPrefix, StringHelper.EMPTY) && !isZeroFilled(prefixData)) {
                // Example: subject "RE: Hello" with stored prefix "RE: " gives canonical subject
                // "Hello".
                if (StringHelper.startsWithComparison(rawSubject, subjectPrefix, (short) 4)) {
                    canonicalSubject = StringHelper.substringFrom(rawSubject, subjectPrefix.length());
                } else {
                    // prefix provided but it is not first part of the subject. Check for special cases.
                    subjectPrefix = getSubjectPrefix(rawSubject);
                    // Example: stored prefix "AW: " with subject "RE: Hi" makes getSubjectPrefix
                    // return "RE: ", so "RE: " and "Hi" are written.
                    canonicalSubject = subjectPrefix != null && StringHelper.startsWith(rawSubject, subjectPrefix)
                            ? StringHelper.substringFrom(rawSubject, subjectPrefix.length()) : rawSubject;
                }
            } else {
                canonicalSubject = rawSubject;
            }
        } else {
            // Without a stored prefix one is detected from the subject; if none is found the
            // prefix is written as an empty string.
            String detectedPrefix = getSubjectPrefix(rawSubject);
            if (detectedPrefix != null && StringHelper.startsWith(rawSubject, detectedPrefix)) {
                subjectPrefix = detectedPrefix;
                canonicalSubject = StringHelper.substringFrom(rawSubject, detectedPrefix.length());
            } else {
                subjectPrefix = StringHelper.EMPTY;
                canonicalSubject = rawSubject;
            }
        }

        // subjectPrefix is null only when a non-empty stored prefix did not match and no prefix
        // could be detected; then no prefix property is written.
        if (subjectPrefix != null) {
            messagePageNode.addProperty(3997726L + unicodePropertyShift, encoding.getBytes(subjectPrefix), messageNode,
                    standardProperties);
        }

        // canonicalSubject is null only when no subject was found, since every other path copies
        // or cuts the non-null subject.
        if (canonicalSubject != null) {
            messagePageNode.addProperty(236781598L + unicodePropertyShift, encoding.getBytes(canonicalSubject),
                    messageNode, standardProperties);
        }
    }

    /**
     * Detects a prefix of one to three letters followed by a colon and a space, returned with both
     * separators. Examples: "RE: x" gives "RE: ", "FWD: x" gives "FWD: ", and "Hello: x" gives
     * null because the fourth character is not a colon; subjects shorter than 3 characters give
     * null.
     */
    private static String getSubjectPrefix(String subject) {
        if (StringHelper.isNullOrEmpty(subject) || subject.length() < 3) {
            return null;
        }

        int i = 0;
        while ((i < subject.length()) && (i < 3) && (CharClassifier.isLetter(subject.charAt(i)))) {
            i++;
        }

        // The loop bound keeps i at most 3, so this only rejects subjects whose first character is
        // not a letter.
        if ((i <= 0) || (i > 3)) {
            return null;
        }

        if ((subject.length() > i + 1) && (subject.charAt(i) == ':') && (subject.charAt(i + 1) == ' ')) {
            return StringHelper.substring(subject, 0, i + 2);
        }

        return null;
    }

    /**
     * True for an empty array as well as for one holding only zero bytes; a null array throws.
     */
    public static boolean isZeroFilled(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        for (int i = 0; i < data.length; i++) {
            if ((data[i] & 0xFF) != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes a message stored inside an attachment subnode into objectNode in the top-level order:
     * properties, message flags, remapped named properties, recipients, attachments, then the
     * shortened property stream. Unlike writeMessageFlags it does not call normalizeSubject, and
     * every named property with data is written through addProperty whatever its type.
     */
    private void writeEmbeddedMessage(BlockId nodeId, PackedIndex folderId, MsgStorageWriter messagePageNode, StorageNode messageNode) {
        MapiPropertyCollection namedProperties = new MapiPropertyCollection();
        MapiPropertyCollection standardProperties = new MapiPropertyCollection();

        // folderId here is the object node id taken from the attachment's reference property.
        splitProperties(this.reader.enumerateSubnodeProperties(nodeId.copy(), folderId), namedProperties,
                standardProperties, messagePageNode, messageNode);

        messagePageNode.addProperty(873267203L,
                BitConverter.getBytesInt64(this.getStoreType() == 0 ? 265849L : 134777L),
                messageNode, standardProperties);
        if (standardProperties.get_Item(269025538L) != null) {
            messagePageNode.addProperty(236912651L,
                    BitConverter.getBytesInt64(1L), messageNode, standardProperties);
        }

        Iterator iterator = readNamedProperties((IGenericDictionary) namedProperties).getValues().iterator();
        while (iterator.hasNext()) {
            MapiNamedProperty property = (MapiNamedProperty) (MapiProperty) iterator.next();
            if (property.getData() != null) {
                messagePageNode.addProperty(property.getTag(), property.getData(), messageNode, standardProperties);
            }
        }

        // The embedded message's own subnode block holds its recipients and attachments.
        BlockId subNodeId = reader.getSubnodeBlock(nodeId.copy(), folderId).copy();

        // write recipients
        int recipientsCount = this.writeRecipients(subNodeId.copy(), messagePageNode, messageNode);
        // writeAttachmentList can call back into this method for nested embedded messages.
        int attachmentsCount = this.writeAttachmentList(subNodeId.copy(), messagePageNode, messageNode);

        byte[] messagePropertyStream = new MapiMessagePropertyStream(standardProperties)
                .toStream(recipientsCount, attachmentsCount).toArray();
        // An embedded message stream lacks 8 bytes of the top-level header.
        byte[] result = new byte[messagePropertyStream.length - 8];
        // The first 24 bytes are kept, bytes 24 to 31 are dropped and everything from byte 32 on
        // follows directly; a 64-byte stream becomes 56 bytes.
        ArrayCopy.blockCopy(Array.boxing(messagePropertyStream), 0, Array.boxing(result), 0, 24);
        ArrayCopy.blockCopy(Array.boxing(messagePropertyStream), 32, Array.boxing(result), 24, messagePropertyStream.length - 32);

        messagePageNode.writePropertyStream(result, messageNode);
    }

    /**
     * Reads named properties and assigns proper property codes.
     *
     * @param namedProperties
     *            The properties to map.
     * @return The mapped named properties.
     */
    private MapiPropertyCollection readNamedProperties(IGenericDictionary<Long, MapiProperty> namedProperties) {
        // Rewrites user-defined properties into a new numbering: each one's 8-byte record in the
        // store's name-id stream is parsed, its GUID moves into this class's GUID table, its name
        // is copied into the accumulated name stream, and it gets id 32768 plus the running
        // propertyIndex with its original data type. Results go both to the returned collection
        // and to this.properties, so the state grows over calls until clearState.
        try {
            MapiPropertyCollection result = new MapiPropertyCollection();
            Guid2 guid = new Guid2();
            // get named property streams
            IGenericEnumerator enumerator = this.reader.enumerateProperties(97L, true);
            byte[] nameIdStream = null;
            byte[] guidStream = null;
            byte[] nameStream = null;
            int residual = 0;

            while (enumerator.hasNext()) {
                MapiPropertyValue propertyValue = (MapiPropertyValue) enumerator.next();
                if (propertyValue == null) {
                    continue;
                }
                switch (propertyValue.getType()) {
                    case 2:
                        guidStream = propertyValue.getBytes();
                        continue;
                    case 3:
                        nameIdStream = propertyValue.getBytes();
                        continue;
                    case 4:
                        nameStream = propertyValue.getBytes();
                        continue;
                    default:
                        continue;
                }
            }
            // The name-id and GUID streams are required; the name stream is needed only once a
            // property identified by name appears.
            if (nameIdStream == null) {
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
            }

            if (guidStream == null) {
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
            }

            // The new streams start from what earlier calls for this message produced, so records
            // appended now follow earlier ones; index is the byte offset at which the next name
            // goes.
            List nameIdData = new List<>();
            nameIdData.addItem(this.namesStreamA);
            List nameData = new List<>();
            nameData.addItem(this.namesStreamB);
            int index = this.namesStreamB == null ? 0 : this.namesStreamB.length;

            for (MapiProperty mapiProperty : namedProperties.getValues()) {
                MapiNamedProperty property = new MapiNamedProperty();
                // Each user-defined id points to an 8-byte record: tag 0x80050003 has id 0x8005,
                // so its record starts at (0x8005 - 0x8000) * 8 = 40.
                int offset = (int) ((mapiProperty.getTag() >> 16) - 32768L) * 8;

                // A record past the end of the stream stops the loop, so that property and all
                // after it in iteration order are not mapped.
                if (offset >= nameIdStream.length) {
                    break;
                }

                // record new property for returning to mappings
                property.parseHeader(nameIdStream, offset);

                // assign correct guids
                if (property.slotIndex != 1 && property.slotIndex != 2) {
                    // Example: slot 5 copies GUID bytes 32 to 47; if that GUID is the first in the
                    // table, the property gets slot 3.
                    if (property.slotIndex >= 3) {
                        byte[] guidBytes = new byte[16];
                        Array.copy(Array.boxing(guidStream), (property.slotIndex - 3) * 16, Array.boxing(guidBytes), 0, guidBytes.length);

                        guid = new Guid2(guidBytes);
                        // add guid to reference table if needed
                        if (!this.namedProperties.containsItem(guid.copy())) {
                            this.namedProperties.addItem(guid.copy());
                        }
                        property.slotIndex = this.namedProperties.indexOfItem(guid.copy()) + 3;
                    }
                } else {
                    // Slots 1 and 2 take one fixed GUID instead of reading the GUID stream.
                    guid = new Guid2(zbnx.a(new byte[]{}));
                }

                property.propertyType = this.propertyIndex;

                String nameString;
                // Kind 0 is identified by number, which becomes the name string; other kinds read
                // their name from the name stream.
                if (property.getKind() == 0) {
                    // number
                    nameString = StringFormatter.format(property.nameHash, "");
                } else {
                    // name
                    if (nameStream == null) {
                        throw new InvalidOperationException(zbnx.a(new byte[]{}));
                    }

                    int nameOffset = (int) (property.nameHash & 0xFFFFFFFFL);
                    // The offset must leave room for the 4-byte length, and the length must fit in
                    // the rest of the stream; otherwise the mapping fails.
                    if (nameOffset < 0 || nameOffset > nameStream.length - 4) {
                        throw new InvalidOperationException(zbnx.a(new byte[]{}));
                    }
                    int lengthInBytes = BitConverter.toInt32(nameStream, nameOffset);
                    if (lengthInBytes < 0 || lengthInBytes > nameStream.length - nameOffset - 4) {
                        throw new InvalidOperationException(zbnx.a(new byte[]{}));
                    }
                    // names are padded to a multiple of 4 bytes
                    residual = lengthInBytes % 4 > 0 ? 4 - lengthInBytes % 4 : 0;

                    // Example: a 6-byte name gets residual 2 and an 8-byte buffer; only the first
                    // 6 bytes are decoded with the Unicode encoding and the 2 padding bytes stay
                    // zero.
                    byte[] nameStreamResult = new byte[lengthInBytes + residual];
                    ArrayCopy.blockCopy(Array.boxing(nameStream), nameOffset + 4, Array.boxing(nameStreamResult), 0, lengthInBytes);
                    nameString = TextEncoding.getUnicode().decode(nameStreamResult, 0, lengthInBytes);

                    // nameHash now points into the new name stream: the 4-byte length goes at
                    // index and the padded name right after it, so index advances by 4 plus the
                    // padded length.
                    property.nameHash = index;
                    byte[] lengthInBytesData = BitConverter.getBytesInt32(lengthInBytes);

                    int newIndex = index + lengthInBytesData.length;
                    nameData.addItem(lengthInBytesData);
                    index = newIndex + nameStreamResult.length;
                    nameData.addItem(nameStreamResult);
                }

                // use the real property tag of the property, and the correct data
                long propertyId = ByteArrays.makeTag(32768 + (this.propertyIndex & 0xFFFF),
                        mapiProperty.getDataType()) & 0xFFFFFFFFL;
                // Example: with propertyIndex 2 and data type 3 the tag is built from 32770 and 3,
                // and only its low 32 bits are kept.
                String localName = ByteArrays.getPropertyName(propertyId);
                MapiProperty namedProperty = new MapiProperty(localName, propertyId, 6L, mapiProperty.getData());

                property.initialize(guid.copy(), nameString, namedProperty);

                // add multi-value values
                property.setMvEntries(mapiProperty.getMVEntries());

                // Add to collections.
                nameIdData.addItem(property.toRawBytes());
                result.add(property.getTag(), property);

                // Also kept in this.properties so createNamedPropertyMapping can emit every
                // property remapped for the message.
                this.properties.add(property.getTag(), property);

                // update property index.
                this.propertyIndex++;
            }

            // update streams
            this.namesStreamB = ByteArrayUtils.concat(nameData);
            // Both streams are rebuilt from the list of pieces, so they now hold earlier content
            // plus everything appended in this call.
            this.namesStreamA = ByteArrayUtils.concat(nameIdData);

            // drop the padding of the last name
            if (residual != 0) {
                // residual holds the padding of the last property read by name in this call, whose
                // padded name is the last piece appended to the name stream.
                byte[] truncatedNameData = new byte[this.namesStreamB.length - residual];

                ArrayCopy.blockCopy(Array.boxing(this.namesStreamB), 0, Array.boxing(truncatedNameData), 0, truncatedNameData.length);
                this.namesStreamB = truncatedNameData;
            }

            return result;
        } catch (RuntimeException exe) {
            return new MapiPropertyCollection();
        }
    }

    /**
     * Reads all properties, remapped named ones included, then adjusts them before
     * MapiMessage.fromPropertyCollection: for store type 1 with 269680898 present, 236912651 is
     * forced to 1; SENT_MAIL_SVR_EID is removed; 873267203 is set to 265849 or 134777; and
     * normalizeSubject adds body properties derived from the others.
     */
    private MapiMessage buildMessage(IGenericEnumerator<MapiPropertyValue> node) {
        MapiPropertyCollection properties = readProperties(node);
        if ((this.getStoreType() == 1) && properties.containsKey(269680898L)) {
            if (properties.containsKey(236912651L)) {
                properties.get_Item(236912651L).setLongValue(1L);
            } else {
                properties.add(236912651L,
                        MapiProperty.createMapiPropertyFromLong(236912651L, 1L));
            }
        }

        properties.remove(KnownPropertyList.SENT_MAIL_SVR_EID.getTag());

        properties.add(873267203L, MapiProperty.createMapiPropertyFromLong(873267203L,
                this.getStoreType() == 0 ? 265849 : 134777, 0L));
        normalizeSubject(properties);
        return MapiMessage.fromPropertyCollection(properties, false);
    }

    /**
     * Copies one attachment node's properties onto attachment: the two subject tags go to
     * setAttachmentBlob, named properties with data are remapped through readNamedProperties and
     * then set, and other properties with data are set directly.
     */
    private void readAttachmentProperties(MapiAttachment attachment,
            IGenericEnumerator<MapiPropertyValue> node) {
        MapiPropertyCollection namedProperties = new MapiPropertyCollection();
        while (node.hasNext()) {
            MapiPropertyValue propertyNode = node.next();
            if (propertyNode == null) {
                continue;
            }

            String nameIdName = ByteArrays.getPropertyName(propertyNode.getTag());
            switch ((int) (propertyNode.getTag())) {
                case 3604510:
                case 3604511:
                    setAttachmentBlob(attachment, propertyNode.getBytes());
                    continue;
                default: {
                    MapiProperty property = propertyNode.createProperty(nameIdName, 6L);

                    if (property != null && property.getData() != null) {
                        if (property.isNamed()) {
                            namedProperties.add(property.getTag(), property);
                            continue;
                        }
                        attachment.setProperty(property);
                    }
                    continue;
                }
            }
        }

        Iterator iterator = readNamedProperties((IGenericDictionary) namedProperties).getValues().iterator();
        try {
            while (iterator.hasNext()) {
                MapiProperty property = (MapiProperty) iterator.next();
                if (property.getData() != null) {
                    attachment.setProperty(property);
                }
            }
        } finally {
            if (ObjectConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Reads a node's properties into one collection. Named properties are remapped and always
     * added, with missing data replaced by an empty byte array; other properties are added only
     * when they have data; the two subject tags go through addAttachmentBlob.
     */
    final MapiPropertyCollection readProperties(IGenericEnumerator<MapiPropertyValue> node) {
        MapiPropertyCollection result = new MapiPropertyCollection(); // object properties
        MapiPropertyCollection namedProperties = new MapiPropertyCollection();

        while (node.hasNext()) {
            MapiPropertyValue current = node.next();
            if (current == null) {
                continue;
            }

            String nameIdName = ByteArrays.getPropertyName(current.getTag());
            switch ((int) (current.getTag())) {
                case 3604510:
                case 3604511:
                    addAttachmentBlob(result, current.getBytes());
                    continue;
                default: {
                    MapiProperty property = current.createProperty(nameIdName, 6L);

                    if (property != null) {
                        if (property.isNamed()) {
                            namedProperties.add(property.getTag(), property);
                            continue;
                        }
                        if (property.getData() != null) {
                            result.add(property.getTag(), property);
                        }
                    }
                    continue;
                }
            }
        }

        Iterator iterator = readNamedProperties((IGenericDictionary) namedProperties).getValues().iterator();
        while (iterator.hasNext()) {
            MapiNamedProperty property = (MapiNamedProperty) (MapiProperty) iterator.next();

            if (property.getData() == null) {
                property.setValueData(new byte[0]);
            }

            result.add(property.getTag(), property);
        }

        return result;
    }

    /**
     * Maps each special folder's entry id string to its StandardIpmFolder value: the store
     * properties are read from node 33, each enum value is resolved with getSpecialFolder, and
     * values that resolve to no folder are left out.
     */
    final IGenericDictionary<String, Integer> getFolderIdMap() {
        IGenericDictionary result = new Dictionary<>();

        MapiPropertyCollection properties = new MapiPropertyCollection();

        IGenericEnumerator e = this.enumerateProperties();
        while (e.hasNext()) {
            MapiPropertyValue propertyNode = (MapiPropertyValue) e.next();
            // Reading stops at the first null value, so properties after it are not used.
            if (propertyNode == null) {
                break;
            }

            properties.add(propertyNode.getTag(), propertyNode.toMapiProperty());
        }

        Iterator iterator = com.aspose.email.system.Enum.getValues(ObjectConverter.typeOf(StandardIpmFolder.class))
                .iterator();
        while (iterator.hasNext()) {
            long innerFolderType = (Long) iterator.next();
            FolderInfo folderInfo = this.getSpecialFolder((int) innerFolderType, properties);
            if (folderInfo != null) {
                result.addItem(folderInfo.getEntryIdString(), Integer.valueOf((int) innerFolderType));
            }
        }

        return result;
    }

    private MapiAttachmentCollection readAttachments(BlockId nodeId) {
        MapiAttachmentCollection attachments = new MapiAttachmentCollection();

        for (KeyValuePair attachmentPair : readAttachmentMap(nodeId.copy(), true)) {
            PackedIndex subNodeId = (PackedIndex) attachmentPair.getKey();
            MapiAttachment attachment = (MapiAttachment) attachmentPair.getValue();

            attachments.addMapiAttachment(attachment);

            // The values are copied into a new list first because set_Item replaces entries of the
            // same collection inside the loop.
            for (MapiProperty valuePair : new List<>(attachment.getProperties().getValues())) {
                if (valuePair.getDataType() != 13) {
                    continue;
                }

                // Data type 13 values hold a subnode id in their first 4 bytes; its slot decides
                // how the object is read.
                PackedIndex subObjectNodeId = new PackedIndex(BitConverter.toUInt32(valuePair.getData(), 0));

                BlockId objectNodeId = this.reader.getSubnodeBlock(nodeId.copy(), subNodeId).copy();

                // If the subnode is a message, load it into the data.
                if (subObjectNodeId.getSlot() == 4) {
                    // The embedded message is built from the attachment's subnode block, then gets
                    // its own attachments and recipients, which can recurse into further embedded
                    // messages.
                    MapiMessage message = buildMessage(
                            this.reader.enumerateSubnodeProperties(objectNodeId.copy(), subObjectNodeId));
                    BlockId childNodeId = this.reader.getSubnodeBlock(objectNodeId.copy(),
                            subObjectNodeId).copy();
                    addAttachmentsFrom(childNodeId.copy(), message);
                    addRecipients(childNodeId.copy(), message);
                    attachment.getProperties()
                            .set_Item(valuePair.getTag(), new MapiObjectProperty(message));
                    continue;
                }

                // Slot 9 holds raw object data; the property is replaced only when data could be
                // read. Other slots leave the property as it was.
                if (subObjectNodeId.getSlot() == 9) {
                    byte[] objData = this.reader.readObjectData(objectNodeId.copy());
                    if (objData != null) {
                        // Attach bytes to the object.
                        attachment.getProperties().set_Item(valuePair.getTag(),
                                createObjectProperty(valuePair.getTag(), objData));
                    }
                }
            }
        }

        return attachments;
    }

    /**
     * Builds recipients from table rows, skipping values with types 26610 and 26611 or with null
     * bytes. Afterwards every recipient gets the same two numbering properties from the total
     * count: with 2 recipients, 267780354 holds 2 * 3 + 2399141888 = 2399141894 and 805306371
     * holds 2.
     */
    private MapiRecipientCollection readRecipients(BlockId recipientNodeId) {
        MapiRecipientCollection recipients = new MapiRecipientCollection();
        IGenericEnumerator e = this.reader.enumerateRecipientRows(recipientNodeId.copy());
        while (e.hasNext()) {
            MapiRecipient recipient = new MapiRecipient();

            for (MapiPropertyValue valuePair : (Iterable<MapiPropertyValue>) e.next()) {
                if ((valuePair.getType() & 0xffff) != 26610 && (valuePair.getType() & 0xffff) != 26611
                        && valuePair.getBytes() != null) {
                    recipient.setProperty(valuePair.createProperty(
                            ByteArrays.getPropertyName(valuePair.getTag()), 6L));
                }
            }

            recipients.addMapiRecipient(recipient);
        }
        // modify the recipient index
        for (MapiRecipient recipient : recipients) {
            recipient.setProperty(MapiProperty.createMapiPropertyFromBytes(267780354L,
                    PropertyTagHelper.toBytes(recipients.size() * 3 + 2399141888L & 0xffffffffL)));
            recipient.setProperty(MapiProperty.createMapiPropertyFromLong(805306371L, recipients.size(), 0L));
        }

        return recipients;
    }

    /**
     * Reads attachments keyed by their subnode id, each filled by readProperties and numbered with
     * 237043715 from 0 in reading order; withoutExtra true adds file-name properties through
     * MapiAttachmentNameWriter. An empty block gives an empty map.
     */
    private Dictionary<PackedIndex, MapiAttachment> readAttachmentMap(BlockId nodeId,
            boolean withoutExtra) {
        Dictionary attachments = new Dictionary<>();
        if (nodeId.isEmpty()) {
            return attachments;
        }

        IGenericEnumerator e = this.reader.enumerateAttachmentIds(nodeId.copy());
        while (e.hasNext()) {
            MapiAttachment newAttachment = new MapiAttachment();

            PackedIndex attachmentId = new PackedIndex(((Long) e.next()).longValue());
            Iterator iterator = readProperties(this.reader.enumerateSubnodeProperties(nodeId.copy(), attachmentId))
                    .getValues().iterator();
            while (iterator.hasNext()) {
                newAttachment.setProperty((MapiProperty) iterator.next());
            }

            newAttachment.setIntProperty(237043715L, attachments.size());
            if (withoutExtra) {
                MapiAttachmentNameWriter.applyFileNameProperties(newAttachment,
                        this.getStoreType() == 0);
            }

            // add attachment
            attachments.addItem(attachmentId, newAttachment);

            // Cancellation point
            if (attachments.size() == 3) {
                // The check runs once, after the third attachment: the map stops at 3 entries when
                // the cancel state is 1, or 0 with LicenseVerifier.checkLicense returning 0.
                int cancelState = this.getCancelState();
                if (cancelState == 1 || cancelState == 0 && LicenseVerifier.checkLicense() == 0)
                    break;
            }
        }

        return attachments;
    }

    /**
     * Wraps object data in a MapiObjectProperty that keeps the raw bytes. When the data parses as
     * a compound file, each root stream whose name parses as a property tag becomes an inner
     * property and the root's class id sets the OLE format; only an InvalidOperationException
     * while parsing is absorbed, leaving the format unknown.
     */
    private static MapiObjectProperty createObjectProperty(long id, byte[] data) {
        MapiObjectProperty property = new MapiObjectProperty(id);
        property.setRawData(data);
        long offset = 0L;

        // extract possible IStorage trees.
        CompoundFileWriter oleFile;
        try {
            oleFile = new CompoundFileWriter(new MemoryStream(data));
        } catch (InvalidOperationException ex) {
            // ignore bad or unknown data.
            oleFile = null;
        }

        if (oleFile != null) {
            for (String key : oleFile.getRoot().getKeys()) {
                MemoryStream value = ObjectConverter.asType(oleFile.getRoot().getItem(key), MemoryStream.class);
                if (value != null) {
                    byte[] bytes = value.toArray();

                    long nameId = PropertyTagHelper.parseTag(key);
                    // -1 marks a stream name that is not a property tag, and that stream is
                    // skipped.
                    if (nameId != -1L) {
                        MapiProperty internalProp = new MapiProperty(key, nameId, 6L, null);
                        internalProp.setRawData(bytes);
                        property.getProperties().add(nameId, internalProp);
                    }
                }
            }
            property.setOleDocumentFormat(new OleDocumentFormat(oleFile.getRoot().getEntry().getClassId()));
        } else {
            property.setOleDocumentFormat(OleDocumentFormat.getUnknown());
        }

        return property;
    }

    private void addAttachments(PackedIndex nodeId, MapiMessage message) {
        for (MapiAttachment attachment : getAttachments(nodeId)) {
            message.getAttachments().addMapiAttachment(attachment);
        }
    }

    private void addAttachmentsFrom(BlockId nodeId, MapiMessage message) {
        for (MapiAttachment attachment : readAttachments(nodeId)) {
            message.getAttachments().addMapiAttachment(attachment);
        }
    }

    /**
     * Writes each attachment of a message into its own storage and records one SaveResult per
     * attachment. With a callback set, a missing subnode block, a failing enumerator or an
     * attachment that cannot be opened is reported instead of thrown. Numbering starts at 1 here,
     * and the storage name uses count - 1.
     */
    private int writeAttachments(long nodeId, MsgStorageWriter messagePageNode, StorageNode messageNode,
            SaveResult result) {
        int count = 0;
        BlockId attachmentNodeId = BlockId.getEmpty().copy();

        try {
            // If this throws while a callback is set, attachmentNodeId stays empty and the method
            // returns 0 below.
            this.reader.getMessageSubnodes(new PackedIndex(nodeId)).copyTo(attachmentNodeId);
        } catch (RuntimeException ex) {
            if (this.getCallback() == null)
                throw ex;

            this.getCallback().report(this.getReader().createTraversalException(6, 3,
                    zbnx.a(new byte[]{}), ex));
        }

        if (attachmentNodeId.isEmpty()) {
            return 0;
        }

        IGenericEnumerator e = this.reader.enumerateAttachmentIds(attachmentNodeId.copy());

        // An abort that happened before the first attachment is recorded as one failed result and
        // nothing is written.
        if (this.getCallback() != null && this.getCallback().isAborted()) {
            SaveResult aresult = new SaveResult();
            aresult.setStatus(2);
            result.getResults().addItem(aresult);
            return 0;
        }

        // Each pass handles one attachment; the method returns count when the enumerator has no
        // more items or fails, or after the third attachment when cancellation applies.
        while (true) {
            SaveResult aresult = new SaveResult();
            boolean hasNext;
            try {
                hasNext = e.hasNext();
            } catch (RuntimeException ex) {
                if (this.getCallback() != null) {
                    TraversalAsposeException tex = this.getReader().createTraversalException(6, 3,
                            zbnx.a(new byte[]{}), ex);
                    this.getCallback().report(tex);
                }

                aresult.setStatus(2);
                result.getResults().addItem(aresult);
                hasNext = false;
            }

            if (hasNext) {
                MapiAttachment attachment = new MapiAttachment();
                ++count;

                PackedIndex attachmentIndex = new PackedIndex(((Long) e.next()).longValue());

                PropertyNodeReader.PropertyEnumerator[] values = new PropertyNodeReader.PropertyEnumerator[] { null };
                // An attachment that cannot be opened still counts towards count and is recorded
                // in result.getAttachments() with status 2, then the next one is tried.
                if (!this.reader.tryEnumerateSubnodeProperties(attachmentNodeId, attachmentIndex, values)) {
                    aresult.setStatus(2);
                    result.getAttachments().add(aresult);
                    continue;
                }

                readAttachmentProperties(attachment, values[0]);

                if (values[0].getErrors() != null && values[0].getErrors().size() > 0) {
                    aresult.setErrors(values[0].getErrors());
                    aresult.setStatus(1);
                }

                // Attachment numbers are 1-based here, while readAttachmentMap numbers from 0.
                attachment.setIntProperty(237043715L, count);
                StorageNode attachmentNode = messagePageNode.createStorage(
                        messagePageNode.getAttachmentName(count - 1), messageNode);

                Iterator iterator = attachment.getProperties().getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        MapiProperty valuePair = (MapiProperty) iterator.next();
                        // Property 922812429 holds an object reference; for slot 4 it becomes an
                        // embedded message storage, and for any slot it is not written as a plain
                        // stream.
                        if (valuePair.getTag() == 922812429L) {
                            // reconstruct object nodes
                            String pathName = zbnx.a(new byte[]{});
                            PackedIndex objectNodeId = new PackedIndex(
                                    BitConverter.toUInt32(valuePair.getData(), 0));

                            if (objectNodeId.getSlot() == 4) {
                                StorageNode objectNode = messagePageNode.createStorage(pathName, attachmentNode);
                                // updateObjectReference runs before the embedded message is
                                // written, with the same two constants writeAttachmentList uses.
                                valuePair.updateObjectReference(4294967295L, 16777216L);
                                writeEmbeddedMessage(
                                        this.reader.getSubnodeBlock(attachmentNodeId.copy(), attachmentIndex).copy(),
                                        objectNodeId, messagePageNode, objectNode);
                            }
                            continue;
                        }
                        messagePageNode.writeStream(valuePair.getTag(), valuePair.getData(), attachmentNode);
                    }
                } finally {
                    if (ObjectConverter.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                // The attachment's property stream is written last, after all its properties and
                // its number have been set.
                byte[] propertyStream = ((MemoryStream) attachment.getPropertyStream()
                        .getContent()).toArray();
                messagePageNode.writePropertyStream(propertyStream, attachmentNode);
                result.getResults().addItem(aresult);

                // Cancellation point
                if (count != 3) {
                    continue;
                }
                // Reached only at the third attachment: cancel state 1, or 0 with checkLicense
                // returning 0, falls through to the return and no further attachments are written.
                int cancelState = this.getCancelState();
                if (cancelState != 1 && (cancelState != 0 || LicenseVerifier.checkLicense() != 0)) {
                    continue;
                }
            }

            return count != 0 ? count : 0;
        }
    }

    /**
     * Writes attachments from readAttachmentMap without file-name properties and without
     * per-attachment results. Storage names are numbered from 0 in map order, and object
     * references with slot 4 recurse into writeEmbeddedMessage.
     */
    private int writeAttachmentList(BlockId nodeId, MsgStorageWriter messagePageNode, StorageNode messageNode) {
        int count = 0;
        for (KeyValuePair attachmentPair : readAttachmentMap(nodeId.copy(), false)) {
            PackedIndex attachmentId = (PackedIndex) attachmentPair.getKey();
            MapiAttachment attachment = (MapiAttachment) attachmentPair.getValue();

            // new attachment node
            StorageNode attachmentNode = messagePageNode.createStorage(messagePageNode.getAttachmentName(count),
                    messageNode);

            for (MapiProperty valuePair : (IGenericCollection<MapiProperty>) attachment.getProperties().getValues()) {
                if (valuePair.getTag() == 922812429L) {
                    // reconstruct object nodes
                    String pathName = zbnx.a(new byte[]{});
                    PackedIndex objectNodeId = new PackedIndex(
                            BitConverter.toUInt32(valuePair.getData(), 0));

                    if (objectNodeId.getSlot() == 4) {
                        StorageNode objectNode = messagePageNode.createStorage(pathName, attachmentNode);
                        valuePair.updateObjectReference(4294967295L, 16777216L);
                        writeEmbeddedMessage(
                                this.reader.getSubnodeBlock(nodeId.copy(), attachmentId).copy(),
                                objectNodeId, messagePageNode, objectNode);
                    }
                    continue;
                }
                messagePageNode.writeStream(valuePair.getTag(), valuePair.getData(), attachmentNode);
            }

            byte[] propertyStream = ((MemoryStream) attachment.getPropertyStream().getContent())
                    .toArray();
            messagePageNode.writePropertyStream(propertyStream, attachmentNode);

            count++;
        }

        return (count != 0) ? count : 0;
    }

    /**
     * Adds recipient rows to message using the message's code page. Numbering uses the count
     * before adding, so the first recipient gets 2399141888 and row 0, the second 2399141891 and
     * row 1. Each distinct recipient type is then registered once with the message; a zero block
     * value skips all of this.
     */
    private void addRecipients(BlockId nodeId, MapiMessage message) {
        if (nodeId.getValue() == 0L) {
            return;
        }

        IGenericEnumerator e = this.reader.enumerateRecipientRows(nodeId);

        while (e.hasNext()) {
            MapiRecipient recipient = new MapiRecipient();
            recipient.codePage = message.getCodePage();

            for (MapiPropertyValue valuePair : (Iterable<MapiPropertyValue>) e.next()) {
                if ((valuePair.getType() & 0xffff) != 26610 && (valuePair.getType() & 0xffff) != 26611
                        && valuePair.getBytes() != null) {
                    recipient.setProperty(valuePair.createProperty(
                            ByteArrays.getPropertyName(valuePair.getTag()), 6L));
                }
            }

            recipient.setProperty(MapiProperty.createMapiPropertyFromBytes(267780354L,
                    PropertyTagHelper.toBytes(message.getRecipients().size() * 3 + 2399141888L)));
            recipient.setProperty(MapiProperty.createMapiPropertyFromLong(805306371L,
                    message.getRecipients().size(), 0L));

            message.getRecipients().addMapiRecipient(recipient);
        }

        List types = new List<>();
        for (MapiRecipient recipient : message.getRecipients()) {
            if (!types.containsItem(recipient.getRecipientType())) {
                message.registerRecipientType(recipient.getRecipientType());
                types.addItem(recipient.getRecipientType());
            }
        }
    }

    /**
     * Writes each recipient row into its own storage followed by a property stream; a zero block
     * value writes nothing and returns 0. The numbering uses count + 3 + 2399141888 and row id
     * count + 1, so the first recipient gets 2399141891 and row 1.
     */
    private int writeRecipients(BlockId nodeId, MsgStorageWriter messagePageNode, StorageNode messageNode) {
        if (nodeId.getValue() != 0L) {
            MapiPropertyCollection standardPropertyNodes = new MapiPropertyCollection();

            int count = 0;

            IGenericEnumerator e = this.reader.enumerateRecipientRows(nodeId);
            while (e.hasNext()) {
                // new recipient node
                StorageNode recipientPageNode = messagePageNode
                        .createStorage(messagePageNode.getRecipientName(count), messageNode);

                for (MapiPropertyValue valuePair : (Iterable<MapiPropertyValue>) e.next()) {
                    if ((valuePair.getType() & 0xffff) != 26610 && (valuePair.getType() & 0xffff) != 26611
                            && ((TableRow) e.next()).getData() != null && valuePair.getBytes() != null) {
                        messagePageNode.addProperty(valuePair.getTag(), valuePair.getBytes(),
                                recipientPageNode, standardPropertyNodes);
                    }
                }

                messagePageNode.addProperty(267780354L, PropertyTagHelper.toBytes(count + 3 + 2399141888L),
                        recipientPageNode, standardPropertyNodes);

                // row id
                messagePageNode.addProperty(805306371L, BitConverter.getBytesInt64(count + 1L),
                        recipientPageNode, standardPropertyNodes);

                messagePageNode.writePropertyStream(
                        ((MemoryStream) new MapiRecipientPropertyStream(standardPropertyNodes)
                                .getContent()).toArray(),
                        recipientPageNode);

                count++;
            }

            return (count != 0) ? count : 0;
        }

        return 0;
    }

    /**
     * Packages the mapping state gathered since the last clearState; it contains only what
     * readNamedProperties had added when this is called.
     */
    private MapiNamedPropertyMappingStorage createNamedPropertyMapping() {
        return new MapiNamedPropertyMappingStorage(this.properties,
                this.namedProperties, this.namesStreamA, this.namesStreamB);
    }

    /**
     * Adds derived body properties. When 269025538 exists, 236912651 is added with value 1. With
     * none of 269680898, 269680670 and 268435486 present nothing more happens; bodyTag is
     * 268435486 for store type 1 and 268435487 otherwise.
     */
    private void normalizeSubject(MapiPropertyCollection properties) {
        if (properties.get_Item(269025538L) != null) {
            properties.add(236912651L,
                    new MapiProperty(236912651L, 6L, BitConverter.getBytesInt64(1L)));
        }

        if (properties.get_Item(269680898L) == null && properties.get_Item(269680670L) == null
                && properties.get_Item(268435486L) == null) {
            return;
        }

        long bodyTag = 268435486L + (this.getStoreType() == 1 ? 0 : 1);
        TextEncoding externalEncoding = getStringEncoding(properties);

        if (properties.get_Item(269680898L) == null && properties.get_Item(269680670L) == null) {
            // Without either property read as htmlBinary or htmlString, RTF is derived only when
            // 269025538 is absent and bodyTag is present; the text is read from 268435486 and
            // converted by TextCodec.convertToRtf.
            if (!properties.containsKey(269025538L) && properties.containsKey(bodyTag)) {
                String rtfText = TextCodec.convertToRtf(externalEncoding.getString(properties.get_Item(268435486L).getData()));
                // Store type 1 keeps the message's own encoding; other store types encode the RTF
                // text as Unicode.
                byte[] rtfData = this.getStoreType() == 1 ? externalEncoding.getBytes(rtfText)
                        : TextEncoding.getUnicode().getBytes(rtfText);
                properties.add(269025538L, new CompressedRtfProperty(rtfData));
            }
        } else {
            String htmlText = StringHelper.EMPTY;

            MapiProperty htmlBinary = properties.get_Item(269680898L);
            MapiProperty htmlString = properties.get_Item(269680670L);

            // Binary data wins over the string property when both exist; missing data leaves the
            // text empty.
            if (htmlBinary != null) {
                if (htmlBinary.getData() != null) {
                    htmlText = externalEncoding.getString(htmlBinary.getData());
                }
            } else if (htmlString != null && htmlString.getData() != null) {
                htmlText = externalEncoding.getString(htmlString.getData());
            }

            // A plain body from TextCodec.convertHtmlToText is added only if the store's body tag
            // is missing.
            if (!properties.containsKey(bodyTag)) {
                String plainText = TextCodec.convertHtmlToText(htmlText, externalEncoding);

                properties.add(bodyTag, MapiProperty.createMapiPropertyFromBytes(bodyTag,
                        this.getStoreType() == 1
                                ? externalEncoding.getBytes(plainText)
                                : TextEncoding.getUnicode().getBytes(plainText)));
            }

            if (!properties.containsKey(269025538L)) {
                properties.add(269025538L, new CompressedRtfProperty(htmlText));
                // When 269025538 is generated here, 236912651 becomes 0 if 269680898 exists and 1
                // if only 269680670 does; an existing 236912651 is kept.
                if (!properties.containsKey(236912651L)) {
                    byte[] rtfInSync = BitConverter
                            .getBytesInt64(properties.get_Item(269680898L) != null ? 0 : 1);
                    properties.add(236912651L, new MapiProperty(236912651L, 6L, rtfInSync));
                }
            } else if (!properties.containsKey(236912651L)) {
                properties.add(236912651L, new MapiProperty(236912651L, 6L,
                        BitConverter.getBytesInt64(0L)));
            }
        }
    }

    /**
     * Picks the encoding from code page property 1071513603. Code page 50000 defers to property
     * 1073545219; any other value is looked up directly and a lookup that throws is ignored. With
     * no usable code page the default encoding is returned.
     */
    private static TextEncoding getStringEncoding(MapiPropertyCollection properties) {
        TextEncoding externalEncoding = null;

        if (properties.get_Item(1071513603L) != null) {
            long codePageValue = properties.get_Item(1071513603L).getLong();

            if (codePageValue == 50000L) {
                if (properties.get_Item(1073545219L) != null) {
                    externalEncoding = EncodingHelper.getEncoding(
                            (int) properties.get_Item(1073545219L).getLong());
                }
            } else {
                try {
                    externalEncoding = EncodingHelper.getEncoding((int) codePageValue);
                } catch (RuntimeException ex) {
                    // Ignore the code page in case of any error.
                }
            }
        }

        return (externalEncoding == null)
                ? TextEncoding.getDefault()
                : externalEncoding;
    }

    private void addMessageAttachments(long node, MapiMessage message) {
        // Same zero-low-bits check as createMessage; a null message raises ArgumentException
        // rather than ArgumentNullException.
        if ((node & 0xFFFFFFFFL) == 0) {
            throw new ArgumentException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        if (message == null) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }

        this.addAttachments(new PackedIndex(node), message);
    }

    /**
     * Writes the message attached files.
     *
     * @param node
     *            The message node to write attachments for.
     * @param stream
     *            The writer of the output message.
     *
     * @return Number of attachments saved.
     */
    private int writeMessageAttachments(long node, MsgStorageWriter stream) {
        if ((node & 0xFFFFFFFFL) == 0) {
            throw new ArgumentException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        if (stream == null) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }

        // Uses the message subnode block directly, so a failure there throws, whereas
        // writeAttachments can report it to the callback.
        return this.writeAttachmentList(this.reader.getMessageSubnodes(new PackedIndex(node)), stream, stream.getRoot());
    }

    private void addMessageRecipients(long node, MapiMessage message) {
        if ((node & 0xFFFFFFFFL) == 0) {
            throw new ArgumentException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        if (message == null) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }

        // Recipients come from the recipient subnode block, which is looked up separately from the
        // message subnode block used for attachments.
        this.addRecipients(this.reader.getRecipientSubnodes(new PackedIndex(node)), message);
    }

    /**
     * With a callback set, a failure to find the recipient block is reported as a traversal
     * exception and zero recipients are written; without one it is thrown.
     */
    private int writeMessageRecipients(long node, MsgStorageWriter stream) {
        if ((node & 0xFFFFFFFFL) == 0) {
            throw new ArgumentException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        if (stream == null) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }

        BlockId blockId = new BlockId();
        try {
            this.reader.getRecipientSubnodes(new PackedIndex(node)).copyTo(blockId);
        } catch (RuntimeException ex) {
            if (this.getCallback() == null)
                throw ex;

            TraversalFailureKind kind = new TraversalFailureKind(4, 1, 6);
            TraversalAsposeException tex = new TraversalAsposeException(
                    zbnx.a(new byte[]{}), kind, ex);
            this.getCallback().report(tex);
            return 0;
        }

        return this.writeRecipients(blockId.copy(), stream, stream.getRoot());
    }

    /**
     * Stores a converted subject value on the attachment under the tag for the store type, then
     * splits it with a regular expression: on a match, the match becomes the prefix tag 3997726
     * plus the store shift, and the text after as many characters as the match is long becomes
     * 236781598 plus the shift; otherwise the whole value goes to 236781598 plus the shift. A
     * value that cannot be converted or is empty stops early.
     */
    private void setAttachmentBlob(MapiAttachment attachment, byte[] data) {
        int unicodePropertyShift = 0;
        if (this.getStoreType() == 0) {
            unicodePropertyShift = 1;
        }
        String propertyName = IntFormatter.format(30 + unicodePropertyShift, "");
        byte[] adjustedData = ByteArrays.convertString(data, this.getStoreType());

        if (adjustedData == null) {
            return;
        }

        attachment.setProperty(new MapiProperty(StringHelper.concat(new String[]{}),
                3604510L + unicodePropertyShift, 6L, adjustedData));

        String formatParseRegex = zbnx.a(new byte[]{});

        String textPayload = attachment.getProperties()
                .get_Item(3604510L + unicodePropertyShift).getString();
        if (StringHelper.isNullOrEmpty(textPayload)) {
            return;
        }

        if (Base64Encoder.isMatch(textPayload, formatParseRegex)) {
            RegexMatch prefixMatch = Base64Encoder.match(textPayload, formatParseRegex);
            byte[] prefixData = unicodePropertyShift == 1 ? TextEncoding.getUnicode().getBytes(prefixMatch.getValue())
                    : TextEncoding.getDefault().getBytes(prefixMatch.getValue());
            attachment.setProperty(new MapiProperty(StringHelper.concat(new String[]{}),
                    3997726L + unicodePropertyShift, 6L, prefixData));
            byte[] normalizedData = unicodePropertyShift == 1
                    ? TextEncoding.getUnicode().getBytes(StringHelper.substring(textPayload, prefixMatch.getValue().length(),
                            textPayload.length() - prefixMatch.getValue().length()))
                    : TextEncoding.getDefault().getBytes(StringHelper.substring(textPayload, prefixMatch.getValue().length(),
                            textPayload.length() - prefixMatch.getValue().length()));
            attachment.setProperty(new MapiProperty(StringHelper.concat(new String[]{}),
                    236781598L + unicodePropertyShift, 6L, normalizedData));
        } else {
            attachment.setProperty(new MapiProperty(StringHelper.concat(new String[]{}),
                    236781598L + unicodePropertyShift, 6L, adjustedData));
        }
    }

    /**
     * Same splitting as setAttachmentBlob, adding the results to the given collection;
     * readProperties calls it for the subject tags of a node.
     */
    private void addAttachmentBlob(MapiPropertyCollection namedProperties, byte[] data) {
        int unicodePropertyShift = 0;
        if (this.getStoreType() == 0) {
            unicodePropertyShift = 1;
        }
        String propertyName = IntFormatter.format(30 + unicodePropertyShift, "");
        byte[] adjustedData = ByteArrays.convertString(data, this.getStoreType());

        if (adjustedData == null) {
            return;
        }

        namedProperties.add(3604510L + unicodePropertyShift,
                new MapiProperty(StringHelper.concat(new String[]{}), 3604510L + unicodePropertyShift,
                        6L, adjustedData));

        String formatParseRegex = zbnx.a(new byte[]{});
        String textPayload = namedProperties.get_Item(3604510L + unicodePropertyShift)
                .getString();

        if (StringHelper.isNullOrEmpty(textPayload)) {
            return;
        }

        if (Base64Encoder.isMatch(textPayload, formatParseRegex)) {
            RegexMatch prefixMatch = Base64Encoder.match(textPayload, formatParseRegex);
            byte[] prefixData = unicodePropertyShift == 1 ? TextEncoding.getUnicode().getBytes(prefixMatch.getValue())
                    : TextEncoding.getDefault().getBytes(prefixMatch.getValue());
            namedProperties.add(3997726L + unicodePropertyShift,
                    new MapiProperty(StringHelper.concat(new String[]{}), 3997726L + unicodePropertyShift,
                            6L, prefixData));
            byte[] normalizedData = unicodePropertyShift == 1
                    ? TextEncoding.getUnicode().getBytes(StringHelper.substring(textPayload, prefixMatch.getValue().length(),
                            textPayload.length() - prefixMatch.getValue().length()))
                    : TextEncoding.getDefault().getBytes(StringHelper.substring(textPayload, prefixMatch.getValue().length(),
                            textPayload.length() - prefixMatch.getValue().length()));
            namedProperties.add(236781598L + unicodePropertyShift,
                    new MapiProperty(StringHelper.concat(new String[]{}), 236781598L + unicodePropertyShift,
                            6L, normalizedData));
        } else {
            namedProperties.add(236781598L + unicodePropertyShift, new MapiProperty(
                    StringHelper.concat(new String[]{}), 236781598L + unicodePropertyShift,
                    6L, adjustedData));
        }
    }

    /**
     * Creates the templates 1549 to 1552 and the nodes 1682 and 1649; the other init methods build
     * their tables from templates 1549, 1550 and 1551.
     */
    private void initTables() {
        this.reader.createHierarchyTemplate(1549L);
        this.reader.createContentsTemplate(1550L);
        this.reader.createAssociatedContentsTemplate(1551L);
        this.reader.createSearchContentsTemplate(1552L);
        this.reader.createQueueNode(1682L);
        this.reader.createIndexNode(1649L);
        this.reader.registerSpecialFolder((PackedIndex) null, false);
        this.reader.save();
    }

    /**
     * Passes 8739 and 290 to createNode; 8739 is also the id createDeletedProperties(true) puts
     * into the hierarchy rows written by initSpecialFolders.
     */
    private void initFolderIds() {
        MapiPropertyCollection folderProperties = this.createDeletedProperties(false);
        this.reader.createNode(folderProperties, 8739L, 290L);
        this.reader.save();
    }

    /**
     * Creates a node of type 2 for 32802, the id whose entry id initStoreProperties stores, with
     * empty tables from templates 1549, 1550 and 1551 as table types 13, 14 and 15.
     */
    private void initFolderLists() {
        MapiPropertyCollection folderProperties = this.createFolderProperties(false);
        this.reader.createNodeOfType(folderProperties, (short) 2, 32802L);
        this.reader.createTable(1549L, (short) 13);
        this.reader.createTable(1550L, (short) 14);
        this.reader.createTable(1551L, (short) 15);
        this.reader.save();
    }

    /**
     * Same as initFolderLists, using the outbox properties without an id and passing 290.
     */
    private void initMailboxIds() {
        MapiPropertyCollection folderProperties = this.createOutboxProperties(false);
        this.reader.createNodeOfType(folderProperties, (short) 2, 290L);
        this.reader.createTable(1549L, (short) 13);
        this.reader.createTable(1550L, (short) 14);
        this.reader.createTable(1551L, (short) 15);
        this.reader.save();
    }

    /**
     * Like initMailboxIds, except that the table from template 1549 gets one row from
     * createFolderProperties(true), which carries id 32866.
     */
    private void initSentItems() {
        MapiPropertyCollection folderProperties = this.createRootProperties(false);
        this.reader.createNodeOfType(folderProperties, (short) 2, 290L);

        IGenericList folders = new List<>();
        folders.addItem(this.createFolderProperties(true));
        this.reader.createTableWithRows(1549L, (short) 13, folders);
        this.reader.createTable(1550L, (short) 14);
        this.reader.createTable(1551L, (short) 15);
        this.reader.save();
    }

    /**
     * Creates node 290 with 290 for both id arguments, a table 301 from template 1549 with three
     * rows carrying ids 32802, 32834 and 8739, and empty tables 302 and 303. Node 290 is the node
     * getSpecialFolderId and createFolderWithProperty read and write.
     */
    private void initSpecialFolders() {
        MapiPropertyCollection folderProperties = ByteArrays.createFolderProperties(StringHelper.EMPTY, true, null);
        this.reader.createNode(folderProperties, 290L, 290L);

        IGenericList folders = new List<>();
        folders.addItem(this.createRootProperties(true));
        folders.addItem(this.createOutboxProperties(true));
        folders.addItem(this.createDeletedProperties(true));
        this.reader.createNodeTableWithRows(1549L, 301L, folders);
        this.reader.createNodeTable(1550L, 302L);
        this.reader.createNodeTable(1551L, 303L);
        this.reader.save();
    }

    /**
     * With messageStoreSubnode true the properties also carry 1743912963 = 32802 and 1743978499 =
     * the reader's row version cut to 32 bits, the form initSpecialFolders uses for hierarchy
     * rows.
     */
    private MapiPropertyCollection createRootProperties(boolean messageStoreSubnode) {
        MapiPropertyCollection processedProperties = ByteArrays.createFolderProperties(zbnx.a(new byte[]{}), true, null);

        if (messageStoreSubnode) {
            processedProperties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32802L));
            processedProperties.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, this.reader.getRowVersion() & 0xFFFFFFFFL));
        }

        return processedProperties;
    }

    /**
     * With the flag set, the same two extra properties are added, with id 32866.
     */
    private MapiPropertyCollection createFolderProperties(boolean attachPersonalFolderId) {
        MapiPropertyCollection processedProperties = ByteArrays.createFolderProperties(zbnx.a(new byte[]{}), false, null);

        if (attachPersonalFolderId) {
            processedProperties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32866L));
            processedProperties.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, this.reader.getRowVersion() & 0xFFFFFFFFL));
        }

        return processedProperties;
    }

    /**
     * With the flag set, the same two extra properties are added, with id 32834.
     */
    private MapiPropertyCollection createOutboxProperties(boolean attachId) {
        MapiPropertyCollection processedProperties = ByteArrays.createFolderProperties(zbnx.a(new byte[]{}),
                false, null);

        if (attachId) {
            processedProperties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32834L));
            processedProperties.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, this.reader.getRowVersion() & 0xFFFFFFFFL));
        }

        return processedProperties;
    }

    /**
     * With the flag set, the same two extra properties are added, with id 8739.
     */
    private MapiPropertyCollection createDeletedProperties(boolean attachId) {
        MapiPropertyCollection processedProperties = ByteArrays.createFolderProperties(zbnx.a(new byte[]{}), false, null);

        if (attachId) {
            processedProperties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 8739L));
            processedProperties.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, this.reader.getRowVersion() & 0xFFFFFFFFL));
        }

        return processedProperties;
    }

    private void initContainers() {
        this.reader.initializeHeader();
        this.reader.initializeRootNodes();
        this.reader.save();
    }

    /**
     * Fills node 33 with store-level properties: a new GUID as 267976962, the store name, entry
     * ids for nodes 32802, 32866 and 32834 built with that GUID as key, and 1744764931 = 0. The
     * GUID is only passed to toEntryId here; the key field is not set by this method.
     */
    private void initStoreProperties() {
        MapiPropertyCollection processedProperties = new MapiPropertyCollection();

        // store record key
        byte[] guidBytes = Guid2.newGuid().toByteArray();
        processedProperties.add(267976962L, new MapiProperty(267976962L, guidBytes));

        // store name
        byte[] nameBytes = TextEncoding.getUnicode()
                .getBytes(zbnx.a(new byte[]{}));
        processedProperties.add(805371935L, new MapiProperty(805371935L, nameBytes));

        byte[] rootIdBytes = ByteArrays.toEntryId(new PackedIndex(32802L), guidBytes);
        processedProperties.add(903872770L, new MapiProperty(903872770L, rootIdBytes));

        byte[] ipmNodeBytes = ByteArrays.toEntryId(new PackedIndex(32866L), guidBytes);
        processedProperties.add(904069378L, new MapiProperty(904069378L, ipmNodeBytes));

        byte[] outboxBytes = ByteArrays.toEntryId(new PackedIndex(32834L), guidBytes);
        processedProperties.add(904331522L, new MapiProperty(904331522L, outboxBytes));

        processedProperties.add(1744764931L, MapiProperty.createMapiPropertyFromLong(1744764931L, 0L));
        this.reader.createNode(processedProperties, 33L, 0L);

        this.reader.save();
    }

    private void initNamedProperties() {
        // NamedPropertyMapBuilder fills the reader's named-property data; save ends the step as in
        // the other init methods.
        new NamedPropertyMapBuilder(reader).buildProperties();
        this.reader.save();
    }

    /**
     * Lazy MessageInfo enumerator over contents table rows that acts as its own iterator, so it
     * can be walked only once. hasNext reads rows and, with a filter, keeps reading until one
     * matches; next only returns the item found by the last hasNext, so two next calls without
     * hasNext give the same item.
     */
    private static class MessageInfoEnumerable
        implements
            IGenericEnumerable<MessageInfo>,
                IGenericEnumerator {
        /**
         * Compiled from the MailQuery's XML; stays null without a query, which turns matching off.
         */
        private XPathExpression filter;
        private final byte[] key;
        private final MailQuery query;
        private final MapiStore store;
        private final IGenericEnumerator<TableRow> records;
        private MessageInfo current;
        private final PackedIndex folderId;

        public MessageInfoEnumerable(PackedIndex folderId, IGenericEnumerator<TableRow> records, byte[] key,
                MailQuery filter, MapiStore store) {
            this.key = key;
            this.query = filter;
            this.store = store;

            this.records = records;
            this.folderId = folderId;

            // The query is written as XML under a root element into memory, loaded back as an
            // XPath document and compiled with an expression built from the root and item element
            // names.
            if (filter != null) {
                String expr = StringHelper.format(zbnx.a(new byte[]{}), new Object[] {
                        TextConstants.ROOT_ELEMENT, TextConstants.ITEM_ELEMENT});
                XPathDocument xpathParser = new XPathDocument();
                MemoryStream stream = new MemoryStream();
                try {
                    XmlTextWriter writer = XmlTextWriter.create(stream);
                    writer.writeStartElement(TextConstants.ROOT_ELEMENT);
                    // write filter.
                    filter.writeXml(writer);

                    writer.writeEndElement();
                    writer.flush();

                    // read into memory.
                    stream.seek(0L, 0);
                    xpathParser.load(stream);

                    writer.close();
                } finally {
                    if (stream != null)
                        stream.dispose();
                }

                this.filter = xpathParser.compile(expr);
            }
        }

        @Override
        public final IGenericEnumerator<MessageInfo> iterator() {
            return this;
        }

        public final MessageInfo getCurrent() {
            return this.current;
        }

        @Override
        public final boolean hasNext() {
            MessageInfo result;
            if (this.filter != null) {
                // Each candidate first gets body, recipients and sender loaded on demand so the
                // filter can test data the table row lacks; each of these steps reads from the
                // store again.
                do {
                    result = this.readNext();
                    this.applyBody(result);
                    this.applyMessage(result);
                    this.applySender(result);
                } while (result != null && !result.matchesFilter(this.filter));
            } else {
                result = this.readNext();
            }

            // A null result, either the end of the rows or a reported failure, ends the walk;
            // current keeps its last value.
            if (result != null) {
                this.current = result;
                return true;
            }

            return false;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }

        /**
         * Loads the full message only when the query text contains a specific marker, and stores
         * its body as the custom value; with a callback set, a failure is ignored and the item
         * stays without body.
         */
        private void applyBody(MessageInfo message) {
            if (message != null && this.query != null
                    && StringHelper.contains(this.query.getQuery(), zbnx.a(new byte[]{}))) {
                try {
                    MapiMessage entire = this.store
                            .createMessage(message.getMsgNodeId().getValue());
                    message.setCustomValue(entire.getBody());
                } catch (RuntimeException ex) {
                    if (this.store.getCallback() == null)
                        throw ex;
                }
            }
        }

        /**
         * Same pattern, formatting the sender name and address into senderAddress.
         */
        private void applySender(MessageInfo message) {
            if (message != null && this.query != null
                    && StringHelper.contains(this.query.getQuery(), zbnx.a(new byte[]{}))) {
                try {
                    MapiMessage entire = this.store
                            .createMessage(message.getMsgNodeId().getValue());
                    message.senderAddress = StringHelper.format(zbnx.a(new byte[]{}),
                            new Object[] {entire.getSenderName(),
                                    entire.getSenderEmailAddress()});
                } catch (RuntimeException ex) {
                    if (this.store.getCallback() == null)
                        throw ex;
                }
            }
        }

        /**
         * Loads recipients when the query text contains any of three markers, with the same
         * callback handling.
         */
        private void applyMessage(MessageInfo message) {
            if (message != null && this.query != null
                    && (StringHelper.contains(this.query.getQuery(), zbnx.a(new byte[]{}))
                    || StringHelper.contains(this.query.getQuery(), zbnx.a(new byte[]{}))
                    || StringHelper.contains(this.query.getQuery(), zbnx.a(new byte[]{})))) {
                try {
                    message.recipients = this.store
                            .getRecipients(message.getMsgNodeId());
                } catch (RuntimeException ex) {
                    if (this.store.getCallback() == null)
                        throw ex;
                }
            }
        }

        /**
         * Builds a MessageInfo from the next table row. With a filter, properties the row lacks
         * are read from the message node when the filter expression mentions them: 271908895
         * falling back to 271908894, 3735616, and 268435486 falling back to 268435487. With a
         * callback set, a failing row is reported for the folder and null is returned, which ends
         * the walk.
         */
        private MessageInfo readNext() {
            if (this.records != null && this.records.hasNext()) {
                try {
                    TableRow record = this.records.next();
                    MessageInfo result = new MessageInfo(record, this.folderId, this.key, this.store.getFormat());

                    if (this.filter != null) {
                        if (StringHelper.contains(this.filter.getExpression(), zbnx.a(new byte[]{}))
                                && !result.getProperties().containsKey(271908895L)
                                && !result.getProperties().containsKey(271908894L)) {
                            MapiPropertyValue node = findProperty(record.getNodeId(), 271908895L);

                            if (node == null) {
                                node = findProperty(record.getNodeId(), 271908894L);
                            }

                            if (node != null) {
                                result.getProperties().add(node.getTag(), node.toMapiProperty());
                            }
                        }

                        if (!result.getProperties().containsKey(3735616L)
                                && StringHelper.contains(this.filter.getExpression(), zbnx.a(new byte[]{}))) {
                            MapiPropertyValue node = findProperty(record.getNodeId(), 3735616L);

                            if (node != null) {
                                result.getProperties().add(node.getTag(), node.toMapiProperty());
                            }
                        }

                        if (StringHelper.contains(this.filter.getExpression(), zbnx.a(new byte[]{}))) {
                            MapiPropertyValue node = findProperty(record.getNodeId(), 268435486L);
                            if (node == null) {
                                node = findProperty(record.getNodeId(), 268435487L);
                            }

                            if (node != null) {
                                result.getProperties().add(node.getTag(), node.toMapiProperty());
                            }
                        }
                    }

                    return result;
                } catch (RuntimeException ex) {
                    if (this.store.getCallback() == null)
                        throw ex;

                    TraversalFailureKind kind = new TraversalFailureKind(1, 0, 7);
                    TraversalAsposeException tex = new TraversalAsposeException(zbnx.a(new byte[]{}),
                            kind, ex);

                    this.store.getCallback().reportForNode(tex, this.folderId);
                    return null;
                }
            }

            return null;
        }

        /**
         * Scans the node's properties in order; the first matching tag wins and an absent tag
         * gives null.
         */
        private MapiPropertyValue findProperty(long nodeId, long propertyTag) {
            IGenericEnumerator enumerator = this.store.getReader().enumerateProperties(nodeId, false);

            while (enumerator.hasNext()) {
                MapiPropertyValue f = (MapiPropertyValue) enumerator.next();
                if (f != null && propertyTag == f.getTag()) {
                    return f;
                }
            }

            return null;
        }
    }

    /**
     * Folder counterpart of MessageInfoEnumerable: builds one FolderInfo per hierarchy row and,
     * with a query, skips folders that ByteArrays.matches rejects. It follows the same
     * single-pass, hasNext-then-next contract.
     */
    private static class FolderInfoEnumerable
        implements
            IGenericEnumerable<FolderInfo>,
                IGenericEnumerator {
        private XPathExpression filter;
        private PackedIndex folderId;
        private FolderInfo current;
        private final MapiStore store;
        private final IGenericEnumerator<TableRow> records;

        public FolderInfoEnumerable(IGenericEnumerator<TableRow> records, MapiStore store,
                MailQuery filter, PackedIndex folderId) {
            this.folderId = folderId;
            if (filter != null) {
                // The query is compiled exactly as in MessageInfoEnumerable.
                String expr = StringHelper.format(zbnx.a(new byte[]{}), new Object[] {
                        TextConstants.ROOT_ELEMENT, TextConstants.ITEM_ELEMENT});
                XPathDocument xpathParser = new XPathDocument();
                MemoryStream stream = new MemoryStream();
                try {
                    XmlTextWriter writer = XmlTextWriter.create(stream);
                    writer.writeStartElement(TextConstants.ROOT_ELEMENT);
                    // write filter.
                    filter.writeXml(writer);

                    writer.writeEndElement();
                    writer.flush();

                    // read into memory.
                    stream.seek(0L, 0);
                    xpathParser.load(stream);

                    writer.close();
                } finally {
                    if (stream != null)
                        stream.dispose();
                }

                this.filter = xpathParser.compile(expr);
            }

            this.store = store;
            this.records = records;
        }

        @Override
        public final IGenericEnumerator<FolderInfo> iterator() {
            return this;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {}

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }

        @Override
        public final boolean hasNext() {
            FolderInfo result;
            if (this.filter != null) {
                do {
                    result = this.readNext();
                } while (result != null && !ByteArrays.matches(this.filter, result));
            } else {
                result = this.readNext();
            }

            if (result != null) {
                this.current = result;
                return true;
            }

            return false;
        }

        public final FolderInfo getCurrent() {
            return this.current;
        }

        private FolderInfo readNext() {
            if (this.records != null && this.records.hasNext()) {
                try {
                    TableRow record = this.records.next();
                    return new FolderInfo(record, this.store);
                } catch (RuntimeException ex) {
                    // Without a callback the failure propagates; with one it is reported for the
                    // parent folder and null ends the walk.
                    if (this.store.getCallback() == null)
                        throw ex;

                    TraversalFailureKind kind = new TraversalFailureKind(1, 0, 7);
                    TraversalAsposeException tex = new TraversalAsposeException(zbnx.a(new byte[]{}),
                            kind, ex);

                    this.store.getCallback().reportForNode(tex, this.folderId);

                    return null;
                }
            }

            return null;
        }
    }

    /**
     * Walks message node ids and builds each MessageObject from property, attachment and recipient
     * collections read straight from the reader, without a MapiMessage conversion.
     */
    private static class MessageObjectEnumerable
        implements
            IGenericEnumerable<MessageObject>,
                IGenericEnumerator {
        private MessageObject current;
        private final int type;
        private final IGenericEnumerator<Long> ids;
        private final MapiStore store;

        public MessageObjectEnumerable(IGenericEnumerator<Long> nodes, MapiStore store) {
            this.store = store;
            // 6 is the type given to every property this enumerator adds itself.
            this.type = 6;
            this.ids = nodes;
        }

        @Override
        public final IGenericEnumerator<MessageObject> iterator() {
            return this;
        }

        public final MessageObject getCurrent() {
            return this.current;
        }

        @Override
        public final boolean hasNext() {
            if (this.ids.hasNext()) {
                MessageObjectPropertiesCollection properties = this.store.reader
                        .readMessageObjectProperties(this.ids.next().longValue(), null);
                // The message class property is added only when the node lacks it, with 265849 or
                // 134777 by store type as elsewhere.
                int messageType = (this.store.getStoreType() == 0) ? 265849 : 134777;
                if (!properties.containsKey(873267203L)) {
                    properties.addItem(new MessageObjectProperty(873267203L, this.type,
                            Integer.valueOf(messageType)));
                }

                MessageObjectAttachmentsCollection attachments = new MessageObjectAttachmentsCollection();
                MessageObjectRecipientsCollection recipients = new MessageObjectRecipientsCollection();
                BlockId nodeId = this.store.reader.getMessageSubnodes(new PackedIndex(this.ids.next().longValue()));
                // A zero subnode block means no attachments or recipients, and both collections
                // stay empty.
                if (nodeId.getValue() != 0L) {
                    // Attachments
                    IGenericEnumerator r = this.store.reader.enumerateAttachmentIds(nodeId);
                    while (r.hasNext()) {
                        MessageObjectPropertiesCollection attachmentProperties = this.store.reader
                                .readAttachmentObjectProperties(nodeId, new PackedIndex(((Long) r.next()).longValue()));
                        attachments.addItem(new MessageObjectAttachmentEntity(attachmentProperties));
                    }

                    IGenericEnumerator es = this.store.reader.enumerateRecipientRows(nodeId);
                    while (es.hasNext()) {
                        MessageObjectPropertiesCollection recipientProperties = this.store.reader
                                .readRecipientObjectProperties((TableRow) es.next());
                        // Recipient numbering uses the count before adding, as in addRecipients:
                        // the first recipient gets 2399141888 and row 0.
                        byte[] mRow = PropertyTagHelper.toBytes(recipients.size() * 3 + 2399141888L);
                        recipientProperties.addItem(new MessageObjectProperty(267780354L, this.type, mRow));
                        recipientProperties.addItem(new MessageObjectProperty(805306371L, this.type,
                                Integer.valueOf(recipients.size())));
                        recipients.addItem(new MessageObjectRecipientEntity(recipientProperties));
                    }
                }

                this.current = new MessageObject(properties, recipients, attachments);

                // Each built object reports one use when the license manager is activated.
                if (LicenseManager.isActivated())
                    Metered.reportSingleUse();

                return true;
            }

            return false;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /**
     * Loads a full MapiMessage per node id through loadMessage on every hasNext, reporting one use
     * each time when the license manager is activated; an exception from a message propagates and
     * ends the walk.
     */
    private static class MapiMessageEnumerable
        implements
            IGenericEnumerable<MapiMessage>,
                IGenericEnumerator {
        private MapiMessage current;
        private final IGenericEnumerator<Long> ids;
        private final MapiStore store;

        public MapiMessageEnumerable(IGenericEnumerator<Long> nodes, MapiStore store) {
            this.store = store;
            this.ids = nodes;
        }

        @Override
        public final IGenericEnumerator<MapiMessage> iterator() {
            return this;
        }

        public final MapiMessage getCurrent() {
            return this.current;
        }

        @Override
        public final boolean hasNext() {
            if (this.ids.hasNext()) {
                current = this.store.loadMessage(this.ids.next().longValue());

                if (LicenseManager.isActivated())
                    Metered.reportSingleUse();
                return true;
            }

            return false;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /**
     * Produces one entry id string per node id; the store key is captured when the enumerable is
     * created, so a later setKey does not affect it.
     */
    private static class ItemIdEnumerable
        implements
            IGenericEnumerable<String>,
                IGenericEnumerator {
        private String current;
        private final IGenericEnumerator<Long> ids;
        private final byte[] key;

        public ItemIdEnumerable(IGenericEnumerator<Long> nodes, MapiStore store) {
            this.ids = nodes;
            this.key = store.key;
        }

        @Override
        public final IGenericEnumerator<String> iterator() {
            return this;
        }

        public final String getCurrent() {
            return this.current;
        }

        @Override
        public final boolean hasNext() {
            if (this.ids.hasNext()) {
                this.current = BinaryEncoder
                        .encode(ByteArrays.toEntryId(new PackedIndex(this.ids.next().longValue()), this.key));
                return true;
            }

            return false;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }
}
