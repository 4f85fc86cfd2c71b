package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.XPath;
import jcw.Excel.XmlMap;

/**
* XPathJCW is a JCW-COM Java proxy for the
* {@link jcw.Excel.XPath} interface.
*
* @see jcw.Excel.XPath
*/
public class XPathJCW extends IDispatchJCW
	implements XPath, IDispatch {

    /**
    * Returns a XPath from the specified peer COM object.
    *
    * @param ptr peer COM object, must implement the XPath
    *            interface
    * @param release release flag handed to the wrapper
    * @return a XPath wrapper if ptr was a valid peer COM
    *         object, null if ptr was 0
    */
    //##begin XPathJCW.getXPathFromComPtr2Keyword
    public static XPath getXPathFromComPtr(
	    //##end XPathJCW.getXPathFromComPtr2Keyword
	    //##save XPathJCW.getXPathFromComPtr2Decl
	    int ptr, boolean release) throws ComJniException {

	// A zero pointer gives null, not a wrapper. The release flag goes to the base class without an
	// interface id.
	return (ptr == 0) ? null : new XPathJCW(ptr, release);
    }

    /**
    * Returns a XPath from the specified peer COM object.
    *
    * @param ptr peer COM object, must implement the XPath
    *            interface
    * @return a XPath wrapper if ptr was a valid peer COM
    *         object, null if ptr was 0
    *
    * @see getXPathFromComPtr(int, boolean)
    */
    //##begin XPathJCW.getXPathFromComPtr1Keyword
    public static XPath getXPathFromComPtr(
	    //##end XPathJCW.getXPathFromComPtr1Keyword
	    //##save XPathJCW.getXPathFromComPtr1Decl
	    int ptr) throws ComJniException {

	// The one-argument form wraps the pointer under IDispatch.IID. A zero pointer gives null.
	return (ptr == 0) ? null : new XPathJCW(ptr);
    }

    /**
    * Returns a XPath from the specified IUnknown wrapper.
    *
    * @param u IUnknown must wrap a XPath object
    * @return a XPath wrapper if u was non-null, null if
    *         u was null
    */
    //##begin XPathJCW.getXPathFromUnknownKeyword
    public static XPath getXPathFromUnknown(
	    //##end XPathJCW.getXPathFromUnknownKeyword
	    //##save XPathJCW.getXPathFromUnknownDecl
	    IUnknown u) throws ComJniException {

	return (u == null) ? null : new XPathJCW(u);
    }

    /**
    * Converts ptr to a XPathJCW.
    *
    * @param iptr pointer to convert, must peer to a XPath
    * @param release release flag handed to the wrapper
    * @return the converted XPathJCW, null if iptr was 0
    *
    * @see getXPathFromComPtr(int, boolean)
    */
    //##begin XPathJCW.convertComPtrToXPathKeyword
    public static XPath convertComPtrToXPath(
	    //##end XPathJCW.convertComPtrToXPathKeyword
	    //##save XPathJCW.convertComPtrToXPathDecl
	    int iptr, boolean release) throws ComJniException {

	// The middle constructor argument is fixed at true. The caller's release flag is passed on
	// with IDispatch.IID.
	return (iptr == 0) ? null : new XPathJCW(iptr, true, release);
    }

    /**
    * Creates a new XPathJCW. Do not call this method directly.
    * @see getXPathFromComPtr(int, boolean)
    */
    //##begin XPathJCW.ctorOpt1Keyword
    protected XPathJCW(
	    //##end XPathJCW.ctorOpt1Keyword
	    //##save XPathJCW.ctorOpt1Decl
	    int ptr, boolean release) throws ComJniException {

	super(ptr, release);
    }

    /**
    * Creates a new XPathJCW. Do not call this method directly.
    * @see getXPathFromComPtr(int)
    */
    //##begin XPathJCW.ctor1Keyword
    protected XPathJCW(
	    //##end XPathJCW.ctor1Keyword
	    //##save XPathJCW.ctor1Decl
	    int ptr) throws ComJniException {

	super(ptr, IDispatch.IID);
    }

    /**
    * Creates a new XPathJCW. Do not call this method directly.
    * @see getXPathFromUnknown(IUnknown)
    */
    //##begin XPathJCW.ctor2Keyword
    protected XPathJCW(
	    //##end XPathJCW.ctor2Keyword
	    //##save XPathJCW.ctor2Decl
	    IUnknown u) throws ComJniException {

	super(u, IDispatch.IID);
    }

    /**
    * Creates a new XPathJCW. Do not call this method directly.
    * @see convertComPtrToXPath(int, boolean)
    */
    //##begin XPathJCW.ctor3Keyword
    protected XPathJCW(
	    //##end XPathJCW.ctor3Keyword
	    //##save XPathJCW.ctor3Decl
	    int iptr, boolean outer, boolean release) throws ComJniException {

	super(iptr, IDispatch.IID, release);
    }

    /**
    * Creates a new XPathJCW for the given interface id.
    * Do not call this method directly.
    */
    protected XPathJCW(
	    int iptr, Guid iid, boolean release) throws ComJniException {

	// Lets a subclass wrap the pointer under an interface id other than IDispatch.IID.
	super(iptr, iid, release);
    }

    /**
    * Proxy for the Application property.
    *
    * @see jcw.Excel.Application
    */
    //##begin XPathJCW.getApplicationKeyword
    @Override
    public Application getApplication()
	    //##end XPathJCW.getApplicationKeyword
	    //##save XPathJCW.getApplicationDecl
	    throws ComJniException {

	Variant v = invoke(0x00000094, 0x400, 2, new Variant[0], null);
	// The pointer is detached before the Variant is released, so the Application wrapper, built
	// with release set, holds the reference.
	Application obj = Application.convertComPtrToApplication(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the Creator property.
    */
    //##begin XPathJCW.getCreatorKeyword
    @Override
    public int getCreator()
	    //##end XPathJCW.getCreatorKeyword
	    //##save XPathJCW.getCreatorDecl
	    throws ComJniException {

	Variant v = invoke(0x00000095, 0x400, 2, new Variant[0], null);
	int retval = v.toInt();
	v.release();
	return retval;
    }

    /**
    * Proxy for the Parent property.
    */
    //##begin XPathJCW.getParentKeyword
    @Override
    public IDispatch getParent()
	    //##end XPathJCW.getParentKeyword
	    //##save XPathJCW.getParentDecl
	    throws ComJniException {

	Variant v = invoke(0x00000096, 0x400, 2, new Variant[0], null);
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    //##begin XPathJCW.get_DefaultKeyword
    @Override
    public String get_Default()
	    //##end XPathJCW.get_DefaultKeyword
	    //##save XPathJCW.get_DefaultDecl
	    throws ComJniException {

	// Member id 0 is DISPID_VALUE, the default member, read here as a string.
	Variant v = invoke(0x00000000, 0x400, 2, new Variant[0], null);
	String result = v.getString();
	v.release();
	return result;
    }

    //##begin XPathJCW.getValueKeyword
    @Override
    public String getValue()
	    //##end XPathJCW.getValueKeyword
	    //##save XPathJCW.getValueDecl
	    throws ComJniException {

	// Value uses its own member id (6) and is read as a string before the Variant is released.
	Variant v = invoke(0x00000006, 0x400, 2, new Variant[0], null);
	String result = v.getString();
	v.release();
	return result;
    }

    //##begin XPathJCW.getMapKeyword
    @Override
    public XmlMap getMap()
	    //##end XPathJCW.getMapKeyword
	    //##save XPathJCW.getMapDecl
	    throws ComJniException {

	Variant v = invoke(0x000008d6, 0x400, 2, new Variant[0], null);
	// Detach before release, so the XmlMap wrapper keeps the reference.
	XmlMap obj = XmlMapJCW.convertComPtrToXmlMap(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    //##begin XPathJCW.setValueKeyword
    @Override
    public void setValue(
	    //##end XPathJCW.setValueKeyword
	    //##save XPathJCW.setValueDecl
	    XmlMap Map, String Value) throws ComJniException {

	// the two trailing optional parameters are omitted
	Variant noParam = Variant.createNoParam();
	// Arguments are reversed: Map, declared first, is slot 3, and Value is slot 2, tagged with
	// variant type 8 (VT_BSTR). The two trailing optional parameters come first as omitted
	// markers.
	Variant[] args = new Variant[] {
	    noParam, noParam, new Variant(Value, (short) 8, false), new Variant(Map, false) };
	// SetValue is called as a method (flag 1), not as a property put, so no DISPID_PROPERTYPUT
	// named argument is passed.
	Variant v = invoke(0x00000936, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	if (v != null) v.release();
    }

    //##begin XPathJCW.setValueKeyword1
    @Override
    public void setValue(
	    //##end XPathJCW.setValueKeyword1
	    //##save XPathJCW.setValueDecl1
	    XmlMap Map, String Value, Variant Index) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// Only the last parameter is omitted. The caller's Index fills slot 1.
	Variant[] args = new Variant[] {
	    noParam, Index, new Variant(Value, (short) 8, false), new Variant(Map, false) };
	Variant v = invoke(0x00000936, 0x400, 1, args, null);
	args[0].release();
	args[2].release();
	args[3].release();
	if (v != null) v.release();
    }

    //##begin XPathJCW.setValueKeyword2
    @Override
    public void setValue(
	    //##end XPathJCW.setValueKeyword2
	    //##save XPathJCW.setValueDecl2
	    XmlMap Map, String Value, Variant Index1, Variant Index2) throws ComJniException {

	// Index2, declared last, takes slot 0 and Index1 takes slot 1. Nothing is omitted.
	Variant[] args = new Variant[] {
	    Index2, Index1, new Variant(Value, (short) 8, false), new Variant(Map, false) };
	Variant v = invoke(0x00000936, 0x400, 1, args, null);
	args[2].release();
	args[3].release();
	if (v != null) v.release();
    }

    //##begin XPathJCW.clearKeyword
    @Override
    public void clear()
	    //##end XPathJCW.clearKeyword
	    //##save XPathJCW.clearDecl
	    throws ComJniException {

	// Clear is called as a method with no arguments.
	Variant v = invoke(0x0000006f, 0x400, 1, new Variant[0], null);
	if (v != null) v.release();
    }

    //##begin XPathJCW.getRepeatingKeyword
    @Override
    public boolean getRepeating()
	    //##end XPathJCW.getRepeatingKeyword
	    //##save XPathJCW.getRepeatingDecl
	    throws ComJniException {

	Variant v = invoke(0x00000938, 0x400, 2, new Variant[0], null);
	// Repeating is read as a boolean before the Variant is released.
	boolean result = v.getBoolean();
	v.release();
	return result;
    }

}
