/*
 * Orders LocationObjects by distence parsed as a double, smallest first, when built with the key
 * "distence" in any letter case. With any other key, every pair compares equal.
 */
package com.ixratro.objects;

import java.util.Comparator;

public class LocationObjectComparator implements Comparator<LocationObject> {
	private String sortBy = null;

	public LocationObjectComparator(String sortBy) {
		super();
		this.sortBy = sortBy;
	}

	@Override
	public int compare(LocationObject object1, LocationObject object2) {
		int toReturn = 0;

		if (this.sortBy.equalsIgnoreCase("distence")) {
			if (Double.parseDouble(object1.distence) > Double
					.parseDouble(object2.distence))
				toReturn = 1;
			else if (Double.parseDouble(object1.distence) < Double
					.parseDouble(object2.distence))
				toReturn = -1;
		}

		return toReturn;
	}
}
