/*
 * Renders purchasable plans as price cards, highlighting any plan whose isSelect flag is set and
 * showing a promotional tag on the first card. Prices are stored in hundredths and divided for
 * display, the plan's vipCycle picks the period label, and each card's click goes to a
 * PriceSelectHandler given this adapter and that plan.
 */
package com.jalvirex.dance.vip

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ItemVipPriceBinding
import com.jalvirex.dance.vip.entity.ProductInfo
import com.jalvirex.framework.extensions.onClick

class VipPriceAdapter(
    val priceList: List<ProductInfo>,
    val onItemClick: ((view: View, product: ProductInfo) -> Unit) = { _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Created once per adapter and shared by every selected row. The 12 is scaled by screen
    // density, giving 36 px at density 3, while the 1 px stroke is not scaled. The literal
    // 0xFFFF9900 exceeds the Int range, hence the toInt call.
    private val selectedBackground by lazy {
        GradientDrawable().apply {
            setColor(0x20FF9900)
            cornerRadius = 12 * Resources.getSystem().displayMetrics.density
            setStroke(1, 0xFFFF9900.toInt())
        }
    }

    private val normalBackground by lazy {
        GradientDrawable().apply {
            setColor(0xFFE8E8E8.toInt())
            cornerRadius = 12 * Resources.getSystem().displayMetrics.density
        }
    }

    inner class ViewHolder(val binding: ItemVipPriceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = priceList.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder

        val current = priceList[position]

        holder.binding.run {
            tvPreferential.background =
                AppCompatResources.getDrawable(holder.itemView.context, R.drawable.shape_vip_ever_bg)
            // Visibility is recomputed on every bind, so a recycled view that leaves slot 0 hides
            // the tag again.
            tvPreferential.isVisible = position == 0

            llPrice.background = if (current.isSelect) selectedBackground else normalBackground
            tvTitle.text = current.productName
            // Values are in hundredths, so a payPrice of 1990 shows as 19.9 and 1800 shows as
            // 18.0.
            tvPrice.text = "${current.payPrice / 100F}"
            tvOriginal.text = holder.itemView.context.getString(R.string.price_ever_day,  "${current.pricePerDay / 100F }")

            // Cycles 2 to 5 map to the week, month, year and forever labels, and any other value,
            // including 0 or 1, gets the day label.
            val text = when (current.vipCycle) {
                2 -> holder.itemView.context.getString(R.string.price_week_vip)
                3 -> holder.itemView.context.getString(R.string.price_month_vip)
                4 -> holder.itemView.context.getString(R.string.price_year_vip)
                5 -> holder.itemView.context.getString(R.string.price_forever_vip)
                else -> holder.itemView.context.getString(R.string.price_day_vip)
            }

            tvTag.text = text
        }

        // A new listener is attached on each bind so the handler refers to the product now shown
        // in this row.
        holder.itemView.onClick(PriceSelectHandler(this, current))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflate = ItemVipPriceBinding.inflate(inflater, parent, false)
        return ViewHolder(inflate)
    }
}
