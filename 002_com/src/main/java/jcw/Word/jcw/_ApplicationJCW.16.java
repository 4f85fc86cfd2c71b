package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Wrapper for _Application that issues calls through vtblCall. Each run overload takes the macro
 * name plus 22, 23 or 24 optional in/out holders, and always passes exactly 32 argument Variants.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

   /**
    * Each non-null OptionalParamK is a holder array. Its element 0 is sent to the call and is then
    * replaced with the value read back from the same slot. A null holder sends an empty slot and
    * gets nothing written back. A non-null holder of length 0 throws
    * ArrayIndexOutOfBoundsException while the arguments are being built, before vtblCall runs.
    */
   @Override
   public Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2, Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5, Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8, Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11, Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14, Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17, Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20, Variant[] OptionalParam21, Variant[] OptionalParam22) throws ComJniException {
      // This empty Variant is wrapped into the last entry, index 31, which is where the result is
      // read back after the call.
      Variant retVal = new Variant();
      // The layout is fixed at 32 entries: macro name at 0, OptionalParamK at index K,
      // createNoParam fillers after the last holder, and the result at 31. Here that is 1 + 22 + 8
      // + 1 = 32. Changing the number of fillers moves the result slot away from the index 31 that
      // is read below.
      Variant[] params = new Variant[] {
         new Variant(Macro, (short) 8, false), 
         OptionalParam1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam1[0], true), 
         OptionalParam2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam2[0], true), 
         OptionalParam3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam3[0], true), 
         OptionalParam4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam4[0], true), 
         OptionalParam5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam5[0], true), 
         OptionalParam6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam6[0], true), 
         OptionalParam7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam7[0], true), 
         OptionalParam8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam8[0], true), 
         OptionalParam9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam9[0], true), 
         OptionalParam10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam10[0], true), 
         OptionalParam11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam11[0], true), 
         OptionalParam12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam12[0], true), 
         OptionalParam13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam13[0], true), 
         OptionalParam14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam14[0], true), 
         OptionalParam15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam15[0], true), 
         OptionalParam16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam16[0], true), 
         OptionalParam17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam17[0], true), 
         OptionalParam18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam18[0], true), 
         OptionalParam19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam19[0], true), 
         OptionalParam20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam20[0], true), 
         OptionalParam21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam21[0], true), 
         OptionalParam22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam22[0], true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(retVal, true)};
      // All three overloads use the same slot 776 and the same 32-entry layout. Only the split
      // between holders and fillers differs.
      this.vtblCall(776, params, _Application.IID);
      // Each write-back reads the same index K that the holder was placed at above. When a holder
      // is added or removed, both lists must change together.
      if (OptionalParam1 != null) OptionalParam1[0] = params[1].getVariant();
      if (OptionalParam2 != null) OptionalParam2[0] = params[2].getVariant();
      if (OptionalParam3 != null) OptionalParam3[0] = params[3].getVariant();
      if (OptionalParam4 != null) OptionalParam4[0] = params[4].getVariant();
      if (OptionalParam5 != null) OptionalParam5[0] = params[5].getVariant();
      if (OptionalParam6 != null) OptionalParam6[0] = params[6].getVariant();
      if (OptionalParam7 != null) OptionalParam7[0] = params[7].getVariant();
      if (OptionalParam8 != null) OptionalParam8[0] = params[8].getVariant();
      if (OptionalParam9 != null) OptionalParam9[0] = params[9].getVariant();
      if (OptionalParam10 != null) OptionalParam10[0] = params[10].getVariant();
      if (OptionalParam11 != null) OptionalParam11[0] = params[11].getVariant();
      if (OptionalParam12 != null) OptionalParam12[0] = params[12].getVariant();
      if (OptionalParam13 != null) OptionalParam13[0] = params[13].getVariant();
      if (OptionalParam14 != null) OptionalParam14[0] = params[14].getVariant();
      if (OptionalParam15 != null) OptionalParam15[0] = params[15].getVariant();
      if (OptionalParam16 != null) OptionalParam16[0] = params[16].getVariant();
      if (OptionalParam17 != null) OptionalParam17[0] = params[17].getVariant();
      if (OptionalParam18 != null) OptionalParam18[0] = params[18].getVariant();
      if (OptionalParam19 != null) OptionalParam19[0] = params[19].getVariant();
      if (OptionalParam20 != null) OptionalParam20[0] = params[20].getVariant();
      if (OptionalParam21 != null) OptionalParam21[0] = params[21].getVariant();
      if (OptionalParam22 != null) OptionalParam22[0] = params[22].getVariant();
      // This must be read before the release loop, because that loop releases the entry this value
      // is taken from.
      Variant returnValue = params[31].getVariant();
      // Releases every entry, including the macro name and the fillers. The holders and the result
      // have already been read at this point.
      for (int i = 0; i < params.length; ++i) {
         params[i].release();
      }

      return returnValue;
   }
   
   /**
    * Same contract as the 22-holder overload, with OptionalParam23 added at index 23.
    */
   @Override
   public Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2, Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5, Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8, Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11, Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14, Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17, Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20, Variant[] OptionalParam21, Variant[] OptionalParam22, Variant[] OptionalParam23) throws ComJniException {
      Variant retVal = new Variant();
      // 1 + 23 + 7 + 1 = 32. One filler fewer than in the 22-holder overload keeps the result at
      // index 31.
      Variant[] params = new Variant[] {
         new Variant(Macro, (short) 8, false), 
         OptionalParam1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam1[0], true),
         OptionalParam2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam2[0], true),
         OptionalParam3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam3[0], true),
         OptionalParam4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam4[0], true),
         OptionalParam5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam5[0], true),
         OptionalParam6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam6[0], true),
         OptionalParam7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam7[0], true),
         OptionalParam8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam8[0], true),
         OptionalParam9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam9[0], true),
         OptionalParam10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam10[0], true),
         OptionalParam11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam11[0], true),
         OptionalParam12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam12[0], true),
         OptionalParam13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam13[0], true),
         OptionalParam14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam14[0], true),
         OptionalParam15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam15[0], true),
         OptionalParam16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam16[0], true),
         OptionalParam17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam17[0], true),
         OptionalParam18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam18[0], true),
         OptionalParam19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam19[0], true),
         OptionalParam20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam20[0], true),
         OptionalParam21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam21[0], true),
         OptionalParam22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam22[0], true),
         OptionalParam23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam23[0], true),
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(retVal, true)};
      this.vtblCall(776, params, _Application.IID);
      if (OptionalParam1 != null) OptionalParam1[0] = params[1].getVariant();
      if (OptionalParam2 != null) OptionalParam2[0] = params[2].getVariant();
      if (OptionalParam3 != null) OptionalParam3[0] = params[3].getVariant();
      if (OptionalParam4 != null) OptionalParam4[0] = params[4].getVariant();
      if (OptionalParam5 != null) OptionalParam5[0] = params[5].getVariant();
      if (OptionalParam6 != null) OptionalParam6[0] = params[6].getVariant();
      if (OptionalParam7 != null) OptionalParam7[0] = params[7].getVariant();
      if (OptionalParam8 != null) OptionalParam8[0] = params[8].getVariant();
      if (OptionalParam9 != null) OptionalParam9[0] = params[9].getVariant();
      if (OptionalParam10 != null) OptionalParam10[0] = params[10].getVariant();
      if (OptionalParam11 != null) OptionalParam11[0] = params[11].getVariant();
      if (OptionalParam12 != null) OptionalParam12[0] = params[12].getVariant();
      if (OptionalParam13 != null) OptionalParam13[0] = params[13].getVariant();
      if (OptionalParam14 != null) OptionalParam14[0] = params[14].getVariant();
      if (OptionalParam15 != null) OptionalParam15[0] = params[15].getVariant();
      if (OptionalParam16 != null) OptionalParam16[0] = params[16].getVariant();
      if (OptionalParam17 != null) OptionalParam17[0] = params[17].getVariant();
      if (OptionalParam18 != null) OptionalParam18[0] = params[18].getVariant();
      if (OptionalParam19 != null) OptionalParam19[0] = params[19].getVariant();
      if (OptionalParam20 != null) OptionalParam20[0] = params[20].getVariant();
      if (OptionalParam21 != null) OptionalParam21[0] = params[21].getVariant();
      if (OptionalParam22 != null) OptionalParam22[0] = params[22].getVariant();
      if (OptionalParam23 != null) OptionalParam23[0] = params[23].getVariant();
      // Index 31 holds the result in every overload, whatever number of holders is passed.
      Variant returnValue = params[31].getVariant();
      for (int i = 0; i < params.length; ++i) {
         params[i].release();
      }

      return returnValue;
   }
   
   /**
    * Same contract with 24 holders, the most any overload here accepts.
    */
   @Override
   public Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2, Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5, Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8, Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11, Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14, Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17, Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20, Variant[] OptionalParam21, Variant[] OptionalParam22, Variant[] OptionalParam23, Variant[] OptionalParam24) throws ComJniException {
      Variant retVal = new Variant();
      // 1 + 24 + 6 + 1 = 32. Six fillers keep the result at index 31.
      Variant[] params = new Variant[] {
         new Variant(Macro, (short) 8, false), 
         OptionalParam1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam1[0], true),
         OptionalParam2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam2[0], true),
         OptionalParam3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam3[0], true),
         OptionalParam4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam4[0], true),
         OptionalParam5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam5[0], true),
         OptionalParam6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam6[0], true),
         OptionalParam7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam7[0], true),
         OptionalParam8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam8[0], true),
         OptionalParam9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam9[0], true),
         OptionalParam10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam10[0], true),
         OptionalParam11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam11[0], true),
         OptionalParam12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam12[0], true),
         OptionalParam13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam13[0], true),
         OptionalParam14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam14[0], true),
         OptionalParam15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam15[0], true),
         OptionalParam16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam16[0], true),
         OptionalParam17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam17[0], true),
         OptionalParam18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam18[0], true),
         OptionalParam19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam19[0], true),
         OptionalParam20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam20[0], true),
         OptionalParam21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam21[0], true),
         OptionalParam22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam22[0], true),
         OptionalParam23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam23[0], true),
         OptionalParam24 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam24[0], true),
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(retVal, true)};
      this.vtblCall(776, params, _Application.IID);
      if (OptionalParam1 != null) OptionalParam1[0] = params[1].getVariant();
      if (OptionalParam2 != null) OptionalParam2[0] = params[2].getVariant();
      if (OptionalParam3 != null) OptionalParam3[0] = params[3].getVariant();
      if (OptionalParam4 != null) OptionalParam4[0] = params[4].getVariant();
      if (OptionalParam5 != null) OptionalParam5[0] = params[5].getVariant();
      if (OptionalParam6 != null) OptionalParam6[0] = params[6].getVariant();
      if (OptionalParam7 != null) OptionalParam7[0] = params[7].getVariant();
      if (OptionalParam8 != null) OptionalParam8[0] = params[8].getVariant();
      if (OptionalParam9 != null) OptionalParam9[0] = params[9].getVariant();
      if (OptionalParam10 != null) OptionalParam10[0] = params[10].getVariant();
      if (OptionalParam11 != null) OptionalParam11[0] = params[11].getVariant();
      if (OptionalParam12 != null) OptionalParam12[0] = params[12].getVariant();
      if (OptionalParam13 != null) OptionalParam13[0] = params[13].getVariant();
      if (OptionalParam14 != null) OptionalParam14[0] = params[14].getVariant();
      if (OptionalParam15 != null) OptionalParam15[0] = params[15].getVariant();
      if (OptionalParam16 != null) OptionalParam16[0] = params[16].getVariant();
      if (OptionalParam17 != null) OptionalParam17[0] = params[17].getVariant();
      if (OptionalParam18 != null) OptionalParam18[0] = params[18].getVariant();
      if (OptionalParam19 != null) OptionalParam19[0] = params[19].getVariant();
      if (OptionalParam20 != null) OptionalParam20[0] = params[20].getVariant();
      if (OptionalParam21 != null) OptionalParam21[0] = params[21].getVariant();
      if (OptionalParam22 != null) OptionalParam22[0] = params[22].getVariant();
      if (OptionalParam23 != null) OptionalParam23[0] = params[23].getVariant();
      if (OptionalParam24 != null) OptionalParam24[0] = params[24].getVariant();
      Variant returnValue = params[31].getVariant();
      for (int i = 0; i < params.length; ++i) {
         params[i].release();
      }

      return returnValue;
   }
   
   }
