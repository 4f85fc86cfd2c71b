/*
 * Wraps a COM TabStop interface pointer as a Java TabStop. Static factories turn a raw pointer or
 * an IUnknown into a wrapper, returning null for a zero pointer or a null unknown. Each accessor
 * calls one vtable slot of TabStop.IID through the inherited vtblCall. The call's arguments and an
 * out slot go in a Variant array, the result is read back from that array after the call, and then
 * every Variant is released. Object results such as the application, the parent and the next or
 * previous stop are detached from their Variant and rewrapped with doAddRef false, so a zero
 * pointer comes back as null.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.TabStop;

public class TabStopJCW extends IDispatchJCW implements TabStop, IDispatch

{

  /**
   * A zero pointer gives null. Otherwise the pointer goes to the two-argument constructor, which
   * hands doAddRef to the superclass without an IID.
   */
  public static TabStop getTabStopFromComPtr(int comPtr, boolean doAddRef) 
           throws ComJniException {
    
    return (comPtr == 0) ? null : new TabStopJCW(comPtr, doAddRef);
  }
  
  /**
   * A zero pointer gives null. Otherwise the one-argument constructor binds the wrapper to
   * TabStop.IID.
   */
  public static TabStop getTabStopFromComPtr(int comPtr) 
          throws ComJniException {
    return (comPtr == 0) ? null : new TabStopJCW(comPtr);
  }

  /**
   * A null IUnknown gives null rather than a wrapper around nothing.
   */
  public static TabStop getTabStopFromUnknown(IUnknown unknown) 
           throws ComJniException {
    return (unknown == null) ? null :
                  new TabStopJCW(unknown);
  }    

  /**
   * Unlike getTabStopFromComPtr(int, boolean), this goes through the three-argument constructor,
   * so the wrapper gets TabStop.IID and doAddRef is forwarded with it.
   */
  public static TabStop convertComPtrToTabStop(int comPtr, boolean doAddRef) 
                 throws ComJniException {
    
    return (comPtr == 0) ? null : new TabStopJCW(comPtr, true, doAddRef);
  } 

  protected TabStopJCW(int ptr, boolean baseAddRef) throws ComJniException
  {
    super(ptr, baseAddRef);
  }

  protected TabStopJCW(int ptr) throws ComJniException
  {
    super(ptr, TabStop.IID);
  }
    
  protected TabStopJCW(int ptr, Guid iid) throws ComJniException
  {
    super(ptr, iid);
  }

  protected TabStopJCW(IUnknown ptr) throws ComJniException
  {
    super(ptr, TabStop.IID);
  }
    
  protected TabStopJCW(IUnknown ptr, Guid iid) throws ComJniException
  {
    super(ptr, iid);
  }

  /**
   * baseAddRef is not passed on. It only tells this overload apart from the (int, boolean) one,
   * and TabStop.IID and doAddRef reach the superclass.
   */
  protected TabStopJCW(int ptr, boolean baseAddRef, boolean doAddRef) 
            throws ComJniException
  {
    super(ptr, TabStop.IID, doAddRef);
  }

  protected TabStopJCW(int ptr, Guid iid, boolean doAddRef) 
            throws ComJniException
  {
    super(ptr, iid, doAddRef);
  }
  

  public Application getApplication() throws ComJniException
  {   
    // Slot numbers in this class rise by 4 per method, from 28 up to 76, in the order the methods
    // appear. Changing a value makes the call reach a different member of the interface.
    final int index = 28;

    Application ret;
    {
      Application ret_Application = (Application)null;
      
      Variant v[] = {new Variant(ret_Application, true)};
      vtblCall(index, v, TabStop.IID);
      // The pointer is detached from the Variant before the release loop runs, then wrapped with
      // doAddRef false. A zero pointer becomes null through the factory.
      ret = Application.getApplicationFromComPtr(v[0].detachUnknownPtr(), 
                                          false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public int getCreator() throws ComJniException
  {   
    final int index = 32;

    int ret;
    {
      int ret_long = 0;
      
      // The single out slot carries the result and is read back from v[0] after the call.
      Variant v[] = {new Variant(ret_long, (short)3, true)};
      vtblCall(index, v, TabStop.IID);
      ret = v[0].getInt();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public IDispatch getParent() throws ComJniException
  {   
    final int index = 36;

    IDispatch ret;
    {
      IDispatch ret_IDispatch = null;
      
      Variant v[] = {new Variant(ret_IDispatch, true)};
      vtblCall(index, v, TabStop.IID);
      ret = (IDispatch)com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public int getAlignment() throws ComJniException
  {   
    final int index = 40;

    int ret;
    {
      int ret_long = 0;
      
      Variant v[] = {new Variant(ret_long, (short)3, true)};
      vtblCall(index, v, TabStop.IID);
      ret = v[0].toInt();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public void setAlignment(int p0) throws ComJniException
  {   
    final int index = 44;

    // Setters send the value in one in slot and read nothing back.
    Variant v[] = {new Variant(p0, (short)3, false)};
    vtblCall(index, v, TabStop.IID);
    for (int i = 0; i < v.length; v[i++].release());
  }

  public int getLeader() throws ComJniException
  {   
    final int index = 48;

    int ret;
    {
      int ret_long = 0;
      
      Variant v[] = {new Variant(ret_long, (short)3, true)};
      vtblCall(index, v, TabStop.IID);
      ret = v[0].toInt();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public void setLeader(int p0) throws ComJniException
  {   
    final int index = 52;

    Variant v[] = {new Variant(p0, (short)3, false)};
    vtblCall(index, v, TabStop.IID);
    for (int i = 0; i < v.length; v[i++].release());
  }

  public float getPosition() throws ComJniException
  {   
    final int index = 56;

    float ret;
    {
      float ret_float = 0;
      
      Variant v[] = {new Variant(ret_float, true)};
      vtblCall(index, v, TabStop.IID);
      ret = v[0].getFloat();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public void setPosition(float p0) throws ComJniException
  {   
    final int index = 60;

    Variant v[] = {new Variant(p0, false)};
    vtblCall(index, v, TabStop.IID);
    for (int i = 0; i < v.length; v[i++].release());
  }

  public boolean getCustomTab() throws ComJniException
  {   
    final int index = 64;

    boolean ret;
    {
      boolean ret_boolean = false;
      
      Variant v[] = {new Variant(ret_boolean, true)};
      vtblCall(index, v, TabStop.IID);
      ret = v[0].getBoolean();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public TabStop getNext() throws ComJniException
  {   
    final int index = 68;

    TabStop ret;
    {
      TabStop ret_ObjTabStop = (TabStop)null;
      
      Variant v[] = {new Variant(ret_ObjTabStop, true)};
      vtblCall(index, v, TabStop.IID);
      // This reuses this class's own factory with doAddRef false, so the neighbouring stop gets a
      // fresh wrapper, and a zero pointer from the call becomes null.
      ret = (TabStop)TabStopJCW.getTabStopFromComPtr(v[0].detachUnknownPtr(), 
                                          false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public TabStop getPrevious() throws ComJniException
  {   
    final int index = 72;

    TabStop ret;
    {
      TabStop ret_ObjTabStop = (TabStop)null;
      
      Variant v[] = {new Variant(ret_ObjTabStop, true)};
      vtblCall(index, v, TabStop.IID);
      ret = (TabStop)TabStopJCW.getTabStopFromComPtr(v[0].detachUnknownPtr(), 
                                          false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public void clear() throws ComJniException
  {   
    final int index = 76;

    // The call takes no arguments and returns nothing, so the array is empty and the release loop
    // does nothing.
    Variant v[] = {};
    vtblCall(index, v, TabStop.IID);
    for (int i = 0; i < v.length; v[i++].release());
  }

}
