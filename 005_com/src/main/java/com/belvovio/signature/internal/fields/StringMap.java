package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import java.util.Iterator;

public class StringMap implements Iterable<String>
{
    private HashMap entries;

    /// 
    /// Retrieves the value of a variable.
    /// 
    /// 
    /// The name of the variable.
    /// 
    /// 
    /// The value of the variable. Null if not found.
    /// 
    public String get(String name)
    {
        // Returns null both for an absent name and for a name mapped to null, so the two cases
        // cannot be told apart.
        return (String)entries.get(name);
    }

    @Override
    public Iterator iterator()
    {
        return entries.keySet().iterator();
    }
}
