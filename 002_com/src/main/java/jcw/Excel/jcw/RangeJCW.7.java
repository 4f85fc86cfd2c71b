package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;

/*
 * Sort and SortSpecial wrappers. The arguments are handed to invoke in reverse order; optional
 * arguments that are not given are filled with default values or a no-param placeholder.
 */
public class RangeJCW extends IDispatchJCW implements Range, IDispatch {

	/**
	 * The shortest sort overload. Only Key1 and Order1 come from the caller; the other thirteen
	 * positions take defaults or the shared placeholder. Each longer overload takes the next
	 * parameter in order and replaces one default. So a shorter call equals the full form with the
	 * defaults shown here.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1) throws ComJniException {
		// One placeholder instance goes into every slot the caller gave no Variant for. Here that
		// is MatchCase, OrderCustom, Key2, Type and Key3.
		Variant optParam = Variant.createNoParam();

		// The array always has 15 entries, whatever the overload, so every parameter position is
		// sent, defaulted or not. Index 14 holds the first parameter (Key1) and index 0 the last
		// (DataOption3). A value placed one slot off is passed as a different parameter.
		Variant args[] = new Variant[15];
		// Each call wraps the integer options in new Variants, all with type code 3. The defaults
		// used by every sort overload are 0 for each DataOption, 1 for SortMethod, 2 for
		// Orientation, 2 for Header and 1 for each Order.
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = optParam; // Key3
		args[10] = new Variant(1, (short) 3, false); // Order2
		args[11] = optParam; // Type
		args[12] = optParam; // Key2
		// Order1 is not range-checked; any int is wrapped and sent. Key1 below is the caller's own
		// Variant, placed in the array as is.
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		// Every sort overload calls member 880 with the same 1024 and 1 arguments; only the
		// contents of args differ. The result is returned to the caller unchanged.
		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		return ret;
	}

	/**
	 * Adds Key2 at index 12. Order2 still defaults to 1 and Type stays a placeholder. Example:
	 * sort(k1, 2, k2) sends k1 at 14, a Variant of 2 at 13 and k2 at 12.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = optParam; // Key3
		args[10] = new Variant(1, (short) 3, false); // Order2
		args[11] = optParam; // Type
		// Key2 replaces the placeholder. The placeholder still fills Key3, Type, OrderCustom and
		// MatchCase.
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		return ret;
	}

	/**
	 * Adds Type at index 11. It sits between Key2 and Order2, in the same order as the parameter
	 * list.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = optParam; // Key3
		args[10] = new Variant(1, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		return ret;
	}

	/**
	 * Adds Order2 at index 10, wrapped from the int instead of the default 1.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = optParam; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		return ret;
	}

	/**
	 * Adds Key3 at index 9. Order3 keeps its default 1.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		return ret;
	}

	/**
	 * Adds Order3 at index 8. All three key/order pairs now come from the caller.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		return ret;
	}

	/**
	 * Adds Header at index 7, replacing the default 2.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		return ret;
	}

	/**
	 * Adds OrderCustom at index 6. MatchCase at index 5 is now the only placeholder slot.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header, Variant OrderCustom) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		return ret;
	}

	/**
	 * From this overload on, every Variant slot comes from the caller, so no placeholder is
	 * created. Only the int parameters past the given ones still take defaults.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * Adds Orientation at index 4, replacing the default 2.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * Adds SortMethod at index 3, replacing the default 1.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation, int SortMethod) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(SortMethod, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * Adds DataOption1 at index 2. DataOption2 and DataOption3 keep 0.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation, int SortMethod, int DataOption1) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(DataOption1, (short) 3, false); // DataOption1
		args[3] = new Variant(SortMethod, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * Adds DataOption2 at index 1. DataOption3 at index 0 keeps 0.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation, int SortMethod, int DataOption1, int DataOption2) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(DataOption2, (short) 3, false); // DataOption2
		args[2] = new Variant(DataOption1, (short) 3, false); // DataOption1
		args[3] = new Variant(SortMethod, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * The full form. All 15 positions come from the caller and none is defaulted.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation, int SortMethod, int DataOption1, int DataOption2, int DataOption3)
					throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(DataOption3, (short) 3, false); // DataOption3
		args[1] = new Variant(DataOption2, (short) 3, false); // DataOption2
		args[2] = new Variant(DataOption1, (short) 3, false); // DataOption1
		args[3] = new Variant(SortMethod, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * sortSpecial takes SortMethod first, so its reversed layout differs from sort. SortMethod
	 * sits at index 14 and Key1 at 13. From Orientation through Key1, every parameter is one index
	 * lower than in sort (Orientation at 3, Header at 6). The DataOption slots stay at 0 to 2.
	 * Indices therefore cannot be copied between the two families. This overload receives nothing,
	 * so even Key1 is a placeholder and SortMethod defaults to 1.
	 */
	@Override
	public Variant sortSpecial() throws ComJniException {
		// As in sort, one placeholder instance fills every Variant slot not given. Here that
		// includes Key1, so all three keys are placeholders.
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		// The integer defaults match those of sort: 0 for each DataOption, 2 for Orientation, 2
		// for Header, 1 for each Order and 1 for SortMethod.
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = optParam; // Key2
		args[12] = new Variant(1, (short) 3, false); // Order1
		args[13] = optParam; // Key1
		// SortMethod is the first parameter of this call, so it takes the highest index.
		args[14] = new Variant(1, (short) 3, false); // SortMethod

		// Every sortSpecial overload calls member 881; the 1024 and 1 arguments are the same as in
		// sort. The result is returned to the caller unchanged.
		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		args[14].release();
		return ret;
	}

	/**
	 * Adds SortMethod at index 14. All three keys and Type stay placeholders.
	 */
	@Override
	public Variant sortSpecial(int SortMethod) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = optParam; // Key2
		args[12] = new Variant(1, (short) 3, false); // Order1
		args[13] = optParam; // Key1
		// SortMethod is wrapped from the int without any range check.
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		args[14].release();
		return ret;
	}

	/**
	 * Adds Key1 at index 13. It is the caller's own Variant, placed in the array as is.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = optParam; // Key2
		args[12] = new Variant(1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		return ret;
	}

	/**
	 * Adds Order1 at index 12, replacing the default 1. Example: sortSpecial(1, k1, 2) sends a
	 * Variant of 1 at 14, k1 at 13 and a Variant of 2 at 12.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = optParam; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		return ret;
	}

	/**
	 * Adds Key2 at index 11. Order2 keeps its default 1.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = Key2; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		return ret;
	}

	/**
	 * Adds Type at index 10. It sits between Key2 and Order2, in the same order as the parameter
	 * list.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2, Variant Type) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = Type; // Type
		args[11] = Key2; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		return ret;
	}

	/**
	 * Adds Order2 at index 9, replacing the default 1.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2, Variant Type, int Order2) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(Order2, (short) 3, false); // Order2
		args[10] = Type; // Type
		args[11] = Key2; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		return ret;
	}

	/**
	 * The longest sortSpecial overload. Key3 at index 8 is the last value from the caller. No
	 * sortSpecial overload accepts Order3, Header, OrderCustom, MatchCase, Orientation or the
	 * DataOptions. Those always take the defaults or the placeholder, unlike the sort family,
	 * which can set every position.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3)
			throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = Key3; // Key3
		args[9] = new Variant(Order2, (short) 3, false); // Order2
		args[10] = Type; // Type
		args[11] = Key2; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		return ret;
	}
}
