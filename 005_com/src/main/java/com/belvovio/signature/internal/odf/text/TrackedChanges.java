/*
 * Holds one XML element with an optional boolean "table:track-changes" attribute and an ordered
 * list of change records of four kinds. readXml parses child elements by local name into
 * CellContentChange, ChangeInfo, DeletionElement or ChangedRegion objects, wraps each in a
 * NamedChoice tagged with that name and appends it to changes. writeXml walks changes in order and
 * has each record write itself under the "table" prefix. elementNames holds the four child tags at
 * indexes 0 to 3 and the attribute name at index 4, and every switch here depends on those
 * indexes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class TrackedChanges extends ElementBase {
    /**
     * Defaults to false; writeXml writes the attribute only when it is true.
     */
    private boolean trackChanges;
    /**
     * Change records in document order; each entry's tag picks the cast writeXml uses for its
     * value.
     */
    private GenericList<NamedChoice> changes;
    private NamedChoice.CreatorDelegate factory;
    /**
     * The four child tags come first and the attribute name last; createChange and both readers
     * key their cases to these positions.
     */
    private static final NameTable elementNames = new NameTable("cell-content-change", "insertion", "deletion", "movement", "table:track-changes");

    @Override
    protected void readXml(XmlReader reader) {
        String rootElement = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean end = false;
        // after a skip the reader already stands on the next node
        while (end && !reader.isEof() || reader.read()) {
            end = false;

            // Only an end node with the root's local name ends this element.
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(), rootElement)) {
                    break;
                }
            }
            if (reader.getNodeType() == 1) {
                // "insertion" becomes a ChangeInfo and "movement" a ChangedRegion; any other child
                // is skipped with its subtree, and text nodes are ignored, so neither reaches
                // writeXml.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        CellContentChange elementData = new CellContentChange(reader);
                        changes.addItem(new NamedChoice("cell-content-change", elementData));
                        break;
                    }
                    case 1: {
                        ChangeInfo elementData = new ChangeInfo(reader);
                        changes.addItem(new NamedChoice("insertion", elementData));
                        break;
                    }
                    case 2: {
                        DeletionElement elementData = new DeletionElement(reader);
                        changes.addItem(new NamedChoice("deletion", elementData));
                        break;
                    }
                    case 3: {
                        ChangedRegion elementData = new ChangedRegion(reader);
                        changes.addItem(new NamedChoice("movement", elementData));
                        break;
                    }
                    default:
                        reader.skip();
                        end = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean knownAttribute = true;
            // A verbatim "table:track-changes" is parsed with XmlConvert.toBoolean; every other
            // name goes to the resolveQualifiedName lookup below.
            switch (elementNames.indexOf(reader.getName())) {
                case 4:
                    trackChanges = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    knownAttribute = false;
                    break;
            }
            if (!knownAttribute) {
                // Names matching neither lookup are ignored without error.
                switch (elementNames.indexOf(resolveQualifiedName(reader))) {
                    case 4:
                        trackChanges = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element so readXml's isEmptyElement check and read loop
        // start from it.
        reader.moveToElement();
    }

    public TrackedChanges(XmlReader reader) {
        readFrom(reader);
    }


    public TrackedChanges() {
        resetState();
    }


    @Override
    protected void initialize() {
        // Resets to no tracking and an empty list; readXml and createChange append to changes, so
        // this must run before them.
        trackChanges = false;
        changes = new GenericList<NamedChoice>();
    }

    @Override
    protected void onInitialize() {
        // factory forwards each createPosition call to createChange, so every call adds a record
        // to changes.
        factory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TrackedChangesElementData.AddItemsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createChange(name);
            }
        };
    }


    @Override
    protected void beforeWrite() {
    }


    @Override
    public void writeXml(String metaNodeName, XmlWriter writer, String metaNodeLocalName) {
        writer.writeStartElement(metaNodeName, metaNodeLocalName, null);

        if (trackChanges) {
            // Inside this branch trackChanges is true, so the value is always "true";
            // table:track-changes="false" is read as false and then not written at all.
            writer.writeAttributeString("table:track-changes", trackChanges ? "true" : "false");
        }
        {
            Iterator enumerator = changes.getEnumerator();
            try {
                while (enumerator.hasNext()) {
                    NamedChoice element = (NamedChoice) enumerator.next();

                    // Each record is cast by its tag and written with prefix "table" and the tag
                    // as local name; index 4 and unknown tags are passed over.
                    switch (elementNames.indexOf(element.getName())) {
                        case 0:
                            ((CellContentChange) element.getValue()).writeXml("table", writer, element.getName());
                            break;
                        case 1:
                            ((ChangeInfo) element.getValue()).writeXml("table", writer, element.getName());
                            break;
                        case 2:
                            ((DeletionElement) element.getValue()).writeXml("table", writer, element.getName());
                            break;
                        case 3:
                            ((ChangedRegion) element.getValue()).writeXml("table", writer, element.getName());
                            break;
                    }
                }
            } finally {
                // Disposal in finally happens only when the enumerator implements Disposable, and
                // it runs even if a record's writeXml throws.
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
        }

        writer.writeEndElement();
    }

    /**
     * Appends a new empty record of the named kind and returns it; index 4, for example
     * createChange("table:track-changes"), throws BaseException like any unknown name and adds
     * nothing.
     */
    private NamedChoice createChange(String name) {
        NamedChoice change = null;
        switch (elementNames.indexOf(name)) {
            case 0:
                change = new NamedChoice("cell-content-change", new CellContentChange());
                break;
            case 1:
                change = new NamedChoice("insertion", new ChangeInfo());
                break;
            case 2:
                change = new NamedChoice("deletion", new DeletionElement());
                break;
            case 3:
                change = new NamedChoice("movement", new ChangedRegion());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        changes.addItem(change);
        return change;
    }

    /**
     * Both nested classes are empty abstract Delegate subclasses and declare no members of their
     * own.
     */
    public static abstract class TrackedChangeHandler extends Delegate {
    }

    public static abstract class TrackedChangeListener extends Delegate {
    }
}
