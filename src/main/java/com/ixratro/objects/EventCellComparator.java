/*
 * Orders EventDateRelation records by eventDate, earliest first, comparing the timestamps that
 * Tools.dateValue gives for each date string.
 */
package com.ixratro.objects;

import com.ixratro.common.Tools;

import java.util.Comparator;

public class EventCellComparator implements Comparator<EventDateRelation> {
	private String sortBy = null;

	public EventCellComparator(String sortBy) {
		super();
		this.sortBy = sortBy;
	}

	@Override
	public int compare(EventDateRelation object1, EventDateRelation object2) {
		int toReturn = 0;

		// The key is matched case-insensitively; any other key makes every pair compare equal, so
		// a stable sort leaves the order unchanged.
		if (this.sortBy.equalsIgnoreCase("date")) {
			if (Tools.dateValue(object1.eventDate).getTime() > Tools
					.dateValue(object2.eventDate).getTime())
				toReturn = 1;
			else if (Tools.dateValue(object1.eventDate).getTime() < Tools
					.dateValue(object2.eventDate).getTime())
				toReturn = -1;
		}
		return toReturn;
	}
}
