/*
 * Wraps a COM interface for a collection of pivot fields on top of IDispatchJCW, using the same
 * factory, constructor and call pattern as IPivotCachesJCW. Each method puts its arguments first
 * and the result slot last in a Variant array. It then calls vtblCall with a member number and
 * IPivotFields.IID, converts the result, and releases every Variant. Unlike the cache collection,
 * getParent returns a PivotTable and item returns a general IDispatch rather than a typed element.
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
import jcw.Excel.IPivotFields;
import jcw.Excel.PivotTable;

public class IPivotFieldsJCW extends IDispatchJCW implements IPivotFields, IDispatch {

  public
  static
  IPivotFields getIPivotFieldsFromComPtr(int comPtr,
                                            boolean comPtrIsOwned)
                                            throws ComJniException
  {
    // Zero gives null; any other pointer is wrapped with the ownership flag passed on unchanged.
    return comPtr == 0 ? null : new IPivotFieldsJCW(comPtr, comPtrIsOwned);
  }

  public
  static
  IPivotFields getIPivotFieldsFromComPtr(int comPtr)
                                            throws ComJniException
  {
    return comPtr == 0 ? null : new IPivotFieldsJCW(comPtr);
  }

  public
  static
  IPivotFields getIPivotFieldsFromUnknown(IUnknown iUnk)
                                            throws ComJniException
  {
    return iUnk == null ? null : new IPivotFieldsJCW(iUnk);
  }

  public
  static
  IPivotFields convertComPtrToIPivotFields(int comPtr,
                                            boolean addRef)
                                            throws ComJniException
  {
    // Goes through the addRef constructor, which binds the pointer to IPivotFields.IID.
    return comPtr == 0 ? null : new IPivotFieldsJCW(comPtr, true, addRef);
  }

  protected IPivotFieldsJCW(int comPtr,
                            boolean comPtrIsOwned)
                            throws ComJniException
  {
    super(comPtr, comPtrIsOwned);
  }

  protected IPivotFieldsJCW(int comPtr)
   throws ComJniException
  {
    super(comPtr, IPivotFields.IID);
  }

  protected IPivotFieldsJCW(int comPtr,
                            Guid guid)
                            throws ComJniException
  {
    super(comPtr, guid);
  }

  protected IPivotFieldsJCW(IUnknown iUnk)
   throws ComJniException
  {
    super(iUnk, IPivotFields.IID);
  }

  protected IPivotFieldsJCW(IUnknown iUnk,
                            Guid guid)
                            throws ComJniException
  {
    super(iUnk, guid);
  }

  protected IPivotFieldsJCW(int comPtr,
                            boolean comPtrIsOwned,
                            boolean addRef)
                            throws ComJniException
  {
    super(comPtr, IPivotFields.IID, addRef);
  }

  protected IPivotFieldsJCW(int comPtr,
                            Guid guid,
                            boolean addRef)
                            throws ComJniException
  {
    super(comPtr, guid, addRef);
  }


   @Override
   public Application getApplication() throws ComJniException
   {
      Application cRetVal = (Application) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      // Member numbers here run from 28 to 48 in steps of 4; _NewEnum sits at 48 here but at 52 in
      // IPivotCachesJCW, so the numbers cannot be copied between wrappers.
      vtblCall(  28, var, IPivotFields.IID);

      cRetVal = Application.getApplicationFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public int getCreator() throws ComJniException
   {
      int cRetVal = 0;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, (short) 3, true);
      vtblCall(  32, var, IPivotFields.IID);
      cRetVal = var[  0].toInt();

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotTable getParent() throws ComJniException
   {
      PivotTable cRetVal = (PivotTable) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  36, var, IPivotFields.IID);

      // The parent result is wrapped as a PivotTable through PivotTableJCW rather than as a plain
      // IDispatch.
      cRetVal = (PivotTable) PivotTableJCW.getPivotTableFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public int getCount() throws ComJniException
   {
      int cRetVal = 0;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, (short) 3, true);
      vtblCall(  40, var, IPivotFields.IID);
      // getCount reads its int with getInt while getCreator uses toInt; both slots are created
      // with type code 3.
      cRetVal = var[  0].getInt();

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public IDispatch item(Variant cIndex) throws ComJniException
   {
      IDispatch cRetVal = (IDispatch) null;
      int nParCount = 2;
      Variant [] var = new Variant [nParCount];

      // createVTblVArg converts the index Variant into the argument slot, which sits ahead of the
      // result slot.
      var[  0] = createVTblVArg(cIndex);

      var[  1] = new Variant(cRetVal, true);
      vtblCall(  44, var, IPivotFields.IID);

         // The item comes back as a generic IDispatch wrapper, so callers get no field-specific
         // type from this method.
         cRetVal = IDispatchJCW.getIDispatchFromComPtr(var[  1].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public IUnknown _NewEnum() throws ComJniException
   {
      IUnknown cRetVal = (IUnknown) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  48, var, IPivotFields.IID);

      // The enumerator is returned as a bare IUnknown wrapper with comPtrIsOwned false.
      cRetVal = IUnknownJCW.getIUnknownFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }


}
