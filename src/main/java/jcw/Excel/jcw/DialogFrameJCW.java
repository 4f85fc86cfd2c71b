package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.DialogFrame;
import jcw.Excel.ShapeRange;

/**
 * Wraps an Excel dialog frame reached through late-bound IDispatch calls. Each property or method
 * is addressed by its dispatch id, and a property's getter and setter share the same id.
 */
public class DialogFrameJCW extends IDispatchJCW
    implements DialogFrame, IDispatch {


    /**
     * A zero pointer gives null instead of a wrapper, so a pointer taken straight from a result
     * needs no check first.
     */
    public static DialogFrame getDialogFrameFromComPtr(int unkPtr, boolean detach)
    throws ComJniException {
	return (unkPtr == 0) ?
	    (null) : new DialogFrameJCW(unkPtr, detach);
    }


    public static DialogFrame getDialogFrameFromComPtr(int unkPtr)
    throws ComJniException {
	return (unkPtr == 0) ?
	    (null) : new DialogFrameJCW(unkPtr);
    }


    /**
     * A null unknown gives null, the same as the zero-pointer factories.
     */
    public static DialogFrame getDialogFrameFromUnknown(IUnknown pUnk)
    throws ComJniException {
	return (pUnk == null) ?
	    (null) : new DialogFrameJCW(pUnk);
    }


    /**
     * This is used for pointers detached from a result Variant. addRef is passed through to the
     * base constructor, and a zero pointer gives null.
     */
    public static DialogFrame convertComPtrToDialogFrame(int unkPtr, boolean addRef)
    throws ComJniException {
	return (unkPtr == 0) ?
	    (null) : new DialogFrameJCW(unkPtr, true, addRef);
    }


    protected DialogFrameJCW(int unkPtr, boolean detach)
    throws ComJniException {
	super(unkPtr, detach);
    }


    /**
     * The pointer is wrapped through IDispatch.IID, the interface every call in this class goes
     * through.
     */
    protected DialogFrameJCW(int unkPtr)
    throws ComJniException {
	super(unkPtr, IDispatch.IID);
    }


    protected DialogFrameJCW(IUnknown pUnk)
    throws ComJniException {
	super(pUnk, IDispatch.IID);
    }


    protected DialogFrameJCW(int unkPtr, boolean iQI, boolean addRef)
    throws ComJniException {
	super(unkPtr, IDispatch.IID, addRef);
    }


    protected DialogFrameJCW(int unkPtr, Guid iid, boolean detach)
    throws ComJniException {
	super(unkPtr, iid, detach);
    }


    /**
     * Get "Application" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public Application getApplication()
    throws ComJniException {
	// Flag 2 is a property get, matching DISPATCH_PROPERTYGET. Methods below use 1
	// (DISPATCH_METHOD) and setters use 4 (DISPATCH_PROPERTYPUT).
	Variant v = invoke(0x94, 1024,
	    2, new Variant[0], null);
	// The pointer is detached before v is released, so releasing v does not drop the interface the
	// wrapper now holds. An empty result gives a zero pointer, which the converter turns into
	// null.
	Application theProperty =
	    Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
	v.release();
	return theProperty;
    }


    /**
     * Get "Creator" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public int getCreator()
    throws ComJniException {
	Variant v = invoke(0x95, 1024,
	    2, new Variant[0], null);
	// The value is read out before the Variant is released, since release frees what the Variant
	// holds.
	int theProperty =
	    v.toInt();
	v.release();
	return theProperty;
    }


    /**
     * Get "Parent" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public IDispatch getParent()
    throws ComJniException {
	Variant v = invoke(0x96, 1024,
	    2, new Variant[0], null);
	// The pointer is detached before release, as in getApplication, and a zero pointer gives null.
	IDispatch theProperty =
	    IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
	v.release();
	return theProperty;
    }


    /**
     * CopyPicture Method
     */
    @Override
    public Variant copyPicture()
    throws ComJniException {
	// IDispatch takes arguments last-first, so slot 0 holds the format and slot 1 the appearance.
	// -4147 and 2 are the values sent when the caller gives none, and type 3 is VT_I4.
	Variant[] params = new Variant[]{
	    new Variant(-4147, (short) 3, false),
	    new Variant(2, (short) 3, false)
	};
	Variant theResult = invoke(0xd5, 1024,
	    1, params, null);
	// Both arguments were made here, so both are released. The result Variant is returned
	// unreleased, so the caller owns it and must release it.
	params[0].release();
	params[1].release();
	return theResult;
    }


    /**
     * CopyPicture Method
     */
    @Override
    public Variant copyPicture(int appearance)
    throws ComJniException {
	Variant[] params = new Variant[]{
	    new Variant(-4147, (short) 3, false),
	    new Variant(appearance, (short) 3, false)
	};
	Variant theResult = invoke(0xd5, 1024,
	    1, params, null);
	params[0].release();
	params[1].release();
	return theResult;
    }


    /**
     * CopyPicture Method
     */
    @Override
    public Variant copyPicture(int appearance, int format)
    throws ComJniException {
	// The order is reversed here too: copyPicture(appearance, format) puts format in slot 0.
	Variant[] params = new Variant[]{
	    new Variant(format, (short) 3, false),
	    new Variant(appearance, (short) 3, false)
	};
	Variant theResult = invoke(0xd5, 1024,
	    1, params, null);
	params[0].release();
	params[1].release();
	return theResult;
    }


    /**
     * Get "Height" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public double getHeight()
    throws ComJniException {
	Variant v = invoke(0x7b, 1024,
	    2, new Variant[0], null);
	double theProperty =
	    v.getDouble();
	v.release();
	return theProperty;
    }


    /**
     * Set "Height" property on the dispatch interface.
     *
     * @param pHeight new property value
     */
    @Override
    public void setHeight(double pHeight)
    throws ComJniException {
	// Type 5 is VT_R8, a double, matching the property's type.
	Variant[] params = new Variant[]{
	    new Variant(pHeight, (short) 5, false)
	};
	// The new value goes in as the named argument -3, DISPATCH_PROPERTYPUT, which IDispatch
	// requires for a property put.
	Variant theResult = invoke(0x7b, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	// A put may return no result, so a result is released only when one comes back.
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Get "Left" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public double getLeft()
    throws ComJniException {
	Variant v = invoke(0x7f, 1024,
	    2, new Variant[0], null);
	double theProperty =
	    v.getDouble();
	v.release();
	return theProperty;
    }


    /**
     * Set "Left" property on the dispatch interface.
     *
     * @param pLeft new property value
     */
    @Override
    public void setLeft(double pLeft)
    throws ComJniException {
	Variant[] params = new Variant[]{
	    new Variant(pLeft, (short) 5, false)
	};
	Variant theResult = invoke(0x7f, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Get "Locked" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public boolean getLocked()
    throws ComJniException {
	Variant v = invoke(0x10d, 1024,
	    2, new Variant[0], null);
	boolean theProperty =
	    v.getBoolean();
	v.release();
	return theProperty;
    }


    /**
     * Set "Locked" property on the dispatch interface.
     *
     * @param pLocked new property value
     */
    @Override
    public void setLocked(boolean pLocked)
    throws ComJniException {
	// The boolean constructor takes its type from the value, so no type code is given.
	Variant[] params = new Variant[]{
	    new Variant(pLocked, false)
	};
	Variant theResult = invoke(0x10d, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Get "Name" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public String getName()
    throws ComJniException {
	Variant v = invoke(0x6e, 1024,
	    2, new Variant[0], null);
	String theProperty =
	    v.getString();
	v.release();
	return theProperty;
    }


    /**
     * Set "Name" property on the dispatch interface.
     *
     * @param pName new property value
     */
    @Override
    public void setName(String pName)
    throws ComJniException {
	// Type 8 is VT_BSTR, so the Java string is sent as a COM string.
	Variant[] params = new Variant[]{
	    new Variant(pName, (short) 8, false)
	};
	Variant theResult = invoke(0x6e, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Get "OnAction" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public String getOnAction()
    throws ComJniException {
	Variant v = invoke(0x254, 1024,
	    2, new Variant[0], null);
	String theProperty =
	    v.getString();
	v.release();
	return theProperty;
    }


    /**
     * Set "OnAction" property on the dispatch interface.
     *
     * @param pOnAction new property value
     */
    @Override
    public void setOnAction(String pOnAction)
    throws ComJniException {
	Variant[] params = new Variant[]{
	    new Variant(pOnAction, (short) 8, false)
	};
	Variant theResult = invoke(0x254, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Select Method
     */
    @Override
    public Variant select()
    throws ComJniException {
	// A no-param Variant stands for an omitted optional argument, so the server applies its own
	// default.
	Variant replace = Variant.createNoParam();
	Variant[] params = new Variant[]{
	    replace
	};
	Variant theResult = invoke(0xeb, 1024,
	    1, params, null);
	params[0].release();
	return theResult;
    }


    /**
     * Select Method
     */
    @Override
    public Variant select(Variant replace)
    throws ComJniException {
	// The caller's Variant is passed as it is and is not released here, so the caller keeps
	// ownership.
	Variant[] params = new Variant[]{
	    replace
	};
	Variant theResult = invoke(0xeb, 1024,
	    1, params, null);
	return theResult;
    }


    /**
     * Get "Top" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public double getTop()
    throws ComJniException {
	Variant v = invoke(0x7e, 1024,
	    2, new Variant[0], null);
	double theProperty =
	    v.getDouble();
	v.release();
	return theProperty;
    }


    /**
     * Set "Top" property on the dispatch interface.
     *
     * @param pTop new property value
     */
    @Override
    public void setTop(double pTop)
    throws ComJniException {
	Variant[] params = new Variant[]{
	    new Variant(pTop, (short) 5, false)
	};
	Variant theResult = invoke(0x7e, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Get "Width" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public double getWidth()
    throws ComJniException {
	Variant v = invoke(0x7a, 1024,
	    2, new Variant[0], null);
	double theProperty =
	    v.getDouble();
	v.release();
	return theProperty;
    }


    /**
     * Set "Width" property on the dispatch interface.
     *
     * @param pWidth new property value
     */
    @Override
    public void setWidth(double pWidth)
    throws ComJniException {
	Variant[] params = new Variant[]{
	    new Variant(pWidth, (short) 5, false)
	};
	Variant theResult = invoke(0x7a, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Get "ShapeRange" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public ShapeRange getShapeRange()
    throws ComJniException {
	Variant v = invoke(0x5f8, 1024,
	    2, new Variant[0], null);
	// Same ownership rule as the other object getters: detach the pointer, then release the
	// Variant.
	ShapeRange theProperty =
	    ShapeRangeJCW.convertComPtrToShapeRange(v.detachUnknownPtr(), true);
	v.release();
	return theProperty;
    }


    /**
     * Get "Caption" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public String getCaption()
    throws ComJniException {
	Variant v = invoke(0x8b, 1024,
	    2, new Variant[0], null);
	String theProperty =
	    v.getString();
	v.release();
	return theProperty;
    }


    /**
     * Set "Caption" property on the dispatch interface.
     *
     * @param pCaption new property value
     */
    @Override
    public void setCaption(String pCaption)
    throws ComJniException {
	Variant[] params = new Variant[]{
	    new Variant(pCaption, (short) 8, false)
	};
	Variant theResult = invoke(0x8b, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Characters Method
     */
    @Override
    public Characters getCharacters()
    throws ComJniException {
	// The same no-param Variant fills both omitted slots, start and length.
	Variant noParam = Variant.createNoParam();
	Variant[] params = new Variant[]{
	    noParam, noParam
	};
	Variant v = invoke(0x25b, 1024,
	    2, params, null);
	params[0].release();
	params[1].release();
	Characters theResult =
	    CharactersJCW.convertComPtrToCharacters(v.detachUnknownPtr(), true);
	v.release();
	return theResult;
    }


    /**
     * Characters Method
     */
    @Override
    public Characters getCharacters(Variant start)
    throws ComJniException {
	// The order is length then start because arguments go last-first. Only the no-param Variant
	// made here is released, and start stays with the caller.
	Variant length = Variant.createNoParam();
	Variant[] params = new Variant[]{
	    length, start
	};
	Variant v = invoke(0x25b, 1024,
	    2, params, null);
	params[0].release();
	Characters theResult =
	    CharactersJCW.convertComPtrToCharacters(v.detachUnknownPtr(), true);
	v.release();
	return theResult;
    }


    /**
     * Characters Method
     */
    @Override
    public Characters getCharacters(Variant start, Variant length)
    throws ComJniException {
	// Neither Variant is released, as both belong to the caller.
	Variant[] params = new Variant[]{
	    length, start
	};
	Variant v = invoke(0x25b, 1024,
	    2, params, null);
	Characters theResult =
	    CharactersJCW.convertComPtrToCharacters(v.detachUnknownPtr(), true);
	v.release();
	return theResult;
    }


    /**
     * CheckSpelling Method
     */
    @Override
    public Variant checkSpelling()
    throws ComJniException {
	// The four slots run in reverse order: spellLang, alwaysSuggest, ignoreUppercase,
	// customDictionary. Slots the caller does not give are filled with the no-param Variant.
	Variant noParam = Variant.createNoParam();
	Variant[] params = new Variant[]{
	    noParam, noParam, noParam, noParam
	};
	Variant theResult = invoke(0x1f9, 1024,
	    1, params, null);
	params[0].release();
	params[1].release();
	params[2].release();
	params[3].release();
	return theResult;
    }


    /**
     * CheckSpelling Method
     */
    @Override
    public Variant checkSpelling(Variant customDictionary)
    throws ComJniException {
	// Only the slots filled here are released, and customDictionary stays with the caller.
	Variant noParam = Variant.createNoParam();
	Variant[] params = new Variant[]{
	    noParam, noParam, noParam, customDictionary
	};
	Variant theResult = invoke(0x1f9, 1024,
	    1, params, null);
	params[0].release();
	params[1].release();
	params[2].release();
	return theResult;
    }


    /**
     * CheckSpelling Method
     */
    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase)
    throws ComJniException {
	Variant noParam = Variant.createNoParam();
	Variant[] params = new Variant[]{
	    noParam, noParam, ignoreUppercase, customDictionary
	};
	Variant theResult = invoke(0x1f9, 1024,
	    1, params, null);
	params[0].release();
	params[1].release();
	return theResult;
    }


    /**
     * CheckSpelling Method
     */
    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest)
    throws ComJniException {
	Variant noParam = Variant.createNoParam();
	Variant[] params = new Variant[]{
	    noParam, alwaysSuggest, ignoreUppercase, customDictionary
	};
	Variant theResult = invoke(0x1f9, 1024,
	    1, params, null);
	params[0].release();
	return theResult;
    }


    /**
     * CheckSpelling Method
     */
    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest,
			      Variant spellLang)
    throws ComJniException {
	// None of these Variants is released, as all four belong to the caller.
	Variant[] params = new Variant[]{
	    spellLang, alwaysSuggest, ignoreUppercase, customDictionary
	};
	Variant theResult = invoke(0x1f9, 1024,
	    1, params, null);
	return theResult;
    }


    /**
     * Get "LockedText" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public boolean getLockedText()
    throws ComJniException {
	Variant v = invoke(0x268, 1024,
	    2, new Variant[0], null);
	boolean theProperty =
	    v.getBoolean();
	v.release();
	return theProperty;
    }


    /**
     * Set "LockedText" property on the dispatch interface.
     *
     * @param pLockedText new property value
     */
    @Override
    public void setLockedText(boolean pLockedText)
    throws ComJniException {
	Variant[] params = new Variant[]{
	    new Variant(pLockedText, false)
	};
	Variant theResult = invoke(0x268, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


    /**
     * Get "Text" property from the dispatch interface.
     *
     * @return extracted property
     */
    @Override
    public String getText()
    throws ComJniException {
	Variant v = invoke(0x8a, 1024,
	    2, new Variant[0], null);
	String theProperty =
	    v.getString();
	v.release();
	return theProperty;
    }


    /**
     * Set "Text" property on the dispatch interface.
     *
     * @param pText new property value
     */
    @Override
    public void setText(String pText)
    throws ComJniException {
	Variant[] params = new Variant[]{
	    new Variant(pText, (short) 8, false)
	};
	Variant theResult = invoke(0x8a, 1024,
	    4, params, new int[]{ -3 /* named param */ });
	params[0].release();
	if (theResult != null) {
	    theResult.release();
	}
    }


}
