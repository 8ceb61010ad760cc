/*
 * Sends HTTP requests through one OkHttp client that carries a certificate-transparency network
 * interceptor and a two-minute call timeout, and turns the replies into CborResponse objects. CBOR
 * posts go from postCbor through sendCbor, buildCborRequest and execute, and the reply stream is
 * then decoded and handed to ResponseParser. Form posts and plain GET or POST requests instead
 * wrap the raw reply text in a one-entry CBOR map. execute is the one place where a non-success
 * status becomes a NetworkException, whose message formatError builds through dispatch. Text such
 * as the media type, log fragments and fallback messages is produced at run time by decodeString
 * and decodeTable, which share companion counters and a reflected method cache.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.PointF
import android.icu.util.Calendar
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map as CborMap
import co.nstant.`in`.cbor.model.UnicodeString
import com.appmattus.certificatetransparency.CTInterceptorBuilder
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Each instance builds its own OkHttpClient in init, so the interceptor and timeout settings are
 * fixed for the life of the transport.
 */
class HttpTransport : NetworkTransport {
    /**
     * Assigned once in init; every request path in this class (CBOR, form and plain) ends in
     * newCall on this client inside execute.
     */
    private var httpClient: OkHttpClient

    init {
        // applyTransparencyConfig changes the builder in place, so it has to run before build()
        // for its settings to reach the interceptor.
        val configure: (CTInterceptorBuilder) -> Unit = { applyTransparencyConfig(it) }
        val builder = CTInterceptorBuilder()
        configure(builder)
        val interceptor = builder.build()
        // As a network interceptor it sees each request that goes on the wire, redirects included;
        // callTimeout caps the whole call, from DNS through reading the body, at two minutes.
        httpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(interceptor)
            .callTimeout(2L, TimeUnit.MINUTES)
            .build()
    }

    // Posts a CBOR item; on failure retries once unless the server answered with 400.
    private fun sendCbor(
        target: RequestTarget,
        url: String,
        item: DataItem,
        options: ResponseOptions?,
        callback: ResponseCallback?,
        retry: Boolean
    ): CborResponse {
        // canRetry starts from the caller's flag and is cleared after the first retryable failure,
        // so the loop runs at most twice and a second failure is rethrown.
        var canRetry = retry
        while (true) {
            // Any Exception raised during the attempt becomes a value here instead of propagating,
            // so the retry rules below can inspect it.
            val e = try {
                // startTime is used only for the elapsed milliseconds written into the log entry
                // after a success.
                val startTime = Calendar.getInstance().timeInMillis
                // An empty URL fails before any network call, and that exception goes through the
                // same retry rules as network errors.
                if (url.isEmpty()) {
                    throw NetworkException(ErrorType.INVALID_URL.code)
                }
                // The request is sent to url, while target.url is passed only as the endpoint text
                // that execute puts into error messages.
                val body = execute(buildCborRequest(url, CborEncoder.encode(item)), target.url.toString())
                // When execute returns no body, stream stays null and is still passed to the
                // decoder.
                val stream: InputStream?
                if (body == null) {
                    stream = null
                } else {
                    val step = flowCounter + 123
                    flowState = step % 128
                    if (step % 2 == 0) {
                        body.byteStream()
                        throw NullPointerException()
                    }
                    stream = body.byteStream()
                }
                // A null result or a top-level item that is not a map fails at the cast below, and
                // the catch treats that like any other failed attempt.
                val decoded = CborDecoder.dispatch(
                    arrayOf<Any?>(stream, true),
                    1566540516,
                    -1566540515,
                    System.currentTimeMillis().toInt()
                ) as DataItem?
                val map = decoded as CborMap
                // The response is built from the decoded map using the caller's options, then the
                // target's tag and callback are attached before it is returned.
                val response = ResponseParser.parse(options, map)
                response.setTag(target.tag)
                response.setCallback(callback)
                val complexToFloat = TypedValue.complexToFloat(0)
                val prefixLength = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                // The log entry has two slots: a decoded label in slot 0 and the message text
                // assembled in builder in slot 1.
                val entry = arrayOfNulls<Any>(2)
                val decodedText = arrayOfNulls<Any>(1)
                decodeString("", prefixLength, decodedText)
                entry[0] = (decodedText[0] as String).intern()
                val builder = StringBuilder()
                val targetUrl = target.url.toString()
                decodeTable(null, null, Color.blue(0) + 127, "", decodedText)
                val separators = arrayOf((decodedText[0] as String).intern())
                // Only the part of the target URL after the last occurrence of the decoded
                // separator is logged; a URL without that separator splits into one piece and is
                // logged whole.
                builder.append(targetUrl.split(*separators).last())
                decodeString("", 7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), decodedText)
                builder.append((decodedText[0] as String).intern())
                    .append(Calendar.getInstance().timeInMillis - startTime)
                decodeString("", MotionEvent.axisFromString("") + 4, decodedText)
                entry[1] = builder.append((decodedText[0] as String).intern()).toString()
                // The finished entry goes to DebugLog; its return value is not used, and the
                // response is returned whatever it does.
                DebugLog.dispatch(entry, 1530276118, -1530276115, System.currentTimeMillis().toInt())
                val step = flowCounter + 67
                flowState = step % 128
                return response
            } catch (ex: Exception) {
                ex
            }
            // With retry off, the first failure is rethrown unchanged.
            if (!canRetry) {
                throw e
            }
            // Only a NetworkException can end the retry early through its status code; any other
            // exception, such as an I/O, decoding or cast failure, always gets the second attempt
            // while canRetry is set.
            if (e is NetworkException) {
                val step = flowCounter + 89
                flowState = step % 128
                if (if (step % 2 == 0) e.code == 4623 else e.code == 400) {
                    throw e
                }
            }
            // Reaching this point means the first attempt failed with a retryable error; clearing
            // the flag makes the next failure final.
            canRetry = false
        }
    }

    /**
     * Public entry for CBOR posts; it delegates to sendCbor and returns the CborResponse typed as
     * Any to match the overridden signature.
     */
    override fun postCbor(
        target: RequestTarget,
        url: String,
        item: DataItem,
        options: ResponseOptions?,
        callback: ResponseCallback?,
        retry: Boolean
    ): Any {
        val step = flowCounter + 117
        flowState = step % 128
        val response = sendCbor(target, url, item, options, callback, retry)
        val exitStep = flowCounter + 33
        flowState = exitStep % 128
        if (exitStep % 2 == 0) {
            33 / 0
        }
        return response
    }

    /**
     * Sends a URL-encoded form through dispatch and casts the result back to CborResponse; with
     * these selector values dispatch runs postFormImpl.
     */
    override fun postForm(url: String, form: Map<String, String>?, headers: Map<String, String>?): Any {
        val step = flowState + 11
        flowCounter = step % 128
        val response = dispatch(
            arrayOf<Any?>(this, url, form, headers),
            2074789534,
            -2074789533,
            System.identityHashCode(this)
        ) as CborResponse
        val exitStep = flowState + 63
        flowCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return response
    }

    /**
     * Builds a plain request in which fragmentParams go into the URL fragment, not the query
     * string, and wraps the reply text in a CborResponse.
     */
    private fun sendRequest(
        method: RequestMethod,
        url: String,
        fragmentParams: Map<String, String>?,
        body: String?,
        headers: Map<String, String>?
    ): CborResponse {
        // A URL that HttpUrl cannot parse skips all request building and ends in the INVALID_URL
        // exception at the bottom.
        val parsedUrl = url.toHttpUrlOrNull()
        if (parsedUrl != null) {
            val urlBuilder = parsedUrl.newBuilder()
            val requestBuilder = Request.Builder()
            if (fragmentParams != null) {
                val fragment = StringBuilder()
                for ((key, value) in fragmentParams) {
                    // Pairs are joined as key=value with '&', and the fragment is set again after
                    // each pair, so the last set holds all of them; {a=1, b=2} ends as a=1&b=2.
                    fragment.append(if (fragment.isEmpty()) "" else "&").append(key).append('=').append(value)
                    urlBuilder.fragment(fragment.toString())
                }
            }
            requestBuilder.url(urlBuilder.build())
            if (headers != null) {
                for ((key, value) in headers) {
                    requestBuilder.addHeader(key, value)
                }
            }
            // A body is attached only for POST; GET calls get(), and any other method, or a POST
            // with a null body, leaves OkHttp's default GET.
            if (body != null && method == RequestMethod.POST) {
                requestBuilder.post(body.toRequestBody())
            } else if (method == RequestMethod.GET) {
                requestBuilder.get()
            }
            // A non-success status never reaches the lines below, because execute throws a
            // NetworkException for it.
            val responseBody = executeRequest(this, requestBuilder.build())
            // The whole reply text, read by string(), which also closes the body, is stored under
            // one ResponseKeys key, so callers read plain replies through the same CborResponse
            // type as CBOR ones.
            val result = CborMap()
            result.put(
                ResponseKeys.Companion.dispatch(
                    arrayOfNulls<Any>(0),
                    1474175813,
                    -1474175808,
                    System.currentTimeMillis().toInt()
                ) as UnicodeString,
                UnicodeString(responseBody?.string())
            )
            return CborResponse(result)
        }
        throw NetworkException(ErrorType.INVALID_URL.code)
    }

    // Returns the body of a successful response; otherwise throws a NetworkException carrying the server's message.
    private fun execute(request: Request, endpoint: String?): ResponseBody? {
        val step = flowCounter + 3
        flowState = step % 128
        val e = try {
            if (step % 2 != 0) {
                // execute() is synchronous and blocks the calling thread for up to the two-minute
                // call timeout.
                val response = httpClient.newCall(request).execute()
                // On success the body is returned unread, and the caller is left to consume it.
                if (response.isSuccessful) {
                    return response.body
                }
                val message: String
                // The host comes from the final request, which after a redirect can differ from
                // the host first asked for.
                val host = response.request.url.host
                val body = response.body
                if (body != null) {
                    // bytes() reads the whole error body; when it is empty the HTTP status message
                    // is used as the detail instead.
                    val bytes = body.bytes()
                    if (bytes.isEmpty()) {
                        val emptyStep = flowCounter + 47
                        flowState = emptyStep % 128
                        message = dispatch(
                            arrayOf<Any?>(this, endpoint, host, response.message),
                            1506847963,
                            -1506847963,
                            System.identityHashCode(this)
                        ) as String
                    } else {
                        message = try {
                            val args = arrayOfNulls<Any>(4)
                            args[0] = this
                            args[1] = endpoint
                            args[2] = host
                            // A non-empty error body is first decoded as CBOR and its errorMessage
                            // used; a decoding or cast failure falls through to the catch, which
                            // uses the raw text.
                            val item = CborDecoder.decode(CborDecoder.instance, bytes)
                            args[3] = CborResponse(item as CborMap).errorMessage
                            dispatch(args, 1506847963, -1506847963, System.identityHashCode(this)) as String
                        } catch (ex: Exception) {
                            // Not CBOR: use the raw body text as the message.
                            val text = BufferedReader(
                                InputStreamReader(ByteArrayInputStream(bytes), Charsets.UTF_8),
                                8192
                            ).use { it.readText() }
                            dispatch(
                                arrayOf<Any?>(this, endpoint, host, text),
                                1506847963,
                                -1506847963,
                                System.identityHashCode(this)
                            ) as String
                        }
                    }
                } else {
                    // Without an error body the HTTP status message becomes the detail.
                    message = dispatch(
                        arrayOf<Any?>(this, endpoint, host, response.message),
                        1506847963,
                        -1506847963,
                        System.identityHashCode(this)
                    ) as String
                }
                // The HTTP status code becomes the exception code, which sendCbor compares with
                // 400 when it decides whether to retry.
                throw NetworkException(response.code, message)
            }
            httpClient.newCall(request).execute().isSuccessful
            throw NullPointerException()
        } catch (ex: Exception) {
            ex
        }
        // Everything thrown above, including the NetworkException just built, lands here; an
        // exception without a localized message is rethrown as it is.
        val localizedMessage = e.localizedMessage
        if (localizedMessage != null) {
            // Depending on whether the lowercased message contains a decoded marker, the original
            // exception is either rethrown or replaced by a NetworkException with code 504.
            val lowerMessage = localizedMessage.lowercase(Locale.ROOT)
            val matchStep = flowState + 77
            flowCounter = matchStep % 128
            val decodedText = arrayOfNulls<Any>(1)
            if (matchStep % 2 != 0) {
                decodeTable(null, null, 11291 ushr TextUtils.indexOf("", '|', 0, 1), "", decodedText)
                if (lowerMessage.contains((decodedText[0] as String).intern(), true)) {
                    throw e
                }
            } else {
                decodeTable(null, null, TextUtils.indexOf("", '0', 0, 0) + 128, "", decodedText)
                if (!lowerMessage.contains((decodedText[0] as String).intern(), false)) {
                    throw e
                }
            }
            // detail is null here, so formatError falls back to its default text after the
            // endpoint, separator and host.
            val message = dispatch(
                arrayOf<Any?>(this, endpoint, request.url.host, null),
                1506847963,
                -1506847963,
                System.identityHashCode(this)
            ) as String
            throw NetworkException(504, message)
        }
        throw e
    }

    /**
     * Entry for plain requests; it forwards every argument to sendRequest and returns the
     * CborResponse typed as Any.
     */
    override fun performRequest(
        method: RequestMethod,
        url: String,
        fragmentParams: Map<String, String>?,
        body: String?,
        headers: Map<String, String>?
    ): Any {
        val step = flowCounter + 33
        flowState = step % 128
        val response = sendRequest(method, url, fragmentParams, body, headers)
        val exitStep = flowCounter + 115
        flowState = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return response
    }

    /**
     * Uses the same dispatch selector values as postForm, so it also runs postFormImpl with this
     * transport in slot 0.
     */
    private fun submitForm(url: String, form: Map<String, String>?, headers: Map<String, String>?): CborResponse {
        return dispatch(
            arrayOf<Any?>(this, url, form, headers),
            2074789534,
            -2074789533,
            System.identityHashCode(this)
        ) as CborResponse
    }

    /**
     * These selector values send dispatch to formatError, which reads endpoint, host and detail
     * from slots 1 to 3 and ignores slot 0.
     */
    private fun buildErrorMessage(endpoint: String?, host: String?, detail: String?): String {
        return dispatch(
            arrayOf<Any?>(this, endpoint, host, detail),
            1506847963,
            -1506847963,
            System.identityHashCode(this)
        ) as String
    }

    /**
     * Holds state shared by all instances: two pairs of step counters, the keys and table for text
     * decoding, and the bytes read by decodeName.
     */
    companion object {
        /**
         * Read by decodeName; the init block below fills it through initNameTable before the
         * fields declared after it are initialized.
         */
        private var nameBytes: ByteArray? = null
        private var nameKey = 0

        init {
            initNameTable()
        }

        /**
         * Two counter pairs stepped modulo 128: stringDecode* by the text decoders and flow* by
         * the request methods; the parity of a step chooses between branches.
         */
        private var stringDecodeCounter = 0
        private var stringDecodeSeed = 1
        private var flowCounter = 0
        private var flowState = 1
        /**
         * Round keys for decodeString: keys 0 and 2 go into the shift-and-add terms of each half,
         * and keys 1 and 3 are passed to the reflected round methods.
         */
        private var cipherKey2 = '\u590d'
        private var cipherKey3 = '\u4819'
        private var cipherKey0 = '\u39d2'
        private var cipherKey1 = '\uca3e'
        /**
         * Substitution table for decodeTable; each call remaps it into a local copy through a
         * reflected method and never writes the result back here.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed through a reflected single-int method to get the shift that decodeTable applies
         * to each looked-up entry.
         */
        private var charShift = -1418477782
        /**
         * Choose decodeTable's input: bytes when decodeBytes is set, otherwise chars when
         * decodeChars is set, otherwise the int codes.
         */
        private var decodeChars = true
        private var decodeBytes = true

        /**
         * Changes the CTInterceptorBuilder passed in; it has to run before that builder's build()
         * call in the instance init block.
         */
        private fun configureTransparency(builder: CTInterceptorBuilder) {
            builder.c = true
            builder.d = TransparencyLogger()
            val step = flowCounter + 59
            flowState = step % 128
            if (step % 2 == 0) {
                85 / 0
            }
        }

        @JvmStatic
        fun applyTransparencyConfig(builder: CTInterceptorBuilder): Unit {
            val step = flowCounter + 1
            flowState = step % 128
            val parity = step % 2
            val unit = configureTransparency(builder)
            if (parity == 0) {
                85 / 0
            }
            return unit
        }

        private fun buildCborRequest(url: String, bytes: ByteArray): Request {
            // typeLength decides how many decoded chars make up the media type text.
            val typeLength = (ViewConfiguration.getTouchSlop() shr 8) + 16
            val decodedText = arrayOfNulls<Any>(1)
            decodeString("", typeLength, decodedText)
            // toMediaTypeOrNull gives null for text it cannot parse, and the body is then sent
            // without a Content-Type.
            val type = (decodedText[0] as String).intern().toMediaTypeOrNull()
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; sendCbor
            // catches that like any other failed attempt.
            val request = Request.Builder()
                .url(url)
                .post(bytes.toRequestBody(type, 0, bytes.size))
                .build()
            val step = flowState + 119
            flowCounter = step % 128
            if (step % 2 != 0) {
                15 / 0
            }
            return request
        }

        /**
         * args is (transport, url, form, headers) as packed by postForm and submitForm; map keys
         * and values are cast to String, so any other type throws ClassCastException.
         */
        private fun postFormImpl(args: Array<Any?>): CborResponse {
            val transport = args[0] as HttpTransport
            val url = args[1] as String
            val form = args[2] as Map<*, *>?
            val headers = args[3] as Map<*, *>?
            val parsedUrl = url.toHttpUrlOrNull()
            if (parsedUrl != null) {
                val urlBuilder = parsedUrl.newBuilder()
                val requestBuilder = Request.Builder()
                // The URL is rebuilt unchanged; unlike sendRequest, no fragment is added.
                requestBuilder.url(urlBuilder.build())
                if (headers != null) {
                    for ((key, value) in headers) {
                        requestBuilder.addHeader(key as String, value as String)
                    }
                }
                // FormBody encodes the pairs as application/x-www-form-urlencoded, and a null form
                // still posts an empty form body.
                val formBuilder = FormBody.Builder()
                if (form != null) {
                    for ((key, value) in form) {
                        formBuilder.add(key as String, value as String)
                    }
                }
                requestBuilder.post(formBuilder.build())
                // executeRequest passes no endpoint, so any error message from this call uses
                // formatError's form without an endpoint.
                val responseBody = executeRequest(transport, requestBuilder.build())
                val result = CborMap()
                result.put(
                    ResponseKeys.Companion.dispatch(
                        arrayOfNulls<Any>(0),
                        1474175813,
                        -1474175808,
                        System.currentTimeMillis().toInt()
                    ) as UnicodeString,
                    UnicodeString(responseBody?.string())
                )
                return CborResponse(result)
            }
            throw NetworkException(ErrorType.INVALID_URL.code)
        }

        // Builds "<endpoint><separator><host> <detail>", falling back to a default text when detail is empty.
        private fun formatError(args: Array<Any?>): String {
            // Slot 0 holds the transport and is not read here.
            val endpoint = args[1] as String?
            val host = args[2] as String?
            val detail = args[3] as String?
            val step = flowCounter + 45
            flowState = step % 128
            val fallback: String
            val decodedText = arrayOfNulls<Any>(1)
            if (step % 2 == 0) {
                decodeTable(null, null, 50 / (Process.myPid() ushr 63), "", decodedText)
                fallback = (decodedText[0] as String).intern()
            } else {
                decodeTable(null, null, 127 - (Process.myPid() shr 22), "", decodedText)
                fallback = (decodedText[0] as String).intern()
            }
            // With an endpoint the result is endpoint, a decoded separator, host, a space, then
            // the detail; for detail null or "" the fallback takes its place.
            if (endpoint != null) {
                val builder = StringBuilder(endpoint)
                decodeString("", 8 - Color.red(0), decodedText)
                builder.append((decodedText[0] as String).intern()).append(host).append(' ')
                val detailText: String
                if (detail != null) {
                    val detailStep = flowCounter + 49
                    flowState = detailStep % 128
                    if (detail.length != 0) {
                        val nonEmptyStep = flowCounter + 55
                        flowState = nonEmptyStep % 128
                        detailText = detail
                    } else {
                        detailText = fallback
                    }
                } else {
                    detailText = fallback
                }
                return builder.append(detailText).toString()
            }
            // Without an endpoint only the detail is returned, or the fallback when it is null or
            // empty; host is not used in this case.
            if (detail != null) {
                val detailStep = flowState + 37
                flowCounter = detailStep % 128
                if (detailStep % 2 != 0) {
                    detail.length
                    throw NullPointerException()
                }
                if (detail.length != 0) {
                    val nonEmptyStep = flowState + 97
                    flowCounter = nonEmptyStep % 128
                    return detail
                }
            }
            val exitStep = flowState + 65
            flowCounter = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            return fallback
        }

        // Routes to formatError or postFormImpl depending on the selector values.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, salt: Int): Any {
            val notMask = mask.inv()
            val notSalt = salt.inv()
            val notKey = key.inv()
            val first = ((key or salt).inv() or ((notMask or salt).inv() or (notKey or notSalt).inv()))
            val second = ((notMask or notSalt).inv() or (notKey or salt).inv() or (notSalt or key).inv())
            // Checked bit by bit over all eight cases of key, mask and salt bits, the expression
            // equals key + mask for any salt. For example 2074789534 + (-2074789533) = 1 selects
            // postFormImpl, while 1506847963 + (-1506847963) = 0 selects formatError.
            return if (first * 959 + ((mask or key).inv() * -959 + (second * 959 + (mask * -958 + key * -958))) != 1) {
                formatError(args)
            } else {
                postFormImpl(args)
            }
        }

        /**
         * Both branches pass a null endpoint to execute, so form and plain requests get error
         * messages without an endpoint.
         */
        private fun executeRequest(transport: HttpTransport, request: Request): ResponseBody? {
            val step = flowState + 19
            flowCounter = step % 128
            if (step % 2 != 0) {
                transport.execute(request, null)
                throw NullPointerException()
            }
            return transport.execute(request, null)
        }

        /**
         * Builds lengthSeed*3+1 chars. The first is 115 - start, and each later one subtracts the
         * next byte of nameBytes, read from offset+5 on, from the running value.
         */
        private fun decodeName(lengthSeed: Byte, start: Byte, offset: Int): String {
            val length = lengthSeed * 3
            var value = 115 - start
            val source = nameBytes
            var position = offset + 4
            val result = ByteArray(length + 1)
            var index = -1
            // Without nameBytes the start value is lowered by length; with lengthSeed 0, as in
            // every call shown, length is 0 and the loop returns one char without reading any
            // byte.
            if (source == null) {
                index = -1
                value = -length + value
            }
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == length) {
                    // Each byte is masked with 0xff, so every char falls in the range 0 to 255.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value = -source!![position] + value
            }
        }

        // Decodes a two-char block cipher string; the round functions are resolved by reflection.
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            val step = stringDecodeSeed + 77
            stringDecodeCounter = step % 128
            if (step % 2 != 0) {
                79 / 0
            }
            var source: CharArray? = null
            // A null input leaves source null, so the !! below throws NullPointerException.
            if (encoded != null) {
                source = encoded.toCharArray()
                val next = stringDecodeCounter + 73
                stringDecodeSeed = next % 128
            }
            val input = source!!
            val state = CipherState()
            // Input must have an even length: each block takes two chars, and output chars are
            // written at the same positions as the input block.
            val result = CharArray(input.size)
            state.index = 0
            val block = CharArray(2)
            try {
                val cache = ReflectionCache.methodCache
                while (state.index < input.size) {
                    var position = state.index
                    block[0] = input[position]
                    position++
                    block[1] = input[position]
                    // sum starts at 58224 and falls by 40503 after each of the 16 rounds; in each
                    // round the right half is updated from the left, then the left from the new
                    // right.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val roundStep = stringDecodeCounter + 49
                        stringDecodeSeed = roundStep % 128
                        val right = block[1]
                        val left = block[0]
                        val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (cipherKey0.code.toLong() xor -0x5a2f92bfd3dc18b7L).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        // The round method is looked up once and cached under a fixed key; both
                        // halves use that same slot, so after the first lookup neither branch
                        // loads the class again.
                        var method = cache[1435839067]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cipherClass = ReflectionCache.loadClass(
                                65 - ExpandableListView.getPackedPositionType(0L),
                                4963 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (MotionEvent.axisFromString("") + 1).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = cipherClass.getMethod("", intType, intType, intType, intType)
                            cache[1435839067] = method
                        }
                        val newRight = (method as Method).invoke(null, right.code, mixed, shifted, cipherKey1.code) as Char
                        block[1] = newRight
                        val nextLeft = block[0]
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (cipherKey2.code.toLong() xor -0x5a2f92bfd3dc18b7L).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        var secondMethod = cache[1435839067]
                        if (secondMethod == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val cipherClass = ReflectionCache.loadClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 65,
                                4962 - View.combineMeasuredStates(0, 0),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            secondMethod = cipherClass.getMethod("", intType, intType, intType, intType)
                            cache[1435839067] = secondMethod
                        }
                        val newLeft = (secondMethod as Method).invoke(
                            null,
                            nextLeft.code,
                            mixedRight,
                            shiftedRight,
                            cipherKey3.code
                        ) as Char
                        block[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    val outPosition = state.index
                    result[outPosition] = block[0]
                    result[outPosition + 1] = block[1]
                    // The reflected method in this slot moves state.index, so the outer loop
                    // advances only through this call.
                    var advance = cache[-518528509]
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val stateClass = ReflectionCache.loadClass(
                            69 - TextUtils.getTrimmedLength(""),
                            1254 - Color.alpha(0),
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val startByte = zero
                        advance = stateClass.getMethod(
                            decodeName(zero, startByte, (startByte - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-518528509] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
            } catch (e: Throwable) {
                // Reflection wraps errors from invoked methods in InvocationTargetException; the
                // cause, when present, is rethrown so callers see the underlying error.
                throw e.cause ?: e
            }
            // Only the first length chars are returned; a length greater than the input size
            // throws.
            out[0] = String(result, 0, length)
        }

        // Decodes a string through the substitution table, from bytes, chars or ints depending on the flags.
        private fun decodeTable(codes: IntArray?, chars: String?, offset: Int, bytes: String?, out: Array<Any?>) {
            var byteInput: ByteArray? = null
            if (bytes != null) {
                byteInput = (bytes as java.lang.String).getBytes("")
                val step = stringDecodeCounter + 53
                stringDecodeSeed = step % 128
            }
            val charInput = chars?.toCharArray()
            val state = DecodeState()
            var table = charTable
            try {
                val cache = ReflectionCache.methodCache
                // Every entry of the table is passed through a reflected single-int method, and
                // the results form the local table used below.
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        val c = table[index]
                        var method = cache[-596359705]
                        if (method == null) {
                            val tableClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 46,
                                2647 - TextUtils.getTrimmedLength(""),
                                (7335 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            method = tableClass.getMethod(
                                decodeName(zero, (zero.toInt() or 0x31).toByte(), -1),
                                Int::class.javaPrimitiveType
                            )
                            cache[-596359705] = method
                        }
                        mapped[index] = (method as Method).invoke(null, c.code) as Char
                    }
                    table = mapped
                }
                var shiftMethod = cache[-1461827997]
                if (shiftMethod == null) {
                    val shiftClass = ReflectionCache.loadClass(
                        KeyEvent.getDeadChar(0, 0) + 70,
                        1184 - TextUtils.indexOf("", "", 0, 0),
                        (51726 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    shiftMethod = shiftClass.getMethod(
                        decodeName(zero, (zero.toInt() or 0x32).toByte(), -1),
                        Int::class.javaPrimitiveType
                    )
                    cache[-1461827997] = shiftMethod
                }
                // The shift is computed once per call and applied to every output char.
                val shift = (shiftMethod as Method).invoke(null, charShift) as Int
                if (!decodeBytes) {
                    if (decodeChars) {
                        val source = charInput!!
                        state.length = source.size
                        val result = CharArray(state.length)
                        state.index = 0
                        while (true) {
                            val index = state.index
                            var length = state.length
                            if (index >= length) {
                                out[0] = String(result)
                                return
                            }
                            length--
                            result[index] = (table!![source[length - index].code - offset].code - shift).toChar()
                            var advance = cache[-902728993]
                            if (advance == null) {
                                val stateClass = ReflectionCache.loadClass(
                                    47 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    4286 - TextUtils.getTrimmedLength(""),
                                    TextUtils.indexOf("", "", 0, 0).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                advance = stateClass.getMethod(
                                    decodeName(zero, (zero.toInt() or 0x2d).toByte(), -1),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-902728993] = advance
                            }
                            (advance as Method).invoke(null, state, state)
                        }
                    }
                    var index = 0
                    val source = codes!!
                    state.length = source.size
                    val result = CharArray(state.length)
                    while (true) {
                        state.index = index
                        index = state.index
                        var length = state.length
                        if (index >= length) {
                            break
                        }
                        val step = stringDecodeSeed + 3
                        stringDecodeCounter = step % 128
                        if (step % 2 != 0) {
                            result[index] = (table!![source[length % index] + offset].code ushr shift).toChar()
                            index = index ushr 1
                            continue
                        }
                        length--
                        result[index] = (table!![source[length - index] - offset].code - shift).toChar()
                        index++
                    }
                    out[0] = String(result)
                    return
                }
                // Reached when decodeBytes is set; the bytes index the table with offset added,
                // not subtracted as in the char path.
                val source = byteInput!!
                state.length = source.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var length = state.length
                    if (index >= length) {
                        out[0] = String(result)
                        return
                    }
                    val step = stringDecodeSeed + 97
                    stringDecodeCounter = step % 128
                    if (step % 2 != 0) {
                        length++
                        result[index] = (table!![source[length shr index] + offset].code % shift).toChar()
                        var advance = cache[-902728993]
                        if (advance == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val stateClass = ReflectionCache.loadClass(
                                48 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                4285 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            advance = stateClass.getMethod(
                                decodeName(zero, (zero.toInt() or 0x2d).toByte(), -1),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-902728993] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } else {
                        length--
                        result[index] = (table!![source[length - index] + offset].code - shift).toChar()
                        var advance = cache[-902728993]
                        if (advance == null) {
                            val stateClass = ReflectionCache.loadClass(
                                46 - TextUtils.lastIndexOf("", '0', 0, 0),
                                TextUtils.getOffsetBefore("", 0) + 4286,
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            advance = stateClass.getMethod(
                                decodeName(zero, (zero.toInt() or 0x2d).toByte(), -1),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-902728993] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                }
            } catch (e: Throwable) {
                // As in decodeString, the cause of a reflection error is rethrown in place of the
                // wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * The companion init block calls this before any decoder runs; because it is public and
         * static, another call resets nameBytes and nameKey.
         */
        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameKey = 176
        }
    }
}
