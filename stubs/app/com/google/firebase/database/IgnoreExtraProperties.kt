// Stand-in for Firebase Realtime Database's annotation (firebase-database is not served).
package com.google.firebase.database

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
