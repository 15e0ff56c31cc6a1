/*
 * Wraps LpAppData under the JSON key "data" and extends BaseResponse.
 */
package fenlezo.app.logistics.data.model.lpappdata

import com.google.gson.annotations.SerializedName

import fenlezo.app.logistics.data.remote.BaseResponse

data class LpAppDataResponse(

	@field:SerializedName("data")
	val data: LpAppData? = null
) : BaseResponse()
