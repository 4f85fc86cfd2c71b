/*
 * Holds an ordered collection of custom shows and moves it to and from XML. readXml turns each
 * custShow child into a CustomShow read straight from the reader, appends it, and skips other
 * children. writeXml writes the shows back in list order under the "p" prefix, inside one wrapping
 * element. The delegate returned by getCustShowAdder appends a new empty CustomShow and returns it
 * so the caller can fill it in.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import java.util.Iterator;

public class CustomShowList extends ElementBase {
    private GenericList<CustomShow> customShows;
    private CustomShow.CustomShowAdder custShowAdder;
    private CustomShow.CustomShowAppender custShowAppender;
    /**
     * Its single entry sits at index 0, the only case readXml's switch handles.
     */
    private static final NameTable CUST_SHOW_NAMES = new NameTable("custShow");

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean localName2 = false;
        // After skip() the reader is already on the next node, so the flag stops read() from
        // stepping over it.
        while ((localName2 && !reader.isEOF()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName)) {
                return;
            }
            localName2 = false;
            if (reader.getNodeType() == 1) {
                switch (CUST_SHOW_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Shows are appended in document order and duplicates are kept.
                        CustomShow item = new CustomShow(reader);
                        this.customShows.addItem(item);
                        break;
                    default:
                        // Any child other than custShow is dropped with its subtree.
                        reader.skip();
                        localName2 = true;
                        break;
                }
            }
        }
    }

    /**
     * The list element carries no attributes of its own, so this has nothing to read.
     */
    private void readAttributes(XmlReader reader) {
    }

    public CustomShowList(XmlReader reader) {
        readFrom(reader);
    }

    public CustomShowList() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // The collection starts empty; readXml and addCustShow both append to it.
        this.customShows = new GenericList<CustomShow>();
    }

    @Override
    protected void initDelegates() {
        this.custShowAdder = new CustomShow.CustomShowAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData.AddCustShowInternal()";
            }

            @Override
            public CustomShow createCustomShow() {
                return CustomShowList.this.addCustShow();
            }
        };
        // This delegate carries only an identifier and no operation.
        this.custShowAppender = new CustomShow.CustomShowAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData.AppendCustShowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // An explicit iterator lets the finally block dispose of it if it implements Disposable.
        Iterator<CustomShow> iterator = this.customShows.iterator();
        try {
            while (iterator.hasNext()) {
                CustomShow item = iterator.next();
                item.writeXml("p", writer, "custShow");
            }
        }
        finally {
            // Runs even when an item's writeXml throws, so the iterator is always released.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // With no shows, the output is just a start and end tag pair.
        writer.writeEndElement();
    }

    public final CustomShow.CustomShowAdder getCustShowAdder() {
        return this.custShowAdder;
    }

    private CustomShow addCustShow() {
        // The item is added before it is returned, so the caller's later edits appear in the next
        // writeXml.
        CustomShow newItem = new CustomShow();
        this.customShows.addItem(newItem);
        return newItem;
    }

    public final CustomShow[] getCustShows() {
        return this.customShows.toArray(new CustomShow[0]);
    }

    public abstract static class CustomShowListAppender extends Delegate {
    }

    public abstract static class CustomShowListAdder extends Delegate {
        
        public abstract CustomShowList createCustomShowList();
    }
}
