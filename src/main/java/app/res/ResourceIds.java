/*
 * Exposes two constant integer arrays of resource ids, one with six entries and one with four.
 */
package app.res;

public final class ResourceIds {
	// Raw resource ids, kept as compiled
	public final static int groupResourceIds[] = new int[]{
		2130903433,
		2130903434,
		2130903435,
		2130903436,
		2130903437,
		2130903438,
	};
	
	/**
	 * Holds four consecutive ascending ids, in the same form as the six above.
	 */
	public final static int itemResourceIds[] = new int[]{
		2130903977,
		2130903978,
		2130903979,
		2130903980,
	};
}
