/*
 * Scope annotation applied to the job service's injector subcomponent in JobBindingModule.
 */
package fenlezo.app.logistics.di.module.job

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScoped
