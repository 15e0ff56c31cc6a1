/*
 * Supplies preference storage to Dagger. It binds a singleton SharedPreferences file named by the
 * PrefsInfo-qualified string, and answers UserPreferences requests with UserPreferencesImpl.
 */
package fenlezo.app.logistics.di.module.prefrences

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.local.UserPreferencesImpl

@Module
class PreferenceModule {
    @Singleton
    @Provides
     fun provideSharedPreferences(context: Context,
                                      @PrefsInfo prefsName: String
    ): SharedPreferences {
        // MODE_PRIVATE limits the file to this app, and @Singleton keeps one instance per
        // component.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    @Provides
     fun provideUserPreferences(userPreferencesImpl: UserPreferencesImpl): UserPreferences {
        return userPreferencesImpl
    }
}
