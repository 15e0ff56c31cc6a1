// Stand-in for the Kotlin synthetic-view accessors of layout activity_my_user_list (the kotlin-android-extensions
// plugin, which Kotlin 2 cannot load): each view id its importer uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_my_user_list

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.rvOrders: RecyclerView get() = findViewById(R.id.rvOrders)
