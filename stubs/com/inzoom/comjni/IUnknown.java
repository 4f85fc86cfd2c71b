/*
 * Stand-in for com.inzoom.comjni.IUnknown of the COM bridge to Excel and Word (host programs not
 * on this machine): a COM object reference.
 */
package com.inzoom.comjni;

public interface IUnknown {
}
