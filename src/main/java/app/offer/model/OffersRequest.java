/*
 * Request class with no fields, so Gson writes it as an empty JSON object.
 */
package app.offer.model;

public class OffersRequest
{
    public OffersRequest()
    {
    }
}
