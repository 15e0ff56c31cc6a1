/*
 * Base for use cases that launch coroutines on the main thread and publish Result values through
 * one MediatorLiveData. Subclasses do their work on backgroundDispatcher and add sources to
 * result, and onUnsubscribe cancels the shared job.
 */
package fenlezo.app.logistics.domain

import androidx.lifecycle.MediatorLiveData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher

import fenlezo.app.logistics.utils.Result

abstract class MediatorUseCase<in P, R>: CoroutineScope {
    /**
     * After cancel, this job stays cancelled, so later launches in this scope stop at once unless
     * parentJob is replaced.
     */
    var parentJob: CompletableJob = Job()

    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main

    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default

    override val coroutineContext: CoroutineContext
        get() = parentJob.plus(mainDispatcher)

    val result = MediatorLiveData<Result<R>>()
    open fun observe(): MediatorLiveData<Result<R>> {
        return result
    }

    fun onUnsubscribe() {
        parentJob.cancel()
    }
}
