package com.elneto.freutils;

import com.adobe.fre.FREContext;

public class FreInstance {
	private static FREContext context;
	
	
	/**
	 * set FREContext
	 * @param c FREContext
	 */
	public static void setContext(FREContext c)
	{
		context = c;
	}
	
	/**
	 * get FREContext
	 * @return the stored FREContext
	 */
	public static FREContext getContext()
	{
		return context;
	}
}
