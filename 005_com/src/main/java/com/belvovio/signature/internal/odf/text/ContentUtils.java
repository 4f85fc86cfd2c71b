/*
 * Holds an optional name attribute and an ordered, mixed list of child elements, each kept as a
 * NamedChoice that pairs the element name with the parsed object. readXml builds a typed object
 * for each recognised child from the reader, appends it, and skips anything else. writeXml walks
 * the list in the same order and writes each child under the dgm prefix, choosing the cast by the
 * stored name. createChild, reached through the childCreator delegate, appends a fresh empty child
 * of the requested kind, and getChildren returns the list as an array.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.lib.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class ContentUtils extends ShapeElementBase {
    /**
     * An empty string means there is no name attribute, and writeXml omits it in that case.
     */
    private String name;
    /**
     * Children are kept in document order; the same element name may appear any number of times,
     * each as its own entry.
     */
    private GenericList<NamedChoice> children;
    /**
     * Lets code that holds only the delegate add a child by element name through createChild.
     */
    private NamedChoice.CreatorDelegate childCreator;


    @Override
    protected void readXml(XmlReader reader) {
        // This local hides the name field: it is the element's own tag name, kept to stop the loop
        // at its end tag.
        String name = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean success = false;

        // Right after a skip, hasMoreNodes is not called, as the reader already stands on the next node.
        // The loop ends at this element's own end tag.
        while (((success && !reader.isEof()) || reader.hasMoreNodes()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            success = false;

            if (reader.getNodeType() == 1) {

                // Children are matched by local name, so a prefixed tag such as dgm:alg still
                // lands on case 0. Index 9, name, is an attribute and has no case here, so a child
                // element called name is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The child's constructor reads from the same reader. continue leaves
                        // success false, so the next loop check calls hasMoreNodes to advance from
                        // where that read left off.
                        AlgorithmElement algorithm = new AlgorithmElement(reader);
                        // The literal stored here is the key that writeXml later looks up in
                        // ATTRIBUTE_NAMES to pick the cast.
                        children.addItem(new NamedChoice("alg", algorithm));
                        continue;
                    }
                    case 1: {
                        ShapeElementParser shape = new ShapeElementParser(reader);
                        children.addItem(new NamedChoice("shape", shape));
                        continue;
                    }
                    case 2: {
                        PresOf presOf = new PresOf(reader);
                        children.addItem(new NamedChoice("presOf", presOf));
                        continue;
                    }
                    case 3: {
                        ConstraintsElement constraints = new ConstraintsElement(reader);
                        children.addItem(new NamedChoice("constrLst", constraints));
                        continue;
                    }
                    case 4: {
                        RulesPart rules = new RulesPart(reader);
                        children.addItem(new NamedChoice("ruleLst", rules));
                        continue;
                    }
                    case 5: {
                        ForEach forEach = new ForEach(reader);
                        children.addItem(new NamedChoice("forEach", forEach));
                        continue;
                    }
                    case 6: {
                        LayoutNode layoutNode = new LayoutNode(reader);
                        children.addItem(new NamedChoice("layoutNode", layoutNode));
                        continue;
                    }
                    case 7: {
                        ChooseElement choose = new ChooseElement(reader);
                        children.addItem(new NamedChoice("choose", choose));
                        continue;
                    }
                    case 8: {
                        OfficeArtExtensionList extLst = new OfficeArtExtensionList(reader);
                        children.addItem(new NamedChoice("extLst", extLst));
                        continue;
                    }
                }

                // Unrecognised elements are dropped rather than kept, so they are not written
                // back.
                reader.skip();
                success = true;
            }
        }
    }


    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean success = false;

            // Only index 9 is an attribute; the other names in the shared table are child
            // elements, so an attribute spelled like one of them is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 9:
                    name = reader.getAttributeValue();
                    success = true;
                    break;
            }

            if (success) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 9:
                    name = reader.getAttributeValue();
                    break;
            }


        }

        reader.moveToElement();
    }


    public ContentUtils(XmlReader reader) {
        readFrom(reader);
    }

    public ContentUtils() {
        resetState();
    }


    @Override
    protected void initDefaults() {
        name = "";
        // A fresh list is created each time defaults are set, so earlier children are not carried
        // over.
        children = new GenericList<NamedChoice>();
    }


    @Override
    protected void initDelegates() {
        // The delegate forwards to createChild, so a wrong name reaches the exception thrown
        // there.
        childCreator = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OtherwiseElementData.AddChildNodeInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createChild(name);
            }
        };
    }


    @Override
    protected void completeInit() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // With the default empty name, the start tag carries no name attribute.
        if (!"".equals(name)) {
            writer.writeAttributeString("name", name);
        }

        {
            Iterator<NamedChoice> iterator = children.iterator();
            try {
                while (iterator.hasNext()) {
                    NamedChoice child = iterator.next();

                    // Each stored name picks the cast. A name outside cases 0 to 8 writes nothing,
                    // but the names stored by readXml and createChild all fall within those cases.
                    switch (ATTRIBUTE_NAMES.indexOf(child.getName())) {
                        case 0: {
                            ((AlgorithmElement) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                        case 1: {
                            ((ShapeElementParser) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                        case 2: {
                            ((PresOf) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                        case 3: {
                            ((ConstraintsElement) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                        case 4: {
                            ((RulesPart) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                        case 5: {
                            ((ForEach) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                        case 6: {
                            ((LayoutNode) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                        case 7: {
                            ((ChooseElement) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                        case 8: {
                            ((OfficeArtExtensionList) child.getValue()).writeXml("dgm", writer, child.getName());
                            break;
                        }
                    }
                }
            } finally {
                // The iterator is disposed only if it implements Disposable. The finally block
                // disposes it even when a child's writeXml throws.
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        writer.writeEndElement();
    }


    /**
     * Maps a child element name to a new empty child, appends it and returns it. For example,
     * createChild("forEach") gives index 5 and a NamedChoice holding a new ForEach, while
     * createChild("name") gives index 9, falls to default and throws.
     */
    private NamedChoice createChild(String name) {
        NamedChoice child;

        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 0:
                child = new NamedChoice("alg", new AlgorithmElement());
                break;
            case 1:
                child = new NamedChoice("shape", new ShapeElementParser());
                break;
            case 2:
                child = new NamedChoice("presOf", new PresOf());
                break;
            case 3:
                child = new NamedChoice("constrLst", new ConstraintsElement());
                break;
            case 4:
                child = new NamedChoice("ruleLst", new RulesPart());
                break;
            case 5:
                child = new NamedChoice("forEach", new ForEach());
                break;
            case 6:
                child = new NamedChoice("layoutNode", new LayoutNode());
                break;
            case 7:
                child = new NamedChoice("choose", new ChooseElement());
                break;
            case 8:
                child = new NamedChoice("extLst", new OfficeArtExtensionList());
                break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }

        children.addItem(child);

        return child;
    }

    /**
     * Returns the children as an array, in list order.
     */
    public final NamedChoice[] getChildren() {
        return children.toArray(new NamedChoice[0]);
    }


    /**
     * One table serves both the child element names, at indices 0 to 8, and the name attribute, at
     * index 9; the switch case numbers depend on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "alg", "shape", "presOf", "constrLst", "ruleLst", "forEach", "layoutNode", "choose", "extLst", "name"
    );

    public abstract static class SetterDelegate extends Delegate {
    }

    public abstract static class CreatorDelegate extends Delegate {
    }

}
