// Stand-in for the device's EFS partition: storage that the device keeps apart from every app's
// data, so that clearing an app's data or reinstalling the app leaves it as it was. Its files live
// in the folder that the system property "efs.dir" names, by default "efs" in the temporary folder.
package com.samsung.android.efs

import java.io.File

object EfsPartition {
    fun file(name: String): File =
        File(System.getProperty("efs.dir") ?: File(System.getProperty("java.io.tmpdir"), "efs").path, name)
            .also { it.parentFile!!.mkdirs() }
}
