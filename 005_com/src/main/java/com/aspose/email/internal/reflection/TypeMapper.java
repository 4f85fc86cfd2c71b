/*
 * Maps each Class to one TypeDescriptor, created as a ClassMember on first request. It is kept in
 * a static map that never removes entries, so later requests for the same class return the same
 * instance.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.internal.text2.TypeDescriptor;
import com.aspose.email.internal.util.Ref;

import java.util.LinkedHashMap;

public final class TypeMapper {
    private static final LinkedHashMap<Class, TypeDescriptor> descriptors = new LinkedHashMap<>();

    private static boolean tryGetDescriptor(Class type, Ref<TypeDescriptor> descriptorReference) {
        if (!descriptors.containsKey(type)) {
            return false;
        } else {
            descriptorReference.value = descriptors.get(type);
            return true;
        }
    }

    private static void cacheDescriptor(Class type, TypeDescriptor descriptor) {
        if (descriptors.containsKey(type)) {
            return;
        }
        descriptors.put(type, descriptor);
    }

    public static TypeDescriptor getDescriptor(Class<?> clazz) {
        if (clazz == null) {
            throw new ArgumentNullException2("aClass", "Class should be not null");
        }
        // Lookup and insert happen under one lock on the map, so two threads asking for the same
        // new class get the same descriptor.
        synchronized (descriptors) {
            Ref<TypeDescriptor> descriptorReference = new Ref(null);
            boolean exists = tryGetDescriptor(clazz, descriptorReference);
            TypeDescriptor result = descriptorReference.value;
            if (!exists) {
                result = new ClassMember(clazz);
                cacheDescriptor(clazz, result);
            }
            return result;
        }
    }
}
