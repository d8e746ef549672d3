package com.amazon.vikreta.mobilecore.tests

/**
 * To be subclassed when build functional test component.
 */
interface BaseFunctionalTestComponent
