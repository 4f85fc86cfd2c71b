/*
 * Collects the Java annotations on one reflected parameter, optionally keeping only those of a
 * requested annotation type. getMatchingAnnotations builds a type filter, reads the parameter's
 * annotations from the backing Method or Constructor by position, and hands them to
 * collectAnnotations, which appends each accepted annotation once. hasMatchingAnnotation only
 * tests whether that result is non-empty.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.array.Predicate;
import com.aspose.email.array.collections.generic.ItemList;
import com.aspose.email.internal.text2.BorderSource2;
import com.aspose.email.internal.text2.ObjectHelper;
import com.aspose.email.internal.typeinfo.TypeRegistry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;

class ParameterAnnotations
{
	static Object[] getMatchingAnnotations(ParameterInfo paramInfo, final BorderSource2 matchType)
	{
		// matchType must not be null, since it is dereferenced here before the null test below;
		// this empty array fixes the runtime component type of the returned array.
		Object[] emptyArray = (Object[])Array.newInstance(matchType.toClass(), 0);
		
		ItemList<Object> matches = new ItemList<>();
		Predicate<Annotation> typeMatch = null;
		// A null predicate accepts every annotation; that is the case when matchType matches
		// Object.
		if (matchType != null && !matchType.matchesType(TypeRegistry.getType(Object.class)))
		{
			typeMatch = new Predicate<Annotation>()
			{
			    @Override
			    public boolean invoke(Annotation annotation)
			    {
					return ObjectHelper.equalsNullSafe((annotation.annotationType()), matchType.toClass());
			    }
			};
		}
		// This result of getAnnotations is replaced when the member is a MethodInfo or
		// ConstructorInfo; those lookups index by getPosition instead of searching by equality.
		Annotation[] declaredAnnotations = paramInfo.getAnnotations();
		if (paramInfo.getMember() instanceof MethodInfo)
		{
			declaredAnnotations = ((MethodInfo)paramInfo.getMember()).getMethod().getParameterAnnotations()[paramInfo.getPosition()];
		}
		else if (paramInfo.getMember() instanceof ConstructorInfo)
		{
			declaredAnnotations = ((ConstructorInfo)paramInfo.getMember()).getConstructor().getParameterAnnotations()[paramInfo.getPosition()];							
		}
		collectAnnotations(declaredAnnotations, matches, typeMatch);
		return matches.toArray(emptyArray);
	}
	static boolean hasMatchingAnnotation(ParameterInfo paramInfo, final BorderSource2 matchType)
	{
		return getMatchingAnnotations(paramInfo, matchType).length > 0;
	}
	static void collectAnnotations(Annotation[] annotations, ItemList<Object> matches, Predicate<Annotation> typeMatch)
	{
		if (annotations == null)
		{
			return;
		}

		for (Annotation a : annotations)
		{
			if (typeMatch == null || typeMatch.invoke(a))
			{
				// An annotation that containsItem already finds is skipped, so it appears once in
				// the result.
				if (!matches.containsItem(a))
				{
					matches.addItem(a);
				}
			}
		}
	}
}
