package app.compat

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.emoji2.text.c0_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.n_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.o_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.u_2
import androidx.lifecycle.w_2
import androidx.lifecycle.y0_2
import androidx.lifecycle.z0_2

import database.FrameworkSession
import digest.DigestUpdater
import graphics.PlatformGraphics
import navigation.ArgumentType
import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationGraph
import navigation.PrimitiveArgumentType
import navigation.StoreProvider
import session.Session
import session.SessionConfiguration
import session.SessionFactory
import store.DataUpdater
import store.FailureHandler
import store.Migration
import store.StoreCorruptionException
import util.function.Mapper
import viewmodel.ModelExtras

import java.security.MessageDigest
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import org.xmlpull.v1.XmlPullParserException

class CompatDelegate() : PlatformGraphics,
    b1_2,
    FailureHandler,
    DigestUpdater,
    ILoggerFactory,
    SessionFactory,
    Mapper {

    constructor(variant: Int) : this()

    val isDisabled = false
    fun wrapTransformationMethod(transformationMethod: TransformationMethod?): TransformationMethod? =
        transformationMethod

    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? = keyListener
    fun wrapInputFilters(inputFilters: Array<InputFilter>?): Array<InputFilter>? = inputFilters
    fun wrapInputConnection(inputConnection: InputConnection?, outAttrs: EditorInfo?): InputConnection? =
        inputConnection

    fun shouldSkipSpan(spannable: Spannable?) = false
    fun onSetEnabled(enabled: Boolean) {}
    fun onSetDebug(debug: Boolean) {}
    override fun throwException(error: StoreCorruptionException): Any {
        throw error
    }

    override fun apply(value: Any?): Any? = System.getProperty(value as String)

    override fun updateDigest(keyBytes: ByteArray?, value: Any?, messageDigest: MessageDigest?) {}

    override fun onTrimMemory(level: Int) {}
    override fun onLowMemory() {}
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun obtainMutableBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    @Suppress("UNCHECKED_CAST")
    override fun <T : y0_2> f(modelClass: Class<T>): T = androidx.fragment.app.y0_2(true) as T

    override fun <T : y0_2> t(modelClass: Class<T>, extras: ModelExtras): T =
        f(modelClass)

    override fun getLogger(name: String?): Logger = NOPLogger.NOP_LOGGER
    override fun createSession(sessionOptions: SessionConfiguration): Session = FrameworkSession(
        sessionOptions.context, sessionOptions.name, sessionOptions.callback,
        sessionOptions.useNoBackupDirectory, sessionOptions.allowDataLossOnRecovery
    )

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, appPackageName: String): Array<Signature>? = packageManager
        .getPackageInfo(appPackageName, PackageManager.GET_SIGNATURES)
        .signatures

    companion object {
        @JvmField
        var instance: CompatDelegate? = null

        /**
         * Applies the migrations through [api], then runs every collected cleanup. A failing cleanup does
         * not stop the others; the first failure is rethrown with the later ones attached as suppressed.
         */
        @JvmStatic
        suspend fun CompatDelegate.invokeAllSuspended(migrations: List<Migration>, api: DataUpdater) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.updateData { data ->
                var current = data
                for (migration in migrations) {
                    if (migration.shouldMigrate(current)) {
                        cleanUps.add { migration.cleanUp() }
                        current = migration.migrate(current)
                    }
                }
                current
            }
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun resolveType(
            value: TypedValue, foundType: ArgumentType?,
            expectedType: PrimitiveArgumentType, type: String?,
            name: String?,
        ): ArgumentType {
            if (foundType != null && foundType !== expectedType) {
                throw XmlPullParserException(
                    "Type is $type but found $name: ${value.data}"
                )
            }
            return foundType ?: expectedType
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException(
                "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
            )

            if (fromIndex <= toIndex) return

            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        @JvmStatic
        fun createStateHolder(context: Context?,
                              destination: Destination?,
                              arguments: Bundle?,
                              hostLifecycleState: o_2,
                              storeProvider: StoreProvider?) = BackStackEntry(
            context, destination, arguments, hostLifecycleState, storeProvider,
            UUID.randomUUID().toString(), null
        )

        /**
         * Builds the state holder from a saved [restoredState] (parallel "keys" and "values" lists),
         * or from [defaultState] when nothing was saved.
         */
        @JvmStatic
        fun restoreState(restoredState: Bundle?, defaultState: Bundle?): r0_2 {
            if (restoredState == null) {
                if (defaultState == null) {
                    return r0_2()
                }
                val state = HashMap<String, Any?>()
                for (key in defaultState.keySet()) {
                    state[key] = defaultState.get(key)
                }
                return r0_2(state)
            }
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                state[keys[i] as String] = values[i]
            }
            return r0_2(state)
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: n_2) {
            if (activity is u_2) {
                val lifecycle = activity.lifecycle
                if (lifecycle is w_2) {
                    lifecycle.e(event)
                }
            }
        }

        /** Follows the start destinations down through nested graphs and returns the last one. */
        @JvmStatic
        fun lastChild(graph: DestinationGraph): Destination =
            generateSequence(graph.findNode(graph.startDestinationId, true)) { destination ->
                if (destination is DestinationGraph) {
                    destination.findNode(destination.startDestinationId, true)
                } else {
                    null
                }
            }.last()

        /** Ids at or below 0xFFFFFF, or ones without a resource, are returned as plain numbers. */
        @JvmStatic
        fun getResourceNameOrId(context: Context, id: Int): String = if (id <= 0x00FFFFFF) {
            id.toString()
        } else {
            try {
                context.resources.getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                id.toString()
            }
        }

        @JvmStatic
        fun getInstance(): z0_2 {
            if (z0_2.f == null) {
                z0_2.f = z0_2()
            }
            return z0_2.f!!
        }

        /**
         * Deletes text around the collapsed selection and widens the range to cover any emoji spans it touches.
         * @param inputConnection current InputConnection
         * @param before before length
         * @param after after length
         * @param inCodePoints is before/after in codepoints or java chars?
         * @return true if text was deleted, false otherwise
         */
        @JvmStatic
        fun deleteSurrounding(
            inputConnection: InputConnection?,
            editable: Editable?,
            before: Int,
            after: Int,
            inCodePoints: Boolean,
        ): Boolean {
            if (editable == null || inputConnection == null || before < 0 || after < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)

            if (start == -1 || end == -1 || start != end) {
                return false
            }
            if (inCodePoints) {
                var leftLength = Math.max(before, 0)
                val length = editable.length

                // count leftLength; an unpaired surrogate makes the position invalid (-1)
                scan@ do {
                    if (start >= 0 && length >= start && leftLength >= 0) {
                        var hadUnpaired = false
                        while (true) {
                            if (leftLength == 0) {
                                break@scan
                            }
                            if (--start < 0) {
                                if (hadUnpaired) {
                                    break
                                }
                                start = 0
                                break@scan
                            }
                            val c = editable[start]
                            if (hadUnpaired) {
                                if (!Character.isHighSurrogate(c)) {
                                    break
                                }
                                --leftLength
                                hadUnpaired = false
                                continue
                            }
                            if (!Character.isSurrogate(c)) {
                                --leftLength
                                continue
                            }
                            if (Character.isHighSurrogate(c)) {
                                break
                            }
                            hadUnpaired = true
                        }
                    }
                    start = -1
                } while (false)

                var rightLength = Math.max(after, 0)

                // count rightLength; an unpaired surrogate makes the position invalid (-1)
                scan@ do {
                    if (end >= 0 && length >= end && rightLength >= 0) {
                        var hadUnpaired = false
                        while (true) {
                            if (rightLength == 0) {
                                break@scan
                            }
                            if (end >= length) {
                                if (hadUnpaired) {
                                    break
                                }
                                break@scan
                            }
                            val c = editable[end]
                            if (hadUnpaired) {
                                if (!Character.isLowSurrogate(c)) {
                                    break
                                }
                                --rightLength
                                ++end
                                hadUnpaired = false
                                continue
                            }
                            if (!Character.isSurrogate(c)) {
                                --rightLength
                                ++end
                                continue
                            }
                            if (Character.isLowSurrogate(c)) {
                                break
                            }
                            ++end
                            hadUnpaired = true
                        }
                    }
                    end = -1
                } while (false)

                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                start = Math.max(start - before, 0)
                end = Math.min(end + after, editable.length)
            }
            val spans = editable.getSpans(start, end, c0_2::class.java)
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val spanBeforeTmp = editable.getSpanStart(span)
                    val spanAfterTmp = editable.getSpanEnd(span)
                    start = Math.min(spanBeforeTmp, start)
                    end = Math.max(spanAfterTmp, end)
                }
                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                inputConnection.beginBatchEdit()
                editable.delete(start, end)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        fun installLifecycleDispatcher(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(o0_2())
            }
            val fragmentManager: FragmentManager = activity.fragmentManager
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(p0_2(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                fragmentManager.executePendingTransactions()
            }
        }
    }
}
