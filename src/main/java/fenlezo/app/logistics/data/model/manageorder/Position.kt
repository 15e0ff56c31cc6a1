package fenlezo.app.logistics.data.model.manageorder

/**
 * A GeoJSON point, the same shape as a vendor's position.
 */
typealias Position = VendorPosition
