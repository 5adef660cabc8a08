/*
 * Shows tarot cards as flippable items in a RecyclerView. Each bind draws a random card from list,
 * loads its image into the front face and wires a tap that flips it. The shared isClickable flag
 * lets only the first tap flip a card, and the finished flip hands the drawn card to the listener.
 */
package com.bit.mintheinkha.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bit.mintheinkha.R
import com.bit.mintheinkha.models.tarot.Card
import com.squareup.picasso.Picasso
import com.wajahatkarim3.easyflipview.EasyFlipView
import java.util.Random

class TarotCardAdapter(
    @JvmField val context: Context, @JvmField val onClickListener: OnClickTarotListener,
    @JvmField val list: List<Card>
) : RecyclerView.Adapter<TarotCardAdapter.MyViewHolder>() {

    /**
     * Shared by every holder and cleared by the first flip; nothing here sets it back to true.
     */
    @JvmField
    var isClickable = true

    interface OnClickTarotListener {
        fun onClickTarot(card: Card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_tarot_card, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each slot shows a randomly drawn card, not the one at this position
        val randomPosition = Random().nextInt(list.size)
        val card = list[randomPosition]

        holder.flipView.setOnClickListener {
            if (isClickable) {
                holder.flipView.flipTheView()
                isClickable = false
            }
        }

        // Reports the card drawn in this bind, which the closure captures.
        holder.flipView.setOnFlipListener { _, _ ->
            onClickListener.onClickTarot(card)
        }

        Picasso.get()
            .load(card.image)
            .placeholder(R.drawable.amulet182x183)
            .into(holder.ivFront)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val flipView: EasyFlipView = itemView.findViewById(R.id.flip_view)
        val ivFront: AppCompatImageView = itemView.findViewById(R.id.iv_front)
    }
}
