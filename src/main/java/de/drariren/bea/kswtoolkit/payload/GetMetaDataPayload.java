package de.drariren.bea.kswtoolkit.payload;

/**
 * A fetched message whose meta data is asked for.
 */
public class GetMetaDataPayload extends DecryptMessagePayload
{
}
