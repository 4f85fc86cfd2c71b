package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/**
 * Each method here makes a positional vtable call on the _Application interface identified by
 * _Application.IID. The overloads of one name differ only in how many leading arguments the caller
 * supplies; the slot number, array length and return index stay the same across them.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

	/**
	 * Accepts 7 to 15 arguments across its overloads, and all of them send the same 16-element
	 * array to slot 420.
	 */
	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7)
			throws ComJniException {
		// This one no-parameter value is wrapped separately for every unused position, so each
		// position gets its own argument object.
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		// Layout is positional: v1..v7 fill indices 0..6, indices 7..14 hold the no-parameter
		// marker, and index 15 is the return slot. The total must stay 16 and the return slot must
		// stay last at index 15, or the value read back below comes from the wrong element.
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		// Slot 420 and the interface id must match every other dummy4 overload, since only the
		// number of supplied arguments differs between them.
		vtblCall(420, args, _Application.IID);
		// The result is taken from the array element, not from the local ret. It must be read
		// before the loop below, which releases every element, including this return slot.
		ret = args[15].getVariant();
		// Releases all 16 wrappers, both the caller-supplied and the padding ones, after the
		// result has been read.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8)
			throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		// Nine supplied arguments plus six markers fill indices 0..14 (9 + 6 = 15), which leaves
		// index 15 for the return slot.
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12, Variant v13) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(v13),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12, Variant v13, Variant v14) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(v13),
				createVTblVArg(v14), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * The largest overload: all 15 argument positions come from the caller, so no no-parameter
	 * marker is created.
	 */
	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12, Variant v13, Variant v14, Variant v15)
			throws ComJniException {
		// With no padding, v15 lands at index 14 and the return slot is still at index 15.
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(v13),
				createVTblVArg(v14), createVTblVArg(v15), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * dummy5 uses slot 424 and 13 argument positions, with the return slot at index 13. This
	 * overload supplies none, so all 13 positions carry the no-parameter marker.
	 */
	@Override
	public Variant dummy5() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		// Thirteen markers at indices 0..12, then the return slot. The array length is 14 in every
		// dummy5 overload.
		Variant args[] = { createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		// The return index is 13 for dummy5 and 15 for dummy4. It follows the argument count of
		// each call and cannot be shared between the two names.
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		// Three supplied arguments plus ten markers fill indices 0..12 (3 + 10 = 13), so the
		// return slot sits at index 13.
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7)
			throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8)
			throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(noParam), createVTblVArg(noParam),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(noParam),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * The largest dummy5 overload: v1..v13 fill every argument position, so no marker is created.
	 */
	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12, Variant v13) throws ComJniException {
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(v13),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * Slot 428 takes no arguments; the array holds only the return slot.
	 */
	@Override
	public Variant dummy6() throws ComJniException {
		Variant ret = new Variant();
		// With a single element, the return slot is index 0, and the result is read from there
		// before that element is released.
		Variant args[] = { new Variant(ret, true) };
		vtblCall(428, args, _Application.IID);
		ret = args[0].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

}
