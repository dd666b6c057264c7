// Stand-in for the Adobe AIR runtime's Java API, which no registry serves.
package com.adobe.fre;

/** An ActionScript Array: its elements start undefined. */
public class FREArray extends FREObject {

	private final FREObject[] elements;

	private FREArray(int length) {
		super(null);
		elements = new FREObject[length];
		for (int i = 0; i < length; i++) {
			elements[i] = new FREObject(null);
		}
	}

	public static FREArray newArray(int length) throws FREASErrorException, FREWrongThreadException {
		return new FREArray(length);
	}

	public long getLength() {
		return elements.length;
	}

	public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREWrongThreadException {
		return elements[(int) index];
	}

	public void setObjectAt(long index, FREObject value) throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException {
		elements[(int) index] = value;
	}
}
