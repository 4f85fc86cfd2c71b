package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Range;
import jcw.Word._Document;

/**
 * Wraps a _Document COM pointer and calls its methods by vtable offset. Each method builds a
 * Variant array with one slot per interface parameter, including a trailing result slot where
 * there is one. It then calls vtblCall, copies by-reference values back into the callers' arrays
 * and releases every slot.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch
{

  @Override
  public void checkSpelling( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[12];
    // Each argN is a one-element holder passed by reference: element 0 goes in and is overwritten
    // on return. A null array still fills the slot, with a null-memory Variant of type code 12, so
    // later positions never shift. An empty array throws ArrayIndexOutOfBoundsException here,
    // before any native call.
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = ( arg6 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg6[0], true );
    jcwArgs[6] = ( arg7 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg7[0], true );
    jcwArgs[7] = ( arg8 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg8[0], true );
    jcwArgs[8] = ( arg9 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg9[0], true );
    jcwArgs[9] = ( arg10 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg10[0], true );
    jcwArgs[10] = ( arg11 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg11[0], true );
    // This overload lacks the twelfth argument, so its slot gets the no-parameter placeholder
    // instead of being dropped. The callee always receives 12 slots, the same count the
    // 12-argument overload sends.
    jcwArgs[11] = new Variant( Variant.createNoParam(), true );
    // Both checkSpelling overloads use offset 784, and each method in this class has its own
    // offset, 4 above the previous method's. The offset and the slot count must match the
    // interface layout named by _Document.IID, or the call reaches a different method.
    vtblCall( 784, jcwArgs, _Document.IID );
    // Copy-back runs only after vtblCall returns and only for non-null arrays. It must come before
    // the release loop, which is the last use of each slot. Element 0 is replaced by the value
    // read back, so callers see the result through their own array.
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    if( arg6 != null )  arg6[0] = jcwArgs[5].getVariant();
    if( arg7 != null )  arg7[0] = jcwArgs[6].getVariant();
    if( arg8 != null )  arg8[0] = jcwArgs[7].getVariant();
    if( arg9 != null )  arg9[0] = jcwArgs[8].getVariant();
    if( arg10 != null )  arg10[0] = jcwArgs[9].getVariant();
    if( arg11 != null )  arg11[0] = jcwArgs[10].getVariant();
    // Every slot is released, placeholders included, since each was created in this method. This
    // loop comes last because the copy-back above still reads the slots.
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void checkSpelling( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12 ) throws ComJniException
  {
    // All 12 slots come from the caller here, so no placeholder is needed; null arrays still go
    // through as null-memory Variants and get no copy-back.
    Variant[] jcwArgs = new Variant[12];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = ( arg6 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg6[0], true );
    jcwArgs[6] = ( arg7 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg7[0], true );
    jcwArgs[7] = ( arg8 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg8[0], true );
    jcwArgs[8] = ( arg9 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg9[0], true );
    jcwArgs[9] = ( arg10 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg10[0], true );
    jcwArgs[10] = ( arg11 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg11[0], true );
    jcwArgs[11] = ( arg12 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg12[0], true );
    vtblCall( 784, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    if( arg6 != null )  arg6[0] = jcwArgs[5].getVariant();
    if( arg7 != null )  arg7[0] = jcwArgs[6].getVariant();
    if( arg8 != null )  arg8[0] = jcwArgs[7].getVariant();
    if( arg9 != null )  arg9[0] = jcwArgs[8].getVariant();
    if( arg10 != null )  arg10[0] = jcwArgs[9].getVariant();
    if( arg11 != null )  arg11[0] = jcwArgs[10].getVariant();
    if( arg12 != null )  arg12[0] = jcwArgs[11].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink() throws ComJniException
  {
    // followHyperlink always passes 7 slots at offset 788. The overloads differ only in how many
    // leading slots come from the caller; the rest get no-parameter placeholders. An earlier
    // argument can't be skipped while a later one is given except by passing null, which sends a
    // null-memory Variant, not the placeholder.
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( Variant.createNoParam(), true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    // With no caller values, nothing is copied back after the call.
    vtblCall( 788, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( Variant.createNoParam(), true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( Variant.createNoParam(), true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = new Variant( Variant.createNoParam(), true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = ( arg6 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg6[0], true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    if( arg6 != null )  arg6[0] = jcwArgs[5].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = ( arg6 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg6[0], true );
    jcwArgs[6] = ( arg7 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg7[0], true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    if( arg6 != null )  arg6[0] = jcwArgs[5].getVariant();
    if( arg7 != null )  arg7[0] = jcwArgs[6].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void addToFavorites() throws ComJniException
  {
    // The array is empty, so the release loop below runs zero times and nothing is copied back.
    Variant[] jcwArgs = new Variant[0];
    vtblCall( 792, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void reload() throws ComJniException
  {
    Variant[] jcwArgs = new Variant[0];
    vtblCall( 796, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public Range autoSummarize() throws ComJniException
  {
    Range returnValue;
    // Slots 0 to 2 are optional inputs filled from the front, and slot 3 is created empty to
    // receive the Range.
    Variant[] jcwArgs = new Variant[4];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( (Range) null, true );
    vtblCall( 800, jcwArgs, _Document.IID );
    // Slot 3 carries the Range back from the call. Its pointer is detached and wrapped before the
    // loop below releases every slot, including slot 3, so this line has to stay ahead of that
    // loop.
    returnValue = RangeJCW.getRangeFromComPtr( jcwArgs[3].detachUnknownPtr(), false );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public Range autoSummarize( Variant[] arg1 ) throws ComJniException
  {
    Range returnValue;
    Variant[] jcwArgs = new Variant[4];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( (Range) null, true );
    vtblCall( 800, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    returnValue = RangeJCW.getRangeFromComPtr( jcwArgs[3].detachUnknownPtr(), false );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public Range autoSummarize( Variant[] arg1, Variant[] arg2 ) throws ComJniException
  {
    Range returnValue;
    Variant[] jcwArgs = new Variant[4];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( (Range) null, true );
    vtblCall( 800, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    returnValue = RangeJCW.getRangeFromComPtr( jcwArgs[3].detachUnknownPtr(), false );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public Range autoSummarize( Variant[] arg1, Variant[] arg2, Variant[] arg3 ) throws ComJniException
  {
    Range returnValue;
    Variant[] jcwArgs = new Variant[4];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = new Variant( (Range) null, true );
    vtblCall( 800, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    returnValue = RangeJCW.getRangeFromComPtr( jcwArgs[3].detachUnknownPtr(), false );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public void removeNumbers() throws ComJniException
  {
    // removeNumbers and convertNumbersToText each pass a single slot. The overload without
    // arguments fills it with the no-parameter placeholder.
    Variant[] jcwArgs = new Variant[1];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    vtblCall( 804, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void removeNumbers( Variant[] arg1 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[1];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    vtblCall( 804, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void convertNumbersToText() throws ComJniException
  {
    Variant[] jcwArgs = new Variant[1];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    vtblCall( 808, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void convertNumbersToText( Variant[] arg1 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[1];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    vtblCall( 808, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public int countNumberedItems() throws ComJniException
  {
    int returnValue;
    // Two optional inputs come first, and index 2 holds the result.
    Variant[] jcwArgs = new Variant[3];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    // The result slot starts as int 0 with type code 3 and is read with getInt after the call, so
    // the type code and the read have to change together.
    jcwArgs[2] = new Variant( 0, (short) 3, true );
    vtblCall( 812, jcwArgs, _Document.IID );
    returnValue = jcwArgs[2].getInt();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public int countNumberedItems( Variant[] arg1 ) throws ComJniException
  {
    int returnValue;
    Variant[] jcwArgs = new Variant[3];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( 0, (short) 3, true );
    vtblCall( 812, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    // Inputs are copied back before the result is read, and both must happen before the release
    // loop.
    returnValue = jcwArgs[2].getInt();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public int countNumberedItems( Variant[] arg1, Variant[] arg2 ) throws ComJniException
  {
    int returnValue;
    Variant[] jcwArgs = new Variant[3];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = new Variant( 0, (short) 3, true );
    vtblCall( 812, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    returnValue = jcwArgs[2].getInt();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public void post() throws ComJniException
  {
    Variant[] jcwArgs = new Variant[0];
    vtblCall( 816, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void toggleFormsDesign() throws ComJniException
  {
    Variant[] jcwArgs = new Variant[0];
    vtblCall( 820, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

}
