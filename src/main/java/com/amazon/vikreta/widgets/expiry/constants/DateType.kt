/*
 * Enumerates the two date kinds, expiry and manufacturing, each built with a label.
 */
package com.amazon.vikreta.widgets.expiry.constants

enum class DateType(inputDatetype: String) {
    EXPIRY_DATE_TYPE("expiry"),
    MANUFACTURING_DATE_TYPE("manufacturing");
}
