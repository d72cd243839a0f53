package com.cylanix.libs.geolocationsdk

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Base64
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The geolocation backend and the experiment flag server for tests: issues licences, checks a
 * submitted geopacket's location against the state's bounds and answers with a signed-looking JWT,
 * reports the caller's IP and serves feature flags.
 */
class GeoServer : Dispatcher() {
    val flags = mutableMapOf<String, String>()
    var ipAddress = "10.0.0.1"
    /** A status the submit endpoint answers with instead of a check (an outage), while set. */
    var submitFailure: Int? = null
    val paths = mutableListOf<String>()
    private val bounds = mapOf("NJ" to doubleArrayOf(38.9, 41.4, -75.6, -73.9))

    override fun dispatch(request: RecordedRequest): MockResponse {
        // Proxied requests carry the absolute URL of the SDK's devstack host.
        val url = request.requestLine.split(" ")[1].let { if (it.startsWith("http")) it.toHttpUrl() else request.requestUrl!! }
        val path = url.encodedPath
        synchronized(paths) { paths += request.method + " " + path + (url.query?.let { "?$it" } ?: "") }
        val segments = url.pathSegments
        return when {
            path == "/sdk/v2/vardata" -> json(JSONObject().apply { flags.forEach { (k, v) -> put(k, JSONObject().put("key", v).put("value", v)) } })
            request.getHeader("Authorization")?.startsWith("Basic ") != true -> MockResponse().setResponseCode(401)
            path == "/client/connection-info" -> json(JSONObject().put("ip_address", ipAddress))
            segments.take(2) == listOf("velvetec", "license") -> licence(segments[2], segments[3])
            path == "/velvetec/submit" -> submitFailure?.let { MockResponse().setResponseCode(it) } ?: submit(JSONObject(request.body.readUtf8()))
            path == "/velvetec/jwt/create" -> createJwt(JSONObject(request.body.readUtf8()))
            path == "/solution/parameters" -> switchboard(url.queryParameter("solutions")!!.split(","), url.queryParameter("state")!!, url.queryParameter("product")!!)
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** One expiry per server: two licences for one state are the same name, whatever second they are issued in. */
    private val licenceExpiry = System.currentTimeMillis() / 1000 + 3600

    private fun licence(state: String, product: String): MockResponse {
        val expiry = licenceExpiry
        val doc = JSONObject().put("license", "geo-$state.$expiry").put("expiry_date", iso(expiry * 1000))
            .put("state", state).put("product", product).put("solution", "velvetec").put("identifier", UUID.randomUUID().toString())
        return json(JSONObject().put("velvetec_license", JSONArray().put(doc)))
    }

    /** Offers every requested solution; the last one requested is the primary (Radar when it is asked for). */
    private fun switchboard(solutions: List<String>, state: String, product: String): MockResponse {
        val expiry = System.currentTimeMillis() + 3_600_000
        val docs = JSONObject()
        for (solution in solutions) {
            val doc = JSONObject().put("solution", solution).put("expiry_date_time", iso(expiry)).put("identifier", UUID.randomUUID().toString())
            if (solution == "RADAR") doc.put("publishable_key", "prj_test_pk_$state") else doc.put("license", "geo-$state.${expiry / 1000}")
            docs.put(solution, doc)
        }
        return json(JSONObject().put("aggregated_initialization_parameters", JSONObject().put("region", state)
            .put("product", product).put("primary_solution", solutions.last()).put("solutions", docs)))
    }

    private fun submit(body: JSONObject): MockResponse {
        val state = body.getString("state")
        val packet = JSONObject(String(Base64.decode(body.getString("geopacket"), Base64.DEFAULT)))
        if (!packet.getString("license").startsWith("geo-$state.")) return MockResponse().setResponseCode(422)
        val box = bounds[state] ?: return MockResponse().setResponseCode(422)
        val lat = packet.getDouble("latitude"); val lon = packet.getDouble("longitude")
        val inside = lat in box[0]..box[1] && lon in box[2]..box[3]
        val result = JSONObject().put("gc_transaction_id", packet.getString("request_uuid")).put("result", inside)
            .put("expires", iso(System.currentTimeMillis() + 3_600_000)).put("geolocate_in", 600)
            .put("state", state).put("product", body.getString("product"))
            .put("session_id", packet.getJSONObject("custom_fields").optString("session_id"))
        if (!inside) {
            result.put("error_message", "boundary")
                .put("troubleshooter", JSONArray().put(JSONObject().put("message", "You are outside $state").put("rule", "boundary").put("retry", true)))
        }
        val enc = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        val jwt = enc("{\"alg\":\"none\"}") + "." + enc(result.toString()) + ".sig"
        return json(JSONObject().put("geolocation_check", JSONArray().put(JSONObject().put("geolocation_token", jwt).put("ip_address", ipAddress))))
    }

    /** The geolocation service's check of a geopacket (V2): the same check, answered with a status, a token and the solution's block. */
    private fun createJwt(body: JSONObject): MockResponse {
        val state = body.getString("region")
        val packet = JSONObject(String(Base64.decode(body.getString("geo_packet"), Base64.DEFAULT)))
        val box = bounds[state]
        if (box == null || !packet.getString("license").startsWith("geo-$state.")) return MockResponse().setResponseCode(422)
        val inside = packet.getDouble("latitude") in box[0]..box[1] && packet.getDouble("longitude") in box[2]..box[3]
        val solution = body.getString("solution")
        val block = JSONObject().put("expiry_date_time", iso(System.currentTimeMillis() + 3_600_000)).put("token_lifetime_seconds", 600).put("ip_address", ipAddress)
        return json(JSONObject().put("region", state).put("products", JSONArray().put(body.getString("product"))).put("solution", solution)
            .put("session_id", body.get("session_id").toString()).put("geolocation_status", if (inside) "PASS" else "REJECTED")
            .put("jwt", "jwt-" + packet.getString("request_uuid")).put(solution.lowercase(), block))
    }

    private fun iso(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    private fun json(o: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(o.toString())
}

/** The config JS gives the SDK: the devstack environment, NJ sportsbook, and the user's session when there is one. */
fun geoConfig(sessionId: String? = "42") = mapOf(
    "clientAuthToken" to "client-token",
    "environment" to mapOf("type" to "devStack", "name" to "test"),
    "country" to "US",
    "appDomain" to mapOf("product" to "sportsbook", "region" to "nj"),
    "appName" to "Sportsbook", "appVersion" to "1.0",
    "session" to sessionId?.let { mapOf("userId" to "u1", "userAuthToken" to "user-token", "sessionId" to it) },
)

/** The device grants location and has a fresh GPS fix at the given place. */
fun deviceAt(app: Application, lat: Double, lon: Double) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
    })
}
