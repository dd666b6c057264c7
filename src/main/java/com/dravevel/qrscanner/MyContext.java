/*
 * Gives the AIR runtime its one callable function under the name "AirCommand". Each getFunctions
 * call builds a new map and a new AirCommand, and dispose has nothing to free.
 */
package com.dravevel.qrscanner;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

public class MyContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("AirCommand", new AirCommand());
		return functions;
	}

	@Override
	public void dispose() {}

}
