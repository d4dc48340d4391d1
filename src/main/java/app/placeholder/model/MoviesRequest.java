/*
 * Request class with no fields, so Gson writes it as an empty JSON object.
 */
package app.placeholder.model;

public class MoviesRequest
{
    public MoviesRequest()
    {
    }
}
