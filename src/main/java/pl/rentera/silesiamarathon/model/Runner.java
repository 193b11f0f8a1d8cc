/*
 * A minimal runner record: a numeric id and a full name, both public fields.
 */
package pl.rentera.silesiamarathon.model;

public class Runner {

    public int id;

    public String fullName;

}
