/*
 * Wraps a COM TableOfAuthoritiesCategory pointer as a Java object, with the same factory and
 * constructor pattern as the tab stop wrappers. Each accessor calls one vtable slot of
 * TableOfAuthoritiesCategory.IID through vtblCall. It packs an in value or an out slot into a
 * Variant array, reads the result back after the call and releases every Variant. Slots run from
 * 28 to 48 in steps of 4, in the order the methods appear. The object getters detach the returned
 * pointer and wrap it with doAddRef false, so a zero pointer becomes null.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.TableOfAuthoritiesCategory;

public class TableOfAuthoritiesCategoryJCW extends IDispatchJCW implements TableOfAuthoritiesCategory, IDispatch

{

  /**
   * A zero pointer gives null. The two-argument constructor it uses passes no IID to the
   * superclass.
   */
  public static TableOfAuthoritiesCategory getTableOfAuthoritiesCategoryFromComPtr(int comPtr, boolean doAddRef) 
           throws ComJniException {
    
    return (comPtr == 0) ? null : new TableOfAuthoritiesCategoryJCW(comPtr, doAddRef);
  }
  
  public static TableOfAuthoritiesCategory getTableOfAuthoritiesCategoryFromComPtr(int comPtr) 
          throws ComJniException {
    return (comPtr == 0) ? null : new TableOfAuthoritiesCategoryJCW(comPtr);
  }

  public static TableOfAuthoritiesCategory getTableOfAuthoritiesCategoryFromUnknown(IUnknown unknown) 
           throws ComJniException {
    return (unknown == null) ? null :
                  new TableOfAuthoritiesCategoryJCW(unknown);
  }    

  /**
   * Uses the three-argument constructor, so the wrapper is bound to TableOfAuthoritiesCategory.IID
   * and doAddRef is forwarded.
   */
  public static TableOfAuthoritiesCategory convertComPtrToTableOfAuthoritiesCategory(int comPtr, boolean doAddRef) 
                 throws ComJniException {
    
    return (comPtr == 0) ? null : new TableOfAuthoritiesCategoryJCW(comPtr, true, doAddRef);
  } 

  protected TableOfAuthoritiesCategoryJCW(int ptr, boolean baseAddRef) throws ComJniException
  {
    super(ptr, baseAddRef);
  }

  protected TableOfAuthoritiesCategoryJCW(int ptr) throws ComJniException
  {
    super(ptr, TableOfAuthoritiesCategory.IID);
  }
    
  protected TableOfAuthoritiesCategoryJCW(int ptr, Guid iid) throws ComJniException
  {
    super(ptr, iid);
  }

  protected TableOfAuthoritiesCategoryJCW(IUnknown ptr) throws ComJniException
  {
    super(ptr, TableOfAuthoritiesCategory.IID);
  }
    
  protected TableOfAuthoritiesCategoryJCW(IUnknown ptr, Guid iid) throws ComJniException
  {
    super(ptr, iid);
  }

  /**
   * baseAddRef is not passed on. It only selects this overload, while the IID and doAddRef reach
   * the superclass.
   */
  protected TableOfAuthoritiesCategoryJCW(int ptr, boolean baseAddRef, boolean doAddRef) 
            throws ComJniException
  {
    super(ptr, TableOfAuthoritiesCategory.IID, doAddRef);
  }

  protected TableOfAuthoritiesCategoryJCW(int ptr, Guid iid, boolean doAddRef) 
            throws ComJniException
  {
    super(ptr, iid, doAddRef);
  }
  

  public Application getApplication() throws ComJniException
  {   
    final int index = 28;

    Application ret;
    {
      Application ret_Application = (Application)null;
      
      Variant v[] = {new Variant(ret_Application, true)};
      vtblCall(index, v, TableOfAuthoritiesCategory.IID);
      // The application pointer is detached before the release loop and wrapped with doAddRef
      // false.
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
      
      Variant v[] = {new Variant(ret_long, (short)3, true)};
      vtblCall(index, v, TableOfAuthoritiesCategory.IID);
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
      vtblCall(index, v, TableOfAuthoritiesCategory.IID);
      // The parent is wrapped only as a generic IDispatch, because no typed wrapper is chosen
      // here.
      ret = (IDispatch)com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public String getName() throws ComJniException
  {   
    final int index = 40;

    String ret;
    {
      String ret_String = (String)null;
      
      // The name comes back in v[0] through an out slot with type code 8, and setName sends the
      // same code in an in slot.
      Variant v[] = {new Variant(ret_String, (short)8, true)};
      vtblCall(index, v, TableOfAuthoritiesCategory.IID);
      ret = v[0].getString();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

  public void setName(String p0) throws ComJniException
  {   
    final int index = 44;

    // The new name is sent as given. Nothing is read back from the call.
    Variant v[] = {new Variant(p0, (short)8, false)};
    vtblCall(index, v, TableOfAuthoritiesCategory.IID);
    for (int i = 0; i < v.length; v[i++].release());
  }

  public int getIndex() throws ComJniException
  {   
    // The local named index holds the slot number, not the value being fetched. The category's own
    // index is the int read from v[0].
    final int index = 48;

    int ret;
    {
      int ret_long = 0;
      
      Variant v[] = {new Variant(ret_long, (short)3, true)};
      vtblCall(index, v, TableOfAuthoritiesCategory.IID);
      ret = v[0].getInt();
      for (int i = 0; i < v.length; v[i++].release());
    }
    return ret;
  }

}
