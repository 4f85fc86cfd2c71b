/*
 * Builds an in-memory map from Guid to ObjectEntry for the files that sit beside a given path, so
 * that resolve can look a file up by its Guid. The constructor runs load at once. It lists
 * matching files in the path's directory and in each of its direct subdirectories, passes each one
 * through the Transformer, and stores every non-null result under its Guid. The map is filled only
 * during construction, and resolve only reads it.
 */
package com.aspose.note;

import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.exceptions.IO.IOException;

class FileEntryIndex implements Resolver
{
    private final Dictionary<com.aspose.note.internal.core.Guid, ObjectEntry> entries = new Dictionary<com.aspose.note.internal.core.Guid, ObjectEntry>();
    private final NotebookLoadOptions options;
    private final String path;
    private final Transformer resolver;

    public FileEntryIndex(String path, NotebookLoadOptions options, Transformer resolver)
    {
        this.path = path;
        this.options = options;
        this.resolver = resolver;
        load();
    }

    @Override
    public ObjectEntry resolve(com.aspose.note.internal.core.Guid fileId)
    {
        // tryGetValue writes into this one-element array, which starts as null, so an unknown Guid
        // yields null when nothing is written.
        ObjectEntry[] result = { null };
        entries.tryGetValue(fileId, result);
        return result[0];
    }

    private void load()
    {
        // With deferred loading, or with no path, nothing is scanned and the map stays empty, so
        // every resolve returns null.
        if (options.getDeferredLoading() || com.aspose.note.internal.core.StringHelper.isNullOrEmpty(path))
        {
        }
        else
        {
            // The path is made full first so that a relative path still yields a directory; an
            // empty or null directory name ends the scan with an empty map.
            String cache = com.aspose.note.internal.io.PathHelper.getDirectoryName(com.aspose.note.internal.io.PathHelper.getFullPath(path));
            if (com.aspose.note.internal.core.StringHelper.isNullOrEmpty(cache))
            {
                return;
            }

            List<String> fileList = new List<String>();
            for (String line : com.aspose.note.internal.io.DirectoryHelper.getFiles(cache, ResourceStrings.getString(new byte[]{})))
            {
                // Files in the top directory must also match this extension, while files from
                // subdirectories below are taken on the search pattern alone.
                if (ResourceStrings.getString(new byte[]{}).equals(com.aspose.note.internal.io.PathHelper.getExtension(line)))
                {
                    fileList.addItem(line);
                }
            }

            for (String section : com.aspose.note.internal.io.DirectoryHelper.getDirectories(cache))
            {
                fileList.addRange(com.aspose.note.internal.core.EnumerableHelper.fromArray(com.aspose.note.internal.io.DirectoryHelper.getFiles(section, ResourceStrings.getString(new byte[]{}))));
            }

            for (String current : fileList)
            {
                try
                {
                    ObjectEntry fileInfo = resolver.transform(new ObjectEntry(current));
                    if (fileInfo != null)
                    {
                        // Two files that resolve to the same Guid make the whole load fail, with a
                        // message naming both files, instead of one silently replacing the other.
                        if (entries.containsKey(fileInfo.getGuid()))
                        {
                            throw ExceptionFactory.create(com.aspose.note.internal.core.StringHelper.format(com.aspose.note.internal.globalization.Culture.getDefault(), ResourceStrings.getString(new byte[]{}), new Object[] { com.aspose.note.internal.io.PathHelper.getFileName(fileInfo.getName()), com.aspose.note.internal.io.PathHelper.getFileName(entries.get_Item(fileInfo.getGuid()).getName()) }));
                        }

                        entries.addItem(fileInfo.getGuid(), fileInfo);
                    }
                }
                catch (IOException ex)
                {
                    // Files that cannot be read are left out of the index.
                }
            }
        }
    }
}
