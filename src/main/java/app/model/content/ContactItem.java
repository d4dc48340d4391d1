/*
 * Plain holder for a title and a description string, both set by the constructor.
 */
package app.model.content;

public class ContactItem {

	public String title;
	public String description;

	public ContactItem(String title, String description) {
		this.title = title;
		this.description = description;
	}
}
