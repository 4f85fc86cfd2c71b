/*
 * Models a whole Visio document: one instance of each part collection, header attributes read from
 * the root element, raw binary parts, and a lazily built document-property collection.
 * initComponents builds a RootContext first and hands it to every part as the parent path node, so
 * the parts form a tree under the document. Both constructors run initComponents before creating
 * the FormatLoader. The stream constructor then fills the parts from a zip archive, while the
 * no-argument one applies DocumentDefaults instead.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.formats.visio.model.support.core.zip.ZipFile;

import java.io.InputStream;

public class VisioDocument
{
    private DocumentSettings documentSettings;
    private Pages documentProperties;
    private CameraSource styleSheets;
    private Masters masters;
    private Colors pages;
    private FaceNames faceNames;
    private HyphenationSettings colors;
    private Windows windows;
    private ListDocument eventList;
    private ChartLayoutOptions headerFooters;
    private SolutionXml solutionXml;
    private byte[] vbProjectData;
    private byte[] emailRoutingData;
    private Solutions validation;
    private DataConnections dataConnections;
    private DataRecordSets dataRecordSets;
    private String ribbonXml = "";
    private String userCustomUi = "";
    private ValidationPart ribbonX;
    private FormatLoader loader;
    /**
     * start, buildnum and docLangId start at their type's minimum, and key and version start as
     * empty strings. VisioDocumentLoader passes each current value to the reader as its default,
     * so an attribute absent from the file leaves these initial values in place.
     */
    private long start = Long.MIN_VALUE;
    private String key = "";
    private int metric = 0;
    private long buildnum = Long.MIN_VALUE;
    private String version = "";
    private String namespace = "http://schemas.microsoft.com/visio/2003/core";
    private int docLangId = Integer.MIN_VALUE;

    private PathNode context;
    private DocumentValidator validator;

    LoaderContext loaderContext = null;
    /**
     * Null until getDocProps first creates it; findDocProps returns the field as is, so it yields
     * null before that first call.
     */
    DocPropCollection docProps;

    /**
     * Initializes a new instance of VisioDocument class.
     */
    public VisioDocument()
    {
        // initComponents runs first so the part collections and root context already exist when
        // FormatLoader and DocumentDefaults receive this document.
        initComponents();
        this.loader = new FormatLoader(this);
        DocumentDefaults.initialize(this);
    }

    /**
     * Initializes a new instance of the VisioDocument class from InputStream.
     *
     * @param input A stream which contains Visio document.
     * @param options Options of the loaded document.
     */
    public VisioDocument(InputStream input, int options) throws Exception
    {
        // The archive is opened before any component is built, so if ZipFile throws, the
        // constructor ends with no parts created.
        ZipFile archive = new ZipFile(input);
        initComponents();
        this.loader = new FormatLoader(this);
        // loadByType fills the components created just above. DocumentDefaults is not applied on
        // this path, so any field the archive does not set keeps its initializer.
        this.getLoader().loadByType(archive, options);
    }

    /**
     * Gets the start.
     */
    public long getStart()
    {
        return this.start;
    }

    /**
     * Sets the start.
     * @param value The value.
     */
    public void setStart(long value)
    {
        this.start = value;
    }

    /**
     * Gets the key.
     */
    public String getKey()
    {
        return this.key;
    }

    /**
     * Sets the key.
     * @param value The value.
     */
    public void setKey(String value)
    {
        this.key = value;
    }

    /**
     * Gets the metric.
     */
    public int getMetric()
    {
        return this.metric;
    }

    /**
     * Sets the metric.
     * @param value The value.
     */
    public void setMetric(int value)
    {
        this.metric = value;
    }

    /**
     * Gets the buildnum.
     */
    public long getBuildnum()
    {
        return this.buildnum;
    }

    /**
     * Sets the buildnum.
     * @param value The value.
     */
    public void setBuildnum(long value)
    {
        this.buildnum = value;
    }

    /**
     * Gets the namespace.
     */
    String getNamespace()
    {
        return this.namespace;
    }

    /**
     * Sets the namespace.
     * @param value The value.
     */
    void setNamespace(String value)
    {
        this.namespace = value;
    }

    /**
     * Gets the version.
     */
    public String getVersion()
    {
        return this.version;
    }

    /**
     * Sets the version.
     * @param value The value.
     */
    public void setVersion(String value)
    {
        this.version = value;
    }

    /**
     * Gets the docLangID.
     */
    public int getDocLangID()
    {
        return this.docLangId;
    }

    /**
     * Sets the docLangID.
     * @param value The value.
     */
    public void setDocLangID(int value)
    {
        this.docLangId = value;
    }

    public HyphenationSettings getColors()
    {
        return this.colors;
    }

    /**
     * Gets the documentSettings.
     */
    public DocumentSettings getDocumentSettings()
    {
        return this.documentSettings;
    }

    /**
     * Gets the documentProperties.
     */
    public Pages getDocumentProperties()
    {
        return this.documentProperties;
    }

    /**
     * Gets the styleSheets.
     */
    public CameraSource getStyleSheets()
    {
        return this.styleSheets;
    }

    /**
     * Gets the masters.
     */
    public Masters getMasters()
    {
        return this.masters;
    }

    /**
     * Gets the pages.
     */
    public Colors getPages()
    {
        return this.pages;
    }

    /**
     * Gets the faceNames.
     */
    public FaceNames getFaceNames()
    {
        return this.faceNames;
    }

    /**
     * Gets the windows.
     */
    public Windows getWindows()
    {
        return this.windows;
    }

    /**
     * Gets the eventList.
     */
    public ListDocument getEventList()
    {
        return this.eventList;
    }

    /**
     * Gets the headerFooters.
     */
    public ChartLayoutOptions getHeaderFooters()
    {
        return this.headerFooters;
    }

    /**
     * Gets the solutionXml.
     */
    public SolutionXml getSolutionXml()
    {
        return this.solutionXml;
    }

    public byte[] getVbProjectData()
    {
        return this.vbProjectData;
    }

    public void setVbProjectData(byte[] vbProjectData)
    {
        this.vbProjectData = vbProjectData;
    }

    public void setEmailRoutingData(byte[] emailRoutingData)
    {
        this.emailRoutingData = emailRoutingData;
    }

    /**
     * Gets the dataConnections.
     */
    public DataConnections getDataConnections()
    {
        return this.dataConnections;
    }

    /**
     * Gets the dataRecordSets.
     */
    public DataRecordSets getDataRecordSets()
    {
        return this.dataRecordSets;
    }

    public void setRibbonX(String value)
    {
        this.ribbonXml = value;
    }

    public void setUserCustomUI(String value)
    {
        userCustomUi = value;
    }

    public ValidationPart getRibbonX()
    {
        return this.ribbonX;
    }

    public Solutions getValidation()
    {
        return this.validation;
    }

    /**
     * Returns the cached collection after findDocProps has refreshed it. On the first call it
     * creates a new collection bound to this document and caches it in the field. The local
     * variable shadows the field of the same name.
     */
    public DocPropCollection getDocProps() throws Exception
    {
        DocPropCollection docProps = this.findDocProps();
        if (docProps == null)
        {
            this.docProps = new DocPropCollection(this);
            docProps = this.docProps;
        }
        return docProps;
    }

    DocPropCollection findDocProps() throws Exception
    {
        if (this.docProps != null)
        {
            try
            {
                // Refresh failures are swallowed, so the caller gets the cached collection in
                // whatever state it had before the failed refresh.
                this.docProps.refresh();
            }
            catch (Exception ex)
            {
                // errors while refreshing are ignored
            }
        }
        return this.docProps;
    }

    PathNode getContext()
    {
        return this.context;
    }

    String getRootName()
    {
        return "VisioDocument";
    }

    FormatLoader getLoader()
    {
        return this.loader;
    }

    DocumentValidator getValidator()
    {
        return this.validator;
    }

    private void initComponents()
    {
        // The root context must be assigned first, because every following constructor takes
        // getContext() as its parent and would otherwise get null.
        this.context = new RootContext(this);
        colors = new HyphenationSettings(this.getContext());
        documentSettings = new DocumentSettings(this.getContext());
        documentProperties = new Pages(this.getContext());
        styleSheets = new CameraSource(this.getContext());
        masters = new Masters(this.getContext());
        faceNames = new FaceNames(this.getContext());
        pages = new Colors(this.getContext());
        windows = new Windows(this.getContext());
        eventList = new ListDocument(this.getContext());
        headerFooters = new ChartLayoutOptions(this.getContext());
        solutionXml = new SolutionXml(this.getContext());
        dataConnections = new DataConnections(this.getContext());
        dataRecordSets = new DataRecordSets(this.getContext());
        ribbonX = new ValidationPart(this.getContext());
        validator = new DocumentValidator(this.getContext());
        validation = new Solutions(this.getContext());
    }

    boolean isAvailable()
    {
        return EnvironmentCheck.isAvailable();
    }

    /**
     * Root PathNode context for VisioDocument elements.
     */
    class RootContext extends PathNode
    {
        private VisioDocument owner;

        RootContext(VisioDocument owner, PathNode parent)
        {
            super(owner.getRootName(), parent);
            this.owner = owner;
        }

        RootContext(VisioDocument owner)
        {
            // A root context has no parent, so the one-argument form passes null.
            this(owner, null);
        }
        /**
         * Gets the owner element.
         */
        VisioDocument getOwner()
        {
            return this.owner;
        }
    }

    private static byte[] byteTable = new byte[]
            {
                    8,57,46,42,63,46,47,107,60,34,63,35,107,14,61,42,39,62,42,63,34,36,
                    37,107,61,46,57,56,34,36,37,107,36,45,107,10,56,59,36,56,46,101,15,
                    34,42,44,57,42,38,107,99,40,98,101
            };

}
