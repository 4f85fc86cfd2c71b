/*
 * Wraps a COM name object behind the IName interface, turning each property read, property write
 * and the delete action into a vtblCall on the wrapped pointer. Each accessor builds a Variant
 * array that holds its arguments and, for reads, a slot for the result. It calls with IName.IID
 * and a fixed number that selects the member, copies the result out of the slot, then releases
 * every Variant in the array. Static factories turn a raw pointer or an IUnknown into a wrapper,
 * or into null for a zero pointer or a null object. Object results come back as Application,
 * IDispatch or Range wrappers built from the returned pointer.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IName;
import jcw.Excel.Range;

/**
 * Declares no fields of its own; every accessor works only through the inherited vtblCall and
 * createVTblVArg, so calls on one instance share no Java-side state.
 */
public class INameJCW extends IDispatchJCW implements IName, IDispatch
{
   /**
    * A zero punk gives null rather than a wrapper; otherwise the pointer and bAddRef go to the
    * superclass with no interface id, unlike the one-argument overload, which supplies IName.IID.
    */
   public static IName getINameFromComPtr(int punk, boolean bAddRef)
         throws ComJniException
   {
      return (punk == 0) ? null : new INameJCW(punk, bAddRef);
   }

   public static IName getINameFromComPtr(int punk) throws ComJniException
   {
      return (punk == 0) ? null : new INameJCW(punk);
   }

   /**
    * A null IUnknown yields null; otherwise the object is wrapped together with IName.IID.
    */
   public static IName getINameFromUnknown(IUnknown unk)
         throws ComJniException
   {
      return (unk == null) ? null : new INameJCW(unk);
   }

   /**
    * Goes through the three-argument constructor, which hands the pointer, IName.IID and bAddRef
    * to the superclass.
    */
   public static IName convertComPtrToIName(int punk, boolean bAddRef)
         throws ComJniException
   {
      return (punk == 0) ? null : new INameJCW(punk, true, bAddRef);
   }

   protected INameJCW(int i, boolean b) throws ComJniException
   {
      super(i, b);
   }

   protected INameJCW(int i) throws ComJniException
   {
      super(i, IName.IID);
   }

   protected INameJCW(int i, Guid g) throws ComJniException
   {
      super(i, g);
   }

   protected INameJCW(IUnknown unk) throws ComJniException
   {
      super(unk, IName.IID);
   }

   protected INameJCW(IUnknown unk, Guid g) throws ComJniException
   {
      super(unk, g);
   }

   /**
    * b2 is forwarded as the last superclass argument alongside IName.IID.
    */
   protected INameJCW(int i, boolean b1, boolean b2) throws ComJniException
   {
      super(i, IName.IID, b2);
   }

   protected INameJCW(int i, Guid g, boolean b) throws ComJniException
   {
      super(i, g, b);
   }

   @Override
   public Application getApplication() throws ComJniException
   {
      Application retval = (Application) null;
      // Getters build their result slot with the flag true, and setters build their argument with
      // false; the call writes the result into this slot.
      Variant[] vVars = new Variant[] {new Variant(retval, true)};
      // The number passed to vtblCall picks the member: across this class the numbers rise by 4,
      // from 28 here to 148 in getRefersToRange, one per accessor, so each must stay paired with
      // its own method.
      vtblCall(28, vVars, IName.IID);
      // The pointer is taken out of the slot with detachUnknownPtr and wrapped before the loop
      // releases the Variants, so the result is read while the slot is still live.
      retval = Application.getApplicationFromComPtr(vVars[0]
            .detachUnknownPtr(), false);
      // Every Variant built for the call is released here, and each accessor runs this loop only
      // after its result has been copied out.
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public int getCreator() throws ComJniException
   {
      int retval = (int) 0;
      // Type code 3 is used for every int slot in this class, in getters and setters alike.
      Variant[] vVars = new Variant[] {new Variant(retval, (short) 3, true)};
      vtblCall(32, vVars, IName.IID);
      retval = (int) vVars[0].toInt();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public IDispatch getParent() throws ComJniException
   {
      IDispatch retval = (IDispatch) null;
      Variant[] vVars = new Variant[] {new Variant(retval, true)};
      vtblCall(36, vVars, IName.IID);
      // Whatever object the call returns is handed back as a plain IDispatch wrapper, not as a
      // more specific type.
      retval = IDispatchJCW.getIDispatchFromComPtr(vVars[0].detachUnknownPtr(),
            false);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public String get_Default() throws ComJniException
   {
      String retval = (String) null;
      // Type code 8 is used for every String slot, both in getters and setters.
      Variant[] vVars = new Variant[] {new Variant(retval,
            (short) 8, true)};
      vtblCall(40, vVars, IName.IID);
      retval = (String) vVars[0].getString();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public int getIndex() throws ComJniException
   {
      int retval = (int) 0;
      Variant[] vVars = new Variant[] {new Variant(retval,
            (short) 3, true)};
      vtblCall(44, vVars, IName.IID);
      // getIndex reads the slot with getInt, while getCreator and getMacroType use toInt; all
      // three read from index 0.
      retval = (int) vVars[0].getInt();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public String getCategory() throws ComJniException
   {
      String retval = (String) null;
      // This getter sends an extra leading Variant(1024) argument, so the result sits at index 1
      // rather than 0; getCategoryLocal omits that argument and reads index 0.
      Variant[] vVars = new Variant[] {new Variant(1024),
            new Variant(retval, (short) 8, true)};
      vtblCall(48, vVars, IName.IID);
      retval = (String) vVars[1].getString();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setCategory(String param1) throws ComJniException
   {
      // Mirrors getCategory: the 1024 argument comes first and the new value second, whereas
      // setCategoryLocal sends only the value.
      Variant[] vVars = new Variant[] {new Variant(1024),
            new Variant(param1, (short) 8, false)};
      vtblCall(52, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public String getCategoryLocal() throws ComJniException
   {
      String retval = (String) null;
      Variant[] vVars = new Variant[] {new Variant(retval,
            (short) 8, true)};
      vtblCall(56, vVars, IName.IID);
      retval = (String) vVars[0].getString();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setCategoryLocal(String param1) throws ComJniException
   {
      Variant[] vVars = new Variant[] {new Variant(param1,
            (short) 8, false)};
      vtblCall(60, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public void delete() throws ComJniException
   {
      // With no arguments the array is empty, so the release loop below does nothing.
      Variant[] vVars = new Variant[] {};
      vtblCall(64, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public int getMacroType() throws ComJniException
   {
      int retval = (int) 0;
      Variant[] vVars = new Variant[] {new Variant(retval,
            (short) 3, true)};
      vtblCall(68, vVars, IName.IID);
      retval = (int) vVars[0].toInt();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setMacroType(int param1) throws ComJniException
   {
      Variant[] vVars = new Variant[] {new Variant(param1,
            (short) 3, false)};
      vtblCall(72, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public String getName() throws ComJniException
   {
      String retval = (String) null;
      // Same two-slot layout as getCategory, with the result at index 1; getNameLocal uses a
      // single slot.
      Variant[] vVars = new Variant[] {new Variant(1024),
            new Variant(retval, (short) 8, true)};
      vtblCall(76, vVars, IName.IID);
      retval = (String) vVars[1].getString();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setName(String param1) throws ComJniException
   {
      Variant[] vVars = new Variant[] {new Variant(1024),
            new Variant(param1, (short) 8, false)};
      vtblCall(80, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public Variant getRefersTo() throws ComJniException
   {
      // Starts from an empty Variant to shape the result slot; the reference comes back as a
      // Variant rather than a String and is taken with getVariant from index 1.
      Variant retval = new Variant();
      Variant[] vVars = new Variant[] {new Variant(1024),
            new Variant(retval, true)};
      vtblCall(84, vVars, IName.IID);
      retval = vVars[1].getVariant();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setRefersTo(Variant param1) throws ComJniException
   {
      // Unlike the String and int setters, no type code is given: the caller's Variant is turned
      // into the argument by createVTblVArg, after the leading 1024 argument.
      Variant[] vVars = new Variant[] {new Variant(1024), createVTblVArg(param1)};
      vtblCall(88, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public String getShortcutKey() throws ComJniException
   {
      String retval = (String) null;
      Variant[] vVars = new Variant[] {new Variant(retval,
            (short) 8, true)};
      vtblCall(92, vVars, IName.IID);
      retval = (String) vVars[0].getString();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setShortcutKey(String param1) throws ComJniException
   {
      Variant[] vVars = new Variant[] {new Variant(param1,
            (short) 8, false)};
      // Sends the key as a single String argument with no 1024 prefix, the same shape as setValue
      // and setNameLocal.
      vtblCall(96, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public String getValue() throws ComJniException
   {
      String retval = (String) null;
      // The value is read as a String with type code 8, unlike the RefersTo accessors, which
      // return a Variant.
      Variant[] vVars = new Variant[] {new Variant(retval,
            (short) 8, true)};
      vtblCall(100, vVars, IName.IID);
      retval = (String) vVars[0].getString();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setValue(String param1) throws ComJniException
   {
      Variant[] vVars = new Variant[] {new Variant(param1,
            (short) 8, false)};
      vtblCall(104, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public boolean getVisible() throws ComJniException
   {
      boolean retval = (boolean) false;
      // Booleans use the two-argument Variant constructor with no type code and are read back
      // through getBoolean.
      Variant[] vVars = new Variant[] {new Variant(retval, true)};
      vtblCall(108, vVars, IName.IID);
      retval = (boolean) vVars[0].getBoolean();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setVisible(boolean param1) throws ComJniException
   {
      // The flag false marks this as an input argument, as in the other setters.
      Variant[] vVars = new Variant[] {new Variant(param1, false)};
      vtblCall(112, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public String getNameLocal() throws ComJniException
   {
      String retval = (String) null;
      Variant[] vVars = new Variant[] {new Variant(retval,
            (short) 8, true)};
      vtblCall(116, vVars, IName.IID);
      retval = (String) vVars[0].getString();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setNameLocal(String param1) throws ComJniException
   {
      Variant[] vVars = new Variant[] {new Variant(param1,
            (short) 8, false)};
      vtblCall(120, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public Variant getRefersToLocal() throws ComJniException
   {
      Variant retval = new Variant();
      // A single slot read from index 0, unlike getRefersTo, which puts the 1024 argument first.
      Variant[] vVars = new Variant[] {new Variant(retval, true)};
      vtblCall(124, vVars, IName.IID);
      retval = vVars[0].getVariant();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setRefersToLocal(Variant param1) throws ComJniException
   {
      // Only the converted value is sent; compare setRefersTo, which prefixes the 1024 argument.
      Variant[] vVars = new Variant[] {createVTblVArg(param1)};
      vtblCall(128, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public Variant getRefersToR1C1() throws ComJniException
   {
      Variant retval = new Variant();
      // Same layout as getRefersTo, including the 1024 argument and the result at index 1.
      Variant[] vVars = new Variant[] {new Variant(1024),
            new Variant(retval, true)};
      vtblCall(132, vVars, IName.IID);
      retval = vVars[1].getVariant();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setRefersToR1C1(Variant param1) throws ComJniException
   {
      Variant[] vVars = new Variant[] {new Variant(1024), createVTblVArg(param1)};
      vtblCall(136, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public Variant getRefersToR1C1Local() throws ComJniException
   {
      Variant retval = new Variant();
      // The Local R1C1 form drops the 1024 argument, so the result is at index 0.
      Variant[] vVars = new Variant[] {new Variant(retval, true)};
      vtblCall(140, vVars, IName.IID);
      retval = vVars[0].getVariant();
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }

   @Override
   public void setRefersToR1C1Local(Variant param1) throws ComJniException
   {
      // Mirrors setRefersToLocal: one argument built by createVTblVArg, with no 1024 prefix.
      Variant[] vVars = new Variant[] {createVTblVArg(param1)};
      vtblCall(144, vVars, IName.IID);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
   }

   @Override
   public Range getRefersToRange() throws ComJniException
   {
      Range retval = (Range) null;
      Variant[] vVars = new Variant[] {new Variant(retval, true)};
      vtblCall(148, vVars, IName.IID);
      // The returned pointer is wrapped as a Range through RangeJCW, with false as the second
      // argument, as in the other object-returning getters.
      retval = RangeJCW.getRangeFromComPtr(vVars[0].detachUnknownPtr(), false);
      for (int i = 0; i < vVars.length; i++)
         vVars[i].release();
      return retval;
   }
}
