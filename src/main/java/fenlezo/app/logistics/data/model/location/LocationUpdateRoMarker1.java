/*
 * Empty public class with no fields or methods, so it holds no state.
 */
package fenlezo.app.logistics.data.model.location;

public class LocationUpdateRoMarker1 {}
