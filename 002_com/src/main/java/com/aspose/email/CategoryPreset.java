package com.aspose.email;

/** 
 Specifies the preset of the category. Valid values range from 0 to 24.
 
*/
public final class CategoryPreset extends com.aspose.email.system.Enum
{
	/** 
	 Represents that the category preset is not defined.
	
	*/
	public static final int None = -1;
	/** 
	 Represents the category preset 0.
	
	*/
	public static final int Preset0 = 0;
	/** 
	 Represents the category preset 1.
	
	*/
	public static final int Preset1 = 1;
	/** 
	 Represents the category preset 2.
	
	*/
	public static final int Preset2 = 2;
	/** 
	 Represents the category preset 3.
	
	*/
	public static final int Preset3 = 3;
	/** 
	 Represents the category preset 4.
	
	*/
	public static final int Preset4 = 4;
	/** 
	 Represents the category preset 5.
	
	*/
	public static final int Preset5 = 5;
	/** 
	 Represents the category preset 6.
	
	*/
	public static final int Preset6 = 6;
	/** 
	 Represents the category preset 7.
	
	*/
	public static final int Preset7 = 7;
	/** 
	 Represents the category preset 8.
	
	*/
	public static final int Preset8 = 8;
	/** 
	 Represents the category preset 9.
	
	*/
	public static final int Preset9 = 9;
	/** 
	 Represents the category preset 10.
	
	*/
	public static final int Preset10 = 10;
	/** 
	 Represents the category preset 11.
	
	*/
	public static final int Preset11 = 11;
	/** 
	 Represents the category preset 12.
	
	*/
	public static final int Preset12 = 12;
	/** 
	 Represents the category preset 13.
	
	*/
	public static final int Preset13 = 13;
	/** 
	 Represents the category preset 14.
	
	*/
	public static final int Preset14 = 14;
	/** 
	 Represents the category preset 15.
	
	*/
	public static final int Preset15 = 15;
	/** 
	 Represents the category preset 16.
	
	*/
	public static final int Preset16 = 16;
	/** 
	 Represents the category preset 17.
	
	*/
	public static final int Preset17 = 17;
	/** 
	 Represents the category preset 18.
	
	*/
	public static final int Preset18 = 18;
	/** 
	 Represents the category preset 19.
	
	*/
	public static final int Preset19 = 19;
	/** 
	 Represents the category preset 20.
	
	*/
	public static final int Preset20 = 20;
	/** 
	 Represents the category preset 21.
	
	*/
	public static final int Preset21 = 21;
	/** 
	 Represents the category preset 22.
	
	*/
	public static final int Preset22 = 22;
	/** 
	 Represents the category preset 23.
	
	*/
	public static final int Preset23 = 23;
	/** 
	 Represents the category preset 24.
	
	*/
	public static final int Preset24 = 24;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(CategoryPreset.class, Integer.class) {
		{
			this.addConstant(zbnx.a(new byte[]{}), None);
			this.addConstant(zbnx.a(new byte[]{}), Preset0);
			this.addConstant(zbnx.a(new byte[]{}), Preset1);
			this.addConstant(zbnx.a(new byte[]{}), Preset2);
			this.addConstant(zbnx.a(new byte[]{}), Preset3);
			this.addConstant(zbnx.a(new byte[]{}), Preset4);
			this.addConstant(zbnx.a(new byte[]{}), Preset5);
			this.addConstant(zbnx.a(new byte[]{}), Preset6);
			this.addConstant(zbnx.a(new byte[]{}), Preset7);
			this.addConstant(zbnx.a(new byte[]{}), Preset8);
			this.addConstant(zbnx.a(new byte[]{}), Preset9);
			this.addConstant(zbnx.a(new byte[]{}), Preset10);
			this.addConstant(zbnx.a(new byte[]{}), Preset11);
			this.addConstant(zbnx.a(new byte[]{}), Preset12);
			this.addConstant(zbnx.a(new byte[]{}), Preset13);
			this.addConstant(zbnx.a(new byte[]{}), Preset14);
			this.addConstant(zbnx.a(new byte[]{}), Preset15);
			this.addConstant(zbnx.a(new byte[]{}), Preset16);
			this.addConstant(zbnx.a(new byte[]{}), Preset17);
			this.addConstant(zbnx.a(new byte[]{}), Preset18);
			this.addConstant(zbnx.a(new byte[]{}), Preset19);
			this.addConstant(zbnx.a(new byte[]{}), Preset20);
			this.addConstant(zbnx.a(new byte[]{}), Preset21);
			this.addConstant(zbnx.a(new byte[]{}), Preset22);
			this.addConstant(zbnx.a(new byte[]{}), Preset23);
			this.addConstant(zbnx.a(new byte[]{}), Preset24);
		}});
	}
	
	private CategoryPreset()
	{
	}
}
