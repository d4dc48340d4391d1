/*
 * Request class with no fields or methods.
 */
package app.store2;

public class StoresRequest {
}
