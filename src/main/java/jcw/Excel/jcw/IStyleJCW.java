package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Borders;
import jcw.Excel.Font;
import jcw.Excel.IStyle;
import jcw.Excel.Interior;

	/**
	 * JCW wrapper for a COM pointer to an IStyle dual interface pointer.
	 *
	 */
	public class IStyleJCW extends IDispatchJCW implements IStyle, IDispatch {
		/**
		 * Creates an IStyle wrapper for a native interface pointer.
		 *
		 * @param thisPointer The native IStyle interface pointer.
		 * @param owner is true if this JCW pointer is responsible for releasing the native pointer.
		 * @return  IStyle object created, or null for a null pointer
		 */
		public static IStyle getIStyleFromComPtr(int thisPointer, boolean owner) throws ComJniException {		
				// A zero pointer gives null instead of a wrapper. This overload hands the
				// superclass an owner flag but no interface ID, unlike the one-argument overload
				// below.
				return (thisPointer == 0 ) ? null : new IStyleJCW(thisPointer, owner);
			}
		/**
		 * Creates an IStyle wrapper for a native interface pointer, querying for the IStyle interface ID.
		 *
		 * @param thisPointer The native interface pointer.
		 * @return  IStyle object created, or null for a null pointer
		 */
		public static IStyle getIStyleFromComPtr(int thisPointer) throws ComJniException {		
				// This path passes IStyle.IID to the superclass but no owner flag.
				return (thisPointer == 0 ) ? null : new IStyleJCW(thisPointer);
			}

		/**
		 * Wraps an IUnknown JCW object as an IStyle, querying for the IStyle interface ID.
		 *
		 * @param unk the IUnknown JCW object to wrap. 
		 * @return the IStyleJCW object, or null for a null argument.
		 */
		public static IStyle getIStyleFromUnknown(IUnknown unk) throws ComJniException {		
				return (unk == null) ? null : new IStyleJCW(unk);
			}

		/**
		 * Creates an IStyle wrapper for a native interface pointer.
		 *
		 * @param thisPointer The native interface pointer.
		 * @param owner passed to the superclass together with the IStyle interface ID.
		 * @return  IStyle object created, or null for a null pointer
		 */
		public static IStyle convertComPtrToIStyle(int thisPointer, boolean owner) throws ComJniException {		
				// The literal true only selects the three-argument constructor whose middle
				// boolean is ignored. The caller's owner value arrives there as dummy.
				return (thisPointer == 0 ) ? null : new IStyleJCW(thisPointer, true, owner);
			}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStyleJCW(int thisPointer, boolean owner) throws ComJniException {
			super(thisPointer, owner);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStyleJCW(int thisPointer) throws ComJniException {
			super(thisPointer, IStyle.IID);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStyleJCW(int thisPointer, Guid iid) throws ComJniException {
			super(thisPointer, iid);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStyleJCW(IUnknown unk) throws ComJniException {
			super(unk, IStyle.IID);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStyleJCW(IUnknown unk, Guid iid) throws ComJniException {
			super(unk, iid);
		}
		/**
		 * Internal constructor for creating JCW wrapper objects.
		 *
		 * @param thisPointer the pointer this object is wrapping.
		 * @param owner not used; distinguishes this constructor from the others.
		 * @param dummy passed to the superclass together with the IStyle interface ID.
		 */
		protected IStyleJCW(int thisPointer, boolean owner, boolean dummy) throws ComJniException {
			// dummy is forwarded in the same position that the (int, Guid, boolean) constructor
			// below uses for owner.
			super(thisPointer, IStyle.IID, dummy);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStyleJCW(int thisPointer, Guid iid, boolean owner) throws ComJniException {
			super(thisPointer, iid, owner);
		}


	// Custom IStyle Interface JCW wrapper.

	/**
	 *	the Application object
	 */
	@Override
	public Application getApplication()  throws ComJniException {
		// Each vtblCall offset is a byte offset into the vtable, 4 bytes per slot. 28 is slot 7,
		// the first after the three IUnknown and four IDispatch methods. Each later member adds 4
		// in declaration order, so an offset one slot off calls a different native method with
		// mismatched arguments.
		Variant[] lVar = new Variant[1];
			// The slot built with true is the output the native call fills and is read back
			// afterwards. Slots built with false only carry inputs.
			lVar[0] = new Variant((Application) null,true);
		vtblCall(28, lVar, IStyle.IID);
		// The pointer is taken out of the slot before the loop below releases every slot. Reading
		// it after that loop would read from a released Variant.
		Application retVal = Application.getApplicationFromComPtr(lVar[0].detachUnknownPtr(), false);
		// Slots are released only after every result has been read out of them.
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	an integer indicating the application in which this Style was created
	 */
	@Override
	public int getCreator()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			// VARTYPE 3 is VT_I4, a 32-bit signed integer, which matches the Java int result.
			lVar[0] = new Variant(0,(short) 3,true);
		vtblCall(32, lVar, IStyle.IID);
		int retVal = lVar[0].toInt();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a reference to the parent of the object
	 */
	@Override
	public IDispatch getParent()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((IDispatch)null,true);
		vtblCall(36, lVar, IStyle.IID);
		IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(lVar[0].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Indicates whether the text automatically indents
	 */
	@Override
	public boolean getAddIndent()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(40, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the text automatically indents
	 */
	@Override
	public void setAddIndent(boolean addIndent)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			// false marks the slot as an input, and nothing is read back after the call.
			lVar[0] = new Variant(addIndent, false);

		vtblCall(44, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether this is a built-in style
	 */
	@Override
	public boolean getBuiltIn()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(48, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a Borders collection that represents the borders for this object
	 */
	@Override
	public Borders getBorders()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((Borders)null,true);
		vtblCall(52, lVar, IStyle.IID);
		Borders retVal = BordersJCW.getBordersFromComPtr(lVar[0].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	deletes the object
	 */
	@Override
	public Variant delete()  throws ComJniException {
		// retVal only seeds the output slot. The value returned is the Variant read back from that
		// slot after the call, not this initial object.
		Variant retVal = new Variant();
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(retVal,true);
		vtblCall(56, lVar, IStyle.IID);
		retVal = lVar[0].getVariant();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a Font object that represents the font for this object
	 */
	@Override
	public Font getFont()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((Font)null,true);
		vtblCall(60, lVar, IStyle.IID);
		Font retVal = FontJCW.getFontFromComPtr(lVar[0].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Indicates whether the formula is hidden when protection is set
	 */
	@Override
	public boolean getFormulaHidden()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(64, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the formula is hidden when protection is set
	 */
	@Override
	public void setFormulaHidden(boolean formulaHidden)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(formulaHidden, false);

		vtblCall(68, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	the horizontal alignment of the specified object
	 */
	@Override
	public int getHorizontalAlignment()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(0,(short) 3,true);
		vtblCall(72, lVar, IStyle.IID);
		int retVal = lVar[0].toInt();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	the horizontal alignment of the specified object
	 */
	@Override
	public void setHorizontalAlignment(int horizontalAlignment)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			// The setter sends the same VT_I4 type the getter at offset 72 reads.
			lVar[0] = new Variant(horizontalAlignment,(short) 3, false);

		vtblCall(76, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether the Style applies to the alignment attribute
	 */
	@Override
	public boolean getIncludeAlignment()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(80, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the Style applies to the alignment attribute
	 */
	@Override
	public void setIncludeAlignment(boolean includeAlignment)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(includeAlignment, false);

		vtblCall(84, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether the Style applies to the borders attribute
	 */
	@Override
	public boolean getIncludeBorder()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(88, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the Style applies to the borders attribute
	 */
	@Override
	public void setIncludeBorder(boolean includeBorder)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(includeBorder, false);

		vtblCall(92, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether the Style applies to the font attribute
	 */
	@Override
	public boolean getIncludeFont()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(96, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the Style applies to the font attribute
	 */
	@Override
	public void setIncludeFont(boolean includeFont)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(includeFont, false);

		vtblCall(100, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether the Style applies to the number format attribute
	 */
	@Override
	public boolean getIncludeNumber()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(104, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the Style applies to the number format attribute
	 */
	@Override
	public void setIncludeNumber(boolean includeNumber)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(includeNumber, false);

		vtblCall(108, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether the Style applies to the patterns attribute
	 */
	@Override
	public boolean getIncludePatterns()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(112, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the Style applies to the patterns attribute
	 */
	@Override
	public void setIncludePatterns(boolean includePatterns)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(includePatterns, false);

		vtblCall(116, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether the Style applies to the protection attribute
	 */
	@Override
	public boolean getIncludeProtection()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(120, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the Style applies to the protection attribute
	 */
	@Override
	public void setIncludeProtection(boolean includeProtection)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(includeProtection, false);

		vtblCall(124, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	the indent level of the text
	 */
	@Override
	public int getIndentLevel()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(0,(short) 3,true);
		vtblCall(128, lVar, IStyle.IID);
		int retVal = lVar[0].getInt();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	the indent level of the text
	 */
	@Override
	public void setIndentLevel(int indentLevel)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(indentLevel,(short) 3, false);

		vtblCall(132, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	an Interior object that represents the interior for this object
	 */
	@Override
	public Interior getInterior()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((Interior)null,true);
		vtblCall(136, lVar, IStyle.IID);
		Interior retVal = InteriorJCW.getInteriorFromComPtr(lVar[0].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Indicates whether the object is locked
	 */
	@Override
	public boolean getLocked()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(140, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the object is locked
	 */
	@Override
	public void setLocked(boolean locked)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(locked, false);

		vtblCall(144, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	the MergeCells property
	 */
	@Override
	public Variant getMergeCells()  throws ComJniException {
		Variant retVal = new Variant();
		Variant[] lVar = new Variant[1];
			// retVal only seeds the output slot and is replaced by the Variant read back after the
			// call.
			lVar[0] = new Variant(retVal,true);
		vtblCall(148, lVar, IStyle.IID);
		retVal = lVar[0].getVariant();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	the MergeCells property
	 */
	@Override
	public void setMergeCells(Variant mergeCells)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			// MergeCells is exchanged as a Variant in both directions, so the argument goes
			// through createVTblVArg rather than a typed constructor.
			lVar[0] = createVTblVArg(mergeCells);

		vtblCall(152, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	a String that represents the name of an object
	 */
	@Override
	public String getName()  throws ComJniException {
		// getName takes a fixed input of 1024 ahead of its output, while getNameLocal at the next
		// slot takes only the output. The string is therefore read from index 1, not 0.
		Variant[] lVar = new Variant[2];
			lVar[0] = new Variant(1024);
			// VARTYPE 8 is VT_BSTR, the COM string type, so the result comes back as a Java
			// String.
			lVar[1] = new Variant((String) null,(short) 8,true);
		vtblCall(156, lVar, IStyle.IID);
		String retVal = lVar[1].getString();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a String that represents the local name of an object
	 */
	@Override
	public String getNameLocal()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((String) null,(short) 8,true);
		vtblCall(160, lVar, IStyle.IID);
		String retVal = lVar[0].getString();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a string that represents the number format code of the object
	 */
	@Override
	public String getNumberFormat()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((String) null,(short) 8,true);
		vtblCall(164, lVar, IStyle.IID);
		String retVal = lVar[0].getString();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a string that represents the number format code of the object
	 */
	@Override
	public void setNumberFormat(String numberFormat)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			// The format code is sent as a VT_BSTR input with no output slot.
			lVar[0] = new Variant(numberFormat,(short) 8, false);

		vtblCall(168, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	a string that represents the localized number format code of the object
	 */
	@Override
	public String getNumberFormatLocal()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((String) null,(short) 8,true);
		vtblCall(172, lVar, IStyle.IID);
		String retVal = lVar[0].getString();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a string that represents the localized number format code of the object
	 */
	@Override
	public void setNumberFormatLocal(String numberFormatLocal)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(numberFormatLocal,(short) 8, false);

		vtblCall(176, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	a value that represents the text orientation for this object
	 */
	@Override
	public int getOrientation()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(0,(short) 3,true);
		vtblCall(180, lVar, IStyle.IID);
		int retVal = lVar[0].toInt();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a value that represents the text orientation for this object
	 */
	@Override
	public void setOrientation(int orientation)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(orientation,(short) 3, false);

		vtblCall(184, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether the text is automatically shrunk to fit
	 */
	@Override
	public boolean getShrinkToFit()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(188, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the text is automatically shrunk to fit
	 */
	@Override
	public void setShrinkToFit(boolean shrinkToFit)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(shrinkToFit, false);

		vtblCall(192, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	a String that represents the value of the style
	 */
	@Override
	public String getValue()  throws ComJniException {
		// Same two-slot layout as getName: the fixed 1024 input first, then the string output at
		// index 1.
		Variant[] lVar = new Variant[2];
			lVar[0] = new Variant(1024);
			lVar[1] = new Variant((String) null,(short) 8,true);
		vtblCall(196, lVar, IStyle.IID);
		String retVal = lVar[1].getString();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a value that represents the vertical alignment of the object
	 */
	@Override
	public int getVerticalAlignment()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(0,(short) 3,true);
		vtblCall(200, lVar, IStyle.IID);
		int retVal = lVar[0].toInt();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a value that represents the vertical alignment of the object
	 */
	@Override
	public void setVerticalAlignment(int verticalAlignment)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(verticalAlignment,(short) 3, false);

		vtblCall(204, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	Indicates whether the text in the object is wrapped
	 */
	@Override
	public boolean getWrapText()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(false,true);
		vtblCall(208, lVar, IStyle.IID);
		boolean retVal = lVar[0].getBoolean();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	Sets whether the text in the object is wrapped
	 */
	@Override
	public void setWrapText(boolean wrapText)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(wrapText, false);

		vtblCall(212, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}
	/**
	 *	the default property of the style, as a String
	 */
	@Override
	public String get_Default()  throws ComJniException {
		// Same two-slot layout as getName and getValue, with the result read from index 1.
		Variant[] lVar = new Variant[2];
			lVar[0] = new Variant(1024);
			lVar[1] = new Variant((String) null,(short) 8,true);
		vtblCall(216, lVar, IStyle.IID);
		String retVal = lVar[1].getString();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	specifies the text reading order
	 */
	@Override
	public int getReadingOrder()  throws ComJniException {
		// Offset 220 is slot 55. The setter at 224 is slot 56, the highest slot this wrapper
		// calls.
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(0,(short) 3,true);
		vtblCall(220, lVar, IStyle.IID);
		int retVal = lVar[0].getInt();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	specifies the text reading order
	 */
	@Override
	public void setReadingOrder(int readingOrder)  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(readingOrder,(short) 3, false);

		vtblCall(224, lVar, IStyle.IID);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
	}

}
