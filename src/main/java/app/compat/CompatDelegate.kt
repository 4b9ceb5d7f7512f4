/*
 * CompatDelegate implements several library interfaces with fixed or pass-through behaviour. Its
 * bitmap pool holds nothing, its ViewModel factory builds a FragmentManagerViewModel by
 * reflection, its DataStore corruption handler rethrows, its logger factory returns a no-op
 * logger, and its SQLite factory builds the framework helper. The companion object holds static
 * helpers that share no state. They cover running DataStore migrations with their cleanups,
 * checking navigation argument types and index ranges, building back stack entries and
 * SavedStateHandles, dispatching lifecycle events, and deleting text around emoji spans. The one
 * mutable shared member is the static instance field, which nothing here reads or writes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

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

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import androidx.navigation.NavViewModelStoreProvider
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import util.function.Mapper

import java.security.MessageDigest
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import org.xmlpull.v1.XmlPullParserException

class CompatDelegate() : BitmapPool,
    ViewModelProvider.Factory,
    CorruptionHandler<Any>,
    Option.CacheKeyUpdater<Any>,
    ILoggerFactory,
    SupportSQLiteOpenHelper.Factory,
    Mapper {

    /**
     * The variant argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    constructor(variant: Int) : this()

    /**
     * Always false; nothing here changes it.
     */
    val isDisabled = false
    /**
     * This and the following wrap methods return their argument unchanged, and outAttrs is never
     * touched.
     */
    fun wrapTransformationMethod(transformationMethod: TransformationMethod?): TransformationMethod? =
        transformationMethod

    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? = keyListener
    fun wrapInputFilters(inputFilters: Array<InputFilter>?): Array<InputFilter>? = inputFilters
    fun wrapInputConnection(inputConnection: InputConnection?, outAttrs: EditorInfo?): InputConnection? =
        inputConnection

    /**
     * No span is ever skipped, and onSetEnabled and onSetDebug below have no effect.
     */
    fun shouldSkipSpan(spannable: Spannable?) = false
    fun onSetEnabled(enabled: Boolean) {}
    fun onSetDebug(debug: Boolean) {}
    /**
     * The handler never produces replacement data, so a corrupt store surfaces to DataStore as the
     * original CorruptionException.
     */
    override suspend fun handleCorruption(error: CorruptionException): Any {
        throw error
    }

    /**
     * Reads a JVM system property named by value; a null or non-String value fails the cast and
     * throws.
     */
    override fun apply(value: Any?): Any? = System.getProperty(value as String)

    /**
     * Writes nothing into the digest, so this option never changes a cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    /**
     * The pool keeps no bitmaps, so its size is zero and the trim and clear calls have nothing to
     * release.
     */
    override fun getMaxSize(): Long = 0
    override fun setSizeMultiplier(sizeMultiplier: Float) {}
    override fun trimMemory(level: Int) {}
    override fun clearMemory() {}
    /**
     * Recycles at once instead of keeping the bitmap, so a caller must not use a bitmap after
     * putting it here.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Every request allocates a new bitmap; nothing is reused.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Same as get: a fresh allocation rather than a reused, possibly dirty bitmap.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    // FragmentManagerViewModel(true); the class and its constructor are package-private
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = Class.forName("androidx.fragment.app.FragmentManagerViewModel")
        .getDeclaredConstructor(Boolean::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(true) as T

    /**
     * The extras are ignored, and both overloads return a FragmentManagerViewModel whatever
     * modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        create(modelClass)

    /**
     * Every name maps to the single shared no-op logger, so nothing is logged.
     */
    override fun getLogger(name: String?): Logger = NOPLogger.NOP_LOGGER
    /**
     * Copies all five configuration fields into a FrameworkSQLiteOpenHelper, including the
     * no-backup and data-loss-on-recovery flags.
     */
    override fun create(sessionOptions: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelper(
        sessionOptions.context, sessionOptions.name, sessionOptions.callback,
        sessionOptions.useNoBackupDirectory, sessionOptions.allowDataLossOnRecovery
    )

    /**
     * Throws NameNotFoundException when the package is not installed; the result is the signatures
     * field of the returned PackageInfo.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, appPackageName: String): Array<Signature>? = packageManager
        .getPackageInfo(appPackageName, PackageManager.GET_SIGNATURES)
        .signatures

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        var instance: CompatDelegate? = null

        /**
         * Applies the migrations through [api], then runs every collected cleanup. A failing cleanup does
         * not stop the others; the first failure is rethrown with the later ones attached as suppressed.
         */
        @JvmStatic
        suspend fun CompatDelegate.invokeAllSuspended(migrations: List<DataMigration<Any?>>, api: InitializerApi<Any?>) {
            // Cleanups are only collected inside updateData and run after it returns, so no
            // cleanup runs before the migrated value has been written.
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.updateData { data ->
                var current = data
                for (migration in migrations) {
                    // Each migration is tested against the value already produced by earlier ones.
                    // With three migrations where only the second declines, the first and third
                    // migrate, and only their cleanups are queued, in that order.
                    if (migration.shouldMigrate(current)) {
                        cleanUps.add { migration.cleanUp() }
                        current = migration.migrate(current)
                    }
                }
                // The last migrated value becomes the new stored data; with no applicable
                // migration the data is returned unchanged.
                current
            }
            // Every cleanup runs even after one fails. If cleanups one and three throw, the first
            // exception is thrown with the third attached as suppressed.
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
            value: TypedValue, foundType: NavType<*>?,
            expectedType: NavType<*>, type: String?,
            name: String?,
        ): NavType<*> {
            // Compares by identity. If the found type is a different NavType object than expected,
            // parsing fails; a null found type falls back to the expected one.
            if (foundType != null && foundType !== expectedType) {
                throw XmlPullParserException(
                    "Type is $type but found $name: ${value.data}"
                )
            }
            return foundType ?: expectedType
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. For size 5, (2,5) and (3,3) pass, (-1,2) and (0,6)
            // throw IndexOutOfBoundsException, and (4,2) or (6,2) throw IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException(
                "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
            )

            if (fromIndex <= toIndex) return

            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        /**
         * Each call gets a fresh random UUID string as the entry id and no saved state, so two
         * calls never share an id.
         */
        @JvmStatic
        fun createStateHolder(context: Context?,
                              destination: NavDestination,
                              arguments: Bundle?,
                              hostLifecycleState: Lifecycle.State,
                              storeProvider: NavViewModelStoreProvider?) = NavBackStackEntry.create(
            context, destination, arguments, hostLifecycleState, storeProvider,
            UUID.randomUUID().toString(), null
        )

        /**
         * Builds the state holder from a saved [restoredState] (parallel "keys" and "values" lists),
         * or from [defaultState] when nothing was saved.
         */
        @JvmStatic
        fun restoreState(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Without restored state, a copy of the default bundle is used, or an empty handle if
            // that is null too.
            if (restoredState == null) {
                if (defaultState == null) {
                    return SavedStateHandle()
                }
                val state = HashMap<String, Any?>()
                for (key in defaultState.keySet()) {
                    state[key] = defaultState.get(key)
                }
                return SavedStateHandle(state)
            }
            // Keys and values are parallel lists, and each key element is cast to String.
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // Throws IllegalStateException when either list is missing or their sizes differ, so a
            // half-written bundle is rejected instead of misaligning pairs.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            // LinkedHashMap keeps the saved order of the restored entries.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Events reach only activities whose lifecycle is a LifecycleRegistry; anything else
            // is silently ignored.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        /** Follows the start destinations down through nested graphs and returns the last one. */
        @JvmStatic
        fun lastChild(graph: NavGraph): NavDestination =
            generateSequence(graph.findNode(graph.startDestinationId, true)) { destination ->
                if (destination is NavGraph) {
                    // Descends only through nested graphs. For root → graph A → fragment B it
                    // returns B. A missing start in a nested graph ends the walk at that graph,
                    // and a missing start in the root leaves the sequence empty, so last() throws
                    // NoSuchElementException.
                    destination.findNode(destination.startDestinationId, true)
                } else {
                    null
                }
            }.last()

        /** Ids at or below 0xFFFFFF, or ones without a resource, are returned as plain numbers. */
        @JvmStatic
        fun getResourceNameOrId(context: Context, id: Int): String = if (id <= 0x00FFFFFF) {
            // Zero and negative ids also take this branch, because they are not above the
            // threshold.
            id.toString()
        } else {
            try {
                context.resources.getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                // An id above the threshold with no resource behind it falls back to its decimal
                // string rather than throwing.
                id.toString()
            }
        }

        @JvmStatic
        fun getInstance(): ViewModelProvider.NewInstanceFactory {
            // Returns the shared NewInstanceFactory singleton, not a new factory.
            return ViewModelProvider.NewInstanceFactory.instance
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
            // Negative lengths or a missing editable or connection mean nothing is deleted.
            if (editable == null || inputConnection == null || before < 0 || after < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)

            // Works only on a collapsed cursor; a missing or non-empty selection returns false.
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
                                // Running out of text on a complete code point clamps at 0. For
                                // example, "ab|" with before 5 gives start 0.
                                start = 0
                                break@scan
                            }
                            // Example: "a😀|" with cursor 3 and before 1 reads the low surrogate at
                            // 2, then the high one at 1, and ends with start 1.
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
                            // end moves past the high surrogate now, and past its low surrogate on
                            // the next pass.
                            ++end
                            hadUnpaired = true
                        }
                    }
                    end = -1
                } while (false)

                // An invalid side cancels the whole deletion rather than deleting a partial range.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // In char mode the range is only clamped to the text, so it may split a surrogate
                // pair.
                start = Math.max(start - before, 0)
                end = Math.min(end + after, editable.length)
            }
            // Deletes only when the range touches an emoji span; a range with no emoji span
            // returns false and leaves the text unchanged.
            val spans = editable.getSpans(start, end, EmojiSpan::class.java)
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val spanBeforeTmp = editable.getSpanStart(span)
                    val spanAfterTmp = editable.getSpanEnd(span)
                    // Widens the range to cover every touched span whole, so an emoji is never
                    // left half-deleted.
                    start = Math.min(spanBeforeTmp, start)
                    end = Math.max(spanAfterTmp, end)
                }
                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                // The batch edit makes the connection treat the deletion as one update.
                inputConnection.beginBatchEdit()
                editable.delete(start, end)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        fun installLifecycleDispatcher(activity: Activity) {
            // On API 29 and above, lifecycle callbacks are registered on the activity directly,
            // but the report fragment below is still added.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
            }
            val fragmentManager: FragmentManager = activity.fragmentManager
            // The tag lookup stops repeated calls from adding a second report fragment.
            // executePendingTransactions attaches it before this method returns.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                fragmentManager.executePendingTransactions()
            }
        }
    }
}
