/*
 * Gson model of one uploaded file's storage record: names, encoding, size, content types, bucket
 * location and storage details. All sixteen fields are nullable with null defaults, so keys
 * missing from the JSON stay null.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class FileItem(

	@SerializedName("metadata")
	val metadata: Any? = null,

	@SerializedName("serverSideEncryption")
	val serverSideEncryption: Any? = null,

	@SerializedName("originalname")
	val originalname: String? = null,

	@SerializedName("acl")
	val acl: String? = null,

	@SerializedName("encoding")
	val encoding: String? = null,

	@SerializedName("fieldname")
	val fieldname: String? = null,

	@SerializedName("bucket")
	val bucket: String? = null,

	@SerializedName("storageClass")
	val storageClass: String? = null,

	@SerializedName("versionId")
	val versionId: Any? = null,

	@SerializedName("size")
	val size: Int? = null,

	@SerializedName("contentDisposition")
	val contentDisposition: Any? = null,

	@SerializedName("mimetype")
	val mimetype: String? = null,

	@SerializedName("location")
	val location: String? = null,

	@SerializedName("etag")
	val etag: String? = null,

	@SerializedName("contentType")
	val contentType: String? = null,

	@SerializedName("key")
	val key: String? = null
)
