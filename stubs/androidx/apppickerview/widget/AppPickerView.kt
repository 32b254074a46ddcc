// Stand-in for the device maker's app picker widget (androidx.apppickerview, not served by any
// registry): a plain list of the packages it is given, each row with the app's icon, label,
// summary and a check box, sorted by label and filtered by the search text. The screen fills each
// row through its bind listener. Only the members the app calls.
package androidx.apppickerview.widget

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AppPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /** Binds one row to its package. */
    fun interface e {
        fun onBindViewHolder(holder: g, position: Int, packageName: String)
    }

    /** One row: icon b(), label c(), check box d(), the row e(), summary g() inside h(). */
    class g(private val row: LinearLayout) : ViewHolder(row) {
        private val icon = ImageView(row.context)
        private val label = TextView(row.context)
        private val summary = TextView(row.context)
        private val summaryFrame = LinearLayout(row.context)
        private val checkBox = CheckBox(row.context)

        init {
            val size = (40 * row.resources.displayMetrics.density).toInt()
            row.addView(icon, LinearLayout.LayoutParams(size, size))
            val texts = LinearLayout(row.context).apply { orientation = LinearLayout.VERTICAL }
            texts.addView(label)
            summaryFrame.addView(summary)
            texts.addView(summaryFrame)
            row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(checkBox)
        }

        fun b(): ImageView = icon
        fun c(): TextView = label
        fun d(): CompoundButton = checkBox
        fun e(): View = row
        fun g(): TextView = summary
        fun h(): View = summaryFrame
    }

    private var mPackages: List<String> = emptyList()
    private var mShown: List<String> = emptyList()
    private var mFilter = ""
    private var mBindListener: e? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<g>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = g(LinearLayout(parent.context).apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                gravity = android.view.Gravity.CENTER_VERTICAL
            })

            override fun getItemCount() = mShown.size

            override fun onBindViewHolder(holder: g, position: Int) {
                val packageName = mShown[position]
                holder.b().setImageDrawable(iconOf(packageName))
                holder.c().text = labelOf(packageName)
                mBindListener?.onBindViewHolder(holder, position, packageName)
            }
        }
    }

    /** Shows these packages (the list type is the maker's; this stand-in has one). */
    fun a(type: Int, packages: List<String>) {
        mPackages = packages.sortedBy { labelOf(it).lowercase() }
        setSearchFilter(mFilter)
    }

    fun setOnBindListener(listener: e) {
        mBindListener = listener
        adapter?.notifyDataSetChanged()
    }

    /** Binds the row at this position again. */
    fun k(position: Int) {
        if (position in mShown.indices) adapter?.notifyItemChanged(position)
    }

    /** Shows only the apps whose label holds the text, case ignored. */
    fun setSearchFilter(query: String) {
        mFilter = query
        mShown = mPackages.filter { labelOf(it).contains(query, ignoreCase = true) }
        adapter?.notifyDataSetChanged()
    }

    private fun labelOf(packageName: String): String = try {
        context.packageManager.getApplicationInfo(packageName, 0).loadLabel(context.packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    private fun iconOf(packageName: String) = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
