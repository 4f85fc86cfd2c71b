/*
 * Top-level BaseParser that owns a Type1CharStringParser and a Type1EexecDecoder as children and
 * gathers what they report. beginMatch resets the collected state, children hand their results
 * back through accept, and readCharString starts matching at position 0.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.runtime.TypeHelper;

public class TextOperand extends BaseParser
{
    private byte[] newValue;
    /**
     * Stays null until beginMatch or setState runs, so accept must not be reached before one of
     * them.
     */
    private CompatibilitySettings state;

    public TextOperand ( StreamState streamState )
    {
        super ( streamState, null );
        BaseParser[] c = new BaseParser[ 2 ];
        Type1CharStringParser p1 = new Type1CharStringParser ( streamState, this, true, true );
        c[ 0 ] = p1;

        Type1EexecDecoder p2 = new Type1EexecDecoder ( streamState, this );
        c[ 1 ] = p2;

        super.setChildren ( c );

        // Both pattern lists are empty; matchesAt and findMatch are overridden below instead.
        matchPatterns = new byte[ 0 ][];
        finalPatterns = new byte[ 0 ][];
    }

    public final byte[] getNew ()
    {
        return newValue;
    }

    public final void setNew ( byte[] value )
    {
        newValue = value;
    }

    public final CompatibilitySettings getState ()
    {
        return state;
    }

    public final void setState ( CompatibilitySettings value )
    {
        state = value;
    }


    public final void readCharString ()
    {
        int index = 0;
        byte[][] item = { null };
        int[] consumedCount = { 0 };
        // matchesAt always succeeds and reports the index it was given as consumed, so here count
        // is 0 and match is always called with count 0 at position 0.
        boolean m = matchesAt ( 0, item, consumedCount );
        int count = consumedCount[ 0 ];
        if ( m )
        {
            int[] position = { index };
            super.match ( count, position );
        }
    }

    @Override
    protected boolean matchesAt ( int index, byte[][] matchData, int[] consumedCount )
    {
        {
            consumedCount[ 0 ] = index;
        }
        {
            matchData[ 0 ] = new byte[ 0 ];
        }
        return true;
    }


    @Override
    protected byte[] findMatch ( int index, int[] consumedCount )
    {
        {
            consumedCount[ 0 ] = -1;
        }
        // Only the last byte of data counts as a match: with 10 bytes, index 9 returns an empty
        // array and consumedCount 9, any other index returns null with -1.
        if ( index == data.length - 1 )
        {
            {
                consumedCount[ 0 ] = index;
            }
            return new byte[ 0 ];
        }
        return null;
    }

    @Override
    public void beginMatch ()
    {
        // Fresh settings and a null decoded buffer keep results of a previous run out of this one;
        // the reset happens before the base call.
        setState ( new CompatibilitySettings () );
        setNew ( null );
        super.beginMatch ();
    }

    @Override
    protected void advance ( int count )
    {
        super.advance ( count );
    }

    @Override
    public void accept ( Object source )
    {
        // Each source is checked against both child types independently, and then always forwarded
        // to the base.
        Type1CharStringParser parser = TypeHelper.tryCast ( source, Type1CharStringParser.class );
        if ( parser != null )
        {
            getState ().addEntry ( parser.getEntry () );
        }
        Type1EexecDecoder decoder = TypeHelper.tryCast ( source, Type1EexecDecoder.class );
        if ( decoder != null )
        {
            setNew ( decoder.getDecoded () );
        }
        super.accept ( source );
    }

}
