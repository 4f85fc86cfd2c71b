/*
 * Describes one attachment by name, alias, date of writing, document class, order and PAdES flag,
 * with Lombok-generated getters, setters and toString. A hand-written builder fills a single
 * instance through those setters and hands it out from build().
 */
package de.drariren.bea.beaPayload.common;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AttachmentInformation
{

  private String attachmentName;

  private String attachmentAlias;

  private Date dateOfWriting;

  private String documentClass;

  private Integer order;

  private Boolean pAdES;

  /**
   * Each call returns a new builder holding its own new instance.
   */
  public static AttachmentInformationBuilder builder()
  {
    return new AttachmentInformationBuilder();
  }

  public static class AttachmentInformationBuilder
  {

    /**
     * Created once per builder, and build() returns this same object rather than a copy: two
     * build() calls yield one shared instance, and later with-calls still change it.
     */
    private AttachmentInformation attachmentInformation = new AttachmentInformation();

    public AttachmentInformationBuilder withAttachmentName(String attachmentName)
    {
      // Each with-method returns the builder itself so calls can be chained; fields never set stay
      // null.
      attachmentInformation.setAttachmentName(attachmentName);
      return this;
    }

    public AttachmentInformationBuilder withAttachmentAlias(String attachmentAlias)
    {
      attachmentInformation.setAttachmentAlias(attachmentAlias);
      return this;
    }

    public AttachmentInformationBuilder withOrder(Integer order)
    {
      attachmentInformation.setOrder(order);
      return this;
    }

    public AttachmentInformationBuilder withPAdES(Boolean pAdES)
    {
      attachmentInformation.setPAdES(pAdES);
      return this;
    }

    public AttachmentInformationBuilder withDateOfWriting(Date dateOfWriting)
    {
      attachmentInformation.setDateOfWriting(dateOfWriting);
      return this;
    }

    public AttachmentInformationBuilder withDocumentClass(String documentClass)
    {
      attachmentInformation.setDocumentClass(documentClass);
      return this;
    }

    public AttachmentInformation build()
    {
      return this.attachmentInformation;
    }
  }

}
