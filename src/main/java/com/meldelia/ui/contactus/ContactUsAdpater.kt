/*
 * Lists the company's phone numbers, one row each, with a Font Awesome phone glyph. Tapping a row
 * opens the dialer with that number filled in.
 */
package com.meldelia.ui.contactus

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.databinding.ItemPhoneNumberListingLayoutBinding

/**
 * The company's contact numbers in the phone popup; a tap dials the number.
 */
class ContactUsAdpater(private val phoneNumbers: List<String>) :
    RecyclerView.Adapter<ContactUsAdpater.PhoneHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneHolder =
        PhoneHolder(ItemPhoneNumberListingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = phoneNumbers.size

    override fun onBindViewHolder(holder: PhoneHolder, position: Int) {
        // Surrounding spaces are trimmed, so the number shown and the number dialled are the same.
        val number = phoneNumbers[position].trim()
        holder.binding.tvPhonePopIcon.typeface = AdvocateApp.getFontAwesome()
        holder.binding.tvPhonePopIcon.setText(R.string.fa_phone)
        holder.binding.tvPhonePopPhoneNumber.text = number
        holder.binding.llPhoneLayout.setOnClickListener {
            // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. fromParts
            // escapes characters such as # in the number.
            it.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
        }
    }

    class PhoneHolder(val binding: ItemPhoneNumberListingLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
