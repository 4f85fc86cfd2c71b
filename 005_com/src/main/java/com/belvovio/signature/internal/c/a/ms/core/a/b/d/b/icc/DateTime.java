package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.engine.common.ms.convert.text.TextBuilder;
import com.belvovio.signature.internal.engine.common.ms.types.ValueType;

/**
* Date and time fields of a profile header.
*/
class DateTime extends ValueType
{
    public int Year;
    public int Month;
    public int Day;
    public int Hours;
    public int Minutes;
    public int Seconds;

    public DateTime()
    {
    }

    /**
    * Returns a string that represents the current object.
    */
    @Override
    public String toString()
    {
        TextBuilder text = new TextBuilder();
        text.t("[Year={0};", Year);
        text.t(" Month={0};", Month);
        text.t(" Day={0};", Day);
        text.t(" Hours={0};", Hours);
        text.t(" Minutes={0}", Minutes);
        text.t(" Seconds={0}]", Seconds);
        return text.toString();
    }

    /**
     * The target must be non-null. All six fields are overwritten.
     */
    public void copyTo(DateTime target)
    {
        target.Year = Year;
        target.Month = Month;
        target.Day = Day;
        target.Hours = Hours;
        target.Minutes = Minutes;
        target.Seconds = Seconds;
    }

    public DateTime copy()
    {
        DateTime copy = new DateTime();
        this.copyTo(copy);
        return copy;
    }

    /**
    * Creates a new object that is a copy of the current instance.
    */
    @Override
    public Object clone()
    {
        return this.copy();
    }

    /**
     * Equal only when all six fields match exactly. No field is normalised before comparing.
     */
    private boolean isEqualTo(DateTime obj)
    {
        return (obj.Year == Year) && (obj.Month == Month) && (obj.Day == Day) && (obj.Hours == Hours) && (obj.Minutes == Minutes) && (obj.Seconds == Seconds);
    }

    /**
    * Determines whether the specified object is equal to the current object.
    *
    * @param obj The object to compare with the current object.
    * @return true if the specified object  is equal to the current object; otherwise, false.
    */
    @SuppressWarnings("null")
    @Override
    public boolean equals(Object obj)
    {
        // When assertions are off, a null argument falls through to the reference check below and
        // yields false.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof DateTime))
        {
            return false;
        }
        return isEqualTo((DateTime)obj);
    }

    @Override
    public Object Clone()
    {
        return this.copy();
    }
}
