package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * Brush record that is compared and hashed by its brush id only.
 */
public class GuideValues extends BrushRecord {
    /**
     * Initializes a new instance of the <see cref="GuideValues"/> class.
     */
    public GuideValues()
    {
        // Type code 16403 marks a fresh instance. The copy constructor keeps whatever type the
        // source record had.
        setType((short) 16403);
    }

    /**
     * Initializes a new instance of the <see cref="GuideValues"/> class based on record.
     *
     * @param record Record on the basis of which a record will be created.
     */
    public GuideValues(MetafileRecord record)
    {
        super(record);
    }

    /**
     * Only the brush id is compared, so two records with the same id are equal whatever else they
     * hold.
     */
    protected final boolean valueEquals(GuideValues other)
    {
        return getBrushId() == other.getBrushId();
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return valueEquals((GuideValues)obj);
    }

    public int hashCode()
    {
        // Returns the brush id itself, which keeps the hash consistent with valueEquals.
        return getBrushId();
    }
}
