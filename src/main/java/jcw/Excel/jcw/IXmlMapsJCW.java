/*
 * Wraps a COM collection of XML maps for Java callers. It exposes the collection's application,
 * creator, parent, count and enumerator, lookup by index, and creation of new maps. Each method
 * packs its arguments and an out-slot into a Variant array and calls the inherited vtblCall with
 * an index and IXmlMaps.IID. It then pulls the result out and releases every Variant. Map results
 * are detached and wrapped through XmlMapJCW, while the static factories yield null for a zero
 * pointer or null IUnknown.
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
import jcw.Excel.IXmlMaps;
import jcw.Excel.XmlMap;

/**
 * Constructors are protected and mirror those of IXmlMapJCW, binding to IXmlMaps.IID where an
 * interface id is implied.
 */
public class IXmlMapsJCW extends IDispatchJCW implements IXmlMaps, IDispatch
{
  static public IXmlMaps getIXmlMapsFromComPtr(int comPtr, boolean needRef)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IXmlMapsJCW(comPtr, needRef);
  }
  
  static public IXmlMaps getIXmlMapsFromComPtr(int comPtr)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IXmlMapsJCW(comPtr);
  }
  
  static public IXmlMaps getIXmlMapsFromUnknown(IUnknown unknown)
    throws ComJniException
  {
    return unknown == null ? null : new IXmlMapsJCW(unknown);
  }
  
  static public IXmlMaps convertComPtrToIXmlMaps(int comPtr, boolean doAddRef)
    throws ComJniException
  {
    // The constant true only picks the three-argument constructor that pairs IXmlMaps.IID with
    // doAddRef.
    return comPtr == 0 ? null : new IXmlMapsJCW(comPtr, true, doAddRef);
  }
  
  protected IXmlMapsJCW(int comPtr, boolean addRef)
    throws ComJniException
  {
    super(comPtr, addRef);
  }
  
  protected IXmlMapsJCW(int comPtr)
    throws ComJniException
  {
    super(comPtr, IXmlMaps.IID);
  }
  
  protected IXmlMapsJCW(int comPtr, Guid guid)
    throws ComJniException
  {
    super(comPtr, guid);
  }
  
  protected IXmlMapsJCW(IUnknown obj)
    throws ComJniException
  {
    super(obj, IXmlMaps.IID);
  }
  
  protected IXmlMapsJCW(IUnknown obj, Guid guid)
    throws ComJniException
  {
    super(obj, guid);
  }
  
  /**
   * unusedParam is never read; the overload exists in this class only as the target of
   * convertComPtrToIXmlMaps.
   */
  protected IXmlMapsJCW(int comPtr, boolean unusedParam, boolean addRef)
    throws ComJniException
  {
    super(comPtr, IXmlMaps.IID, addRef);
  }
  
  protected IXmlMapsJCW(int comPtr, Guid guid, boolean addRef)
    throws ComJniException
  {
    super(comPtr, guid, addRef);
  }
  
  @Override
  public Application getApplication()
    throws ComJniException
  {
    Application retval = (Application)null;
    Variant[] vargs = { new Variant(retval, true) };
    vtblCall(28, vargs, IXmlMaps.IID);
    Application resObj = Application.getApplicationFromComPtr(vargs[0]
      .detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int getCreator()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(0, (short)3, true) };
    vtblCall(32, vargs, IXmlMaps.IID);
    int resObj = vargs[0].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public IDispatch getParent()
    throws ComJniException
  {
    IDispatch retval = (IDispatch)null;
    Variant[] vargs = { new Variant(retval, true) };
    vtblCall(36, vargs, IXmlMaps.IID);
    IDispatch resObj = IDispatchJCW.getIDispatchFromComPtr(vargs[0]
      .detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public XmlMap add(String schemaName)
    throws ComJniException
  {
    // The optional schema location is sent as a no-parameter placeholder, so both add overloads
    // call index 40 with three Variants and get the new map back in slot 2.
    Variant schemaLocation = Variant.createNoParam();
    XmlMap retval = (XmlMap)null;
    Variant[] vargs = { new Variant(schemaName, (short)8, false), createVTblVArg(schemaLocation), new Variant(retval, true) };
    vtblCall(40, vargs, IXmlMaps.IID);
    // The returned pointer is detached before release and wrapped without an extra reference. A
    // zero pointer makes the factory return null.
    XmlMap resObj = XmlMapJCW.getXmlMapFromComPtr(vargs[2].detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public XmlMap add(String schemaName, Variant schemaLocation)
    throws ComJniException
  {
    XmlMap retval = (XmlMap)null;
    // Same call as the one-argument add, except the caller's schemaLocation is passed through
    // createVTblVArg.
    Variant[] vargs = { new Variant(schemaName, (short)8, false), createVTblVArg(schemaLocation), new Variant(retval, true) };
    vtblCall(40, vargs, IXmlMaps.IID);
    XmlMap resObj = XmlMapJCW.getXmlMapFromComPtr(vargs[2].detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public XmlMap get_Default(Variant index)
    throws ComJniException
  {
    XmlMap retval = (XmlMap)null;
    // The caller's index Variant is converted with createVTblVArg and the map comes back in slot
    // 1. get_Default and getItem differ only in the index they call, 44 versus 48.
    Variant[] vargs = { createVTblVArg(index), new Variant(retval, true) };
    vtblCall(44, vargs, IXmlMaps.IID);
    XmlMap resObj = XmlMapJCW.getXmlMapFromComPtr(vargs[1].detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public XmlMap getItem(Variant index)
    throws ComJniException
  {
    XmlMap retval = (XmlMap)null;
    Variant[] vargs = { createVTblVArg(index), new Variant(retval, true) };
    vtblCall(48, vargs, IXmlMaps.IID);
    XmlMap resObj = XmlMapJCW.getXmlMapFromComPtr(vargs[1].detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int getCount()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(0, (short)3, true) };
    vtblCall(52, vargs, IXmlMaps.IID);
    // The count is read with getInt, where the int getters in this document otherwise use toInt.
    int resObj = vargs[0].getInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public IUnknown get_NewEnum()
    throws ComJniException
  {
    IUnknown retval = (IUnknown)null;
    Variant[] vargs = { new Variant(retval, true) };
    vtblCall(56, vargs, IXmlMaps.IID);
    // The enumerator pointer is detached and wrapped through IUnknownJCW as a plain IUnknown, with
    // no interface id checked here.
    IUnknown resObj = IUnknownJCW.getIUnknownFromComPtr(vargs[0]
      .detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
}
