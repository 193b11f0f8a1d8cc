/*
 * Pairs each station constant with the stream URL that Radio hands to its MediaPlayer.
 */
package pl.rentera.silesiamarathon;

public enum RadioType {
	RMF("http://217.74.72.10:8000/rmf_fm"),
	RMF_CLASSIC("http://217.74.72.10:8000/rmf_classic"),
	RMF_MAXXX("http://217.74.72.10:8000/rmf_maxxx");

	private String url;

	private RadioType(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
