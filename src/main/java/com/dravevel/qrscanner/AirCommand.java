/*
 * Handles commands from ActionScript by the string in its first argument: "isSupported" returns
 * whether a camera is reported, "settings" stores four strings in the static fields, and "open"
 * launches MainActivity. Unmatched commands, "settings" and "open" return null.
 */
package com.dravevel.qrscanner;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AirCommand implements FREFunction {

	public static String Message, FirstButton, SecondButton, ThirdButton;
	
	public AirCommand() {}
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String arg = Conversions.AS3toJavaString(args[0]);
		FREObject ret = null;
		
		if (arg.equals("isSupported")) {
			boolean value = CheckCamera.hasCamera(context);
			ret = Conversions.JavatoAS3Boolean(value);
		} else if (arg.equals("settings")) {
			Message 	 = Conversions.AS3toJavaString(args[1]);
			FirstButton  = Conversions.AS3toJavaString(args[2]);
			SecondButton = Conversions.AS3toJavaString(args[3]);
			ThirdButton  = Conversions.AS3toJavaString(args[4]);
		} else if (arg.equals("open")) {
			// Clearing the flag first lets MainActivity.onCreate start a new scan.
			MainActivity.isRunning = false;
			Intent intent = new Intent(context.getActivity(), MainActivity.class);
	        context.getActivity().startActivity(intent);
		}
		
		return ret;
	}
}
