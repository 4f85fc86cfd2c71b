/*
 * Wraps a COM interface pointer for a browsing object: it reads and writes an int target and makes
 * two argument-less calls, next and previous. Factories and constructors work as in BordersJCW:
 * zero or null input gives null, otherwise the pointer and an interface ID go to IDispatchJCW.
 * Each method packs a Variant array, calls vtblCall with a fixed number and Browser.IID, reads
 * back any result and releases every Variant.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Browser;

public class BrowserJCW extends IDispatchJCW implements Browser,IDispatch {

  /**
   * The boolean is handed to the (int, boolean) constructor, which passes it unchanged to the
   * superclass.
   */
  public static Browser getBrowserFromComPtr(int comptr,boolean autorelease) throws ComJniException {
    if(comptr==0) {
      return null;
    }
    return new BrowserJCW(comptr,autorelease);
 }

  public static Browser getBrowserFromComPtr(int comptr) throws ComJniException {
    if(comptr==0) return null;
    return new BrowserJCW(comptr);
  }
  public static Browser getBrowserFromUnknown(IUnknown obj) throws ComJniException {
    if(obj==null){
      return null;
    }else{
      return new BrowserJCW(obj);
    }
  }

  /**
   * The literal true only selects the three-argument constructor, which gives the wrapper
   * Browser.IID and the caller's autorelease flag.
   */
  public static Browser convertComPtrToBrowser(int comptr,boolean autorelease) throws ComJniException {
    if(comptr==0) return null;
    return new BrowserJCW(comptr,true,autorelease);
  }

  protected BrowserJCW(int comptr,boolean dontconvert) throws ComJniException {
    super(comptr,dontconvert);
  }

  protected BrowserJCW(int comptr) throws ComJniException {
    super(comptr,Browser.IID);
  }

  protected BrowserJCW(int comptr,Guid iid) throws ComJniException {
    super(comptr,iid);
  }

  protected BrowserJCW(IUnknown jcwobj) throws ComJniException {
    super(jcwobj,Browser.IID);
  }

protected BrowserJCW(IUnknown jcwobj,Guid iid) throws ComJniException {
    super(jcwobj,iid);
  }

  /**
   * The dontconvert flag is not forwarded; it only separates this overload from (int, Guid,
   * boolean).
   */
  protected BrowserJCW(int comptr,boolean dontconvert,boolean autorelease) throws ComJniException {
    super(comptr,Browser.IID,autorelease);
  }

  protected BrowserJCW(int comptr,Guid iid,boolean autorelease) throws ComJniException {
    super(comptr,iid,autorelease);
  }

  /**
   * Numbering starts at 28 here too, with Application, Creator and Parent at 28, 32 and 36.
   */
  public Application getApplication() throws ComJniException {
    Application __retval=(Application)null;
    Variant _vbArgs[] = {
      new Variant(__retval,true),  // application
    };
    vtblCall(28,_vbArgs,Browser.IID);
    __retval=Application.getApplicationFromComPtr(_vbArgs[0].detachUnknownPtr(),false);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public int getCreator() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // creator
    };
    vtblCall(32,_vbArgs,Browser.IID);
    __retval=_vbArgs[0].getInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public IDispatch getParent() throws ComJniException {
    IDispatch __retval=(IDispatch)null;
    Variant _vbArgs[] = {
      new Variant(__retval,true),  // parent
    };
    vtblCall(36,_vbArgs,Browser.IID);
    __retval=IDispatchJCW.getIDispatchFromComPtr(_vbArgs[0].detachUnknownPtr(),false);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * The target is read by call 40 with toInt and written by call 44.
   */
  public int getTarget() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // browser target
    };
    vtblCall(40,_vbArgs,Browser.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setTarget(int browser) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)browser,(short)3,false),  // browser
    };
    vtblCall(44,_vbArgs,Browser.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Both moves pass an empty array, so the release loop does nothing; next uses 48 and previous
   * 52.
   */
  public void next() throws ComJniException {
    Variant _vbArgs[] = {
    };
    vtblCall(48,_vbArgs,Browser.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  public void previous() throws ComJniException {
    Variant _vbArgs[] = {
    };
    vtblCall(52,_vbArgs,Browser.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

}
