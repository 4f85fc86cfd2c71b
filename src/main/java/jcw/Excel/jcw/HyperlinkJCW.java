/*
 * Wraps a COM dispatch pointer for one hyperlink and exposes its address parts, display text,
 * email subject, screen tip and linked range or shape as Java properties. It also offers methods
 * to follow the link, delete it, add it to favorites and create a new document. Static factories
 * build a wrapper from a raw pointer or an IUnknown, and return null for a zero pointer or null
 * input. Each member calls the inherited invoke with a fixed member id and an IDispatch call kind.
 * String values travel as VT_BSTR Variants, type 8. The follow overloads fill the argument slots
 * the caller omits with a no-parameter Variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;

/**
 * 
 *         JCW Excel:Hyperlink
 **/

@SuppressWarnings("all")
public class HyperlinkJCW extends IDispatchJCW
    implements jcw.Excel.Hyperlink, IDispatch
{
    public static jcw.Excel.Hyperlink getHyperlinkFromComPtr(int pXk, boolean bAddRef) throws ComJniException {
        // Returns null for a zero pointer, otherwise a wrapper built with bAddRef forwarded as
        // given.
        return (pXk == 0) ? null : new HyperlinkJCW(pXk, bAddRef);
    }

    public static jcw.Excel.Hyperlink getHyperlinkFromComPtr(int pXk) throws ComJniException {
        return (pXk == 0) ? null : new HyperlinkJCW(pXk);
    }

    public static jcw.Excel.Hyperlink getHyperlinkFromUnknown(IUnknown pUnknown) throws ComJniException {
        return (pUnknown == null) ? null : new HyperlinkJCW(pUnknown);
    }

    public static jcw.Excel.Hyperlink convertComPtrToHyperlink(int pXk, boolean bAddRef) throws ComJniException {
        // The caller's bAddRef value lands in bKeepAlive of the three-argument constructor, with
        // true in its bAddRef slot.
        return (pXk == 0) ? null : new HyperlinkJCW(pXk, true, bAddRef);
    }
    
    protected HyperlinkJCW(int pXk, boolean bAddRef)
        throws ComJniException
    {
        super(pXk, bAddRef);
    }
    
    protected HyperlinkJCW(int pXk)
        throws ComJniException
    {
        super(pXk, IDispatch.IID);
    }

    protected HyperlinkJCW(IUnknown pUnknown)
        throws ComJniException
    {
        super(pUnknown, IDispatch.IID);
    }

    protected HyperlinkJCW(int pXk, Guid xapGUID, boolean bAddRef)
        throws ComJniException
    {
        super(pXk, xapGUID, bAddRef);
    }
    protected HyperlinkJCW(int pXk, boolean bAddRef, boolean bKeepAlive)
        throws ComJniException
    {
        // Only pXk, IDispatch.IID and bKeepAlive reach the base constructor.
        super(pXk, IDispatch.IID, bKeepAlive);
    }

    @Override
    public jcw.Excel.Application getApplication()
    		throws ComJniException
    {
    	Variant result = invoke(0x94, 1024, 2, new Variant[] {}, null);
    	jcw.Excel.Application retval = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public int getCreator()
    		throws ComJniException
    {
    	Variant result = invoke(0x95, 1024, 2, new Variant[] {}, null);
    	int retval = result.toInt();
    	result.release();
    	return retval;
    }
    
    @Override
    public IDispatch getParent()
    		throws ComJniException
    {
    	Variant result = invoke(0x96, 1024, 2, new Variant[] {}, null);
    	// The parent comes back as a generic IDispatch wrapper.
    	IDispatch retval = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public String getName()
    		throws ComJniException
    {
    	Variant result = invoke(0x6e, 1024, 2, new Variant[] {}, null);
    	String retval = result.getString();
    	result.release();
    	return retval;
    }
    
    @Override
    public jcw.Excel.Range getRange()
    		throws ComJniException
    {
    	Variant result = invoke(0xc5, 1024, 2, new Variant[] {}, null);
    	// The object pointer is detached from the result before the Variant is released, and it
    	// then becomes the Range wrapper's pointer.
    	jcw.Excel.Range retval = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public jcw.Excel.Shape getShape()
    		throws ComJniException
    {
    	Variant result = invoke(0x62e, 1024, 2, new Variant[] {}, null);
    	jcw.Excel.Shape retval = ShapeJCW.convertComPtrToShape(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public String getSubAddress()
    		throws ComJniException
    {
    	Variant result = invoke(0x5bf, 1024, 2, new Variant[] {}, null);
    	// The sub-address getter and setter share member id 0x5bf; the get uses flag 2 and the put
    	// uses flag 4.
    	String retval = result.getString();
    	result.release();
    	return retval;
    }
    
    @Override
    public void setSubAddress(String value)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(value, (short) 8, false) };
    	// Flag 4 with the named argument -3 is the IDispatch form for a property put; the string
    	// is wrapped as VT_BSTR, type 8.
    	Variant result = invoke(0x5bf, 1024, 4, args, new int[] { -3 });
    	args[0].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public String getAddress()
    		throws ComJniException
    {
    	Variant result = invoke(0xec, 1024, 2, new Variant[] {}, null);
    	String retval = result.getString();
    	result.release();
    	return retval;
    }
    
    @Override
    public void setAddress(String value)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(value, (short) 8, false) };
    	// This setter has the same put pattern as setSubAddress but targets member 0xec.
    	Variant result = invoke(0xec, 1024, 4, args, new int[] { -3 });
    	args[0].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public int getType()
    		throws ComJniException
    {
    	Variant result = invoke(0x6c, 1024, 2, new Variant[] {}, null);
    	// The type is read with getInt, unlike the toInt calls in the other int getters.
    	int retval = result.getInt();
    	result.release();
    	return retval;
    }
    
    @Override
    public void addToFavorites()
    		throws ComJniException
    {
    	// Flag 1 makes this a method call with no arguments; a null result is tolerated.
    	Variant result = invoke(0x5c4, 1024, 1, new Variant[] {}, null);
    	if( result != null ) result.release();
    }
    
    @Override
    public void delete()
    		throws ComJniException
    {
    	Variant result = invoke(0x75, 1024, 1, new Variant[] {}, null);
    	if( result != null ) result.release();
    }
    
    @Override
    public void follow()
    		throws ComJniException
    {
    	// one placeholder stands for every omitted optional argument
    	Variant noParam = Variant.createNoParam();
    	// All five slots hold the same placeholder, so follow is called with every optional
    	// argument omitted.
    	Variant[] args = new Variant[] { noParam, noParam, noParam, noParam, noParam };
    	Variant result = invoke(0x650, 1024, 1, args, null);
    	args[0].release();
    	args[1].release();
    	args[2].release();
    	args[3].release();
    	args[4].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public void follow(Variant xvtVoptnewWindow)
    		throws ComJniException
    {
    	Variant noParam = Variant.createNoParam();
    	// arguments are passed to COM in reverse order
    	Variant[] args = new Variant[] { noParam, noParam, noParam, noParam, xvtVoptnewWindow };
    	// Only the four placeholder slots are released; the caller's xvtVoptnewWindow, in the last
    	// slot, stays owned by the caller.
    	Variant result = invoke(0x650, 1024, 1, args, null);
    	args[0].release();
    	args[1].release();
    	args[2].release();
    	args[3].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public void follow(Variant xvtVoptnewWindow, Variant xvtVoptaddHistory)
    		throws ComJniException
    {
    	Variant noParam = Variant.createNoParam();
    	// The supplied values fill the slots from the end of the array; for example, newWindow
    	// goes in index 4 and addHistory in index 3, while indexes 0 to 2 stay omitted.
    	Variant[] args = new Variant[] { noParam, noParam, noParam, xvtVoptaddHistory, xvtVoptnewWindow };
    	Variant result = invoke(0x650, 1024, 1, args, null);
    	args[0].release();
    	args[1].release();
    	args[2].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public void follow(Variant xvtVoptnewWindow, Variant xvtVoptaddHistory, Variant xpvarextraHeaders)
    		throws ComJniException
    {
    	Variant noParam = Variant.createNoParam();
    	Variant[] args = new Variant[] { noParam, noParam, xpvarextraHeaders, xvtVoptaddHistory, xvtVoptnewWindow };
    	Variant result = invoke(0x650, 1024, 1, args, null);
    	// Only the two placeholder slots at indexes 0 and 1 are released; the three caller
    	// Variants are left alone.
    	args[0].release();
    	args[1].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public void follow(Variant xvtVoptnewWindow, Variant xvtVoptaddHistory, Variant xpszheader, Variant xvtVoptmethod)
    		throws ComJniException
    {
    	Variant noParam = Variant.createNoParam();
    	Variant[] args = new Variant[] { noParam, xvtVoptmethod, xpszheader, xvtVoptaddHistory, xvtVoptnewWindow };
    	Variant result = invoke(0x650, 1024, 1, args, null);
    	// Only index 0 still holds the placeholder, so it is the only slot released here.
    	args[0].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public void follow(Variant xvtVoptnewWindow, Variant xvtVoptaddHistory, Variant xvtVoptmethod, Variant xvtVoptheaders, Variant xvtVoptdisplayedSite)
    		throws ComJniException
    {
    	// All five arguments come from the caller, so no placeholder is created and no argument is
    	// released here.
    	Variant result = invoke(0x650, 1024, 1, new Variant[] { xvtVoptdisplayedSite, xvtVoptheaders, xvtVoptmethod, xvtVoptaddHistory, xvtVoptnewWindow }, null);
    	if( result != null ) result.release();
    }
    
    @Override
    public String getEmailSubject()
    		throws ComJniException
    {
    	// The email subject getter and setter share member id 0x75b.
    	Variant result = invoke(0x75b, 1024, 2, new Variant[] {}, null);
    	String retval = result.getString();
    	result.release();
    	return retval;
    }
    
    @Override
    public void setEmailSubject(String value)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(value, (short) 8, false) };
    	// The subject string is sent as a VT_BSTR put named -3, and the temporary Variant is
    	// released afterwards.
    	Variant result = invoke(0x75b, 1024, 4, args, new int[] { -3 });
    	args[0].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public String getScreenTip()
    		throws ComJniException
    {
    	// The screen tip property uses member id 0x759 for both get and put.
    	Variant result = invoke(0x759, 1024, 2, new Variant[] {}, null);
    	String retval = result.getString();
    	result.release();
    	return retval;
    }
    
    @Override
    public void setScreenTip(String value)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(value, (short) 8, false) };
    	// The put follows the same pattern as the other string setters, with member 0x759.
    	Variant result = invoke(0x759, 1024, 4, args, new int[] { -3 });
    	args[0].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public String getTextToDisplay()
    		throws ComJniException
    {
    	// The display text property uses member id 0x75a for both get and put.
    	Variant result = invoke(0x75a, 1024, 2, new Variant[] {}, null);
    	String retval = result.getString();
    	result.release();
    	return retval;
    }
    
    @Override
    public void setTextToDisplay(String value)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(value, (short) 8, false) };
    	// The value travels as VT_BSTR with the named property-put id -3.
    	Variant result = invoke(0x75a, 1024, 4, args, new int[] { -3 });
    	args[0].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public void createNewDocument(String xbsFileName, boolean xvtVboverWrite, boolean xvtVoptedit)
    		throws ComJniException
    {
    	// The array holds the arguments last-first, so xvtVoptedit takes index 0 and the file
    	// name, as VT_BSTR, takes index 2.
    	Variant[] args = new Variant[] { new Variant(xvtVoptedit, false), new Variant(xvtVboverWrite, false), new Variant(xbsFileName, (short) 8, false) };
    	// All three temporary Variants are created here, so all three are released after this
    	// method call.
    	Variant result = invoke(0x75c, 1024, 1, args, null);
    	args[0].release();
    	args[1].release();
    	args[2].release();
    	if( result != null ) result.release();
    }
    
}
