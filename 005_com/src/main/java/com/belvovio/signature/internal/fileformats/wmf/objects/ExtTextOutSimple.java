package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Draws a character string.
/// </summary>
public class ExtTextOutSimple extends ExtTextOutRecord {
}
