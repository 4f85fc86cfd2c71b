/*
 * Holds one item's metadata as a value type: name, kind, size, three timestamps, a sequence, a
 * state, a Guid2 and a start and end offset. copyTo, copy and both clone forms give field-by-field
 * copies, and equals and hashCode both cover all eleven fields, so two records are equal only when
 * every field matches.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Struct;

class ItemInfo extends Struct
{
    public String name;
    public int kind;
    public long size;
    /**
     * The DateTime and Guid2 fields start as fresh instances so copyTo can write into them instead
     * of replacing them.
     */
    public DateTime created = new DateTime();
    public DateTime modified = new DateTime();
    public DateTime accessed = new DateTime();
    public long sequence;
    public int state;
    public Guid2 extra = new Guid2();
    
    public long startOffset;
    public long endOffset;
    
    public ItemInfo()
    {
    }
    
    public void copyTo(ItemInfo obj)
    {
        obj.name = name;
        obj.kind = kind;
        obj.size = size;
        // Nested values are written into the target's existing instances through CloneTo and
        // copyTo rather than by assigning references; a record made with the constructor already
        // has these instances.
        created.CloneTo(obj.created);
        modified.CloneTo(obj.modified);
        accessed.CloneTo(obj.accessed);
        obj.sequence = sequence;
        obj.state = state;
        extra.copyTo(obj.extra);
        obj.startOffset = startOffset;
        obj.endOffset = endOffset;
    }
    
    public ItemInfo copy()
    {
        ItemInfo obj = new ItemInfo();
        copyTo(obj);
        return obj;
    }
    
    @Override
    public Object clone()
    {
        return copy();
    }
    
    private boolean valuesEqual(ItemInfo obj)
    {
        return (ObjectHelper.areEqual(obj.name, name)) && (obj.kind == kind) && (obj.size == size) && (ObjectHelper.areEqual(obj.created, created)) && (ObjectHelper.areEqual(obj.modified, modified)) && (ObjectHelper.areEqual(obj.accessed, accessed)) && (obj.sequence == sequence) && (obj.state == state) && (ObjectHelper.areEqual(obj.extra, extra)) && (obj.startOffset == startOffset) && (obj.endOffset == endOffset);
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((accessed == null) ? 0 : accessed.hashCode());
        // Each long is folded to an int by XOR of its high and low halves: size 0x100000002 XOR 1
        // is 0x100000003, which narrows to 3.
        result = (prime * result) + (int) (size ^ (size >>> 32));
        result = (prime * result) + ((extra == null) ? 0 : extra.hashCode());
        result = (prime * result) + ((modified == null) ? 0 : modified.hashCode());
        result = (prime * result) + (state);
        result = (prime * result) + (int) (sequence ^ (sequence >>> 32));
        result = (prime * result) + (int) (startOffset ^ (startOffset >>> 32));
        result = (prime * result) + ((created == null) ? 0 : created.hashCode());
        result = (prime * result) + ((name == null) ? 0 : name.hashCode());
        result = (prime * result) + (int) (endOffset ^ (endOffset >>> 32));
        result = (prime * result) + (kind);
        
        return result;
    }
    
    @Override
    public boolean equals(Object paramObject)
    {
        assert (paramObject != null);
        if (ObjectHelper.referenceEquals(null, paramObject))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, paramObject))
        {
            return true;
        }
        if (paramObject instanceof ItemInfo)
        {
            return valuesEqual((ItemInfo) paramObject);
        }
        else
        {
            return false;
        }
    }
    
    /**
     * The capitalized Clone and CloneTo route to copy and copyTo, so every copy path gives the
     * same result; CloneTo needs an ItemInfo target or the cast fails.
     */
    @Override
    public Object Clone()
    {
        return copy();
    }
    
    @Override
    public void CloneTo(Object target)
    {
        copyTo((ItemInfo) target);
    }
    
}
