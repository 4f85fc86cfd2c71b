/*
 * Reads a form element that carries a name, control implementation, label and text style name,
 * plus an ordered run of child form controls, and writes it back. readContent matches each child's
 * local name against attributeNames and parses the eight recognised kinds with that type's
 * XmlReader constructor. It appends each one to controls, wrapped in a NamedChoice that records
 * the element name. writeXml emits the four attributes when they are non-null, then walks controls
 * in order and writes each child under the form prefix with its recorded name. createControl,
 * reached through createControlDelegate, appends a new empty control of a named kind and returns
 * it; the controls list is shared by all three paths.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.Operators;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class FormControlGroup extends ShapeElementBase
{
    /**
     * These attribute values stay null when absent, and writeXml then leaves them out.
     */
    private String name;
    private String controlImplementation;
    private String label;
    private String textStyleName;
    /**
     * Holds the child controls in the order they were read or created. Each NamedChoice pairs the
     * element's local name with the control object, and that name decides both the cast and the
     * element name on write.
     */
    private GenericList<NamedChoice> controls;
    /**
     * Forwards createPosition calls to createControl.
     */
    private NamedChoice.CreatorDelegate createControlDelegate;
    /**
     * Positions 0 to 7 are child element names and 8 to 11 are attribute names; the case numbers
     * in every switch here are these positions, so entries must not be reordered.
     */
    private static final NameTable attributeNames;
    
    /**
     * Builds the group from the element the reader stands on, through the inherited readFrom.
     */
    public FormControlGroup(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    /**
     * Builds an empty group without XML, through the inherited resetState.
     */
    public FormControlGroup() {
        this.resetState();
    }
    
    /**
     * Expects the reader on the group's start tag; the local name of that tag ends the child loop.
     */
    @Override
    protected void readContent(final XmlReader xmlReader) {
        final String str = xmlReader.getLocalName();
        // Attributes are read before the empty check, because a self-closing group still carries
        // them.
        this.readAttributes(xmlReader);
        // A self-closing group has no end tag, so the loop would otherwise read on into its
        // siblings.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean skipped = false;
        // node type 1 is an element, 15 an end element
        while ((skipped && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), str))) {
            // Cleared on each pass, so after a recognised child the next pass calls read(). The
            // loop ends when read() finds no more nodes, when a skip leaves the reader at end of
            // file, or at the end tag named like the opening element.
            skipped = false;
            // Text, whitespace and other non-element nodes are passed over.
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Matching by local name accepts any prefix on a child; entries 8 to 11 contain a
            // colon and so never match a local name.
            final int elementIndex = FormControlGroup.attributeNames.indexOf(xmlReader.getLocalName());
            switch (elementIndex) {
                default: {
                    // An unrecognised child is skipped with its whole subtree and leaves no entry
                    // in controls.
                    xmlReader.skip();
                    skipped = true;
                    break;
                }
                case 6: {
                    // Each recognised child is parsed by its own type and appended, so sibling
                    // form:text and form:checkbox elements give entries named text and checkbox,
                    // in that order. The stored name equals the table entry for its case, which
                    // writeXml relies on to find it again.
                    final ListboxElement listboxElement = new ListboxElement(xmlReader);
                    this.controls.addItem(new NamedChoice("listbox", listboxElement));
                    break;
                }
                case 7: {
                    final CheckboxControl checkboxControl = new CheckboxControl(xmlReader);
                    this.controls.addItem(new NamedChoice("checkbox", checkboxControl));
                    break;
                }
                case 3: {
                    final NumberField numberField = new NumberField(xmlReader);
                    this.controls.addItem(new NamedChoice("number", numberField));
                    break;
                }
                case 1: {
                    final FormTextareaElement formTextareaElement = new FormTextareaElement(xmlReader);
                    this.controls.addItem(new NamedChoice("textarea", formTextareaElement));
                    break;
                }
                case 4: {
                    final DateControl dateControl = new DateControl(xmlReader);
                    this.controls.addItem(new NamedChoice("date", dateControl));
                    break;
                }
                case 0: {
                    final TextElementData textElementData = new TextElementData(xmlReader);
                    this.controls.addItem(new NamedChoice("text", textElementData));
                    break;
                }
                case 2: {
                    final FormattedTextControl formattedTextControl = new FormattedTextControl(xmlReader);
                    this.controls.addItem(new NamedChoice("formatted-text", formattedTextControl));
                    break;
                }
                case 5: {
                    final FormComboBoxElement formComboBoxElement = new FormComboBoxElement(xmlReader);
                    this.controls.addItem(new NamedChoice("combobox", formComboBoxElement));
                    break;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // b records whether the qualified name as written matched; only the default branch
            // clears it.
            boolean b = true;
            // The qualified name as written is tried first: form:label gives 10 and sets label.
            switch (FormControlGroup.attributeNames.indexOf(xmlReader.getName())) {
                default: {
                    b = false;
                    break;
                }
                case 8: {
                    this.name = xmlReader.getValue();
                    break;
                }
                case 9: {
                    this.controlImplementation = xmlReader.getValue();
                    break;
                }
                case 10: {
                    this.label = xmlReader.getValue();
                    break;
                }
                case 11: {
                    this.textStyleName = xmlReader.getValue();
                    break;
                }
            }
            if (!b) {
                // not matched by its raw name: retry with the name resolved by the base class
                switch (FormControlGroup.attributeNames.indexOf(this.getPrefixedName(xmlReader))) {
                    // These cases mirror the first switch; an attribute that matches neither is
                    // ignored.
                    case 8: {
                        this.name = xmlReader.getValue();
                        break;
                    }
                    case 9: {
                        this.controlImplementation = xmlReader.getValue();
                        break;
                    }
                    case 10: {
                        this.label = xmlReader.getValue();
                        break;
                    }
                    case 11: {
                        this.textStyleName = xmlReader.getValue();
                        break;
                    }
                }
            }
        }
        // Moves the reader back from its last attribute to the element, so readContent's
        // isEmptyElement check sees the element itself.
        xmlReader.moveToElement();
    }
    
    /**
     * The list is created here because readContent and createControl both append to it without a
     * null check; an empty list means writeXml writes no children.
     */
    @Override
    protected void initFields() {
        this.controls = new GenericList<NamedChoice>();
    }
    
    @Override
    protected void completeInit() {
    }
    
    @Override
    protected void initDelegates() {
        // createPosition forwards to createControl, so a control made through the delegate is
        // appended to this group's list; getDelegateId returns a fixed identifier string.
        this.createControlDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ColumnElementData.AddColumnControlInternal(System.String)";
            }
            
            @Override
            public NamedChoice createPosition(final String s) {
                return FormControlGroup.this.createControl(s);
            }
        };
    }
    
    /**
     * s is the prefix and s2 the local name of the group's own element; its namespace URI is null.
     */
    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        if (this.name != null) {
            xmlWriter.writeAttributeString("form:name", this.name);
        }
        if (this.controlImplementation != null) {
            xmlWriter.writeAttributeString("form:control-implementation", this.controlImplementation);
        }
        if (this.label != null) {
            xmlWriter.writeAttributeString("form:label", this.label);
        }
        if (this.textStyleName != null) {
            xmlWriter.writeAttributeString("form:text-style-name", this.textStyleName);
        }
        // Children follow the attributes in list order; the loop and the finally block share this
        // iterator.
        final Iterator iterator = this.controls.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final NamedChoice namedChoice = (NamedChoice)iterator.next();
                // The stored name picks the cast. A name outside positions 0 to 7 is passed over,
                // and each child is written as form plus its name, so a checkbox entry becomes
                // form:checkbox.
                switch (FormControlGroup.attributeNames.indexOf(namedChoice.getName())) {
                    default: {
                        continue;
                    }
                    case 7: {
                        final CheckboxControl checkboxControl = (CheckboxControl)namedChoice.getValue();
                        checkboxControl.writeXml("form", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 6: {
                        final ListboxElement listboxElement = (ListboxElement)namedChoice.getValue();
                        listboxElement.writeXml("form", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 5: {
                        final FormComboBoxElement formComboBoxElement = (FormComboBoxElement)namedChoice.getValue();
                        formComboBoxElement.writeXml("form", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 4: {
                        final DateControl dateControl = (DateControl)namedChoice.getValue();
                        dateControl.writeXml("form", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 3: {
                        final NumberField numberField = (NumberField)namedChoice.getValue();
                        numberField.writeXml("form", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 2: {
                        final FormattedTextControl formattedTextControl = (FormattedTextControl)namedChoice.getValue();
                        formattedTextControl.writeXml("form", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 1: {
                        final FormTextareaElement formTextareaElement = (FormTextareaElement)namedChoice.getValue();
                        formTextareaElement.writeXml("form", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 0: {
                        final TextElementData textElementData = (TextElementData)namedChoice.getValue();
                        textElementData.writeXml("form", xmlWriter, namedChoice.getName());
                        continue;
                    }
                }
            }
        } finally {
            // Disposes the iterator when it is Disposable, and does so even when a child's
            // writeXml throws.
            if (Operators.is(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // Closes the group after all of its children.
        xmlWriter.writeEndElement();
    }
    
    /**
     * Looks up the kind by element name, builds the control with its no-argument constructor,
     * appends it and returns it so the caller can fill it in; createControl("date") adds a
     * NamedChoice named date holding a new DateControl at the end of controls.
     */
    private NamedChoice createControl(final String s) {
        NamedChoice namedChoice;
        switch (FormControlGroup.attributeNames.indexOf(s)) {
            case 0: {
                namedChoice = new NamedChoice("text", new TextElementData());
                break;
            }
            case 2: {
                namedChoice = new NamedChoice("formatted-text", new FormattedTextControl());
                break;
            }
            case 4: {
                namedChoice = new NamedChoice("date", new DateControl());
                break;
            }
            case 3: {
                namedChoice = new NamedChoice("number", new NumberField());
                break;
            }
            case 1: {
                namedChoice = new NamedChoice("textarea", new FormTextareaElement());
                break;
            }
            case 5: {
                namedChoice = new NamedChoice("combobox", new FormComboBoxElement());
                break;
            }
            case 6: {
                namedChoice = new NamedChoice("listbox", new ListboxElement());
                break;
            }
            case 7: {
                namedChoice = new NamedChoice("checkbox", new CheckboxControl());
                break;
            }
            default: {
                // Any name outside positions 0 to 7 throws, including attribute entries:
                // createControl("form:name") finds 8, lands here and appends nothing.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", s));
            }
        }
        // Reached only after a kind was matched, so a failed call leaves controls unchanged.
        this.controls.addItem(namedChoice);
        return namedChoice;
    }
    
    static {
        attributeNames = new NameTable("text", "textarea", "formatted-text", "number", "date", "combobox", "listbox", "checkbox", "form:name", "form:control-implementation", "form:label", "form:text-style-name");
    }
    
    public abstract static class ControlHandler extends Delegate
    {
    }
    
    public abstract static class ControlDelegate extends Delegate
    {
    }
}
