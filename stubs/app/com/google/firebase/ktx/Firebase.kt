// Stand-in for Firebase's Kotlin entry point (firebase-database is not served by the registry).
package com.google.firebase.ktx

object Firebase
