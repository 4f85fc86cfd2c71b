/*
 * Wraps a COM interface for a single pivot cell and exposes its properties as Java getters on top
 * of IDispatchJCW, which holds the interface pointer. Static factories return null for a zero
 * pointer or a null IUnknown. Otherwise they build a wrapper bound to IPivotCell.IID or a given
 * Guid. Every getter takes no arguments and uses a one-element Variant array. vtblCall fills that
 * slot, the getter converts it into an int, a String or a wrapper from a sibling JCW class, and
 * then it releases the Variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IPivotCell;
import jcw.Excel.PivotField;
import jcw.Excel.PivotItem;
import jcw.Excel.PivotItemList;
import jcw.Excel.PivotTable;
import jcw.Excel.Range;

public class IPivotCellJCW extends IDispatchJCW implements IPivotCell, IDispatch {

  public
  static
  IPivotCell getIPivotCellFromComPtr(int comPtr,
                                            boolean comPtrIsOwned)
                                            throws ComJniException
  {
    // Zero gives null; any other pointer is wrapped with comPtrIsOwned passed on unchanged, so
    // ownership stays as the caller states it.
    return comPtr == 0 ? null : new IPivotCellJCW(comPtr, comPtrIsOwned);
  }

  public
  static
  IPivotCell getIPivotCellFromComPtr(int comPtr)
                                            throws ComJniException
  {
    return comPtr == 0 ? null : new IPivotCellJCW(comPtr);
  }

  public
  static
  IPivotCell getIPivotCellFromUnknown(IUnknown iUnk)
                                            throws ComJniException
  {
    // A null IUnknown gives null; otherwise the wrapper is built from it against IPivotCell.IID.
    return iUnk == null ? null : new IPivotCellJCW(iUnk);
  }

  public
  static
  IPivotCell convertComPtrToIPivotCell(int comPtr,
                                            boolean addRef)
                                            throws ComJniException
  {
    // Routes through the constructor that takes addRef, passing true as the ownership flag.
    return comPtr == 0 ? null : new IPivotCellJCW(comPtr, true, addRef);
  }

  protected IPivotCellJCW(int comPtr,
                            boolean comPtrIsOwned)
                            throws ComJniException
  {
    super(comPtr, comPtrIsOwned);
  }

  protected IPivotCellJCW(int comPtr)
   throws ComJniException
  {
    super(comPtr, IPivotCell.IID);
  }

  protected IPivotCellJCW(int comPtr,
                            Guid guid)
                            throws ComJniException
  {
    super(comPtr, guid);
  }

  protected IPivotCellJCW(IUnknown iUnk)
   throws ComJniException
  {
    super(iUnk, IPivotCell.IID);
  }

  protected IPivotCellJCW(IUnknown iUnk,
                            Guid guid)
                            throws ComJniException
  {
    super(iUnk, guid);
  }

  protected IPivotCellJCW(int comPtr,
                            boolean comPtrIsOwned,
                            boolean addRef)
                            throws ComJniException
  {
    super(comPtr, IPivotCell.IID, addRef);
  }

  protected IPivotCellJCW(int comPtr,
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
      // vtblCall numbers rise by 4 per getter in declaration order, from 28 here to 76 in
      // getCustomSubtotalFunction; a getter that is added or moved must keep the number of the
      // member it reads.
      vtblCall(  28, var, IPivotCell.IID);

      // The result is read out of var[0] before the release loop and wrapped with comPtrIsOwned
      // false.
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
      vtblCall(  32, var, IPivotCell.IID);
      cRetVal = var[  0].toInt();

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public IDispatch getParent() throws ComJniException
   {
      IDispatch cRetVal = (IDispatch) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  36, var, IPivotCell.IID);

         cRetVal = IDispatchJCW.getIDispatchFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public int getPivotCellType() throws ComJniException
   {
      int cRetVal = 0;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, (short) 3, true);
      // Like getCreator and getCustomSubtotalFunction, this reads an int result slot created with
      // type code 3 and converted by toInt.
      vtblCall(  40, var, IPivotCell.IID);
      cRetVal = var[  0].toInt();

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotTable getPivotTable() throws ComJniException
   {
      PivotTable cRetVal = (PivotTable) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  44, var, IPivotCell.IID);

      // Wrapped by PivotTableJCW's factory with comPtrIsOwned false, as is every interface result
      // in this class.
      cRetVal = (PivotTable) PivotTableJCW.getPivotTableFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotField getDataField() throws ComJniException
   {
      PivotField cRetVal = (PivotField) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      // getDataField and getPivotField both return PivotField wrappers built the same way; only
      // the member number differs, 48 here and 52 in getPivotField.
      vtblCall(  48, var, IPivotCell.IID);

      cRetVal = (PivotField) PivotFieldJCW.getPivotFieldFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotField getPivotField() throws ComJniException
   {
      PivotField cRetVal = (PivotField) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  52, var, IPivotCell.IID);

      cRetVal = (PivotField) PivotFieldJCW.getPivotFieldFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotItem getPivotItem() throws ComJniException
   {
      PivotItem cRetVal = (PivotItem) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  56, var, IPivotCell.IID);

      cRetVal = (PivotItem) PivotItemJCW.getPivotItemFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotItemList getRowItems() throws ComJniException
   {
      PivotItemList cRetVal = (PivotItemList) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      // getRowItems and getColumnItems share the PivotItemList conversion and differ only in
      // member number, 60 and 64.
      vtblCall(  60, var, IPivotCell.IID);

      cRetVal = (PivotItemList) PivotItemListJCW.getPivotItemListFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotItemList getColumnItems() throws ComJniException
   {
      PivotItemList cRetVal = (PivotItemList) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  64, var, IPivotCell.IID);

      cRetVal = (PivotItemList) PivotItemListJCW.getPivotItemListFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public Range getRange() throws ComJniException
   {
      Range cRetVal = (Range) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  68, var, IPivotCell.IID);

      // The Range wrapper comes from RangeJCW, using the same detach-and-wrap step as the other
      // interface results.
      cRetVal = (Range) RangeJCW.getRangeFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public String getDummy18() throws ComJniException
   {
      String cRetVal = (String) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      // Type code 8 sets up this result slot for a String, unlike the type code 3 used by the int
      // getters.
      var[  0] = new Variant(cRetVal, (short) 8, true);
      vtblCall(  72, var, IPivotCell.IID);
      // The String is read with getString before the release loop, so only the returned Java
      // String remains after the Variant is released.
      cRetVal = var[  0].getString();

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public int getCustomSubtotalFunction() throws ComJniException
   {
      int cRetVal = 0;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, (short) 3, true);
      // This is the last getter in the class, at member number 76, and its int is read with toInt
      // like the other int getters here.
      vtblCall(  76, var, IPivotCell.IID);
      cRetVal = var[  0].toInt();

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }


}
