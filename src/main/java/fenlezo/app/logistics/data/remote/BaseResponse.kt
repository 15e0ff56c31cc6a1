package fenlezo.app.logistics.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The numeric-status reply: status 200 is success, and msg says what happened.
 */
open class BaseResponse {
    @SerializedName("status")
    val status: Int = 0

    @SerializedName("msg")
    val msg: String = ""
}
