/*
 * Adapts two lambdas, one for prefix selection and one for suffix selection, into a Meridian
 * input's PrefixSuffixSelectedListener. Setters on the companion store each lambda and return the
 * companion for chaining. Build wraps the stored pair in a new listener and restores the no-op
 * defaults. Chains from different callers must not interleave, since they share the same two
 * fields.
 */
package com.amazon.vikreta.mobilecore.executors.meridian

import com.amazon.meridian.input.MeridianInput

class PrefixSuffixSelectedListenerExecutor private constructor() {

    /**
     * Listeners are companion-level state shared by every caller, and build resets them to the
     * no-op defaults, so a side left unset in a chain does nothing.
     */
    companion object Builder {
        private var suffixSelectedListener: (CharSequence) -> Unit = { }
        private var prefixSelectedListener: (CharSequence) -> Unit = { }

        fun suffixSelectedListener(
            onSuffixSelectedListener: (CharSequence) -> Unit
        ) = apply { suffixSelectedListener = onSuffixSelectedListener }

        fun prefixSelectedListener(
            onPrefixSelectedListener: (CharSequence) -> Unit
        ) = apply { prefixSelectedListener = onPrefixSelectedListener }

        /**
         * Both fields are read before the reset, so the returned listener keeps the lambdas set in
         * this chain.
         */
        fun build(): MeridianInput.PrefixSuffixSelectedListener {
            val listener = buildPrefixSuffixSelectedListener(
                prefixSelectedListener,
                suffixSelectedListener
            )
            prefixSelectedListener = { }
            suffixSelectedListener = { }
            return listener
        }

        private fun buildPrefixSuffixSelectedListener(
            onPrefixSelectedListener: (CharSequence) -> Unit,
            onSuffixSelectedListener: (CharSequence) -> Unit
        ): MeridianInput.PrefixSuffixSelectedListener {
            // Each callback forwards the selected value unchanged to the lambda captured at build
            // time.
            return object : MeridianInput.PrefixSuffixSelectedListener {
                override fun onPrefixSelected(selectedVal: CharSequence) {
                    onPrefixSelectedListener(selectedVal)
                }

                override fun onSuffixSelected(selectedVal: CharSequence) {
                    onSuffixSelectedListener(selectedVal)
                }

            }
        }
    }
}
