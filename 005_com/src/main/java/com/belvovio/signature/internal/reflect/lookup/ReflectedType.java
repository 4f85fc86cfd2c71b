/*
 * Wraps a java.lang.Class as a ClrType, using the wrapper class for every lookup on a primitive
 * while keeping the original class for naming. Member queries for constructors, methods, accessor
 * pairs and nested types go to a lazily built MemberResolver. They are then filtered by
 * binding-flag bits through parseName, matchesMember, matchesParameters and matchesName.
 * getConstructorCore and getMethodCore finally pick one candidate, through a shortcut,
 * DefaultBinder or the supplied MethodBinder. Rank, base class, namespace and attribute flags are
 * read straight from the Class.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.common.framework.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.AmbiguousMatchException;
import com.belvovio.signature.internal.common.framework.shared.exceptions.ArgumentException;
import com.belvovio.signature.internal.common.framework.shared.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.framework.shared.ms.System.ClrType;
import com.belvovio.signature.internal.common.framework.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.framework.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.common.framework.shared.reflect.interop.Operators;
import com.belvovio.signature.internal.common.framework.shared.reflect.primitives.PrimitiveTypes;

import java.lang.reflect.Modifier;

class ReflectedType extends ClrType {
    /**
     * The class as passed in, possibly primitive. getFullName and getName5 read it, so int reports
     * as "int".
     */
    private final Class clazz;
    /**
     * Lookup target: the wrapper class for primitives, otherwise clazz. All member, rank,
     * base-class and namespace queries use this field.
     */
    private final Class targetClass;
    /**
     * For primitives this is the wrapper's ClrType, otherwise this instance; getCanonicalType
     * returns it.
     */
    private final ClrType boxedType;
    private final ClrType declaringType;
    /**
     * Attribute bits from computeFlags, fixed at construction and returned by computeModifiers.
     */
    private final int flags;
    /**
     * Created on first use by getCache.
     */
    private MemberResolver cache;

    @Override
    public ClrType getBaseClass() {
        // Class.getSuperclass is null for Object and for interfaces, so those report no base
        // class.
        if (targetClass.getSuperclass() != null)
            return Operators.typeOf(targetClass.getSuperclass());
        else {
            return null;
        }
    }

    @Override
    protected boolean computeValueType() {
        // A value type here means a Java array or any SystemArray subclass.
        return targetClass.isArray() || SystemArray.class.isAssignableFrom(targetClass);
    }

    @Override
    public boolean isPointer() {
        // True when the class declares type parameters, as java.util.ArrayList does.
        return targetClass.getTypeParameters().length > 0;
    }

    @Override
    public ClrType[] getGenericArguments() {
        return super.getGenericArguments();
    }

    @Override
    public ClrType getEnumUnderlyingType() {
        // Arrays answer with their component type, so String[][] gives String[]; any other class
        // gives null.
        if (targetClass.isArray())
            return Operators.typeOf(targetClass.getComponentType());
        return null;
    }

    @Override
    public int getRank() {
        // Counts nested array levels: int[][] goes to int[] and then to int, giving 2. A non-array
        // throws ArgumentException.
        if (targetClass.isArray()) {
            Class type = targetClass;
            int rank = 0;
            while (type.isArray()) {
                rank++;
                type = type.getComponentType();
            }
            return rank;
        } else {
            throw new ArgumentException();
        }
    }

    @Override
    protected int computeModifiers() {
        return flags;
    }

    @Override
    protected boolean computeComposite() {
        // True when PrimitiveTypes returns a primitive for targetClass. Because primitives were
        // mapped to wrappers, this call only ever sees non-primitive classes.
        return PrimitiveTypes.getPrimitiveFor(targetClass) != null;
    }

    @Override
    protected boolean computeNested() {
        // Value types and generic parameters count as nested; for anything else, the base class's
        // isManaged decides.
        if (super.isValueType() || super.isGenericParameter())
            return true;
        else
            return super.isManaged();
    }

    /**
     * Builds method-style flags: 16 for static or 32 for instance, then 2 for public, then 8 for
     * final (plus 64 when also public) or 4 otherwise. Static public final gives 16|2|8|64 = 90,
     * and instance non-public non-final gives 32|4 = 36.
     */
    static int computeModifiers(boolean isStatic, boolean isPublic, boolean isFinal) {
        int flags = isStatic ? 16 : 32;
        if (isPublic) {
            flags |= 2;
            if (isFinal)
                flags |= 8 | 64;
            else
                flags |= 4;
        } else {
            if (isFinal)
                flags |= 8;
            else
                flags |= 4;
        }
        return flags;
    }

    @Override
    protected MethodBase getConstructorCore(int bindingFlags, MethodBinder binder, int reserved, ClrType[] argumentTypes, ParameterHint[] argumentHints) {
        // Constructors are fetched with no name and calling convention 3, which skips the
        // calling-flag checks in matchesParameters; argumentTypes still filters by count.
        MethodBase[] constructors = findMethods(null, bindingFlags, 3, argumentTypes, false);

        if (binder == null) {
            binder = ClrType.getDefaultBinder();
        }

        if (constructors.length == 0) {
            return null;
        }

        // argumentTypes must be non-null here, since its length is read. With no arguments and
        // exactly one candidate whose parameter list is null or empty, that constructor is
        // returned without consulting any binder.
        if (argumentTypes.length == 0 && constructors.length == 1) {
            ParameterInfo[] parameters = constructors[0].getParameterList();
            if (parameters == null || parameters.length == 0) {
                return constructors[0];
            }
        }

        // Bit 0x10000 requests exact matching: DefaultBinder.findMatch chooses and the supplied
        // binder is ignored. castOrNull turns a result that is not a MethodBase into null.
        if ((bindingFlags & 0x10000) != 0) {
            return Operators.castOrNull(DefaultBinder.findMatch(constructors, argumentTypes, argumentHints), MethodBase.class);
        }

        return Operators.castOrNull(binder.select(bindingFlags, constructors, argumentTypes, argumentHints), MethodBase.class);
    }

    @Override
    protected MethodMember getMethodCore(String name, int bindingFlags, MethodBinder binder, int reserved, ClrType[] argumentTypes, ParameterHint[] argumentHints) {
        // reserved serves as the calling convention for matchesParameters. Wildcards are off, so
        // parseName only applies its case handling to the name.
        MethodMember[] methods = findMethodMembers(name, bindingFlags, reserved, argumentTypes, false);

        if (methods.length == 0) {
            return null;
        }

        // Null and empty argument lists share the single-candidate shortcut but differ after it.
        // With null, every candidate must have the same signature as the first, or
        // AmbiguousMatchException is thrown, and the most specific one is then taken. An empty
        // array falls through to the binder.
        if (argumentTypes == null || argumentTypes.length == 0) {
            if (methods.length == 1) {
                return methods[0];
            }
            if (argumentTypes == null) {
                for (int idx = 1; idx < methods.length; idx++) {
                    if (!DefaultBinder.hasSameSignature(methods[idx], methods[0])) {
                        throw new AmbiguousMatchException("Ambiguous match found.");
                    }
                }
                return Operators.castOrNull(DefaultBinder.findMostSpecific(methods, methods.length), MethodMember.class);
            }
        }

        if (binder == null) {
            binder = ClrType.getDefaultBinder();
        }

        return Operators.castOrNull(binder.select(bindingFlags, methods, argumentTypes, argumentHints), MethodMember.class);
    }

    @Override
    public MethodMember[] getMembers(int bindingFlags) {
        // Returns all methods of any name, filtered only by binding flags because argumentTypes is
        // null.
        return findMethodMembers(null, bindingFlags, 3, null, false);
    }

    @Override
    public MemberAccessor[] getProperties(int bindingFlags) {
        // Returns all accessor pairs the flags allow, with no name or parameter-count filter.
        return findAccessors(null, bindingFlags, null, false);
    }

    /**
     * Normalises a lookup name in place through one-element arrays. Flag bit 1 uppercases the name
     * with the default culture and sets compare to 2; otherwise compare is 1, and a null name
     * gives 0. The compare value is handed to the MemberResolver lookups, so this must run before
     * them.
     */
    private static void parseName(int bindingFlags, String[] name, boolean allowWildcard, boolean[] isWildcard, boolean[] ignoreCase, int[] compare) {
        isWildcard[0] = false;
        ignoreCase[0] = false;
        if (name[0] != null) {
            if ((bindingFlags & 1) != 0) {
                name[0] = StringUtils.toUpper(name[0], Culture.getDefault());
                ignoreCase[0] = true;
                compare[0] = 2;
            } else {
                compare[0] = 1;
            }
            // a trailing '*' turns the lookup into a prefix match
            if (allowWildcard && StringUtils.startsWithOption(name[0], "*", (short) 4)) {
                // The last character is dropped and compare is reset to 0, so the resolver does
                // not filter by name and the callers' loops filter with matchesName instead.
                name[0] = StringUtils.substring(name[0], 0, name[0].length() - 1);
                isWildcard[0] = true;
                compare[0] = 0;
            }
        } else {
            compare[0] = 0;
        }
    }

    private static void parseNameSimple(int bindingFlags, String[] name, boolean[] ignoreCase, int[] compare) {
        // Same as parseName with wildcards disabled; the wildcard result is discarded.
        parseName(bindingFlags, name, false, new boolean[1], ignoreCase, compare);
    }

    private static boolean matchesNamedType(ClrType type, int bindingFlags, String name, boolean checkName, String namespace) {
        // A type counts as public when it is public or nested public. When namespace is non-null
        // it must equal getNamespace exactly.
        if (!matchesMember(type, bindingFlags, type.isPublic() || type.isNestedPublic(), type.isNestedProtected(), false, name, checkName)) {
            return false;
        }
        if (namespace != null) {
            if (!type.getNamespace().equals(namespace)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesMember(TypeMember member, int bindingFlags, boolean isPublic, boolean isProtected, boolean isShadow, String name, boolean checkName) {
        // Visibility gate: public members need bit 0x10, and all others need bit 0x20.
        if (isPublic) {
            if ((bindingFlags & 0x10) == 0) {
                return false;
            }
        } else {
            if ((bindingFlags & 0x20) == 0) {
                return false;
            }
        }

        // Inherited means the declaring and reflected types are different objects. For a
        // ReflectedType both come from getDeclaringType, so a type never counts as inherited.
        boolean isInherited = member.getDeclaringType() != member.getReflectedType();

        // Bit 2 limits results to members declared on the reflected type itself.
        if ((bindingFlags & 2) != 0 && isInherited) {
            return false;
        }

        // Modifier values 32 and 128 skip these checks. Any other value needs bit 8 for shadow
        // members, plus bit 0x40 if they are inherited, or bit 4 for non-shadow members.
        if (member.getModifiers() != 32 && member.getModifiers() != 128) {
            if (isShadow) {
                if ((bindingFlags & 0x40) == 0 && isInherited) {
                    return false;
                }
                if ((bindingFlags & 8) == 0) {
                    return false;
                }
            } else {
                if ((bindingFlags & 4) == 0) {
                    return false;
                }
            }
        }

        // The name test runs only when checkName is true, and bit 1 makes it case-insensitive.
        if (checkName && !matchesName(member, name, (bindingFlags & 1) != 0)) {
            return false;
        }

        // For an inherited, protected, non-shadow member queried without bit 2 but with bits 0x20
        // and 4, only bridge or abstract methods pass, and any non-method member is rejected.
        if ((bindingFlags & 2) == 0 && isInherited && isProtected && (bindingFlags & 0x20) != 0 && !isShadow && (bindingFlags & 4) != 0) {
            MethodMember method = Operators.castOrNull(member, MethodMember.class);
            if (method == null)
                return false;
            if (!method.isBridge() && !method.isAbstract())
                return false;
        }

        return true;
    }

    /**
     * A null argumentTypes skips all argument checks, so only the calling convention is
     * considered.
     */
    private static boolean matchesParameters(ExecutableMember member, int bindingFlags, int callingConvention, ClrType[] argumentTypes) {
        if ((callingConvention & 3) == 0) {
            if ((callingConvention & 2) != 0 && (member.getCallingFlags() & 2) == 0) {
                return false;
            }
            if ((callingConvention & 1) != 0 && (member.getCallingFlags() & 1) == 0) {
                return false;
            }
        }

        if (argumentTypes != null) {
            ParameterInfo[] parameters = member.getParameterList();

            // When counts differ, one of the bits in 0x3300 must be set. More arguments than
            // parameters then needs calling flag 2 on the member. Fewer needs bit 0x40000 and the
            // parameter just past the supplied arguments to report isFinal; for example, 2
            // arguments against 3 parameters, with 0x200 and 0x40000 set, gets past this when
            // parameters[2].isFinal() is true.
            if (argumentTypes.length != parameters.length) {
                if ((bindingFlags & 0x3300) == 0) {
                    return false;
                }

                boolean mismatch = false;

                if (argumentTypes.length > parameters.length) {
                    if ((member.getCallingFlags() & 2) == 0) {
                        mismatch = true;
                    }
                } else {
                    if ((bindingFlags & 0x40000) == 0) {
                        mismatch = true;
                    } else if (!parameters[argumentTypes.length].isFinal()) {
                        mismatch = true;
                    }
                }

                if (mismatch) {
                    if (parameters.length != 0) {
                        if (argumentTypes.length < parameters.length - 1) {
                            return false;
                        }
                        if (!parameters[parameters.length - 1].getType().isValueType()) {
                            return false;
                        }
                    }
                    return false;
                }
            } else if ((bindingFlags & 0x10000) != 0 && (bindingFlags & 0x100) == 0) {
                // With equal counts, and only when bit 0x10000 is set and 0x100 is clear, each
                // non-null argument type must be the very same object as the parameter type, while
                // a null entry matches anything.
                for (int idx = 0; idx < parameters.length; idx++) {
                    if (argumentTypes[idx] != null && parameters[idx].getType() != argumentTypes[idx]) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Compares via StringUtils.startsWithComparison. When ignoring case, the member name is
     * uppercased with the default culture to line up with the name parseName already uppercased.
     */
    private static boolean matchesName(TypeMember member, String name, boolean ignoreCase) {
        if (ignoreCase) {
            if (!StringUtils.startsWithComparison(StringUtils.toUpper(member.getName5(), Culture.getDefault()), name, (short) 4))
                return false;
        } else {
            if (!StringUtils.startsWithComparison(member.getName5(), name, (short) 4))
                return false;
        }
        return true;
    }

    /**
     * Built lazily from targetClass, so a primitive's members are looked up on its wrapper class.
     */
    private MemberResolver getCache() {
        if (cache == null) {
            cache = new MemberResolver(targetClass);
        }
        return cache;
    }

    private MethodBase[] findMethods(String name, int bindingFlags, int callingConvention, ClrType[] argumentTypes, boolean useWildcard) {
        boolean[] isWildcard = {false};
        boolean[] ignoreCase = {false};
        int[] compare = {0};
        String[] nameRef = {name};

        parseName(bindingFlags, nameRef, useWildcard, isWildcard, ignoreCase, compare);
        name = nameRef[0];

        GenericList<MethodBase> resultList = new GenericList<>();
        GenericList<ConstructorMemberImpl> constructors = getCache().findConstructors(compare[0], name);

        // Bit 2 is flipped before filtering, and a candidate passes only when every bit of its
        // mask is present. For example, flags 0x14 become 0x16, which lets a mask of 0x12 through
        // but not 0x22.
        bindingFlags = bindingFlags ^ 2;

        for (int idx = 0; idx < constructors.size(); idx++) {
            ConstructorMemberImpl method = constructors.get_Item(idx);

            if ((bindingFlags & method.getMemberIndex()) != method.getMemberIndex()) {
                continue;
            }
            if (!matchesParameters(method, bindingFlags, callingConvention, argumentTypes)) {
                continue;
            }
            // With a wildcard the resolver was queried with compare 0, so name filtering happens
            // here.
            if (isWildcard[0]) {
                if (!matchesName(method, name, ignoreCase[0])) {
                    continue;
                }
            }

            resultList.addItem(method);
        }

        return (MethodBase[]) resultList.toArray(new MethodBase[0]);
    }

    private MethodMember[] findMethodMembers(String name, int bindingFlags, int callingConvention, ClrType[] argumentTypes, boolean useWildcard) {
        boolean[] isWildcard = {false};
        boolean[] ignoreCase = {false};
        int[] compare = {0};
        String[] nameRef = {name};

        parseName(bindingFlags, nameRef, useWildcard, isWildcard, ignoreCase, compare);
        name = nameRef[0];

        GenericList<MethodMember> resultList = new GenericList<>();
        GenericList<MethodMemberImpl> methods = getCache().findMethods(compare[0], name);

        bindingFlags = bindingFlags ^ 2;

        for (int idx = 0; idx < methods.size(); idx++) {
            MethodMemberImpl method = methods.get_Item(idx);

            // Uses the same flag flip and subset test as findMethods, with getConstant as the
            // mask.
            if ((bindingFlags & method.getConstant()) != method.getConstant()) {
                continue;
            }
            if (!matchesParameters(method, bindingFlags, callingConvention, argumentTypes)) {
                continue;
            }
            if (isWildcard[0]) {
                if (!matchesName(method, name, ignoreCase[0])) {
                    continue;
                }
            }

            resultList.addItem(method);
        }

        return (MethodMember[]) resultList.toArray(new MethodMember[0]);
    }

    private MemberAccessor[] findAccessors(String name, int bindingFlags, ClrType[] argumentTypes, boolean useWildcard) {
        boolean[] isWildcard = {false};
        boolean[] ignoreCase = {false};
        int[] compare = {0};
        String[] nameRef = {name};

        parseName(bindingFlags, nameRef, useWildcard, isWildcard, ignoreCase, compare);
        name = nameRef[0];

        GenericList<MemberAccessor> resultList = new GenericList<>();
        // Accessor pairs come from findOverrides and are filtered by their stored flags. There is
        // no parameter-type matching, only a count check when argumentTypes is given.
        GenericList<AccessorPair> accessors = getCache().findOverrides(compare[0], name);

        bindingFlags = bindingFlags ^ 2;

        for (int idx = 0; idx < accessors.size(); idx++) {
            AccessorPair method = accessors.get_Item(idx);

            if ((bindingFlags & method.getFlags()) != method.getFlags()) {
                continue;
            }
            if (isWildcard[0]) {
                if (!matchesName(method, name, ignoreCase[0])) {
                    continue;
                }
            }

            if (argumentTypes != null) {
                if (method.getParameters().length != argumentTypes.length) {
                    continue;
                }
            }

            resultList.addItem(method);
        }

        return (MemberAccessor[]) resultList.toArray(new MemberAccessor[0]);
    }

    @Override
    public ClrType findNestedType(String name, boolean ignoreCase) {
        // A null name throws ArgumentNullException.
        if (name == null) {
            throw new ArgumentNullException();
        }

        // Both public (0x10) and non-public (0x20) nested types are searched, and bit 1 is added
        // below for case-insensitive lookup.
        int flags = 0x10 | 0x20;

        flags = flags & ~8;

        if (ignoreCase) {
            flags |= 1;
        }

        String[] nameFull = {""};
        String[] ns = {""};

        // The namespace is the text before the first '.' and the rest is the simple name. Without
        // a '.', the namespace is null and no namespace filter applies.
        splitName(name, nameFull, ns);
        String nameName = nameFull[0];
        String nameSpace = ns[0];

        int[] compare = {0};
        boolean[] ignoreCaseRef = {ignoreCase};
        // Only the simple name is normalised: with ignoreCase it is uppercased and the resolver is
        // queried with mode 2.
        parseNameSimple(flags, nameFull, ignoreCaseRef, compare);
        name = nameFull[0];
        ignoreCase = ignoreCaseRef[0];

        ClrType result = null;

        // matchesNamedType is told to skip its own name test, so the name filtering is left to the
        // resolver, and only visibility and namespace are checked here.
        GenericList<ReflectedType> types = getCache().findInterfaces(compare[0], name);
        for (int idx = 0; idx < types.size(); idx++) {
            ReflectedType candidate = types.get_Item(idx);

            if (!matchesNamedType(candidate, flags, name, false, nameSpace)) {
                continue;
            }

            // A second match throws AmbiguousMatchException; finding no match returns null.
            if (result != null) {
                throw new AmbiguousMatchException("Ambiguous match found.");
            }

            result = candidate;
        }

        return result;
    }

    @Override
    public ClrType[] getInterfaces() {
        // compare 0 with a null name gets every type the resolver holds, copied into a new ClrType
        // array.
        GenericList<ReflectedType> types = getCache().findInterfaces(0, null);
        ClrType[] result = new ClrType[types.size()];
        for (int idx = 0; idx < types.size(); idx++) {
            result[idx] = types.get_Item(idx);
        }
        return result;
    }

    /**
     * targetClass must be assigned before computeFlags runs, since that method reads it. The
     * declaring type is taken from the original clazz.
     */
    public ReflectedType(Class clazz) {
        this.clazz = clazz;
        boolean isPrimitive = clazz.isPrimitive();
        targetClass = isPrimitive ? PrimitiveTypes.toWrapper(clazz) : clazz;
        boxedType = isPrimitive ? Operators.typeOf(targetClass) : this;
        flags = computeFlags();
        declaringType = clazz.getDeclaringClass() != null ? Operators.typeOf(clazz.getDeclaringClass()) : null;
    }

    /**
     * A public final nested class gives 0x100|2 = 0x102, a public top-level abstract class gives
     * 0x80|1 = 0x81, and a public top-level interface gives 0x20|1 = 0x21. Interfaces carry the
     * abstract modifier but are kept out of 0x80.
     */
    private int computeFlags() {
        int flags = 0;
        int mod = targetClass.getModifiers();
        if (targetClass.isInterface()) {
            flags |= 0x20;
        }
        if (Modifier.isAbstract(mod) && !targetClass.isInterface()) {
            flags |= 0x80;
        }
        if (Modifier.isFinal(mod)) {
            flags |= 0x100;
        }
        // nested types encode their visibility in the low bits
        if (targetClass.getDeclaringClass() != null) {
            // Nested visibility codes are public 2, private 3, protected 4 and package-private 5;
            // a top-level class gets 1 only when it is public.
            if (Modifier.isPublic(mod)) {
                flags |= 2;
            } else if (Modifier.isPrivate(mod)) {
                flags |= 3;
            } else if (Modifier.isProtected(mod)) {
                flags |= 4;
            } else {
                flags |= 5;
            }
        } else {
            if (Modifier.isPublic(mod)) {
                flags |= 1;
            }
        }
        return flags;
    }

    @Override
    public Class getUnderlyingClass() {
        // Returns the original class, so a primitive reports itself rather than its wrapper.
        return clazz;
    }

    @Override
    public SingletonHolder getRuntimeHandle() {
        // Returns SingletonHolder.getInstance(), independent of which type this is.
        return SingletonHolder.getInstance();
    }

    @Override
    public String getFullName() {
        return getUnderlyingClass().getName();
    }

    @Override
    public String getNamespace() {
        // Arrays take the namespace of their element type, and primitives that of their wrapper.
        Class current = targetClass;
        while (current.isArray()) {
            current = current.getComponentType();
        }
        if (current.isPrimitive()) {
            current = PrimitiveTypes.toWrapper(current);
        }
        Package pkg = current.getPackage();
        // A missing package yields an empty string rather than null.
        return pkg != null ? pkg.getName() : "";
    }

    @Override
    public String getName5() {
        // Uses Class.getSimpleName, so arrays keep their brackets, as in "int[]", and anonymous
        // classes give an empty string.
        return getUnderlyingClass().getSimpleName();
    }

    @Override
    public ClrType getReflectedType() {
        // The reflected type equals the declaring type, and for a top-level class both are null.
        return getDeclaringType();
    }

    /**
     * Splits a dotted name at its first '.' into namespace (ns) and remainder (n). Null input
     * leaves both null, and a name without '.' goes wholly to n. A trailing '.' leaves n empty, so
     * "pkg." gives ns "pkg" and n "".
     */
    private static void splitName(String fn, String[] n, String[] ns) {
        n[0] = null;
        ns[0] = null;
        if (fn != null) {
            int nindex = StringUtils.indexOfOption(fn, ".", (short) 4);
            if (nindex != -1) {
                ns[0] = StringUtils.substring(fn, 0, nindex);
                int length = fn.length() - ns[0].length() - 1;
                if (length != 0) {
                    n[0] = StringUtils.substring(fn, nindex + 1, length);
                } else {
                    n[0] = "";
                }
            } else {
                n[0] = fn;
            }
        }
    }

    @Override
    public ClrType getDeclaringType() {
        return declaringType;
    }

    @Override
    public ClrType getCanonicalType() {
        // Primitives return the wrapper's ClrType here; other types return themselves.
        return boxedType;
    }
}
