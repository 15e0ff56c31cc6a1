/*
 * Dagger map key that keys each factory binding by its ListenableWorker subclass.
 */
package fenlezo.app.logistics.di.module.workmanager

import androidx.work.ListenableWorker

import dagger.MapKey

import kotlin.reflect.KClass

@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
