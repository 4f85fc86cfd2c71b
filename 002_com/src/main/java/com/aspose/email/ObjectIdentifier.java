package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/** 
 Represents an object identifier for different mail service providers' objects
 
*/
public class ObjectIdentifier
{
    private final com.aspose.email.system.collections.generic.Dictionary<String, String> values = new com.aspose.email.system.collections.generic.Dictionary<String, String>();
    private final Object lock = new Object();

    /** 
     Initializes new instance of ObjectIdentifier
     
    */
    public ObjectIdentifier()
    {
    }

    /** 
     Initializes new instance of ObjectIdentifier
     
     @param key 
     - object identifier
     
     @param value 
     - identifier value 
    */
    ObjectIdentifier(String key, String value)
    {
        values.addItem(key, value);
    }

    final String getValue(String key)
    {
        synchronized (lock)
        {
            return values.containsKey(key) ? values.get_Item(key) : null;
        }
    }

    final void setValue(String key, String value)
    {
        synchronized (lock)
        {
            if (values.containsKey(key))
            {
                if (value == null)
                {
                    value = StringHelper.EMPTY;
                }

                if (StringHelper.equals(StringHelper.trim(value), StringHelper.EMPTY))
                {
                    values.removeItemByKey(key);
                }
                else
                {
                    values.set_Item(key, value);
                }
            }
            else
            {
                if (value == null)
                {
                    value = StringHelper.EMPTY;
                }

                if (!StringHelper.equals(StringHelper.trim(value), StringHelper.EMPTY))
                {
                    values.addItem(key, value);
                }
            }
        }
    }

    /** 
     Gets the id of the object in the ews system if it is supported
     
    */
    public final String getEWSId()
    {
        return getValue(ImapCommandNames.LOGIN);
    }

    final void setEWSId(String value)
    {
        setValue(ImapCommandNames.LOGIN, value);
    }

    /** 
     Gets the id of the object in the webdav system if it is supported
     
    */
    public final String getWebDavId()
    {
        return getValue(ImapCommandNames.DONE);
    }

    final void setWebDavId(String value)
    {
        setValue(ImapCommandNames.DONE, value);
    }

    /** 
     Gets the id of the object in the google system if it is supported
     
    */
    public final String getGoogleId()
    {
        return getValue(ImapCommandNames.IDLE);
    }

    final void setGoogleId(String value)
    {
        setValue(ImapCommandNames.IDLE, value);
    }
}
