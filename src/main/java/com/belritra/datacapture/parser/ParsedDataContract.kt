/*
 * Marker interface without members, implemented by ParsedData and NativeParsedDataProxy.
 */
package com.belritra.datacapture.parser

interface ParsedDataContract
