/*
 * Holds one product record read from a JSON response: Gson matches each key named in
 * @SerializedName to the property under it, so Kotlin names can differ from the wire keys (for
 * example "_id" goes to id and "__v" goes to V). No logic runs here; callers read the fields after
 * parsing. Every property is nullable, so a key missing from the JSON leaves that field null
 * rather than failing the parse.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which lets Gson build the object and apply the null defaults first. Money and size fields are
 * typed inconsistently: sellingPrice and price are Int, but discountedPrice, stockQty and the tax
 * fields are String, so callers must parse those themselves. Gson fills comboProducts, typed Any,
 * and slugHistory only with its generic maps, lists, strings or numbers. The generated equals
 * compares all fields, including the file list.
 */
data class ProductResponse(
    @SerializedName("selling_price")
    val sellingPrice: Int? = null,

    @SerializedName("sgst")
    val sgst: String? = null,

    @SerializedName("end_date")
    val endDate: String? = null,

    @SerializedName("batchno")
    val batchno: String? = null,

    @SerializedName("deal")
    val deal: Int? = null,

    @SerializedName("featured")
    val featured: Int? = null,

    @SerializedName("sub_category")
    val subCategory: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("tax_status")
    val taxStatus: String? = null,

    @SerializedName("packaging_charge")
    val packagingCharge: String? = null,

    @SerializedName("threshold")
    val threshold: String? = null,

    @SerializedName("express")
    val express: Boolean? = null,

    @SerializedName("igst")
    val igst: String? = null,

    @SerializedName("discounted_price")
    val discountedPrice: String? = null,

    @SerializedName("file")
    val file: List<FileItem>? = null,

    @SerializedName("shipping")
    val shipping: String? = null,

    @SerializedName("vendor")
    val vendor: String? = null,

    @SerializedName("price")
    val price: Int? = null,

    @SerializedName("stock_qty")
    val stockQty: String? = null,

    @SerializedName("__v")
    val V: Int? = null,

    @SerializedName("combo_products")
    val comboProducts: Any? = null,

    @SerializedName("commission")
    val commission: String? = null,

    @SerializedName("attribute")
    val attribute: String? = null,

    @SerializedName("sku")
    val sku: String? = null,

    @SerializedName("brand")
    val brand: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("height")
    val height: String? = null,

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("manage_stock")
    val manageStock: Int? = null,

    @SerializedName("length")
    val length: String? = null,

    @SerializedName("cuisine")
    val cuisine: String? = null,

    @SerializedName("weight")
    val weight: String? = null,

    @SerializedName("active")
    val active: Int? = null,

    @SerializedName("cgst")
    val cgst: String? = null,

    @SerializedName("update_date")
    val updateDate: String? = null,

    @SerializedName("tags")
    val tags: String? = null,

    @SerializedName("slug_history")
    val slugHistory: List<Any?>? = null,

    @SerializedName("deleted")
    val deleted: Int? = null,

    @SerializedName("backorders")
    val backorders: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("width")
    val width: String? = null,

    @SerializedName("short_desc")
    val shortDesc: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("created_date")
    val createdDate: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("desc")
    val desc: String? = null
)
