/*
 * Loads the VisioDocument root element into a VisioDocument. load checks the start tag and defers
 * to the base ElementLoader, which dispatches child elements to the handlers that initialize
 * registers by name. loadElements copies the header attributes into the document, picks a version
 * reader from the version attribute, and sets the style sheets' language from DocLangID. Version
 * and DocLangID are therefore read before the steps that depend on them.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.formats.visio.model.common.locale.Language;
import com.belvovio.signature.internal.formats.visio.model.support.core.IntParser;

class VisioDocumentLoader extends ElementLoader
{
    private VisioDocument document;
    private ElementReaderBase source;
    private VersionReader reader;
    /**
     * Constructor
     */
    public VisioDocumentLoader(VisioDocument doc, ElementReaderBase reader) throws Exception
    {
        // The base loader gets the document's root path node and the same reader that is also kept
        // in source.
        super(doc.getContext(), reader);
        this.document = doc;
        this.source = reader;
    }
    /**
     * Loads the VisioDocument root element.
     */
    @Override
    public void load() throws Exception
    {
        try
        {
            NameHolder p = new NameHolder();
            p.setName("");
            // If the reader produces no element, or the element is not named VisioDocument, the
            // noexpelem error is raised before any child is loaded.
            if (!this.getXmlReader().readElement(p) || !"VisioDocument".equals(p.getName()))
            {
                ErrorHelper.raise(Messages.get("noexpelem", "VisioDocument"));
            }
            super.load();
        }
        finally
        {
            // endElement runs in finally, so the element is closed even when the name check raises
            // or child loading throws. Unlike the Properties loader, there is no null check on the
            // reader here.
            this.getXmlReader().endElement();
        }
    }
    /**
     * Definition of element's subelements load methods.
     */
    @Override
    protected void initialize() throws Exception
    {
        // Container elements get both a load handler and a save handler. Their item elements
        // (ColorEntry, FaceName, Master, MasterShortcut, Window, EventItem, DataConnection,
        // DataRecordSet) get only a load handler. Method names are given as strings, so they must
        // match the handler methods exactly.
        this.getHandlers().register("DocumentProperties",
                new MethodHandler[] { new MethodHandler(this, "LoadDocumentProperties"),
                        new MethodHandler(this, "SaveDocumentProperties") });
        this.getHandlers().register("DocumentSettings",
                new MethodHandler[] { new MethodHandler(this, "LoadDocumentSettings"),
                        new MethodHandler(this, "SaveDocumentSettings") });
        this.getHandlers().register("Colors", new MethodHandler[] { new MethodHandler(this, "LoadColors"),
                new MethodHandler(this, "SaveColors") });
        this.getHandlers().register("ColorEntry", new MethodHandler[] { new MethodHandler(this, "LoadColorEntry") });
        this.getHandlers().register("FaceNames", new MethodHandler[] { new MethodHandler(this, "LoadFaceNames"),
                new MethodHandler(this, "SaveFaceNames") });
        this.getHandlers().register("FaceName", new MethodHandler[] { new MethodHandler(this, "LoadFaceName") });
        this.getHandlers().register("StyleSheets", new MethodHandler[] { new MethodHandler(this, "LoadStyleSheets"),
                new MethodHandler(this, "SaveStyleSheets") });
        this.getHandlers().register("DocumentSheet", new MethodHandler[] { new MethodHandler(this, "LoadDocumentSheet"),
                new MethodHandler(this, "SaveDocumentSheet") });
        this.getHandlers().register("Masters", new MethodHandler[] { new MethodHandler(this, "LoadMasters"),
                new MethodHandler(this, "SaveMasters") });
        this.getHandlers().register("Master", new MethodHandler[] { new MethodHandler(this, "LoadMaster") });
        this.getHandlers().register("MasterShortcut", new MethodHandler[] { new MethodHandler(this, "LoadMasterShortcut") });
        this.getHandlers().register("Pages", new MethodHandler[] { new MethodHandler(this, "LoadPages"), new MethodHandler(this, "SavePages") });
        this.getHandlers().register("Windows", new MethodHandler[] { new MethodHandler(this, "LoadWindows"),
                new MethodHandler(this, "SaveWindows") });
        this.getHandlers().register("Window", new MethodHandler[] { new MethodHandler(this, "LoadWindow") });
        this.getHandlers().register("EventList", new MethodHandler[] { new MethodHandler(this, "LoadEventList"),
                new MethodHandler(this, "SaveEventList") });
        this.getHandlers().register("EventItem", new MethodHandler[] { new MethodHandler(this, "LoadEventItem") });
        this.getHandlers().register("HeaderFooter", new MethodHandler[] { new MethodHandler(this, "LoadHeaderFooter"),
                new MethodHandler(this, "SaveHeaderFooter") });
        this.getHandlers().register("VBProjectData", new MethodHandler[] { new MethodHandler(this, "LoadVBProjectData"),
                new MethodHandler(this, "SaveVBProjectData") });
        this.getHandlers().register("EmailRoutingData", new MethodHandler[] { new MethodHandler(this, "LoadEmailRoutingData"),
                new MethodHandler(this, "SaveEmailRoutingData") });
        this.getHandlers().register("SolutionXML", new MethodHandler[] { new MethodHandler(this, "LoadSolutionXML"),
                new MethodHandler(this, "SaveSolutionXML") });
        this.getHandlers().register("DataConnections",
                new MethodHandler[] { new MethodHandler(this, "LoadDataConnections"),
                        new MethodHandler(this, "SaveDataConnections") });
        this.getHandlers().register("DataConnection", new MethodHandler[] { new MethodHandler(this, "LoadDataConnection") });
        this.getHandlers().register("DataRecordSets",
                new MethodHandler[] { new MethodHandler(this, "LoadDataRecordSets"),
                        new MethodHandler(this, "SaveDataRecordSets") });
        this.getHandlers().register("DataRecordSet", new MethodHandler[] { new MethodHandler(this, "LoadDataRecordSet") });
        this.getHandlers().register("RibbonX", new MethodHandler[] { new MethodHandler(this, "LoadRibbonX"),
                new MethodHandler(this, "SaveRibbonX") });
        this.getHandlers().register("UserCustomUI", new MethodHandler[] { new MethodHandler(this, "LoadUserCustomUI"),
                new MethodHandler(this, "SaveUserCustomUI") });
        this.getHandlers().register("Validation", new MethodHandler[] { new MethodHandler(this, "LoadValidation"),
                new MethodHandler(this, "SaveValidation") });
    }
    /**
     * Loads element attributes and choose reader for subelements.
     */
    @Override
    protected void loadElements() throws Exception
    {

        // Each read passes the document's current value as the default, so a missing attribute
        // leaves the initial value in place; for example, start stays Long.MIN_VALUE.
        this.document.setStart(this.getXmlReader().readAttribute("start", this.document.getStart()));
        this.document.setKey(this.getXmlReader().readAttribute("key", this.document.getKey()));
        this.document.setMetric(this.getXmlReader().readIntFlag("metric", this.document.getMetric()));
        this.document.setBuildnum(this.getXmlReader().readAttribute("buildnum", this.document.getBuildnum()));
        this.document.setNamespace(this.getXmlReader().readAttribute("xmlns", this.document.getNamespace()));
        this.document.setVersion(this.getXmlReader().readAttribute("version", this.document.getVersion()));
        // version was just stored on the document, so the reader is chosen from the file's
        // version, or from the empty default when the attribute is absent, which selects
        // ParagraphElement.
        this.reader = this.selectReader(this.document.getVersion());


        this.document.setDocLangID(this.getXmlReader().readInt("DocLangID", this.document.getDocLangID()));

        CameraSource styleSheets = this.document.getStyleSheets();
        // The cast keeps the low 16 bits of the id: 1033 stays 1033, while the unset default
        // Integer.MIN_VALUE becomes 0.
        Language language = Language.fromId((short)this.document.getDocLangID());

        // The language is set on the style sheets collection only after DocLangID has been read,
        // so a file's id replaces the default.
        styleSheets.setLanguage(language);
    }

    private VersionReader selectReader(String version) throws Exception
    {
        // A null or empty version skips parsing and returns ParagraphElement directly.
        if (version != null && version.length() != 0)
        {
            int versionNumber = 0;
            VersionReader reader = null;

            try
            {
                // Only the first two characters are parsed, so "11.0" gives 11 and "12.0" gives
                // 12. A one-character version makes substring throw, and the catch below turns
                // that into the versionerr error.
                int major = IntParser.parse(version.substring(0, 2));

                // Versions whose major number is below 11 are rejected here.
                if (major < 11)
                {
                    ErrorHelper.raise(Messages.get("versionerr2"));
                }

                // Major 11 gets VersionReader and 12 gets EvalContext. 13, 14 and anything above
                // 14 all get ParagraphElement; for example, "15.0" falls to the default case.
                switch (major)
                {
                    case 11:
                        reader = new VersionReader();
                        break;
                    case 12:
                        reader = new EvalContext();
                        break;
                    case 14:
                        reader = new ParagraphElement();
                        break;
                    default:
                        reader = new ParagraphElement();
                        break;
                }
            }
            catch (Exception ex)
            {
               // Any exception thrown in the try block above is reported as the versionerr error.
               ErrorHelper.raise(Messages.get("versionerr"));
            }

            return reader;
        }
        else
        {
            return new ParagraphElement();
        }
    }

}
