/*
 * Stand-in for com.inzoom.comjni.NativeMemory of the COM bridge to Excel and Word (host programs
 * not on this machine). The wrappers only pass a null of this type to pick a Variant constructor.
 */
package com.inzoom.comjni;

public class NativeMemory {
}
