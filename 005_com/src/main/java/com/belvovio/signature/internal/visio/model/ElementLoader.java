package com.belvovio.signature.internal.visio.model;

/**
 * This class is broadly responsible for delegating the parsing tasks.
 */
abstract class ElementLoader extends ContentLoader {
    private XmlStreamReader xmlReader;
    private ElementDataReader dataReader;
    private PathNode owner;
    /**
     * Field initializers run before the constructor body, so handlers already exists when
     * initialize registers into it.
     */
    private NoteReference handlers = new NoteReference();

    /**
     * Constructs a new loader instance.
     */
    public ElementLoader(PathNode owner, ElementReaderBase reader) throws Exception {
        this.owner = owner;
        // Runs before any subclass constructor body, so subclass overrides of initialize see their
        // own fields still unset.
        initialize();
        assignReaders(reader);
    }

    public XmlStreamReader getXmlReader() {
        return xmlReader;
    }

    /**
     * Loads the elements, logging a failure, and then processes the child elements.
     */
    @Override
    public void load() throws Exception {
        // A failure in loadElements is only logged, and child elements are processed anyway.
        try {
            loadElements();
        } catch (Exception e) {
            TrueTypeGlyphTable.warn(ErrorMessages.format("elemerr2", getOwner().getTagName(), getOwner().getPath()) + " " + e.getMessage());
        }
        processElements();
    }

    protected NoteReference getHandlers() {
        return handlers;
    }

    /**
     * Gets the node this loader fills.
     */
    public PathNode getOwner() {
        return owner;
    }

    protected void initialize() throws Exception {
    }

    protected void loadElements() throws Exception {
    }

    /**
     * Passes each child element of the owner to its registered handler, logging failures.
     */
    protected void processElements() throws Exception {
        NameHolder name = new NameHolder();
        name.setName("");
        // Stops at the owner's closing tag or at end of stream. A failing handler is logged and
        // the loop moves on to the next element.
        while (getXmlReader().readUntilTag(name, getOwner().getTagName())) {
            try {
                handlers.invoke(name.getName(), 0, new Object[0]);
            } catch (Exception e) {
                TrueTypeGlyphTable.warn(ErrorMessages.format("elemerr2", name.getName(), getOwner().getPath()) + " " + e.getMessage());
            }
        }
    }

    private void assignReaders(ElementReaderBase reader) {
        // The two reader types are unrelated, so at most one of the two fields is set.
        if (reader instanceof XmlStreamReader) {
            xmlReader = (XmlStreamReader) reader;
        }
        if (reader instanceof ElementDataReader) {
            dataReader = (ElementDataReader) reader;
        }
    }
}
