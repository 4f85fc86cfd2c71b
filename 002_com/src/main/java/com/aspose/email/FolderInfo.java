/*
 * Wraps one folder of a MapiStore: it keeps the folder's node id, an entry id built from that node
 * id and the store key, and an in-memory MapiPropertyCollection loaded from the store. Read
 * accessors decode values from that collection, and subfolder and message queries go to the store
 * with this folder's node id. Write operations check the store's state and type, call the store,
 * and keep the cached count and subfolder-flag properties in step in memory and through
 * writeFolderWithParent. Most of them end with commitChanges. The MessageAdded and ItemMoved
 * events report single items during bulk adds, moves and merges.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Event;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;

import java.util.Date;
import java.util.Iterator;

/**
 * Represents information about a folder of a message store.
 */
public final class FolderInfo
{

    /**
     * Cache of this folder's MAPI properties, filled by a constructor. Count, flag, name and class
     * updates below change these property objects in place and then write the same objects to the
     * store, so cache and store stay in step only through these methods.
     */
    private final com.aspose.email.MapiPropertyCollection properties;

    /**
     * Store that owns the folder; every operation except the plain property getters goes through
     * it, and it is left null only by the public no-argument constructor.
     */
    private MapiStore m_store;

    /**
     * Computed once from nodeId and the store key; getEntryIdString encodes it for ordinal
     * comparison with the keys of the store's folderIdMap.
     */
    private byte[] m_entryId;

    /**
     * Store node id of the folder; its value and slot are what every store call receives.
     */
    private PackedIndex nodeId;

    /**
     * Set by the MessageAdded event's initializer to an invoker wrapping that event;
     * raiseMessageAdded calls it.
     */
    MessageAddedEventHandler messageAddedHandler;

    /**
     * Creates a detached instance: no store, node id or entry id is set, so only accessors that
     * read the property collection return data.
     */
    public FolderInfo()
    {
        properties = new com.aspose.email.MapiPropertyCollection();
    }

    /**
     * Builds the folder from property values the caller has already read, with the node id made
     * from values.getCount(). A null values argument is rejected before the store is read; the
     * store key is needed for the entry id, so the store must not be null.
     */
    FolderInfo(FolderPropertyValues values, MapiStore store)
    {
        this.properties = new com.aspose.email.MapiPropertyCollection();
        ArgumentGuard.requireNonNull(values,
                StringDecoder.decode(new byte[]{}));
        this.m_store = store;

        this.nodeId = new PackedIndex(values.getCount());
        this.m_entryId = com.aspose.email.ByteArrays.createEntryId(this.nodeId,
                this.m_store.getKey());

        Iterator<MapiPropertyValue> tempEnumerator_values = values.iterator();
        MapiPropertyValue value;
        while (tempEnumerator_values.hasNext())
        {
            value = tempEnumerator_values.next();
            // Values without bytes are skipped, so a property missing from the folder's record
            // never enters the collection and the containsKey-based getters fall back to their
            // defaults.
            if (value.getBytes() != null)
            {
                this.getProperties().add(value.getTag(), value.toMapiProperty());
            }
        }
    }

    /**
     * Builds the folder from an enumerator the caller supplies; it is drained to the end, and null
     * entries or entries without bytes are skipped.
     */
    FolderInfo(PackedIndex nodeId, MapiStore store,
            IGenericEnumerator<MapiPropertyValue> enumerator)
    {
        this.properties = new com.aspose.email.MapiPropertyCollection();

        this.m_store = store;
        this.nodeId = nodeId;
        this.m_entryId = com.aspose.email.ByteArrays.createEntryId(nodeId,
                this.m_store.getKey());

        while (enumerator.hasNext())
        {
            MapiPropertyValue value = enumerator.next();
            if (value != null && value.getBytes() != null)
            {

                this.getProperties().add(value.getTag(), value.toMapiProperty());
            }
        }
    }

    /**
     * Loads the folder's properties from the store for the given node id. A null node id, or one
     * whose low 32 bits are all zero, is rejected: a value of 0x100000000 masks to 0 and throws.
     */
    FolderInfo(PackedIndex nodeId, MapiStore store,
            boolean throwExceptionsAndClosePst)
    {
        this.properties = new com.aspose.email.MapiPropertyCollection();

        if (nodeId == null || ((nodeId.getValue() & 0xFFFFFFFFL) == 0))
        {
            throw new ArgumentException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        this.m_store = store;
        this.nodeId = nodeId;
        this.m_entryId = com.aspose.email.ByteArrays.createEntryId(nodeId,
                this.m_store.getKey());

        // Only when the caller asks for it and the store has no callback do load failures close
        // the store first: an InvalidOperationException is rethrown unchanged and an
        // ArgumentException is wrapped in an InvalidOperationException. Otherwise exceptions from
        // populateProperties propagate and the store stays open.
        if (throwExceptionsAndClosePst && this.m_store.getCallback() == null)
        {
            try
            {

                populateProperties(nodeId);
            }
            catch (InvalidOperationException e)
            {
                store.closeSafely();
                throw e;
            }
            catch (ArgumentException e)
            {
                store.closeSafely();
                throw new InvalidOperationException(
                        StringDecoder.decode(new byte[]{}), e);
            }

        }
        else
        {
            populateProperties(nodeId);
        }
    }

    // Populates properties for this folder info
    final void populateProperties(PackedIndex nodeId)
    {
        IGenericEnumerator<MapiPropertyValue> enumerator = m_store
                .enumerateContents(nodeId);
        MapiPropertyValue value;

        while (enumerator.hasNext())
        {
            value = enumerator.next();
            if (value != null && value.getBytes() != null)
            {
                this.getProperties().add(value.getTag(), value.toMapiProperty());
            }
        }
    }

    /**
     * Loads from the store with failure handling on; getSubFolder and createSubFolder use it to
     * return freshly loaded instances.
     */
    FolderInfo(PackedIndex nodeId, MapiStore store)
    {
        this(nodeId, store, true);
    }

    /**
     * Is invoked when a message is added to a folder.
     */
    public final Event<MessageAddedEventHandler> MessageAdded = new Event<MessageAddedEventHandler>()
    {
        {
            // This initializer runs during each FolderInfo's field initialization, so every
            // instance has an invoker bound to its own MessageAdded event before any constructor
            // body runs.
            messageAddedHandler = new MessageAddedInvoker(this);
        }
    };

    /**
     * Set by the ItemMoved initializer; mergeSubFolders also adds it to child folders' ItemMoved
     * events so that moves raised by a child reach this folder's handlers.
     */
    ItemMovedEventHandler itemMovedHandler;

    /**
     * Is invoked when the messages are moved from the current folder.
     */
    public Event<ItemMovedEventHandler> ItemMoved = new Event<ItemMovedEventHandler>()
    {
        {
            // Wired the same way as MessageAdded: the invoker wraps this event object.
            itemMovedHandler = new ItemMovedInvoker(this);
        }
    };

    /**
     * Returns folder display name.
     */
    public final String getDisplayName()
    {
        // The property decoded as Unicode text is preferred; when it is absent the one decoded
        // with the default encoding is used, and when neither exists the result is an empty
        // string, never null.
        return getProperties().containsKey(0x3001001FL)
                ? com.aspose.email.internal.ae.TextEncoding.getUnicode().getString(
                        getProperties().get_Item(0x3001001FL).getData())
                : getProperties().containsKey(0x3001001EL)
                        ? com.aspose.email.internal.ae.TextEncoding.getDefault()
                                .getString(getProperties().get_Item(0x3001001EL).getData())
                        : StringHelper.EMPTY;
    }

    /**
     * Returns the number of messages in this folder.
     */
    public final int getContentCount()
    {
        // Reads the cached item count; a record without the property reports 0, which makes
        // moveContents return early and getContents(int, int) reject every start index.
        return getProperties().containsKey(0x36020003L)
                ? getProperties().get_Item(0x36020003L).getInt32() : 0;
    }

    /**
     * Returns the number of unread messages in this folder.
     */
    public final int getContentUnreadCount()
    {
        // Same lookup as getContentCount, for the unread count; a missing property gives 0.
        return getProperties().containsKey(0x36030003L)
                ? getProperties().get_Item(0x36030003L).getInt32() : 0;
    }

    /**
     * Returns true if the folder has sub folders.
     */
    public final boolean hasSubFolders()
    {
        // A stored flag answers on its own and the children are not examined; only when the flag
        // is missing does the store list direct subfolders and the answer become whether that list
        // is non-empty.
        return getProperties().containsKey(0x360a000b)
                ? getProperties().get_Item(0x360a000b).getBoolean()
                : getSubFolders().size() > 0;
    }

    /**
     * Returns the folder's class.
     */
    public final String getContainerClass()
    {
        // Same encoding preference as getDisplayName: Unicode variant first, default-encoding
        // variant second, empty string otherwise. addMessage, updateMessage and addMapiMessageItem
        // compare this value with fixed class names, so it decides which defaults and permitted
        // item classes apply.
        return getProperties().containsKey(0x3613001FL)
                ? com.aspose.email.internal.ae.TextEncoding.getUnicode().getString(
                        getProperties().get_Item(0x3613001FL).getData())
                : getProperties().containsKey(0x3613001EL)
                        ? com.aspose.email.internal.ae.TextEncoding.getDefault().getString(
                                getProperties().get_Item(0x3613001EL).getData())
                        : StringHelper.EMPTY;
    }

    /**
     * Returns the folder's last modification date.
     */
    public final Date getLastModificationTime()
    {
        return DateTime.toJava(readLastModificationTime());
    }

    /**
     * Interprets the property's first eight bytes as a file-time tick count through
     * BitConverter.toInt64; when the property or its data is missing, a copy of DateTime.MinValue
     * is returned so callers never receive null.
     */
    DateTime readLastModificationTime()
    {
        if (getProperties().containsKey(0x30080040))
        {
            byte[] bytes = this.properties.get_Item(0x30080040).getData();
            if (bytes != null)
            {
                return DateTime.fromFileTime(BitConverter.toInt64(bytes, 0));
            }
        }

        return DateTime.MinValue.Clone();
    }

    /**
     * Returns the folder's unique identifier.
     */
    public final byte[] getEntryId()
    {
        // Returns the array field itself, not a copy, so writing into the returned array changes
        // this folder's entry id.
        return this.m_entryId;
    }

    /**
     * Returns the text representation of this ID.
     */
    public final String getEntryIdString()
    {
        // Null only on a detached instance; otherwise the bytes are encoded, and isPredefined
        // compares the result ordinally with folderIdMap keys.
        return this.m_entryId == null
                ? StringHelper.EMPTY
                : com.aspose.email.internal.b.BinaryEncoder.encode(this.m_entryId);
    }

    /**
     * Returns a collection of MAPI properties for this folder.
     */
    public final com.aspose.email.MapiPropertyCollection getProperties()
    {
        return properties;
    }

    /**
     * Returns the node id of the folder.
     */
    final PackedIndex getNodeId()
    {
        return nodeId;
    }

    /**
     * Indicates whether the folder is editable.
     */
    final boolean isEditable()
    {
        // Store type 0 is the only type the rename and reclassify methods accept; most other
        // mutators throw NotImplementedException for type 1.
        return m_store.getStoreType() == 0;
    }

    /**
     * Returns a FolderInfo instance of the subfolder specified by its display
     * name.
     * 
     * @param name
     *            Name of the subfolder.
     */
    public final com.aspose.email.FolderInfo getSubFolder(String name)
    {
        return getSubFolder(name, false);
    }

    /**
     * Returns a FolderInfo instance of the subfolder specified by its display
     * name, optionally ignoring the case.
     */
    public final com.aspose.email.FolderInfo getSubFolder(String name,
            boolean ignoreCase)
    {
        // Compares each direct subfolder's display name using mode 5 when ignoreCase is set and
        // mode 4 otherwise. The first match is reloaded from the store as a new instance instead
        // of returning the listed object; null means no match.
        for (FolderInfo subfolder : getSubFolders())
        {
            if (StringHelper.equals(subfolder.getDisplayName(), name,
                    ignoreCase ? (short) 5 : (short) 4))
            {
                return new com.aspose.email.FolderInfo(subfolder.nodeId,
                        this.m_store);
            }
        }

        return null;
    }

    /**
     * Returns a FolderInfo instance of the subfolder specified by its display
     * name or, when handlePathSeparator is set, by a path of nested folder
     * names.
     * 
     * @param name
     *            name of the subfolder or relative path of nested folders.
     */
    public final com.aspose.email.FolderInfo getSubFolder(String name,
            boolean ignoreCase, boolean handlePathSeparator)
    {
        // Without path handling the whole name is matched as a single level.
        if (!handlePathSeparator)
        {
            return getSubFolder(name, ignoreCase);
        }

        com.aspose.email.FolderInfo root = this;
        // Descends one level per part starting at this folder. The first part without a matching
        // child ends the walk with null, so a partly matching path never returns an intermediate
        // folder; if split yields no parts, this folder itself is returned.
        for (String partName : StringHelper.split(name,
                new char[] {}, (short) 1))
        {
            root = root.getSubFolder(partName, ignoreCase);

            if (root == null)
            {
                break;
            }
        }

        return root;
    }

    /**
     * Returns a collection of all subfolders.
     */

    public final com.aspose.email.FolderInfoCollection getSubFolders()
    {
        // Lists subfolders through the store with no query and kind 1, the same kind the query
        // overload uses.
        return this.m_store.getSubfolders(this.getNodeId(), null,
                1);
    }

    /**
     * Returns a collection of all subfolders.
     * 
     * @param kind
     *            returns subfolders from different depth levels.
     */
    public final com.aspose.email.FolderInfoCollection getSubFolders(int kind)
    {
        return this.m_store.getSubfolders(this.getNodeId(), null, kind);
    }

    /**
     * Returns a collection of subfolders based on the passed query.
     * 
     * @param query
     *            query the subfolders are filtered against.
     */
    public final com.aspose.email.FolderInfoCollection getSubFolders(
            MailQuery query)
    {
        return this.m_store.getSubfolders(this.getNodeId(), query,
                1);
    }

    /**
     * Returns a collection of messages in this folder.
     * 
     * @param tryToReadCorruptedContents
     *            indicates whether to handle corrupted content.
     */
    public final com.aspose.email.MessageInfoCollection getContents(
            boolean tryToReadCorruptedContents)
    {
        // true reads through getMessageInfos, which takes no kind argument; false behaves exactly
        // like getContents().
        return tryToReadCorruptedContents
                ? this.m_store.getMessageInfos(this.getNodeId())
                : this.m_store.getMessages(this.getNodeId(), 1);
    }

    /**
     * Returns a collection of messages in this folder.
     */
    public final com.aspose.email.MessageInfoCollection getContents()
    {
        return this.m_store.getMessages(this.getNodeId(), 1);
    }

    /**
     * Returns a collection of messages in this folder.
     */
    public final com.aspose.email.MessageInfoCollection getContents(int kind)
    {
        return this.m_store.getMessages(this.getNodeId(), kind);
    }

    /**
     * Returns collection of messages based on passed query.
     */
    public final com.aspose.email.MessageInfoCollection getContents(
            MailQuery query)
    {
        // Passes start 0, count -1, the query and kind 1 to the store;
        // enumerateMessages(MailQuery) hands the same arguments to the enumerating variant.
        return this.m_store.getFilteredMessages(this.getNodeId(), 0, -1, query,
                1);
    }

    /**
     * Returns collection of messages based on passed the query and range.
     * 
     * @param startIndex
     *            indicates the first record to be included in paging
     * @param count
     *            number of records that are returned in the result.
     */
    public final com.aspose.email.MessageInfoCollection getContents(
            MailQuery query, int startIndex, int count)
    {
        // The range is passed through unchecked, unlike in getContents(int, int).
        return this.m_store.getFilteredMessages(this.getNodeId(), startIndex,
                count, query, 1);
    }

    /**
     * Returns collection of messages starting from the startindex till the
     * count.
     * 
     * @param startIndex
     *            indicates the first record to be included in paging
     * @param count
     *            number of records that are returned in the result.
     */

    public final com.aspose.email.MessageInfoCollection getContents(
            int startIndex, int count)
    {
        // Both checks use the cached content count, not the store: with a count of 10, start
        // indexes 0 to 9 pass and 10 throws; with a count of 0 every start index throws. The count
        // argument itself is passed to the store unchecked.
        if (startIndex < 0)
        {
            throw new ArgumentOutOfRangeException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        if (this.getContentCount() <= startIndex)
        {
            throw new ArgumentOutOfRangeException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        return m_store.getFilteredMessages(this.getNodeId(), startIndex,
                count, null, 1);
    }

    /**
     * Returns enumeration of subfolders.
     */
    public final IGenericEnumerable<FolderInfo> enumerateFolders()
    {
        // Lazy counterpart of getSubFolders(): same node id, no query, kind 1.
        return this.m_store.enumerateFolders2(this.getNodeId(), null,
                1);
    }

    /**
     * Returns enumeration of subfolders.
     * 
     * @param kind
     *            returns subfolders from different depth levels.
     */
    public final IGenericEnumerable<FolderInfo> enumerateFolders(int kind)
    {
        return this.m_store.enumerateFolders2(this.getNodeId(), null, kind);
    }

    /**
     * Returns enumeration of messages. Each enumerated item is loaded from the
     * store.
     */
    public final IGenericEnumerable<com.aspose.email.MessageInfo> enumerateMessages()
    {
        // Uses the store's plain message enumeration rather than the filtered one the other
        // overloads call.
        return this.m_store.enumerateMessages(this.getNodeId());
    }

    /**
     * Returns enumeration of messages based on the passed query.
     */
    public final IGenericEnumerable<com.aspose.email.MessageInfo> enumerateMessages(
            MailQuery mailQuery)
    {
        // Same arguments as getContents(MailQuery), but the store returns an enumerable instead of
        // a filled collection.
        return this.m_store.enumerateFilteredMessages(this.getNodeId(), 0, -1,
                mailQuery, 1);
    }

    /**
     * Returns enumeration of messages.
     * 
     * @param kind
     *            returns messages with different depth levels.
     */
    public final IGenericEnumerable<com.aspose.email.MessageInfo> enumerateMessages(
            int kind)
    {
        return this.m_store.enumerateFilteredMessages(this.getNodeId(), 0, -1,
                null, kind);
    }

    /**
     * Return enumeration of messages starting from the first record to be
     * included in the paging result till the number of records specified.
     * 
     * @param startIndex
     *            indicates the first record to be included in paging
     * @param count
     *            number of records that are returned in the result.
     */
    public final IGenericEnumerable<com.aspose.email.MessageInfo> enumerateMessages(
            int startIndex, int count)
    {
        // Unlike getContents(int, int), neither startIndex nor count is validated here.
        return this.m_store.enumerateFilteredMessages(this.getNodeId(),
                startIndex, count, null, 1);
    }

    /**
     * Returns enumeration of message objects.
     */
    public final IGenericEnumerable<com.aspose.email.MessageObject> enumerateMessageObjects()
    {
        return this.m_store.enumerateMessageObjects(this.getNodeId());
    }

    /**
     * Returns enumeration of mapi messages.
     */
    public final IGenericEnumerable<com.aspose.email.MapiMessage> enumerateMapiMessages()
    {
        // mergeWith reads every source message through this enumeration.
        return this.m_store.enumerateMapiMessages(this.getNodeId());
    }

    /**
     * Returns enumeration of the entry id of each message stored in this
     * folder.
     */
    public final IGenericEnumerable<String> enumerateMessagesEntryId()
    {
        // Rejects a detached instance before asking the store for id strings;
        // changeMessages(MapiPropertyCollection) passes this enumeration straight into
        // changeMessages.
        if (this.getNodeId() == null)
        {
            throw new com.aspose.email.AsposeArgumentException(
                    StringDecoder.decode(new byte[]{}));
        }
        return this.m_store.enumerateItemIdStrings(this.getNodeId());
    }

    /**
     * Returns the full path of this directory object starting from root folder.
     */
    public final String retrieveFullPath()
    {
        // The store builds the path from the node id; the cached display name is passed so the
        // last segment is this folder's current name.
        String name = this.getDisplayName();
        return this.m_store.buildFolderPath(nodeId, name);
    }

    /**
     * Adds new subfolder.
     * 
     * @param name
     *            Folder display name. In case createHierarchy is set to true,
     *            the name is treated as a path.
     * @param createHierarchy
     */
    public final com.aspose.email.FolderInfo addSubFolder(String name,
            boolean createHierarchy)
    {
        // A folder without a class of its own gives the child a fixed default class; otherwise the
        // child inherits this folder's class. Hierarchy creation from here does not allow name
        // case differences or enforce class matching.
        String _class = StringHelper.isNullOrEmpty(getContainerClass())
                ? StringDecoder.decode(new byte[]{})
                : getContainerClass();

        return createHierarchy
                ? createSubFolderHierarchy(name, _class, false, false)
                : addSubFolder(name, _class);
    }

    /**
     * Adds new subfolder.
     * 
     * @param name
     *            Folder display name.
     */
    public final com.aspose.email.FolderInfo addSubFolder(String name)
    {
        // Same class inheritance as the two-argument overload, without path handling.
        String _class = StringHelper.isNullOrEmpty(getContainerClass())
                ? StringDecoder.decode(new byte[]{})
                : getContainerClass();

        return addSubFolder(name, _class);
    }

    /**
     * Adds new subfolder.
     * 
     * @param name
     *            Folder display name.
     */
    public final com.aspose.email.FolderInfo addSubFolder(String name,
            String containerClass)
    {
        // Case differences are not allowed and classes are not enforced, so any existing child
        // whose name matches under mode 5 makes the call throw.
        return createSubFolder(name, containerClass, false, false);
    }

    /**
     * Validates, marks this folder as having subfolders, creates the child in the store and
     * returns it reloaded. Checks run in order: store loaded, store type not 1, non-empty name,
     * then no direct child with the same name.
     */
    private com.aspose.email.FolderInfo createSubFolder(String folderName,
            String containerClass, boolean allowNameCaseDifference,
            boolean enforceContainerClassMatching)
    {
        if (!this.m_store.isLoaded())
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }
        else if (m_store.getStoreType() == 1)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }
        else if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }
        else
        {
            // Check if name already exists, and throw exception before
            // attempting to add folder.
            for (com.aspose.email.FolderInfo subFolder : this.getSubFolders())
            {
                // Mode 4 is used when allowNameCaseDifference is set and mode 5 otherwise, the
                // same modes getSubFolder uses for ignoreCase false and true.
                if (StringHelper.compare(subFolder.getDisplayName(), folderName,
                        (allowNameCaseDifference) ? (short) 4
                                : (short) 5) == 0)
                {
                    throw new com.aspose.email.system.exceptions.InvalidOperationException(
                            StringDecoder.decode(new byte[]{}));
                }
            }
        }
        // Folders amount is going to be increased, set subFolders flag
        boolean hasSubfolders = this.getProperties().get_Item(0x360a000b)
                .getBoolean();

        try
        {
            // The flag is written before the class check and before the folder is created, so if
            // either throws, this folder stays marked as having subfolders. The flag is read
            // through get_Item without a containsKey guard, so this folder's collection must
            // already hold it.
            if (!hasSubfolders)
            {
                this.updateSubFoldersFlag((byte) 1);
            }
            // Class enforcement applies only when requested and when this folder has a class of
            // its own; the classes are compared with mode 5.
            if (enforceContainerClassMatching
                    && !StringHelper.isNullOrEmpty(this.getContainerClass())
                    && !StringHelper.equalsInstance(containerClass, this.getContainerClass(),
                            (short) 5))
            {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(
                        StringHelper.format(
                                StringDecoder.decode(new byte[]{}),
                                new Object[] { containerClass, this.getContainerClass() }));
            }

            // ByteArrays.createFolderProperties builds the new folder's property set from the name
            // and class; the returned node id is then loaded through the failure-handling
            // constructor.
            PackedIndex id = this.m_store
                    .createFolder(this.getNodeId(),
                            com.aspose.email.ByteArrays.createFolderProperties(folderName, false,
                                    containerClass));
            return new com.aspose.email.FolderInfo(id, this.m_store);
        }
        catch (com.aspose.email.system.exceptions.NotImplementedException e)
        {
            // A NotImplementedException from the store is replaced by one carrying this method's
            // message; other exceptions pass through unchanged.
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Adds new subfolder using the given creation options.
     * 
     * @param name
     *            Folder display name.
     * @param creationOptions
     *            Folder creation options.
     */
    public final com.aspose.email.FolderInfo addSubFolder(String name,
            FolderCreationOptions creationOptions)
    {
        // For hierarchy creation the name is treated as a path, and allowNameCaseDifference and
        // enforceContainerClassMatching are passed through as ignoreCase and checkClasses.
        return creationOptions.getCreateHierarchy()
                ? createSubFolderHierarchy(name,
                        creationOptions.getContainerClass(),
                        creationOptions.getAllowNameCaseDifference(),
                        creationOptions.getEnforceContainerClassMatching())
                : createSubFolder(name,
                        creationOptions.getContainerClass(),
                        creationOptions.getAllowNameCaseDifference(),
                        creationOptions.getEnforceContainerClassMatching());
    }

    /**
     * Adds new message to the folder and returns its entry id.
     */
    public final String addMessage(com.aspose.email.MapiMessage message)
    {
        // Checks run in order: store loaded, store type not 1, message not null.
        if (!this.m_store.isLoaded())
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }
        else if (m_store.getStoreType() == 1)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }
        else if (message == null)
        {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        // When isStoreUnicodeOk is false, the object returned by getRawBodyRtf is stored instead;
        // when it is true, the caller's own message object receives the defaults below.
        MapiMessage messageToAdd = message.isStoreUnicodeOk() ? message : message
                .getRawBodyRtf();

        // For two particular container classes, three defaults are filled only when absent:
        // message flags 9, a fresh GUID in binary tag 0x300B0102 and the current time in tag
        // 0x30070040. Flags 9 have bit 1 set, so the count update below treats such a message as
        // read.
        if (StringDecoder.decode(new byte[]{}).equals(
                this.getContainerClass())
                || StringDecoder.decode(new byte[]{}).equals(
                        this.getContainerClass()))
        {
            if (!messageToAdd.getProperties().containsKey(0x0e070003))
            {
                messageToAdd.setMessageFlags(9);
            }

            if (!messageToAdd.getProperties().containsKey(0x300B0102L))
            {
                messageToAdd.setProperty(new MapiProperty(0x300B0102L, Guid2.newGuid()
                        .toByteArray()));
            }

            if (!messageToAdd.getProperties().containsKey(0x30070040L))
            {
                messageToAdd.setDateTimeProperty(0x30070040L, DateTime.getNow().Clone());
            }
        }

        // For one further container class, tag 0x0E170003 is always set to 0, and a message of one
        // particular class has its 0x001a001e string replaced.
        if (StringDecoder.decode(new byte[]{}).equals(
                this.getContainerClass()))
        {
            messageToAdd.setLongProperty(0x0E170003L, 0L);
            if (StringDecoder.decode(new byte[]{}).equals(messageToAdd.getMessageClass()))
            {
                messageToAdd.setStringProperty(0x001a001eL,
                        StringDecoder.decode(new byte[]{}));
            }
        }

        // The hash must be computed before packMessage so that it is stored with the message, and
        // the flag bit is cleared after the defaults above so that flags set there are normalized
        // too.
        com.aspose.email.FolderInfo.updateMessageHash(messageToAdd);
        com.aspose.email.FolderInfo.normalizeMessageFlags(messageToAdd);

        try
        {
            // packMessage returns the new item's entry id bytes or null; the counts are written
            // through updateCounts and both changes are committed together.
            byte[] bytes = this.m_store.packMessage(this.getNodeId(), messageToAdd);
            // Bit 1 clear counts as unread: flags 0 add one unread item, flags 9 add none; the
            // total always grows by one.
            this.updateCounts(1, (messageToAdd.getFlags() & 1L) != 1L
                    ? 1 : 0, false);

            this.m_store.commitChanges();
            return bytes == null
                    ? StringHelper.EMPTY
                    : com.aspose.email.internal.b.BinaryEncoder.encode(bytes);
        }
        catch (com.aspose.email.system.exceptions.NotImplementedException e)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Updates the message with the specified item identifier.
     * 
     * @param entryId
     *            Message item identifier.
     * @param updatedMessage
     *            Message information.
     */
    public final void updateMessage(String entryId,
            com.aspose.email.MapiMessageItemBase updatedMessage)
    {
        // Same validation order as addMessage, with a non-empty entry id checked last.
        if (!this.m_store.isLoaded())
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }
        else if (m_store.getStoreType() == 1)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }
        else if (updatedMessage == null)
        {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }
        else if (StringHelper.isNullOrEmpty(entryId))
        {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        // Items that are not MapiMessage are converted first; isStoreUnicodeOk is asked of the
        // original item, not of the converted message.
        MapiMessage mapiMessage = (updatedMessage instanceof MapiMessage)
                ? (MapiMessage) updatedMessage : updatedMessage.toMapiMessage();

        MapiMessage value = updatedMessage.isStoreUnicodeOk() ? mapiMessage : mapiMessage
                .getRawBodyRtf();

        // Applies the same per-class defaults as addMessage, so an updated message is prepared the
        // same way an added one would be.
        if (StringDecoder.decode(new byte[]{}).equals(
                this.getContainerClass())
                || StringDecoder.decode(new byte[]{}).equals(
                        this.getContainerClass()))
        {
            if (!value.getProperties().containsKey(0x0e070003))
            {
                value.setMessageFlags(9);
            }

            if (!value.getProperties().containsKey(0x300B0102L))
            {
                value.setProperty(new MapiProperty(0x300B0102L, Guid2.newGuid()
                        .toByteArray()));
            }

            if (!value.getProperties().containsKey(0x30070040L))
            {
                value.setDateTimeProperty(0x30070040L, DateTime.getNow());
            }
        }

        if (StringDecoder.decode(new byte[]{}).equals(
                this.getContainerClass()))
        {
            value.setLongProperty(0x0E170003L, 0L);
            if (StringDecoder.decode(new byte[]{}).equals(value.getMessageClass()))
            {
                value.setStringProperty(0x001a001eL,
                        StringDecoder.decode(new byte[]{}));
            }
        }

        com.aspose.email.FolderInfo.updateMessageHash(value);
        com.aspose.email.FolderInfo.normalizeMessageFlags(value);

        try
        {
            // The entry id string becomes a node id, the stored message is loaded, and only the
            // properties that differ between it and the prepared message go to copyMessage with
            // the folder and item ids. Folder counts are not changed by this method.
            long testId = ByteArrays.entryIdToNodeId(entryId);

            MapiMessage updated = this.m_store.loadMessage(testId);
            MapiPropertyCollection properties = ByteArrays.getChangedProperties(updated, value);

            this.m_store.copyMessage(this.getNodeId(), new PackedIndex(
                    ByteArrays.entryIdToNodeId(entryId)), value, properties);

            this.m_store.commitChanges();
        }
        catch (com.aspose.email.system.exceptions.NotImplementedException e)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Adds a file to FolderInfo.
     * 
     * @param fileName
     *            Path of the file to be added to the folder.
     * @param messageClass
     *            Class of the message, which will contain the file.
     */
    public final String addFile(String fileName, String messageClass)
    {
        // Only an empty path is rejected here; opening and reading the file happen in
        // createMessageFromFile, whose I/O exceptions propagate.
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        return this.addMessage(this.createMessageFromFile(fileName,
                messageClass));
    }

    /**
     * Adds new MapiMessageItem to the folder and returns its entry id.
     * 
     * @param item
     *            IMapiMessageItem
     */
    public final String addMapiMessageItem(IMapiMessageItem item)
    {
        if (item == null)
        {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        // The table of permitted message classes per container class is rebuilt on every call; a
        // container class missing from it makes the method throw NotSupportedException.
        Dictionary<String, String[]> classes = new Dictionary<String, String[]>();
        classes.set_Item(StringDecoder.decode(new byte[]{}),
                new String[] {});
        classes.set_Item(StringDecoder.decode(new byte[]{}),
                new String[] {});
        classes.set_Item(StringDecoder.decode(new byte[]{}),
                new String[] {});
        classes.set_Item(StringDecoder.decode(new byte[]{}),
                new String[] {});
        classes.set_Item(StringDecoder.decode(new byte[]{}),
                new String[] {});
        classes.set_Item(StringDecoder.decode(new byte[]{}),
                new String[] {});

        // tryGetValue writes its result into the one-element array and leaves null when the key is
        // missing.
        String[][] temp_0 = { null };
        classes.tryGetValue(this.getContainerClass(), temp_0);
        String[] permittedClasses = temp_0[0];

        if (permittedClasses == null)
        {
            throw new NotSupportedException(
                    StringDecoder.decode(new byte[]{}));
        }

        String messageClass = item.getMessageClass();

        // The item's class must equal a permitted class under mode 5; the first match converts the
        // item and adds it through addMessage, with all of that method's checks and defaults.
        for (String theClass : permittedClasses)
        {
            if (StringHelper.equalsInstance(messageClass, theClass,
                    (short) 5))
            {
                MapiMessage message = ((MapiMessageItemBase) item)
                        .toMapiMessage();

                // Calendar items need a recipient whose 0x5FFD0003 value is 3; this loop looks for
                // one already present.
                if (com.aspose.email.internal.kz.ObjectConverter.isInstanceOf(item,
                        MapiCalendar.class))
                {

                    boolean hasInsertedOrganizer = false;

                    for (MapiRecipient recipient : message.getRecipients())
                    {
                        if (recipient.getPropertyInt32(0x5FFD0003L) != null
                                && recipient.getPropertyInt32(0x5FFD0003L).intValue() == 3)
                        {
                            hasInsertedOrganizer = true;
                        }
                    }

                    if (!hasInsertedOrganizer == true)
                    {

                        // Sender tags are chosen by isStoreUnicodeOk: the 001F variants for true,
                        // the 001E variants for false. Without a sender email no recipient is
                        // inserted and the message is added as it is.
                        boolean isUnicode = message.isStoreUnicodeOk();
                        long senderEmailTag = (isUnicode ? 0x0c1f001fL
                                : 0x0c1f001eL);

                        long senderNameTag = (isUnicode ? 0x0c1a001fL
                                : 0x0c1a001eL);

                        String senderEmail = message.tryGetPropertyString(senderEmailTag);
                        String senderName = message.tryGetPropertyString(senderNameTag);

                        if (!StringHelper.isNullOrEmpty(senderEmail))
                        {
                            // The new recipient is built from the sender values, gets marker value
                            // 3 so later passes find it, and is inserted at index 0 ahead of the
                            // existing recipients; the fourth constructor argument is the
                            // recipient count taken before the insert.
                            MapiRecipient organizer = new MapiRecipient(senderEmail, senderName,
                                    1, message.getRecipients().size(),
                                    isUnicode ? 1 : 0, message.getCodePage());

                            organizer.setProperty(MapiProperty.createMapiPropertyFromLong(0x5FFD0003L, 3L));

                            message.getRecipients().insertMapiRecipient(0, organizer);
                        }
                    }
                }
                return this.addMessage(message);
            }
        }

        // Reached only when no permitted class matched; the message includes both the item's class
        // and the folder's class.
        throw new InvalidOperationException(
                StringHelper.format(
                        StringDecoder.decode(new byte[]{}),
                        new Object[] { item.getMessageClass(), this.getContainerClass() }));
    }

    /**
     * Adds collection of MapiMessage objects.
     * 
     * @param messages
     *            Collection of MapiMessage objects.
     */
    public final void addMessages(Iterable<MapiMessage> messages)
    {
        // Unlike addMessage, there is no loaded check and each message is packed as given, without
        // per-class defaults, hashing or flag normalization.
        if (m_store.getStoreType() == 1)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }

        ArgumentGuard.requireNonNull(messages,
                StringDecoder.decode(new byte[]{}));

        int messageAddedEventArgs = 0;
        int unreadItemsCount = 0;
        // Each message is packed and reported through MessageAdded with its encoded entry id,
        // empty when packMessage returns null. Totals are summed and written once after the loop,
        // followed by one commit; an exception part-way leaves the summed counts unwritten and
        // nothing committed.
        for (MapiMessage message : messages)
        {
            byte[] bytes = this.m_store.packMessage(this.getNodeId(), message);
            String entryId = bytes == null
                    ? StringHelper.EMPTY
                    : com.aspose.email.internal.b.BinaryEncoder
                            .encode(bytes);

            messageAddedEventArgs += 1;
            if ((message.getFlags() & 1L) != 1L)
            {
                unreadItemsCount += 1;
            }
            this.raiseMessageAdded(new com.aspose.email.MessageAddedEventArgs(
                    entryId, message));
        }

        this.updateCounts(messageAddedEventArgs, unreadItemsCount, false);
        this.m_store.commitChanges();
    }

    /**
     * Moves all content of the folder to the new folder.
     * 
     * @param newFolder
     *            Destination directory.
     */
    public final void moveContents(com.aspose.email.FolderInfo newFolder)
    {
        if (m_store.getStoreType() == 1)
        {
            throw new NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }

        if (newFolder == null)
        {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        if (newFolder.getNodeId() == null)
        {
            throw new AsposeArgumentException(
                    StringDecoder.decode(new byte[]{}));
        }

        // Moving a folder onto itself does nothing, and neither does moving from a folder whose
        // cached count is 0.
        if (this.nodeId.getValue() == newFolder.nodeId.getValue())
        {
            return;
        }

        if (this.getContentCount() == 0)
        {
            return;
        }

        // The path depends on the destination's cached count. A non-empty destination receives
        // each message's properties one by one with an ItemMoved event per message, after which
        // the source node is deleted; an empty destination receives the whole source node through
        // moveFolder.
        if (newFolder.getContentCount() != 0)
        {
            for (MessageInfo item : this.enumerateMessages())
            {
                this.m_store.writeTemporaryProperties(newFolder.getNodeId(),
                        item.getProperties());
                this.raiseItemMoved(new ItemMovedEventArgs(item, newFolder));
            }

            // The destination's counts grow by this folder's cached totals, which must still be
            // intact at this point.
            newFolder.updateCounts(this.getContentCount(),
                    this.getContentUnreadCount(), false);
            this.m_store.deleteFolder(this.getNodeId());
        }
        else
        {
            newFolder.updateCounts(this.getContentCount(),
                    this.getContentUnreadCount(), false);
            this.m_store.moveFolder(this.getNodeId(), newFolder.getNodeId());
        }

        // Subtracting the folder's own totals from itself zeroes them: with 7 items and 2 unread,
        // both properties become 0. This has to follow the destination update, which reads the
        // same totals.
        this.updateCounts(this.getContentCount(),
                this.getContentUnreadCount(), true);
        this.m_store.commitChanges();
    }

    /**
     * Moves all sub folders of the folder to the new folder.
     * 
     * @param newFolder
     *            destination directory.
     */
    public final void moveSubfolders(com.aspose.email.FolderInfo newFolder)
    {
        if (m_store.getStoreType() == 1)
        {
            throw new NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }

        if (newFolder == null)
        {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        if (newFolder.getNodeId() == null)
        {
            throw new AsposeArgumentException(
                    StringDecoder.decode(new byte[]{}));
        }

        if (this.nodeId.getValue() == newFolder.nodeId.getValue())
        {
            return;
        }

        // Refuses when the store's isInFolder reports true for this folder and the destination.
        if (m_store.isInFolder(this.getNodeId(), newFolder.getNodeId()) == true)
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }

        // When this folder reports no subfolders nothing happens, not even a commit.
        if (this.hasSubFolders())
        {
            // With a destination that already has subfolders, each child is attached through
            // addFolderIdProperty and reported through ItemMoved, then deleteItem runs on this
            // folder's node; otherwise copyFolder transfers the children in one call.
            if (newFolder.hasSubFolders())
            {
                for (FolderInfo item : this.enumerateFolders())
                {
                    m_store.addFolderIdProperty(newFolder.getNodeId(),
                            item.getProperties(), item.nodeId);

                    this.raiseItemMoved(new ItemMovedEventArgs(item, newFolder));
                }

                this.m_store.deleteItem(this.getNodeId());
            }
            else
            {
                this.m_store.copyFolder(this.getNodeId(), newFolder.getNodeId());
            }

            // This folder is then marked as having no subfolders, and the destination is marked
            // only if its cached flag is false. The destination's flag is read without a
            // containsKey guard, so its collection must hold the property.
            this.updateSubFoldersFlag((byte) 0);
            if (newFolder.getProperties().get_Item(0x360a000b)
                    .getBoolean() == false)
            {
                newFolder.updateSubFoldersFlag((byte) 1);
            }

            this.m_store.commitChanges();
        }
    }

    /**
     * Merges both FolderInfo objects.
     * 
     * @param sourceFolder
     *            Another FolderInfo object.
     */
    public final void mergeWith(com.aspose.email.FolderInfo sourceFolder)
    {
        // Merges without reporting the source folder and without passing the handler to merged
        // subfolders.
        this.mergeWith(sourceFolder, false);
    }

    /**
     * Merges FolderInfo with another FolderInfo.
     * 
     * @param sourceFolder
     *            Another FolderInfo.
     * @param recursiveHandler
     *            Indicates whether the ItemMoved handler is passed on to the
     *            merged subfolders.
     */
    public final void mergeWith(com.aspose.email.FolderInfo sourceFolder,
            boolean recursiveHandler)
    {
        if (m_store.getStoreType() == 1)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }

        ArgumentGuard.requireNonNull(sourceFolder,
                StringDecoder.decode(new byte[]{}));
        // Source and target must belong to different store objects; merging two folders of the
        // same store throws.
        if (com.aspose.email.internal.b.ObjectHelper.referenceEquals(sourceFolder.m_store, this.m_store))
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }

        // With recursiveHandler set, the whole source folder is reported through ItemMoved before
        // any message is copied.
        if (recursiveHandler)
        {
            raiseItemMoved(new ItemMovedEventArgs(sourceFolder, this));
        }

        int messageAddedEventArgs = 0;
        int unreadItemsCount = 0;
        // Each source message is read as a MapiMessage, packed into this folder as given and
        // reported through ItemMoved with its encoded entry id and its properties.
        for (MapiMessage extractedMessage : sourceFolder.enumerateMapiMessages())
        {
            byte[] bytes = m_store.packMessage(this.getNodeId(),
                    extractedMessage);
            String entryId = bytes == null
                    ? StringHelper.EMPTY
                    : com.aspose.email.internal.b.BinaryEncoder
                            .encode(bytes);

            messageAddedEventArgs += 1;
            if ((extractedMessage.getFlags() & 1L) != 1L)
            {
                unreadItemsCount += 1;
            }
            this.raiseItemMoved(new ItemMovedEventArgs(entryId,
                    extractedMessage.getProperties(), this));

            // The cancel state is read once, when the counter reaches exactly 10: code 1 stops the
            // loop, and code 0 stops it when the license check fails. Messages packed before the
            // stop are still counted and committed below.
            if (messageAddedEventArgs == 10)
            {
                int cancelCode = this.m_store.getCancelState();

                if (cancelCode == 1 || (cancelCode == 0 && LicenseVerifier.checkLicense() == false))
                {
                    break;
                }
            }
        }

        // Counts and the commit cover only this level's messages; subfolders are merged
        // afterwards, each with its own commit.
        this.updateCounts(messageAddedEventArgs, unreadItemsCount, false);
        this.m_store.commitChanges();

        if (sourceFolder.hasSubFolders())
        {
            this.mergeSubFolders(sourceFolder, recursiveHandler);
        }
    }

    /**
     * Deletes the specified item from the current folder.
     * 
     * @param entryId
     *            Item identifier.
     */
    public final void deleteChildItem(byte[] entryId)
    {
        if (m_store.getStoreType() == 1)
        {
            throw new NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }

        if (entryId == null)
        {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        // Encodes the single id and delegates, so deleteChildItems' slot rules and checks apply;
        // the store type check here simply runs first.
        this.deleteChildItems(Array.toGenericList(new String[] { com.aspose.email.internal.b.BinaryEncoder
                .encode(entryId) }));
    }

    /**
     * Deletes messages and subfolders from the current folder.
     * 
     * @param entryIdCollection
     *            Collection of item identifiers to delete.
     */
    public final void deleteChildItems(Iterable<String> entryIdCollection)
    {
        if (m_store.getStoreType() == 1)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }

        if (!this.m_store.isLoaded())
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }

        if (entryIdCollection == null)
        {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        // Ids are sorted by slot into folders (slot 2) and messages (slot 4); any other slot
        // throws, although closeFolder or openFolder may already have run for earlier ids.
        IGenericList<PackedIndex> messages = new List<PackedIndex>();
        IGenericList<PackedIndex> folders = new List<PackedIndex>();

        int changeUnreadItemsCount = 0;
        for (String itemStr : entryIdCollection)
        {
            PackedIndex itemId = new PackedIndex(
                    ByteArrays.entryIdBytesToNodeId(com.aspose.email.internal.b.BinaryEncoder.decode(itemStr)));

            if (itemId.getSlot() == 2)
            {
                this.m_store.closeFolder(itemId);
                folders.addItem(itemId);
            }
            else if (itemId.getSlot() == 4)
            {
                // A message counts as unread when its flag exists and bit 1 is clear; a message
                // without a flag is not counted. Flags 8 add one to the tally, flags 9 add none.
                MapiProperty flag = this.m_store.getProperty(itemId.getValue(),
                        0x0e070003); // PR_MESSAGE_FLAGS
                if (flag != null && flag.getData() != null
                        && (flag.getLong() & 1L) != 1L)
                {
                    changeUnreadItemsCount += 1;
                }
                m_store.openFolder(itemId);
                messages.addItem(itemId);
            }
            else
            {
                throw new InvalidOperationException(
                        StringDecoder.decode(new byte[]{}));
            }
        }

        // Messages go to the store together with this folder's node id; the total then drops by
        // the number of messages and the unread count by the tally.
        if (messages.size() != 0)
        {
            m_store.addFolders(this.getNodeId(), messages);
            updateCounts(messages.size(), changeUnreadItemsCount, true);
        }

        // The subfolder flag is cleared only when removeFolders returns true.
        if (folders.size() != 0 && this.m_store.removeFolders(
                this.getNodeId(), folders))
        {
            this.updateSubFoldersFlag((byte) 0);
        }

        // One commit covers both the message and the folder removals.
        this.m_store.commitChanges();
    }

    /**
     * Updates messages in the folder.
     * 
     * @param entryIdCollection
     *            Collection of message identifiers.
     * @param updatedProperties
     *            Collection of new property values.
     */
    public final void changeMessages(Iterable<String> entryIdCollection,
            MapiPropertyCollection updatedProperties)
    {
        if (m_store.getStoreType() == 1)
        {
            throw new com.aspose.email.system.exceptions.NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }

        if (!this.m_store.isLoaded())
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }

        if (entryIdCollection == null)
        {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        if (updatedProperties == null)
        {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        // updatedProperties is written once through writeStoreProperties before the loop and then
        // per message through writeFolderProperties; an id whose slot is not 4 throws after
        // earlier messages have been written.
        IGenericList<Long> messages = new List<Long>();
        m_store.writeStoreProperties(updatedProperties);
        for (String itemStr : entryIdCollection)
        {
            PackedIndex itemId = new PackedIndex(
                    ByteArrays.entryIdBytesToNodeId(com.aspose.email.internal.b.BinaryEncoder.decode(itemStr)));

            if (itemId.getSlot() == 4)
            {
                m_store.writeFolderProperties(itemId, updatedProperties);
                messages.addItem(itemId.getValue());
            }
            else
            {
                throw new InvalidOperationException(
                        StringDecoder.decode(new byte[]{}));
            }
        }

        if (messages.size() != 0)
        {
            // When the update contains message flags, the unread count moves by the number of
            // messages: a flag with bit 1 set subtracts, any other value adds. With 5 unread and 3
            // messages set to flags 1, the count becomes 2.
            m_store.addItems(this.nodeId, messages, updatedProperties);
            if (updatedProperties.containsKey(0x0e070003))
            {
                MapiProperty flag = updatedProperties.get_Item(0x0e070003);
                updateCounts(0, messages.size(), isReadProperty(flag));
            }
        }

        this.m_store.commitChanges();
    }

    /**
     * Updates read / unread status of messages.
     * 
     * @param messageEntryIds
     *            Collection of message identifiers.
     * @param isRead
     *            True for read status.
     */
    public final void setReadStatus(Iterable<String> messageEntryIds, boolean isRead)
    {
        // Maps each changed message's node value to its new flag for mapFolderIds; messages
        // already in the requested state are skipped and never entered.
        IGenericDictionary<Long, Long> idxs = new Dictionary<Long, Long>();
        for (String entryId : messageEntryIds)
        {
            MapiPropertyCollection mapiProps = new MapiPropertyCollection();
            MapiProperty messageFlag = this.m_store.getProperty(
                    ByteArrays.entryIdToNodeId(entryId), 0x0e070003);

            long flag = 0;
            // An existing flag has only bit 1 set or cleared: 8 becomes 9 when marking read, 9
            // becomes 8 when marking unread, and a flag already in the requested state moves on to
            // the next id.
            if (messageFlag != null && messageFlag.getData() != null)
            {
                long currentMessageFlag = messageFlag.getLong();
                if (isRead)
                {
                    if ((currentMessageFlag & 1L) == 1L)
                    {
                        continue;
                    }
                    flag = currentMessageFlag | 1L;
                }
                else
                {
                    if ((currentMessageFlag & 1L) != 1L)
                    {
                        continue;
                    }
                    flag = currentMessageFlag & ~1L;
                }

                messageFlag.setLong(flag);
                mapiProps.add(messageFlag);
            }
            else
            {
                // A message without a flag gets a new flag of 1, whatever isRead is.
                messageFlag = MapiProperty.createMapiPropertyFromLong(0x0e070003, 1L);
                mapiProps.add(messageFlag);
                flag = 1L;
            }

            // The flag is written through writeStoreProperties for every changed id, but only slot
            // 4 ids also go through writeFolderProperties and into idxs.
            this.m_store.writeStoreProperties(mapiProps);

            PackedIndex itemId = new PackedIndex(
                    ByteArrays.entryIdBytesToNodeId(com.aspose.email.internal.b.BinaryEncoder.decode(entryId)));

            if (itemId.getSlot() == 4)
            {
                this.m_store.writeFolderProperties(itemId, mapiProps);
                idxs.addItem(itemId.getValue(), flag);
            }
        }
        // Counts and the commit happen only when some slot 4 message changed; the unread count
        // moves by idxs.size(), down when marking read and up otherwise.
        if (idxs.size() != 0)
        {
            this.m_store.mapFolderIds(this.nodeId, idxs);
            updateCounts(0, idxs.size(), isRead);
            this.m_store.commitChanges();
        }
    }

    /**
     * Updates the folder items.
     * 
     * @param updatedProperties
     *            Collection of new property values.
     */
    public final void changeMessages(MapiPropertyCollection updatedProperties)
    {
        // Applies the update to every message id this folder enumerates.
        this.changeMessages(this.enumerateMessagesEntryId(), updatedProperties);
    }

    /**
     * Changes folder's class.
     * 
     * @param containerClass
     */
    public final void changeContainerClass(String containerClass)
    {
        if (!m_store.isLoaded())
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }
        // Only store type 0 is changed; other types throw. The Unicode class property is updated
        // in memory, replacing its data or adding it, so getContainerClass returns the new value
        // even when a default-encoding variant also exists.
        if (m_store.getStoreType() == 0)
        {
            if (!getProperties().containsKey(0x3613001FL))
            {
                this.properties.add(
                        0x3613001FL,
                        new com.aspose.email.MapiProperty(0x3613001FL,
                                com.aspose.email.internal.ae.TextEncoding.getUnicode()
                                        .getBytes(containerClass)));
            }
            else
            {
                this.getProperties()
                        .get_Item(0x3613001FL)
                        .setData(com.aspose.email.internal.ae.TextEncoding.getUnicode()
                                .getBytes(containerClass));
            }

            // Only the changed property is sent, in a fresh collection, to writeFolderWithParent,
            // followed by a commit.
            MapiPropertyCollection temp_properties = new MapiPropertyCollection();
            temp_properties.add(0x3613001FL, this.properties
                    .get_Item(0x3613001FL));
            this.m_store.writeFolderWithParent(nodeId, temp_properties);
            this.m_store.commitChanges();
        }
        else
        {
            throw new NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Changes folder's display name.
     * 
     * @param newName
     */
    public final void changeDisplayName(String newName)
    {
        if (!m_store.isLoaded())
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }
        // Same flow as changeContainerClass for the Unicode display-name property, which
        // getDisplayName prefers over the default-encoding one.
        if (m_store.getStoreType() == 0)
        {
            if (!getProperties().containsKey(0x3001001FL))
            {
                this.properties.add(0x3001001FL, new MapiProperty(0x3001001FL,
                        com.aspose.email.internal.ae.TextEncoding.getUnicode().getBytes(newName)));
            }
            else
            {
                this.getProperties()
                        .get_Item(0x3001001FL)
                        .setData(com.aspose.email.internal.ae.TextEncoding.getUnicode()
                                .getBytes(newName));
            }

            MapiPropertyCollection temp_properties = new MapiPropertyCollection();
            temp_properties.add(0x3001001FL, this.properties
                    .get_Item(0x3001001FL));
            m_store.writeFolderWithParent(nodeId, temp_properties);
            m_store.commitChanges();
        }
        else
        {
            throw new NotImplementedException(
                    StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Adjusts the cached total and unread counts and writes only the changed properties through
     * writeFolderWithParent. It does not commit; every caller commits afterwards. isDeletionFlag
     * selects subtraction instead of addition for both counts.
     */
    final void updateCounts(int totalItemsCount, int unreadItemsCount,
            boolean isDeletionFlag)
    {
        MapiPropertyCollection collection = new MapiPropertyCollection();
        // The total changes only when the folder holds the property and totalItemsCount is
        // non-zero: 10 with 3 gives 13, or 7 with the deletion flag.
        if (this.getProperties().get_Item(0x36020003L) != null
                && totalItemsCount != 0)
        {
            int contentCount = this.getProperties().get_Item(0x36020003L).getInt32();
            this.getProperties()
                    .get_Item(0x36020003L)
                    .setInt32((isDeletionFlag) ? contentCount - totalItemsCount
                            : contentCount + totalItemsCount);
            collection.add(0x36020003L, this.getProperties().get_Item(0x36020003L));
        }
        if (this.getProperties().get_Item(0x36030003L) != null
                && unreadItemsCount != 0)
        {
            int changeUnreadCount = this.getProperties().get_Item(0x36030003L).getInt32();

            // Only a positive unread change is applied; a negative value leaves the unread
            // property untouched and unwritten.
            if (unreadItemsCount > 0)
            {
                this.getProperties()
                        .get_Item(0x36030003L)
                        .setInt32((isDeletionFlag) ? changeUnreadCount - unreadItemsCount
                                : changeUnreadCount + unreadItemsCount);

                collection.add(0x36030003L, this.getProperties().get_Item(0x36030003L));
            }
        }
        // Nothing is written when neither count changed.
        if (collection.size() > 0)
        {
            this.m_store.writeFolderWithParent(this.getNodeId(), collection);
        }
    }

    /**
     * Stores the byte as an int, masked with 0xFF so it is read unsigned, and writes it without
     * committing; callers commit. The folder's collection must already hold the flag property.
     */
    final void updateSubFoldersFlag(byte flag)
    {
        this.getProperties().get_Item(0x360a000b).setInt32(flag & 0xFF);
        MapiPropertyCollection props = new MapiPropertyCollection();
        props.add(0x360a000b, this.getProperties().get_Item(
                0x360a000b));
        this.m_store.writeFolderWithParent(getNodeId(), props);
    }

    final boolean isWellKnownFolder()
    {
        // True for a folder listed in the store's folder id map, for one fixed container class, or
        // for a particular pairing of container class and display name.
        return (this.isPredefined() == true
                || StringDecoder.decode(new byte[]{}).equals(this.getContainerClass())) ||
        ((StringDecoder.decode(new byte[]{}).equals(this.getContainerClass()) == true) &&
        (StringDecoder.decode(new byte[]{}).equals(this.getDisplayName()) == true));

    }

    private boolean isPredefined()
    {
        // The map is cached on the store and shared by every FolderInfo of that store; the first
        // call loads it.
        if (m_store.folderIdMap == null)
        {
            m_store.folderIdMap = m_store.getFolderIdMap();
        }

        // Keys are entry id strings, compared ordinally with this folder's encoded entry id.
        for (String entryId : this.m_store.folderIdMap.getKeys())
        {
            if (StringHelper.equalsOrdinal(entryId, this.getEntryIdString()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the predefined type of the folder.
     * 
     * @param getForTopLevelParent
     *            Whether to get the predefined type of the top level parent
     *            folder for folders that are not predefined themselves.
     * @return Predefined folder type.
     */
    public final int getPredefinedType(boolean getForTopLevelParent)
    {
        // isPredefined runs first and loads folderIdMap, which both lookups below depend on.
        if (this.isPredefined())
        {
            return this.m_store.folderIdMap.get_Item(this.getEntryIdString())
                    .intValue();
        }
        else
        {
            // Other custom folders.
            if (getForTopLevelParent == false)
            {
                // 12 is returned for a folder not in the map when no parent lookup is requested,
                // and also when the lookup finds nothing.
                return 12;
            }
            else
            {
                // Get the parent of top level folder.
                for (String entryId : this.m_store.folderIdMap.getKeys())
                {
                    // Each mapped entry id is turned into a node id and tested with isInFolder
                    // against this node; the first hit in key order gives the type, so with nested
                    // predefined folders the map's order decides.
                    PackedIndex itemId = new PackedIndex(
                            com.aspose.email.ByteArrays.entryIdToNodeId(entryId));

                    if (this.m_store.isInFolder(itemId, nodeId))
                    {
                        return this.m_store.folderIdMap.get_Item(entryId)
                                .intValue();
                    }
                }
                return 12;

            }
        }

    }

    /**
     * Matches source subfolders to this folder's subfolders by exact ordinal display name. A match
     * is merged in place; a non-match is first created here from the source folder's properties
     * and then merged. This folder's subfolder list is read once, before the loop.
     */
    private void mergeSubFolders(FolderInfo anotherFolder, boolean recursive)
    {
        Iterable<FolderInfo> subFolders = anotherFolder.getSubFolders();
        Iterable<FolderInfo> currentFoldersCollection = this.getSubFolders();

        for (FolderInfo name : subFolders)
        {
            boolean nameExists = false;
            for (FolderInfo current : currentFoldersCollection)
            {
                if (StringHelper.equalsOrdinal(current.getDisplayName(),
                        name.getDisplayName()))
                {
                    nameExists = true;

                    if (recursive)
                    {
                        // Adding this folder's invoker to the child's ItemMoved makes events
                        // raised by the child reach this folder's handlers.
                        current.ItemMoved.add(this.itemMovedHandler);
                    }
                    current.mergeWith(name, recursive);
                    break;
                }
            }

            if (nameExists == false)
            {
                // Properties from a type 1 store are normalized before they are used to create a
                // folder in this store.
                if (anotherFolder.m_store.getStoreType() == 1)
                {
                    com.aspose.email.ByteArrays
                            .normalizeFolderProperties(name.getProperties());
                }
                // The copied item count is reset to 0 because the mergeWith call below adds one
                // per merged message; keeping the source's count would double it. This writes into
                // the source folder's cached collection.
                if (name.getProperties().containsKey(0x36020003L))
                {
                    name.getProperties()
                            .get_Item(0x36020003L).setLong(0L);
                }

                FolderInfo folder = new FolderInfo(
                        this.m_store.createFolder(this.getNodeId(),
                                name.getProperties()), this.m_store);

                if (recursive)
                {
                    folder.ItemMoved.add(this.itemMovedHandler);
                }
                folder.mergeWith(name, recursive);
            }
        }
    }

    /**
     * The invoker is set by the MessageAdded initializer, so this reaches whatever handlers that
     * event holds.
     */
    private void raiseMessageAdded(MessageAddedEventArgs args)
    {
        if (this.messageAddedHandler != null)
        {
            this.messageAddedHandler.invoke(this, args);
        }
    }

    private void raiseItemMoved(ItemMovedEventArgs args)
    {
        if (this.itemMovedHandler != null)
        {
            this.itemMovedHandler.invoke(this, args);
        }
    }

    /**
     * Builds a new message carrying the file as an attachment named after the path's file-name
     * part, with recipients cleared, a message class (a default when none is given) and two date
     * properties set to the same current time.
     */
    private MapiMessage createMessageFromFile(String filePath,
            String messageClass)
    {
        String fileName = FileNameHelper.getFileName(filePath);

        com.aspose.email.MapiMessage message = new com.aspose.email.MapiMessage(
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), fileName,
                StringHelper.EMPTY,
                1);

        message.getRecipients().clear();

        if (StringHelper.isNullOrEmpty(messageClass))
        {
            messageClass = StringDecoder.decode(new byte[]{});
        }

        message.setProperty(new com.aspose.email.MapiProperty(0x001a001f,
                com.aspose.email.internal.ae.TextEncoding.getUnicode().getBytes(
                        messageClass)));

        // Seven properties are set to empty values and two others are removed, so the created
        // message carries none of their content.
        message.setProperty(new MapiProperty(0x0c1a001fL, new byte[] {}));
        message.setProperty(new MapiProperty(0x0c1f001fL, new byte[] {}));
        message.setProperty(new MapiProperty(0x0c190102L, new byte[] {}));
        message.setProperty(new MapiProperty(0x0c1d0102L, new byte[] {}));
        message.setProperty(new MapiProperty(0x0e04001fL, new byte[] {}));
        message.setProperty(new MapiProperty(0x0e03001fL, new byte[] {}));
        message.setProperty(new MapiProperty(0x0e02001fL, new byte[] {}));

        message.getProperties().remove(0x1000001FL);
        message.getProperties().remove(0x10090102L);

        // One current time is read and cloned for each property, so both dates are identical.
        DateTime creationDate = DateTime.getNow().Clone();

        message.setProperty(com.aspose.email.MapiProperty.createDateTimeProperty(0x30080040L,
                creationDate.Clone()));
        message.setProperty(com.aspose.email.MapiProperty.createDateTimeProperty(0x0e060040L,
                creationDate.Clone()));

        FileStream fileStream = com.aspose.email.internal.n.FileOpener
                .openRead(filePath);

        try
        {
            // The whole file is read in one call into an array sized from the stream length; the
            // stream is disposed in finally whether or not the read succeeds.
            byte[] fileInBytes = new byte[(int) fileStream.getLength()];
            fileStream.read(fileInBytes, 0, fileInBytes.length);
            message.getAttachments().add(fileName, fileInBytes);

            // Usage is reported only while licensing is active: stream usage inside the try and a
            // single use after it.
            if (LicenseManager.isActivated())
            {
                Metered.reportStreamUsage(fileStream);
            }

        }
        finally
        {
            if (fileStream != null)
            {
                fileStream.dispose();
            }
        }

        if (LicenseManager.isActivated())
        {
            Metered.reportSingleUse();
        }
        return message;
    }

    /**
     * Stores up to the first 255 characters of the HTML body, decoded as Unicode and trimmed, in
     * string tag 0x6619001F. A 1000-character body yields characters 0 to 254, a 40-character body
     * is used whole, and a message without HTML body bytes is left unchanged.
     */
    private static void updateMessageHash(MapiMessage message)
    {
        if (message.getProperties().getBodyHtmlBytes() == null)
        {
            return;
        }

        String bodyHTML = TextCodec.encodeStream(new MemoryStream(message
                .getProperties().getBodyHtmlBytes()), com.aspose.email.internal.ae.TextEncoding.getUnicode());
        String messageHashSrc = StringHelper.substring(bodyHTML, 0,
                MathUtil.min(bodyHTML.length(), 255));
        message.setStringProperty(0x6619001FL, StringHelper.trim(messageHashSrc));
    }

    private static void normalizeMessageFlags(MapiMessage message)
    {
        // Clears bit 4 and keeps every other bit: flags 13 become 9 and flags 9 stay 9. A message
        // without the property is not given one.
        Integer propertyValue = message
                .getPropertyInt32(MapiPropertyTag.PR_MESSAGE_FLAGS);

        if (propertyValue != null)
        {
            // Clear the submit flag
            byte[] bytes = BitConverter
                    .getBytesInt32((int) (propertyValue.intValue() & ~4L));
            message.setProperty(new MapiProperty(
                    MapiPropertyTag.PR_MESSAGE_FLAGS, bytes));
        }
    }

    /**
     * A missing property or one without data counts as not read; otherwise bit 1 decides.
     */
    private static boolean isReadProperty(MapiProperty property)
    {
        if (property == null || property.getData() == null)
        {
            return false;
        }
        return (property.getLong() & 1L) == 1L;
    }

    /**
     * Creates every missing level of a path under this folder. With checkClasses, this folder's
     * class must match the requested one under mode 5 before anything is created.
     */
    private com.aspose.email.FolderInfo createSubFolderHierarchy(
            String folderName, String _class, boolean ignoreCase,
            boolean checkClasses)
    {
        if (checkClasses && !StringHelper.isNullOrEmpty(this.getContainerClass())
                && !StringHelper.equals(this.getContainerClass(), _class,
                        (short) 5))
        {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(
                    StringHelper.format(
                            StringDecoder.decode(new byte[]{}),
                            new Object[] { _class, this.getContainerClass() }));
        }
        // All parts but the last are looked up and reused when present, created otherwise; the
        // last part is always created through createSubFolder, which throws if a child of that
        // name exists. For three parts, two lookups run and at least one folder is created.
        String[] pathParts = StringHelper.split(folderName, new char[] {},
                (short) 1);
        com.aspose.email.FolderInfo root = this;
        com.aspose.email.FolderInfo temp = null;
        for (int i = 0; i < pathParts.length; i++)
        {
            String partName = pathParts[i];
            // An empty class is replaced by the default class for both intermediate and final
            // levels.
            if (i == pathParts.length - 1)
            {
                root = root.createSubFolder(
                        partName,
                        StringHelper.isNullOrEmpty(_class) ? StringDecoder.decode(new byte[]{})
                                : _class, ignoreCase, checkClasses);
            }
            else
            {
                // Passing !ignoreCase selects mode 4 when ignoreCase is set and mode 5 otherwise,
                // the same modes createSubFolder uses for its duplicate check with that setting.
                temp = root.getSubFolder(partName, !ignoreCase);
                if (temp == null)
                {
                    temp = root.createSubFolder(partName, StringHelper.isNullOrEmpty(_class) ? StringDecoder.decode(new byte[]{}) : _class, ignoreCase, checkClasses);
                }
                root = temp;
            }
        }
        return root;

    }

}
