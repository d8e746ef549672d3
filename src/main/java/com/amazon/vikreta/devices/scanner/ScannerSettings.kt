package com.amazon.vikreta.devices.scanner

/**
 * Root interface for any scanner specific settings
 */
interface ScannerSettings
