/*
 * Serves several unrelated roles through the one untyped target field. Each method casts target to
 * the type its role needs, so an instance only works with the methods that match the object it was
 * built or registered with. The kind constructors prepare a list, set or cache for the entry
 * methods, while load copies a content query into a key-value map. Analytics events become JSON
 * breadcrumbs sent to whichever receiver setReceiver last stored. Settings JSON goes to a
 * transform picked by version, and logMessage routes text to a logger picked by level and flags.
 */
package app.crashlytics.bridge

import app.functions.l_2
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.g0_2
import breadcrumbs.AnalyticsReceiver
import breadcrumbs.ReceiverRegistrar
import cache.TimedCache
import content.CursorSource
import content.QueryProvider
import entry.KeyedEntry
import events.EventLogger
import key.Keyed
import logging.LoggerHolder
import logging.LoggerHost
import logging.MessageLogger
import org.json.JSONException
import org.json.JSONObject
import settings.SettingsParams
import tokens.Token
import java.util.Collections
import java.util.concurrent.TimeUnit

class FirebaseBridge : QueryProvider, EventLogger, ReceiverRegistrar {
    // Shared state; what it holds depends on the constructor used and the role in play
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so logAnalyticsEvent returns without sending until setReceiver stores a
     * receiver.
     */
    constructor()

    constructor(target: Any?) {
        this.target = target
    }

    // 6 creates a cache of 5 entries kept 5 minutes, 7 a set, anything else a list
    constructor(kind: Int) {
        target = when (kind) {
            6 -> TimedCache(5, 5L, TimeUnit.MINUTES)
            7 -> LinkedHashSet<Any?>()
            else -> ArrayList<Any?>()
        }
    }

    /**
     * Lets callers choose the cache limits that kind 6 fixes at five entries and five minutes.
     */
    constructor(maxCount: Int, duration: Long, unit: TimeUnit) {
        target = TimedCache(maxCount, duration, unit)
    }

    /**
     * Reads column 0 as key and column 1 as value for each row. A null cursor or zero rows yields
     * an immutable empty map, and once the query succeeds the finally block closes the cursor on
     * every path.
     */
    override fun load(): Any? {
        val source = target as CursorSource
        val cursor = source.contentResolver.query(source.uri, CursorSource.PROJECTION, null, null, null)
            ?: return Collections.emptyMap<String, String>()
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.emptyMap<String, String>()
            }
            // Small results go into the compact map
            val map: MutableMap<String?, String?> = if (count <= 256) {
                o.a_2<String?, String?>(count)
            } else {
                // Capacity equals the row count with load factor 1.0, so for example 300 rows fit
                // without a resize.
                HashMap<String?, String?>(count, 1.0f)
            }
            while (cursor.moveToNext()) {
                // A repeated key keeps the value from its last row.
                map[cursor.getString(0)] = cursor.getString(1)
            }
            return map
        } finally {
            cursor.close()
        }
    }

    override fun setReceiver(receiver: AnalyticsReceiver?) {
        // Replaces any earlier receiver, and logAnalyticsEvent reads this field again on each
        // call.
        this.target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun logAnalyticsEvent(name: String, params: Bundle) {
        // Events logged before a receiver is registered are dropped without error.
        val capturedReceiver = target as AnalyticsReceiver? ?: return
        try {
            // For example an event named open with one int param id=5 is sent as
            // $A$:{"name":"open","parameters":{"id":5}}.
            capturedReceiver.send("\$A\$:" + buildEventJson(name, params))
        } catch (e: JSONException) {
            // A serialization failure is logged and that event is skipped rather than rethrown.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    fun addEntry(keyed: Keyed, entry: l_2<*, *>?) {
        // Needs target to be the list that the kind constructor builds for kinds other than 6 and
        // 7.
        val key = (keyed as KeyedEntry).key()
        (target as MutableList<Any?>).add(Entry(key, entry))
    }

    fun snapshotEntries(): g0_2.b_2 {
        val origin = (target as List<Entry>).toTypedArray()
        // The snapshot keeps its own array, so later addEntry calls do not show up in it.
        val copied = origin.copyOf()
        return EntrySnapshot(copied)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String, bundle: Bundle): String {
            val eventJson = JSONObject()
            val paramJson = JSONObject()

            for (x in bundle.keySet()) {
                val value = bundle[x]
                // put can throw JSONException, which logAnalyticsEvent catches.
                paramJson.put(x, value)
            }

            eventJson.put("name", name)
            eventJson.put("parameters", paramJson)
            return eventJson.toString()
        }
    }

    @Synchronized
    fun removeEntry(entry: Token?) {
        (target as MutableSet<Any?>).remove(entry)
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): n4.c {
        // getInt throws JSONException if settings_version is missing or not numeric, and the
        // exception reaches the caller.
        val version = json.getInt("settings_version")
        val transform: n4.f_2
        // Only version 3 gets its own transform; any other version logs an error and uses the
        // fallback transform.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                null
            )
            transform = n4.a_2()
        } else {
            transform = n4.i_2()
        }
        return transform.a(target as SettingsParams, json)
    }

    // Picks the logger for the level and flags, then logs the message with up to three arguments
    fun logMessage(level: Int, message: String?, args: List<*>, primary: Boolean, secondary: Boolean) {
        val loggers = ((target as LoggerHolder).host as LoggerHost).loggers()
        // Levels start at 1. Levels 1, 2, 4 and 5 have their own loggers, while 3, 0 and any other
        // value share otherLevels. The primary flag wins over secondary, so level 2 with primary
        // true uses levelTwoPrimary whatever secondary is.
        val logger: MessageLogger = when (level - 1) {
            0 -> loggers.levelOne
            1 -> if (primary) {
                loggers.levelTwoPrimary
            } else if (!secondary) {
                loggers.levelTwoNonSecondary
            } else {
                loggers.levelTwo
            }
            3 -> loggers.levelFour
            4 -> if (primary) {
                loggers.levelFivePrimary
            } else if (!secondary) {
                loggers.levelFiveNonSecondary
            } else {
                loggers.levelFive
            }
            else -> loggers.otherLevels
        }
        // Any other argument count, such as zero or four, logs the message alone and drops the
        // arguments.
        when (args.size) {
            1 -> logger.log(message, args[0])
            2 -> logger.log(message, args[0], args[1])
            3 -> logger.log(message, args[0], args[1], args[2])
            else -> logger.log(message)
        }
    }
}
