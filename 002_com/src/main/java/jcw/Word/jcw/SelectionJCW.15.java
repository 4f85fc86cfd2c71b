package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;

/**
 * The sort overloads differ only in how many leading slots of the 22-argument call come from the
 * caller. The remaining slots are always sent as missing, so callers use the shortest overload
 * that covers the last key they need.
 */
public class SelectionJCW extends IDispatchJCW implements jcw.Word.Selection, IDispatch {

	/**
	 * Passes six sort arguments by reference through one-element arrays. Each non-null keyN[0] is
	 * sent in and replaced afterward with what its slot holds after the call.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6) throws ComJniException {
		    // The array always has 22 slots, whatever the overload. Here slots 0 to 5 take key1 to
		    // key6, and the other sixteen are filled as missing.
		    Variant[] args = new Variant[22];
		    // A non-null key array must hold at least one element, because index 0 is read here
		    // and overwritten after the call. An empty array throws ArrayIndexOutOfBoundsException
		    // before the native call is made. A null key is sent as a type-12 Variant with no
		    // memory instead.
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);

		    // remaining optional parameters of Sort are passed as missing
		    args[6] = new Variant(Variant.createNoParam(), true);
		    args[7] = new Variant(Variant.createNoParam(), true);
		    args[8] = new Variant(Variant.createNoParam(), true);
		    args[9] = new Variant(Variant.createNoParam(), true);
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    
		    // Every overload calls the same entry, 772, against Selection.IID with a 22-slot
		    // array. Keep the index and the slot count identical across all overloads so each form
		    // sends the same argument list.
		    vtblCall(772, args, Selection.IID);
		    // Only keys the caller passed are written back. A null key was sent as a placeholder
		    // and receives nothing. If vtblCall throws, none of the key arrays is updated.
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    // The release loop runs only after the write-back above, so each key is read from its
		    // slot before that slot is released. All 22 slots are released, including the
		    // missing-parameter fillers.
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * This is the six-key form with key7 added in slot 6.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);

		    // The first missing slot index always equals the number of keys. Here 7 keys leave
		    // slots 7 to 21, fifteen in all, missing.
		    args[7] = new Variant(Variant.createNoParam(), true);
		    args[8] = new Variant(Variant.createNoParam(), true);
		    args[9] = new Variant(Variant.createNoParam(), true);
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();

		    // As in every overload, release must stay after the write-back.
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Eight keys fill slots 0 to 7, and the fourteen slots 8 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    
		    args[8] = new Variant(Variant.createNoParam(), true);
		    args[9] = new Variant(Variant.createNoParam(), true);
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    // key8 is the last caller slot here, args[7]. Any slot after it was a filler and is
		    // never copied back.
		    if (key8 != null) key8[0] = args[7].getVariant();

		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Nine keys fill slots 0 to 8, and the thirteen slots 9 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		   
		    args[9] = new Variant(Variant.createNoParam(), true);
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Ten keys fill slots 0 to 9, and the twelve slots 10 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10)
		    throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		    args[9] = key10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key10[0], true);
		    
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    if (key10 != null) key10[0] = args[9].getVariant();
		    
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Eleven keys fill slots 0 to 10, and the eleven slots 11 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
		    Variant[] key11) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		    args[9] = key10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key10[0], true);
		    args[10] = key11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key11[0], true);
		    
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    if (key10 != null) key10[0] = args[9].getVariant();
		    if (key11 != null) key11[0] = args[10].getVariant();
		  
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Twelve keys fill slots 0 to 11, and the ten slots 12 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
		    Variant[] key11, Variant[] key12) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		    args[9] = key10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key10[0], true);
		    args[10] = key11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key11[0], true);
		    args[11] = key12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key12[0], true);
		   
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    if (key10 != null) key10[0] = args[9].getVariant();
		    if (key11 != null) key11[0] = args[10].getVariant();
		    if (key12 != null) key12[0] = args[11].getVariant();
		    
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * This is the widest overload: thirteen keys fill slots 0 to 12. The nine slots 13 to 21 are
	 * still sent as missing, because no overload exposes them.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
		    Variant[] key11, Variant[] key12, Variant[] key13) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		    args[9] = key10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key10[0], true);
		    args[10] = key11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key11[0], true);
		    args[11] = key12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key12[0], true);
		    // A key uses the same slot in the fill and the write-back, for example key13 with
		    // args[12]. Both places must change together when a key is added or moved.
		    args[12] = key13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key13[0], true);

		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    if (key10 != null) key10[0] = args[9].getVariant();
		    if (key11 != null) key11[0] = args[10].getVariant();
		    if (key12 != null) key12[0] = args[11].getVariant();
		    if (key13 != null) key13[0] = args[12].getVariant();
		    // Release follows the write-back directly, so no key is read after its slot has been
		    // released.
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

}
