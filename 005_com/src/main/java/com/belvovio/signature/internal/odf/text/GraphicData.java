package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.util.NameTable;

/**
 * Wrapper whose only child is a single graphicData element. It has no attributes of its own.
 */
public class GraphicData extends ElementBase
{
    private GraphicalObjectData graphicData;

    private static final NameTable nameTable = new NameTable(
        "graphicData" // [INDEX][0]
        );

	@Override
	protected void readXml(XmlReader reader)
	{
        String name = reader.getLocalName();
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean succeededOnce = false;
        // Reads child nodes up to the end tag of this element (node type 15).
        while (((succeededOnce && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)))
        {
            succeededOnce = false;
            if (reader.getNodeType() == 1)
            {
                // Any element other than graphicData throws. A repeated graphicData replaces the
                // earlier one.
                switch (nameTable.indexOf(reader.getLocalName()))
                {
                case 0: // "graphicData"
                    this.graphicData = new GraphicalObjectData(reader);
                    // When the child parser leaves the reader on a node with this element's name,
                    // the next pass skips the read. The loop condition then stops on this
                    // element's end tag instead of reading past it.
                    succeededOnce = StringUtils.equalsNullSafe(reader.getLocalName() , name );
                    break;
                default:
                    throw new BaseException(StringUtils.concat("Unknown element \"", reader.getLocalName(), "\""));
                }
            }
        }
	}

    GraphicData(XmlReader reader) {
        load(reader);
    }
    
    GraphicData() {
        init();
    }
        
        @Override
        protected void initAttributes()
        {
        }

        @Override
        protected void initDelegates()
        {
        }

        @Override
        protected void initChildren()
        {
            // writeXml uses graphicData without a null check, so it must be set before writing. A
            // default instance gets an empty one here.
            this.graphicData = new GraphicalObjectData();
        }

        @Override
        public void writeXml(String prefix, XmlWriter writer, String name)
        {
            writer.writeStartElement(prefix, name, null);
            graphicData.writeXml("a", writer, "graphicData");
            writer.writeEndElement();
        }

	public final GraphicalObjectData getGraphicalObjectData() 
    { 
        return graphicData; 
    }
}
