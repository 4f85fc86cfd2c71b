package com.aspose.email;

import com.aspose.email.internal.e.KeyedCollection;
import com.aspose.email.internal.g.Diagnostics;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Represents a collection of properties for an MSG-file
*/
public final class MessageObjectPropertiesCollection extends KeyedCollection<Long, MessageObjectProperty> {
    /** 
     Gets key for a MSG-file property.
     @param item A MSG-file property.
     @return Returns the tag of the property.
    */
    @Override
    protected Long getKeyForItem(MessageObjectProperty item) {
        if (item == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        return item.getPropertyTag();
    }

    public final MessageObjectProperty tryGetValue(long propertyTag) {
        try {
            return get_Item(Long.valueOf(propertyTag));
        } catch (java.lang.RuntimeException ex) {
            Diagnostics.debug(ex.getMessage());
            return null;
        }
    }

    /** 
     Adds an instance of &lt;see cref=&quot;MessageObjectProperty&quot;/&gt;.
    */
    public void add(MessageObjectProperty item) {
        addItem(item);
    }
}
