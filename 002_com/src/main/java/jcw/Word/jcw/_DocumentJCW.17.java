package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/**
 * JCW implementation for _Document.
 * <p>
 * Uses direct vtable invocation with output parameter handling.
 * The vtblCall method is inherited from IDispatchJCW.
 * </p>
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {
	//-------------------------------------------------------------------------------------------------------------------------------------
	// Every saveAs overload passes all 16 arguments; the ones not given are sent as "no parameter".
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat) throws ComJniException {
		// Builds the 16 positional slots, and slot i is argument i of the call, so this order must
		// match the order of the write-backs below. A non-null array must hold at least one
		// element, since element 0 is read; an empty array throws ArrayIndexOutOfBoundsException
		// before anything is called. A null array is sent as a type-12 variant with no memory,
		// which is not the same as the no-parameter filler. Here slots 0 and 1 come from the
		// caller, and slots 2 to 15 (14 slots) are fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		// Every overload calls vtable entry 1188 on the same interface ID, so the only thing that
		// differs between them is how many leading slots the caller fills. If this throws
		// ComJniException, nothing below runs and no caller array is changed.
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			// The write-back makes each array an in/out parameter: element 0 is replaced with what
			// the slot holds after the call, which need not be what was passed in. A null array
			// gets nothing back.
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}

		// This must stay after every write-back, because the write-backs read the slots and this
		// loop releases them. It releases all 16 slots, including the fillers that are never read
		// back.
		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments) throws ComJniException {
		// Three caller slots (0 to 2) and 13 fillers at slots 3 to 15, so the total stays 16.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			// lockComments reads slot 2, its position in the array above. If the parameters are
			// reordered, the index here must move with them.
			lockComments[0] = variants[2].getVariant();
		}

		// The write-backs come first, because they read from slots that are freed here.
		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password) throws ComJniException {
		// Four caller slots (0 to 3) and 12 fillers, 16 in all.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			// password is in/out like the others, so password[0] is overwritten with the slot's
			// value after the call.
			password[0] = variants[3].getVariant();
		}

		// Releases all 16 slots only after the four write-backs above have read theirs.
		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles) throws ComJniException {
		// Five caller slots (0 to 4) and 11 fillers. Each extra parameter takes over one filler
		// position, so the total stays 16.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			// addToRecentFiles reads slot 4, the last caller slot in this overload. Slots 5 to 15
			// are fillers and are not read back.
			addToRecentFiles[0] = variants[4].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword) throws ComJniException {
		// Six caller slots (0 to 5) and 10 fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			// writePassword reads slot 5, matching its position in the array above.
			writePassword[0] = variants[5].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword) throws ComJniException {
		// Seven caller slots (0 to 6) and 9 fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			// writeResPassword reads slot 6. Slots 7 to 15 are fillers here.
			writeResPassword[0] = variants[6].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword, Variant[] readOnlyRecommended) throws ComJniException {
		// Eight caller slots (0 to 7) and 8 fillers, so exactly half the slots come from the
		// caller.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), readOnlyRecommended == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(readOnlyRecommended[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			writeResPassword[0] = variants[6].getVariant();
		}
		if (readOnlyRecommended != null) {
			// readOnlyRecommended reads slot 7, the last slot this overload fills.
			readOnlyRecommended[0] = variants[7].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts) throws ComJniException {
		// Nine caller slots (0 to 8) and 7 fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), readOnlyRecommended == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(readOnlyRecommended[0], true), embedTrueTypeFonts == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(embedTrueTypeFonts[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			writeResPassword[0] = variants[6].getVariant();
		}
		if (readOnlyRecommended != null) {
			readOnlyRecommended[0] = variants[7].getVariant();
		}
		if (embedTrueTypeFonts != null) {
			// embedTrueTypeFonts reads slot 8. Slots 9 to 15 are never copied back.
			embedTrueTypeFonts[0] = variants[8].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat) throws ComJniException {
		// Ten caller slots (0 to 9) and 6 fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), readOnlyRecommended == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(readOnlyRecommended[0], true), embedTrueTypeFonts == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(embedTrueTypeFonts[0], true), saveNativePictureFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveNativePictureFormat[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			writeResPassword[0] = variants[6].getVariant();
		}
		if (readOnlyRecommended != null) {
			readOnlyRecommended[0] = variants[7].getVariant();
		}
		if (embedTrueTypeFonts != null) {
			embedTrueTypeFonts[0] = variants[8].getVariant();
		}
		if (saveNativePictureFormat != null) {
			// saveNativePictureFormat reads slot 9, the last caller slot in this overload.
			saveNativePictureFormat[0] = variants[9].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData) throws ComJniException {
		// Eleven caller slots (0 to 10) and 5 fillers at slots 11 to 15. A longer overload would
		// put its next argument at slot 11 and keep the total at 16.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), readOnlyRecommended == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(readOnlyRecommended[0], true), embedTrueTypeFonts == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(embedTrueTypeFonts[0], true), saveNativePictureFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveNativePictureFormat[0], true), saveFormsData == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveFormsData[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			writeResPassword[0] = variants[6].getVariant();
		}
		if (readOnlyRecommended != null) {
			readOnlyRecommended[0] = variants[7].getVariant();
		}
		if (embedTrueTypeFonts != null) {
			embedTrueTypeFonts[0] = variants[8].getVariant();
		}
		if (saveNativePictureFormat != null) {
			saveNativePictureFormat[0] = variants[9].getVariant();
		}
		if (saveFormsData != null) {
			// saveFormsData reads slot 10, the last caller slot. Slots 11 to 15 are fillers and
			// are only released, never read.
			saveFormsData[0] = variants[10].getVariant();
		}

		// The release runs only after all eleven write-backs, since they read the same slot
		// objects that are freed here.
		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
}
