/*
 * Keeps a two-way mapping between glyph names and integer codes; it is filled only through
 * addNameCodes and queried by code through namesForCode.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.runtime.TypeHelper;

abstract class GlyphNameMap
{
    private HashTable nameToCodes;
    /**
     * Each code maps to an ObjectList of names, so one code can carry several names.
     */
    private HashTable codeToNames;

    public GlyphNameMap ()
    {
        nameToCodes = new HashTable ();
        codeToNames = new HashTable ();
    }

    public String[] namesForCode ( int code )
    {
        // A code that was never added falls back to a single ".notdef" entry; a stored list always
        // holds at least one name, so the result is never empty.
        if ( codeToNames.containsKey ( code ) )
        {
            return TypeHelper.<String[]>cast ( ((ObjectList)codeToNames.get_Item(code)).toArray (TypeHelper.classOf( String.class ) ), String[].class );
        }
        else
        {
            return new String[] { ".notdef" };
        }
    }

    final void addNameCodes ( String name, int... codes )
    {
        // A repeated name replaces its earlier code array here, while the code-to-name lists below
        // keep their old entries; a code given twice in codes receives the name twice.
        nameToCodes.set_Item ( name, codes );
        for ( int code : codes )
        {
            if ( !codeToNames.containsKey ( code ) )
            {
                codeToNames.addItem ( code, new ObjectList () );
            }

            ((ObjectList)codeToNames.get_Item ( code )).addItem ( name );
        }
    }
}
