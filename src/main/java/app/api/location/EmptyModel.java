/*
 * Declares no fields or methods, for use where a type is required but carries no data.
 */
package app.api.location;

public class EmptyModel {
}
