/*
 * Qualifier that marks which String binding holds the preferences file name.
 */
package fenlezo.app.logistics.di.module.prefrences

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PrefsInfo
