/*
 * Wraps a COM collection interface pointer and exposes each member of that interface as a Java
 * method. Each such method builds a Variant argument array, calls vtblCall with a fixed number and
 * Sheets.IID, reads any result from its out slot, then releases every Variant in the array.
 * Optional parameters the caller leaves out are filled with a no-param placeholder, so each
 * overload of one member sends an array of the same length. Object results are detached from their
 * out Variant and wrapped before the release loop runs. The static factories return null for a
 * zero pointer or a null IUnknown, and otherwise pick a protected constructor by interface id and
 * reference-count handling.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.HPageBreaks;
import jcw.Excel.Range;
import jcw.Excel.Sheets;
import jcw.Excel.VPageBreaks;

/**
 * Implements both Sheets and IDispatch on top of IDispatchJCW, so one instance serves callers
 * expecting either type. The class declares no fields of its own; the pointer every call goes
 * through is held by the base class.
 */
public class SheetsJCW extends IDispatchJCW implements Sheets, IDispatch {
   /**
    * Hands the pointer and addRef flag to the base without an interface id, unlike the other int
    * constructors, which pass Sheets.IID or a caller's Guid. It is reached through
    * getSheetsFromComPtr(int, boolean).
    */
   protected SheetsJCW(int comPtr, boolean addRef) throws ComJniException {
      super(comPtr, addRef);
   }

   /**
    * A zero pointer yields null instead of a wrapper. Any other value is wrapped by the
    * two-argument constructor, with addRef forwarded unchanged.
    */
   public static Sheets getSheetsFromComPtr(int comPtr, boolean addRef) throws ComJniException {
      return comPtr == 0 ? null : new SheetsJCW(comPtr, addRef);
   }

   /**
    * Zero maps to null; any other pointer is wrapped by the constructor that binds Sheets.IID,
    * with no addRef flag of its own.
    */
   public static Sheets getSheetsFromComPtr(int comPtr) throws ComJniException {
      return comPtr == 0 ? null : new SheetsJCW(comPtr);
   }

   /**
    * A null unknown yields null; otherwise the existing IUnknown is wrapped against Sheets.IID.
    */
   public static Sheets getSheetsFromUnknown(IUnknown unknown) throws ComJniException {
      return unknown == null ? null : new SheetsJCW(unknown);
   }

   /**
    * Unlike getSheetsFromComPtr(int, boolean), this goes through the three-argument constructor,
    * which gives the base both Sheets.IID and addRef.
    */
   public static Sheets convertComPtrToSheets(int comPtr, boolean addRef) throws ComJniException {
      return comPtr == 0 ? null : new SheetsJCW(comPtr, true, addRef);
   }

   /**
    * Binds the pointer to Sheets.IID, the id every method below also passes to vtblCall.
    */
   protected SheetsJCW(int comPtr) throws ComJniException {
      super(comPtr, Sheets.IID);
   }

   /**
    * Lets a caller bind the pointer to another interface id, although each method still calls
    * vtblCall with Sheets.IID.
    */
   protected SheetsJCW(int comPtr, Guid iid) throws ComJniException {
      super(comPtr, iid);
   }

   /**
    * Wraps an IUnknown that is already held rather than a raw pointer, fixed to Sheets.IID.
    */
   protected SheetsJCW(IUnknown unknown) throws ComJniException {
      super(unknown, Sheets.IID);
   }

   /**
    * IUnknown form with a caller-chosen interface id.
    */
   protected SheetsJCW(IUnknown unknown, Guid iid) throws ComJniException {
      super(unknown, iid);
   }

   // The second flag only distinguishes this constructor's signature.
   protected SheetsJCW(int comPtr, boolean convert, boolean addRef) throws ComJniException {
      super(comPtr, Sheets.IID, addRef);
   }

   /**
    * Combines a caller-chosen interface id with explicit addRef control.
    */
   protected SheetsJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException {
      super(comPtr, iid, addRef);
   }

   /**
    * Sends one out Variant and no 1024 Variant, unlike the methods that take parameters. The
    * returned pointer becomes an Application through that type's own factory.
    */
   public Application getApplication() throws ComJniException {
      Application application = null;
      // The null Application only sets up the out slot; the local is overwritten from args[0]
      // after the call.
      Variant[] args = new Variant[]{new Variant(application, true)};
      this.vtblCall(28, args, Sheets.IID);
      // The pointer is detached and wrapped with addRef false before the loop below releases
      // args[0]. The wrapper therefore holds the reference the call returned instead of adding
      // one.
      application = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

      // Each Variant this method created is released only after the result has been extracted.
      // Every method in this class keeps that order.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return application;
   }

   /**
    * Reads an int through an out Variant built with type code 3 and converts it with toInt. No
    * wrapper or detach step is needed.
    */
   public int getCreator() throws ComJniException {
      Variant[] args = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(32, args, Sheets.IID);
      int creator = args[0].toInt();

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return creator;
   }

   /**
    * The parent comes back as a generic IDispatchJCW wrapper, not a typed one, so callers must
    * work with it through IDispatch.
    */
   public IDispatch getParent() throws ComJniException {
      IDispatch parent = null;
      Variant[] args = new Variant[]{new Variant(parent, true)};
      this.vtblCall(36, args, Sheets.IID);
      parent = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return parent;
   }

   /**
    * All four optional parameters go as placeholders. The array always has six entries, with the
    * new object read from index 5.
    */
   public IDispatch add() throws ComJniException {
      // One placeholder Variant is created, and createVTblVArg wraps it separately for each unused
      // position.
      Variant noParam = Variant.createNoParam();
      IDispatch result = null;
      // Order matters: the four parameters, then the 1024 Variant, then the out slot. The args[5]
      // read below depends on this layout.
      Variant[] args = new Variant[]{this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
      this.vtblCall(40, args, Sheets.IID);
      // Detaching before the release loop keeps the returned pointer from being dropped along with
      // args[5].
      result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return result;
   }

   /**
    * Example: add(a) sends [a, noParam, noParam, noParam, 1024, out], so the result is still read
    * from args[5].
    */
   public IDispatch add(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      IDispatch result = null;
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
      this.vtblCall(40, args, Sheets.IID);
      result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return result;
   }

   /**
    * Example: add(a, b) leaves only positions 2 and 3 as placeholders.
    */
   public IDispatch add(Variant arg1, Variant arg2) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      IDispatch result = null;
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
      this.vtblCall(40, args, Sheets.IID);
      result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return result;
   }

   /**
    * Only the fourth parameter is filled with a placeholder here.
    */
   public IDispatch add(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      IDispatch result = null;
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
      this.vtblCall(40, args, Sheets.IID);
      result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return result;
   }

   /**
    * All four parameters are supplied, so no placeholder is created; the six-entry shape and the
    * args[5] read stay the same.
    */
   public IDispatch add(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
      IDispatch result = null;
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(arg4), new Variant(1024), new Variant(result, true)};
      this.vtblCall(40, args, Sheets.IID);
      result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return result;
   }

   /**
    * Both optional parameters are omitted, giving [noParam, noParam, 1024]. There is no out slot
    * because nothing is returned.
    */
   public void copy() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      // The 1024 Variant goes after the parameters, as in add, move and the print methods.
      Variant[] args = new Variant[]{this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024)};
      this.vtblCall(44, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Example: copy(a) sends [a, noParam, 1024].
    */
   public void copy(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(noParam), new Variant(1024)};
      this.vtblCall(44, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * With both parameters given, no placeholder is needed and the array is [arg1, arg2, 1024].
    */
   public void copy(Variant arg1, Variant arg2) throws ComJniException {
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), new Variant(1024)};
      this.vtblCall(44, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Same single out-slot layout as getCreator but calls with 48. The value is read with getInt
    * rather than toInt.
    */
   public int getCount() throws ComJniException {
      Variant[] args = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(48, args, Sheets.IID);
      int count = args[0].getInt();

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return count;
   }

   /**
    * Takes no parameters, so the array holds only the 1024 Variant and the call returns nothing.
    */
   public void delete() throws ComJniException {
      Variant[] args = new Variant[]{new Variant(1024)};
      this.vtblCall(52, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Behaves like fillAcrossSheets(range, -4104): the type argument is fixed to -4104 with type
    * code 3.
    */
   public void fillAcrossSheets(Range range) throws ComJniException {
      // The Range is wrapped in a Variant directly instead of through createVTblVArg, because it
      // is a typed wrapper and not a Variant the caller built.
      Variant[] args = new Variant[]{new Variant(range, false), new Variant(-4104, (short)3, false), new Variant(1024)};
      this.vtblCall(56, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * The caller's type replaces the -4104 default and is passed on without any range check.
    */
   public void fillAcrossSheets(Range range, int type) throws ComJniException {
      Variant[] args = new Variant[]{new Variant(range, false), new Variant(type, (short)3, false), new Variant(1024)};
      this.vtblCall(56, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * index is passed through createVTblVArg exactly as the caller built it. The result is a
    * generic IDispatch read from args[1].
    */
   public IDispatch getItem(Variant index) throws ComJniException {
      IDispatch item = null;
      Variant[] args = new Variant[]{this.createVTblVArg(index), new Variant(item, true)};
      this.vtblCall(60, args, Sheets.IID);
      // With no 1024 Variant in this array, the out slot sits at index 1 directly after the index
      // argument.
      item = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return item;
   }

   /**
    * Mirrors copy's argument layout but calls with 64. Both optional parameters become
    * placeholders here.
    */
   public void move() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024)};
      this.vtblCall(64, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Example: move(a) sends [a, noParam, 1024].
    */
   public void move(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(noParam), new Variant(1024)};
      this.vtblCall(64, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Both parameters are given, so no placeholder is created.
    */
   public void move(Variant arg1, Variant arg2) throws ComJniException {
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), new Variant(1024)};
      this.vtblCall(64, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * The enumerator is wrapped by IUnknownJCW as a plain IUnknown, not as an IDispatch or typed
    * wrapper.
    */
   public IUnknown get_NewEnum() throws ComJniException {
      IUnknown enumerator = null;
      Variant[] args = new Variant[]{new Variant(enumerator, true)};
      this.vtblCall(68, args, Sheets.IID);
      // Detached with addRef false before release, as with the object getters.
      enumerator = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return enumerator;
   }

   /**
    * Seven optional parameters, all omitted. The array is seven placeholders plus the 1024
    * Variant, eight entries, sent with 72.
    */
   public void _PrintOut() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      // Positions 0 to 6 are parameters in caller order and position 7 is always the 1024 Variant;
      // no out slot follows.
      Variant[] args = new Variant[]{
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(72, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Example: _PrintOut(a) sends a, then six placeholders, then 1024.
    */
   public void _PrintOut(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(72, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Two supplied, five placeholders; the array length stays eight.
    */
   public void _PrintOut(Variant arg1, Variant arg2) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(72, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Example: _PrintOut(a, b, c) sends a, b, c, four placeholders and 1024.
    */
   public void _PrintOut(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(72, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Four supplied, three placeholders.
    */
   public void _PrintOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(72, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Five supplied, two placeholders.
    */
   public void _PrintOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(arg5),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(72, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Six supplied; only position 6 is a placeholder.
    */
   public void _PrintOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(arg5),
         this.createVTblVArg(arg6),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(72, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * All seven supplied, so no placeholder Variant is created.
    */
   public void _PrintOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(arg5),
         this.createVTblVArg(arg6),
         this.createVTblVArg(arg7),
         new Variant(1024)
      };
      this.vtblCall(72, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * One optional parameter, omitted, giving [noParam, 1024] sent with 76.
    */
   public void printPreview() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{this.createVTblVArg(noParam), new Variant(1024)};
      this.vtblCall(76, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * The single parameter is supplied, so no placeholder is created.
    */
   public void printPreview(Variant arg1) throws ComJniException {
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), new Variant(1024)};
      this.vtblCall(76, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Same two-entry shape as printPreview but calls with 80.
    */
   public void select() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{this.createVTblVArg(noParam), new Variant(1024)};
      this.vtblCall(80, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * The caller's Variant takes position 0; the 1024 Variant follows.
    */
   public void select(Variant arg1) throws ComJniException {
      Variant[] args = new Variant[]{this.createVTblVArg(arg1), new Variant(1024)};
      this.vtblCall(80, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * The out pointer is wrapped through HPageBreaksJCW, giving a typed HPageBreaks instead of a
    * generic IDispatch.
    */
   public HPageBreaks getHPageBreaks() throws ComJniException {
      HPageBreaks breaks = null;
      Variant[] args = new Variant[]{new Variant(breaks, true)};
      this.vtblCall(84, args, Sheets.IID);
      // Detached with addRef false so the new wrapper holds the returned reference once args[0] is
      // released.
      breaks = HPageBreaksJCW.getHPageBreaksFromComPtr(args[0].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return breaks;
   }

   /**
    * Same pattern as getHPageBreaks with 88, wrapped by VPageBreaksJCW.
    */
   public VPageBreaks getVPageBreaks() throws ComJniException {
      VPageBreaks breaks = null;
      Variant[] args = new Variant[]{new Variant(breaks, true)};
      this.vtblCall(88, args, Sheets.IID);
      breaks = VPageBreaksJCW.getVPageBreaksFromComPtr(args[0].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return breaks;
   }

   /**
    * Unlike the other getters, the 1024 Variant comes first and the out slot second, so the value
    * is read from args[1].
    */
   public Variant getVisible() throws ComJniException {
      // This empty Variant only sets up the out slot; the returned value is the one taken from
      // args[1].
      Variant visible = new Variant();
      Variant[] args = new Variant[]{new Variant(1024), new Variant(visible, true)};
      this.vtblCall(92, args, Sheets.IID);
      // getVariant extracts the value before args[1] is released by the loop below.
      visible = args[1].getVariant();

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return visible;
   }

   /**
    * Uses 96 with the same [1024, value] order as getVisible uses with 92. The new value takes the
    * position where the getter has its out slot.
    */
   public void setVisible(Variant visible) throws ComJniException {
      // The caller's Variant goes through createVTblVArg like the other optional arguments.
      Variant[] args = new Variant[]{new Variant(1024), this.createVTblVArg(visible)};
      this.vtblCall(96, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Same argument shape and args[1] read as getItem, but calls with 100 instead of 60.
    */
   public IDispatch get_Default(Variant index) throws ComJniException {
      IDispatch item = null;
      Variant[] args = new Variant[]{this.createVTblVArg(index), new Variant(item, true)};
      this.vtblCall(100, args, Sheets.IID);
      item = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return item;
   }

   /**
    * Eight optional parameters, one more than _PrintOut, sent with 104. With all omitted, the
    * array is eight placeholders plus 1024, nine entries.
    */
   public void printOut() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      // Positions 0 to 7 are parameters and position 8 is the 1024 Variant.
      Variant[] args = new Variant[]{
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Example: printOut(a) sends a, seven placeholders, then 1024.
    */
   public void printOut(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Two supplied, six placeholders; the length stays nine.
    */
   public void printOut(Variant arg1, Variant arg2) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Three supplied, five placeholders.
    */
   public void printOut(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Example: printOut(a, b, c, d) sends the four values, four placeholders and 1024.
    */
   public void printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Five supplied, three placeholders.
    */
   public void printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(arg5),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Six supplied, two placeholders.
    */
   public void printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(arg5),
         this.createVTblVArg(arg6),
         this.createVTblVArg(noParam),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Seven supplied; only position 7 is a placeholder.
    */
   public void printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(arg5),
         this.createVTblVArg(arg6),
         this.createVTblVArg(arg7),
         this.createVTblVArg(noParam),
         new Variant(1024)
      };
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }

   /**
    * Every parameter is explicit here, so this is the only printOut overload that creates no
    * placeholder.
    */
   public void printOut(
      Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8
   ) throws ComJniException {
      // The eight caller Variants fill positions 0 to 7 in order, followed by the 1024 Variant.
      Variant[] args = new Variant[]{
         this.createVTblVArg(arg1),
         this.createVTblVArg(arg2),
         this.createVTblVArg(arg3),
         this.createVTblVArg(arg4),
         this.createVTblVArg(arg5),
         this.createVTblVArg(arg6),
         this.createVTblVArg(arg7),
         this.createVTblVArg(arg8),
         new Variant(1024)
      };
      // Uses the same 104 as the shorter overloads, so all nine-entry arrays reach the same
      // member.
      this.vtblCall(104, args, Sheets.IID);

      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }
   }
}
