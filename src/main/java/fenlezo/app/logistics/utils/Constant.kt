package fenlezo.app.logistics.utils

import fenlezo.app.logistics.BuildConfig

/**
 * Outside addresses the app talks to. Each can be pointed elsewhere with a JVM system property
 * (see README), read on every use; the defaults are the production addresses.
 */
class Constant {
    companion object {
        /** Base of the logistics API, ending in "/". */
        val SERVER_URL_App: String
            get() = System.getProperty("t2p.api.url", BuildConfig.SERVER_URL)

        /** Base of the document-upload host, ending in "/". */
        val UPLOAD_URL: String
            get() = System.getProperty("t2p.upload.url", "https://upload.service.example/production/app/")

        /** The PhonePe gateway, with no trailing "/". */
        val PHONEPE_URL: String
            get() = System.getProperty("t2p.phonepe.url", "https://mercury-t2.phonepe.com")

        /** The Play Store listing page that Splash reads the current version from. */
        val PLAY_STORE_URL: String
            get() = System.getProperty("t2p.playstore.url", "https://play.google.com/store/apps/details")

        /** The invoice host, ending in "/". */
        val INVOICE_URL: String
            get() = System.getProperty("t2p.invoice.url", "http://203.0.113.10:2001/app/")

        /** The vendors' invoice host, ending in "/". */
        val VENDOR_INVOICE_URL: String
            get() = System.getProperty("t2p.vendor.invoice.url", "https://api.logistics.example/production/app/")

        /** Broadcast action that carries an OTP to the open OTP dialog. */
        val LAB_PATIENT_OTP = "fenlezo.app.logistics.LAB_PATIENT_OTP"
    }
}
