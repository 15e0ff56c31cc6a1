package fenlezo.app.logistics.views.ui.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import fenlezo.app.logistics.utils.Event
import fenlezo.app.logistics.utils.Resource

abstract class BaseViewModel : ViewModel() {

    /**
     * Shared by subclasses. onDetach only clears it, while onCleared disposes it for good.
     */
    protected val disposable = CompositeDisposable()

    /**
     * This livedata is responsible to represent current loading status
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * This livedata is responsible to represent error message
     */
    var error = MutableLiveData<String>()
        /**
         * Only subclasses may replace the LiveData instance, and observers that hold the old one
         * stop receiving updates.
         */
        protected set

    /**
     * This livedata is responsible to represent message string res value
     */
    protected val messageStringIdLiveData = MutableLiveData<Pair<Event<Bundle>, Resource<Int>>>()

    /**
     * This livedata is responsible to represent message value
     */
    protected val messageLiveData = MutableLiveData<Event<Resource<String>>>()

    /**
     * This livedata is responsible to represent toast string res value
     */
    protected val toastStringIdLiveData = MutableLiveData<Pair<Event<Bundle>, Resource<Int>>>()

    /**
     * This livedata is responsible to represent toast value
     */
    protected val toastLiveData = MutableLiveData<Pair<Event<Bundle>, Resource<String>>>()

    init {
        // postValue applies on the main thread later, so a synchronous read right after
        // construction may still return null.
        isLoading.postValue(false)
    }

    /**
     * This method should be called to implement some behaviour before screen creation
     * And It will have affect/will bind in [onViewCreated]
     */
    abstract fun onViewCreated()

   fun onDetach(){
       // clear() disposes current subscriptions but keeps the container usable, so new work can be
       // added after the view comes back.
       disposable.clear()
   }

    override fun onCleared() {
        // After dispose(), any disposable added later is disposed immediately.
        disposable.dispose()
        super.onCleared()
    }

    /**
     * This method is responsible to execute logout logic..
     * It will be override any need
     */
    protected open fun forcedLogoutUser() {

    }

    /**
     * This livedata property is responsible to observe on [BaseViewModel.messageStringIdLiveData] value.
     */
    fun getMessageStringId(): LiveData<Pair<Event<Bundle>, Resource<Int>>> {
        return messageStringIdLiveData
    }

    /**
     * This livedata property is responsible to observe on [BaseViewModel.messageLiveData] value.
     */
    fun getMessage(): LiveData<Event<Resource<String>>> {
        return messageLiveData
    }

    /**
     * This livedata property is responsible to observe on [BaseViewModel.toastStringIdLiveData] value.
     */
    fun getToastStringId(): LiveData<Pair<Event<Bundle>, Resource<Int>>> {
        return toastStringIdLiveData
    }

    /**
     * This livedata property is responsible to observe on [BaseViewModel.toastLiveData] value.
     */
    fun getToast(): LiveData<Pair<Event<Bundle>, Resource<String>>> {
        return toastLiveData
    }
}
