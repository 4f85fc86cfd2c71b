/*
 * Wraps a native interface pointer and turns each overridden IDialogSheet method into one fixed
 * recipe. The method packs its arguments and any out slot into an array of comjni Variants. It
 * calls the inherited vtblCall with a member offset and IDialogSheet.IID, reads the result back
 * from the array, and then releases every array element. The static factories and protected
 * constructors only decide how the pointer reaches IDispatchJCW; after that, all work goes through
 * vtblCall and createVTblVArg. Overloads of one member share one offset and pad omitted trailing
 * arguments with a no-param placeholder, so each member receives an array of one fixed length.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.Application;
import jcw.Excel.IDialogSheet;
import jcw.Office.MsoEnvelope;
import jcw.Office.jcw.ScriptsJCW;

/**
 * Declares no fields of its own: the pointer handed to any constructor goes straight to
 * IDispatchJCW, and every method below works only through that inherited state, so instances carry
 * nothing else that could drift out of step.
 */
public class IDialogSheetJCW extends IDispatchJCW implements IDialogSheet, IDispatch {
	
	/**
	 * A zero pointer yields null instead of a wrapper, so callers must null-check the result. Any
	 * other value goes with isValid to the two-argument constructor, which hands both to
	 * IDispatchJCW without naming an interface id.
	 */
	public static IDialogSheet getIDialogSheetFromComPtr(int comPtr, boolean isValid) throws ComJniException {
		return comPtr == 0 ? null : new IDialogSheetJCW(comPtr, isValid);
	}
	
	/**
	 * Same zero-to-null rule as the overload above, but this path uses the one-argument
	 * constructor, which pairs the pointer with IDialogSheet.IID instead of an isValid flag.
	 */
	public static IDialogSheet getIDialogSheetFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new IDialogSheetJCW(comPtr);
	}
	
	/**
	 * Adopts an existing comjni IUnknown through the IUnknown constructor, which binds it to
	 * IDialogSheet.IID; a null unknown returns null before any wrapper is created.
	 */
	public static IDialogSheet getIDialogSheetFromUnknown(com.inzoom.comjni.IUnknown unknown) throws com.inzoom.comjni.ComJniException {
		return unknown == null ? null : new IDialogSheetJCW(unknown);
	}
	
	/**
	 * Zero still maps to null. Otherwise it calls the three-argument constructor with true and
	 * consume; that constructor passes consume to IDispatchJCW as its final argument next to
	 * IDialogSheet.IID, and the leading true is not passed on.
	 */
	public static IDialogSheet convertComPtrToIDialogSheet(int comPtr, boolean consume) throws ComJniException {
		return comPtr == 0 ? null : new IDialogSheetJCW(comPtr, true, consume);
	}
	
	/**
	 * Reached from the two-argument factory; forwards the pointer and isValid unchanged and leaves
	 * the choice of interface id to IDispatchJCW.
	 */
	protected IDialogSheetJCW(int comPtr, boolean isValid) throws ComJniException {
		super(comPtr, isValid);
	}
	
	/**
	 * Reached from the one-argument factory; supplies IDialogSheet.IID so the inherited code is
	 * bound to this interface.
	 */
	protected IDialogSheetJCW(int comPtr) throws ComJniException {
		super(comPtr, IDialogSheet.IID);
	}
	
	/**
	 * Accepts any interface id in place of IDialogSheet.IID, for subclasses that bind the same
	 * pointer to another interface.
	 */
	protected IDialogSheetJCW(int comPtr, com.inzoom.util.Guid guidReference) throws ComJniException {
		super(comPtr, guidReference);
	}
	
	/**
	 * Used by getIDialogSheetFromUnknown; pairs the given unknown with IDialogSheet.IID.
	 */
	protected IDialogSheetJCW(com.inzoom.comjni.IUnknown unknown) throws ComJniException {
		super(unknown, IDialogSheet.IID);
	}
	
	/**
	 * IUnknown form that takes the interface id from the caller instead of fixing it to
	 * IDialogSheet.IID.
	 */
	protected IDialogSheetJCW(com.inzoom.comjni.IUnknown unknown, com.inzoom.util.Guid guidReference) throws ComJniException {
		super(unknown, guidReference);
	}
	
	/**
	 * Reached from convertComPtrToIDialogSheet. Only comPtr, IDialogSheet.IID and isValid reach
	 * super; the useJCWObjectCallTable value does not appear in what super receives.
	 */
	protected IDialogSheetJCW(int comPtr, boolean useJCWObjectCallTable, boolean isValid) throws ComJniException {
		super(comPtr, IDialogSheet.IID, isValid);
	}
	
	/**
	 * Pointer form with a caller-chosen interface id and an isValid flag, all three forwarded as
	 * given.
	 */
	protected IDialogSheetJCW(int comPtr, com.inzoom.util.Guid guidReference, boolean isValid) throws com.inzoom.comjni.ComJniException {
		super(comPtr, guidReference, isValid);
	}
	
	/**
	 * Sends a one-element array whose only slot is an out slot seeded with a null Application;
	 * after vtblCall fills it, the returned pointer is rewrapped as an Application.
	 */
	@Override
	public jcw.Excel.Application getApplication() throws ComJniException {
		jcw.Excel.Application retVal = (jcw.Excel.Application)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			// Offset 28 is the lowest member offset in this class; from here the offsets rise by 4
			// per member in the order the methods appear, ending at 584 with show.
			vtblCall(28 /* 0x1C */, params, IDialogSheet.IID);
			
			// detachUnknownPtr runs before the release loop, so the wrapper is built from the
			// pointer while params[0] still holds it; the false second argument is passed to the
			// factory unchanged, as in every object getter here.
			retVal = (jcw.Excel.Application)Application.getApplicationFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			// Releases each Variant in the array, including the out slot whose value was already
			// copied out; every method in the class closes with this same loop.
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Integer getter with a single out slot tagged with type code 3; unlike most integer getters
	 * here, it sends no Variant(1024) slot first, so the value sits in params[0].
	 */
	@Override
	public int getCreator() throws ComJniException {
		int retVal = (int)0;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 3, true)};
			vtblCall(32 /* 0x20 */, params, IDialogSheet.IID);
			// toInt converts the out slot to a Java int; getIndex and get_DisplayRightToLeft read
			// theirs with getInt instead, and getVisible and getEnableSelection also use toInt.
			retVal = (int)params[0].toInt();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Returns the object from offset 36 as a plain comjni IDispatch instead of a typed wrapper, so
	 * callers must narrow or query it themselves before using any typed member.
	 */
	@Override
	public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(36 /* 0x24 */, params, IDialogSheet.IID);
			
			// IDispatchJCW.getIDispatchFromComPtr builds the untyped wrapper from the detached
			// pointer; getNext, getPrevious and the collection accessors use the same factory.
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Takes no Java arguments, yet still sends a one-element array holding Variant(1024); that
	 * slot is the whole argument list for offset 40, and nothing is read back.
	 */
	@Override
	public void activate() throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(40 /* 0x28 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * No-argument overload of the offset-44 member: both positional slots carry the no-param
	 * placeholder, then Variant(1024), giving the same three-slot array that the other copy
	 * overloads send.
	 */
	@Override
	public void copy() throws ComJniException {
		// A single placeholder is created and passed through createVTblVArg once for each omitted
		// slot; v0 itself is never placed in the array, only the wrapped copies are.
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(44 /* 0x2C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * before fills slot 0 and the placeholder pads slot 1, so the array is still three slots long:
	 * before, placeholder, Variant(1024).
	 */
	@Override
	public void copy(com.inzoom.comjni.Variant before) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(before),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(44 /* 0x2C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Full form: both caller Variants pass through createVTblVArg, so no placeholder is needed and
	 * none is created; Variant(1024) stays last.
	 */
	@Override
	public void copy(com.inzoom.comjni.Variant before, com.inzoom.comjni.Variant after) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(before),
			(com.inzoom.comjni.Variant)createVTblVArg(after),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(44 /* 0x2C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Sends only the Variant(1024) slot to offset 48 and reads nothing back; any ComJniException
	 * from vtblCall reaches the caller.
	 */
	@Override
	public void delete() throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(48 /* 0x30 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * String getter: the out slot is tagged with type code 8 and read with getString. It is bound
	 * to offset 52, which is distinct from get_CodeName at 56, so the two are separate members
	 * despite the similar names.
	 */
	@Override
	public String getCodeName() throws ComJniException {
		String retVal = (String)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 8, true)};
			vtblCall(52 /* 0x34 */, params, IDialogSheet.IID);
			retVal = (String)params[0].getString();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Same one-slot string recipe as getCodeName, but at offset 56; its setter set_CodeName uses
	 * offset 60, the next member.
	 */
	@Override
	public String get_CodeName() throws ComJniException {
		String retVal = (String)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 8, true)};
			vtblCall(56 /* 0x38 */, params, IDialogSheet.IID);
			retVal = (String)params[0].getString();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * The value goes in with type code 8 and flag false. In this class that flag is true only on
	 * slots read back after the call and false on slots that are input only.
	 */
	@Override
	public void set_CodeName(String value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, (short) 8, false)};
			vtblCall(60 /* 0x3C */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Two slots: Variant(1024) first, then the type-code-3 out slot, so the result is read from
	 * params[1]; reading params[0] would return the 1024 slot, not the index.
	 */
	@Override
	public int getIndex() throws ComJniException {
		int retVal = (int)0;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 3, true)};
			vtblCall(64 /* 0x40 */, params, IDialogSheet.IID);
			// getInt reads the out slot; compare getCreator and getVisible, which convert theirs
			// with toInt.
			retVal = (int)params[1].getInt();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Mirrors copy() in shape, with two placeholders and then Variant(1024), but targets offset
	 * 68.
	 */
	@Override
	public void move() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(68 /* 0x44 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * before takes slot 0 and the placeholder pads slot 1, keeping the array at three slots for
	 * offset 68.
	 */
	@Override
	public void move(com.inzoom.comjni.Variant before) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(before),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(68 /* 0x44 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Both positions come from the caller through createVTblVArg, with Variant(1024) last; no
	 * placeholder is made.
	 */
	@Override
	public void move(com.inzoom.comjni.Variant before, com.inzoom.comjni.Variant after) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(before),
			(com.inzoom.comjni.Variant)createVTblVArg(after),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(68 /* 0x44 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Reads the name through a single type-code-8 out slot at offset 72, without the leading 1024
	 * slot that the event-name getters below send.
	 */
	@Override
	public String getName() throws ComJniException {
		String retVal = (String)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 8, true)};
			vtblCall(72 /* 0x48 */, params, IDialogSheet.IID);
			retVal = (String)params[0].getString();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Writes name at offset 76 as a single type-code-8 input slot; a null name goes to the Variant
	 * constructor unchanged.
	 */
	@Override
	public void setName(String name) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(name, (short) 8, false)};
			vtblCall(76 /* 0x4C */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Untyped IDispatch result from offset 80, extracted and wrapped the same way as getParent.
	 */
	@Override
	public com.inzoom.comjni.IDispatch getNext() throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(80 /* 0x50 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Two-slot string getter: Variant(1024) in slot 0, then the type-code-8 out slot, so the
	 * string comes from params[1].
	 */
	@Override
	public String getOnDoubleClick() throws ComJniException {
		String retVal = (String)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 8, true)};
			vtblCall(84 /* 0x54 */, params, IDialogSheet.IID);
			// Index 1, not 0: slot 0 holds the 1024 Variant in this layout.
			retVal = (String)params[1].getString();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Setter paired with offset 84, placed at 88; the value sits in slot 1, after the 1024 slot,
	 * with type code 8 and flag false.
	 */
	@Override
	public void setOnDoubleClick(String onDoubleClick) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(onDoubleClick, (short) 8, false)};
			vtblCall(88 /* 0x58 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Same two-slot string layout as getOnDoubleClick, at offset 92, read from params[1].
	 */
	@Override
	public String getOnSheetActivate() throws ComJniException {
		String retVal = (String)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 8, true)};
			vtblCall(92 /* 0x5C */, params, IDialogSheet.IID);
			retVal = (String)params[1].getString();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Counterpart of the offset-92 getter, at 96; same slot order, with Variant(1024) and then the
	 * value.
	 */
	@Override
	public void setOnSheetActivate(String onSheetActivate) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(onSheetActivate, (short) 8, false)};
			vtblCall(96 /* 0x60 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Two-slot string getter at offset 100, with the result in params[1].
	 */
	@Override
	public String getOnSheetDeactivate() throws ComJniException {
		String retVal = (String)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 8, true)};
			vtblCall(100 /* 0x64 */, params, IDialogSheet.IID);
			retVal = (String)params[1].getString();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Setter at 104, four past its getter, using the same 1024-then-value layout.
	 */
	@Override
	public void setOnSheetDeactivate(String onSheetDeactivate) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(onSheetDeactivate, (short) 8, false)};
			vtblCall(104 /* 0x68 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Rewraps the out pointer through PageSetupJCW; that class is used without an import, so it
	 * resolves within this same package.
	 */
	@Override
	public jcw.Excel.PageSetup getPageSetup() throws ComJniException {
		jcw.Excel.PageSetup retVal = (jcw.Excel.PageSetup)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(108 /* 0x6C */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.PageSetup)PageSetupJCW.getPageSetupFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Untyped IDispatch from offset 112, built like getParent and getNext.
	 */
	@Override
	public com.inzoom.comjni.IDispatch getPrevious() throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(112 /* 0x70 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Offset 116 receives eight slots: seven positional values and Variant(1024) last. With no
	 * arguments, all seven positions carry the placeholder.
	 */
	@Override
	public void _PrintOut() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		// Every _PrintOut overload below targets this same offset with this same eight-slot
		// length; only how many leading slots hold caller values differs.
		vtblCall(116 /* 0x74 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * from fills slot 0, and slots 1 through 6 are placeholders, giving 1 + 6 + 1 = 8 slots.
	 */
	@Override
	public void _PrintOut(com.inzoom.comjni.Variant from) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(116 /* 0x74 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * from and to fill slots 0 and 1, five placeholders follow, then the 1024 slot: 2 + 5 + 1 = 8.
	 */
	@Override
	public void _PrintOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(116 /* 0x74 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * copies joins at slot 2, leaving four placeholders before Variant(1024).
	 */
	@Override
	public void _PrintOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(116 /* 0x74 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * preview takes slot 3; three placeholders remain: 4 + 3 + 1 = 8.
	 */
	@Override
	public void _PrintOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(116 /* 0x74 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * activePrinter takes slot 4, and two placeholders pad slots 5 and 6.
	 */
	@Override
	public void _PrintOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview, com.inzoom.comjni.Variant activePrinter) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(activePrinter),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(116 /* 0x74 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * printToFile fills slot 5; a single placeholder remains at slot 6.
	 */
	@Override
	public void _PrintOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview, com.inzoom.comjni.Variant activePrinter, com.inzoom.comjni.Variant printToFile) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(activePrinter),
			(com.inzoom.comjni.Variant)createVTblVArg(printToFile),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(116 /* 0x74 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All seven positions come from the caller, so no placeholder is created; Variant(1024) is
	 * still the eighth slot.
	 */
	@Override
	public void _PrintOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview, com.inzoom.comjni.Variant activePrinter, com.inzoom.comjni.Variant printToFile, com.inzoom.comjni.Variant collate) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(activePrinter),
			(com.inzoom.comjni.Variant)createVTblVArg(printToFile),
			(com.inzoom.comjni.Variant)createVTblVArg(collate),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(116 /* 0x74 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Offset 120 takes two slots: one optional position, here the placeholder, then Variant(1024).
	 */
	@Override
	public void printPreview() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(120 /* 0x78 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * enableChanges replaces the placeholder in slot 0; the array keeps its two-slot length.
	 */
	@Override
	public void printPreview(com.inzoom.comjni.Variant enableChanges) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(enableChanges),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(120 /* 0x78 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Offset 124 takes six slots: five optional positions, all placeholders here, then
	 * Variant(1024).
	 */
	@Override
	public void _Protect() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		// Shares offset 124 with every _Protect overload; the array length stays six whatever the
		// argument count.
		vtblCall(124 /* 0x7C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * password fills slot 0, and four placeholders follow before the 1024 slot.
	 */
	@Override
	public void _Protect(com.inzoom.comjni.Variant password) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(124 /* 0x7C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * password and drawingObjects fill slots 0 and 1; three placeholders pad slots 2 to 4.
	 */
	@Override
	public void _Protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(124 /* 0x7C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * contents joins at slot 2; two placeholders remain: 3 + 2 + 1 = 6.
	 */
	@Override
	public void _Protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(124 /* 0x7C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * scenarios takes slot 3, leaving one placeholder at slot 4.
	 */
	@Override
	public void _Protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(124 /* 0x7C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All five positions from the caller; no placeholder is created, and Variant(1024) is the
	 * sixth slot.
	 */
	@Override
	public void _Protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(124 /* 0x7C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Boolean getter: Variant(1024), then an out slot built from false with flag true, read by
	 * getBoolean from params[1].
	 */
	@Override
	public boolean getProtectContents() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(128 /* 0x80 */, params, IDialogSheet.IID);
			// getBoolean turns the out slot into a Java boolean before the loop releases the slot.
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Same two-slot boolean layout as getProtectContents, at offset 132.
	 */
	@Override
	public boolean getProtectDrawingObjects() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(132 /* 0x84 */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Two-slot boolean getter at offset 136, with the result in params[1].
	 */
	@Override
	public boolean getProtectionMode() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(136 /* 0x88 */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Two-slot boolean getter at offset 140; like the three above, it has no setter in this class.
	 */
	@Override
	public boolean getProtectScenarios() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(140 /* 0x8C */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Offset 144 takes ten slots: the file name as a type-code-8 string, eight optional positions,
	 * and Variant(1024) last. Here all eight optional positions are placeholders.
	 */
	@Override
	public void _SaveAs(String fileName) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		// Each _SaveAs overload calls offset 144 with this same ten-slot array; they differ only
		// in how many optional slots hold caller values.
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * fileFormat fills slot 1; seven placeholders follow before the 1024 slot: 1 + 1 + 7 + 1 = 10.
	 */
	@Override
	public void _SaveAs(String fileName, com.inzoom.comjni.Variant fileFormat) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * password joins at slot 2, leaving six placeholders.
	 */
	@Override
	public void _SaveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * writeResPassword takes slot 3; five placeholders remain.
	 */
	@Override
	public void _SaveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * readOnlyRecommended takes slot 4; four placeholders remain before Variant(1024).
	 */
	@Override
	public void _SaveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * createBackup fills slot 5; three placeholders pad slots 6 to 8.
	 */
	@Override
	public void _SaveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * addToMru fills slot 6; two placeholders remain.
	 */
	@Override
	public void _SaveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup, com.inzoom.comjni.Variant addToMru) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(addToMru),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * textCodepage fills slot 7; one placeholder remains at slot 8.
	 */
	@Override
	public void _SaveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup, com.inzoom.comjni.Variant addToMru, com.inzoom.comjni.Variant textCodepage) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(addToMru),
			(com.inzoom.comjni.Variant)createVTblVArg(textCodepage),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All optional positions come from the caller, so no placeholder is made; the ten slots are
	 * fileName, eight caller Variants and Variant(1024).
	 */
	@Override
	public void _SaveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup, com.inzoom.comjni.Variant addToMru, com.inzoom.comjni.Variant textCodepage, com.inzoom.comjni.Variant textVisualLayout) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(addToMru),
			(com.inzoom.comjni.Variant)createVTblVArg(textCodepage),
			(com.inzoom.comjni.Variant)createVTblVArg(textVisualLayout),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(144 /* 0x90 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Offset 148 takes two slots: one optional position, here the placeholder, then Variant(1024).
	 */
	@Override
	public void select() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(148 /* 0x94 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * replace fills slot 0 in place of the placeholder; the length stays two.
	 */
	@Override
	public void select(com.inzoom.comjni.Variant replace) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(replace),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(148 /* 0x94 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Offset 152, two slots: placeholder, then Variant(1024).
	 */
	@Override
	public void unprotect() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(152 /* 0x98 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * password fills slot 0; the same two-slot array otherwise.
	 */
	@Override
	public void unprotect(com.inzoom.comjni.Variant password) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(152 /* 0x98 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Two slots: Variant(1024), then the type-code-3 out slot; the int is taken from params[1]
	 * with toInt.
	 */
	@Override
	public int getVisible() throws ComJniException {
		int retVal = (int)0;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 3, true)};
			vtblCall(156 /* 0x9C */, params, IDialogSheet.IID);
			retVal = (int)params[1].toInt();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Integer setter at offset 160: Variant(1024) in slot 0, then value with type code 3 and flag
	 * false in slot 1.
	 */
	@Override
	public void setVisible(int value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, (short) 3, false)};
			vtblCall(160 /* 0xA0 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Rewraps the out pointer through ShapesJCW, a class in this same package.
	 */
	@Override
	public jcw.Excel.Shapes getShapes() throws ComJniException {
		jcw.Excel.Shapes retVal = (jcw.Excel.Shapes)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(164 /* 0xA4 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.Shapes)ShapesJCW.getShapesFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Calls offset 168 with an empty array, so the release loop runs zero times and nothing is
	 * returned; the other _Dummy methods follow the same pattern at their own offsets.
	 */
	@Override
	public void _Dummy29() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(168 /* 0xA8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Collection-style accessor: slot 0 is the index (the placeholder here), slot 1 Variant(1024),
	 * slot 2 the out slot, so the result comes from params[2] as an untyped IDispatch.
	 */
	@Override
	public com.inzoom.comjni.IDispatch arcs() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(172 /* 0xAC */, params, IDialogSheet.IID);
			
			// Index 2 holds the out slot in this three-slot layout; the same index is used by
			// every accessor that sends index, 1024 and out slots.
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * index replaces the placeholder in slot 0; the slot order and the params[2] read are
	 * unchanged.
	 */
	@Override
	public com.inzoom.comjni.IDispatch arcs(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(172 /* 0xAC */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 176; nothing to release.
	 */
	@Override
	public void _Dummy31() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(176 /* 0xB0 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 180.
	 */
	@Override
	public void _Dummy32() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(180 /* 0xB4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 184: placeholder index, Variant(1024), out slot read from
	 * params[2].
	 */
	@Override
	public com.inzoom.comjni.IDispatch buttons() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(184 /* 0xB8 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index in slot 0; result still read from params[2].
	 */
	@Override
	public com.inzoom.comjni.IDispatch buttons(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(184 /* 0xB8 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 188.
	 */
	@Override
	public void _Dummy34() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(188 /* 0xBC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Single boolean out slot with no leading 1024 slot, so the value is read from params[0]
	 * rather than params[1].
	 */
	@Override
	public boolean getEnableCalculation() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(192 /* 0xC0 */, params, IDialogSheet.IID);
			retVal = (boolean)params[0].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single input slot built from the boolean with flag false, sent to offset 196.
	 */
	@Override
	public void setEnableCalculation(boolean value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, false)};
			vtblCall(196 /* 0xC4 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Empty-array call at offset 200.
	 */
	@Override
	public void _Dummy36() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(200 /* 0xC8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 204, read from params[2].
	 */
	@Override
	public com.inzoom.comjni.IDispatch chartObjects() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(204 /* 0xCC */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index in slot 0, Variant(1024) in slot 1, out slot in slot 2.
	 */
	@Override
	public com.inzoom.comjni.IDispatch chartObjects(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(204 /* 0xCC */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Three-slot accessor at offset 208 with a placeholder index.
	 */
	@Override
	public com.inzoom.comjni.IDispatch checkBoxes() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(208 /* 0xD0 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of the offset-208 accessor.
	 */
	@Override
	public com.inzoom.comjni.IDispatch checkBoxes(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(208 /* 0xD0 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Offset 212 takes five slots: four optional positions, all placeholders here, then
	 * Variant(1024).
	 */
	@Override
	public void checkSpelling() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		// Every checkSpelling overload targets offset 212 with five slots; _CheckSpelling below
		// uses offset 508 with seven.
		vtblCall(212 /* 0xD4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * customDictionary fills slot 0; three placeholders follow.
	 */
	@Override
	public void checkSpelling(com.inzoom.comjni.Variant customDictionary) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(212 /* 0xD4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * ignoreUppercase joins at slot 1; two placeholders remain: 2 + 2 + 1 = 5.
	 */
	@Override
	public void checkSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreUppercase),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(212 /* 0xD4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * alwaysSuggest takes slot 2; one placeholder remains at slot 3.
	 */
	@Override
	public void checkSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreUppercase),
			(com.inzoom.comjni.Variant)createVTblVArg(alwaysSuggest),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(212 /* 0xD4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All four positions from the caller; no placeholder is created.
	 */
	@Override
	public void checkSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest, com.inzoom.comjni.Variant spellLang) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreUppercase),
			(com.inzoom.comjni.Variant)createVTblVArg(alwaysSuggest),
			(com.inzoom.comjni.Variant)createVTblVArg(spellLang),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(212 /* 0xD4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 216.
	 */
	@Override
	public void _Dummy40() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(216 /* 0xD8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 220.
	 */
	@Override
	public void _Dummy41() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(220 /* 0xDC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 224.
	 */
	@Override
	public void _Dummy42() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(224 /* 0xE0 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 228.
	 */
	@Override
	public void _Dummy43() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(228 /* 0xE4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 232.
	 */
	@Override
	public void _Dummy44() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(232 /* 0xE8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 236.
	 */
	@Override
	public void _Dummy45() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(236 /* 0xEC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Two-slot boolean getter at offset 240: Variant(1024), then the out slot read from params[1].
	 */
	@Override
	public boolean getDisplayAutomaticPageBreaks() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(240 /* 0xF0 */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Setter at 244: Variant(1024) first, then the boolean input slot with flag false.
	 */
	@Override
	public void setDisplayAutomaticPageBreaks(boolean value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, false)};
			vtblCall(244 /* 0xF4 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 248; the untyped result comes from params[2].
	 */
	@Override
	public com.inzoom.comjni.IDispatch drawings() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(248 /* 0xF8 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of the offset-248 accessor.
	 */
	@Override
	public com.inzoom.comjni.IDispatch drawings(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(248 /* 0xF8 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Three-slot accessor at offset 252 with a placeholder index.
	 */
	@Override
	public com.inzoom.comjni.IDispatch drawingObjects() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(252 /* 0xFC */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index in slot 0 for offset 252.
	 */
	@Override
	public com.inzoom.comjni.IDispatch drawingObjects(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(252 /* 0xFC */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Three-slot accessor at offset 256.
	 */
	@Override
	public com.inzoom.comjni.IDispatch dropDowns() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(256 /* 0x100 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form at offset 256.
	 */
	@Override
	public com.inzoom.comjni.IDispatch dropDowns(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(256 /* 0x100 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Two-slot boolean getter at offset 260, read from params[1].
	 */
	@Override
	public boolean getEnableAutoFilter() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(260 /* 0x104 */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Setter at 264 with the 1024 slot ahead of the boolean.
	 */
	@Override
	public void setEnableAutoFilter(boolean value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, false)};
			vtblCall(264 /* 0x108 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Single-slot integer getter at offset 268: no 1024 slot, and the value is read from params[0]
	 * with toInt.
	 */
	@Override
	public int getEnableSelection() throws ComJniException {
		int retVal = (int)0;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 3, true)};
			vtblCall(268 /* 0x10C */, params, IDialogSheet.IID);
			retVal = (int)params[0].toInt();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single integer input slot with type code 3, sent to offset 272.
	 */
	@Override
	public void setEnableSelection(int value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, (short) 3, false)};
			vtblCall(272 /* 0x110 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Two-slot boolean getter at offset 276.
	 */
	@Override
	public boolean getEnableOutlining() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(276 /* 0x114 */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Setter at 280: Variant(1024), then the boolean.
	 */
	@Override
	public void setEnableOutlining(boolean value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, false)};
			vtblCall(280 /* 0x118 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Two-slot boolean getter at offset 284.
	 */
	@Override
	public boolean getEnablePivotTable() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(284 /* 0x11C */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Setter at 288, in the same two-slot layout.
	 */
	@Override
	public void setEnablePivotTable(boolean value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, false)};
			vtblCall(288 /* 0x120 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Returns a comjni Variant, not a Java value. A fresh empty Variant seeds the out slot in
	 * position 2, after name and Variant(1024), and getVariant pulls the result from params[2].
	 */
	@Override
	public com.inzoom.comjni.Variant evaluate(com.inzoom.comjni.Variant name) throws ComJniException {
		com.inzoom.comjni.Variant retVal = (com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant();
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(name),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(292 /* 0x124 */, params, IDialogSheet.IID);
			// The Variant is taken out before the release loop runs; the loop releases params[2]
			// itself, not the object getVariant returned.
			retVal = (com.inzoom.comjni.Variant)params[2].getVariant();
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Same three-slot Variant recipe as evaluate, but bound to offset 296, a different member.
	 */
	@Override
	public com.inzoom.comjni.Variant _Evaluate(com.inzoom.comjni.Variant name) throws ComJniException {
		com.inzoom.comjni.Variant retVal = (com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant();
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(name),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(296 /* 0x128 */, params, IDialogSheet.IID);
			retVal = (com.inzoom.comjni.Variant)params[2].getVariant();
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 300.
	 */
	@Override
	public void _Dummy56() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(300 /* 0x12C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Despite having a descriptive name, it sends an empty array to offset 304 like the _Dummy
	 * methods; with no slots, nothing is released and nothing is returned.
	 */
	@Override
	public void resetAllPageBreaks() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(304 /* 0x130 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 308, read from params[2].
	 */
	@Override
	public com.inzoom.comjni.IDispatch groupBoxes() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(308 /* 0x134 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 308.
	 */
	@Override
	public com.inzoom.comjni.IDispatch groupBoxes(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(308 /* 0x134 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Three-slot accessor at offset 312.
	 */
	@Override
	public com.inzoom.comjni.IDispatch groupObjects() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(312 /* 0x138 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 312.
	 */
	@Override
	public com.inzoom.comjni.IDispatch groupObjects(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(312 /* 0x138 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Three-slot accessor at offset 316.
	 */
	@Override
	public com.inzoom.comjni.IDispatch labels() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(316 /* 0x13C */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 316.
	 */
	@Override
	public com.inzoom.comjni.IDispatch labels(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(316 /* 0x13C */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Three-slot accessor at offset 320.
	 */
	@Override
	public com.inzoom.comjni.IDispatch lines() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(320 /* 0x140 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 320.
	 */
	@Override
	public com.inzoom.comjni.IDispatch lines(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(320 /* 0x140 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Three-slot accessor at offset 324.
	 */
	@Override
	public com.inzoom.comjni.IDispatch listBoxes() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(324 /* 0x144 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 324.
	 */
	@Override
	public com.inzoom.comjni.IDispatch listBoxes(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(324 /* 0x144 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single out slot at offset 328, rewrapped through NamesJCW from this package.
	 */
	@Override
	public jcw.Excel.Names getNames() throws ComJniException {
		jcw.Excel.Names retVal = (jcw.Excel.Names)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(328 /* 0x148 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.Names)NamesJCW.getNamesFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Three-slot accessor at offset 332 with a placeholder index.
	 */
	@Override
	public com.inzoom.comjni.IDispatch oLEObjects() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(332 /* 0x14C */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 332.
	 */
	@Override
	public com.inzoom.comjni.IDispatch oLEObjects(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(332 /* 0x14C */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 336.
	 */
	@Override
	public void _Dummy65() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(336 /* 0x150 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 340.
	 */
	@Override
	public void _Dummy66() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(340 /* 0x154 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 344.
	 */
	@Override
	public void _Dummy67() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(344 /* 0x158 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 348.
	 */
	@Override
	public com.inzoom.comjni.IDispatch optionButtons() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(348 /* 0x15C */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 348.
	 */
	@Override
	public com.inzoom.comjni.IDispatch optionButtons(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(348 /* 0x15C */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 352.
	 */
	@Override
	public void _Dummy69() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(352 /* 0x160 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 356.
	 */
	@Override
	public com.inzoom.comjni.IDispatch ovals() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(356 /* 0x164 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 356.
	 */
	@Override
	public com.inzoom.comjni.IDispatch ovals(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(356 /* 0x164 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Offset 360 takes three slots: two optional positions, both placeholders here, then
	 * Variant(1024).
	 */
	@Override
	public void paste() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(360 /* 0x168 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * destination fills slot 0; one placeholder pads slot 1.
	 */
	@Override
	public void paste(com.inzoom.comjni.Variant destination) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(destination),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(360 /* 0x168 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * destination and link fill both positions; no placeholder is created.
	 */
	@Override
	public void paste(com.inzoom.comjni.Variant destination, com.inzoom.comjni.Variant link) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(destination),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(360 /* 0x168 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Offset 364 takes seven slots: six optional positions, all placeholders here, then
	 * Variant(1024).
	 */
	@Override
	public void _PasteSpecial() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		// Each _PasteSpecial overload uses this offset and seven slots; pasteSpecial below uses
		// offset 536 and eight.
		vtblCall(364 /* 0x16C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * format fills slot 0; five placeholders follow before the 1024 slot.
	 */
	@Override
	public void _PasteSpecial(com.inzoom.comjni.Variant format) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(364 /* 0x16C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * format and link fill slots 0 and 1; four placeholders remain: 2 + 4 + 1 = 7.
	 */
	@Override
	public void _PasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(364 /* 0x16C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * displayAsIcon takes slot 2; three placeholders remain.
	 */
	@Override
	public void _PasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(364 /* 0x16C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * iconFileName takes slot 3; two placeholders remain.
	 */
	@Override
	public void _PasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon, com.inzoom.comjni.Variant iconFileName) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(iconFileName),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(364 /* 0x16C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * iconIndex takes slot 4; one placeholder remains at slot 5.
	 */
	@Override
	public void _PasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon, com.inzoom.comjni.Variant iconFileName, com.inzoom.comjni.Variant iconIndex) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(iconFileName),
			(com.inzoom.comjni.Variant)createVTblVArg(iconIndex),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(364 /* 0x16C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All six positions from the caller; no placeholder is created.
	 */
	@Override
	public void _PasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon, com.inzoom.comjni.Variant iconFileName, com.inzoom.comjni.Variant iconIndex, com.inzoom.comjni.Variant iconLabel) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(iconFileName),
			(com.inzoom.comjni.Variant)createVTblVArg(iconIndex),
			(com.inzoom.comjni.Variant)createVTblVArg(iconLabel),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(364 /* 0x16C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 368.
	 */
	@Override
	public com.inzoom.comjni.IDispatch pictures() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(368 /* 0x170 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 368.
	 */
	@Override
	public com.inzoom.comjni.IDispatch pictures(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(368 /* 0x170 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 372.
	 */
	@Override
	public void _Dummy74() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(372 /* 0x174 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 376.
	 */
	@Override
	public void _Dummy75() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(376 /* 0x178 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 380.
	 */
	@Override
	public void _Dummy76() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(380 /* 0x17C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 384.
	 */
	@Override
	public com.inzoom.comjni.IDispatch rectangles() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(384 /* 0x180 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 384.
	 */
	@Override
	public com.inzoom.comjni.IDispatch rectangles(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(384 /* 0x180 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 388.
	 */
	@Override
	public void _Dummy78() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(388 /* 0x184 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 392.
	 */
	@Override
	public void _Dummy79() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(392 /* 0x188 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Single-slot string getter at offset 396, with type code 8 and the value read from params[0].
	 */
	@Override
	public String getScrollArea() throws ComJniException {
		String retVal = (String)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 8, true)};
			vtblCall(396 /* 0x18C */, params, IDialogSheet.IID);
			retVal = (String)params[0].getString();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single type-code-8 input slot at offset 400; no 1024 slot precedes it.
	 */
	@Override
	public void setScrollArea(String value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, (short) 8, false)};
			vtblCall(400 /* 0x190 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 404.
	 */
	@Override
	public com.inzoom.comjni.IDispatch scrollBars() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(404 /* 0x194 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 404.
	 */
	@Override
	public com.inzoom.comjni.IDispatch scrollBars(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(404 /* 0x194 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 408.
	 */
	@Override
	public void _Dummy82() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(408 /* 0x198 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 412.
	 */
	@Override
	public void _Dummy83() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(412 /* 0x19C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 416.
	 */
	@Override
	public com.inzoom.comjni.IDispatch spinners() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(416 /* 0x1A0 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 416.
	 */
	@Override
	public com.inzoom.comjni.IDispatch spinners(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(416 /* 0x1A0 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 420.
	 */
	@Override
	public void _Dummy85() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(420 /* 0x1A4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 424.
	 */
	@Override
	public void _Dummy86() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(424 /* 0x1A8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Three-slot accessor at offset 428.
	 */
	@Override
	public com.inzoom.comjni.IDispatch textBoxes() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(428 /* 0x1AC */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Caller index form of offset 428.
	 */
	@Override
	public com.inzoom.comjni.IDispatch textBoxes(com.inzoom.comjni.Variant index) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(index),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(428 /* 0x1AC */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[2].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 432.
	 */
	@Override
	public void _Dummy88() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(432 /* 0x1B0 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 436.
	 */
	@Override
	public void _Dummy89() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(436 /* 0x1B4 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 440.
	 */
	@Override
	public void _Dummy90() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(440 /* 0x1B8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Single out slot at offset 444, rewrapped through HPageBreaksJCW.
	 */
	@Override
	public jcw.Excel.HPageBreaks getHPageBreaks() throws ComJniException {
		jcw.Excel.HPageBreaks retVal = (jcw.Excel.HPageBreaks)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(444 /* 0x1BC */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.HPageBreaks)HPageBreaksJCW.getHPageBreaksFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single out slot at offset 448, rewrapped through VPageBreaksJCW.
	 */
	@Override
	public jcw.Excel.VPageBreaks getVPageBreaks() throws ComJniException {
		jcw.Excel.VPageBreaks retVal = (jcw.Excel.VPageBreaks)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(448 /* 0x1C0 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.VPageBreaks)VPageBreaksJCW.getVPageBreaksFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single out slot at offset 452, rewrapped through QueryTablesJCW.
	 */
	@Override
	public jcw.Excel.QueryTables getQueryTables() throws ComJniException {
		jcw.Excel.QueryTables retVal = (jcw.Excel.QueryTables)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(452 /* 0x1C4 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.QueryTables)QueryTablesJCW.getQueryTablesFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single boolean out slot at offset 456, read from params[0]; no 1024 slot.
	 */
	@Override
	public boolean getDisplayPageBreaks() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(456 /* 0x1C8 */, params, IDialogSheet.IID);
			retVal = (boolean)params[0].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single boolean input slot at offset 460.
	 */
	@Override
	public void setDisplayPageBreaks(boolean value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, false)};
			vtblCall(460 /* 0x1CC */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Single out slot at offset 464, rewrapped through CommentsJCW.
	 */
	@Override
	public jcw.Excel.Comments getComments() throws ComJniException {
		jcw.Excel.Comments retVal = (jcw.Excel.Comments)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(464 /* 0x1D0 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.Comments)CommentsJCW.getCommentsFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single out slot at offset 468, rewrapped through HyperlinksJCW.
	 */
	@Override
	public jcw.Excel.Hyperlinks getHyperlinks() throws ComJniException {
		jcw.Excel.Hyperlinks retVal = (jcw.Excel.Hyperlinks)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(468 /* 0x1D4 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.Hyperlinks)HyperlinksJCW.getHyperlinksFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Empty-array call at offset 472 with a named method; nothing to release or return.
	 */
	@Override
	public void clearCircles() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(472 /* 0x1D8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 476, in the same shape as clearCircles.
	 */
	@Override
	public void circleInvalid() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(476 /* 0x1DC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Integer form of the right-to-left setting at offset 480: Variant(1024), then a type-code-3
	 * out slot read with getInt from params[1]. The boolean form below uses offset 492.
	 */
	@Override
	public int get_DisplayRightToLeft() throws ComJniException {
		int retVal = (int)0;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, (short) 3, true)};
			vtblCall(480 /* 0x1E0 */, params, IDialogSheet.IID);
			retVal = (int)params[1].getInt();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Integer setter at 484, with the 1024 slot first.
	 */
	@Override
	public void set_DisplayRightToLeft(int value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, (short) 3, false)};
			vtblCall(484 /* 0x1E4 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Single out slot at offset 488, rewrapped through AutoFilterJCW.
	 */
	@Override
	public jcw.Excel.AutoFilter getAutoFilter() throws ComJniException {
		jcw.Excel.AutoFilter retVal = (jcw.Excel.AutoFilter)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(488 /* 0x1E8 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.AutoFilter)AutoFilterJCW.getAutoFilterFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Boolean counterpart of get_DisplayRightToLeft, at offset 492; two slots, read from params[1]
	 * with getBoolean.
	 */
	@Override
	public boolean getDisplayRightToLeft() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(492 /* 0x1EC */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Boolean setter at 496; compare set_DisplayRightToLeft at 484, which sends an int.
	 */
	@Override
	public void setDisplayRightToLeft(boolean value) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(value, false)};
			vtblCall(496 /* 0x1F0 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Single out slot at offset 500; the wrapper comes from ScriptsJCW, imported from
	 * jcw.Office.jcw rather than found in this package.
	 */
	@Override
	public jcw.Office.Scripts getScripts() throws ComJniException {
		jcw.Office.Scripts retVal = (jcw.Office.Scripts)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(500 /* 0x1F4 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Office.Scripts)ScriptsJCW.getScriptsFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Offset 504 takes nine slots: eight optional positions, all placeholders here, then
	 * Variant(1024). _PrintOut at offset 116 sends only seven positions.
	 */
	@Override
	public void printOut() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		// All printOut overloads send nine slots to this offset.
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * from fills slot 0; seven placeholders follow: 1 + 7 + 1 = 9.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant from) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * from and to fill slots 0 and 1; six placeholders remain.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * copies takes slot 2; five placeholders remain.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * preview takes slot 3; four placeholders remain.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * activePrinter takes slot 4; three placeholders remain.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview, com.inzoom.comjni.Variant activePrinter) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(activePrinter),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * printToFile takes slot 5; two placeholders remain.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview, com.inzoom.comjni.Variant activePrinter, com.inzoom.comjni.Variant printToFile) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(activePrinter),
			(com.inzoom.comjni.Variant)createVTblVArg(printToFile),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * collate takes slot 6; one placeholder remains at slot 7.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview, com.inzoom.comjni.Variant activePrinter, com.inzoom.comjni.Variant printToFile, com.inzoom.comjni.Variant collate) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(activePrinter),
			(com.inzoom.comjni.Variant)createVTblVArg(printToFile),
			(com.inzoom.comjni.Variant)createVTblVArg(collate),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All eight positions, ending with prToFileName, come from the caller; no placeholder is
	 * created.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant from, com.inzoom.comjni.Variant to, com.inzoom.comjni.Variant copies, com.inzoom.comjni.Variant preview, com.inzoom.comjni.Variant activePrinter, com.inzoom.comjni.Variant printToFile, com.inzoom.comjni.Variant collate, com.inzoom.comjni.Variant prToFileName) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(from),
			(com.inzoom.comjni.Variant)createVTblVArg(to),
			(com.inzoom.comjni.Variant)createVTblVArg(copies),
			(com.inzoom.comjni.Variant)createVTblVArg(preview),
			(com.inzoom.comjni.Variant)createVTblVArg(activePrinter),
			(com.inzoom.comjni.Variant)createVTblVArg(printToFile),
			(com.inzoom.comjni.Variant)createVTblVArg(collate),
			(com.inzoom.comjni.Variant)createVTblVArg(prToFileName),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(504 /* 0x1F8 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Offset 508 takes seven slots: six optional positions, all placeholders here, then
	 * Variant(1024).
	 */
	@Override
	public void _CheckSpelling() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		// Every _CheckSpelling overload sends seven slots here, two more positions than
		// checkSpelling at 212.
		vtblCall(508 /* 0x1FC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * customDictionary fills slot 0; five placeholders follow.
	 */
	@Override
	public void _CheckSpelling(com.inzoom.comjni.Variant customDictionary) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(508 /* 0x1FC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * ignoreUppercase joins at slot 1; four placeholders remain.
	 */
	@Override
	public void _CheckSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreUppercase),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(508 /* 0x1FC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * alwaysSuggest takes slot 2; three placeholders remain.
	 */
	@Override
	public void _CheckSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreUppercase),
			(com.inzoom.comjni.Variant)createVTblVArg(alwaysSuggest),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(508 /* 0x1FC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * spellLang takes slot 3; two placeholders remain.
	 */
	@Override
	public void _CheckSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest, com.inzoom.comjni.Variant spellLang) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreUppercase),
			(com.inzoom.comjni.Variant)createVTblVArg(alwaysSuggest),
			(com.inzoom.comjni.Variant)createVTblVArg(spellLang),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(508 /* 0x1FC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * ignoreFinalYaa takes slot 4; one placeholder remains at slot 5.
	 */
	@Override
	public void _CheckSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest, com.inzoom.comjni.Variant spellLang, com.inzoom.comjni.Variant ignoreFinalYaa) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreUppercase),
			(com.inzoom.comjni.Variant)createVTblVArg(alwaysSuggest),
			(com.inzoom.comjni.Variant)createVTblVArg(spellLang),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreFinalYaa),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(508 /* 0x1FC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All six positions from the caller; no placeholder is created.
	 */
	@Override
	public void _CheckSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest, com.inzoom.comjni.Variant spellLang, com.inzoom.comjni.Variant ignoreFinalYaa, com.inzoom.comjni.Variant ignoreDiacritics) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(customDictionary),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreUppercase),
			(com.inzoom.comjni.Variant)createVTblVArg(alwaysSuggest),
			(com.inzoom.comjni.Variant)createVTblVArg(spellLang),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreFinalYaa),
			(com.inzoom.comjni.Variant)createVTblVArg(ignoreDiacritics),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(508 /* 0x1FC */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Single out slot at offset 512, rewrapped through TabJCW.
	 */
	@Override
	public jcw.Excel.Tab getTab() throws ComJniException {
		jcw.Excel.Tab retVal = (jcw.Excel.Tab)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(512 /* 0x200 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.Tab)TabJCW.getTabFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single out slot at offset 516. Unlike the other typed getters, the factory is called on
	 * MsoEnvelope itself, imported from jcw.Office, rather than on a JCW class.
	 */
	@Override
	public jcw.Office.MsoEnvelope getMailEnvelope() throws ComJniException {
		jcw.Office.MsoEnvelope retVal = (jcw.Office.MsoEnvelope)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(516 /* 0x204 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Office.MsoEnvelope)MsoEnvelope.getMsoEnvelopeFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Offset 520 takes ten slots and, unlike _SaveAs at 144, has no Variant(1024) slot: fileName
	 * followed by nine optional positions, all placeholders here.
	 */
	@Override
	public void saveAs(String fileName) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		// Every saveAs overload sends ten slots to this offset; there is no trailing 1024 slot.
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * fileFormat fills slot 1; eight placeholders follow: 1 + 1 + 8 = 10.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * password takes slot 2; seven placeholders remain.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * writeResPassword takes slot 3; six placeholders remain.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * readOnlyRecommended takes slot 4; five placeholders remain.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * createBackup takes slot 5; four placeholders remain.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * addToMru takes slot 6; three placeholders remain.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup, com.inzoom.comjni.Variant addToMru) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(addToMru),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * textCodepage takes slot 7; two placeholders remain.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup, com.inzoom.comjni.Variant addToMru, com.inzoom.comjni.Variant textCodepage) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(addToMru),
			(com.inzoom.comjni.Variant)createVTblVArg(textCodepage),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * textVisualLayout takes slot 8; one placeholder remains as the last slot.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup, com.inzoom.comjni.Variant addToMru, com.inzoom.comjni.Variant textCodepage, com.inzoom.comjni.Variant textVisualLayout) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(addToMru),
			(com.inzoom.comjni.Variant)createVTblVArg(textCodepage),
			(com.inzoom.comjni.Variant)createVTblVArg(textVisualLayout),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All nine optional positions, ending with local, come from the caller; no placeholder is
	 * created.
	 */
	@Override
	public void saveAs(String fileName, com.inzoom.comjni.Variant fileFormat, com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant writeResPassword, com.inzoom.comjni.Variant readOnlyRecommended, com.inzoom.comjni.Variant createBackup, com.inzoom.comjni.Variant addToMru, com.inzoom.comjni.Variant textCodepage, com.inzoom.comjni.Variant textVisualLayout, com.inzoom.comjni.Variant local) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(fileName, (short) 8, false),
			(com.inzoom.comjni.Variant)createVTblVArg(fileFormat),
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(writeResPassword),
			(com.inzoom.comjni.Variant)createVTblVArg(readOnlyRecommended),
			(com.inzoom.comjni.Variant)createVTblVArg(createBackup),
			(com.inzoom.comjni.Variant)createVTblVArg(addToMru),
			(com.inzoom.comjni.Variant)createVTblVArg(textCodepage),
			(com.inzoom.comjni.Variant)createVTblVArg(textVisualLayout),
			(com.inzoom.comjni.Variant)createVTblVArg(local)
		};
		vtblCall(520 /* 0x208 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Single out slot at offset 524, rewrapped through CustomPropertiesJCW.
	 */
	@Override
	public jcw.Excel.CustomProperties getCustomProperties() throws ComJniException {
		jcw.Excel.CustomProperties retVal = (jcw.Excel.CustomProperties)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(524 /* 0x20C */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.CustomProperties)CustomPropertiesJCW.getCustomPropertiesFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single out slot at offset 528, rewrapped through SmartTagsJCW.
	 */
	@Override
	public jcw.Excel.SmartTags getSmartTags() throws ComJniException {
		jcw.Excel.SmartTags retVal = (jcw.Excel.SmartTags)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(528 /* 0x210 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.SmartTags)SmartTagsJCW.getSmartTagsFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single out slot at offset 532, rewrapped through ProtectionJCW.
	 */
	@Override
	public jcw.Excel.Protection getProtection() throws ComJniException {
		jcw.Excel.Protection retVal = (jcw.Excel.Protection)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(532 /* 0x214 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.Protection)ProtectionJCW.getProtectionFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Offset 536 takes eight slots: seven optional positions, all placeholders here, then
	 * Variant(1024).
	 */
	@Override
	public void pasteSpecial() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		// Every pasteSpecial overload sends eight slots to this offset.
		vtblCall(536 /* 0x218 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * format fills slot 0; six placeholders follow.
	 */
	@Override
	public void pasteSpecial(com.inzoom.comjni.Variant format) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(536 /* 0x218 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * format and link fill slots 0 and 1; five placeholders remain: 2 + 5 + 1 = 8.
	 */
	@Override
	public void pasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(536 /* 0x218 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * displayAsIcon takes slot 2; four placeholders remain.
	 */
	@Override
	public void pasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(536 /* 0x218 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * iconFileName takes slot 3; three placeholders remain.
	 */
	@Override
	public void pasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon, com.inzoom.comjni.Variant iconFileName) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(iconFileName),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(536 /* 0x218 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * iconIndex takes slot 4; two placeholders remain.
	 */
	@Override
	public void pasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon, com.inzoom.comjni.Variant iconFileName, com.inzoom.comjni.Variant iconIndex) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(iconFileName),
			(com.inzoom.comjni.Variant)createVTblVArg(iconIndex),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(536 /* 0x218 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * iconLabel takes slot 5; one placeholder remains at slot 6.
	 */
	@Override
	public void pasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon, com.inzoom.comjni.Variant iconFileName, com.inzoom.comjni.Variant iconIndex, com.inzoom.comjni.Variant iconLabel) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(iconFileName),
			(com.inzoom.comjni.Variant)createVTblVArg(iconIndex),
			(com.inzoom.comjni.Variant)createVTblVArg(iconLabel),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(536 /* 0x218 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All seven positions, ending with noHtmlFormatting, come from the caller; no placeholder is
	 * created.
	 */
	@Override
	public void pasteSpecial(com.inzoom.comjni.Variant format, com.inzoom.comjni.Variant link, com.inzoom.comjni.Variant displayAsIcon, com.inzoom.comjni.Variant iconFileName, com.inzoom.comjni.Variant iconIndex, com.inzoom.comjni.Variant iconLabel, com.inzoom.comjni.Variant noHtmlFormatting) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(format),
			(com.inzoom.comjni.Variant)createVTblVArg(link),
			(com.inzoom.comjni.Variant)createVTblVArg(displayAsIcon),
			(com.inzoom.comjni.Variant)createVTblVArg(iconFileName),
			(com.inzoom.comjni.Variant)createVTblVArg(iconIndex),
			(com.inzoom.comjni.Variant)createVTblVArg(iconLabel),
			(com.inzoom.comjni.Variant)createVTblVArg(noHtmlFormatting),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(1024)
		};
		vtblCall(536 /* 0x218 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Offset 540 takes sixteen slots with no Variant(1024) slot; here all sixteen are
	 * placeholders. _Protect at 124 sends five positions plus the 1024 slot.
	 */
	@Override
	public void protect() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		// Every protect overload sends sixteen slots to this offset.
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * password fills slot 0; fifteen placeholders follow.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * password and drawingObjects fill slots 0 and 1; fourteen placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * contents takes slot 2; thirteen placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * scenarios takes slot 3; twelve placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * userInterfaceOnly takes slot 4; eleven placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowFormattingCells takes slot 5; ten placeholders remain: 6 + 10 = 16.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowFormattingColumns takes slot 6; nine placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowFormattingRows takes slot 7; eight placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowInsertingColumns takes slot 8; seven placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows, com.inzoom.comjni.Variant allowInsertingColumns) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowInsertingRows takes slot 9; six placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows, com.inzoom.comjni.Variant allowInsertingColumns, com.inzoom.comjni.Variant allowInsertingRows) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowInsertingHyperlinks takes slot 10; five placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows, com.inzoom.comjni.Variant allowInsertingColumns, com.inzoom.comjni.Variant allowInsertingRows, com.inzoom.comjni.Variant allowInsertingHyperlinks) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingHyperlinks),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowDeletingColumns takes slot 11; four placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows, com.inzoom.comjni.Variant allowInsertingColumns, com.inzoom.comjni.Variant allowInsertingRows, com.inzoom.comjni.Variant allowInsertingHyperlinks, com.inzoom.comjni.Variant allowDeletingColumns) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingHyperlinks),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowDeletingRows takes slot 12; three placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows, com.inzoom.comjni.Variant allowInsertingColumns, com.inzoom.comjni.Variant allowInsertingRows, com.inzoom.comjni.Variant allowInsertingHyperlinks, com.inzoom.comjni.Variant allowDeletingColumns, com.inzoom.comjni.Variant allowDeletingRows) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingHyperlinks),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowSorting takes slot 13; two placeholders remain.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows, com.inzoom.comjni.Variant allowInsertingColumns, com.inzoom.comjni.Variant allowInsertingRows, com.inzoom.comjni.Variant allowInsertingHyperlinks, com.inzoom.comjni.Variant allowDeletingColumns, com.inzoom.comjni.Variant allowDeletingRows, com.inzoom.comjni.Variant allowSorting) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingHyperlinks),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowSorting),
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * allowFiltering takes slot 14; one placeholder remains as slot 15.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows, com.inzoom.comjni.Variant allowInsertingColumns, com.inzoom.comjni.Variant allowInsertingRows, com.inzoom.comjni.Variant allowInsertingHyperlinks, com.inzoom.comjni.Variant allowDeletingColumns, com.inzoom.comjni.Variant allowDeletingRows, com.inzoom.comjni.Variant allowSorting, com.inzoom.comjni.Variant allowFiltering) throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingHyperlinks),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowSorting),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFiltering),
			(com.inzoom.comjni.Variant)createVTblVArg(v0)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * All sixteen positions, ending with allowUsingPivotTables, come from the caller; no
	 * placeholder is created.
	 */
	@Override
	public void protect(com.inzoom.comjni.Variant password, com.inzoom.comjni.Variant drawingObjects, com.inzoom.comjni.Variant contents, com.inzoom.comjni.Variant scenarios, com.inzoom.comjni.Variant userInterfaceOnly, com.inzoom.comjni.Variant allowFormattingCells, com.inzoom.comjni.Variant allowFormattingColumns, com.inzoom.comjni.Variant allowFormattingRows, com.inzoom.comjni.Variant allowInsertingColumns, com.inzoom.comjni.Variant allowInsertingRows, com.inzoom.comjni.Variant allowInsertingHyperlinks, com.inzoom.comjni.Variant allowDeletingColumns, com.inzoom.comjni.Variant allowDeletingRows, com.inzoom.comjni.Variant allowSorting, com.inzoom.comjni.Variant allowFiltering, com.inzoom.comjni.Variant allowUsingPivotTables) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(password),
			(com.inzoom.comjni.Variant)createVTblVArg(drawingObjects),
			(com.inzoom.comjni.Variant)createVTblVArg(contents),
			(com.inzoom.comjni.Variant)createVTblVArg(scenarios),
			(com.inzoom.comjni.Variant)createVTblVArg(userInterfaceOnly),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingCells),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFormattingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowInsertingHyperlinks),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingColumns),
			(com.inzoom.comjni.Variant)createVTblVArg(allowDeletingRows),
			(com.inzoom.comjni.Variant)createVTblVArg(allowSorting),
			(com.inzoom.comjni.Variant)createVTblVArg(allowFiltering),
			(com.inzoom.comjni.Variant)createVTblVArg(allowUsingPivotTables)
		};
		vtblCall(540 /* 0x21C */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 544.
	 */
	@Override
	public void _Dummy113() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(544 /* 0x220 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 548.
	 */
	@Override
	public void _Dummy114() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(548 /* 0x224 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Empty-array call at offset 552.
	 */
	@Override
	public void _Dummy115() throws ComJniException {
		
		com.inzoom.comjni.Variant[] params = {
		};
		vtblCall(552 /* 0x228 */, params, IDialogSheet.IID);
		for (int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Single out slot at offset 556, seeded with an empty Variant and returned through getVariant
	 * as a comjni Variant.
	 */
	@Override
	public com.inzoom.comjni.Variant getDefaultButton() throws ComJniException {
		com.inzoom.comjni.Variant retVal = (com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant();
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(556 /* 0x22C */, params, IDialogSheet.IID);
			retVal = (com.inzoom.comjni.Variant)params[0].getVariant();
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * The caller's Variant passes through createVTblVArg as the only slot; there is no 1024 slot
	 * and no flag argument.
	 */
	@Override
	public void setDefaultButton(com.inzoom.comjni.Variant arg) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(arg)};
			vtblCall(560 /* 0x230 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Single out slot at offset 564, rewrapped through DialogFrameJCW.
	 */
	@Override
	public jcw.Excel.DialogFrame getDialogFrame() throws ComJniException {
		jcw.Excel.DialogFrame retVal = (jcw.Excel.DialogFrame)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(564 /* 0x234 */, params, IDialogSheet.IID);
			
			retVal = (jcw.Excel.DialogFrame)DialogFrameJCW.getDialogFrameFromComPtr(
			params[0].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Two slots with no Variant(1024): the index (the placeholder here), then the out slot. The
	 * result therefore comes from params[1], not params[2] as in the other collection accessors.
	 */
	@Override
	public com.inzoom.comjni.IDispatch editBoxes() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(568 /* 0x238 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[1].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * arg1 replaces the placeholder in slot 0; the result is still read from params[1].
	 */
	@Override
	public com.inzoom.comjni.IDispatch editBoxes(com.inzoom.comjni.Variant arg1) throws ComJniException {
		com.inzoom.comjni.IDispatch retVal = (com.inzoom.comjni.IDispatch)null;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(arg1),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(568 /* 0x238 */, params, IDialogSheet.IID);
			
			retVal = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
			params[1].detachUnknownPtr(), false);
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single Variant out slot at offset 572, read with getVariant like getDefaultButton.
	 */
	@Override
	public com.inzoom.comjni.Variant getFocus() throws ComJniException {
		com.inzoom.comjni.Variant retVal = (com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant();
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(572 /* 0x23C */, params, IDialogSheet.IID);
			retVal = (com.inzoom.comjni.Variant)params[0].getVariant();
			
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single slot built by createVTblVArg from arg, sent to offset 576.
	 */
	@Override
	public void setFocus(com.inzoom.comjni.Variant arg) throws ComJniException {
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(arg)};
			vtblCall(576 /* 0x240 */, params, IDialogSheet.IID);
			for (int i=0; i<params.length; i++)
				params[i].release();
	}
	
	/**
	 * Two slots at offset 580: an optional argument (the placeholder here), then a boolean out
	 * slot read from params[1] with getBoolean.
	 */
	@Override
	public boolean hide() throws ComJniException {
		com.inzoom.comjni.Variant v0 = Variant.createNoParam();
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(v0),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(580 /* 0x244 */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * arg1 fills slot 0; the boolean still comes from params[1].
	 */
	@Override
	public boolean hide(com.inzoom.comjni.Variant arg1) throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)createVTblVArg(arg1),
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(580 /* 0x244 */, params, IDialogSheet.IID);
			retVal = (boolean)params[1].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
	/**
	 * Single boolean out slot at offset 584, the highest offset in the class, read from params[0].
	 */
	@Override
	public boolean show() throws ComJniException {
		boolean retVal = (boolean)false;
		
		com.inzoom.comjni.Variant[] params = {
			(com.inzoom.comjni.Variant)new com.inzoom.comjni.Variant(retVal, true)};
			vtblCall(584 /* 0x248 */, params, IDialogSheet.IID);
			retVal = (boolean)params[0].getBoolean();
			for (int i=0; i<params.length; i++)
				params[i].release();
			return retVal;
	}
	
}
