/*
 * Wraps a COM interface pointer for an Excel control-format object so that Java code can read and
 * set its properties and call its item methods. Static factories turn a raw pointer or an IUnknown
 * into a wrapper, returning null instead when given 0 or null. Every member follows one path:
 * build a Variant array of inputs plus any result slot, pass it to vtblCall with a slot number and
 * the IControlFormat IID, read the result slot, then release every Variant and return. The class
 * declares no fields, so the interface pointer is held only by the IDispatchJCW base.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IControlFormat;

/**
 * Each accessor sends one fixed slot number, so a caller changes behaviour only through the
 * arguments it passes, never through state kept here.
 */
public  class  IControlFormatJCW
	extends IDispatchJCW
	implements IControlFormat, IDispatch
{


	/**
	 * Factories check for a 0 pointer or a null IUnknown before constructing, so callers get null
	 * rather than a wrapper around nothing; the incrRefCnt flag is passed straight through to the
	 * base constructor.
	 */
	public static IControlFormat getIControlFormatFromComPtr(int ptr, boolean incrRefCnt) throws ComJniException
	{
		if (ptr==0) return null;
		return new IControlFormatJCW(ptr, incrRefCnt);
	}
	public static IControlFormat getIControlFormatFromComPtr(int ptr) throws ComJniException
	{
		if (ptr==0) return null;
		return new IControlFormatJCW(ptr);
	}
	public static IControlFormat getIControlFormatFromUnknown(IUnknown arg) throws ComJniException
	{
		if (arg==null) return null;
		return new IControlFormatJCW(arg);
	}
	/**
	 * Goes through the three-argument constructor, which, unlike the two-argument one, also hands
	 * the IControlFormat IID to the base together with the caller's incrRefCnt.
	 */
	public static IControlFormat convertComPtrToIControlFormat(int thisPtr, boolean incrRefCnt) throws ComJniException
	{
		if (thisPtr==0) return null;
		return new IControlFormatJCW(thisPtr,true,incrRefCnt);
	}
	/**
	 * This constructor passes no IID to the base, while the single-argument pointer and IUnknown
	 * constructors supply IControlFormat.IID themselves.
	 */
	protected IControlFormatJCW(int thisPtr,  boolean incrRefCnt)
		throws ComJniException
	{
		super(thisPtr,incrRefCnt);
	}
	protected IControlFormatJCW(int thisPtr )
		throws ComJniException
	{
		super(thisPtr, IControlFormat.IID);
	}
protected IControlFormatJCW(int thisPtr, Guid iid)
		throws ComJniException
	{
		super(thisPtr, iid);
	}
	protected IControlFormatJCW(IUnknown obj)
		throws ComJniException
	{
		super(obj, IControlFormat.IID);
	}
protected IControlFormatJCW(IUnknown obj, Guid iid)
		throws ComJniException
	{
		super(obj, iid);
	}
	protected IControlFormatJCW(int thisPtr, boolean outer, boolean incrRefCnt) 
		throws ComJniException
	{
		super(thisPtr, IControlFormat.IID, incrRefCnt);
	}
protected IControlFormatJCW(int thisPtr, Guid iid, boolean incrRefCnt)
		throws ComJniException
	{
		super(thisPtr, iid, incrRefCnt);
	}
	/**
	 * The result slot is built from a null Application and flagged true, the flag every result
	 * slot in this class carries, while input Variants are built with false.
	 */
	public Application getApplication()
		throws ComJniException
	{
		Application  appResult=(Application) null;
		Variant[] args = new Variant[]
		{
			new Variant(appResult,true)
		};

		// The slot numbers rise by four from one member to the next, from 28 here to 172 for
		// setValue; a getter and its setter use neighbouring values, so reordering or renumbering
		// them would call the wrong member.
		vtblCall(28,args,IControlFormat.IID);
		// The interface pointer is detached from the Variant before the release loop below runs,
		// and the wrapper is built with incrRefCnt false.
		appResult =   (Application) Application.getApplicationFromComPtr(args[0].detachUnknownPtr(),false);

		// Releasing comes only after the result has been read out of args, because reading a
		// released Variant would lose the value the call wrote.
		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return appResult;
	}
	public int getCreator()
		throws ComJniException
	{
		int  pcreatorResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(pcreatorResult,(short)3,true)
		};

		// The result is converted with toInt, while the other integer getters in this class use
		// getInt.
		vtblCall(32,args,IControlFormat.IID);
		pcreatorResult = args[0].toInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pcreatorResult;
	}
	public IDispatch getParent()
		throws ComJniException
	{
		IDispatch  ppidispatchParentResult=(IDispatch) null;
		Variant[] args = new Variant[]
		{
			new Variant(ppidispatchParentResult,true)
		};

		vtblCall(36,args,IControlFormat.IID);
		// Like getApplication, the parent pointer is detached first and wrapped with incrRefCnt
		// false, but as a plain IDispatch rather than a typed interface.
		ppidispatchParentResult =  IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ppidispatchParentResult;
	}
	/**
	 * Both addItem overloads call slot 40 with two arguments; this one fills the index position
	 * with a no-parameter marker, so the text is added without an explicit position.
	 */
	public void addItem( String text )
		throws ComJniException
	{
		Variant Nothing = Variant.createNoParam();
		Variant[] args = new Variant[]
		{
			new Variant(text, (short)0x8 ,false) ,
						  createVTblVArg(Nothing)
		};

		vtblCall(40,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * The caller's index Variant is passed through createVTblVArg, the same route the no-parameter
	 * marker takes in the one-argument form.
	 */
	public void addItem( String text,  Variant index )
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(text, (short)0x8 ,false) ,
						  createVTblVArg(index)
		};

		vtblCall(40,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * No arguments are sent, so the array is empty and the release loop does nothing.
	 */
	public void removeAllItems()
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
		};

		vtblCall(44,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * Mirrors addItem: both removeItem overloads use slot 48, and this one sends the no-parameter
	 * marker in place of count, so only the index is given.
	 */
	public void removeItem( int index )
		throws ComJniException
	{
		Variant Nothing = Variant.createNoParam();
		// The index travels as an integer-typed input Variant with code 0x3, the code paired with
		// every int argument and result in this class.
		Variant[] args = new Variant[]
		{
			new Variant(index, (short)0x3 ,false) ,
						  createVTblVArg(Nothing)
		};

		vtblCall(48,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	public void removeItem( int index,  Variant count )
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(index, (short)0x3 ,false) ,
						  createVTblVArg(count)
		};

		vtblCall(48,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * Reads from slot 52, while setDropDownLines writes through slot 56; the value comes back in
	 * an integer result slot and is taken with getInt.
	 */
	public int getDropDownLines()
		throws ComJniException
	{
		int  ddLinesResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(ddLinesResult,(short)3,true)
		};

		vtblCall(52,args,IControlFormat.IID);
		ddLinesResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ddLinesResult;
	}
	/**
	 * Every int setter has this shape: one integer input Variant flagged false and no result slot,
	 * so nothing is read after the call.
	 */
	public void setDropDownLines( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(56,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * Boolean results use the two-argument Variant constructor with no type code and are read back
	 * with getBoolean.
	 */
	public boolean getEnabled()
		throws ComJniException
	{
		boolean  pvarfEnableResult = (boolean) false;
		Variant[] args = new Variant[]
		{
			new Variant(pvarfEnableResult,true)
		};

		vtblCall(60,args,IControlFormat.IID);
		pvarfEnableResult = args[0].getBoolean();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarfEnableResult;
	}
	/**
	 * Boolean inputs likewise carry no type code; the flag false marks the value as an input.
	 */
	public void setEnabled( boolean arg)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(arg, false)
		};

		vtblCall(64,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	public int getLargeChange()
		throws ComJniException
	{
		int  vLargeChangeResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(vLargeChangeResult,(short)3,true)
		};

		vtblCall(68,args,IControlFormat.IID);
		vLargeChangeResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return vLargeChangeResult;
	}
	public void setLargeChange( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(72,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * String results use type code 0x8 with a null initial value and are read back with getString.
	 */
	public String getLinkedCell()
		throws ComJniException
	{
		String  plLinkedCellResult = (String) null;
		Variant[] args = new Variant[]
		{
			new Variant(plLinkedCellResult,(short) 0x8,true)
		};

		vtblCall(76,args,IControlFormat.IID);
		plLinkedCellResult = (String)  args[0].getString();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return plLinkedCellResult;
	}
	public void setLinkedCell( String arg)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(arg, (short)0x8 ,false)
		};

		vtblCall(80,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * Unlike the getters above, the result slot is second: args[0] holds the index argument, or
	 * the no-parameter marker here, and args[1] receives the value, so the read below must use
	 * index 1.
	 */
	public Variant list()
		throws ComJniException
	{
		Variant Nothing = Variant.createNoParam();
		Variant pvarParamsResult=(Variant) new Variant();
		Variant[] args = new Variant[]
		{
						  createVTblVArg(Nothing) ,
			new Variant(pvarParamsResult,true)
		};

		vtblCall(84,args,IControlFormat.IID);
		// The Variant the call wrote is taken from args[1] with getVariant before the loop
		// releases both entries.
		pvarParamsResult = (Variant)  args[1].getVariant();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarParamsResult;
	}
	/**
	 * Same slot 84 as the no-argument form, but the caller's Index Variant replaces the
	 * no-parameter marker.
	 */
	public Variant list( Variant Index )
		throws ComJniException
	{
		Variant pvarParamsResult=(Variant) new Variant();
		Variant[] args = new Variant[]
		{
						  createVTblVArg(Index) ,
			new Variant(pvarParamsResult,true)
		};

		vtblCall(84,args,IControlFormat.IID);
		pvarParamsResult = (Variant)  args[1].getVariant();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarParamsResult;
	}
	/**
	 * The getter uses slot 88 and setListCount slot 92.
	 */
	public int getListCount()
		throws ComJniException
	{
		int  pvarcntResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(pvarcntResult,(short)3,true)
		};

		vtblCall(88,args,IControlFormat.IID);
		pvarcntResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarcntResult;
	}
	public void setListCount( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(92,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	public String getListFillRange()
		throws ComJniException
	{
		String  plListFillRangeResult = (String) null;
		Variant[] args = new Variant[]
		{
			new Variant(plListFillRangeResult,(short) 0x8,true)
		};

		vtblCall(96,args,IControlFormat.IID);
		plListFillRangeResult = (String)  args[0].getString();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return plListFillRangeResult;
	}
	public void setListFillRange( String arg)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(arg, (short)0x8 ,false)
		};

		vtblCall(100,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * The getter uses slot 104 and setListIndex slot 108.
	 */
	public int getListIndex()
		throws ComJniException
	{
		int  pindexAsReceivedResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(pindexAsReceivedResult,(short)3,true)
		};

		vtblCall(104,args,IControlFormat.IID);
		pindexAsReceivedResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pindexAsReceivedResult;
	}
	public void setListIndex( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(108,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * The getter uses slot 112 and setLockedText slot 116.
	 */
	public boolean getLockedText()
		throws ComJniException
	{
		boolean  pvarfLockedTextResult = (boolean) false;
		Variant[] args = new Variant[]
		{
			new Variant(pvarfLockedTextResult,true)
		};

		vtblCall(112,args,IControlFormat.IID);
		pvarfLockedTextResult = args[0].getBoolean();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarfLockedTextResult;
	}
	public void setLockedText( boolean arg)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(arg, false)
		};

		vtblCall(116,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * Max and Min follow the same integer pattern, with slots 120/124 and 128/132.
	 */
	public int getMax()
		throws ComJniException
	{
		int  pvarMaxResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(pvarMaxResult,(short)3,true)
		};

		vtblCall(120,args,IControlFormat.IID);
		pvarMaxResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarMaxResult;
	}
	public void setMax( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(124,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	public int getMin()
		throws ComJniException
	{
		int  pvarMinResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(pvarMinResult,(short)3,true)
		};

		vtblCall(128,args,IControlFormat.IID);
		pvarMinResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarMinResult;
	}
	public void setMin( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(132,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * The value is read back as a plain int.
	 */
	public int getMultiSelect()
		throws ComJniException
	{
		int  pmultiselectResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(pmultiselectResult,(short)3,true)
		};

		vtblCall(136,args,IControlFormat.IID);
		pmultiselectResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pmultiselectResult;
	}
	public void setMultiSelect( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(140,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * The getter uses slot 144 and setPrintObject slot 148.
	 */
	public boolean getPrintObject()
		throws ComJniException
	{
		boolean  pvarfPrintObjectResult = (boolean) false;
		Variant[] args = new Variant[]
		{
			new Variant(pvarfPrintObjectResult,true)
		};

		vtblCall(144,args,IControlFormat.IID);
		pvarfPrintObjectResult = args[0].getBoolean();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarfPrintObjectResult;
	}
	public void setPrintObject( boolean arg)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(arg, false)
		};

		vtblCall(148,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * The getter uses slot 152 and setSmallChange slot 156.
	 */
	public int getSmallChange()
		throws ComJniException
	{
		int  vSmallChangeResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(vSmallChangeResult,(short)3,true)
		};

		vtblCall(152,args,IControlFormat.IID);
		vSmallChangeResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return vSmallChangeResult;
	}
	public void setSmallChange( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(156,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * The getter uses slot 160 and set_Default slot 164.
	 */
	public int get_Default()
		throws ComJniException
	{
		int  vDefaultResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(vDefaultResult,(short)3,true)
		};

		vtblCall(160,args,IControlFormat.IID);
		vDefaultResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return vDefaultResult;
	}
	public void set_Default( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(164,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
	/**
	 * The last pair in the class: getValue reads slot 168 and setValue writes slot 172.
	 */
	public int getValue()
		throws ComJniException
	{
		int  pvarValueResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(pvarValueResult,(short)3,true)
		};

		vtblCall(168,args,IControlFormat.IID);
		pvarValueResult = args[0].getInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pvarValueResult;
	}
	public void setValue( int distribution)
		throws ComJniException
	{
		Variant[] args = new Variant[]
		{
			new Variant(distribution, (short)0x3 , false)
		};

		vtblCall(172,args,IControlFormat.IID);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ;
	}
}
