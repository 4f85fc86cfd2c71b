/*
 * Answers reflection lookups for one Java class: its constructors, its methods, its getter/setter
 * pairs and its interfaces, each filtered by a name and by a match kind taken from the flags. The
 * constructor gathers the arrays once. These are the class's declared constructors, plus the
 * methods and fields of the class and of its superclasses below Object, where a subclass method
 * replaces a superclass method with the same signature. Each public find method builds its result
 * from those arrays and stores it in its own NameCache under the key "flags:name", so a repeat
 * call returns the same list object. Accessor pairs come from the method lookup: getters and
 * setters are cut down to their most derived overrides, paired up, and then filtered by name.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.animation.exceptions.AmbiguousMatchException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.compat.runtime.shared.reflect.types.TypeHelper;
import com.belvovio.signature.internal.compat.runtime.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.compat.runtime.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.compat.runtime.shared.ms.System.ClrType;
import com.belvovio.signature.internal.compat.runtime.shared.ms.System.Predicate;
import com.belvovio.signature.internal.compat.runtime.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.system.util.TypeMatcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

/**
 * Resolves members, keeping track of previous requests for efficiency.
 */
class MemberResolver {
	private Class targetClass;
	/**
	 * The collector is an inner instance that reads targetClass from this object, so it can only
	 * gather members after the constructor has assigned that field.
	 */
	private MemberCollector memberCollector = new MemberCollector();
	/**
	 * The four caches start out null and are each created on the first call to their find method.
	 */
	private NameCache<com.belvovio.signature.internal.reflect.lookup.ConstructorMemberImpl> constructorCache;
	private NameCache<com.belvovio.signature.internal.reflect.lookup.MethodMemberImpl> methodCache;
	private NameCache<com.belvovio.signature.internal.reflect.lookup.AccessorPair> overrideCache;
	private NameCache<ReflectedType> interfaceCache;

	/**
	 * Constructs a member resolver for the given class.
	 */
	public MemberResolver(Class targetClass) {
		this.targetClass = targetClass;
		// This call must come after the assignment above: collectFrom starts from targetClass and
		// would fail on null.
		memberCollector.collectMembers();
	}

	/**
	 * Calculates all constructors matching name and flags.
	 */
	public GenericList<ConstructorMemberImpl> findConstructors(int flags, String name) {
		if (constructorCache == null) {
			constructorCache = new NameCache<>();
		}
		// Results are cached per flags and name.
		String key = flags + ":" + name;
		GenericList<ConstructorMemberImpl> result = constructorCache.get(key);
		if (result == null) {
			boolean wildName = StringUtils.isNullOrEmpty(name);
			result = collectConstructors(new NameFilter(wildName ? null : name, flags));
			constructorCache.put(key, result);
		}
		return result;
	}

	/**
	 * Calculates all methods matching name and flags.
	 */
	public GenericList<MethodMemberImpl> findMethods(int flags, String name) {
		if (methodCache == null) {
			methodCache = new NameCache<>();
		}
		String key = flags + ":" + name;
		GenericList<MethodMemberImpl> result = methodCache.get(key);
		if (result == null) {
			boolean wildName = StringUtils.isNullOrEmpty(name);
			result = collectMethods(new NameFilter(wildName ? null : name, flags));
			methodCache.put(key, result);
		}
		return result;
	}

	/**
	 * Calculates all override-related properties matching name and flags.
	 */
	public GenericList<AccessorPair> findOverrides(int flags, String name) {
		if (overrideCache == null) {
			overrideCache = new NameCache<>();
		}
		String key = flags + ":" + name;
		GenericList<AccessorPair> result = overrideCache.get(key);
		if (result == null) {
			// The base pair list is kept in the null slot of the cache, apart from the ten-name
			// entries, so later names reuse it instead of pairing accessors again.
			GenericList<AccessorPair> baseResult = overrideCache.get(null);
			if (baseResult == null) {
				baseResult = findBaseOverrides(flags);
				overrideCache.put(null, baseResult);
			}
			boolean wildName = StringUtils.isNullOrEmpty(name);
			result = filterByName(new NameFilter(wildName ? null : name, flags), baseResult);
			overrideCache.put(key, result);
		}
		return result;
	}

	private GenericList<AccessorPair> findBaseOverrides(int flags) {
		// A null name makes the filter accept every non-null method name for kinds 1 and 2, so
		// this is the complete method list for these flags.
		GenericList<MethodMemberImpl> methods = findMethods(flags, null);
		GenericList<MethodMemberImpl> getters = filter(methods, new Predicate() {
			public boolean matches(MethodMemberImpl m) {
				return m.isStrict() && m.getter;
			}

			@Override
			public boolean invoke(Object arg) {
				return matches((MethodMemberImpl) arg);
			}
		});


		GenericList<MethodMemberImpl> setters = filter(methods, new Predicate() {
			public boolean matches(MethodMemberImpl m) {
				return m.isStrict() && m.setter;
			}

			@Override
			public boolean invoke(Object arg) {
				return matches((MethodMemberImpl) arg);
			}
		});

		// Both lists are narrowed before pairing, so an overridden accessor and the override that
		// replaces it never both reach pairAccessors.
		getters = keepMostDerived(getters);
		setters = keepMostDerived(setters);

		return pairAccessors(getters, setters);
	}

	/**
	 * Compares every ordered pair of methods and feeds one of each pair into addMostDerived. With
	 * Base.getX and Derived.getX, where Derived extends Base, the pair (Base, Derived) adds
	 * Derived.getX; the later pair (Base, Base) offers Base.getX, which finds Derived.getX as its
	 * override and is dropped.
	 */
	private GenericList<MethodMemberImpl> keepMostDerived(GenericList<MethodMemberImpl> methods) {
		GenericList<MethodMemberImpl> result = new GenericList<MethodMemberImpl>();
		Iterator<MethodMemberImpl> outer = methods.getIterator();
		while (outer.hasNext()) {
			MethodMemberImpl m1 = outer.next();
			Iterator<MethodMemberImpl> inner = methods.getIterator();
			while (inner.hasNext()) {
				MethodMemberImpl m2 = inner.next();
				if (isOverride(m1, m2)) {
					// Of two overriding methods, the one whose declaring type is a subclass of the
					// other's is kept; if neither is a subclass, m2 is offered.
					addMostDerived(result, m1.getDeclaringType().isSubclassOf(m2.getDeclaringType()) ? m1 : m2);
				} else {
					addMostDerived(result, m2);
				}
			}
		}
		return result;
	}

	private void addMostDerived(GenericList<MethodMemberImpl> list, MethodMemberImpl m1) {
		if (list.containsItem(m1)) {
			return;
		}

		MethodMemberImpl ancestor = null;
		Iterator<MethodMemberImpl> iterator = list.getIterator();
		while (iterator.hasNext()) {
			MethodMemberImpl m3 = iterator.next();
			// Only the first entry in the list that matches m1 by isOverride is considered.
			if (isOverride(m3, m1)) {
				ancestor = m3;
				break;
			}
		}

		if (ancestor != null) {
			// m1 replaces that entry only when m1 is declared lower in the hierarchy; otherwise m1
			// is dropped and the entry stays.
			if (m1.getDeclaringType().isSubclassOf(ancestor.getDeclaringType())) {
				list.removeItem(ancestor);
				list.addItem(m1);
			}
		} else {
			list.addItem(m1);
		}
	}

	private boolean isOverride(MethodMemberImpl m1, MethodMemberImpl m2) {
		// Two methods count as overrides of each other when their names are equal, m1's method
		// accepts m2's parameter types according to TypeMatcher.methodAccepts, and they are
		// different objects. The last test stops a method from matching itself.
		return StringUtils.equalsNullSafe(m1.getName5(), m2.getName5()) &&
				TypeMatcher.methodAccepts(m1.method, m2.method.getParameterTypes()) &&
				m1 != m2;
	}

	/**
	 * Calculates all interfaces matching name and flags.
	 */
	public GenericList<com.belvovio.signature.internal.reflect.lookup.ReflectedType> findInterfaces(int flags, String name) {
		if (interfaceCache == null) {
			interfaceCache = new NameCache<>();
		}
		String key = flags + ":" + name;
		GenericList<com.belvovio.signature.internal.reflect.lookup.ReflectedType> result = interfaceCache.get(key);
		if (result == null) {
			boolean wildName = StringUtils.isNullOrEmpty(name);
			NameFilter filter = new NameFilter(wildName ? null : name, flags);
			result = new GenericList<com.belvovio.signature.internal.reflect.lookup.ReflectedType>();
			// Starts the walk at targetClass itself, so targetClass is included when it is an
			// interface whose simple name passes the filter.
			collectInterfaces(filter, targetClass, result);
			interfaceCache.put(key, result);
		}
		return result;
	}

	/**
	 * Collects constructors using the given filter.
	 */
	private GenericList<ConstructorMemberImpl> collectConstructors(NameFilter filter) {
		GenericList<ConstructorMemberImpl> collector = new GenericList<ConstructorMemberImpl>();
		// The constructors come from getDeclaredConstructors, so non-public ones are included as
		// well.
		for (Constructor constructor : memberCollector.getConstructors()) {
			if (filter.matches(constructor.getName())) {
				int modifiers = constructor.getModifiers();
				// Only the public and static bits of the Java modifiers are passed to
				// ReflectedType.computeModifiers, and the second argument is always false.
				modifiers = ReflectedType.computeModifiers(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
				collector.addItem(new ConstructorMemberImpl(constructor, modifiers));
			}
		}
		return collector;
	}

	/**
	 * Collects methods using the given filter.
	 */
	private GenericList<MethodMemberImpl> collectMethods(NameFilter filter) {
		GenericList<MethodMemberImpl> collector = new GenericList<MethodMemberImpl>();
		for (Method method : memberCollector.getMethods()) {
			if (filter.matches(method.getName())) {
				int modifiers = method.getModifiers();
				modifiers = ReflectedType.computeModifiers(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
				collector.addItem(new MethodMemberImpl(method, modifiers));
			}
		}
		return collector;
	}

	private GenericList<AccessorPair> pairAccessors(GenericList<MethodMemberImpl> getters, GenericList<MethodMemberImpl> setters) {
		GenericList<AccessorPair> collector = new GenericList<AccessorPair>();
		Iterator<MethodMemberImpl> getterIterator = getters.getIterator();
		while (getterIterator.hasNext()) {
			MethodMemberImpl getter = getterIterator.next();
			GenericList<MethodMemberImpl> matches = findMatching(getter, setters);
			// More than one setter with the same suffix, declaring type and signature makes the
			// getter ambiguous.
			if (matches.size() > 1) {
				throw new AmbiguousMatchException();
			}

			MethodMemberImpl setter = matches.size() == 1 ? matches.get_Item(0) : null;
			if (setter != null) {
				// Removing the paired setter keeps it from being emitted again as a setter-only
				// pair in the loop below. setters is the fresh list built by keepMostDerived, so
				// the cached method lists are not changed.
				setters.removeItem(setter);
			}

			int modifiers = getter.getConstant();
			collector.addItem(new AccessorPair(getter, setter, modifiers));
		}

		// Only setters that no getter claimed remain here, and each becomes a pair with a null
		// getter.
		Iterator<MethodMemberImpl> setterIterator = setters.getIterator();
		while (setterIterator.hasNext()) {
			MethodMemberImpl setter = setterIterator.next();
			int modifiers = setter.getConstant();
			collector.addItem(new AccessorPair(null, setter, modifiers));
		}

		return dedupeAccessors(collector);
	}

	private GenericList<AccessorPair> dedupeAccessors(GenericList<AccessorPair> a) {
		GenericList<AccessorPair> result = new GenericList<AccessorPair>();
		Iterator<AccessorPair> iterator = a.getIterator();
		while (iterator.hasNext()) {
			AccessorPair a1 = iterator.next();
			if (result.containsItem(a1)) {
				continue;
			}

			addAccessor(result, a1);
		}
		return result;
	}

	private void addAccessor(GenericList<AccessorPair> a, AccessorPair a1) {
		if (a.containsItem(a1)) {
			return;
		}

		AccessorPair ancestor = null;
		Iterator<AccessorPair> iterator = a.getIterator();
		while (iterator.hasNext()) {
			AccessorPair a3 = iterator.next();
			// Pairs are treated as duplicates by name alone, whatever their signatures.
			if (a3.getName().equals(a1.getName())) {
				ancestor = a3;
				break;
			}
		}

		if (ancestor != null) {
			ClrType otherType;
			// A pair's declaring type is its getter's declaring type, or its setter's when it has
			// no getter.
			if (ancestor.getGetter() != null) {
				otherType = ancestor.getGetter().getDeclaringType();
			} else {
				otherType = ancestor.getSetter().getDeclaringType();
			}
			ClrType thisType;
			if (a1.getGetter() != null) {
				thisType = a1.getGetter().getDeclaringType();
			} else {
				thisType = a1.getSetter().getDeclaringType();
			}

			// Same rule as addMostDerived: the newcomer replaces the kept pair only if its type is
			// a subclass; otherwise the newcomer is dropped.
			if (thisType.isSubclassOf(otherType)) {
				a.removeItem(ancestor);
				a.addItem(a1);
			}
		} else {
			a.addItem(a1);
		}
	}

	private GenericList<MethodMemberImpl> findMatching(MethodMemberImpl getter, GenericList<MethodMemberImpl> setters) {
		GenericList<MethodMemberImpl> result = new GenericList<MethodMemberImpl>();
		Iterator<MethodMemberImpl> iterator = setters.getIterator();
		while (iterator.hasNext()) {
			MethodMemberImpl setter = iterator.next();
			if (isAccessorPair(getter, setter)) {
				result.addItem(setter);
			}
		}
		return result;
	}

	private boolean isAccessorPair(MethodMemberImpl a, MethodMemberImpl b) {
		String aName = a.getName5();
		String bName = b.getName5();
		// names must agree after the four-character accessor prefix
		if (!StringUtils.equalsNullSafe(StringUtils.substringFrom(aName, 4), StringUtils.substringFrom(bName, 4))) {
			return false;
		}
		// The declaring types are compared by reference, so accessors declared in different
		// classes never pair.
		if (a.getDeclaringType() != b.getDeclaringType()) {
			return false;
		}

		ParameterInfo aReturnType = a.getReturnTypeRequired();
		ParameterInfo bReturnType = b.getReturnTypeRequired();
		// These checks run only after the name and declaring type have matched. A matching getter
		// that returns void, or a matching setter that returns a value, throws instead of being
		// skipped.
		if (TypeHelper.forClass(void.class).isSameType(aReturnType.getType()))
			throw new NotSupportedException("bad getter signature");
		else if (!TypeHelper.forClass(void.class).isSameType(bReturnType.getType()))
			throw new NotSupportedException("bad setter signature");

		// The setter is expected to take the getter's parameters followed by the getter's return
		// type. For example, String getItem(int) pairs with setItem(int, String).
		ParameterInfo[] parameters = a.getParameters();
		GenericList<ClrType> typeParams = new GenericList<ClrType>();
		for (ParameterInfo param : parameters) {
			typeParams.addItem(param.getType());
		}
		typeParams.addItem(aReturnType.getType());
		return TypeMatcher.parametersMatch(b, typeParams.toArray(new ClrType[0]));
	}

	private GenericList<AccessorPair> filterByName(NameFilter filter, GenericList<AccessorPair> source) {
		GenericList<AccessorPair> result = new GenericList<AccessorPair>();
		Iterator<AccessorPair> iterator = source.getIterator();
		while (iterator.hasNext()) {
			AccessorPair property = iterator.next();
			if (filter.matches(property.getName())) {
				result.addItem(property);
			}
		}
		return result;
	}

	/**
	 * Collects interfaces matching the given filter,
	 * along with interfaces inherited from superclasses.
	 */
	private void collectInterfaces(NameFilter filter, Class type, GenericList<com.belvovio.signature.internal.reflect.lookup.ReflectedType> result) {
		// Superclasses are visited first, then the type itself, then each interface it implements,
		// recursively. An interface has no superclass, so interfaces are reached only through
		// getInterfaces.
		if (type.getSuperclass() != null) {
			collectInterfaces(filter, type.getSuperclass(), result);
		}

		// Interfaces are matched on their simple name, and any non-interface type only passes its
		// superclass and interfaces on to the walk.
		if (type.isInterface() && filter.matches(type.getSimpleName())) {
			ReflectedType interfaceType = new ReflectedType(type);
			// An interface reached along several paths is added once, by containsItem on the new
			// ReflectedType.
			if (!result.containsItem(interfaceType)) {
				result.addItem(interfaceType);
			}
		}

		for (Class implemented : type.getInterfaces()) {
			collectInterfaces(filter, implemented, result);
		}
	}

	private GenericList<MethodMemberImpl> filter(GenericList<MethodMemberImpl> source, Predicate<MethodMemberImpl> match) {
		GenericList<MethodMemberImpl> result = new GenericList<MethodMemberImpl>();
		Iterator<MethodMemberImpl> iterator = source.getIterator();
		while (iterator.hasNext()) {
			MethodMemberImpl method = iterator.next();
			if (match.invoke(method)) {
				result.addItem(method);
			}
		}
		return result;
	}

	private static class NameFilter {
		private int kind;
		private String name;

		public NameFilter(String name, int flags) {
			// The flags value is used directly as the match kind described on matches.
			this.kind = flags;
			this.name = name;
		}

		// kind 1: exact match, where a null filter name matches any non-null name;
		// kind 2: comparison with mode 3, with the same null rule; any other kind matches everything
		public boolean matches(String name) {
			if (kind == 1) {
				if (this.name == null && name != null) {
					return true;
				} else {
					return StringUtils.equalsNullSafe(this.name, name);
				}
			} else if (kind == 2) {
				if (this.name == null && name != null) {
					return true;
				}
				return StringUtils.equalsWithComparison(this.name, name, (short) 3);
			} else {
				return true;
			}
		}
	}

	/**
	 * Performance optimization to prevent lookups from remaining
	 * slow after initial one.  Holds the last ten names.
	 */
	private class NameCache<T> {
		private final Object lock;
		private final Dictionary2<String, GenericList<T>> entries;
		/**
		 * The null key is stored in its own slot. That slot is never counted toward the ten names
		 * or evicted, and each put replaces it.
		 */
		private GenericList<T> nullNameEntry;
		private final GenericList<String> recentNames;


		NameCache() {
			lock = new Object();
			entries = new Dictionary2<>();
			nullNameEntry = null;
			recentNames = new GenericList<>();
		}

		void put(String name, GenericList<T> entry) {
			if (name == null) {
				synchronized (lock) {
					nullNameEntry = entry;
				}
				return;
			}

			synchronized (lock) {
				// A second put for a name already present is ignored, and the first stored list is
				// kept.
				if (entries.containsKey(name)) {
					return;
				}
				entries.addItem(name, entry);
				recentNames.addItem(name);
				// Names leave in the order they were added, and get does not refresh that order.
				// After an eleventh distinct key the first key is gone, and its next lookup builds
				// the list again.
				if (recentNames.size() > 10) {
					String oldestName = recentNames.get_Item(0);
					entries.removeItemByKey(oldestName);
					recentNames.removeAt(0);
				}

			}
		}

		GenericList<T> get(String name) {
			if (name == null) {
				synchronized (lock) {
					return nullNameEntry;
				}
			}

			synchronized (lock) {
				// r serves as an out-parameter; the method returns whatever tryGetValue leaves in
				// r[0], which starts as null.
				Object[] r = {null};
				entries.tryGetValue(name, r);
				return (GenericList<T>) r[0];
			}
		}

	}

	/**
	 * Collects member info from class.
	 */
	private class MemberCollector {
		Field[] fields;
		Constructor[] constructors;
		Method[] methods;

		void collectMembers() {
			GenericList<Field> fields = new GenericList<>();
			GenericList<Method> methods = new GenericList<>();

			collectFrom(targetClass, fields, methods);

			this.fields = fields.toArray(new Field[0]);
			// Only targetClass's own constructors are taken; superclass constructors are not
			// collected.
			this.constructors = targetClass.getDeclaredConstructors();
			this.methods = methods.toArray(new Method[0]);
		}

		private void collectFrom(Class klass, GenericList<Field> fields, GenericList<Method> methods) {
			// The recursion stops below Object, so Object's methods are not collected and
			// superclasses are added before their subclasses.
			if (klass.getSuperclass() != null && klass.getSuperclass() != Object.class) {
				collectFrom(klass.getSuperclass(), fields, methods);
			}

			for (Field field : klass.getDeclaredFields()) {
				// Private fields are kept only when targetClass declares them; a private field of
				// a superclass is left out.
				if (klass.equals(targetClass)) {
					fields.addItem(field);
				} else if (!Modifier.isPrivate(field.getModifiers())) {
					fields.addItem(field);
				}
			}


			for (Method method : klass.getDeclaredMethods()) {
				// Private methods of superclasses are skipped for the same reason, while
				// targetClass's own private methods are kept.
				if (Modifier.isPrivate(method.getModifiers()) && !klass.equals(targetClass)) {
					continue;
				}

				// Bridge methods are skipped, so they never replace or duplicate the method they
				// forward to.
				if (method.isBridge()) {
					continue;
				}

				// existing is a one-slot out-parameter that findMatchingMethod fills with the
				// method it found.
				Method[] existing = new Method[1];
				boolean found = findMatchingMethod(method, methods, existing);
				if (found) {
					// Because superclasses are processed first, a matching method already in the
					// list comes from an ancestor and is replaced here. For example, A.foo() is
					// added and then B.foo() takes its place. The removal of an item that was just
					// found should never fail, so a failure throws.
					boolean removed = methods.removeItem(existing[0]);
					if (!removed) {
						throw new IllegalStateException();
					}
				}
				methods.addItem(method);
			}
		}

		private boolean findMatchingMethod(Method sought, GenericList<Method> methods, Method[] existingMethod) {
			Iterator<Method> iterator = methods.getIterator();
			while (iterator.hasNext()) {
				Method method = iterator.next();
				if (sameSignature(method, sought)) {
					existingMethod[0] = method;
					return true;
				}
			}
			return false;
		}

		private boolean sameSignature(Method m1, Method m2) {
			// Methods from the same declaring class never match, so overloads with the same name
			// in one class are all kept.
			if (m1.getName().equals(m2.getName()) && m1.getDeclaringClass() != m2.getDeclaringClass()) {
				return TypeMatcher.methodAccepts(m1, m2.getParameterTypes());
			} else {
				return false;
			}
		}


		Constructor[] getConstructors() {
			// collectMembers has already run in the constructor, so this fallback to public
			// constructors applies only while the array is still null; getMethods below works the
			// same way for public methods.
			if (constructors == null) {
				constructors = targetClass.getConstructors();
			}
			return constructors;
		}

		Method[] getMethods() {
			if (methods == null) {
				methods = targetClass.getMethods();
			}
			return methods;
		}
	}
}
