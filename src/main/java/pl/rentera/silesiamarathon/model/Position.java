/*
 * A plain latitude and longitude pair, which runner positions extend to add identity.
 */
package pl.rentera.silesiamarathon.model;

public class Position {

    public double lat;

    public double lng;
}
