/*
 * Builds name-filtered lists of reflection wrappers for one Class and caches each list. The
 * wrappers cover fields, constructors, methods, properties and nested types. At construction a
 * MemberSnapshot walks the superclass chain once, so a subclass method replaces the base method
 * with the same signature. The find methods wrap those raw members with flags and a NameFilter
 * picks them by name. Properties come from the cached full method list, pairing getter and setter
 * methods by name suffix and signature. Each public lookup creates its NameCache lazily and stores
 * its result under the requested name, so repeated calls return the same list instance.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.system.reflection;

import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.system.core.MemberPredicate;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.system.exceptions.members.AmbiguousMatchException;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.system.matching.SignatureMatcher;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.system.types.MathUtil;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.util.collections.generic.FillFormat;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.util.collections.generic.ObjectList;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

// Filtering of a type's members by name
class DataLabels {
    /**
     * Every lookup is relative to this class; members of superclasses are reached only through the
     * snapshot's walk.
     */
    private Class type;
    private MemberSnapshot snapshot = new MemberSnapshot();

    private NameCache<ConstructorMember> constructorCache;
    private NameCache<MethodInfo> methodCache;
    private NameCache<FieldInfo2> fieldCache;
    private NameCache<PropertyInfo> propertyCache;
    private NameCache<NestedTypeMember> inheritedNestedCache;
    private NameCache<NestedTypeMember> declaredNestedCache;

    public DataLabels(Class type) {
        this.type = type;
        // The snapshot exists before the constructor body runs, but load() reads the outer type
        // field, so it must be called only after type is assigned above.
        snapshot.load();
    }

    /**
     * Caches by name alone, so bindingFlags only affects the first call for each name; later calls
     * return the stored list unchanged, and callers share that instance.
     */
    public ObjectList<FieldInfo2> getFields(int bindingFlags, String fieldName) {
        if (fieldCache == null) {
            fieldCache = new NameCache<FieldInfo2>();
        }

        ObjectList<FieldInfo2> fields = fieldCache.get(fieldName);
        if (fields == null) {
            // Null and empty names both become a null pattern (no name restriction) but are cached
            // under different keys.
            boolean ignoreCase = StringUtil.isNullOrEmpty(fieldName);
            NameFilter nameFilter = new NameFilter(ignoreCase ? null : fieldName, bindingFlags);
            fields = findFields(nameFilter);
            fieldCache.put(fieldName, fields);
        }
        return fields;
    }

    /**
     * Same lazy build-then-cache pattern as getFields, over the constructors declared by the type
     * itself.
     */
    public ObjectList<ConstructorMember> getConstructors(int bindingFlags, String name) {
        if (constructorCache == null) {
            constructorCache = new NameCache<ConstructorMember>();
        }
        ObjectList<ConstructorMember> constructors = constructorCache.get(name);
        if (constructors == null) {
            boolean ignoreCase = StringUtil.isNullOrEmpty(name);
            NameFilter nameFilter = new NameFilter(ignoreCase ? null : name, bindingFlags);
            constructors = findConstructors(nameFilter);
            constructorCache.put(name, constructors);
        }

        return constructors;
    }

    /**
     * Same pattern over the snapshot's methods; buildProperties relies on the entry this stores
     * for a null name.
     */
    public ObjectList<MethodInfo> getMethods(int bindingFlags, String name) {
        if (methodCache == null) {
            methodCache = new NameCache<MethodInfo>();
        }

        ObjectList<MethodInfo> methods = methodCache.get(name);
        if (methods == null) {
            boolean ignoreCase = StringUtil.isNullOrEmpty(name);
            NameFilter nameFilter = new NameFilter(ignoreCase ? null : name, bindingFlags);
            methods = findMethods(nameFilter);
            methodCache.put(name, methods);
        }
        return methods;
    }

    /**
     * Builds the full property list once, then answers each named query by filtering it, caching
     * the filtered list under the name.
     */
    public ObjectList<PropertyInfo> getProperties(int bindingFlags, String name) {
        if (propertyCache == null) {
            propertyCache = new NameCache<PropertyInfo>();
        }
        ObjectList<PropertyInfo> properties = propertyCache.get(name);
        if (properties == null) {
            // The unfiltered list lives under the null key; a query with a null name later
            // overwrites that entry with its own filtered result.
            ObjectList<PropertyInfo> all = propertyCache.get(null);
            if (all == null) {
                all = buildProperties(bindingFlags);
                propertyCache.put(null, all);
            }
            boolean ignoreCase = StringUtil.isNullOrEmpty(name);
            NameFilter nameFilter = new NameFilter(ignoreCase ? null : name, bindingFlags);
            properties = filterProperties(nameFilter, all);
            propertyCache.put(name, properties);
        }
        return properties;
    }

    /**
     * Both arguments are ignored and nothing is cached; each call returns a new empty list.
     */
    public ObjectList<EventInfo> createEmptyList(int bindingFlags, String name) {
        return new ObjectList<EventInfo>();
    }

    private ObjectList<PropertyInfo> buildProperties(int bindingFlags) {
        // A null name means no name filtering, so this is every snapshot method, and the call
        // fills the method cache's null entry as a side effect.
        ObjectList<MethodInfo> allMethods = this.getMethods(bindingFlags, null);
        ObjectList<MethodInfo> getters = filterMethods(allMethods, new MemberPredicate<MethodInfo>() {
            @Override
            public boolean test(MethodInfo x) {
                return x.isPropertyAccessor() && x.isGetter;
            }
        });
        ObjectList<MethodInfo> setters = filterMethods(allMethods, new MemberPredicate<MethodInfo>() {
            @Override
            public boolean test(MethodInfo x) {
                return x.isPropertyAccessor() && x.isSetter;
            }
        });

        // Deduplication runs separately per role, so a getter and a setter with the same signature
        // never displace each other.
        getters = dedupeMethods(getters);
        setters = dedupeMethods(setters);

        return pairProperties(getters, setters);
    }

    /**
     * Returns at most one method per name-and-parameter signature, preferring the one from the
     * more derived declaring type.
     */
    private ObjectList<MethodInfo> dedupeMethods(ObjectList<MethodInfo> candidates) {
        ObjectList<MethodInfo> result = new ObjectList<MethodInfo>();

        Iterator<MethodInfo> primary = candidates.getIterator();
        while (primary.hasNext()) {
            MethodInfo x = primary.next();
            Iterator<MethodInfo> secondary = candidates.getIterator();
            while (secondary.hasNext()) {
                MethodInfo y = secondary.next();
                if (isOverloadPair(x, y)) {
                    // x wins only when its declaring type is a subclass of y's; for equal or
                    // unrelated types y is chosen. Example: Base.getId and Derived.getId keep
                    // Derived.getId.
                    MethodInfo winner = x.getDeclaringType().isSubclassOf(y.getDeclaringType()) ? x : y;
                    addMethodUnique(result, winner);
                } else {
                    // Non-pairs are offered too, so every candidate reaches addMethodUnique and
                    // methods with no overload partner still appear in the result.
                    addMethodUnique(result, y);
                }
            }
        }

        return result;
    }

    /**
     * Keeps the list free of duplicate objects and of two methods with one signature; a new method
     * with a matching signature replaces the existing one only when it is declared in a subclass
     * of that method's type.
     */
    private void addMethodUnique(ObjectList<MethodInfo> list, MethodInfo method) {
        if (!list.containsItem(method)) {
            MethodInfo existing = null;
            Iterator<MethodInfo> iter = list.getIterator();
            while (iter.hasNext()) {
                MethodInfo methodInfo = iter.next();
                if (isOverloadPair(methodInfo, method)) {
                    existing = methodInfo;
                    break;
                }
            }
            if (existing != null) {
                if (method.getDeclaringType().isSubclassOf(existing.getDeclaringType())) {
                    list.removeItem(existing);
                    list.addItem(method);
                }
            } else {
                list.addItem(method);
            }
        }
    }

    /**
     * The identity check stops a method from pairing with itself when a list is compared against
     * itself.
     */
    private boolean isOverloadPair(MethodInfo a, MethodInfo b) {
        return StringUtil.areEqual(a.getName(), b.getName()) &&
                SignatureMatcher.matchesParameters(a.method, b.method.getParameterTypes()) &&
                a != b;
    }

    /**
     * Only classes declared directly by the type are considered, matched by simple name.
     */
    public ObjectList<NestedTypeMember> getDeclaredNestedTypes(int bindingFlags, String name) {
        if (declaredNestedCache == null) {
            declaredNestedCache = new NameCache<NestedTypeMember>();
        }
        ObjectList<NestedTypeMember> declaredNestedTypes = declaredNestedCache.get(name);
        if (declaredNestedTypes == null) {
            boolean ignoreCase = StringUtil.isNullOrEmpty(name);
            NameFilter nameFilter = new NameFilter(ignoreCase ? null : name, bindingFlags);
            declaredNestedTypes = new ObjectList<NestedTypeMember>();
            addDeclaredNested(nameFilter, type, declaredNestedTypes);
            declaredNestedCache.put(name, declaredNestedTypes);
        }
        return declaredNestedTypes;
    }

    /**
     * Unlike getDeclaredNestedTypes, this walks superclasses and interfaces rather than declared
     * member classes.
     */
    public ObjectList<NestedTypeMember> getNestedTypes(int bindingFlags, String name) {
        if (inheritedNestedCache == null) {
            inheritedNestedCache = new NameCache<NestedTypeMember>();
        }

        ObjectList<NestedTypeMember> inheritedNestedTypes = inheritedNestedCache.get(name);
        if (inheritedNestedTypes == null) {
            boolean ignoreCase = StringUtil.isNullOrEmpty(name);
            NameFilter nameFilter = new NameFilter(ignoreCase ? null : name, bindingFlags);
            inheritedNestedTypes = new ObjectList<NestedTypeMember>();
            addInheritedNested(nameFilter, type, inheritedNestedTypes);
            inheritedNestedCache.put(name, inheritedNestedTypes);
        }

        return inheritedNestedTypes;
    }

    private ObjectList<FieldInfo2> findFields(NameFilter nameFilter) {
        ObjectList<FieldInfo2> result = new ObjectList<FieldInfo2>();
        for (Field field : snapshot.getFields()) {
            if (nameFilter.matches(field.getName())) {
                int modifiers = field.getModifiers();
                boolean isPublic = Modifier.isPublic(modifiers);
                boolean isStatic = Modifier.isStatic(modifiers);
                // The second argument is true when the field comes from a superclass rather than
                // from type itself.
                int flags = NestedTypeMember.computeFlags(isPublic, !field.getDeclaringClass().equals(this.type), isStatic);
                result.addItem(new FieldInfo2(field, flags));
            }
        }
        return result;
    }

    private ObjectList<ConstructorMember> findConstructors(NameFilter nameFilter) {
        ObjectList<ConstructorMember> result = new ObjectList<ConstructorMember>();
        for (Constructor constructor : snapshot.getConstructors()) {
            if (nameFilter.matches(constructor.getName())) {
                int modifiers = constructor.getModifiers();
                // Constructors and methods always pass false for the inherited argument, even for
                // methods declared in a superclass.
                int flags = NestedTypeMember.computeFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
                result.addItem(new ConstructorMember(constructor, flags));
            }
        }
        return result;
    }

    private ObjectList<MethodInfo> findMethods(NameFilter nameFilter) {
        ObjectList<MethodInfo> result = new ObjectList<MethodInfo>();
        for (Method method : snapshot.getMethods()) {
            if (nameFilter.matches(method.getName())) {
                int modifiers = method.getModifiers();
                int flags = NestedTypeMember.computeFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
                result.addItem(new MethodInfo(method, flags));
            }
        }
        return result;
    }

    /**
     * Pairs each getter with at most one setter, then turns the setters left over into setter-only
     * properties, and resolves name clashes at the end.
     */
    private ObjectList<PropertyInfo> pairProperties(ObjectList<MethodInfo> getters, ObjectList<MethodInfo> setters) {
        ObjectList<PropertyInfo> result = new ObjectList<PropertyInfo>();
        Iterator<MethodInfo> iterator = getters.getIterator();
        while (iterator.hasNext()) {
            MethodInfo getter = iterator.next();
            ObjectList<MethodInfo> setterFound = findMatchingSetters(getter, setters);
            // More than one matching setter for a getter aborts the whole property build rather
            // than picking one.
            if (setterFound.size() > 1) {
                throw new AmbiguousMatchException();
            }

            MethodInfo setter = setterFound.size() == 1 ? setterFound.get_Item(0) : null;
            if (setter != null) {
                // Removing the paired setter from this list, a fresh list built by dedupeMethods,
                // leaves only unpaired setters for the second loop.
                setters.removeItem(setter);
            }
            int position = getter.getPosition();
            result.addItem(new PropertyInfo(getter, setter, position));
        }
        iterator = setters.getIterator();
        while (iterator.hasNext()) {
            MethodInfo setter = iterator.next();
            int position = setter.getPosition();
            result.addItem(new PropertyInfo(null, setter, position));
        }

        return dedupeProperties(result);
    }

    /**
     * Keeps one property per name; the containsItem check skips objects already present before the
     * name-based merge runs.
     */
    private ObjectList<PropertyInfo> dedupeProperties(ObjectList<PropertyInfo> candidates) {
        ObjectList<PropertyInfo> result = new ObjectList<PropertyInfo>();
        Iterator<PropertyInfo> iterator = candidates.getIterator();
        while (iterator.hasNext()) {
            PropertyInfo property = iterator.next();
            if (!result.containsItem(property)) {
                addPropertyUnique(result, property);
            }
        }
        return result;
    }

    /**
     * A property with an already present name replaces it only when its declaring type is a
     * subclass of the existing one's; otherwise the first one stays.
     */
    private void addPropertyUnique(ObjectList<PropertyInfo> list, PropertyInfo property) {
        if (!list.containsItem(property)) {
            PropertyInfo existing = null;
            Iterator<PropertyInfo> iter = list.getIterator();
            while (iter.hasNext()) {
                PropertyInfo propertyInfo = iter.next();
                if (propertyInfo.getName().equals(property.getName())) {
                    existing = propertyInfo;
                    break;
                }
            }
            if (existing != null) {
                // Each property built by pairProperties has a getter or a setter, so one of the
                // two branches always supplies a declaring type.
                SystemType existingType = existing.getGetter() != null
                        ? existing.getGetter().getDeclaringType()
                        : existing.getSetter().getDeclaringType();
                SystemType propertyType = property.getGetter() != null
                        ? property.getGetter().getDeclaringType()
                        : property.getSetter().getDeclaringType();

                if (propertyType.isSubclassOf(existingType)) {
                    list.removeItem(existing);
                    list.addItem(property);
                }
            } else {
                list.addItem(property);
            }
        }
    }

    /**
     * Collects every setter that pairs with the getter, so the caller can detect ambiguity.
     */
    private ObjectList<MethodInfo> findMatchingSetters(MethodInfo getter, ObjectList<MethodInfo> setters) {
        ObjectList<MethodInfo> objectList = new ObjectList<MethodInfo>();
        Iterator<MethodInfo> iterator = setters.getIterator();
        while (iterator.hasNext()) {
            MethodInfo setter = iterator.next();
            if (isGetterSetterPair(getter, setter)) {
                objectList.addItem(setter);
            }
        }
        return objectList;
    }

    private boolean isGetterSetterPair(MethodInfo getter, MethodInfo setter) {
        String getterName = getter.getName();
        String setterName = setter.getName();
        // Names are compared past their first three characters, so getName pairs with setName.
        if (!StringUtil.areEqual(StringUtil.substring(getterName, 3), StringUtil.substring(setterName, 3))) {
            return false;
        }
        // Declaring types are compared by reference, so a getter in a base class never pairs with
        // a setter in a subclass.
        if (getter.getDeclaringType() != setter.getDeclaringType()) {
            return false;
        }

        ParameterInfo getterRetParam = getter.getReturnParameter();
        ParameterInfo setterRetParam = setter.getReturnParameter();

        // These checks run only after the names and declaring type match, so a bad signature there
        // throws instead of being skipped.
        if (MathUtil.getType(void.class).isSameType(getterRetParam.getParameterType())) {
            throw new NotSupportedException("bad getter signature");
        }
        if (!MathUtil.getType(void.class).isSameType(setterRetParam.getParameterType())) {
            throw new NotSupportedException("bad setter signature");
        }
        // Builds the expected setter parameters as the getter's parameters plus its return type.
        // Example: int getValue(String key) expects void setValue(String key, int value).
        ParameterInfo[] pp = getter.getParametersCopy();
        ObjectList<SystemType> setterParams = new ObjectList<SystemType>();
        for (ParameterInfo parameterInfo : pp) {
            setterParams.addItem(parameterInfo.getParameterType());
        }
        setterParams.addItem(getterRetParam.getParameterType());
        return SignatureMatcher.matchesSignature(setter,
                (SystemType[]) setterParams.toArray(new SystemType[0]));
    }

    /**
     * Applies the same NameFilter rules used for raw members to property names.
     */
    private ObjectList<PropertyInfo> filterProperties(NameFilter nameFilter, ObjectList<PropertyInfo> properties) {
        ObjectList<PropertyInfo> result = new ObjectList<PropertyInfo>();
        Iterator<PropertyInfo> iterator = properties.getIterator();
        while (iterator.hasNext()) {
            PropertyInfo property = iterator.next();
            if (nameFilter.matches(property.getName())) {
                result.addItem(property);
            }
        }
        return result;
    }

    /**
     * Unlike addInheritedNested, this does not recurse; containsItem guards against adding a
     * member twice.
     */
    private void addDeclaredNested(NameFilter nameFilter, Class cls, ObjectList<NestedTypeMember> result) {
        for (Class nested : cls.getDeclaredClasses()) {
            if (nameFilter.matches(nested.getSimpleName())) {
                NestedTypeMember member = new NestedTypeMember(nested);
                if (!result.containsItem(member)) {
                    result.addItem(member);
                }
            }
        }
    }

    // collects the interfaces in the type's hierarchy whose names match
    private void addInheritedNested(NameFilter nameFilter, Class cls, ObjectList<NestedTypeMember> result) {
        // Superclasses are visited before the class's own interfaces, so types higher in the
        // hierarchy appear earlier in the result.
        if (cls.getSuperclass() != null) {
            addInheritedNested(nameFilter, cls.getSuperclass(), result);
        }
        // The starting type itself is included when it is an interface; containsItem stops an
        // interface reached by several paths from being added twice.
        if (cls.isInterface() && nameFilter.matches(cls.getSimpleName())) {
            NestedTypeMember member = new NestedTypeMember(cls);
            if (!result.containsItem(member)) {
                result.addItem(member);
            }
        }
        Class[] interfaces = cls.getInterfaces();
        for (Class iface : interfaces) {
            addInheritedNested(nameFilter, iface, result);
        }
    }

    /**
     * Returns a new list, so the cached method list passed in is left unchanged.
     */
    private ObjectList<MethodInfo> filterMethods(ObjectList<MethodInfo> list, MemberPredicate<MethodInfo> predicate) {
        ObjectList<MethodInfo> result = new ObjectList<MethodInfo>();
        Iterator<MethodInfo> iterator = list.getIterator();

        while (iterator.hasNext()) {
            MethodInfo method = iterator.next();
            if (predicate.test(method)) {
                result.addItem(method);
            }
        }

        return result;
    }

    /**
     * Pairs a name pattern with the raw bindingFlags value, which decides how matches() compares
     * names.
     */
    private static class NameFilter {
        private int mode;
        private String namePattern;

        public NameFilter(String namePattern, int mode) {
            this.mode = mode;
            this.namePattern = namePattern;
        }

        /**
         * The mode is the whole bindingFlags value, so only exactly 1 or 2 filter by name. Any
         * other value, including a combination of bits, matches every name. In modes 1 and 2 a
         * null pattern matches every non-null name.
         */
        public boolean matches(String name) {
            if (mode == 1) {
                return (namePattern == null && name != null) || StringUtil.areEqual(namePattern, name);
            }
            if (mode == 2) {
                return (namePattern == null && name != null) || StringUtil.equalsWithComparison(namePattern, name, (short) 3);
            }
            return true;
        }
    }

    /**
     * Holds the raw reflected members gathered once by load(); the find methods iterate these
     * arrays on every cache miss.
     */
    private class MemberSnapshot {
        Field[] fields;
        Constructor[] constructors;
        Method[] methods;

        void load() {
            ObjectList<Field> fieldList = new ObjectList<Field>();
            ObjectList<Method> methodList = new ObjectList<Method>();

            // Fields and methods come from the recursive superclass walk, while constructors come
            // from the type alone.
            collectMembers(type, fieldList, methodList);

            fields = (Field[]) fieldList.toArray(new Field[0]);
            // Declared constructors include non-public ones, and superclass constructors never
            // appear.
            constructors = type.getDeclaredConstructors();
            methods = (Method[]) methodList.toArray(new Method[0]);
        }

        /**
         * Recursion happens first, so base-class members are in the list before a subclass's
         * declarations are checked against them.
         */
        private void collectMembers(Class cls, ObjectList<Field> fieldList, ObjectList<Method> methodList) {
            // Object's members are never collected, and only the superclass chain is walked, not
            // implemented interfaces.
            if (cls.getSuperclass() != null && cls.getSuperclass() != Object.class) {
                collectMembers(cls.getSuperclass(), fieldList, methodList);
            }

            for (Field field : cls.getDeclaredFields()) {
                // All fields of the type itself are kept, private ones included, but private
                // fields of superclasses are dropped. Fields are not merged by name, so a field
                // hidden by a subclass appears twice.
                if (cls.equals(type)) {
                    fieldList.addItem(field);
                } else {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isPrivate(modifiers)) {
                        fieldList.addItem(field);
                    }
                }
            }

            for (Method method : cls.getDeclaredMethods()) {
                // Private methods are kept only when declared by the type itself.
                if (!Modifier.isPrivate(method.getModifiers()) || cls.equals(type)) {
                    // check is bridge method
                    if (method.isBridge()) {
                        continue;
                    }

                    Method[] overridenMethod = new Method[1];
                    // A method with the same name and parameters as an earlier entry replaces it,
                    // so the most derived declaration survives the bottom-up walk.
                    if (findOverridden(method, methodList, overridenMethod)) {
                        boolean removed = methodList.removeItem(overridenMethod[0]);
                        if (!removed) {
                            // findOverridden returned an element of this same list, so a failed
                            // removal means the list changed in between.
                            throw new IllegalStateException();
                        }
                    }
                    methodList.addItem(method);
                }
            }
        }

        /**
         * Reports the match through the one-element array so the caller gets both a found flag and
         * the method.
         */
        private boolean findOverridden(Method method, ObjectList<Method> methodList, Method[] overrided) {
            Iterator<Method> iterator = methodList.getIterator();
            while (iterator.hasNext()) {
                Method m = iterator.next();
                if (sameSignature(m, method)) {
                    overrided[0] = m;
                    return true;
                }
            }
            return false;
        }

        /**
         * Only the name and parameter types are compared; return type and modifiers play no part.
         */
        private boolean sameSignature(Method a, Method b) {
            if (a.getName().equals(b.getName())) {
                return SignatureMatcher.matchesParameters(a, b.getParameterTypes());
            }
            return false;
        }

        Field[] getFields() {
            if (fields == null) {
                fields = DataLabels.this.type.getFields();
            }
            return fields;
        }

        Constructor[] getConstructors() {
            if (constructors == null) {
                constructors = DataLabels.this.type.getConstructors();
            }
            return constructors;
        }

        Method[] getMethods() {
            if (methods == null) {
                methods = DataLabels.this.type.getMethods();
            }
            return methods;
        }
    }

    /**
     * Caches lists per name under a single lock; named keys are evicted first-in first-out, while
     * the null key is kept apart.
     */
    private class NameCache<T> {
        private final FillFormat<String, ObjectList<T>> entries;
        private final ObjectList<String> keyQueue;
        private final Object gate = new Object();
        /**
         * The entry for a null key is stored here, so it never counts toward or is removed by the
         * named-key limit.
         */
        private ObjectList<T> nullValue = null;

        NameCache() {
            entries = new FillFormat<String, ObjectList<T>>();
            keyQueue = new ObjectList<String>();
        }

        // keeps at most 10 named entries, evicting the oldest one
        void put(String key, ObjectList<T> value) {
            if (key == null) {
                synchronized (gate) {
                    nullValue = value;
                }
            } else {
                synchronized (gate) {
                    // Putting an existing key changes nothing, so the first list stored for a name
                    // stays until evicted.
                    if (!entries.containsKey(key)) {
                        entries.addItem(key, value);
                        keyQueue.addItem(key);
                        // Eviction follows insertion order, not use. Example: storing an eleventh
                        // distinct name makes the size 11, so the first name is dropped and 10
                        // remain.
                        if (keyQueue.size() > 10) {
                            String k = keyQueue.get_Item(0);
                            entries.removeItemByKey(k);
                            keyQueue.removeAt(0);
                        }
                    }
                }
            }
        }

        ObjectList<T> get(String key) {
            if (key == null) {
                synchronized (gate) {
                    return nullValue;
                }
            }

            synchronized (gate) {
                // tryGetValue fills the slot only when the key is present, so a null return tells
                // the caller to build and put the list.
                Object[] val = new Object[]{null};
                entries.tryGetValue(key, val);
                return (ObjectList<T>) val[0];
            }
        }
    }
}
