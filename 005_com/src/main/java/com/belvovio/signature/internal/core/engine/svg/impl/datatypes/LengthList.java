/*
 * A GenericList of Length items that prints as a comma-separated string, with each item formatted
 * by its own toString.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.datatypes;

import com.belvovio.signature.internal.core.engine.svg.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.engine.svg.ms.System.StringUtils;

public class LengthList extends GenericList<Length>
{
    public LengthList()
    {
    }
    
    /**
     * Starts the list with a single item.
     */
    public LengthList(Length length)
    {
        this.addItem(length);
    }
    
    @Override
    public String toString()
    {
    	ManagedStringBuilder writer = new ManagedStringBuilder();
        for (Length length : this)
        {
            // Each item is followed by a comma and a space, so 5px and 10px build 5px, 10px, plus
            // a trailing separator that is trimmed below; an empty list builds nothing, and the
            // empty string is returned instead.
            writer.appendFormat("{0}, ", length);
        }
        // drop the trailing ", "
        return writer.getLength() > 0 ? writer.substring(0, writer.getLength() - 2) : StringUtils.Empty;
    }
}
