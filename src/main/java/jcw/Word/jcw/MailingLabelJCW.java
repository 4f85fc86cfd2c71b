/*
 * Wraps a native interface pointer so Java code can read and set mailing-label defaults, create
 * label documents and print labels through it. Each method builds a Variant array of arguments and
 * passes it, with an entry selector and MailingLabel.IID, to vtblCall. It then reads back any
 * result or in/out values and releases every Variant in the array. Static factories turn a zero
 * pointer or a null IUnknown into null; otherwise they build a wrapper through a protected
 * constructor that hands the pointer to the IDispatchJCW superclass. Within each of the four
 * overload families, every overload sends an argument list of the same length, so a given argument
 * always sits at the same position. Within one method the steps run in a fixed order: build, call,
 * copy back, detach the result, release.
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
import jcw.Word.CustomLabels;
import jcw.Word.Document;
import jcw.Word.MailingLabel;

/**
 * Declares no fields of its own; every call works through the pointer given to the superclass
 * constructor. The class declares both MailingLabel and IDispatch, so one instance can be passed
 * wherever either type is expected.
 */
public class MailingLabelJCW extends IDispatchJCW implements MailingLabel, IDispatch 
{
	/**
	 * A zero pointer yields null instead of a wrapper, so callers must test the result before use.
	 * bAddRef goes unchanged to the two-argument constructor, the only constructor here that
	 * passes no interface ID to the superclass.
	 */
	public static MailingLabel getMailingLabelFromComPtr(int comPtr, boolean bAddRef) throws ComJniException 
	{
		return (comPtr == 0) ? null : new MailingLabelJCW(comPtr, bAddRef);
	}

	/**
	 * Same zero-pointer rule as the overload above, but the wrapper is built through the
	 * constructor that supplies MailingLabel.IID.
	 */
	public static MailingLabel getMailingLabelFromComPtr(int comPtr) throws ComJniException 
	{
		return (comPtr == 0) ? null : new MailingLabelJCW(comPtr);
	}

	/**
	 * Starts from an existing IUnknown rather than a raw pointer. A null reference yields null;
	 * any other value reaches the superclass together with MailingLabel.IID.
	 */
	public static MailingLabel getMailingLabelFromUnknown(IUnknown unknown) throws ComJniException 
	{
		return (unknown == null) ? null : new MailingLabelJCW(unknown);
	}

	/**
	 * A zero pointer again yields null. Otherwise bOwnPtr is passed as the last flag of the
	 * three-argument constructor, which forwards it to the superclass next to MailingLabel.IID,
	 * while the literal true fills the middle parameter.
	 */
	public static MailingLabel convertComPtrToMailingLabel(int comPtr, boolean bOwnPtr) throws ComJniException 
	{
		return (comPtr == 0) ? null : new MailingLabelJCW(comPtr, true, bOwnPtr);
	}


	/**
	 * Reached from the bAddRef factory; the flag goes to the superclass as given, with no
	 * interface ID alongside it.
	 */
	protected MailingLabelJCW(int comPtr, boolean bAddRef) throws ComJniException 
	{
		super(comPtr, bAddRef);
	}

	/**
	 * Supplies MailingLabel.IID for the single-argument pointer factory; the Guid overload below
	 * takes the ID from its caller instead.
	 */
	protected MailingLabelJCW(int comPtr) throws ComJniException 
	{
		super(comPtr, MailingLabel.IID);
	}

	protected MailingLabelJCW(int comPtr, Guid iid) throws ComJniException 
	{
		super(comPtr, iid);
	}

	/**
	 * Reached from getMailingLabelFromUnknown, which has already ruled out a null IUnknown before
	 * calling here.
	 */
	protected MailingLabelJCW(IUnknown unknown) throws ComJniException 
	{
		super(unknown, MailingLabel.IID);
	}

	protected MailingLabelJCW(IUnknown unknown, Guid iid) throws ComJniException 
	{
		super(unknown, iid);
	}

	/**
	 * Reached from convertComPtrToMailingLabel, whose bOwnPtr lands in bCheckCompatibility. The
	 * superclass receives that flag together with MailingLabel.IID.
	 */
	protected MailingLabelJCW(int comPtr, boolean bPtrIsCompatible, boolean bCheckCompatibility) throws ComJniException 
	{
		super(comPtr, MailingLabel.IID, bCheckCompatibility);
	}

	/**
	 * Same as the constructor above, except the interface ID is chosen by the caller rather than
	 * fixed to MailingLabel.IID.
	 */
	protected MailingLabelJCW(int comPtr, Guid iid, boolean bCheckCompatibility) throws ComJniException 
	{
		super(comPtr, iid, bCheckCompatibility);
	}

	/**
	 * Reads the owning application object through entry 28 and returns it wrapped as an
	 * Application. No setter exists for it in this class.
	 */
	public Application getApplication() throws ComJniException 
	{
		Application value = null;
		// The single slot starts from a null Application and is built with true. In this class,
		// getter result slots and in/out holders are built with true, and setter inputs with
		// false.
		Variant[] vtblParams = {new Variant(value, true)};
		vtblCall(28, vtblParams, MailingLabel.IID);
		// The interface pointer is detached from the slot before the release loop, which also
		// visits this slot. Application.getApplicationFromComPtr then wraps the pointer, with
		// false as its second argument.
		value = Application.getApplicationFromComPtr(vtblParams[0].detachUnknownPtr(), false);
		// Releases every Variant the method built; with one slot this runs once. If vtblCall
		// throws, control leaves the method before this loop, so none of the following steps run.
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}

	/**
	 * The result slot is created with type code 3 and read with getInt after entry 32 fills it.
	 * There is no matching setter, so through this class the value can only be read.
	 */
	public int getCreator() throws ComJniException 
	{
		int value = 0;
		Variant[] vtblParams = {new Variant(value, (short) 3, true)};
		vtblCall(32, vtblParams, MailingLabel.IID);
		value = vtblParams[0].getInt();
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}

	/**
	 * Entry 36 returns a pointer that IDispatchJCW.getIDispatchFromComPtr wraps. The caller
	 * therefore receives only the generic IDispatch view of the parent, not one of the typed
	 * wrappers the other object getters return.
	 */
	public IDispatch getParent() throws ComJniException 
	{
		IDispatch value = null;
		Variant[] vtblParams = {new Variant(value, true)};
		vtblCall(36, vtblParams, MailingLabel.IID);
		value = IDispatchJCW.getIDispatchFromComPtr(vtblParams[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}

	/**
	 * The getter and setDefaultPrintBarCode use the neighbouring selectors 40 and 44. The boolean
	 * Variant constructor is called without an explicit type code, unlike the int and String
	 * properties below.
	 */
	public boolean getDefaultPrintBarCode() throws ComJniException 
	{
		boolean value = false;
		Variant[] vtblParams = {new Variant(value, true)};
		vtblCall(40, vtblParams, MailingLabel.IID);
		// getBoolean reads the value vtblCall wrote into the slot; the initial false only seeds
		// the slot before the call.
		value = vtblParams[0].getBoolean();
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}

	/**
	 * Sends value in a slot built with false, marking it as input only. Nothing is read back, but
	 * the release loop still runs over the single slot.
	 */
	public void setDefaultPrintBarCode(boolean value) throws ComJniException 
	{
		Variant[] vtblParams = {new Variant(value, false)};
		vtblCall(44, vtblParams, MailingLabel.IID);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}

	/**
	 * Reads with toInt where getCreator reads with getInt, although both slots are created with
	 * type code 3. Entries 48 and 52 form this getter/setter pair.
	 */
	public int getDefaultLaserTray() throws ComJniException 
	{
		int value = 0;
		Variant[] vtblParams = {new Variant(value, (short) 3, true)};
		vtblCall(48, vtblParams, MailingLabel.IID);
		value = vtblParams[0].toInt();
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}

	/**
	 * The int goes out with the same type code 3 the getter uses, but flagged false as an input.
	 * No range check is made on the Java side, so any int value reaches the native call.
	 */
	public void setDefaultLaserTray(int value) throws ComJniException 
	{
		Variant[] vtblParams = {new Variant(value, (short) 3, false)};
		vtblCall(52, vtblParams, MailingLabel.IID);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}

	/**
	 * Entry 56 yields a pointer that CustomLabelsJCW.getCustomLabelsFromComPtr wraps, passing
	 * false like the other object getters. The pointer is detached before the release loop runs.
	 */
	public CustomLabels getCustomLabels() throws ComJniException 
	{
		CustomLabels value = null;
		Variant[] vtblParams = {new Variant(value, true)};
		vtblCall(56, vtblParams, MailingLabel.IID);
		value = CustomLabelsJCW.getCustomLabelsFromComPtr(vtblParams[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}

	/**
	 * Uses type code 8 for both reading and writing, with entries 60 and 64. getString turns the
	 * filled slot back into a Java String once the call returns.
	 */
	public String getDefaultLabelName() throws ComJniException 
	{
		String value = null;
		Variant[] vtblParams = {new Variant(value, (short) 8, true)};
		vtblCall(60, vtblParams, MailingLabel.IID);
		value = vtblParams[0].getString();
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}

	/**
	 * A null value still builds a Variant with type code 8 and reaches entry 64; the Java side
	 * makes no check of its own.
	 */
	public void setDefaultLabelName(String value) throws ComJniException 
	{
		Variant[] vtblParams = {new Variant(value, (short) 8, false)};
		vtblCall(64, vtblParams, MailingLabel.IID);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}

	/**
	 * Calls entry 68 with six slots: five placeholders from Variant.createNoParam for every
	 * optional argument, plus the result slot at index 5. The result is detached and then wrapped
	 * by Document.getDocumentFromComPtr with false.
	 */
	public Document createNewDocument2000() throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(68, vtblParams, MailingLabel.IID);
		value = Document.getDocumentFromComPtr(vtblParams[5].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Each Variant[] parameter is a one-element in/out holder: element 0 is sent, and after the
	 * call element 0 is reassigned from the matching slot. A non-null but empty array throws
	 * ArrayIndexOutOfBoundsException while the argument list is being built, before vtblCall runs.
	 */
	public Document createNewDocument2000(Variant[] pOptionalDocument)
			throws ComJniException 
	{
		Document value = null;
		// A null holder becomes a Variant over null NativeMemory with type code 12. The four
		// positions this overload does not expose get createNoParam placeholders instead, and the
		// result slot stays at index 5.
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		// Same entry 68 as every createNewDocument2000 overload; the six overloads differ only in
		// which positions carry caller values.
		vtblCall(68, vtblParams, MailingLabel.IID);
		// Copy-back happens only for a non-null holder. Passing null therefore both sends the
		// null-memory Variant and skips the write-back.
		if (pOptionalDocument != null) 
		{
			// Element 0 is reassigned to whatever getVariant returns for slot 0, so the caller
			// must read the array again after the call to see the new value.
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		// The result is always taken from index 5, the last slot, however many holders the caller
		// passed.
		value = Document.getDocumentFromComPtr(vtblParams[5].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Two holders fill positions 0 and 1, createNoParam placeholders fill positions 2 to 4, and
	 * index 5 stays the result. The native side always receives six slots.
	 */
	public Document createNewDocument2000(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate) throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(68, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			// Holders are copied back by position: pOptionalTemplate reads slot 1, the same
			// position it was placed in when the array was built.
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[5].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Worked example: with holders for document, template and label type, slots 0 to 2 carry those
	 * values, slots 3 and 4 are createNoParam placeholders, and slot 5 receives the new Document.
	 */
	public Document createNewDocument2000(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType)
			throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				(pOptionalLabelType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabelType[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(68, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabelType != null) 
		{
			pOptionalLabelType[0] = vtblParams[2].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[5].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Four holders occupy slots 0 to 3, leaving only slot 4 as a createNoParam placeholder ahead
	 * of the result slot.
	 */
	public Document createNewDocument2000(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType,
			Variant[] pOptionalLaserTray) throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				(pOptionalLabelType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabelType[0], true),
				(pOptionalLaserTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLaserTray[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(68, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabelType != null) 
		{
			pOptionalLabelType[0] = vtblParams[2].getVariant();
		}
		if (pOptionalLaserTray != null) 
		{
			pOptionalLaserTray[0] = vtblParams[3].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[5].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Every optional position is exposed here, so no createNoParam placeholder is built. Each of
	 * the five holders may still be null, which puts the null-memory type 12 Variant at its
	 * position.
	 */
	public Document createNewDocument2000(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType,
			Variant[] pOptionalLaserTray, Variant[] pOptionalMerge)
			throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				(pOptionalLabelType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabelType[0], true),
				(pOptionalLaserTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLaserTray[0], true),
				(pOptionalMerge == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalMerge[0], true),
				new Variant(value, true)};
		vtblCall(68, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabelType != null) 
		{
			pOptionalLabelType[0] = vtblParams[2].getVariant();
		}
		if (pOptionalLaserTray != null) 
		{
			pOptionalLaserTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalMerge != null) 
		{
			pOptionalMerge[0] = vtblParams[4].getVariant();
		}
		// All five holders are copied back before the result is detached, and release comes last.
		// Moving the release loop earlier would release slots whose values are still to be read.
		value = Document.getDocumentFromComPtr(vtblParams[5].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}



	/**
	 * Entry 72 with seven slots, all createNoParam placeholders, and no result slot, so nothing is
	 * returned to the caller.
	 */
	public void printOut2000() throws ComJniException 
	{
		Variant[] vtblParams = {new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(72, vtblParams, MailingLabel.IID);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Holders follow the same in/out rule as the document-creating overloads: only element 0 is
	 * sent, and it is reassigned after the call. Slots 1 to 6 are createNoParam placeholders.
	 */
	public void printOut2000(Variant[] pOptionalActivePrinter)
			throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalActivePrinter == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActivePrinter[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		// Every printOut2000 overload calls entry 72 with seven slots. Only the number of leading
		// positions taken from holders changes.
		vtblCall(72, vtblParams, MailingLabel.IID);
		if (pOptionalActivePrinter != null) 
		{
			pOptionalActivePrinter[0] = vtblParams[0].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Slots 0 and 1 come from the holders and slots 2 to 6 are placeholders, keeping the
	 * seven-slot length.
	 */
	public void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects) throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalActivePrinter == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActivePrinter[0], true),
				(pOptionalPrinterEffects == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrinterEffects[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(72, vtblParams, MailingLabel.IID);
		if (pOptionalActivePrinter != null) 
		{
			pOptionalActivePrinter[0] = vtblParams[0].getVariant();
		}
		if (pOptionalPrinterEffects != null) 
		{
			pOptionalPrinterEffects[0] = vtblParams[1].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Example: a call with printer, effects and labels holders builds slots 0 to 2 from them and
	 * slots 3 to 6 from createNoParam. Afterwards it copies slots 0 to 2 back into whichever of
	 * the three holders were non-null.
	 */
	public void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels)
			throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalActivePrinter == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActivePrinter[0], true),
				(pOptionalPrinterEffects == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrinterEffects[0], true),
				(pOptionalLabels == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabels[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(72, vtblParams, MailingLabel.IID);
		if (pOptionalActivePrinter != null) 
		{
			pOptionalActivePrinter[0] = vtblParams[0].getVariant();
		}
		if (pOptionalPrinterEffects != null) 
		{
			pOptionalPrinterEffects[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabels != null) 
		{
			pOptionalLabels[0] = vtblParams[2].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Four holders and three placeholders. Copy-back reads slot 3 into pOptionalCopies, so the
	 * build order and copy-back order must stay aligned.
	 */
	public void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels,
			Variant[] pOptionalCopies) throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalActivePrinter == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActivePrinter[0], true),
				(pOptionalPrinterEffects == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrinterEffects[0], true),
				(pOptionalLabels == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabels[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(72, vtblParams, MailingLabel.IID);
		if (pOptionalActivePrinter != null) 
		{
			pOptionalActivePrinter[0] = vtblParams[0].getVariant();
		}
		if (pOptionalPrinterEffects != null) 
		{
			pOptionalPrinterEffects[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabels != null) 
		{
			pOptionalLabels[0] = vtblParams[2].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[3].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Five holders fill slots 0 to 4; slots 5 and 6 remain createNoParam placeholders.
	 */
	public void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels,
			Variant[] pOptionalCopies, Variant[] pOptionalPageToStart)
			throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalActivePrinter == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActivePrinter[0], true),
				(pOptionalPrinterEffects == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrinterEffects[0], true),
				(pOptionalLabels == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabels[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(72, vtblParams, MailingLabel.IID);
		if (pOptionalActivePrinter != null) 
		{
			pOptionalActivePrinter[0] = vtblParams[0].getVariant();
		}
		if (pOptionalPrinterEffects != null) 
		{
			pOptionalPrinterEffects[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabels != null) 
		{
			pOptionalLabels[0] = vtblParams[2].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[3].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[4].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Six holders leave a single placeholder at slot 6, the last position in the seven-slot list.
	 */
	public void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels,
			Variant[] pOptionalCopies, Variant[] pOptionalPageToStart,
			Variant[] pOptionalNetwork) throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalActivePrinter == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActivePrinter[0], true),
				(pOptionalPrinterEffects == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrinterEffects[0], true),
				(pOptionalLabels == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabels[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				(pOptionalNetwork == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalNetwork[0], true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(72, vtblParams, MailingLabel.IID);
		if (pOptionalActivePrinter != null) 
		{
			pOptionalActivePrinter[0] = vtblParams[0].getVariant();
		}
		if (pOptionalPrinterEffects != null) 
		{
			pOptionalPrinterEffects[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabels != null) 
		{
			pOptionalLabels[0] = vtblParams[2].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[3].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[4].getVariant();
		}
		if (pOptionalNetwork != null) 
		{
			pOptionalNetwork[0] = vtblParams[5].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * All seven positions come from the caller, so no createNoParam placeholder remains. A null
	 * holder still produces the type 12 null-memory Variant at its position.
	 */
	public void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels,
			Variant[] pOptionalCopies, Variant[] pOptionalPageToStart,
			Variant[] pOptionalNetwork, Variant[] pOptionalTrayNumber)
			throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalActivePrinter == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActivePrinter[0], true),
				(pOptionalPrinterEffects == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrinterEffects[0], true),
				(pOptionalLabels == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabels[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				(pOptionalNetwork == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalNetwork[0], true),
				(pOptionalTrayNumber == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTrayNumber[0], true)};
		vtblCall(72, vtblParams, MailingLabel.IID);
		if (pOptionalActivePrinter != null) 
		{
			pOptionalActivePrinter[0] = vtblParams[0].getVariant();
		}
		if (pOptionalPrinterEffects != null) 
		{
			pOptionalPrinterEffects[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabels != null) 
		{
			pOptionalLabels[0] = vtblParams[2].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[3].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[4].getVariant();
		}
		if (pOptionalNetwork != null) 
		{
			pOptionalNetwork[0] = vtblParams[5].getVariant();
		}
		if (pOptionalTrayNumber != null) 
		{
			pOptionalTrayNumber[0] = vtblParams[6].getVariant();
		}
		// The release loop covers all seven slots, including those whose values were just copied
		// into the holders.
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}



	/**
	 * Calls entry 76 with an empty argument array, so the release loop never runs; the call sends
	 * and returns no values.
	 */
	public void labelOptions() throws ComJniException 
	{
		Variant[] vtblParams = {};
		vtblCall(76, vtblParams, MailingLabel.IID);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}

	/**
	 * Entry 80 with eight slots: seven createNoParam placeholders and the result at index 7. That
	 * is one more optional position than the createNewDocument2000 family has.
	 */
	public Document createNewDocument() throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(80, vtblParams, MailingLabel.IID);
		// The Document pointer comes from index 7, which is the result position in every overload
		// of this family.
		value = Document.getDocumentFromComPtr(vtblParams[7].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Same in/out holder rule as before: a non-null array must have at least one element, and only
	 * element 0 is sent and replaced. Slots 1 to 6 here are placeholders.
	 */
	public Document createNewDocument(Variant[] pOptionalDocument)
			throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(80, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[7].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Two holders fill slots 0 and 1, slots 2 to 6 are placeholders, and slot 7 holds the result.
	 */
	public Document createNewDocument(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate) throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(80, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[7].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Example: three holders fill slots 0 to 2, slots 3 to 6 are createNoParam placeholders, and
	 * slot 7 receives the new Document after entry 80 returns.
	 */
	public Document createNewDocument(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType)
			throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				(pOptionalLabelType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabelType[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(80, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabelType != null) 
		{
			pOptionalLabelType[0] = vtblParams[2].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[7].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Four holders fill slots 0 to 3, slots 4 to 6 remain placeholders, and copy-back follows the
	 * same slot order.
	 */
	public Document createNewDocument(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType,
			Variant[] pOptionalLaserTray) throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				(pOptionalLabelType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabelType[0], true),
				(pOptionalLaserTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLaserTray[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(80, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabelType != null) 
		{
			pOptionalLabelType[0] = vtblParams[2].getVariant();
		}
		if (pOptionalLaserTray != null) 
		{
			pOptionalLaserTray[0] = vtblParams[3].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[7].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Five holders fill slots 0 to 4, leaving placeholders at 5 and 6 ahead of the result slot.
	 */
	public Document createNewDocument(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType,
			Variant[] pOptionalLaserTray, Variant[] pOptionalMerge)
			throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				(pOptionalLabelType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabelType[0], true),
				(pOptionalLaserTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLaserTray[0], true),
				(pOptionalMerge == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalMerge[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(80, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabelType != null) 
		{
			pOptionalLabelType[0] = vtblParams[2].getVariant();
		}
		if (pOptionalLaserTray != null) 
		{
			pOptionalLaserTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalMerge != null) 
		{
			pOptionalMerge[0] = vtblParams[4].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[7].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Six holders and one placeholder at slot 6. pOptionalPostageLabel is read back from slot 5.
	 */
	public Document createNewDocument(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType,
			Variant[] pOptionalLaserTray, Variant[] pOptionalMerge,
			Variant[] pOptionalPostageLabel) throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				(pOptionalLabelType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabelType[0], true),
				(pOptionalLaserTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLaserTray[0], true),
				(pOptionalMerge == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalMerge[0], true),
				(pOptionalPostageLabel == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPostageLabel[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(value, true)};
		vtblCall(80, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabelType != null) 
		{
			pOptionalLabelType[0] = vtblParams[2].getVariant();
		}
		if (pOptionalLaserTray != null) 
		{
			pOptionalLaserTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalMerge != null) 
		{
			pOptionalMerge[0] = vtblParams[4].getVariant();
		}
		if (pOptionalPostageLabel != null) 
		{
			pOptionalPostageLabel[0] = vtblParams[5].getVariant();
		}
		value = Document.getDocumentFromComPtr(vtblParams[7].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}


	/**
	 * Every optional position comes from a holder, so only the result slot at index 7 is not
	 * supplied by the caller.
	 */
	public Document createNewDocument(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType,
			Variant[] pOptionalLaserTray, Variant[] pOptionalMerge,
			Variant[] pOptionalPostageLabel, Variant[] pOptionalVertical)
			throws ComJniException 
	{
		Document value = null;
		Variant[] vtblParams = {
				(pOptionalDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalDocument[0], true),
				(pOptionalTemplate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTemplate[0], true),
				(pOptionalLabelType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLabelType[0], true),
				(pOptionalLaserTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalLaserTray[0], true),
				(pOptionalMerge == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalMerge[0], true),
				(pOptionalPostageLabel == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPostageLabel[0], true),
				(pOptionalVertical == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalVertical[0], true),
				new Variant(value, true)};
		vtblCall(80, vtblParams, MailingLabel.IID);
		if (pOptionalDocument != null) 
		{
			pOptionalDocument[0] = vtblParams[0].getVariant();
		}
		if (pOptionalTemplate != null) 
		{
			pOptionalTemplate[0] = vtblParams[1].getVariant();
		}
		if (pOptionalLabelType != null) 
		{
			pOptionalLabelType[0] = vtblParams[2].getVariant();
		}
		if (pOptionalLaserTray != null) 
		{
			pOptionalLaserTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalMerge != null) 
		{
			pOptionalMerge[0] = vtblParams[4].getVariant();
		}
		if (pOptionalPostageLabel != null) 
		{
			pOptionalPostageLabel[0] = vtblParams[5].getVariant();
		}
		if (pOptionalVertical != null) 
		{
			pOptionalVertical[0] = vtblParams[6].getVariant();
		}
		// Detaching follows all seven copy-back steps and precedes the release loop, so the
		// returned Document is taken from a slot that is still live.
		value = Document.getDocumentFromComPtr(vtblParams[7].detachUnknownPtr(), false);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}



	/**
	 * Entry 84 with nine createNoParam placeholders and nothing returned. This is the longest
	 * argument list in this class.
	 */
	public void printOut() throws ComJniException 
	{
		Variant[] vtblParams = {new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * A single name holder fills slot 0; slots 1 to 8 are placeholders, keeping the nine-slot
	 * length every printOut overload sends.
	 */
	public void printOut(Variant[] pOptionalName) throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Two holders fill slots 0 and 1, and each non-null one is reassigned from its own slot after
	 * entry 84 returns.
	 */
	public void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies)
			throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[1].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Example: name, copies and page-to-start holders fill slots 0 to 2, and the remaining six
	 * slots, 3 to 8, are createNoParam placeholders.
	 */
	public void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart) throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[1].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[2].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Four holders fill slots 0 to 3; pOptionalTray is copied back from slot 3.
	 */
	public void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray)
			throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				(pOptionalTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTray[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[1].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[2].getVariant();
		}
		if (pOptionalTray != null) 
		{
			pOptionalTray[0] = vtblParams[3].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Five holders and four placeholders. Any holder passed as null sends the null-memory type 12
	 * Variant and is left untouched afterwards.
	 */
	public void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray,
			Variant[] pOptionalActive) throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				(pOptionalTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTray[0], true),
				(pOptionalActive == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActive[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[1].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[2].getVariant();
		}
		if (pOptionalTray != null) 
		{
			pOptionalTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalActive != null) 
		{
			pOptionalActive[0] = vtblParams[4].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Six holders fill slots 0 to 5, with placeholders at slots 6 to 8.
	 */
	public void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray,
			Variant[] pOptionalActive, Variant[] pOptionalManualDuplex)
			throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				(pOptionalTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTray[0], true),
				(pOptionalActive == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActive[0], true),
				(pOptionalManualDuplex == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalManualDuplex[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[1].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[2].getVariant();
		}
		if (pOptionalTray != null) 
		{
			pOptionalTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalActive != null) 
		{
			pOptionalActive[0] = vtblParams[4].getVariant();
		}
		if (pOptionalManualDuplex != null) 
		{
			pOptionalManualDuplex[0] = vtblParams[5].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Seven holders and two trailing placeholders. pOptionalPrintToFile is read back from slot 6.
	 */
	public void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray,
			Variant[] pOptionalActive, Variant[] pOptionalManualDuplex,
			Variant[] pOptionalPrintToFile) throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				(pOptionalTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTray[0], true),
				(pOptionalActive == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActive[0], true),
				(pOptionalManualDuplex == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalManualDuplex[0], true),
				(pOptionalPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrintToFile[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[1].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[2].getVariant();
		}
		if (pOptionalTray != null) 
		{
			pOptionalTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalActive != null) 
		{
			pOptionalActive[0] = vtblParams[4].getVariant();
		}
		if (pOptionalManualDuplex != null) 
		{
			pOptionalManualDuplex[0] = vtblParams[5].getVariant();
		}
		if (pOptionalPrintToFile != null) 
		{
			pOptionalPrintToFile[0] = vtblParams[6].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Eight holders leave a single placeholder at slot 8.
	 */
	public void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray,
			Variant[] pOptionalActive, Variant[] pOptionalManualDuplex,
			Variant[] pOptionalPrintToFile, Variant[] pOptionalCollate)
			throws ComJniException 
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				(pOptionalTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTray[0], true),
				(pOptionalActive == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActive[0], true),
				(pOptionalManualDuplex == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalManualDuplex[0], true),
				(pOptionalPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrintToFile[0], true),
				(pOptionalCollate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCollate[0], true),
				new Variant(Variant.createNoParam(), true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[1].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[2].getVariant();
		}
		if (pOptionalTray != null) 
		{
			pOptionalTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalActive != null) 
		{
			pOptionalActive[0] = vtblParams[4].getVariant();
		}
		if (pOptionalManualDuplex != null) 
		{
			pOptionalManualDuplex[0] = vtblParams[5].getVariant();
		}
		if (pOptionalPrintToFile != null) 
		{
			pOptionalPrintToFile[0] = vtblParams[6].getVariant();
		}
		if (pOptionalCollate != null) 
		{
			pOptionalCollate[0] = vtblParams[7].getVariant();
		}
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * All nine positions come from the caller, so no createNoParam placeholder is built for this
	 * overload.
	 */
	public void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray,
			Variant[] pOptionalActive, Variant[] pOptionalManualDuplex,
			Variant[] pOptionalPrintToFile, Variant[] pOptionalCollate,
			Variant[] pOptionalBackground) throws ComJniException
	{
		Variant[] vtblParams = {
				(pOptionalName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalName[0], true),
				(pOptionalCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCopies[0], true),
				(pOptionalPageToStart == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPageToStart[0], true),
				(pOptionalTray == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalTray[0], true),
				(pOptionalActive == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalActive[0], true),
				(pOptionalManualDuplex == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalManualDuplex[0], true),
				(pOptionalPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalPrintToFile[0], true),
				(pOptionalCollate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalCollate[0], true),
				(pOptionalBackground == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pOptionalBackground[0], true)};
		vtblCall(84, vtblParams, MailingLabel.IID);
		if (pOptionalName != null) 
		{
			pOptionalName[0] = vtblParams[0].getVariant();
		}
		if (pOptionalCopies != null) 
		{
			pOptionalCopies[0] = vtblParams[1].getVariant();
		}
		if (pOptionalPageToStart != null) 
		{
			pOptionalPageToStart[0] = vtblParams[2].getVariant();
		}
		if (pOptionalTray != null) 
		{
			pOptionalTray[0] = vtblParams[3].getVariant();
		}
		if (pOptionalActive != null) 
		{
			pOptionalActive[0] = vtblParams[4].getVariant();
		}
		if (pOptionalManualDuplex != null) 
		{
			pOptionalManualDuplex[0] = vtblParams[5].getVariant();
		}
		if (pOptionalPrintToFile != null) 
		{
			pOptionalPrintToFile[0] = vtblParams[6].getVariant();
		}
		if (pOptionalCollate != null) 
		{
			pOptionalCollate[0] = vtblParams[7].getVariant();
		}
		if (pOptionalBackground != null) 
		{
			pOptionalBackground[0] = vtblParams[8].getVariant();
		}
		// The release loop visits all nine slots only after every non-null holder has been
		// reassigned.
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}


	/**
	 * Entries 88 and 92 pair this getter with setVertical. As with the bar-code flag, the boolean
	 * Variant constructor is used without a type code.
	 */
	public boolean getVertical() throws ComJniException 
	{
		boolean value = false;
		Variant[] vtblParams = {new Variant(value, true)};
		vtblCall(88, vtblParams, MailingLabel.IID);
		value = vtblParams[0].getBoolean();
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
		return value;
	}

	/**
	 * Input-only slot built with false. Nothing is copied back, and the value is released after
	 * entry 92 returns.
	 */
	public void setVertical(boolean value) throws ComJniException 
	{
		Variant[] vtblParams = {new Variant(value, false)};
		vtblCall(92, vtblParams, MailingLabel.IID);
		for (int i = 0; i < vtblParams.length; i++) 
		{
			vtblParams[i].release();
		}
	}

}
