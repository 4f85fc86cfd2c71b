/*
 * A value key built from a rectangle origin and a name, with page index, depth and order that are
 * fixed at construction to 0, 0 and -1. The constructor writes the given rectangle into the key's
 * own origin object and records whether the name was null or empty. Equality and hashing both
 * cover the same six fields. This keeps equal keys hashing alike when they are used in hash-based
 * lookups.
 */
package com.belvovio.signature.internal.drawing2;

import com.belvovio.signature.internal.core.shared.imaging.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.core.shared.imaging.internal.environment.BooleanHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.shared.imaging.internal.foundation.StringUtils;
import com.belvovio.signature.internal.core.shared.imaging.internal.graphics.ImageRect;

public class FontKey
{
	protected boolean equalsFields(FontKey other)
    {    	
		 new FontKey(new ImageRect(0.0F, 0.0F, 20.0F, 20.0F), "test");
		
        // Every field that hashCode mixes is compared here as well, and in the same order.
        return this.origin.equals(other.origin) && BooleanHelper.areEqual(this.nameIsEmpty, other.nameIsEmpty) && StringHelper.stringEquals(this.name, other.name) && this.pageIndex == other.pageIndex && this.depth == other.depth && this.order == other.order;
    }
	
    @Override
    public boolean equals(Object obj)
    {
    	if (ArrayHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ArrayHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Objects with different type ids are unequal; this check also guards the cast below.
        if (ArrayHelper.getTypeId(obj) != ArrayHelper.getTypeId(this))
        {
            return false;
        }
        return this.equalsFields((FontKey) obj);
    }
    
    @Override
    public int hashCode()
    {
    	  // Each step multiplies the running value by 397 and then XORs in the next field,
    	  // following the order used in equalsFields. A null name contributes 0.
    	  return ((((this.origin.hashCode() * 397 ^ BooleanHelper.hash(this.nameIsEmpty)) * 397 ^ (this.name != null ? this.name.hashCode() : 0)) * 397 ^ this.pageIndex) * 397 ^ this.depth) * 397 ^ this.order;
    }
    
    /**
     * getOrigin returns this same object, so any change made through it alters the key's equality
     * and hash.
     */
    private final ImageRect origin = ImageRect.EMPTY.copy();

    public ImageRect getOrigin()
    {
        return this.origin;
    }
    
    
    private boolean nameIsEmpty;

    public boolean isNameEmpty()
    {
        return this.nameIsEmpty;
    }
    
    private String name;

    public String getName()
    {
        return this.name;
    }
    
    private int pageIndex;

    public int getPageIndex()
    {
        return this.pageIndex;
    }
    
    
    private int depth;

    public int getDepth()
    {
        return this.depth;
    }
    private int order;

    public int getOrder()
    {
        return this.order;
    }

    public FontKey(ImageRect rect, String name)
    {
        rect.copyTo(this.origin);
        
        // A null or empty name sets nameIsEmpty, and that flag takes part in equality apart from
        // the name text.
        if (StringUtils.isNullOrEmpty(name))
        {
            this.nameIsEmpty = true;
            this.name = StringHelper.substring(name, 1);
        }
        else
        {
            this.nameIsEmpty = false;
            this.name = name;
        }
        this.pageIndex = 0;
        this.depth = 0;
        // Nothing in this class changes these three fields after this point.
        this.order = -1;
    }
    
}
