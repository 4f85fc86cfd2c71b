package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.ObjectExtensions;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.kz.TypeCast;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

import java.io.Closeable;

/**
 * Represents a collection of Attachment objects.
 */
public final class AttachmentCollection extends Collection<Attachment> implements IDisposable, Closeable
{
    private boolean disposed;
    private int nextIndex;

    AttachmentCollection()
    {
    }

    final int countReferenceAttachments()
    {
        int count = 0;

        for (Attachment attachment : this)
        {
            if (TypeCast.isType(attachment, ReferenceAttachment.class))
            {
                count++;
            }
        }

        return count;
    }

    @Override
    public final void dispose()
    {
        if (disposed)
        {
            return;
        }

        for (Attachment attachment : this)
        {
            attachment.dispose();
        }
        clear();
        disposed = true;
    }

    @Override
    public void close()
    {
        dispose();
    }

    /**
     * Removes all elements from the collection.
     */
    @Override
    public void clear()
    {
        this.clearItems();
    }

    /**
     * Removes the element at specified index.
     * 
     * @param index
     *            The zero-based index of the element to remove.
     */
    @Override
    public void removeAt(int index)
    {
        this.removeItem(index);
    }

    /**
     * Protected method for removing item at specified index.
     */
    protected void removeItem(int index)
    {
        if (disposed)
        {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }

        super.removeAt(index);

        raiseChanged();
    }

    /**
     * Protected method for removing all elements from the collection.
     */
    protected void clearItems()
    {
        if (disposed)
        {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }

        super.clear();

        raiseChanged();
    }

    /**
     * Protected method for setting an element for the specified index.
     * 
     * @param index
     *            The zero-based index of an element.
     * @param item
     *            The element to set.
     */
    @Override
    protected void setItem(int index, Attachment item)
    {
        if (disposed)
        {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }

        if (item == null)
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }

        item.index = nextIndex++;

        super.setItem(index, item);

        raiseChanged();
    }

    /**
     * Protected method for inserting a element for the specified index.
     * 
     * @param index
     *            The zero-based index location to insert the element at.
     * @param item
     *            The element to insert.
     */
    @Override
    public void insertItem(int index, Attachment item)
    {
        if (disposed)
        {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }

        if (item == null)
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }

        item.index = nextIndex++;

        super.insertItem(index, item);

        raiseChanged();
    }

    /**
     * Creates a string with all names of the attachments.
     * @return string with all names of the attachments.
     */
    final String joinNames()
    {
        TextBuilder names = new TextBuilder();
        if (get_Items() == null || get_Items().size() == 0)
        {
            return StringExtensions.Empty;
        }

        for (int i = 0; i < get_Items().size(); i++)
        {
            String name = StringExtensions.isNullOrEmpty(get_Items().get_Item(i).getName())
                && TextDecoder.decode(new byte[]{}).equals(get_Items().get_Item(i).getContentType().getMediaType())
                ? getEncodedName(get_Items().get_Item(i)) : get_Items().get_Item(i).getName();
            names.append((i == 0) ? name : StringExtensions.format(TextDecoder.decode(new byte[]{}), new Object[]{name}));
        }
        return names.toString();
    }

    // Reads a header value from the stream of the attached message
    private static String getEncodedName(Attachment attachment)
    {
        String name = StringExtensions.Empty;
        try
        {
            MimeReader reader = new MimeReader(attachment.getStream());
            name = reader.readHeaders().get_Item(MessageHeaders.getName(30));
        }
        catch (RuntimeException e)
        {
            name = StringExtensions.Empty;
        }

        return name;
    }

    final Event<EventHandler> changedEvent = new Event<EventHandler>()
    {
        public void add(EventHandler value)
        {
            changedHandler = (EventHandler)com.aspose.email.system.Delegate.combine(changedHandler, value);
        }
        public void remove(EventHandler value)
        {
            changedHandler = (EventHandler)com.aspose.email.system.Delegate.remove(changedHandler, value);
        }
    };

    EventHandler changedHandler;

    private void raiseChanged()
    {
        EventHandler handler = changedHandler;

        if (handler != null)
        {
            handler.invoke(this, EventArgs.Empty);
        }
    }
}
