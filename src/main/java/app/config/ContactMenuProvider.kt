/*
 * Supplies fixed lists for a side menu and a contact screen. Each getter builds a new list on
 * every access, so a caller can change the result without affecting later reads.
 */
package app.config

import app.model.content.ContactItem

class ContactMenuProvider {

  /**
   * Five labels in display order; any code that maps a clicked position to an action must follow
   * the same order.
   */
  val menuItems: ArrayList<String>
    get() {
      val items = ArrayList<String>()
      items.add("Profile")
      items.add("Orders")
      items.add("Address")
      items.add("Contact us")
      items.add("Sign out")
      return items
    }

  val contactItems: ArrayList<ContactItem>
    get() {
      val items = ArrayList<ContactItem>()
      items.add(ContactItem("Corporate Office & Registered Address",
          "Sample Retail Company, 1 Sample Street, Sample City 100 001"))
      items.add(ContactItem("Feedback & Enquiries", "feedback@company.example"))
      items.add(
          ContactItem("Media & Press Enquiries", "press.one@media.example, press.two@media.example"))
      items.add(ContactItem("Online Shopping Support", "support@shop.example"))
      items.add(ContactItem("Material & Equipment Selling Enquiries", "purchase@company.example"))
      items.add(ContactItem("", ""))
      return items
    }
}
