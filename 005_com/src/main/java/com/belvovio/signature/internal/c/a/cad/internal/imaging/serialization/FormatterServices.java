/*
 * Reflection helpers for serialization: reading the values of a list of fields from an object,
 * gathering the serializable fields of a type and its base types as prefixed member descriptors,
 * and creating an instance through the constructor invoker, with the String type refused. The
 * gatherer walks upward from the requested type, so that type's own fields come first, then each
 * base type's.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.system.collections.ItemList;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ConstructorInvoker;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.runtime.serialization.SerializationException;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.system.helpers.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.FieldInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.FieldInfo2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.MemberInfo;

public final class FormatterServices {

    public static Object[] getFieldValues(Object obj, MemberInfo[] members) {
        if (obj == null)
            throw new ArgumentNullException2("obj");

        if (members == null)
            throw new ArgumentNullException2("members");

        // The result is parallel to members: values[i] holds the value of members[i].
        int length = members.length;
        Object[] values = new Object[length];
        for (int index = 0; index < length; index++) {
            MemberInfo member = members[index];
            if (member == null)
                throw new ArgumentNullException2(StringUtil.format("members[{0}]", new Object[] { Integer.valueOf(index) }));

            // Only members whose type code is 4 are accepted; any other code fails the whole call
            // and names the offending index.
            if (member.getMemberType() != 4)
                throw new SerializationException(StringUtil.format("members [{0}] is not a field.", new Object[] { Integer.valueOf(index) }));

            FieldInfo field = member instanceof FieldInfo ? (FieldInfo) member : null;
            // Access checks are lifted so that private fields can be read too.
            field.getField().setAccessible(true);
            values[index]=field.getValue(obj);
        }
        return values;
    }

    public static MemberInfo[] getSerializableMembers(SystemType type, StreamingContext context) {
        if (type == null)
            throw new ArgumentNullException2("type");

        ItemList members = new ItemList();
        SystemType current = type;
        String prefix = "";
        // Every visited type must carry the serializable marker; the first one without it aborts
        // with an exception naming the type and its assembly.
        while (current != null) {
            if (!current.hasAttributeMarker()) {
                String message = StringUtil.format(
                        StringUtil.concat(
                    new String[] {
                        "Type {0} in assembly {1} is not ",
                        "marked as serializable."
                    }),
                    new Object[] {
                        current,
                        current.getAssembly().getFullName()
                    });

                throw new SerializationException(message);
            }

            collectMembers(type, current, members);

            current = current.getBaseType();
            // The walk ends as soon as the base type is the root object type or the class type, so
            // neither of those is ever checked or collected.
            if (current.equals(SystemType.objectType) || current.equals(SystemType.classType))
                break;
        }

        MemberInfo[] result = new MemberInfo[members.size()];
        members.copyTo(ArrayRef.wrap(result));
        return result;
    }

    private static void collectMembers(SystemType type, SystemType current, ItemList members) {
        // Fields are fetched with the binding-flag value 54, and a field that reports an attribute
        // is skipped.
        for (FieldInfo field : current.getMembers(54)) {
            if (field.hasAttribute())
                continue;

            String prefix = "";
            // Inherited non-public fields get the declaring type's name plus a plus sign as a
            // prefix. Example: requested type Derived with base Base holding private field count
            // yields Base+count, while Derived's own fields and Base's public fields keep their
            // plain names.
            if (!type.isSameType(current) && !field.isPublic())
                prefix = current.getName() + "+";

            members.addItem(new PrefixedMemberInfo((FieldInfo2) field, prefix));
        }
    }

    public static Object getUninitializedObject(SystemType type) {
        if (type == null)
            throw new ArgumentNullException2("type");

        if (type == MathUtil.typeOf(String.class))
            throw new ArgumentException2("Uninitialized Strings cannot be created.");

        return createObject(type);
    }

    private static Object createObject(SystemType type) {
        return ConstructorInvoker.createInstance(type);
    }
}
