/*
 * Wraps a COM TabStops collection pointer as a Java TabStops, using the same set of factories and
 * constructors as the single tab stop wrapper. Each method calls one vtable slot of TabStops.IID
 * through vtblCall and passes its arguments plus a trailing out slot in a Variant array. Results
 * are read back from that array, and every Variant is then released. Methods that yield a tab stop
 * (item, add, before, after) pass the detached pointer to TabStopJCW.getTabStopFromComPtr with
 * doAddRef false, so a zero pointer comes back as null. Optional arguments are passed in
 * one-element Variant arrays and written back after the call.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.TabStop;
import jcw.Word.TabStops;

public class TabStopsJCW extends IDispatchJCW implements TabStops, IDispatch

{

  /**
   * A zero pointer gives null. This path uses the two-argument constructor, which passes no IID to
   * the superclass.
   */
  public static TabStops getTabStopsFromComPtr(int comPtr, boolean doAddRef) 
           throws ComJniException {
    
    return (comPtr == 0) ? null : new TabStopsJCW(comPtr, doAddRef);
  }
  
  public static TabStops getTabStopsFromComPtr(int comPtr) 
          throws ComJniException {
    return (comPtr == 0) ? null : new TabStopsJCW(comPtr);
  }

  public static TabStops getTabStopsFromUnknown(IUnknown unknown) 
           throws ComJniException {
    return (unknown == null) ? null :
                  new TabStopsJCW(unknown);
  }    

  /**
   * Goes through the three-argument constructor, so the wrapper is bound to TabStops.IID and
   * doAddRef is forwarded.
   */
  public static TabStops convertComPtrToTabStops(int comPtr, boolean doAddRef) 
                 throws ComJniException {
    
    return (comPtr == 0) ? null : new TabStopsJCW(comPtr, true, doAddRef);
  } 

  protected TabStopsJCW(int ptr, boolean baseAddRef) throws ComJniException
  {
    super(ptr, baseAddRef);
  }

  protected TabStopsJCW(int ptr) throws ComJniException
  {
    super(ptr, TabStops.IID);
  }
    
  protected TabStopsJCW(int ptr, Guid iid) throws ComJniException
  {
    super(ptr, iid);
  }

  protected TabStopsJCW(IUnknown ptr) throws ComJniException
  {
    super(ptr, TabStops.IID);
  }
    
  protected TabStopsJCW(IUnknown ptr, Guid iid) throws ComJniException
  {
    super(ptr, iid);
  }

  /**
   * baseAddRef only selects this overload. The superclass receives TabStops.IID and doAddRef.
   */
  protected TabStopsJCW(int ptr, boolean baseAddRef, boolean doAddRef) 
            throws ComJniException
  {
    super(ptr, TabStops.IID, doAddRef);
  }

  protected TabStopsJCW(int ptr, Guid iid, boolean doAddRef) 
            throws ComJniException
  {
    super(ptr, iid, doAddRef);
  }
  

  public IUnknown get_NewEnum() throws ComJniException
  {   
    // Slots in this class step by 4 from 28 to 64, following the order of the methods.
    final int index = 28;

    IUnknown ret;
    {
      IUnknown ret_Unknown = (IUnknown)null;
      
      Variant v[] = {new Variant(ret_Unknown, true)};
      vtblCall(index, v, TabStops.IID);
      // The enumerator comes back as a plain IUnknown wrapper, not a typed one, and a zero pointer
      // yields null.
      ret = (IUnknown)com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(v[0].detachUnknownPtr(), false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public int getCount() throws ComJniException
  {   
    final int index = 32;

    int ret;
    {
      int ret_long = 0;
      
      Variant v[] = {new Variant(ret_long, (short)3, true)};
      vtblCall(index, v, TabStops.IID);
      ret = v[0].getInt();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public Application getApplication() throws ComJniException
  {   
    final int index = 36;

    Application ret;
    {
      Application ret_Application = (Application)null;
      
      Variant v[] = {new Variant(ret_Application, true)};
      vtblCall(index, v, TabStops.IID);
      ret = Application.getApplicationFromComPtr(v[0].detachUnknownPtr(), 
                                          false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public int getCreator() throws ComJniException
  {   
    final int index = 40;

    int ret;
    {
      int ret_long = 0;
      
      Variant v[] = {new Variant(ret_long, (short)3, true)};
      vtblCall(index, v, TabStops.IID);
      ret = v[0].getInt();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public IDispatch getParent() throws ComJniException
  {   
    final int index = 44;

    IDispatch ret;
    {
      IDispatch ret_IDispatch = null;
      
      Variant v[] = {new Variant(ret_IDispatch, true)};
      vtblCall(index, v, TabStops.IID);
      ret = (IDispatch)com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public TabStop item(Variant[] index) throws ComJniException
  {   
    // The slot constant is named vtblIndex because the parameter already uses the name index.
    final int vtblIndex = 48;

    TabStop ret;
    {
      TabStop ret_ObjTabStop = (TabStop)null;
      
      // A null array sends an empty Variant with type code 12 in place of an argument. Otherwise
      // only index[0] is sent, and any further elements are ignored.
      Variant v[] = {
                    (index == null) 
                    ? new Variant((NativeMemory)null, 
                                 (short)12)
                    : new Variant(index[0], true), 
                    new Variant(ret_ObjTabStop, true)};
      vtblCall(vtblIndex, v, TabStops.IID);
      // index[0] is overwritten with whatever the call left in v[0], so the caller's array works
      // as an in-out argument. With a null array nothing is written.
      if (index != null) index[0]=v[0].getVariant();
      // The tab stop sits in v[1], the slot right after the index argument.
      ret = (TabStop)TabStopJCW.getTabStopFromComPtr(v[1].detachUnknownPtr(), 
                                          false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  // Position is single
  public TabStop add(float position) throws ComJniException
  {
    // All three add overloads call slot 52 with four slots: position, alignment, leader and the
    // result. Arguments an overload does not take are filled with Variant.createNoParam(), so
    // add(36f) sends {36f, no-param, no-param, out}.
    final int index = 52;

    TabStop ret;
    {
      TabStop ret_ObjTabStop = (TabStop)null;
      
      Variant v[] = {
                    new Variant(position, false), 
                    new Variant(Variant.createNoParam(), true), 
                    new Variant(Variant.createNoParam(), true), 
                    new Variant(ret_ObjTabStop, true)};
      vtblCall(index, v, TabStops.IID);
      // The result is always read from v[3], whichever optional arguments were given.
      ret = (TabStop)TabStopJCW.getTabStopFromComPtr(v[3].detachUnknownPtr(), 
                                          false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public TabStop add(float position, Variant[] Alignment) throws ComJniException
  {
    final int index = 52;

    TabStop ret;
    {
      TabStop ret_ObjTabStop = (TabStop)null;
      
      // A null Alignment array sends an empty Variant with type code 12 rather than the no-param
      // marker that the one-argument overload uses.
      Variant v[] = {
                    new Variant(position, false), 
                    (Alignment == null) 
                    ? new Variant((NativeMemory)null, 
                                 (short)12)
                    : new Variant(Alignment[0], true), 
                    new Variant(Variant.createNoParam(), true), 
                    new Variant(ret_ObjTabStop, true)};
      vtblCall(index, v, TabStops.IID);
      // Alignment[0] is replaced by the value left in v[1] after the call.
      if (Alignment != null) Alignment[0]=v[1].getVariant();
      ret = (TabStop)TabStopJCW.getTabStopFromComPtr(v[3].detachUnknownPtr(), 
                                          false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public TabStop add(float position, Variant[] Alignment, Variant Leader[]) throws ComJniException
  {   
    final int index = 52;

    TabStop ret;
    {
      TabStop ret_ObjTabStop = (TabStop)null;
      
      Variant v[] = {
                    new Variant(position, false), 
                    (Alignment == null) 
                    ? new Variant((NativeMemory)null, 
                                 (short)12)
                    : new Variant(Alignment[0], true), 
                    (Leader == null) 
                    ? new Variant((NativeMemory)null, 
                                 (short)12)
                    : new Variant(Leader[0], true), 
                    new Variant(ret_ObjTabStop, true)};
      vtblCall(index, v, TabStops.IID);
      if (Alignment != null) Alignment[0]=v[1].getVariant();
      // Leader[0] is refreshed from v[2] in the same way. Each array is written back on its own,
      // so one may be null while the other is not.
      if (Leader != null) Leader[0]=v[2].getVariant();
      ret = (TabStop)TabStopJCW.getTabStopFromComPtr(v[3].detachUnknownPtr(), 
                                          false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public void clearAll() throws ComJniException
  {   
    final int index = 56;

    // The array is empty, so nothing is sent and the release loop does nothing.
    Variant v[] = {};
    vtblCall(index, v, TabStops.IID);
    for (int i = 0; i < v.length; v[i++].release());
  }

  public TabStop before(float position) throws ComJniException
  {   
    final int index = 60;

    TabStop ret;
    {
      TabStop ret_ObjTabStop = (TabStop)null;
      
      // before and after both send the position in and read the found tab stop from v[1]. They
      // differ only in slot, 60 versus 64.
      Variant v[] = {
                    new Variant(position, false), 
                    new Variant(ret_ObjTabStop, true)};
      vtblCall(index, v, TabStops.IID);
      ret = (TabStop)TabStopJCW.getTabStopFromComPtr(v[1].detachUnknownPtr(), false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public TabStop after(float position) throws ComJniException
  {   
    final int index = 64;

    TabStop ret;
    {
      TabStop ret_ObjTabStop = (TabStop)null;
      
      Variant v[] = {
                    new Variant(position, false), 
                    new Variant(ret_ObjTabStop, true)};
      vtblCall(index, v, TabStops.IID);
      ret = (TabStop)TabStopJCW.getTabStopFromComPtr(v[1].detachUnknownPtr(), false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

}
