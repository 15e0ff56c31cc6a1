/*
 * Holds the relative request paths the app sends to its servers, loosely grouped by feature:
 * sign-in and registration, user profile, records, consultations, payments, chat, notifications
 * and dashboard feeds. Each entry is a const val, so it is a compile-time string that can be
 * passed directly as an annotation argument. Paths with braces carry named placeholders that the
 * caller must fill in before the request is sent. Where a path has a leading slash, that slash
 * changes how the path combines with a base URL.
 */
package fenlezo.app.logistics.data

object Endpoints {
    const val LOGIN = "login"

    const val REGISTER_APP_USER = "register_from_app"

    /**
     * This is the same path as CONSULTATION_GENERATE_ID except for the leading slash. Under
     * standard relative URL resolution, a leading slash replaces the base URL's path instead of
     * being appended to it, so the two constants can reach different addresses.
     */
    const val RECORD_ID = "/data/v2/record/generateid"

    const val UPLOAD_USER_IMAGE = "user/upload_profile_picture"

    const val UPDATE_PROFILE = "user/update"

    /**
     * It has the same value as FETCH_USER_PROFILE, so either name reaches the same route.
     */
    const val USER_GET = "user/get"

    const val USER_SUGGESTION = "user/add_suggestion"

    const val USER_PRIVATE_DATA = "user/get_private_data"

    const val USER_ADD_PRIVATE_DATA = "user/add_private_data"

    const val USER_FAMILY_ACCOUNT_DETAIL = "user/get_account_details"

    const val CONTROL_ACCESS = "user/control_data_access"

    const val REGISTER_NEW_MEMBER = "user/new_member"

    const val CHECK_REGISTERED = "check_registered"

    const val CHECK_REFERRAL_CODE = "check_refcode"

    const val LIST_CONSULTATION = "remote_consultation/list"

    const val CONSULTATION_CREATE = "remote_consultation/create"

    const val CONSULTATION_COMPLETE_PAYMENT = "payment/complete_consultation_payment"

    const val CONSULTATION_GENERATE_ID = "data/v2/record/generateid"

    /**
     * The placeholders are spelled {recordId} and {checksum}, and any substitution must use
     * exactly these names. They differ in case from the {recordID} used by STORE_IMAGE and
     * DELETE_RECORD.
     */
    const val CONSULTATION_STORE_DATA = "data/v2/record/storedata/{recordId}/{checksum}"

    const val COPY_RECORD_DATA = "chat/copy_record_data"

    const val BODY_TAGS = "v2/config/list_clinical_tags"

    const val CONSULTATION_CHARGES = "remote_consultation/get_consultation_charges"

    /**
     * It matches RECORD_IMAGE_LOOKUP apart from the missing leading slash and the placeholder
     * spelling, {recordId} here versus {recordID} there.
     */
    const val CONSULTATION_LOOK_UP = "data/record/lookup/{recordId}/{checksum}"

    const val SEARCH_RECORD = "/query/search_records"

    const val COMPLETE_WALLET_RECHARGE = "payment/complete_wallet_recharge"

    const val START_WALLET_RECHARGE = "payment/start_wallet_recharge"

    const val COMPLETE_PAYTM_WALLET_RECHARGE = "payment/app_complete_wallet_recharge_paytm_payment"

    const val FETCH_NEW_ERX = "/data/v1/eprescription/get"

    const val FETCH_ERX = "/data/v1/consultation/get_data"

    const val FETCH_PHARMACIES = "list_sehats"

    const val LOG_STORAGE = "applog/log_stats"

    const val UPLOAD_RECORD = "/data/v4/record/add"

    const val UPDATE_RECORD = "/data/v1/record/update"

    /**
     * It takes only a {recordID} placeholder and has no checksum segment, unlike the store and
     * lookup paths.
     */
    const val DELETE_RECORD = "/data/record/{recordID}"

    /**
     * For example, with recordID 42 and checksum abc, the filled path is
     * /data/v2/record/storedata/42/abc.
     */
    const val STORE_IMAGE = "/data/v2/record/storedata/{recordID}/{checksum}"

    const val DATA_SERVER_ACCESS_TOKEN = "tgs/get_data_service_access_token"

    const val AUTHENTICATE = "app_authenticate"

    const val RECORD_IMAGE_LOOKUP = "/data/record/lookup/{recordID}/{checksum}"

    const val NOTIFICATION = "notification/list"

    const val NOTIFICATION_MARK_READ = "notification/mark_read"

    const val USER_ASSOCIATED_DOCTOR_AND_HOSPITAL = "user/get_associated_doctors_n_hospitals"

    const val HOSPITAL_LIST = "hospital/search_hospitals"

    const val DOCTOR_LIST = "doctor/search_doctors"

    /**
     * It duplicates the value of USER_GET, so changing one without the other splits the two names
     * onto different routes.
     */
    const val FETCH_USER_PROFILE = "user/get"

    const val FALLBACK_GEO_CODE = "get_geo_address"

    const val CHECK_REGISTRATION_OTP = "check_registration_otp"

    const val SEND_REGISTRATION_OTP = "send_registration_otp"

    const val SEND_LOGIN_OTP = "send_otp"

    const val FETCH_PROFILE_PICTURE = "profile_picture"

    const val REFERRAL_STATUS = "get_referral_status"

    const val CONSULTATION_RECORD_ADD = "data/v3/record/add"

    const val CONSULTATION_SET_REQUEST = "data/v1/consultation/set_request"

    const val GET_CHAT_TOKEN = "user/get_chat_token"

    const val GET_AGENT_DETAILS = "chat/get_agent_from_chat_addr"

    const val GET_AGENT_PROFILE_PIC = "v2_agent_picture"

    const val GET_CHAT_BACKUP_DOWNLOAD_URL = "chat/get_db_download_url"

    const val DASHBOARD_BOOKMARK = "content_feed/bookmark"

    const val DASHBOARD_REMOVE_BOOKMARK = "content_feed/remove_bookmark"

    const val UPDATE_RECORD_DOCTOR_HOSPITAL_TAG_MAPPINGS = "user/update_record_tag_mappings"

    const val GET_CHAT_BACKUP_UPLOAD_URL = "chat/get_db_upload_url"

    const val GET_CHAT_FILE_DOWNLOAD_URL = "chat/get_chat_file_download_url"

    const val PONG = "user/pong_from_app"

    const val GET_CHAT_FILE_HANDLING_URL = "chat/get_filehandling_url"

    const val LIST_BOOKMARK_FEED = "content_feed/list_bookmark"

    const val UPDATE_FCM_TOKEN_SERVER = "user/update_fcm_token"

    const val GET_WALLET_BALANCE = "user/get_wallet_balance"

    const val SET_MUTE_STATUS_OF_AGENT = "chat/set_mute_state"

    const val SET_BLOCK_STATUS_OF_AGENT = "chat/set_block_state"

    const val PLACE_DETAIL = "get_place_details"

    const val LIST_ORDER_HISTORY = "payment/list_order_history"

    const val GET_VACCINATION_LIST = "config/get_vaccination_list"

    const val DASHBOARD_NEWS_LISTING = "content_feed/list_news"

    const val DASHBOARD_RECENT_CONSULTATION_LISTING = "user/list_latest_family_consultations"

    const val DASHBOARD_HEALTH_TALK_LISTING = "content_feed/list_sehat_ki_baat"

    const val DASHBOARD_BLOG_LISTING = "content_feed/list_blogs"
}
