/*
 * Shows a form for adding a pickup or delivery user, checks that its fields are filled, and sends
 * them through the view model to the add-user use case. onCreate sets the layout before setupView,
 * because the view model and listeners use views from that layout. The result arrives on the use
 * case's observable stream. On success the screen opens UserDetailActivity with the new user's
 * fields and closes itself. T2pLogisticApp.usertype decides both the title and the user_type sent.
 */
package fenlezo.app.logistics.views.ui.adduser

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sign_up.*
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.signInSignUpModel.AddLogisticsBoyResponse
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.ui.base.BaseActivity

class AddUserActivity: BaseActivity() {

    lateinit var viewModel: AddUserActivityViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        setupView()
    }

    private fun setupView(){
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(AddUserActivityViewModel::class.java)
        setupObservers(viewModel)
        initViews()
        addObserver()
    }

    private fun initViews(){
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener{
            finish()
        }
        addUser.setOnClickListener{
                validateAndLogin()
        }
        // The !! throws if usertype is null. Any role other than DELIVERY_PARTNER gets the pickup
        // title.
        title = if(T2pLogisticApp.usertype!!.contentEquals(UserRolesNew.DELIVERY_PARTNER.name)){
            "ADD DELIVERY BOY"
        }else{
            "ADD PICKUP BOY"
        }
    }

    private fun validateAndLogin(){
        val name = etFirstName.text.toString()
        val lastName = etLastName.text.toString()
        val phoneNumber = etPhone.text.toString()
        val email = etEmail.text.toString()
        val am = ArrayList<String>()
        am.add("lp_delivery_man")
        // Branches are checked in order, so only the first empty field is reported. For example,
        // with first name and email both empty, only the first-name toast appears. Text made only
        // of spaces is not empty and passes.
        when {
            name.isEmpty() -> showToast("First name should not be empty")
            lastName.isEmpty() -> showToast("Last name should not be empty")
            phoneNumber.isEmpty() -> showToast("Phone Number should not be empty")
            email.isEmpty() -> showToast("Email should not be empty")
            else -> {
                val params = HashMap<String, String>()
                // This shadows the first-name value, for example "Ann" and "Lee" become "Ann Lee".
                val name = "$name $lastName"
                params["full_name"] = name
                params["mobile"] = phoneNumber
                params["email"] = email
                // The stored access token is sent as the master of the new user.
                params["master"] = userPreferences.getAccessToken()
                // Unlike the title check, this tests PICKUP_PARTNER, so every other role sends
                // delivery_boy.
                if (T2pLogisticApp.usertype!!.contentEquals(UserRolesNew.PICKUP_PARTNER.name)) {
                    params["user_type"] = "pickup_boy"
                } else {
                    params["user_type"] = "delivery_boy"
                }
                // 0 is passed as the isUpdate flag.
                viewModel.addUser(params, 0)
            }
        }
    }

    private fun addObserver(){
        // Observing with this activity as the lifecycle owner stops updates once the activity is
        // destroyed.
        viewModel.addDeliveryBoyUseCase.observe().observe(this, Observer {
            when (it) {
                is Result.Loading -> {
                    showLoading("","")
                }
                is Result.Success -> {

                    stopShowingLoading()
                    performLogin(it.data)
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

    /**
     * result is nullable, so each extra may be null when the response has no result.
     */
    private fun performLogin(user: AddLogisticsBoyResponse){
        Toast.makeText(applicationContext, "User added successfully.", Toast.LENGTH_LONG).show()
        val intent = Intent(this, UserDetailActivity::class.java)
        intent.putExtra("user_id",user.result?.id)
        intent.putExtra("fullName",user.result?.fullName)
        intent.putExtra("mobile",user.result?.mobile)
        intent.putExtra("email",user.result?.email)
        // The string template always passes a String, so a null city arrives as the text "null".
        intent.putExtra("city","${user.result?.city}")
        intent.putExtra("address",user.result?.address)
        intent.putExtra("serviceZipcode",user.result?.serviceZipcode)
        intent.putExtra("isFirstAdd",true)
        startActivity(intent)
        // Finishing removes the form from the back stack, so Back from the detail screen does not
        // return to it.
        finish()
    }

}
