package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.Application;
import jcw.Word.Document;
import jcw.Word.InlineShapes;
import jcw.Word.Range;
import jcw.Word.Selection;
import jcw.Word.ShapeRange;

/**
 * Java proxy for a Word Selection. Every method builds a Variant array, calls one slot of the
 * Selection.IID vtable, reads any results back and then releases every Variant it created.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch {

	@Override
	public void setFlags(int flags) throws ComJniException {
		// The flags value goes by value as a 32-bit integer Variant and nothing is read back.
		Variant[] params = new Variant[] {
			new Variant(flags, (short) 3, false)
		};
		// The offset picks the native member, so it must match the Selection.IID layout. Members
		// here sit 4 apart, and overloads of one member reuse the same offset.
		this.vtblCall(240, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			// Every Variant is released after the call, including ones passed by value, to free
			// their native storage.
			params[i].release();
		}
	}

	@Override
	public boolean getActive() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(244, params, Selection.IID);
		// The result must be read before the release loop, because releasing the out Variant
		// discards its value.
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public boolean getStartIsActive() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(248, params, Selection.IID);
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void setStartIsActive(boolean startIsActive) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(startIsActive,false)
		};
		this.vtblCall(252, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public boolean getIPAtEndOfLine() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(256, params, Selection.IID);
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public boolean getExtendMode() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(260, params, Selection.IID);
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void setExtendMode(boolean extendMode) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(extendMode,false)
		};
		this.vtblCall(264, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public boolean getColumnSelectMode() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(268, params, Selection.IID);
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void setColumnSelectMode(boolean columnSelectMode) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(columnSelectMode,false)
		};
		this.vtblCall(272, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public int getOrientation() throws ComJniException {
		// The out slot starts at 0 and is overwritten by the native call.
		Variant[] params = new Variant[] {
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(276, params, Selection.IID);
		int result = params[0].toInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void setOrientation(int orientation) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(orientation, (short) 3, false)
		};
		this.vtblCall(280, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public InlineShapes getInlineShapes() throws ComJniException {
		// A typed null selects the Variant constructor overload for an interface-pointer out slot.
		// The value itself is never used.
		InlineShapes tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp,true)
		};
		this.vtblCall(284, params, Selection.IID);
		// The interface pointer is detached before the release loop so that releasing params[0]
		// does not also release the pointer now held by the wrapper.
		InlineShapes result = InlineShapesJCW.getInlineShapesFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Application getApplication() throws ComJniException {
		Application tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp, true)
		};
		this.vtblCall(288, params, Selection.IID);
		// The Application wrapper is built from the detached pointer, so the release loop does not
		// affect it.
		Application result = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(292, params, Selection.IID);
		int result = params[0].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp,true)
		};
		this.vtblCall(296, params, Selection.IID);
		// The parent is returned as a plain IDispatch because its concrete type is not fixed by
		// this interface.
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Document getDocument() throws ComJniException {
		Document tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp,true)
		};
		this.vtblCall(300, params, Selection.IID);
		Document result = Document.getDocumentFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		ShapeRange tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp,true)
		};
		this.vtblCall(304, params, Selection.IID);
		ShapeRange result = ShapeRangeJCW.getShapeRangeFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void select() throws ComJniException {
		Variant[] params = new Variant[] {
		};
		// With no arguments the array is empty, so the release loop below does nothing.
		this.vtblCall(308, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void setRange(int iStart, int iEnd) throws ComJniException {
		// The argument order is start, then end, and it must follow the native parameter order.
		Variant[] params = new Variant[] {
			new Variant(iStart, (short) 3, false),
			new Variant(iEnd, (short) 3, false)
		};
		this.vtblCall(312, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void collapse() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true)
		};
		this.vtblCall(316, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void collapse(Variant[] direction) throws ComJniException {
		// a missing in/out argument is passed as an empty VARIANT
		Variant[] params = new Variant[] {
			direction == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(direction[0],true)
		};
		// This is the same offset as collapse(). The overloads differ only in whether the argument
		// is a caller's value or a missing-argument marker.
		this.vtblCall(316, params, Selection.IID);
		if (direction!=null) {
			// The callee may rewrite an in/out argument, so the new value is copied back into
			// direction[0]. This happens before the release loop, which frees the Variant it is
			// read from.
			direction[0] = params[0].getVariant();
		}
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void insertBefore(String text) throws ComJniException {
		// The text is passed by value as a string Variant. The same Variant is released after the
		// call whatever the outcome.
		Variant[] params = new Variant[] {
			new Variant(text, (short) 8, false)
		};
		this.vtblCall(320, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void insertAfter(String text) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(text, (short) 8, false)
		};
		this.vtblCall(324, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public Range next() throws ComJniException {
		Range tmp = null;
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(tmp,true)
		};
		// The native call returns its result through the last slot, params[2]. The first two slots
		// hold missing-argument markers for the optional arguments.
		this.vtblCall(328, params, Selection.IID);
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range next(Variant[] unit) throws ComJniException {
		Range tmp = null;
		// A null array marks the argument missing. Otherwise only element 0 is used, so a non-null
		// empty array throws ArrayIndexOutOfBoundsException before any native call.
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(tmp,true)
		};
		this.vtblCall(328, params, Selection.IID);
		// Only a non-null array gets the rewritten value. With null there is no caller slot to
		// write into.
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range next(Variant[] unit, Variant[] count) throws ComJniException {
		Range tmp = null;
		// Each optional argument is null-checked on its own, so unit may be given while count is
		// left missing, or the other way round.
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(tmp,true)
		};
		this.vtblCall(328, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		// The Range is taken from params[2] after both in/out values are copied back, and all
		// three Variants are released afterwards.
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range previous() throws ComJniException {
		Range tmp = null;
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(tmp,true)
		};
		this.vtblCall(332, params, Selection.IID);
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range previous(Variant[] unit) throws ComJniException {
		Range tmp = null;
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(tmp,true)
		};
		this.vtblCall(332, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range previous(Variant[] unit, Variant[] count) throws ComJniException {
		Range tmp = null;
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(tmp,true)
		};
		this.vtblCall(332, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int startOf() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(336, params, Selection.IID);
		// The int result is read from the out slot params[2] before the release loop.
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int startOf(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(336, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int startOf(Variant[] unit, Variant[] extend) throws ComJniException {
		// When extend is null it is sent as an empty VARIANT rather than the missing-argument
		// marker that startOf() uses. These two forms reach the native side differently.
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			extend == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(extend[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(336, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (extend!=null) {
			extend[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int endOf() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(340, params, Selection.IID);
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int endOf(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(340, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int endOf(Variant[] unit, Variant[] extend) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			extend == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(extend[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(340, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (extend!=null) {
			extend[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int move() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(344, params, Selection.IID);
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int move(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(344, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int move(Variant[] unit, Variant[] count) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(344, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveStart() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(348, params, Selection.IID);
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveStart(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(348, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveStart(Variant[] unit, Variant[] count) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(348, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveEnd() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(352, params, Selection.IID);
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveEnd(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(352, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveEnd(Variant[] unit, Variant[] count) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(352, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveWhile(Variant[] cset) throws ComJniException {
		// cset is required by the interface but may still be null here, in which case an empty
		// VARIANT is sent in its place.
		Variant[] params = new Variant[] {
			cset == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(cset[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(356, params, Selection.IID);
		if (cset!=null) {
			cset[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveWhile(Variant[] cset, Variant[] count) throws ComJniException {
		Variant[] params = new Variant[] {
			cset == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(cset[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(356, params, Selection.IID);
		if (cset!=null) {
			cset[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveStartWhile(Variant[] cset) throws ComJniException {
		Variant[] params = new Variant[] {
			cset == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(cset[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(360, params, Selection.IID);
		if (cset!=null) {
			cset[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

}
