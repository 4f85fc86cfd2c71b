/*
 * Stores name strings in four per-kind tables, each keyed by language, and answers lookups by name
 * key. setName fills a table chosen by selectNames, whose keys 1, 2, 4 and 6 pick family,
 * subfamily, fullName and postScriptName; any other key is ignored on write and yields null on
 * lookup. Lookups either ask for one exact language or fall back to language 1033 and then to
 * whichever value enumeration yields first. getFontNames pairs entries of the key 4 and key 1
 * tables by language.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.ported.base.runtime.collections.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;

import java.util.Iterator;

public class NameTable {
    private final HashTable family;

    private final HashTable subfamily;

    private final HashTable fullName;

    private final HashTable postScriptName;

    public NameTable()
    {
        family = new HashTable();
        subfamily = new HashTable();
        fullName = new HashTable();
        postScriptName = new HashTable();

    }


    public final void setName(int key, int language, String value )
    {
        // Null or empty values are dropped, so no table ever holds an empty string.
        if (com.belvovio.signature.internal.support.StringUtil.isNullOrEmpty( value ) ) {
            return;
        }
        HashTable names = selectNames( key );
        if ( names != null )
        {
            names.set_Item( language, value );
        }
    }

    /**
     * Same lookup as findName, but a missing table, an empty table or an absent value becomes an
     * InvalidOperationException2 instead of null.
     */
    public final String getName( int key )
    {
        String value = findName( key );
        if ( value == null )
        {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2( "Requested a name string that is not present in the font." );
        }
        return value;
    }

    public final String findName( int key )
    {
        HashTable names = selectNames( key );
        if ( names == null )
        {
            return null;
        }

        if ( names.size() <= 0)
        {
            return null;
        }

        // Example: with entries for languages 1031 and 1033 this returns the 1033 string; with
        // only 1031, firstValue returns that one.
        Object value = names.get_Item( 1033 );
        if ( value == null )
        {
            value = firstValue( names );
        }

        return (String)value;
    }

    public final String getNameRecord( int key, int language )
    {
        HashTable names = selectNames( key );
        if ( names == null )
        {
            return null;
        }

        if ( names.size() <= 0 )
        {
            return null;
        }

        // Unlike findName there is no fallback; only the exact language is looked up.
        return com.belvovio.signature.internal.shared.platform.runtime.impl.types.TypeHelper.tryCast( names.get_Item( language ), String.class );
    }

    public final String[] getNames( int key )
    {
        HashTable names = selectNames( key );
        if ( names == null )
        {
            return null;
        }

        // The array is sized from size() and filled in enumeration order; an empty table gives an
        // empty array, while an unknown key gives null.
        String[] result = new String[ names.size() ];

        int index = 0;
        Iterator<Object> enumerator = names.valuesView().getEnumerator();
        try
        {
            while ( enumerator.hasNext() )
            {
                result[ index ] = (String)enumerator.next();
                index++;
            }
        }
        finally
        {
            // The enumerator is disposed when it implements Disposable, even if a cast throws
            // mid-loop.
            if ( com.belvovio.signature.internal.shared.platform.runtime.impl.types.TypeHelper.isInstance( enumerator, com.belvovio.signature.internal.shared.platform.runtime.ms.System.Disposable.class ) )
            {
                ( (com.belvovio.signature.internal.shared.platform.runtime.ms.System.Disposable)enumerator ).dispose();
            }
        }

        return result;
    }


    public final FontReference[] getFontNames() {
        HashTable fonts = selectNames( 4 );
        HashTable families = selectNames( 1 );
        // Both tables are always non-null here because 4 and 1 are mapped keys; an empty one makes
        // the result null rather than an empty array.
        if ( fonts.size() == 0 || families.size() == 0 )
        {
            return null;
        }

        FontReference[] result = new FontReference[ fonts.size() ];
        int index = 0;
        Iterator enumerator = fonts.getEntryEnumerator();
        try
        {
            while ( enumerator.hasNext() )
            {
                DictionaryEntry entry = (DictionaryEntry) enumerator.next();
                // The family lookup falls back from the entry's own language to 1033 and then to
                // any family; for a full name stored under 1036 with families only under 1033, the
                // 1033 family is used.
                String familyName = (String) families.get_Item( entry.getKey() );
                if (familyName == null) {
                    familyName = (String) families.get_Item( 1033 );
                }
                if ( familyName == null )
                {
                    familyName = (String)firstValue(families );
                }

                result[ index++ ] = new FontReference( familyName, (String) entry.getValue() );
            }
        }
        finally
        {
            if ( com.belvovio.signature.internal.shared.platform.runtime.impl.types.TypeHelper.isInstance( enumerator, com.belvovio.signature.internal.shared.platform.runtime.ms.System.Disposable.class ) )
            {
                ( (com.belvovio.signature.internal.shared.platform.runtime.ms.System.Disposable)enumerator ).dispose();
            }
        }

        return result;
    }


    private HashTable selectNames( int key )
    {
        switch ( key )
        {
            case 1:
                return family;

            case 2:
                return subfamily;

            case 4:
                return fullName;

            case 6:
                return postScriptName;
        }

        return null;
    }


    private static Object firstValue(HashTable names )
    {
        Iterator<Object> enumerator = names.valuesView().getEnumerator();
        try
        {
            if ( !enumerator.hasNext() )
            {
                return null;
            }
            return enumerator.next();
        }
        finally
        {
            if ( com.belvovio.signature.internal.shared.platform.runtime.impl.types.TypeHelper.isInstance( enumerator, com.belvovio.signature.internal.shared.platform.runtime.ms.System.Disposable.class ) )
            {
                ( (com.belvovio.signature.internal.shared.platform.runtime.ms.System.Disposable)enumerator ).dispose();
            }
        }
    }
}
