/*
 * Lists installed apps that have a launch intent and that ProfileManager marks as supported, and
 * tracks which of them the user has picked. showInstalledAppList filters the interactor's package
 * names on the main dispatcher and publishes the result in mObservablePackages. The select,
 * deselect and query methods work on a separate set that the list refresh never clears.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.framework.Interactors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectAppListForIntentOutputViewModel(application: Application, private val mInteractors: Interactors) :
    AndroidViewModel(application) {

    private val mContext: Context = application.applicationContext
    val mObservablePackages = MutableLiveData<Array<String>>()
    /**
     * As a HashSet, selecting a package twice keeps one entry and removing an absent one does
     * nothing; its order is not selection order.
     */
    private val mAllPackages = HashSet<String>()

    fun showInstalledAppList() {
        viewModelScope.launch (Dispatchers.Main){

            val pkgManager = mContext.packageManager

            val packageNames = mInteractors.getInstalledApplications()
            val resultPackageName = ArrayList<String>()
            for (packageName in packageNames){
                // Because && stops at the first false, packages without a launch intent are
                // dropped before the support check runs.
                if(pkgManager.getLaunchIntentForPackage(packageName) != null &&
                    ProfileManager.isSmartScanSupportedApp(packageName)){
                    resultPackageName.add(packageName)
                }
            }
            // Setting value needs the main thread, which Dispatchers.Main provides; an empty
            // result publishes an empty array.
            mObservablePackages.value = resultPackageName.toTypedArray()
        }
    }

    fun selectPackage(packageName: String) {
        mAllPackages.add(packageName)
    }

    fun deselectPackage(packageName: String) {
        mAllPackages.remove(packageName)
    }

    fun hasSelectedPackages(): Boolean {
        return mAllPackages.isNotEmpty()
    }

    fun isSelectedPackage(packageName: String) : Boolean {
        return mAllPackages.contains(packageName)
    }

    /**
     * toTypedArray builds a new array, so changing it leaves the selection untouched.
     */
    fun getSelectedPackages() : Array<String> {
        return mAllPackages.toTypedArray()
    }


}
