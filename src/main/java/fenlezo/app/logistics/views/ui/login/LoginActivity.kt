/*
 * Runs a two-step phone and OTP sign-in screen. On start it gets the view model, attaches
 * observers for four use-case results and requests branding data, which is saved and used to color
 * the toolbar. A successful OTP request swaps the phone inputs for the OTP inputs. The login
 * button then sends the phone number and OTP for validation. On success it stores the token, the
 * logged-in flag and the user JSON, then opens either the dashboard or the order list based on the
 * user type.
 */
package fenlezo.app.logistics.views.ui.login

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import java.util.HashMap
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sign_in.*
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.lpappdata.LpAppData
import fenlezo.app.logistics.data.model.lpappdata.LpAppDataResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.FetchOtpResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.SignInRO
import fenlezo.app.logistics.data.model.signInSignUpModel.User
import fenlezo.app.logistics.data.model.signInSignUpModel.ValidateOtpResponse
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRoles
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.ui.DashboardActivity
import fenlezo.app.logistics.views.ui.base.BaseActivity
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity

class LoginActivity : BaseActivity() {

    /**
     * Holds the access token, the logged-in flag, the user JSON and the branding JSON, which both
     * the login handlers and the toolbar coloring read or write.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in setupView; every click handler and observer goes through it, so setupView must
     * run before any button can be used.
     */
    private lateinit var viewModel: LoginActivityViewModel

    /**
     * OTP text from the last successful OTP request; a null OTP becomes the text "null" through
     * Kotlin's toString.
     */
    private var details :String=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        setupView()
    }

    private fun setupView() {
        // The injected factory builds the view model, and ViewModelProviders returns the same
        // instance to this activity across configuration changes.
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(LoginActivityViewModel::class.java)
        setupObservers(viewModel)
        initViews()
        addObserver()
        // Sent only after the observers are attached; its result replaces the saved branding and
        // recolors the toolbar.
        fetchCustomData()
    }

    private fun initViews() {
        btnGenerateOtp.setOnClickListener {
            fetchOtp()
        }
        btnLogin.setOnClickListener {
            validateOtpLogin()
        }
        setTitle("Sign In")
        // Applies branding saved from an earlier run right away; with nothing saved, the toolbar
        // keeps its default color until fresh data arrives.
        updateToolbarColor()
    }

    private fun updateToolbarColor() {
        userPreferences.getCustomData()?.let {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for any other text, so lpHeaderBgColor must use one of
            // those.
            supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(it.lpHeaderBgColor)))
        }
    }

    private fun fetchCustomData() {
        viewModel.fetchCustomData()
    }

    private fun fetchOtp() {
        val mobileText = etPhone.text.toString()
        // TextUtils.isEmpty only catches null or zero length, so a number made of spaces is still
        // sent.
        if (TextUtils.isEmpty(mobileText)) {
            showToast("Please enter Phone number")
        } else {
            viewModel.fetchOTP(mobileText)
        }
    }

    /**
     * Sends the phone field plus the OTP field as the password to doLogin; the result arrives at
     * the signInUseCase observer, which calls performLogin.
     */
    private fun validateAndLogin() {
        val mobile = etPhone.text.toString()
        val password = etOtp.text.toString()
        viewModel.doLogin(SignInRO(mobile, password))
    }

    private fun validateOtpLogin() {
        val mobile = etPhone.text.toString()
        val otp = etOtp.text.toString()
        // Checks the phone first, so when both fields are blank only the phone message appears.
        if (TextUtils.isEmpty(mobile)) {
            showToast("Please enter Phone number")
        } else if (TextUtils.isEmpty(otp)) {
            showToast("Please enter OTP")
        } else {
            // The request body uses the keys "mobile" and "otp" and goes to verifyOTP.
            val map = HashMap<String, String>()
            map["mobile"] = mobile
            map["otp"] = otp
            viewModel.verifyOTP(map)
        }
    }

    private fun addObserver() {
        // All four observers follow one pattern. Loading shows a blank progress dialog, and every
        // other outcome stops it first. Error shows the exception's localized message, InAppError
        // its own msg, and anything else a generic string. Success casts the data to the type that
        // use case returns, and a different type throws ClassCastException.
        viewModel.customDataUseCase.observe().observe(this, Observer<Result<Any>> {
            when (it) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success<Any> -> {
                    stopShowingLoading()
                    val data = it.data
                    saveCustomData(data as LpAppDataResponse)
                }
                is Result.Error -> {
                    stopShowingLoading()
                    showMessage(it.exception.localizedMessage)
                }

                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(it.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }
        })
        viewModel.fetchOtpUseCase.observe().observe(this, Observer {
            when (it) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success<Any> -> {
                    stopShowingLoading()
                    val data = it.data
                    val otpData = data as FetchOtpResponse
                    // Saved for the activity's use; the entered OTP is still sent from etOtp.
                    details =otpData.OTP.toString()

                    // Switch from the phone step to the OTP step
                    rlPhone.visibility = View.GONE
                    btnGenerateOtp.visibility = View.GONE
                    rlOtp.visibility = View.VISIBLE
                    btnLogin.visibility = View.VISIBLE
                    etOtp.setEnabled(true)
                    btnLogin.setEnabled(true)
                }
                is Result.Error -> {
                    stopShowingLoading()
                    showMessage(it.exception.localizedMessage)
                }

                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(it.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }
        })
        viewModel.signInUseCase.observe().observe(this, Observer<Result<Any>> {
            when (it) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success<Any> -> {
                    stopShowingLoading()
                    val data = it.data
                    performLogin(data as User)

                }
                is Result.Error -> {
                    stopShowingLoading()
                    showMessage(it.exception.localizedMessage)
                }

                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(it.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }
        })

        // This is the path the login button takes: each validation result ends in performOtpLogin.
        viewModel.verifyOtpUseCase.observe().observe(this, Observer<Result<Any>> {
            when (it) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success<Any> -> {
                    stopShowingLoading()
                    val data = it.data
                    performOtpLogin(data as ValidateOtpResponse)

                }
                is Result.Error -> {
                    stopShowingLoading()
                    showMessage(it.exception.localizedMessage)
                }

                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(it.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }
        })

    }

    private fun saveCustomData(data: LpAppDataResponse) {
        // A response with null data leaves the saved branding and the toolbar untouched.
        data.data?.let {
            // Saved as a JSON string; updateToolbarColor then reads it back through getCustomData.
            val customData = Gson().toJson(it, LpAppData::class.java)
            userPreferences.saveCustomData(customData)
            updateToolbarColor()
        }
    }


    private fun performLogin(user: User) {
        // Token, flag and user JSON are stored before the role is checked.
        userPreferences.setAccessToken(user.token.toString())
        userPreferences.setLoggedIn(true)
        val userData = Gson().toJson(user, User::class.java)
        userPreferences.setUserData(userData)
        // Only the first role counts, and the list must be non-null and non-empty or the !! or the
        // index throws. For example, ["LP_PICKUP", "LPMANAGER"] gives LP_PICKUP, which opens the
        // dashboard.
        T2pLogisticApp.usertype = user.userRoles!![0]
        // Compares enum names as strings; finish() takes the login screen off the back stack.
        when (T2pLogisticApp.usertype) {
            UserRoles.LP_DELIVERY.name, UserRoles.LP_PICKUP.name -> {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }
            UserRoles.LP_DELIVERY_MAN.name, UserRoles.LPMANAGER.name,
            UserRoles.LP_MANAGER_HEAD.name, UserRoles.LP_PICKUP_BOY.name -> {
                startActivity(Intent(this, MyOrderListActivity::class.java))
                finish()
            }
            else -> {
                showMessage("Not authorized to use this app")
            }
        }
    }

    private fun performOtpLogin(validateOtpResponse: ValidateOtpResponse) {

        // The token stored is the result's id as text; a missing result stores "null".
        userPreferences.setAccessToken(validateOtpResponse.result?.id.toString())
        userPreferences.setLoggedIn(true)
        // Unlike performLogin, this stores the whole response as the user data, not just the user
        // object.
        val userData = Gson().toJson(validateOtpResponse, ValidateOtpResponse::class.java)
        userPreferences.setUserData(userData)
        // A missing result gives the role "null", which is not authorized below.
        T2pLogisticApp.usertype = validateOtpResponse.result?.userType.toString()
        // For example, userType "VENDOR" opens the order list, while "PICKUP_PARTNER" opens the
        // dashboard.
        when (T2pLogisticApp.usertype) {
            UserRolesNew.PICKUP_PARTNER.name, UserRolesNew.DELIVERY_PARTNER.name -> {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }
            UserRolesNew.LP_HEAD.name, UserRolesNew.LP_MANAGER.name,
            UserRolesNew.CARGO_PARTNER.name,UserRolesNew.DELIVERY_BOY.name, UserRolesNew.PICKUP_BOY.name, UserRolesNew.VENDOR.name -> {
                startActivity(Intent(this, MyOrderListActivity::class.java))
                finish()
            }
            else -> {
                // The user stays signed out, so the next start asks for the login again.
                userPreferences.setLoggedIn(false)
                showMessage("Not authorized to use this app")
            }
        }
    }

    override fun onBackPressed() {
        // On the phone step back leaves the screen; on the OTP step it returns to the phone step
        if (rlPhone.visibility == View.VISIBLE) return super.onBackPressed()
        // Brings back the phone step; etPhone and etOtp keep what was typed.
        rlPhone.visibility = View.VISIBLE
        btnGenerateOtp.visibility = View.VISIBLE
        rlOtp.visibility = View.GONE
        btnLogin.visibility = View.GONE
    }
}
