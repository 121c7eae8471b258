/*
 * A RecyclerView adapter that lists companies to switch between. Each row shows the company title
 * in the app text color, its code in gray parentheses, and a logo loaded with Glide. A tap passes
 * the company to the caller's listener and then reports the row position back to the adapter. The
 * adapter stores that position in selectedItem and redraws every row, so onBindViewHolder can give
 * the chosen row a highlighted background. Row 0 takes backgrounds without a top border, while
 * later rows keep one.
 */
package com.meldelia.ui.switchaccount

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.AdvocateUserCompaniesJson
import com.meldelia.web.WebKeys
import com.bumptech.glide.Glide

class SwitchAdapter(
    private val switchCompanies: List<AdvocateUserCompaniesJson>,
    private val type: Typeface,
    private val onClickListener: (AdvocateUserCompaniesJson) -> Unit
) :
    RecyclerView.Adapter<SwitchAdapter.SwitchHolder>() {

    /**
     * A value of -1 means no row is highlighted, since positions start at 0; it changes only
     * through the row click callback below.
     */
    var selectedItem = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SwitchHolder(layoutInflater.inflate(R.layout.item_list_company_switcher, parent, false))
    }

    override fun getItemCount(): Int = switchCompanies.size
    override fun onBindViewHolder(holder: SwitchHolder, position: Int) {
        // The callback stores the tapped position and rebinds all rows, so the previously
        // highlighted row gets its plain background back.
        holder.render(switchCompanies[position], onClickListener, position, type) {
            selectedItem = it
            notifyDataSetChanged()
        }
        // Every case sets the background because recycled holders keep the last one. For example,
        // with selectedItem = 2, row 2 gets border_top_gray_more_bg, row 0 gets null and row 1
        // gets border_top_gray_more. This also overrides the null that render sets for row 0.
        if (selectedItem == position) {
            if (position == 0) {
                holder.itemView.findViewById<LinearLayout>(R.id.cl_company)
                    .setBackgroundResource(R.drawable.no_border_with_bg)
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.cl_company)
                    .setBackgroundResource(
                        R.drawable.border_top_gray_more_bg
                    )
            }
        } else {
            if (position == 0) {
                holder.itemView.findViewById<LinearLayout>(R.id.cl_company)
                    .background = null
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.cl_company)
                    .setBackgroundResource(
                        R.drawable.border_top_gray_more
                    )
            }
        }
    }

    class SwitchHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val companyTitle: TextView = view.findViewById(R.id.tv_company_item)
        private val companyImage: ImageView = view.findViewById(R.id.iv_company_item)
        private val companyLinearLayout: LinearLayout =
            view.findViewById(com.TheBathAuthority.thebathauthority.R.id.cl_company)
        private var selectedPosition = -1

        fun render(
            company: AdvocateUserCompaniesJson,
            onClickListener: (AdvocateUserCompaniesJson) -> Unit,
            position: Int,
            type: Typeface,
            function: (Int) -> Unit
        ) {
            if (position == 0) {
                companyLinearLayout.background = null
            }
            companyTitle.typeface = type
            // The text is built as "Title (CODE)", with a separate color span on each part.
            val str = SpannableStringBuilder()
            val dropPart =
                SpannableString(company.nameValuePairs.title)
            // The stored value must be a string that Color.parseColor accepts, such as "#RRGGBB";
            // parseColor throws IllegalArgumentException for anything else.
            val colorCode = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")
            var colorInt = Color.parseColor(colorCode!!)
            var colorWhite = Color.parseColor("#FFFFFF")
            // A white app text color is replaced by the gray company code color
            if (colorInt == colorWhite) {
                colorInt = ContextCompat.getColor(itemView.context, R.color.gray_company_code)
            }
            dropPart.setSpan(
                ForegroundColorSpan(colorInt),
                0,
                dropPart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            str.append(dropPart)
            // The company code is always gray, whatever the app text color is.
            val dropPart1 = SpannableString("(${company.nameValuePairs.company_code})")
            dropPart1.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gray_company_code
                    )
                ),
                0,
                dropPart1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            str.append(" ")
            str.append(dropPart1)
            companyTitle.setText(str, TextView.BufferType.SPANNABLE)
            // The switcher logo is preferred, and app_logo is loaded when the switcher logo is
            // null or empty.
            if (!company.nameValuePairs.company_switcher_logo.isNullOrEmpty()) {

                Glide.with(companyImage).load(company.nameValuePairs.company_switcher_logo)
                    .into(companyImage)
            } else {
                Glide.with(companyImage).load(company.nameValuePairs.app_logo).into(companyImage)
            }

            // The click listener is replaced on each bind, so it captures this row's company and
            // position. The caller's listener runs before the adapter updates its highlight.
            itemView.setOnClickListener {
                onClickListener(company)
                selectedPosition = position
                function(position)
            }
        }
    }
}
