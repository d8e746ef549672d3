package com.amazon.vikreta.devices.scanner.camera.scandit

import com.amazon.vikreta.devices.annotation.JacocoExcludeFromCoverageGenerated
import com.amazon.vikreta.devices.barcode.BarcodeSymbology
import com.amazon.vikreta.devices.scanner.camera.CameraScannerSettings
import com.amazon.vikreta.devices.scanner.camera.CameraState
import com.amazon.vikreta.devices.scanner.camera.CameraType
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSettings
import com.scandit.datacapture.barcode.data.Symbology
import com.scandit.datacapture.core.source.Camera
import com.scandit.datacapture.core.source.CameraPosition
import com.scandit.datacapture.core.source.FrameSourceState
import com.scandit.datacapture.core.time.TimeInterval

/**
 * Handles transformations between library-specific objects and models specific to Scandit.
 *
 * This class provides methods to transform:
 * - Library-specific [CameraType] to Scandit-specific camera types.
 * - Library-specific scanner configurations to Scandit-specific barcode capture settings.
 * - Scandit-specific symbology to the library-specific equivalent.
 * - Library-specific camera state to the Scandit-specific equivalent.
 */
class ScandItTransformer {

    /**
     * Converts a [CameraType] (library-specific) to a Scandit-specific camera object.
     *
     * @param cameraType The library-specific camera type to be converted.
     * @return The corresponding Scandit-specific camera object.
     */
    @JacocoExcludeFromCoverageGenerated
    fun transformCameraTypeToScandItCamera(cameraType: CameraType) =
        Camera.getCamera(CameraPosition.valueOf(cameraType.name))!!

    /**
     * Transforms library-specific [CameraScannerSettings] into Scandit-specific [BarcodeCaptureSettings].
     *
     * This method maps properties such as enabled symbologies, active symbol counts, and the duplicate
     * filter time interval to their corresponding Scandit-specific configurations.
     *
     * @param settings The library-specific camera scanner settings to be transformed.
     * @return The equivalent Scandit-specific [BarcodeCaptureSettings] instance.
     */
    @JacocoExcludeFromCoverageGenerated
    fun transformCameraScannerSettingsToBarcodeCaptureSettings(
        settings: CameraScannerSettings,
    ): BarcodeCaptureSettings {
        // A fresh settings object is built on every call, so nothing from earlier settings carries
        // over.
        return BarcodeCaptureSettings().apply {
            enableSymbologies(
                settings.enabledSymbologiesWithBarcodeSymbologySettings.map {
                    // Mapping goes by enum name. A BarcodeSymbology with no same-named Symbology
                    // makes valueOf throw IllegalArgumentException. Repeated entries collapse into
                    // one in the set.
                    Symbology.valueOf(it.barcodeSymbology.name)
                }.toSet(),
            )
            // If a symbology appears more than once, the last entry's counts overwrite the earlier
            // ones.
            settings.enabledSymbologiesWithBarcodeSymbologySettings.forEach {
                // For example, min 8 and max 10 give {8, 9, 10}. A min above the max gives an
                // empty set, and both null also give an empty set.
                getSymbologySettings(Symbology.valueOf(it.barcodeSymbology.name)).activeSymbolCounts =
                    getActiveSymbolCountSet(
                        minActiveSymbolCount = it.activeSymbolCountRange.minActiveSymbolCount,
                        maxActiveSymbolCount = it.activeSymbolCountRange.maxActiveSymbolCount,
                    )
            }
            // The timeout is taken as milliseconds, so 500 means repeats of the same code within
            // 500 ms are filtered.
            codeDuplicateFilter = TimeInterval.millis(
                settings.duplicateBarcodeFilterTimeoutInMillis,
            )
        }
    }

    /**
     * Converts a Scandit-specific [Symbology] to a library-specific [BarcodeSymbology].
     *
     * @param symbology The Scandit-specific barcode symbology to be converted.
     * @return The corresponding library-specific [BarcodeSymbology].
     */
    fun transformScandItSymbologyToBarcodeSymbology(
        symbology: Symbology,
    ): BarcodeSymbology =
        BarcodeSymbology.valueOf(symbology.name)

    /**
     * Converts a library-specific [CameraState] to a Scandit-specific [FrameSourceState].
     *
     * @param cameraState The library-specific camera state to be converted.
     * @return The corresponding Scandit-specific [FrameSourceState].
     */
    fun transformCameraStateToFrameSourceState(cameraState: CameraState): FrameSourceState =
        FrameSourceState.valueOf(cameraState.name)

    /**
     * Generates a set of supported active symbol counts based on the minimum and maximum
     * active symbol counts.
     *
     * @param minActiveSymbolCount The minimum number of active symbols to include in the set.
     * @param maxActiveSymbolCount The maximum number of active symbols to include in the set.
     * @return A set of short values representing the range of active symbol counts.
     * @throws IllegalStateException If one of the parameters is `null` and the other is not.
     */
    @JacocoExcludeFromCoverageGenerated
    private fun getActiveSymbolCountSet(minActiveSymbolCount: Short?, maxActiveSymbolCount: Short?): Set<Short> =
        when {
            (minActiveSymbolCount != null && maxActiveSymbolCount != null) -> {
                (minActiveSymbolCount..maxActiveSymbolCount).map { it.toShort() }.toSet()
            }

            (minActiveSymbolCount != null || maxActiveSymbolCount != null) -> {
                // Both bounds must be set or both null. A single bound is rejected here rather
                // than guessed.
                throw IllegalStateException(
                    "Either one of " +
                        "minActiveSymbolCount: $minActiveSymbolCount or " +
                        "maxActiveSymbolCount: $maxActiveSymbolCount is null",
                )
            }

            else -> setOf()
        }
}
