/*
 * Contract through which the directory and FAT code obtain a compound file's header, a single
 * sector by its index, and the FAT reader used to follow sector chains.
 */
package com.belvovio.signature.internal.cfb;

public interface CompoundFileSource
{
    /// <summary>
    /// Gets file header
    /// </summary>
    /// <returns>File header</returns>
    BaseGraphics getHeader();

    /// <summary>
    /// Returns sector specified by its index.
    /// </summary>
    /// <param name="index">index of the sector.</param>
    /// <returns> sector.</returns>
    Sector getSector(int index);

    /// <summary>
    /// Generates FAT table instance
    /// </summary>
    FatReader getFatTable();
}
