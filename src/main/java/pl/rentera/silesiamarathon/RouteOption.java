/*
 * Lists the markers that can be shown on a route. Each one carries an API code, a label string and
 * a primary flag.
 */
package pl.rentera.silesiamarathon;

import java.util.EnumSet;

public enum RouteOption {
	DISTANCE_IN_KILOMETERS(0, R.string.distance_in_km, true),
	DISTANCE_EVERY_1_KILOMETER(4, R.string.every_1_km, false),
	DISTANCE_EVERY_2_KILOMETER(5, R.string.every_2_km, false),
	DISTANCE_EVERY_5_KILOMETER(6, R.string.every_5_km, false),
	REFRESHMENT_POINTS(1, R.string.refreshment_points, true),
	TIME_MEASUREMENT(2, R.string.time_measurement, true),
	INTERESTING_PLACES(3, R.string.interesting_places, true),
	MEDICAL_POINTS(7, R.string.medical_points, true);

	/**
	 * Each set holds exactly the constants whose isPrimary flag matches it: five primary and three
	 * secondary. A new constant must be added to the right set by hand, or it will not appear in
	 * either group.
	 */
	public static final EnumSet<RouteOption> PRIMARY_OPTIONS = EnumSet.of(DISTANCE_IN_KILOMETERS, REFRESHMENT_POINTS, TIME_MEASUREMENT, INTERESTING_PLACES, MEDICAL_POINTS);
	public static final EnumSet<RouteOption> SECONDARY_OPTIONS = EnumSet.of(DISTANCE_EVERY_1_KILOMETER, DISTANCE_EVERY_2_KILOMETER, DISTANCE_EVERY_5_KILOMETER);

	/**
	 * Codes are distinct but out of declaration order (0 to 7), so they cannot be replaced by
	 * ordinal().
	 */
	private int apiType;
	private int labelResId;
	private boolean isPrimary;

	private RouteOption(int apiType, int labelResId, boolean isPrimary) {
		this.apiType = apiType;
		this.labelResId = labelResId;
		this.isPrimary = isPrimary;
	}

	public int getApiType() {
		return apiType;
	}

	public int getLabelResId() {
		return labelResId;
	}

	public boolean isPrimary() {
		return isPrimary;
	}
}
