/*
 * Moves comment authors between the package's cmAuthorLst XML and the presentation's author
 * collection. readAuthors parses every cmAuthorLst element and adds each author by name and
 * initials. readAuthor then copies the id, colour index and extension list into the author's
 * extension data and registers the author in the cache manager's page index under its id.
 * CommentListSerializer.readComments looks authors up in that index and throws for an unknown id,
 * so authors must be read into the same cache first. writeAuthors reverses the copy, and
 * beginRead/endRead or beginWrite/endWrite bracket each pass.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.c.a.s.i.xml.CommentAuthor;
import com.belvovio.signature.internal.odf.text.CommentAuthorListElement;

class AuthorListSerializer extends ResourceCacheItemBase {
    void readAuthors(Presentation presentation) {
        beginRead();
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if (getReader().getLocalName().equals("cmAuthorLst")) {
                    CommentAuthorListElement authorList = new CommentAuthorListElement(getReader());
                    CommentAuthor[] authors = authorList.getAuthors();
                    for (int i = 0; i < authors.length; i++) {
                        // Authors are created in file order and then completed by readAuthor, so
                        // the object returned here is the one the page index will hold.
                        CommentAuthor2 charts = presentation.getCharts()
                                .addAuthor(authors[i].getName(), authors[i].getInitials());
                        readAuthor(charts, authors[i]);
                    }
                }
            }
        }
        endRead();
    }

    private void readAuthor(CommentAuthor2 mcmAuthor, CommentAuthor xmlCmAuthor) {
        // addAuthor's result must be a CommentAuthorImpl, otherwise this cast throws
        // ClassCastException.
        CommentAuthorExtension tag = ((CommentAuthorImpl) mcmAuthor).getAuthorData();

        tag.setAuthorId(xmlCmAuthor.getAuthorId());

        getCacheManager().getPageIndex().addItem(Long.valueOf(xmlCmAuthor.getAuthorId()), mcmAuthor);
        // The mask keeps the low 32 bits and the cast reads them as signed, so an all-ones index
        // comes back as -1, which writeAuthor treats as unassigned.
        tag.setColorIndex((int) (xmlCmAuthor.getClrIdx() & 0xffffffffL));
        tag.setExtensionList(xmlCmAuthor.getExtLst());
    }

    void writeAuthors(Presentation presentation) {
        beginWrite();
        CommentAuthorListElement authorList = new CommentAuthorListElement();
        // highest colour index handed out so far
        int[] counter = {0};
        for (CommentAuthor2 cmAuthor : (Iterable<CommentAuthor2>) presentation.getCharts()) {
            CommentAuthor xmlCmAuthor = authorList.getAuthorFactory().addNew();

            xmlCmAuthor.setName(cmAuthor.getName());
            xmlCmAuthor.setInitials(cmAuthor.getInitials());

            writeAuthor(cmAuthor, xmlCmAuthor, counter);
        }
        authorList.writeXml(null, getWriter(), "cmAuthorLst");
        endWrite();
    }

    private void writeAuthor(CommentAuthor2 cmAuthor, CommentAuthor xmlCmAuthor, int[] counter) {
        CommentAuthorExtension tag = ((CommentAuthorImpl) cmAuthor).getAuthorData();

        xmlCmAuthor.setAuthorId(tag.getAuthorId());
        // an unassigned colour index takes the next one after the highest seen
        int colorIndex = tag.getColorIndex();
        // Example: stored indexes 2, -1, 0 in that order are written as 2 (counter 2), 3 (counter
        // 3) and 0 (counter stays 3); the chosen index is not stored back into the extension.
        if (colorIndex < 0) {
            colorIndex = counter[0] + 1;
        }
        if (colorIndex > counter[0]) {
            counter[0] = colorIndex;
        }
        xmlCmAuthor.setClrIdx(colorIndex);
        xmlCmAuthor.setLastIdx(tag.getTimestamp());

        xmlCmAuthor
                .getExtLstSetter().set(tag.getExtensionList());
    }

    public AuthorListSerializer(PackagePart sourcePart, ResourceCache targetCache) {
        super(sourcePart, targetCache);
    }

    public AuthorListSerializer(PackagePart targetPart, SerializationContext2 serializationContext) {
        super(targetPart, serializationContext);
    }
}
