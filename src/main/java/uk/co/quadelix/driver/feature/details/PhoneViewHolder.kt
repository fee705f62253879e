/*
 * Shows one phone number in a list row and, on tap, opens the dialler with that number filled in
 * through ACTION_DIAL, which leaves placing the call to the user.
 */
package uk.co.quadelix.driver.feature.details

import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.PhoneRowBinding

class PhoneViewHolder(private val binding: PhoneRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindPhone(phoneNumber: String) {
        with(binding) {
            phoneText.text = phoneNumber
            phoneText.setOnClickListener {
                Intent(Intent.ACTION_DIAL).apply {
                    // Reads the number from the view at tap time.
                    data = Uri.parse("tel:${phoneText.text}")
                    ContextCompat.startActivity(binding.root.context, this, null)
                }
            }
        }
    }
}
