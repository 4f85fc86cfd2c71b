package de.drariren.bea.kswtoolkit.payload;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

/**
 * A file and its detached signature.
 */
@Getter
@Setter
public class VerifyAttachmentPayload
{

  private File attachment;

  private File signature;
}
