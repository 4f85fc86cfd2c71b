package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// A stock graphics tool, such as a pen or brush, built in to the operating system.
/// </summary>
public class StockRecord extends WmfRecord {
}
