/*
 * Fetches a user's finance log entries and lists them in one of two modes, chosen by an intent
 * flag. The financial log mode shows paid and unpaid totals. The report mode lets the user pick a
 * from date and a to date and filter the list by them. setupView reads the flag and the user ID,
 * wires up the view model, then starts a fetch. The result comes back through the use case's
 * observed stream into displayOrderList, which stores the full list that filterResult and
 * parseAmount read later.
 */
package fenlezo.app.logistics.views.ui.fcreport

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_financial_report_list.*

import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.financelog.FinanceLogResponseList
import fenlezo.app.logistics.data.model.financelog.ResultItem
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory
import fenlezo.app.logistics.utils.DateUtils
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.views.adapter.FinanceLogReportAdapter
import fenlezo.app.logistics.views.ui.base.BaseActivity

class FCReportActivity : BaseActivity() {

    private var orderListAdapter: FinanceLogReportAdapter? = null
    /**
     * Running totals built by parseAmount: positive commissions are added to paidAmount, and any
     * other commission is negated and added to unPaidAmount.
     */
    private var paidAmount:Float = 0.0f
    private var unPaidAmount:Float = 0.0f

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: FCReportActivityViewModel

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Overwritten from the intent in setupView, where a missing extra selects report mode.
     */
    private var isFinanceLogs:Boolean = true
    /**
     * Both hold dd-MM-yyyy text set by updateLabel and stay empty until a date is picked, which
     * blocks filtering.
     */
    private var fromStrDate: String = ""
    private var toStrDate: String = ""
    private var userID: String = ""
    /**
     * Full fetched list, newest first; filterResult always filters this list, so each filter
     * starts from every fetched item rather than from the previous filter's result.
     */
    private var list: ArrayList<ResultItem> = ArrayList()

    /**
     * Holds the most recently picked date; it is replaced in each picker callback before
     * updateLabel formats it.
     */
    var myCalendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_financial_report_list)
        setupView()
    }

    private fun setupView() {
        // Read before initViews, which uses it to decide which layout section is visible and which
        // title is set.
        isFinanceLogs = intent.getBooleanExtra("IsFinanceLog", false)
        // If no user data is stored, userID stays empty and is still passed to the fetch.
        userPreferences.getUserData()?.let {
            userID = it.result?.id!!
        }
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FCReportActivityViewModel::class.java)
        setupObservers(viewModel)
        initViews()
        // The observer is attached before fetchOrder so that the fetch's loading and result states
        // reach this screen.
        addObserver()
        fetchOrder()
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        if(isFinanceLogs) {
            llDateLayout.visibility = View.GONE
            llFinanceAmountDetail.visibility = View.VISIBLE
            title = "FINANCIAL LOGS"
        } else {
            llDateLayout.visibility = View.VISIBLE
            llFinanceAmountDetail.visibility = View.GONE
            title = "REPORTS"
        }

        tvFromDate.setOnClickListener{
            clickDataPicker(true)
        }
        tvToDate.setOnClickListener{
            clickDataPicker(false)
        }
        btnFilterReport.setOnClickListener {
            if (!TextUtils.isEmpty(fromStrDate) && !TextUtils.isEmpty(toStrDate)){
                filterResult()
            } else {
                showToast("Please select from and to date")
            }
        }
    }

    private fun filterResult() {
        val filteredList = ArrayList<ResultItem>()
        for (item in list) {
            // Keeps only the items that DateUtils.dateInrange accepts for the picked bounds and
            // the item's createdDate.
            if (DateUtils.dateInrange(fromStrDate,toStrDate,item.createdDate)) {
                filteredList.add(item)
            }
        }
        setAdapter(filteredList)
    }

    private fun fetchOrder() {
        viewModel.fetchFinanceReport(userID)
    }


    private fun addObserver() {
        // Success shows the list; each error kind stops the loader and shows its own message, and
        // any other result falls back to the generic error string.
        viewModel.financeLogUseCase.observe().observe(this, Observer {
            when (it) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success<FinanceLogResponseList> -> {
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
        })
    }

    private fun displayOrderList(data: FinanceLogResponseList) {
        // A null result shows nothing; an empty one shows a message and leaves the previous list
        // on screen.
        data.result?.let {
            if (it.isNotEmpty()) {
                // Null entries are dropped before sorting, so the adapter and the totals see only
                // real items.
                list =  ArrayList(it.filterNotNull())
                if(list.size>1){
                list.sortByDescending {
                    it.createdDate
                }}
                setAdapter(list)
                if(isFinanceLogs) {
                    parseAmount()
                }
            } else {
                showMessage("No data found")
            }
        }
    }

    private fun parseAmount() {
        for(data in list){
            // Example: commissions 100 and -40 give paid 100 and unpaid 40, and a zero commission
            // changes neither total.
            if(data.commission!!>0f){
                paidAmount+=data.commission!!
            } else {
                unPaidAmount-= data.commission!!
            }
        }
        tvUnpaidAmount.text = getString(R.string.Rs_Float,unPaidAmount)
        tvPaidAmount.text = getString(R.string.Rs_Float,paidAmount)
    }

    private fun setAdapter(filteredList: ArrayList<ResultItem>) {
        // The first call builds the adapter, layout manager and divider; later calls reuse them,
        // so the divider decoration is added only once.
        if (orderListAdapter == null) {
            orderListAdapter = FinanceLogReportAdapter(filteredList, isFinanceLogs)
            val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rvOrders.layoutManager = manager
            rvOrders.addItemDecoration(DividerItemDecoration(
                rvOrders.context,
                manager.orientation
            ))
            rvOrders.adapter = orderListAdapter
        } else {
            orderListAdapter?.updateList(filteredList)
            orderListAdapter?.notifyDataSetChanged()
        }
    }

    fun clickDataPicker(isFromDate: Boolean) {
        val dayOfMonth: Int
        val monthOfYear: Int
        val year: Int

        val cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        monthOfYear = cal.get(Calendar.MONTH)
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)

        // The dialog opens on today's date; the lambda's parameters shadow the outer values and
        // carry the picked date with a zero-based month, hence the +1 in the toast.
        val datePickerDialog = DatePickerDialog(
            this,
            { view, year, monthOfYear, dayOfMonth ->
                Toast.makeText(
                    this,
                    "$dayOfMonth - ${monthOfYear + 1} - $year", Toast.LENGTH_LONG
                ).show()
                myCalendar = Calendar.getInstance()
                myCalendar.set(year, monthOfYear, dayOfMonth)
                updateLabel(isFromDate)
            },
            year,
            monthOfYear,
            dayOfMonth
        )
        // Stops dates after the current moment from being picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private fun updateLabel(isFromDate: Boolean) {
        val myFormat = "dd-MM-yyyy" // mention the format you need
        // Example: day 5 with month index 2 formats as 05-03 followed by the four-digit year.
        val sdf = SimpleDateFormat(myFormat)
        val selectedData = sdf.format(myCalendar.time)
            if (isFromDate) {
                tvFromDate.text = selectedData
                fromStrDate = tvFromDate.text.toString()
            } else {
                tvToDate.text = selectedData
                toStrDate = tvToDate.text.toString()
            }
    }

}
