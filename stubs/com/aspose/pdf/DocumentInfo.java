// Stand-in for the outside PDF library's document information, over PDFBox 2.0.x.
package com.aspose.pdf;

import java.util.Calendar;
import java.util.Date;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;

public class DocumentInfo {

    private final PDDocumentInformation information;

    public DocumentInfo(Document document) {
        information = document.pd.getDocumentInformation();
    }

    public void setAuthor(String author) {
        information.setAuthor(author);
    }

    public void setTitle(String title) {
        information.setTitle(title);
    }

    public void setSubject(String subject) {
        information.setSubject(subject);
    }

    public void setKeywords(String keywords) {
        information.setKeywords(keywords);
    }

    public void setCreationDate(Date date) {
        information.setCreationDate(calendar(date));
    }

    public void setModDate(Date date) {
        information.setModificationDate(calendar(date));
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
