package de.dalrefen.vii.doctype.cms;

import java.io.File;

/**
 * A document entry of a CMS signature: whether it is detached, and the file of its content.
 */
public interface BaseCMSDocumentEntry {

    File getContentFile();

    void setContentFile(File file);

    boolean isDetached();

    void setDetached(boolean detached);
}
