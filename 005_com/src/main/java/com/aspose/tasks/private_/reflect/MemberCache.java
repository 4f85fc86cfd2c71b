/*
 * Collects a class's constructors, methods, properties and interfaces through Java reflection,
 * wraps them in Meta objects and caches each result list by lookup name. Construction takes one
 * MemberSnapshot of the class hierarchy; findConstructors and findMethods filter that snapshot,
 * findProperties pairs getter and setter methods obtained from findMethods, and findInterfaces
 * walks superclasses and super-interfaces. Each kind of member has its own Cache, created on the
 * first find call of that kind. The int flags passed to the find methods only choose the
 * NameFilter mode. Cache keys are the name alone, so a repeated name returns the list built on its
 * first call, whatever flags the later call carries.
 */
package com.aspose.tasks.private_.reflect;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.converters.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.TypeDescriptor;
import com.aspose.tasks.private_.decimal.ValueFilter;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.reflection.AmbiguousMatchException;
import com.aspose.tasks.private_.signatures.SignatureMatcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

class MemberCache {
    private Class                   targetClass;
    private MemberSnapshot          snapshot = new MemberSnapshot();
    private Cache<MetaConstructor>  constructorCache;
    private Cache<MetaMethod>       methodCache;
    private Cache<MetaProperty>     propertyCache;
    private Cache<MetaType>         interfaceCache;

    public MemberCache(Class aClass) {
        targetClass = aClass;
        snapshot.load();
    }

    public ObjectList<MetaConstructor> findConstructors(int flags, String name) {
        ObjectList<MetaConstructor> metaMethods;
        if (constructorCache == null) constructorCache = new Cache<>();

        // A null name reads the Cache's default slot, while an empty name is stored under the key
        // "". Both build with a filter name of null, which NameFilter treats as matching every
        // non-null member name in modes 1 and 2.
        metaMethods = constructorCache.get(name);
        if (metaMethods == null) {
            boolean isAnyMember = StringHelper.isNullOrEmpty(name);
            NameFilter filter = new NameFilter(isAnyMember ? null : name, flags);
            metaMethods = collectConstructors(filter);
            constructorCache.put(name, metaMethods);
        }
        return metaMethods;
    }

    public ObjectList<MetaMethod> findMethods(int flags, String name) {
        ObjectList<MetaMethod> metaMethods;
        if (methodCache == null) methodCache = new Cache<>();

        // Same lookup-then-fill sequence as findConstructors, but over the snapshot's methods.
        metaMethods = methodCache.get(name);
        if (metaMethods == null) {
            boolean isAnyMember = StringHelper.isNullOrEmpty(name);
            NameFilter filter = new NameFilter(isAnyMember ? null : name, flags);

            metaMethods = collectMethods(filter);
            methodCache.put(name, metaMethods);
        }
        return metaMethods;
    }

    public ObjectList<MetaProperty> findProperties(int flags, String name) {
        ObjectList<MetaProperty> properties = null;
        if (propertyCache == null) {
            propertyCache = new Cache<>();
        }
        properties = propertyCache.get(name);
        if (properties == null) {
            // The full property list is built once and stored under the null key, from every
            // method regardless of name. A named lookup then filters that list instead of pairing
            // accessors again.
            ObjectList<MetaProperty> all = propertyCache.get(null);
            if (all == null) {
                all = buildProperties(flags);
                propertyCache.put(null, all);
            }
            boolean isAnyMember = StringHelper.isNullOrEmpty(name);
            NameFilter filter = new NameFilter(isAnyMember ? null : name, flags);

            properties = filterProperties(filter, all);
            // With a null name this put replaces the full list in the default slot with its
            // filtered copy. That copy keeps every property whose name is non-null in modes 1 and
            // 2, and every property in other modes.
            propertyCache.put(name, properties);
        }
        return properties;
    }

    /**
     * Getters and setters are taken from the unnamed method list, which is also cached in
     * methodCache under null. Each group is reduced to its most derived declaration per signature
     * by removeOverridden and then paired into properties.
     */
    private ObjectList<MetaProperty> buildProperties(int flags) {
        ObjectList<MetaMethod> independentMethod = findMethods(flags, null);
        ObjectList<MetaMethod> independentGetters = filterMethods(independentMethod, new ValueFilter<MetaMethod>() {
            @Override
            public boolean test(MetaMethod metaMethod) {
                return metaMethod.isPropertyAccessor() && metaMethod.isGetter;
            }
        });
        ObjectList<MetaMethod> independentSetters = filterMethods(independentMethod, new ValueFilter<MetaMethod>() {
            @Override
            public boolean test(MetaMethod metaMethod) {
                return metaMethod.isPropertyAccessor() && metaMethod.isSetter;
            }
        });
        return buildPropertyList(removeOverridden(independentGetters), removeOverridden(independentSetters));
    }

    /**
     * Compares every ordered pair of methods and offers one of them to addMethod, which drops
     * repeats and keeps the most derived declaration per name and parameter types. When m2 is m1
     * itself, sameSignature is false, so m1 is still offered through the else branch and no method
     * is lost. Example: Base.getX and Derived.getX, with Derived a subclass of Base, both offer
     * Derived.getX, leaving only it in the result.
     */
    private ObjectList<MetaMethod> removeOverridden(ObjectList<MetaMethod> methods) {
        ObjectList<MetaMethod> temp = new ObjectList<>();
        Iterator outer = methods.getEnumerator();
        while (outer.hasNext()) {
            MetaMethod m1 = (MetaMethod) outer.next();
            Iterator inner = methods.getEnumerator();
            while (inner.hasNext()) {
                MetaMethod m2 = (MetaMethod) inner.next();
                if (sameSignature(m1, m2)) {
                    addMethod(temp, m1.getDeclaringType().isSubclassOf(m2.getDeclaringType()) ? m1 : m2);
                } else {
                    addMethod(temp, m2);
                }
            }
        }
        return temp;
    }

    /**
     * An entry with the same signature is replaced only when the new method's declaring type is a
     * subclass of the existing one's. Otherwise the new method is dropped, so for unrelated
     * declaring types the first one added wins.
     */
    private void addMethod(ObjectList<MetaMethod> methods, MetaMethod metaMethod) {
        if (methods.containsItem(metaMethod)) return;

        MetaMethod newMethod = null;
        Iterator iterator = methods.getEnumerator();
        while (iterator.hasNext()) {
            MetaMethod existingMethod = (MetaMethod) iterator.next();
            if (sameSignature(existingMethod, metaMethod)) {
                newMethod = existingMethod;
                break;
            }
        }

        if (newMethod != null) {
            if (metaMethod.getDeclaringType().isSubclassOf(newMethod.getDeclaringType())) {
                methods.removeItem(newMethod);
                methods.append(metaMethod);
            }
            return;
        }
        methods.append(metaMethod);
    }

    /**
     * The final identity test stops a method from matching itself, which removeOverridden relies
     * on to keep every method.
     */
    private boolean sameSignature(MetaMethod m1, MetaMethod m2) {
        return StringHelper.equalsOrdinal(m1.getName(), m2.getName()) &&
                SignatureMatcher.hasParameterTypes(m1.method, m2.method.getParameterTypes()) &&
                m1 != m2;
    }

    public ObjectList<MetaType> findInterfaces(int flags, String name) {
        ObjectList<MetaType> metaInterface;

        if (interfaceCache == null) interfaceCache = new Cache<>();

        metaInterface = interfaceCache.get(name);
        if (metaInterface == null) {
            boolean isAnyMember = StringHelper.isNullOrEmpty(name);
            NameFilter filter = new NameFilter(isAnyMember ? null : name, flags);
            metaInterface = new ObjectList<>();

            // The name is matched against each interface's simple name, not its qualified name.
            // List order follows the recursion: the deepest superclass first, then each class
            // before its super-interfaces.
            collectInterfaces(filter, targetClass, metaInterface);

            interfaceCache.put(name, metaInterface);
        }
        return metaInterface;
    }

    private ObjectList<MetaConstructor> collectConstructors(NameFilter filter) {
        ObjectList<MetaConstructor> metaConstructors = new ObjectList<>();

        for (Constructor constructor : snapshot.constructors()) {
            // Constructor.getName returns the declaring class's name, so a named lookup only
            // matches that name.
            if (filter.matches(constructor.getName())) {
                int modifiers = constructor.getModifiers();
                // The second argument is false here and in collectMethods; only the public and
                // static bits come from the member's modifiers.
                int flags = MetaType.toBindingFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
                metaConstructors.append(new MetaConstructor(constructor, flags));
            }
        }
        return metaConstructors;
    }

    private ObjectList<MetaMethod> collectMethods(NameFilter filter) {
        ObjectList<MetaMethod> metaMethods = new ObjectList<>();

        // The snapshot already holds one declaration per signature along the superclass chain,
        // including the target's own private methods.
        for (Method method : snapshot.methods()) {
            if (filter.matches(method.getName())) {
                int modifiers = method.getModifiers();
                int flags = MetaType.toBindingFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
                metaMethods.append(new MetaMethod(method, flags));
            }
        }
        return metaMethods;
    }

    /**
     * Each getter takes at most one matching setter, and two or more candidates raise
     * AmbiguousMatchException. A matched setter is removed from setters so it is not emitted
     * again. Setters left after all getters are processed become write-only properties with a null
     * getter. Property flags come from the getter when there is one, else from the setter.
     * Example: getters for A and B with setters for A and C give A read-write, B read-only and C
     * write-only.
     */
    private ObjectList<MetaProperty> buildPropertyList(ObjectList<MetaMethod> getters, ObjectList<MetaMethod> setters) {
        ObjectList<MetaProperty> metaProperties = new ObjectList<>();
        MetaMethod setter;
        int accessors;

        Iterator getterIterator = getters.getEnumerator();
        while (getterIterator.hasNext()) {
            MetaMethod getter = (MetaMethod) getterIterator.next();
            ObjectList<MetaMethod> potentialSetters = findAccessors(getter, setters);
            if (potentialSetters.size() > 1) throw new AmbiguousMatchException();

            setter = potentialSetters.size() == 1 ? potentialSetters.getAt(0) : null;
            if (setter != null) setters.removeItem(setter);

            accessors = getter.getFlags();
            metaProperties.append(new MetaProperty(getter, setter, accessors));
        }

        Iterator setterIterator = setters.getEnumerator();
        while (setterIterator.hasNext()) {
            MetaMethod s = (MetaMethod) setterIterator.next();
            accessors = s.getFlags();

            metaProperties.append(new MetaProperty(null, s, accessors));
        }

        return dedupeProperties(metaProperties);
    }

    /**
     * Merges properties by name through addProperty, so a name defined at several class levels
     * ends with one entry.
     */
    private ObjectList<MetaProperty> dedupeProperties(ObjectList<MetaProperty> properties) {
        ObjectList<MetaProperty> temp = new ObjectList<>();
        Iterator iterator = properties.getEnumerator();
        while (iterator.hasNext()) {
            MetaProperty property = (MetaProperty) iterator.next();
            if (!temp.containsItem(property)) {
                addProperty(temp, property);
            }
        }
        return temp;
    }

    /**
     * A property's declaring type is its getter's, or its setter's when the getter is null;
     * buildPropertyList never leaves both null. A same-named property replaces the existing one
     * only when its declaring type is a subclass of the existing one's; otherwise the first one
     * added stays.
     */
    private void addProperty(ObjectList<MetaProperty> properties, MetaProperty metaProperty) {
        if (properties.containsItem(metaProperty)) {
            return;
        }

        MetaProperty newProperty = null;
        Iterator iterator = properties.getEnumerator();
        while (iterator.hasNext()) {
            MetaProperty existingProperty = (MetaProperty) iterator.next();
            if (existingProperty.getName().equals(metaProperty.getName())) {
                newProperty = existingProperty;
                break;
            }
        }

        if (newProperty != null) {
            TypeDescriptor bType = newProperty.getGetter() != null
                    ? newProperty.getGetter().getDeclaringType()
                    : newProperty.getSetter().getDeclaringType();
            TypeDescriptor aType = metaProperty.getGetter() != null
                    ? metaProperty.getGetter().getDeclaringType()
                    : metaProperty.getSetter().getDeclaringType();
            if (aType.isSubclassOf(bType)) {
                properties.removeItem(newProperty);
                properties.append(metaProperty);
            }
            return;
        }
        properties.append(metaProperty);
    }

    /**
     * Collects every setter that isAccessorPair accepts for this getter; buildPropertyList rejects
     * more than one.
     */
    private ObjectList<MetaMethod> findAccessors(MetaMethod getter, ObjectList<MetaMethod> setters) {
        ObjectList<MetaMethod> potentialSetters = new ObjectList<>();

        Iterator iterator = setters.getEnumerator();
        while (iterator.hasNext()) {
            MetaMethod setter = (MetaMethod) iterator.next();
            if (isAccessorPair(getter, setter)) {
                potentialSetters.append(setter);
            }
        }
        return potentialSetters;
    }

    /**
     * Checks run in order: names after the prefix, identical declaring type, return types, then
     * parameters. Because the void checks come after the name and class checks,
     * NotSupportedException is thrown only for a pair that already matches by name and class but
     * has a void getter or a non-void setter.
     */
    private boolean isAccessorPair(MetaMethod getter, MetaMethod setter) {
        String getterName = getter.getName();
        String setterName = setter.getName();

        // accessor names share everything after their four-character prefix
        boolean sameName = StringHelper.equalsOrdinal(
                StringHelper.substringFrom(getterName, 4),
                StringHelper.substringFrom(setterName, 4)
        );
        if (!sameName) {
            return false;
        }
        if (getter.getDeclaringType() != setter.getDeclaringType()) {
            return false;
        }

        MetaParameter getterReturnType = getter.getReturnParameter();
        MetaParameter setterReturnType = setter.getReturnParameter();

        if (ArrayConverter.forClass(void.class).hasSameClass(getterReturnType.getParameterType())) {
            throw new NotSupportedException("bad getter signature");
        }
        if (!ArrayConverter.forClass(void.class).hasSameClass(setterReturnType.getParameterType())) {
            throw new NotSupportedException("bad setter signature");
        }

        // The setter must take the getter's parameters followed by the getter's return type.
        // Example: a getter taking (int) and returning String pairs only with a setter taking
        // (int, String).
        MetaParameter[] getterParms = getter.getParameters();
        ObjectList<TypeDescriptor> setterParms = new ObjectList<>();
        for (MetaParameter getterParm : getterParms) {
            setterParms.append(getterParm.getParameterType());
        }
        setterParms.append(getterReturnType.getParameterType());

        return SignatureMatcher.hasParameterDescriptors(setter, (TypeDescriptor[]) setterParms.toArray(new TypeDescriptor[0]));
    }

    private ObjectList<MetaProperty> filterProperties(NameFilter filter, ObjectList<MetaProperty> list) {
        ObjectList<MetaProperty> temp = new ObjectList<>();
        Iterator iterator = list.getEnumerator();
        while (iterator.hasNext()) {
            MetaProperty property = (MetaProperty) iterator.next();
            if (filter.matches(property.getName())) {
                temp.append(property);
            }
        }
        return temp;
    }

    /**
     * Recurses into the superclass before handling aClass, then into each direct super-interface,
     * so an interface reached by several paths is visited more than once and the containsItem
     * check decides repeats. aClass is added only when it is an interface, so the target class
     * appears only if it is one.
     */
    private void collectInterfaces(NameFilter filter, Class aClass, ObjectList<MetaType> interfaces) {
        if (aClass.getSuperclass() != null) {
            collectInterfaces(filter, aClass.getSuperclass(), interfaces);
        }

        if (aClass.isInterface() && filter.matches(aClass.getSimpleName())) {
            MetaType type = new MetaType(aClass);
            if (!interfaces.containsItem(type)) {
                interfaces.append(type);
            }
        }

        Class[] superInterfaces = aClass.getInterfaces();
        for (Class superInterface : superInterfaces) {
            collectInterfaces(filter, superInterface, interfaces);
        }
    }

    private ObjectList<MetaMethod> filterMethods(ObjectList<MetaMethod> methods, ValueFilter<MetaMethod> valueFilter) {
        ObjectList<MetaMethod> temp = new ObjectList<>();
        Iterator iterator = methods.getEnumerator();
        while (iterator.hasNext()) {
            MetaMethod metaMethod = (MetaMethod) iterator.next();
            if (valueFilter.test(metaMethod)) {
                temp.append(metaMethod);
            }
        }
        return temp;
    }

    /**
     * Takes one reflective pass over the target class and its superclasses and keeps the resulting
     * arrays for the collect methods.
     */
    private class MemberSnapshot {
        Field[] fields;
        Constructor[] constructors;
        Method[] methods;

        void load() {
            ObjectList<Field> fieldList = new ObjectList<>();
            ObjectList<Method> methods = new ObjectList<>();

            collectMembers(targetClass, fieldList, methods);

            this.fields = fieldList.toArray(new Field[0]);
            // These are the target's declared constructors of any access, not inherited ones.
            this.constructors = targetClass.getDeclaredConstructors();
            this.methods = methods.toArray(new Method[0]);
        }

        /**
         * Recurses to the topmost superclass below Object first, so ancestors' members are
         * appended before descendants' and a later declaration can replace an earlier one it
         * overrides. Private members are kept only from the target class itself. Only the
         * superclass chain is walked; interfaces and Object are not visited.
         */
        private void collectMembers(Class aClass, ObjectList<Field> fieldList, ObjectList<Method> methods) {
            if (aClass.getSuperclass() != null && aClass.getSuperclass() != Object.class) {
                collectMembers(aClass.getSuperclass(), fieldList, methods);
            }

            for (Field field : aClass.getDeclaredFields()) {
                if (aClass.equals(targetClass)) {
                    fieldList.append(field);
                } else {
                    if (!Modifier.isPrivate(field.getModifiers())) {
                        fieldList.append(field);
                    }
                }
            }
            // One-slot array used as an out parameter by findOverridden.
            Method[] outOverridden = new Method[1];
            for (Method m : aClass.getDeclaredMethods()) {
                if (!Modifier.isPrivate(m.getModifiers()) || aClass.equals(targetClass)) {
                    // Bridge methods are skipped, so they are neither stored nor treated as
                    // overrides.
                    if (m.isBridge()) continue;

                    // a method declared lower in the hierarchy replaces the one it overrides
                    if (findOverridden(m, methods, outOverridden)) {
                        // Each append follows removal of any matching entry, so the list holds at
                        // most one method per name and parameter types. Removing the entry just
                        // found should therefore succeed, and a failure is reported as
                        // IllegalStateException.
                        boolean removed = methods.removeItem(outOverridden[0]);
                        if (!removed) throw new IllegalStateException();
                    }
                    methods.append(m);
                }
            }

        }

        /**
         * Reports through outOverridden[0] the first collected method with the same name and
         * parameter types; return types and declaring classes are not compared.
         */
        private boolean findOverridden(Method method, ObjectList<Method> methods, Method[] outOverridden) {
            boolean idDerived;
            Iterator iterator = methods.getEnumerator();
            while (iterator.hasNext()) {
                Method aloneMethod = (Method) iterator.next();
                idDerived = overrides(aloneMethod, method);
                if (idDerived) {
                    outOverridden[0] = aloneMethod;
                    return true;
                }
            }
            return false;
        }

        private boolean overrides(Method aMethod, Method bMethod) {
            if (aMethod.getName().equals(bMethod.getName())) {
                return SignatureMatcher.hasParameterTypes(aMethod, bMethod.getParameterTypes());
            }
            return false;
        }

        /**
         * load has already filled the array; the fallback to getConstructors, which returns only
         * public constructors, applies only while the array is null.
         */
        Constructor[] constructors() {
            if (constructors == null) {
                constructors = targetClass.getConstructors();
            }
            return constructors;
        }

        /**
         * getMethods, used only while the array is null, also returns inherited public methods,
         * Object's among them, unlike load's walk.
         */
        Method[] methods() {
            if (methods == null) {
                methods = targetClass.getMethods();
            }
            return methods;
        }
    }

    private static class NameFilter {
        private int     mode;
        private String  name;

        public NameFilter(String name, int flags) {
            this.mode = flags;
            this.name = name;
        }

        // mode 1 compares names exactly, mode 2 uses comparison kind 3, any other mode accepts every name
        public boolean matches(String testName) {
            // A null name with mode 1 or 2 accepts any non-null name; this is how a null or empty
            // lookup name means "all".
            if (mode == 1) {
                return (name == null && testName != null) ||
                        StringHelper.equalsOrdinal(name, testName);
            } else if (mode == 2) {
                return (name == null && testName != null) ||
                        StringHelper.equalsComparison(name, testName, (short) 3);
            }
            return true;
        }
    }

    /**
     * Every read and write of the default slot, the named entries and recentKeys happens while
     * holding lock.
     */
    private class Cache<T> {
        private final Object lock = new Object();
        private final HashIntMap<String, ObjectList<T>> entries = new HashIntMap<>();
        private ObjectList<T> defaultValue = null;
        private final ObjectList<String> recentKeys = new ObjectList<>();

        // a null key holds the default value; named entries are limited to the 10 most recently added
        void put(String key, ObjectList<T> value) {
            if (key == null) {
                synchronized (lock) {
                    defaultValue = value;
                }
            } else {
                synchronized (lock) {
                    // An existing key keeps its first list, and a second put for it does nothing
                    // and does not refresh its place in recentKeys. Eviction follows insertion
                    // order, and get never reorders keys. Example: after an eleventh distinct name
                    // is put, the first name's list is dropped and its next lookup rebuilds it.
                    if (!entries.hasKey(key)) {
                        entries.addEntry(key, value);
                        recentKeys.append(key);
                        if (recentKeys.size() > 10) {
                            String oldest = recentKeys.getAt(0);
                            entries.removeEntry(oldest);
                            recentKeys.removeAt(0);
                        }
                    }
                }
            }
        }

        ObjectList<T> get(String key) {
            if (key == null) {
                ObjectList<T> value;
                synchronized (lock) {
                    value = defaultValue;
                }
                return value;
            }

            ObjectList<T> value;
            synchronized (lock) {
                // ref starts null, so a key that tryGetValue does not fill yields null, which the
                // find methods treat as a miss and rebuild.
                Object[] ref = {null};
                entries.tryGetValue(key, ref);
                value = (ObjectList<T>) ref[0];
            }
            return value;
        }
    }
}
