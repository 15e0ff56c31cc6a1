// Replacement for the app's backend, which can't be had here, together with the outside hosts the
// app reads: the Play Store listing page, the document-upload host, the invoice hosts and a plain
// stand-in for the PhonePe gateway (billing: it never reports a payment as made). One HTTP server
// on 127.0.0.1 keeps users, orders, OTPs, finance entries, uploads, positions and notifications in
// memory and answers every call from that state.
package fenlezo.app.logistics.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.nio.charset.StandardCharsets.UTF_8
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

typealias Record = MutableMap<String, Any?>

class ReplacementServer {

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val gson = Gson()
    private val random = SecureRandom()

    val users = LinkedHashMap<String, Record>()
    val orders = LinkedHashMap<String, Record>()
    /** mobile → login OTP */
    val loginOtps = HashMap<String, String>()
    /** "<order _id>/<purpose>" → OTP; purposes to_cargo, to_delivery_partner, to_customer, complete, cancel */
    val orderOtps = HashMap<String, String>()
    val finance = ArrayList<Record>()
    val notifications = ArrayList<Record>()
    /** user _id → last position */
    val locations = HashMap<String, Record>()
    /** path under /upload/files/ → bytes */
    val uploads = HashMap<String, ByteArray>()
    /** PhonePe transaction id → state code; the gateway itself only ever sets PAYMENT_PENDING */
    val payments = HashMap<String, String>()
    /** The version the store listing shows. */
    var listedVersion = "1.0.42"
    /** The header colour lp-app-data answers. */
    var headerColor = "#2E7D32"
    /** While set, every connection is dropped unanswered, as when the device is offline. */
    @Volatile var offline = false
    /** Requests being answered, and when the last answer ended (see quietFor). */
    private val inHand = AtomicInteger()
    @Volatile private var lastAnswer = 0L
    /** Told each OTP the server issues, standing in for the SMS. */
    var onOtp: (String) -> Unit = {}

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val apiUrl: String get() = "$baseUrl/production/app/"

    init {
        seed()
        http.createContext("/") { exchange ->
            inHand.incrementAndGet()
            try { answer(exchange) } finally { lastAnswer = System.currentTimeMillis(); inHand.decrementAndGet() }
        }
    }

    private fun answer(exchange: HttpExchange) {
        if (offline) return exchange.close()
        val reply = try {
            synchronized(this) { route(Call(exchange)) }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, "text/plain", e.toString())
        }
        val bytes = reply.body.toByteArray(UTF_8)
        exchange.responseHeaders.add("Content-Type", "${reply.type}; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun start() = apply { http.start() }

    /** Whether no request has been in hand for [millis]. */
    fun quietFor(millis: Long) = inHand.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis

    fun stop() = http.stop(0)

    /** The addresses the app reads from its settings (see Constant), pointed at this server. */
    fun settings() = mapOf(
        "t2p.api.url" to apiUrl,
        "t2p.upload.url" to "$baseUrl/upload/",
        "t2p.phonepe.url" to baseUrl,
        "t2p.playstore.url" to "$baseUrl/store/apps/details",
        "t2p.invoice.url" to "$baseUrl/invoice/",
        "t2p.vendor.invoice.url" to "$baseUrl/invoice/"
    )

    /** Back to the seed state. */
    @Synchronized
    fun reset() {
        listOf(users, orders, loginOtps, orderOtps, locations, uploads, payments).forEach { it.clear() }
        finance.clear()
        notifications.clear()
        listedVersion = "1.0.42"
        offline = false
        seed()
    }

    fun user(mobile: String) = users.values.first { it["mobile"] == mobile }

    fun order(orderid: String) = orders.values.first { it["orderid"] == orderid }

    // ---------------------------------------------------------------------------------------
    // Seed: one user of each role, boys under their partners, orders along the status chain.

    private fun seed() {
        addUser("1001", "pickup_partner", "Pavan Pickup", "9000000001", null)
        addUser("1002", "pickup_boy", "Ravi Kumar", "9000000002", "1001")
        addUser("1003", "cargo_partner", "Cargo Co", "9000000003", null)
        addUser("1004", "delivery_partner", "Deepa Delivery", "9000000004", null)
        addUser("1005", "delivery_boy", "Suresh Rao", "9000000005", "1004")
        addUser("1006", "lp_head", "Lata Head", "9000000006", null)
        addUser("1007", "lp_manager", "Mohan Manager", "9000000007", "1006")
        addUser("1008", "vendor", "Veggie Vendor", "9000000008", null)
        addUser("1009", "delivery_boy", "Imran Khan", "9000000009", "1004")
        addOrder("o1", "10021", "ACCEPTED BY VENDOR", "Prepaid", "Bengaluru", 12.9716, 77.5946)
        addOrder("o2", "10022", "pickup_boy_assigned", "Prepaid", "Bengaluru", 12.9352, 77.6245, "pickup_boy" to "1002")
        addOrder("o3", "10023", "delivered_to_cargo_partner", "Prepaid", "Mysuru", 12.2958, 76.6394, "pickup_boy" to "1002")
        addOrder("o4", "10024", "delivered_to_delivery_partner", "Prepaid", "Bengaluru", 12.9141, 77.6446)
        addOrder("o5", "10025", "delivery_boy_assigned", "COD", "Bengaluru", 12.9784, 77.6408, "delivery_boy" to "1005")
        addOrder("o6", "10026", "delivery_boy_assigned", "Prepaid", "Bengaluru", 13.0358, 77.5970, "delivery_boy" to "1005")
        addFinance("1002", "pickup_boy", "10020", 20.0, "2024-04-28T10:00:00")
        addFinance("1002", "pickup_boy", "10019", -15.0, "2024-04-20T10:00:00")
    }

    private fun addUser(id: String, type: String, name: String, mobile: String, master: String?) {
        users[id] = linkedMapOf(
            "_id" to id, "user_type" to type, "full_name" to name, "mobile" to mobile,
            "email" to "${name.substringBefore(' ').lowercase()}@example.in", "city" to "Bengaluru",
            "address" to "$name, MG Road", "service_zipcode" to "560001", "active" to 1, "master" to master
        )
    }

    private fun addOrder(
        id: String, orderid: String, status: String, gateway: String, city: String,
        lat: Double, lng: Double, vararg assigned: Pair<String, String>
    ) {
        orders[id] = linkedMapOf(
            "_id" to id, "orderid" to orderid, "status" to status, "gateway" to gateway, "express" to "N",
            "price" to "200", "finalprice" to "236.00", "totalCGST" to "9", "totalSGST" to "9", "totalIGST" to "0",
            "couponamount" to "0", "totalPackingPrice" to "10", "totalShippingPrice" to "8",
            "timeslot" to "10:00-12:00", "created_date" to "2024-05-0${orderid.last()}T09:15:00",
            "delivery_date" to "2024-05-1${orderid.last()}T00:00:00",
            "pickup_weight" to "1.5", "delivery_weight" to "", "total_weight" to "1.5", "bundle_qr" to 0, "__v" to 0,
            "products" to listOf(mapOf("productname" to "Rice", "quantity" to 2, "price" to "100",
                "product" to mapOf("price" to 50))),
            "address" to mapOf("_id" to "a$orderid", "contact_name" to "Customer $orderid",
                "address" to "$orderid Main Road", "address2" to "", "pincode" to "560001",
                "contact_mobile" to "98450$orderid", "city" to mapOf("_id" to "c-${city.lowercase()}", "name" to city),
                "position" to mapOf("type" to "Point", "coordinates" to listOf(lat, lng))),
            "vendor" to "1008", "pickup_partner" to "1001", "pickup_boy" to null, "cargo_partner" to "1003",
            "delivery_partner" to "1004", "delivery_boy" to null, "lp_head" to "1006", "lp_manager" to "1007"
        ).apply { putAll(assigned) }
    }

    private fun addFinance(userId: String, type: String, orderid: String, commission: Double, date: String) {
        finance += linkedMapOf(
            "_id" to "f${finance.size + 1}", "user_id" to userId, "user_type" to type, "orderid" to orderid,
            "commission" to commission, "created_date" to date, "total_weight" to "1.5", "distance" to "4 km"
        )
    }

    private fun otp(key: String, into: MutableMap<String, String>): String {
        val code = (100000 + random.nextInt(900000)).toString()
        into[key] = code
        onOtp("OTP for $key: $code")
        return code
    }

    // ---------------------------------------------------------------------------------------
    // Requests and replies

    private class Reply(val code: Int, val type: String, val body: String)

    private inner class Call(val exchange: HttpExchange) {
        val path: String = exchange.requestURI.rawPath
        val query = params(exchange.requestURI.rawQuery)
        val bytes: ByteArray = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val form: Map<String, String> =
            if (contentType.startsWith("application/x-www-form-urlencoded")) params(String(bytes, UTF_8)) else emptyMap()
        /** The "k=v&k=v" text that some endpoints carry as their last path segment. */
        val segment = params(path.substringAfterLast('/'))

        fun param(name: String) = form[name] ?: query[name] ?: segment[name]
        fun json(): JsonObject = gson.fromJson(String(bytes, UTF_8), JsonObject::class.java)
    }

    private fun params(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun json(vararg fields: Pair<String, Any?>) = Reply(200, "application/json", gson.toJson(mapOf(*fields)))
    private fun ok(message: String, vararg more: Pair<String, Any?>) = json("status" to "success", "message" to message, *more)
    private fun fail(message: String) = json("status" to "error", "message" to message)
    private fun ok200(msg: String, vararg more: Pair<String, Any?>) = json("status" to 200, "msg" to msg, *more)

    private fun route(call: Call): Reply {
        val path = call.path
        return when {
            path.startsWith("/production/app/") -> api(path.removePrefix("/production/app/"), call)
            path.startsWith("/upload/files/") -> uploads[path.removePrefix("/upload/files/")]
                ?.let { Reply(200, "image/jpeg", String(it, ISO_8859_1)) } ?: Reply(404, "text/plain", "not found")
            path.startsWith("/upload/") -> upload(path.removePrefix("/upload/"), call)
            // The real store listing page carries far more markup. This page holds only two
            // labelled divs, each followed by a span, and the "Current Version" span shows
            // listedVersion, so a test can change it.
            path.startsWith("/store/apps/details") -> Reply(200, "text/html",
                "<html><body><div><div>Updated</div><span>May 1, 2024</span></div>" +
                        "<div><div>Current Version</div><span>$listedVersion</span></div></body></html>")
            path.startsWith("/invoice/") -> invoice(path.removePrefix("/invoice/"), call)
            path.startsWith("/v3/") -> phonePe(path, call)
            else -> Reply(404, "text/plain", "not found")
        }
    }

    private fun api(endpoint: String, call: Call): Reply {
        val name = endpoint.substringBefore('/').let { if (it == "wpcra") endpoint.substringAfter('/').substringBefore('/') else it }
        return when (name) {
            "logistic-login" -> {
                val mobile = call.param("mobile").orEmpty()
                val user = users.values.firstOrNull { it["mobile"] == mobile }
                    ?: return fail("User not found")
                if (user["active"] != 1) return fail("Your account is disabled")
                json("status" to "success", "message" to "OTP sent", "OTP" to otp(mobile, loginOtps))
            }
            "verify-logistic" -> {
                val mobile = call.param("mobile").orEmpty()
                if (loginOtps[mobile] == null || loginOtps[mobile] != call.param("otp")) return fail("Invalid OTP")
                loginOtps.remove(mobile)
                ok("Login successful", "result" to user(mobile))
            }
            "lp-app-data" -> ok200("ok", "data" to mapOf("lp_header_bg_color" to headerColor, "sliders" to emptyList<Any>()))
            "pickup-partner-order" -> orderList { it["pickup_partner"] == id(call) }
            "pickup-boy-order-list" -> orderList { it["pickup_boy"] == id(call) }
            "cargo-partner-order" -> orderList {
                it["cargo_partner"] == id(call) && it["status"] in listOf("delivered_to_cargo_partner", "cargo_delivery_started")
            }
            "delivery-partner-order" -> orderList { it["delivery_partner"] == id(call) }
            "delivery-boy-order-list" -> deliveryBoyOrders(call)
            "lp-manager-order-list" -> orderList {
                val head = call.param("lp_head").orEmpty()
                val manager = call.param("lp_manager").orEmpty()
                (head.isNotEmpty() && it["lp_head"] == head) || (manager.isNotEmpty() && it["lp_manager"] == manager)
            }
            "vendor-order-list" -> orderList { it["vendor"] == id(call) }
            "update-lp-order-status" -> {
                val body = call.json()
                val ids = body.getAsJsonArray("order_ids")?.map { it.asString }.orEmpty()
                val found = orders.values.filter { it["orderid"] in ids }
                if (found.isEmpty()) return json("status" to 404, "msg" to "Order not found")
                found.forEach { it["status"] = body.get("status").asString }
                ok200("Order status updated")
            }
            "pickup-partner-order-assign-pickup-boy" -> assign(call, "pickup_boy", "pickup_boy_assigned")
            "delivery-partner-order-assign-delivery-boy" -> assign(call, "delivery_boy", "delivery_boy_assigned")
            "delivery-partner-order-assign-delivery-boy-notification" -> {
                val order = orders[call.param("id")] ?: return fail("Order not found")
                val boy = users[call.param("delivery_boy")] ?: return fail("Delivery boy not found")
                notifications += linkedMapOf("user_id" to boy["_id"], "order_id" to order["_id"])
                ok("Notification sent to ${boy["full_name"]}")
            }
            "update-qr-select" -> {
                val found = call.param("orders").orEmpty().split(',').mapNotNull { orders[it] }
                if (found.isEmpty()) return fail("No order selected")
                found.forEach { it["bundle_qr"] = 1 }
                ok("Bundle created")
            }
            "update-pickup-order-weight" -> weight(call, "pickup_weight")
            "update-delivery-order-weight" -> weight(call, "delivery_weight")
            "pickup-boy-order-start" -> start(call, listOf("pickup_boy_assigned"), "pickup_boy_started")
            "cargo-start-order" -> start(call, listOf("delivered_to_cargo_partner"), "cargo_delivery_started")
            "delivery-boy-order-start" ->
                start(call, listOf("delivery_boy_assigned", "out-for-delivery"), "delivery_boy_started")
            "send-otp-to-cargo" -> sendOtp(call, "pickup_boy_started", "to_cargo", "cargo partner")
            "send-otp-to-delivery-partner" -> sendOtp(call, "cargo_delivery_started", "to_delivery_partner", "delivery partner")
            "send-otp-to-customer" -> sendOtp(call, "delivery_boy_started", "to_customer", "customer")
            "delivered-to-cargo" -> deliver(call, "to_cargo", "delivered_to_cargo_partner", "pickup_boy", "pickup_boy", 20.0)
            "delivered-to-delivery-partner" ->
                deliver(call, "to_delivery_partner", "delivered_to_delivery_partner", "cargo_partner", "cargo_partner", 40.0)
            "delivered-to-customer" -> deliver(call, "to_customer", "delivered", "delivery_boy", "delivery_boy", 30.0)
            "list-logistic-boy" -> ok("ok", "result" to users.values.filter {
                it["master"] == call.param("master") && it["user_type"] == call.param("user_type")
            })
            "employee-status-chnage" -> {
                val user = users[call.param("id")] ?: return fail("User not found")
                user["active"] = if (user["active"] == 1) 0 else 1
                ok(if (user["active"] == 1) "User enabled" else "User disabled", "active" to user["active"])
            }
            "add-logistics-boy" -> {
                val mobile = call.param("mobile").orEmpty()
                if (mobile.isEmpty() || call.param("full_name").isNullOrEmpty()) return fail("Name and mobile are required")
                if (users.values.any { it["mobile"] == mobile }) return fail("Mobile number already registered")
                val id = ((users.keys.maxOf { it.toInt() }) + 1).toString()
                addUser(id, call.param("user_type").orEmpty(), call.param("full_name")!!, mobile, call.param("master"))
                users[id]!!.putAll(mapOf("email" to call.param("email"), "city" to "", "address" to "", "service_zipcode" to ""))
                ok("Boy added", "result" to users[id])
            }
            "update-logistic" -> {
                val user = users[call.param("id")] ?: return fail("User not found")
                listOf("full_name", "mobile", "email", "city", "address", "service_zipcode").forEach { key ->
                    call.param(key)?.let { user[key] = it }
                }
                ok("Profile updated", "result" to user)
            }
            "financial-log" -> {
                if (call.param("id") !in users) return fail("User not found")
                val type = call.param("type").orEmpty()
                val entries = finance.filter { it["user_id"] == call.param("id") && it["user_type"] == type }
                ok("ok", "result" to entries, "count" to entries.size,
                    "sum" to entries.sumOf { it["commission"] as Double }.roundToInt())
            }
            "update-live-track" -> {
                val userId = call.param("user_id").orEmpty()
                if (userId !in users) return json("status" to 404, "msg" to "User not found")
                locations[userId] = linkedMapOf("lat" to call.param("lat")!!.toDouble(),
                    "lng" to call.param("lng")!!.toDouble(), "updated_at" to call.param("updated_at")!!.toLong())
                ok200("Location updated")
            }
            "get-order-request-otp" -> {
                val order = orders.values.firstOrNull { it["orderid"] == call.param("order_id") }
                    ?: return json("status" to 404, "msg" to "Order not found")
                otp("${order["_id"]}/${call.param("request")}", orderOtps)
                ok200("OTP sent to the customer")
            }
            "get-order-details" -> {
                val order = orders.values.firstOrNull { it["orderid"] == call.param("order_id") }
                    ?: return json("status" to 404, "msg" to "Order not found")
                val address = order["address"] as Map<*, *>
                val products = order["products"] as List<*>
                ok200("ok", "data" to listOf(mapOf(
                    "order_id" to order["orderid"], "status" to order["status"], "order_total" to order["finalprice"],
                    "shipping_address" to mapOf("first_name" to address["contact_name"], "last_name" to "",
                        "address_1" to address["address"], "address_2" to address["address2"],
                        "city" to (address["city"] as Map<*, *>)["name"], "state" to "", "postcode" to address["pincode"]),
                    "total_items" to products.size,
                    "items" to products.map { it as Map<*, *>
                        val price = (it["price"] as String).toInt()
                        mapOf("item_name" to it["productname"], "item_price" to price, "qty" to it["quantity"],
                            "item_quantity" to it["quantity"], "item_total" to price * (it["quantity"] as Int))
                    },
                    "total_shipping" to (order["totalShippingPrice"] as String).toDouble(),
                    "cgst" to (order["totalCGST"] as String).toDouble(), "sgst" to (order["totalSGST"] as String).toDouble(),
                    "packaging_charge" to (order["totalPackingPrice"] as String).toDouble(), "payment_method" to order["gateway"])))
            }
            "order-otp-verify" -> customerOtp(call, "complete", "delivered", "Delivered")
            "user-order-cancel" -> customerOtp(call, "cancel", "cancelled", "Cancelled")
            else -> Reply(404, "text/plain", "no endpoint $endpoint")
        }
    }

    /** The user id of a list request; the pickup boy's location menu sends "id,lat,lng". */
    private fun id(call: Call) = call.param("id").orEmpty().substringBefore(',')

    private fun orderList(distance: List<Any> = emptyList(), filter: (Record) -> Boolean): Reply {
        val found = orders.values.filter(filter)
        return ok(if (found.isEmpty()) "No order found" else "ok", "result" to found.map(::expand), "distance" to distance)
    }

    private fun deliveryBoyOrders(call: Call): Reply {
        val boy = id(call)
        val filter = { o: Record ->
            o["delivery_boy"] == boy &&
                o["status"] in listOf("delivery_boy_assigned", "DELIVERY BOY ASSIGN", "delivery_boy_started", "out-for-delivery")
        }
        val lat = call.param("lat")?.toDoubleOrNull()
        val lng = call.param("lng")?.toDoubleOrNull()
        if (lat == null || lng == null) return orderList(filter = filter)
        val distance = orders.values.filter(filter).map { order ->
            @Suppress("UNCHECKED_CAST")
            val to = ((order["address"] as Map<String, Any?>)["position"] as Map<String, Any?>)["coordinates"] as List<Double>
            val meters = haversine(lat, lng, to[0], to[1])
            val minutes = (meters / 500).roundToInt().coerceAtLeast(1) // about 30 km/h in town
            mapOf("orderId" to order["_id"], "distance" to meters, "distances" to mapOf(
                "distance" to mapOf("text" to "%.1f km".format(meters / 1000), "value" to meters.roundToInt()),
                "duration" to mapOf("text" to "$minutes mins", "value" to minutes * 60), "status" to "OK"))
        }
        return orderList(distance, filter)
    }

    private fun haversine(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6_371_000 * asin(sqrt(a))
    }

    /** An order as the app reads it: the users it names embedded. */
    private fun expand(order: Record): Record = LinkedHashMap(order).apply {
        listOf("vendor", "pickup_partner", "pickup_boy", "cargo_partner", "delivery_partner", "delivery_boy",
            "lp_head", "lp_manager").forEach { key -> this[key] = users[order[key]] }
    }

    private fun assign(call: Call, role: String, status: String): Reply {
        val order = orders[call.param("id")] ?: return fail("Order not found")
        val boy = users[call.param(role)]?.takeIf { it["user_type"] == role } ?: return fail("Boy not found")
        if (boy["active"] != 1) return fail("${boy["full_name"]} is disabled")
        order[role] = boy["_id"]
        order["status"] = status
        return ok("Order assigned to ${boy["full_name"]}")
    }

    private fun weight(call: Call, field: String): Reply {
        val order = orders[call.param("id")] ?: return fail("Order not found")
        val weight = call.param("weight")?.takeIf { it.isNotBlank() } ?: return fail("Weight is required")
        order[field] = weight
        order["total_weight"] = weight
        return ok("Weight updated")
    }

    private fun start(call: Call, from: List<String>, started: String): Reply {
        val order = orders[call.param("id")] ?: return fail("Order not found")
        if (order["status"] != started && order["status"] !in from) {
            return fail("Order ${order["orderid"]} can't be started while ${order["status"]}")
        }
        order["status"] = started
        return ok("Order ${order["orderid"]} started")
    }

    private fun sendOtp(call: Call, started: String, purpose: String, to: String): Reply {
        val order = orders[call.param("id")] ?: return fail("Order not found")
        if (order["status"] != started) return fail("Start the order first")
        otp("${order["_id"]}/$purpose", orderOtps)
        return ok("OTP sent to the $to")
    }

    private fun deliver(call: Call, purpose: String, next: String, role: String, type: String, commission: Double): Reply {
        val order = orders[call.param("id")] ?: return fail("Order not found")
        val key = "${order["_id"]}/$purpose"
        if (orderOtps[key] == null || orderOtps[key] != call.param("otp")) return fail("Invalid OTP")
        orderOtps.remove(key)
        order["status"] = next
        if (role == "delivery_boy") order["payment"] = call.param("gateway")
        val by = order[role] as String
        addFinance(by, type, order["orderid"] as String, commission, now())
        users[by]?.get("master")?.let { master ->
            addFinance(master as String, users[master]!!["user_type"] as String, order["orderid"] as String, commission, now())
        }
        return ok("Order ${order["orderid"]} delivered")
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())

    private fun customerOtp(call: Call, purpose: String, status: String, label: String): Reply {
        val order = orders.values.firstOrNull { it["orderid"] == call.param("order_id") }
            ?: return json("status" to 404, "msg" to "Order not found")
        val key = "${order["_id"]}/$purpose"
        if (orderOtps[key] == null || orderOtps[key] != call.param("otp")) {
            // A completion answers with the order's unchanged status; a cancellation fails.
            return if (purpose == "complete") ok200("Invalid OTP",
                "data" to mapOf("order_status" to order["status"], "order_id" to order["orderid"]))
            else json("status" to 400, "msg" to "Invalid OTP")
        }
        orderOtps.remove(key)
        order["status"] = status
        return ok200("Order ${order["orderid"]} ${status}",
            "data" to mapOf("order_status" to label, "order_id" to order["orderid"]))
    }

    // ---------------------------------------------------------------------------------------
    // The upload host: multipart, a part "id", perhaps a "docN_type", and the file part "upload".

    private fun upload(endpoint: String, call: Call): Reply {
        val slot = when (endpoint) {
            "upload_doc1" -> "doc1"
            "upload_doc2" -> "doc2"
            "upload_doc3" -> "doc3"
            "update-profile-image-2" -> "profile_image"
            else -> return Reply(404, "text/plain", "no endpoint $endpoint")
        }
        val parts = multipart(call)
        val user = users[parts["id"]?.let { String(it, UTF_8) }] ?: return fail("User not found")
        val file = parts["upload"]?.takeIf { it.isNotEmpty() } ?: return fail("No file")
        val name = "${user["_id"]}-$slot.jpg"
        uploads[name] = file
        val url = "$baseUrl/upload/files/$name"
        user[slot] = url
        parts["${slot}_type"]?.let { user["${slot}_type"] = String(it, UTF_8) }
        return ok("Document uploaded", "doc" to url)
    }

    private fun multipart(call: Call): Map<String, ByteArray> {
        val boundary = "--" + call.contentType.substringAfter("boundary=").trim('"')
        return String(call.bytes, ISO_8859_1).split(boundary).mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(ISO_8859_1)
        }.toMap()
    }

    // ---------------------------------------------------------------------------------------
    // The invoice host: a plain-text list of the orders a report covers.

    private fun invoice(report: String, call: Call): Reply {
        val user = call.param("pickup_partner") ?: call.param("pickup_boy") ?: call.param("vendor")
        val city = call.param("city")
        val lines = orders.values.filter { o ->
            listOf("pickup_partner", "pickup_boy", "vendor").any { o[it] == user } &&
                    (city == null || ((o["address"] as Map<*, *>)["city"] as Map<*, *>)["_id"] == city)
        }.map { "${it["orderid"]}  ${it["status"]}  ${it["finalprice"]}" }
        return Reply(200, "text/plain", "$report\n" + lines.joinToString("\n"))
    }

    // ---------------------------------------------------------------------------------------
    // The PhonePe stand-in: a QR for the asked amount, a status that stays unpaid, and cancel.

    private fun phonePe(path: String, call: Call): Reply = when {
        path == "/v3/qr/init" -> {
            val request = gson.fromJson(String(Base64.getDecoder().decode(call.json().get("request").asString), UTF_8),
                JsonObject::class.java)
            val txn = request.get("transactionId").asString
            val amount = request.get("amount").asInt
            payments[txn] = "PAYMENT_PENDING"
            json("success" to true, "code" to "SUCCESS", "message" to "QR generated", "data" to mapOf(
                "transactionId" to txn, "amount" to amount, "merchantId" to request.get("merchantId").asString,
                "qrString" to "upi://pay?pa=t2p@phonepe&tr=$txn&am=%.2f".format(amount / 100.0)))
        }
        // Unlike PhonePe, where the state turns to PAYMENT_SUCCESS once the customer pays, nothing
        // this gateway does changes payments[txn], so the status stays pending. The merchant
        // segment of the path and any checksum header are ignored, and an id never issued answers
        // PAYMENT_ERROR.
        path.endsWith("/status") -> {
            val txn = path.removeSuffix("/status").substringAfterLast('/')
            val code = payments[txn] ?: "PAYMENT_ERROR"
            json("success" to (code == "PAYMENT_SUCCESS"), "code" to code, "message" to when (code) {
                "PAYMENT_SUCCESS" -> "Payment successful"
                "PAYMENT_PENDING" -> "Payment is pending"
                else -> "Payment failed"
            }, "data" to mapOf("transactionId" to txn, "paymentState" to code))
        }
        path.endsWith("/cancel") -> {
            val txn = path.removeSuffix("/cancel").substringAfterLast('/')
            if (payments.remove(txn) == null) json("success" to false, "code" to "TRANSACTION_NOT_FOUND", "message" to "No such transaction")
            else json("success" to true, "code" to "SUCCESS", "message" to "Transaction cancelled")
        }
        else -> Reply(404, "text/plain", "not found")
    }
}

/** Runs the replacement server by itself on a free local port, printing every OTP it issues. */
fun main() {
    val server = ReplacementServer()
    server.onOtp = { println(it) }
    server.start()
    server.settings().forEach { (key, value) -> println("-D$key=$value") }
    println("Replacement server on ${server.baseUrl}; Ctrl-C stops it.")
}
