/*
 * Describes each race route by a label string, a length, the bundled route file, a profile
 * drawable and a numeric code for the API.
 */
package pl.rentera.silesiamarathon;

public enum Route {
	HALF_MARATHON(R.string.half_marathon, 21.1, "halfmarathon_route.json", R.drawable.polmaraton_profil, 2),
	MARATHON(R.string.marathon, 42.2, "marathon_route.json", R.drawable.maraton_profil, 1),
	MINI_MARATHON(R.string.mini_marathon, 4.2, "minimarathon_route.json", R.drawable.minimaraton_profil, 3);

	private int labelResId;
	private double length;
	private String routeFile;
	private int profileDrawableId;
	/**
	 * API codes do not follow declaration order (MARATHON is 1, HALF_MARATHON 2), so use
	 * getApiType rather than ordinal().
	 */
	private int apiType;

	private Route(int labelResId, double length, String routeFile, int profileDrawableId, int apiType) {
		this.labelResId = labelResId;
		this.length = length;
		this.routeFile = routeFile;
		this.profileDrawableId = profileDrawableId;
		this.apiType = apiType;
	}

	public int getApiType() {
		return apiType;
	}

	public int getLabelResId() {
		return labelResId;
	}

	public double getLength() {
		return length;
	}

	public String getRouteFile() {
		return routeFile;
	}

	public int getProfileDrawableId() {
		return profileDrawableId;
	}
}
