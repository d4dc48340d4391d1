package app.model.content;

/**
 * Holds a title and description exactly as given; null values are stored unchanged.
 */
public class MenuItem2 {

	public String title;
	public String description;

	public MenuItem2(String title, String description) {
		this.title = title;
		this.description = description;
	}
}
