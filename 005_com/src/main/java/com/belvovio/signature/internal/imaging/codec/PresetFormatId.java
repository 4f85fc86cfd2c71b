package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.core.adapter.shared.ms.System.ClassIdentifier;

/**
 * A class containing pre-defined ClassID's.
 */
public final class PresetFormatId
{
	//#region Members

	private ClassIdentifier formatId = new ClassIdentifier();

	/**
	 * Each constant is built once during class initialisation. The constructor is private, so
	 * these ten are the only instances.
	 */
	public static PresetFormatId PRESET_ID_1 = new PresetFormatId("f2e455dc-09b3-4316-8260-676ada32481c");

	public static PresetFormatId PRESET_ID_2 = new PresetFormatId("66087055-ad66-4c7c-9a18-38a2310b8337");

	public static PresetFormatId PRESET_ID_3 = new PresetFormatId("e09d739d-ccd4-44ee-8eba-3fbf8be4fc58");

	public static PresetFormatId PRESET_ID_4 = new PresetFormatId("edb33bce-0266-4a77-b904-27216099e717");

	public static PresetFormatId PRESET_ID_5 = new PresetFormatId("1d5be4b5-fa4a-452d-9cdd-5db35105e7eb");

	public static PresetFormatId PRESET_ID_6 = new PresetFormatId("6d42c53a-229a-4825-8bb7-5c99e2b9a8b8");

	public static PresetFormatId PRESET_ID_7 = new PresetFormatId("292266fc-ac40-47bf-8cfc-a85b89a655de");

	public static PresetFormatId PRESET_ID_8 = new PresetFormatId("3a4e2661-3109-4e56-8536-42c156e7dcfa");

	public static PresetFormatId PRESET_ID_9 = new PresetFormatId("8d0eb2d1-a58e-4ea8-aa14-108074b7b6f9");

	public static PresetFormatId PRESET_ID_10 = new PresetFormatId("24d18c76-814a-41a4-bf53-1c219cccf797");

	//#endregion

	//#region .ctors

	/**
	 * Initializes a new instance of the PresetFormatId class.
	 * 
	 * @param classId - The class identifier.
	 */
	private PresetFormatId(String classId)
	{
		// This replaces the object created by the field initialiser.
		this.formatId = new ClassIdentifier(classId);
	}

	//#endregion

	//#region Properties

	/**
	 * Gets the format id.
	 * 
	 * @return The format id.
	 */
	public ClassIdentifier getFormatId()
	{
		return this.formatId;
	}

	//#endregion
}
