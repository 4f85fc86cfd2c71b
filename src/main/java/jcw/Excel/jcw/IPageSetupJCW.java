/*
 * Wraps a COM page-setup interface pointer so Java code can read and write print settings through
 * typed getters and setters. The static factories turn a raw int pointer or an IUnknown into an
 * IPageSetupJCW. They return null for a zero pointer or a null IUnknown, and the protected
 * constructors pass the pointer and an interface GUID on to IDispatchJCW. Every property accessor
 * follows one pattern: build a Variant array, pass it with a fixed slot number and IPageSetup.IID
 * to the inherited vtblCall, read any result back from the array, then release every Variant in
 * it. A getter and setter for one property use slot numbers four apart, and getters that return
 * objects rewrap the returned pointer in that object's own wrapper class.
 */
package jcw.Excel.jcw;

import jcw.Excel.IPageSetup;

/**
 * Declares no fields of its own, so every piece of state, including the pointer handed to each
 * constructor, is kept by IDispatchJCW. Because each accessor calls vtblCall afresh, no property
 * value is cached on the Java side.
 */
public class IPageSetupJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements IPageSetup, com.inzoom.comjni.IDispatch { 

	/**
	 * Zero is treated as no interface, so the caller gets null rather than a wrapper around an
	 * empty pointer. Otherwise manageLifetime goes to the two-argument constructor, where it fills
	 * the addRef position and is forwarded to IDispatchJCW as is.
	 */
	public static IPageSetup getIPageSetupFromComPtr(int ptr, boolean manageLifetime) throws com.inzoom.comjni.ComJniException {
		if (ptr == 0) {
			return null;
		}
		else {
			return new IPageSetupJCW(ptr,manageLifetime);
		}
	}
 

	/**
	 * Same zero check as the overload above, but it uses the one-argument constructor, which
	 * attaches IPageSetup.IID instead of a boolean flag.
	 */
	public static IPageSetup getIPageSetupFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException {
		if (ptr == 0) {
			return null;
		}
		else {
			return new IPageSetupJCW(ptr);
		}
	}

	/**
	 * A null IUnknown yields null. A non-null one is wrapped through the IUnknown constructor,
	 * which pairs it with IPageSetup.IID.
	 */
	public static IPageSetup getIPageSetupFromUnknown(com.inzoom.comjni.IUnknown unknown) throws com.inzoom.comjni.ComJniException {
		if (unknown == null) {
			return null;
		}
		else {
			return new IPageSetupJCW(unknown);
		}
  	}

	/**
	 * Unlike getIPageSetupFromComPtr(int, boolean), this goes through the three-argument
	 * constructor, which hands IPageSetup.IID together with manageLifetime to the superclass.
	 */
	public static IPageSetup convertComPtrToIPageSetup(int ptr, boolean manageLifetime) throws com.inzoom.comjni.ComJniException {
		if (ptr == 0) {
			return null;
		}
		else {
			return new IPageSetupJCW(ptr, true, manageLifetime);
		}
	}

	/**
	 * Forwards the pointer and addRef with no GUID. Each of the other int-based constructors
	 * passes a GUID, using IPageSetup.IID when the caller supplies none.
	 */
	protected IPageSetupJCW(int comPtr, boolean addRef) throws com.inzoom.comjni.ComJniException {
		super(comPtr,addRef);
	}

	protected IPageSetupJCW(int comPtr) throws com.inzoom.comjni.ComJniException {
		super(comPtr,IPageSetup.IID);
	}

	/**
	 * Lets a subclass or caller bind the pointer to a GUID other than IPageSetup.IID.
	 */
	protected IPageSetupJCW(int comPtr, com.inzoom.util.Guid guid) throws com.inzoom.comjni.ComJniException {
		super(comPtr,guid);
	}

	protected IPageSetupJCW(com.inzoom.comjni.IUnknown unknown) throws com.inzoom.comjni.ComJniException {
		super(unknown, IPageSetup.IID);
	}

	/**
	 * IUnknown counterpart of the (int, Guid) constructor, for an explicit GUID.
	 */
	protected IPageSetupJCW(com.inzoom.comjni.IUnknown unknown, com.inzoom.util.Guid guid) throws com.inzoom.comjni.ComJniException {
		super(unknown,guid);
	}

	/**
	 * This is the path convertComPtrToIPageSetup takes: IPageSetup.IID and manageLifetime go to
	 * the superclass together.
	 */
	protected IPageSetupJCW(int comPtr, boolean addRef, boolean manageLifetime) throws com.inzoom.comjni.ComJniException {
		super(comPtr,IPageSetup.IID,manageLifetime);
	}

	protected IPageSetupJCW(int comPtr,com.inzoom.util.Guid guid, boolean manageLifetime) throws com.inzoom.comjni.ComJniException {
		super(comPtr,guid,manageLifetime);
	}

	/**
	 * Seeds the output Variant from a null Application and passes true as the last constructor
	 * argument, as every getter here does; setters pass false in that position.
	 */
	public jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException {
		jcw.Excel.Application val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		// Slot 28 is the lowest number used in this class, and 32 and 36 follow for the two other
		// read-only properties below.
		vtblCall( 28, p , IPageSetup.IID);
		// The pointer is detached from p[0] and wrapped, with false as the second argument, before
		// the release loop below runs. This keeps the wrapper built while the Variant still holds
		// the result.
		val = jcw.Excel.Application.getApplicationFromComPtr(p[0].detachUnknownPtr(), false);

		// Runs only if vtblCall and the conversion return normally. There is no finally block, so
		// an exception from either skips this loop.
		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Reads the VT_I4 result with toInt. No range check or mapping is applied before it is
	 * returned.
	 */
	public int getCreator() throws com.inzoom.comjni.ComJniException {
		int val = 0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0,(short)com.inzoom.comjni.Variant.VT_I4,true)};
		vtblCall( 32, p , IPageSetup.IID);
		val = p[0].toInt();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Typed only as IDispatch, so the result is wrapped by the generic IDispatchJCW factory rather
	 * than a more specific wrapper class.
	 */
	public com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.IDispatch val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 36, p , IPageSetup.IID);
		val = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(p[0].detachUnknownPtr(), false);

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Boolean getters build the output Variant from false with the two-argument constructor and
	 * read the result with getBoolean once vtblCall returns.
	 */
	public boolean getBlackAndWhite() throws com.inzoom.comjni.ComJniException {
		boolean val = false;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(false,true)};
		vtblCall( 40, p , IPageSetup.IID);
		val = p[0].getBoolean();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Boolean setters pass the caller's value with false as the last constructor argument. Nothing
	 * is read back from p afterward.
	 */
	public void setBlackAndWhite(boolean val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,false)};
		vtblCall( 44, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Double properties use VT_R8 Variants seeded with 0.0 and read back with getDouble. No unit
	 * conversion happens here, so the caller gets whatever number the COM side stored.
	 */
	public double getBottomMargin() throws com.inzoom.comjni.ComJniException {
		double val = 0.0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0.0,(short)com.inzoom.comjni.Variant.VT_R8,true)};
		vtblCall( 48, p , IPageSetup.IID);
		val = p[0].getDouble();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Sends the double as VT_R8 to slot 52, four past the getter's 48, the same spacing every
	 * getter/setter pair keeps.
	 */
	public void setBottomMargin(double val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_R8,false)};
		vtblCall( 52, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * String getters seed a VT_BSTR Variant with null and return getString of p[0].
	 */
	public String getCenterFooter() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 56, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * The string goes out as VT_BSTR. A null val reaches the Variant constructor unchanged, since
	 * no check is made here.
	 */
	public void setCenterFooter(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 60, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Same VT_BSTR read as getCenterFooter, at slot 64 instead of 56.
	 */
	public String getCenterHeader() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 64, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setCenterHeader(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 68, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Slots 72 and 76 form this pair. Like getBlackAndWhite, it reads the result with getBoolean.
	 */
	public boolean getCenterHorizontally() throws com.inzoom.comjni.ComJniException {
		boolean val = false;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(false,true)};
		vtblCall( 72, p , IPageSetup.IID);
		val = p[0].getBoolean();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setCenterHorizontally(boolean val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,false)};
		vtblCall( 76, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	public boolean getCenterVertically() throws com.inzoom.comjni.ComJniException {
		boolean val = false;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(false,true)};
		vtblCall( 80, p , IPageSetup.IID);
		val = p[0].getBoolean();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setCenterVertically(boolean val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,false)};
		vtblCall( 84, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Int properties travel as VT_I4. The setter sends any int without a range check, so an
	 * invalid value is only rejected, if at all, by the COM call.
	 */
	public int getChartSize() throws com.inzoom.comjni.ComJniException {
		int val = 0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0,(short)com.inzoom.comjni.Variant.VT_I4,true)};
		vtblCall( 88, p , IPageSetup.IID);
		val = p[0].toInt();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setChartSize(int val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_I4,false)};
		vtblCall( 92, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * The getter reads slot 96 and the setter writes slot 100. Both use the boolean Variant
	 * pattern.
	 */
	public boolean getDraft() throws com.inzoom.comjni.ComJniException {
		boolean val = false;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(false,true)};
		vtblCall( 96, p , IPageSetup.IID);
		val = p[0].getBoolean();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setDraft(boolean val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,false)};
		vtblCall( 100, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * The other int getters in this class use toInt, but this one reads p[0] with getInt.
	 */
	public int getFirstPageNumber() throws com.inzoom.comjni.ComJniException {
		int val = 0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0,(short)com.inzoom.comjni.Variant.VT_I4,true)};
		vtblCall( 104, p , IPageSetup.IID);
		val = p[0].getInt();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setFirstPageNumber(int val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_I4,false)};
		vtblCall( 108, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Returns a Variant rather than a Java primitive, so the caller must check its type. The empty
	 * Variant first put in val only seeds the output slot and is replaced by p[0].getVariant().
	 */
	public com.inzoom.comjni.Variant getFitToPagesTall() throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant val = new com.inzoom.comjni.Variant();
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 112, p , IPageSetup.IID);
		val = p[0].getVariant();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * The caller's Variant is wrapped with the inherited createVTblVArg instead of a typed
	 * constructor, so this method picks no VT type of its own.
	 */
	public void setFitToPagesTall(com.inzoom.comjni.Variant val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				createVTblVArg(val)};
		vtblCall( 116, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Same Variant round trip as getFitToPagesTall, at slot 120.
	 */
	public com.inzoom.comjni.Variant getFitToPagesWide() throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant val = new com.inzoom.comjni.Variant();
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 120, p , IPageSetup.IID);
		val = p[0].getVariant();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Like setFitToPagesTall, it goes through createVTblVArg, here to slot 124.
	 */
	public void setFitToPagesWide(com.inzoom.comjni.Variant val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				createVTblVArg(val)};
		vtblCall( 124, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * VT_R8 read at slot 128; the setter below writes slot 132.
	 */
	public double getFooterMargin() throws com.inzoom.comjni.ComJniException {
		double val = 0.0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0.0,(short)com.inzoom.comjni.Variant.VT_R8,true)};
		vtblCall( 128, p , IPageSetup.IID);
		val = p[0].getDouble();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setFooterMargin(double val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_R8,false)};
		vtblCall( 132, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * VT_R8 read at slot 136; the setter below writes slot 140.
	 */
	public double getHeaderMargin() throws com.inzoom.comjni.ComJniException {
		double val = 0.0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0.0,(short)com.inzoom.comjni.Variant.VT_R8,true)};
		vtblCall( 136, p , IPageSetup.IID);
		val = p[0].getDouble();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setHeaderMargin(double val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_R8,false)};
		vtblCall( 140, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * The three footer and three header strings use the same VT_BSTR pattern. Only the slot
	 * numbers differ.
	 */
	public String getLeftFooter() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 144, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setLeftFooter(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 148, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	public String getLeftHeader() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 152, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setLeftHeader(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 156, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * VT_R8 read at slot 160; the setter writes slot 164.
	 */
	public double getLeftMargin() throws com.inzoom.comjni.ComJniException {
		double val = 0.0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0.0,(short)com.inzoom.comjni.Variant.VT_R8,true)};
		vtblCall( 160, p , IPageSetup.IID);
		val = p[0].getDouble();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setLeftMargin(double val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_R8,false)};
		vtblCall( 164, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Int getter at slot 168, read with toInt; setOrder writes slot 172.
	 */
	public int getOrder() throws com.inzoom.comjni.ComJniException {
		int val = 0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0,(short)com.inzoom.comjni.Variant.VT_I4,true)};
		vtblCall( 168, p , IPageSetup.IID);
		val = p[0].toInt();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setOrder(int val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_I4,false)};
		vtblCall( 172, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Reads slot 176 with toInt. The meaning of each int is not defined in this class.
	 */
	public int getOrientation() throws com.inzoom.comjni.ComJniException {
		int val = 0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0,(short)com.inzoom.comjni.Variant.VT_I4,true)};
		vtblCall( 176, p , IPageSetup.IID);
		val = p[0].toInt();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setOrientation(int val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_I4,false)};
		vtblCall( 180, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Int pair at slots 184 and 188.
	 */
	public int getPaperSize() throws com.inzoom.comjni.ComJniException {
		int val = 0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0,(short)com.inzoom.comjni.Variant.VT_I4,true)};
		vtblCall( 184, p , IPageSetup.IID);
		val = p[0].toInt();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPaperSize(int val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_I4,false)};
		vtblCall( 188, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * The print area is exchanged as a plain string. This wrapper does no parsing or validation of
	 * its contents.
	 */
	public String getPrintArea() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 192, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPrintArea(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 196, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Boolean pairs continue here: gridlines 200/204, headings 208/212, notes 216/220.
	 */
	public boolean getPrintGridlines() throws com.inzoom.comjni.ComJniException {
		boolean val = false;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(false,true)};
		vtblCall( 200, p , IPageSetup.IID);
		val = p[0].getBoolean();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPrintGridlines(boolean val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,false)};
		vtblCall( 204, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	public boolean getPrintHeadings() throws com.inzoom.comjni.ComJniException {
		boolean val = false;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(false,true)};
		vtblCall( 208, p , IPageSetup.IID);
		val = p[0].getBoolean();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPrintHeadings(boolean val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,false)};
		vtblCall( 212, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	public boolean getPrintNotes() throws com.inzoom.comjni.ComJniException {
		boolean val = false;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(false,true)};
		vtblCall( 216, p , IPageSetup.IID);
		val = p[0].getBoolean();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPrintNotes(boolean val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,false)};
		vtblCall( 220, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Both getPrintQuality overloads send two arguments to slot 224: an input Variant first, then
	 * the output slot. This overload fills the input with createNoParam instead of a caller value.
	 */
	public com.inzoom.comjni.Variant getPrintQuality() throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant Horizontal = com.inzoom.comjni.Variant.createNoParam();
		com.inzoom.comjni.Variant val = new com.inzoom.comjni.Variant();
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				createVTblVArg(Horizontal), new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 224, p , IPageSetup.IID);
		// The result sits at index 1, not 0, because the input argument occupies p[0]. Reading
		// p[0] would return the argument instead.
		val = p[1].getVariant();

		// Releases both the input Variant and the output slot, which is why the loop goes by
		// p.length and not a fixed single release.
		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}
  
	/**
	 * The caller supplies the first argument, wrapped through createVTblVArg. The result is still
	 * read from p[1], as in the no-argument form.
	 */
	public com.inzoom.comjni.Variant getPrintQuality(com.inzoom.comjni.Variant Horizontal) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant val = new com.inzoom.comjni.Variant();
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				createVTblVArg(Horizontal), new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 224, p , IPageSetup.IID);
		val = p[1].getVariant();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Both setPrintQuality overloads send two arguments to slot 228 in the order Horizontal, then
	 * Vertical. Here Horizontal is filled with createNoParam, so the caller's single value goes in
	 * the second position, not the first.
	 */
	public void setPrintQuality(com.inzoom.comjni.Variant Vertical) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant Horizontal = com.inzoom.comjni.Variant.createNoParam();
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				createVTblVArg(Horizontal), createVTblVArg(Vertical)};
		// Slot 228 is four past the getter's 224, matching the pairing used by the single-value
		// properties.
		vtblCall( 228, p , IPageSetup.IID);

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * The caller gives both arguments. Their array order is the order vtblCall receives them, so
	 * swapping the parameters changes which position each value fills.
	 */
	public void setPrintQuality(com.inzoom.comjni.Variant Horizontal, com.inzoom.comjni.Variant Vertical) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				createVTblVArg(Horizontal), createVTblVArg(Vertical)};
		vtblCall( 228, p , IPageSetup.IID);

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * VT_BSTR read at slot 232; the setter writes slot 236.
	 */
	public String getPrintTitleColumns() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 232, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPrintTitleColumns(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 236, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * VT_BSTR read at slot 240; the setter writes slot 244.
	 */
	public String getPrintTitleRows() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 240, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPrintTitleRows(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 244, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * String pairs for the right footer and header use slots 248 to 260.
	 */
	public String getRightFooter() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 248, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setRightFooter(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 252, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	public String getRightHeader() throws com.inzoom.comjni.ComJniException {
		String val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,true)};
		vtblCall( 256, p , IPageSetup.IID);
		val = p[0].getString();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setRightHeader(String val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_BSTR,false)};
		vtblCall( 260, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * VT_R8 read at slot 264; setRightMargin writes slot 268.
	 */
	public double getRightMargin() throws com.inzoom.comjni.ComJniException {
		double val = 0.0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0.0,(short)com.inzoom.comjni.Variant.VT_R8,true)};
		vtblCall( 264, p , IPageSetup.IID);
		val = p[0].getDouble();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setRightMargin(double val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_R8,false)};
		vtblCall( 268, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * VT_R8 read at slot 272; setTopMargin writes slot 276.
	 */
	public double getTopMargin() throws com.inzoom.comjni.ComJniException {
		double val = 0.0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0.0,(short)com.inzoom.comjni.Variant.VT_R8,true)};
		vtblCall( 272, p , IPageSetup.IID);
		val = p[0].getDouble();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setTopMargin(double val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_R8,false)};
		vtblCall( 276, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Exposed as a Variant, like the fit-to-pages properties. The caller must inspect its type,
	 * since the wrapper does no conversion.
	 */
	public com.inzoom.comjni.Variant getZoom() throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant val = new com.inzoom.comjni.Variant();
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 280, p , IPageSetup.IID);
		val = p[0].getVariant();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Passes the caller's Variant through createVTblVArg to slot 284.
	 */
	public void setZoom(com.inzoom.comjni.Variant val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				createVTblVArg(val)};
		vtblCall( 284, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Slots 288 to 300 follow the same VT_I4 and toInt pattern as the earlier int properties.
	 */
	public int getPrintComments() throws com.inzoom.comjni.ComJniException {
		int val = 0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0,(short)com.inzoom.comjni.Variant.VT_I4,true)};
		vtblCall( 288, p , IPageSetup.IID);
		val = p[0].toInt();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPrintComments(int val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_I4,false)};
		vtblCall( 292, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Int getter at slot 296, paired with the setter at 300.
	 */
	public int getPrintErrors() throws com.inzoom.comjni.ComJniException {
		int val = 0;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(0,(short)com.inzoom.comjni.Variant.VT_I4,true)};
		vtblCall( 296, p , IPageSetup.IID);
		val = p[0].toInt();

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	public void setPrintErrors(int val) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,(short)com.inzoom.comjni.Variant.VT_I4,false)};
		vtblCall( 300, p, IPageSetup.IID );

		for (int i=0; i < p.length; i++)
			p[i].release();
	}

	/**
	 * Each of the six picture getters has no setter here. Their slots run from 304 to 324 in steps
	 * of four, one per header or footer position. Each detaches the pointer from p[0] and wraps it
	 * through GraphicJCW.getGraphicFromComPtr with false.
	 */
	public jcw.Excel.Graphic getCenterHeaderPicture() throws com.inzoom.comjni.ComJniException {
		jcw.Excel.Graphic val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 304, p , IPageSetup.IID);
		val = jcw.Excel.jcw.GraphicJCW.getGraphicFromComPtr(p[0].detachUnknownPtr(), false);

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Same pattern as getCenterHeaderPicture, at slot 308.
	 */
	public jcw.Excel.Graphic getCenterFooterPicture() throws com.inzoom.comjni.ComJniException {
		jcw.Excel.Graphic val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 308, p , IPageSetup.IID);
		val = jcw.Excel.jcw.GraphicJCW.getGraphicFromComPtr(p[0].detachUnknownPtr(), false);

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Left header picture at slot 312, using the same detach-and-wrap steps.
	 */
	public jcw.Excel.Graphic getLeftHeaderPicture() throws com.inzoom.comjni.ComJniException {
		jcw.Excel.Graphic val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 312, p , IPageSetup.IID);
		val = jcw.Excel.jcw.GraphicJCW.getGraphicFromComPtr(p[0].detachUnknownPtr(), false);

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Left footer picture at slot 316.
	 */
	public jcw.Excel.Graphic getLeftFooterPicture() throws com.inzoom.comjni.ComJniException {
		jcw.Excel.Graphic val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 316, p , IPageSetup.IID);
		val = jcw.Excel.jcw.GraphicJCW.getGraphicFromComPtr(p[0].detachUnknownPtr(), false);

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * Right header picture at slot 320.
	 */
	public jcw.Excel.Graphic getRightHeaderPicture() throws com.inzoom.comjni.ComJniException {
		jcw.Excel.Graphic val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 320, p , IPageSetup.IID);
		val = jcw.Excel.jcw.GraphicJCW.getGraphicFromComPtr(p[0].detachUnknownPtr(), false);

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

	/**
	 * The highest slot this class uses. Nothing is cached, so each call goes back through vtblCall
	 * and builds its result from a fresh detached pointer.
	 */
	public jcw.Excel.Graphic getRightFooterPicture() throws com.inzoom.comjni.ComJniException {
		jcw.Excel.Graphic val = null;
		com.inzoom.comjni.Variant[] p = new com.inzoom.comjni.Variant[] {
				new com.inzoom.comjni.Variant(val,true)};
		vtblCall( 324, p , IPageSetup.IID);
		val = jcw.Excel.jcw.GraphicJCW.getGraphicFromComPtr(p[0].detachUnknownPtr(), false);

		for (int i=0; i < p.length; i++)
			p[i].release();

		return val;
	}

}
