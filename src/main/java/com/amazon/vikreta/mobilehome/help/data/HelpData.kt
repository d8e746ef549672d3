/*
 * Empty data type that HelpViewModel takes as its type argument.
 */
package com.amazon.vikreta.mobilehome.help.data

class HelpData
