/*
 * Builds reflective lookups over one class. On construction it gathers the class's fields, its
 * declared constructors and its methods, walking superclasses up to but not including Object so
 * that derived methods replace the ones they override. Each find method turns bindingFlags and a
 * name into a NameMatcher and filters the gathered members through it. It wraps the hits in info
 * objects and caches the list per kind under a "bindingFlags:name" key. Properties are built from
 * methods: public getters and setters are deduplicated by return type and paired by name suffix
 * and parameter shape. Nested types and interfaces are read from the Class itself on a cache miss,
 * not from the gathered arrays.
 */
package com.belvovio.signature.internal.reflection;

import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.common.api.impl.internal.binding.FillFormat;
import com.belvovio.signature.internal.environment.Predicate;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.impl.internal.types.TypeHelper;
import com.belvovio.signature.internal.common.api.impl.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.common.api.impl.system.collections.Generic.ObjectList;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

/**
 * indexes reflected type members and caches lookup results by name
 */
class MemberFinder
{
	/**
	 * The class whose members are indexed; the hierarchy walk starts here, and it decides which
	 * fields count as inherited.
	 */
	private Class declaringType;

	/**
	 * Filled by the constructor's load call; the collect methods read these arrays instead of
	 * calling reflection again.
	 */
	private MemberArrays members = new MemberArrays();

	/**
	 * Each cache is created on first lookup of its kind and keyed by bindingFlags and name.
	 */
	private ResultCache<ConstructorInfo> constructorCache;
	private ResultCache<MethodInfo> methodCache;
	private ResultCache<FieldInfo> fieldCache;
	private ResultCache<AccessorPair> propertyCache;
	private ResultCache<TypeMemberInfo> nestedTypeCache;
	private ResultCache<TypeMemberInfo> interfaceCache;

	public MemberFinder(Class declaringType)
	{
		this.declaringType = declaringType;
		// load must run after declaringType is assigned, because it walks the hierarchy from that
		// field.
		members.load();
	}

	/**
	 * match the fields which names match specified name.
	 */
	public ObjectList<FieldInfo> findFields(int bindingFlags, String name)
	{
		if (fieldCache == null)
			fieldCache = new ResultCache<>();

		// A null name and an empty name are stored under different keys; both build a wildcard
		// matcher.
		String key = bindingFlags + ":" + name;
		// An empty cached list counts as a hit; only a null from the cache triggers collection, so
		// a key the cache evicted is simply rebuilt.
		ObjectList<FieldInfo> result = fieldCache.get(key);
		if (result == null)
		{
			boolean wildcard = StringHelper.isNullOrEmpty(name);
			result = collectFields(new NameMatcher(wildcard ? null : name, bindingFlags));
			// If another caller stored this key first, put keeps that list, and this call still
			// returns its own freshly built one.
			fieldCache.put(key, result);
		}
		return result;
	}

	/**
	 * match the constructors which names match specified name.
	 */
	public ObjectList<ConstructorInfo> findConstructors(int bindingFlags, String name)
	{
		if (constructorCache == null)
			constructorCache = new ResultCache<>();

		String key = bindingFlags + ":" + name;
		ObjectList<ConstructorInfo> result = constructorCache.get(key);
		if (result == null)
		{
			boolean wildcard = StringHelper.isNullOrEmpty(name);
			// The matcher runs on Constructor.getName, which is the declaring class's full name,
			// not a simple name.
			result = collectConstructors(new NameMatcher(wildcard ? null : name, bindingFlags));
			constructorCache.put(key, result);
		}
		return result;
	}

	/**
	 * match the methods which names match specified name.
	 */
	public ObjectList<MethodInfo> findMethods(int bindingFlags, String name)
	{
		if (methodCache == null)
			methodCache = new ResultCache<>();

		String key = bindingFlags + ":" + name;
		ObjectList<MethodInfo> result = methodCache.get(key);
		if (result == null)
		{
			boolean wildcard = StringHelper.isNullOrEmpty(name);
			// Only methods kept by load are searched, so overridden base versions and bridge
			// methods are already absent.
			result = collectMethods(new NameMatcher(wildcard ? null : name, bindingFlags));
			methodCache.put(key, result);
		}
		return result;
	}

	/**
	 * match the properties which names match specified name.
	 */
	public ObjectList<AccessorPair> findProperties(int bindingFlags, String name)
	{
		if (propertyCache == null)
			propertyCache = new ResultCache<>();

		String key = bindingFlags + ":" + name;
		ObjectList<AccessorPair> result = propertyCache.get(key);
		if (result == null)
		{
			// all accessor pairs are cached under the null name
			ObjectList<AccessorPair> allPairs = propertyCache.get(null);
			if (allPairs == null)
			{
				allPairs = createPropertyPairs(bindingFlags);
				propertyCache.put(null, allPairs);
			}

			boolean wildcard = StringHelper.isNullOrEmpty(name);
			// Filtering the built list means a new name costs one pass over the pairs, not another
			// pairing run.
			result = filterByName(new NameMatcher(wildcard ? null : name, bindingFlags), allPairs);
			propertyCache.put(key, result);
		}
		return result;
	}

	/**
	 * always returns an empty list.
	 */
	public ObjectList<EventInfo> findEvents(int bindingFlags, String name)
	{
		return new ObjectList<>();
	}

	private ObjectList<AccessorPair> createPropertyPairs(int bindingFlags)
	{
		// A null name gives the wildcard method list, which also lands in methodCache under the
		// key for a null name.
		final ObjectList<MethodInfo> getters = findMethods(bindingFlags, null);
		final ObjectList<MethodInfo> getterList = filterMethods(getters, new Predicate<MethodInfo>()
		{
			@Override
			public boolean test(MethodInfo method)
			{
				return method.isPublic() && method.isGetter;
			}
		});

		// Setters are picked from the same wildcard list; only public methods qualify for either
		// role.
		final ObjectList<MethodInfo> setterList = filterMethods(getters, new Predicate<MethodInfo>()
		{
			@Override
			public boolean test(MethodInfo method)
			{
				return method.isPublic() && method.isSetter;
			}
		});
		// hidden accessors are removed before getters and setters are paired
		return pairAccessors(
			dedupeMethods(getterList),
			dedupeMethods(setterList));
	}

	/**
	 * remove methods masked via member hiding feature
	 */
	private ObjectList<MethodInfo> dedupeMethods(ObjectList<MethodInfo> methods)
	{
		// For each ordered pair of distinct methods with equal name and parameter types, the one
		// whose return key is a subtype of the other's is offered to addMostSpecific; every other
		// method is offered as is, and repeats are dropped there. Example: two parameterless get
		// methods returning Object and String leave only the String one, whichever comes first.
		ObjectList<MethodInfo> result = new ObjectList<>();
		for (Iterator iterator = methods.getIterator(); iterator.hasNext(); )
		{
			MethodInfo method = (MethodInfo)iterator.next();
			for (Iterator otherIterator = methods.getIterator(); otherIterator.hasNext(); )
			{
				MethodInfo other = (MethodInfo)otherIterator.next();
				if (matchesOverload(method, other))
					addMostSpecific(result, method.getReturnKey().isSubtypeOf(other.getReturnKey()) ? method : other);
				else
					addMostSpecific(result, other);
			}
		}
		return result;
	}

	private void addMostSpecific(ObjectList<MethodInfo> methods, MethodInfo method)
	{
		// The body runs at most once because every branch ends in break, so this acts as an if on
		// the method not already being present.
		for (; !methods.containsItem(method); )
		{
			MethodInfo existing = null;
			for (Iterator iterator = methods.getIterator(); iterator.hasNext(); )
			{
				MethodInfo candidate = (MethodInfo)iterator.next();
				if (matchesOverload(candidate, method))
				{
					existing = candidate;
					break;
				}
			}

			if (existing != null)
			{
				// Equal or unrelated return types keep the existing entry, so the first one added
				// wins.
				if (method.getReturnKey().isSubtypeOf(existing.getReturnKey()))
				{
					methods.removeItem(existing);
					methods.addItem(method);
				}
				break;
			}
			else
			{
				methods.addItem(method);
				break;
			}
		}
	}

	private boolean matchesOverload(MethodInfo method, MethodInfo other)
	{
		// The identity check stops a method from matching itself when dedupeMethods' two loops
		// reach the same item.
		return StringHelper.equalsString(method.getName(), other.getName())
			&& FillFormat.sameParameterTypes(method.method, other.method.getParameterTypes())
			&& method != other;
	}

	/**
	 * match the nested types which names match specified name.
	 */
	public ObjectList<TypeMemberInfo> findNestedClasses(int bindingFlags, String name)
	{
		if (nestedTypeCache == null)
			nestedTypeCache = new ResultCache<>();

		String key = bindingFlags + ":" + name;
		ObjectList<TypeMemberInfo> result = nestedTypeCache.get(key);
		if (result == null)
		{
			boolean wildcard = StringHelper.isNullOrEmpty(name);
			NameMatcher matcher = new NameMatcher(wildcard ? null : name, bindingFlags);

			result = new ObjectList<>();
			// Only classes declared directly in declaringType are read, public or not;
			// superclasses' nested classes are not searched, and matching uses the simple name.
			collectDeclaredNested(matcher, declaringType, result);
			nestedTypeCache.put(key, result);
		}
		return result;
	}

	/**
	 * match the types (interfaces only) which names match specified name.
	 */
	public ObjectList<TypeMemberInfo> findInterfaces(int bindingFlags, String name)
	{
		if (interfaceCache == null)
			interfaceCache = new ResultCache<>();

		String key = bindingFlags + ":" + name;
		ObjectList<TypeMemberInfo> result = interfaceCache.get(key);
		if (result == null)
		{
			boolean wildcard = StringHelper.isNullOrEmpty(name);
			NameMatcher matcher = new NameMatcher(wildcard ? null : name, bindingFlags);

			result = new ObjectList<>();
			collectInheritedInterfaces(matcher, declaringType, result);
			interfaceCache.put(key, result);
		}
		return result;
	}

	private ObjectList<FieldInfo> collectFields(NameMatcher matcher)
	{
		ObjectList<FieldInfo> result = new ObjectList<>();

		for (Field field: members.getFields())
		{
			if (matcher.matches(field.getName()))
			{
				int modifiers = field.getModifiers();

				boolean isPublic = Modifier.isPublic(modifiers);
				boolean isStatic = Modifier.isStatic(modifiers);
				// The middle flag marks fields declared in a superclass; load includes private
				// fields only when declaringType itself declares them.
				int flags = TypeMemberInfo.flagsOf(isPublic, !field.getDeclaringClass().equals(declaringType), isStatic);

				result.addItem(new FieldInfo(field, flags));
			}
		}
		return result;
	}

	private ObjectList<ConstructorInfo> collectConstructors(NameMatcher matcher)
	{
		ObjectList<ConstructorInfo> result = new ObjectList<>();

		for (Constructor method: members.getConstructors())
		{
			if (matcher.matches(method.getName()))
			{
				int modifiers = method.getModifiers();
				// Constructors come only from declaringType, so the inherited flag is false.
				int flags = TypeMemberInfo.flagsOf(
					Modifier.isPublic(modifiers),
					false,
					Modifier.isStatic(modifiers));
				result.addItem(new ConstructorInfo(method, flags));
			}
		}
		return result;
	}

	private ObjectList<MethodInfo> collectMethods(NameMatcher matcher)
	{
		ObjectList<MethodInfo> result = new ObjectList<>();

		for (Method method: members.getMethods())
		{
			if (matcher.matches(method.getName()))
			{
				int modifiers = method.getModifiers();
				// The inherited flag is false here even for methods that load took from a
				// superclass, unlike in collectFields.
				int flags = TypeMemberInfo.flagsOf(
					Modifier.isPublic(modifiers),
					false,
					Modifier.isStatic(modifiers));
				result.addItem(new MethodInfo(method, flags));
			}
		}
		return result;
	}

	/**
	 * pairs each getter with at most one setter; unpaired setters get a pair of their own
	 */
	private ObjectList<AccessorPair> pairAccessors(ObjectList<MethodInfo> getters, ObjectList<MethodInfo> setters)
	{
		ObjectList<AccessorPair> pairs = new ObjectList<>();

		for (Iterator iterator = getters.getIterator(); iterator.hasNext(); )
		{
			MethodInfo getter = (MethodInfo)iterator.next();
			ObjectList<MethodInfo> counterparts = findCounterparts(getter, setters);
			// Two setters matching one getter cannot be resolved, so the whole property build
			// fails with the reflection FillFormat exception.
			if (counterparts.size() > 1)
				throw new com.belvovio.signature.internal.common.api.impl.internal.Exceptions.Reflection.FillFormat();

			MethodInfo setter = counterparts.size() == 1 ? counterparts.get_Item(0) : null;
			// Removing the paired setter keeps it from matching another getter and from getting a
			// pair of its own in the loop below.
			if (setter != null)
				setters.removeItem(setter);

			int flags = getter.getFlags();
			pairs.addItem(new AccessorPair(getter, setter, flags));
		}

		for (Iterator iterator = setters.getIterator(); iterator.hasNext(); )
		{
			MethodInfo setter = (MethodInfo)iterator.next();
			int flags = setter.getFlags();
			pairs.addItem(new AccessorPair(null, setter, flags));
		}

		// Pairs sharing a name are then narrowed to the one with the most specific type.
		return dedupeAccessors(pairs);
	}

	private ObjectList<AccessorPair> dedupeAccessors(ObjectList<AccessorPair> pairs)
	{
		ObjectList<AccessorPair> result = new ObjectList<>();
		for (Iterator iterator = pairs.getIterator(); iterator.hasNext(); )
		{
			AccessorPair pair = (AccessorPair)iterator.next();
			if (!result.containsItem(pair))
				addAccessor(result, pair);
		}
		return result;
	}

	private void addAccessor(ObjectList<AccessorPair> pairs, AccessorPair pair)
	{
		for (; !pairs.containsItem(pair); )
		{
			AccessorPair existing = null;
			for (Iterator iterator = pairs.getIterator(); iterator.hasNext(); )
			{
				AccessorPair candidate = (AccessorPair)iterator.next();
				// Pairs match by name alone, so a getter-only pair and a setter-only pair with one
				// name compete, and only one survives.
				if (candidate.getName().equals(pair.getName()))
				{
					existing = candidate;
					break;
				}
			}

			if (existing != null)
			{
				// pairAccessors builds every pair with a getter or a setter, so the type comes
				// from whichever is present.
				ResourceKey existingKey;
				if (existing.getGetter() != null)
					existingKey = existing.getGetter().getReturnKey();
				else
					existingKey = existing.getSetter().getReturnKey();
				ResourceKey pairKey;
				if (pair.getGetter() != null)
					pairKey = pair.getGetter().getReturnKey();
				else
					pairKey = pair.getSetter().getReturnKey();
				// The new pair replaces the stored one only when its type is a subtype; equal or
				// unrelated types keep the earlier pair.
				if (pairKey.isSubtypeOf(existingKey))
				{
					pairs.removeItem(existing);
					pairs.addItem(pair);
				}
				break;
			}
			else
			{
				pairs.addItem(pair);
				break;
			}
		}
	}

	private ObjectList<MethodInfo> findCounterparts(MethodInfo method, ObjectList<MethodInfo> methods)
	{
		ObjectList<MethodInfo> result = new ObjectList<>();
		for (Iterator iterator = methods.getIterator(); iterator.hasNext(); )
		{
			MethodInfo candidate = (MethodInfo)iterator.next();
			if (isAccessorPair(method, candidate))
				result.addItem(candidate);
		}
		return result;
	}

	private boolean isAccessorPair(MethodInfo getter, MethodInfo candidate)
	{
		String name1 = getter.getName();
		String name2 = candidate.getName();

		// Names are compared after their first three characters, so getName and setName meet at
		// Name; names of three characters or fewer reduce to an empty remainder and match each
		// other.
		if (!StringHelper.equalsString(name1.substring(Math.min(3, name1.length())), name2.substring(Math.min(3, name2.length()))))
			return false;

		// Return keys are compared by reference, not through equals.
		if (getter.getReturnKey() != candidate.getReturnKey())
			return false;

		AccessorSignature sig1 = getter.getAccessorSignature();
		AccessorSignature sig2 = candidate.getAccessorSignature();
		// These checks run only for candidates that already share the name suffix and return key,
		// and either failure aborts the whole build with NotSupportedDetail instead of skipping
		// the candidate.
		if (TypeHelper.forClass(Void.TYPE).isAssignableFrom(sig1.getTypeKey()))
			throw new NotSupportedDetail("bad getter signature");
		if (!TypeHelper.forClass(Void.TYPE).isAssignableFrom(sig2.getTypeKey()))
			throw new NotSupportedDetail("bad setter signature");

		// the setter takes the getter's parameters followed by the value
		AccessorSignature[] parameterSignatures = getter.getParameterSignatures();
		ObjectList<ResourceKey> types = new ObjectList<>();
		for (AccessorSignature signature: parameterSignatures)
		{
			types.addItem(signature.getTypeKey());
		}
		types.addItem(sig1.getTypeKey());

		return FillFormat.matchesParameters(candidate, types.toArray(new ResourceKey[0]));
	}

	private ObjectList<AccessorPair> filterByName(NameMatcher matcher, ObjectList<AccessorPair> pairs)
	{
		ObjectList<AccessorPair> result = new ObjectList<>();
		for (Iterator iterator = pairs.getIterator(); iterator.hasNext(); )
		{
			AccessorPair pair = (AccessorPair)iterator.next();
			if (matcher.matches(pair.getName()))
				result.addItem(pair);
		}
		return result;
	}

	private void collectDeclaredNested(NameMatcher matcher, Class type, ObjectList<TypeMemberInfo> result)
	{
		for (Class nested: type.getDeclaredClasses())
		{
			if (matcher.matches(nested.getSimpleName()))
			{
				TypeMemberInfo info = new TypeMemberInfo(nested);
				if (!result.containsItem(info))
					result.addItem(info);
			}
		}
	}

	/**
	 * collects matching interfaces from every level of the type hierarchy
	 */
	private void collectInheritedInterfaces(NameMatcher matcher, Class type, ObjectList<TypeMemberInfo> result)
	{
		// Superclasses are visited before the type's own interfaces, so base-level interfaces come
		// first; an interface has no superclass and is reached only through getInterfaces.
		// Example: C extends B implements I, with B implementing J, gives J then I.
		if (type.getSuperclass() != null)
			collectInheritedInterfaces(matcher, type.getSuperclass(), result);

		if (type.isInterface() && matcher.matches(type.getSimpleName()))
		{
			TypeMemberInfo info = new TypeMemberInfo(type);
			// An interface reached along a second path is added only if containsItem does not
			// already find it.
			if (!result.containsItem(info))
				result.addItem(info);
		}

		for (Class intfce: type.getInterfaces())
			collectInheritedInterfaces(matcher, intfce, result);
	}

	private ObjectList<MethodInfo> filterMethods(ObjectList<MethodInfo> methods, Predicate<MethodInfo> predicate)
	{
		ObjectList<MethodInfo> result = new ObjectList<>();
		for (Iterator iterator = methods.getIterator(); iterator.hasNext(); )
		{
			MethodInfo method = (MethodInfo)iterator.next();
			if (predicate.test(method))
				result.addItem(method);
		}
		return result;
	}

	/**
	 * Holds the name to match, or null for a wildcard, together with the binding flags that serve
	 * as its mode.
	 */
	private static class NameMatcher
	{
		private int mode;
		private String name;

		public NameMatcher(String name, int mode)
		{
			this.mode = mode;
			this.name = name;
		}

		/**
		 * mode holds the caller's bindingFlags as given: 1 matches the exact name, with a null
		 * name matching any non-null string; 2 uses a three-character prefix match, with the same
		 * null rule; any other value matches everything.
		 */
		public boolean matches(String s)
		{
			if (mode == 1)
				return name == null && s != null || StringHelper.equalsString(name, s);
			if (mode == 2)
				return name == null && s != null || StringHelper.matchesPrefix(name, s, (short)3);
			return true;
		}
	}

	/**
	 * Inner, not static, so load and its helpers can read declaringType.
	 */
	private class MemberArrays
	{
		Field[] fields;
		Constructor[] constructors;
		Method[] methods;

		void load()
		{
			ObjectList<Field> fieldList = new ObjectList<>();
			ObjectList<Method> methodList = new ObjectList<>();
			collectMembers(declaringType, fieldList, methodList);
			fields = fieldList.toArray(new Field[0]);
			// Constructors are declaringType's own, public or not, since constructors are not
			// inherited.
			constructors = declaringType.getDeclaredConstructors();
			methods = methodList.toArray(new Method[0]);
		}

		private void collectMembers(Class type, ObjectList<Field> fieldList, ObjectList<Method> methodList)
		{
			// Recursion runs before this type's members are added, so base members come first and
			// a derived method can find and replace them; Object's members are never collected.
			if (type.getSuperclass() != null && type.getSuperclass() != Object.class)
				collectMembers(type.getSuperclass(), fieldList, methodList);

			// private members of base classes are skipped
			for (Field field: type.getDeclaredFields())
				if (type.equals(declaringType))
					fieldList.addItem(field);
				else if (!Modifier.isPrivate(field.getModifiers()))
					fieldList.addItem(field);

			for (Method method: type.getDeclaredMethods())
			{
				// Private methods of declaringType stay; those of superclasses are dropped.
				if (Modifier.isPrivate(method.getModifiers()) && !type.equals(declaringType))
					continue;

				// Bridge methods are left out of the list, so they never replace or get replaced.
				if (method.isBridge())
					continue;

				// a method from a derived class replaces the one it overrides
				Method[] overridden = new Method[1];
				if (findOverridden(method, methodList, overridden))
				{
					if (!methodList.removeItem(overridden[0]))
						throw new IllegalStateException();
				}
				methodList.addItem(method);
			}
		}

		/**
		 * The one-slot array carries the matched method back alongside the boolean; only the first
		 * match is reported.
		 */
		private boolean findOverridden(Method method, ObjectList<Method> methodList, Method[] overridden)
		{
			for (Iterator iterator = methodList.getIterator(); iterator.hasNext(); )
			{
				Method candidate = (Method)iterator.next();
				if (sameSignature(candidate, method))
				{
					overridden[0] = candidate;
					return true;
				}
			}
			return false;
		}

		private boolean sameSignature(Method method, Method other)
		{
			// Methods from the same class never count as overriding each other, and return types
			// are not compared.
			if (method.getName().equals(other.getName()) && method.getDeclaringClass() != other.getDeclaringClass())
				return FillFormat.sameParameterTypes(method, other.getParameterTypes());
			return false;
		}

		Field[] getFields()
		{
			// If the array is still null, only public members from Class.getFields are used, which
			// differs from what load gathers.
			if (fields == null)
				fields = declaringType.getFields();
			return fields;
		}

		Constructor[] getConstructors()
		{
			if (constructors == null)
				constructors = declaringType.getConstructors();
			return constructors;
		}

		Method[] getMethods()
		{
			if (methods == null)
				methods = declaringType.getMethods();
			return methods;
		}
	}

	/**
	 * Bounded map from key to result list, with one extra slot for the null key that is never
	 * evicted; every access goes through this cache's own lock.
	 */
	private class ResultCache<Flag>
	{
		private final Object lock = new Object();
		private final Dictionary2<String, ObjectList<Flag>> valuesByName = new Dictionary2<>();
		private ObjectList<Flag> unnamedValue = null;

		/**
		 * Names kept in insertion order; get does not reorder them, so eviction drops the oldest
		 * stored key, not the least recently read.
		 */
		private final ObjectList<String> recentNames = new ObjectList<>();

		void put(String name, ObjectList<Flag> value)
		{
			if (name == null)
			{
				synchronized (lock)
				{
					// A null key overwrites its earlier value, unlike named keys.
					unnamedValue = value;
				}
			}
			else
			{
				synchronized (lock)
				{
					// the first value stored for a name is kept; the oldest name is evicted beyond 10 entries
					if (!valuesByName.containsKey(name))
					{
						valuesByName.addItem(name, value);
						recentNames.addItem(name);
						// Example: after ten distinct names, storing an eleventh removes the first
						// from both the map and this list.
						if (recentNames.size() > 10)
						{
							String oldest = recentNames.get_Item(0);
							valuesByName.removeItemByKey(oldest);
							recentNames.removeAt(0);
						}
					}
				}
			}
		}

		ObjectList<Flag> get(String name)
		{
			if (name == null)
			{
				synchronized (lock)
				{
					return unnamedValue;
				}
			}
			else
			{
				synchronized (lock)
				{
					// tryGetValue writes into the one-element holder, which stays null for a
					// missing name; callers read that as a miss.
					Object[] holder = {null};
					valuesByName.tryGetValue(name, holder);
					return (ObjectList<Flag>)holder[0];
				}
			}
		}
	}
}
