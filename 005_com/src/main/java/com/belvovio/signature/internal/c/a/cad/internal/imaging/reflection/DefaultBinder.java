package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.platform.EnumWrapper;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.exceptions.reflection.AmbiguousMatchException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ElementHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Identifier;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ParamArrayAttribute;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ParamArrayMarker;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.util.MathUtil;

/**
 * Resolves overloads in stages. The first stage takes a single exact parameter match. The next
 * takes a param-array match. Then widening or assignable types, with ties broken by parameter
 * specificity, then by declaring type, then by member kind.
 */
public class DefaultBinder extends Binder {

    public DefaultBinder() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MethodBase selectMethod(int bindingAttr, MethodBase[] match,
                                   SystemType[] types, ParameterModifier[] modifiers) {
        // compareDeclaringType is false here, so by-reference parameters are never retried against
        // their element type.
        return selectBestMatch(bindingAttr, match, types, modifiers, false);
    }

    /**
     * A null argument type matches any parameter. A mismatch in reference-only status rejects
     * before any widening is tried.
     */
    private static boolean isCompatible(SystemType arg, SystemType param) {
        if (arg == param)
            return true;
        if (arg == null)
            return true;

        if (param.isReferenceOnly() != arg.isReferenceOnly())
            return false;

        if (param.isGeneric())
            return param.isAssignableFrom(arg);

        // A value-type parameter is compared through its underlying type, so an enum parameter
        // accepts an argument of its underlying type.
        if (param.isValueType()) {
            param = EnumWrapper.getUnderlyingType(param);
            if (arg == param)
                return true;
        }

        if (param.isByRef() &&
                param.getBaseDefinition() == MathUtil.getType(ParamArrayAttribute.class) &&
                param.getInterfaces()[0] == arg)
            return true;

        // Codes 4 to 13 always return from the switch. Code 3 returns only for parameter code 3,
        // otherwise it falls through. Any other code also falls through to the general checks
        // below. Example: code 8 to code 12 gives true, and code 12 to code 11 gives false unless
        // the parameter is Object or the EnumWrapper type.
        int argT = SystemType.getTypeCode(arg);
        int paramT = SystemType.getTypeCode(param);

        // widening rules between the type codes of the argument and the parameter
        switch (argT) {
            case 3:
                switch (paramT) {
                    case 3:
                        return true;
                }
                break;
            case 4:
                switch (paramT) {
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return param == MathUtil.getType(Object.class);
                }
            case 5:
                switch (paramT) {
                    case 7:
                    case 9:
                    case 11:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return param == MathUtil.getType(Object.class) || (arg.isValueType() && param == MathUtil.getType(EnumWrapper.class));
                }
            case 6:
                switch (paramT) {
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
                        return param == MathUtil.getType(Object.class) || (arg.isValueType() && param == MathUtil.getType(EnumWrapper.class));
                }
            case 7:
                switch (paramT) {
                    case 9:
                    case 11:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return param == MathUtil.getType(Object.class) || (arg.isValueType() && param == MathUtil.getType(EnumWrapper.class));
                }
            case 8:
                switch (paramT) {
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return param == MathUtil.getType(Object.class) || (arg.isValueType() && param == MathUtil.getType(EnumWrapper.class));
                }
            case 9:
                switch (paramT) {
                    case 9:
                    case 11:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return param == MathUtil.getType(Object.class) || (arg.isValueType() && param == MathUtil.getType(EnumWrapper.class));
                }
            case 10:
                switch (paramT) {
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return param == MathUtil.getType(Object.class) || (arg.isValueType() && param == MathUtil.getType(EnumWrapper.class));
                }
            case 11:
            case 12:
                switch (paramT) {
                    case 13:
                    case 14:
                        return true;
                    default:
                        return param == MathUtil.getType(Object.class) || (arg.isValueType() && param == MathUtil.getType(EnumWrapper.class));
                }
            case 13:
                return paramT == 14 || param == MathUtil.getType(Object.class);
        }

        // Reached only for argument codes outside 4 to 13, or code 3 paired with a different
        // parameter code.
        if (param == MathUtil.getType(Object.class) && arg.isInstanceType())
            return true;

        if (param.isEnum() && arg == MathUtil.getType(Identifier.class))
            return true;

        return param.isAssignableFrom(arg);
    }

    /**
     * Returns null when no candidate fits. It can throw AmbiguousMatchException from the
     * compatible-type pass.
     */
    private MethodBase selectBestMatch(int bindingAtt, MethodBase[] match, SystemType[] types, ParameterModifier[] modifiers,
                                       boolean compareDeclaringType) {
        if (match == null)
            throw new ArgumentNullException2("match");
        int i, j;
        MethodBase bestMatch = null;

        // exact parameter type match; a second exact match makes this pass inconclusive
        for (i = 0; i < match.length; ++i) {

            MethodBase mb = match[i];
            ParameterInfo[] p = mb.getParametersCopy();
            if (p.length != types.length)
                continue;
            for (j = 0; j < types.length; ++j) {
                if (types[j] != p[j].getParameterType())
                    break;
            }

            // A second exact match clears the result and ends the loop, so resolution continues
            // with the later passes instead of failing.
            if (j == types.length) {
                if (bestMatch != null) {
                    bestMatch = null;
                    break;
                }

                bestMatch = mb;
            }
        }

        if (bestMatch != null)
            return bestMatch;

        // now handle paramarrays
        bestMatch = null;

        // A candidate qualifies only if its last parameter is marked as a param array and it has
        // at most one more parameter than there are arguments. This lets the array receive zero
        // arguments. Leading parameters must match exactly, and every trailing argument must equal
        // the array's element type. Example: (int, Object[]) fits argument types (int) and (int,
        // Object, Object). The first qualifying candidate in array order wins.
        for (i = 0; i != match.length; ++i) {
            MethodBase mb = match[i];
            ParameterInfo[] p = mb.getParametersCopy();

            if (p.length > types.length + 1 ||
                    p.length == 0 ||
                    !ElementHelper.isMemberOf(p[p.length - 1], MathUtil.getType(ParamArrayMarker.class)))
                continue;

            SystemType paramArrayType = p[p.length - 1].getParameterType().getElementType();

            for (j = 0; j != types.length; ++j) {
                if (j < p.length - 1) {
                    if (types[j] != p[j].getParameterType())
                        break;
                } else {
                    if (types[j] != paramArrayType)
                        break;
                }
            }

            if (j == types.length) {
                return mb;
            }
        }

        // flag 0x10000 disables matching by compatible types
        if ((bindingAtt & 0x10000) != 0)
            return null;

        // Only candidates with the same parameter count are considered. Each fitting candidate is
        // compared against the current best, which may throw AmbiguousMatchException.
        for (i = 0; i < match.length; ++i) {
            MethodBase mb = match[i];
            ParameterInfo[] p = mb.getParametersCopy();
            if (p.length != types.length)
                continue;

            if (!matchParameters(types, p, compareDeclaringType))
                continue;

            if (bestMatch != null)
                bestMatch = pickMoreSpecific(bestMatch, mb, types);
            else
                bestMatch = mb;
        }

        return bestMatch;
    }

    /**
     * Callers guarantee that parms has the same length as types. Reference-only parameters get a
     * second try against their element type only when compareDeclaringType is set.
     */
    private static boolean matchParameters(SystemType[] types, ParameterInfo[] parms, boolean compareDeclaringType) {
        for (int i = 0; i < types.length; i++) {
            boolean matched = isCompatible(types[i], parms[i].getParameterType());

            if (!matched && compareDeclaringType) {
                SystemType parmType = parms[i].getParameterType();
                if (parmType.isReferenceOnly())
                    matched = isCompatible(types[i], parmType.getElementType());
            }

            if (!matched)
                return false;
        }
        return true;
    }

    /**
     * Both methods have the same parameter count. A parameter favouring one side while an earlier
     * parameter favoured the other throws AmbiguousMatchException. A positive result picks rhsM.
     */
    private MethodBase pickMoreSpecific(MethodBase lhsM, MethodBase rhsM, SystemType[] types) {
        int i, res;
        SystemType lhsType, rhsType;
        ParameterInfo[] lhsp = lhsM.getParametersCopy();
        ParameterInfo[] rhsp = rhsM.getParametersCopy();

        res = 0;

        for (i = 0; i < lhsp.length; ++i) {
            lhsType = lhsp[i].getParameterType();
            rhsType = rhsp[i].getParameterType();
            int c = compareSpecificity(lhsType, rhsType);
            if (c != 0 && res != 0 && res != c)
                throw new AmbiguousMatchException();
            if (c != 0)
                res = c;
        }
        if (res != 0)
            return res > 0 ? rhsM : lhsM;

        // No parameter difference. If the declaring types differ, pick the derived one.
        lhsType = lhsM.getDeclaringType();
        rhsType = rhsM.getDeclaringType();
        if (lhsType != rhsType) {
            if (lhsType.isSubclassOf(rhsType))
                return lhsM;
            if (rhsType.isSubclassOf(lhsType))
                return rhsM;
        }

        // prefer the method whose member kind lacks flag 2
        boolean lhsmAdHoc = (lhsM.getMemberKind() & 2) != 0;
        boolean rhsmAdHoc = (rhsM.getMemberKind() & 2) != 0;
        if (lhsmAdHoc) {
            if (!rhsmAdHoc)
                return rhsM;
        }
        if (rhsmAdHoc && !lhsmAdHoc)
            return lhsM;

        throw new AmbiguousMatchException();
    }

    /**
     * A negative result means lhsType is more specific and a positive result means rhsType is. A
     * non-pointer type beats a pointer type. When both types are sealed, the element types are
     * compared instead. A subclass beats its base.
     */
    private int compareSpecificity(SystemType lhsType, SystemType rhsType) {
        if (lhsType == rhsType)
            return 0;

        if (lhsType.isPointer() && !rhsType.isPointer())
            return 1;
        else if (!lhsType.isPointer() && rhsType.isPointer())
            return -1;

        if (lhsType.isSealed() && rhsType.isSealed()) {
            return compareSpecificity(lhsType.getElementType(), rhsType.getElementType());
        }

        if (lhsType.isSubclassOf(rhsType))
            return -1;
        if (rhsType.isSubclassOf(lhsType))
            return 1;

        // a generic type found among the other type's nested types is treated as less specific
        if (lhsType.isGeneric()) {
            if (ArrayUtils.indexOf(rhsType.getNestedTypes(), lhsType, 0, rhsType.getNestedTypes().length) >= 0)
                return 1;
        }
        if (rhsType.isGeneric()) {
            if (ArrayUtils.indexOf(lhsType.getNestedTypes(), rhsType, 0, lhsType.getNestedTypes().length) >= 0)
                return -1;
        }

        return 0;
    }

    /// <summary>
    /// Returns the best member by matching the arguments to the types of the
    /// candidates.  Assumes that match are all members of the same type but
    /// in different classes in the hierarchy.  For example, Foo.m, Bar.m, Baz.m for classes
    /// Foo, Bar and Baz where Baz derives (directly or indirectly) from Bar and Bar derives from Foo
    /// public class Foo{}; public class Bar:Foo{}; public class Baz:Bar{};
    /// </summary>
    /// <param name="match">The candidate members, presumably an overloaded set</param>
    /// <param name="types">The types of arguments</param>
    /// <returns>The member in the most derived type that matches.</returns>
    public static MethodBase findMatch(MethodBase[] match, SystemType[] types,
                                       ParameterModifier[] modifiers) {
        // Methods without parameters are never candidates. Only the first types.length parameters
        // are compared, using isSameType.
        if (match == null)
            throw new ArgumentNullException2("match");

        int i, j;
        MethodBase[] candidates = new MethodBase[match.length];

        int candidateCount = 0;

        // pass 1: find those methods that actually do match the types
        for (i = 0; i < match.length; ++i) {

            ParameterInfo[] pi = match[i].getParameters();

            if (pi.length == 0)
                continue;

            for (j = 0; j < types.length; ++j) {
                if (pi[j].getParameterType().isSameType(types[j]))
                    continue;
                break;
            }

            if (j >= types.length) {
                candidates[candidateCount++] = match[i];
            }
        }

        // With several candidates, the one declared in the most derived type wins.
        switch (candidateCount) {
            case 0:
                return null;

            case 1:
                return candidates[0];

            default:
                return findBest(candidates, candidateCount);
        }
    }

    /**
     * Returns the best member from the list.  Assumes that the match are all
     * members of the same type class in an inheritance hierarchy.  For example,
     * Foo.m, Bar.m, Baz.m for classes Foo, Bar and Baz where Baz derives
     * (directly or indirectly) from Bar and Bar derives from Foo.
     *
     * @param elements    Array of objects.
     * @param elementsLen Number of elements in the array.
     * @return The member in the most derived type.
     */
    static MethodBase findBest(MethodBase[] elements, int elementsLen) {
        // depthOf is always at least 1, so the first element is always taken. A later element at
        // the current maximum depth throws, and a shallower one is ignored. Example: depths 3, 2,
        // 3 end with AmbiguousMatchException at the third element.
        int currentDepth = 0;
        MethodBase currentMember = null;

        for (int i = 0; i < elementsLen; ++i) {
            int depth = depthOf(elements[i].getDeclaringType());

            if (depth == currentDepth) {
                throw new AmbiguousMatchException("Ambiguous match found.");
            } else if (depth > currentDepth) {
                currentDepth = depth;
                currentMember = elements[i];
            }
        }

        return currentMember;
    }

    /// <summary>
    /// Count the number of times Type derives from Object.
    /// </summary>
    /// <param name="t">the Type</param>
    /// <returns>the number of times Type derives from Object</returns>
    static int depthOf(SystemType t) {
        // The count includes t itself, so a type with no base type has depth 1, and a class
        // directly under a root type has depth 2.
        int depth = 0;
        SystemType current = t;
        do {
            depth += 1;
            current = current.getBaseType();
        } while (current != null);

        return depth;
    }

    /// <summary>
    /// Compare two methods, return true if they match in number of parameters and parameter types
    /// </summary>
    /// <param name="a">The first method to compare</param>
    /// <param name="b">The second method to compare</param>
    /// <returns>True if they match in number of parameters and parameter types</returns>
    static boolean sameSignature(MethodBase a, MethodBase b) {
        // Names, return types and declaring types are not compared.
        boolean match;
        ParameterInfo[] aparms = a.getParameters();
        ParameterInfo[] bparms = b.getParameters();
        if (aparms.length != bparms.length)
            return false;
        for (int i = 0, c = aparms.length; i < c; i++) {
            match = aparms[i].getParameterType().isSameType(bparms[i].getParameterType());
            if (!match)
                return false;
        }
        return true;
    }

}
