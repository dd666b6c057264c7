/*
 * Checks Conversions in both directions. Each scalar survives a round trip. A value of the wrong
 * type reads as null for String and Integer, 0 for double and false for boolean rather than
 * throwing. Array conversions keep every slot in place, and a null element or one of another type
 * reads as null.
 */
package com.dravevel.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ConversionsTest {

	@Test
	public void valuesRoundTripBetweenJavaAndFREObjects() {
		assertEquals("text", Conversions.AS3toJavaString(Conversions.JavatoAS3String("text")));
		assertEquals(Integer.valueOf(7), Conversions.AS3toJavaInteger(Conversions.JavatoAS3Integer(7)));
		assertEquals(2.5, Conversions.AS3toJavaDouble(Conversions.JavatoAS3Double(2.5)), 0);
		assertEquals(true, Conversions.AS3toJavaBoolean(Conversions.JavatoAS3Boolean(true)));
	}

	@Test
	public void aValueOfAnotherTypeReadsAsTheDefault() {
		FREObject text = Conversions.JavatoAS3String("text");
		assertNull(Conversions.AS3toJavaString(Conversions.JavatoAS3Integer(7)));
		assertNull(Conversions.AS3toJavaInteger(text));
		assertEquals(0, Conversions.AS3toJavaDouble(text), 0);
		assertFalse(Conversions.AS3toJavaBoolean(text));
	}

	@Test
	public void arrayConversionsKeepTheirLength() throws Exception {
		// The null in the middle checks that a hole keeps its position instead of being dropped.
		ArrayList<String> strings = new ArrayList<String>(Arrays.asList("a", null, "c"));
		FREArray array = Conversions.JavatoAS3Array_type_String(strings);
		assertEquals(Arrays.asList("a", null, "c"), Conversions.AS3toJavaArray_type_String(array));

		// Slot 0 now holds an int; slot 1 (null) and slot 2 ("c") read as null for Integer, which
		// gives [4, null, null].
		array.setObjectAt(0, Conversions.JavatoAS3Integer(4));
		assertEquals(Arrays.asList(4, null, null), Conversions.AS3toJavaArray_type_Integer(array));
	}
}
