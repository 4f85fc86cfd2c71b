/*
 * Defines a fixed set of flag constants, each pairing a single-bit value from 1 up to 33554432
 * with a name, and offers lookup by name. Identity is the name: equals and hashCode both use it
 * and ignore the value, so two flags with different names but equal values are not equal. The
 * static block builds every constant before filling ALL_FLAGS, which findByName scans.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class ItemFlag extends Object
{
    public static final ItemFlag FLAG_256;
    public static final ItemFlag FLAG_4;
    /**
     * FLAG_2A and FLAG_2B share the value 2, so a value alone cannot tell them apart; only their
     * names can.
     */
    public static final ItemFlag FLAG_2A;
    public static final ItemFlag FLAG_2B;
    public static final ItemFlag FLAG_16;
    public static final ItemFlag FLAG_128;
    public static final ItemFlag FLAG_8;
    public static final ItemFlag FLAG_1;
    public static final ItemFlag FLAG_64;
    public static final ItemFlag FLAG_32;
    public static final ItemFlag FLAG_512;
    public static final ItemFlag FLAG_1024;
    public static final ItemFlag FLAG_2048;
    public static final ItemFlag FLAG_4096;
    public static final ItemFlag FLAG_8192;
    public static final ItemFlag FLAG_16384;
    public static final ItemFlag FLAG_32768;
    public static final ItemFlag FLAG_65536;
    public static final ItemFlag FLAG_131072;
    public static final ItemFlag FLAG_262144;
    public static final ItemFlag FLAG_524288;
    public static final ItemFlag FLAG_1048576;
    public static final ItemFlag FLAG_2097152;
    public static final ItemFlag FLAG_4194304;
    public static final ItemFlag FLAG_8388608;
    public static final ItemFlag FLAG_16777216;
    public static final ItemFlag FLAG_33554432;
    /**
     * Holds each declared constant once, in an order that differs from declaration order; lookups
     * return the first match in this order.
     */
    protected static final List<ItemFlag> ALL_FLAGS;
    
    /**
     * Static forms of the instance getters, for callers that pass the flag as an argument.
     */
    public static long getValue(ItemFlag x)
    {
        return x.getValue();
    }
    
    public static String getName(ItemFlag x)
    {
        return x.getName();
    }
    
    /**
     * Walks ALL_FLAGS with a comparison mode passed as a number and returns the first flag whose
     * name matches, or null if none does; a null argument and a null flag name are both compared
     * as an empty string.
     */
    public static ItemFlag findByName(String name)
    {
        Iterator localIterator = ALL_FLAGS.iterator();
        try
        {
            while (localIterator.hasNext())
            {
                ItemFlag item = (ItemFlag) localIterator.next();
                
                String one = item.getName();
                if (one == null)
                {
                    one = "";
                }
                String two = name;
                if (two == null)
                {
                    two = "";
                }
                
                if (StringHelper.equalsWithComparison(one, two, (short) 3))
                {
                    return item;
                }
            }
        }
        finally
        {
            // Iterators that implement IDisposable are released even when a match returns early
            // from inside the loop.
            if (ObjectConverter.implementsType(localIterator, IDisposable.class))
            {
                ((IDisposable) localIterator).dispose();
            }
        }
        return null;
    }
    protected final long value;
    
    protected final String name;
    
    /**
     * Value and name are fixed at construction, and nothing checks that either is unique across
     * instances.
     */
    protected ItemFlag(long value, String name)
    {
        this.value = value;
        this.name = name;
    }
    
    public final long getValue()
    {
        return value;
    }
    
    public final String getName()
    {
        return name;
    }
    
    @Override
    public String toString()
    {
        return name;
    }
    
    @Override
    public int hashCode()
    {
        // Hashes by name so that flags equal under equals land in the same bucket.
        return getName().hashCode();
    }
    
    @Override
    public boolean equals(Object paramObject)
    {
        // Any object that is not an ItemFlag compares unequal before names are looked at.
        if (!ObjectConverter.isType(paramObject, ItemFlag.class))
        {
            return false;
        }
        return StringHelper.equals(((ItemFlag) paramObject).getName(), getName());
    }
    
    static
    {
        // The constants are assigned before ALL_FLAGS is filled because the list stores these
        // references; filling it first would add nulls.
        FLAG_256 = new ItemFlag(256L, TextDecoder.decode(new byte[] {}));
        FLAG_4 = new ItemFlag(4L, TextDecoder.decode(new byte[] {}));
        FLAG_2A = new ItemFlag(2L, TextDecoder.decode(new byte[] {}));
        FLAG_2B = new ItemFlag(2L, TextDecoder.decode(new byte[] {}));
        FLAG_16 = new ItemFlag(16L, TextDecoder.decode(new byte[] {}));
        FLAG_128 = new ItemFlag(128L, TextDecoder.decode(new byte[] {}));
        FLAG_8 = new ItemFlag(8L, TextDecoder.decode(new byte[] {}));
        FLAG_1 = new ItemFlag(1L, TextDecoder.decode(new byte[] {}));
        FLAG_64 = new ItemFlag(64L, TextDecoder.decode(new byte[] {}));
        FLAG_32 = new ItemFlag(32L, TextDecoder.decode(new byte[] {}));
        FLAG_512 = new ItemFlag(512L, TextDecoder.decode(new byte[] {}));
        FLAG_1024 = new ItemFlag(1024L, TextDecoder.decode(new byte[] {}));
        FLAG_2048 = new ItemFlag(2048L, TextDecoder.decode(new byte[] {}));
        FLAG_4096 = new ItemFlag(4096L, TextDecoder.decode(new byte[] {}));
        FLAG_8192 = new ItemFlag(8192L, TextDecoder.decode(new byte[] {}));
        FLAG_16384 = new ItemFlag(16384L, TextDecoder.decode(new byte[] {}));
        FLAG_32768 = new ItemFlag(32768L, TextDecoder.decode(new byte[] {}));
        FLAG_65536 = new ItemFlag(65536L, TextDecoder.decode(new byte[] {}));
        FLAG_131072 = new ItemFlag(131072L, TextDecoder.decode(new byte[] {}));
        FLAG_262144 = new ItemFlag(262144L, TextDecoder.decode(new byte[] {}));
        FLAG_524288 = new ItemFlag(524288L, TextDecoder.decode(new byte[] {}));
        FLAG_1048576 = new ItemFlag(1048576L, TextDecoder.decode(new byte[] {}));
        FLAG_2097152 = new ItemFlag(2097152L, TextDecoder.decode(new byte[] {}));
        FLAG_4194304 = new ItemFlag(4194304L, TextDecoder.decode(new byte[] {}));
        FLAG_8388608 = new ItemFlag(8388608L, TextDecoder.decode(new byte[] {}));
        FLAG_16777216 = new ItemFlag(16777216L, TextDecoder.decode(new byte[] {}));
        FLAG_33554432 = new ItemFlag(33554432L, TextDecoder.decode(new byte[] {}));
        ALL_FLAGS = new List<ItemFlag>();
        // Each of the 27 constants is added exactly once, with FLAG_2B before FLAG_2A and
        // FLAG_16384 last, so findByName tries them in this order.
        ALL_FLAGS.addItem(FLAG_256);
        ALL_FLAGS.addItem(FLAG_32);
        ALL_FLAGS.addItem(FLAG_512);
        ALL_FLAGS.addItem(FLAG_64);
        ALL_FLAGS.addItem(FLAG_16);
        ALL_FLAGS.addItem(FLAG_1024);
        ALL_FLAGS.addItem(FLAG_128);
        ALL_FLAGS.addItem(FLAG_1);
        ALL_FLAGS.addItem(FLAG_4);
        ALL_FLAGS.addItem(FLAG_2B);
        ALL_FLAGS.addItem(FLAG_2A);
        ALL_FLAGS.addItem(FLAG_2048);
        ALL_FLAGS.addItem(FLAG_4096);
        ALL_FLAGS.addItem(FLAG_8192);
        ALL_FLAGS.addItem(FLAG_32768);
        ALL_FLAGS.addItem(FLAG_8);
        ALL_FLAGS.addItem(FLAG_65536);
        ALL_FLAGS.addItem(FLAG_131072);
        ALL_FLAGS.addItem(FLAG_262144);
        ALL_FLAGS.addItem(FLAG_524288);
        ALL_FLAGS.addItem(FLAG_1048576);
        ALL_FLAGS.addItem(FLAG_2097152);
        ALL_FLAGS.addItem(FLAG_4194304);
        ALL_FLAGS.addItem(FLAG_8388608);
        ALL_FLAGS.addItem(FLAG_16777216);
        ALL_FLAGS.addItem(FLAG_33554432);
        ALL_FLAGS.addItem(FLAG_16384);
    }
}
