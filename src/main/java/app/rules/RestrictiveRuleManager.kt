/*
 * Turns the app's fetched restrictive-data settings into per-event rules and a set of event names
 * flagged for processing, then looks up the rule type for an event and parameter pair.
 * getMatchedRuleType finds nothing until loadRules has filled rules. Both methods return early
 * when TrackerGuard reports this object disabled, and pass unexpected Throwables to its handler.
 * Both collections are copy-on-write, so a reader can iterate them while loadRules changes them.
 */
package app.rules

import android.util.Log
import app.AppContextHolder
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import guard.TrackerGuard
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveRuleManager {

    @JvmField
    val rules = CopyOnWriteArrayList<RestrictiveRule>()
    @JvmField
    var enabled = false

    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()

    fun loadRules() {
        if (TrackerGuard.isDisabled(this)) return
        try {
            // Missing settings, or absent or empty restrictive data, return before anything is
            // cleared, so the earlier rules stay in place.
            val config = FetchedAppSettingsManager.queryAppSettings(AppContextHolder.getAppId(), false) ?: return
            val rawJson = config.restrictiveDataSetting ?: return
            if (rawJson.isEmpty()) return

            val root = JSONObject(rawJson)

            // Clearing comes after the JSON has parsed, so malformed settings leave the previous
            // rules and names untouched.
            rules.clear()
            processEventNames.clear()
            val eventKeys = root.keys()
            while (eventKeys.hasNext()) {
                val eventName = eventKeys.next()
                val eventConfig = root.optJSONObject(eventName) ?: continue

                val restrictiveParam = eventConfig.optJSONObject("restrictive_param")

                val params = HashMap<String, String>()
                val rule = RestrictiveRule(
                    eventName = eventName,
                    restrictiveParams = params
                )

                // Only events with restrictive params become rules
                if (restrictiveParam != null) {
                    val parsed = Utility.convertJSONObjectToStringMap(restrictiveParam)
                    rule.restrictiveParams = parsed
                    rules.add(rule)
                }

                // This flag is separate from the rule: an event with process_event_name but no
                // restrictive_param lands here and not in rules.
                if (eventConfig.has("process_event_name")) {
                    processEventNames.add(eventName)
                }
            }
        } catch (e: Exception) {
            // Settings that fail to parse are ignored
        } catch (e: Throwable) {
            TrackerGuard.handleError(this, e)
        }
    }

    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (TrackerGuard.isDisabled(this)) return null
        return try {
            try {
                // Scanning a copy keeps the loop steady if a reload runs at the same time.
                val snapshot = ArrayList(rules)
                for (rule in snapshot) {
                    if (rule == null) continue
                    if (eventName == rule.eventName) {
                        for (paramKey in rule.restrictiveParams.keys) {
                            if (paramName == paramKey) {
                                // If a rule for "purchase" maps "email" to "pii", the call
                                // ("purchase", "email") returns "pii". A null paramName never
                                // equals a map key.
                                return rule.restrictiveParams[paramKey]
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w("q.b", "getMatchedRuleType failed", e)
            }
            // Reached when no rule matches or the scan throws.
            null
        } catch (e: Throwable) {
            TrackerGuard.handleError(this, e)
            null
        }
    }
}
