package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

import java.io.Closeable;

/**
 * AttachmentBase collection. It has additional notification and internal policy, which makes it unsuitable for common usages.
 */
public final class LinkedResourceCollection extends Collection<LinkedResource> implements IDisposable, Closeable
{
	LinkedResourceCollection()
	{
	}

	final Event<com.aspose.email.system.EventHandler<LinkedResourceRemovedEventArgs>> linkRemovedEvent = new Event<com.aspose.email.system.EventHandler<LinkedResourceRemovedEventArgs>>()
        {
            {
                LinkedResourceCollection.this.linkRemovedHandler = new LinkRemovedEventInvoker(this);
            }
        };

        EventHandler<LinkedResourceRemovedEventArgs> linkRemovedHandler;
	
	private boolean disposed;
        private int itemCounter;

	/** 
	 Releases all resources used by the collection.
	*/
	@Override
	public final void dispose()
	{
		if (disposed)
		{
			return;
		}

		//Dispose all items.
		for (LinkedResource lresource : this)
		{
			lresource.dispose();
		}

		//Here we call the method WITHOUT override
		super.clear();
		disposed = true;
	}

	/**
     * Closes stream object and frees resources.
     */
    @Override
    public void close()
    {
        dispose();
    }	
        
	/** 
	 Removes the value at the specified index in the list and allows removal of associated HTML link.
	 
	 @param index The zero-based index of the value to remove.
	 @param removeHtmlLink Whether to remove associated HTML link.
	*/
	public final void removeAt(int index, boolean removeHtmlLink)
	{
		LinkedResource lresource = this.get_Item(index);
		super.removeAt(index);
		if (removeHtmlLink)
		{
			List<String> localResources = new List<String>();
			localResources.add(lresource.getContentId());
			this.raiseLinkRemoved(localResources);
		}
	}

	/** 
	 Remove the specified item.
	 
	 @param item An item to remove.
	 @return true if item was removed, otherwise false.
	*/
	public final boolean remove(LinkedResource item)
	{
		boolean result = super.removeItem(item);
		if (result)
		{
			List<String> localResources = new List<String>();
			localResources.addItem(item.getContentId());
			this.raiseLinkRemoved(localResources);
		}

		return result;
	}

	/** 
	 Clears collection with notification.
	 
	 @param removeHtmlLinks Indicates if HTML links associated with the attachments should be removed.
	*/
	public final void clear(boolean removeHtmlLinks)
	{
		List<String> localResources = new List<String>();
		for (LinkedResource lr : this)
		{
			localResources.addItem(lr.getContentId());
		}

		super.clear();

		if (removeHtmlLinks)
		{
			this.raiseLinkRemoved(localResources);
		}
	}

	/** 
	 Removes the value at the specified index in the list.
	 
	 @param index The zero-based index of the value to remove.
	*/
	protected void removeItem(int index)
	{
		if (this.disposed)
		{
			throw new ObjectDisposedException(ObjectHelper.getType(this).getFullName());
		}
		super.removeAt(index);
	}

	/** 
	 Clears the collection.
	*/
	protected void clearItems()
	{
		if (this.disposed)
		{
			throw new ObjectDisposedException(ObjectHelper.getType(this).getFullName());
		}
		super.clear();
	}

	@Override
	protected void setItem(int index, LinkedResource item)
	{
		if (this.disposed)
		{
			throw new ObjectDisposedException(ObjectHelper.getType(this).getFullName());
		}

		if (item == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		super.setItem(index, item);
		item.index = this.itemCounter++;
		this.raiseChanged();
	}

	@Override
	public void insertItem(int index, LinkedResource item)
	{
		if (this.disposed)
		{
			throw new ObjectDisposedException(ObjectHelper.getType(this).getFullName());
		}

		if (item == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		super.insertItem(index, item);
		item.index = this.itemCounter++;
		this.raiseChanged();
	}

	final boolean containsContentId(String contentId)
	{
		for (LinkedResource lr : this)
		{
			if (StringHelper.areEqual(lr.getContentId(), contentId))
			{
				return true;
			}
		}

		return false;
	}

	final Event<com.aspose.email.system.EventHandler> changedEvent = new Event<com.aspose.email.system.EventHandler>()
        {
            {
                LinkedResourceCollection.this.changedHandler = new ChangedEventInvoker(this);
            }
        };

        EventHandler changedHandler;

	private void raiseChanged()
	{
		EventHandler temp = changedHandler;
		if (temp != null)
		{
			temp.invoke(this, EventArgs.Empty);
		}
	}

	private void raiseLinkRemoved(List<String> contentIds)
	{
		LinkedResourceRemovedEventArgs args = new LinkedResourceRemovedEventArgs(contentIds);
		EventHandler<LinkedResourceRemovedEventArgs> temp = linkRemovedHandler;
		if (temp != null)
		{
			temp.invoke(this, args);
		}
	}
}
