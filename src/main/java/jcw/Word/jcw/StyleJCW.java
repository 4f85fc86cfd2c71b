package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.Font;
import jcw.Word.Frame;
import jcw.Word.ListTemplate;
import jcw.Word.ParagraphFormat;
import jcw.Word.Shading;
import jcw.Word.Style;
import jcw.Word.TableStyle;

/**
 * Wraps a Word Style COM interface. Each accessor calls one Style vtable slot by byte offset. A
 * getter and its setter use neighbouring offsets 4 apart, such as NameLocal at 40 and 44. An
 * offset must match the interface layout and must not be shifted or reused.
 */
public class StyleJCW extends IDispatchJCW implements Style,IDispatch
{
	/**
	 * Constructor.
	 */
	protected StyleJCW(int pUnk,boolean callRef) throws ComJniException
	{
		// Unlike the other constructors, this one passes no IID to the base class. Wrappers built
		// through getStyleFromComPtr(int, boolean) are therefore not tied to Style.IID.
		super(pUnk,callRef);
	}

	/**
	 * Constructor using the Style IID.
	 */
	protected StyleJCW(int pUnk) throws ComJniException
	{
		super(pUnk,Style.IID);
	}

	/**
	 * Constructor with IID specified.
	 */
	protected StyleJCW(int pUnk,Guid iid) throws ComJniException
	{
		super(pUnk,iid);
	}

	/**
	 * Constructor using the Style IID.
	 */
	protected StyleJCW(IUnknown pUnk) throws ComJniException
	{
		super(pUnk,Style.IID);
	}

	/**
	 * Constructor with IID specified.
	 */
	protected StyleJCW(IUnknown pUnk,Guid iid) throws ComJniException
	{
		super(pUnk,iid);
	}

	/**
	 * Protected constructor with ComPtr as parameter.
	 */
	protected StyleJCW(int pUnk,boolean nop,boolean callRef) throws ComJniException
	{
		// nop is never read. It only gives this overload a signature distinct from (int, boolean),
		// and Style.IID is always used here.
		super(pUnk,Style.IID,callRef);
	}

	/**
	 * Protected constructor with ComPtr and IID specified.
	 */
	protected StyleJCW(int pUnk,Guid iid,boolean callRef) throws ComJniException
	{
		super(pUnk,iid,callRef);
	}

	/**
	 * Special helper method for making Word.Style from pUnk.
	 */
	public static Style getStyleFromUnknown(IUnknown pUnk) throws ComJniException
	{
		// A null pointer gives a null Style rather than a wrapper around nothing. The three
		// factory methods below apply the same rule to a zero pointer.
		if (pUnk == null)
			return null;
		else
			return new StyleJCW(pUnk);
	}

	/**
	 * Special helper method for making Word.Style from pComPtr.
	 */
	public static Style getStyleFromComPtr(int pComPtr) throws ComJniException
	{
		if (pComPtr == 0)
			return null;
		else
			return new StyleJCW(pComPtr);
	}

	/**
	 * Special helper method for making Word.Style from pComPtr.
	 */
	public static Style getStyleFromComPtr(int pComPtr, boolean addThis) throws ComJniException
	{
		if (pComPtr == 0)
			return null;
		else
			return new StyleJCW(pComPtr,addThis);
	}

	/**
	 * Special helper method for making Word.Style from pComPtr.
	 */
	public static Style convertComPtrToStyle(int pComPtr, boolean callRef) throws ComJniException
	{
		// The true argument fills the unused nop flag, so this reaches the constructor that fixes
		// Style.IID and forwards callRef.
		if (pComPtr == 0)
			return null;
		else
			return new StyleJCW(pComPtr,true,callRef);
	}

	/**
	 * Get the value of Application.
	 * returns Application
	 */
	public Application getApplication() throws ComJniException
	{
		Application retVal = (Application)null; // for &retVal
		// The true flag and the // for &retVal pattern make args[0] the out slot the call fills.
		// Getters read their result from it after the call; setters pass false and read nothing
		// back.
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(28,args,Style.IID);
		// The pointer is detached from args[0] before the release loop runs, so that loop no
		// longer holds it. The wrapper is then built with false for its reference flag.
		retVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(),false);

		// Every Variant built for the call is released here, after its result has been copied out.
		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of Creator.
	 * returns int
	 */
	public int getCreator() throws ComJniException
	{
		int retVal = 0; // for &retVal
		// Type 3 is VT_I4, the 32-bit integer variant type, which matches the int result.
		Variant args[] = new Variant[] { new Variant(retVal,(short)3,true) };

		vtblCall(32,args,Style.IID);
		retVal = args[0].getInt(); // int

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of Parent.
	 * returns IDispatch
	 */
	public IDispatch getParent() throws ComJniException
	{
		IDispatch retVal = (IDispatch)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(36,args,Style.IID);
		retVal = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of NameLocal.
	 * returns String
	 */
	public String getNameLocal() throws ComJniException
	{
		String retVal = (String)null; // for &retVal
		// Type 8 is VT_BSTR, so the result is read back with getString.
		Variant args[] = new Variant[] { new Variant(retVal,(short)8,true) };

		vtblCall(40,args,Style.IID);
		retVal = args[0].getString(); // bstr

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of NameLocal.
	 */
	public void setNameLocal(String v) throws ComJniException
	{
		// The string goes in by value as a VT_BSTR, and nothing is read back.
		Variant args[] = new Variant[] { new Variant(v,(short)8,false) };

		vtblCall(44,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Get the value of BaseStyle.
	 * returns Variant(returnable)
	 */
	public Variant getBaseStyle() throws ComJniException
	{
		Variant retVal = new Variant(); // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(48,args,Style.IID);
		retVal = args[0].getVariant(); // returnable

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of BaseStyle.
	 */
	public void setBaseStyle(Variant v[]) throws ComJniException
	{
		// A null array is sent as a VT_VARIANT (type 12) with no memory behind it. Otherwise only
		// v[0] is passed by reference, so a non-null array needs at least one element.
		Variant args[] = new Variant[] { (v == null) ? 
											  new Variant((NativeMemory)null,(short)12) : 
											  new Variant(v[0],true) };

		vtblCall(52,args,Style.IID);
		// The value after the call is written back into v[0], so the caller's array may change.
		if (v != null) v[0] = args[0].getVariant(); // variant

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of Description.
	 * returns String
	 */
	public String getDescription() throws ComJniException
	{
		String retVal = (String)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)8,true) };

		vtblCall(56,args,Style.IID);
		retVal = args[0].getString(); // bstr

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of Type.
	 * returns int
	 */
	public int getType() throws ComJniException
	{
		int retVal = 0; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)3,true) };

		vtblCall(60,args,Style.IID);
		// The style type is an enumeration code and is returned as a plain int.
		retVal = args[0].toInt(); // wdstyletype

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of BuiltIn.
	 * returns boolean
	 */
	public boolean getBuiltIn() throws ComJniException
	{
		boolean retVal = false; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(64,args,Style.IID);
		retVal = args[0].getBoolean(); // bool

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of NextParagraphStyle.
	 * returns Variant(returnable)
	 */
	public Variant getNextParagraphStyle() throws ComJniException
	{
		Variant retVal = new Variant(); // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(68,args,Style.IID);
		retVal = args[0].getVariant(); // returnable

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of NextParagraphStyle.
	 */
	public void setNextParagraphStyle(Variant v[]) throws ComJniException
	{
		// Same rule as BaseStyle: a null array sends an empty VT_VARIANT, and otherwise v[0] must
		// exist and is passed by reference.
		Variant args[] = new Variant[] { (v == null) ? 
											  new Variant((NativeMemory)null,(short)12) : 
											  new Variant(v[0],true) };

		vtblCall(72,args,Style.IID);
		if (v != null) v[0] = args[0].getVariant(); // variant

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of InUse.
	 * returns boolean
	 */
	public boolean getInUse() throws ComJniException
	{
		boolean retVal = false; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(76,args,Style.IID);
		retVal = args[0].getBoolean(); // bool

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of Shading.
	 * returns Shading
	 */
	public Shading getShading() throws ComJniException
	{
		Shading retVal = (Shading)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(80,args,Style.IID);
		retVal = (Shading)ShadingJCW.getShadingFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of Borders.
	 * returns Borders
	 */
	public Borders getBorders() throws ComJniException
	{
		Borders retVal = (Borders)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(84,args,Style.IID);
		retVal = (Borders)BordersJCW.getBordersFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of Borders.
	 */
	public void setBorders(Borders v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,false) };

		vtblCall(88,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of ParagraphFormat.
	 * returns ParagraphFormat
	 */
	public ParagraphFormat getParagraphFormat() throws ComJniException
	{
		ParagraphFormat retVal = (ParagraphFormat)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(92,args,Style.IID);
		retVal = ParagraphFormat.getParagraphFormatFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of ParagraphFormat.
	 */
	public void setParagraphFormat(ParagraphFormat v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,false) };

		vtblCall(96,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of Font.
	 * returns Font
	 */
	public Font getFont() throws ComJniException
	{
		Font retVal = (Font)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(100,args,Style.IID);
		retVal = Font.getFontFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of Font.
	 */
	public void setFont(Font v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,false) };

		vtblCall(104,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of Frame.
	 * returns Frame
	 */
	public Frame getFrame() throws ComJniException
	{
		Frame retVal = (Frame)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(108,args,Style.IID);
		retVal = (Frame)FrameJCW.getFrameFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of LanguageID.
	 * returns int
	 */
	public int getLanguageID() throws ComJniException
	{
		int retVal = 0; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)3,true) };

		vtblCall(112,args,Style.IID);
		// Language IDs are enumeration codes returned as plain ints. setLanguageID sends them back
		// as VT_I4.
		retVal = args[0].toInt(); // wdlanguageid

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of LanguageID.
	 */
	public void setLanguageID(int v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,(short)3,false) };

		vtblCall(116,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of AutomaticallyUpdate.
	 * returns boolean
	 */
	public boolean getAutomaticallyUpdate() throws ComJniException
	{
		boolean retVal = false; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(120,args,Style.IID);
		retVal = args[0].getBoolean(); // bool

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of AutomaticallyUpdate.
	 */
	public void setAutomaticallyUpdate(boolean v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,false) };

		vtblCall(124,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of ListTemplate.
	 * returns ListTemplate
	 */
	public ListTemplate getListTemplate() throws ComJniException
	{
		ListTemplate retVal = (ListTemplate)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(128,args,Style.IID);
		retVal = (ListTemplate)ListTemplateJCW.getListTemplateFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of ListLevelNumber.
	 * returns int
	 */
	public int getListLevelNumber() throws ComJniException
	{
		int retVal = 0; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)3,true) };

		vtblCall(132,args,Style.IID);
		retVal = args[0].getInt(); // long

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Get the value of LanguageIDFarEast.
	 * returns int
	 */
	public int getLanguageIDFarEast() throws ComJniException
	{
		int retVal = 0; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)3,true) };

		vtblCall(136,args,Style.IID);
		retVal = args[0].toInt(); // wdlanguageid

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of LanguageIDFarEast.
	 */
	public void setLanguageIDFarEast(int v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,(short)3,false) };

		vtblCall(140,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Get the value of Hidden.
	 * returns boolean
	 */
	public boolean getHidden() throws ComJniException
	{
		boolean retVal = false; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(144,args,Style.IID);
		retVal = args[0].getBoolean(); // bool

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of Hidden.
	 */
	public void setHidden(boolean v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,false) };

		vtblCall(148,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Invoke Delete.
	 */
	public void delete() throws ComJniException
	{
		// Delete takes no arguments, so the release loop below runs zero times.
		Variant args[] = new Variant[] { };

		vtblCall(152,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Invoke LinkToListTemplate.
	 */
	public void linkToListTemplate(ListTemplate listTemplate) throws ComJniException
	{
		// The omitted ListLevelNumber is sent as a no-param Variant. Both overloads therefore call
		// slot 156 with two arguments.
		Variant args[] = new Variant[] { new Variant(listTemplate,false),
										 new Variant(Variant.createNoParam(),true) };

		vtblCall(156,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Invoke LinkToListTemplate.
	 */
	public void linkToListTemplate(ListTemplate listTemplate, Variant ListLevelNumber[]) throws ComJniException
	{
		// A null ListLevelNumber array is sent as an empty VT_VARIANT. Otherwise its first element
		// is passed by reference and must exist.
		Variant args[] = new Variant[] { new Variant(listTemplate,false),
										 (ListLevelNumber == null) ? 
											  new Variant((NativeMemory)null,(short)12) : 
											  new Variant(ListLevelNumber[0],true) };

		vtblCall(156,args,Style.IID);
		// The level comes back in args[1], not args[0], because the template occupies the first
		// slot.
		if (ListLevelNumber != null) ListLevelNumber[0] = args[1].getVariant(); // variant

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of NoProofing.
	 * returns int
	 */
	public int getNoProofing() throws ComJniException
	{
		int retVal = 0; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)3,true) };

		vtblCall(160,args,Style.IID);
		retVal = args[0].getInt(); // wdproofreason

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of NoProofing.
	 */
	public void setNoProofing(int v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,(short)3,false) };

		vtblCall(164,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

		
	/**
	 * Get the value of LinkStyle.
	 * returns Variant(returnable)
	 */
	public Variant getLinkStyle() throws ComJniException
	{
		Variant retVal = new Variant(); // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(168,args,Style.IID);
		retVal = args[0].getVariant(); // returnable

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of LinkStyle.
	 */
	public void setLinkStyle(Variant v[]) throws ComJniException
	{
		// Same rule as BaseStyle: a null array sends an empty VT_VARIANT, and otherwise v[0] is
		// passed by reference and written back.
		Variant args[] = new Variant[] { (v == null) ? 
											  new Variant((NativeMemory)null,(short)12) : 
											  new Variant(v[0],true) };

		vtblCall(172,args,Style.IID);
		if (v != null) v[0] = args[0].getVariant(); // variant

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Get the value of Visibility.
	 * returns boolean
	 */
	public boolean getVisibility() throws ComJniException
	{
		boolean retVal = false; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(176,args,Style.IID);
		retVal = args[0].getBoolean(); // bool

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of Visibility.
	 */
	public void setVisibility(boolean v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,false) };

		vtblCall(180,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Get the value of NoSpaceBetweenParagraphsOfSameStyle.
	 * returns boolean
	 */
	public boolean getNoSpaceBetweenParagraphsOfSameStyle() throws ComJniException
	{
		boolean retVal = false; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(184,args,Style.IID);
		retVal = args[0].getBoolean(); // bool

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of NoSpaceBetweenParagraphsOfSameStyle.
	 */
	public void setNoSpaceBetweenParagraphsOfSameStyle(boolean v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,false) };

		vtblCall(188,args,Style.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Get the value of Table.
	 * returns TableStyle
	 */
	public TableStyle getTable() throws ComJniException
	{
		TableStyle retVal = (TableStyle)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(192,args,Style.IID);
		retVal = (TableStyle)TableStyleJCW.getTableStyleFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
}
