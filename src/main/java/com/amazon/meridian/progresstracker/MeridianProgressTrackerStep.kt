package com.amazon.meridian.progresstracker

import com.amazon.meridian.text.MeridianText

/**
 * Data class for defining each step of the progress tracker and its associated alerts.
 *
 * @property id Data that can be associated with this step.
 * @property type State of this step in the progress tracker.
 * @property alert Alert to display for this step.
 * @property label Display text with the focus of this step.
 * @property labelTextType Text's type.
 * @property showIcon True if an icon should be shown next to [label], false otherwise.
 * @property showLabel True if the step's label should be shown to the user, false otherwise.
 * @property trackLength Length of the track between this step and the next.
 */
data class MeridianProgressTrackerStep(
    val id: String? = null,

    var type: Type,

    var alert: Alert = Alert.NONE,

    var label: String? = null,

    var showIcon: Boolean = true,

    var labelTextType: MeridianText.Type = MeridianText.Type.B100,

    var showLabel: Boolean = true,

    var trackLength: Int = 6
) {
    /** The state of this step in the progress tracker */
    enum class Type {
        /**
         * A step has no default type, so every step must name one of these.
         */
        PAST,
        PRESENT,
        FUTURE
    }

    /**
     * The alert to display for this step
     */
    enum class Alert {
        /**
         * NONE is the default alert, so a step shows no alert unless one is set.
         */
        ERROR,
        WARNING,
        NONE
    }
}
