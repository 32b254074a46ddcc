// The capture SDK's public names for its data capture context, which the tree holds under
// app.capture.context (CaptureContext and the types beside it).
package com.belritra.datacapture.core.capture

typealias DataCaptureContext = app.capture.context.CaptureContext
typealias DataCaptureContextListener = app.capture.context.DataCaptureContextListener
typealias DataCaptureMode = app.capture.context.DataCaptureMode
