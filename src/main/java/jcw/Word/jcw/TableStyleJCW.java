/*
 * Wraps a native table-style interface pointer so Java callers can read and set its properties.
 * The static factories turn a raw pointer or an IUnknown into a TableStyleJCW, returning null for
 * a zero pointer or a null reference. Each accessor builds a Variant array and passes it to the
 * inherited vtblCall with TableStyle.IID and a member-specific number. It then reads the result
 * back out of the array and releases every Variant. Getters put the result slot last in the array,
 * setters pass one input Variant, and condition puts its int argument ahead of the result slot.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.ConditionalStyle;
import jcw.Word.Shading;
import jcw.Word.TableStyle;

/**
 * Wrapper for COM interface {@link jcw.Word.TableStyle}<br>
 *
 */
public class TableStyleJCW extends IDispatchJCW implements TableStyle, IDispatch {
	/**
	 * Returns null instead of a wrapper when ptr is 0; otherwise fDetach goes to the two-argument
	 * constructor, which passes it to the superclass without TableStyle.IID.
	 */
	public static TableStyle getTableStyleFromComPtr(int ptr, boolean fDetach)
			throws ComJniException {
		return (ptr == 0) ? null : new TableStyleJCW(ptr, fDetach);
	}

	/**
	 * A zero pointer gives null; any other pointer is wrapped through the constructor that
	 * supplies TableStyle.IID, with no detach flag.
	 */
	public static TableStyle getTableStyleFromComPtr(int ptr)
			throws ComJniException {
		return (ptr == 0) ? null : new TableStyleJCW(ptr);
	}

	public static TableStyle getTableStyleFromUnknown(IUnknown pIUnknown)
			throws ComJniException {
		return (pIUnknown == null) ? null : new TableStyleJCW(pIUnknown);
	}

	/**
	 * Unlike getTableStyleFromComPtr(int, boolean), this route uses the three-argument
	 * constructor, so the superclass receives TableStyle.IID as well as fDetach; the true here
	 * only selects that overload.
	 */
	public static TableStyle convertComPtrToTableStyle(int ptr, boolean fDetach)
			throws ComJniException {
		return (ptr == 0) ? null : new TableStyleJCW(ptr, true, fDetach);
	}

	/**
	 * Only the pointer and fDetach reach the superclass here; no interface id is given.
	 */
	protected TableStyleJCW(int comInterface, boolean fDetach)
			throws ComJniException {
		super(comInterface, fDetach);
	}

	protected TableStyleJCW(int comInterface) throws ComJniException {
		super(comInterface, TableStyle.IID);
	}

	protected TableStyleJCW(int comInterface, Guid guid) throws ComJniException {
		super(comInterface, guid);
	}

	protected TableStyleJCW(IUnknown pIUnknown) throws ComJniException {
		super(pIUnknown, TableStyle.IID);
	}

	protected TableStyleJCW(IUnknown pIUnknown, Guid guid)
			throws ComJniException {
		super(pIUnknown, guid);
	}

	/**
	 * The body does not read fDummy. It gives this constructor a signature distinct from (int,
	 * boolean), so convertComPtrToTableStyle reaches the superclass constructor that takes both
	 * TableStyle.IID and fDetach.
	 */
	protected TableStyleJCW(int comInterface, boolean fDummy, boolean fDetach)
			throws ComJniException {
		super(comInterface, TableStyle.IID, fDetach);
	}

	protected TableStyleJCW(int comInterface, Guid guid, boolean fDetach)
			throws ComJniException {
		super(comInterface, guid, fDetach);
	}

	// public getters & setters

	public Application getApplication() throws ComJniException {
		// The result slot is created with the flag true, as every output slot in this class is;
		// input values are created with false.
		Variant propType = new Variant((Application) null, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		// vtblCall works on the array in place, so the value is taken from args[0] after the call
		// and not from the local built above.
		vtblCall(28, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		// The interface pointer is detached and wrapped before the loop below releases the
		// Variants, because the result Variant itself is one of the entries released.
		Application rc = Application.getApplicationFromComPtr(var
				.detachUnknownPtr(), false);

		// Every non-null entry is released, the result slot included, once its value has been
		// extracted.
		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public int getCreator() throws ComJniException {
		// Creator is read through a VT_I4 slot with getInt.
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(32, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		int rc = var.getInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
		Variant propType = new Variant((IDispatch) null, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(36, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		// The parent comes back as a generic IDispatch wrapper built by IDispatchJCW, not as a
		// typed interface.
		IDispatch rc = IDispatchJCW.getIDispatchFromComPtr(var
				.detachUnknownPtr(), false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public boolean getAllowPageBreaks() throws ComJniException {
		Variant propType = new Variant(false, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		// The numbers passed to vtblCall start at 28 and rise by 4 in the order the members are
		// declared; each getter and setter pair uses two consecutive values, for example 40 and 44
		// for AllowPageBreaks.
		vtblCall(40, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		boolean rc = var.getBoolean();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setAllowPageBreaks(boolean propType) throws ComJniException {
		Variant[] args = new Variant[1];
		// Setters create their input with the flag false and read nothing back; the array is still
		// released after the call, just as in the getters.
		Variant var = new Variant(propType, false);
		args[0] = var;

		vtblCall(44, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public Borders getBorders() throws ComJniException {
		Variant propType = new Variant((Borders) null, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(48, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		// Borders, Shading and ConditionalStyle results are wrapped by their own JCW factories,
		// with fDetach passed as false.
		Borders rc = BordersJCW.getBordersFromComPtr(var.detachUnknownPtr(),
				false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setBorders(Borders propType) throws ComJniException {
		Variant[] args = new Variant[1];
		// The Borders object is placed straight into a Variant, and no null check is made on
		// propType here.
		Variant var = new Variant(propType, false);
		args[0] = var;

		vtblCall(52, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public float getBottomPadding() throws ComJniException {
		// Padding values are read as floats through getFloat. The four padding getters differ only
		// in their vtblCall numbers: 56, 64, 72 and 80 for bottom, left, top and right.
		Variant propType = new Variant(0.0F, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(56, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		float rc = var.getFloat();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setBottomPadding(float propType) throws ComJniException {
		Variant[] args = new Variant[1];
		// The float overload of the Variant constructor is chosen from the argument type, so the
		// value is sent as a float without an explicit type code.
		Variant var = new Variant(propType, false);
		args[0] = var;

		vtblCall(60, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public float getLeftPadding() throws ComJniException {
		Variant propType = new Variant(0.0F, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(64, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		float rc = var.getFloat();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setLeftPadding(float propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, false);
		args[0] = var;

		vtblCall(68, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public float getTopPadding() throws ComJniException {
		Variant propType = new Variant(0.0F, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(72, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		float rc = var.getFloat();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setTopPadding(float propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, false);
		args[0] = var;

		vtblCall(76, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public float getRightPadding() throws ComJniException {
		Variant propType = new Variant(0.0F, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(80, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		float rc = var.getFloat();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setRightPadding(float propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, false);
		args[0] = var;

		vtblCall(84, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public int getAlignment() throws ComJniException {
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(88, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		// Alignment and TableDirection are read with toInt, while Creator, AllowBreakAcrossPage
		// and the stripe properties use getInt; all of them start from a VT_I4 slot.
		int rc = var.toInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setAlignment(int propType) throws ComJniException {
		Variant[] args = new Variant[1];
		// Int setters pass VT_I4 explicitly so that the value is typed as a four-byte integer.
		Variant var = new Variant(propType, Variant.VT_I4, false);
		args[0] = var;

		vtblCall(92, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public float getSpacing() throws ComJniException {
		Variant propType = new Variant(0.0F, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(96, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		float rc = var.getFloat();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setSpacing(float propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, false);
		args[0] = var;

		vtblCall(100, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public ConditionalStyle condition(int conditionType)
			throws ComJniException {
		Variant propType = new Variant((ConditionalStyle) null, true);
		// The array has two entries: conditionType as input at index 0 and the result slot at
		// index 1, so the result is read from args[1] and not from args[0].
		Variant[] args = new Variant[2];
		args[0] = new Variant(conditionType, Variant.VT_I4, false);
		args[1] = propType;

		vtblCall(104, args, TableStyle.IID);

		propType = args[1];

		Variant var = propType;
		ConditionalStyle rc = ConditionalStyleJCW.getConditionalStyleFromComPtr(
				var.detachUnknownPtr(), false);

		// Both the conditionType Variant and the result slot are released after the
		// ConditionalStyle has been wrapped.
		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public int getTableDirection() throws ComJniException {
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(108, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		int rc = var.toInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setTableDirection(int propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, Variant.VT_I4, false);
		args[0] = var;

		vtblCall(112, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	/**
	 * Although its name reads like a yes/no flag, this property is typed and read as an int,
	 * unlike getAllowPageBreaks, which returns a boolean.
	 */
	public int getAllowBreakAcrossPage() throws ComJniException {
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(116, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		int rc = var.getInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setAllowBreakAcrossPage(int propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, Variant.VT_I4, false);
		args[0] = var;

		vtblCall(120, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public float getLeftIndent() throws ComJniException {
		Variant propType = new Variant(0.0F, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(124, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		float rc = var.getFloat();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setLeftIndent(float propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, false);
		args[0] = var;

		vtblCall(128, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	/**
	 * Shading has only a getter in this class: after its number 132 comes RowStripe's 136, with no
	 * setter number in between.
	 */
	public Shading getShading() throws ComJniException {
		Variant propType = new Variant((Shading) null, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(132, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		Shading rc = ShadingJCW.getShadingFromComPtr(var.detachUnknownPtr(),
				false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	/**
	 * RowStripe and ColumnStripe are int properties; their getter and setter pairs use 136/140 and
	 * 144/148, the highest numbers in this class.
	 */
	public int getRowStripe() throws ComJniException {
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(136, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		int rc = var.getInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setRowStripe(int propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, Variant.VT_I4, false);
		args[0] = var;

		vtblCall(140, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}

	public int getColumnStripe() throws ComJniException {
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(144, args, TableStyle.IID);

		propType = args[0];

		Variant var = propType;
		int rc = var.getInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public void setColumnStripe(int propType) throws ComJniException {
		Variant[] args = new Variant[1];
		Variant var = new Variant(propType, Variant.VT_I4, false);
		args[0] = var;

		vtblCall(148, args, TableStyle.IID);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}
	}
}
