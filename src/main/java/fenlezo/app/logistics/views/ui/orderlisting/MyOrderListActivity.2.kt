package fenlezo.app.logistics.views.ui.orderlisting

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.utils.Constant
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

class MyOrderListActivity : BaseActivity(),
    UserStatusListener, AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {

    /**
     * This must be assigned before fetchOrder or addObserver runs. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MyOrderListActivityViewModel
    private var userID: String=""
    private var start_status: Int=0
    private var source_coordinates: String?=null


    private fun fetchOrder() {
        val server_url_app = Constant.SERVER_URL_App
        // The cast throws if usertype is null or not a String. Roles are matched against the enum
        // names in order, and the first match picks the request.
        if ((T2pLogisticApp.usertype as String).contentEquals(UserRolesNew.LP_HEAD.name)) {
            // The date row is hidden only for the two manager roles. Other roles leave its
            // visibility as it is.
            findViewById<LinearLayout>(R.id.llDateLayout).visibility = View.GONE
            // Both manager roles use the same endpoint. The role decides which query parameter
            // carries userID, and the other one is sent empty.
            viewModel.fetchOrder("${server_url_app}lp-manager-order-list?lp_head=$userID&lp_manager=")
        } else if ((T2pLogisticApp.usertype as String).contentEquals(UserRolesNew.LP_MANAGER.name)) {
            findViewById<LinearLayout>(R.id.llDateLayout).visibility = View.GONE
            viewModel.fetchOrder("${server_url_app}lp-manager-order-list?lp_head=&lp_manager=$userID")
        }else if ((T2pLogisticApp.usertype as String).contentEquals(UserRolesNew.DELIVERY_BOY.name)){

            // Permission and location are requested before the call, but the fetch below does not
            // wait for them. If source_coordinates is still null, the template writes "null" after
            // the comma.
            checkLocationPermissions()
            getLocationAccess()
            // Every delivery-boy reload resets start_status to 0, including reloads after a status
            // or weight update.
            start_status=0
            // Delivery boys pass their id and current coordinates instead of a URL
            viewModel.fetchOrder("$userID,$source_coordinates")
        }else if ((T2pLogisticApp.usertype as String).contentEquals(UserRolesNew.VENDOR.name)) {
            viewModel.fetchOrder( "${server_url_app}vendor-order-list?id=$userID")
        }else{
            // Any role not matched above falls through to here and passes the bare userID with no
            // URL or coordinates.
            viewModel.fetchOrder(userID)
        }

    }


    private fun addObserver() {
        // Loading is ignored here, and Error and InAppError only show a message. Only the fallback
        // branch stops the loader.
        viewModel.customDataUseCase.observe().observe(this, Observer {

            when (it) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    saveCustomData(it.data)
                }
                is Result.Error -> {

                    showMessage(it.exception.localizedMessage)
                }
                is Result.InAppError -> {
                    showMessage(it.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }

        })
        viewModel.fetchDMOrderUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        // Every observer below shows the loader on Loading and stops it on each
                        // terminal result before acting on it.
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        displayOrderList(it.data)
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
            }
        )
        viewModel.updateOrderStatusUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        // A successful status update reloads the whole list through the same role
                        // branch. For delivery boys that repeats the location steps.
                        fetchOrder()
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
            }
        )
        viewModel.updateOrderWeightUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        // A successful weight change reloads the list in the same way as a status
                        // update.
                        fetchOrder()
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
            }
        )
        viewModel.fetchStartOrderUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        displayStartOrder(it.data)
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
            }
        )
        viewModel.fetchEndOrderUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        displayEndOrder(it.data)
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
            }
        )
        viewModel.verifyOtpByPickupboyUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        displayVerifyOtp(it.data)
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
            }
        )

        viewModel.createBundleOrderUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        // Only the exact lowercase "success" builds the PDF. Any other status,
                        // including a different case, only shows a toast.
                        if ("success" == it.data.status) {

                            // The QR text is a header plus one order number per line. For example,
                            // ["A1","B2"] gives "List Numbers: \nA1\nB2\n". An empty list still
                            // encodes the header alone.
                            val list=StringBuilder()
                            list.append("List Numbers: \n")
                            orderNoBundleList.forEach { element ->
                                list.append(element)
                                list.append("\n")
                            }
                            generateBundlePDF(generateQRCode("$list"))

                        } else {
                            Toast.makeText(this, "Try Again.", Toast.LENGTH_SHORT).show()
                        }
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
            }
        )


    }



}
