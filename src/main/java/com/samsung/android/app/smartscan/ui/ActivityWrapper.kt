/*
 * Shows any fragment inside one generic activity. The start helpers pack the fragment class as a
 * "component" extra next to the caller's arguments. onCreate creates that class by reflection,
 * gives it all the intent extras as its arguments, and adds it to the R.id.fragment container.
 */
package com.samsung.android.app.smartscan.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.samsung.android.app.smartscan.R

class ActivityWrapper : BaseSinglePaneActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val component = intent.getParcelableExtra<ComponentName>("component")
            if (component != null) {
                val cls = Class.forName(component.className)
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // The class needs a public no-argument constructor and must extend Fragment, or
                // this line throws.
                val fragment = cls.newInstance() as androidx.fragment.app.Fragment
                fragment.arguments = intent.extras
                transaction.add(R.id.fragment, fragment)
                transaction.commit()
            }
        }
    }

    companion object {
        fun <T: Fragment> startActivityWrapper(context: Context, fragmentClass: Class<T>, arguments: Bundle? = null) {
            val intent = Intent(context, ActivityWrapper::class.java)
            intent.putExtra("component", ComponentName(context, fragmentClass))
            // Arguments share one extras bundle with "component", so an argument key named
            // "component" replaces the class extra.
            if (arguments != null) intent.putExtras(arguments)
            context.startActivity(intent)
        }

        fun <T: Fragment> startActivityWrapperForResult(
            fragment: Fragment,
            fragmentClass: Class<T>,
            requestCode: Int,
            arguments: Bundle? = null
        ) {
            val context = fragment.context
            // A fragment not attached to a context gets null here, and then nothing is started.
            if (context != null) {
                val intent = Intent(context, ActivityWrapper::class.java)
                intent.putExtra("component", ComponentName(context, fragmentClass))
                if (arguments != null) intent.putExtras(arguments)
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }
}
