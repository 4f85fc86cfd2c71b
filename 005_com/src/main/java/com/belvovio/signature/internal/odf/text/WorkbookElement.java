/*
 * Reads and writes a workbook XML element that can hold nineteen kinds of child element, keeping
 * each parsed child in its own field. readXml walks the children of the element the reader stands
 * on. It uses the ELEMENT_NAMES table to turn each child's local name into a case index, lets the
 * matching child type build itself from the reader, and skips any name the table does not map.
 * writeXml emits the element under the ssml prefix with its children in the table's order, writing
 * sheets unconditionally and every other single child only when its field is non-null.
 * initDelegates builds a pair of callback objects for each child kind except sheets; the setter
 * half, exposed through the get...Setter methods, stores an item into this element, which lets
 * other code fill it without parsing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Overrides the reading, writing and setup hooks of ShapeElementBase: collections in
 * initCollections, callbacks in initDelegates and the required sheets child in
 * initRequiredElements.
 */
public class WorkbookElement extends ShapeElementBase
{
    /**
     * Parses the element's children until it reaches the end tag whose local name equals the start
     * name. Each recognized child gets the reader to build itself, and the loop then reads on from
     * wherever that leaves the reader. A single-valued child that appears twice keeps only the
     * last one: two fileVersion elements leave the second in fileVersion. By contrast, every
     * fileRecoveryPr is appended to fileRecoveryPrs.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        // The start name is captured before any read so the loop can tell this element's own end
        // tag from the end tags of other nodes it passes.
        String startName = reader.getLocalName();
        // Runs before the empty-element check, so it sees the reader on the start tag even when
        // the element is self-closing.
        beforeParse(reader);
        // A self-closing element has no children and yields no separate end node, so entering the
        // loop would read on into sibling content. Returning here leaves every child field with
        // whatever value it held before the call.
        if (reader.isEmptyElement())
            return;
        // After a skipped child the reader already stands on the next node, so no read is needed.
        boolean skipped = false;
        // Node type 1 is an element start, 15 an element end.
        while (((skipped && !reader.isEOF()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
        {
            // Cleared on each pass so that only a default-branch skip lets the next loop test
            // bypass reader.read(). After any recognized case the next test always performs a
            // fresh read.
            skipped = false;
            // Only element starts are dispatched; text, whitespace and end nodes with other names
            // are passed over by the next read.
            if (reader.getNodeType() == 1)
            {
                // Dispatch compares local names only, so the namespace of a child plays no part.
                // The index is the name's position in ELEMENT_NAMES; for example, calcPr is the
                // tenth name and selects case 9. Any name the table does not map to 0 through 18
                // reaches default.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // Assigning rather than merging means a later fileVersion in the same
                        // element overwrites this one.
                        this.fileVersion = new FileVersion(reader);
                        break;
                    }
                    case 1:
                    {
                        this.fileSharing = new FileSharing(reader);
                        break;
                    }
                    case 2:
                    {
                        this.workbookPr = new WorkbookPr(reader);
                        break;
                    }
                    case 3:
                    {
                        this.workbookProtection = new WorkbookProtection(reader);
                        break;
                    }
                    case 4:
                    {
                        this.bookViews = new BookViews(reader);
                        break;
                    }
                    case 5:
                    {
                        // Overwrites the sheets field, including a Sheets that
                        // initRequiredElements may have placed there.
                        this.sheets = new Sheets(reader);
                        break;
                    }
                    case 6:
                    {
                        this.functionGroups = new FunctionGroups(reader);
                        break;
                    }
                    case 7:
                    {
                        this.externalReferences = new ExternalReferences(reader);
                        break;
                    }
                    case 8:
                    {
                        this.definedNames = new DefinedNames(reader);
                        break;
                    }
                    case 9:
                    {
                        this.calcPr = new CalcPr(reader);
                        break;
                    }
                    case 10:
                    {
                        // The oleSize child is held as a SheetRef, the same type that getOleSize
                        // returns and that writeXml writes back under the oleSize name.
                        this.oleSize = new SheetRef(reader);
                        break;
                    }
                    case 11:
                    {
                        this.customWorkbookViews = new CustomWorkbookViews(reader);
                        break;
                    }
                    case 12:
                    {
                        this.pivotCaches = new PivotCaches(reader);
                        break;
                    }
                    case 13:
                    {
                        // The smartTagPr child is held as ObjectDisplaySettings and is written
                        // back by writeXml under the smartTagPr name.
                        this.smartTagPr = new ObjectDisplaySettings(reader);
                        break;
                    }
                    case 14:
                    {
                        this.smartTagTypes = new SmartTagTypeCollection(reader);
                        break;
                    }
                    case 15:
                    {
                        this.webPublishing = new WebPublishing(reader);
                        break;
                    }
                    case 16:
                    {
                        // fileRecoveryPr is the only child that may repeat, so each occurrence is
                        // appended instead of assigned. This needs fileRecoveryPrs to exist
                        // already, which initCollections provides.
                        FileRecoveryPr item = new FileRecoveryPr(reader);
                        this.fileRecoveryPrs.addItem(item);
                        break;
                    }
                    case 17:
                    {
                        this.webPublishObjects = new WebPublishObjects(reader);
                        break;
                    }
                    case 18:
                    {
                        // Index 18 is the table's last entry, so extLst is the highest case. A
                        // name added to the end of the table would need a case 19 to be parsed
                        // instead of skipped.
                        this.extLst = new ExtensionList3(reader);
                        break;
                    }
                    default:
                    {
                        // An unrecognized child is skipped whole, so none of its descendants are
                        // matched against the table. Skipping leaves the reader on the following
                        // node, and the flag tells the loop test to examine that node without
                        // another read. If the skip ends at end of input, the test falls back to
                        // reader.read() and the loop stops when it returns false.
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Empty hook, called once per readXml after the start name is captured and before the
     * empty-element check.
     */
    private void beforeParse(XmlReader reader)
    {
    }
    
    /**
     * Builds the element by passing the reader to the base class's readFrom.
     */
    public WorkbookElement(XmlReader reader)
    {
            readFrom(reader);
    }

    /**
     * Creates an element without reading anything, through the base class's resetState.
     */
    public WorkbookElement()
    {
        resetState();
    }

    /**
     * Creates the list that holds repeated fileRecoveryPr children. Case 16 of readXml and
     * addFileRecoveryPr add to it, and writeXml and getFileRecoveryPrs iterate it, so each of them
     * needs this to have run first.
     */
    @Override
    protected void initCollections()
    {
        fileRecoveryPrs = new GenericList<FileRecoveryPr>();
    };

    /**
     * Builds an adder and a setter for each of eighteen child kinds; sheets has no pair, so only
     * readXml and initRequiredElements assign it. Every object reports a fixed identifier string
     * through getDelegateId. The adders override nothing else. Each setter also overrides one
     * method that forwards its item to this element's private setter.
     */
    @Override
    protected void initDelegates()
    {
        // This adder overrides only getDelegateId and keeps no reference to any item, as is true
        // of every adder built below.
        this.fileVersionAdder = new FileVersion.FileVersionHandler() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddFileVersionInternal()";
                    }

                };
        // The anonymous class captures this element, so writeTo assigns the fileVersion field of
        // the instance that ran initDelegates. A setter obtained from one element and invoked
        // later still changes that element.
        this.fileVersionSetter = new FileVersion.FileVersionVisitor() {

                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetFileVersionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FileVersionElementData)";
                    }
                    @Override
                    public void writeTo(FileVersion item)
                    {
                        setFileVersion(item);
                    }

                };
        this.fileSharingAdder = new FileSharing.FileSharingBase() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddFileSharingInternal()";
                    }

                };
        // The interface method names differ from one child type to the next (apply, visit, invoke,
        // accept, append, applyTo, writeTo), but each setter body makes a single call to the
        // matching private setter.
        this.fileSharingSetter = new FileSharing.FileSharingApplier() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetFileSharingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FileSharingElementData)";
                    }
                    @Override
                    public void apply(FileSharing item)
                    {
                        setFileSharing(item);
                    }

                };
        this.workbookPrAdder = new WorkbookPr.WorkbookPrBase() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddWorkbookPrInternal()";
                    }

                };
        this.workbookPrSetter = new WorkbookPr.WorkbookPrVisitor() {

                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetWorkbookPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookPrElementData)";
                    }
                    @Override
                    public void visit(WorkbookPr item)
                    {
                        setWorkbookPr(item);
                    }

                };
        this.workbookProtectionAdder = new WorkbookProtection.WorkbookProtectionBase() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddWorkbookProtectionInternal()";
                    }

                };
        this.workbookProtectionSetter = new WorkbookProtection.WorkbookProtectionVisitor() {

                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetWorkbookProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookProtectionElementData)";
                    }
                    @Override
                    public void visit(WorkbookProtection item)
                    {
                        setWorkbookProtection(item);
                    }

                };
        this.bookViewsAdder = new BookViews.AddWorkbookViewCallback() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddBookViewsInternal()";
                    }

                };
        // Passing null to apply clears bookViews, and writeXml then omits the bookViews child.
        this.bookViewsSetter = new BookViews.AppendWorkbookViewCallback() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetBookViewsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewsElementData)";
                    }
                    @Override
                    public void apply(BookViews item)
                    {
                        setBookViews(item);
                    }

                };
        this.functionGroupsAdder = new FunctionGroups.FunctionGroupsDelegate() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddFunctionGroupsInternal()";
                    }

                };
        this.functionGroupsSetter = new FunctionGroups.FunctionGroupsCallback() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetFunctionGroupsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupsElementData)";
                    }
                    @Override
                    public void apply(FunctionGroups item)
                    {
                        setFunctionGroups(item);
                    }

                };
        this.externalReferencesAdder = new ExternalReferences.ExternalReferencesAdder() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddExternalReferencesInternal()";
                    }

                };
        this.externalReferencesSetter = new ExternalReferences.ExternalReferencesHandler() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetExternalReferencesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExternalReferencesElementData)";
                    }
                    @Override
                    public void accept(ExternalReferences item)
                    {
                        setExternalReferences(item);
                    }

                };
        this.definedNamesAdder = new DefinedNames.AddDelegate() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddDefinedNamesInternal()";
                    }

                };
        this.definedNamesSetter = new DefinedNames.ApplyDelegate() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetDefinedNamesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DefinedNamesElementData)";
                    }
                    @Override
                    public void invoke(DefinedNames item)
                    {
                        setDefinedNames(item);
                    }

                };
        this.calcPrAdder = new CalcPr.CalcPrTemplate() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddCalcPrInternal()";
                    }

                };
        this.calcPrSetter = new CalcPr.CalcPrVisitor() {

                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetCalcPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcPrElementData)";
                    }
                    @Override
                    public void apply(CalcPr item)
                    {
                        setCalcPr(item);
                    }

                };
        this.oleSizeAdder = new SheetRef.SheetRefFactory() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddOleSizeInternal()";
                    }

                };
        // This setter assigns oleSize, so after invoke the SheetRef given is the one writeXml
        // writes under the oleSize name.
        this.oleSizeSetter = new SheetRef.SheetRefHandler() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetOleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleSizeElementData)";
                    }
                    @Override
                    public void invoke(SheetRef item)
                    {
                        setOleSize(item);
                    }

                };
        this.customWorkbookViewsAdder = new CustomWorkbookViews.AddCustomWorkbookViewDelegate() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddCustomWorkbookViewsInternal()";
                    }

                };
        this.customWorkbookViewsSetter = new CustomWorkbookViews.AppendCustomWorkbookViewDelegate() {

                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetCustomWorkbookViewsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewsElementData)";
                    }

                    @Override
                    public void append(CustomWorkbookViews item)
                    {
                        setCustomWorkbookViews(item);
                    }

                };
        this.pivotCachesAdder = new PivotCaches.PivotCachesAdder() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddPivotCachesInternal()";
                    }

                };
        this.pivotCachesSetter = new PivotCaches.PivotCachesAppender() {

                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetPivotCachesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCachesElementData)";
                    }

                    @Override
                    public void applyTo(PivotCaches item)
                    {
                        setPivotCaches(item);
                    }

                };
        this.smartTagPrAdder = new ObjectDisplaySettings.ObjectDisplaySettingsFactory() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddSmartTagPrInternal()";
                    }

                };
        this.smartTagPrSetter = new ObjectDisplaySettings.ObjectDisplaySettingsVisitor() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetSmartTagPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagPrElementData)";
                    }
                    @Override
                    public void apply(ObjectDisplaySettings item)
                    {
                        setSmartTagPr(item);
                    }

                };
        this.smartTagTypesAdder = new SmartTagTypeCollection.SmartTagTypeCollectionFactory() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddSmartTagTypesInternal()";
                    }

                };
        this.smartTagTypesSetter = new SmartTagTypeCollection.SmartTagTypeCollectionVisitor() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetSmartTagTypesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypesElementData)";
                    }
                    @Override
                    public void invoke(SmartTagTypeCollection item)
                    {
                        setSmartTagTypes(item);
                    }

                };
        this.webPublishingAdder = new WebPublishing.Adder() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddWebPublishingInternal()";
                    }

                };
        this.webPublishingSetter = new WebPublishing.Setter() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetWebPublishingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishingElementData)";
                    }
                    @Override
                    public void invoke(WebPublishing item)
                    {
                        setWebPublishing(item);
                    }

                };
        this.fileRecoveryPrAdder = new FileRecoveryPr.FileRecoveryPrBase() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddFileRecoveryPrInternal()";
                    }

                };
        // Unlike every other setter, this one appends through addFileRecoveryPr, so each call adds
        // to fileRecoveryPrs instead of replacing a value.
        this.fileRecoveryPrSetter = new FileRecoveryPr.FileRecoveryPrApplier() {

                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AppendFileRecoveryPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FileRecoveryPrElementData)";
                    }

                    @Override
                    public void apply(FileRecoveryPr item)
                    {
                        addFileRecoveryPr(item);
                    }

                };
        this.webPublishObjectsAdder = new WebPublishObjects.Adder() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddWebPublishObjectsInternal()";
                    }

                };
        this.webPublishObjectsSetter = new WebPublishObjects.Setter() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetWebPublishObjectsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectsElementData)";
                    }
                    @Override
                    public void invoke(WebPublishObjects item)
                    {
                        setWebPublishObjects(item);
                    }

                };
        this.extLstAdder = new ExtensionList3.ExtensionListAddHandler() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.AddExtLstInternal()";
                    }

                };
        // Last pair built; extLst is also the last child that writeXml writes before closing the
        // element.
        this.extLstSetter = new ExtensionList3.ExtensionListAppendHandler() {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WorkbookElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
                    }
                    @Override
                    public void invoke(ExtensionList3 item)
                    {
                        setExtLst(item);
                    }

                };
    };

    /**
     * Supplies the one child that writeXml writes without a null check: a Sheets built with its
     * no-argument constructor, so a freshly created element can still write a sheets child.
     */
    @Override
    protected void initRequiredElements()
    {
        sheets = new Sheets();
    };

    /**
     * Writes the element with the fixed prefix ssml in the SpreadsheetML main namespace and gives
     * every child that same prefix. The local name comes from the caller, so the same object is
     * written under whichever name its parent passes.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementLocalName)
    {
        writer.writeStartElement("ssml", elementLocalName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Declares the r prefix for the relationships namespace only when the writer has no prefix
        // bound to that namespace in scope. A document that declared it on an ancestor therefore
        // gets no second declaration here.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        // Children are written in the same order as the ELEMENT_NAMES table, so moving a block
        // changes the order of the output elements. Each single child appears only when its field
        // is non-null, so a child absent when read stays absent when written.
        if (this.fileVersion != null)
            this.fileVersion.writeXml("ssml", writer, "fileVersion");
        if (this.fileSharing != null)
            this.fileSharing.writeXml("ssml", writer, "fileSharing");
        if (this.workbookPr != null)
            this.workbookPr.writeXml("ssml", writer, "workbookPr");
        if (this.workbookProtection != null)
            this.workbookProtection.writeXml("ssml", writer, "workbookProtection");
        if (this.bookViews != null)
            this.bookViews.writeXml("ssml", writer, "bookViews");
        // sheets is written without a null check, so the field must be non-null at this point;
        // readXml case 5 and initRequiredElements are the only places in this class that assign
        // it.
        this.sheets.writeXml("ssml", writer, "sheets");
        if (this.functionGroups != null)
            this.functionGroups.writeXml("ssml", writer, "functionGroups");
        if (this.externalReferences != null)
            this.externalReferences.writeXml("ssml", writer, "externalReferences");
        if (this.definedNames != null)
            this.definedNames.writeXml("ssml", writer, "definedNames");
        if (this.calcPr != null)
            this.calcPr.writeXml("ssml", writer, "calcPr");
        if (this.oleSize != null)
            this.oleSize.writeXml("ssml", writer, "oleSize");
        if (this.customWorkbookViews != null)
            this.customWorkbookViews.writeXml("ssml", writer, "customWorkbookViews");
        if (this.pivotCaches != null)
            this.pivotCaches.writeXml("ssml", writer, "pivotCaches");
        if (this.smartTagPr != null)
            this.smartTagPr.writeXml("ssml", writer, "smartTagPr");
        if (this.smartTagTypes != null)
            this.smartTagTypes.writeXml("ssml", writer, "smartTagTypes");
        if (this.webPublishing != null)
            this.webPublishing.writeXml("ssml", writer, "webPublishing");
        // Every fileRecoveryPr in the list is written as its own element, between webPublishing
        // and webPublishObjects; an empty list writes none.
        Iterator<FileRecoveryPr> iterator = this.fileRecoveryPrs.getIterator();
        try
        {
            while (iterator.hasNext())
                (iterator.next()).writeXml("ssml", writer, "fileRecoveryPr");
        }
        finally
        {
            // The finally block disposes the iterator when it implements Disposable, including
            // when a child's writeXml throws partway through the list.
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        if (this.webPublishObjects != null)
            this.webPublishObjects.writeXml("ssml", writer, "webPublishObjects");
        if (this.extLst != null)
            this.extLst.writeXml("ssml", writer, "extLst");
        // Closes the element opened at the start, which assumes every child write above closed its
        // own element.
        writer.writeEndElement();
    }

    /**
     * Returns the callback built by initDelegates; the field stays null until that method has run.
     */
    public final FileVersion.FileVersionVisitor getFileVersionSetter()
    {
        return this.fileVersionSetter;
    }

    /**
     * Reached through fileVersionSetter. A null item clears the field, and writeXml then omits
     * fileVersion.
     */
    private void setFileVersion(FileVersion item)
    {
        this.fileVersion = item;
    }
    public final FileSharing.FileSharingApplier getFileSharingSetter()
    {
        return this.fileSharingSetter;
    }

    private void setFileSharing(FileSharing item)
    {
        this.fileSharing = item;
    }
    public final WorkbookPr.WorkbookPrVisitor getWorkbookPrSetter()
    {
        return this.workbookPrSetter;
    }

    private void setWorkbookPr(WorkbookPr item)
    {
        this.workbookPr = item;
    }
    public final WorkbookProtection.WorkbookProtectionVisitor getWorkbookProtectionSetter()
    {
        return this.workbookProtectionSetter;
    }

    private void setWorkbookProtection(WorkbookProtection item)
    {
        this.workbookProtection = item;
    }
    public final BookViews.AppendWorkbookViewCallback getBookViewsSetter()
    {
        return this.bookViewsSetter;
    }

    private void setBookViews(BookViews item)
    {
        this.bookViews = item;
    }
    public final FunctionGroups.FunctionGroupsCallback getFunctionGroupsSetter()
    {
        return this.functionGroupsSetter;
    }

    private void setFunctionGroups(FunctionGroups item)
    {
        this.functionGroups = item;
    }
    public final ExternalReferences.ExternalReferencesHandler getExternalReferencesSetter()
    {
        return this.externalReferencesSetter;
    }

    private void setExternalReferences(ExternalReferences item)
    {
        this.externalReferences = item;
    }
    public final DefinedNames.ApplyDelegate getDefinedNamesSetter()
    {
        return this.definedNamesSetter;
    }

    private void setDefinedNames(DefinedNames item)
    {
        this.definedNames = item;
    }
    public final CalcPr.CalcPrVisitor getCalcPrSetter()
    {
        return this.calcPrSetter;
    }

    private void setCalcPr(CalcPr item)
    {
        this.calcPr = item;
    }
    public final SheetRef.SheetRefHandler getOleSizeSetter()
    {
        return this.oleSizeSetter;
    }

    private void setOleSize(SheetRef item)
    {
        this.oleSize = item;
    }
    public final CustomWorkbookViews.AppendCustomWorkbookViewDelegate getCustomWorkbookViewsSetter()
    {
        return this.customWorkbookViewsSetter;
    }

    private void setCustomWorkbookViews(CustomWorkbookViews item)
    {
        this.customWorkbookViews = item;
    }
    public final PivotCaches.PivotCachesAppender getPivotCachesSetter()
    {
        return this.pivotCachesSetter;
    }

    private void setPivotCaches(PivotCaches item)
    {
        this.pivotCaches = item;
    }
    public final ObjectDisplaySettings.ObjectDisplaySettingsVisitor getSmartTagPrSetter()
    {
        return this.smartTagPrSetter;
    }

    private void setSmartTagPr(ObjectDisplaySettings item)
    {
        this.smartTagPr = item;
    }
    public final SmartTagTypeCollection.SmartTagTypeCollectionVisitor getSmartTagTypesSetter()
    {
        return this.smartTagTypesSetter;
    }

    private void setSmartTagTypes(SmartTagTypeCollection item)
    {
        this.smartTagTypes = item;
    }
    public final WebPublishing.Setter getWebPublishingSetter()
    {
        return this.webPublishingSetter;
    }

    private void setWebPublishing(WebPublishing item)
    {
        this.webPublishing = item;
    }
    /**
     * Returns the appending callback, the only setter whose effect accumulates across calls.
     */
    public final FileRecoveryPr.FileRecoveryPrApplier getFileRecoveryPrSetter()
    {
        return this.fileRecoveryPrSetter;
    }

    /**
     * The only mutator that adds instead of replacing; it relies on fileRecoveryPrs having been
     * created by initCollections.
     */
    private void addFileRecoveryPr(FileRecoveryPr item)
    {
        this.fileRecoveryPrs.addItem(item);
    }
    public final WebPublishObjects.Setter getWebPublishObjectsSetter()
    {
        return this.webPublishObjectsSetter;
    }

    private void setWebPublishObjects(WebPublishObjects item)
    {
        this.webPublishObjects = item;
    }
    public final ExtensionList3.ExtensionListAppendHandler getExtLstSetter()
    {
        return this.extLstSetter;
    }

    private void setExtLst(ExtensionList3 item)
    {
        this.extLst = item;
    }

    public final FileVersion getFileVersion()
    {
        return this.fileVersion;
    }
    public final FileSharing getFileSharing()
    {
        return this.fileSharing;
    }
    public final WorkbookPr getWorkbookPr()
    {
        return this.workbookPr;
    }
    public final WorkbookProtection getWorkbookProtection()
    {
        return this.workbookProtection;
    }
    public final BookViews getBookViews()
    {
        return this.bookViews;
    }
    /**
     * Returns the required child. It is non-null once initRequiredElements has run or a sheets
     * child has been parsed.
     */
    public final Sheets getSheets()
    {
        return this.sheets;
    }
    public final FunctionGroups getFunctionGroups()
    {
        return this.functionGroups;
    }
    public final ExternalReferences getExternalReferences()
    {
        return this.externalReferences;
    }
    public final DefinedNames getDefinedNames()
    {
        return this.definedNames;
    }
    public final CalcPr getCalcPr()
    {
        return this.calcPr;
    }
    public final SheetRef getOleSize()
    {
        return this.oleSize;
    }
    public final CustomWorkbookViews getCustomWorkbookViews()
    {
        return this.customWorkbookViews;
    }
    public final PivotCaches getPivotCaches()
    {
        return this.pivotCaches;
    }
    public final ObjectDisplaySettings getSmartTagPr()
    {
        return this.smartTagPr;
    }
    public final SmartTagTypeCollection getSmartTagTypes()
    {
        return this.smartTagTypes;
    }
    public final WebPublishing getWebPublishing()
    {
        return this.webPublishing;
    }
    /**
     * Builds an array from the list through toArray, so callers receive an array rather than the
     * list field itself.
     */
    public final FileRecoveryPr[] getFileRecoveryPrs()
    {
        return this.fileRecoveryPrs.toArray(new FileRecoveryPr[0]);
    }
    public final WebPublishObjects getWebPublishObjects()
    {
        return this.webPublishObjects;
    }
    public final ExtensionList3 getExtLst()
    {
        return this.extLst;
    }


    /**
     * Each child kind except sheets has an adder field and a setter field, both filled by
     * initDelegates; only the setters have public getters.
     */
    private FileVersion.FileVersionHandler fileVersionAdder;
    private FileVersion.FileVersionVisitor fileVersionSetter;
    private FileSharing.FileSharingBase fileSharingAdder;
    private FileSharing.FileSharingApplier fileSharingSetter;
    private WorkbookPr.WorkbookPrBase workbookPrAdder;
    private WorkbookPr.WorkbookPrVisitor workbookPrSetter;
    private WorkbookProtection.WorkbookProtectionBase workbookProtectionAdder;
    private WorkbookProtection.WorkbookProtectionVisitor workbookProtectionSetter;
    private BookViews.AddWorkbookViewCallback bookViewsAdder;
    private BookViews.AppendWorkbookViewCallback bookViewsSetter;
    private FunctionGroups.FunctionGroupsDelegate functionGroupsAdder;
    private FunctionGroups.FunctionGroupsCallback functionGroupsSetter;
    private ExternalReferences.ExternalReferencesAdder externalReferencesAdder;
    private ExternalReferences.ExternalReferencesHandler externalReferencesSetter;
    private DefinedNames.AddDelegate definedNamesAdder;
    private DefinedNames.ApplyDelegate definedNamesSetter;
    private CalcPr.CalcPrTemplate calcPrAdder;
    private CalcPr.CalcPrVisitor calcPrSetter;
    private SheetRef.SheetRefFactory oleSizeAdder;
    private SheetRef.SheetRefHandler oleSizeSetter;
    private CustomWorkbookViews.AddCustomWorkbookViewDelegate customWorkbookViewsAdder;
    private CustomWorkbookViews.AppendCustomWorkbookViewDelegate customWorkbookViewsSetter;
    private PivotCaches.PivotCachesAdder pivotCachesAdder;
    private PivotCaches.PivotCachesAppender pivotCachesSetter;
    private ObjectDisplaySettings.ObjectDisplaySettingsFactory smartTagPrAdder;
    private ObjectDisplaySettings.ObjectDisplaySettingsVisitor smartTagPrSetter;
    private SmartTagTypeCollection.SmartTagTypeCollectionFactory smartTagTypesAdder;
    private SmartTagTypeCollection.SmartTagTypeCollectionVisitor smartTagTypesSetter;
    private WebPublishing.Adder webPublishingAdder;
    private WebPublishing.Setter webPublishingSetter;
    private FileRecoveryPr.FileRecoveryPrBase fileRecoveryPrAdder;
    private FileRecoveryPr.FileRecoveryPrApplier fileRecoveryPrSetter;
    private WebPublishObjects.Adder webPublishObjectsAdder;
    private WebPublishObjects.Setter webPublishObjectsSetter;
    private ExtensionList3.ExtensionListAddHandler extLstAdder;
    private ExtensionList3.ExtensionListAppendHandler extLstSetter;
    /**
     * A name's position in this table is its readXml case number, running from index 0 for
     * fileVersion to index 18 for extLst, with fileRecoveryPr at 16. Inserting or reordering names
     * shifts every later index, so the switch cases must change with the table.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("fileVersion", "fileSharing", "workbookPr", "workbookProtection", "bookViews", "sheets", "functionGroups", "externalReferences", "definedNames", "calcPr", "oleSize", "customWorkbookViews", "pivotCaches", "smartTagPr", "smartTagTypes", "webPublishing", "fileRecoveryPr", "webPublishObjects", "extLst");
    /**
     * Single-valued children; null means no such child was read or set, and writeXml then omits
     * it.
     */
    private FileVersion fileVersion;
    private FileSharing fileSharing;
    private WorkbookPr workbookPr;
    private WorkbookProtection workbookProtection;
    private BookViews bookViews;
    /**
     * Unlike the fields around it, this is written unconditionally by writeXml.
     */
    private Sheets sheets;
    private FunctionGroups functionGroups;
    private ExternalReferences externalReferences;
    private DefinedNames definedNames;
    private CalcPr calcPr;
    private SheetRef oleSize;
    private CustomWorkbookViews customWorkbookViews;
    private PivotCaches pivotCaches;
    private ObjectDisplaySettings smartTagPr;
    private SmartTagTypeCollection smartTagTypes;
    private WebPublishing webPublishing;
    /**
     * Holds every fileRecoveryPr read by readXml or added through the appending setter; writeXml
     * walks it with its iterator.
     */
    private GenericList<FileRecoveryPr> fileRecoveryPrs;
    private WebPublishObjects webPublishObjects;
    private ExtensionList3 extLst;

}
