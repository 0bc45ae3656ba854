package com.elneto.freutils;

import com.adobe.fre.FREContext;

public class FreInstance {
	@SuppressWarnings("unused")

	
	private static FREContext contxt;
	
	static {
		contxt = null;
		
	}
	
	
	/**
	 * set FREContext
	 * @param c FREContext
	 */
	public static void setContext(FREContext c)
	{
		contxt = c;
	}
	
	/**
	 * get FREContext
	 * @return the stored FREContext
	 */
	public static FREContext getContext()
	{
		return contxt;
	}
}
