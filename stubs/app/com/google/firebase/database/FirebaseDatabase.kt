// Stand-in for Firebase Realtime Database (firebase-database is not served by the registry): one
// in-memory tree per process; a write stores the value under its path and completes at once.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDatabase private constructor() {

    /** The root of the tree: each node is a map of child names to values or further nodes. */
    val root: MutableMap<String, Any?> = LinkedHashMap()

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    companion object {
        val instance = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    fun child(pathString: String) =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /** The value stored at this path, or null. */
    fun value(): Any? = path.fold(database.root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?): Task<Void> {
        synchronized(database) {
            var node = database.root
            for (key in path.dropLast(1)) {
                node = node.getOrPut(key) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
            }
            node[path.last()] = value
        }
        return Tasks.forResult(null)
    }
}
