/*
 * Declares the per-device camera hooks a profile implements, and bundles an EGL helper with
 * model-matching predicates. EglHelper builds its EGL state in declaration order: it gets the
 * default display, initializes it, picks an RGBA8888 ES2 config, then creates a context and a
 * small pbuffer, throwing IllegalStateException when a step fails. Callers then make either the
 * pbuffer or a window surface built on a SurfaceTexture current, swap and destroy window surfaces,
 * and finally call release. The companion lowercases Build.MODEL and tests it with per-device
 * substring or exact-match checks.
 */
package com.belritra.datacapture.core.internal.module.camera.profile

import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLSurface
import android.os.Build
import com.belritra.datacapture.core.internal.module.egl.EglError
import com.belritra.datacapture.core.source.CameraSettings
import java.util.Locale

/**
 * Device-specific camera behaviour.
 */
interface CameraProfile {

    val regex: String

    fun adjustCameraApi1Parameters(
      camParams: Camera.Parameters,
      maxFrameRate: Float,
      exposureBias: Float,
    )

    fun shouldUseCameraApi2ByDefault(settings: CameraSettings): Boolean

    fun matchesDevice(model: String): Boolean

    fun getCameraParametersKeys(): CameraParametersKeys

    fun secretlySupportsSettingFixedFocus(): Boolean

    /**
     * Owns an EGL14 display, an OpenGL ES 2 context and a 32x32 offscreen pbuffer surface.
     */
    class EglHelper {

        private val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY).also {
            if (it == EGL14.EGL_NO_DISPLAY) {
                throw IllegalStateException("unable to get EGL14 display")
            }
        }

        /**
         * This block must stay between display and config, because initializers run in textual
         * order and choosing a config needs an initialized display. The major version goes to
         * version[0] and the minor to version[1]; neither is read later.
         */
        init {
            val version = IntArray(2)
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                throw IllegalStateException("unable to initialize EGL14")
            }
        }

        /**
         * Asks for at most one config matching the key/value list that ends in EGL_NONE, and drops
         * the match count. A false return gives null, and a true return with no match leaves
         * configs[0] null, so both cases throw.
         */
        private val config = arrayOfNulls<EGLConfig>(1).let { configs ->
          val isChosen = EGL14.eglChooseConfig(
            display,
            intArrayOf(
              EGL14.EGL_RED_SIZE, 8,
              EGL14.EGL_GREEN_SIZE, 8,
              EGL14.EGL_BLUE_SIZE, 8,
              EGL14.EGL_ALPHA_SIZE, 8,
              EGL14.EGL_DEPTH_SIZE, 0,
              EGL14.EGL_STENCIL_SIZE, 8,
              EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
              EGL14.EGL_NONE
            ),
            0,
            configs,
            0,
            1,
            IntArray(1),
            0
          )
          if (isChosen) configs[0] else null
        } ?: throw IllegalStateException("Unable to find a suitable EGLConfig")


        /**
         * The context shares with no other context, and client version 2 agrees with the ES2
         * renderable bit required of config.
         */
        private val context = EGL14.eglCreateContext(
          display,
          config,
          EGL14.EGL_NO_CONTEXT,
          intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
          ),
          0
        ).also { checkEglError("eglCreateContext") }

        /**
         * This 32x32 offscreen surface lets makeCurrent bind the context without any window
         * surface.
         */
        private val surface = EGL14.eglCreatePbufferSurface(
          display,
          config,
          intArrayOf(
            EGL14.EGL_WIDTH, 32,
            EGL14.EGL_HEIGHT, 32,
            EGL14.EGL_NONE
          ),
          0
        ).also { checkEglError("createOffscreenSurface") }

        /**
         * Unbinds first so the surface and context are not current when destroyed, then terminates
         * the display. No errors are checked, and nothing here initializes the display again.
         */
        fun release() {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, surface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
        }

        fun makeCurrent() {
            EGL14.eglMakeCurrent(display, surface, surface, context)
            checkEglError("makeCurrentWithoutSurface")
        }

        /**
         * The parameter shadows the pbuffer field, so only the surface passed in is destroyed;
         * null does nothing.
         */
        fun destroySurface(surface: EGLSurface?) {
            surface?.let {
                EGL14.eglDestroySurface(display, it)
                checkEglError("destroySurface")
            }
        }

        fun swapBuffers(surface: EGLSurface) {
            EGL14.eglSwapBuffers(display, surface)
        }

        /**
         * Unlike makeCurrent, this reports failure as false instead of throwing, and it also
         * clears the pending EGL error.
         */
        fun makeSurfaceCurrent(readAndWriteSurface: EGLSurface): Boolean {
            EGL14.eglMakeCurrent(display, readAndWriteSurface, readAndWriteSurface, context)
            return EGL14.eglGetError() == EGL14.EGL_SUCCESS
        }

        /**
         * Uses default attributes. An EGL error throws with that code's message, and a null result
         * without an error throws separately.
         */
        fun createWindowSurface(surface: SurfaceTexture): EGLSurface {
            val surfaceAttributes = intArrayOf(
              EGL14.EGL_NONE
            )

            return EGL14.eglCreateWindowSurface(
              display,
              config,
              surface,
              surfaceAttributes,
              0
            ).also { checkEglError("createWindowSurface") }
              ?: throw IllegalStateException("returned EGL surface is null")
        }

        companion object {

            /**
             * Recomputed from Build.MODEL on every read.
             */
            val normalizedModel: String
                get() = normalizeModelName(Build.MODEL)

            /**
             * Example: "SAMSUNG-SM-J320A " becomes "samsung-sm-j320a ", then "sm-j320a ", then
             * "sm-j320a". Locale.ENGLISH keeps the lowercasing the same whatever the device
             * locale.
             */
            fun normalizeModelName(modelName: String) = modelName
              .lowercase(Locale.ENGLISH)
              .replace("samsung-", "")
              .trim()

            /**
             * These checks match substrings, so suffixed variants count: "sm-a520f" satisfies
             * isSmA520, and any model passing isSmG390f also passes isSmG390.
             */
            fun isSmA520(model: String): Boolean = model.contains("sm-a520")

            fun isSmA205(model: String): Boolean = model.contains("sm-a205")

            fun isSmA705fn(model: String): Boolean = model.contains("sm-a705fn")

            fun isSmN920(model: String): Boolean = model.contains("sm-n920")

            fun isSmJ320Family(model: String): Boolean = model.contains("sm-j3109") ||
              model.contains("sm-j320") ||
              model.contains("samsung-sm-j32")

            fun isSmJ530(model: String): Boolean = model.contains("sm-j530")

            fun isSmJ337(model: String): Boolean = model.contains("sm-j337")

            fun isSmJ737(model: String): Boolean = model.contains("sm-j737")

            fun isSmG973f(model: String): Boolean = model.contains("sm-g973f")

            fun isSmT395(model: String): Boolean = model.contains("sm-t395")

            fun isSmT54(model: String): Boolean = model.contains("sm-t54")

            /**
             * The second alternative has no brand prefix, so any model containing "ale-" matches.
             */
            fun isHuaweiGraOrAle(model: String): Boolean =
              model.contains("huawei gra-") ||
                model.contains("ale-")

            fun isHuaweiVnsL(model: String): Boolean = model.contains("huawei vns-l")

            /**
             * The last two alternatives need exact equality, so they match only normalized input
             * with no suffix.
             */
            fun isLgF800Family(model: String): Boolean = model.contains("lg-f800") ||
              model.contains("lg-h91") ||
              model.contains("lg-h99") ||
              model.contains("lg-ls99") ||
              model.contains("lg-us99") ||
              model == "lgv34" ||
              model == "vs995"

            fun isSmG390(model: String): Boolean = model.contains("sm-g390")

            fun isSmG398fn(model: String): Boolean = model.contains("sm-g398fn")

            fun isMi8(model: String): Boolean = model.contains("mi 8")

            fun isSmA510(model: String): Boolean = model.contains("sm-a510")

            fun isSmG531f(model: String): Boolean = model.contains("sm-g531f")

            fun isSmG390f(model: String): Boolean = model.contains("sm-g390f")

            fun isSmG715(model: String): Boolean =
              model.contains("sm-g715fn") || model.contains("sm-g715u1")

            /**
             * Reads and clears the pending EGL error, then throws with the operation in the message.
             */
            private fun checkEglError(operation: String) {
                val errorCode = EGL14.eglGetError()
                if (errorCode != EGL14.EGL_SUCCESS) {
                    throw IllegalStateException("$operation: ${EglError.fromCode(errorCode).message}")
                }
            }
        }
    }
}
