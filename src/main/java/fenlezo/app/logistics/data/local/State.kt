package fenlezo.app.logistics.data.local

/**
 * The state of an address; the app reads none of its fields.
 */
class State
