/*
 * Entry point of the extension: each createContext call stores a new context in the static
 * AS3_CONTEXT, which dispose then releases and clears.
 */
package com.dravevel.qrscanner;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MyExtension implements FREExtension
{
	public static String CANCEL = "onCancel";
	
	public static FREContext AS3_CONTEXT;
	
	@Override
	public FREContext createContext(String contextType) {
		AS3_CONTEXT = new MyContext();
		return AS3_CONTEXT;
	}

	@Override
	public void dispose() {
		AS3_CONTEXT.dispose();
		AS3_CONTEXT = null;
	}

	@Override
	public void initialize() {}

}
