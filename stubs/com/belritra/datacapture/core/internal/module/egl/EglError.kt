// Stand-in for the capture SDK (no registry serves it): the EGL error codes and their names.
package com.belritra.datacapture.core.internal.module.egl

import android.opengl.EGL14

enum class EglError(val code: Int) {
    NOT_INITIALIZED(EGL14.EGL_NOT_INITIALIZED),
    BAD_ACCESS(EGL14.EGL_BAD_ACCESS),
    BAD_ALLOC(EGL14.EGL_BAD_ALLOC),
    BAD_ATTRIBUTE(EGL14.EGL_BAD_ATTRIBUTE),
    BAD_CONFIG(EGL14.EGL_BAD_CONFIG),
    BAD_CONTEXT(EGL14.EGL_BAD_CONTEXT),
    BAD_CURRENT_SURFACE(EGL14.EGL_BAD_CURRENT_SURFACE),
    BAD_DISPLAY(EGL14.EGL_BAD_DISPLAY),
    BAD_MATCH(EGL14.EGL_BAD_MATCH),
    BAD_NATIVE_PIXMAP(EGL14.EGL_BAD_NATIVE_PIXMAP),
    BAD_NATIVE_WINDOW(EGL14.EGL_BAD_NATIVE_WINDOW),
    BAD_PARAMETER(EGL14.EGL_BAD_PARAMETER),
    BAD_SURFACE(EGL14.EGL_BAD_SURFACE),
    CONTEXT_LOST(EGL14.EGL_CONTEXT_LOST),
    UNKNOWN(0);

    val message: String
        get() = "EGL error 0x${code.toString(16)} ($name)"

    companion object {
        fun fromCode(code: Int): EglError = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
