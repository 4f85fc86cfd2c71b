/*
 * Document metadata held as strings, two Date timestamps, a revision number and custom property
 * names read by index. Most text fields have setters, while company, manager, application
 * template, hyperlink base and both timestamps can only be read through this interface.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Date;

public interface DocumentProperties2 {
    /**
     * Gets or sets the value of nameOfApplication property.
     */
    String getNameOfApplication();

    void setNameOfApplication(String value);

    /**
     * Gets the value of company property.
     */
    String getCompany();

    /**
     * Gets the value of manager property.
     */
    String getManager();

    /**
     * Gets or sets value of presentationFormat property.
     */
    String getPresentationFormat();

    void setPresentationFormat(String value);

    /**
     * The shared flag has only a setter here, so no method on this interface reads it back.
     */
    void setSharedDoc(boolean value);

    String getApplicationTemplate();

    String getTitle();

    void setTitle(String value);

    String getSubject();

    void setSubject(String value);

    String getAuthor();

    void setAuthor(String value);

    String getKeywords();

    void setKeywords(String value);

    String getComments();

    void setComments(String value);

    String getCategory();

    void setCategory(String value);

    Date getCreatedTime();

    Date getLastSavedTime();

    String getLastSavedBy();

    void setLastSavedBy(String value);

    int getRevisionNumber();

    void setRevisionNumber(int value);

    String getContentStatus();

    void setContentStatus(String value);

    String getContentType();

    void setContentType(String value);

    String getHyperlinkBase();

    /**
     * Pairs with getCustomPropertyName, which takes an int index; only names, not values, are
     * exposed here.
     */
    int getCountOfCustomProperties();

    String getCustomPropertyName(int index);
}
