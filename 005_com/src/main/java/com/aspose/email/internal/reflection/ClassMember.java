package com.aspose.email.internal.reflection;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.array.collections.generic.ObjectList;
import com.aspose.email.exceptions.AmbiguousMatchException;
import com.aspose.email.array.exceptions.ArgumentException;
import com.aspose.email.array.exceptions.ArgumentNullException;
import com.aspose.email.internal.primitives.PrimitiveTypes;
import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.text2.TypeInfo;
import com.aspose.email.internal.mapping.TypeMapper;

/**
 * An implementation of the C# Type concept for Java classes.
 */
class ClassMember
		extends TypeInfo
{
	/**
	 * The wrapped type (may contain primitive values).
	 */
    private final Class type;

	/**
	 * The .NET-like corresponding wrapped type.
	 */
	private final Class resolvedType;

	/**
	 * Optional type info corresponding to itself.
	 */
	private final TypeInfo selfType;

	/**
	 * The parent in which this type is residing.
	 */
	private final TypeInfo enclosingType;



	@Override
    public TypeInfo getBaseType()
	{
		// Null for types with no superclass, such as interfaces and Object.
		if (resolvedType.getSuperclass() != null)
        {
            return TypeMapper.getTypeInfo(resolvedType.getSuperclass());
        }

        return null;
    }


    @Override
	protected boolean isArrayLike()
    {
		// Covers both Java arrays and ArrayBase subclasses.
		return resolvedType.isArray() || ArrayBase.class.isAssignableFrom(resolvedType);
    }




    @Override
    public boolean isGeneric()
    {
		return resolvedType.getTypeParameters().length > 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TypeInfo[] getTypeArguments()
    {
        return super.getTypeArguments();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public TypeInfo getElementType()
    {
		if (resolvedType.isArray())
		{
			return TypeMapper.getTypeInfo(resolvedType.getComponentType());
		}

        return null;
    }

    @Override
	public int getArrayRank()
	{
		if (this.resolvedType.isArray())
		{
			int rank = 0;
			Class current = this.resolvedType;

			// Counts nesting levels, e.g. int[][] gives 2; a non-array type throws
			// ArgumentException below.
			while (current.isArray())
			{
				rank++;
				current = current.getComponentType();
			}

			return rank;
		}

		throw new ArgumentException();
	}


	@Override
	protected int getAttributeFlags()
	{
		return modifiers;
	}


	private final int modifiers;


	@Override
    protected boolean hasSpecialBinding()
    {
        return PrimitiveTypes.findBinding(resolvedType) != null;
    }

    @Override
    protected boolean isSpecialized()
    {
        return super.isCollectionType() || super.isNumericType() || super.isStringType();
    }


	/**
	 * @return Binding flags built from the static choice and the two option flags.
	 */
	static int computeFlags(boolean underlyingStatic, boolean underlyingPublic, boolean underlyingNested)
	{
		// e.g. static, public and nested gives 16 | 2 | 0x48 = 0x5A, while instance, not public
		// and not nested gives 32 | 4 = 0x24.
		int modifiers = underlyingStatic ?
						16 : 32;

		if (underlyingPublic)
		{
			modifiers |= 2;

			if (underlyingNested)
			{
				return modifiers | 0x48;
			}

			return modifiers | 4;
		}
		else
		{
			if (underlyingNested)
			{
				return modifiers | 8;
			}

			return modifiers | 4;
		}
    }


	@Override
	protected ConstructorInfo findMethod(int flags, MemberBinder memberBinder, int accessMode, TypeInfo[] parameters,
									ParameterModifier[] modifiers)

	{
		// do candidate search using specific flags and dynamic types
		ConstructorInfo[] members = findMethods(null, flags,
							3, parameters, false);

		// default to standard if no custom binder
		MemberBinder selector = memberBinder != null ? memberBinder : TypeInfo.getDefaultBinder();

		// no need to resolve ambiguities
		if (members.length == 0)
		{
			return null;
		}

		// ok
		if (parameters.length == 0 && members.length == 1)
		{
			// A parameterless lookup with one candidate that takes no parameters is returned
			// without any binder. parameters must be non-null on this path, since its length is
			// read.
			ParameterInfo[] source = members[0].getParameterInfos();

			if (source == null || source.length == 0)
			{
				return members[0];
			}
		}

		// another special selection routine within .NET
		if ((flags & 0x10000) != 0)
		{
			// On this path any custom binder is ignored.
			return TypeMapper.cast2Method(MethodResolver.selectMethod(members, parameters, modifiers), ConstructorInfo.class);
		}

		// standard method selection
		return TypeMapper.cast2Method(selector.bind(flags, members, parameters, modifiers), ConstructorInfo.class);
	}

	/**
	 * Try to locate the method given a name and using the specific flags, dynamic arguments and modifiers.
	 *
	 * @return Member info found or null.
	 */
	@Override
	protected MethodInfo findMethodByName(String name, int flags, MemberBinder memberBinder, int accessMode,
										  TypeInfo[] parameters, ParameterModifier[] modifiers)
	{


		// do candidate search using specific flags and dynamic types
		MethodInfo[] members = findMethodBases(name, flags,
							accessMode, parameters, false);

		// default to standard if no custom binder
		MemberBinder selector = memberBinder != null ? memberBinder : TypeInfo.getDefaultBinder();

		// no need to resolve ambiguities
		if (members.length == 0)
		{
			return null;
		}

		// ok
		if (parameters == null || parameters.length == 0)
		{
			// With null or empty parameters, a single candidate wins outright.
			if (members.length == 1)
			{
				return members[0];
			}

			if (parameters == null)
			{
				// Null parameters allow several candidates only when all share the first one's
				// signature; otherwise AmbiguousMatchException. An empty array with several
				// candidates goes to the binder instead.
				MethodInfo candidate = members[0];

				// same signature
				for (int i = 1; i < members.length; i++)
				{
					if (!MethodResolver.haveSameSignature(members[i], candidate))
					{
						throw new AmbiguousMatchException("Ambiguous match found.");
					}
				}

				// size & base signatures might match
				return TypeMapper.cast2Method(MethodResolver.disambiguate(members, members.length), MethodInfo.class);
			}
		}

		// select best match
		return TypeMapper.cast2Method(selector.bind(flags, members, parameters, modifiers), MethodInfo.class);
	}

	/**
	 * Get all possible members of this .Net type object definition.
	 */
	@Override
	public MethodInfo[] getMethods(int bindingFlags)
	{
		// Accessibility 3 and null parameters make this list every method that passes the binding
		// flags.
		return findMethodBases(null, bindingFlags,
							3, null, false);
	}

	/**
	 * Get property members for this type.
	 */
	@Override
	public PropertyInfo[] getMemberBases(int bindingFlags)
	{
		return findMembers(null, bindingFlags, null, false);
	}

	/**
	 * A special parsing routine that takes into account C# BindingFlags and the fact that a member name may be specified
	 * as ending with a star character.
	 */
	private static void parseName(int bindingFlags, String[] name, boolean allowStar, boolean[] containsStar, boolean[] ignoreCase,
								  int[] nameType)
	{
		// Outputs are reset first, so values left in the caller's arrays never survive.
		containsStar[0] = false;
		ignoreCase[0] = false;

		if (name[0] != null)
		{
			// Ignore case->set ignoreCase to true and convert name to lowercase
			if ((bindingFlags & 1) != 0)
			{
				// The name is lowered once here, and matchesName lowers member names with the same
				// culture so both sides compare alike.
				name[0] = StringUtil.toLowerCulture(name[0], CalendarProvider.getCurrentCulture());
				ignoreCase[0] = true;
				nameType[0] = 2;
			}
			else
			{
				nameType[0] = 1;
			}

			// ends with *
			if (allowStar && StringUtil.endsWithOption(name[0], "*", (short) 4))
			{
				// Lowering happens before the star test, so "Get*" with bit 1 set becomes "get"
				// with nameType 0.
				name[0] = StringUtil.substring(name[0], 0, name[0].length() - 1);
				containsStar[0] = true;
				nameType[0] = 0;
			}
		}
		else
		{
			// null name implies no name
			nameType[0] = 0;
		}
	}


	/**
	 * Like the parsing method with "star" parameters, but with no expected name modifications.
	 */
	private static void parseName(int bindingFlags, String[] name, boolean[] ignoreCase,
								  int[] nameType)
	{
		// allowStar is false, so a trailing "*" stays part of the name.
		parseName(bindingFlags, name, false, new boolean[] {false}, ignoreCase, nameType);
	}


	/**
	 * Implement a match verification for type members given a current name and binding flags.
	 */
	private static boolean matchesMember(TypeInfo candidate, int bindingFlags, String name, boolean verbatimName,
										 String expectedNamespace)
	{
		// Static members and static fields are both checked against the static bit.
		if (!matchesFlags(candidate, bindingFlags, candidate.isStaticMember() || candidate.isStaticField(),
				candidate.isAbstractOrInterface(), false, name, verbatimName))
		{
			return false;
		}

		if (expectedNamespace != null)
		{
			// A null expectedNamespace skips the namespace test.
			if (!candidate.getNamespace().equals(expectedNamespace))
			{
				return false;
			}
		}

		return true;
	}


	/**
	 * Perform specific match on modifiers to check reflection and accessibility policies.
	 *
	 * @param expectedStatic True if there is a need to search on static members, otherwise we lookup instance values.
	 * @param expectedAbstract Abstract state of the member, used for inherited methods.
	 * @param expectedNested True if the member needs the non-public binding flag.
	 * @param dynamicInfo Name prefix to match.
	 * @param wildcardMatch Use wildcard matching on the given dynamicInfo name.
	 *
	 * @return The verity of the match.
	 */
	private static boolean matchesFlags(MemberInfo info, int bindingFlags, boolean expectedStatic,
										boolean expectedAbstract,
										boolean expectedNested, String dynamicInfo, boolean wildcardMatch)
	{

		// Only one of the 0x10 and 0x20 bits is consulted, chosen by expectedStatic.
		if (expectedStatic)
		{
			if (((bindingFlags & 0x10) == 0))
			{
				// exclude because of static mask
				return false;
			}
		}
		else
		{
			// Return false, because bindingFlags don't include the instance flag.
			if (((bindingFlags & 0x20) == 0))
			{
				return false;
			}
		}

		// member declared in another type
		boolean isInheritedMember = info.getDeclaringType() != info.getReturnType();

		// declared only
		if (((bindingFlags & 2) != 0) && isInheritedMember)
		{
			return false;
		}


		// Kinds 32 and 128 bypass the visibility bits 4, 8 and 0x40.
		if (info.getKind() != 32
				&& info.getKind() != 128)
		{

			if (expectedNested)
			{
				if (((bindingFlags & 0x40) == 0) && isInheritedMember)
				{
					return false;
				}

				if (((bindingFlags & 8) == 0))
				{
					return false;
				}

			}
			else
			{
				if (((bindingFlags & 4) == 0))
				{
					// exclude because of public mask
					return false;
				}
			}
		}


		if (wildcardMatch)
		{
			if (!matchesName(info, dynamicInfo, ((bindingFlags & 1) != 0)))
			{
				return false;
			}
		}

		// Inherited candidates are filtered further only with bit 2 clear, and then only when
		// abstract is expected and bits 0x20 and 4 are set.
		if (((bindingFlags & 2) == 0) && isInheritedMember)
		{
			if (expectedAbstract && ((bindingFlags & 0x20) != 0) && !expectedNested
					&& (bindingFlags & 4) != 0)
			{
				// an inherited method is kept only if it is volatile or abstract
				MethodInfo mi = TypeMapper.cast2Method(info, MethodInfo.class);
				// A candidate that is not a MethodInfo is dropped here.
				if (mi == null)
				{
					return false;
				}

				if (!mi.isVolatile() && !mi.isAbstract())
				{
					return false;
				}
			}
		}

		return true;
	}


	/**
	 * This method is specific to RuntimeType.
	 */
	private static boolean matchesParameters(MethodBase mi, int bindingFlags, int bindingAccessibility,
											 TypeInfo[] parameters)
	{
		if ((bindingAccessibility & 3) == 0)
		{
			if ((bindingAccessibility & 2) != 0 && (mi.getFlags() & 2) == 0)
				return false;
			if ((bindingAccessibility & 1) != 0 && (mi.getFlags() & 1) == 0)
				return false;
		}

		if (parameters != null)
		{
			// .Net parameter info context
			ParameterInfo[] peInfos = mi.getParameterInfos();

			// A count mismatch is rejected unless a 0x3300 bit is set. Even then it is accepted
			// only while mandatoryParamsMatch stays false, since every branch reached once it is
			// set returns false.
			if (parameters.length != peInfos.length)
			{
				if ((bindingFlags & 0x3300) == 0)
				{
					// count differs
					return false;
				}
				else
				{
					boolean mandatoryParamsMatch = false;

					if (parameters.length > peInfos.length)
					{
						// only with variable arguments support
						if ((mi.getFlags() & 2) == 0)
							mandatoryParamsMatch = true; // not supported
					}
					else
					{
						// non-default numbers
						if ((bindingFlags & 0x40000) == 0)
						{
							mandatoryParamsMatch = true;
						}
						else
						{
							// we have all the mandatory arguments
							if ((!peInfos[parameters.length].isFinal()))
							{
								mandatoryParamsMatch = true;
							}
						}
					}


					if (mandatoryParamsMatch)
					{
						if (peInfos.length == 0)
						{
							// no arguments
							return false;
						}

						// See if the last argument is a param array and we have at least
						// that many - 1 arguments
						if (parameters.length < peInfos.length - 1)
						{
							// missing args
							return false;
						}

						if ((!peInfos[peInfos.length - 1].getParameterType().isCollectionType()))
						{
							// params info is not an array
							return false;
						}

						return false;
					}
				}
			}
			else
			{
				// same count

				if ((bindingFlags & 0x10000) != 0)
				{
					// Exact types are required only with 0x10000 set and 0x100 clear; otherwise an
					// equal count is enough.
					if ((bindingFlags & 0x100) == 0)
					{
						for (int i = 0; i < peInfos.length; i++)
						{
							if (parameters[i] == null)
								continue; // null entries match any type

							// This is a reference comparison, so only the identical TypeInfo
							// matches.
							if (peInfos[i].getParameterType() != parameters[i])
							{
								return false;
							}
						}
					}
				}
			}
		}

		return true;
	}


	/**
	 * A type member should match by name (ordinal comparison) using wildcard type matching (ending with a star).
	 */
	private static boolean matchesName(MemberInfo info, String dynamicInfo, boolean verbatimName)
	{
		if (verbatimName)
		{
			// This is a prefix test, which is how a trailing "*" acts as a wildcard; e.g. "get"
			// matches "getname".
			if (!StringUtil.startsWithOption(StringUtil.toLowerCulture(info.getName(), CalendarProvider.getCurrentCulture()), dynamicInfo, (short) 4))
			{
				return false;
			}
		}
		else
		{
			if (!StringUtil.startsWithOption(info.getName(), dynamicInfo, (short) 4))
			{
				return false;
			}
		}

		return true;
	}

	private MemberResolver memberCache;

	/**
	 * Utility function.
	 *
	 * @return Cache for common members.
	 */
	private MemberResolver getMemberCache()
	{
		// The resolver is built on first use from resolvedType, so a primitive type queries its
		// wrapper.
		if (memberCache == null)
		{
			memberCache = new MemberResolver(resolvedType);
		}

		return memberCache;
	}


	/**
	 * Find all methods matching the given flags, name and parameter types.
	 */
	private MethodInfo[] findMethodBases(String name, int bindingFlags, int bindingAccessibility, TypeInfo[] parameters,
										 boolean hasTypeLibInfo)
	{
		String dynamicInfo = name;
		boolean verbatimName = hasTypeLibInfo;
		boolean ignoreCase = false;
		int nameType = 0;

		String[] nameContext = {dynamicInfo};
		boolean[] verbatimContext = {verbatimName};
		boolean[] ignoreCaseContext = {ignoreCase};
		int[] nameTypeContext = {nameType};

		// A special parsing routine that takes into account C# BindingFlags and the fact that a member name may be specified
		// as ending with a star character. Also, change IgnoreCase BindingFlags to ignoreCase bool, convert name to lowercase.
		parseName(bindingFlags, nameContext, verbatimName, verbatimContext, ignoreCaseContext, nameTypeContext);

		// get a possible name variation (we may have received a wildcard)
		dynamicInfo = nameContext[0]; // be sure to remove *
		// verbatimName goes in as allowStar and comes back as containsStar. It ends true only when
		// hasTypeLibInfo was true and the name ended in "*"; otherwise matchesName is skipped.
		verbatimName = verbatimContext[0]; // inspected for wildcard match
		ignoreCase = ignoreCaseContext[0];
		nameType = nameTypeContext[0]; // was provided, was a wildcard, etc.

		ObjectList matchCandidates = new ObjectList();
		ObjectList methodList = getMemberCache().findMethods(nameType, dynamicInfo);

		// Bit 2 is flipped before matching, so 0x34 becomes 0x36 and 0x36 becomes 0x34. A member
		// passes only when all its required flags are set in the result.
		int selectionFlags = bindingFlags ^ 2;

		for (int i = 0; i < methodList.size(); i++)
		{
			MethodMember methodItem = (MethodMember) methodList.get_Item(i);

			// required flags, parameter and name match
			if ((selectionFlags & methodItem.getRequiredFlags()) == methodItem.getRequiredFlags())
			{
				// Receives the flipped flags, not the caller's bindingFlags.
				if (matchesParameters(methodItem, selectionFlags, bindingAccessibility, parameters))
				{
					if (!verbatimName || matchesName(methodItem, dynamicInfo, ignoreCase))
					{
						matchCandidates.addItem(methodItem);
					}
				}
			}
		}

		return (MethodInfo[]) matchCandidates.toArray(new MethodInfo[0]);
	}

	/**
	 * Find all constructors using given flags and dynamic type information.
	 */
	private ConstructorInfo[] findMethods(String name, int bindingFlags,
										  int bindingAccessibility, TypeInfo[] parameters, boolean hasTypeLibInfo)
	{
		String dynamicInfo = name;
		boolean verbatimName = hasTypeLibInfo;
		boolean ignoreCase = false;
		int nameType = 0;

		// A special parsing routine that takes into account C# BindingFlags and the fact that a member name may be specified
		// as ending with a star character. Also, change IgnoreCase BindingFlags to ignoreCase bool, convert name to lowercase.
		String[] nameContext = {dynamicInfo};
		boolean[] verbatimContext = {verbatimName};
		boolean[] ignoreCaseContext = {ignoreCase};
		int[] nameTypeContext = {nameType};

		parseName(bindingFlags, nameContext, verbatimName, verbatimContext, ignoreCaseContext, nameTypeContext);

		// get a possible name variation (we may have received a wildcard)
		dynamicInfo = nameContext[0]; // be sure to remove *
		verbatimName = verbatimContext[0]; // inspected for wildcard match
		ignoreCase = ignoreCaseContext[0];
		nameType = nameTypeContext[0]; // was provided, was a wildcard, etc.

		ObjectList matchCandidates = new ObjectList();
		ObjectList methodList = getMemberCache().findConstructors(nameType, dynamicInfo);

		int selectionFlags = bindingFlags ^ 2;

		for (int i = 0; i < methodList.size(); i++)
		{
			// For constructors, getPosition serves as the required-flag mask.
			RuntimeConstructorInfo methodItem = (RuntimeConstructorInfo) methodList.get_Item(i);

			// required flags, parameter and name match
			if ((selectionFlags & methodItem.getPosition()) == methodItem.getPosition())
			{
				if (matchesParameters(methodItem, selectionFlags, bindingAccessibility, parameters))
				{
					if (!verbatimName || matchesName(methodItem, dynamicInfo, ignoreCase))
					{
						matchCandidates.addItem(methodItem);
					}
				}
			}
		}

		return (ConstructorInfo[]) matchCandidates.toArray(new ConstructorInfo[0]);
	}


	/**
	 * Find all members matching the given BindingFlags, name, and dynamic information.
	 */
	private PropertyInfo[] findMembers(String name, int bindingFlags, TypeInfo[] parameters,
									   boolean hasTypeLibInfo)
	{
		String dynamicInfo = name;
		boolean verbatimName = hasTypeLibInfo;
		boolean ignoreCase = false;
		int nameType = 0;

		// A special parsing routine that takes into account C# BindingFlags and the fact that a member name may be specified
		// as ending with a star character. Also, change IgnoreCase BindingFlags to ignoreCase bool, convert name to lowercase.
		String[] nameContext = {dynamicInfo};
		boolean[] verbatimContext = {verbatimName};
		boolean[] ignoreCaseContext = {ignoreCase};
		int[] nameTypeContext = {nameType};

		parseName(bindingFlags, nameContext, verbatimName, verbatimContext, ignoreCaseContext, nameTypeContext);

		// get a possible name variation (we may have received a wildcard)
		dynamicInfo = nameContext[0]; // be sure to remove *
		verbatimName = verbatimContext[0]; // inspected for wildcard match
		ignoreCase = ignoreCaseContext[0];
		nameType = nameTypeContext[0]; // was provided, was a wildcard, etc.


		ObjectList matchCandidates = new ObjectList();
		ObjectList methodList = getMemberCache().findProperties(nameType, dynamicInfo);

		int selectionFlags = bindingFlags ^ 2;

		for (int i = 0; i < methodList.size(); i++)
		{
			// Properties match on required flags, the optional name and the parameter count only,
			// not types; null parameters skip the count test.
			PropertyMember methodItem = (PropertyMember) methodList.get_Item(i);

			// required flags match
			if ((selectionFlags & methodItem.getRequiredFlags()) == methodItem.getRequiredFlags())
			{
				// name match needed and verbatim
				if (!verbatimName || matchesName(methodItem, dynamicInfo, ignoreCase))
				{
					// do we have a parameter type matching count ?
					if (parameters == null || methodItem.getParameters().length == parameters.length)
					{
						matchCandidates.addItem(methodItem);
					}
				}
			}
		}

		return (PropertyInfo[]) matchCandidates.toArray(new PropertyInfo[0]);
	}


	/**
	 * Return the inner class having the given namespace and name residing in this type. Throws if the name is null or
	 * if more than one nested type matches; returns null if none matches.
	 */
	@Override
	public TypeInfo getNestedType(String name, boolean ignoreCase)
	{
		String dynamicInfo = "";
		String nameSpace = "";
		int nameType = 0;

		if (name == null)
		{
			throw new ArgumentNullException();
		}

		// 0x30 has no 8 bit, so the mask stays 0x30 and accepts both static and instance
		// candidates; ignoreCase adds 1, giving 0x31.
		int bindingAttr = 0x30 & ~8;


		if (ignoreCase)
			bindingAttr |= 1;

		// split name in Name + Namespace
		String[] nameContext = {dynamicInfo};
		String[] nsContext = {nameSpace};

		// e.g. "a.b.Inner" gives namespace "a.b" and name "Inner"; without a dot the namespace
		// stays null and any namespace matches.
		splitName(name, nameContext, nsContext);

		dynamicInfo = nameContext[0];
		nameSpace = nsContext[0];

		// A special parsing routine that takes into account C# BindingFlags and the fact that a member name may be specified
		// as ending with a star character. Also, change IgnoreCase BindingFlags to ignoreCase bool, convert name to lowercase.
		String[] nameContext2 = {dynamicInfo};
		int[] nameTypeContext2 = {nameType};
		boolean[] ignoreCaseContext2 = {ignoreCase};


		// This overload has no star handling, so "*" is matched literally. It also recomputes
		// ignoreCase from bit 1.
		parseName(bindingAttr, nameContext2, ignoreCaseContext2, nameTypeContext2);

		dynamicInfo = nameContext2[0];
		ignoreCase = ignoreCaseContext2[0];
		nameType = nameTypeContext2[0];

		ObjectList interfaces = getMemberCache().findInterfaces(nameType, dynamicInfo);

		ClassMember lastValidMember = null;

		for (int i = 0; i < interfaces.size(); i++)
		{
			ClassMember currentMember = (ClassMember) interfaces.get_Item(i);

			// false -> here name already match the name search mask and must not be inspected
			if (matchesMember(currentMember, bindingAttr, dynamicInfo, false, nameSpace))
			{
				// Must find a unique member
				if (lastValidMember != null)
				{
					// ambiguity
					throw new AmbiguousMatchException("Ambiguous match found.");
				}
				else
				{
					// first candidate
					lastValidMember = currentMember;
				}
			}
		}

		// Null when nothing matched; a second match throws above.
		return lastValidMember;
	}


	/**
	 * Return all inner classes residing in this type.
	 */
	@Override
	public TypeInfo[] getNestedTypes()
	{
		// nameType 0 with a null name asks for every nested type.
		ObjectList interfaces = getMemberCache().findInterfaces(0, null);
		TypeInfo[] value = new TypeInfo[interfaces.size()];

		for (int i = 0; i < interfaces.size(); i++)
		{
			value[i] = (TypeInfo) interfaces.get_Item(i);
		}

		return value;
	}



	/**
	 * Cache values in this constructor.
	 *
	 * @param type The wrapped type.
	 */
	public ClassMember(Class type)
	{
        this.type = type;
		boolean hasPrimitiveBinding = type.isPrimitive();
		// A primitive is replaced by its wrapper for all lookups, while type keeps the primitive
		// for getType.
		this.resolvedType = hasPrimitiveBinding ? PrimitiveTypes.getWrapperType(type) : type;
		// For a primitive, selfType is the wrapper's TypeInfo; otherwise it is this object.
		this.selfType = hasPrimitiveBinding ? TypeMapper.getTypeInfo(this.resolvedType) : this;
		// Must follow resolvedType, which computeModifiers reads.
		this.modifiers = computeModifiers();
		this.enclosingType = (type.getDeclaringClass() != null) ? TypeMapper.getTypeInfo(
				type.getDeclaringClass()) : null;
    }

	/**
	 * @return Compute the BCL-specific modifiers for this member.
	 */
	private int computeModifiers()
	{
		int modifiers = 0;
		int jvmModifiers = resolvedType.getModifiers();

		// Interfaces get 0x20 but never 0x80, although the JVM marks them abstract.
		if (resolvedType.isInterface())
			modifiers |= 0x20;

		if (java.lang.reflect.Modifier.isAbstract(jvmModifiers) && !resolvedType.isInterface())
			modifiers |= 0x80;

		if (java.lang.reflect.Modifier.isFinal(jvmModifiers))
			modifiers |= 0x100;

		// Nested types get a visibility value from 2 to 5, and top-level types get 1 only when
		// public. e.g. a public final nested class gives 0x100 | 2 = 0x102.
		if (resolvedType.getDeclaringClass() != null)
		{
			if (java.lang.reflect.Modifier.isPublic(jvmModifiers))
			{
				modifiers |= 2;
			}
			else if (java.lang.reflect.Modifier.isPrivate(jvmModifiers))
			{
				modifiers |= 3;
			}
			else if (java.lang.reflect.Modifier.isProtected(jvmModifiers))
			{
				modifiers |= 4;
			}
			else
			{
				// package scope
				modifiers |= 5;
			}
		}
		else
		{
			if (java.lang.reflect.Modifier.isPublic(jvmModifiers))
			{
				modifiers |= 1;
			}
		}

        return modifiers;
    }


    @Override
    public Class getType()
    {
        return type;
    }


    @Override
    public String getTypeName()
    {
        return getType().getName();
    }


    @Override
    public String getNamespace()
    {
		// Arrays take the namespace of their element type, and primitives that of their wrapper.
		Class current = resolvedType;

		while (current.isArray())
		{
			current = current.getComponentType();
		}

		if (current.isPrimitive())
		{
			current = PrimitiveTypes.getWrapperType(current);
		}

		Package pkg = current.getPackage();
		return pkg != null ? pkg.getName() : "";
    }


    @Override
    public String getName()
    {
        return getType().getSimpleName();
	}


	@Override
	public TypeInfo getReturnType()
	{
		// For a type, the return type is its enclosing type.
		return getDeclaringType();
	}

	/**
	 * Split the full name into its name and namespace parts.
	 */
	private static void splitName(String fullName, String[] name, String[] nsp)
	{
		// Both outputs start null, and a null fullName leaves them so.
		name[0] = null;
		nsp[0] = null;

		if (fullName != null)
		{
			// The last dot splits, so the namespace part may itself contain dots.
			int ndx = StringUtil.lastIndexOfStringOption(fullName, ".", (short) 4);

			if (ndx != -1)
			{
				nsp[0] = StringUtil.substring(fullName, 0, ndx);

				// May be "" if the object has no namespace. We need to check for that.
				int len = fullName.length() - nsp[0].length() - 1;

				// len counts the characters after the dot: "a.b.C" gives 5 - 3 - 1 = 1. A trailing
				// dot gives 0 and an empty name.
				if (len != 0)
				{
					name[0] = StringUtil.substring(fullName, ndx + 1, len);
				}
				else
				{
					name[0] = "";
				}
			}
			else
			{
				name[0] = fullName;
			}
		}


	}



	/**
	 * Return the java class encapsulating type with friendlier naming.
	 *
	 * @return Declaring type or null.
	 */
	@Override
	public TypeInfo getDeclaringType()
	{
		return enclosingType;
	}




	@Override
	public TypeInfo getSelfType()
	{
		return selfType;
	}










}
