/*
 * Base for color modifiers that carry one double. A copy is made through the subclass's
 * createInstance, with the value carried over. writeValue serializes such a value as a val
 * attribute.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Base class for all effects based on a single value.
 */
abstract class ValueEffect extends ColorModifierBase {
    private double value;

    @Override
    public final RenderContext createCopy() {
        // createInstance supplies the concrete subclass, and only value is copied onto it here.
        ValueEffect copy = createInstance();
        copy.value = value;
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ValueEffect other = (ValueEffect) obj;
        return MathHelper.equals(other.value, value);
    }

    @Override
    public int hashCode() {
        int hashCode = baseHashCode();
        hashCode ^= HashHelper.hashDouble(value);
        return hashCode;
    }

    protected abstract ValueEffect createInstance();

    final double getValue() {
        return value;
    }

    final void setValue(double value) {
        this.value = value;
    }

    protected static void writeValue(String localName, String prefix, double value, XmlWriter2 writer) {
        // Format type 2 writes the value times 100 with a percent sign. Any other type writes it
        // times 100000 rounded, so 0.4 becomes 40000.
        boolean usePercents = writer.getFormatType() == 2;
        final String name = StringHelper.format("{0}:{1}", prefix, localName);
        writer.startElement(name);
        writer.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "val"), UnitConverter2.formatValue(value, usePercents));
        writer.endElement(name);
    }
}
