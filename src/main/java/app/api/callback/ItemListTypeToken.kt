/*
 * Gives Gson the generic type ArrayList<Category>, which erasure would otherwise hide.
 */
package app.api.callback

import app.product.model.Category
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ItemListTypeToken : TypeToken<ArrayList<Category>>()
