package com.amazon.vikreta.devices.scanner

/**
 * Represents Scanner Id for which states can be controlled
 */
interface ScannerId
