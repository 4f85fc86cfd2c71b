/*
 * Wraps a parsed store (`MapiStore`) and exposes its properties, display name and password
 * checksum. The constructor copies the store's properties once into a local collection keyed by
 * tag. The getters read from that collection. `setProperty` updates the collection, then writes
 * and commits the single changed property through the store, and `changeDisplayName` and
 * `changePassword` both go through it. Store type 1 rejects every write.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;

/** 
 This class supports Outlook folder store files.
*/
public class MessageStore
{
	/**
	 * The same packed index is passed to every folder-property write, so all writes from this
	 * object target one location.
	 */
	private final PackedIndex sessionKey = new PackedIndex(33L);
	private final MapiPropertyCollection properties = new MapiPropertyCollection();

	/** 
	 holds reference to class which parsed the input stream.
	*/
	private final MapiStore doer;

	/** 
	 Initializes the <see cref="MessageStore"/> class.
	*/
	MessageStore(MapiStore doer)
	{
		Guard.requireNonNull(doer, StringExtensions.newString(new byte[] {}));
		this.doer = doer;

		// Null entries from the enumerator are skipped, so the collection holds only real values
		// keyed by their tag.
		IGenericEnumerator enumerator = this.doer.enumerateProperties();
		while (enumerator.hasNext())
		{
			MapiPropertyValue vent = (MapiPropertyValue) enumerator.next();
			if (vent == null)
			{
				continue;
			}
			this.getProperties().add(vent.getTag(), vent.toMapiProperty());
		}
	}

	/** 
	 Gets display name of the store.
	*/
	public final String getDisplayName()
	{
		String displayName = StringHelper.Empty;
		// Tag 805371935 is preferred over 805371934; if neither exists or the value is null, an
		// empty string is returned.
		if (properties.containsKey(805371935L))
		{
			displayName = properties.get_Item(805371935L).getString();
		}
		else if (properties.containsKey(805371934L))
		{
			displayName = properties.get_Item(805371934L).getString();
		}
		return displayName != null ? displayName : StringHelper.Empty;
	}

	/** 
	 Gets the properties collection of the store.
	*/
	public final MapiPropertyCollection getProperties()
	{
		return properties;
	}

	public final boolean isPasswordProtected()
	{
		// Format 1 never counts as protected; otherwise any nonzero stored checksum means
		// protected, and zero means unprotected.
		if (doer.getFormat() != 1)
		{
			if (getProperties().containsKey(1744764931L))
			{
				if (getProperties().get_Item(1744764931L).getLong() != 0x0L)
				{
					return true;
				}
			}
		}
		return false;
	}

	/** 
	 Gets the store's record key.
	 
	 <value>Records key.</value>
	*/
	final byte[] getRecordKey()
	{
		return properties.containsKey(267976962L) ? properties.get_Item(267976962L).getData() : null;
	}

	/** 
	 Returns the binary value of tag 0x35E00102, or null when it is absent.
	*/
	final byte[] getSecondaryBytes()
	{
		return properties.containsKey(903872770L) ? properties.get_Item(903872770L).getData() : null;
	}

	public final int getTotalItemsCount()
	{
		return doer.getVersion();
	}

	public final boolean isPasswordValid(String password)
	{
		// An unprotected store returns false for every password, including an empty one.
		if (!isPasswordProtected())
		{
			return false;
		}
		long propertyValue = ChecksumCalculator.compute(Encoding.getPasswordEncoding().getBytes(password));
		// Only the low 32 bits of the checksum are compared, matching how `changePassword` stores
		// the value.
		if (getProperties().get_Item(1744764931L).getLong() == (propertyValue & 0xffffffffL))
		{
			return true;
		}
		return false;
	}

	public final void changeDisplayName(String newName)
	{
		String errorMessage = StringExtensions.newString(new byte[]{});
		if (doer.getStoreType() == 1)
		{
			throw new NotImplementedException(StringExtensions.newString(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(newName))
		{
			throw new ArgumentNullException(StringExtensions.newString(new byte[]{}), StringExtensions.newString(new byte[]{}));
		}
		if (getProperties() == null || getProperties().size() == 0)
		{
			throw new InvalidOperationException(StringHelper.concat(new String[]{}));
		}

		// The existence check uses the tag that matches the store type, so a store lacking it
		// throws before anything is written.
		long displayNameProperty = doer.getStoreType() == 0 ? 805371935L : 805371934L;
		if (!getProperties().containsKey(displayNameProperty))
		{
			throw new InvalidOperationException(StringHelper.concat(new String[]{}));
		}
		setProperty(MapiProperty.createMapiPropertyFromBytes(805371935L, Encoding.getUnicode().getBytes(newName)));
	}

	public final void changePassword(String password)
	{
		if (doer.getStoreType() == 1)
		{
			throw new NotImplementedException(StringExtensions.newString(new byte[] {}));
		}
		// A null password stores 0, which `isPasswordProtected` then reads as no password.
		long propertyValue = (password == null) ? 0x0L : ChecksumCalculator.compute(Encoding.getPasswordEncoding().getBytes(password));
		setProperty(new MapiProperty(1744764931L, BitConverter.getBytesInt64(propertyValue & 0xffffffffL)));
	}

	public final void setProperty(MapiProperty property)
	{
		if (doer.getStoreType() == 1)
		{
			throw new NotImplementedException(StringExtensions.newString(new byte[] {}));
		}

		Guard.requireNonNull(property, StringExtensions.newString(new byte[] {}));
		// An existing property has its data replaced in place, so the same object stays in the
		// collection instead of a duplicate being added.
		if (properties.containsKey(property.getTag()))
		{
			properties.get_Item(property.getTag()).replaceData(property.getData());
		}
		else
		{
			getProperties().add(property.getTag(), property);
		}

		// Only the changed property is written, and the change is committed at once, so each call
		// persists on its own.
		MapiPropertyCollection propSaved = new MapiPropertyCollection();
		propSaved.add(property.getTag(), property);
		doer.writeFolderProperties(sessionKey, propSaved);
		doer.commitChanges();
	}
}
