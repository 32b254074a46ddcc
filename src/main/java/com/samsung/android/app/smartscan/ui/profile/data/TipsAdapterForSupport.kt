/*
 * Shows a fixed list of TipItemForSupport in a RecyclerView. onCreateViewHolder inflates
 * item_tip_for_support into a TipHolder that looks up its three views once. onBindViewHolder
 * copies the tip at that position into those views.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R

/** Shows the support screen's tips as read-only cards: icon, title and description. */
class TipsAdapterForSupport(private val mTips: List<TipItemForSupport>) :
    RecyclerView.Adapter<TipsAdapterForSupport.TipHolder>() {

    class TipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.tip_icon)
        val title: TextView = view.findViewById(R.id.tip_title)
        val description: TextView = view.findViewById(R.id.tip_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipHolder =
        TipHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tip_for_support, parent, false))

    override fun onBindViewHolder(holder: TipHolder, position: Int) {
        val tip = mTips[position]
        // A value of -1 is treated as "no icon". In that case the image is cleared so a recycled
        // holder doesn't keep an earlier tip's icon.
        if (tip.iconRes != -1) holder.icon.setImageResource(tip.iconRes) else holder.icon.setImageDrawable(null)
        holder.title.text = tip.title
        holder.description.text = tip.description
    }

    override fun getItemCount(): Int = mTips.size
}
