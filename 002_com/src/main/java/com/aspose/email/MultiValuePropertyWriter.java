/*
 * Writes fixed-size multi-valued properties by calling writeMultiValue directly, which bypasses
 * the base write's null checks.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

class MultiValuePropertyWriter<T> extends PropertyWriter {
    @Override
    public void write(final PropertyStorage propertyStorage, final Stream outputStream, final MessageObjectProperty p,
            final CodepageProperty codepageProperty) {
        writeMultiValue(propertyStorage, outputStream, p, codepageProperty);
    }
}
