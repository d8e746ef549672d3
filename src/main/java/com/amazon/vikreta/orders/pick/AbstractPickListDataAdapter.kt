/*
 * Provides a base RecyclerView adapter for pick-list rows that inflates one row layout regardless
 * of view type. ItemViewHolder looks up every child view once and starts each row with the
 * priority block and action button hidden and the button's top spacer shown. Subclasses supply the
 * item count and binding, using formatLabel for translated label prefixes and
 * showPickListActionButton to reveal the button.
 */
package com.amazon.vikreta.orders.pick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.amazon.vikreta.orders.R
import com.google.android.material.card.MaterialCardView

/**
 * An abstract base adapter built on a RecyclerView for showing pick lists
 */
abstract class AbstractPickListDataAdapter(private val stringTranslator: StringTranslator) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.pick_list_data_layout, parent, false)
        // The viewType argument is ignored, so every holder is an ItemViewHolder and rawHolder in
        // onBindViewHolder can be cast to it.
        return AbstractPickListDataAdapter.ItemViewHolder(view)
    }

    protected fun formatLabel(translatorStringIds: TranslatorStringIds): String {
        // Appends a colon and a space to the translated text, so a translation reading Orders
        // becomes "Orders: ".
        return String.format("%s: ", stringTranslator.translate(translatorStringIds))
    }

    protected fun showPickListActionButton(holder: ItemViewHolder) {
        holder.pickListActionButton.visibility = View.VISIBLE
        // Reverses the holder's starting state; since RecyclerView reuses holders, a bind that
        // skips this call keeps whatever visibility an earlier bind left.
        holder.pickListActionButtonTopMargin.visibility = View.GONE
    }

    abstract override fun getItemCount(): Int

    abstract override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int)

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pickListId: MeridianText
        val ordersText: MeridianText
        val ordersLabel: MeridianText
        val attributesText: MeridianText
        val attributesLabel: MeridianText
        val pickListActionButton: MeridianButton
        val pickListPriority: MeridianText
        val pickListPriorityLabel: MeridianText
        val pickListPriorityLayout: ConstraintLayout
        val pickListDetailsCard: MaterialCardView
        val pickListActionButtonTopMargin: View

        init {
            pickListId = itemView.findViewById<View?>(R.id.id_text)!! as MeridianText
            ordersText = itemView.findViewById<View?>(R.id.orders_text)!! as MeridianText
            ordersLabel = itemView.findViewById<View?>(R.id.orders_label)!! as MeridianText
            attributesText = itemView.findViewById<View?>(R.id.attributes_text)!! as MeridianText
            attributesLabel = itemView.findViewById<View?>(R.id.attributes_label)!! as MeridianText
            pickListActionButton = itemView.findViewById<View?>(R.id.action_button)!! as MeridianButton
            pickListPriority = itemView.findViewById<View?>(R.id.priority_text)!! as MeridianText
            pickListPriorityLabel = itemView.findViewById<View?>(R.id.priority_label)!! as MeridianText
            pickListPriorityLayout = itemView.findViewById<View?>(R.id.priority_layout)!! as ConstraintLayout
            pickListDetailsCard = itemView.findViewById<View?>(R.id.information_card)!! as MaterialCardView
            // Every lookup uses !!, so a layout lacking any of these IDs throws when the holder is
            // built.
            pickListActionButtonTopMargin = itemView.findViewById<View?>(R.id.button_top_margin)!!

            // These defaults are applied once per holder at creation, not on each bind.
            pickListPriorityLayout.visibility = View.GONE
            pickListActionButton.visibility = View.GONE
            pickListActionButtonTopMargin.visibility = View.VISIBLE
        }
    }
}
