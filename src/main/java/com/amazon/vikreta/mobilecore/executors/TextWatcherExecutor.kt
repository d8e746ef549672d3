/*
 * Builds an Android TextWatcher from up to three lambdas, one for each watcher callback. Callers
 * chain the setters on the companion, each of which returns the companion, then call build. Build
 * captures the current lambdas into a new watcher and resets the fields. Because the fields are
 * shared, chains must not interleave: a setter called before another chain's build lands in that
 * other watcher. The private constructor means no instance is created, so all use goes through the
 * companion.
 */
package com.amazon.vikreta.mobilecore.executors

import android.text.Editable
import android.text.TextWatcher

class TextWatcherExecutor private constructor() {

    /**
     * State lives in the companion object, so it is global: every builder chain writes the same
     * three fields and build resets them to no-ops once captured. A callback not set in one chain
     * stays a no-op.
     */
    companion object Builder {
        private var onTextChangedCallback: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }
        private var afterTextChangedCallback: (Editable?) -> Unit = { }
        private var beforeTextChangedCallback: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }

        fun onTextChanged(onTextChangedCallback: (CharSequence?, Int, Int, Int) -> Unit) = apply {
            TextWatcherExecutor.onTextChangedCallback = onTextChangedCallback
        }

        fun afterTextChanged(afterTextChangedCallback: (Editable?) -> Unit) = apply {
            TextWatcherExecutor.afterTextChangedCallback = afterTextChangedCallback
        }

        fun beforeTextChanged(
            beforeTextChangedCallback: (CharSequence?, Int, Int, Int) -> Unit
        ) = apply {
            TextWatcherExecutor.beforeTextChangedCallback = beforeTextChangedCallback
        }

        /**
         * The lambdas are read before the reset, and the watcher keeps those references, so the
         * reset leaves watchers that are already built unchanged.
         */
        fun build(): TextWatcher {
            val watcher = buildTextWatcher(
                afterTextChangedCallback,
                beforeTextChangedCallback,
                onTextChangedCallback
            )
            onTextChangedCallback = { _, _, _, _ -> }
            afterTextChangedCallback = { }
            beforeTextChangedCallback = { _, _, _, _ -> }
            return watcher
        }

        /**
         * The parameters shadow the companion fields, so the anonymous object closes over the
         * values passed in rather than reading fields that build resets right afterwards.
         */
        private fun buildTextWatcher(
            afterTextChangeCallback: (Editable?) -> Unit,
            beforeTextChangedCallback: (CharSequence?, Int, Int, Int) -> Unit,
            onTextChangedCallback: (CharSequence?, Int, Int, Int) -> Unit
        ): TextWatcher {
            return object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) = afterTextChangeCallback(editable)
                override fun beforeTextChanged(
                    editable: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = beforeTextChangedCallback(editable, start, count, after)

                /**
                 * Android passes before (length of the replaced text) and count (length of the new
                 * text), and they reach the lambda in that same order.
                 */
                override fun onTextChanged(
                    editable: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = onTextChangedCallback(editable, start, before, count)
            }
        }
    }
}
