/*
 * Gson-mapped reply that reads the JSON data array into usersList and extends BaseResponse.
 */
package fenlezo.app.logistics.data.model.usermanage

import com.google.gson.annotations.SerializedName

import fenlezo.app.logistics.data.remote.BaseResponse

data class UsersResponse(
        @SerializedName("data")
        val usersList: ArrayList<UsersItem?>? = null
) : BaseResponse()
