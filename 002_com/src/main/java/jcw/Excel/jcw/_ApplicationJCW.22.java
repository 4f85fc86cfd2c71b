package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/**
 * Every dummy13 overload here calls the same vtable slot, 1308, with one fixed 31-entry Variant
 * array: 30 argument positions followed by one result position. The overloads differ only in how
 * many leading positions carry caller values. The remaining positions are padded, so the callee
 * always receives the same number of entries.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch
{
	/**
	 * 18-argument form. Each aN goes to vs[N-1], so positions 0..17 hold caller values and
	 * positions 18..29 (twelve entries) are padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18) throws ComJniException
	{
		// A single padding value is created per call. It is then passed to createVTblVArg once for
		// each unused argument position.
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		// The length is 31, meaning 30 argument positions plus 1 result position. Every overload
		// allocates this same size, no matter how many arguments it takes.
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		// Positions after the caller's last argument are filled from noZ, so the array always
		// holds exactly 30 argument entries. Here a1..a18 occupy positions 0..17, and the twelve
		// positions 18..29 are padding.
		vs[18] = createVTblVArg(noZ);
		vs[19] = createVTblVArg(noZ);
		vs[20] = createVTblVArg(noZ);
		vs[21] = createVTblVArg(noZ);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		// The result slot stays at index 30, after all 30 argument positions, because the returned
		// value is read back from that same index once the call completes.
		vs[30] = new Variant(out, true);
		// All overloads in this class use this slot number and this array layout. Only the count
		// of caller-supplied leading entries varies.
		vtblCall(1308, vs,IID);
		// The result is taken out of vs[30] before the loop below releases every entry, vs[30]
		// included, so this read has to stay ahead of that loop.
		out = vs[30].getVariant();
		// Releases all 31 entries, including the padding wrappers and the result slot. If vtblCall
		// throws ComJniException, the exception propagates out of the method and this loop is not
		// reached.
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 19-argument form. Positions 0..18 hold a1..a19, and positions 19..29 (eleven entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(noZ);
		vs[20] = createVTblVArg(noZ);
		vs[21] = createVTblVArg(noZ);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 20-argument form. Positions 0..19 hold a1..a20, and positions 20..29 (ten entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(noZ);
		vs[21] = createVTblVArg(noZ);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 21-argument form. Positions 0..20 hold a1..a21, and positions 21..29 (nine entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(noZ);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 22-argument form. Positions 0..21 hold a1..a22, and positions 22..29 (eight entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 23-argument form. Positions 0..22 hold a1..a23, and positions 23..29 (seven entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 24-argument form. Positions 0..23 hold a1..a24, and positions 24..29 (six entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 25-argument form. Positions 0..24 hold a1..a25, and positions 25..29 (five entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}

	/**
	 * 26-argument form. Positions 0..25 hold a1..a26, and positions 26..29 (four entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
						   Variant a26) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(a26);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 27-argument form. Positions 0..26 hold a1..a27, and positions 27..29 (three entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
						   Variant a26, Variant a27) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(a26);
		vs[26] = createVTblVArg(a27);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 28-argument form. Positions 0..27 hold a1..a28, and positions 28..29 (two entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
						   Variant a26, Variant a27, Variant a28) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(a26);
		vs[26] = createVTblVArg(a27);
		vs[27] = createVTblVArg(a28);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 29-argument form and the largest overload in this class. Positions 0..28 hold a1..a29,
	 * leaving only position 29 as padding. No overload here fills position 29 with a caller value.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
						   Variant a26, Variant a27, Variant a28, Variant a29) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(a26);
		vs[26] = createVTblVArg(a27);
		vs[27] = createVTblVArg(a28);
		vs[28] = createVTblVArg(a29);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
}
