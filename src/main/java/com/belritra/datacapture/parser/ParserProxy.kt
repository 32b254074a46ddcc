/*
 * Marker interface that extends DataCaptureComponent without adding members; Parser and
 * NativeParserProxy implement it.
 */
package com.belritra.datacapture.parser

import com.belritra.datacapture.core.component.DataCaptureComponent

interface ParserProxy : DataCaptureComponent
