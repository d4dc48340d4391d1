/*
 * Model class with no fields, so Gson writes it as an empty JSON object.
 */
package app.product.model;

public class EmptyModel
{
    public EmptyModel()
    {
    }
}
