/*
 * Holds one enum-coded integer from the val attribute of an XML element and writes it back out.
 * readXml reads the attributes first, then walks any content up to the matching end tag, skipping
 * every child. Values are decoded and encoded through EdgeFactorEnum, and writeXml leaves val out
 * when it equals the default set in initDefaults, so a default value round-trips as an absent
 * attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.internal.parsing.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class Factor extends ElementBase
{
    private int factor;
    /**
     * Default code: the EdgeFactorEnum value for the name "factor", used by initDefaults and
     * compared against by writeXml.
     */
    public static final int factorId = EdgeFactorEnum.fromString("factor");
    private static final NameTable valueKey = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String key;
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content and no end tag, so the content loop must not run.
        if (reader.isEmptyElement())
            return;

        // After reader.skip() the reader already sits on the next node, so readNext makes the loop
        // test that node instead of calling read() and losing it.
        boolean readNext = false;
        // node type 1 is an element start, 15 an element end
        while( (readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)) )
        {
            readNext = false;
            if( reader.getNodeType() == 1 )
            {
                key = reader.getLocalName();
                // valueKey holds only the attribute name, so no case can match and every child
                // element is skipped whole.
                switch(valueKey.indexOf(key)) {
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        String key;
        boolean b;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no value for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            b = true;
            // Index 0 is "val"; b stays true only when the raw name matched.
            k: switch (valueKey.indexOf(reader.getName())) {
                case 0:
                    factor = EdgeFactorEnum.fromString(reader.getValue());
                    break;

                default:
                    b = false;
                    break k;
            }
            if (!b)
            {
                // retry with the namespace-resolved name
                key = resolveQualifiedName(reader);
                switch (valueKey.indexOf(key))
                {
                    case 0:
                        factor = EdgeFactorEnum.fromString(reader.getValue());
                        break;

                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readXml needs
        // before calling isEmptyElement.
        reader.moveToElement();
    }

    public Factor(XmlReader reader)
    {
        readFrom(reader);
    }

    public Factor()
    {
        resetState();
    }


    @Override
    protected void initDefaults() {
        factor = factorId;
    }


    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void afterInit()
    {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Example: after setFactor(factorId) no attribute is written; any other code is written as
        // its EdgeFactorEnum name.
        if(factor != factorId) writer.writeAttributeString("val", EdgeFactorEnum.toName(factor));

        writer.writeEndElement();
    }

    public final int getFactor()
    {
        return factor;
    }

    public final void setFactor(int value)
    {
        factor = value;
    }



    /**
     * Callback delegate type that receives a Factor.
     */
    public static abstract class FactorHandler extends Delegate
    {
        public abstract void apply(Factor param0);
    }

    public static abstract class FactorBase extends Delegate
    {
    }

}
