/*
 * One ordered product as Gson reads it: name, quantity, price as text and nested product details,
 * each nullable.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class ProductsItem(
	@SerializedName("productname")
	val productname: String? = null,
	@SerializedName("quantity")
	val quantity: Int? = null,
	@SerializedName("price")
	val price: String? = null,
	@SerializedName("product")
	val product: ProductResponse? = null
)
