/*
 * Shows a server-fetched list of users and lets the operator assign the orders passed in the
 * launching intent to one of them, or change a user's status. setupView reads the intent extras
 * and the stored user, builds the view model, attaches observers to four use cases and only then
 * requests the list. The list result fills list and the adapter. The adapter calls back through
 * UserStatusListener with positions into that same list. Assignment and status requests go out
 * through the view model, and their results return through the observers, which refetch, show a
 * dialog or go back to the dashboard.
 */
package fenlezo.app.logistics.views.ui.userlisting

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_my_user_list.*
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.manageorder.AssignOrderNotifyResponse
import fenlezo.app.logistics.data.model.manageorder.AssignOrderResponse
import fenlezo.app.logistics.data.model.usermanage.ChangeUserStatusResponse
import fenlezo.app.logistics.data.model.usermanage.ResultItem
import fenlezo.app.logistics.data.model.usermanage.UsersListResponse
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.adapter.UserListAdapter
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.DashboardActivity
import fenlezo.app.logistics.views.ui.base.BaseActivity

class MyUserListActivity:BaseActivity(), UserStatusListener {

    /**
     * Holds the non-null users from the latest list response; onSelectPosition indexes it by
     * adapter position, so it must match what the adapter shows.
     */
    private lateinit var list: ArrayList<ResultItem>
    /**
     * Order ids taken from the "Orders" extra; it is only initialised when that extra is present.
     */
    private lateinit var orderList: ArrayList<String>
    /**
     * Read from the "statusNotify" extra; a value of 1 makes onSelectPosition also send a notify
     * request for the first order.
     */
    private  var statusNotify:Int = 0
    lateinit var viewModel: MyUserListActivityViewModel

    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var viewModelFactory: ViewModelFactory
    private  var userID:String = ""
    private  var lastScreen:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_user_list)
        setupView()
    }

    private fun setupView() {
        // A missing "LastScreen" extra becomes the text "null" through toString, and that text is
        // passed on to the adapter.
        lastScreen=intent.getStringExtra("LastScreen").toString()
        // Requires the "statusNotify" extra to be present and to hold an integer string, such as
        // "1"; otherwise this line throws.
        statusNotify = intent.getStringExtra("statusNotify")!!.toInt()
        if(intent.getSerializableExtra("Orders")!=null) {
            orderList = arrayListOf()
            orderList.addAll((intent.getSerializableExtra("Orders") as ArrayList<String>))
        }
        val userData=userPreferences.getUserData()
        if(userData!=null){
            // Only runs when preferences hold user data, and it then needs result.id to be
            // non-null.
            userID=userData.result?.id!!
        }
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            MyUserListActivityViewModel::class.java)
        // Observers are attached before fetchUsers runs, so the loading and result states of the
        // first request reach this screen.
        setupObservers(viewModel)
        initViews()
        addObserver()
        fetchUsers()
    }

    private fun initViews() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
        setTitle("USERS")
    }

    private fun fetchUsers() {
        val map = HashMap<String, String>()
        // The access token travels in the request map under the "master" key rather than as a
        // header.
        map["master"] = userPreferences.getAccessToken()
        // The user type decides which kind of worker is listed: a DELIVERY_PARTNER account gets
        // "delivery_boy" users, and any other role, including a pickup partner, gets "pickup_boy".
        if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_PARTNER.name))
            map["user_type"] = "delivery_boy"
        else
            map["user_type"] = "pickup_boy"

        viewModel.fetchUsers(map)
    }

    private fun addObserver() {
        // Each use case exposes its own LiveData, and all four observers follow the same pattern:
        // show loading, hide it on any final state, and show the error text on failure.
        viewModel.fetchUsersUseCase.observe().observe(this, Observer<Result<UsersListResponse>>{
            when (it) {
                is Result.Loading -> showLoading("","")
                is Result.Success -> {
                    stopShowingLoading()
                    val data = it.data
                    displayOrderList(data)
                }
                is Result.Error ->{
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
        viewModel.changeUserStatusUseCase.observe().observe(this, Observer<Result<ChangeUserStatusResponse>>{
            when (it) {
                is Result.Loading -> showLoading("","")
                is Result.Success -> {
                    stopShowingLoading()
                    // A successful status change reloads the whole list, so the adapter is rebuilt
                    // from fresh server data instead of being patched in place.
                    fetchUsers()
                }
                is Result.Error ->{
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

        viewModel.assignOrderUseCase.observe().observe(this, Observer<Result<AssignOrderResponse>>{
            when (it) {
                is Result.Loading -> showLoading("","")
                is Result.Success -> {
                    stopShowingLoading()
                   // On success the confirmation dialog leads to the dashboard. On any failure the
                   // screen leaves straight away after showing the message.
                   alertMessage()
                }
                is Result.Error ->{
                    stopShowingLoading()
                    showMessage(it.exception.localizedMessage)
                    moveToDashBoard()
                }
                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(it.msg)
                    moveToDashBoard()
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                    moveToDashBoard()
                }
            }
        })
        viewModel.assignOrderNotifyUseCase.observe().observe(this, Observer<Result<AssignOrderNotifyResponse>>{
            when (it) {
                is Result.Loading -> showLoading("","")
                is Result.Success -> {
                    stopShowingLoading()
                   // A success with no message shows nothing, and the screen stays open.
                   it.data.message?.let { it1 -> showMessage(it1) }
                }
                is Result.Error ->{
                    stopShowingLoading()
                    showMessage(it.exception.localizedMessage)
                    moveToDashBoard()
                }
                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(it.msg)
                    moveToDashBoard()
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                    moveToDashBoard()
                }
            }
        })
    }

    private fun alertMessage() {
        AlertDialog.Builder(this)
            .setMessage("You have successfully assigned Orders")
            .setPositiveButton(
                "OK"
            ) { dialog, which ->
                moveToDashBoard()
            }
            .create()
            .show()
    }

    private fun displayOrderList(usersListResponse: UsersListResponse) {
        // A null result list does nothing at all, while an empty one shows "No User found" and
        // keeps the previous adapter.
        usersListResponse.result?.let {
            if(it.isNotEmpty()) {
                list = arrayListOf()
                // Null entries are dropped here, so positions reported by the adapter refer to
                // this filtered list rather than to the raw response.
                list.addAll(it.filterNotNull())
                setAdapter()
            }else{
                showMessage("No User found")
            }
        }
    }

    private fun setAdapter() {
        // A new adapter is built on every successful fetch. The activity is passed as the
        // listener, so row actions come back to the callbacks below.
        val adapter = UserListAdapter(
            list,this,lastScreen
        )
        val mLayoutManager = LinearLayoutManager(this,
            RecyclerView.VERTICAL, false)
        rvOrders.layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(rvOrders.context,
            mLayoutManager.orientation
        )
        rvOrders.adapter = adapter
    }

    override fun onOrderStatusChange(status: String, pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onOrderWeightChange(weight: String, pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onUserStatusChange(status: Int, pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onUserStatusChange(orderId: String, status: Int, pos: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Notification toggles from the adapter are accepted and ignored.
     */
    override fun onUserNotificationChange(status: Int, pos: Int) {

    }

    /**
     * Only the user id is sent. The server decides the new status, and the success observer then
     * reloads the list.
     */
    override fun onUserStatusChange(boy_id: String) {
        val map = hashMapOf<String, String>()
        map["id"] = boy_id
        viewModel.changeUserStatus(map)
    }

    override fun onBundlePrintQRSelect(status: Int, pos: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Confirming assigns every order in orderList to the user at pos, and declining only closes
     * the dialog.
     */
    override fun onSelectPosition(pos: Int) {
        AlertDialog.Builder(this)
            .setMessage("Would you like to assign this order")
            .setPositiveButton(
                "OK"
            ) { dialog, which ->
                if(statusNotify==1){
                    // When statusNotify is 1, a notify request for just orderList[0] is sent
                    // before the normal assignment loop, which still runs afterwards.
                    val map=HashMap<String,String>()
                    map["id"]=orderList[0]
                    map["delivery_boy"]=list[pos].id!!
                    viewModel.assignOrdersNotifyToUser(map)
                }
                val map = HashMap<String, String>()
                // The key used for the user is the reverse of the role check in fetchUsers. For
                // example, a PICKUP_PARTNER account sends {"pickup_boy": id, "id": order}, and
                // every other role sends "delivery_boy".
                if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name))
                    map["pickup_boy"]=list[pos].id!!
                else
                    map["delivery_boy"]=list[pos].id!!

                // Sends one request per order id, each with its own copy of the map, as the
                // requests go out after the loop; an empty orderList sends nothing.
                for (string in orderList) {
                    map["id"] = string
                    viewModel.assignOrdersToUser(HashMap(map))

                }
            }.setNegativeButton("No") { dialog, which ->
                dialog.dismiss()
            }
            .create()
            .show()


    }

    override fun onPrintQRPosition(pos: Int) {
        TODO("Not yet implemented")
    }
     fun moveToDashBoard(){
         // CLEAR_TASK together with NEW_TASK clears the current task before the dashboard starts,
         // so Back cannot return to this list.
         val intent: Intent? =
             Intent(this, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                 .addFlags(
                     Intent.FLAG_ACTIVITY_NEW_TASK);

         startActivity(intent);
    }
    }
