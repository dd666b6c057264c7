// Stand-in for the Adobe AIR runtime's Java API, which no registry serves.
package com.adobe.fre;

/** What the runtime loads: it calls initialize, then createContext, and dispose at the end. */
public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
