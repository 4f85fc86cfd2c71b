package de.dalrefen.vii.doctype;

import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIParser;
import de.dalrefen.vii.VIITempFileManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The state a parser keeps between opening a document and reading it.
 *
 * @param <S> the kind of document
 * @param <E> the entry the document is read into
 */
public abstract class AbstractVIIParser<S extends SourceDocument, E extends VIIDocumentEntry> implements VIIParser {

    protected static final Logger LOG = LogManager.getLogger(AbstractVIIParser.class);

    protected final VIIConfiguration vii;
    protected S currentSource;
    protected E currentDocumentEntry;
    protected String filename;
    protected VIITempFileManager tempFileManager;

    protected AbstractVIIParser(VIIConfiguration vii) {
        this.vii = vii;
    }

    @Override
    public String getFilename() {
        return filename;
    }

    public VIITempFileManager getTempFileManager() {
        return tempFileManager;
    }

    public void setTempFileManager(VIITempFileManager tempFileManager) {
        this.tempFileManager = tempFileManager;
    }
}
