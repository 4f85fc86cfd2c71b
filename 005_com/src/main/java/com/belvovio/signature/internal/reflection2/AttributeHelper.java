/*
 * Collects Java annotations from reflection wrappers and returns them as attribute arrays typed by
 * the requested attribute type. Each get method builds an optional filter that keeps only
 * annotations whose annotation type equals the requested Java class. It then feeds the member's
 * annotations through addAnnotations and turns the list into an array of that class. For types and
 * methods with inherit set, the walk continues up the base-type chain through addTypeAnnotations
 * or addMethodAnnotations. There, addInheritedAnnotations drops annotations whose
 * InheritableAttribute meta-annotation says they are not inherited. The has methods only check
 * whether the matching get result is non-empty.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.common.base.ms.interop.TypeConverter;
import com.belvovio.signature.internal.common.base.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.convert.InheritableAttribute;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Predicate;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;

/**
 * Class for working with attributes
 *
 */
class AttributeHelper {
    static Object[] getAttributesOf(final CompositeGlyph lang, final Type2 attributeType, boolean inherit) {
        Predicate<Annotation> attributesFilter = null;

        // The empty array sets the runtime component type of the result, so toArray returns an
        // array of attributeType's Java class. It is also what a type with an element type gets
        // back.
        Object[] emptyArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        // Any type that reports an element type yields no attributes at all, even with inherit
        // set.
        if (lang.getElementType() != null) {
            return emptyArray;
        }

        ArrayList2<Object> attributes = new ArrayList2<Object>();

        // A request compatible with Object's Type2 leaves the filter null, which in addAnnotations
        // lets every annotation through. Any other type keeps only annotations whose
        // annotationType() equals that type's Java class.
        if (attributeType != null && !attributeType.isCompatibleWith(TypeConverter.typeOf(Object.class))) {
            attributesFilter = new Predicate<Annotation>() {
                @Override
                public boolean invoke(Annotation annotation) {
                    return ObjectHelper.equals(annotation.annotationType(), attributeType.getJavaClass());
                }
            };
        }

        addAnnotations(lang.getAnnotations(), attributes, attributesFilter);

        // The lang's own annotations are already in the list, so when addTypeAnnotations revisits
        // them containsItem skips them and only base types can add new entries.
        if (inherit) {
            addTypeAnnotations(lang, attributes, attributesFilter);
        }

        return attributes.toArray(emptyArray);
    }

    /**
     * Returns a new empty array whatever the assembly or requested type.
     */
    static Object[] getAssemblyAttributes(MsAssembly assembly, Type2 attrType) {
        return new Object[0];
    }

    static Object[] getParameterAttributes(ParameterInfo parameter, final Type2 attributeType) {
        Predicate<Annotation> attributesFilter = null;

        Object[] emptyArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);

        ArrayList2<Object> attributes = new ArrayList2<Object>();

        if (attributeType != null && !attributeType.isCompatibleWith(TypeConverter.typeOf(Object.class))) {
            attributesFilter = new Predicate<Annotation>() {
                @Override
                public boolean invoke(Annotation annotation) {
                    return ObjectHelper.equals(annotation.annotationType(), attributeType.getJavaClass());
                }
            };
        }

        Annotation[] annotations = parameter.getAnnotations();

        // For methods and constructors the annotations come from Java reflection's per-parameter
        // table, replacing parameter.getAnnotations(). getPosition() must be a valid zero-based
        // index into that table.
        if (parameter.getMember() instanceof MethodBase) {
            annotations = ((MethodBase) parameter.getMember()).getJavaMethod().getParameterAnnotations()[parameter.getPosition()];
        } else {
            if (parameter.getMember() instanceof ConstructorInfo) {
                annotations = ((ConstructorInfo) parameter.getMember()).getJavaConstructor().getParameterAnnotations()[parameter.getPosition()];
            }
        }

        addAnnotations(annotations, attributes, attributesFilter);

        return attributes.toArray(emptyArray);
    }

    static Object[] getFieldAttributes(RuntimeConstructor field, final Type2 attributeType) {
        Predicate<Annotation> attributesFilter = null;

        Object[] emptyArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);

        ArrayList2<Object> attributes = new ArrayList2<Object>();
        if (attributeType != null && !attributeType.isCompatibleWith(TypeConverter.typeOf(Object.class))) {
            attributesFilter = new Predicate<Annotation>() {
                @Override
                public boolean invoke(Annotation annotation) {
                    return ObjectHelper.equals(annotation.annotationType(), attributeType.getJavaClass());
                }
            };
        }

        addAnnotations(field.getAnnotations(), attributes, attributesFilter);

        return attributes.toArray(emptyArray);
    }

    /**
     * Returns a new empty array for any member and type, so hasEmptyAttributes is always false.
     */
    static Object[] getEmptyAttributes(SyntheticMember field, Type2 attributeType) {
        return new Object[0];
    }

    static Object[] getPropertyAttributes(RuntimeField property, final Type2 attributeType) {
        Predicate<Annotation> attributesFilter = null;

        Object[] emptyArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        ArrayList2<Object> attributes = new ArrayList2<Object>();

        if (attributeType != null && !attributeType.isCompatibleWith(TypeConverter.typeOf(Object.class))) {
            attributesFilter = new Predicate<Annotation>() {
                @Override
                public boolean invoke(Annotation annotation) {
                    return ObjectHelper.equals(annotation.annotationType(), attributeType.getJavaClass());
                }
            };
        }

        addAnnotations(property.getAnnotations(), attributes, attributesFilter);

        return attributes.toArray(emptyArray);
    }

    static Object[] getModuleAttributes(RuntimePropertyInfo module, final Type2 attributeType) {
        Predicate<Annotation> attributesFilter = null;

        Object[] emptyArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        ArrayList2<Object> attributes = new ArrayList2<Object>();

        if (attributeType != null && !attributeType.isCompatibleWith(TypeConverter.typeOf(Object.class))) {
            attributesFilter = new Predicate<Annotation>() {
                @Override
                public boolean invoke(Annotation annotation) {
                    return ObjectHelper.equals(annotation.annotationType(), attributeType.getJavaClass());
                }
            };
        }

        addAnnotations(module.getAnnotations(), attributes, attributesFilter);

        return attributes.toArray(emptyArray);
    }

    static Object[] getMethodAttributes(RuntimeMethod method, final Type2 attributeType, final boolean inherit) {
        Predicate<Annotation> attributesFilter = null;

        Object[] emptyArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);

        // A constructed generic method is swapped for the method its getBaseDefinition() returns
        // before its annotations are read.
        if (method.isGenericMethod() && !method.isGenericMethodDefinition()) {
            method = TypeConverter.tryCast(method.getBaseDefinition(), RuntimeMethod.class);
        }

        ArrayList2<Object> attributes = new ArrayList2<Object>();
        if (attributeType != null && !attributeType.isCompatibleWith(TypeConverter.typeOf(Object.class))) {
            attributesFilter = new Predicate<Annotation>() {
                @Override
                public boolean invoke(Annotation annotation) {
                    return ObjectHelper.equals(annotation.annotationType(), attributeType.getJavaClass());
                }
            };
        }

        addAnnotations(method.getAnnotations(), attributes, attributesFilter);

        // The Java parameter types become the Type2 signature that addMethodAnnotations uses to
        // find the same-named method on each base type.
        if (inherit) {
            Class<?>[] javaParameters = method.getJavaMethod().getParameterTypes();
            Type2[] parameters = new Type2[javaParameters.length];
            for (int i = 0; i < javaParameters.length; i++) {
                parameters[i] = TypeConverter.typeOf(javaParameters[i]);
            }
            addMethodAnnotations(method, parameters, attributes, attributesFilter);
        }

        return attributes.toArray(emptyArray);
    }

    /**
     * Each has method builds the full result array of its get counterpart and only checks that it
     * is non-empty.
     */
    static boolean hasAttributes(CompositeGlyph lang, Type2 attributeType, boolean inherit) {
        return getAttributesOf(lang, attributeType, inherit).length > 0;
    }

    static boolean hasParameterAttributes(ParameterInfo parameter, Type2 attributeType) {
        return getParameterAttributes(parameter, attributeType).length > 0;
    }

    static boolean hasFieldAttributes(RuntimeConstructor field, Type2 attributeType) {
        return getFieldAttributes(field, attributeType).length > 0;
    }

    static boolean hasEmptyAttributes(SyntheticMember field, Type2 attributeType) {
        return getEmptyAttributes(field, attributeType).length > 0;
    }

    static boolean hasPropertyAttributes(RuntimeField property, Type2 attributeType) {
        return getPropertyAttributes(property, attributeType).length > 0;
    }

    static boolean hasMethodAttributes(RuntimeMethod method, Type2 attributeType, boolean inherit) {
        return getMethodAttributes(method, attributeType, inherit).length > 0;
    }

    static boolean hasModuleAttributes(RuntimePropertyInfo module, Type2 attributeType) {
        return getModuleAttributes(module, attributeType).length > 0;
    }

    /**
     * A null array adds nothing, and containsItem keeps an annotation that was already collected
     * from being added twice.
     */
    static void addAnnotations(final Annotation[] anotations, ArrayList2<Object> attributes, Predicate<Annotation> attributesFilter) {
        if (anotations == null) {
            return;
        }

        for (Annotation annotation : anotations) {
            if ((attributesFilter == null || attributesFilter.invoke(annotation)) && !attributes.containsItem(annotation)) {
                attributes.addItem(annotation);
            }
        }

    }

    /**
     * With base true an annotation is kept only when isInherited allows it. The array must be
     * non-null here, unlike in addAnnotations.
     */
    static void addInheritedAnnotations(final Annotation[] anotations, ArrayList2<Object> attributes, Predicate<Annotation> attributesFilter, boolean base) {
        for (Annotation annotation : anotations) {
            if ((attributesFilter == null || attributesFilter.invoke(annotation)) && !attributes.containsItem(annotation)
                    && (!base || isInherited(annotation))) {
                attributes.addItem(annotation);
            }
        }
    }

    /**
     * Recurses up the declaring type's base chain, looking up a method with the same name and
     * parameter types on each base type. It stops when there is no base type or no such method.
     * Example: if C.m overrides B.m, which overrides A.m, new inheritable annotations from B.m and
     * then A.m are appended after those of C.m.
     */
    private static void addMethodAnnotations(MethodBase method, Type2[] parameters, ArrayList2<Object> attributes,
			Predicate<Annotation> attributesFilter) {
		Annotation[] annotations = method.getAnnotations();
		if (annotations != null && annotations.length > 0) {
			addInheritedAnnotations(annotations, attributes, attributesFilter, true);
		}
		Type2 baseType = method.getDeclaringType().getBaseType();
		if (baseType != null) {
			MethodBase baseMethod = baseType.getMethod(method.getName(), parameters);
			if (baseMethod != null) {
				addMethodAnnotations(baseMethod, parameters, attributes, attributesFilter);
			}
		}
	}

	/**
	 * Adds inheritable annotations from lang and then from each base type until getBaseType()
	 * returns null.
	 */
	private static void addTypeAnnotations(Type2 lang, ArrayList2<Object> attributes, Predicate<Annotation> attributesFilter) {
		Annotation[] annotations = lang.getAnnotations();
		if (annotations != null && annotations.length > 0) {
			addInheritedAnnotations(annotations, attributes, attributesFilter, true);
		}

		Type2 baseType = lang.getBaseType();

		if (baseType != null) {
			addTypeAnnotations(baseType, attributes, attributesFilter);
		}
	}

	/**
	 * Annotations count as inherited by default. Only an InheritableAttribute meta-annotation on
	 * the annotation type can change that, and its inherited() value decides.
	 */
	private static boolean isInherited(Annotation annotation) {
		boolean inherited = true;

		for (Annotation metaAnnotation : annotation.annotationType().getAnnotations()) {
			if (metaAnnotation.annotationType().equals(InheritableAttribute.class)) {
				inherited = ((InheritableAttribute) metaAnnotation).inherited();
			}
		}

		return inherited;
	}
}
