/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package app.model.content;

public class ContactUsRequest {
}
