/*
 * Formats each log call as one JSON object and writes it to Android's Log under a tag taken from
 * the caller's stack frame. Every level function exists in a String form and a VLogMessage form,
 * and both go through createLogData. createLogData starts from the singleton's header, which
 * initialize sets at most once. Until initialize runs, records start from an empty object. When a
 * throwable is passed, createExceptionData nests its details under a separate key.
 */
package com.amazon.vikreta.commons.logging

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import org.apache.commons.lang.exception.ExceptionUtils

class VLog {

    /**
     * Stays null until initialize runs; createLogData then serializes the empty placeholder object
     * instead.
     */
    var vLogHeader: VLogHeader? = null
        get
        private set

    var isInitialized: Boolean = false
        get
        private set

    /**
     * The check and both writes sit under the instance lock, so two concurrent calls cannot both
     * pass the check. A second call throws IllegalStateException.
     */
    internal fun initialize(vLogHeader: VLogHeader) {
        synchronized(this) {
            if (isInitialized) throw IllegalStateException("VLog is already initialized")
            this.vLogHeader = vLogHeader
            isInitialized = true
        }
    }

    companion object {

        @JvmStatic
        val instance: VLog
            get() = SingletonHolder.INSTANCE

        /**
         * One Gson instance is shared by every call, and Gson is thread-safe. Built with default
         * settings, it leaves out object members whose value is JSON null when writing.
         */
        private val gson: Gson = GsonBuilder().create()


        @JvmStatic
        @JvmOverloads
        fun v(message: String, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.v(tag, gson.toJson(createLogData(VLogMessage.create(message), metaData, throwable, logStackTrace)))

        @JvmStatic
        @JvmOverloads
        fun v(message: VLogMessage, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.v(tag, gson.toJson(createLogData(message, metaData, throwable, logStackTrace)))


        @JvmStatic
        @JvmOverloads
        fun d(message: String, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.d(tag, gson.toJson(createLogData(VLogMessage.create(message), metaData, throwable, logStackTrace)))

        @JvmStatic
        @JvmOverloads
        fun d(message: VLogMessage, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.d(tag, gson.toJson(createLogData(message, metaData, throwable, logStackTrace)))


        @JvmStatic
        @JvmOverloads
        fun i(message: String, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.i(tag, gson.toJson(createLogData(VLogMessage.create(message), metaData, throwable, logStackTrace)))

        @JvmStatic
        @JvmOverloads
        fun i(message: VLogMessage, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.i(tag, gson.toJson(createLogData(message, metaData, throwable, logStackTrace)))


        @JvmStatic
        @JvmOverloads
        fun w(message: String, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.w(tag, gson.toJson(createLogData(VLogMessage.create(message), metaData, throwable, logStackTrace)))


        @JvmStatic
        @JvmOverloads
        fun w(message: VLogMessage, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.w(tag, gson.toJson(createLogData(message, metaData, throwable, logStackTrace)))

        @JvmStatic
        @JvmOverloads
        fun e(message: String, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.e(tag, gson.toJson(createLogData(VLogMessage.create(message), metaData, throwable, logStackTrace)))

        @JvmStatic
        @JvmOverloads
        fun e(message: VLogMessage, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.e(tag, gson.toJson(createLogData(message, metaData, throwable, logStackTrace)))


        @JvmStatic
        @JvmOverloads
        fun wtf(message: String, metaData: Any? = null, throwable: Throwable? = null, logStackTrace: Boolean = true): Int =
            Log.wtf(tag, gson.toJson(createLogData(VLogMessage.create(message), metaData, throwable, logStackTrace)))

        @JvmStatic
        @JvmOverloads
        fun wtf(
            message: VLogMessage,
            metaData: Any? = null,
            throwable: Throwable? = null,
            logStackTrace: Boolean = true
        ): Int =
            Log.wtf(tag, gson.toJson(createLogData(message, metaData, throwable, logStackTrace)))

        /**
         * Members are added in this order: header fields, message, custom entries, metadata,
         * exception. Adding a key that already exists replaces it, so a custom entry can overwrite
         * the message or a header field, and the metadata or exception key overwrites a matching
         * custom entry.
         */
        private fun createLogData(
            message: VLogMessage, metaData: Any?, tr: Throwable?, logStackTrace: Boolean
        ): JsonElement {
            // The header must serialize to a JSON object, or asJsonObject throws
            // IllegalStateException. A plain Any() serializes to {}.
            val vLogData = gson.toJsonTree(instance.vLogHeader ?: emptyObject)

            vLogData.asJsonObject.addProperty(VLogKeys.MESSAGE.value, message.message)

            message.customEntries?.forEach { vLogData.asJsonObject.addProperty(it.key, it.value) }

            // A null metaData becomes JsonNull, so the metadata key is dropped from the written
            // text.
            vLogData.asJsonObject.add(VLogKeys.METADATA.value, gson.toJsonTree(metaData))
            if (tr != null) vLogData.asJsonObject.add(VLogKeys.EXCEPTION.value, createExceptionData(tr, logStackTrace))

            return vLogData
        }

        /**
         * Builds a nested object. CAUSE holds commons-lang's root-cause message, which falls back
         * to the throwable itself when it has no cause. A null localizedMessage becomes a null
         * member and is omitted.
         */
        private fun createExceptionData(tr: Throwable, logStackTrace: Boolean): JsonElement {
            val exception = gson.toJsonTree(emptyObject)

            exception.asJsonObject.addProperty(VLogKeys.ERROR_MESSAGE.value, tr.localizedMessage)
            exception.asJsonObject.addProperty(VLogKeys.CAUSE.value, ExceptionUtils.getRootCauseMessage(tr))
            // Each StackTraceElement is serialized field by field into an array. This is skipped
            // when logStackTrace is false.
            if (logStackTrace) exception.asJsonObject.add(VLogKeys.STACKTRACE.value, gson.toJsonTree(tr.stackTrace))

            return exception
        }

        // The tag is the first calling class on the stack that is not this logger.
        private val tag: String
            get() {
                val stackTraceElements = Thread.currentThread().stackTrace
                // Inside the companion, javaClass is the companion's own class, not VLog.
                val vLogClassName = javaClass.name

                // Frames 0 and 1 belong to the stack walk itself, so the search starts at 2 and
                // takes the first frame whose class is neither this companion nor VLog, whose
                // static methods Java callers go through.
                for (i in 2 until stackTraceElements.size) {
                    if (stackTraceElements[i].className != vLogClassName &&
                        stackTraceElements[i].className != VLog::class.java.name) {
                        return stackTraceElements[i].className
                    }
                }

                // Used only when every frame from index 2 onward belongs to VLog or its companion.
                return vLogClassName
            }

        /**
         * A fresh Any serializes to {}, and toJsonTree builds a new tree each time, so each record
         * and exception object starts empty.
         */
        private val emptyObject = Any()
    }

    /**
     * The JVM creates INSTANCE on first access to the holder, and class initialization is
     * thread-safe, so exactly one VLog exists.
     */
    private object SingletonHolder {
        internal val INSTANCE = VLog()
    }

}
