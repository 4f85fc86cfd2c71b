package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/// <summary>
/// The folder contained in the account.
/// </summary>
public class OlmFolder {
    private static final String rootMarker = StringDecoder.decode(new byte[]{});
    private static final String folderMarker = StringDecoder.decode(new byte[]{});
    private static final String pathMarker = StringDecoder.decode(new byte[]{});
    private final String name;
    private final String fullPath;
    private String path;
    private int depth;
    private final List<OlmFolder> subFolders = new List<OlmFolder>();
    private int messageCount = 0;
    private OlmDataReader reader;

    OlmFolder(String fullPath, OlmDataReader reader) {
        this.fullPath = fullPath;
        this.reader = reader;
        String[] names = StringHelper.split(fullPath,
                new char[]{},
                (short) 1);
        name = names[names.length - 1];
        path = fullPath;
        // strip the known prefixes to get the relative path and the nesting depth
        if (StringHelper.startsWith(this.fullPath, rootMarker) &&
            !folderMarker.equals(name)) {
            if (StringHelper.startsWith(fullPath, StringHelper.concat(new String[]
                    {rootMarker, folderMarker, "/"}))) {
                depth = names.length - 3;
                path = StringHelper.replace(this.fullPath,
                        StringHelper.concat(new String[]
                                {rootMarker, folderMarker, "/"}),
                        StringHelper.EMPTY);
            } else {
                depth = names.length - 2;
                path = StringHelper.replace(this.fullPath, rootMarker, StringHelper.EMPTY);
            }
        }
        if (StringHelper.startsWith(getFullPath(), pathMarker) &&
            !folderMarker.equals(name)) {
            if (StringHelper.contains(fullPath, StringHelper.concat(new String[]
                    {folderMarker, "/"}))) {
                depth = names.length - 2;
                path = StringHelper.replace(this.fullPath,
                        StringHelper.concat(new String[]
                                {folderMarker, "/"}),
                        StringHelper.EMPTY);
            } else
                this.depth = names.length - 1;
        }

        //replace all forward slash charaters with back slash
        path = StringHelper.replace(path,
                "/",
                "\\");
    }

    /**
     * Gets the name of the folder
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Gets the subfolders.
     *
     * @return A list of <see cref="OlmFolder">subfolders</see> .
     */
    public final java.util.List<OlmFolder> getSubFolders() {
        return List.toJava(this.getSubFolderList());
    }

    List<OlmFolder> getSubFolderList() {
        return this.subFolders;
    }

    /**
     * Gets a value indicating whether this <see cref="OlmFolder"/> has any <see cref="OlmMessageInfo"/>
     */
    public final boolean hasMessages() {
        return messageCount > 0;
    }

    /**
     * Gets the message count.
     */
    public final int getMessageCount() {
        return this.messageCount;
    }

    /**
     * Gets the folder path with backslash separators.
     */
    public final String getPath() {
        return this.path;
    }

    /**
     * Gets the full path with root folder containing the folder
     */
    final String getFullPath() {
        return this.fullPath;
    }

    final int getDepth() {
        return this.depth;
    }

    final void addMessageCount(int count) {
        messageCount += count;
    }

    /**
     * Gets the sub folder by name.
     *
     * @param subfolderName The folder name.
     * @param ignoreCase    True to do case insensitive search.
     * @return The <see cref="OlmFolder"/> object.
     */
    public final OlmFolder getSubFolder(String subfolderName, boolean ignoreCase) {
        for (OlmFolder sf : subFolders) {
            if (StringHelper.equals(sf.getName(),
                    subfolderName,
                    ignoreCase
                            ? (short) 5
                            : (short) 4)) {
                return sf;
            }
        }
        return null;
    }

    /**
     * @return An <see cref="IGenericEnumerable{MapiMessage}"/> object.
     */
    public final IGenericEnumerable<MapiMessage> enumerateMapiMessages() {
        return new MapiMessageEnumerator(reader, this);
    }

    /**
     * Enumerates the messages info <br/>
     *
     * @return A collection of <see cref="OlmMessageInfo"/> objects.
     */
    public final IGenericEnumerable<OlmMessageInfo> enumerateMessages() {
        return new OlmMessageEnumerator(reader, this);
    }

    /**
     * Enumerates the messages by specifying start index and items count to retrieve.
     *
     * @param startIndex The start index of messages to retrieve.
     * @param count      The items count to retrieve.
     * @return A collection of <see cref="OlmMessageInfo"/> objects.
     */
    public final IGenericEnumerable<OlmMessageInfo> enumerateMessages(int startIndex, int count) {
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        if (messageCount <= startIndex) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        return new OlmMessageEnumerator(reader, this, startIndex, count);
    }

    /**
     * Returns the messages that matched by the specified condition.
     *
     * @param query The <see cref="MailQuery"/> that is used to filter messages.
     * @return  A collection of <see cref="OlmMessageInfo"/> objects.
     */
    public final IGenericEnumerable<OlmMessageInfo> enumerateMessages(MailQuery query) {
        return new OlmMessageEnumerator(reader, this, query);
    }

    @Override
    public String toString() {
        return getName();
    }
}
