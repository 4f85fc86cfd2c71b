package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Hyperlink;
import jcw.Excel.Hyperlinks;

/**
 * Implementation of Hyperlinks interface.
 **/
public class HyperlinksJCW extends IDispatchJCW
implements Hyperlinks, IDispatch
{

  /**
   * Returns the Hyperlinks instance for given COM interface pointer,
   * or null if the pointer is 0.
   **/
  public static Hyperlinks getHyperlinksFromComPtr(int comPtr) throws ComJniException
  {
    // A zero pointer maps to null instead of a proxy, so callers test for absence without catching
    // an exception.
    if (comPtr == 0)
      return null;
    else
     return new HyperlinksJCW(comPtr);
  }

  /**
   * Returns a Hyperlinks instance for given unknown pointer
   **/
  public static Hyperlinks getHyperlinksFromUnknown(IUnknown src) throws ComJniException
  {
    // A null source yields null, matching the zero-pointer rule of the other factories.
    if ( src == null )
      return null;
    else
      return new HyperlinksJCW(src);
  }

  /**
   * Returns the Hyperlinks instance for given COM interface pointer,
   * or null if the pointer is 0.
   **/
  public static Hyperlinks getHyperlinksFromComPtr(int comPtr, boolean checkComPtr) throws ComJniException
  {
    if (comPtr == 0)
      return null;
    else
     return new HyperlinksJCW(comPtr, checkComPtr);
  }

   /**
   * Returns the Hyperlinks instance for given COM interface pointer,
   * or null if the pointer is 0.
   * @param addRef  If true, this routine will AddRef this pointer.
   **/
  public static Hyperlinks convertComPtrToHyperlinks(int comPtr, boolean addRef) throws ComJniException
  {
    // addRef goes in as the constructor's third argument, which that constructor hands to the
    // superclass together with the dispatch interface id.
    if (comPtr == 0)
      return  null;
    else
     return new HyperlinksJCW(comPtr, true, addRef);
  }

  /**
   *  Create java proxy to COM interface.
   **/
  protected HyperlinksJCW (int comPtr, boolean checkComPtr) throws ComJniException
  {
    super(comPtr, checkComPtr);
  }

  protected HyperlinksJCW(int comPtr) throws ComJniException
  {
    // Binds the proxy to the plain dispatch interface; every member below goes through late-bound
    // invoke with a numeric id rather than a vtable slot.
    super(comPtr, IDispatch.IID);
  }

   protected HyperlinksJCW(IUnknown src) throws ComJniException
  {
    super(src,IDispatch.IID);
  }

  /**
   *  Create java proxy to COM interface.
   *
   **/
  protected HyperlinksJCW(int comPtr, boolean checkComPtr, boolean checkClsId) throws ComJniException
  {
    super(comPtr,IDispatch.IID,checkClsId);
  }

  protected HyperlinksJCW (int comPtr, Guid checkClsId, boolean checkComPtr) throws ComJniException
  {
    super(comPtr,checkClsId, checkComPtr);
  }


  /**
   * Returns the top-level Application object.
   * */
  @Override
  public Application getApplication () throws ComJniException
  {
    Variant invokeResult = invoke(148,1024,2,new Variant[0],null);
    // The pointer is detached before the result Variant is released, so releasing the Variant does
    // not drop the interface now held by the returned proxy.
    Application retVal = Application.convertComPtrToApplication(invokeResult.detachUnknownPtr(),true);
    invokeResult.release();
    return retVal;
  }

  /**
   * Return a 32-bit-integer that indicates the creator of the Hyperlinks object; debugging aid only.
   **/
  @Override
  public int  getCreator() throws ComJniException
  {
    Variant invokeResult = invoke(149,1024,2,new Variant[0],null);
    int retVal= invokeResult.toInt();
    invokeResult.release();
    return retVal;
  }

  /**
  * Returns the parent object for the specified Hyperlinks object.
  **/
  @Override
public IDispatch getParent() throws ComJniException
  {
    Variant invokeResult = invoke(150,1024,2,new Variant[0],null);
    IDispatch retVal= IDispatchJCW.convertComPtrToIDispatch(invokeResult.detachUnknownPtr(), true);
    invokeResult.release();
    return retVal;
  }

  /**
  * Adds a hyperlink.
  * @param anchor The object for which to add the hyperlink.
  * @param address Can be a URL that points to a file or a file folder.
  **/
  @Override
  public IDispatch add(IDispatch anchor, String address)
    throws ComJniException
  {
	//Note: define array elements in reverse.
    Variant temp = Variant.createNoParam();
    // Dispatch arguments are passed last-to-first, so Anchor, the first parameter, sits at the
    // end; swapping slots would swap what Excel sees as Address and Anchor. Omitted optional
    // parameters all share one no-param marker.
    Variant [] invokeArgs = new Variant[]{
      temp, // Text to display.
      temp, // ScreenTip.
      temp, // SubAddress.
	    new Variant(address, (short) 8, false), // Address.
      new Variant(anchor, false), // Anchor.
    };
    Variant invokeResult = invoke(181,1024,1,invokeArgs,null);
    invokeArgs[0].release();
    invokeArgs[1].release();
    invokeArgs[2].release();
    invokeArgs[3].release();
    invokeArgs[4].release();
    IDispatch retVal= IDispatchJCW.convertComPtrToIDispatch(invokeResult.detachUnknownPtr(), true);
    invokeResult.release();
    return retVal;
  }

  /**
  * Adds a hyperlink.
  * @param anchor The object for which to add the hyperlink.
  * @param address Can be a URL that points to a file or a file folder.
  * @param subAddress The location within the file to which this hyperlink jumps.
  **/
  @Override
  public IDispatch add(IDispatch anchor, String address, Variant subAddress)
    throws ComJniException
  {
	//Note: define array elements in reverse.
    Variant temp = Variant.createNoParam();
    // Same five-slot layout as the shorter overload; only SubAddress comes from the caller, the
    // other optional slots stay omitted.
    Variant [] invokeArgs = new Variant[]{
      temp, // Text to display.
      temp, // ScreenTip.
      subAddress, // SubAddress.
      new Variant(address, (short) 8, false), // Address.
      new Variant(anchor, false), // Anchor.
    };
    Variant invokeResult = invoke(181,1024,1,invokeArgs,null);
    invokeArgs[0].release();
    invokeArgs[1].release();
    invokeArgs[3].release();
    invokeArgs[4].release();
    IDispatch retVal= IDispatchJCW.convertComPtrToIDispatch(invokeResult.detachUnknownPtr(), true);
    invokeResult.release();
    return retVal;
  }

   /**
  * Adds a hyperlink.
  * @param anchor The object for which to add the hyperlink.
  * @param address Can be a URL that points to a file or a file folder.
  * @param subAddress The location within the file to which this hyperlink jumps.
  * @param screenTip Text to be displayed in a ScreenTip.
  **/
  @Override
  public IDispatch add(IDispatch anchor, String address, Variant subAddress, Variant screenTip)
    throws ComJniException
  {
	//Note: define array elements in reverse.
    Variant temp = Variant.createNoParam();
    // ScreenTip and SubAddress come from the caller; only the text to display is left omitted.
    Variant [] invokeArgs = new Variant[]{
      temp, // Text to display.
	    screenTip, // ScreenTip.
      subAddress, // SubAddress.
      new Variant(address, (short) 8, false), // Address.
      new Variant(anchor, false), // Anchor.
    };
    Variant invokeResult = invoke(181,1024,1,invokeArgs,null);
    invokeArgs[0].release();
    invokeArgs[3].release();
    invokeArgs[4].release();
    IDispatch retVal= IDispatchJCW.convertComPtrToIDispatch(invokeResult.detachUnknownPtr(), true);
    invokeResult.release();
    return retVal;
  }

  /**
  * Adds a hyperlink.
  * @param anchor The object for which to add the hyperlink.
  * @param address Can be a URL that points to a file or a file folder.
  * @param subAddress The location within the file to which this hyperlink jumps.
  * @param screenTip Text to be displayed in a ScreenTip.
  * @param textToDisplay The string to display as a hyperlink.
  **/
  @Override
  public IDispatch add(IDispatch anchor, String address, Variant subAddress, Variant screenTip, Variant textToDisplay)
    throws ComJniException
  {
	 //Note: define array elements in reverse.

    Variant [] invokeArgs = new Variant[]{
      textToDisplay, // Text to display.
	    screenTip, // ScreenTip.
      subAddress, // SubAddress.
      new Variant(address,(short) 8,false), // Address.
      new Variant(anchor,false), // Anchor.
    };
    // All five slots are filled here, so no optional parameter is omitted.
    Variant invokeResult = invoke(181,1024,1,invokeArgs,null);
    invokeArgs[3].release();
    invokeArgs[4].release();
    IDispatch retVal= IDispatchJCW.convertComPtrToIDispatch(invokeResult.detachUnknownPtr(), true);
    invokeResult.release();
    return retVal;
  }

  /**
  * Returns the number of hyperlinks in the collection.
  **/
  @Override
  public int getCount() throws ComJniException
  {
    Variant invokeResult = invoke(118,1024,2,new Variant[0],null);
    // The count is read before release, since the value lives in the Variant being freed.
    int retVal=invokeResult.getInt();
    invokeResult.release();
    return retVal;
  }

  /**
  * Returns information about the specified hyperlink.
  * @param index	The hyperlink for which to return information.
  **/
  @Override
  public Hyperlink getItem(Variant index) throws ComJniException
  {
    // index is passed through unchanged, so whatever key the collection accepts reaches the call
    // as the caller built it.
    Variant result = invoke(170,1024,2,new Variant[]{index},null);
    Hyperlink r = HyperlinkJCW.convertComPtrToHyperlink(result.detachUnknownPtr(), true);
    result.release();
    return r;
  }

  /**
  * Returns information about the specified hyperlink.
  **/
  @Override
  public Hyperlink get_Default(Variant index) throws ComJniException
  {
    // Same lookup as getItem but through the default member id; both wrap the result the same way.
    Variant result = invoke(0,1024,2,new Variant[]{index},null);
    Hyperlink r = HyperlinkJCW.convertComPtrToHyperlink(result.detachUnknownPtr(), true);
    result.release();
    return r;
  }


  /**
  * @returns The _NewEnum object to be used with the GET statement of a For Each...Next construct.
  * */
  @Override
  public IUnknown get_NewEnum() throws ComJniException
  {
    // Wrapped as a bare IUnknown proxy; no other interface is requested here.
    Variant invokeResult = invoke(-4,1024,2,new Variant[0],null);
    IUnknown retVal= IUnknownJCW.convertComPtrToIUnknown(invokeResult.detachUnknownPtr(), true);
    invokeResult.release();
    return retVal;
  }


  /**
  * Deletes the hyperlinks of this collection.
  **/
  @Override
  public void delete() throws ComJniException
  {
    // The call may come back without a Variant, so release only when one was returned.
    Variant temp = invoke(117,1024,1,new Variant[0],null);
    if (temp!=null) temp.release();
  }

}
