package de.drariren.bea.beaPayload.client.response;

/**
 * Response for the upload of a new Attachment
 *
 */
public class AttachmentUploadResponse
{

  /**
   * String-Array of unsuccessfully uploaded Attachment-Names.
   */
  String[] failed;

  /**
   * String-Array of successfully uploaded Attachment-Names.
   */
  String[] successful;

  /**
   * @return failed
   */
  public String[] getFailed()
  {
    // Returns a copy, so changing the result leaves this response unchanged; null stays null and
    // does not become an empty array.
    return failed == null ? null : failed.clone();
  }

  /**
   * @param failed
   */
  public void setFailed(String[] failed)
  {
    // Stores a copy, so later changes to the caller's array do not reach this response.
    this.failed = failed == null ? null : failed.clone();
  }

  /**
   * @return successful
   */
  public String[] getSuccessful()
  {
    return successful == null ? null : successful.clone();
  }

  /**
   * @param successful
   */
  public void setSuccessful(String[] successful)
  {
    this.successful = successful == null ? null : successful.clone();
  }

}
