/*
 * Supplies RxJava transformers, one per reactive type, that move upstream work onto the IO
 * scheduler and deliver results on the Android main thread; callers apply them with compose(). The
 * scheduler properties are getters, so each use fetches the scheduler from Schedulers and
 * AndroidSchedulers rather than holding a stored one. Each method builds a new transformer on
 * every call.
 */
package fenlezo.app.logistics.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

class SchedulerProvider {

    private val ioThreadScheduler: Scheduler
        get() = Schedulers.io()

    private val mainThreadScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    fun <T> ioToMainObservableScheduler(): ObservableTransformer<T, T> {
        return object : ObservableTransformer<T, T> {
            override fun apply(upstream: Observable<T>): ObservableSource<T> {
                // subscribeOn runs the subscription and source work on IO threads, and observeOn
                // then moves each emission to the main thread so downstream code can touch views.
                // Where subscribeOn appears in the chain does not change the thread the source
                // runs on.
                return upstream.subscribeOn(ioThreadScheduler).observeOn(mainThreadScheduler)
            }
        }
    }

    fun <T> ioToMainSingleScheduler(): SingleTransformer<T, T> {
        return object : SingleTransformer<T, T> {
            override fun apply(upstream: Single<T>): SingleSource<T> {
                return upstream.subscribeOn(ioThreadScheduler).observeOn(mainThreadScheduler)
            }

        }
    }

    fun ioToMainCompletableScheduler(): CompletableTransformer {
        return object : CompletableTransformer {
            override fun apply(upstream: Completable): CompletableSource {
                return upstream.subscribeOn(ioThreadScheduler).observeOn(mainThreadScheduler)
            }

        }
    }

    fun <T> ioToMainFlowableScheduler(): FlowableTransformer<T, T> {
        return object : FlowableTransformer<T, T> {
            override fun apply(upstream: Flowable<T>): Publisher<T> {
                // For Flowable, observeOn also buffers items across the thread hop, using the
                // default buffer size, and requests items from upstream in batches.
                return upstream.subscribeOn(ioThreadScheduler).observeOn(mainThreadScheduler)
            }
        }
    }

    fun <T> ioToMainMaybeScheduler(): MaybeTransformer<T, T> {
        return object : MaybeTransformer<T, T> {
            override fun apply(upstream: Maybe<T>): MaybeSource<T> {
                return upstream.subscribeOn(ioThreadScheduler).observeOn(mainThreadScheduler)
            }
        }
    }
}
