/*
 * Lets the user edit a delivery or pickup person's details and upload up to four document images,
 * one slot at a time. onCreate builds the view model, copies the intent extras into fields and
 * fills the form. Tapping an image tile records its slot in identity, opens a gallery picker and
 * disables the other tiles. onActivityResult decodes the picked file into that slot's bitmap and
 * File. An upload button sends that File as a multipart Retrofit call, and the callback re-enables
 * the tiles. The edit form goes through the view model, whose result LiveData drives the loading
 * state and dialogs.
 */
package fenlezo.app.logistics.views.ui.adduser

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_user_detail.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.signInSignUpModel.AddLogisticsBoyResponse
import fenlezo.app.logistics.data.model.usermanage.UserDetailResponse
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory
import fenlezo.app.logistics.utils.Constant
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.ui.base.BaseActivity

class UserDetailActivity : BaseActivity() {
    /**
     * Request code passed with the permission request in checkAndRequestPermissions.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 101
    /**
     * Request code for the gallery pick. onActivityResult handles a result only when it carries
     * this code.
     */
    private val GALLERY_CODE = 201
    /**
     * Created in setupView. initViews and addObserver read it, so it must be assigned before they
     * run.
     */
    lateinit var viewModel: AddUserActivityViewModel

    /**
     * Sent as the "id" field of both the edit form and every upload, so every upload is tied to
     * this user.
     */
    private var user_id = ""
    private var fullName = ""

    /**
     * Decoded previews, one per slot: bitmap1 is the voter slot, bitmap2 adhar and bitmap3 pan.
     */
    private var bitmapProfile: Bitmap? = null
    private var bitmap1: Bitmap? = null
    private var bitmap2: Bitmap? = null
    private var bitmap3: Bitmap? = null

    /**
     * The picked file for each slot, in the same order as the bitmaps. Each stays null until a
     * pick decodes to a bitmap, and the matching upload button refuses to send while it is null.
     */
    var fileProfile: File? = null
    var file1: File? = null
    var file2: File? = null
    var file3: File? = null

    /**
     * The slot in play: "profile", "voter", "adhar" or "pan". It is set by a tile tap or an upload
     * button, and read later by onActivityResult and the upload callback.
     */
    var identity: String? = null
    private var mobile = ""
    private var email = ""
    private var city = ""
    private var address = ""
    private var serviceZipcode = ""
    /**
     * True switches the screen to upload-only mode with a submit button instead of the edit
     * section.
     */
    private var isFirstAdd = false

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Must be set before setupView runs; reading an unset lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated first, because setupView reaches the synthetic view
        // references straight away.
        setContentView(R.layout.activity_user_detail)
        setupView()
        checkAndRequestPermissions()
    }

    private fun setupView() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddUserActivityViewModel::class.java)
        setupObservers(viewModel)
        initViews()
        addObserver()

    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        // The role is chosen by comparing the app-wide usertype with the enum constant's name. Any
        // value other than DELIVERY_PARTNER gets the pickup wording.
        title = if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_PARTNER.name))
            "ADD DELIVERY BOY" else "ADD PICKUP BOY"
        // getStringExtra returns null for a missing key, and Kotlin's toString on null gives the
        // text "null". So each absent extra below becomes "null", not an empty string.
        user_id = intent.getStringExtra("user_id").toString()
        fullName = intent.getStringExtra("fullName").toString()
        mobile = intent.getStringExtra("mobile").toString()
        email = intent.getStringExtra("email").toString()
        city = intent.getStringExtra("city").toString()
        address = intent.getStringExtra("address").toString()
        serviceZipcode = intent.getStringExtra("serviceZipcode").toString()
        isFirstAdd = intent.getBooleanExtra("isFirstAdd", false)

        tilFirstName.tag = "Full Name"
        etFirstName.setText(fullName)
        // With the last-name row hidden, the whole name lives in etFirstName.
        etlLastNameLinear.visibility = View.GONE
        etPhone.setText(mobile)
        etEmail.setText(email)

        // This block overrides the title set just above: first-add mode shows upload wording, and
        // edit mode shows edit wording.
        if (isFirstAdd) {
            llAddUser.visibility = View.GONE
            button_submit.visibility = View.VISIBLE
            title = if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_PARTNER.name))
                "UPLOAD DOC's OF DELIVERY BOY" else "UPLOAD DOC's OF PICKUP BOY"
        } else
            title = if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_PARTNER.name))
                "EDIT DELIVERY BOY" else "EDIT PICKUP BOY"

        // Validation and the view-model call happen in validateAddUser. The outcome arrives
        // through the observer set up in addObserver.
        addUser.setOnClickListener {
            validateAddUser()
        }

        document_profile_image.setOnClickListener {
            // identity is set before the picker opens, so the later onActivityResult knows which
            // slot the picked image belongs to.
            identity = "profile"
            imageBrowse()
            // Tapping one tile disables the other three. The upload callbacks in apiSyncRetrofit
            // turn them back on, in every branch, and so does a cancelled pick.
            document_voter_card.setClickable(false)
            document_adhar_card.setClickable(false)
            document_PAN_card.setClickable(false)

        }

        document_voter_card.setOnClickListener {
            // Same pattern as the profile tile, for the voter slot. The three other tiles stay
            // disabled until an upload callback or a cancelled pick turns them back on.
            identity = "voter"
            imageBrowse()
            document_profile_image.setClickable(false)
            document_adhar_card.setClickable(false)
            document_PAN_card.setClickable(false)

        }

        document_adhar_card.setOnClickListener {
            identity = "adhar"
            imageBrowse()
            document_profile_image.setClickable(false)
            document_voter_card.setClickable(false)
            document_PAN_card.setClickable(false)

        }

        document_PAN_card.setOnClickListener {
            identity = "pan"
            imageBrowse()
            document_profile_image.setClickable(false)
            document_voter_card.setClickable(false)
            document_adhar_card.setClickable(false)

        }

        button_profile.setOnClickListener {
            // identity is set again here because a later tile tap may have changed it.
            // validateAndUpload and the callback both choose the endpoint and the button from it.
            if (fileProfile != null) {
                identity = "profile"
                validateAndUpload(fileProfile!!)
            } else {
                showToast("Please Select Profile Image")
            }
        }

        button_voter.setOnClickListener {
            if (file1 != null) {
                identity = "voter"
                validateAndUpload(file1!!)
            } else {
                showToast("Please Select Voter Image")
            }
        }

        button_Adhar.setOnClickListener {
            if (file2 != null) {
                identity = "adhar"
                validateAndUpload(file2!!)
            } else {
                showToast("Please Select Adhar Image")
            }
        }
        button_pan.setOnClickListener {
            if (file3 != null) {
                identity = "pan"
                validateAndUpload(file3!!)
            } else {
                showToast("Please Select PAN Image")
            }
        }

        // Submit makes no network call. It only confirms and closes the activity when Ok is
        // pressed.
        button_submit.setOnClickListener {
            val alertDialog: AlertDialog? = AlertDialog.Builder(this)
                    .setMessage("User added successfully.")
                    .setPositiveButton("Ok") { dialog1, _ -> finish() }
                    .create()
            alertDialog!!.show()
        }
    }

    /**
     * Builds a fresh Retrofit client for each upload, using the upload base URL and a Gson
     * converter. It then sends the file for the slot named by identity and starts the loading
     * indicator.
     */
    private fun validateAndUpload(file: File) {
        val retrofit: Retrofit = Retrofit.Builder().baseUrl(Constant.UPLOAD_URL)
                .addConverterFactory(GsonConverterFactory.create()).build()

        val request: NetworkService = retrofit.create(NetworkService::class.java)

        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        // The image goes as the multipart part named "upload" and keeps the file's own name.
        val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData("upload", file.name, requestBody)

        val id: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), user_id)

        // The document label is derived from identity: "adhar" and "pan" get their own labels, and
        // any other value, "voter" included, gets the else label. The profile endpoint takes no
        // document type.
        val doc_type: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                when (identity) {
                    "adhar" -> "Adhar Card"
                    "pan" -> "PAN Card"
                    else -> "Votar Card"
                })

        val call: Call<UserDetailResponse>

        // The endpoint is chosen by identity, which the pressed upload button sets to its slot. Any
        // value other than "profile", "voter" or "adhar" falls through to the doc3 call.
        call = when {
            "profile" == identity -> {
                request.getUpload_profileData(id, fileToUpload)
            }
            "voter" == identity -> {
                request.getUpload_doc1Data(id, doc_type, fileToUpload)
            }
            "adhar" == identity -> {
                request.getUpload_doc2Data(id, doc_type, fileToUpload)
            }
            else -> {
                request.getUpload_doc3Data(id, doc_type, fileToUpload)
            }
        }
        // The loading indicator is stopped at the start of both onResponse and onFailure.
        showLoading("", "")

        apiSyncRetrofit(call)
    }


    /**
     * Enqueues the call asynchronously; a null call does nothing. On success with status
     * "success", the server message replaces the text of the current slot's upload button. Other
     * statuses, HTTP errors and network failures give a toast, except a 401, which is only logged.
     * Every branch re-enables all four tiles.
     */
    fun apiSyncRetrofit(call: Call<UserDetailResponse>?) {

        call?.enqueue(object : Callback<UserDetailResponse> {
            override fun onResponse(call: Call<UserDetailResponse>, response: Response<UserDetailResponse>) {
                stopShowingLoading()
                // Logs the response together with the line number of this statement, taken from a
                // fresh exception's first stack frame.
                System.out.println("Server response : " + response.toString() + Exception().stackTrace[0].lineNumber)
                val statusCode: Int = response.code()
                if (response.isSuccessful) {
                    val data: UserDetailResponse? = response.body()
                    // The status must equal "success" exactly. A null body makes data?.status
                    // null, so the else branch runs, and its toast reads "null" because "" + null
                    // gives that text.
                    if ("success" == data?.status) {

                        document_profile_image.setClickable(true)
                        document_voter_card.setClickable(true)
                        document_adhar_card.setClickable(true)
                        document_PAN_card.setClickable(true)
                        // identity is read when the response arrives, so the button updated is the
                        // one for whichever slot identity names at that moment.
                        if ("profile" == identity) {
                            button_profile.setText(data?.message)
                        } else if ("voter" == identity) {
                            button_voter.setText(data?.message)
                        } else if ("adhar" == identity) {
                            button_Adhar.setText(data?.message)
                        } else {
                            button_pan.setText(data?.message)
                        }
                    } else {
                        showToast("" + data?.message)
                        document_profile_image.setClickable(true)
                        document_voter_card.setClickable(true)
                        document_adhar_card.setClickable(true)
                        document_PAN_card.setClickable(true)
                    }

                } else if (statusCode == 401) {
                    System.out.println("Server Error : " + statusCode)
                    document_profile_image.setClickable(true)
                    document_voter_card.setClickable(true)
                    document_adhar_card.setClickable(true)
                    document_PAN_card.setClickable(true)
                } else {
                    System.out.println("Server Error : " + Exception().stackTrace.get(0).lineNumber)
                    showToast(getString(R.string.errorOccur))
                    document_profile_image.setClickable(true)
                    document_voter_card.setClickable(true)
                    document_adhar_card.setClickable(true)
                    document_PAN_card.setClickable(true)
                }
            }

            override fun onFailure(call: Call<UserDetailResponse>, t: Throwable) {
                stopShowingLoading()
                System.out.println("Server Error : " + Exception().stackTrace.get(0).lineNumber)
                showToast(getString(R.string.errorOccur))
                document_profile_image.setClickable(true)
                document_voter_card.setClickable(true)
                document_adhar_card.setClickable(true)
                document_PAN_card.setClickable(true)
            }
        })
    }

    /**
     * Turns all four tiles back on. The picker's cancel paths and onActivityResult use it, while
     * the upload callback repeats the same four calls inline.
     */
    private fun enableDocuments() {
        document_profile_image.setClickable(true)
        document_voter_card.setClickable(true)
        document_adhar_card.setClickable(true)
        document_PAN_card.setClickable(true)
    }

    private fun validateAddUser() {
        // Only exact empty text is rejected, so a field of spaces passes. The checks run in order,
        // and the first empty field found gives the only toast.
        if (etFirstName.text.toString() == "") {
            showToast("First name should not be empty")
        } else if (etFirstName.text.toString() == "") {
            // the last name row is hidden, so the first name is checked here as well
            showToast("Last name should not be empty")
        } else if (etPhone.text.toString() == "") {
            showToast("Phone Number should not be empty")
        } else if (etEmail.text.toString() == "") {
            showToast("Email should not be empty")
        } else {
            val map: HashMap<String, String> = HashMap()
            val forName: ArrayList<String> = arrayListOf("lp_delivery_man")
            // The last name row is hidden, so etLastName is normally empty. The joining space is
            // then trimmed off, so "Sam" is sent as "Sam".
            map.put("full_name", (etFirstName.text.toString() + " " + etLastName.text.toString()).trimEnd())
            map.put("mobile", etPhone.text.toString())
            map.put("email", etEmail.text.toString())
            // City, address and zip code are not editable here; they are sent back exactly as they
            // arrived in the intent.
            map.put("city", city)
            map.put("address", address)
            map.put("service_zipcode", serviceZipcode)
            map["id"] = user_id

            viewModel.addUser(map, 1)
        }

    }

    /**
     * Subscribes to the add-user LiveData with this activity as lifecycle owner, so updates arrive
     * only while it is active. Every result state other than Loading stops the indicator.
     */
    private fun addObserver() {
        viewModel.addDeliveryBoyUseCase.observe()
                .observe(this, Observer<Result<AddLogisticsBoyResponse>> { result ->
                    when (result) {
                        is Result.Loading -> {
                            showLoading("", "")
                        }
                        is Result.Success -> {
                            stopShowingLoading()
                            // A successful edit shows a confirmation dialog and leaves the
                            // activity open.
                            performLogin(result.data)
                        }
                        is Result.Error -> {
                            stopShowingLoading()
                            // An error result is shown and, like a success, keeps the user on the
                            // screen with the edits.
                            showMessage(result.exception.localizedMessage)
                        }
                        is Result.InAppError -> {
                            stopShowingLoading()
                            showMessage(result.msg)
                        }
                        else -> {
                            stopShowingLoading()
                            showMessage(getString(R.string.errorOccur))
                        }
                    }
                })
    }

    /**
     * Pressing Ok only closes the dialog; the user stays on this screen.
     */
    private fun performLogin(user: AddLogisticsBoyResponse) {
        val alertDialog: AlertDialog? = AlertDialog.Builder(this)
                .setMessage("User updated successfully.")
                .setPositiveButton("Ok") { dialog1, _ -> }
                .create()
        alertDialog!!.show()
    }

    /**
     * Collects the camera, write and read storage permissions that are not yet granted, and asks
     * for all of them in one request. It returns true only when none were missing.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val wtite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val txtread = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val listPermissionsNeeded = ArrayList<String>()
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (wtite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (txtread != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }


        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
            return false
        }
        return true
    }

    /**
     * Shows a two-option dialog. Choosing the gallery starts the pick, whose result comes back to
     * onActivityResult under GALLERY_CODE.
     */
    private fun imageBrowse() {
        val options =
                arrayOf<CharSequence>("Choose from Gallery", "Cancel")
        val builder: androidx.appcompat.app.AlertDialog.Builder =
                androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle("Add Photo!")
        // Only the gallery is offered. Choosing Cancel closes the dialog and leaves identity set to
        // the tapped slot; it, or closing the dialog with back, turns the other tiles on again.
        builder.setOnCancelListener { enableDocuments() }
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Choose from Gallery") {

                // Opens the system picker over the shared external images collection.
                val intent: Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, GALLERY_CODE)
            } else if (options[item] == "Cancel") {
                enableDocuments()
                dialog.dismiss()
            }
        }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a null result intent leaves every slot unchanged, and turns the
        // other tiles on again.
        if (requestCode == GALLERY_CODE && (resultCode != RESULT_OK || data == null)) enableDocuments()
        if (resultCode == RESULT_OK && requestCode == GALLERY_CODE && resultCode == RESULT_OK && data != null) {
            val selectedImage: Uri? = data.data
            // Asks the content resolver for the DATA column, which holds a file path for the
            // picked item. That path is needed because decodeFile and File take a path, not a Uri.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
            cursor!!.moveToFirst()
            val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
            // getColumnIndex returns -1 when the column is absent, and that case is treated as
            // having no path.
            val picturePath: String? = if (columnIndex < 0) null else cursor.getString(columnIndex)
            cursor.close()
            // A pick with no file path (a cloud item, say) leaves every slot unchanged, and turns
            // the other tiles on again.
            if (picturePath == null) return enableDocuments()

            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565

            // The comparison ignores case, and a null identity matches no branch, so no slot
            // changes. A successful pick does not re-enable the other tiles; they stay off until
            // an upload response or failure arrives.
            if (identity.equals("profile", true)) {

                bitmapProfile = BitmapFactory.decodeFile(picturePath)

                // If the file does not decode as an image, the slot keeps its previous bitmap and
                // File. Its upload button then sends the earlier file, or refuses if there was
                // none.
                if (bitmapProfile != null) {
                    document_profile_image.setImageBitmap(bitmapProfile)

                    fileProfile = File(picturePath)
                }
            } else if (identity.equals("voter", true)) {
                bitmap1 = BitmapFactory.decodeFile(picturePath)

                if (bitmap1 != null) {
                    document_voter_card.setImageBitmap(bitmap1)
                    file1 = File(picturePath)
                }
            } else if (identity.equals("adhar", true)) {
                bitmap2 = BitmapFactory.decodeFile(picturePath)

                if (bitmap2 != null) {
                    document_adhar_card.setImageBitmap(bitmap2)
                    file2 = File(picturePath)
                }
            } else if (identity.equals("pan", true)) {
                bitmap3 = BitmapFactory.decodeFile(picturePath)

                if (bitmap3 != null) {
                    document_PAN_card.setImageBitmap(bitmap3)
                    file3 = File(picturePath)
                }
            }
        }
    }
}
