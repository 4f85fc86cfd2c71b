package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.IPivotTable;

/**
 * Each method marshals its arguments into a Variant array and calls the COM method at a fixed
 * vtable offset of IPivotTable.IID, so the offsets must follow the interface's slot order.
 */
public class IPivotTableJCW extends IDispatchJCW implements IPivotTable, IDispatch { 

	 /**
	  * Every dummy15 overload sends exactly 31 slots: 30 argument positions and a result slot at
	  * index 30. This one fills the 7 unused positions with no-param markers (23 + 7 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22, Variant a23) throws ComJniException { 

	     // A single no-param marker is wrapped again for each unused trailing position, so the
	     // callee sees those arguments as omitted.
	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     // Argument order must match the callee's parameter order. Placing the result Variant
	     // anywhere but last would break the read of vs[30] below.
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     // All dummy15 overloads share offset 0x1E8, so they reach the same COM method and differ
	     // only in how many trailing slots are omitted.
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     // The result must be copied out before the release loop frees the array entries.
	     ret = vs[30].getVariant();
	     // Every slot is released, including the no-param wrappers and the result slot, after its
	     // value has been read.
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 24 supplied arguments, padded with 6 no-param markers (24 + 6 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 25 supplied arguments, padded with 5 no-param markers (25 + 5 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 26 supplied arguments, padded with 4 no-param markers (26 + 4 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 27 supplied arguments, padded with 3 no-param markers (27 + 3 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26,Variant a27) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(a27),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 28 supplied arguments, padded with 2 no-param markers (28 + 2 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26,Variant a27,Variant a28) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(a27),createVTblVArg(a28),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 29 supplied arguments and a single no-param marker (29 + 1 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26,Variant a27,Variant a28,Variant a29) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(a27),createVTblVArg(a28),createVTblVArg(a29),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * All 30 argument positions are supplied, so no no-param marker is created. The result slot
	  * still sits at index 30.
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26,Variant a27,Variant a28,Variant a29,Variant a30) throws ComJniException { 

	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(a27),createVTblVArg(a28),createVTblVArg(a29),createVTblVArg(a30),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Getter and setter of one property use offsets 4 apart, here 0x1EC and 0x1F0. Every pair
	  * below follows the same pattern.
	  */
	 @Override
	 public boolean getEnableFieldList() throws ComJniException { 

	     // The true flag marks the slot whose value is read back after the call. The false initial
	     // value is only a placeholder.
	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x1EC, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setEnableFieldList(boolean p) throws ComJniException { 

	     // Setters pass false as the flag, so the slot is only an input and nothing is read back.
	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x1F0, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 @Override
	 public boolean getVisualTotals() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x1F4, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setVisualTotals(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x1F8, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 @Override
	 public boolean getShowPageMultipleItemLabel() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x1FC, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setShowPageMultipleItemLabel(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x200, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 /**
	  * The int is read through toInt after the call, not taken from the placeholder 0 given at
	  * construction.
	  */
	 @Override
	 public int getVersion() throws ComJniException { 

	     Variant[] vs = {new Variant(0, (short) 3, true)};
	     vtblCall(0x204, vs, IPivotTable.IID);
	     int ret = vs[0].toInt();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Every createCubeFile overload sends 6 slots: the string at index 0, four optional arguments
	  * at indexes 1 to 4, and the string result at index 5.
	  */
	 @Override
	 public String createCubeFile(String p) throws ComJniException { 

	     // A null string seeds the result slot. Omitted optional arguments are filled with the
	     // shared no-param marker.
	     Variant varNoParam = Variant.createNoParam(); String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(strDefVal, (short) 8, true)};
	     // All createCubeFile overloads share offset 0x208 and differ only in how many optional
	     // arguments are omitted.
	     vtblCall(0x208, vs, IPivotTable.IID);
	     // The result is read from index 5 before the release loop frees the slots.
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * One optional argument is supplied, so indexes 2 to 4 get no-param markers.
	  */
	 @Override
	 public String createCubeFile(String p, Variant a2) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam(); String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(a2),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(strDefVal, (short) 8, true)};
	     vtblCall(0x208, vs, IPivotTable.IID);
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Two optional arguments are supplied, so indexes 3 and 4 get no-param markers.
	  */
	 @Override
	 public String createCubeFile(String p, Variant a2, Variant a3) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam(); String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(strDefVal, (short) 8, true)};
	     vtblCall(0x208, vs, IPivotTable.IID);
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Three optional arguments are supplied, so only index 4 gets a no-param marker.
	  */
	 @Override
	 public String createCubeFile(String p, Variant a2, Variant a3, Variant a4) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam(); String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(varNoParam),
	    		 new Variant(strDefVal, (short) 8, true)};
	     vtblCall(0x208, vs, IPivotTable.IID);
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * All four optional arguments are supplied, so no no-param marker is created. The result slot
	  * stays at index 5.
	  */
	 @Override
	 public String createCubeFile(String p, Variant a2, Variant a3, Variant a4, Variant a5) throws ComJniException { 

	     String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),
	    		 new Variant(strDefVal, (short) 8, true)};
	     vtblCall(0x208, vs, IPivotTable.IID);
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Getter at 0x20C pairs with the setter at 0x210.
	  */
	 @Override
	 public boolean getDisplayEmptyRow() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x20C, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setDisplayEmptyRow(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x210, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 /**
	  * Getter at 0x214 pairs with the setter at 0x218.
	  */
	 @Override
	 public boolean getDisplayEmptyColumn() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x214, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setDisplayEmptyColumn(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x218, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 /**
	  * Getter at 0x21C pairs with the setter at 0x220.
	  */
	 @Override
	 public boolean getShowCellBackgroundFromOLAP() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x21C, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setShowCellBackgroundFromOLAP(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x220, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

}
