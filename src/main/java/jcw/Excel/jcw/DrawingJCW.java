/*
 * Wraps a COM dispatch object as the Drawing interface, turning each Java call into a late-bound
 * invoke through the inherited IDispatchJCW machinery. Static factories turn a zero pointer or
 * null unknown into null and otherwise pick a constructor, which forwards the pointer, an
 * interface ID and a reference flag to the superclass. Every member follows one shape: build
 * Variant arguments, call invoke with a member number and a call kind (1 for actions, 2 for reads,
 * 4 for writes), convert the result, then release only the Variants this class created. Object
 * results are wrapped through the matching JCW converter, while Variant results go back to the
 * caller unreleased.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Drawing;

/**
 * Adds no fields; all state lives in the COM object the superclass holds, and each getter asks it
 * afresh instead of caching a value.
 */
public class DrawingJCW extends IDispatchJCW implements Drawing, IDispatch
{
	/**
	 * Passes ptr and ref straight to the two-argument superclass constructor without naming an
	 * interface ID, unlike the other factories; a zero pointer yields null instead of a wrapper.
	 */
	public static Drawing getDrawingFromComPtr(int ptr, boolean ref)
		throws ComJniException 
	{
		if (ptr==0) return null;
		return new DrawingJCW(ptr, ref);
	}

	/**
	 * Binds ptr with IDispatch.IID through the superclass; zero gives null.
	 */
	public static Drawing getDrawingFromComPtr(int ptr)
		throws ComJniException 
	{
		if (ptr==0) return null;
		return new DrawingJCW(ptr);
	}

	/**
	 * Builds from an existing IUnknown, asking the superclass for IDispatch.IID; a null argument
	 * returns null rather than reaching the constructor.
	 */
	public static Drawing getDrawingFromUnknown(IUnknown unknown)
		throws ComJniException 
	{
		if (unknown==null) return null;
		return new DrawingJCW(unknown);
	}

	/**
	 * Routes through the constructor that takes a queryInterface flag, passing true, so the
	 * superclass gets IDispatch.IID together with the caller's ref flag; zero still gives null.
	 */
	public static Drawing convertComPtrToDrawing(int ptr, boolean ref)
		throws ComJniException 
	{
		if (ptr==0) return null;
		return new DrawingJCW(ptr, true, ref);
	}

	/**
	 * Constructors are protected, so callers outside the package and subclasses go through the
	 * factories, which screen out a zero pointer or null unknown before a wrapper is built.
	 */
	protected DrawingJCW(int ptr, boolean ref)
		throws ComJniException
	{
		super(ptr, ref);
	}

	protected DrawingJCW(int ptr)
		throws ComJniException
	{
		super(ptr, IDispatch.IID);
	}

	protected DrawingJCW(IUnknown unknown)
		throws ComJniException
	{
		super(unknown, IDispatch.IID);
	}

	protected DrawingJCW(int ptr, boolean queryInterface, boolean ref)
		throws ComJniException
	{
		super(ptr, IDispatch.IID, ref);
	}

	/**
	 * Lets a subclass or the package bind an interface other than IDispatch by supplying its own
	 * iid.
	 */
	protected DrawingJCW(int ptr, Guid iid, boolean ref)
		throws ComJniException
	{
		super(ptr, iid, ref);
	}

	@Override
	public jcw.Excel.Application getApplication()
		throws ComJniException
	{
		// A read with no arguments: an empty argument array and a null named-argument list. The
		// Variant that comes back holds an object pointer that is detached and wrapped below.
		Variant v = invoke(148, 1024, 2, new Variant[0], null);
	
		// The pointer is taken out of v and converted before v.release() runs; true is the ref
		// flag handed to the Application converter.
		jcw.Excel.Application obj = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}

	@Override
	public int getCreator() 
		throws ComJniException
	{
		// The int is copied out with toInt before v is released, so the returned value does not
		// depend on the Variant afterwards.
		Variant v = invoke(149, 1024, 2, new Variant[0], null);
	
		int iRet = v.toInt();
		v.release();
		return iRet;
	}

	@Override
	public IDispatch getParent()  
		throws ComJniException
	{
		Variant v = invoke(150, 1024, 2, new Variant[0], null);
	
		// The parent is wrapped as a generic IDispatch rather than as a typed Excel interface,
		// using the same detach-then-release order.
		IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}

	@Override
	public jcw.Excel.Range getBottomRightCell()  
		throws ComJniException
	{
		Variant v = invoke(615, 1024, 2, new Variant[0], null);
	
		// Same detach, convert, then release order as getApplication, using the Range converter.
		jcw.Excel.Range obj = RangeJCW.convertComPtrToRange(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}

	@Override
	public com.inzoom.comjni.Variant bringToFront() 
		throws ComJniException
	{
		// Kind 1 invokes an action; the raw result Variant is returned without being released
		// here.
		return invoke(602, 1024, 1, new Variant[0], null);
	}

	@Override
	public com.inzoom.comjni.Variant copy() 
		throws ComJniException
	{
		return invoke(551, 1024, 1, new Variant[0], null);
	}

	@Override
	public com.inzoom.comjni.Variant copyPicture()  
		throws ComJniException
	{
		// With no arguments, -4147 fills the format slot and 2 the appearance slot. Arguments go
		// in reverse of the Java parameter order, as the three-argument overload shows with format
		// at index 0.
		Variant p0 = new Variant(-4147, (short) 3, false);
		Variant p1 = new Variant(2, (short) 3, false);
		Variant v = invoke(213, 1024, 1, new Variant[] {p0, p1}, null);
		// Only the two locally created Variants are released; v goes back to the caller.
		p0.release();
		p1.release();
		return v;
	}
	
	@Override
	public com.inzoom.comjni.Variant copyPicture(int appearance)  
		throws ComJniException
	{
		// Keeps the same format value as the no-argument form and puts the caller's appearance in
		// the second slot.
		Variant p0 = new Variant(-4147, (short) 3, false);
		Variant p1 = new Variant(appearance, (short) 3, false);
		Variant v = invoke(213, 1024, 1, new Variant[] {p0, p1}, null);
		p0.release();
		p1.release();
		return v;
	}
	
	@Override
	public com.inzoom.comjni.Variant copyPicture(int appearance, int format)  
		throws ComJniException
	{
		// Example: copyPicture(1, 2) sends [2, 1], format first and appearance second.
		Variant p0 = new Variant(format, (short) 3, false);
		Variant p1 = new Variant(appearance, (short) 3, false);
		Variant v = invoke(213, 1024, 1, new Variant[] {p0, p1}, null);
		p0.release();
		p1.release();
		return v;
	}
	
	@Override
	public com.inzoom.comjni.Variant cut()
		throws ComJniException
	{
		return invoke(565, 1024, 1, new Variant[0], null);
	}
	
	@Override
	public com.inzoom.comjni.Variant delete()  
		throws ComJniException
	{
		return invoke(117, 1024, 1, new Variant[0], null);
	}
	
	@Override
	public IDispatch duplicate()  
		throws ComJniException
	{
		// Runs as an action (kind 1) yet returns an object, so the result is detached and wrapped
		// like a property value.
		Variant v = invoke(1039, 1024, 1, new Variant[0], null);
	
		IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}

	@Override
	public boolean getEnabled()  
		throws ComJniException
	{
		Variant v = invoke(600, 1024, 2, new Variant[0], null);
	
		// The boolean is copied out first, and only then is v released.
		boolean bRet = v.getBoolean();
		v.release();
		return bRet;
	}
	
	@Override
	public void setEnabled(boolean enabled)  
		throws ComJniException
	{
		// Setter pattern: the new value is the lone argument, kind 4 marks a write, and {-3} is
		// passed as the named-argument list for that value, as in every setter here.
		Variant p0 = new Variant(enabled, false);
	
		Variant v = invoke(600, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		// A write may hand back null, so the release of v is guarded.
		if(v!=null)	v.release();
	}

	@Override
	public double getHeight()    
		throws ComJniException
	{
		Variant v = invoke(123, 1024, 2, new Variant[0], null);
	
		double dRet = v.getDouble();
		v.release();
		return dRet;
	}
	
	@Override
	public void setHeight(double height)
		throws ComJniException
	{
		// Doubles are tagged with type 5, as in every double argument built in this class.
		Variant p0 = new Variant(height, (short) 5, false);
	
		// Member 123 is shared with getHeight. Each getter and setter pair here passes the same
		// number and differs only in the call kind, 2 versus 4.
		Variant v = invoke(123, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public int getIndex()    
		throws ComJniException
	{
		Variant v = invoke(486, 1024, 2, new Variant[0], null);
	
		// Uses getInt where getCreator uses toInt; in both cases the value is extracted before the
		// release.
		int iRet = v.getInt();
		v.release();
		return iRet;
	}

	@Override
	public double getLeft()
		throws ComJniException
	{
		Variant v = invoke(127, 1024, 2, new Variant[0], null);
	
		double dRet = v.getDouble();
		v.release();
		return dRet;
	}
	
	@Override
	public void setLeft(double left)      
		throws ComJniException
	{
		Variant p0 = new Variant(left, (short) 5, false);
	
		Variant v = invoke(127, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public boolean getLocked()     
		throws ComJniException
	{
		Variant v = invoke(269, 1024, 2, new Variant[0], null);
	
		boolean bRet = v.getBoolean();
		v.release();
		return bRet;
	}
	
	@Override
	public void setLocked(boolean locked)   
		throws ComJniException
	{
		Variant p0 = new Variant(locked, false);
	
		Variant v = invoke(269, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public String getName()
		throws ComJniException
	{
		Variant v = invoke(110, 1024, 2, new Variant[0], null);
	
		String sRet = v.getString();
		v.release();
		return sRet;
	}
	
	@Override
	public void setName(String name)
		throws ComJniException
	{
		// Strings carry type tag 8; the Variant built from name is released once the write
		// returns.
		Variant p0 = new Variant(name, (short) 8, false);
	
		Variant v = invoke(110, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public String getOnAction()
		throws ComJniException
	{
		Variant v = invoke(596, 1024, 2, new Variant[0], null);
	
		String sRet = v.getString();
		v.release();
		return sRet;
	}
	
	@Override
	public void setOnAction(String onAction)
		throws ComJniException
	{
		Variant p0 = new Variant(onAction, (short) 8, false);
	
		Variant v = invoke(596, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public Variant getPlacement()
		throws ComJniException
	{
		// Placement is exchanged as a raw Variant, so no conversion or release happens here.
		return invoke(617, 1024, 2, new Variant[0], null);

	}
	
	@Override
	public void setPlacement(Variant placement)   
		throws ComJniException
	{
		// The caller's Variant is passed as is and not released, since this method did not create
		// it; only the result is released.
		Variant p0 = placement;
	
		Variant v = invoke(617, 1024, 4, new Variant[]{p0}, new int[] {-3});
		if(v!=null)	v.release();
	}

	@Override
	public boolean getPrintObject() 
		throws ComJniException
	{
		Variant v = invoke(618, 1024, 2, new Variant[0], null);
	
		boolean bRet = v.getBoolean();
		v.release();
		return bRet;
	}
	
	@Override
	public void setPrintObject(boolean printObject)  
		throws ComJniException
	{
		Variant p0 = new Variant(printObject, false);
	
		Variant v = invoke(618, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public com.inzoom.comjni.Variant select()  
		throws ComJniException
	{
		// The optional argument slot is filled by a Variant from createNoParam, made and released
		// here.
		Variant p0 = Variant.createNoParam();
		
		Variant v = invoke(235, 1024, 1, new Variant[] {p0}, null);
		
		p0.release();
		
		return v;
	}
	
	@Override
	public com.inzoom.comjni.Variant select(Variant replace)  
		throws ComJniException
	{
		// The caller keeps ownership of replace; neither it nor the result is released here.
		return invoke(235, 1024, 1, new Variant[] {replace}, null);
	}
	
	@Override
	public com.inzoom.comjni.Variant sendToBack()  
		throws ComJniException
	{
		// Like bringToFront, an action with no arguments whose result is returned unreleased.
		return invoke(605, 1024, 1, new Variant[0], null);
	}

	@Override
	public double getTop()  
		throws ComJniException
	{
		Variant v = invoke(126, 1024, 2, new Variant[0], null);
	
		double dRet = v.getDouble();
		v.release();
		return dRet;
	}
	
	@Override
	public void setTop(double top)  
		throws ComJniException
	{
		Variant p0 = new Variant(top, (short) 5, false);
	
		// Member 126 matches getTop, following the shared-number rule for getter and setter pairs.
		Variant v = invoke(126, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public jcw.Excel.Range getTopLeftCell() 
		throws ComJniException
	{
		Variant v = invoke(620, 1024, 2, new Variant[0], null);
	
		// Same detach, convert, then release order as getBottomRightCell.
		jcw.Excel.Range obj = RangeJCW.convertComPtrToRange(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}

	@Override
	public boolean getVisible()  
		throws ComJniException
	{
		Variant v = invoke(558, 1024, 2, new Variant[0], null);
	
		boolean bRet = v.getBoolean();
		v.release();
		return bRet;
	}
	
	@Override
	public void setVisible(boolean visible) 
		throws ComJniException
	{
		Variant p0 = new Variant(visible, false);
	
		Variant v = invoke(558, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public double getWidth()  
		throws ComJniException
	{
		Variant v = invoke(122, 1024, 2, new Variant[0], null);
	
		double dRet = v.getDouble();
		v.release();
		return dRet;
	}

	@Override
	public void setWidth(double width)  
		throws ComJniException
	{
		Variant p0 = new Variant(width, (short) 5, false);
	
		Variant v = invoke(122, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null) v.release();
	}

	@Override
	public int getZOrder()     
		throws ComJniException
	{
		Variant v = invoke(622, 1024, 2, new Variant[0], null);
	
		int iRet = v.getInt();
		v.release();
		return iRet;
	}
	
	@Override
	public jcw.Excel.ShapeRange getShapeRange()    
		throws ComJniException
	{
		Variant v = invoke(1528, 1024, 2, new Variant[0], null);
	
		// Wrapped through the ShapeRange converter after being detached from v.
		jcw.Excel.ShapeRange obj = ShapeRangeJCW.convertComPtrToShapeRange(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}

	@Override
	public boolean getAddIndent()   
		throws ComJniException
	{
		Variant v = invoke(1063, 1024, 2, new Variant[0], null);
	
		boolean bRet = v.getBoolean();
		v.release();
		return bRet;
	}
	
	@Override
	public void setAddIndent(boolean addIndent) 
		throws ComJniException
	{
		Variant p0 = new Variant(addIndent, false);
	
		Variant v = invoke(1063, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public com.inzoom.comjni.Variant getAutoScaleFont()   
		throws ComJniException
	{
		// Returned raw and unreleased, as with the other Variant-typed getters in this class.
		return invoke(1525, 1024, 2, new Variant[0], null);
	}

	@Override
	public void setAutoScaleFont(Variant autoScaleFont) 
		throws ComJniException
	{
		Variant p0 = autoScaleFont;
	
		Variant v = invoke(1525, 1024, 4, new Variant[] {p0}, new int[] {-3});
		if(v!=null)	v.release();
	}

	@Override
	public boolean getAutoSize()   
		throws ComJniException
	{
		Variant v = invoke(614, 1024, 2, new Variant[0], null);
	
		boolean bRet = v.getBoolean();
		v.release();
		return bRet;
	}
	
	@Override
	public void setAutoSize(boolean autoSize)  
		throws ComJniException
	{
		// Booleans use the two-argument Variant constructor with no type tag, unlike the numeric
		// and string setters.
		Variant p0 = new Variant(autoSize, false);
	
		Variant v = invoke(614, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public String getCaption()
		throws ComJniException
	{
		Variant v = invoke(139, 1024, 2, new Variant[0], null);
	
		String sRet = v.getString();
		v.release();
		return sRet;
	}
	
	@Override
	public void setCaption(String caption)  
		throws ComJniException
	{
		Variant p0 = new Variant(caption, (short) 8, false);
	
		Variant v = invoke(139, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public jcw.Excel.Characters getCharacters()   
		throws ComJniException
	{
		// A read that takes arguments. Slot 0 is length and slot 1 is start, as the two-argument
		// overload shows, and here one createNoParam Variant fills both.
		Variant p0 = Variant.createNoParam();
		Variant p1 = p0;
		
		Variant v = invoke(603, 1024, 2, new Variant[] {p0, p1}, null);
		
		p0.release();
		p1.release();
	
		jcw.Excel.Characters obj = CharactersJCW.convertComPtrToCharacters(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}
	
	@Override
	public jcw.Excel.Characters getCharacters(Variant start) 
		throws ComJniException
	{
		// start goes in slot 1, and only the locally made placeholder is released; the caller's
		// start is left alone.
		Variant p0 = Variant.createNoParam();
		Variant p1 = start;
		
		Variant v = invoke(603, 1024, 2, new Variant[] {p0, p1}, null);
		
		p0.release();
	
		jcw.Excel.Characters obj = CharactersJCW.convertComPtrToCharacters(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}
	
	@Override
	public jcw.Excel.Characters getCharacters(Variant start, Variant length) 
		throws ComJniException
	{
		// Reverse order again: getCharacters(s, l) sends [l, s]. Neither is released, since both
		// belong to the caller.
		Variant p0 = length;
		Variant p1 = start;
		
		Variant v = invoke(603, 1024, 2, new Variant[] {p0, p1}, null);
			
		jcw.Excel.Characters obj = CharactersJCW.convertComPtrToCharacters(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}
	
	@Override
	public com.inzoom.comjni.Variant checkSpelling()   
		throws ComJniException
	{
		// Four slots in reverse order: index 0 spell language, 1 always-suggest, 2
		// ignore-uppercase, 3 custom dictionary, as the full overload shows. Here one placeholder
		// fills all four.
		Variant p0 = Variant.createNoParam();
		Variant p1 = p0;
		Variant p2 = p0;
		Variant p3 = p0;
		
		Variant v = invoke(505, 1024, 1, new Variant[] {p0, p1, p2, p3}, null);
				
		p0.release();
		p1.release();
		p2.release();
		p3.release();
	
		return v;
	}
	
	@Override
	public com.inzoom.comjni.Variant checkSpelling(Variant customDictionary)  
		throws ComJniException
	{
		// Each shorter overload places the Java parameters it takes in the highest indexes and
		// fills the lower ones with the placeholder; here only index 3 comes from the caller.
		Variant p0 = Variant.createNoParam();
		Variant p1 = p0;
		Variant p2 = p0;
		Variant p3 = customDictionary;
		
		Variant v = invoke(505, 1024, 1, new Variant[] {p0, p1, p2, p3}, null);
		
		p0.release();
		p1.release();
		p2.release();
	
		return v;
	}
	
	@Override
	public com.inzoom.comjni.Variant checkSpelling(Variant customDictionary,
			Variant ignoreUppercase) 
		throws ComJniException
	{
		// Example: checkSpelling(dict, upper) sends [none, none, upper, dict], and only the
		// placeholder is released.
		Variant p0 = Variant.createNoParam();
		Variant p1 = p0;
		Variant p2 = ignoreUppercase;
		Variant p3 = customDictionary;
		
		Variant v = invoke(505, 1024, 1, new Variant[] {p0, p1, p2, p3}, null);
	
		p0.release();
		p1.release();
	
		return v;
	}
	
	@Override
	public com.inzoom.comjni.Variant checkSpelling(Variant customDictionary,
			Variant ignoreUppercase, Variant alwaysSuggest) 
		throws ComJniException
	{
		// Only slot 0, the spell language, is left to the placeholder.
		Variant p0 = Variant.createNoParam();
		Variant p1 = alwaysSuggest;
		Variant p2 = ignoreUppercase;
		Variant p3 = customDictionary;
		
		Variant v = invoke(505, 1024, 1, new Variant[] {p0, p1, p2, p3}, null);
	
		p0.release();
	
		return v;
	}
	
	@Override
	public com.inzoom.comjni.Variant checkSpelling(Variant customDictionary,
			Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) 
		throws ComJniException
	{
		// All four arguments are caller-owned, so nothing is released and v is returned as is.
		Variant p0 = spellLang;
		Variant p1 = alwaysSuggest;
		Variant p2 = ignoreUppercase;
		Variant p3 = customDictionary;
		
		Variant v = invoke(505, 1024, 1, new Variant[] {p0, p1, p2, p3}, null);
				
		return v;
	}
	
	@Override
	public jcw.Excel.Font getFont()	
		throws ComJniException
	{
		Variant v = invoke(146, 1024, 2, new Variant[0], null);
	
		// Wrapped through the Font converter in the same detach, convert, release order.
		jcw.Excel.Font obj = FontJCW.convertComPtrToFont(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}
	
	@Override
	public String getFormula()   
		throws ComJniException
	{
		Variant v = invoke(261, 1024, 2, new Variant[0], null);
	
		String sRet = v.getString();
		v.release();
		return sRet;
	}

	@Override
	public void setFormula(String formula)   
		throws ComJniException
	{
		Variant p0 = new Variant(formula, (short) 8, false);
	
		Variant v = invoke(261, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public com.inzoom.comjni.Variant getHorizontalAlignment()
		throws ComJniException
	{
		return invoke(136, 1024, 2, new Variant[0], null);

	}
	
	@Override
	public void setHorizontalAlignment(Variant horizontalAlignment)  
		throws ComJniException
	{
		Variant p0 = horizontalAlignment;
	
		// The alignment Variant is the caller's and is passed through unreleased; only a non-null
		// result is released.
		Variant v = invoke(136, 1024, 4, new Variant[] {p0}, new int[] {-3});
		if(v!=null)	v.release();
	}

	@Override
	public boolean getLockedText()   
		throws ComJniException
	{
		Variant v = invoke(616, 1024, 2, new Variant[0], null);
	
		boolean bRet = v.getBoolean();
		v.release();
		return bRet;
	}
	
	@Override
	public void setLockedText(boolean lockedText)   
		throws ComJniException
	{
		Variant p0 = new Variant(lockedText, false);
	
		Variant v = invoke(616, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public com.inzoom.comjni.Variant getOrientation()
		throws ComJniException
	{
		return invoke(134, 1024, 2, new Variant[0], null);

	}
	
	@Override
	public void setOrientation(Variant orientation)  
		throws ComJniException
	{
		Variant p0 = orientation;
	
		// Member 134 is shared with getOrientation; the caller's Variant goes through untouched.
		Variant v = invoke(134, 1024, 4, new Variant[] {p0}, new int[] {-3});
		if(v!=null)	v.release();
	}

	@Override
	public String getText()   
		throws ComJniException
	{
		Variant v = invoke(138, 1024, 2, new Variant[0], null);
	
		String sRet = v.getString();
		v.release();
		return sRet;
	}
	
	@Override
	public void setText(String text)    
		throws ComJniException
	{
		Variant p0 = new Variant(text, (short) 8, false);
	
		Variant v = invoke(138, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public com.inzoom.comjni.Variant getVerticalAlignment()
		throws ComJniException
	{
		return invoke(137, 1024, 2, new Variant[0], null);

	}
	
	@Override
	public void setVerticalAlignment(Variant verticalAlignment)   
		throws ComJniException
	{
		Variant p0 = verticalAlignment;
	
		Variant v = invoke(137, 1024, 4, new Variant[] {p0}, new int[] {-3});
		if(v!=null)	v.release();
	}


	@Override
	public int getReadingOrder()    
		throws ComJniException
	{
		Variant v = invoke(975, 1024, 2, new Variant[0], null);
	
		int iRet = v.getInt();
		v.release();
		return iRet;
	}
	
	@Override
	public void setReadingOrder(int readingOrder)    
		throws ComJniException
	{
		// Ints are tagged with type 3, matching every int argument built elsewhere in this class.
		Variant p0 = new Variant(readingOrder, (short) 3, false);
	
		Variant v = invoke(975, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public jcw.Excel.Border getBorder()
		throws ComJniException
	{
		Variant v = invoke(128, 1024, 2, new Variant[0], null);
	
		// Wrapped through the Border converter after being detached from v.
		jcw.Excel.Border obj = BorderJCW.convertComPtrToBorder(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}

	@Override
	public jcw.Excel.Interior getInterior()
		throws ComJniException
	{
		Variant v = invoke(129, 1024, 2, new Variant[0], null);
	
		// Wrapped through the Interior converter in the same order.
		jcw.Excel.Interior obj = InteriorJCW.convertComPtrToInterior(v.detachUnknownPtr(), true);
	
		v.release();
		return obj;
	}

	@Override
	public boolean getShadow()
		throws ComJniException
	{
		Variant v = invoke(103, 1024, 2, new Variant[0], null);
	
		boolean bRet = v.getBoolean();
		v.release();
		return bRet;
	}

	@Override
	public void setShadow(boolean shadow)
		throws ComJniException
	{
		Variant p0 = new Variant(shadow, false);
	
		// Member 103 is shared with getShadow; the boolean Variant is released after the write.
		Variant v = invoke(103, 1024, 4, new Variant[]{p0}, new int[] {-3});
		p0.release();
		if(v!=null)	v.release();
	}

	@Override
	public com.inzoom.comjni.Variant addVertex(double x, double y)
		throws ComJniException
	{
		// y goes at index 0 and x at index 1: addVertex(10.0, 20.0) sends [20.0, 10.0].
		Variant p0 = new Variant(y, (short) 5, false);
		Variant p1 = new Variant(x, (short) 5, false);
		
		Variant v = invoke(601, 1024, 1, new Variant[] {p0, p1}, null);
		
		p0.release();
		p1.release();
	
		return v;
	}

	@Override
	public com.inzoom.comjni.Variant reshape(int vertex, boolean insert)
		throws ComJniException
	{
		// Slot order is [x, y, insert, vertex]. With x and y omitted, indexes 0 and 1 get the
		// placeholder, and the boolean and int are wrapped here and released after the call.
		Variant p0 = Variant.createNoParam();
		Variant p1 = p0;
		Variant p2 = new Variant(insert, false);
		Variant p3 = new Variant(vertex, (short) 3, false);
		
		Variant v = invoke(604, 1024, 1, new Variant[] {p0, p1, p2, p3}, null);
		
		p0.release();
		p1.release();
		p2.release();
		p3.release();
	
		return v;
	}

	@Override
	public com.inzoom.comjni.Variant reshape(int vertex, boolean insert, Variant y)
		throws ComJniException
	{
		// Only x is omitted here; y stays with the caller and is not released, while the
		// placeholder, insert and vertex Variants are.
		Variant p0 = Variant.createNoParam();
		Variant p1 = y;
		Variant p2 = new Variant(insert, false);
		Variant p3 = new Variant(vertex, (short) 3, false);
		
		Variant v = invoke(604, 1024, 1, new Variant[] {p0, p1, p2, p3}, null);
		
		p0.release();
		p3.release();
		p2.release();
	
		return v;
	}

	@Override
	public com.inzoom.comjni.Variant reshape(int vertex, boolean insert, Variant y, Variant x)
		throws ComJniException
	{
		// Here p0 and p1 hold the caller's x and y and are not released; p2 and p3 are released
		// after the call.
		Variant p0 = x;
		Variant p1 = y;
		Variant p2 = new Variant(insert, false);
		Variant p3 = new Variant(vertex, (short) 3, false);
		
		Variant v = invoke(604, 1024, 1, new Variant[] {p0, p1, p2, p3}, null);
		
		p2.release();
		p3.release();
	
		return v;
	}

	@Override
	public com.inzoom.comjni.Variant getVertices()
		throws ComJniException
	{
		// A read with two optional arguments in [x, y] order; with none given, both slots get the
		// placeholder and the raw result is returned.
		Variant p0 = Variant.createNoParam();
		Variant p1 = p0;
		
		Variant v = invoke(621, 1024, 2, new Variant[] {p0, p1}, null);
	
		p0.release();
		p1.release();
	
		return v;
	}

	@Override
	public com.inzoom.comjni.Variant getVertices(Variant y)
		throws ComJniException
	{
		// y at index 1 is caller-owned; only the placeholder at index 0 is released.
		Variant p0 = Variant.createNoParam();
		Variant p1 = y;
		
		Variant v = invoke(621, 1024, 2, new Variant[] {p0, p1}, null);
	
		p0.release();
	
		return v;
	}

	@Override
	public com.inzoom.comjni.Variant getVertices(Variant y, Variant x)
		throws ComJniException
	{
		// Both arguments come from the caller, so nothing is released and the raw result is
		// returned for the caller to handle.
		Variant p0 = x;
		Variant p1 = y;
		
		Variant v = invoke(621, 1024, 2, new Variant[] {p0, p1}, null);
	
		return v;
	}

}
