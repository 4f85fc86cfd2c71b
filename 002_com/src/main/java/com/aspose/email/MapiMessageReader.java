package com.aspose.email;

import com.aspose.email.internal.core.DisposeHelper;
import com.aspose.email.internal.core.StringExtensions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.Closeable;
import java.io.InputStream;

/**
 * Reads messages and attachments from an Outlook message (*.msg) file or stream.
 */
public final class MapiMessageReader implements IDisposable, Closeable
{
    private final PropertyStorage rootStorage;
    private final CompoundFileWriter reader;

    final CompoundFileWriter getReader()
    {
        return reader;
    }


    private com.aspose.email.VerifiedBlob context = null;

    /**
     * The basic constructor which accepts only one parameter, i.e. file path.
     * 
     * @param path Path of the actual .msg file.
     * @throws ArgumentException - in case file path is null or empty.
     */
    public MapiMessageReader(String path)
    {
        // Perform argument check against null path
        if (StringExtensions.isNullOrEmpty(path))
        {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }

        // Initialize a reader
        reader = new CompoundFileWriter(path);

        // Retrieve property storage
        rootStorage = reader.getRoot();
    }

    public MapiMessageReader(InputStream stream)
    {
        this(Stream.fromJava(stream));
    }

    MapiMessageReader(Stream fileStream)
    {
        //Perform argument checking
        if (fileStream == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        //Initialize a reader
        reader = new CompoundFileWriter(fileStream);

        //Retrieve property storage
        rootStorage = reader.getRoot();

    }

    /**
     * Initiates parsing of the MSG file and creates a MapiMessage object.
     * 
     * @return The created MapiMessage object.
     */
    public final MapiMessage readMessage()
    {
        MapiMessage msg = MapiMessage.fromSource(context);

        // Collect the entries of the root storage
        AttachmentList source = new AttachmentList();
        for (String itemName : rootStorage.getKeys())
        {
            Object mapiItem = rootStorage.getEntry(itemName);
            boolean isStorage = mapiItem instanceof PropertyStorage;

            ItemInfo info = new ItemInfo();
            info.kind = isStorage ? 1 : 2;
            info.name = itemName.toString();

            if (isStorage)
            {
                source.addEntry(new StorageEntry(info.copy()));
            }
            else
            {
                info.size = ((MemoryStream)mapiItem).getLength();
                source.addEntry(new StreamEntry(info.copy()));
            }
        }

        // Read the entries
        if (source.size() > 0)
        {
            for (int n = 0; n < source.size(); n++)
            {
                AttachmentEntry item = source.get_Item(n);

                MapiPropertyWriter writer = PropertyWriterFactory.getInstance().createFromSpecifier(item.getSpecifier());

                if (!AttachmentHandlerMatcher.tryHandle(writer, msg, item, rootStorage))
                    writer.writeProperties(msg, item, rootStorage);
            }
        }

        HeaderFixer.applyMapiHeaders(msg);

        return msg;
    }

    /**
     * Initiates parsing of the MSG file and reads its attachments.
     * 
     * @return The collection of read attachments.
     */
    public final MapiAttachmentCollection readAttachments()
    {
        MapiMessage msg = MapiMessage.fromSource(context);

        // Collect the attachment storages of the root storage
        AttachmentList source = new AttachmentList();
        for (String itemName : rootStorage.getKeys())
        {
            Object mapiItem = rootStorage.getEntry(itemName);
            boolean isStorage = mapiItem instanceof PropertyStorage;

            ItemInfo info = new ItemInfo();
            info.kind = isStorage ? 1 : 2;
            info.name = itemName.toString();

            if (isStorage && info.name != null && StringExtensions.startsWith(info.name, zbnx.a(new byte[]{})))
            {
                source.addEntry(new StorageEntry(info.copy()));
            }
        }

        // Read the attachments
        for (AttachmentEntry item : source)
        {
            MapiPropertyWriter writer = PropertyWriterFactory.getInstance().createFromSpecifier(item.getSpecifier());

            if (AttachmentHandlerMatcher.tryHandle(writer, msg, item, rootStorage))
                continue;

            writer.writeProperties(msg, item, rootStorage);
        }

        return msg.getAttachments();
    }


    final void saveToFile(String outputFileName)
    {
        // Collect the root entries to remove
        IGenericEnumerator keys = reader.getRoot().getKeys().iterator();

        StringCollection storageKeys = new StringCollection();

        while (keys.hasNext())
        {
            String item = (String) keys.next();

            if (StringExtensions.compareRange(item, 0,
                    zbnx.a(new byte[]{}),
                    0, 17, true) == 0)
            {
                storageKeys.addItem(item);
            }
        }

        for (String item : storageKeys)
        {
            reader.getRoot().removeItemByKey(item);
        }

        FileStream fos = new FileStream(outputFileName, 2, 2);
        try
        {
            reader.save(fos);

            if (LicenseManager.isActivated())
            {
                Metered.reportStreamUsage(fos);
            }
        }
        finally
        {
            if (fos != null)
            {
                fos.dispose();
            }
        }
    }

    final MapiAttachmentCollection readAttachmentsToFile(String outputFileName)
    {
        MapiAttachmentCollection attachments = readAttachments();

        saveToFile(outputFileName);

        return attachments;
    }

    /**
     * Disposes the instance.
     */
    @Override
    public final void dispose()
    {
        markDisposed(true);
        DisposeHelper.release(this);
    }

    /**
     * Closes the instance.
     */
    @Override
    public void close()
    {
        dispose();
    }

    private boolean disposed;
    /**
     * Marks the instance as disposed.
     */
    private void markDisposed(boolean disposing)
    {
        if (!disposed)
        {
            disposed = true;
        }
    }

    final void setContext(VerifiedBlob value)
    {
        context = value;
    }
}
