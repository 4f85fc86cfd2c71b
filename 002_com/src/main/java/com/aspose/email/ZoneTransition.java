package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

import java.util.Comparator;

/**
 Zone transition.
*/
class ZoneTransition
    implements Cloneable
{
    public static final ZoneTransition minRange = new ZoneTransition();

    public static final ZoneTransition maxRange;

    static
    {
        DateTime.specifyKind(DateTime.MinValue.Clone(), 1).CloneTo(minRange.localStart);
        DateTime.specifyKind(DateTime.MinValue.Clone(), 2).CloneTo(minRange.utcStart);
        TimeSpan.Zero.CloneTo(minRange.localOffset);
        TimeSpan.Zero.CloneTo(minRange.utcOffset);
        maxRange= new ZoneTransition();
        DateTime.specifyKind(DateTime.MaxValue.Clone(), 1).CloneTo(maxRange.localStart);
        DateTime.specifyKind(DateTime.MaxValue.Clone(), 2).CloneTo(maxRange.utcStart);
        TimeSpan.Zero.CloneTo(maxRange.localOffset);
        TimeSpan.Zero.CloneTo(maxRange.utcOffset);
    }


    /**
     Gets the local start time.
     
     @return The local start time.(LocalTime)
    */
    private DateTime localStart;
    public final DateTime getLocalStart()
    {
        return localStart;
    }

    /**
     Gets the local offset.
     
     @return The local offset.
    */
    private TimeSpan localOffset;
    public final TimeSpan getLocalOffset()
    {
        return localOffset;
    }

    /**
     Gets the UTC offset.
     
     @return The UTC offset.
    */
    private TimeSpan utcOffset;
    public final TimeSpan getUtcOffset()
    {
        return utcOffset;
    }

    /**
     Initializes a new instance of ZoneTransition.
     
     @param start The start time.
     @param utcOffset The UTC offset.
     @param localOffset The local offset.
    */
    public ZoneTransition(DateTime start, TimeSpan utcOffset, TimeSpan localOffset)
    {
        localStart= new DateTime();
        utcStart= new DateTime();
        this.localOffset= new TimeSpan();
        this.utcOffset= new TimeSpan();
        if (start.getKind() == 0)
        {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }

        localOffset.CloneTo(this.localOffset);
        utcOffset.CloneTo(this.utcOffset);
        if (start.getKind() == 2)
        {
            start.CloneTo(this.utcStart);
            TimeZoneParser.convertKind(utcStart.Clone(), this.utcOffset.Clone(),  this.localOffset.Clone(), 1).CloneTo(localStart);
        }
        else
        {
            start.CloneTo(this.localStart);
            TimeZoneParser.convertKind(localStart.Clone(), this.utcOffset.Clone(),  this.localOffset.Clone(), 2).CloneTo(utcStart);
        }

    }

    /**
     Initializes a new instance of ZoneTransition.
     
     @param localStart The local start time.
     @param utcStart The UTC start time.
     @param utcOffset The UTC offset.
     @param localOffset The local offset.
    */
    public ZoneTransition(DateTime localStart, DateTime utcStart, TimeSpan utcOffset, TimeSpan localOffset)
    {
        this.localStart= new DateTime();
        this.utcStart= new DateTime();
        this.localOffset= new TimeSpan();
        this.utcOffset= new TimeSpan();
        if (localStart.getKind() != 1)
        {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }

        if (utcStart.getKind() != 2)
        {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }

        localOffset.CloneTo(this.localOffset);
        utcOffset.CloneTo(this.utcOffset);
        localStart.CloneTo(this.localStart);
        utcStart.CloneTo(this.utcStart);
    }

    private ZoneTransition()
    {
        localStart= new DateTime();
        utcStart= new DateTime();
        localOffset= new TimeSpan();
        utcOffset= new TimeSpan();
    }

    /**
     Gets the UTC start.
     
     @return The UTC start.(UTC time)
    */
    private DateTime utcStart;
    public final DateTime getUtcStart()
    {
        return utcStart;
    }

    /**
     Determines whether a starts after b, in both local and UTC time.
    */
    public static boolean isAfter(ZoneTransition a, ZoneTransition b)
    {
        return DateTime.op_GreaterThan(a.getLocalStart(), b.getLocalStart()) && DateTime.op_GreaterThan(a.utcStart, b.utcStart);
    }

    /**
     Determines whether a starts on or before b, in both local and UTC time.
    */
    public static boolean isOnOrBefore(ZoneTransition a, ZoneTransition b)
    {
        return DateTime.op_LessThanOrEqual(a.getLocalStart(), b.getLocalStart()) && DateTime.op_LessThanOrEqual(a.utcStart, b.utcStart);
    }

    /**
     Returns a clone of this ZoneTransition.
     
     @return A shallow clone of this ZoneTransition.
    */
    public final ZoneTransition copy()
    {
        return (ZoneTransition) this.cloneObject();
    }

    protected Object cloneObject()
    {
        try
        {
          return clone();
        }
        catch(CloneNotSupportedException e)
        {
          throw new IllegalStateException(e);
        }
    }

    /**
     Compares two ZoneTransition by local start time.
    */
    static class StartComparator implements Comparator
    {
        /**
         Returns comparer.
         
         @return IComparer.
        */
        public static StartComparator getInstance()
        {
            return new StartComparator();
        }

        /**
         Compares the local start times of x and y; null sorts first.
         
         @param x The x ZoneTransition.
         @param y The y ZoneTransition.
         @return -1, 0 or 1.
        */
        public final int compareStart(ZoneTransition x, ZoneTransition y)
        {
            if (x == null)
            {
                return -1;
            }

            if (y == null)
            {
                return 1;
            }

            return DateTime.op_Equality(x.getLocalStart(), y.getLocalStart()) ? 0 : DateTime.op_GreaterThan(x.getLocalStart(), y.getLocalStart()) ? 1 : -1;
        }

        @Override
        public int compare(Object arg0, Object arg1)
        {
    	    return this.compareStart((ZoneTransition)arg0, (ZoneTransition)arg1);
        }
    }
}
