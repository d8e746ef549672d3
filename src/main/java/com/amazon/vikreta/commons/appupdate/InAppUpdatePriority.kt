/*
 * Three update priorities, each carrying an integer request code.
 */
package com.amazon.vikreta.commons.appupdate

enum class InAppUpdatePriority constructor(val requestCode: Int) {
    HIGH(200),
    MED(100),
    LOW(0)
}
