/*
 * Wraps a COM dispatch pointer for a worksheet edit box and maps each interface member to one
 * dispatch call by numeric id. Factories and protected constructors mirror the other wrappers: a
 * zero pointer or a null IUnknown gives null, and otherwise the pointer, an interface id and a
 * memory flag go to IDispatchJCW. Reads invoke with flag 2, writes with flag 4 plus the named id
 * -3 for their single value, and actions with flag 1. Argument arrays are filled
 * last-argument-first. Variants built here are released after the call, while variants passed in
 * by the caller are left to the caller to release.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.EditBox;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

public class EditBoxJCW extends IDispatchJCW implements EditBox, IDispatch {

	/**
	 * Returns null for a zero pointer and never builds a wrapper around it. hasMemory goes to the
	 * base constructor without an interface id.
	 */
	public static EditBox getEditBoxFromComPtr(int ptr, boolean hasMemory) throws ComJniException {
		if (ptr == 0) {
			return null;
		}
		return new EditBoxJCW(ptr, hasMemory);
	}

	public static EditBox getEditBoxFromComPtr(int ptr) throws ComJniException {
		if (ptr == 0) {
			return null;
		}
		return new EditBoxJCW(ptr);
	}

	public static EditBox getEditBoxFromUnknown(IUnknown obj) throws ComJniException {
		if (obj == null) {
			return null;
		}
		return new EditBoxJCW(obj);
	}

	/**
	 * Goes through the three-argument constructor, which pairs the pointer with IDispatch.IID and
	 * the given hasMemory. The typed getters below call this same kind of converter with true.
	 */
	public static EditBox convertComPtrToEditBox(int ptr, boolean hasMemory) throws ComJniException {
		if (ptr == 0) {
			return null;
		}
		return new EditBoxJCW(ptr, true, hasMemory);
	}

	protected EditBoxJCW(int ptr, boolean hasMemory) throws ComJniException {
		super(ptr, hasMemory);
	}

	protected EditBoxJCW(int ptr) throws ComJniException {
		super(ptr, IDispatch.IID);
	}

	protected EditBoxJCW(IUnknown obj) throws ComJniException {
		super(obj, IDispatch.IID);
	}

	protected EditBoxJCW(int ptr, boolean cv, boolean hasMemory) throws ComJniException {
		super(ptr, IDispatch.IID, hasMemory);
	}

	protected EditBoxJCW(int ptr, Guid id, boolean hasMemory) throws ComJniException {
		super(ptr, id, hasMemory);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant varRet = this.invoke(148, 1024, 2, new Variant[] {
		}, null);
		// The pointer is detached from the result before the variant is released, so what is
		// released is only the emptied variant. The new wrapper gets hasMemory true.
		Application ret = Application.convertComPtrToApplication(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant varRet = this.invoke(149, 1024, 2, new Variant[] {
		}, null);
		// Integer reads use toInt here but getInt in getIndex, getZOrder and getInputType. The
		// variant is released only after the value has been copied out.
		int ret = varRet.toInt();
		varRet.release();
		return ret;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant varRet = this.invoke(150, 1024, 2, new Variant[] {
		}, null);
		IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public Range getBottomRightCell() throws ComJniException {
		Variant varRet = this.invoke(615, 1024, 2, new Variant[] {
		}, null);
		// Same detach, wrap, then release steps as getApplication, with RangeJCW as the converter.
		Range ret = RangeJCW.convertComPtrToRange(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public Variant bringToFront() throws ComJniException {
		Variant[] args = new Variant[] {
		};
		// The result variant goes back unreleased. Copy, cut, delete and sendToBack do the same,
		// so the caller owns each returned variant.
		Variant ret = this.invoke(602, 1024, 1, args, null);
		return ret;
	}

	@Override
	public Variant copy() throws ComJniException {
		Variant[] args = new Variant[] {
		};
		Variant ret = this.invoke(551, 1024, 1, args, null);
		return ret;
	}

	@Override
	public Variant copyPicture() throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(-4147, (short) 3, false),
			new Variant(2, (short) 3, false),
		};
		// Slot 0 holds the last argument. With no arguments given, the call sends the fixed pair
		// -4147 and 2, both with type code 3, and then releases both.
		Variant ret = this.invoke(213, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant copyPicture(int arg1) throws ComJniException {
		// arg1 is placed in slot 1, so it becomes the first dispatch argument, while the second
		// stays fixed at -4147. For example, copyPicture(7) sends 7 and then -4147.
		Variant[] args = new Variant[] {
			new Variant(-4147, (short) 3, false),
			new Variant(arg1, (short) 3, false),
		};
		Variant ret = this.invoke(213, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant copyPicture(int arg1, int arg2) throws ComJniException {
		// Both values come from the caller but are still wrapped in Variants created here, so both
		// are released after the call.
		Variant[] args = new Variant[] {
			new Variant(arg2, (short) 3, false),
			new Variant(arg1, (short) 3, false),
		};
		Variant ret = this.invoke(213, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant cut() throws ComJniException {
		Variant[] args = new Variant[] {
		};
		Variant ret = this.invoke(565, 1024, 1, args, null);
		return ret;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant[] args = new Variant[] {
		};
		Variant ret = this.invoke(117, 1024, 1, args, null);
		return ret;
	}

	@Override
	public IDispatch duplicate() throws ComJniException {
		Variant[] args = new Variant[] {
		};
		// Invoked as a method with flag 1, not as a read. The returned pointer is detached and
		// wrapped as a plain IDispatch before the result variant is released.
		Variant varRet = this.invoke(1039, 1024, 1, args, null);
		IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public boolean getEnabled() throws ComJniException {
		Variant varRet = this.invoke(600, 1024, 2, new Variant[] {
		}, null);
		boolean ret = varRet.getBoolean();
		varRet.release();
		return ret;
	}

	@Override
	public void setEnabled(boolean prop) throws ComJniException {
		// The boolean is boxed in a new variant that this method owns and releases once invoke
		// returns.
		Variant[] args = new Variant[] {
			new Variant(prop, false),
		};
		// Flag 4, with the argument named -3, marks this as a property write. The same id, 600, is
		// used with flag 2 by getEnabled.
		Variant varRet = this.invoke(600, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		// A write may return no result variant, so release is called only when one came back.
		// Every setter below follows this check.
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public double getHeight() throws ComJniException {
		Variant varRet = this.invoke(123, 1024, 2, new Variant[] {
		}, null);
		double ret = varRet.getDouble();
		varRet.release();
		return ret;
	}

	@Override
	public void setHeight(double prop) throws ComJniException {
		// Doubles are wrapped with type code 5. The same pattern serves setLeft, setTop and
		// setWidth.
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 5, false),
		};
		Variant varRet = this.invoke(123, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public int getIndex() throws ComJniException {
		Variant varRet = this.invoke(486, 1024, 2, new Variant[] {
		}, null);
		int ret = varRet.getInt();
		varRet.release();
		return ret;
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant varRet = this.invoke(127, 1024, 2, new Variant[] {
		}, null);
		double ret = varRet.getDouble();
		varRet.release();
		return ret;
	}

	@Override
	public void setLeft(double prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 5, false),
		};
		Variant varRet = this.invoke(127, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public boolean getLocked() throws ComJniException {
		Variant varRet = this.invoke(269, 1024, 2, new Variant[] {
		}, null);
		boolean ret = varRet.getBoolean();
		varRet.release();
		return ret;
	}

	@Override
	public void setLocked(boolean prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, false),
		};
		Variant varRet = this.invoke(269, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public String getName() throws ComJniException {
		Variant varRet = this.invoke(110, 1024, 2, new Variant[] {
		}, null);
		String ret = varRet.getString();
		varRet.release();
		return ret;
	}

	@Override
	public void setName(String prop) throws ComJniException {
		// Strings are wrapped with type code 8. setOnAction, setCaption and setText use the same
		// pattern.
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 8, false),
		};
		Variant varRet = this.invoke(110, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public String getOnAction() throws ComJniException {
		Variant varRet = this.invoke(596, 1024, 2, new Variant[] {
		}, null);
		String ret = varRet.getString();
		varRet.release();
		return ret;
	}

	@Override
	public void setOnAction(String prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 8, false),
		};
		Variant varRet = this.invoke(596, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public Variant getPlacement() throws ComJniException {
		// Unlike the other reads, the result variant is returned as is and not released, so the
		// caller must release it.
		Variant ret = this.invoke(617, 1024, 2, new Variant[] {
		}, null);
		return ret;
	}

	@Override
	public void setPlacement(Variant prop) throws ComJniException {
		// The caller's variant is passed directly and not released here, because it belongs to the
		// caller.
		Variant varRet = this.invoke(617, 1024, 4, new Variant[] {
			prop,
		}, new int[] {
			-3,
		});
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public boolean getPrintObject() throws ComJniException {
		Variant varRet = this.invoke(618, 1024, 2, new Variant[] {
		}, null);
		boolean ret = varRet.getBoolean();
		varRet.release();
		return ret;
	}

	@Override
	public void setPrintObject(boolean prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, false),
		};
		Variant varRet = this.invoke(618, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public Variant select() throws ComJniException {
		// The no-argument form fills the single slot with a created no-param variant so the call
		// still has one argument, then releases it. The one-argument form passes the caller's
		// variant and leaves it alone.
		Variant[] args = new Variant[] {
			Variant.createNoParam(),
		};
		Variant ret = this.invoke(235, 1024, 1, args, null);
		args[0].release();
		return ret;
	}

	@Override
	public Variant select(Variant arg1) throws ComJniException {
		Variant[] args = new Variant[] {
			arg1,
		};
		Variant ret = this.invoke(235, 1024, 1, args, null);
		return ret;
	}

	@Override
	public Variant sendToBack() throws ComJniException {
		Variant[] args = new Variant[] {
		};
		Variant ret = this.invoke(605, 1024, 1, args, null);
		return ret;
	}

	@Override
	public double getTop() throws ComJniException {
		Variant varRet = this.invoke(126, 1024, 2, new Variant[] {
		}, null);
		double ret = varRet.getDouble();
		varRet.release();
		return ret;
	}

	@Override
	public void setTop(double prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 5, false),
		};
		Variant varRet = this.invoke(126, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public Range getTopLeftCell() throws ComJniException {
		Variant varRet = this.invoke(620, 1024, 2, new Variant[] {
		}, null);
		Range ret = RangeJCW.convertComPtrToRange(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public boolean getVisible() throws ComJniException {
		Variant varRet = this.invoke(558, 1024, 2, new Variant[] {
		}, null);
		boolean ret = varRet.getBoolean();
		varRet.release();
		return ret;
	}

	@Override
	public void setVisible(boolean prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, false),
		};
		Variant varRet = this.invoke(558, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant varRet = this.invoke(122, 1024, 2, new Variant[] {
		}, null);
		double ret = varRet.getDouble();
		varRet.release();
		return ret;
	}

	@Override
	public void setWidth(double prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 5, false),
		};
		Variant varRet = this.invoke(122, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public int getZOrder() throws ComJniException {
		Variant varRet = this.invoke(622, 1024, 2, new Variant[] {
		}, null);
		int ret = varRet.getInt();
		varRet.release();
		return ret;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		Variant varRet = this.invoke(1528, 1024, 2, new Variant[] {
		}, null);
		// Detached and wrapped through ShapeRangeJCW with hasMemory true before the result variant
		// is released.
		ShapeRange ret = ShapeRangeJCW.convertComPtrToShapeRange(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public String getCaption() throws ComJniException {
		Variant varRet = this.invoke(139, 1024, 2, new Variant[] {
		}, null);
		String ret = varRet.getString();
		varRet.release();
		return ret;
	}

	@Override
	public void setCaption(String prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 8, false),
		};
		Variant varRet = this.invoke(139, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public Characters getCharacters() throws ComJniException {
		// A single no-param variant fills both slots, so neither of the two optional arguments is
		// given. The call is a read with flag 2 even though it takes arguments.
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[] {
			noParam,
			noParam,
		};
		Variant varRet = this.invoke(603, 1024, 2, args, null);
		args[0].release();
		args[1].release();
		Characters ret = CharactersJCW.convertComPtrToCharacters(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public Characters getCharacters(Variant arg1) throws ComJniException {
		// The array is in reverse order, so arg1 goes into slot 1 as the first argument and slot 0
		// holds a no-param placeholder for the second. Only that placeholder is released.
		Variant[] args = new Variant[] {
			Variant.createNoParam(),
			arg1,
		};
		Variant varRet = this.invoke(603, 1024, 2, args, null);
		args[0].release();
		Characters ret = CharactersJCW.convertComPtrToCharacters(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public Characters getCharacters(Variant arg1, Variant arg2) throws ComJniException {
		// With both given, arg2 sits in slot 0 and arg1 in slot 1. Neither is released here
		// because both belong to the caller.
		Variant[] args = new Variant[] {
			arg2,
			arg1,
		};
		Variant varRet = this.invoke(603, 1024, 2, args, null);
		Characters ret = CharactersJCW.convertComPtrToCharacters(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public Variant checkSpelling() throws ComJniException {
		// All four optional arguments are left out through one shared no-param variant.
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[] {
			noParam,
			noParam,
			noParam,
			noParam,
		};
		Variant ret = this.invoke(505, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		return ret;
	}

	@Override
	public Variant checkSpelling(Variant arg1) throws ComJniException {
		// With one argument, arg1 fills slot 3, the first position, and slots 0 to 2 stay
		// no-param. Only the placeholder slots are released afterward.
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[] {
			noParam,
			noParam,
			noParam,
			arg1,
		};
		Variant ret = this.invoke(505, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		return ret;
	}

	@Override
	public Variant checkSpelling(Variant arg1, Variant arg2) throws ComJniException {
		// arg1 and arg2 fill slots 3 and 2, so the two trailing positions stay no-param. For
		// example, checkSpelling(a, b) sends a, b and then two empty positions.
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[] {
			noParam,
			noParam,
			arg2,
			arg1,
		};
		Variant ret = this.invoke(505, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant checkSpelling(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
		// Only slot 0, the fourth argument, is a fresh placeholder, so it is the only one
		// released.
		Variant[] args = new Variant[] {
			Variant.createNoParam(),
			arg3,
			arg2,
			arg1,
		};
		Variant ret = this.invoke(505, 1024, 1, args, null);
		args[0].release();
		return ret;
	}

	@Override
	public Variant checkSpelling(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
		// With all four given, the array is the caller's arguments in reverse, and nothing is
		// released here.
		Variant[] args = new Variant[] {
			arg4,
			arg3,
			arg2,
			arg1,
		};
		Variant ret = this.invoke(505, 1024, 1, args, null);
		return ret;
	}

	@Override
	public boolean getLockedText() throws ComJniException {
		Variant varRet = this.invoke(616, 1024, 2, new Variant[] {
		}, null);
		boolean ret = varRet.getBoolean();
		varRet.release();
		return ret;
	}

	@Override
	public void setLockedText(boolean prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, false),
		};
		Variant varRet = this.invoke(616, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public String getText() throws ComJniException {
		Variant varRet = this.invoke(138, 1024, 2, new Variant[] {
		}, null);
		String ret = varRet.getString();
		varRet.release();
		return ret;
	}

	@Override
	public void setText(String prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 8, false),
		};
		Variant varRet = this.invoke(138, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public boolean getDisplayVerticalScrollBar() throws ComJniException {
		Variant varRet = this.invoke(922, 1024, 2, new Variant[] {
		}, null);
		boolean ret = varRet.getBoolean();
		varRet.release();
		return ret;
	}

	@Override
	public void setDisplayVerticalScrollBar(boolean prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, false),
		};
		Variant varRet = this.invoke(922, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public int getInputType() throws ComJniException {
		Variant varRet = this.invoke(854, 1024, 2, new Variant[] {
		}, null);
		int ret = varRet.getInt();
		varRet.release();
		return ret;
	}

	@Override
	public void setInputType(int prop) throws ComJniException {
		// The int is wrapped with type code 3 and released after the write. getInputType reads id
		// 854 back through getInt.
		Variant[] args = new Variant[] {
			new Variant(prop, (short) 3, false),
		};
		Variant varRet = this.invoke(854, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public String getLinkedObject() throws ComJniException {
		// Only read access is mapped for id 862. No write method here uses it.
		Variant varRet = this.invoke(862, 1024, 2, new Variant[] {
		}, null);
		String ret = varRet.getString();
		varRet.release();
		return ret;
	}

	@Override
	public boolean getMultiLine() throws ComJniException {
		Variant varRet = this.invoke(855, 1024, 2, new Variant[] {
		}, null);
		boolean ret = varRet.getBoolean();
		varRet.release();
		return ret;
	}

	@Override
	public void setMultiLine(boolean prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, false),
		};
		Variant varRet = this.invoke(855, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

	@Override
	public boolean getPasswordEdit() throws ComJniException {
		Variant varRet = this.invoke(1162, 1024, 2, new Variant[] {
		}, null);
		boolean ret = varRet.getBoolean();
		varRet.release();
		return ret;
	}

	@Override
	public void setPasswordEdit(boolean prop) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(prop, false),
		};
		// Same write pattern as the other boolean properties, using id 1162. The argument variant
		// is released, and any result variant is released only when it is not null.
		Variant varRet = this.invoke(1162, 1024, 4, args, new int[] {
			-3,
		});
		args[0].release();
		if (varRet != null) {
			varRet.release();
		}
	}

}
