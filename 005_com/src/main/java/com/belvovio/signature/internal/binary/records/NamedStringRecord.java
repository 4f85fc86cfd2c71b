/*
 * Container of type 0xfd9 that keeps up to three strings as string-record children keyed by
 * instance 0, 1 and 2, plus an optional shape options child of type 0xfda. The getters take the
 * first string child with a matching instance and fall back to an empty string. The setters update
 * that child in place or insert a new one. getExtendedProps caches the options child, and equals
 * compares its flags and the three strings.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.binary.lang.TypeHelper;
import com.belvovio.signature.internal.ms.System.StringUtils;

public class NamedStringRecord extends EscherContainer
{
    /**
     * The allowed child types come as pairs of type and instance, and the options record is paired
     * with Integer.MAX_VALUE.
     */
    private static final int[] childIds = new int[] { 0xfda, Integer.MAX_VALUE, 0xfba, 0x0, 0xfba, 0x1, 0xfba, 0x2 };
    private ShapeOptionsRecord extendedProps = null;
    
    public NamedStringRecord()
    {
        getHeader().setType((short) 0xfd9);
    }
    
    public final String getStringByKey(short key)
    {
        for (int i = 0; i < getChildren().size(); i++)
        {
            if (TypeHelper.isInstance(getChildren().get_Item(i), CStringRecord.class))
            {
                // Only the first matching child counts; later children with the same instance are
                // ignored here and in setStringByKey.
                if (((CStringRecord) getChildren().get_Item(i)).getHeader().getInstance() == key)
                {
                    return ((CStringRecord) getChildren().get_Item(i)).getText();
                }
            }
        }
        
        return StringUtils.Empty;
    }
    
    public final void setStringByKey(short key, String value)
    {
        boolean set = false;
        
        for (int i = 0; i < getChildren().size(); i++)
        {
            if (TypeHelper.isInstance(getChildren().get_Item(i), CStringRecord.class))
            {
                if (((CStringRecord) getChildren().get_Item(i)).getHeader().getInstance() == key)
                {
                    ((CStringRecord) getChildren().get_Item(i)).setText(value);
                    set = true;
                    
                    break;
                }
            }
        }
        
        if (!set)
        {
            // A missing key adds a new child instead of failing.
            insertChild(new CStringRecord(value, key));
        }
    }
    
    public final ShapeOptionsRecord getExtendedProps()
    {
        // Once found or created, the options child is reused without another search, even if the
        // children change later.
        if (extendedProps != null)
            return extendedProps;
            
        extendedProps = (ShapeOptionsRecord) findChildByType(0xfda);
        // A container that is not writable and has no such child returns null rather than gaining
        // one.
        if (extendedProps == null && isWritable())
        {
            extendedProps = new ShapeOptionsRecord();
            insertChild(extendedProps);
        }
        return extendedProps;
    }
    
    public final String getFirstString()
    {
        return getStringByKey((short) 0);
    }
    
    public final void setFirstString(String value)
    {
        setStringByKey((short) 0, value);
    }
    
    public final String getSecondString()
    {
        return getStringByKey((short) 1);
    }
    
    public final void setSecondString(String value)
    {
        setStringByKey((short) 1, value);
    }
    
    public final String getThirdString()
    {
        return getStringByKey((short) 2);
    }
    
    public final void setThirdString(String value)
    {
        setStringByKey((short) 2, value);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        final NamedStringRecord other = TypeHelper.tryCast(obj, NamedStringRecord.class);
        // Any object that is not a NamedStringRecord falls back to the base class comparison.
        if (other == null)
            return super.equals(obj);
            
        // The do-while(false) lets each mismatch break out to the shared false return.
        do
        {
            // Calling getExtendedProps here can create the options child on a writable record, so
            // equals may add a child to either side.
            if ((getExtendedProps() == null) != (other.getExtendedProps() == null))
                break;
            if (getExtendedProps() != null)
            {
                if (getExtendedProps().getShapeId() != other.getExtendedProps().getShapeId())
                    break;
                if (getExtendedProps().isHidden() != other.getExtendedProps().isHidden())
                    break;
                if (getExtendedProps().isFlipped() != other.getExtendedProps().isFlipped())
                    break;
                if (getExtendedProps().isLocked() != other.getExtendedProps().isLocked())
                    break;
                if (getExtendedProps().isBackground() != other.getExtendedProps().isBackground())
                    break;
                if (getExtendedProps().isDeleted() != other.getExtendedProps().isDeleted())
                    break;
            }
                
            if (!StringUtils.equalsNullSafe(getThirdString(), other.getThirdString()))
                break;
            if (!StringUtils.equalsNullSafe(getSecondString(), other.getSecondString()))
                break;
            if (!StringUtils.equalsNullSafe(getFirstString(), other.getFirstString()))
                break;
                
            return true;
        }
        while (false);
        
        return false;
    }
    
    @Override
    public int hashCode()
    {
        // Returning a constant keeps equal records in the same bucket whatever their contents.
        return 23454;
    }
    
    @Override
    protected int[] getChildTypes()
    {
        return childIds;
    }
}
