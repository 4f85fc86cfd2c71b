/*
 * Forwards page-setup property reads and writes from Java to a COM IDispatch object through the
 * invoke method inherited from IDispatchJCW. Static factories turn a raw int interface pointer or
 * an IUnknown into a wrapper, and give null for a zero pointer or null input. Most getters send
 * one invoke with a numeric member id and an empty argument array, copy the reply Variant into a
 * Java value or a new wrapper, then release the reply. Setters that take Java values wrap the
 * value in a temporary Variant, invoke with the same id as the matching getter, and release both
 * the temporary and any reply. Nothing is cached, so every read goes back to the object.
 */
package jcw.Excel.jcw;

/**
 * Declares no fields of its own, so the only state is whatever the IDispatchJCW base holds for the
 * interface pointer. Every accessor is one invoke round trip. In the third invoke argument, every
 * getter here passes 2 and every setter passes 4. Getters pass null as the last argument, and
 * setters pass the one-element array {-3}.
 */
public class PageSetupJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements jcw.Excel.PageSetup, com.inzoom.comjni.IDispatch
{
	//Static methods
	public static jcw.Excel.PageSetup getPageSetupFromComPtr( int comPtr, boolean copyIntf )
		throws com.inzoom.comjni.ComJniException
	{
		// A zero pointer returns null without building anything. Otherwise the two-argument
		// constructor hands the copyIntf flag to the base with no interface id, unlike the
		// one-argument overload below.
		return (0 == comPtr) ? null : new jcw.Excel.jcw.PageSetupJCW(comPtr, copyIntf);
	}
	public static jcw.Excel.PageSetup getPageSetupFromComPtr( int comPtr )
		throws com.inzoom.comjni.ComJniException
	{
		// Same zero check, but this path passes IDispatch.IID to the base and has no copy flag to
		// choose.
		return (0 == comPtr) ? null :new jcw.Excel.jcw.PageSetupJCW(comPtr);
	}
	public static jcw.Excel.PageSetup getPageSetupFromUnknown( com.inzoom.comjni.IUnknown pUnk )
		throws com.inzoom.comjni.ComJniException
	{
		// A null IUnknown yields null. Otherwise the base receives the unknown together with
		// IDispatch.IID.
		return (null == pUnk) ? null :new jcw.Excel.jcw.PageSetupJCW(pUnk);
	}
	public static jcw.Excel.PageSetup convertComPtrToPageSetup( int comPtr, boolean copyIntf )
		throws com.inzoom.comjni.ComJniException
	{
		// Calls the three-flag constructor with true in the middle slot and the caller's copyIntf
		// in the last slot. That constructor forwards only its last parameter, so the caller's
		// flag is the one that reaches the base as its third argument.
		return (0 == comPtr) ? null : new jcw.Excel.jcw.PageSetupJCW(comPtr, true, copyIntf);
	}
	
	//Constructors
	protected PageSetupJCW( int comPtr, boolean copyIntf )
		throws com.inzoom.comjni.ComJniException
	{
		// Forwards the pointer and copy flag unchanged. This is the only constructor that passes
		// no interface id.
		super(comPtr, copyIntf);
	}
	protected PageSetupJCW( int comPtr )
		throws com.inzoom.comjni.ComJniException
	{
		// Supplies IDispatch.IID as the interface id for a bare pointer.
		super(comPtr, com.inzoom.comjni.IDispatch.IID);
	}
	protected PageSetupJCW( com.inzoom.comjni.IUnknown pUnk )
		throws com.inzoom.comjni.ComJniException
	{
		// Wraps an existing IUnknown under IDispatch.IID instead of a raw pointer.
		super(pUnk, com.inzoom.comjni.IDispatch.IID);
	}
	protected PageSetupJCW( int comPtr, boolean copyIntf, boolean reserved )
		throws com.inzoom.comjni.ComJniException
	{
		// Only the reserved flag reaches the base. The copyIntf parameter is not used inside this
		// constructor.
		super(comPtr, com.inzoom.comjni.IDispatch.IID, reserved);
	}
	protected PageSetupJCW( int comPtr, com.inzoom.util.Guid iid, boolean copyIntf )
		throws com.inzoom.comjni.ComJniException
	{
		// Lets a caller choose the interface id. None of the static factories above call this
		// constructor.
		super(comPtr, iid, copyIntf);
	}
	
	//Getter/Setter
	public jcw.Excel.Application getApplication()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 148, read-only here because no setter uses it. The empty array means no
		// arguments are sent.
		com.inzoom.comjni.Variant result = this.invoke(148, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		// The pointer is detached from the reply before it is wrapped, and only then is the reply
		// released. getParent and the six picture getters follow the same detach, convert, release
		// order.
		jcw.Excel.Application vtRet = jcw.Excel.Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
		// Releases the reply once its value has been copied out; no getter here keeps the reply
		// after converting it.
		result.release();
		return vtRet;
	}
	public int getCreator()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 149. The reply is read with toInt before the release.
		com.inzoom.comjni.Variant result = this.invoke(149, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		int vtRet = result.toInt();
		result.release();
		return vtRet;
	}
	public com.inzoom.comjni.IDispatch getParent()
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant result = this.invoke(150, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		// Member id 150. The reply is wrapped as a plain IDispatch, since no more specific wrapper
		// type is chosen here.
		com.inzoom.comjni.IDispatch vtRet = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return vtRet;
	}
	public boolean getBlackAndWhite()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1009, shared with setBlackAndWhite below.
		com.inzoom.comjni.Variant result = this.invoke(1009, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		boolean vtRet = result.getBoolean();
		result.release();
		return vtRet;
	}
	public void setBlackAndWhite( boolean rhs )
		throws com.inzoom.comjni.ComJniException
	{
		// The boolean Variant constructor takes no type tag. The int, double and String setters
		// each pass a short tag.
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		// The value is the only positional parameter, and the {-3} array goes with it as the
		// named-argument ids.
		com.inzoom.comjni.Variant result = this.invoke(1009, 1024, 4, params, new int[] { -3 });
		// The temporary is released right after invoke, because it is not needed once the call
		// returns.
		_newValue.release();
		// A set may return no reply, so the null check must stay before the release.
		if ( null != result ) {
			result.release();
		}
	}
	public double getBottomMargin()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1002. The margin ids run 999 left, 1000 right, 1001 top, 1002 bottom, and 1015
		// and 1016 are used for the footer and header margins.
		com.inzoom.comjni.Variant result = this.invoke(1002, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		double vtRet = result.getDouble();
		result.release();
		return vtRet;
	}
	public void setBottomMargin( double rhs )
		throws com.inzoom.comjni.ComJniException
	{
		// Every double setter in this class passes tag 5.
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 5, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1002, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public String getCenterFooter()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1010, read back with getString.
		com.inzoom.comjni.Variant result = this.invoke(1010, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setCenterFooter( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		// Every String setter in this class passes tag 8.
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1010, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public String getCenterHeader()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1011, shared with setCenterHeader.
		com.inzoom.comjni.Variant result = this.invoke(1011, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setCenterHeader( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1011, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public boolean getCenterHorizontally()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1005.
		com.inzoom.comjni.Variant result = this.invoke(1005, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		boolean vtRet = result.getBoolean();
		result.release();
		return vtRet;
	}
	public void setCenterHorizontally( boolean rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1005, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public boolean getCenterVertically()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1006, the neighbour of 1005 used by getCenterHorizontally.
		com.inzoom.comjni.Variant result = this.invoke(1006, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		boolean vtRet = result.getBoolean();
		result.release();
		return vtRet;
	}
	public void setCenterVertically( boolean rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1006, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public int getChartSize()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1012, read with toInt.
		com.inzoom.comjni.Variant result = this.invoke(1012, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		int vtRet = result.toInt();
		result.release();
		return vtRet;
	}
	public void setChartSize( int rhs )
		throws com.inzoom.comjni.ComJniException
	{
		// Every int setter in this class passes tag 3.
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 3, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1012, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public boolean getDraft()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1020.
		com.inzoom.comjni.Variant result = this.invoke(1020, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		boolean vtRet = result.getBoolean();
		result.release();
		return vtRet;
	}
	public void setDraft( boolean rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1020, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public int getFirstPageNumber()
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant result = this.invoke(1008, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		// Member id 1008. This getter reads with getInt, while the other int getters in this class
		// use toInt.
		int vtRet = result.getInt();
		result.release();
		return vtRet;
	}
	public void setFirstPageNumber( int rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 3, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1008, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public com.inzoom.comjni.Variant getFitToPagesTall()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1013. The reply is returned without being released, so releasing it is left to
		// the caller, unlike the typed getters.
		com.inzoom.comjni.Variant result = this.invoke(1013, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		return result;
	}
	public void setFitToPagesTall( com.inzoom.comjni.Variant rhs )
		throws com.inzoom.comjni.ComJniException
	{
		// rhs is placed directly in the parameter array and is not released here, so the caller
		// still owns it and may reuse or release it.
		com.inzoom.comjni.Variant[] params = { rhs };
		com.inzoom.comjni.Variant result = this.invoke(1013, 1024, 4, params, new int[] { -3 });
		if ( null != result ) {
			result.release();
		}
	}
	public com.inzoom.comjni.Variant getFitToPagesWide()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1014. As with getFitToPagesTall, the caller receives the reply and must
		// release it.
		com.inzoom.comjni.Variant result = this.invoke(1014, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		return result;
	}
	public void setFitToPagesWide( com.inzoom.comjni.Variant rhs )
		throws com.inzoom.comjni.ComJniException
	{
		// Same pass-through ownership rule as setFitToPagesTall, under id 1014.
		com.inzoom.comjni.Variant[] params = { rhs };
		com.inzoom.comjni.Variant result = this.invoke(1014, 1024, 4, params, new int[] { -3 });
		if ( null != result ) {
			result.release();
		}
	}
	public double getFooterMargin()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1015.
		com.inzoom.comjni.Variant result = this.invoke(1015, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		double vtRet = result.getDouble();
		result.release();
		return vtRet;
	}
	public void setFooterMargin( double rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 5, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1015, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public double getHeaderMargin()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1016.
		com.inzoom.comjni.Variant result = this.invoke(1016, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		double vtRet = result.getDouble();
		result.release();
		return vtRet;
	}
	public void setHeaderMargin( double rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 5, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1016, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public String getLeftFooter()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1017.
		com.inzoom.comjni.Variant result = this.invoke(1017, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setLeftFooter( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1017, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public String getLeftHeader()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1018.
		com.inzoom.comjni.Variant result = this.invoke(1018, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setLeftHeader( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1018, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public double getLeftMargin()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 999, the lowest of the margin ids.
		com.inzoom.comjni.Variant result = this.invoke(999, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		double vtRet = result.getDouble();
		result.release();
		return vtRet;
	}
	public void setLeftMargin( double rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 5, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(999, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public int getOrder()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 192, read with toInt.
		com.inzoom.comjni.Variant result = this.invoke(192, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		int vtRet = result.toInt();
		result.release();
		return vtRet;
	}
	public void setOrder( int rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 3, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(192, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public int getOrientation()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 134.
		com.inzoom.comjni.Variant result = this.invoke(134, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		int vtRet = result.toInt();
		result.release();
		return vtRet;
	}
	public void setOrientation( int rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 3, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(134, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public int getPaperSize()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1007.
		com.inzoom.comjni.Variant result = this.invoke(1007, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		int vtRet = result.toInt();
		result.release();
		return vtRet;
	}
	public void setPaperSize( int rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 3, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1007, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public String getPrintArea()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1019. The value travels as a string both ways.
		com.inzoom.comjni.Variant result = this.invoke(1019, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setPrintArea( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1019, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public boolean getPrintGridlines()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1004.
		com.inzoom.comjni.Variant result = this.invoke(1004, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		boolean vtRet = result.getBoolean();
		result.release();
		return vtRet;
	}
	public void setPrintGridlines( boolean rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1004, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public boolean getPrintHeadings()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1003.
		com.inzoom.comjni.Variant result = this.invoke(1003, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		boolean vtRet = result.getBoolean();
		result.release();
		return vtRet;
	}
	public void setPrintHeadings( boolean rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1003, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public boolean getPrintNotes()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1021.
		com.inzoom.comjni.Variant result = this.invoke(1021, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		boolean vtRet = result.getBoolean();
		result.release();
		return vtRet;
	}
	public void setPrintNotes( boolean rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1021, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public com.inzoom.comjni.Variant getPrintQuality()
		throws com.inzoom.comjni.ComJniException
	{
		// The single argument slot is filled with a Variant from createNoParam, so this overload
		// sends the same one-argument shape as getPrintQuality(index) under id 1022.
		com.inzoom.comjni.Variant _dummy = com.inzoom.comjni.Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = { _dummy };
		com.inzoom.comjni.Variant result = this.invoke(1022, 1024, 2, params, null);
		// Only the placeholder is released. The reply goes back to the caller unreleased.
		_dummy.release();
		return result;
	}
	public com.inzoom.comjni.Variant getPrintQuality(com.inzoom.comjni.Variant index)
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant[] params = { index };
		// index is passed through without a release, so both index and the returned reply remain
		// the caller's to release.
		com.inzoom.comjni.Variant result = this.invoke(1022, 1024, 2, params, null);
		return result;
	}
	public void setPrintQuality(com.inzoom.comjni.Variant rhs)
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _dummy = com.inzoom.comjni.Variant.createNoParam();
		// Slot order here is rhs first and the placeholder second.
		com.inzoom.comjni.Variant[] params = { rhs, _dummy };
		com.inzoom.comjni.Variant result = this.invoke(1022, 1024, 4, params, new int[] { -3 });
		// The placeholder was created locally, so it is released here. rhs is left to the caller.
		_dummy.release();
		if ( null != result ) {
			result.release();
		}
	}
	public void setPrintQuality(com.inzoom.comjni.Variant rhs, com.inzoom.comjni.Variant index)
		throws com.inzoom.comjni.ComJniException
	{
		// Slot order here is index first and rhs second. Both are caller-owned and neither is
		// released in this method.
		com.inzoom.comjni.Variant[] params = { index, rhs };
		com.inzoom.comjni.Variant result = this.invoke(1022, 1024, 4, params, new int[] { -3 });
		if ( null != result ) {
			result.release();
		}
	}
	public String getPrintTitleColumns()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1023.
		com.inzoom.comjni.Variant result = this.invoke(1023, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setPrintTitleColumns( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1023, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public String getPrintTitleRows()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1024, the same number every invoke here passes as its second argument. The two
		// argument positions are independent of each other.
		com.inzoom.comjni.Variant result = this.invoke(1024, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setPrintTitleRows( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1024, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public String getRightFooter()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1025.
		com.inzoom.comjni.Variant result = this.invoke(1025, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setRightFooter( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1025, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public String getRightHeader()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1026, the highest of the header and footer text ids.
		com.inzoom.comjni.Variant result = this.invoke(1026, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		String vtRet = result.getString();
		result.release();
		return vtRet;
	}
	public void setRightHeader( String rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 8, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1026, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public double getRightMargin()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1000.
		com.inzoom.comjni.Variant result = this.invoke(1000, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		double vtRet = result.getDouble();
		result.release();
		return vtRet;
	}
	public void setRightMargin( double rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 5, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1000, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public double getTopMargin()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1001.
		com.inzoom.comjni.Variant result = this.invoke(1001, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		double vtRet = result.getDouble();
		result.release();
		return vtRet;
	}
	public void setTopMargin( double rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 5, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1001, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public com.inzoom.comjni.Variant getZoom()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 663. Like the fit-to-pages getters, this returns the raw reply for the caller
		// to release.
		com.inzoom.comjni.Variant result = this.invoke(663, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		return result;
	}
	public void setZoom( com.inzoom.comjni.Variant rhs )
		throws com.inzoom.comjni.ComJniException
	{
		// rhs goes through unchanged and unreleased under id 663.
		com.inzoom.comjni.Variant[] params = { rhs };
		com.inzoom.comjni.Variant result = this.invoke(663, 1024, 4, params, new int[] { -3 });
		if ( null != result ) {
			result.release();
		}
	}
	public int getPrintComments()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 1524, read with toInt.
		com.inzoom.comjni.Variant result = this.invoke(1524, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		int vtRet = result.toInt();
		result.release();
		return vtRet;
	}
	public void setPrintComments( int rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 3, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(1524, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public int getPrintErrors()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 2149, read with toInt.
		com.inzoom.comjni.Variant result = this.invoke(2149, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		int vtRet = result.toInt();
		result.release();
		return vtRet;
	}
	public void setPrintErrors( int rhs )
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _newValue = new com.inzoom.comjni.Variant(rhs, (short) 3, false);
		com.inzoom.comjni.Variant[] params = { _newValue };
		com.inzoom.comjni.Variant result = this.invoke(2149, 1024, 4, params, new int[] { -3 });
		_newValue.release();
		if ( null != result ) {
			result.release();
		}
	}
	public jcw.Excel.Graphic getCenterHeaderPicture()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 2150. Ids 2151 to 2155 cover the other five picture getters, and none of the
		// six has a setter.
		com.inzoom.comjni.Variant result = this.invoke(2150, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		jcw.Excel.Graphic vtRet = jcw.Excel.jcw.GraphicJCW.convertComPtrToGraphic(result.detachUnknownPtr(), true);
		result.release();
		return vtRet;
	}
	public jcw.Excel.Graphic getCenterFooterPicture()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 2151, using the same detach, convert, release order.
		com.inzoom.comjni.Variant result = this.invoke(2151, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		jcw.Excel.Graphic vtRet = jcw.Excel.jcw.GraphicJCW.convertComPtrToGraphic(result.detachUnknownPtr(), true);
		result.release();
		return vtRet;
	}
	public jcw.Excel.Graphic getLeftHeaderPicture()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 2152.
		com.inzoom.comjni.Variant result = this.invoke(2152, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		jcw.Excel.Graphic vtRet = jcw.Excel.jcw.GraphicJCW.convertComPtrToGraphic(result.detachUnknownPtr(), true);
		result.release();
		return vtRet;
	}
	public jcw.Excel.Graphic getLeftFooterPicture()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 2153.
		com.inzoom.comjni.Variant result = this.invoke(2153, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		jcw.Excel.Graphic vtRet = jcw.Excel.jcw.GraphicJCW.convertComPtrToGraphic(result.detachUnknownPtr(), true);
		result.release();
		return vtRet;
	}
	public jcw.Excel.Graphic getRightHeaderPicture()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 2154.
		com.inzoom.comjni.Variant result = this.invoke(2154, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		jcw.Excel.Graphic vtRet = jcw.Excel.jcw.GraphicJCW.convertComPtrToGraphic(result.detachUnknownPtr(), true);
		result.release();
		return vtRet;
	}
	public jcw.Excel.Graphic getRightFooterPicture()
		throws com.inzoom.comjni.ComJniException
	{
		// Member id 2155, the last of the picture ids.
		com.inzoom.comjni.Variant result = this.invoke(2155, 1024, 2, new com.inzoom.comjni.Variant[] {  }, null);
		jcw.Excel.Graphic vtRet = jcw.Excel.jcw.GraphicJCW.convertComPtrToGraphic(result.detachUnknownPtr(), true);
		result.release();
		return vtRet;
	}
	
}
