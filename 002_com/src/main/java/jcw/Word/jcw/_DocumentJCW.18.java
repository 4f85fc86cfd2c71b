package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/*
 * JCW wrapper for the Word _Document interface. Every call goes through the
 * interface's vtable via vtblCall, using _Document.IID.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * The remaining trailing slots are filled with "no parameter" values.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter) throws ComJniException {

		// All five saveAs overloads call this same position, 1188, so they reach one native
		// method. The only difference between them is how many of its sixteen slots the caller
		// fills; the rest are padded.
		int vtblPosition = 1188;

		// The array must always have 16 entries: here 12 caller slots plus 4 no-param fillers (12
		// + 4 = 16). Slot order must match the native parameter order, because the write-backs
		// below use these positions. A null argument becomes an empty type-12 variant with no
		// memory rather than a no-param value, so an omitted argument in the middle still holds
		// its place. A non-null array must have at least one element: element 0 is read here, and
		// an empty array throws ArrayIndexOutOfBoundsException before any native call. Caller
		// values are wrapped with the flag true, the same flag the getters use for their result
		// slot.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
		};


		// The write-backs below must run after this call and before the release loop, since they
		// read the slots this call was given.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Each index here must equal that argument's position in combinedParameter: fileName is 0,
		// saveAsAOCELetter is 11. Null arguments get nothing back, and the filler slots 12 to 15
		// are never read.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();

		
		// This releases every slot, including the fillers and the type-12 placeholders made for
		// null arguments. It stays after the last write-back so no slot is released before it has
		// been read.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * The remaining trailing slots are filled with "no parameter" values.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @param textEncoding
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter, Variant[] textEncoding) throws ComJniException {

		// This is the same position as the other saveAs overloads. This form adds textEncoding and
		// drops one filler.
		int vtblPosition = 1188;

		// The array stays at 16 entries: 13 caller slots plus 3 no-param fillers (13 + 3 = 16).
		// textEncoding takes slot 12, which the shorter overload fills with a no-param value.
		// Non-null arrays need at least one element, since element 0 is read.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, textEncoding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(textEncoding[0], true)
				, new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
		};


		// The write-backs read slots this call was given, so they must follow it.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Indices must match slot positions. fileName is 0 and textEncoding is 12; slots 13 to 15
		// are fillers and are not read.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();
		if (textEncoding != null) textEncoding[0] = combinedParameter[12].getVariant();
		
		// Releases all 16 slots only after every write-back has read its slot.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * The remaining trailing slots are filled with "no parameter" values.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @param encoding
	 * @param insertLineBreaks
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter, Variant[] encoding, Variant[] insertLineBreaks) throws ComJniException {

		// This is the same position as the other saveAs overloads. Here slot 12 is encoding and
		// slot 13 is insertLineBreaks.
		int vtblPosition = 1188;

		// The array stays at 16 entries: 14 caller slots plus 2 no-param fillers (14 + 2 = 16).
		// Slot 12 holds the same position as textEncoding in the 13-argument form, so both names
		// reach the same native parameter.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, encoding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(encoding[0], true)
				, insertLineBreaks == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(insertLineBreaks[0], true)
				, new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
		};


		// The write-backs read slots this call was given, so they must follow it.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Indices must match slot positions up to insertLineBreaks at 13. Slots 14 and 15 are
		// fillers and are not read.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();
		if (encoding != null) encoding[0] = combinedParameter[12].getVariant();
		if (insertLineBreaks != null) insertLineBreaks[0] = combinedParameter[13].getVariant();

		// Releases all 16 slots only after every write-back has read its slot.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * The remaining trailing slot is filled with a "no parameter" value.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @param encoding
	 * @param insertLineBreaks
	 * @param allowSubstitutions
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter, Variant[] encoding, Variant[] insertLineBreaks, Variant[] allowSubstitutions) throws ComJniException {

		// This is the same position as the other saveAs overloads. It adds allowSubstitutions at
		// slot 14.
		int vtblPosition = 1188;

		// The array stays at 16 entries: 15 caller slots plus 1 no-param filler (15 + 1 = 16).
		// Non-null arrays need at least one element, since element 0 is read.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, encoding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(encoding[0], true)
				, insertLineBreaks == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(insertLineBreaks[0], true)
				, allowSubstitutions == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(allowSubstitutions[0], true)
				, new Variant(Variant.createNoParam(), true)
		};


		// The write-backs read slots this call was given, so they must follow it.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Indices must match slot positions up to allowSubstitutions at 14. Slot 15 is a filler
		// and is not read.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();
		if (encoding != null) encoding[0] = combinedParameter[12].getVariant();
		if (insertLineBreaks != null) insertLineBreaks[0] = combinedParameter[13].getVariant();
		if (allowSubstitutions != null) allowSubstitutions[0] = combinedParameter[14].getVariant();
		
		// Releases all 16 slots only after every write-back has read its slot.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @param encoding
	 * @param insertLineBreaks
	 * @param allowSubstitutions
	 * @param lineEnding
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter, Variant[] encoding, Variant[] insertLineBreaks, Variant[] allowSubstitutions, Variant[] lineEnding) throws ComJniException {

		// This is the same position as the other saveAs overloads. This form fills all 16 slots
		// itself.
		int vtblPosition = 1188;

		// There are no filler slots here: 16 caller slots fill the whole array. A null argument is
		// still sent as a type-12 placeholder, so every position keeps its meaning.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, encoding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(encoding[0], true)
				, insertLineBreaks == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(insertLineBreaks[0], true)
				, allowSubstitutions == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(allowSubstitutions[0], true)
				, lineEnding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lineEnding[0], true)
		};


		// The write-backs read slots this call was given, so they must follow it.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Indices must match slot positions 0 to 15 exactly. lineEnding at 15 is the last one.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();
		if (encoding != null) encoding[0] = combinedParameter[12].getVariant();
		if (insertLineBreaks != null) insertLineBreaks[0] = combinedParameter[13].getVariant();
		if (allowSubstitutions != null) allowSubstitutions[0] = combinedParameter[14].getVariant();
		if (lineEnding != null) lineEnding[0] = combinedParameter[15].getVariant();
		
		// Releases all 16 slots only after every write-back has read its slot.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Reads the EmbedLinguisticData setting of the document.<br>
	 * "_Document:getEmbedLinguisticData" method (_DocumentJCW), VTBL-Position: 1192<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getEmbedLinguisticData() throws ComJniException {

		// Positions rise by 4 from one method to the next through this class, and each getter sits
		// just below its setter (1192 get, 1196 set). Each method must keep its own number.
		int vtblPosition = 1192;

		
		// A single result slot is flagged true so the call can place the property value in it. The
		// initial false is only what the slot holds before the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// The result is read from the slot before the release loop runs on that same slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the EmbedLinguisticData setting of the document.<br>
	 * "_Document:setEmbedLinguisticData" method (_DocumentJCW), VTBL-Position: 1196<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param embedLinguisticDataLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setEmbedLinguisticData(boolean embedLinguisticDataLastParameter) throws ComJniException {

		int vtblPosition = 1196;

		// The value is passed with the flag false, as input only, and nothing is read back from
		// the slot.
		Variant[] combinedParameter = new Variant[]{new Variant(embedLinguisticDataLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowFont setting.<br>
	 * "_Document:getFormattingShowFont" method (_DocumentJCW), VTBL-Position: 1200<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getFormattingShowFont() throws ComJniException {

		// The getter is at 1200 and the setter at 1204, 4 apart like the other property pairs.
		int vtblPosition = 1200;

		
		// One result slot is flagged true for the value returned by the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Read before release, since the loop below releases this slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowFont setting.<br>
	 * "_Document:setFormattingShowFont" method (_DocumentJCW), VTBL-Position: 1204<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowFontLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowFont(boolean formattingShowFontLastParameter) throws ComJniException {

		int vtblPosition = 1204;

		// The input-only slot is flagged false. The boolean is passed through unchanged.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowFontLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowClear setting.<br>
	 * "_Document:getFormattingShowClear" method (_DocumentJCW), VTBL-Position: 1208<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getFormattingShowClear() throws ComJniException {

		// The getter is at 1208 and the setter at 1212.
		int vtblPosition = 1208;

		
		// One result slot is flagged true for the value returned by the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Read before release, since the loop below releases this slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowClear setting.<br>
	 * "_Document:setFormattingShowClear" method (_DocumentJCW), VTBL-Position: 1212<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowClearLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowClear(boolean formattingShowClearLastParameter) throws ComJniException {

		int vtblPosition = 1212;

		// The input-only slot is flagged false. Nothing is read back.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowClearLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowParagraph setting.<br>
	 * "_Document:getFormattingShowParagraph" method (_DocumentJCW), VTBL-Position: 1216<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getFormattingShowParagraph() throws ComJniException {

		// The getter is at 1216 and the setter at 1220.
		int vtblPosition = 1216;

		
		// One result slot is flagged true for the value returned by the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Read before release, since the loop below releases this slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowParagraph setting.<br>
	 * "_Document:setFormattingShowParagraph" method (_DocumentJCW), VTBL-Position: 1220<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowParagraphLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowParagraph(boolean formattingShowParagraphLastParameter) throws ComJniException {

		int vtblPosition = 1220;

		// The input-only slot is flagged false. Nothing is read back.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowParagraphLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowNumbering setting.<br>
	 * "_Document:getFormattingShowNumbering" method (_DocumentJCW), VTBL-Position: 1224<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getFormattingShowNumbering() throws ComJniException {

		// The getter is at 1224 and the setter at 1228.
		int vtblPosition = 1224;

		
		// One result slot is flagged true for the value returned by the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Read before release, since the loop below releases this slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowNumbering setting.<br>
	 * "_Document:setFormattingShowNumbering" method (_DocumentJCW), VTBL-Position: 1228<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowNumberingLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowNumbering(boolean formattingShowNumberingLastParameter) throws ComJniException {

		int vtblPosition = 1228;

		// The input-only slot is flagged false. Nothing is read back.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowNumberingLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowFilter setting.<br>
	 * "_Document:getFormattingShowFilter" method (_DocumentJCW), VTBL-Position: 1232<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [int]
	 * @throws ComJniException
	 */
	@Override
	public int getFormattingShowFilter() throws ComJniException {

		// This is the only int property in the class. The getter is at 1232 and the setter at
		// 1236.
		int vtblPosition = 1232;

		
		// The result slot starts at 0 with type code 3 and is flagged true. The setter at 1236
		// builds its slot with the same type code 3, so the two must be kept in step.
		Variant[] combinedParameter = new Variant[]{new Variant(0, (short) 3, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// The value is converted to int before the release loop runs on this slot.
		int toReturn = combinedParameter[0].toInt();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowFilter setting.<br>
	 * "_Document:setFormattingShowFilter" method (_DocumentJCW), VTBL-Position: 1236<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowFilterLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowFilter(int formattingShowFilterLastParameter) throws ComJniException {

		int vtblPosition = 1236;

		// This uses the same type code 3 as the getter and is flagged false, as input only. Any
		// int value is passed through without range checks here.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowFilterLastParameter, (short) 3, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Calls CheckNewSmartTags on the document.<br>
	 * "_Document:CheckNewSmartTags" method (_DocumentJCW), VTBL-Position: 1240<br>
	 * <br>
	 * The method takes no parameters.<br>
	 * @throws ComJniException
	 */
	@Override
	public void checkNewSmartTags() throws ComJniException {	
		int vtblPosition = 1240;		
		// The method takes no arguments, so an empty array is passed. The release loop below then
		// does nothing, but it keeps the same call-then-release shape as the other methods.
		Variant[] combinedParameter = new Variant[0];
		vtblCall(vtblPosition, combinedParameter, _Document.IID);	
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();	
	}
}
