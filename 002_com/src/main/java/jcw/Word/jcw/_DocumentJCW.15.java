package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Office.MsoEnvelope;
import jcw.Office.SignatureSet;
import jcw.Office.jcw.SignatureSetJCW;
import jcw.Word.HTMLDivisions;
import jcw.Word.SmartTags;
import jcw.Word._Document;

/**
 * Forwards _Document members to the COM object through vtblCall with _Document.IID. Every method
 * builds an array of Variant slots, makes the call, copies results out and then releases every
 * slot.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch
{	
	public void printOut(Variant[] WebEncoding, Variant[] ActivePrinterMacGX, Variant[] Append, Variant[] Range,
			Variant[] OutFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies, Variant[] Pages,
			Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] FileName, Variant[] ActivePrinterMacGX1, Variant[] ManualDuplexPrint) throws ComJniException
	{		
		// Slots are filled strictly by position, so reordering parameters here or in the other
		// overloads changes which argument the call receives.
		Variant[] _args = new Variant[18];
		// Every optional argument becomes a slot. A null array gives an empty VT_VARIANT (type
		// 12). Otherwise element 0 is wrapped with the true flag so the call can write back into
		// it. Each non-null array must have at least one element, or this line throws before the
		// native call.
		_args[0] = WebEncoding == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(WebEncoding[0],true);
		_args[1] = ActivePrinterMacGX == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX[0],true);
		_args[2] = Append == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Append[0],true);
		_args[3] = Range == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Range[0],true);
		_args[4] = OutFileName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(OutFileName[0],true);
		_args[5] = From == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(From[0],true);
		_args[6] = To == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(To[0],true);
		_args[7] = Item == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Item[0],true);
		_args[8] = Copies == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Copies[0],true);
		_args[9] = Pages == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Pages[0],true);
		_args[10] = PageType == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PageType[0],true);
		_args[11] = PrintToFile == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintToFile[0],true);
		_args[12] = Collate == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Collate[0],true);
		_args[13] = FileName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(FileName[0],true);
		_args[14] = ActivePrinterMacGX1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX1[0],true);
		_args[15] = ManualDuplexPrint == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ManualDuplexPrint[0],true);
		// This overload takes sixteen values, so the two remaining slots get the no-parameter
		// marker. The native side receives exactly 18 slots whichever printOut overload is used.
		_args[16] = new Variant(Variant.createNoParam(),true);
		_args[17] = new Variant(Variant.createNoParam(),true);
		// All three printOut overloads call the same member, 1008. They differ only in how many
		// trailing slots carry the no-parameter marker.
		vtblCall(1008,_args,_Document.IID);
		// Results are copied back only into arrays the caller supplied, and only into element 0.
		// This must happen before the release loop below, which discards the slots.
		if (WebEncoding != null)
			WebEncoding[0] = _args[0].getVariant();
		if (ActivePrinterMacGX != null)
			ActivePrinterMacGX[0] = _args[1].getVariant();
		if (Append != null)
			Append[0] = _args[2].getVariant();
		if (Range != null)
			Range[0] = _args[3].getVariant();
		if (OutFileName != null)
			OutFileName[0] = _args[4].getVariant();
		if (From != null)
			From[0] = _args[5].getVariant();
		if (To != null)
			To[0] = _args[6].getVariant();
		if (Item != null)
			Item[0] = _args[7].getVariant();
		if (Copies != null)
			Copies[0] = _args[8].getVariant();
		if (Pages != null)
			Pages[0] = _args[9].getVariant();
		if (PageType != null)
			PageType[0] = _args[10].getVariant();
		if (PrintToFile != null)
			PrintToFile[0] = _args[11].getVariant();
		if (Collate != null)
			Collate[0] = _args[12].getVariant();
		if (FileName != null)
			FileName[0] = _args[13].getVariant();
		if (ActivePrinterMacGX1 != null)
			ActivePrinterMacGX1[0] = _args[14].getVariant();
		if (ManualDuplexPrint != null)
			ManualDuplexPrint[0] = _args[15].getVariant();
		// Every slot is released, including the empty and no-parameter ones built above.
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	/**
	 * Same as the sixteen-value printOut, except that PrintZoomColumn__0 fills slot 16. Only slot
	 * 17 is left as the no-parameter marker.
	 */
	public void printOut(Variant[] WebEncoding__0, Variant[] ActivePrinterMacGX__0,
			Variant[] Append__0, Variant[]	Range__0, Variant[]	OutFileName__0,
			Variant[]	From__0, Variant[] To__0, Variant[]	Item__0, Variant[]	Copies__0,
			Variant[]	Pages__0, Variant[]	PageType__0, Variant[]	PrintToFile__0,
			Variant[]	Collate__0, Variant[] FileName__0,
			Variant[]	ActivePrinterMacGX1__0, Variant[]	ManualDuplexPrint__0, Variant[]	PrintZoomColumn__0) throws ComJniException
	{		
		Variant[] _args = new Variant[18];
		_args[0] = WebEncoding__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(WebEncoding__0[0],true);
		_args[1] = ActivePrinterMacGX__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX__0[0],true);
		_args[2] = Append__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Append__0[0],true);
		_args[3] = Range__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Range__0[0],true);
		_args[4] = OutFileName__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(OutFileName__0[0],true);
		_args[5] = From__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(From__0[0],true);
		_args[6] = To__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(To__0[0],true);
		_args[7] = Item__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Item__0[0],true);
		_args[8] = Copies__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Copies__0[0],true);
		_args[9] = Pages__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Pages__0[0],true);
		_args[10] = PageType__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PageType__0[0],true);
		_args[11] = PrintToFile__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintToFile__0[0],true);
		_args[12] = Collate__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Collate__0[0],true);
		_args[13] = FileName__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(FileName__0[0],true);
		_args[14] = ActivePrinterMacGX1__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX1__0[0],true);
		_args[15] = ManualDuplexPrint__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ManualDuplexPrint__0[0],true);
		_args[16] = PrintZoomColumn__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintZoomColumn__0[0],true);
		_args[17] = new Variant(Variant.createNoParam(),true);
		vtblCall(1008,_args,_Document.IID);
		if (WebEncoding__0 != null)
			WebEncoding__0[0] = _args[0].getVariant();
		if (ActivePrinterMacGX__0 != null)
			ActivePrinterMacGX__0[0] = _args[1].getVariant();
		if (Append__0 != null)
			Append__0[0] = _args[2].getVariant();
		if (Range__0 != null)
			Range__0[0] = _args[3].getVariant();
		if (OutFileName__0 != null)
			OutFileName__0[0] = _args[4].getVariant();
		if (From__0 != null)
			From__0[0] = _args[5].getVariant();
		if (To__0 != null)
			To__0[0] = _args[6].getVariant();
		if (Item__0 != null)
			Item__0[0] = _args[7].getVariant();
		if (Copies__0 != null)
			Copies__0[0] = _args[8].getVariant();
		if (Pages__0 != null)
			Pages__0[0] = _args[9].getVariant();
		if (PageType__0 != null)
			PageType__0[0] = _args[10].getVariant();
		if (PrintToFile__0 != null)
			PrintToFile__0[0] = _args[11].getVariant();
		if (Collate__0 != null)
			Collate__0[0] = _args[12].getVariant();
		if (FileName__0 != null)
			FileName__0[0] = _args[13].getVariant();
		if (ActivePrinterMacGX1__0 != null)
			ActivePrinterMacGX1__0[0] = _args[14].getVariant();
		if (ManualDuplexPrint__0 != null)
			ManualDuplexPrint__0[0] = _args[15].getVariant();
		if (PrintZoomColumn__0 != null)
			PrintZoomColumn__0[0] = _args[16].getVariant();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	/**
	 * All 18 slots come from the arguments, so no no-parameter marker is sent. A null array still
	 * yields an empty VT_VARIANT.
	 */
	public void printOut(Variant[] WebEncoding__1, Variant[] ActivePrinterMacGX__1,
			Variant[] Append__1, Variant[] Range__1, Variant[]OutFileName__1, Variant[] From__1,
			Variant[] To__1, Variant[] Item__1, Variant[] Copies__1, Variant[] Pages__1, Variant[]PageType__1,
			Variant[] PrintToFile__1, Variant[] Collate__1, Variant[] FileName__1,
			Variant[] ActivePrinterMacGX1__1, Variant[] ManualDuplexPrint__1, Variant[] PrintZoomColumn__1,
			Variant[] PrintZoomRow__1)
	throws ComJniException
	{		
		Variant[] _args = new Variant[18];
		_args[0] = WebEncoding__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(WebEncoding__1[0],true);
		_args[1] = ActivePrinterMacGX__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX__1[0],true);
		_args[2] = Append__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Append__1[0],true);
		_args[3] = Range__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Range__1[0],true);
		_args[4] = OutFileName__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(OutFileName__1[0],true);
		_args[5] = From__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(From__1[0],true);
		_args[6] = To__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(To__1[0],true);
		_args[7] = Item__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Item__1[0],true);
		_args[8] = Copies__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Copies__1[0],true);
		_args[9] = Pages__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Pages__1[0],true);
		_args[10] = PageType__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PageType__1[0],true);
		_args[11] = PrintToFile__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintToFile__1[0],true);
		_args[12] = Collate__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Collate__1[0],true);
		_args[13] = FileName__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(FileName__1[0],true);
		_args[14] = ActivePrinterMacGX1__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX1__1[0],true);
		_args[15] = ManualDuplexPrint__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ManualDuplexPrint__1[0],true);
		_args[16] = PrintZoomColumn__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintZoomColumn__1[0],true);
		_args[17] = PrintZoomRow__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintZoomRow__1[0],true);
		vtblCall(1008,_args,_Document.IID);
		if (WebEncoding__1 != null)
			WebEncoding__1[0] = _args[0].getVariant();
		if (ActivePrinterMacGX__1 != null)
			ActivePrinterMacGX__1[0] = _args[1].getVariant();
		if (Append__1 != null)
			Append__1[0] = _args[2].getVariant();
		if (Range__1 != null)
			Range__1[0] = _args[3].getVariant();
		if (OutFileName__1 != null)
			OutFileName__1[0] = _args[4].getVariant();
		if (From__1 != null)
			From__1[0] = _args[5].getVariant();
		if (To__1 != null)
			To__1[0] = _args[6].getVariant();
		if (Item__1 != null)
			Item__1[0] = _args[7].getVariant();
		if (Copies__1 != null)
			Copies__1[0] = _args[8].getVariant();
		if (Pages__1 != null)
			Pages__1[0] = _args[9].getVariant();
		if (PageType__1 != null)
			PageType__1[0] = _args[10].getVariant();
		if (PrintToFile__1 != null)
			PrintToFile__1[0] = _args[11].getVariant();
		if (Collate__1 != null)
			Collate__1[0] = _args[12].getVariant();
		if (FileName__1 != null)
			FileName__1[0] = _args[13].getVariant();
		if (ActivePrinterMacGX1__1 != null)
			ActivePrinterMacGX1__1[0] = _args[14].getVariant();
		if (ManualDuplexPrint__1 != null)
			ManualDuplexPrint__1[0] = _args[15].getVariant();
		if (PrintZoomColumn__1 != null)
			PrintZoomColumn__1[0] = _args[16].getVariant();
		if (PrintZoomRow__1 != null)
			PrintZoomRow__1[0] = _args[17].getVariant();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public MsoEnvelope getMailEnvelope() throws ComJniException
	{
		MsoEnvelope RHS=(MsoEnvelope)null;
		Variant[] _args = new Variant[1];
		// The slot starts from a null reference and carries the true flag, so the call can fill it
		// in.
		_args[0] = new Variant(RHS,true);
		vtblCall(1012,_args,_Document.IID);
		// The interface pointer is detached from the slot before the release loop runs, so this
		// line has to stay ahead of that loop. This getter converts through MsoEnvelope itself,
		// while the other object getters go through their JCW classes.
		RHS = MsoEnvelope.getMsoEnvelopeFromComPtr(_args[0].detachUnknownPtr(),false);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS;
	}
	
	/**
	 * Getters and setters here share one shape. The getter sends a slot flagged true and reads it
	 * back after the call. The setter sends its value flagged false and reads nothing back. Each
	 * setter's member number is 4 above its getter's, for example 1016 and 1020 here.
	 */
	public boolean getDisableFeatures() throws ComJniException
	{
		boolean RHS__0=false;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__0,true);
		vtblCall(1016,_args,_Document.IID);
		RHS__0 = _args[0].getBoolean();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__0;
	}
	
	public void setDisableFeatures(boolean RHS__1) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__1,false);
		vtblCall(1020,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public boolean getDoNotEmbedSystemFonts() throws ComJniException
	{
		boolean RHS__2=false;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__2,true);
		vtblCall(1024,_args,_Document.IID);
		RHS__2 = _args[0].getBoolean();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__2;
	}
	
	public void setDoNotEmbedSystemFonts(boolean RHS__3) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__3,false);
		vtblCall(1028,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	

	public SignatureSet getSignatures() throws ComJniException
	{
		SignatureSet RHS__4=(SignatureSet)null;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__4, true);
		vtblCall(1032,_args,_Document.IID);
		RHS__4 = SignatureSetJCW.getSignatureSetFromComPtr(_args[0].detachUnknownPtr(), false);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__4;
	}
	
	public String getDefaultTargetFrame() throws ComJniException
	{
		String RHS__5=(String)null;
		Variant[] _args = new Variant[1];
		// Type 8 is VT_BSTR. The slot starts from a null string and the result is read back with
		// getString.
		_args[0] = new Variant(RHS__5,(short) 8,true);
		vtblCall(1036,_args,_Document.IID);
		RHS__5 = _args[0].getString();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__5;
	}
	
	public void setDefaultTargetFrame(String RHS__6) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__6,(short) 8,false);
		vtblCall(1040,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public HTMLDivisions getHTMLDivisions() throws ComJniException
	{
		HTMLDivisions RHS__7=(HTMLDivisions)null;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__7, true);
		vtblCall(1044,_args,_Document.IID);
		RHS__7 = HTMLDivisionsJCW.getHTMLDivisionsFromComPtr(_args[0].detachUnknownPtr(), false);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__7;
	}
	
	public int getDisableFeaturesIntroducedAfter() throws ComJniException
	{
		int RHS__8=0;
		Variant[] _args = new Variant[1];
		// Type 3 is VT_I4, so the value crosses as a 32-bit signed integer and is read back with
		// toInt.
		_args[0] = new Variant(RHS__8, (short) 3,true);
		vtblCall(1048,_args,_Document.IID);
		RHS__8 = _args[0].toInt();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__8;
	}
	
	
	public void setDisableFeaturesIntroducedAfter(int RHS__9) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__9, (short) 3,false);
		vtblCall(1052,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public boolean getRemovePersonalInformation() throws ComJniException
	{
		boolean RHS__10=false;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__10,true);
		vtblCall(1056,_args,_Document.IID);
		RHS__10 = _args[0].getBoolean();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__10;
	}
	
	
	public void setRemovePersonalInformation(boolean RHS__11) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__11,false);
		vtblCall(1060,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public SmartTags getSmartTags() throws ComJniException
	{
		SmartTags RHS__12=(SmartTags)null;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__12, true);
		vtblCall(1064,_args,_Document.IID);
		RHS__12 = SmartTagsJCW.getSmartTagsFromComPtr(_args[0].detachUnknownPtr(), false);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__12;
	}
	
	/**
	 * Only Name is sent; the five remaining slots carry the no-parameter marker. All compare
	 * overloads call member 1068 with exactly six slots.
	 */
	public void compare(String Name) throws ComJniException {
		Variant[] _args = new Variant[6];
		// Name goes by value (false flag) as VT_BSTR and is never copied back, unlike the optional
		// arguments.
		_args[0] = new Variant(Name,(short) 8,false);
		_args[1] = new Variant(Variant.createNoParam(),true);
		_args[2] = new Variant(Variant.createNoParam(),true);
		_args[3] = new Variant(Variant.createNoParam(),true);
		_args[4] = new Variant(Variant.createNoParam(),true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
	
	public void compare(String Name, Variant[] AuthorName) throws ComJniException {
		Variant[] _args = new Variant[6];
		_args[0] = new Variant(Name,(short) 8,false);
		// A null AuthorName still fills the slot with an empty VT_VARIANT (type 12), not the
		// no-parameter marker. So compare(Name, null) does not send the same arguments as
		// compare(Name).
		_args[1] = AuthorName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(AuthorName[0],true);
		_args[2] = new Variant(Variant.createNoParam(),true);
		_args[3] = new Variant(Variant.createNoParam(),true);
		_args[4] = new Variant(Variant.createNoParam(),true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		// The result is copied into element 0 only if the caller gave an array, and that array
		// must then have at least one element.
		if (AuthorName != null) AuthorName[0] = _args[1].getVariant();
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
	
	 public void compare(String Name, Variant[] AuthorName, Variant[] CompareTarget) throws ComJniException {
		Variant[] _args = new Variant[6];
		_args[0] = new Variant(Name,(short) 8, false);
		_args[1] = AuthorName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(AuthorName[0],true);
		_args[2] = CompareTarget  == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(CompareTarget[0],true);
		_args[3] = new Variant(Variant.createNoParam(),true);
		_args[4] = new Variant(Variant.createNoParam(),true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		if (AuthorName != null) AuthorName[0] = _args[1].getVariant();
		if (CompareTarget  != null) CompareTarget[0] = _args[2].getVariant();
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
	
	
	public void compare(String Name, Variant[] AuthorName, Variant[] CompareTarget, Variant[] DetectFormatChanges) throws ComJniException {
		Variant[] _args = new Variant[6];
		_args[0] = new Variant(Name,(short) 8, false);
		_args[1] = AuthorName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(AuthorName[0],true);
		_args[2] = CompareTarget  == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(CompareTarget[0],true);
		_args[3] = DetectFormatChanges == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(DetectFormatChanges[0],true);
		_args[4] = new Variant(Variant.createNoParam(),true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		if (AuthorName != null) AuthorName[0] = _args[1].getVariant();
		if (CompareTarget  != null) CompareTarget[0] = _args[2].getVariant();
		if (DetectFormatChanges != null) DetectFormatChanges[0] = _args[3].getVariant();
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
	
	public void compare(String Name, Variant[] AuthorName, Variant[] CompareTarget, Variant[] DetectFormatChanges, Variant[] IgnoreAllComparisonWarnings) throws ComJniException
	{
		Variant[] _args = new Variant[6];
		_args[0] = new Variant(Name,(short) 8, false);
		_args[1] = AuthorName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(AuthorName[0],true);
		_args[2] = CompareTarget  == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(CompareTarget[0],true);
		_args[3] = DetectFormatChanges == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(DetectFormatChanges[0],true);
		_args[4] = IgnoreAllComparisonWarnings  == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(IgnoreAllComparisonWarnings[0],true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		if (AuthorName != null) AuthorName[0] = _args[1].getVariant();
		if (CompareTarget  != null) CompareTarget[0] = _args[2].getVariant();
		if (DetectFormatChanges != null) DetectFormatChanges[0] = _args[3].getVariant();
		if (IgnoreAllComparisonWarnings  != null) IgnoreAllComparisonWarnings[0] = _args[4].getVariant();
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
}
