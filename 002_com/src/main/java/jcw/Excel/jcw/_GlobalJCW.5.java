package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Global;

/**
 * Java wrapper for COM interface {@link jcw.Excel._Global}.
 * <p>
 * Each {@code run} overload packs its arguments into a 32-slot argument array
 * for vtable slot 168: the given arguments come first, the remaining slots up
 * to index 30 are filled with "no parameter" variants, and index 31 holds the
 * by-reference result variant.
 *
 * @see _Global
 */
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch {


   /**
    * Passes vtTarget and p0..p12 as 14 arguments in slots 0 to 13. Slots 14 to 30, which is 17
    * slots, get no-parameter variants, so 14 + 17 = 31 argument slots come before the result.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12) throws ComJniException {
      // One no-parameter variant is created per call and wrapped separately for each filler slot.
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      // The array is 32 long in every overload. Only how many leading slots hold caller arguments
      // changes between overloads.
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      // The loop start must equal the number of given arguments. Starting lower would overwrite a
      // caller argument. Starting higher would leave a null slot, and the release loop would then
      // throw NullPointerException. The bound stops at 31 so the result slot is left alone.
      for (int i = 14; i < 31; i++) args[i] = createVTblVArg(noParam);
      // The result holder must stay at the last index, after every argument slot, and must be by
      // reference so the call can write into it.
      args[31] = new Variant(out, true);
      // Every overload uses the same slot, 168, with IID. The overloads differ only in how many
      // leading slots carry real arguments.
      vtblCall(168, args, IID);
      // Read the result before the release loop, because that loop also releases args[31]. The
      // returned variant is the one read back here, not the empty holder created above.
      out = args[31].getVariant();
      // Releases all 32 slots, including the filler and result wrappers. Every slot must be
      // non-null by this point.
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 15 given arguments: vtTarget and p0..p13 go in slots 0 to 14. The 16 slots
    * from 15 to 30 get no-parameter variants.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      // The start, 15, equals the given-argument count.
      for (int i = 15; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 16 given arguments in slots 0 to 15 and 15 filler slots from 16 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      // The start, 16, equals the given-argument count.
      for (int i = 16; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 17 given arguments in slots 0 to 16 and 14 filler slots from 17 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      // The start, 17, equals the given-argument count.
      for (int i = 17; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 18 given arguments in slots 0 to 17 and 13 filler slots from 18 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      // The start, 18, equals the given-argument count.
      for (int i = 18; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 19 given arguments in slots 0 to 18 and 12 filler slots from 19 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      // The start, 19, equals the given-argument count.
      for (int i = 19; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 20 given arguments in slots 0 to 19 and 11 filler slots from 20 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      // The start, 20, equals the given-argument count.
      for (int i = 20; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 21 given arguments in slots 0 to 20 and 10 filler slots from 21 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      // The start, 21, equals the given-argument count.
      for (int i = 21; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 22 given arguments in slots 0 to 21 and 9 filler slots from 22 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19, Variant p20) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      args[21] = createVTblVArg(p20);
      // The start, 22, equals the given-argument count.
      for (int i = 22; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 23 given arguments in slots 0 to 22 and 8 filler slots from 23 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19, Variant p20, Variant p21) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      args[21] = createVTblVArg(p20);
      args[22] = createVTblVArg(p21);
      // The start, 23, equals the given-argument count.
      for (int i = 23; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 24 given arguments in slots 0 to 23 and 7 filler slots from 24 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19, Variant p20, Variant p21,
                              Variant p22) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      args[21] = createVTblVArg(p20);
      args[22] = createVTblVArg(p21);
      args[23] = createVTblVArg(p22);
      // The start, 24, equals the given-argument count.
      for (int i = 24; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * The largest overload here has 25 given arguments, vtTarget and p0..p23, in slots 0 to 24,
    * with 6 filler slots from 25 to 30. With 32 slots and one kept for the result, at most 31
    * arguments fit. vtTarget plus up to p29 would fill them all and leave the fill loop empty.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19, Variant p20, Variant p21,
                              Variant p22, Variant p23) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      args[21] = createVTblVArg(p20);
      args[22] = createVTblVArg(p21);
      args[23] = createVTblVArg(p22);
      args[24] = createVTblVArg(p23);
      // The start, 25, equals the given-argument count. Six slots remain before the result.
      for (int i = 25; i < 31; i++) args[i] = createVTblVArg(noParam);
      // Same rule as every overload: the result holder goes only at index 31, by reference.
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      // Must come before the release loop, which frees this slot too.
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

}
