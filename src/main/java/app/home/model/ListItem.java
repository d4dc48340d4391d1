/*
 * Plain holder for a list row: an int type tag, display text and an untyped data object.
 */
package app.home.model;

public class ListItem
{
    public ListItem(int type, String text, Object data)
    {
        this.type = type;
        this.data = data;
        this.text = text;
    }

    public int type;

    public Object data;

    public String text;
}
