/*
 * Marker interface without members, implemented by ParsedField and NativeParsedFieldProxy.
 */
package com.belritra.datacapture.parser

interface ParsedFieldContract
