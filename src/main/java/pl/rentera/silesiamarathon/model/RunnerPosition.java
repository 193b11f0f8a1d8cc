/*
 * A position with the runner's id and name attached; lat and lng are inherited.
 */
package pl.rentera.silesiamarathon.model;

public class RunnerPosition extends Position {

    public int id;

    public String name;
}
