package app.config

import app.model.content.MenuItem2

class ContactMenuProvider {

  /**
   * Builds a new list on every read, so a caller's edits are not seen by later reads.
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

  /**
   * Also rebuilt on every read; the last entry has an empty title and value, giving six items.
   */
  val contactItems: ArrayList<MenuItem2>
    get() {
      val items = ArrayList<MenuItem2>()
      items.add(MenuItem2("Corporate Office & Registered Address",
          "Sample Retail Company, 1 Sample Street, Sample City 100 001"))
      items.add(MenuItem2("Feedback & Enquiries", "feedback@company.example"))
      items.add(
          MenuItem2("Media & Press Enquiries", "press.one@media.example, press.two@media.example"))
      items.add(MenuItem2("Online Shopping Support", "support@shop.example"))
      items.add(MenuItem2("Material & Equipment Selling Enquiries", "purchase@company.example"))
      items.add(MenuItem2("", ""))
      return items
    }
}
