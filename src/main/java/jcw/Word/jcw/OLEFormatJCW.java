/*
 * Wraps a COM interface pointer for an OLE object's format so that Java callers can read and set
 * its properties and run its actions. Each method follows the same steps. It packs its arguments
 * into a Variant array and calls vtblCall with a fixed slot offset and OLEFormat.IID. Getters then
 * read the result back from slot 0. Every Variant in the array is released before the method
 * returns. Offsets rise by 4 in declaration order, so each property's getter and setter sit in
 * adjacent slots. All doVerb overloads share 108 and all convertTo overloads share 112.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.OLEFormat;

/**
 * The class implements both OLEFormat and IDispatch, so one instance can be handed to code that
 * expects either type.
 */
public class OLEFormatJCW extends IDispatchJCW implements OLEFormat, IDispatch {

	/**
	 * Each factory returns null for a zero pointer or a null IUnknown instead of building a
	 * wrapper, so callers must null-check the result. For example, getOLEFormatFromComPtr(0) gives
	 * null and no constructor runs.
	 */
	public static OLEFormat getOLEFormatFromComPtr(int comPtr, boolean bAddRef) throws ComJniException {
		return (comPtr == 0 ? null : new OLEFormatJCW(comPtr, bAddRef));
	}

	public static OLEFormat getOLEFormatFromComPtr(int comPtr) throws ComJniException {
		return (comPtr == 0 ? null : new OLEFormatJCW(comPtr));
	}

	public static OLEFormat getOLEFormatFromUnknown(IUnknown pUnk) throws ComJniException {
		return (pUnk == null ? null : new OLEFormatJCW(pUnk));
	}

	/**
	 * Unlike the getters above, this factory goes through the three-argument constructor, passing
	 * ownsRef as true together with the caller's bAddRef.
	 */
	public static OLEFormat convertComPtrToOLEFormat(int comPtr, boolean bAddRef) throws ComJniException {
		return (comPtr == 0 ? null : new OLEFormatJCW(comPtr, true /*ownsRef*/, bAddRef));
	}
    /**
     * This is the only constructor here that passes no IID to the superclass, just the pointer and
     * the bAddRef flag.
     */
    protected OLEFormatJCW(int comPtr, boolean bAddRef) throws ComJniException {
		super(comPtr, bAddRef);
	}
	protected OLEFormatJCW(int comPtr) throws ComJniException {
		super(comPtr, OLEFormat.IID);
	}
	protected OLEFormatJCW(int comPtr, Guid iid) throws ComJniException {
		super(comPtr, iid);
	}
	protected OLEFormatJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, OLEFormat.IID);
	}
	protected OLEFormatJCW(IUnknown pUnk, Guid iid) throws ComJniException {
		super(pUnk, iid);
	}
	protected OLEFormatJCW(int comPtr, boolean ownsRef, boolean bAddRef) throws ComJniException {
		super(comPtr, OLEFormat.IID, bAddRef);
	}
	protected OLEFormatJCW(int comPtr, Guid iid, boolean bAddRef) throws ComJniException {
		super(comPtr, iid, bAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		// The typed null only selects the Variant constructor overload used for an interface
		// result slot. Its final true marks the slot as one filled by the call.
		Application pFormatlong = (Application) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, true) 
		};
		vtblCall(28, oPack, OLEFormat.IID); 
		// The pointer is taken out with detachUnknownPtr before the release loop and wrapped with
		// bAddRef false, so the wrapper adds no extra reference. A zero pointer yields null
		// through the factory.
		Application ptrToReturn = Application.getApplicationFromComPtr(oPack[0].detachUnknownPtr(), false /*bAddRef*/);
		// The release loop runs only after the result has been copied out of the array, because
		// the Variants must stay alive until then.
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public int getCreator() throws ComJniException {
		// Type code 3 marks a 32-bit integer slot. The initial 0 is just a placeholder that the
		// call overwrites before getInt reads it.
		Variant[] oPack = new Variant[] { 
			new Variant(0, (short) 3, true) 
		};
		vtblCall(32, oPack, OLEFormat.IID); 
		int ptrToReturn = oPack[0].getInt();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch pFormatlong = (IDispatch) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, true) 
		};
		vtblCall(36, oPack, OLEFormat.IID); 
		IDispatch ptrToReturn = IDispatchJCW.getIDispatchFromComPtr(oPack[0].detachUnknownPtr(), false /*bAddRef*/);
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public String getClassType() throws ComJniException {
		// String getters use type code 8 with the output flag true, then copy the text out with
		// getString before the Variants are released.
		String pFormatlong = (String) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, true) 
		};
		vtblCall(40, oPack, OLEFormat.IID); 
		String ptrToReturn = oPack[0].getString();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public void setClassType(String pFormatlong) throws ComJniException {
		// Setters build their slot with the final flag false and read nothing back after the call.
		// The matching getter sits at the offset 4 below this one, here 40.
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, false) 
		};
		vtblCall(44, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public boolean getDisplayAsIcon() throws ComJniException {
		// Boolean properties use the two-argument Variant constructor, true marking the slot as
		// filled by the call. The setter at 52 passes the value with false instead.
		Variant[] oPack = new Variant[] { 
			new Variant(false, true) 
		};
		vtblCall(48, oPack, OLEFormat.IID); 
		boolean ptrToReturn = oPack[0].getBoolean();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public void setDisplayAsIcon(boolean pFormatlong) throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, false) 
		};
		vtblCall(52, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public String getIconName() throws ComJniException {
		String pFormatlong = (String) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, true) 
		};
		vtblCall(56, oPack, OLEFormat.IID); 
		String ptrToReturn = oPack[0].getString();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public void setIconName(String pFormatlong) throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, false) 
		};
		vtblCall(60, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public String getIconPath() throws ComJniException {
		String pFormatlong = (String) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, true) 
		};
		vtblCall(64, oPack, OLEFormat.IID); 
		String ptrToReturn = oPack[0].getString();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public int getIconIndex() throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(0, (short) 3, true) 
		};
		vtblCall(68, oPack, OLEFormat.IID); 
		int ptrToReturn = oPack[0].getInt();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public void setIconIndex(int pFormatlong) throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 3, false) 
		};
		// Integer setter, paired with getIconIndex at 68, passing the value as a type-3 input.
		vtblCall(72, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public String getIconLabel() throws ComJniException {
		String pFormatlong = (String) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, true) 
		};
		vtblCall(76, oPack, OLEFormat.IID); 
		String ptrToReturn = oPack[0].getString();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public void setIconLabel(String pFormatlong) throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, false) 
		};
		vtblCall(80, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public String getLabel() throws ComJniException {
		String pFormatlong = (String) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, true) 
		};
		vtblCall(84, oPack, OLEFormat.IID); 
		String ptrToReturn = oPack[0].getString();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public IDispatch getObject() throws ComJniException {
		IDispatch pFormatlong = (IDispatch) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, true) 
		};
		vtblCall(88, oPack, OLEFormat.IID); 
		IDispatch ptrToReturn = IDispatchJCW.getIDispatchFromComPtr(oPack[0].detachUnknownPtr(), false /*bAddRef*/);
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public String getProgID() throws ComJniException {
		String pFormatlong = (String) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, (short) 8, true) 
		};
		vtblCall(92, oPack, OLEFormat.IID); 
		String ptrToReturn = oPack[0].getString();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public void activate() throws ComJniException {
		// Actions with no parameters still pass an empty array, so the release loop simply does
		// nothing.
		Variant[] oPack = new Variant[] { 
		};
		vtblCall(96, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void edit() throws ComJniException {
		Variant[] oPack = new Variant[] { 
		};
		vtblCall(100, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void open() throws ComJniException {
		Variant[] oPack = new Variant[] { 
		};
		vtblCall(104, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void doVerb() throws ComJniException {
		// The no-argument overload fills the single parameter slot with Variant.createNoParam().
		// It targets the same offset, 108, as the overload that takes an index.
		Variant[] oPack = new Variant[] { 
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(108, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void doVerb(Variant[] op_Index) throws ComJniException {
		Variant[] oPack = new Variant[] { 
			(op_Index == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index[0], true))
		};
		vtblCall(108, oPack, OLEFormat.IID); 
		// The holder array works as an in/out parameter. After the call, element 0 is overwritten
		// with whatever Variant slot 0 holds, while a null holder gets nothing back.
		if (op_Index != null)
			op_Index[0] = oPack[0].getVariant();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void convertTo() throws ComJniException {
		// Every convertTo overload sends exactly five slots to offset 112. Slots the caller does
		// not supply are filled with createNoParam Variants.
		Variant[] oPack = new Variant[] { 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(112, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void convertTo(Variant[] op_Index) throws ComJniException {
		// Only the first slot comes from the caller. For example, convertTo(a) sends a[0] in slot
		// 0 and no-param Variants in slots 1 to 4, then writes slot 0 back into a[0].
		Variant[] oPack = new Variant[] { 
			(op_Index == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(112, oPack, OLEFormat.IID); 
		if (op_Index != null)
			op_Index[0] = oPack[0].getVariant();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void convertTo(Variant[] op_Index, Variant[] op_Index2) throws ComJniException {
		// With two holders a and b, slots 0 and 1 carry a[0] and b[0], and slots 2 to 4 are
		// no-param. After the call a[0] gets slot 0 and b[0] gets slot 1.
		Variant[] oPack = new Variant[] { 
			(op_Index == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index[0], true)),
			(op_Index2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index2[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(112, oPack, OLEFormat.IID); 
		if (op_Index != null)
			op_Index[0] = oPack[0].getVariant();
		if (op_Index2 != null)
			op_Index2[0] = oPack[1].getVariant();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void convertTo(Variant[] op_Index, Variant[] op_Index2, Variant[] op_Index3) throws ComJniException {
		Variant[] oPack = new Variant[] { 
			(op_Index == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index[0], true)),
			(op_Index2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index2[0], true)),
			(op_Index3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index3[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(112, oPack, OLEFormat.IID); 
		if (op_Index != null)
			op_Index[0] = oPack[0].getVariant();
		if (op_Index2 != null)
			op_Index2[0] = oPack[1].getVariant();
		if (op_Index3 != null)
			op_Index3[0] = oPack[2].getVariant();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void convertTo(Variant[] op_Index, Variant[] op_Index2, Variant[] op_Index3, Variant[] op_Index4) 
						throws ComJniException {
		Variant[] oPack = new Variant[] { 
			(op_Index == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index[0], true)),
			(op_Index2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index2[0], true)),
			(op_Index3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index3[0], true)),
			(op_Index4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index4[0], true)),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(112, oPack, OLEFormat.IID); 
		if (op_Index != null)
			op_Index[0] = oPack[0].getVariant();
		if (op_Index2 != null)
			op_Index2[0] = oPack[1].getVariant();
		if (op_Index3 != null)
			op_Index3[0] = oPack[2].getVariant();
		if (op_Index4 != null)
			op_Index4[0] = oPack[3].getVariant();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void convertTo(Variant[] op_Index, Variant[] op_Index2, Variant[] op_Index3, Variant[] op_Index4, 
						Variant[] op_Index5) throws ComJniException {
		// This is the full form, where all five slots come from the caller. Each non-null holder i
		// has its element 0 replaced by slot i after the call. Null holders are sent as type-12
		// Variants over null memory and get nothing written back.
		Variant[] oPack = new Variant[] { 
			(op_Index == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index[0], true)),
			(op_Index2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index2[0], true)),
			(op_Index3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index3[0], true)),
			(op_Index4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index4[0], true)),
			(op_Index5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(op_Index5[0], true))
		};
		vtblCall(112, oPack, OLEFormat.IID); 
		if (op_Index != null)
			op_Index[0] = oPack[0].getVariant();
		if (op_Index2 != null)
			op_Index2[0] = oPack[1].getVariant();
		if (op_Index3 != null)
			op_Index3[0] = oPack[2].getVariant();
		if (op_Index4 != null)
			op_Index4[0] = oPack[3].getVariant();
		if (op_Index5 != null)
			op_Index5[0] = oPack[4].getVariant();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public void activateAs(String arg1) throws ComJniException {
		// The single string is passed as a type-8 input slot with flag false, and no result is
		// read.
		Variant[] oPack = new Variant[] { 
			new Variant(arg1, (short) 8, false)
		};
		vtblCall(116, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

	@Override
	public boolean getPreserveFormattingOnUpdate() throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(false, true) 
		};
		// Getter and setter for this flag occupy offsets 120 and 124, the last two slots used by
		// the class.
		vtblCall(120, oPack, OLEFormat.IID); 
		boolean ptrToReturn = oPack[0].getBoolean();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public void setPreserveFormattingOnUpdate(boolean pFormatlong) throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(pFormatlong, false) 
		};
		vtblCall(124, oPack, OLEFormat.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

}
