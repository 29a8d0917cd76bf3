/*
 * Routes one object to several kinds of work, chosen by an integer kind fixed at construction:
 * registering transport components, mapping encoded reports and database cursor rows, reacting to
 * SDK features being switched on, and reading crash-model objects from JSON. Each interface method
 * switches on kind by itself, so an instance only makes sense for the method its kind was picked
 * for, and unmatched kinds fall to that method's else branch. Most enable handlers check
 * TrackerGuard first and pass any throwable to TrackerGuard.handleThrowable, so a failure is
 * recorded against that feature's class instead of propagating. The JSON readers take fields in
 * any order, skip unknown keys, and build the result only after the closing brace, throwing
 * IllegalStateException that names every missing required field.
 */
package app.tasks

import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.integrity.BlocklistEventsManager
import com.facebook.appevents.integrity.MACARuleMatchingManager
import com.facebook.appevents.integrity.ProtectedModeManager
import com.facebook.appevents.integrity.RedactedEventsManager
import com.facebook.appevents.integrity.SensitiveParamsManager
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.google.android.gms.internal.ads.ErrorFormatter
import com.google.firebase.crashlytics.internal.common.CrashFileFilter
import com.google.firebase.datatransport.TransportRegistrar
import components.ComponentRegistry
import crashhandling.ThreadHook
import crashmodel.BinaryImage
import crashmodel.BinaryMapping
import crashmodel.Encodings
import crashmodel.LogFile
import crashmodel.RolloutAssignmentBuilder
import crashmodel.RolloutVariant
import crashmodel.ThreadInfo
import deactivation.RestrictedDataManager
import guard.TrackerGuard
import instrument.CrashShield
import internals.EnabledListener
import internals.SdkInitializer
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import listeners.ComponentSource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsing.JsonParser
import persistence.FailureListener
import persistence.Mapper
import priority.PriorityMapper
import purchases.SessionTracker
import reportjson.JsonCodec
import reports.ErrorReport
import restriction.EventTracker
import sampling.ScheduledSampler
import sampling.StartupTracker
import startup.SdkInitCallbackImpl
import transport.TransportBackend

/**
 * One callback class shared by several unrelated callers; [kind] selects which behaviour runs.
 */
class MultiTaskHandler(@JvmField val kind: Int) : ComponentSource, Mapper, FailureListener, EnabledListener, JsonParser {
    /**
     * Kinds 24 and 25 each select their own TransportRegistrar entry; every other kind, including
     * kinds meant for the other methods, falls through to the remaining one.
     */
    override fun getComponents(o: ComponentRegistry): Any? {
        return when (kind) {
            24 -> TransportRegistrar.c(o)
            25 -> TransportRegistrar.b(o)
            else -> TransportRegistrar.a(o)
        }
    }

    /**
     * Kinds 20 to 22 have their own branches; any other kind treats input as a Cursor and returns
     * whether it holds at least one row.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            20 -> {
                // Encodes the value with the shared JsonCodec and returns its UTF-8 bytes; input
                // of any other type fails the cast with ClassCastException.
                val report = input as Encodings
                JsonCodec.instance.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
            21 -> {
                val cursor = input as Cursor
                val list = ArrayList<Any?>()
                // Reads every remaining row from the cursor's current position: column 1 is the
                // backend name, column 2 an integer priority code mapped by PriorityMapper, and
                // column 3 optional Base64 extras.
                while (cursor.moveToNext()) {
                    val builder = TransportBackend.builder()
                    val backendName = cursor.getString(1)
                    // A null name stops the whole mapping with NullPointerException, so rows
                    // already built are discarded and no partial list is returned.
                    if (backendName == null) throw NullPointerException("Null backendName")
                    builder.backendName = backendName
                    builder.priority = PriorityMapper.fromInt(cursor.getInt(2))
                    val extras = cursor.getString(3)
                    // A null column stays null rather than becoming an empty array; non-null text
                    // is decoded with the default Base64 flags.
                    builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                    list.add(builder.build())
                }
                list
            }
            22 -> {
                val cursor = input as Cursor
                // Only the first row is read: its column 0 as a Long, or null when the cursor has
                // no rows.
                if (!cursor.moveToNext()) null else cursor.getLong(0)
            }
            else -> (input as Cursor).count > 0
        }
    }

    /**
     * Every branch does nothing when enabled is false, so these handlers only ever start work and
     * never stop it.
     */
    override fun onEnabled(enabled: Boolean) {
        when (kind) {
            0 -> {
                // The callback is added before the asynchronous settings load starts, so it is
                // already registered when that load finishes.
                if (enabled && !TrackerGuard.isCrashing(AppEventsManager::class.java)) try {
                    val callback = SdkInitCallbackImpl()
                    SdkInitializer.callbacks.add(callback)
                    SdkInitializer.loadSettingsAsync()
                } catch (e: Throwable) { TrackerGuard.handleThrowable(AppEventsManager::class.java, e) }
            }
            1 -> {
            }
            3 -> {
                // Submits SdkTask(6) to the SDK executor; the outer catch only sees throwables
                // that are not Exceptions, such as Errors.
                if (enabled && !TrackerGuard.isCrashing(MetadataIndexer::class.java)) try {
                    try {
                        // Failures from the executor are swallowed here so a rejected task does
                        // not reach the outer guard and mark MetadataIndexer as crashing.
                        FacebookSdk.getExecutor().execute(SdkTask(6))
                    } catch (e: java.lang.Exception) {
                    }
                } catch (e: Throwable) { TrackerGuard.handleThrowable(MetadataIndexer::class.java, e) }
            }
            // Kinds 4 and 10 to 13 call their manager's enable without a TrackerGuard check or a
            // try, so any exception from it reaches the caller of onEnabled.
            4 -> {
                if (enabled) {
                    SensitiveParamsManager.enable()
                }
            }
            5 -> {
                if (enabled) try {
                    val callback = CloudBridgeCallback(0)
                    // Builds a GET for the path made of the application id plus
                    // /cloudbridge_settings with a null access token, logs it, then runs it
                    // asynchronously with CloudBridgeCallback(0) as the result handler.
                    val request = GraphRequest(null, FacebookSdk.getApplicationId() + "/cloudbridge_settings", null, HttpMethod.GET, callback)
                    Logger.log(LoggingBehavior.APP_EVENTS, "com.facebook.appevents.cloudbridge.d", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                    request.executeAsync()
                } catch (e: JSONException) {
                    Logger.log(LoggingBehavior.APP_EVENTS, "com.facebook.appevents.cloudbridge.d", " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString())
                }
            }
            6 -> {
                if (enabled) {
                    if (!TrackerGuard.isCrashing(EventTracker::class.java)) try {
                        // The flag is set before initialize inside the same guard, so an exception
                        // thrown from initialize leaves the flag already set to true.
                        EventTracker.enabled = true
                        EventTracker.INSTANCE.initialize()
                    } catch (e: Throwable) { TrackerGuard.handleThrowable(EventTracker::class.java, e) }
                }
            }
            7 -> {
                if (enabled) {
                    if (!TrackerGuard.isCrashing(ModelManager::class.java)) try {
                        // Model work is handed to SdkTask(12) on a non-UI thread; only failures
                        // while handing it off are caught by this guard.
                        Utility.runOnNonUiThread(SdkTask(12))
                    } catch (e: Throwable) { TrackerGuard.handleThrowable(ModelManager::class.java, e) }
                }
            }
            8 -> {
                if (enabled) {
                    if (!TrackerGuard.isCrashing(RestrictedDataManager::class.java)) try {
                        RestrictedDataManager.enabled = true
                        RestrictedDataManager.INSTANCE.initialize()
                    } catch (e: Throwable) { TrackerGuard.handleThrowable(RestrictedDataManager::class.java, e) }
                }
            }
            9 -> {
                if (enabled) {
                    if (!TrackerGuard.isCrashing(SessionTracker::class.java)) try {
                        // Here the enabled flag is atomic, and it is set before tracking starts.
                        SessionTracker.enabled.set(true)
                        SessionTracker.startTracking()
                    } catch (e: Throwable) { TrackerGuard.handleThrowable(SessionTracker::class.java, e) }
                }
            }
            10 -> {
                if (enabled) {
                    ProtectedModeManager.enable()
                }
            }
            11 -> {
                if (enabled) {
                    MACARuleMatchingManager.enable()
                }
            }
            12 -> {
                if (enabled) {
                    BlocklistEventsManager.enable()
                }
            }
            13 -> {
                if (enabled) {
                    RedactedEventsManager.enable()
                }
            }
            27 -> {
                if (enabled) {
                    // Holding ThreadHook.lock makes the check-and-install below atomic, so two
                    // enables running at the same time cannot both install a handler.
                    synchronized(ThreadHook.lock) {
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            // Stored exception reports are sent on every enable while auto-logging
                            // is on, even when the hook is already installed.
                            ThreadHook.sendExceptionReports()
                        }
                        if (ThreadHook.instance != null) {
                            Log.w("x.a", "Already enabled!")
                        } else {
                            // The current default handler is passed into the new ThreadHook before
                            // it is replaced, and the instance is stored so a later enable takes
                            // the warning branch instead of installing a second time.
                            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = ThreadHook(previousHandler)
                            ThreadHook.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // The CrashShield part runs outside the lock and only when that feature is on;
                    // TrackerGuard is switched on last, after any stored reports have been queued.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        CrashShield.enabled = true
                        if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted) {
                            val reportDir = InstrumentUtility.getInstrumentReportDir()
                            // A missing report directory and a failed listing both yield an empty
                            // array, and then no requests are built.
                            val files = if (reportDir == null) arrayOf<File>() else reportDir.listFiles(CrashFileFilter(7)) ?: arrayOf<File>()
                            val list = ArrayList<GraphRequest>()
                            files.forEach {
                                val data = InstrumentData.Builder.load(it)
                                // Files whose loaded data is not valid are skipped, and a
                                // JSONException while building one request drops only that file's
                                // request.
                                if (data.isValid) {
                                    val params = JSONObject()
                                    try {
                                        params.put("crash_shield", data.toString())
                                        val path = String.format("%s/instruments", FacebookSdk.getApplicationId())
                                        // Each request posts the data's string form under
                                        // crash_shield to the application id plus /instruments
                                        // with a null access token, and ReportCallback(data, 1)
                                        // gets that file's response.
                                        list.add(GraphRequest.newPostRequest(null, path, params, ReportCallback(data, 1)))
                                    } catch (e: JSONException) {}
                                }
                            }
                            // All requests leave as a single batch run on the SDK executor; when
                            // no file produced a request, no batch is created.
                            if (!list.isEmpty()) {
                                val batch = GraphRequestBatch(list)
                                Validate.notEmptyAndContainsNoNulls(batch, "requests")
                                GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), *arrayOf<Void>())
                            }
                        }
                        TrackerGuard.enabled = true
                    }
                    FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
                }
            }
            28 -> {
                if (enabled) {
                    // Runs only when auto-logging is on and data processing is not restricted, the
                    // same condition used for the crash_shield upload.
                    if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted) {
                        val reportDir = InstrumentUtility.getInstrumentReportDir()
                        // As in kind 27, a null listing result is replaced with an empty array.
                        val files: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(CrashFileFilter(8)) ?: arrayOf()
                        val list = ArrayList<ErrorReport>()
                        files.forEach {
                            val report = ErrorReport()
                            val name = it.name
                            report.fileName = name
                            val json = InstrumentUtility.readFile(name, true)
                            if (json != null) {
                                // A missing key gives a timestamp of 0 and a null message, and a
                                // null message keeps the report out of the list below.
                                report.timestamp = json.optLong("timestamp", 0)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                list.add(report)
                            }
                        }
                        // Newest first: timestamps 300, 100 and 200 are sorted into 300, 200, 100.
                        val comparator = compareByDescending<ErrorReport> { it.timestamp }
                        if (list.size > 1) {
                            Collections.sort(list, comparator)
                        }
                        val array = JSONArray()
                        // At most 1000 reports go into the array, so with 1500 stored only the
                        // 1000 newest are sent, while ReportCallback still receives the whole
                        // list.
                        for (i in 0 until list.size) {
                            if (i >= 1000) break
                            array.put(list[i])
                        }
                        InstrumentUtility.sendReports("error_reports", array, ReportCallback(list, 2))
                    }
                }
            }
            else -> {
                // Kind 2 and every kind not listed above end up here.
                if (enabled) {
                    val trackerClass = StartupTracker::class.java
                    synchronized(trackerClass) {
                        if (!TrackerGuard.isCrashing(trackerClass)) try {
                            // getAndSet makes startup run once: the first call flips false to true
                            // and carries on, and any later call sees true and returns from
                            // onEnabled at once, releasing the lock on the way out.
                            if (StartupTracker.enabled.getAndSet(true)) {
                                return
                            }
                            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                StartupTracker.sendReports()
                            }
                            // ScheduledSampler has its own guard, so a failure while scheduling is
                            // recorded against ScheduledSampler and not StartupTracker.
                            if (!TrackerGuard.isCrashing(ScheduledSampler::class.java)) try {
                                // The check task runs at once and then 500 ms after each run
                                // finishes, because scheduleWithFixedDelay measures the gap from
                                // the end of the previous run.
                                ScheduledSampler.scheduler.scheduleWithFixedDelay(ScheduledSampler.checkTask, 0, 500, TimeUnit.MILLISECONDS)
                            } catch (e: Throwable) { TrackerGuard.handleThrowable(ScheduledSampler::class.java, e) }
                        } catch (e: Throwable) { TrackerGuard.handleThrowable(trackerClass, e) }
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored for every kind.
     */
    override fun onFailure(exception: java.lang.Exception) {}

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? = when (kind) {
        14 -> {
            reader.beginObject()
            var arch: String? = null
            var libraryName: String? = null
            var buildId: String? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                    "libraryName" -> libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                    "buildId" -> buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Example: an object with only libraryName fails with the missing list " arch
            // buildId", each name with a leading space.
            if (arch == null || libraryName == null || buildId == null) {
                val sb = StringBuilder()
                if (arch == null) sb.append(" arch")
                if (libraryName == null) sb.append(" libraryName")
                if (buildId == null) sb.append(" buildId")
                throw IllegalStateException(ErrorFormatter.format("Missing required properties:", sb))
            }
            BinaryImage(arch, libraryName, buildId)
        }
        15 -> {
            reader.beginObject()
            var filename: String? = null
            var contents: ByteArray? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                    "contents" -> contents = Base64.decode(reader.nextString(), Base64.NO_WRAP) ?: throw NullPointerException("Null contents")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            if (filename == null || contents == null) {
                val sb = StringBuilder()
                if (filename == null) sb.append(" filename")
                if (contents == null) sb.append(" contents")
                throw IllegalStateException(ErrorFormatter.format("Missing required properties:", sb))
            }
            LogFile(filename, contents)
        }
        16 -> {
            // Unlike the other kinds, fields go straight into a builder, and this branch checks
            // only the nested rolloutVariant for missing fields, not the outer keys.
            val builder = RolloutAssignmentBuilder()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "parameterKey" -> builder.parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                    "rolloutVariant" -> {
                        // The nested variant object is read in place with the same
                        // collect-then-check pattern and must contain both rolloutId and
                        // variantId.
                        reader.beginObject()
                        var rolloutId: String? = null
                        var variantId: String? = null
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "rolloutId" -> rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                                "variantId" -> variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        if (rolloutId == null || variantId == null) {
                            val sb = StringBuilder()
                            if (rolloutId == null) sb.append(" rolloutId")
                            if (variantId == null) sb.append(" variantId")
                            throw IllegalStateException(ErrorFormatter.format("Missing required properties:", sb))
                        }
                        builder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                    }
                    "parameterValue" -> builder.parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                    "templateVersion" -> {
                        builder.templateVersion = reader.nextLong()
                        // Bit 1 of setFlags records that templateVersion was present, since a
                        // primitive long has no null to mean absent.
                        builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            builder.build()
        }
        17 -> {
            reader.beginObject()
            var name: String? = null
            var importance: Int = 0
            var frames: List<Any?>? = null
            var setFlags: Byte = 0
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                    "importance" -> {
                        importance = reader.nextInt()
                        // importance is a primitive, so bit 1 of setFlags marks that it was read;
                        // without it, a missing value and a real 0 would look the same.
                        setFlags = (setFlags.toInt() or 1).toByte()
                    }
                    "frames" -> frames = JsonCodec.parseList(reader, MultiTaskHandler(19)) ?: throw NullPointerException("Null frames")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Example: name and frames present but no importance leaves setFlags at 0, so the
            // message is " importance".
            if (setFlags != 1.toByte() || name == null || frames == null) {
                val sb = StringBuilder()
                if (name == null) sb.append(" name")
                if ((setFlags.toInt() and 1) == 0) sb.append(" importance")
                if (frames == null) sb.append(" frames")
                throw IllegalStateException(ErrorFormatter.format("Missing required properties:", sb))
            }
            ThreadInfo(name, importance, frames)
        }
        18 -> {
            reader.beginObject()
            var baseAddress: Long = 0
            var size: Long = 0
            var name: String? = null
            var uuid: String? = null
            var setFlags: Byte = 0
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "baseAddress" -> {
                        baseAddress = reader.nextLong()
                        // baseAddress sets bit 1 and size sets bit 2; with both present the value
                        // is 3, which the check below requires.
                        setFlags = (setFlags.toInt() or 1).toByte()
                    }
                    "size" -> {
                        size = reader.nextLong()
                        setFlags = (setFlags.toInt() or 2).toByte()
                    }
                    "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                    "uuid" -> uuid = String(Base64.decode(reader.nextString(), Base64.NO_WRAP), Encodings.CHARSET)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Example: only baseAddress and name present gives setFlags 1, so the message is "
            // size".
            if (setFlags != 3.toByte() || name == null) {
                val sb = StringBuilder()
                if ((setFlags.toInt() and 1) == 0) sb.append(" baseAddress")
                if ((setFlags.toInt() and 2) == 0) sb.append(" size")
                if (name == null) sb.append(" name")
                throw IllegalStateException(ErrorFormatter.format("Missing required properties:", sb))
            }
            BinaryMapping(baseAddress, size, name, uuid)
        }
        else -> JsonCodec.parse(reader)
    }

}
