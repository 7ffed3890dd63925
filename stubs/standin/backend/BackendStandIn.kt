// Stands in for the app's REST backend, which is not available: an in-process HTTP server (JDK HttpServer + Moshi)
// answering the endpoints of shared/notes/api.md §5 under /api/, state in memory, seeded from seed.json.
// A plan order stays unpaid and adds no credits (billing answers unpaid).
package standin.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.imageio.ImageIO

private typealias Row = MutableMap<String, Any?>

class BackendStandIn(val port: Int = 18080, val seed: File = File("stubs/standin/backend/seed.json")) {
    private class Fail(val http: Int, val id: String, message: String, val field: String? = null) : Exception(message)
    private class Part(val head: String, val bytes: ByteArray)
    private class Call(val m: MatchResult, val q: Map<String, List<String>>, val body: Map<String, Any?>, val parts: Map<String, Part>, val me: Row?)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var server: HttpServer? = null
    private val db = mutableMapOf<String, MutableList<Row>>()
    private val passwords = mutableMapOf<Int, String>()
    private val tokens = mutableMapOf<String, Int>()
    private val likes = mutableMapOf<Int, MutableSet<Int>>()
    private val uploads = mutableMapOf<String, ByteArray>()
    private var versions: Map<*, *> = emptyMap<String, Any?>()
    private val routes = mutableListOf<Triple<String, Regex, Call.() -> Any?>>()
    private var t0 = 0L

    val baseUrl: String get() = "http://127.0.0.1:${server?.address?.port ?: port}/api/"

    @Synchronized fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { createContext("/") { handle(it) } }
        reset()
        server!!.start()
    }

    fun stop() { server?.stop(0); server = null }

    /** Reloads the seed: all state (users, requests, tokens, uploads, orders ...) goes back to seed.json. */
    @Synchronized fun reset() {
        t0 = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST") val s = norm(json.fromJson(seed.readText().replace("{base}", baseUrl))) as Map<String, Any?>
        db.clear(); passwords.clear(); tokens.clear(); likes.clear(); uploads.clear()
        versions = s["app_version"] as Map<*, *>
        for ((k, v) in s) if (v is List<*> && k != "likes") db[k] = v.map { @Suppress("UNCHECKED_CAST") (it as Row) }.toMutableList()
        rows("users").forEach { passwords[it["id"] as Int] = it.remove("password") as String }
        (s["likes"] as? List<*>).orEmpty().forEach { l -> l as Map<*, *>; likes.getOrPut(l["request_id"] as Int) { mutableSetOf() } += l["user_id"] as Int }
    }

    // Read access for tests: copies of the state.
    @Synchronized fun user(email: String): Map<String, Any?>? = rows("users").firstOrNull { it["email"] == email }?.toMap()
    @Synchronized fun checkRequest(id: Int): Map<String, Any?>? = find("check_requests", id)?.let { cr(it) }
    @Synchronized fun likes(listingId: Int): Set<Int> = likes[listingId].orEmpty().toSet()
    /** users, brands, models, service_levels, plans, discount_codes, check_requests, comments, transactions, asset_images, password_resets */
    @Synchronized fun table(name: String): List<Map<String, Any?>> = rows(name).map { it.toMap() }
    @Synchronized fun tokenFor(email: String): String = token(rows("users").first { it["email"] == email })

    private fun norm(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0) v.toInt() else v
        is String -> Regex("now(?:([+-]\\d+)([mhd]))?").matchEntire(v)?.let { m ->
            val unit = when (m.groupValues[2]) { "m" -> 60_000L; "h" -> 3_600_000L; else -> 86_400_000L }
            fmt.format(Date(t0 + (m.groupValues[1].toLongOrNull() ?: 0L) * unit))
        } ?: v
        is Map<*, *> -> v.entries.associateTo(linkedMapOf<String, Any?>()) { it.key as String to norm(it.value) }
        is List<*> -> v.map { norm(it) }
        else -> v
    }

    private fun handle(ex: HttpExchange) = synchronized(this) {
        var type = "application/json; charset=utf-8"
        val (code, out) = try {
            val path = ex.requestURI.path
            if (!path.startsWith("/api/")) throw notFound()
            val rel = path.removePrefix("/api/")
            if (ex.requestMethod == "GET" && rel.startsWith("files/")) {
                val name = rel.removePrefix("files/")
                val bytes = uploads[name] ?: File(seed.parentFile, "files/$name").takeIf { "/" !in name && it.isFile }?.readBytes() ?: throw notFound()
                type = sniff(bytes)?.second ?: "application/octet-stream"
                200 to bytes
            } else {
                val (m, h) = routes.firstNotNullOfOrNull { (verb, re, h) -> re.matchEntire(rel)?.takeIf { verb == ex.requestMethod }?.let { it to h } }
                    ?: throw Fail(404, "NOT_FOUND", "No route ${ex.requestMethod} $rel")
                200 to json.toJson(call(ex, m).h()).toByteArray()
            }
        } catch (e: Exception) {
            val f = e as? Fail ?: Fail(500, "INTERNAL_SERVER_ERROR", e.toString())
            f.http to json.toJson(mapOf("errors" to listOf(mapOf("id" to f.id, "code" to f.http, "message" to f.message, "field" to f.field)))).toByteArray()
        }
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun call(ex: HttpExchange, m: MatchResult): Call {
        val q = try {
            (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map { it.split('=', limit = 2) }
                .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })
        } catch (e: IllegalArgumentException) { throw Fail(400, "INVALID_QUERY", "Malformed query") }
        val raw = ex.requestBody.readBytes()
        val ct = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val parts = if (ct.startsWith("multipart/")) multipart(raw, ct.substringAfter("boundary=").substringBefore(';').trim('"')) else emptyMap()
        @Suppress("UNCHECKED_CAST")
        val body = if (parts.isEmpty() && raw.isNotEmpty()) (try { json.fromJson(String(raw)) } catch (e: Exception) { null }) as? Map<String, Any?>
            ?: throw Fail(400, "INVALID_REQUEST", "Body is not a JSON object") else emptyMap()
        val tok = (ex.requestHeaders.getFirst("Authorization") ?: "").removePrefix("Bearer").trim()
        return Call(m, q, body, parts, tokens[tok]?.let { find("users", it) })
    }

    private fun multipart(raw: ByteArray, boundary: String): Map<String, Part> =
        String(raw, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { p ->
            val i = p.indexOf("\r\n\r\n")
            val name = Regex("[; ]name=\"([^\"]*)\"").find(p.substring(0, maxOf(i, 0)))?.groupValues?.get(1)
            if (i < 0 || name == null) null else name to Part(p.substring(0, i), p.substring(i + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()

    private fun sniff(b: ByteArray): Pair<String, String>? {
        val s = String(b, 0, minOf(12, b.size), Charsets.ISO_8859_1)
        return when {
            s.startsWith("\u00FF\u00D8") -> "jpg" to "image/jpeg"
            s.startsWith("\u0089PNG") -> "png" to "image/png"
            s.startsWith("RIFF") && s.endsWith("WEBP") -> "webp" to "image/webp"
            else -> null
        }
    }

    // helpers
    private fun rows(k: String) = db.getOrPut(k) { mutableListOf() }
    private fun find(k: String, id: Any?) = rows(k).firstOrNull { it["id"] == id }
    private fun nextId(l: List<Map<*, *>>) = (l.maxOfOrNull { it["id"] as Int } ?: 0) + 1
    private fun row(vararg p: Pair<String, Any?>): Row = linkedMapOf(*p)
    private fun now() = fmt.format(Date())
    private fun rand() = UUID.randomUUID().toString().replace("-", "")
    private fun uuid() = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
    private fun token(u: Map<String, Any?>) = rand().also { tokens[it] = u["id"] as Int }
    private fun page(l: List<Any?>, off: Int, lim: Int = 20) = mapOf("total" to l.size, "limit" to lim, "offset" to off, "data" to l.drop(off).take(lim))
    private fun newest(l: List<Row>) = l.sortedWith(compareByDescending<Row> { it["created_at"] as String }.thenByDescending { it["id"] as Int })
    private fun on(r: Map<String, Any?>, k: String) = r[k] == 1
    private fun shown(k: String) = rows(k).filter { on(it, "enabled") && it["public"] != 0 }.sortedBy { it["index"] as Int }
    private fun hit(kw: String, vararg v: Any?) = kw.isEmpty() || v.any { (it as? String)?.lowercase()?.contains(kw) == true }
    private fun emailOk(e: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(e)
    private fun byEmail(e: String) = rows("users").firstOrNull { (it["email"] as String).equals(e.trim(), true) }
    private fun notFound(field: String? = null) = Fail(404, "NOT_FOUND", "Not found", field)
    private fun bad(k: String, msg: String = "Invalid $k") = Fail(422, "VALIDATION_ERROR", msg, k)
    private fun req(k: String) = Fail(400, "PARAM_REQUIRED", "$k is required", k)
    private fun perm() = Fail(403, "INVALID_PERMISSION", "Permission denied")
    private fun taken() = Fail(409, "DUPLICATED_RECORD", "Taken by another checker", "checker_id")
    private fun version(v: String) = v.split('.').map { it.trim().toIntOrNull() ?: 0 }
    private fun older(a: String, b: String): Boolean {
        val x = version(a); val y = version(b)
        return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 } compareTo y.getOrElse(it) { 0 } }.firstOrNull { it != 0 } == -1
    }
    private fun valid(d: Map<String, Any?>) = on(d, "enabled") && d["target"] == "general" && ((d["redeem_remaining"] as? Int)?.let { it > 0 } ?: true) &&
        (d["valid_from"] as String) < now() && now() < (d["expired_at"] as String)

    private val Call.user: Row get() = me ?: throw Fail(401, "INVALID_TOKEN", "Invalid token")
    private fun Call.role(r: String) = user.also { if (it["role"] != r) throw perm() }
    private fun Call.str(k: String) = body[k]?.let { it as? String ?: throw bad(k) }
    private fun Call.need(k: String) = str(k)?.takeIf { it.isNotBlank() } ?: throw req(k)
    private fun Call.int(k: String) = body[k]?.let { (it as? Number)?.toInt() ?: throw bad(k) }
    private fun Call.qInt(k: String) = q[k]?.firstOrNull()?.let { it.toIntOrNull() ?: throw Fail(400, "INVALID_QUERY", "Invalid $k", k) }
    private val Call.offset get() = qInt("offset") ?: qInt("page") ?: 0
    private val Call.pid get() = m.groupValues[1].toInt()

    // output shapes
    private fun imgs(r: Map<String, Any?>) = (r["product_check_request_image"] as? List<*>).orEmpty().map { it as Map<*, *> }
    private fun logs(r: Map<String, Any?>) = (r["product_check_request_log"] as? List<*>).orEmpty()
    private fun cr(r: Map<String, Any?>) = r + listOfNotNull(find("brands", r["brand_id"])?.let { "brand" to it },
        find("models", r["category_id"])?.let { "product_category" to it }, find("service_levels", r["service_level_id"])?.let { "service_level" to it })
    private fun lu(u: Map<String, Any?>?) = mapOf("name" to u?.get("name"), "profile_image_url" to u?.get("profile_image_url"))
    private fun listed(r: Map<String, Any?>) = r["status"] == COMPLETED && on(r, "enabled") && find("users", r["checker_id"]) != null
    private fun listing(r: Map<String, Any?>, viewer: Any?) = cr(r) + mapOf(
        "brand" to find("brands", r["brand_id"])!!.filterKeys { it in setOf("title", "title_tc", "title_sc", "icon_image_url") },
        "product_category" to find("models", r["category_id"])!!.filterKeys { it == "title" || it == "icon_image_url" },
        "checker" to lu(find("users", r["checker_id"])), "user" to lu(find("users", r["user_id"])), "user_liked" to (viewer in likes[r["id"]].orEmpty()))
    private fun listedOr404(id: Int) = find("check_requests", id)?.takeIf { listed(it) } ?: throw notFound()
    private fun log(r: Map<String, Any?>, action: String, by: Map<String, Any?>) = now().let { t ->
        mapOf((if (by["role"] == "checker") "checker_id" else "user_id") to by["id"], "id" to nextId(rows("check_requests").flatMap { logs(it) }.map { it as Map<*, *> }),
            "request_id" to r["id"], "action" to action, "created_at" to t, "updated_at" to t)
    }

    /** The `images` of a PostCheckRequest body; `user_comment` comes as a JSON string and is kept as an object. */
    private fun Call.images(rid: Any?, uid: Any?, old: List<Map<*, *>>): List<Map<*, *>> {
        val l = body["images"] as? List<*> ?: throw req("images")
        var next = nextId(rows("check_requests").flatMap { imgs(it) })
        val t = now()
        return l.map { i ->
            val im = i as? Map<*, *> ?: throw bad("images")
            val url = im["image_url"] as? String ?: throw req("image_url")
            val c = im["user_comment"].let { c -> if (c is String) try { json.fromJson(c) } catch (e: Exception) { null } else c } as? Map<*, *>
            val uc = mapOf("index" to ((c?.get("index") as? Number)?.toInt()?.takeIf { it in 0..19 } ?: throw bad("user_comment")))
            old.firstOrNull { it["image_url"] == url }?.let { it + mapOf("user_comment" to uc, "updated_at" to t) }
                ?: mapOf("id" to next++, "image_url" to url, "format" to (im["format"] ?: "image/jpeg"), "width" to (im["width"] as? Number)?.toInt(),
                    "height" to (im["height"] as? Number)?.toInt(), "user_id" to uid, "request_id" to rid, "user_comment" to uc, "created_at" to t, "updated_at" to t)
        }.sortedBy { (it["user_comment"] as Map<*, *>)["index"] as Int }
            .also { if (it.firstOrNull()?.let { f -> (f["user_comment"] as Map<*, *>)["index"] } != 0) throw bad("images", "An image at index 0 is required") }
    }

    private fun route(verb: String, path: String, h: Call.() -> Any?) { routes += Triple(verb, Regex(path), h) }

    init {
        route("GET", "app-version") {
            val v = q["version"]?.firstOrNull() ?: ""
            mapOf("latest_version" to (versions["latest"] ?: v), "force_update" to if (older(v, versions["minimum"] as? String ?: "0")) 1 else 0)
        }
        route("GET", "brands") { user; shown("brands").let { page(it, 0, maxOf(it.size, 20)) } }
        route("GET", "product-categories") {
            user; val b = qInt("brand_id")?.takeIf { it != 0 }
            shown("models").filter { b == null || it["brand_id"] == b }.let { page(it, 0, maxOf(it.size, 20)) }
        }
        route("GET", "service-levels") { user; shown("service_levels").let { page(it, 0, maxOf(it.size, 20)) } }
        route("POST", "check-email") { need("email").let { mapOf("validation" to (emailOk(it.trim()) && byEmail(it) == null)) } }
        route("POST", "asset-images") {
            val f = parts["file"] ?: throw req("file")
            val (ext, mime) = sniff(f.bytes) ?: throw bad("file", "Not an image")
            val id = nextId(rows("asset_images")); val name = "asset$id.$ext"; val t = now()
            val img = try { ImageIO.read(f.bytes.inputStream()) } catch (e: Exception) { null }
            uploads[name] = f.bytes
            row("id" to id, "title" to Regex("filename=\"([^\"]*)\"").find(f.head)?.groupValues?.get(1), "url" to baseUrl + "files/" + name, "format" to mime,
                "width" to img?.width, "height" to img?.height, "description" to parts["description"]?.let { String(it.bytes).trim().removeSurrounding("\"") },
                "user_id" to me?.get("id"), "created_at" to t, "updated_at" to t).also { rows("asset_images") += it }
        }
        route("POST", "authentication") {
            val u = byEmail(need("email")) ?: throw Fail(401, "INVALID_LOGIN_EMAIL", "Unknown e-mail", "email")
            if (passwords[u["id"]] != need("password")) throw Fail(401, "INVALID_LOGIN_PASSWORD", "Wrong password", "password")
            if (!on(u, "enabled")) throw Fail(401, "INVALID_LOGIN_USER", "Account disabled")
            mapOf("token" to token(u))
        }
        route("POST", "users") {
            val name = need("name").trim(); val email = need("email").trim(); val pw = need("password")
            if (!emailOk(email)) throw bad("email")
            if (byEmail(email) != null) throw Fail(409, "DUPLICATED_RECORD", "E-mail already registered", "email")
            if (pw.trim().length < 8) throw bad("password", "Password too short")
            val id = nextId(rows("users")); val t = now(); passwords[id] = pw
            // No Stripe customer is created for a new user: stripe_id is only the text cus_test_
            // followed by the user's id, for example cus_test_7.
            row("id" to id, "name" to name, "email" to email, "profile_image_url" to str("profile_image_url"), "role" to "user", "phone_verified" to 0, "check_balance" to 0, "stripe_id" to "cus_test_$id",
                "enabled" to 1, "created_at" to t, "updated_at" to t).also { rows("users") += it }
        }
        route("POST", "forgot-password") {
            val u = byEmail(need("email")) ?: throw notFound("email")
            rows("password_resets") += row("user_id" to u["id"], "created_at" to now()); mapOf("success" to 1)
        }
        route("GET", "me") { user }
        route("PATCH", "me") {
            val u = user
            str("email")?.trim()?.let { e ->
                if (!emailOk(e)) throw bad("email")
                if (byEmail(e).let { it != null && it !== u }) throw Fail(409, "DUPLICATED_RECORD", "E-mail already registered", "email")
                u["email"] = e
            }
            str("name")?.let { u["name"] = it }; str("profile_image_url")?.let { u["profile_image_url"] = it }
            u.also { it["updated_at"] = now() }
        }
        route("PATCH", "me/password") {
            val u = user
            if (passwords[u["id"]] != need("old_password")) throw bad("old_password", "Wrong password")
            val pw = need("password"); if (pw.trim().length < 8) throw bad("password", "Password too short")
            passwords[u["id"] as Int] = pw; mapOf("success" to 1)
        }
        route("GET", "check-requests") {
            val u = user; val me = u["id"]; val st = q["status"].orEmpty().filter { it.isNotEmpty() }
            if (st.any { it !in STATUSES }) throw Fail(400, "INVALID_QUERY", "Invalid status", "status")
            val name = q["recipient_name"]?.firstOrNull().orEmpty().replace("%", "").trim().lowercase()
            rows("check_requests").filter { r ->
                val s = r["status"]; val c = r["checker_id"]
                (st.isEmpty() || s in st) && hit(name, r["uuid"], r["product_title"], find("users", r["user_id"])?.get("name")) &&
                    if (u["role"] == "checker") c == me || (s == PENDING && c == null) else r["user_id"] == me
            }.let { l -> page(newest(l).map { cr(it) }, offset) }
        }
        route("GET", "check-requests/total") { user; mapOf("total" to rows("check_requests").count { listed(it) }) }
        route("GET", "check-request/(\\d+)") {
            val u = user
            cr(find("check_requests", pid)?.takeIf { u["role"] == "checker" || it["user_id"] == u["id"] } ?: throw notFound())
        }
        route("POST", "check-requests") {
            val u = role("user")
            val b = find("brands", int("brand_id") ?: throw req("brand_id")) ?: throw bad("brand_id")
            val m = find("models", int("category_id") ?: throw req("category_id")) ?: throw bad("category_id")
            val sl = find("service_levels", int("service_level_id") ?: throw req("service_level_id"))?.takeIf { on(it, "enabled") } ?: throw bad("service_level_id")
            val title = need("product_title"); val id = nextId(rows("check_requests")); val t = now()
            val images = images(id, u["id"], emptyList())
            val credit = sl["credit"] as Int
            if ((u["check_balance"] as Int) < credit) throw bad("service_level_id", "Insufficient credit")
            u["check_balance"] = (u["check_balance"] as Int) - credit
            val r = row("id" to id, "uuid" to uuid(), "user_id" to u["id"], "brand_id" to b["id"], "category_id" to m["id"], "product_title" to title,
                "service_level_id" to sl["id"], "request_credit" to credit, "user_remark" to str("user_remark"), "status" to PENDING,
                "cover_image_url" to images[0]["image_url"], "enabled" to 1,
                "expired_at" to fmt.format(Date(System.currentTimeMillis() + ((sl["minute"] as? Int) ?: 720) * 60_000L)),
                "created_at" to t, "updated_at" to t, "product_check_request_image" to images)
            r["product_check_request_log"] = listOf(log(r, "created", u))
            rows("check_requests") += r
            cr(r)
        }
        route("PATCH", "check-request/(\\d+)") {
            val u = user; val r = find("check_requests", pid) ?: throw notFound()
            val holder = r["checker_id"]
            val action = when {
                body.containsKey("images") -> {
                    if (r["user_id"] != u["id"]) throw perm()
                    if (r["status"] != ADDITIONAL) throw bad("status", "The request is not waiting for photos")
                    val st = str("status") ?: PENDING; if (st != PENDING) throw bad("status")
                    val images = images(r["id"], u["id"], imgs(r))
                    r += mapOf("product_check_request_image" to images, "cover_image_url" to images[0]["image_url"], "user_remark" to str("user_remark"), "status" to st)
                    "resubmitted"
                }
                u["role"] != "checker" -> throw perm()
                body.keys == setOf("checker_id") -> {
                    val c = int("checker_id")
                    if (c != null && c != u["id"]) throw bad("checker_id")
                    if (holder != null && holder != u["id"]) throw taken()
                    r["checker_id"] = c; if (c == null) "released" else "assigned"
                }
                else -> {
                    if (holder != null && holder != u["id"]) throw taken()
                    val st = str("status") ?: throw req("status"); val res = str("result"); val sum = str("checker_check_summary")
                    when (st) {
                        COMPLETED -> if (res == null) throw req("result") else if (res !in RESULTS) throw bad("result")
                        ADDITIONAL -> if (res != null) throw bad("result") else if (sum.isNullOrBlank()) throw req("checker_check_summary")
                        else -> throw bad("status")
                    }
                    r += mapOf("checker_id" to u["id"], "status" to st, "result" to res, "checker_check_summary" to sum)
                    st
                }
            }
            r["updated_at"] = now(); r["product_check_request_log"] = logs(r) + log(r, action, u)
            mapOf("success" to 1)
        }
        route("GET", "listing-requests") {
            val me = user["id"]; val kw = q["keyword"]?.firstOrNull().orEmpty().trim().lowercase(); val b = qInt("brand_id")?.takeIf { it != 0 }
            rows("check_requests").filter { r -> listed(r) && (b == null || r["brand_id"] == b) &&
                hit(kw, r["uuid"], r["product_title"], find("brands", r["brand_id"])?.get("title")) }
                .let { l -> page(newest(l).map { listing(it, me) }, offset) }
        }
        route("GET", "listing-request/(\\d+)") { listing(listedOr404(pid), user["id"]) }
        route("GET", "listing-request/(\\d+)/comments") {
            user; listedOr404(pid)
            page(newest(rows("comments").filter { it["request_id"] == pid && on(it, "enabled") }).map { it + ("user" to lu(find("users", it["user_id"]))) }, offset)
        }
        route("POST", "listing-request/(\\d+)/comments") {
            val u = user; listedOr404(pid); val t = now()
            val c = row("id" to nextId(rows("comments")), "user_id" to u["id"], "request_id" to pid, "comment" to need("comment"),
                "enabled" to 1, "created_at" to t, "updated_at" to t)
            rows("comments") += c; c + ("user" to lu(u))
        }
        route("POST", "listing-request/(\\d+)/like") {
            val u = user; listedOr404(pid)
            val like = when (val v = body["like"]) { is Boolean -> v; is Number -> v.toInt() != 0; null -> throw req("like"); else -> throw bad("like") }
            likes.getOrPut(pid) { mutableSetOf() }.let { if (like) it += u["id"] as Int else it -= u["id"] as Int }
            mapOf("success" to 1)
        }
        route("GET", "plans") { shown("plans").let { page(it, 0, maxOf(it.size, 20)) } }
        route("GET", "discount-code/([^/]+)") { user; rows("discount_codes").firstOrNull { it["code"] == m.groupValues[1] } ?: throw notFound("code") }
        route("POST", "plan-orders") {
            val u = user
            val p = find("plans", int("plan_id") ?: throw req("plan_id")) ?: throw notFound("plan_id")
            if (!on(p, "enabled")) throw bad("plan_id")
            var amount = BigDecimal(p["price"] as String); var code: Any? = null
            str("discount_code")?.takeIf { it.isNotEmpty() }?.let { c ->
                val d = rows("discount_codes").firstOrNull { it["code"] == c }?.takeIf { valid(it) } ?: throw bad("discount_code", "Invalid discount code")
                val v = BigDecimal(d["discount_value"] as String)
                amount = if (d["type"] == "relative") amount * (BigDecimal.ONE - v) else amount - v
                (d["redeem_remaining"] as? Int)?.let { d["redeem_remaining"] = it - 1 }; code = d["id"]
            }
            // No PaymentIntent is created at Stripe, so Stripe itself knows neither of these
            // values. The intent id is pi_test_ plus the transaction id. The client secret
            // returned below is that id plus _secret_ and 32 random hex digits.
            val id = nextId(rows("transactions")); val t = now(); val pi = "pi_test_$id"
            val tx = row("id" to id, "uuid" to uuid(), "stripe_payment_intent_id" to pi, "user_id" to u["id"], "plan_id" to p["id"], "plan" to p.toMap(),
                "currency" to p["currency"], "amount" to amount.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "discount_code_id" to code, "status" to "unpaid", "created_at" to t, "updated_at" to t)
            rows("transactions") += tx
            mapOf("client_secret" to "${pi}_secret_${rand()}", "transaction" to tx)
        }
        // Stripe issues ephemeral keys through its API, but this one is built here from random
        // hex, so Stripe has no record of it. Its expires value is 3600 seconds after created, and
        // its customer is the caller's stored stripe_id.
        route("GET", "stripe/ephemeral-keys") {
            val s = (System.currentTimeMillis() / 1000).toInt()
            mapOf("id" to "ephkey_${rand()}", "object" to "ephemeral_key", "associated_objects" to listOf(mapOf("type" to "customer", "id" to user["stripe_id"])),
                "created" to s, "expires" to s + 3600, "livemode" to false, "secret" to "ek_test_${rand()}")
        }
    }

    private companion object {
        const val PENDING = "checker_check_pending"
        const val COMPLETED = "checker_check_completed"
        const val ADDITIONAL = "additional_photo_pending"
        val STATUSES = setOf(PENDING, COMPLETED, ADDITIONAL)
        val RESULTS = setOf("real", "fake", "indeterminable", "refund_suggested")
    }
}
