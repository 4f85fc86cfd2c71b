package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Options;

/**
 * OptionsJCW forwards each Options member to one numbered vtblCall slot on the wrapped pointer,
 * always passing IID. The slot numbers rise by 4 in declaration order, with a getter at N and its
 * setter at N+4. A slot number has to change together with the interface it calls into; moving a
 * method within this file does not move its slot. Every method follows the same steps: build the
 * Variants, make one call, read any result back, then release every Variant in the array.
 */
public class OptionsJCW extends IDispatchJCW
implements Options, IDispatch{
	
	//==== static
	//	create a Options from a COM pointer
	public static Options getOptionsFromComPtr(int ptrIn, boolean bAutoMem) throws ComJniException{
		// A zero pointer yields null instead of a wrapper, so callers must check the result. This
		// form hands bAutoMem on and passes no IID; getOptionsFromComPtr(int) below is the form
		// that supplies IID.
		return (ptrIn != 0) ? (new OptionsJCW(ptrIn, bAutoMem)) : null;
	}
	//	create a Options from a COM pointer
	public static Options getOptionsFromComPtr(int ptrIn) throws ComJniException{
		// A zero pointer yields null; any other pointer is wrapped and bound to IID.
		return (ptrIn != 0) ? (new OptionsJCW(ptrIn)) : null;
	}
	//	get a Options from a IUnknown interface
	public static Options getOptionsFromUnknown(IUnknown uIn) throws ComJniException{
		// A null IUnknown yields null; any other is handed to the superclass together with IID.
		return (uIn != null) ? (new OptionsJCW(uIn)) : null;
	}
	//	convert a pointer to a Options interface ptr
	public static Options convertComPtrToOptions(int ptrIn, boolean bAutoMem) throws ComJniException{
		// The literal true fills the constructor's bAutoMem position, and the caller's bAutoMem
		// fills bSetIt. That three-argument constructor passes only bSetIt on, together with IID.
		// A zero pointer still yields null.
		return (ptrIn != 0) ? (new OptionsJCW(ptrIn, true, bAutoMem)) : null;
	}

	//==== constructor
	//	create object with COM pointer
	protected OptionsJCW(int ptrIn, boolean bAutoMem) throws ComJniException{
		// No IID is passed here, unlike the single-argument constructor below.
		super(ptrIn, bAutoMem);
	}

	//	create object with COM pointer and the Options IID
	protected OptionsJCW(int ptrIn) throws ComJniException{
		// Binds the pointer to this class's IID.
		super(ptrIn, IID);
	}
	
	//	create object with COM pointer and the given IID
	protected OptionsJCW(int ptrIn, Guid guidIn) throws ComJniException{
		// Lets a caller bind the pointer to an IID other than IID.
		super(ptrIn, guidIn);
	}

	//	create object from IUnknown pointer
	protected OptionsJCW(IUnknown uIn) throws ComJniException{
		// The static factory filters out a null IUnknown before reaching here; a direct call makes
		// no such check.
		super(uIn, IID);
	}
	
	//	create object from IUnknown pointer
	protected OptionsJCW(IUnknown uIn, Guid guidIn) throws ComJniException{
		// Same as above, with an IID chosen by the caller.
		super(uIn, guidIn);
	}
	
	//	create object with COM pointer
	protected OptionsJCW(int ptrIn, boolean bAutoMem, boolean bSetIt) throws ComJniException{
		// bAutoMem is accepted but not passed on; only bSetIt reaches the superclass, together
		// with IID.
		super(ptrIn, IID, bSetIt);
	}

	//	create object with COM pointer and the given IID
	protected OptionsJCW(int ptrIn, Guid guidIn, boolean bSetIt) throws ComJniException{
		// Same as above, with an IID chosen by the caller in place of IID.
		super(ptrIn, guidIn, bSetIt);
	}

	//
	//	Options
	//==========================================================================
	//	getApplication gets the application on which this component is defined.
	public Application getApplication() throws ComJniException{
		// Read-only. Slot 28 is the lowest number in this class, and since there is no setter the
		// next member starts at 32.
		Application interfaceRet = null;
		//	parameters
		Variant parameterApplication = (new Variant((Application) null, true));
		// The only slot starts as a null Application and carries the interface pointer back after
		// the call.
		Variant parameters[] = {parameterApplication};
		
		//	call method
		vtblCall(28, parameters, IID);
		// The pointer is taken out before the release loop below. Moving this after the loop would
		// read from a Variant that has already been released.
		int ptrRet = parameters[0].detachUnknownPtr();
		// The raw pointer, which may be zero, goes to Application's own factory together with
		// false; building the wrapper is left to that factory.
		interfaceRet = Application.getApplicationFromComPtr(ptrRet, false);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			// Runs only after the result has been read out. Every getter in this class keeps that
			// order.
			parameters[k].release();
		}
		return interfaceRet;
	}


	//	getCreator returns the object's creator as a 32-bit integer.
	public int getCreator() throws ComJniException{
		// Read-only, slot 32; the next member, getParent, is at 36 with no setter in between.
		int nRet = 0;
		//	parameters
		Variant parameterCreator = (new Variant(0, Variant.VT_I4, true));
		// 0 typed VT_I4 only seeds the slot; the value returned is whatever the call leaves there.
		Variant parameters[] = {parameterCreator};
		
		//	call method
		vtblCall(32, parameters, IID);
		// Reads with getInt, while getMeasurementUnit and the mark, colour and mode getters read
		// with toInt.
		nRet = parameters[0].getInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	getParent gets the parent of this component.
	public IDispatch getParent() throws ComJniException{
		// Read-only, slot 36. The first get/set pair starts at 40.
		IDispatch interfaceRet = null;
		//	parameters
		Variant parameterParent = (new Variant((IDispatch) null, true));
		// Starts as a null IDispatch; the call fills it with the parent's interface pointer.
		Variant parameters[] = {parameterParent};
		
		//	call method
		vtblCall(36, parameters, IID);
		// Detached before the release loop, for the same reason as in getApplication.
		int ptrRet = parameters[0].detachUnknownPtr();
		// Wrapped through IDispatchJCW with false rather than a typed factory, because the parent
		// is exposed only as IDispatch.
		interfaceRet = IDispatchJCW.getIDispatchFromComPtr(ptrRet, false);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		// The wrapper built from the detached pointer, after all Variants are released.
		return interfaceRet;
	}


	//	getAllowAccentedUppercase returns the AllowAccentedUppercase option.
	public boolean getAllowAccentedUppercase() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAllowAccentedUppercase = (new Variant(false, true));
		// Slot 40 reads this option and slot 44 writes it. Getters build their Variant with the
		// second argument true and setters build theirs with false; every accessor below follows
		// that split.
		Variant parameters[] = {parameterAllowAccentedUppercase};
		
		//	call method
		vtblCall(40, parameters, IID);
		// The result is read before the release loop; reading after it would use a released
		// Variant.
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		// Always the value read back; the initial false is overwritten unless the call throws.
		return bRet;
	}


	//	setAllowAccentedUppercase sets the AllowAccentedUppercase option.
	public void setAllowAccentedUppercase(boolean paramAllowAccentedUppercase) throws ComJniException{
		//	parameters
		Variant parameterAllowAccentedUppercase = (new Variant(paramAllowAccentedUppercase, false));
		// The value goes in with the flag false, the setter half of the split described in the
		// getter. Slot 44 is the getter's 40 plus 4.
		Variant parameters[] = {parameterAllowAccentedUppercase};
		//	call method
		vtblCall(44, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			// Setters read nothing back, so releasing follows straight after the call.
			parameters[k].release();
		}
	}


	//	getWPHelp returns the WPHelp option.
	public boolean getWPHelp() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterWPHelp = (new Variant(false, true));
		// Slot 48 reads and 52 writes, the same boolean pattern as AllowAccentedUppercase.
		Variant parameters[] = {parameterWPHelp};
		
		//	call method
		vtblCall(48, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setWPHelp sets the WPHelp option.
	public void setWPHelp(boolean paramWPHelp) throws ComJniException{
		//	parameters
		Variant parameterWPHelp = (new Variant(paramWPHelp, false));
		// Passes paramWPHelp with the setter flag false to slot 52. The related setWPHelpOptions
		// call further down uses its own slot, 1164.
		Variant parameters[] = {parameterWPHelp};
		//	call method
		vtblCall(52, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getWPDocNavKeys returns the WPDocNavKeys option.
	public boolean getWPDocNavKeys() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterWPDocNavKeys = (new Variant(false, true));
		Variant parameters[] = {parameterWPDocNavKeys};
		
		//	call method
		vtblCall(56, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setWPDocNavKeys sets the WPDocNavKeys option.
	public void setWPDocNavKeys(boolean paramWPDocNavKeys) throws ComJniException{
		//	parameters
		Variant parameterWPDocNavKeys = (new Variant(paramWPDocNavKeys, false));
		Variant parameters[] = {parameterWPDocNavKeys};
		//	call method
		vtblCall(60, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPagination returns the Pagination option.
	public boolean getPagination() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPagination = (new Variant(false, true));
		Variant parameters[] = {parameterPagination};
		
		//	call method
		vtblCall(64, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPagination sets the Pagination option.
	public void setPagination(boolean paramPagination) throws ComJniException{
		//	parameters
		Variant parameterPagination = (new Variant(paramPagination, false));
		Variant parameters[] = {parameterPagination};
		//	call method
		vtblCall(68, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getBlueScreen returns the BlueScreen option.
	public boolean getBlueScreen() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterBlueScreen = (new Variant(false, true));
		Variant parameters[] = {parameterBlueScreen};
		
		//	call method
		vtblCall(72, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setBlueScreen sets the BlueScreen option.
	public void setBlueScreen(boolean paramBlueScreen) throws ComJniException{
		//	parameters
		Variant parameterBlueScreen = (new Variant(paramBlueScreen, false));
		Variant parameters[] = {parameterBlueScreen};
		//	call method
		vtblCall(76, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getEnableSound returns the EnableSound option.
	public boolean getEnableSound() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterEnableSound = (new Variant(false, true));
		Variant parameters[] = {parameterEnableSound};
		
		//	call method
		vtblCall(80, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setEnableSound sets the EnableSound option.
	public void setEnableSound(boolean paramEnableSound) throws ComJniException{
		//	parameters
		Variant parameterEnableSound = (new Variant(paramEnableSound, false));
		Variant parameters[] = {parameterEnableSound};
		//	call method
		vtblCall(84, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getConfirmConversions returns the ConfirmConversions option.
	public boolean getConfirmConversions() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterConfirmConversions = (new Variant(false, true));
		Variant parameters[] = {parameterConfirmConversions};
		
		//	call method
		vtblCall(88, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setConfirmConversions sets the ConfirmConversions option.
	public void setConfirmConversions(boolean paramConfirmConversions) throws ComJniException{
		//	parameters
		Variant parameterConfirmConversions = (new Variant(paramConfirmConversions, false));
		Variant parameters[] = {parameterConfirmConversions};
		//	call method
		vtblCall(92, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getUpdateLinksAtOpen returns the UpdateLinksAtOpen option.
	public boolean getUpdateLinksAtOpen() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterUpdateLinksAtOpen = (new Variant(false, true));
		Variant parameters[] = {parameterUpdateLinksAtOpen};
		
		//	call method
		vtblCall(96, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setUpdateLinksAtOpen sets the UpdateLinksAtOpen option.
	public void setUpdateLinksAtOpen(boolean paramUpdateLinksAtOpen) throws ComJniException{
		//	parameters
		Variant parameterUpdateLinksAtOpen = (new Variant(paramUpdateLinksAtOpen, false));
		Variant parameters[] = {parameterUpdateLinksAtOpen};
		//	call method
		vtblCall(100, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSendMailAttach returns the SendMailAttach option.
	public boolean getSendMailAttach() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSendMailAttach = (new Variant(false, true));
		Variant parameters[] = {parameterSendMailAttach};
		
		//	call method
		vtblCall(104, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSendMailAttach sets the SendMailAttach option.
	public void setSendMailAttach(boolean paramSendMailAttach) throws ComJniException{
		//	parameters
		Variant parameterSendMailAttach = (new Variant(paramSendMailAttach, false));
		Variant parameters[] = {parameterSendMailAttach};
		//	call method
		vtblCall(108, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMeasurementUnit returns the MeasurementUnit option.
	public int getMeasurementUnit() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterMeasurementUnit = (new Variant(0, Variant.VT_I4, true));
		// Slot 112 reads and 116 writes. The value travels as VT_I4.
		Variant parameters[] = {parameterMeasurementUnit};
		
		//	call method
		vtblCall(112, parameters, IID);
		// Read with toInt, unlike getButtonFieldClicks, getDefaultTrayID and getSaveInterval,
		// which use getInt.
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setMeasurementUnit sets the MeasurementUnit option.
	public void setMeasurementUnit(int paramMeasurementUnit) throws ComJniException{
		//	parameters
		Variant parameterMeasurementUnit = (new Variant(paramMeasurementUnit, Variant.VT_I4, false));
		// A Java int and VT_I4 are both 32-bit signed, so any int value passes without narrowing;
		// for example, -1 arrives as -1.
		Variant parameters[] = {parameterMeasurementUnit};
		//	call method
		vtblCall(116, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getButtonFieldClicks returns the ButtonFieldClicks option.
	public int getButtonFieldClicks() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterButtonFieldClicks = (new Variant(0, Variant.VT_I4, true));
		// Slot 120 reads and 124 writes.
		Variant parameters[] = {parameterButtonFieldClicks};
		
		//	call method
		vtblCall(120, parameters, IID);
		// One of the int getters read with getInt rather than toInt.
		nRet = parameters[0].getInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setButtonFieldClicks sets the ButtonFieldClicks option.
	public void setButtonFieldClicks(int paramButtonFieldClicks) throws ComJniException{
		//	parameters
		Variant parameterButtonFieldClicks = (new Variant(paramButtonFieldClicks, Variant.VT_I4, false));
		Variant parameters[] = {parameterButtonFieldClicks};
		//	call method
		vtblCall(124, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getShortMenuNames returns the ShortMenuNames option.
	public boolean getShortMenuNames() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterShortMenuNames = (new Variant(false, true));
		Variant parameters[] = {parameterShortMenuNames};
		
		//	call method
		vtblCall(128, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setShortMenuNames sets the ShortMenuNames option.
	public void setShortMenuNames(boolean paramShortMenuNames) throws ComJniException{
		//	parameters
		Variant parameterShortMenuNames = (new Variant(paramShortMenuNames, false));
		Variant parameters[] = {parameterShortMenuNames};
		//	call method
		vtblCall(132, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getRTFInClipboard returns the RTFInClipboard option.
	public boolean getRTFInClipboard() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterRTFInClipboard = (new Variant(false, true));
		Variant parameters[] = {parameterRTFInClipboard};
		
		//	call method
		vtblCall(136, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setRTFInClipboard sets the RTFInClipboard option.
	public void setRTFInClipboard(boolean paramRTFInClipboard) throws ComJniException{
		//	parameters
		Variant parameterRTFInClipboard = (new Variant(paramRTFInClipboard, false));
		Variant parameters[] = {parameterRTFInClipboard};
		//	call method
		vtblCall(140, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getUpdateFieldsAtPrint returns the UpdateFieldsAtPrint option.
	public boolean getUpdateFieldsAtPrint() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterUpdateFieldsAtPrint = (new Variant(false, true));
		Variant parameters[] = {parameterUpdateFieldsAtPrint};
		
		//	call method
		vtblCall(144, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setUpdateFieldsAtPrint sets the UpdateFieldsAtPrint option.
	public void setUpdateFieldsAtPrint(boolean paramUpdateFieldsAtPrint) throws ComJniException{
		//	parameters
		Variant parameterUpdateFieldsAtPrint = (new Variant(paramUpdateFieldsAtPrint, false));
		Variant parameters[] = {parameterUpdateFieldsAtPrint};
		//	call method
		vtblCall(148, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintProperties returns the PrintProperties option.
	public boolean getPrintProperties() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintProperties = (new Variant(false, true));
		Variant parameters[] = {parameterPrintProperties};
		
		//	call method
		vtblCall(152, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintProperties sets the PrintProperties option.
	public void setPrintProperties(boolean paramPrintProperties) throws ComJniException{
		//	parameters
		Variant parameterPrintProperties = (new Variant(paramPrintProperties, false));
		Variant parameters[] = {parameterPrintProperties};
		//	call method
		vtblCall(156, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintFieldCodes returns the PrintFieldCodes option.
	public boolean getPrintFieldCodes() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintFieldCodes = (new Variant(false, true));
		Variant parameters[] = {parameterPrintFieldCodes};
		
		//	call method
		vtblCall(160, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintFieldCodes sets the PrintFieldCodes option.
	public void setPrintFieldCodes(boolean paramPrintFieldCodes) throws ComJniException{
		//	parameters
		Variant parameterPrintFieldCodes = (new Variant(paramPrintFieldCodes, false));
		Variant parameters[] = {parameterPrintFieldCodes};
		//	call method
		vtblCall(164, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintComments returns the PrintComments option.
	public boolean getPrintComments() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintComments = (new Variant(false, true));
		Variant parameters[] = {parameterPrintComments};
		
		//	call method
		vtblCall(168, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintComments sets the PrintComments option.
	public void setPrintComments(boolean paramPrintComments) throws ComJniException{
		//	parameters
		Variant parameterPrintComments = (new Variant(paramPrintComments, false));
		Variant parameters[] = {parameterPrintComments};
		//	call method
		vtblCall(172, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintHiddenText returns the PrintHiddenText option.
	public boolean getPrintHiddenText() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintHiddenText = (new Variant(false, true));
		Variant parameters[] = {parameterPrintHiddenText};
		
		//	call method
		vtblCall(176, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintHiddenText sets the PrintHiddenText option.
	public void setPrintHiddenText(boolean paramPrintHiddenText) throws ComJniException{
		//	parameters
		Variant parameterPrintHiddenText = (new Variant(paramPrintHiddenText, false));
		Variant parameters[] = {parameterPrintHiddenText};
		//	call method
		vtblCall(180, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getEnvelopeFeederInstalled returns the EnvelopeFeederInstalled option (read-only).
	public boolean getEnvelopeFeederInstalled() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterEnvelopeFeederInstalled = (new Variant(false, true));
		// Read-only. Slot 184 has no setter at 188; 188 is taken by getUpdateLinksAtPrint, so the
		// numbering carries on without a gap.
		Variant parameters[] = {parameterEnvelopeFeederInstalled};
		
		//	call method
		vtblCall(184, parameters, IID);
		// Read before release, as in every getter.
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	getUpdateLinksAtPrint returns the UpdateLinksAtPrint option.
	public boolean getUpdateLinksAtPrint() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterUpdateLinksAtPrint = (new Variant(false, true));
		// Slot 188 directly follows the read-only 184, and its setter is at 192.
		Variant parameters[] = {parameterUpdateLinksAtPrint};
		
		//	call method
		vtblCall(188, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setUpdateLinksAtPrint sets the UpdateLinksAtPrint option.
	public void setUpdateLinksAtPrint(boolean paramUpdateLinksAtPrint) throws ComJniException{
		//	parameters
		Variant parameterUpdateLinksAtPrint = (new Variant(paramUpdateLinksAtPrint, false));
		Variant parameters[] = {parameterUpdateLinksAtPrint};
		//	call method
		vtblCall(192, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintBackground returns the PrintBackground option.
	public boolean getPrintBackground() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintBackground = (new Variant(false, true));
		Variant parameters[] = {parameterPrintBackground};
		
		//	call method
		vtblCall(196, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintBackground sets the PrintBackground option.
	public void setPrintBackground(boolean paramPrintBackground) throws ComJniException{
		//	parameters
		Variant parameterPrintBackground = (new Variant(paramPrintBackground, false));
		Variant parameters[] = {parameterPrintBackground};
		//	call method
		vtblCall(200, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintDrawingObjects returns the PrintDrawingObjects option.
	public boolean getPrintDrawingObjects() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintDrawingObjects = (new Variant(false, true));
		Variant parameters[] = {parameterPrintDrawingObjects};
		
		//	call method
		vtblCall(204, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintDrawingObjects sets the PrintDrawingObjects option.
	public void setPrintDrawingObjects(boolean paramPrintDrawingObjects) throws ComJniException{
		//	parameters
		Variant parameterPrintDrawingObjects = (new Variant(paramPrintDrawingObjects, false));
		Variant parameters[] = {parameterPrintDrawingObjects};
		//	call method
		vtblCall(208, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultTray returns the DefaultTray option.
	public String getDefaultTray() throws ComJniException{
		String rgbstrRet = null;
		//	parameters
		Variant parameterDefaultTray = (new Variant(rgbstrRet, Variant.VT_BSTR, true));
		Variant parameters[] = {parameterDefaultTray};
		
		//	call method
		vtblCall(212, parameters, IID);
		// Read before the release loop below.
		rgbstrRet = parameters[0].getString();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return rgbstrRet;
	}


	//	setDefaultTray sets the DefaultTray option.
	public void setDefaultTray(String paramDefaultTray) throws ComJniException{
		//	parameters
		Variant parameterDefaultTray = (new Variant(paramDefaultTray, Variant.VT_BSTR, false));
		// Passed as given with type VT_BSTR and the setter flag false. Slot 216 is the getter's
		// 212 plus 4.
		Variant parameters[] = {parameterDefaultTray};
		//	call method
		vtblCall(216, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultTrayID returns the DefaultTrayID option.
	public int getDefaultTrayID() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDefaultTrayID = (new Variant(0, Variant.VT_I4, true));
		// Slot 220 reads and 224 writes this int option.
		Variant parameters[] = {parameterDefaultTrayID};
		
		//	call method
		vtblCall(220, parameters, IID);
		// Read with getInt, like getButtonFieldClicks and getSaveInterval.
		nRet = parameters[0].getInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDefaultTrayID sets the DefaultTrayID option.
	public void setDefaultTrayID(int paramDefaultTrayID) throws ComJniException{
		//	parameters
		Variant parameterDefaultTrayID = (new Variant(paramDefaultTrayID, Variant.VT_I4, false));
		Variant parameters[] = {parameterDefaultTrayID};
		//	call method
		vtblCall(224, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getCreateBackup returns the CreateBackup option.
	public boolean getCreateBackup() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterCreateBackup = (new Variant(false, true));
		Variant parameters[] = {parameterCreateBackup};
		
		//	call method
		vtblCall(228, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setCreateBackup sets the CreateBackup option.
	public void setCreateBackup(boolean paramCreateBackup) throws ComJniException{
		//	parameters
		Variant parameterCreateBackup = (new Variant(paramCreateBackup, false));
		Variant parameters[] = {parameterCreateBackup};
		//	call method
		vtblCall(232, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAllowFastSave returns the AllowFastSave option.
	public boolean getAllowFastSave() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAllowFastSave = (new Variant(false, true));
		Variant parameters[] = {parameterAllowFastSave};
		
		//	call method
		vtblCall(236, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAllowFastSave sets the AllowFastSave option.
	public void setAllowFastSave(boolean paramAllowFastSave) throws ComJniException{
		//	parameters
		Variant parameterAllowFastSave = (new Variant(paramAllowFastSave, false));
		Variant parameters[] = {parameterAllowFastSave};
		//	call method
		vtblCall(240, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSavePropertiesPrompt returns the SavePropertiesPrompt option.
	public boolean getSavePropertiesPrompt() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSavePropertiesPrompt = (new Variant(false, true));
		Variant parameters[] = {parameterSavePropertiesPrompt};
		
		//	call method
		vtblCall(244, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSavePropertiesPrompt sets the SavePropertiesPrompt option.
	public void setSavePropertiesPrompt(boolean paramSavePropertiesPrompt) throws ComJniException{
		//	parameters
		Variant parameterSavePropertiesPrompt = (new Variant(paramSavePropertiesPrompt, false));
		Variant parameters[] = {parameterSavePropertiesPrompt};
		//	call method
		vtblCall(248, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSaveNormalPrompt returns the SaveNormalPrompt option.
	public boolean getSaveNormalPrompt() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSaveNormalPrompt = (new Variant(false, true));
		Variant parameters[] = {parameterSaveNormalPrompt};
		
		//	call method
		vtblCall(252, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSaveNormalPrompt sets the SaveNormalPrompt option.
	public void setSaveNormalPrompt(boolean paramSaveNormalPrompt) throws ComJniException{
		//	parameters
		Variant parameterSaveNormalPrompt = (new Variant(paramSaveNormalPrompt, false));
		Variant parameters[] = {parameterSaveNormalPrompt};
		//	call method
		vtblCall(256, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSaveInterval returns the SaveInterval option.
	public int getSaveInterval() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterSaveInterval = (new Variant(0, Variant.VT_I4, true));
		// Slot 260 reads and 264 writes.
		Variant parameters[] = {parameterSaveInterval};
		
		//	call method
		vtblCall(260, parameters, IID);
		// Read with getInt.
		nRet = parameters[0].getInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setSaveInterval sets the SaveInterval option.
	public void setSaveInterval(int paramSaveInterval) throws ComJniException{
		//	parameters
		Variant parameterSaveInterval = (new Variant(paramSaveInterval, Variant.VT_I4, false));
		Variant parameters[] = {parameterSaveInterval};
		//	call method
		vtblCall(264, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getBackgroundSave returns the BackgroundSave option.
	public boolean getBackgroundSave() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterBackgroundSave = (new Variant(false, true));
		Variant parameters[] = {parameterBackgroundSave};
		
		//	call method
		vtblCall(268, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setBackgroundSave sets the BackgroundSave option.
	public void setBackgroundSave(boolean paramBackgroundSave) throws ComJniException{
		//	parameters
		Variant parameterBackgroundSave = (new Variant(paramBackgroundSave, false));
		Variant parameters[] = {parameterBackgroundSave};
		//	call method
		vtblCall(272, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getInsertedTextMark returns the InsertedTextMark option.
	public int getInsertedTextMark() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterInsertedTextMark = (new Variant(0, Variant.VT_I4, true));
		// From here on, the mark, colour and mode getters read with toInt.
		Variant parameters[] = {parameterInsertedTextMark};
		
		//	call method
		vtblCall(276, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setInsertedTextMark sets the InsertedTextMark option.
	public void setInsertedTextMark(int paramInsertedTextMark) throws ComJniException{
		//	parameters
		Variant parameterInsertedTextMark = (new Variant(paramInsertedTextMark, Variant.VT_I4, false));
		Variant parameters[] = {parameterInsertedTextMark};
		//	call method
		vtblCall(280, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDeletedTextMark returns the DeletedTextMark option.
	public int getDeletedTextMark() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDeletedTextMark = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDeletedTextMark};
		
		//	call method
		vtblCall(284, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDeletedTextMark sets the DeletedTextMark option.
	public void setDeletedTextMark(int paramDeletedTextMark) throws ComJniException{
		//	parameters
		Variant parameterDeletedTextMark = (new Variant(paramDeletedTextMark, Variant.VT_I4, false));
		Variant parameters[] = {parameterDeletedTextMark};
		//	call method
		vtblCall(288, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getRevisedLinesMark returns the RevisedLinesMark option.
	public int getRevisedLinesMark() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterRevisedLinesMark = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterRevisedLinesMark};
		
		//	call method
		vtblCall(292, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setRevisedLinesMark sets the RevisedLinesMark option.
	public void setRevisedLinesMark(int paramRevisedLinesMark) throws ComJniException{
		//	parameters
		Variant parameterRevisedLinesMark = (new Variant(paramRevisedLinesMark, Variant.VT_I4, false));
		Variant parameters[] = {parameterRevisedLinesMark};
		//	call method
		vtblCall(296, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getInsertedTextColor returns the InsertedTextColor option.
	public int getInsertedTextColor() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterInsertedTextColor = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterInsertedTextColor};
		
		//	call method
		vtblCall(300, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setInsertedTextColor sets the InsertedTextColor option.
	public void setInsertedTextColor(int paramInsertedTextColor) throws ComJniException{
		//	parameters
		Variant parameterInsertedTextColor = (new Variant(paramInsertedTextColor, Variant.VT_I4, false));
		Variant parameters[] = {parameterInsertedTextColor};
		//	call method
		vtblCall(304, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDeletedTextColor returns the DeletedTextColor option.
	public int getDeletedTextColor() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDeletedTextColor = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDeletedTextColor};
		
		//	call method
		vtblCall(308, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDeletedTextColor sets the DeletedTextColor option.
	public void setDeletedTextColor(int paramDeletedTextColor) throws ComJniException{
		//	parameters
		Variant parameterDeletedTextColor = (new Variant(paramDeletedTextColor, Variant.VT_I4, false));
		Variant parameters[] = {parameterDeletedTextColor};
		//	call method
		vtblCall(312, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getRevisedLinesColor returns the RevisedLinesColor option.
	public int getRevisedLinesColor() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterRevisedLinesColor = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterRevisedLinesColor};
		
		//	call method
		vtblCall(316, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setRevisedLinesColor sets the RevisedLinesColor option.
	public void setRevisedLinesColor(int paramRevisedLinesColor) throws ComJniException{
		//	parameters
		Variant parameterRevisedLinesColor = (new Variant(paramRevisedLinesColor, Variant.VT_I4, false));
		Variant parameters[] = {parameterRevisedLinesColor};
		//	call method
		vtblCall(320, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultFilePath returns the default path for the given path type.
	public String getDefaultFilePath(int pathType) throws ComJniException{
		String pPathRet = null;
		//	parameters
		Variant parameterpath = (new Variant(pathType, Variant.VT_I4, false));
		// The result slot is typed VT_BSTR and starts with the still-null pPathRet.
		Variant parameterPath = (new Variant(pPathRet, Variant.VT_BSTR, true));
		// Two positions in a fixed order: pathType as input at index 0 and the string result at
		// index 1. The names parameterpath and parameterPath differ only in case.
		Variant parameters[] = {parameterpath, parameterPath};
		
		//	call method
		vtblCall(324, parameters, IID);
		// Index 1, not 0: index 0 holds the path type that was passed in.
		pPathRet = parameters[1].getString();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		// The path read at index 1, after both Variants are released.
		return pPathRet;
	}


	//	setDefaultFilePath sets the default path for the given path type.
	public void setDefaultFilePath(int pathType, String pPath) throws ComJniException{
		//	parameters
		Variant parameterpath = (new Variant(pathType, Variant.VT_I4, false));
		// The path goes in second, after pathType, matching the getter's order.
		Variant parameterPath = (new Variant(pPath, Variant.VT_BSTR, false));
		// Same order as the getter. Both Variants carry the setter flag false, since nothing is
		// read back. Slot 328 is the getter's 324 plus 4.
		Variant parameters[] = {parameterpath, parameterPath};
		//	call method
		vtblCall(328, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getOvertype returns the Overtype option.
	public boolean getOvertype() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterOvertype = (new Variant(false, true));
		Variant parameters[] = {parameterOvertype};
		
		//	call method
		vtblCall(332, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setOvertype sets the Overtype option.
	public void setOvertype(boolean paramOvertype) throws ComJniException{
		//	parameters
		Variant parameterOvertype = (new Variant(paramOvertype, false));
		Variant parameters[] = {parameterOvertype};
		//	call method
		vtblCall(336, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getReplaceSelection returns the ReplaceSelection option.
	public boolean getReplaceSelection() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterReplaceSelection = (new Variant(false, true));
		Variant parameters[] = {parameterReplaceSelection};
		
		//	call method
		vtblCall(340, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setReplaceSelection sets the ReplaceSelection option.
	public void setReplaceSelection(boolean paramReplaceSelection) throws ComJniException{
		//	parameters
		Variant parameterReplaceSelection = (new Variant(paramReplaceSelection, false));
		Variant parameters[] = {parameterReplaceSelection};
		//	call method
		vtblCall(344, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAllowDragAndDrop returns the AllowDragAndDrop option.
	public boolean getAllowDragAndDrop() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAllowDragAndDrop = (new Variant(false, true));
		Variant parameters[] = {parameterAllowDragAndDrop};
		
		//	call method
		vtblCall(348, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAllowDragAndDrop sets the AllowDragAndDrop option.
	public void setAllowDragAndDrop(boolean paramAllowDragAndDrop) throws ComJniException{
		//	parameters
		Variant parameterAllowDragAndDrop = (new Variant(paramAllowDragAndDrop, false));
		Variant parameters[] = {parameterAllowDragAndDrop};
		//	call method
		vtblCall(352, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoWordSelection returns the AutoWordSelection option.
	public boolean getAutoWordSelection() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoWordSelection = (new Variant(false, true));
		Variant parameters[] = {parameterAutoWordSelection};
		
		//	call method
		vtblCall(356, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoWordSelection sets the AutoWordSelection option.
	public void setAutoWordSelection(boolean paramAutoWordSelection) throws ComJniException{
		//	parameters
		Variant parameterAutoWordSelection = (new Variant(paramAutoWordSelection, false));
		Variant parameters[] = {parameterAutoWordSelection};
		//	call method
		vtblCall(360, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getINSKeyForPaste returns the INSKeyForPaste option.
	public boolean getINSKeyForPaste() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterINSKeyForPaste = (new Variant(false, true));
		Variant parameters[] = {parameterINSKeyForPaste};
		
		//	call method
		vtblCall(364, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setINSKeyForPaste sets the INSKeyForPaste option.
	public void setINSKeyForPaste(boolean paramINSKeyForPaste) throws ComJniException{
		//	parameters
		Variant parameterINSKeyForPaste = (new Variant(paramINSKeyForPaste, false));
		Variant parameters[] = {parameterINSKeyForPaste};
		//	call method
		vtblCall(368, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSmartCutPaste returns the SmartCutPaste option.
	public boolean getSmartCutPaste() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSmartCutPaste = (new Variant(false, true));
		Variant parameters[] = {parameterSmartCutPaste};
		
		//	call method
		vtblCall(372, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSmartCutPaste sets the SmartCutPaste option.
	public void setSmartCutPaste(boolean paramSmartCutPaste) throws ComJniException{
		//	parameters
		Variant parameterSmartCutPaste = (new Variant(paramSmartCutPaste, false));
		Variant parameters[] = {parameterSmartCutPaste};
		//	call method
		vtblCall(376, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getTabIndentKey returns the TabIndentKey option.
	public boolean getTabIndentKey() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterTabIndentKey = (new Variant(false, true));
		Variant parameters[] = {parameterTabIndentKey};
		
		//	call method
		vtblCall(380, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setTabIndentKey sets the TabIndentKey option.
	public void setTabIndentKey(boolean paramTabIndentKey) throws ComJniException{
		//	parameters
		Variant parameterTabIndentKey = (new Variant(paramTabIndentKey, false));
		Variant parameters[] = {parameterTabIndentKey};
		//	call method
		vtblCall(384, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPictureEditor returns the PictureEditor option.
	public String getPictureEditor() throws ComJniException{
		String rgbstrRet = null;
		//	parameters
		Variant parameterPictureEditor = (new Variant(rgbstrRet, Variant.VT_BSTR, true));
		Variant parameters[] = {parameterPictureEditor};
		
		//	call method
		vtblCall(388, parameters, IID);
		rgbstrRet = parameters[0].getString();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return rgbstrRet;
	}


	//	setPictureEditor sets the PictureEditor option.
	public void setPictureEditor(String paramPictureEditor) throws ComJniException{
		//	parameters
		Variant parameterPictureEditor = (new Variant(paramPictureEditor, Variant.VT_BSTR, false));
		Variant parameters[] = {parameterPictureEditor};
		//	call method
		vtblCall(392, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAnimateScreenMovements returns the AnimateScreenMovements option.
	public boolean getAnimateScreenMovements() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAnimateScreenMovements = (new Variant(false, true));
		Variant parameters[] = {parameterAnimateScreenMovements};
		
		//	call method
		vtblCall(396, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAnimateScreenMovements sets the AnimateScreenMovements option.
	public void setAnimateScreenMovements(boolean paramAnimateScreenMovements) throws ComJniException{
		//	parameters
		Variant parameterAnimateScreenMovements = (new Variant(paramAnimateScreenMovements, false));
		Variant parameters[] = {parameterAnimateScreenMovements};
		//	call method
		vtblCall(400, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getVirusProtection returns the VirusProtection option.
	public boolean getVirusProtection() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterVirusProtection = (new Variant(false, true));
		Variant parameters[] = {parameterVirusProtection};
		
		//	call method
		vtblCall(404, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setVirusProtection sets the VirusProtection option.
	public void setVirusProtection(boolean paramVirusProtection) throws ComJniException{
		//	parameters
		Variant parameterVirusProtection = (new Variant(paramVirusProtection, false));
		Variant parameters[] = {parameterVirusProtection};
		//	call method
		vtblCall(408, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getRevisedPropertiesMark returns the RevisedPropertiesMark option.
	public int getRevisedPropertiesMark() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterRevisedPropertiesMark = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterRevisedPropertiesMark};
		
		//	call method
		vtblCall(412, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setRevisedPropertiesMark sets the RevisedPropertiesMark option.
	public void setRevisedPropertiesMark(int paramRevisedPropertiesMark) throws ComJniException{
		//	parameters
		Variant parameterRevisedPropertiesMark = (new Variant(paramRevisedPropertiesMark, Variant.VT_I4, false));
		Variant parameters[] = {parameterRevisedPropertiesMark};
		//	call method
		vtblCall(416, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getRevisedPropertiesColor returns the RevisedPropertiesColor option.
	public int getRevisedPropertiesColor() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterRevisedPropertiesColor = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterRevisedPropertiesColor};
		
		//	call method
		vtblCall(420, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setRevisedPropertiesColor sets the RevisedPropertiesColor option.
	public void setRevisedPropertiesColor(int paramRevisedPropertiesColor) throws ComJniException{
		//	parameters
		Variant parameterRevisedPropertiesColor = (new Variant(paramRevisedPropertiesColor, Variant.VT_I4, false));
		Variant parameters[] = {parameterRevisedPropertiesColor};
		//	call method
		vtblCall(424, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSnapToGrid returns the SnapToGrid option.
	public boolean getSnapToGrid() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSnapToGrid = (new Variant(false, true));
		Variant parameters[] = {parameterSnapToGrid};
		
		//	call method
		vtblCall(428, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSnapToGrid sets the SnapToGrid option.
	public void setSnapToGrid(boolean paramSnapToGrid) throws ComJniException{
		//	parameters
		Variant parameterSnapToGrid = (new Variant(paramSnapToGrid, false));
		Variant parameters[] = {parameterSnapToGrid};
		//	call method
		vtblCall(432, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSnapToShapes returns the SnapToShapes option.
	public boolean getSnapToShapes() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSnapToShapes = (new Variant(false, true));
		Variant parameters[] = {parameterSnapToShapes};
		
		//	call method
		vtblCall(436, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSnapToShapes sets the SnapToShapes option.
	public void setSnapToShapes(boolean paramSnapToShapes) throws ComJniException{
		//	parameters
		Variant parameterSnapToShapes = (new Variant(paramSnapToShapes, false));
		Variant parameters[] = {parameterSnapToShapes};
		//	call method
		vtblCall(440, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getGridDistanceHorizontal returns the GridDistanceHorizontal option.
	public float getGridDistanceHorizontal() throws ComJniException{
		float pflGridDistRet = 0.0f;
		//	parameters
		Variant parameterGridDistanceHorizontal = (new Variant(0.0f, true));
		Variant parameters[] = {parameterGridDistanceHorizontal};
		
		//	call method
		vtblCall(444, parameters, IID);
		// Read with getFloat before release.
		pflGridDistRet = parameters[0].getFloat();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return pflGridDistRet;
	}


	//	setGridDistanceHorizontal sets the GridDistanceHorizontal option.
	public void setGridDistanceHorizontal(float paramGridDistanceHorizontal) throws ComJniException{
		//	parameters
		Variant parameterGridDistanceHorizontal = (new Variant(paramGridDistanceHorizontal, false));
		Variant parameters[] = {parameterGridDistanceHorizontal};
		//	call method
		vtblCall(448, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getGridDistanceVertical returns the GridDistanceVertical option.
	public float getGridDistanceVertical() throws ComJniException{
		float pflGridDistRet = 0.0f;
		//	parameters
		Variant parameterGridDistanceVertical = (new Variant(0.0f, true));
		Variant parameters[] = {parameterGridDistanceVertical};
		
		//	call method
		vtblCall(452, parameters, IID);
		pflGridDistRet = parameters[0].getFloat();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return pflGridDistRet;
	}


	//	setGridDistanceVertical sets the GridDistanceVertical option.
	public void setGridDistanceVertical(float paramGridDistanceVertical) throws ComJniException{
		//	parameters
		Variant parameterGridDistanceVertical = (new Variant(paramGridDistanceVertical, false));
		Variant parameters[] = {parameterGridDistanceVertical};
		//	call method
		vtblCall(456, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getGridOriginHorizontal returns the GridOriginHorizontal option.
	public float getGridOriginHorizontal() throws ComJniException{
		float pflGridOriginRet = 0.0f;
		//	parameters
		Variant parameterGridOriginHorizontal = (new Variant(0.0f, true));
		Variant parameters[] = {parameterGridOriginHorizontal};
		
		//	call method
		vtblCall(460, parameters, IID);
		pflGridOriginRet = parameters[0].getFloat();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return pflGridOriginRet;
	}


	//	setGridOriginHorizontal sets the GridOriginHorizontal option.
	public void setGridOriginHorizontal(float paramGridOriginHorizontal) throws ComJniException{
		//	parameters
		Variant parameterGridOriginHorizontal = (new Variant(paramGridOriginHorizontal, false));
		Variant parameters[] = {parameterGridOriginHorizontal};
		//	call method
		vtblCall(464, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getGridOriginVertical returns the GridOriginVertical option.
	public float getGridOriginVertical() throws ComJniException{
		float pflGridOriginRet = 0.0f;
		//	parameters
		Variant parameterGridOriginVertical = (new Variant(0.0f, true));
		Variant parameters[] = {parameterGridOriginVertical};
		
		//	call method
		vtblCall(468, parameters, IID);
		pflGridOriginRet = parameters[0].getFloat();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return pflGridOriginRet;
	}


	//	setGridOriginVertical sets the GridOriginVertical option.
	public void setGridOriginVertical(float paramGridOriginVertical) throws ComJniException{
		//	parameters
		Variant parameterGridOriginVertical = (new Variant(paramGridOriginVertical, false));
		Variant parameters[] = {parameterGridOriginVertical};
		//	call method
		vtblCall(472, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getInlineConversion returns the InlineConversion option.
	public boolean getInlineConversion() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterInlineConversion = (new Variant(false, true));
		Variant parameters[] = {parameterInlineConversion};
		
		//	call method
		vtblCall(476, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setInlineConversion sets the InlineConversion option.
	public void setInlineConversion(boolean paramInlineConversion) throws ComJniException{
		//	parameters
		Variant parameterInlineConversion = (new Variant(paramInlineConversion, false));
		Variant parameters[] = {parameterInlineConversion};
		//	call method
		vtblCall(480, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getIMEAutomaticControl returns the IMEAutomaticControl option.
	public boolean getIMEAutomaticControl() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterIMEAutomaticControl = (new Variant(false, true));
		Variant parameters[] = {parameterIMEAutomaticControl};
		
		//	call method
		vtblCall(484, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setIMEAutomaticControl sets the IMEAutomaticControl option.
	public void setIMEAutomaticControl(boolean paramIMEAutomaticControl) throws ComJniException{
		//	parameters
		Variant parameterIMEAutomaticControl = (new Variant(paramIMEAutomaticControl, false));
		Variant parameters[] = {parameterIMEAutomaticControl};
		//	call method
		vtblCall(488, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatApplyHeadings returns the AutoFormatApplyHeadings option.
	public boolean getAutoFormatApplyHeadings() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatApplyHeadings = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatApplyHeadings};
		
		//	call method
		vtblCall(492, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatApplyHeadings sets the AutoFormatApplyHeadings option.
	public void setAutoFormatApplyHeadings(boolean paramAutoFormatApplyHeadings) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatApplyHeadings = (new Variant(paramAutoFormatApplyHeadings, false));
		Variant parameters[] = {parameterAutoFormatApplyHeadings};
		//	call method
		vtblCall(496, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatApplyLists returns the AutoFormatApplyLists option.
	public boolean getAutoFormatApplyLists() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatApplyLists = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatApplyLists};
		
		//	call method
		vtblCall(500, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatApplyLists sets the AutoFormatApplyLists option.
	public void setAutoFormatApplyLists(boolean paramAutoFormatApplyLists) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatApplyLists = (new Variant(paramAutoFormatApplyLists, false));
		Variant parameters[] = {parameterAutoFormatApplyLists};
		//	call method
		vtblCall(504, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatApplyBulletedLists returns the AutoFormatApplyBulletedLists option.
	public boolean getAutoFormatApplyBulletedLists() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatApplyBulletedLists = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatApplyBulletedLists};
		
		//	call method
		vtblCall(508, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatApplyBulletedLists sets the AutoFormatApplyBulletedLists option.
	public void setAutoFormatApplyBulletedLists(boolean paramAutoFormatApplyBulletedLists) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatApplyBulletedLists = (new Variant(paramAutoFormatApplyBulletedLists, false));
		Variant parameters[] = {parameterAutoFormatApplyBulletedLists};
		//	call method
		vtblCall(512, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatApplyOtherParas returns the AutoFormatApplyOtherParas option.
	public boolean getAutoFormatApplyOtherParas() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatApplyOtherParas = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatApplyOtherParas};
		
		//	call method
		vtblCall(516, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatApplyOtherParas sets the AutoFormatApplyOtherParas option.
	public void setAutoFormatApplyOtherParas(boolean paramAutoFormatApplyOtherParas) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatApplyOtherParas = (new Variant(paramAutoFormatApplyOtherParas, false));
		Variant parameters[] = {parameterAutoFormatApplyOtherParas};
		//	call method
		vtblCall(520, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatReplaceQuotes returns the AutoFormatReplaceQuotes option.
	public boolean getAutoFormatReplaceQuotes() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatReplaceQuotes = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatReplaceQuotes};
		
		//	call method
		vtblCall(524, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatReplaceQuotes sets the AutoFormatReplaceQuotes option.
	public void setAutoFormatReplaceQuotes(boolean paramAutoFormatReplaceQuotes) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatReplaceQuotes = (new Variant(paramAutoFormatReplaceQuotes, false));
		Variant parameters[] = {parameterAutoFormatReplaceQuotes};
		//	call method
		vtblCall(528, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatReplaceSymbols returns the AutoFormatReplaceSymbols option.
	public boolean getAutoFormatReplaceSymbols() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatReplaceSymbols = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatReplaceSymbols};
		
		//	call method
		vtblCall(532, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatReplaceSymbols sets the AutoFormatReplaceSymbols option.
	public void setAutoFormatReplaceSymbols(boolean paramAutoFormatReplaceSymbols) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatReplaceSymbols = (new Variant(paramAutoFormatReplaceSymbols, false));
		Variant parameters[] = {parameterAutoFormatReplaceSymbols};
		//	call method
		vtblCall(536, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatReplaceOrdinals returns the AutoFormatReplaceOrdinals option.
	public boolean getAutoFormatReplaceOrdinals() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatReplaceOrdinals = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatReplaceOrdinals};
		
		//	call method
		vtblCall(540, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatReplaceOrdinals sets the AutoFormatReplaceOrdinals option.
	public void setAutoFormatReplaceOrdinals(boolean paramAutoFormatReplaceOrdinals) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatReplaceOrdinals = (new Variant(paramAutoFormatReplaceOrdinals, false));
		Variant parameters[] = {parameterAutoFormatReplaceOrdinals};
		//	call method
		vtblCall(544, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatReplaceFractions returns the AutoFormatReplaceFractions option.
	public boolean getAutoFormatReplaceFractions() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatReplaceFractions = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatReplaceFractions};
		
		//	call method
		vtblCall(548, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatReplaceFractions sets the AutoFormatReplaceFractions option.
	public void setAutoFormatReplaceFractions(boolean paramAutoFormatReplaceFractions) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatReplaceFractions = (new Variant(paramAutoFormatReplaceFractions, false));
		Variant parameters[] = {parameterAutoFormatReplaceFractions};
		//	call method
		vtblCall(552, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatReplacePlainTextEmphasis returns the AutoFormatReplacePlainTextEmphasis option.
	public boolean getAutoFormatReplacePlainTextEmphasis() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatReplacePlainTextEmphasis = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatReplacePlainTextEmphasis};
		
		//	call method
		vtblCall(556, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatReplacePlainTextEmphasis sets the AutoFormatReplacePlainTextEmphasis option.
	public void setAutoFormatReplacePlainTextEmphasis(boolean paramAutoFormatReplacePlainTextEmphasis) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatReplacePlainTextEmphasis = (new Variant(paramAutoFormatReplacePlainTextEmphasis, false));
		Variant parameters[] = {parameterAutoFormatReplacePlainTextEmphasis};
		//	call method
		vtblCall(560, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatPreserveStyles returns the AutoFormatPreserveStyles option.
	public boolean getAutoFormatPreserveStyles() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatPreserveStyles = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatPreserveStyles};
		
		//	call method
		vtblCall(564, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatPreserveStyles sets the AutoFormatPreserveStyles option.
	public void setAutoFormatPreserveStyles(boolean paramAutoFormatPreserveStyles) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatPreserveStyles = (new Variant(paramAutoFormatPreserveStyles, false));
		Variant parameters[] = {parameterAutoFormatPreserveStyles};
		//	call method
		vtblCall(568, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeApplyHeadings returns the AutoFormatAsYouTypeApplyHeadings option.
	public boolean getAutoFormatAsYouTypeApplyHeadings() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyHeadings = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyHeadings};
		
		//	call method
		vtblCall(572, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeApplyHeadings sets the AutoFormatAsYouTypeApplyHeadings option.
	public void setAutoFormatAsYouTypeApplyHeadings(boolean paramAutoFormatAsYouTypeApplyHeadings) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyHeadings = (new Variant(paramAutoFormatAsYouTypeApplyHeadings, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyHeadings};
		//	call method
		vtblCall(576, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeApplyBorders returns the AutoFormatAsYouTypeApplyBorders option.
	public boolean getAutoFormatAsYouTypeApplyBorders() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyBorders = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyBorders};
		
		//	call method
		vtblCall(580, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeApplyBorders sets the AutoFormatAsYouTypeApplyBorders option.
	public void setAutoFormatAsYouTypeApplyBorders(boolean paramAutoFormatAsYouTypeApplyBorders) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyBorders = (new Variant(paramAutoFormatAsYouTypeApplyBorders, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyBorders};
		//	call method
		vtblCall(584, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeApplyBulletedLists returns the AutoFormatAsYouTypeApplyBulletedLists option.
	public boolean getAutoFormatAsYouTypeApplyBulletedLists() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyBulletedLists = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyBulletedLists};
		
		//	call method
		vtblCall(588, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeApplyBulletedLists sets the AutoFormatAsYouTypeApplyBulletedLists option.
	public void setAutoFormatAsYouTypeApplyBulletedLists(boolean paramAutoFormatAsYouTypeApplyBulletedLists) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyBulletedLists = (new Variant(paramAutoFormatAsYouTypeApplyBulletedLists, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyBulletedLists};
		//	call method
		vtblCall(592, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeApplyNumberedLists returns the AutoFormatAsYouTypeApplyNumberedLists option.
	public boolean getAutoFormatAsYouTypeApplyNumberedLists() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyNumberedLists = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyNumberedLists};
		
		//	call method
		vtblCall(596, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeApplyNumberedLists sets the AutoFormatAsYouTypeApplyNumberedLists option.
	public void setAutoFormatAsYouTypeApplyNumberedLists(boolean paramAutoFormatAsYouTypeApplyNumberedLists) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyNumberedLists = (new Variant(paramAutoFormatAsYouTypeApplyNumberedLists, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyNumberedLists};
		//	call method
		vtblCall(600, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeReplaceQuotes returns the AutoFormatAsYouTypeReplaceQuotes option.
	public boolean getAutoFormatAsYouTypeReplaceQuotes() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceQuotes = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceQuotes};
		
		//	call method
		vtblCall(604, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeReplaceQuotes sets the AutoFormatAsYouTypeReplaceQuotes option.
	public void setAutoFormatAsYouTypeReplaceQuotes(boolean paramAutoFormatAsYouTypeReplaceQuotes) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceQuotes = (new Variant(paramAutoFormatAsYouTypeReplaceQuotes, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceQuotes};
		//	call method
		vtblCall(608, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeReplaceSymbols returns the AutoFormatAsYouTypeReplaceSymbols option.
	public boolean getAutoFormatAsYouTypeReplaceSymbols() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceSymbols = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceSymbols};
		
		//	call method
		vtblCall(612, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeReplaceSymbols sets the AutoFormatAsYouTypeReplaceSymbols option.
	public void setAutoFormatAsYouTypeReplaceSymbols(boolean paramAutoFormatAsYouTypeReplaceSymbols) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceSymbols = (new Variant(paramAutoFormatAsYouTypeReplaceSymbols, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceSymbols};
		//	call method
		vtblCall(616, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeReplaceOrdinals returns the AutoFormatAsYouTypeReplaceOrdinals option.
	public boolean getAutoFormatAsYouTypeReplaceOrdinals() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceOrdinals = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceOrdinals};
		
		//	call method
		vtblCall(620, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeReplaceOrdinals sets the AutoFormatAsYouTypeReplaceOrdinals option.
	public void setAutoFormatAsYouTypeReplaceOrdinals(boolean paramAutoFormatAsYouTypeReplaceOrdinals) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceOrdinals = (new Variant(paramAutoFormatAsYouTypeReplaceOrdinals, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceOrdinals};
		//	call method
		vtblCall(624, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeReplaceFractions returns the AutoFormatAsYouTypeReplaceFractions option.
	public boolean getAutoFormatAsYouTypeReplaceFractions() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceFractions = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceFractions};
		
		//	call method
		vtblCall(628, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeReplaceFractions sets the AutoFormatAsYouTypeReplaceFractions option.
	public void setAutoFormatAsYouTypeReplaceFractions(boolean paramAutoFormatAsYouTypeReplaceFractions) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceFractions = (new Variant(paramAutoFormatAsYouTypeReplaceFractions, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceFractions};
		//	call method
		vtblCall(632, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeReplacePlainTextEmphasis returns the AutoFormatAsYouTypeReplacePlainTextEmphasis option.
	public boolean getAutoFormatAsYouTypeReplacePlainTextEmphasis() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplacePlainTextEmphasis = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplacePlainTextEmphasis};
		
		//	call method
		vtblCall(636, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeReplacePlainTextEmphasis sets the AutoFormatAsYouTypeReplacePlainTextEmphasis option.
	public void setAutoFormatAsYouTypeReplacePlainTextEmphasis(boolean paramAutoFormatAsYouTypeReplacePlainTextEmphasis) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplacePlainTextEmphasis = (new Variant(paramAutoFormatAsYouTypeReplacePlainTextEmphasis, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplacePlainTextEmphasis};
		//	call method
		vtblCall(640, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeFormatListItemBeginning returns the AutoFormatAsYouTypeFormatListItemBeginning option.
	public boolean getAutoFormatAsYouTypeFormatListItemBeginning() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeFormatListItemBeginning = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeFormatListItemBeginning};
		
		//	call method
		vtblCall(644, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeFormatListItemBeginning sets the AutoFormatAsYouTypeFormatListItemBeginning option.
	public void setAutoFormatAsYouTypeFormatListItemBeginning(boolean paramAutoFormatAsYouTypeFormatListItemBeginning) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeFormatListItemBeginning = (new Variant(paramAutoFormatAsYouTypeFormatListItemBeginning, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeFormatListItemBeginning};
		//	call method
		vtblCall(648, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeDefineStyles returns the AutoFormatAsYouTypeDefineStyles option.
	public boolean getAutoFormatAsYouTypeDefineStyles() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeDefineStyles = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeDefineStyles};
		
		//	call method
		vtblCall(652, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeDefineStyles sets the AutoFormatAsYouTypeDefineStyles option.
	public void setAutoFormatAsYouTypeDefineStyles(boolean paramAutoFormatAsYouTypeDefineStyles) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeDefineStyles = (new Variant(paramAutoFormatAsYouTypeDefineStyles, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeDefineStyles};
		//	call method
		vtblCall(656, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatPlainTextWordMail returns the AutoFormatPlainTextWordMail option.
	public boolean getAutoFormatPlainTextWordMail() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatPlainTextWordMail = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatPlainTextWordMail};
		
		//	call method
		vtblCall(660, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatPlainTextWordMail sets the AutoFormatPlainTextWordMail option.
	public void setAutoFormatPlainTextWordMail(boolean paramAutoFormatPlainTextWordMail) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatPlainTextWordMail = (new Variant(paramAutoFormatPlainTextWordMail, false));
		Variant parameters[] = {parameterAutoFormatPlainTextWordMail};
		//	call method
		vtblCall(664, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeReplaceHyperlinks returns the AutoFormatAsYouTypeReplaceHyperlinks option.
	public boolean getAutoFormatAsYouTypeReplaceHyperlinks() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceHyperlinks = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceHyperlinks};
		
		//	call method
		vtblCall(668, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeReplaceHyperlinks sets the AutoFormatAsYouTypeReplaceHyperlinks option.
	public void setAutoFormatAsYouTypeReplaceHyperlinks(boolean paramAutoFormatAsYouTypeReplaceHyperlinks) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceHyperlinks = (new Variant(paramAutoFormatAsYouTypeReplaceHyperlinks, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceHyperlinks};
		//	call method
		vtblCall(672, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatReplaceHyperlinks returns the AutoFormatReplaceHyperlinks option.
	public boolean getAutoFormatReplaceHyperlinks() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatReplaceHyperlinks = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatReplaceHyperlinks};
		
		//	call method
		vtblCall(676, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatReplaceHyperlinks sets the AutoFormatReplaceHyperlinks option.
	public void setAutoFormatReplaceHyperlinks(boolean paramAutoFormatReplaceHyperlinks) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatReplaceHyperlinks = (new Variant(paramAutoFormatReplaceHyperlinks, false));
		Variant parameters[] = {parameterAutoFormatReplaceHyperlinks};
		//	call method
		vtblCall(680, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultHighlightColorIndex returns the DefaultHighlightColorIndex option.
	public int getDefaultHighlightColorIndex() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDefaultHighlightColorIndex = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDefaultHighlightColorIndex};
		
		//	call method
		vtblCall(684, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDefaultHighlightColorIndex sets the DefaultHighlightColorIndex option.
	public void setDefaultHighlightColorIndex(int paramDefaultHighlightColorIndex) throws ComJniException{
		//	parameters
		Variant parameterDefaultHighlightColorIndex = (new Variant(paramDefaultHighlightColorIndex, Variant.VT_I4, false));
		Variant parameters[] = {parameterDefaultHighlightColorIndex};
		//	call method
		vtblCall(688, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultBorderLineStyle returns the DefaultBorderLineStyle option.
	public int getDefaultBorderLineStyle() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDefaultBorderLineStyle = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDefaultBorderLineStyle};
		
		//	call method
		vtblCall(692, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDefaultBorderLineStyle sets the DefaultBorderLineStyle option.
	public void setDefaultBorderLineStyle(int paramDefaultBorderLineStyle) throws ComJniException{
		//	parameters
		Variant parameterDefaultBorderLineStyle = (new Variant(paramDefaultBorderLineStyle, Variant.VT_I4, false));
		Variant parameters[] = {parameterDefaultBorderLineStyle};
		//	call method
		vtblCall(696, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getCheckSpellingAsYouType returns the CheckSpellingAsYouType option.
	public boolean getCheckSpellingAsYouType() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterCheckSpellingAsYouType = (new Variant(false, true));
		Variant parameters[] = {parameterCheckSpellingAsYouType};
		
		//	call method
		vtblCall(700, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setCheckSpellingAsYouType sets the CheckSpellingAsYouType option.
	public void setCheckSpellingAsYouType(boolean paramCheckSpellingAsYouType) throws ComJniException{
		//	parameters
		Variant parameterCheckSpellingAsYouType = (new Variant(paramCheckSpellingAsYouType, false));
		Variant parameters[] = {parameterCheckSpellingAsYouType};
		//	call method
		vtblCall(704, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getCheckGrammarAsYouType returns the CheckGrammarAsYouType option.
	public boolean getCheckGrammarAsYouType() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterCheckGrammarAsYouType = (new Variant(false, true));
		Variant parameters[] = {parameterCheckGrammarAsYouType};
		
		//	call method
		vtblCall(708, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setCheckGrammarAsYouType sets the CheckGrammarAsYouType option.
	public void setCheckGrammarAsYouType(boolean paramCheckGrammarAsYouType) throws ComJniException{
		//	parameters
		Variant parameterCheckGrammarAsYouType = (new Variant(paramCheckGrammarAsYouType, false));
		Variant parameters[] = {parameterCheckGrammarAsYouType};
		//	call method
		vtblCall(712, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getIgnoreInternetAndFileAddresses returns the IgnoreInternetAndFileAddresses option.
	public boolean getIgnoreInternetAndFileAddresses() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterIgnoreInternetAndFileAddresses = (new Variant(false, true));
		Variant parameters[] = {parameterIgnoreInternetAndFileAddresses};
		
		//	call method
		vtblCall(716, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setIgnoreInternetAndFileAddresses sets the IgnoreInternetAndFileAddresses option.
	public void setIgnoreInternetAndFileAddresses(boolean paramIgnoreInternetAndFileAddresses) throws ComJniException{
		//	parameters
		Variant parameterIgnoreInternetAndFileAddresses = (new Variant(paramIgnoreInternetAndFileAddresses, false));
		Variant parameters[] = {parameterIgnoreInternetAndFileAddresses};
		//	call method
		vtblCall(720, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getShowReadabilityStatistics returns the ShowReadabilityStatistics option.
	public boolean getShowReadabilityStatistics() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterShowReadabilityStatistics = (new Variant(false, true));
		Variant parameters[] = {parameterShowReadabilityStatistics};
		
		//	call method
		vtblCall(724, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setShowReadabilityStatistics sets the ShowReadabilityStatistics option.
	public void setShowReadabilityStatistics(boolean paramShowReadabilityStatistics) throws ComJniException{
		//	parameters
		Variant parameterShowReadabilityStatistics = (new Variant(paramShowReadabilityStatistics, false));
		Variant parameters[] = {parameterShowReadabilityStatistics};
		//	call method
		vtblCall(728, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getIgnoreUppercase returns the IgnoreUppercase option.
	public boolean getIgnoreUppercase() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterIgnoreUppercase = (new Variant(false, true));
		Variant parameters[] = {parameterIgnoreUppercase};
		
		//	call method
		vtblCall(732, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setIgnoreUppercase sets the IgnoreUppercase option.
	public void setIgnoreUppercase(boolean paramIgnoreUppercase) throws ComJniException{
		//	parameters
		Variant parameterIgnoreUppercase = (new Variant(paramIgnoreUppercase, false));
		Variant parameters[] = {parameterIgnoreUppercase};
		//	call method
		vtblCall(736, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getIgnoreMixedDigits returns the IgnoreMixedDigits option.
	public boolean getIgnoreMixedDigits() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterIgnoreMixedDigits = (new Variant(false, true));
		Variant parameters[] = {parameterIgnoreMixedDigits};
		
		//	call method
		vtblCall(740, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setIgnoreMixedDigits sets the IgnoreMixedDigits option.
	public void setIgnoreMixedDigits(boolean paramIgnoreMixedDigits) throws ComJniException{
		//	parameters
		Variant parameterIgnoreMixedDigits = (new Variant(paramIgnoreMixedDigits, false));
		Variant parameters[] = {parameterIgnoreMixedDigits};
		//	call method
		vtblCall(744, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSuggestFromMainDictionaryOnly returns the SuggestFromMainDictionaryOnly option.
	public boolean getSuggestFromMainDictionaryOnly() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSuggestFromMainDictionaryOnly = (new Variant(false, true));
		Variant parameters[] = {parameterSuggestFromMainDictionaryOnly};
		
		//	call method
		vtblCall(748, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSuggestFromMainDictionaryOnly sets the SuggestFromMainDictionaryOnly option.
	public void setSuggestFromMainDictionaryOnly(boolean paramSuggestFromMainDictionaryOnly) throws ComJniException{
		//	parameters
		Variant parameterSuggestFromMainDictionaryOnly = (new Variant(paramSuggestFromMainDictionaryOnly, false));
		Variant parameters[] = {parameterSuggestFromMainDictionaryOnly};
		//	call method
		vtblCall(752, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSuggestSpellingCorrections returns the SuggestSpellingCorrections option.
	public boolean getSuggestSpellingCorrections() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSuggestSpellingCorrections = (new Variant(false, true));
		Variant parameters[] = {parameterSuggestSpellingCorrections};
		
		//	call method
		vtblCall(756, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSuggestSpellingCorrections sets the SuggestSpellingCorrections option.
	public void setSuggestSpellingCorrections(boolean paramSuggestSpellingCorrections) throws ComJniException{
		//	parameters
		Variant parameterSuggestSpellingCorrections = (new Variant(paramSuggestSpellingCorrections, false));
		Variant parameters[] = {parameterSuggestSpellingCorrections};
		//	call method
		vtblCall(760, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultBorderLineWidth returns the DefaultBorderLineWidth option.
	public int getDefaultBorderLineWidth() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDefaultBorderLineWidth = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDefaultBorderLineWidth};
		
		//	call method
		vtblCall(764, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDefaultBorderLineWidth sets the DefaultBorderLineWidth option.
	public void setDefaultBorderLineWidth(int paramDefaultBorderLineWidth) throws ComJniException{
		//	parameters
		Variant parameterDefaultBorderLineWidth = (new Variant(paramDefaultBorderLineWidth, Variant.VT_I4, false));
		Variant parameters[] = {parameterDefaultBorderLineWidth};
		//	call method
		vtblCall(768, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getCheckGrammarWithSpelling returns the CheckGrammarWithSpelling option.
	public boolean getCheckGrammarWithSpelling() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterCheckGrammarWithSpelling = (new Variant(false, true));
		Variant parameters[] = {parameterCheckGrammarWithSpelling};
		
		//	call method
		vtblCall(772, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setCheckGrammarWithSpelling sets the CheckGrammarWithSpelling option.
	public void setCheckGrammarWithSpelling(boolean paramCheckGrammarWithSpelling) throws ComJniException{
		//	parameters
		Variant parameterCheckGrammarWithSpelling = (new Variant(paramCheckGrammarWithSpelling, false));
		Variant parameters[] = {parameterCheckGrammarWithSpelling};
		//	call method
		vtblCall(776, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultOpenFormat returns the DefaultOpenFormat option.
	public int getDefaultOpenFormat() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDefaultOpenFormat = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDefaultOpenFormat};
		
		//	call method
		vtblCall(780, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDefaultOpenFormat sets the DefaultOpenFormat option.
	public void setDefaultOpenFormat(int paramDefaultOpenFormat) throws ComJniException{
		//	parameters
		Variant parameterDefaultOpenFormat = (new Variant(paramDefaultOpenFormat, Variant.VT_I4, false));
		Variant parameters[] = {parameterDefaultOpenFormat};
		//	call method
		vtblCall(784, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintDraft returns the PrintDraft option.
	public boolean getPrintDraft() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintDraft = (new Variant(false, true));
		Variant parameters[] = {parameterPrintDraft};
		
		//	call method
		vtblCall(788, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintDraft sets the PrintDraft option.
	public void setPrintDraft(boolean paramPrintDraft) throws ComJniException{
		//	parameters
		Variant parameterPrintDraft = (new Variant(paramPrintDraft, false));
		Variant parameters[] = {parameterPrintDraft};
		//	call method
		vtblCall(792, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintReverse returns the PrintReverse option.
	public boolean getPrintReverse() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintReverse = (new Variant(false, true));
		Variant parameters[] = {parameterPrintReverse};
		
		//	call method
		vtblCall(796, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintReverse sets the PrintReverse option.
	public void setPrintReverse(boolean paramPrintReverse) throws ComJniException{
		//	parameters
		Variant parameterPrintReverse = (new Variant(paramPrintReverse, false));
		Variant parameters[] = {parameterPrintReverse};
		//	call method
		vtblCall(800, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMapPaperSize returns the MapPaperSize option.
	public boolean getMapPaperSize() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMapPaperSize = (new Variant(false, true));
		Variant parameters[] = {parameterMapPaperSize};
		
		//	call method
		vtblCall(804, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMapPaperSize sets the MapPaperSize option.
	public void setMapPaperSize(boolean paramMapPaperSize) throws ComJniException{
		//	parameters
		Variant parameterMapPaperSize = (new Variant(paramMapPaperSize, false));
		Variant parameters[] = {parameterMapPaperSize};
		//	call method
		vtblCall(808, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeApplyTables returns the AutoFormatAsYouTypeApplyTables option.
	public boolean getAutoFormatAsYouTypeApplyTables() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyTables = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyTables};
		
		//	call method
		vtblCall(812, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeApplyTables sets the AutoFormatAsYouTypeApplyTables option.
	public void setAutoFormatAsYouTypeApplyTables(boolean paramAutoFormatAsYouTypeApplyTables) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyTables = (new Variant(paramAutoFormatAsYouTypeApplyTables, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyTables};
		//	call method
		vtblCall(816, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatApplyFirstIndents returns the AutoFormatApplyFirstIndents option.
	public boolean getAutoFormatApplyFirstIndents() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatApplyFirstIndents = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatApplyFirstIndents};
		
		//	call method
		vtblCall(820, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatApplyFirstIndents sets the AutoFormatApplyFirstIndents option.
	public void setAutoFormatApplyFirstIndents(boolean paramAutoFormatApplyFirstIndents) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatApplyFirstIndents = (new Variant(paramAutoFormatApplyFirstIndents, false));
		Variant parameters[] = {parameterAutoFormatApplyFirstIndents};
		//	call method
		vtblCall(824, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatMatchParentheses returns the AutoFormatMatchParentheses option.
	public boolean getAutoFormatMatchParentheses() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatMatchParentheses = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatMatchParentheses};
		
		//	call method
		vtblCall(828, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatMatchParentheses sets the AutoFormatMatchParentheses option.
	public void setAutoFormatMatchParentheses(boolean paramAutoFormatMatchParentheses) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatMatchParentheses = (new Variant(paramAutoFormatMatchParentheses, false));
		Variant parameters[] = {parameterAutoFormatMatchParentheses};
		//	call method
		vtblCall(832, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatReplaceFarEastDashes returns the AutoFormatReplaceFarEastDashes option.
	public boolean getAutoFormatReplaceFarEastDashes() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatReplaceFarEastDashes = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatReplaceFarEastDashes};
		
		//	call method
		vtblCall(836, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatReplaceFarEastDashes sets the AutoFormatReplaceFarEastDashes option.
	public void setAutoFormatReplaceFarEastDashes(boolean paramAutoFormatReplaceFarEastDashes) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatReplaceFarEastDashes = (new Variant(paramAutoFormatReplaceFarEastDashes, false));
		Variant parameters[] = {parameterAutoFormatReplaceFarEastDashes};
		//	call method
		vtblCall(840, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatDeleteAutoSpaces returns the AutoFormatDeleteAutoSpaces option.
	public boolean getAutoFormatDeleteAutoSpaces() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatDeleteAutoSpaces = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatDeleteAutoSpaces};
		
		//	call method
		vtblCall(844, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatDeleteAutoSpaces sets the AutoFormatDeleteAutoSpaces option.
	public void setAutoFormatDeleteAutoSpaces(boolean paramAutoFormatDeleteAutoSpaces) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatDeleteAutoSpaces = (new Variant(paramAutoFormatDeleteAutoSpaces, false));
		Variant parameters[] = {parameterAutoFormatDeleteAutoSpaces};
		//	call method
		vtblCall(848, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeApplyFirstIndents returns the AutoFormatAsYouTypeApplyFirstIndents option.
	public boolean getAutoFormatAsYouTypeApplyFirstIndents() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyFirstIndents = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyFirstIndents};
		
		//	call method
		vtblCall(852, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeApplyFirstIndents sets the AutoFormatAsYouTypeApplyFirstIndents option.
	public void setAutoFormatAsYouTypeApplyFirstIndents(boolean paramAutoFormatAsYouTypeApplyFirstIndents) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyFirstIndents = (new Variant(paramAutoFormatAsYouTypeApplyFirstIndents, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyFirstIndents};
		//	call method
		vtblCall(856, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeApplyDates returns the AutoFormatAsYouTypeApplyDates option.
	public boolean getAutoFormatAsYouTypeApplyDates() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyDates = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyDates};
		
		//	call method
		vtblCall(860, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeApplyDates sets the AutoFormatAsYouTypeApplyDates option.
	public void setAutoFormatAsYouTypeApplyDates(boolean paramAutoFormatAsYouTypeApplyDates) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyDates = (new Variant(paramAutoFormatAsYouTypeApplyDates, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyDates};
		//	call method
		vtblCall(864, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeApplyClosings returns the AutoFormatAsYouTypeApplyClosings option.
	public boolean getAutoFormatAsYouTypeApplyClosings() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyClosings = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyClosings};
		
		//	call method
		vtblCall(868, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeApplyClosings sets the AutoFormatAsYouTypeApplyClosings option.
	public void setAutoFormatAsYouTypeApplyClosings(boolean paramAutoFormatAsYouTypeApplyClosings) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeApplyClosings = (new Variant(paramAutoFormatAsYouTypeApplyClosings, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeApplyClosings};
		//	call method
		vtblCall(872, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeMatchParentheses returns the AutoFormatAsYouTypeMatchParentheses option.
	public boolean getAutoFormatAsYouTypeMatchParentheses() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeMatchParentheses = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeMatchParentheses};
		
		//	call method
		vtblCall(876, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeMatchParentheses sets the AutoFormatAsYouTypeMatchParentheses option.
	public void setAutoFormatAsYouTypeMatchParentheses(boolean paramAutoFormatAsYouTypeMatchParentheses) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeMatchParentheses = (new Variant(paramAutoFormatAsYouTypeMatchParentheses, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeMatchParentheses};
		//	call method
		vtblCall(880, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeReplaceFarEastDashes returns the AutoFormatAsYouTypeReplaceFarEastDashes option.
	public boolean getAutoFormatAsYouTypeReplaceFarEastDashes() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceFarEastDashes = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceFarEastDashes};
		
		//	call method
		vtblCall(884, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeReplaceFarEastDashes sets the AutoFormatAsYouTypeReplaceFarEastDashes option.
	public void setAutoFormatAsYouTypeReplaceFarEastDashes(boolean paramAutoFormatAsYouTypeReplaceFarEastDashes) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeReplaceFarEastDashes = (new Variant(paramAutoFormatAsYouTypeReplaceFarEastDashes, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeReplaceFarEastDashes};
		//	call method
		vtblCall(888, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeDeleteAutoSpaces returns the AutoFormatAsYouTypeDeleteAutoSpaces option.
	public boolean getAutoFormatAsYouTypeDeleteAutoSpaces() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeDeleteAutoSpaces = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeDeleteAutoSpaces};
		
		//	call method
		vtblCall(892, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeDeleteAutoSpaces sets the AutoFormatAsYouTypeDeleteAutoSpaces option.
	public void setAutoFormatAsYouTypeDeleteAutoSpaces(boolean paramAutoFormatAsYouTypeDeleteAutoSpaces) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeDeleteAutoSpaces = (new Variant(paramAutoFormatAsYouTypeDeleteAutoSpaces, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeDeleteAutoSpaces};
		//	call method
		vtblCall(896, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeInsertClosings returns the AutoFormatAsYouTypeInsertClosings option.
	public boolean getAutoFormatAsYouTypeInsertClosings() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeInsertClosings = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeInsertClosings};
		
		//	call method
		vtblCall(900, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeInsertClosings sets the AutoFormatAsYouTypeInsertClosings option.
	public void setAutoFormatAsYouTypeInsertClosings(boolean paramAutoFormatAsYouTypeInsertClosings) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeInsertClosings = (new Variant(paramAutoFormatAsYouTypeInsertClosings, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeInsertClosings};
		//	call method
		vtblCall(904, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeAutoLetterWizard returns the AutoFormatAsYouTypeAutoLetterWizard option.
	public boolean getAutoFormatAsYouTypeAutoLetterWizard() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeAutoLetterWizard = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeAutoLetterWizard};
		
		//	call method
		vtblCall(908, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeAutoLetterWizard sets the AutoFormatAsYouTypeAutoLetterWizard option.
	public void setAutoFormatAsYouTypeAutoLetterWizard(boolean paramAutoFormatAsYouTypeAutoLetterWizard) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeAutoLetterWizard = (new Variant(paramAutoFormatAsYouTypeAutoLetterWizard, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeAutoLetterWizard};
		//	call method
		vtblCall(912, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoFormatAsYouTypeInsertOvers returns the AutoFormatAsYouTypeInsertOvers option.
	public boolean getAutoFormatAsYouTypeInsertOvers() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoFormatAsYouTypeInsertOvers = (new Variant(false, true));
		Variant parameters[] = {parameterAutoFormatAsYouTypeInsertOvers};
		
		//	call method
		vtblCall(916, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoFormatAsYouTypeInsertOvers sets the AutoFormatAsYouTypeInsertOvers option.
	public void setAutoFormatAsYouTypeInsertOvers(boolean paramAutoFormatAsYouTypeInsertOvers) throws ComJniException{
		//	parameters
		Variant parameterAutoFormatAsYouTypeInsertOvers = (new Variant(paramAutoFormatAsYouTypeInsertOvers, false));
		Variant parameters[] = {parameterAutoFormatAsYouTypeInsertOvers};
		//	call method
		vtblCall(920, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDisplayGridLines returns the DisplayGridLines option.
	public boolean getDisplayGridLines() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterDisplayGridLines = (new Variant(false, true));
		Variant parameters[] = {parameterDisplayGridLines};
		
		//	call method
		vtblCall(924, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setDisplayGridLines sets the DisplayGridLines option.
	public void setDisplayGridLines(boolean paramDisplayGridLines) throws ComJniException{
		//	parameters
		Variant parameterDisplayGridLines = (new Variant(paramDisplayGridLines, false));
		Variant parameters[] = {parameterDisplayGridLines};
		//	call method
		vtblCall(928, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyCase returns the MatchFuzzyCase option.
	public boolean getMatchFuzzyCase() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyCase = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyCase};
		
		//	call method
		vtblCall(932, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyCase sets the MatchFuzzyCase option.
	public void setMatchFuzzyCase(boolean paramMatchFuzzyCase) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyCase = (new Variant(paramMatchFuzzyCase, false));
		Variant parameters[] = {parameterMatchFuzzyCase};
		//	call method
		vtblCall(936, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyByte returns the MatchFuzzyByte option.
	public boolean getMatchFuzzyByte() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyByte = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyByte};
		
		//	call method
		vtblCall(940, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyByte sets the MatchFuzzyByte option.
	public void setMatchFuzzyByte(boolean paramMatchFuzzyByte) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyByte = (new Variant(paramMatchFuzzyByte, false));
		Variant parameters[] = {parameterMatchFuzzyByte};
		//	call method
		vtblCall(944, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyHiragana returns the MatchFuzzyHiragana option.
	public boolean getMatchFuzzyHiragana() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyHiragana = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyHiragana};
		
		//	call method
		vtblCall(948, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyHiragana sets the MatchFuzzyHiragana option.
	public void setMatchFuzzyHiragana(boolean paramMatchFuzzyHiragana) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyHiragana = (new Variant(paramMatchFuzzyHiragana, false));
		Variant parameters[] = {parameterMatchFuzzyHiragana};
		//	call method
		vtblCall(952, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzySmallKana returns the MatchFuzzySmallKana option.
	public boolean getMatchFuzzySmallKana() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzySmallKana = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzySmallKana};
		
		//	call method
		vtblCall(956, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzySmallKana sets the MatchFuzzySmallKana option.
	public void setMatchFuzzySmallKana(boolean paramMatchFuzzySmallKana) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzySmallKana = (new Variant(paramMatchFuzzySmallKana, false));
		Variant parameters[] = {parameterMatchFuzzySmallKana};
		//	call method
		vtblCall(960, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyDash returns the MatchFuzzyDash option.
	public boolean getMatchFuzzyDash() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyDash = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyDash};
		
		//	call method
		vtblCall(964, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyDash sets the MatchFuzzyDash option.
	public void setMatchFuzzyDash(boolean paramMatchFuzzyDash) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyDash = (new Variant(paramMatchFuzzyDash, false));
		Variant parameters[] = {parameterMatchFuzzyDash};
		//	call method
		vtblCall(968, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyIterationMark returns the MatchFuzzyIterationMark option.
	public boolean getMatchFuzzyIterationMark() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyIterationMark = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyIterationMark};
		
		//	call method
		vtblCall(972, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyIterationMark sets the MatchFuzzyIterationMark option.
	public void setMatchFuzzyIterationMark(boolean paramMatchFuzzyIterationMark) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyIterationMark = (new Variant(paramMatchFuzzyIterationMark, false));
		Variant parameters[] = {parameterMatchFuzzyIterationMark};
		//	call method
		vtblCall(976, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyKanji returns the MatchFuzzyKanji option.
	public boolean getMatchFuzzyKanji() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyKanji = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyKanji};
		
		//	call method
		vtblCall(980, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyKanji sets the MatchFuzzyKanji option.
	public void setMatchFuzzyKanji(boolean paramMatchFuzzyKanji) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyKanji = (new Variant(paramMatchFuzzyKanji, false));
		Variant parameters[] = {parameterMatchFuzzyKanji};
		//	call method
		vtblCall(984, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyOldKana returns the MatchFuzzyOldKana option.
	public boolean getMatchFuzzyOldKana() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyOldKana = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyOldKana};
		
		//	call method
		vtblCall(988, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyOldKana sets the MatchFuzzyOldKana option.
	public void setMatchFuzzyOldKana(boolean paramMatchFuzzyOldKana) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyOldKana = (new Variant(paramMatchFuzzyOldKana, false));
		Variant parameters[] = {parameterMatchFuzzyOldKana};
		//	call method
		vtblCall(992, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyProlongedSoundMark returns the MatchFuzzyProlongedSoundMark option.
	public boolean getMatchFuzzyProlongedSoundMark() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyProlongedSoundMark = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyProlongedSoundMark};
		
		//	call method
		vtblCall(996, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyProlongedSoundMark sets the MatchFuzzyProlongedSoundMark option.
	public void setMatchFuzzyProlongedSoundMark(boolean paramMatchFuzzyProlongedSoundMark) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyProlongedSoundMark = (new Variant(paramMatchFuzzyProlongedSoundMark, false));
		Variant parameters[] = {parameterMatchFuzzyProlongedSoundMark};
		//	call method
		vtblCall(1000, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyDZ returns the MatchFuzzyDZ option.
	public boolean getMatchFuzzyDZ() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyDZ = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyDZ};
		
		//	call method
		vtblCall(1004, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyDZ sets the MatchFuzzyDZ option.
	public void setMatchFuzzyDZ(boolean paramMatchFuzzyDZ) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyDZ = (new Variant(paramMatchFuzzyDZ, false));
		Variant parameters[] = {parameterMatchFuzzyDZ};
		//	call method
		vtblCall(1008, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyBV returns the MatchFuzzyBV option.
	public boolean getMatchFuzzyBV() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyBV = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyBV};
		
		//	call method
		vtblCall(1012, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyBV sets the MatchFuzzyBV option.
	public void setMatchFuzzyBV(boolean paramMatchFuzzyBV) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyBV = (new Variant(paramMatchFuzzyBV, false));
		Variant parameters[] = {parameterMatchFuzzyBV};
		//	call method
		vtblCall(1016, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyTC returns the MatchFuzzyTC option.
	public boolean getMatchFuzzyTC() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyTC = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyTC};
		
		//	call method
		vtblCall(1020, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyTC sets the MatchFuzzyTC option.
	public void setMatchFuzzyTC(boolean paramMatchFuzzyTC) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyTC = (new Variant(paramMatchFuzzyTC, false));
		Variant parameters[] = {parameterMatchFuzzyTC};
		//	call method
		vtblCall(1024, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyHF returns the MatchFuzzyHF option.
	public boolean getMatchFuzzyHF() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyHF = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyHF};
		
		//	call method
		vtblCall(1028, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyHF sets the MatchFuzzyHF option.
	public void setMatchFuzzyHF(boolean paramMatchFuzzyHF) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyHF = (new Variant(paramMatchFuzzyHF, false));
		Variant parameters[] = {parameterMatchFuzzyHF};
		//	call method
		vtblCall(1032, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyZJ returns the MatchFuzzyZJ option.
	public boolean getMatchFuzzyZJ() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyZJ = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyZJ};
		
		//	call method
		vtblCall(1036, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyZJ sets the MatchFuzzyZJ option.
	public void setMatchFuzzyZJ(boolean paramMatchFuzzyZJ) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyZJ = (new Variant(paramMatchFuzzyZJ, false));
		Variant parameters[] = {parameterMatchFuzzyZJ};
		//	call method
		vtblCall(1040, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyAY returns the MatchFuzzyAY option.
	public boolean getMatchFuzzyAY() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyAY = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyAY};
		
		//	call method
		vtblCall(1044, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyAY sets the MatchFuzzyAY option.
	public void setMatchFuzzyAY(boolean paramMatchFuzzyAY) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyAY = (new Variant(paramMatchFuzzyAY, false));
		Variant parameters[] = {parameterMatchFuzzyAY};
		//	call method
		vtblCall(1048, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyKiKu returns the MatchFuzzyKiKu option.
	public boolean getMatchFuzzyKiKu() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyKiKu = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyKiKu};
		
		//	call method
		vtblCall(1052, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyKiKu sets the MatchFuzzyKiKu option.
	public void setMatchFuzzyKiKu(boolean paramMatchFuzzyKiKu) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyKiKu = (new Variant(paramMatchFuzzyKiKu, false));
		Variant parameters[] = {parameterMatchFuzzyKiKu};
		//	call method
		vtblCall(1056, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzyPunctuation returns the MatchFuzzyPunctuation option.
	public boolean getMatchFuzzyPunctuation() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzyPunctuation = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzyPunctuation};
		
		//	call method
		vtblCall(1060, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzyPunctuation sets the MatchFuzzyPunctuation option.
	public void setMatchFuzzyPunctuation(boolean paramMatchFuzzyPunctuation) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzyPunctuation = (new Variant(paramMatchFuzzyPunctuation, false));
		Variant parameters[] = {parameterMatchFuzzyPunctuation};
		//	call method
		vtblCall(1064, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMatchFuzzySpace returns the MatchFuzzySpace option.
	public boolean getMatchFuzzySpace() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterMatchFuzzySpace = (new Variant(false, true));
		Variant parameters[] = {parameterMatchFuzzySpace};
		
		//	call method
		vtblCall(1068, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setMatchFuzzySpace sets the MatchFuzzySpace option.
	public void setMatchFuzzySpace(boolean paramMatchFuzzySpace) throws ComJniException{
		//	parameters
		Variant parameterMatchFuzzySpace = (new Variant(paramMatchFuzzySpace, false));
		Variant parameters[] = {parameterMatchFuzzySpace};
		//	call method
		vtblCall(1072, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getApplyFarEastFontsToAscii returns the ApplyFarEastFontsToAscii option.
	public boolean getApplyFarEastFontsToAscii() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterApplyFarEastFontsToAscii = (new Variant(false, true));
		Variant parameters[] = {parameterApplyFarEastFontsToAscii};
		
		//	call method
		vtblCall(1076, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setApplyFarEastFontsToAscii sets the ApplyFarEastFontsToAscii option.
	public void setApplyFarEastFontsToAscii(boolean paramApplyFarEastFontsToAscii) throws ComJniException{
		//	parameters
		Variant parameterApplyFarEastFontsToAscii = (new Variant(paramApplyFarEastFontsToAscii, false));
		Variant parameters[] = {parameterApplyFarEastFontsToAscii};
		//	call method
		vtblCall(1080, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getConvertHighAnsiToFarEast returns the ConvertHighAnsiToFarEast option.
	public boolean getConvertHighAnsiToFarEast() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterConvertHighAnsiToFarEast = (new Variant(false, true));
		Variant parameters[] = {parameterConvertHighAnsiToFarEast};
		
		//	call method
		vtblCall(1084, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setConvertHighAnsiToFarEast sets the ConvertHighAnsiToFarEast option.
	public void setConvertHighAnsiToFarEast(boolean paramConvertHighAnsiToFarEast) throws ComJniException{
		//	parameters
		Variant parameterConvertHighAnsiToFarEast = (new Variant(paramConvertHighAnsiToFarEast, false));
		Variant parameters[] = {parameterConvertHighAnsiToFarEast};
		//	call method
		vtblCall(1088, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintOddPagesInAscendingOrder returns the PrintOddPagesInAscendingOrder option.
	public boolean getPrintOddPagesInAscendingOrder() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintOddPagesInAscendingOrder = (new Variant(false, true));
		Variant parameters[] = {parameterPrintOddPagesInAscendingOrder};
		
		//	call method
		vtblCall(1092, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintOddPagesInAscendingOrder sets the PrintOddPagesInAscendingOrder option.
	public void setPrintOddPagesInAscendingOrder(boolean paramPrintOddPagesInAscendingOrder) throws ComJniException{
		//	parameters
		Variant parameterPrintOddPagesInAscendingOrder = (new Variant(paramPrintOddPagesInAscendingOrder, false));
		Variant parameters[] = {parameterPrintOddPagesInAscendingOrder};
		//	call method
		vtblCall(1096, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPrintEvenPagesInAscendingOrder returns the PrintEvenPagesInAscendingOrder option.
	public boolean getPrintEvenPagesInAscendingOrder() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPrintEvenPagesInAscendingOrder = (new Variant(false, true));
		Variant parameters[] = {parameterPrintEvenPagesInAscendingOrder};
		
		//	call method
		vtblCall(1100, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPrintEvenPagesInAscendingOrder sets the PrintEvenPagesInAscendingOrder option.
	public void setPrintEvenPagesInAscendingOrder(boolean paramPrintEvenPagesInAscendingOrder) throws ComJniException{
		//	parameters
		Variant parameterPrintEvenPagesInAscendingOrder = (new Variant(paramPrintEvenPagesInAscendingOrder, false));
		Variant parameters[] = {parameterPrintEvenPagesInAscendingOrder};
		//	call method
		vtblCall(1104, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultBorderColorIndex returns the DefaultBorderColorIndex option.
	public int getDefaultBorderColorIndex() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDefaultBorderColorIndex = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDefaultBorderColorIndex};
		
		//	call method
		vtblCall(1108, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDefaultBorderColorIndex sets the DefaultBorderColorIndex option.
	public void setDefaultBorderColorIndex(int paramDefaultBorderColorIndex) throws ComJniException{
		//	parameters
		Variant parameterDefaultBorderColorIndex = (new Variant(paramDefaultBorderColorIndex, Variant.VT_I4, false));
		Variant parameters[] = {parameterDefaultBorderColorIndex};
		//	call method
		vtblCall(1112, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getEnableMisusedWordsDictionary returns the EnableMisusedWordsDictionary option.
	public boolean getEnableMisusedWordsDictionary() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterEnableMisusedWordsDictionary = (new Variant(false, true));
		Variant parameters[] = {parameterEnableMisusedWordsDictionary};
		
		//	call method
		vtblCall(1116, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setEnableMisusedWordsDictionary sets the EnableMisusedWordsDictionary option.
	public void setEnableMisusedWordsDictionary(boolean paramEnableMisusedWordsDictionary) throws ComJniException{
		//	parameters
		Variant parameterEnableMisusedWordsDictionary = (new Variant(paramEnableMisusedWordsDictionary, false));
		Variant parameters[] = {parameterEnableMisusedWordsDictionary};
		//	call method
		vtblCall(1120, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAllowCombinedAuxiliaryForms returns the AllowCombinedAuxiliaryForms option.
	public boolean getAllowCombinedAuxiliaryForms() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAllowCombinedAuxiliaryForms = (new Variant(false, true));
		Variant parameters[] = {parameterAllowCombinedAuxiliaryForms};
		
		//	call method
		vtblCall(1124, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAllowCombinedAuxiliaryForms sets the AllowCombinedAuxiliaryForms option.
	public void setAllowCombinedAuxiliaryForms(boolean paramAllowCombinedAuxiliaryForms) throws ComJniException{
		//	parameters
		Variant parameterAllowCombinedAuxiliaryForms = (new Variant(paramAllowCombinedAuxiliaryForms, false));
		Variant parameters[] = {parameterAllowCombinedAuxiliaryForms};
		//	call method
		vtblCall(1128, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getHangulHanjaFastConversion returns the HangulHanjaFastConversion option.
	public boolean getHangulHanjaFastConversion() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterHangulHanjaFastConversion = (new Variant(false, true));
		Variant parameters[] = {parameterHangulHanjaFastConversion};
		
		//	call method
		vtblCall(1132, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setHangulHanjaFastConversion sets the HangulHanjaFastConversion option.
	public void setHangulHanjaFastConversion(boolean paramHangulHanjaFastConversion) throws ComJniException{
		//	parameters
		Variant parameterHangulHanjaFastConversion = (new Variant(paramHangulHanjaFastConversion, false));
		Variant parameters[] = {parameterHangulHanjaFastConversion};
		//	call method
		vtblCall(1136, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getCheckHangulEndings returns the CheckHangulEndings option.
	public boolean getCheckHangulEndings() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterCheckHangulEndings = (new Variant(false, true));
		Variant parameters[] = {parameterCheckHangulEndings};
		
		//	call method
		vtblCall(1140, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setCheckHangulEndings sets the CheckHangulEndings option.
	public void setCheckHangulEndings(boolean paramCheckHangulEndings) throws ComJniException{
		//	parameters
		Variant parameterCheckHangulEndings = (new Variant(paramCheckHangulEndings, false));
		Variant parameters[] = {parameterCheckHangulEndings};
		//	call method
		vtblCall(1144, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getEnableHangulHanjaRecentOrdering returns the EnableHangulHanjaRecentOrdering option.
	public boolean getEnableHangulHanjaRecentOrdering() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterEnableHangulHanjaRecentOrdering = (new Variant(false, true));
		Variant parameters[] = {parameterEnableHangulHanjaRecentOrdering};
		
		//	call method
		vtblCall(1148, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setEnableHangulHanjaRecentOrdering sets the EnableHangulHanjaRecentOrdering option.
	public void setEnableHangulHanjaRecentOrdering(boolean paramEnableHangulHanjaRecentOrdering) throws ComJniException{
		//	parameters
		Variant parameterEnableHangulHanjaRecentOrdering = (new Variant(paramEnableHangulHanjaRecentOrdering, false));
		Variant parameters[] = {parameterEnableHangulHanjaRecentOrdering};
		//	call method
		vtblCall(1152, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMultipleWordConversionsMode returns the MultipleWordConversionsMode option.
	public int getMultipleWordConversionsMode() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterMultipleWordConversionsMode = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterMultipleWordConversionsMode};
		
		//	call method
		vtblCall(1156, parameters, IID);
		// Slot 1156 reads and 1160 writes. The slot after 1160 is the single 1164 shared by every
		// setWPHelpOptions overload.
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setMultipleWordConversionsMode sets the MultipleWordConversionsMode option.
	public void setMultipleWordConversionsMode(int paramMultipleWordConversionsMode) throws ComJniException{
		//	parameters
		Variant parameterMultipleWordConversionsMode = (new Variant(paramMultipleWordConversionsMode, Variant.VT_I4, false));
		Variant parameters[] = {parameterMultipleWordConversionsMode};
		//	call method
		vtblCall(1160, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	setWPHelpOptions sets options for WordPerfect help; all arguments are passed as missing.
	public void setWPHelpOptions() throws ComJniException{

		// No-argument form. All six positions go out as createNoParam values and nothing is read
		// back.
		Variant parameterConvertHighAnsi = (new Variant(Variant.createNoParam(), true));
		Variant parameterEquateHeadings = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseLineLength = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseExtCharacterSet = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseSmcFormat = (new Variant(Variant.createNoParam(), true));
		Variant parameterDocNavKeys = (new Variant(Variant.createNoParam(), true));
		// The six positions are in a fixed order that every overload repeats: ConvertHighAnsi,
		// EquateHeadings, UseLineLength, UseExtCharacterSet, UseSmcFormat, DocNavKeys. All seven
		// overloads call slot 1164.
		Variant parameters[] = {parameterConvertHighAnsi, parameterEquateHeadings, parameterUseLineLength,
		parameterUseExtCharacterSet, parameterUseSmcFormat, parameterDocNavKeys};
		//	call method
		vtblCall(1164, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			// Releases all six, including the createNoParam ones.
			parameters[k].release();
		}
	}


	//	setWPHelpOptions sets options for WordPerfect help; given arguments are passed by reference.
	public void setWPHelpOptions(Variant paramConvertHighAnsi[]) throws ComJniException{
		//	given arguments by reference, the rest as missing
		Variant paramConvertHighAnsi0 =
		((paramConvertHighAnsi == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramConvertHighAnsi[0], true)));
		// Above, a null array becomes a Variant over null NativeMemory typed VT_VARIANT, not the
		// createNoParam value used for the positions from here on. A non-null array must have at
		// least one element: only index 0 is used, and an empty array throws
		// ArrayIndexOutOfBoundsException before any call is made.
		Variant parameterEquateHeadings = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseLineLength = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseExtCharacterSet = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseSmcFormat = (new Variant(Variant.createNoParam(), true));
		Variant parameterDocNavKeys = (new Variant(Variant.createNoParam(), true));
		// Only position 0 comes from the caller; positions 1 to 5 are left out.
		Variant parameters[] = {paramConvertHighAnsi0, parameterEquateHeadings,
		parameterUseLineLength, parameterUseExtCharacterSet, parameterUseSmcFormat, parameterDocNavKeys};
		//	call method
		vtblCall(1164, parameters, IID);
		//	get values from Variants
		if (paramConvertHighAnsi != null) {
			// Written back only when the caller passed an array, and before the release loop so
			// the value is read from a Variant that has not yet been released.
			paramConvertHighAnsi[0] = parameters[0].getVariant();
		}
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			// Runs whether or not anything was written back.
			parameters[k].release();
		}
	}


	//	setWPHelpOptions sets options for WordPerfect help; given arguments are passed by reference.
	public void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[]) throws ComJniException{
		//	given arguments by reference, the rest as missing
		Variant paramConvertHighAnsi0 =
		((paramConvertHighAnsi == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramConvertHighAnsi[0], true)));
		// Same rule for EquateHeadings as for ConvertHighAnsi: null gives the NativeMemory form,
		// and a non-null array needs an element at index 0.
		Variant paramEquateHeadings0 =
		((paramEquateHeadings == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramEquateHeadings[0], true)));
		// Positions 2 to 5 go out as createNoParam values.
		Variant parameterUseLineLength = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseExtCharacterSet = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseSmcFormat = (new Variant(Variant.createNoParam(), true));
		Variant parameterDocNavKeys = (new Variant(Variant.createNoParam(), true));
		// Caller values sit at 0 and 1; the order matches the no-argument form.
		Variant parameters[] = {paramConvertHighAnsi0, paramEquateHeadings0, parameterUseLineLength,
		parameterUseExtCharacterSet, parameterUseSmcFormat, parameterDocNavKeys};
		//	call method
		vtblCall(1164, parameters, IID);
		//	get values from Variants
		if (paramConvertHighAnsi != null) {
			// parameters[0] belongs to paramConvertHighAnsi.
			paramConvertHighAnsi[0] = parameters[0].getVariant();
		}
		if (paramEquateHeadings != null) {
			// parameters[1] belongs to paramEquateHeadings.
			paramEquateHeadings[0] = parameters[1].getVariant();
		}
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			// The write-backs above all happen before this loop.
			parameters[k].release();
		}
	}


	//	setWPHelpOptions sets options for WordPerfect help; given arguments are passed by reference.
	public void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[],
	Variant paramUseLineLength[]) throws ComJniException{
		//	given arguments by reference, the rest as missing
		Variant paramConvertHighAnsi0 =
		((paramConvertHighAnsi == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramConvertHighAnsi[0], true)));
		// Same null and index-0 rule, for EquateHeadings.
		Variant paramEquateHeadings0 =
		((paramEquateHeadings == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramEquateHeadings[0], true)));
		// Same null and index-0 rule, for UseLineLength at position 2.
		Variant paramUseLineLength0 =
		((paramUseLineLength == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseLineLength[0], true)));
		// Positions 3 to 5 go out as createNoParam values.
		Variant parameterUseExtCharacterSet = (new Variant(Variant.createNoParam(), true));
		Variant parameterUseSmcFormat = (new Variant(Variant.createNoParam(), true));
		Variant parameterDocNavKeys = (new Variant(Variant.createNoParam(), true));
		Variant parameters[] = {paramConvertHighAnsi0, paramEquateHeadings0, paramUseLineLength0,
		parameterUseExtCharacterSet, parameterUseSmcFormat, parameterDocNavKeys};
		//	call method
		vtblCall(1164, parameters, IID);
		//	get values from Variants
		if (paramConvertHighAnsi != null) {
			// Each array index is fixed by position: 0, 1 and 2 in this overload.
			paramConvertHighAnsi[0] = parameters[0].getVariant();
		}
		if (paramEquateHeadings != null) {
			paramEquateHeadings[0] = parameters[1].getVariant();
		}
		if (paramUseLineLength != null) {
			// parameters[2] belongs to paramUseLineLength.
			paramUseLineLength[0] = parameters[2].getVariant();
		}
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	setWPHelpOptions sets options for WordPerfect help; given arguments are passed by reference.
	public void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[],
	Variant paramUseLineLength[], Variant paramUseExtCharacterSet[]) throws ComJniException{
		//	given arguments by reference, the rest as missing
		Variant paramConvertHighAnsi0 =
		((paramConvertHighAnsi == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramConvertHighAnsi[0], true)));
		Variant paramEquateHeadings0 =
		((paramEquateHeadings == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramEquateHeadings[0], true)));
		Variant paramUseLineLength0 =
		((paramUseLineLength == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseLineLength[0], true)));
		// Same null and index-0 rule, for UseExtCharacterSet at position 3.
		Variant paramUseExtCharacterSet0 =
		((paramUseExtCharacterSet == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseExtCharacterSet[0], true)));
		// Positions 4 and 5 go out as createNoParam values.
		Variant parameterUseSmcFormat = (new Variant(Variant.createNoParam(), true));
		Variant parameterDocNavKeys = (new Variant(Variant.createNoParam(), true));
		Variant parameters[] = {paramConvertHighAnsi0, paramEquateHeadings0, paramUseLineLength0,
		paramUseExtCharacterSet0, parameterUseSmcFormat, parameterDocNavKeys};
		//	call method
		vtblCall(1164, parameters, IID);
		//	get values from Variants
		if (paramConvertHighAnsi != null) {
			paramConvertHighAnsi[0] = parameters[0].getVariant();
		}
		if (paramEquateHeadings != null) {
			paramEquateHeadings[0] = parameters[1].getVariant();
		}
		if (paramUseLineLength != null) {
			paramUseLineLength[0] = parameters[2].getVariant();
		}
		if (paramUseExtCharacterSet != null) {
			// parameters[3] belongs to paramUseExtCharacterSet.
			paramUseExtCharacterSet[0] = parameters[3].getVariant();
		}
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	setWPHelpOptions sets options for WordPerfect help; given arguments are passed by reference.
	public void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[],
	Variant paramUseLineLength[], Variant paramUseExtCharacterSet[], Variant paramUseSmcFormat[]) throws ComJniException{
		//	given arguments by reference, the rest as missing
		Variant paramConvertHighAnsi0 =
		((paramConvertHighAnsi == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramConvertHighAnsi[0], true)));
		Variant paramEquateHeadings0 =
		((paramEquateHeadings == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramEquateHeadings[0], true)));
		Variant paramUseLineLength0 =
		((paramUseLineLength == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseLineLength[0], true)));
		Variant paramUseExtCharacterSet0 =
		((paramUseExtCharacterSet == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseExtCharacterSet[0], true)));
		// Same null and index-0 rule, for UseSmcFormat at position 4.
		Variant paramUseSmcFormat0 =
		((paramUseSmcFormat == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseSmcFormat[0], true)));
		// Only position 5, DocNavKeys, goes out as a createNoParam value.
		Variant parameterDocNavKeys = (new Variant(Variant.createNoParam(), true));
		Variant parameters[] = {paramConvertHighAnsi0, paramEquateHeadings0, paramUseLineLength0,
		paramUseExtCharacterSet0, paramUseSmcFormat0, parameterDocNavKeys};
		//	call method
		vtblCall(1164, parameters, IID);
		//	get values from Variants
		if (paramConvertHighAnsi != null) {
			paramConvertHighAnsi[0] = parameters[0].getVariant();
		}
		if (paramEquateHeadings != null) {
			paramEquateHeadings[0] = parameters[1].getVariant();
		}
		if (paramUseLineLength != null) {
			paramUseLineLength[0] = parameters[2].getVariant();
		}
		if (paramUseExtCharacterSet != null) {
			paramUseExtCharacterSet[0] = parameters[3].getVariant();
		}
		if (paramUseSmcFormat != null) {
			// parameters[4] belongs to paramUseSmcFormat.
			paramUseSmcFormat[0] = parameters[4].getVariant();
		}
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	setWPHelpOptions sets options for WordPerfect help; given arguments are passed by reference.
	public void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[],
	Variant paramUseLineLength[], Variant paramUseExtCharacterSet[], Variant paramUseSmcFormat[],
	Variant paramDocNavKeys[]) throws ComJniException{
		//	given arguments by reference
		Variant paramConvertHighAnsi0 =
		((paramConvertHighAnsi == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramConvertHighAnsi[0], true)));
		Variant paramEquateHeadings0 =
		((paramEquateHeadings == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramEquateHeadings[0], true)));
		Variant paramUseLineLength0 =
		((paramUseLineLength == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseLineLength[0], true)));
		Variant paramUseExtCharacterSet0 =
		((paramUseExtCharacterSet == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseExtCharacterSet[0], true)));
		Variant paramUseSmcFormat0 =
		((paramUseSmcFormat == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramUseSmcFormat[0], true)));
		// Same null and index-0 rule, for DocNavKeys at position 5.
		Variant paramDocNavKeys0 =
		((paramDocNavKeys == null) ?
		(new Variant((NativeMemory) null, Variant.VT_VARIANT)) :
		(new Variant(paramDocNavKeys[0], true)));
		// All six positions come from caller arrays or the null NativeMemory form; none uses
		// createNoParam.
		Variant parameters[] = {paramConvertHighAnsi0, paramEquateHeadings0, paramUseLineLength0,
		paramUseExtCharacterSet0, paramUseSmcFormat0, paramDocNavKeys0};
		//	call method
		vtblCall(1164, parameters, IID);
		//	get values from Variants
		if (paramConvertHighAnsi != null) {
			paramConvertHighAnsi[0] = parameters[0].getVariant();
		}
		if (paramEquateHeadings != null) {
			paramEquateHeadings[0] = parameters[1].getVariant();
		}
		if (paramUseLineLength != null) {
			paramUseLineLength[0] = parameters[2].getVariant();
		}
		if (paramUseExtCharacterSet != null) {
			paramUseExtCharacterSet[0] = parameters[3].getVariant();
		}
		if (paramUseSmcFormat != null) {
			paramUseSmcFormat[0] = parameters[4].getVariant();
		}
		if (paramDocNavKeys != null) {
			// parameters[5] belongs to paramDocNavKeys, the last position.
			paramDocNavKeys[0] = parameters[5].getVariant();
		}
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			// The write-backs into all six caller arrays are finished before any Variant is
			// released.
			parameters[k].release();
		}
	}


	//	getDefaultBorderColor returns the DefaultBorderColor option.
	public int getDefaultBorderColor() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDefaultBorderColor = (new Variant(0, Variant.VT_I4, true));
		// Slot 1168 follows 1164, the one slot all setWPHelpOptions overloads share, so this pair
		// is at 1168 and 1172.
		Variant parameters[] = {parameterDefaultBorderColor};
		
		//	call method
		vtblCall(1168, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDefaultBorderColor sets the DefaultBorderColor option.
	public void setDefaultBorderColor(int paramDefaultBorderColor) throws ComJniException{
		//	parameters
		Variant parameterDefaultBorderColor = (new Variant(paramDefaultBorderColor, Variant.VT_I4, false));
		Variant parameters[] = {parameterDefaultBorderColor};
		//	call method
		vtblCall(1172, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAllowPixelUnits returns the AllowPixelUnits option.
	public boolean getAllowPixelUnits() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAllowPixelUnits = (new Variant(false, true));
		Variant parameters[] = {parameterAllowPixelUnits};
		
		//	call method
		vtblCall(1176, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAllowPixelUnits sets the AllowPixelUnits option.
	public void setAllowPixelUnits(boolean paramAllowPixelUnits) throws ComJniException{
		//	parameters
		Variant parameterAllowPixelUnits = (new Variant(paramAllowPixelUnits, false));
		Variant parameters[] = {parameterAllowPixelUnits};
		//	call method
		vtblCall(1180, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getUseCharacterUnit returns the UseCharacterUnit option.
	public boolean getUseCharacterUnit() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterUseCharacterUnit = (new Variant(false, true));
		Variant parameters[] = {parameterUseCharacterUnit};
		
		//	call method
		vtblCall(1184, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setUseCharacterUnit sets the UseCharacterUnit option.
	public void setUseCharacterUnit(boolean paramUseCharacterUnit) throws ComJniException{
		//	parameters
		Variant parameterUseCharacterUnit = (new Variant(paramUseCharacterUnit, false));
		Variant parameters[] = {parameterUseCharacterUnit};
		//	call method
		vtblCall(1188, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAllowCompoundNounProcessing returns the AllowCompoundNounProcessing option.
	public boolean getAllowCompoundNounProcessing() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAllowCompoundNounProcessing = (new Variant(false, true));
		Variant parameters[] = {parameterAllowCompoundNounProcessing};
		
		//	call method
		vtblCall(1192, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAllowCompoundNounProcessing sets the AllowCompoundNounProcessing option.
	public void setAllowCompoundNounProcessing(boolean paramAllowCompoundNounProcessing) throws ComJniException{
		//	parameters
		Variant parameterAllowCompoundNounProcessing = (new Variant(paramAllowCompoundNounProcessing, false));
		Variant parameters[] = {parameterAllowCompoundNounProcessing};
		//	call method
		vtblCall(1196, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoKeyboardSwitching returns the AutoKeyboardSwitching option.
	public boolean getAutoKeyboardSwitching() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoKeyboardSwitching = (new Variant(false, true));
		Variant parameters[] = {parameterAutoKeyboardSwitching};
		
		//	call method
		vtblCall(1200, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoKeyboardSwitching sets the AutoKeyboardSwitching option.
	public void setAutoKeyboardSwitching(boolean paramAutoKeyboardSwitching) throws ComJniException{
		//	parameters
		Variant parameterAutoKeyboardSwitching = (new Variant(paramAutoKeyboardSwitching, false));
		Variant parameters[] = {parameterAutoKeyboardSwitching};
		//	call method
		vtblCall(1204, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDocumentViewDirection returns the DocumentViewDirection option.
	public int getDocumentViewDirection() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDocumentViewDirection = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDocumentViewDirection};
		
		//	call method
		vtblCall(1208, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDocumentViewDirection sets the DocumentViewDirection option.
	public void setDocumentViewDirection(int paramDocumentViewDirection) throws ComJniException{
		//	parameters
		Variant parameterDocumentViewDirection = (new Variant(paramDocumentViewDirection, Variant.VT_I4, false));
		Variant parameters[] = {parameterDocumentViewDirection};
		//	call method
		vtblCall(1212, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getArabicNumeral returns the ArabicNumeral option.
	public int getArabicNumeral() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterArabicNumeral = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterArabicNumeral};
		
		//	call method
		vtblCall(1216, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setArabicNumeral sets the ArabicNumeral option.
	public void setArabicNumeral(int paramArabicNumeral) throws ComJniException{
		//	parameters
		Variant parameterArabicNumeral = (new Variant(paramArabicNumeral, Variant.VT_I4, false));
		Variant parameters[] = {parameterArabicNumeral};
		//	call method
		vtblCall(1220, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getMonthNames returns the MonthNames option.
	public int getMonthNames() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterMonthNames = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterMonthNames};
		
		//	call method
		vtblCall(1224, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setMonthNames sets the MonthNames option.
	public void setMonthNames(int paramMonthNames) throws ComJniException{
		//	parameters
		Variant parameterMonthNames = (new Variant(paramMonthNames, Variant.VT_I4, false));
		Variant parameters[] = {parameterMonthNames};
		//	call method
		vtblCall(1228, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getCursorMovement returns the CursorMovement option.
	public int getCursorMovement() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterCursorMovement = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterCursorMovement};
		
		//	call method
		vtblCall(1232, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setCursorMovement sets the CursorMovement option.
	public void setCursorMovement(int paramCursorMovement) throws ComJniException{
		//	parameters
		Variant parameterCursorMovement = (new Variant(paramCursorMovement, Variant.VT_I4, false));
		Variant parameters[] = {parameterCursorMovement};
		//	call method
		vtblCall(1236, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getVisualSelection returns the VisualSelection option.
	public int getVisualSelection() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterVisualSelection = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterVisualSelection};
		
		//	call method
		vtblCall(1240, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setVisualSelection sets the VisualSelection option.
	public void setVisualSelection(int paramVisualSelection) throws ComJniException{
		//	parameters
		Variant parameterVisualSelection = (new Variant(paramVisualSelection, Variant.VT_I4, false));
		Variant parameters[] = {parameterVisualSelection};
		//	call method
		vtblCall(1244, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getShowDiacritics returns the ShowDiacritics option.
	public boolean getShowDiacritics() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterShowDiacritics = (new Variant(false, true));
		Variant parameters[] = {parameterShowDiacritics};
		
		//	call method
		vtblCall(1248, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setShowDiacritics sets the ShowDiacritics option.
	public void setShowDiacritics(boolean paramShowDiacritics) throws ComJniException{
		//	parameters
		Variant parameterShowDiacritics = (new Variant(paramShowDiacritics, false));
		Variant parameters[] = {parameterShowDiacritics};
		//	call method
		vtblCall(1252, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getShowControlCharacters returns the ShowControlCharacters option.
	public boolean getShowControlCharacters() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterShowControlCharacters = (new Variant(false, true));
		Variant parameters[] = {parameterShowControlCharacters};
		
		//	call method
		vtblCall(1256, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setShowControlCharacters sets the ShowControlCharacters option.
	public void setShowControlCharacters(boolean paramShowControlCharacters) throws ComJniException{
		//	parameters
		Variant parameterShowControlCharacters = (new Variant(paramShowControlCharacters, false));
		Variant parameters[] = {parameterShowControlCharacters};
		//	call method
		vtblCall(1260, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAddControlCharacters returns the AddControlCharacters option.
	public boolean getAddControlCharacters() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAddControlCharacters = (new Variant(false, true));
		Variant parameters[] = {parameterAddControlCharacters};
		
		//	call method
		vtblCall(1264, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAddControlCharacters sets the AddControlCharacters option.
	public void setAddControlCharacters(boolean paramAddControlCharacters) throws ComJniException{
		//	parameters
		Variant parameterAddControlCharacters = (new Variant(paramAddControlCharacters, false));
		Variant parameters[] = {parameterAddControlCharacters};
		//	call method
		vtblCall(1268, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAddBiDirectionalMarksWhenSavingTextFile returns the AddBiDirectionalMarksWhenSavingTextFile option.
	public boolean getAddBiDirectionalMarksWhenSavingTextFile() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAddBiDirectionalMarksWhenSavingTextFile = (new Variant(false, true));
		Variant parameters[] = {parameterAddBiDirectionalMarksWhenSavingTextFile};
		
		//	call method
		vtblCall(1272, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAddBiDirectionalMarksWhenSavingTextFile sets the AddBiDirectionalMarksWhenSavingTextFile option.
	public void setAddBiDirectionalMarksWhenSavingTextFile(boolean paramAddBiDirectionalMarksWhenSavingTextFile) throws ComJniException{
		//	parameters
		Variant parameterAddBiDirectionalMarksWhenSavingTextFile = (new Variant(paramAddBiDirectionalMarksWhenSavingTextFile, false));
		Variant parameters[] = {parameterAddBiDirectionalMarksWhenSavingTextFile};
		//	call method
		vtblCall(1276, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getStrictInitialAlefHamza returns the StrictInitialAlefHamza option.
	public boolean getStrictInitialAlefHamza() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterStrictInitialAlefHamza = (new Variant(false, true));
		Variant parameters[] = {parameterStrictInitialAlefHamza};
		
		//	call method
		vtblCall(1280, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setStrictInitialAlefHamza sets the StrictInitialAlefHamza option.
	public void setStrictInitialAlefHamza(boolean paramStrictInitialAlefHamza) throws ComJniException{
		//	parameters
		Variant parameterStrictInitialAlefHamza = (new Variant(paramStrictInitialAlefHamza, false));
		Variant parameters[] = {parameterStrictInitialAlefHamza};
		//	call method
		vtblCall(1284, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getStrictFinalYaa returns the StrictFinalYaa option.
	public boolean getStrictFinalYaa() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterStrictFinalYaa = (new Variant(false, true));
		Variant parameters[] = {parameterStrictFinalYaa};
		
		//	call method
		vtblCall(1288, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setStrictFinalYaa sets the StrictFinalYaa option.
	public void setStrictFinalYaa(boolean paramStrictFinalYaa) throws ComJniException{
		//	parameters
		Variant parameterStrictFinalYaa = (new Variant(paramStrictFinalYaa, false));
		Variant parameters[] = {parameterStrictFinalYaa};
		//	call method
		vtblCall(1292, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getHebrewMode returns the HebrewMode option.
	public int getHebrewMode() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterHebrewMode = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterHebrewMode};
		
		//	call method
		vtblCall(1296, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setHebrewMode sets the HebrewMode option.
	public void setHebrewMode(int paramHebrewMode) throws ComJniException{
		//	parameters
		Variant parameterHebrewMode = (new Variant(paramHebrewMode, Variant.VT_I4, false));
		Variant parameters[] = {parameterHebrewMode};
		//	call method
		vtblCall(1300, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getArabicMode returns the ArabicMode option.
	public int getArabicMode() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterArabicMode = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterArabicMode};
		
		//	call method
		vtblCall(1304, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setArabicMode sets the ArabicMode option.
	public void setArabicMode(int paramArabicMode) throws ComJniException{
		//	parameters
		Variant parameterArabicMode = (new Variant(paramArabicMode, Variant.VT_I4, false));
		Variant parameters[] = {parameterArabicMode};
		//	call method
		vtblCall(1308, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAllowClickAndTypeMouse returns the AllowClickAndTypeMouse option.
	public boolean getAllowClickAndTypeMouse() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAllowClickAndTypeMouse = (new Variant(false, true));
		Variant parameters[] = {parameterAllowClickAndTypeMouse};
		
		//	call method
		vtblCall(1312, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAllowClickAndTypeMouse sets the AllowClickAndTypeMouse option.
	public void setAllowClickAndTypeMouse(boolean paramAllowClickAndTypeMouse) throws ComJniException{
		//	parameters
		Variant parameterAllowClickAndTypeMouse = (new Variant(paramAllowClickAndTypeMouse, false));
		Variant parameters[] = {parameterAllowClickAndTypeMouse};
		//	call method
		vtblCall(1316, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getUseGermanSpellingReform returns the UseGermanSpellingReform option.
	public boolean getUseGermanSpellingReform() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterUseGermanSpellingReform = (new Variant(false, true));
		Variant parameters[] = {parameterUseGermanSpellingReform};
		
		//	call method
		vtblCall(1320, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setUseGermanSpellingReform sets the UseGermanSpellingReform option.
	public void setUseGermanSpellingReform(boolean paramUseGermanSpellingReform) throws ComJniException{
		//	parameters
		Variant parameterUseGermanSpellingReform = (new Variant(paramUseGermanSpellingReform, false));
		Variant parameters[] = {parameterUseGermanSpellingReform};
		//	call method
		vtblCall(1324, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getInterpretHighAnsi returns the InterpretHighAnsi option.
	public int getInterpretHighAnsi() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterInterpretHighAnsi = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterInterpretHighAnsi};
		
		//	call method
		vtblCall(1328, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setInterpretHighAnsi sets the InterpretHighAnsi option.
	public void setInterpretHighAnsi(int paramInterpretHighAnsi) throws ComJniException{
		//	parameters
		Variant parameterInterpretHighAnsi = (new Variant(paramInterpretHighAnsi, Variant.VT_I4, false));
		Variant parameters[] = {parameterInterpretHighAnsi};
		//	call method
		vtblCall(1332, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAddHebDoubleQuote returns the AddHebDoubleQuote option.
	public boolean getAddHebDoubleQuote() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAddHebDoubleQuote = (new Variant(false, true));
		Variant parameters[] = {parameterAddHebDoubleQuote};
		
		//	call method
		vtblCall(1336, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAddHebDoubleQuote sets the AddHebDoubleQuote option.
	public void setAddHebDoubleQuote(boolean paramAddHebDoubleQuote) throws ComJniException{
		//	parameters
		Variant parameterAddHebDoubleQuote = (new Variant(paramAddHebDoubleQuote, false));
		Variant parameters[] = {parameterAddHebDoubleQuote};
		//	call method
		vtblCall(1340, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getUseDiffDiacColor returns the UseDiffDiacColor option.
	public boolean getUseDiffDiacColor() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterUseDiffDiacColor = (new Variant(false, true));
		Variant parameters[] = {parameterUseDiffDiacColor};
		
		//	call method
		vtblCall(1344, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setUseDiffDiacColor sets the UseDiffDiacColor option.
	public void setUseDiffDiacColor(boolean paramUseDiffDiacColor) throws ComJniException{
		//	parameters
		Variant parameterUseDiffDiacColor = (new Variant(paramUseDiffDiacColor, false));
		Variant parameters[] = {parameterUseDiffDiacColor};
		//	call method
		vtblCall(1348, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDiacriticColorVal returns the DiacriticColorVal option.
	public int getDiacriticColorVal() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDiacriticColorVal = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDiacriticColorVal};
		
		//	call method
		vtblCall(1352, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDiacriticColorVal sets the DiacriticColorVal option.
	public void setDiacriticColorVal(int paramDiacriticColorVal) throws ComJniException{
		//	parameters
		Variant parameterDiacriticColorVal = (new Variant(paramDiacriticColorVal, Variant.VT_I4, false));
		Variant parameters[] = {parameterDiacriticColorVal};
		//	call method
		vtblCall(1356, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getOptimizeForWord97byDefault returns the OptimizeForWord97byDefault option.
	public boolean getOptimizeForWord97byDefault() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterOptimizeForWord97byDefault = (new Variant(false, true));
		Variant parameters[] = {parameterOptimizeForWord97byDefault};
		
		//	call method
		vtblCall(1360, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setOptimizeForWord97byDefault sets the OptimizeForWord97byDefault option.
	public void setOptimizeForWord97byDefault(boolean paramOptimizeForWord97byDefault) throws ComJniException{
		//	parameters
		Variant parameterOptimizeForWord97byDefault = (new Variant(paramOptimizeForWord97byDefault, false));
		Variant parameters[] = {parameterOptimizeForWord97byDefault};
		//	call method
		vtblCall(1364, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getLocalNetworkFile returns the LocalNetworkFile option.
	public boolean getLocalNetworkFile() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterLocalNetworkFile = (new Variant(false, true));
		Variant parameters[] = {parameterLocalNetworkFile};
		
		//	call method
		vtblCall(1368, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setLocalNetworkFile sets the LocalNetworkFile option.
	public void setLocalNetworkFile(boolean paramLocalNetworkFile) throws ComJniException{
		//	parameters
		Variant parameterLocalNetworkFile = (new Variant(paramLocalNetworkFile, false));
		Variant parameters[] = {parameterLocalNetworkFile};
		//	call method
		vtblCall(1372, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getTypeNReplace returns the TypeNReplace option.
	public boolean getTypeNReplace() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterTypeNReplace = (new Variant(false, true));
		Variant parameters[] = {parameterTypeNReplace};
		
		//	call method
		vtblCall(1376, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setTypeNReplace sets the TypeNReplace option.
	public void setTypeNReplace(boolean paramTypeNReplace) throws ComJniException{
		//	parameters
		Variant parameterTypeNReplace = (new Variant(paramTypeNReplace, false));
		Variant parameters[] = {parameterTypeNReplace};
		//	call method
		vtblCall(1380, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSequenceCheck returns the SequenceCheck option.
	public boolean getSequenceCheck() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSequenceCheck = (new Variant(false, true));
		Variant parameters[] = {parameterSequenceCheck};
		
		//	call method
		vtblCall(1384, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSequenceCheck sets the SequenceCheck option.
	public void setSequenceCheck(boolean paramSequenceCheck) throws ComJniException{
		//	parameters
		Variant parameterSequenceCheck = (new Variant(paramSequenceCheck, false));
		Variant parameters[] = {parameterSequenceCheck};
		//	call method
		vtblCall(1388, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getBackgroundOpen returns the BackgroundOpen option.
	public boolean getBackgroundOpen() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterBackgroundOpen = (new Variant(false, true));
		Variant parameters[] = {parameterBackgroundOpen};
		
		//	call method
		vtblCall(1392, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setBackgroundOpen sets the BackgroundOpen option.
	public void setBackgroundOpen(boolean paramBackgroundOpen) throws ComJniException{
		//	parameters
		Variant parameterBackgroundOpen = (new Variant(paramBackgroundOpen, false));
		Variant parameters[] = {parameterBackgroundOpen};
		//	call method
		vtblCall(1396, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDisableFeaturesbyDefault returns the DisableFeaturesbyDefault option.
	public boolean getDisableFeaturesbyDefault() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterDisableFeaturesbyDefault = (new Variant(false, true));
		Variant parameters[] = {parameterDisableFeaturesbyDefault};
		
		//	call method
		vtblCall(1400, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setDisableFeaturesbyDefault sets the DisableFeaturesbyDefault option.
	public void setDisableFeaturesbyDefault(boolean paramDisableFeaturesbyDefault) throws ComJniException{
		//	parameters
		Variant parameterDisableFeaturesbyDefault = (new Variant(paramDisableFeaturesbyDefault, false));
		Variant parameters[] = {parameterDisableFeaturesbyDefault};
		//	call method
		vtblCall(1404, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPasteAdjustWordSpacing returns the PasteAdjustWordSpacing option.
	public boolean getPasteAdjustWordSpacing() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPasteAdjustWordSpacing = (new Variant(false, true));
		Variant parameters[] = {parameterPasteAdjustWordSpacing};
		
		//	call method
		vtblCall(1408, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPasteAdjustWordSpacing sets the PasteAdjustWordSpacing option.
	public void setPasteAdjustWordSpacing(boolean paramPasteAdjustWordSpacing) throws ComJniException{
		//	parameters
		Variant parameterPasteAdjustWordSpacing = (new Variant(paramPasteAdjustWordSpacing, false));
		Variant parameters[] = {parameterPasteAdjustWordSpacing};
		//	call method
		vtblCall(1412, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPasteAdjustParagraphSpacing returns the PasteAdjustParagraphSpacing option.
	public boolean getPasteAdjustParagraphSpacing() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPasteAdjustParagraphSpacing = (new Variant(false, true));
		Variant parameters[] = {parameterPasteAdjustParagraphSpacing};
		
		//	call method
		vtblCall(1416, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPasteAdjustParagraphSpacing sets the PasteAdjustParagraphSpacing option.
	public void setPasteAdjustParagraphSpacing(boolean paramPasteAdjustParagraphSpacing) throws ComJniException{
		//	parameters
		Variant parameterPasteAdjustParagraphSpacing = (new Variant(paramPasteAdjustParagraphSpacing, false));
		Variant parameters[] = {parameterPasteAdjustParagraphSpacing};
		//	call method
		vtblCall(1420, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPasteAdjustTableFormatting returns the PasteAdjustTableFormatting option.
	public boolean getPasteAdjustTableFormatting() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPasteAdjustTableFormatting = (new Variant(false, true));
		Variant parameters[] = {parameterPasteAdjustTableFormatting};
		
		//	call method
		vtblCall(1424, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPasteAdjustTableFormatting sets the PasteAdjustTableFormatting option.
	public void setPasteAdjustTableFormatting(boolean paramPasteAdjustTableFormatting) throws ComJniException{
		//	parameters
		Variant parameterPasteAdjustTableFormatting = (new Variant(paramPasteAdjustTableFormatting, false));
		Variant parameters[] = {parameterPasteAdjustTableFormatting};
		//	call method
		vtblCall(1428, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPasteSmartStyleBehavior returns the PasteSmartStyleBehavior option.
	public boolean getPasteSmartStyleBehavior() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPasteSmartStyleBehavior = (new Variant(false, true));
		Variant parameters[] = {parameterPasteSmartStyleBehavior};
		
		//	call method
		vtblCall(1432, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPasteSmartStyleBehavior sets the PasteSmartStyleBehavior option.
	public void setPasteSmartStyleBehavior(boolean paramPasteSmartStyleBehavior) throws ComJniException{
		//	parameters
		Variant parameterPasteSmartStyleBehavior = (new Variant(paramPasteSmartStyleBehavior, false));
		Variant parameters[] = {parameterPasteSmartStyleBehavior};
		//	call method
		vtblCall(1436, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPasteMergeFromPPT returns the PasteMergeFromPPT option.
	public boolean getPasteMergeFromPPT() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPasteMergeFromPPT = (new Variant(false, true));
		Variant parameters[] = {parameterPasteMergeFromPPT};
		
		//	call method
		vtblCall(1440, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPasteMergeFromPPT sets the PasteMergeFromPPT option.
	public void setPasteMergeFromPPT(boolean paramPasteMergeFromPPT) throws ComJniException{
		//	parameters
		Variant parameterPasteMergeFromPPT = (new Variant(paramPasteMergeFromPPT, false));
		Variant parameters[] = {parameterPasteMergeFromPPT};
		//	call method
		vtblCall(1444, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPasteMergeFromXL returns the PasteMergeFromXL option.
	public boolean getPasteMergeFromXL() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPasteMergeFromXL = (new Variant(false, true));
		Variant parameters[] = {parameterPasteMergeFromXL};
		
		//	call method
		vtblCall(1448, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPasteMergeFromXL sets the PasteMergeFromXL option.
	public void setPasteMergeFromXL(boolean paramPasteMergeFromXL) throws ComJniException{
		//	parameters
		Variant parameterPasteMergeFromXL = (new Variant(paramPasteMergeFromXL, false));
		Variant parameters[] = {parameterPasteMergeFromXL};
		//	call method
		vtblCall(1452, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getCtrlClickHyperlinkToOpen returns the CtrlClickHyperlinkToOpen option.
	public boolean getCtrlClickHyperlinkToOpen() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterCtrlClickHyperlinkToOpen = (new Variant(false, true));
		Variant parameters[] = {parameterCtrlClickHyperlinkToOpen};
		
		//	call method
		vtblCall(1456, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setCtrlClickHyperlinkToOpen sets the CtrlClickHyperlinkToOpen option.
	public void setCtrlClickHyperlinkToOpen(boolean paramCtrlClickHyperlinkToOpen) throws ComJniException{
		//	parameters
		Variant parameterCtrlClickHyperlinkToOpen = (new Variant(paramCtrlClickHyperlinkToOpen, false));
		Variant parameters[] = {parameterCtrlClickHyperlinkToOpen};
		//	call method
		vtblCall(1460, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPictureWrapType returns the PictureWrapType option.
	public int getPictureWrapType() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterPictureWrapType = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterPictureWrapType};
		
		//	call method
		vtblCall(1464, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setPictureWrapType sets the PictureWrapType option.
	public void setPictureWrapType(int paramPictureWrapType) throws ComJniException{
		//	parameters
		Variant parameterPictureWrapType = (new Variant(paramPictureWrapType, Variant.VT_I4, false));
		Variant parameters[] = {parameterPictureWrapType};
		//	call method
		vtblCall(1468, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDisableFeaturesIntroducedAfterbyDefault returns the DisableFeaturesIntroducedAfterbyDefault option.
	public int getDisableFeaturesIntroducedAfterbyDefault() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDisableFeaturesIntroducedAfterbyDefault = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDisableFeaturesIntroducedAfterbyDefault};
		
		//	call method
		vtblCall(1472, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDisableFeaturesIntroducedAfterbyDefault sets the DisableFeaturesIntroducedAfterbyDefault option.
	public void setDisableFeaturesIntroducedAfterbyDefault(int paramDisableFeaturesIntroducedAfterbyDefault) throws ComJniException{
		//	parameters
		Variant parameterDisableFeaturesIntroducedAfterbyDefault = (new Variant(paramDisableFeaturesIntroducedAfterbyDefault, Variant.VT_I4, false));
		Variant parameters[] = {parameterDisableFeaturesIntroducedAfterbyDefault};
		//	call method
		vtblCall(1476, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPasteSmartCutPaste returns the PasteSmartCutPaste option.
	public boolean getPasteSmartCutPaste() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPasteSmartCutPaste = (new Variant(false, true));
		Variant parameters[] = {parameterPasteSmartCutPaste};
		
		//	call method
		vtblCall(1480, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPasteSmartCutPaste sets the PasteSmartCutPaste option.
	public void setPasteSmartCutPaste(boolean paramPasteSmartCutPaste) throws ComJniException{
		//	parameters
		Variant parameterPasteSmartCutPaste = (new Variant(paramPasteSmartCutPaste, false));
		Variant parameters[] = {parameterPasteSmartCutPaste};
		//	call method
		vtblCall(1484, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDisplayPasteOptions returns the DisplayPasteOptions option.
	public boolean getDisplayPasteOptions() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterDisplayPasteOptions = (new Variant(false, true));
		Variant parameters[] = {parameterDisplayPasteOptions};
		
		//	call method
		vtblCall(1488, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setDisplayPasteOptions sets the DisplayPasteOptions option.
	public void setDisplayPasteOptions(boolean paramDisplayPasteOptions) throws ComJniException{
		//	parameters
		Variant parameterDisplayPasteOptions = (new Variant(paramDisplayPasteOptions, false));
		Variant parameters[] = {parameterDisplayPasteOptions};
		//	call method
		vtblCall(1492, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPromptUpdateStyle returns the PromptUpdateStyle option.
	public boolean getPromptUpdateStyle() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPromptUpdateStyle = (new Variant(false, true));
		Variant parameters[] = {parameterPromptUpdateStyle};
		
		//	call method
		vtblCall(1496, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPromptUpdateStyle sets the PromptUpdateStyle option.
	public void setPromptUpdateStyle(boolean paramPromptUpdateStyle) throws ComJniException{
		//	parameters
		Variant parameterPromptUpdateStyle = (new Variant(paramPromptUpdateStyle, false));
		Variant parameters[] = {parameterPromptUpdateStyle};
		//	call method
		vtblCall(1500, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultEPostageApp returns the DefaultEPostageApp option.
	public String getDefaultEPostageApp() throws ComJniException{
		String rgbstrRet = null;
		//	parameters
		Variant parameterDefaultEPostageApp = (new Variant(rgbstrRet, Variant.VT_BSTR, true));
		Variant parameters[] = {parameterDefaultEPostageApp};
		
		//	call method
		vtblCall(1504, parameters, IID);
		rgbstrRet = parameters[0].getString();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return rgbstrRet;
	}


	//	setDefaultEPostageApp sets the DefaultEPostageApp option.
	public void setDefaultEPostageApp(String paramDefaultEPostageApp) throws ComJniException{
		//	parameters
		Variant parameterDefaultEPostageApp = (new Variant(paramDefaultEPostageApp, Variant.VT_BSTR, false));
		Variant parameters[] = {parameterDefaultEPostageApp};
		//	call method
		vtblCall(1508, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDefaultTextEncoding returns the DefaultTextEncoding option.
	public int getDefaultTextEncoding() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterDefaultTextEncoding = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterDefaultTextEncoding};
		
		//	call method
		vtblCall(1512, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setDefaultTextEncoding sets the DefaultTextEncoding option.
	public void setDefaultTextEncoding(int paramDefaultTextEncoding) throws ComJniException{
		//	parameters
		Variant parameterDefaultTextEncoding = (new Variant(paramDefaultTextEncoding, Variant.VT_I4, false));
		Variant parameters[] = {parameterDefaultTextEncoding};
		//	call method
		vtblCall(1516, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getLabelSmartTags returns the LabelSmartTags option.
	public boolean getLabelSmartTags() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterLabelSmartTags = (new Variant(false, true));
		Variant parameters[] = {parameterLabelSmartTags};
		
		//	call method
		vtblCall(1520, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setLabelSmartTags sets the LabelSmartTags option.
	public void setLabelSmartTags(boolean paramLabelSmartTags) throws ComJniException{
		//	parameters
		Variant parameterLabelSmartTags = (new Variant(paramLabelSmartTags, false));
		Variant parameters[] = {parameterLabelSmartTags};
		//	call method
		vtblCall(1524, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getDisplaySmartTagButtons returns the DisplaySmartTagButtons option.
	public boolean getDisplaySmartTagButtons() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterDisplaySmartTagButtons = (new Variant(false, true));
		Variant parameters[] = {parameterDisplaySmartTagButtons};
		
		//	call method
		vtblCall(1528, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setDisplaySmartTagButtons sets the DisplaySmartTagButtons option.
	public void setDisplaySmartTagButtons(boolean paramDisplaySmartTagButtons) throws ComJniException{
		//	parameters
		Variant parameterDisplaySmartTagButtons = (new Variant(paramDisplaySmartTagButtons, false));
		Variant parameters[] = {parameterDisplaySmartTagButtons};
		//	call method
		vtblCall(1532, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getWarnBeforeSavingPrintingSendingMarkup returns the WarnBeforeSavingPrintingSendingMarkup option.
	public boolean getWarnBeforeSavingPrintingSendingMarkup() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterWarnBeforeSavingPrintingSendingMarkup = (new Variant(false, true));
		Variant parameters[] = {parameterWarnBeforeSavingPrintingSendingMarkup};
		
		//	call method
		vtblCall(1536, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setWarnBeforeSavingPrintingSendingMarkup sets the WarnBeforeSavingPrintingSendingMarkup option.
	public void setWarnBeforeSavingPrintingSendingMarkup(boolean paramWarnBeforeSavingPrintingSendingMarkup) throws ComJniException{
		//	parameters
		Variant parameterWarnBeforeSavingPrintingSendingMarkup = (new Variant(paramWarnBeforeSavingPrintingSendingMarkup, false));
		Variant parameters[] = {parameterWarnBeforeSavingPrintingSendingMarkup};
		//	call method
		vtblCall(1540, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getStoreRSIDOnSave returns the StoreRSIDOnSave option.
	public boolean getStoreRSIDOnSave() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterStoreRSIDOnSave = (new Variant(false, true));
		Variant parameters[] = {parameterStoreRSIDOnSave};
		
		//	call method
		vtblCall(1544, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setStoreRSIDOnSave sets the StoreRSIDOnSave option.
	public void setStoreRSIDOnSave(boolean paramStoreRSIDOnSave) throws ComJniException{
		//	parameters
		Variant parameterStoreRSIDOnSave = (new Variant(paramStoreRSIDOnSave, false));
		Variant parameters[] = {parameterStoreRSIDOnSave};
		//	call method
		vtblCall(1548, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getShowFormatError returns the ShowFormatError option.
	public boolean getShowFormatError() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterShowFormatError = (new Variant(false, true));
		Variant parameters[] = {parameterShowFormatError};
		
		//	call method
		vtblCall(1552, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setShowFormatError sets the ShowFormatError option.
	public void setShowFormatError(boolean paramShowFormatError) throws ComJniException{
		//	parameters
		Variant parameterShowFormatError = (new Variant(paramShowFormatError, false));
		Variant parameters[] = {parameterShowFormatError};
		//	call method
		vtblCall(1556, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getFormatScanning returns the FormatScanning option.
	public boolean getFormatScanning() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterFormatScanning = (new Variant(false, true));
		Variant parameters[] = {parameterFormatScanning};
		
		//	call method
		vtblCall(1560, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setFormatScanning sets the FormatScanning option.
	public void setFormatScanning(boolean paramFormatScanning) throws ComJniException{
		//	parameters
		Variant parameterFormatScanning = (new Variant(paramFormatScanning, false));
		Variant parameters[] = {parameterFormatScanning};
		//	call method
		vtblCall(1564, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getPasteMergeLists returns the PasteMergeLists option.
	public boolean getPasteMergeLists() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterPasteMergeLists = (new Variant(false, true));
		Variant parameters[] = {parameterPasteMergeLists};
		
		//	call method
		vtblCall(1568, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setPasteMergeLists sets the PasteMergeLists option.
	public void setPasteMergeLists(boolean paramPasteMergeLists) throws ComJniException{
		//	parameters
		Variant parameterPasteMergeLists = (new Variant(paramPasteMergeLists, false));
		Variant parameters[] = {parameterPasteMergeLists};
		//	call method
		vtblCall(1572, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getAutoCreateNewDrawings returns the AutoCreateNewDrawings option.
	public boolean getAutoCreateNewDrawings() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterAutoCreateNewDrawings = (new Variant(false, true));
		Variant parameters[] = {parameterAutoCreateNewDrawings};
		
		//	call method
		vtblCall(1576, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setAutoCreateNewDrawings sets the AutoCreateNewDrawings option.
	public void setAutoCreateNewDrawings(boolean paramAutoCreateNewDrawings) throws ComJniException{
		//	parameters
		Variant parameterAutoCreateNewDrawings = (new Variant(paramAutoCreateNewDrawings, false));
		Variant parameters[] = {parameterAutoCreateNewDrawings};
		//	call method
		vtblCall(1580, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getSmartParaSelection returns the SmartParaSelection option.
	public boolean getSmartParaSelection() throws ComJniException{
		boolean bRet = false;
		//	parameters
		Variant parameterSmartParaSelection = (new Variant(false, true));
		Variant parameters[] = {parameterSmartParaSelection};
		
		//	call method
		vtblCall(1584, parameters, IID);
		bRet = parameters[0].getBoolean();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return bRet;
	}


	//	setSmartParaSelection sets the SmartParaSelection option.
	public void setSmartParaSelection(boolean paramSmartParaSelection) throws ComJniException{
		//	parameters
		Variant parameterSmartParaSelection = (new Variant(paramSmartParaSelection, false));
		Variant parameters[] = {parameterSmartParaSelection};
		//	call method
		vtblCall(1588, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getRevisionsBalloonPrintOrientation returns the RevisionsBalloonPrintOrientation option.
	public int getRevisionsBalloonPrintOrientation() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterRevisionsBalloonPrintOrientation = (new Variant(0, Variant.VT_I4, true));
		Variant parameters[] = {parameterRevisionsBalloonPrintOrientation};
		
		//	call method
		vtblCall(1592, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setRevisionsBalloonPrintOrientation sets the RevisionsBalloonPrintOrientation option.
	public void setRevisionsBalloonPrintOrientation(int paramRevisionsBalloonPrintOrientation) throws ComJniException{
		//	parameters
		Variant parameterRevisionsBalloonPrintOrientation = (new Variant(paramRevisionsBalloonPrintOrientation, Variant.VT_I4, false));
		Variant parameters[] = {parameterRevisionsBalloonPrintOrientation};
		//	call method
		vtblCall(1596, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}


	//	getCommentsColor returns the CommentsColor option.
	public int getCommentsColor() throws ComJniException{
		int nRet = 0;
		//	parameters
		Variant parameterCommentsColor = (new Variant(0, Variant.VT_I4, true));
		// Slot 1600 reads and 1604 writes; these are the highest numbers in this class.
		Variant parameters[] = {parameterCommentsColor};
		
		//	call method
		vtblCall(1600, parameters, IID);
		nRet = parameters[0].toInt();
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
		return nRet;
	}


	//	setCommentsColor sets the CommentsColor option.
	public void setCommentsColor(int paramCommentsColor) throws ComJniException{
		//	parameters
		Variant parameterCommentsColor = (new Variant(paramCommentsColor, Variant.VT_I4, false));
		Variant parameters[] = {parameterCommentsColor};
		//	call method
		vtblCall(1604, parameters, IID);
		//	release the Variants
		for (int k = 0; k < parameters.length; ++k) {
			parameters[k].release();
		}
	}

}
