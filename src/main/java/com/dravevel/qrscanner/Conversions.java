/*
 * Converts values between Java and ActionScript objects for the extension. The methods catch the
 * runtime's checked exceptions and return a fallback instead: null for objects, strings and
 * integers, 0 for doubles and false for booleans. The array readers fill their lists element by
 * element through the single-value readers, so an element that fails to read becomes a null entry.
 */
package com.dravevel.qrscanner;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.ArrayList;

public class Conversions
{
	// AS3 API functions
	public static FREObject JavatoAS3String(String val)
	{
		// Stays null if the runtime refuses the call, for example when it is made from the wrong
		// thread.
		FREObject object = null;
		
		try {
			object = FREObject.newObject(val);
		}
		catch (FREWrongThreadException e) {}
			
		return object;
	}// function end
	
	public static FREObject JavatoAS3Boolean(Boolean val)
	{
		FREObject object = null;
		
		try {
			object = FREObject.newObject(val);
		}
		catch (FREWrongThreadException e) {}
		
		return object;
	}// function end
	
	public static FREObject JavatoAS3Integer(int val)
	{
		FREObject object = null;
		
		try {
			object = FREObject.newObject(val);
		}
		catch (FREWrongThreadException e) {}
		
		return object;
	}// function end
	
	public static FREObject JavatoAS3Double(double val)
	{
		FREObject object = null;
		
		try {
			object = FREObject.newObject(val);
		}
		catch (FREWrongThreadException e) {}
		
		return object;
	}// function end
	
	public static FREArray JavatoAS3Array_type_String(ArrayList<String> val)
	{
		// Stays null if the array itself cannot be created.
		FREArray arr = null;
		
		int lng = val.size();
		
		try 
		{
			arr = FREArray.newArray(lng);
			
			for (int i=0; i<lng; i++)
			{
				// A failure creating an element jumps to the outer catch, so the partly filled
				// array is returned.
				FREObject currStr = FREObject.newObject(val.get(i));
				
				// A slot whose set fails is left unset while later slots are still written.
				try {
					arr.setObjectAt(i, currStr);
				}
				catch (FREInvalidObjectException | FRETypeMismatchException e) {}
			}
		}
		catch (FREASErrorException | FREWrongThreadException  | IllegalStateException e) {}
		
		return arr;
	}// function end
	
	public static String AS3toJavaString(FREObject val)
	{
		String msg = null;
		
		try {
			msg = val.getAsString();
		}catch(IllegalStateException | FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {}
		
		return msg;
	}// function end
	
	public static Integer AS3toJavaInteger(FREObject val)
	{
		// Stays null on failure, so callers get no number at all.
		Integer answer = null;
		
		try {
			answer = val.getAsInt();
		}catch(IllegalStateException | FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {}
		
		return answer;
	}// function end
	
	public static double AS3toJavaDouble(FREObject val)
	{
		// Starts at 0, so a failed read yields 0.
		double answer = 0;
		
		try {
			answer = val.getAsDouble();
		}catch(IllegalStateException | FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {}
		
		return answer;
	}// function end
	
	public static Boolean AS3toJavaBoolean(FREObject val)
	{
		// Starts at false, so a failed read looks the same as a real false.
		Boolean answer = false;
		
		try {
			answer = val.getAsBool();
		}catch(IllegalStateException | FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {}
		
		return answer;
	}// function end
	
	public static ArrayList<String> AS3toJavaArray_type_String(FREObject val)
	{
		FREArray array = (FREArray)val;
		ArrayList<String> arr = new ArrayList<String>();
		
		try
		{
			// getLength is read again on each pass; a failure there or in getObjectAt ends the
			// loop and returns the elements read so far.
			for (int i=0; i<array.getLength(); i++)
			{
				FREObject obj = array.getObjectAt(i);
				String str = Conversions.AS3toJavaString(obj);
				
				arr.add(str);
			}
		}
		catch (FREInvalidObjectException | FREWrongThreadException e) {}
		
		return arr;
	}// function end
	
	public static ArrayList<Integer> AS3toJavaArray_type_Integer(FREObject val)
	{
		FREArray array = (FREArray)val;
		ArrayList<Integer> arr = new ArrayList<Integer>();
		
		try
		{
			for (int i=0; i<array.getLength(); i++)
			{
				FREObject obj = array.getObjectAt(i);
				// Elements that fail to read are added as null, so list indexes still match the
				// source array.
				Integer value = Conversions.AS3toJavaInteger(obj);
				
				arr.add(value);
			}
		}
		catch (FREInvalidObjectException | FREWrongThreadException e) {}
		
		return arr;
	}// function end
	
}// class end
