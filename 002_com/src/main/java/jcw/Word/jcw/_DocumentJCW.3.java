package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.VBIDE.VBProject;
import jcw.Word.Mailer;
import jcw.Word.ProofreadingErrors;
import jcw.Word.ReadabilityStatistics;
import jcw.Word._Document;

/**
 * Calls the _Document interface through vtblCall at fixed offsets under _Document.IID. Every
 * method follows one shape: build a Variant array with the arguments first and any result slot
 * last, make the call, copy results out, then release every slot. The overloads of close share one
 * offset, and so do those of saveAs2000, because each group reaches the same member and differs
 * only in which slots the caller fills.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {

	public boolean getHasPassword() throws ComJniException {
		boolean propVal = false;

		// Getter pattern: the result slot is built with the flag true and read back after the
		// call. Setters build theirs with false and read nothing back.
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(464, pVarResult, _Document.IID);


		// Copy the result out before the release loop; no slot is read once released.
		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}


	public boolean getWriteReserved() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(468, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}


	/**
	 * LanguageID is a holder whose element 0 is sent, then replaced with the value read back from
	 * slot 0 after the call. A null holder sends an empty slot of type code 12 with no memory
	 * instead, and nothing is written back. A non-null holder must have at least one element, or
	 * the indexing throws ArrayIndexOutOfBoundsException.
	 */
	public String getActiveWritingStyle(Variant[] LanguageID) throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[2];
		if (LanguageID == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(LanguageID[0], true);
		}

		// The result slot comes after the argument. It is created from null with type code 8 and
		// read with getString.
		pVarResult[1] = new Variant(propVal, (short) 8, true);

		vtblCall(472, pVarResult, _Document.IID);

		if (LanguageID != null) {
			LanguageID[0] = pVarResult[0].getVariant();
		}

		propVal = pVarResult[1].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	/**
	 * LanguageID follows the same holder rules as in the getter. WritingStyle goes in slot 1 with
	 * the flag false and is not read back.
	 */
	public void setActiveWritingStyle(Variant[] LanguageID, String WritingStyle) throws ComJniException {
		Variant[] pVarResult = new Variant[2];
		if (LanguageID == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(LanguageID[0], true);
		}

		pVarResult[1] = new Variant(WritingStyle, (short) 8, false);

		vtblCall(476, pVarResult, _Document.IID);

		if (LanguageID != null) {
			LanguageID[0] = pVarResult[0].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getUserControl() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(480, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	/**
	 * A boolean uses the two-argument constructor with no type code. The getter and setter of one
	 * property build their slots the same way apart from the flag.
	 */
	public void setUserControl(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(484, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getHasMailer() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(488, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setHasMailer(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(492, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public Mailer getMailer() throws ComJniException {
		Mailer propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(496, pVarResult, _Document.IID);


		// detachUnknownPtr has to run before the release loop, because the returned Mailer is
		// built from that pointer with the flag false.
		propVal = MailerJCW.getMailerFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public ReadabilityStatistics getReadabilityStatistics() throws ComJniException {
		ReadabilityStatistics propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(500, pVarResult, _Document.IID);


		propVal = ReadabilityStatisticsJCW.getReadabilityStatisticsFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public ProofreadingErrors getGrammaticalErrors() throws ComJniException {
		ProofreadingErrors propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(504, pVarResult, _Document.IID);


		// Grammatical and spelling errors use the same ProofreadingErrors wrapper and differ only
		// in offset, 504 here and 508 below.
		propVal = ProofreadingErrorsJCW.getProofreadingErrorsFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public ProofreadingErrors getSpellingErrors() throws ComJniException {
		ProofreadingErrors propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(508, pVarResult, _Document.IID);


		propVal = ProofreadingErrorsJCW.getProofreadingErrorsFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public VBProject getVBProject() throws ComJniException {
		VBProject propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(512, pVarResult, _Document.IID);


		// The wrapper comes from VBProject itself rather than a JCW helper, but the
		// detach-before-release order is the same.
		propVal = VBProject.getVBProjectFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public boolean getFormsDesign() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(516, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	/**
	 * get_CodeName at 520 and getCodeName at 528 are separate members with their own offsets. Only
	 * the underscore form has a setter here, at 524.
	 */
	public String get_CodeName() throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[1];
		// String slots carry type code 8 in both directions, so getter and setter agree on the
		// slot type.
		pVarResult[0] = new Variant(propVal, (short) 8, true);

		vtblCall(520, pVarResult, _Document.IID);


		propVal = pVarResult[0].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void set_CodeName(String propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, false);

		vtblCall(524, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public String getCodeName() throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, true);

		vtblCall(528, pVarResult, _Document.IID);


		propVal = pVarResult[0].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public boolean getSnapToGrid() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(532, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setSnapToGrid(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(536, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getSnapToShapes() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(540, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setSnapToShapes(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(544, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public float getGridDistanceHorizontal() throws ComJniException {
		float propVal = (float) 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(548, pVarResult, _Document.IID);


		propVal = pVarResult[0].getFloat();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridDistanceHorizontal(float propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(552, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public float getGridDistanceVertical() throws ComJniException {
		float propVal = (float) 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(556, pVarResult, _Document.IID);


		propVal = pVarResult[0].getFloat();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridDistanceVertical(float propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(560, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public float getGridOriginHorizontal() throws ComJniException {
		float propVal = (float) 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(564, pVarResult, _Document.IID);


		propVal = pVarResult[0].getFloat();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridOriginHorizontal(float propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(568, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public float getGridOriginVertical() throws ComJniException {
		float propVal = (float) 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(572, pVarResult, _Document.IID);


		propVal = pVarResult[0].getFloat();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridOriginVertical(float propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(576, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public int getGridSpaceBetweenHorizontalLines() throws ComJniException {
		int propVal = 0;

		Variant[] pVarResult = new Variant[1];
		// Int properties use type code 3 for both get and set.
		pVarResult[0] = new Variant(propVal, (short) 3, true);

		vtblCall(580, pVarResult, _Document.IID);


		propVal = pVarResult[0].getInt();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridSpaceBetweenHorizontalLines(int propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, false);

		vtblCall(584, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public int getGridSpaceBetweenVerticalLines() throws ComJniException {
		int propVal = 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, true);

		vtblCall(588, pVarResult, _Document.IID);


		propVal = pVarResult[0].getInt();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridSpaceBetweenVerticalLines(int propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, false);

		vtblCall(592, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getGridOriginFromMargin() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(596, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridOriginFromMargin(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(600, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getKerningByAlgorithm() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(604, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setKerningByAlgorithm(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(608, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public int getJustificationMode() throws ComJniException {
		int propVal = 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, true);

		vtblCall(612, pVarResult, _Document.IID);


		// This value is read with toInt, as in getFarEastLineBreakLevel, while the grid-spacing
		// getters use getInt. The slot is still built with type code 3.
		propVal = pVarResult[0].toInt();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setJustificationMode(int propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, false);

		vtblCall(616, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public int getFarEastLineBreakLevel() throws ComJniException {
		int propVal = 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, true);

		vtblCall(620, pVarResult, _Document.IID);


		propVal = pVarResult[0].toInt();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setFarEastLineBreakLevel(int propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, false);

		vtblCall(624, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public String getNoLineBreakBefore() throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, true);

		vtblCall(628, pVarResult, _Document.IID);


		propVal = pVarResult[0].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setNoLineBreakBefore(String propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, false);

		vtblCall(632, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public String getNoLineBreakAfter() throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, true);

		vtblCall(636, pVarResult, _Document.IID);


		propVal = pVarResult[0].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setNoLineBreakAfter(String propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, false);

		vtblCall(640, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getTrackRevisions() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(644, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setTrackRevisions(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(648, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getPrintRevisions() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(652, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setPrintRevisions(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(656, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getShowRevisions() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(660, pVarResult, _Document.IID);


		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setShowRevisions(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(664, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * This overload sends all three arguments as Variant.createNoParam(). That differs from the
	 * empty type-12 slot the other overloads send for a null holder.
	 */
	public void close() throws ComJniException {
		Variant[] pVarResult = new Variant[3];
		pVarResult[0] = new Variant(Variant.createNoParam(), true);
		pVarResult[1] = new Variant(Variant.createNoParam(), true);
		pVarResult[2] = new Variant(Variant.createNoParam(), true);


		vtblCall(668, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}


	/**
	 * Each close overload fills its leading slots from the caller and the rest with createNoParam,
	 * always sending three slots to offset 668. A null holder is therefore not the same as calling
	 * the shorter overload. Null sends an empty type-12 slot, while the shorter overload sends
	 * createNoParam.
	 */
	public void close(Variant[] SaveChanges) throws ComJniException {
		Variant[] pVarResult = new Variant[3];
		if (SaveChanges == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(SaveChanges[0], true);
		}

		pVarResult[1] = new Variant(Variant.createNoParam(), true);
		pVarResult[2] = new Variant(Variant.createNoParam(), true);


		vtblCall(668, pVarResult, _Document.IID);

		if (SaveChanges != null) {
			// Each supplied holder gets element 0 replaced with the value read back from its slot,
			// so the caller sees whatever the call left there.
			SaveChanges[0] = pVarResult[0].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * SaveChanges fills slot 0 and OriginalFormat slot 1. Slot 2 always receives createNoParam.
	 */
	public void close(Variant[] SaveChanges, Variant[] OriginalFormat) throws ComJniException {
		Variant[] pVarResult = new Variant[3];
		if (SaveChanges == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(SaveChanges[0], true);
		}

		if (OriginalFormat == null) {
			pVarResult[1] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[1] = new Variant(OriginalFormat[0], true);
		}

		pVarResult[2] = new Variant(Variant.createNoParam(), true);


		vtblCall(668, pVarResult, _Document.IID);

		if (SaveChanges != null) {
			SaveChanges[0] = pVarResult[0].getVariant();
		}

		if (OriginalFormat != null) {
			OriginalFormat[0] = pVarResult[1].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * All three slots come from the caller here. A null holder still yields an empty type-12 slot,
	 * never createNoParam.
	 */
	public void close(Variant[] SaveChanges, Variant[] OriginalFormat, Variant[] RouteDocument) throws ComJniException {
		Variant[] pVarResult = new Variant[3];
		if (SaveChanges == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(SaveChanges[0], true);
		}

		if (OriginalFormat == null) {
			pVarResult[1] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[1] = new Variant(OriginalFormat[0], true);
		}

		if (RouteDocument == null) {
			pVarResult[2] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[2] = new Variant(RouteDocument[0], true);
		}


		vtblCall(668, pVarResult, _Document.IID);

		if (SaveChanges != null) {
			SaveChanges[0] = pVarResult[0].getVariant();
		}

		if (OriginalFormat != null) {
			OriginalFormat[0] = pVarResult[1].getVariant();
		}

		if (RouteDocument != null) {
			RouteDocument[0] = pVarResult[2].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * saveAs2000 always sends 11 slots to offset 672, whichever overload is used. Arguments are
	 * placed by position, so the count and order must stay fixed.
	 */
	public void saveAs2000() throws ComJniException {
		Variant[] pVarResult = new Variant[11];
		pVarResult[0] = new Variant(Variant.createNoParam(), true);
		pVarResult[1] = new Variant(Variant.createNoParam(), true);
		pVarResult[2] = new Variant(Variant.createNoParam(), true);
		pVarResult[3] = new Variant(Variant.createNoParam(), true);
		pVarResult[4] = new Variant(Variant.createNoParam(), true);
		pVarResult[5] = new Variant(Variant.createNoParam(), true);
		pVarResult[6] = new Variant(Variant.createNoParam(), true);
		pVarResult[7] = new Variant(Variant.createNoParam(), true);
		pVarResult[8] = new Variant(Variant.createNoParam(), true);
		pVarResult[9] = new Variant(Variant.createNoParam(), true);
		pVarResult[10] = new Variant(Variant.createNoParam(), true);


		vtblCall(672, pVarResult, _Document.IID);


		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}


	/**
	 * FileName fills slot 0, and slots 1 to 10 receive createNoParam. The holder follows the same
	 * null and write-back rules as in close.
	 */
	public void saveAs2000(Variant[] FileName) throws ComJniException {
		Variant[] pVarResult = new Variant[11];
		if (FileName == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(FileName[0], true);
		}

		pVarResult[1] = new Variant(Variant.createNoParam(), true);
		pVarResult[2] = new Variant(Variant.createNoParam(), true);
		pVarResult[3] = new Variant(Variant.createNoParam(), true);
		pVarResult[4] = new Variant(Variant.createNoParam(), true);
		pVarResult[5] = new Variant(Variant.createNoParam(), true);
		pVarResult[6] = new Variant(Variant.createNoParam(), true);
		pVarResult[7] = new Variant(Variant.createNoParam(), true);
		pVarResult[8] = new Variant(Variant.createNoParam(), true);
		pVarResult[9] = new Variant(Variant.createNoParam(), true);
		pVarResult[10] = new Variant(Variant.createNoParam(), true);


		vtblCall(672, pVarResult, _Document.IID);

		if (FileName != null) {
			FileName[0] = pVarResult[0].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * FileName fills slot 0 and FileFormat slot 1, with slots 2 to 10 left as createNoParam. Each
	 * holder is written back independently, so one may be null while the other is supplied.
	 */
	public void saveAs2000(Variant[] FileName, Variant[] FileFormat) throws ComJniException {
		Variant[] pVarResult = new Variant[11];
		if (FileName == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(FileName[0], true);
		}

		if (FileFormat == null) {
			pVarResult[1] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[1] = new Variant(FileFormat[0], true);
		}

		pVarResult[2] = new Variant(Variant.createNoParam(), true);
		pVarResult[3] = new Variant(Variant.createNoParam(), true);
		pVarResult[4] = new Variant(Variant.createNoParam(), true);
		pVarResult[5] = new Variant(Variant.createNoParam(), true);
		pVarResult[6] = new Variant(Variant.createNoParam(), true);
		pVarResult[7] = new Variant(Variant.createNoParam(), true);
		pVarResult[8] = new Variant(Variant.createNoParam(), true);
		pVarResult[9] = new Variant(Variant.createNoParam(), true);
		pVarResult[10] = new Variant(Variant.createNoParam(), true);


		vtblCall(672, pVarResult, _Document.IID);

		if (FileName != null) {
			FileName[0] = pVarResult[0].getVariant();
		}

		if (FileFormat != null) {
			FileFormat[0] = pVarResult[1].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

}
