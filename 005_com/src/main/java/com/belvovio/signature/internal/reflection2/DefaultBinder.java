/*
 * Picks methods through selectMethod, which runs findMethod without by-ref relaxation. findMethod
 * tries three passes in order: exact parameter-type identity, then params-array shapes, then
 * (unless flag 0x10000 is set) compatibility via isParameterCompatible. Ties in the last pass are
 * settled by moreSpecificMethod and compareTypeSpecificity. A separate static path,
 * selectByArguments, filters candidates by a parameter-type prefix and breaks ties by inheritance
 * depth through pickMostDerived. Ambiguity is reported with AmbiguousMatchException.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.common.base.ms.interop.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayExtensions;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ElementAccessor;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.GenericMarker;
import com.belvovio.signature.internal.c.a.ms.convert.MemoryPointer;
import com.belvovio.signature.internal.c.a.ms.convert.ParamAttribute;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;

public class DefaultBinder extends Binder {

	@Override
	public ExecutableBase selectMethod(int bindingAttr, ExecutableBase[] match, Type2[] types,
			MemberPlaceholder[] modifiers) {
		return findMethod(bindingAttr, match, types, modifiers, false);
	}

	/**
	 * Returns whether an argument of argType can be passed to a parameter of paramType. A null
	 * argType matches any parameter, and a by-ref mismatch always fails.
	 */
	private static boolean isParameterCompatible(Type2 argType, Type2 paramType) {
		if (argType == paramType) {
			return true;
		}

		if (argType == null) {
			return true;
		}

		if (paramType.isByRef() != argType.isByRef()) {
			return false;
		}

		if (paramType.isInterface()) {
			return paramType.isAssignableFrom(argType);
		}

		// An enum parameter also accepts its underlying type.
		if (paramType.isEnum()) {
			paramType = EnumBase.getUnderlyingType(paramType);
			if (argType == paramType) {
				return true;
			}
		}

		// A parameter of GenericMarker's generic form accepts its own first type argument
		// directly.
		if (paramType.isGenericType() && paramType.getGenericTypeDefinition() == TypeConverter.typeOf(GenericMarker.class)
				&& paramType.getGenericArguments()[0] == argType) {
			return true;
		}

		// widening conversions between primitive type codes
		int argHash = Type2.getTypeCode(argType);
		int paramHash = Type2.getTypeCode(paramType);
		// Codes 4 to 13 always return inside this switch, so the value-type, pointer and
		// assignability checks below are reached only for other codes and for code 3 with a
		// different parameter code. Example: argument code 10 with parameter code 12 returns true.
		// With parameter code 9 it falls to default, which accepts only an Object parameter or,
		// for an enum argument, the EnumBase parameter.
		switch (argHash) {
		case 3:
			switch (paramHash) {
			case 3:
				return true;
			default:
				break;
			}
			break;
		case 4:
			switch (paramHash) {
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				return true;
			default:
				return paramType == TypeConverter.typeOf(Object.class);
			}
		case 5:
			switch (paramHash) {
			case 7:
			case 9:
			case 11:
			case 13:
			case 14:
				return true;
			default:
				return ((paramType == TypeConverter.typeOf(Object.class)) || (argType.isEnum() && paramType == TypeConverter.typeOf(EnumBase.class)));
			}
		case 6:
			switch (paramHash) {
			case 4:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				return true;
			default:
				return ((paramType == TypeConverter.typeOf(Object.class)) || (argType.isEnum() && paramType == TypeConverter.typeOf(EnumBase.class)));
			}
		case 7:
			switch (paramHash) {
			case 9:
			case 11:
			case 13:
			case 14:
				return true;
			default:
				return ((paramType == TypeConverter.typeOf(Object.class)) || (argType.isEnum() && paramType == TypeConverter.typeOf(EnumBase.class)));
			}
		case 8:
			switch (paramHash) {
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				return true;
			default:
				return ((paramType == TypeConverter.typeOf(Object.class)) || (argType.isEnum() && paramType == TypeConverter.typeOf(EnumBase.class)));
			}
		case 9:
			switch (paramHash) {
			case 9:
			case 11:
			case 13:
			case 14:
				return true;
			default:
				return ((paramType == TypeConverter.typeOf(Object.class)) || (argType.isEnum() && paramType == TypeConverter.typeOf(EnumBase.class)));
			}
		case 10:
			switch (paramHash) {
			case 11:
			case 12:
			case 13:
			case 14:
				return true;
			default:
				return ((paramType == TypeConverter.typeOf(Object.class)) || (argType.isEnum() && paramType == TypeConverter.typeOf(EnumBase.class)));
			}
		case 11:
		case 12:
			switch (paramHash) {
			case 13:
			case 14:
				return true;
			default:
				return ((paramType == TypeConverter.typeOf(Object.class)) || (argType.isEnum() && paramType == TypeConverter.typeOf(EnumBase.class)));
			}
		case 13:
			return (paramHash == 14) || (paramType == TypeConverter.typeOf(Object.class));
		default:
			break;
		}

		// Any value type may be passed to an Object parameter, and a MemoryPointer argument to any
		// pointer parameter.
		if (paramType == TypeConverter.typeOf(Object.class) && argType.isValueType()) {
			return true;
		}

		if (paramType.isPointer() && argType == TypeConverter.typeOf(MemoryPointer.class)) {
			return true;
		}

		return paramType.isAssignableFrom(argType);
	}

	/**
	 * Parameter types are read with getDeclaringType() and compared by identity in the first two
	 * passes. The first pass wants exactly one candidate whose parameter count and types equal
	 * types. A second exact match clears the result and ends the loop, so the later passes decide.
	 */
	private ExecutableBase findMethod(int bindingAttr, ExecutableBase[] match, Type2[] types,
			MemberPlaceholder[] modifiers, boolean allowByRef) {
		if (match == null) {
			throw new ArgumentNullException2("match");
		}

		ExecutableBase match_val = null;
		for (int m = 0; m < match.length; ++m) {
			ExecutableBase candidate = match[m];
			ParameterInfo[] parms = candidate.getParameters();
			if (parms.length != types.length) {
				continue;
			}
			int argsSize = 0;
			while ((argsSize < types.length) && (types[argsSize] == parms[argsSize].getDeclaringType())) {
				++argsSize;
			}
			if (argsSize == types.length) {
				if (match_val != null) {
					match_val = null;
					break;
				}
				match_val = candidate;
			}
		}

		if (match_val != null) {
			return match_val;
		}

		int j = 0;
		Object retval = null;
		// Second pass: a candidate whose last parameter carries ParamAttribute matches when the
		// leading arguments equal the fixed parameters and every further argument equals the
		// array's element type. The first such candidate wins. Example: parameters (A, B[]) match
		// types (A), (A, B) and (A, B, B), but not (A, C).
		for (int m = 0; m < match.length; ++m) {
			ExecutableBase candidate = match[m];
			ParameterInfo[] parms = candidate.getParameters();
			if (parms.length > types.length + 1) {
				continue;
			}
			if (parms.length == 0) {
				continue;
			}

			if (ElementAccessor.isSet(parms[parms.length - 1], TypeConverter.typeOf(ParamAttribute.class))) {
				Type2 arrayType = parms[parms.length - 1].getDeclaringType().getElementType();
				int argsSize = 0;
				while (argsSize < types.length) {
					if (argsSize < parms.length - 1 && types[argsSize] != parms[argsSize].getDeclaringType()) {
						break;
					}
					if (argsSize >= parms.length - 1 && types[argsSize] != arrayType) {
						break;
					}
					++argsSize;
				}
				if (argsSize == types.length) {
					return candidate;
				}
			}
		}

		// with this flag only exact and params-array matches are accepted
		if ((bindingAttr & 0x10000) != 0) {
			return null;
		}

		ExecutableBase matching = null;

		// Third pass: equal parameter count and compatible types. Each further hit is weighed
		// against the current best, which can throw AmbiguousMatchException.
		for (int m = 0; m < match.length; ++m) {
			ExecutableBase candidate = match[m];

			ParameterInfo[] parms = candidate.getParameters();
			if (parms.length != types.length) {
				continue;
			}

			boolean match_found = matchesParameters(types, parms, allowByRef);

			if (match_found) {
				if (matching != null) {
					matching = moreSpecificMethod(matching, candidate, types);
				} else {
					matching = candidate;
				}
			}
		}

		return matching;
	}

	private static boolean matchesParameters(Type2[] argumentTypes, ParameterInfo[] parameterInfos, boolean allowByRef) {
		for (int i = 0; i < argumentTypes.length; ++i) {
			boolean compatType = isParameterCompatible(argumentTypes[i], parameterInfos[i].getDeclaringType());

			// With allowByRef, a by-ref parameter is retried against its element type.
			// selectMethod always passes false.
			if (!compatType && allowByRef) {
				Type2 declaringType = parameterInfos[i].getDeclaringType();
				if (declaringType.isByRef()) {
					declaringType = declaringType.getElementType();
					compatType = isParameterCompatible(argumentTypes[i], declaringType);
				}
			}

			if (!compatType) {
				return false;
			}
		}

		return true;

	}

	/**
	 * Both candidates have the same parameter count here because findMethod filtered by count.
	 * Each position votes for the more specific type, and opposing votes are ambiguous, e.g. (X,
	 * Y) against (Y, X) where X derives from Y. Without a vote, the method from the more derived
	 * declaring type wins, then the one without calling-convention bit 2.
	 */
	private ExecutableBase moreSpecificMethod(ExecutableBase a, ExecutableBase b, Type2[] types) {
		ParameterInfo[] pa = a.getParameters();
		ParameterInfo[] pb = b.getParameters();

		int better = 0;
		for (int i = 0; i < pa.length; ++i) {
			int preferred = compareTypeSpecificity(pa[i].getDeclaringType(), pb[i].getDeclaringType());
			if (preferred != 0 && better != 0 && better != preferred) {
				throw new AmbiguousMatchException();
			}
			if (preferred != 0) {
				better = preferred;
			}
		}

		if (better != 0) {
			return better > 0 ? b : a;
		}

		Type2 dta = a.getDeclaringType();
		Type2 dtb = b.getDeclaringType();
		if (dta != dtb) {
			if (dta.isSubclassOf(dtb)) {
				return a;
			}
			if (dtb.isSubclassOf(dta)) {
				return b;
			}
		}

		boolean varArgsA = (a.getCallingConvention() & 2) != 0;
		boolean varArgsB = (b.getCallingConvention() & 2) != 0;
		if (varArgsA && !varArgsB) {
			return b;
		}
		if (varArgsB && !varArgsA) {
			return a;
		}
		throw new AmbiguousMatchException();
	}

	/**
	 * Returns -1 when ta is more specific, 1 when tb is, and 0 when neither can be shown. Generic
	 * parameters lose to other types, and element types are compared when both types have them. A
	 * subclass beats its base class, and a type beats an interface it lists.
	 */
	private int compareTypeSpecificity(Type2 ta, Type2 tb) {
		if (ta == tb) {
			return 0;
		}

		if (ta.isGenericParameter() && !tb.isGenericParameter()) {
			return 1;
		}

		if (!ta.isGenericParameter() && tb.isGenericParameter()) {
			return -1;
		}

		if (ta.hasElementType() && tb.hasElementType()) {
			return compareTypeSpecificity(ta.getElementType(), tb.getElementType());
		}

		if (ta.isSubclassOf(tb)) {
			return -1;
		}

		if (tb.isSubclassOf(ta)) {
			return 1;
		}

		if (ta.isInterface() && ArrayExtensions.indexOf(tb.getInterfaces(), ta, 0, tb.getInterfaces().length) >= 0) {
			return 1;
		}

		if (tb.isInterface() && ArrayExtensions.indexOf(ta.getInterfaces(), tb, 0, ta.getInterfaces().length) >= 0) {
			return -1;
		}

		return 0;
	}

	/**
	 * Keeps candidates with at least one parameter whose leading parameters are each compatible
	 * with the matching wanted type. Extra parameters beyond wantedTypes are not checked, and
	 * candidates with fewer parameters than wanted types are dropped.
	 */
	public static ExecutableBase selectByArguments(ExecutableBase[] match, Type2[] wantedTypes,
			MemberPlaceholder[] names) {
		if (match == null) {
			throw new ArgumentNullException2("match");
		}

		ExecutableBase[] filteredMatch = new ExecutableBase[match.length];
		int mIx = 0;

		for (int i = 0; i < match.length; ++i) {
			ParameterInfo[] realParams = match[i].loadParameters();
			if (realParams.length == 0) {
				continue;
			}
			int ix = 0;
			while (ix < wantedTypes.length && ix < realParams.length
					&& realParams[ix].getDeclaringType().isCompatibleWith(wantedTypes[ix])) {
				++ix;
			}
			if (ix < wantedTypes.length) {
				continue;
			}
			filteredMatch[mIx] = match[i];
			++mIx;
		}

		switch (mIx) {
		case 0:
			return null;
		case 1:
			return filteredMatch[0];
		default:
			return pickMostDerived(filteredMatch, mIx);
		}
	}

	/**
	 * Keeps the candidate with the greatest inheritance depth, scanning in order and throwing when
	 * a depth equals the best so far. Example: depths 2, 3, 3 throw at the third entry, while
	 * depths 3, 2, 2 return the first.
	 */
	static ExecutableBase pickMostDerived(ExecutableBase[] match, int matchCount) {
		int level = 0;
		ExecutableBase found = null;
		for (int i = 0; i < matchCount; ++i) {
			int newLevel = inheritanceDepth(match[i].getDeclaringType());
			if (newLevel == level) {
				throw new AmbiguousMatchException("Ambiguous match found.");
			}
			if (newLevel > level) {
				level = newLevel;
				found = match[i];
			}
		}

		return found;
	}

	/**
	 * Counts t and each of its base types, so a type without a base has depth 1; t must not be
	 * null.
	 */
	static int inheritanceDepth(Type2 t) {
		int depth = 0;
		Type2 current = t;
		do {
			depth += 1;
			current = current.getBaseType();
		} while (current != null);
		return depth;
	}

	/**
	 * True when both have the same parameter count and each parameter type of a is compatible with
	 * the one of b at the same position.
	 */
	static boolean hasSameSignature(ExecutableBase a, ExecutableBase b) {
		ParameterInfo[] pa = a.loadParameters();
		ParameterInfo[] pb = b.loadParameters();

		if (pa.length != pb.length) {
			return false;
		}

		for (int i = 0, c = pa.length; i < c; ++i) {
			if (!(pa[i].getDeclaringType().isCompatibleWith(pb[i].getDeclaringType()))) {
				return false;
			}
		}

		return true;
	}
}
