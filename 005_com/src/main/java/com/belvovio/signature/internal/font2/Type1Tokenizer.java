/*
 * BaseParser that starts at a "dup" token and ends at one of several terminators, with a token
 * parser, a string name table and a private section parser as children. Numbers from the token
 * parser go onto a stack of doubles exposed through getDoubleList, while the hint state records
 * which kind of terminator closed the match and any data the other children produce. beginMatch
 * must run first, since it creates the stack, hint state and byte list that the other overrides
 * use.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.GenericStack;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.runtime.TypeHelper;

public class Type1Tokenizer extends BaseParser implements DoubleListProvider
{
    private GenericStack<Double> operandStack;
    private HintState hintState;
    private GenericList<Byte> charCodeList;

    public Type1Tokenizer ( StreamState streamState, BaseParser parent )
    {
        super ( streamState, parent );
        // Matching starts at the ASCII bytes of "dup".
        matchPatterns = new byte[][] { Encoding.getASCII().getBytes ( "dup" ) };
        finalPatterns = new byte[][] {
                Encoding.getASCII().getBytes ( "|\r" ),
                Encoding.getASCII().getBytes ( "|\n" ),
                Encoding.getASCII().getBytes ( "NP\r" ),
                Encoding.getASCII().getBytes ( "NP\n" ),
                Encoding.getASCII().getBytes ( "put\r" ),
                Encoding.getASCII().getBytes ( "put\n" ),
                Encoding.getASCII().getBytes ( "put" ) };

        PatternNode[] c = new PatternNode[ 3 ];
        Type1TokenParser p1 = new Type1TokenParser ( this, streamState.getData() );
        c[ 0 ] = p1;

        StringNameTable p2 = new StringNameTable ( this, streamState.getData() );
        c[ 1 ] = p2;

        Type1PrivateSection p3 = new Type1PrivateSection ( streamState, this );
        c[ 2 ] = p3;

        super.setChildren ( c );
    }

    @Override
    public final GenericStack<Double> getDoubleList ()
    {
        return operandStack;
    }

    public final HintState getHintState ()
    {
        return hintState;
    }

    @Override
    public void beginMatch ()
    {
        operandStack = new GenericStack<Double> ();
        hintState = new HintState ();
        charCodeList = new GenericList<Byte> ();
        super.beginMatch ();
    }

    @Override
    protected byte[] findMatch ( int index, int[] consumedCount )
    {
        // The base finds the pattern; this override only classifies it.
        byte[] pattern = super.findMatch ( index, consumedCount );
        if ( pattern != null )
        {
            // "|" or "NP" followed by CR or LF gives state 3, any other match, which leaves the
            // "put" forms, gives state 2; for example "NP\n" gives 3 and "put\r" gives 2.
            if ( ByteArrays.containsSequence ( pattern,
                    Encoding.getASCII().getBytes ( "|\r" ) )
                    || ByteArrays.containsSequence ( pattern,
                            Encoding.getASCII().getBytes ( "|\n" ) )
                    || ByteArrays.containsSequence ( pattern,
                            Encoding.getASCII().getBytes ( "NP\r" ) )
                    || ByteArrays.containsSequence ( pattern,
                            Encoding.getASCII().getBytes ( "NP\n" ) ) )
            {
                hintState.setState ( 3 );
            }
            else
            {
                hintState.setState ( 2 );
            }
        }

        return pattern;
    }

    @Override
    protected void advance ( int count )
    {
        // Records the byte at index count of data before the base advances; count is used here as
        // an index into data.
        charCodeList.addItem ( data[ count ] );
        super.advance ( count );
    }

    @Override
    public void accept ( Object source )
    {
        // Sources are tested in turn, token parser, then private section, then name table, and
        // only the first matching type is handled.
        Type1TokenParser type1TokenParser = TypeHelper.tryCast ( source, Type1TokenParser.class );
        if ( type1TokenParser != null )
        {
            // When the hint state holds Integer.MIN_VALUE, the number is also stored as the hint
            // value after toFixed conversion, besides being pushed.
            if ( hintState.getState () ==Integer.MIN_VALUE )
            {
                hintState.setValue ( TypeHelper.toFixed ( type1TokenParser.getValue (), 14 ) );
            }
            getDoubleList ().push ( type1TokenParser.getValue () );
        }
        else
        {
            Type1PrivateSection type1PrivateSection = TypeHelper.tryCast ( source, Type1PrivateSection.class );
            if ( type1PrivateSection != null )
            {
                // Decrypted private section bytes replace any earlier hint data; a name from the
                // name table does the same as ASCII bytes.
                hintState.setData ( type1PrivateSection.getDecryptedData () );
            }
            else
            {
                StringNameTable stringNameTable = TypeHelper.tryCast ( source, StringNameTable.class );
                if ( stringNameTable != null )
                {
                    hintState.setData ( Encoding.getASCII().getBytes ( stringNameTable.getName () ) );
                }
            }
        }
        // Every source, recognised or not, is passed on to the base afterwards.
        super.accept ( source );
    }
}
