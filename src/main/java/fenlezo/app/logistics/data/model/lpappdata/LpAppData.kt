/*
 * Gson-parsed header colour and slider items; either is null when its key is absent.
 */
package fenlezo.app.logistics.data.model.lpappdata

import com.google.gson.annotations.SerializedName

data class LpAppData(

	@field:SerializedName("lp_header_bg_color")
	val lpHeaderBgColor: String? = null,

	@field:SerializedName("sliders")
	val sliders: List<SlidersItem?>? = null
)
