package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.StyleSheet;

/**
 * Wraps a Word StyleSheet COM interface in the same way as StyleJCW. Its slots are numbered
 * against StyleSheet.IID, so an offset here is not interchangeable with Style's. For example, 40
 * is FullName here but NameLocal in Style.
 */
public class StyleSheetJCW extends IDispatchJCW implements StyleSheet,IDispatch
{
	/**
	 * Constructor.
	 */
	protected StyleSheetJCW(int pUnk,boolean callRef) throws ComJniException
	{
		// This constructor passes no IID, unlike the others. getStyleSheetFromComPtr(int, boolean)
		// therefore builds a wrapper not tied to StyleSheet.IID.
		super(pUnk,callRef);
	}

	/**
	 * Constructor using the StyleSheet IID.
	 */
	protected StyleSheetJCW(int pUnk) throws ComJniException
	{
		super(pUnk,StyleSheet.IID);
	}

	/**
	 * Constructor with IID specified.
	 */
	protected StyleSheetJCW(int pUnk,Guid iid) throws ComJniException
	{
		super(pUnk,iid);
	}

	/**
	 * Constructor using the StyleSheet IID.
	 */
	protected StyleSheetJCW(IUnknown pUnk) throws ComJniException
	{
		super(pUnk,StyleSheet.IID);
	}

	/**
	 * Constructor with IID specified.
	 */
	protected StyleSheetJCW(IUnknown pUnk,Guid iid) throws ComJniException
	{
		super(pUnk,iid);
	}

	/**
	 * Protected constructor with ComPtr as parameter.
	 */
	protected StyleSheetJCW(int pUnk,boolean nop,boolean callRef) throws ComJniException
	{
		// nop is never read. It only separates this signature from (int, boolean), and
		// StyleSheet.IID is always used.
		super(pUnk,StyleSheet.IID,callRef);
	}

	/**
	 * Protected constructor with ComPtr and IID specified.
	 */
	protected StyleSheetJCW(int pUnk,Guid iid,boolean callRef) throws ComJniException
	{
		super(pUnk,iid,callRef);
	}

	/**
	 * Special helper method for making Word.StyleSheet from pUnk.
	 */
	public static StyleSheet getStyleSheetFromUnknown(IUnknown pUnk) throws ComJniException
	{
		// A null pointer gives a null StyleSheet instead of a wrapper. The factories below return
		// null for a zero pointer in the same way.
		if (pUnk == null)
			return null;
		else
			return new StyleSheetJCW(pUnk);
	}

	/**
	 * Special helper method for making Word.StyleSheet from pComPtr.
	 */
	public static StyleSheet getStyleSheetFromComPtr(int pComPtr) throws ComJniException
	{
		if (pComPtr == 0)
			return null;
		else
			return new StyleSheetJCW(pComPtr);
	}

	/**
	 * Special helper method for making Word.StyleSheet from pComPtr.
	 */
	public static StyleSheet getStyleSheetFromComPtr(int pComPtr, boolean addThis) throws ComJniException
	{
		if (pComPtr == 0)
			return null;
		else
			return new StyleSheetJCW(pComPtr,addThis);
	}

	/**
	 * Special helper method for making Word.StyleSheet from pComPtr.
	 */
	public static StyleSheet convertComPtrToStyleSheet(int pComPtr, boolean callRef) throws ComJniException
	{
		// true fills the unused nop flag, so this reaches the constructor that fixes
		// StyleSheet.IID and forwards callRef.
		if (pComPtr == 0)
			return null;
		else
			return new StyleSheetJCW(pComPtr,true,callRef);
	}

	/**
	 * Get the value of Application.
	 * returns Application
	 */
	public Application getApplication() throws ComJniException
	{
		Application retVal = (Application)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,true) };

		vtblCall(28,args,StyleSheet.IID);
		// The pointer is detached before the release loop below, so that loop no longer holds it.
		// The wrapper is built with false for its reference flag.
		retVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(),false);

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
		Variant args[] = new Variant[] { new Variant(retVal,(short)3,true) };

		vtblCall(32,args,StyleSheet.IID);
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

		vtblCall(36,args,StyleSheet.IID);
		retVal = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of FullName.
	 * returns String
	 */
	public String getFullName() throws ComJniException
	{
		String retVal = (String)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)8,true) };

		vtblCall(40,args,StyleSheet.IID);
		retVal = args[0].getString(); // bstr

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of Index.
	 * returns int
	 */
	public int getIndex() throws ComJniException
	{
		int retVal = 0; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)3,true) };

		vtblCall(44,args,StyleSheet.IID);
		retVal = args[0].getInt(); // int

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of Name.
	 * returns String
	 */
	public String getName() throws ComJniException
	{
		String retVal = (String)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)8,true) };

		vtblCall(48,args,StyleSheet.IID);
		retVal = args[0].getString(); // bstr

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}
	
	/**
	 * Get the value of Path.
	 * returns String
	 */
	public String getPath() throws ComJniException
	{
		String retVal = (String)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)8,true) };

		vtblCall(52,args,StyleSheet.IID);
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

		vtblCall(56,args,StyleSheet.IID);
		// The stylesheet type is an enumeration code returned as a plain int. setType sends it
		// back as VT_I4.
		retVal = args[0].toInt(); // wdalternativestylesheettype

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of Type.
	 */
	public void setType(int v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,(short)3,false) };

		vtblCall(60,args,StyleSheet.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}
	
	/**
	 * Get the value of Title.
	 * returns String
	 */
	public String getTitle() throws ComJniException
	{
		String retVal = (String)null; // for &retVal
		Variant args[] = new Variant[] { new Variant(retVal,(short)8,true) };

		vtblCall(64,args,StyleSheet.IID);
		retVal = args[0].getString(); // bstr

		for (int i=0; i<args.length; i++) args[i].release();
		return retVal;
	}

	/**
	 * Set the value of Title.
	 */
	public void setTitle(String v) throws ComJniException
	{
		Variant args[] = new Variant[] { new Variant(v,(short)8,false) };

		vtblCall(68,args,StyleSheet.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Invoke Move.
	 */
	public void move(int toExternal) throws ComJniException
	{
		// toExternal goes in by value as a VT_I4, and the call leaves nothing to read back.
		Variant args[] = new Variant[] { new Variant(toExternal,(short)3,false) };

		vtblCall(72,args,StyleSheet.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}

	/**
	 * Invoke Delete.
	 */
	public void delete() throws ComJniException
	{
		// Delete takes no arguments, so the release loop below does nothing.
		Variant args[] = new Variant[] { };

		vtblCall(76,args,StyleSheet.IID);

		for (int i=0; i<args.length; i++) args[i].release();
	}
}
