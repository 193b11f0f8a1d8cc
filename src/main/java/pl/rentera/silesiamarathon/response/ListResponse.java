/*
 * Generic response that wraps an array payload under the data key.
 */
package pl.rentera.silesiamarathon.response;

public class ListResponse<T> {

    public T[] data;
}
