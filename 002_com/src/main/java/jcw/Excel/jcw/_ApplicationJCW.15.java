package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/*
 * Vtable wrappers of the Excel application interface. Optional arguments that are not given
 * are passed as "no parameter" variants, the Variant(1024) argument is the locale id, and the
 * last by-reference argument, where present, receives the return value.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

	/**
	 * All six getSaveAsFilename overloads make the same call at offset 636 with seven arguments.
	 * The shorter ones only differ in how many of the five optional slots hold "no parameter"
	 * variants.
	 */
	@Override
	public Variant getSaveAsFilename()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		// Slot order is fixed: five optional values, then the locale, then the result holder. That
		// puts the result at index 6 (5 + 1). Moving a caller value to another slot sends it as a
		// different parameter.
		Variant[] args = {createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		// Offsets rise by 4 from one member to the next in this file, and every overload of a
		// member uses the same one. A wrong offset calls a different method with this argument
		// list.
		vtblCall(636, args, _Application.IID);
		// The result is taken from the holder before the loop below releases it. Reading it after
		// release would read a variant that has already been freed.
		Variant vtblRes = args[6].getVariant();
		// Every argument wrapper is released, including the locale and the holder, once per call.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init, Variant filename)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(filename), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init, Variant filename, Variant idx)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(filename), createVTblVArg(idx),
				createVTblVArg(missing), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init, Variant filename, Variant idx, Variant str)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(filename), createVTblVArg(idx),
				createVTblVArg(str), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init, Variant filename, Variant idx, Variant str, Variant str2)
			throws ComJniException {
		// All five optional values are supplied here, so no "no parameter" variant is created.
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(filename), createVTblVArg(idx),
				createVTblVArg(str), createVTblVArg(str2), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	/**
	 * The trailing underscore is needed because goto is a reserved word in Java. Both slots are
	 * optional, and the locale comes last with no result holder.
	 */
	@Override
	public void goto_()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(640, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void goto_(Variant reference)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(reference), createVTblVArg(missing), new Variant(1024)};
		vtblCall(640, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void goto_(Variant reference, Variant scroll)
			throws ComJniException {
		Variant[] args = {createVTblVArg(reference), createVTblVArg(scroll), new Variant(1024)};
		vtblCall(640, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public double getHeight()
			throws ComJniException {
		// Type 5 is paired with double values throughout. The true flag makes this the
		// by-reference holder that receives the property value. The 0.0 is only a placeholder.
		Variant[] args = {new Variant(1024), new Variant(0.0, (short) 5, true)};
		vtblCall(644, args, _Application.IID);
		double vtblRes = args[1].getDouble();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setHeight(double size)
			throws ComJniException {
		// Setters pass the new value by value (false) in the last slot and read nothing back. The
		// getter uses the offset 4 below the setter's.
		Variant[] args = {new Variant(1024), new Variant(size, (short) 5, false)};
		vtblCall(648, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void help()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(652, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void help(Variant helpFile)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(helpFile), createVTblVArg(missing), new Variant(1024)};
		vtblCall(652, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void help(Variant helpFile, Variant helpContextID)
			throws ComJniException {
		Variant[] args = {createVTblVArg(helpFile), createVTblVArg(helpContextID), new Variant(1024)};
		vtblCall(652, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public boolean getIgnoreRemoteRequests()
			throws ComJniException {
		// Boolean properties use a by-reference boolean holder after the locale. Its initial false
		// is only a placeholder that the call fills.
		Variant[] args = {new Variant(1024), new Variant(false, true)};
		vtblCall(656, args, _Application.IID);
		boolean vtblRes = args[1].getBoolean();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setIgnoreRemoteRequests(boolean ignore)
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(ignore, false)};
		vtblCall(660, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public double inchesToPoints(double inch)
			throws ComJniException {
		// Inputs come before the locale and the output after it, so the result is at index 2.
		Variant[] args = {new Variant(inch, (short) 5, false), new Variant(1024), new Variant(0.0, (short) 5, true)};
		vtblCall(664, args, _Application.IID);
		double vtblRes = args[2].getDouble();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		// The prompt is required, so it is passed directly as a by-value variant of type 8, the
		// type used with strings here. Seven optional slots follow, then the locale, then the
		// holder, which puts the result at index 9 (1 + 7 + 1).
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		// Each longer overload replaces the next "no parameter" slot from the left, so a caller
		// cannot skip a middle argument without passing a value for it.
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left, Variant top)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(top), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left, Variant top, Variant helpFile)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(top), createVTblVArg(helpFile), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left, Variant top, Variant helpFile, Variant helpContextID)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(top), createVTblVArg(helpFile), createVTblVArg(helpContextID),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left, Variant top, Variant helpFile, Variant helpContextID, Variant type)
			throws ComJniException {
		Variant resultHolder = new Variant();
		// All seven optional values are given here, so no "no parameter" variant is created.
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(top), createVTblVArg(helpFile), createVTblVArg(helpContextID),
				createVTblVArg(type), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public boolean getInteractive()
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(false, true)};
		vtblCall(672, args, _Application.IID);
		boolean vtblRes = args[1].getBoolean();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setInteractive(boolean interactive)
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(interactive, false)};
		vtblCall(676, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public Variant getInternational()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		// One optional index, then the locale, so the result holder sits at index 2. Without an
		// index the "no parameter" variant is sent in its place.
		Variant[] args = {createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(680, args, _Application.IID);
		Variant vtblRes = args[2].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getInternational(Variant index)
			throws ComJniException {
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(index), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(680, args, _Application.IID);
		Variant vtblRes = args[2].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public boolean getIteration()
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(false, true)};
		vtblCall(684, args, _Application.IID);
		boolean vtblRes = args[1].getBoolean();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setIteration(boolean iter)
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(iter, false)};
		vtblCall(688, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public boolean getLargeButtons()
			throws ComJniException {
		// This member takes no locale argument, so the holder is the only slot and the result is
		// read from index 0. Adding a locale slot would shift that index.
		Variant[] args = {new Variant(false, true)};
		vtblCall(692, args, _Application.IID);
		boolean vtblRes = args[0].getBoolean();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setLargeButtons(boolean lb)
			throws ComJniException {
		// As with the getter, no locale slot is sent; the new value is the only argument.
		Variant[] args = {new Variant(lb, false)};
		vtblCall(696, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public double getLeft()
			throws ComJniException {
		// Same layout as getHeight: locale first, then a by-reference double holder at index 1.
		Variant[] args = {new Variant(1024), new Variant(0.0, (short) 5, true)};
		vtblCall(700, args, _Application.IID);
		double vtblRes = args[1].getDouble();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setLeft(double left)
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(left, (short) 5, false)};
		vtblCall(704, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public String getLibraryPath()
			throws ComJniException {
		// A null string serves as the initial value of the by-reference type-8 holder. The
		// returned path is read from index 1.
		String none = (String) null;
		Variant[] args = {new Variant(1024), new Variant(none, (short) 8, true)};
		vtblCall(708, args, _Application.IID);
		String vtblRes = args[1].getString();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void macroOptions()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		// macroOptions has ten optional slots and then the locale. It returns nothing, so there is
		// no result holder and nothing is read back.
		Variant[] args = {createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu, Variant menuText)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(menuText), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu, Variant menuText, Variant hasShortcutKey)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(menuText), createVTblVArg(hasShortcutKey), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu, Variant menuText, Variant hasShortcutKey, Variant shortcutKey)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(menuText), createVTblVArg(hasShortcutKey), createVTblVArg(shortcutKey), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu, Variant menuText, Variant hasShortcutKey, Variant shortcutKey, Variant category)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		// Even the longest shown overload leaves the last three of the ten optional slots as "no
		// parameter" variants, so those parameters cannot be set through these methods.
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(menuText), createVTblVArg(hasShortcutKey), createVTblVArg(shortcutKey), createVTblVArg(category),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
}
