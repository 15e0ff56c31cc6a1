/*
 * Qualifier for marking an injected Context as the application-wide context.
 */
package fenlezo.app.logistics.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationContext
