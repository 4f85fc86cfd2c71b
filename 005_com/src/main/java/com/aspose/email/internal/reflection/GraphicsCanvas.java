/*
 * Reflects over one target class to list its constructors, methods, interfaces and properties,
 * each optionally filtered by name. Construction takes one snapshot of fields, methods and
 * declared constructors through MemberInfo. Each find method filters that snapshot and caches the
 * result in its own NameCache, keyed by flags and name. Properties are derived from the method
 * list: strict getters and setters are selected, and same-signature duplicates are pruned in
 * favour of the more derived declaring type. Getters are then paired with setters, and properties
 * sharing a name keep the most derived declaration.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.array.Predicate;
import com.aspose.email.array.collections.generic.ItemList;
import com.aspose.email.array.collections.generic.ItemMap;
import com.aspose.email.exceptions.AmbiguousMatchException;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.internal.matching.ParameterChecker;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.text2.TypeDescriptor;
import com.aspose.email.internal.util.TypeDescriptors;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

class GraphicsCanvas {
    private Class targetClass;
    /**
     * This initializer creates the object empty, before targetClass is assigned; it holds the
     * snapshot only after the constructor calls load.
     */
    private GraphicsCanvas.MemberInfo memberInfo = new GraphicsCanvas.MemberInfo();
    /**
     * Each cache stays null until the first call of its find method creates it.
     */
    private GraphicsCanvas.NameCache<RuntimeConstructorInfo> constructorCache;
    private GraphicsCanvas.NameCache<MethodMember> methodCache;
    private GraphicsCanvas.NameCache<PropertyMember> propertyCache;
    private GraphicsCanvas.NameCache<ClassMember> interfaceCache;

    public GraphicsCanvas(Class targetClass) {
        this.targetClass = targetClass;
        // load reads targetClass through the outer instance, so it must follow the assignment
        // above.
        this.memberInfo.load();
    }

    /**
     * Results are cached by flags and name. A null name and an empty name both filter with no
     * name, but they are cached under separate keys.
     */
    public ItemList<RuntimeConstructorInfo> findConstructors(int flags, String name) {
        Object cacheObject;
        if (this.constructorCache == null) {
            cacheObject = new GraphicsCanvas.NameCache();
            this.constructorCache = (GraphicsCanvas.NameCache)cacheObject;
        } else {
            cacheObject = this.constructorCache;
        }

        GraphicsCanvas.NameCache<RuntimeConstructorInfo> cache = (GraphicsCanvas.NameCache)cacheObject;
        // The caller's flags act only as the NameFilter mode and as part of this key; flags 1 with
        // name "Foo" give "1:Foo", a null name gives "1:null" and an empty name gives "1:".
        String key = flags + ":" + name;
        // Null means a miss; a stored empty list is a hit, so a name with no matches is not
        // searched again while its key stays cached.
        ItemList result = cache.lookup(key);
        if (result == null) {
            boolean emptyName = StringUtil.isNullOrEmpty(name);
            // Empty names become null, so in modes 1 and 2 the filter accepts every non-null name.
            GraphicsCanvas.NameFilter filter = new GraphicsCanvas.NameFilter(emptyName ? null : name, flags);
            result = this.collectConstructors(filter);
            cache.store(key, result);
        }

        return result;
    }

    public ItemList<MethodMember> findMethods(int flags, String name) {
        Object cacheObject;
        if (this.methodCache == null) {
            cacheObject = new GraphicsCanvas.NameCache();
            this.methodCache = (GraphicsCanvas.NameCache)cacheObject;
        } else {
            cacheObject = this.methodCache;
        }

        GraphicsCanvas.NameCache<MethodMember> cache = (GraphicsCanvas.NameCache)cacheObject;
        String key = flags + ":" + name;
        ItemList result = cache.lookup(key);
        if (result == null) {
            boolean emptyName = StringUtil.isNullOrEmpty(name);
            GraphicsCanvas.NameFilter filter = new GraphicsCanvas.NameFilter(emptyName ? null : name, flags);
            // Each MethodMember gets flags recomputed from its method's public and static
            // modifiers, not the caller's flags.
            result = this.collectMethods(filter);
            cache.store(key, result);
        }

        return result;
    }

    public ItemList<PropertyMember> findProperties(int flags, String name) {
        Object cacheObject;
        if (this.propertyCache == null) {
            cacheObject = new GraphicsCanvas.NameCache();
            this.propertyCache = (GraphicsCanvas.NameCache)cacheObject;
        } else {
            cacheObject = this.propertyCache;
        }

        GraphicsCanvas.NameCache<PropertyMember> cache = (GraphicsCanvas.NameCache)cacheObject;
        String key = flags + ":" + name;
        ItemList result = cache.lookup(key);
        if (result == null) {
            // the unfiltered property list is cached under the null name
            result = cache.lookup((String)null);
            if (result == null) {
                // The null slot holds one list whatever the flags, so it is built with the flags
                // of the first call that misses and reused for later flags. An exception while
                // building, such as AmbiguousMatchException, leaves both slots unset, so the next
                // call retries.
                result = this.buildPropertyPairs(flags);
                cache.store((String)null, result);
            }

            boolean emptyName = StringUtil.isNullOrEmpty(name);
            GraphicsCanvas.NameFilter filter = new GraphicsCanvas.NameFilter(emptyName ? null : name, flags);
            // Name filtering runs over the cached unfiltered list, so getters are paired with
            // setters once per successful build.
            result = this.filterProperties(filter, result);
            cache.store(key, result);
        }

        return result;
    }

    public ItemList<ClassMember> findInterfaces(int flags, String name) {
        Object cacheObject;
        if (this.interfaceCache == null) {
            cacheObject = new GraphicsCanvas.NameCache();
            this.interfaceCache = (GraphicsCanvas.NameCache)cacheObject;
        } else {
            cacheObject = this.interfaceCache;
        }

        GraphicsCanvas.NameCache<ClassMember> cache = (GraphicsCanvas.NameCache)cacheObject;
        String key = flags + ":" + name;
        ItemList result = cache.lookup(key);
        if (result == null) {
            boolean emptyName = StringUtil.isNullOrEmpty(name);
            GraphicsCanvas.NameFilter filter = new GraphicsCanvas.NameFilter(emptyName ? null : name, flags);
            // The walk fills this list in place: superclass chain first, then each type's
            // interfaces depth first.
            result = new ItemList();
            this.collectInterfaces(filter, this.targetClass, result);
            cache.store(key, result);
        }

        return result;
    }

    private ItemList<PropertyMember> buildPropertyPairs(int flags) {
        // The null name makes the filter match every non-null method name in mode 1 or 2.
        ItemList<MethodMember> methods = this.findMethods(flags, (String)null);
        // Only methods that are strict and carry the getter or setter flag take part in
        // properties; anything else is dropped here.
        ItemList finalGetters = this.filterMethods(methods, new Predicate<MethodMember>() {
            public boolean isStrictGetter(MethodMember method) {
                return method.isStrict() && method.getter;
            }

            public boolean invoke(MethodMember method) {
                return this.isStrictGetter(method);
            }
        });
        ItemList finalSetters = this.filterMethods(methods, new Predicate<MethodMember>() {
            public boolean isStrictSetter(MethodMember method) {
                return method.isStrict() && method.setter;
            }

            public boolean invoke(MethodMember method) {
                return this.isStrictSetter(method);
            }
        });
        // Pruning leaves one getter and one setter per name and parameter list, so matchProperties
        // does not see two equal candidates for the same getter.
        finalGetters = this.pruneOverloads(finalGetters);
        finalSetters = this.pruneOverloads(finalSetters);
        return this.matchProperties(finalGetters, finalSetters);
    }

    /**
     * Every ordered pair is compared, so cost grows with the square of the list size; each
     * comparison offers one method to addMethod. A single method is compared only with itself,
     * which isSameSignature rejects, so it arrives through the else branch; an empty list gives an
     * empty result.
     */
    private ItemList<MethodMember> pruneOverloads(ItemList<MethodMember> methods) {
        ItemList<MethodMember> result = new ItemList<MethodMember>();

        for (MethodMember outer : methods) {
            for (MethodMember inner : methods) {
                if (isSameSignature(outer, inner)) {
                    // Of two equal signatures, the one from a subtype is offered; when neither
                    // declaring type is a subtype of the other, inner is offered and addMethod
                    // keeps whichever entry arrived first.
                    addMethod(
                            result,
                            outer.getDeclaringType().isSubtypeOf(inner.getDeclaringType())
                                    ? outer : inner
                    );
                } else {
                    addMethod(result, inner);
                }
            }
        }
        return result;
    }

    /**
     * A method already present is ignored. Otherwise the first entry with the same signature is
     * replaced only when the new method's declaring type is a subtype of that entry's; in every
     * other case the new method is dropped.
     */
    private void addMethod(ItemList<MethodMember> methods, MethodMember method) {
        if (!methods.containsItem(method)) {
            MethodMember duplicate = null;
            for (MethodMember item : methods) {
                if (isSameSignature(item, method)) {
                    duplicate = item;
                    break;
                }
            }
            if (duplicate != null) {
                // the method declared in the more derived type wins
                if (method.getDeclaringType().isSubtypeOf(duplicate.getDeclaringType())) {
                    methods.removeItem(duplicate);
                    methods.addItem(method);
                    return;
                }
                return;
            }
            methods.addItem(method);
        }
    }

    /**
     * The reference check keeps a method from matching itself.
     */
    private boolean isSameSignature(MethodMember m1, MethodMember m2) {
        return StringUtil.equals(m1.getName(), m2.getName())
                && ParameterChecker.matches(m1.method, m2.method.getParameterTypes())
                && m1 != m2;
    }

    private ItemList<MethodMember> findPairedMethods(MethodMember getter, ItemList<MethodMember> methods) {
        ItemList<MethodMember> result = new ItemList<MethodMember>();

        for (MethodMember candidate : methods) {
            if (this.isGetterSetterPair(getter, candidate)) {
                result.addItem(candidate);
            }
        }

        return result;
    }

    /**
     * Besides equal name suffixes, both methods must have the identical declaring type, so a
     * getter never pairs with a setter declared in another class of the hierarchy.
     */
    private boolean isGetterSetterPair(MethodMember getter, MethodMember setter) {
        String getterName = getter.getName();
        String setterName = setter.getName();
        // names are compared without their four-character accessor prefix
        if (!StringUtil.equals(StringUtil.substringFrom(getterName, 4), StringUtil.substringFrom(setterName, 4))) {
            return false;
        } else if (getter.getDeclaringType() != setter.getDeclaringType()) {
            return false;
        } else {
            ParameterInfo getterReturn = getter.getReturnParameter();
            ParameterInfo setterReturn = setter.getReturnParameter();
            // These checks run only after names and declaring types agree, so
            // NotSupportedException is thrown only for a method that would otherwise pair, and it
            // escapes findProperties.
            if (TypeDescriptors.getDescriptor(Void.TYPE).isSameType(getterReturn.getParameterType())) {
                throw new NotSupportedException("bad getter signature");
            } else if (!TypeDescriptors.getDescriptor(Void.TYPE).isSameType(setterReturn.getParameterType())) {
                throw new NotSupportedException("bad setter signature");
            } else {
                ParameterInfo[] getterParams = getter.getParameters();
                ItemList setterParams = new ItemList();
                ParameterInfo[] params = getterParams;
                int count = getterParams.length;

                for(int index = 0; index < count; ++index) {
                    ParameterInfo par = params[index];
                    setterParams.addItem(par.getParameterType());
                }

                // The setter must take the getter's parameters followed by the getter's return
                // type; for example, String get_Item(int) pairs with void set_Item(int, String).
                setterParams.addItem(getterReturn.getParameterType());

                return ParameterChecker.matchesParameterTypes(setter, (TypeDescriptor[])setterParams.toArray(new TypeDescriptor[0]));
            }
        }
    }

    /**
     * Keeps input order and leaves the input list unchanged.
     */
    private ItemList<MethodMember> filterMethods(ItemList<MethodMember> methods, Predicate<MethodMember> predicate) {
        ItemList out = new ItemList();
        Iterator iterator = methods.iterator();

        while(iterator.hasNext()) {
            MethodMember outerMethodInfo = (MethodMember)iterator.next();
            if (predicate.invoke(outerMethodInfo)) {
                out.addItem(outerMethodInfo);
            }
        }

        return out;
    }

    private ItemList<RuntimeConstructorInfo> collectConstructors(GraphicsCanvas.NameFilter filter) {
        ItemList out = new ItemList();
        Constructor[] constructors = this.memberInfo.getConstructors();
        int count = constructors.length;

        for(int index = 0; index < count; ++index) {
            Constructor ctor = constructors[index];
            // Constructor.getName returns the fully qualified class name, so in modes 1 and 2 the
            // name must match that, not the simple name.
            if (filter.matches(ctor.getName())) {
                int mod = ctor.getModifiers();
                // Flags capture only the public and static modifiers; the middle argument is
                // always false here.
                int flags = ClassMember.computeFlags(Modifier.isPublic(mod), false, Modifier.isStatic(mod));
                out.addItem(new RuntimeConstructorInfo(ctor, flags));
            }
        }

        return out;
    }

    private ItemList<MethodMember> collectMethods(GraphicsCanvas.NameFilter filter) {
        ItemList out = new ItemList();
        Method[] methods = this.memberInfo.getMethods();
        int count = methods.length;

        for(int index = 0; index < count; ++index) {
            Method method = methods[index];
            // The snapshot holds all methods of the target, including private ones, plus
            // non-private methods of ancestors other than Object, with overridden ancestor methods
            // replaced.
            if (filter.matches(method.getName())) {
                int mod = method.getModifiers();
                int flags = ClassMember.computeFlags(Modifier.isPublic(mod), false, Modifier.isStatic(mod));
                out.addItem(new MethodMember(method, flags));
            }
        }

        return out;
    }

    /**
     * Consumes the setters list: a setter that pairs with a getter is removed, so it backs one
     * property at most. The list comes fresh from pruneOverloads, so no cached list changes.
     */
    private ItemList<PropertyMember> matchProperties(ItemList<MethodMember> getters, ItemList<MethodMember> setters) {
        ItemList out = new ItemList();
        Iterator iterator = getters.iterator();

        while(iterator.hasNext()) {
            MethodMember getter = (MethodMember)iterator.next();
            ItemList attempt = this.findPairedMethods(getter, setters);
            // One getter pairing with two setters cannot be resolved and aborts the whole build.
            if (attempt.size() > 1) {
                throw new AmbiguousMatchException();
            }

            MethodMember setter = attempt.size() == 1 ? (MethodMember)attempt.get_Item(0) : null;
            if (setter != null) {
                setters.removeItem(setter);
            }

            // Without a setter the property is read-only, and its flags come from the getter
            // alone.
            out.addItem(new PropertyMember(getter, setter, getter.getRequiredFlags()));
        }

        // setters left without a getter become write-only properties
        iterator = setters.iterator();

        while(iterator.hasNext()) {
            MethodMember setter = (MethodMember)iterator.next();
            out.addItem(new PropertyMember((MethodMember)null, setter, setter.getRequiredFlags()));
        }

        return this.dedupeProperties(out);
    }

    /**
     * Equal properties are skipped and name clashes go to addProperty, so the result holds one
     * property per name.
     */
    private ItemList<PropertyMember> dedupeProperties(ItemList<PropertyMember> props) {
        ItemList out = new ItemList();
        Iterator iterator = props.iterator();

        while(iterator.hasNext()) {
            PropertyMember prop = (PropertyMember)iterator.next();
            if (!out.containsItem(prop)) {
                this.addProperty(out, prop);
            }
        }

        return out;
    }

    private void addProperty(ItemList<PropertyMember> props, PropertyMember propertyMember) {
        if (!props.containsItem(propertyMember)) {
            PropertyMember duplicate = null;
            Iterator iterator = props.iterator();

            while(iterator.hasNext()) {
                PropertyMember pr = (PropertyMember)iterator.next();
                if (pr.getName().equals(propertyMember.getName())) {
                    duplicate = pr;
                    break;
                }
            }

            if (duplicate != null) {
                // Each side's declaring type comes from its getter, or from its setter when the
                // property is write-only; matchProperties never builds a property with neither.
                TypeDescriptor thisPT;
                if (duplicate.getGetMethod() != null) {
                    thisPT = duplicate.getGetMethod().getDeclaringType();
                } else {
                    thisPT = duplicate.getSetMethod().getDeclaringType();
                }

                TypeDescriptor itemPT;
                if (propertyMember.getGetMethod() != null) {
                    itemPT = propertyMember.getGetMethod().getDeclaringType();
                } else {
                    itemPT = propertyMember.getSetMethod().getDeclaringType();
                }

                // The newcomer replaces the existing property only when its declaring type is a
                // subtype; otherwise the one kept first stays and the newcomer is dropped.
                if (itemPT.isSubtypeOf(thisPT)) {
                    props.removeItem(duplicate);
                    props.addItem(propertyMember);
                    return;
                }
            } else {
                props.addItem(propertyMember);
            }

        }
    }

    private ItemList<PropertyMember> filterProperties(GraphicsCanvas.NameFilter filter, ItemList<PropertyMember> props) {
        ItemList out = new ItemList();
        Iterator iterator = props.iterator();

        while(iterator.hasNext()) {
            PropertyMember prop = (PropertyMember)iterator.next();
            // Matches on the property name, after pairing and name clashes are resolved.
            if (filter.matches(prop.getName())) {
                out.addItem(prop);
            }
        }

        return out;
    }

    /**
     * The superclass chain is visited before the type itself, and then each declared interface, so
     * interfaces of base classes come first. An interface has no superclass, so from one the walk
     * continues only through its superinterfaces.
     */
    private void collectInterfaces(GraphicsCanvas.NameFilter filter, Class clazz, ItemList<ClassMember> interfaces) {
        if (clazz.getSuperclass() != null) {
            this.collectInterfaces(filter, clazz.getSuperclass(), interfaces);
        }

        // The target itself is listed when it is an interface, and the filter compares the simple
        // name, not the qualified one.
        if (clazz.isInterface() && filter.matches(clazz.getSimpleName())) {
            ClassMember iface = new ClassMember(clazz);
            // An interface reached along several paths is added only if the list does not already
            // contain an equal ClassMember.
            if (!interfaces.containsItem(iface)) {
                interfaces.addItem(iface);
            }
        }

        Class[] implemented = clazz.getInterfaces();
        int count = implemented.length;

        for(int index = 0; index < count; ++index) {
            Class implementedInterface = implemented[index];
            this.collectInterfaces(filter, implementedInterface, interfaces);
        }

    }

    /**
     * Snapshot of the target's members, filled by load and read by the collect methods of the
     * outer class.
     */
    private class MemberInfo {
        Field[] fields;
        Constructor[] constructors;
        Method[] methods;

        void load() {
            ItemList fieldAccum = new ItemList();
            ItemList methodAccum = new ItemList();
            this.collectMembers(GraphicsCanvas.this.targetClass, fieldAccum, methodAccum);
            this.fields = (Field[])fieldAccum.toArray(new Field[0]);
            // Only constructors the target itself declares, of any access, are taken.
            this.constructors = GraphicsCanvas.this.targetClass.getDeclaredConstructors();
            this.methods = (Method[])methodAccum.toArray(new Method[0]);
        }

        private void collectMembers(Class type, ItemList<Field> fields, ItemList<Method> methods) {
            // Ancestors are handled first, stopping below Object, so when a subclass method
            // arrives the method it overrides is already in the list and can be replaced.
            if (type.getSuperclass() != null && type.getSuperclass() != Object.class) {
                this.collectMembers(type.getSuperclass(), fields, methods);
            }

            Field[] declaredFields = type.getDeclaredFields();
            int count = declaredFields.length;

            int index;
            for(index = 0; index < count; ++index) {
                Field field = declaredFields[index];
                // The target's own fields are kept whatever their access; ancestors add only
                // non-private fields.
                if (type.equals(GraphicsCanvas.this.targetClass)) {
                    fields.addItem(field);
                } else if (!Modifier.isPrivate(field.getModifiers())) {
                    fields.addItem(field);
                }
            }

            Method[] declaredMethods = type.getDeclaredMethods();
            count = declaredMethods.length;

            for(index = 0; index < count; ++index) {
                Method method = declaredMethods[index];
                // Private methods count only when the target declares them, and bridge methods are
                // never added.
                if (!Modifier.isPrivate(method.getModifiers()) || type.equals(GraphicsCanvas.this.targetClass)) {
                    if (!method.isBridge()) {
                        // a method of a subclass replaces the one it overrides
                        Method[] ref = new Method[1];
                        if (this.findOverridden(method, methods, ref)) {
                            // ref[0] came from this list, and a failed removal throws
                            // IllegalStateException. The overriding method is then appended at the
                            // end, not put in the old position.
                            boolean remove = methods.removeItem(ref[0]);
                            if (!remove) {
                                throw new IllegalStateException();
                            }
                        }
                        methods.addItem(method);
                    }
                }
            }
        }

        /**
         * Returns through found[0] the first listed method that candidate overrides; only that
         * first match is replaced, even if others would qualify.
         */
        private boolean findOverridden(Method candidate, ItemList<Method> methods, Method[] found) {
            Iterator iterator = methods.iterator();

            Method method;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                method = (Method)iterator.next();
            } while (!this.overridesMethod(method, candidate));

            found[0] = method;
            return true;
        }

        /**
         * Name and parameter types decide, for methods of different classes; return type is not
         * compared.
         */
        private boolean overridesMethod(Method existing, Method candidate) {
            return existing.getName().equals(candidate.getName()) && existing.getDeclaringClass() != candidate.getDeclaringClass() ? ParameterChecker.matches(existing, candidate.getParameterTypes()) : false;
        }

        /**
         * load always sets constructors, so this public-only lookup applies only while the array
         * is unset; getMethods below follows the same rule.
         */
        Constructor[] getConstructors() {
            if (this.constructors == null) {
                this.constructors = GraphicsCanvas.this.targetClass.getConstructors();
            }

            return this.constructors;
        }

        Method[] getMethods() {
            if (this.methods == null) {
                this.methods = GraphicsCanvas.this.targetClass.getMethods();
            }

            return this.methods;
        }
    }

    // keeps the ten most recently stored names; the null name has its own slot
    private class NameCache<T> {
        /**
         * One lock guards the map, the order list and the null slot together, so insertion and
         * eviction of a key happen as one step.
         */
        private final Object lock = new Object();
        private final ItemMap<String, ItemList<T>> entries = new ItemMap();
        private ItemList<T> defaultValue = null;
        private final ItemList<String> keyOrder = new ItemList();

        void store(String name, ItemList<T> valueList) {
            if (name == null) {
                synchronized(this.lock) {
                    // The null slot is overwritten on every store and is never evicted.
                    this.defaultValue = valueList;
                }
            } else {
                synchronized(this.lock) {
                    // Storing a name already present keeps the old list and its position. Eviction
                    // follows insertion order: after k1 through k10 are stored, storing k11
                    // removes k1.
                    if (!this.entries.containsKey(name)) {
                        this.entries.addItem(name, valueList);
                        this.keyOrder.addItem(name);
                        if (this.keyOrder.size() > 10) {
                            String oldest = (String)this.keyOrder.get_Item(0);
                            this.entries.removeItemByKey(oldest);
                            this.keyOrder.removeAt(0);
                        }
                    }
                }
            }

        }

        ItemList<T> lookup(String name) {
            if (name == null) {
                synchronized(this.lock) {
                    return this.defaultValue;
                }
            } else {
                synchronized(this.lock) {
                    Object[] value = new Object[]{null};
                    // tryGetValue leaves value[0] null on a miss, which callers read as not
                    // cached.
                    this.entries.tryGetValue(name, value);
                    return (ItemList)value[0];
                }
            }
        }
    }

    private static class NameFilter {
        private int mode;
        private String name;

        /**
         * The mode is the caller's flags value, passed unchanged.
         */
        public NameFilter(String name, int mode) {
            this.mode = mode;
            this.name = name;
        }

        public boolean matches(String value) {
            // Mode 1 compares exactly, and a null name then matches any non-null value. Mode 2
            // compares with option 3, with the same null rule. Any other mode matches everything, including null.
            if (this.mode == 1) {
                return this.name == null && value != null || StringUtil.equals(this.name, value);
            } else if (this.mode == 2) {
                return this.name == null && value != null || StringUtil.equalsOption(this.name, value, (short)3);
            } else {
                return true;
            }
        }
    }
}
